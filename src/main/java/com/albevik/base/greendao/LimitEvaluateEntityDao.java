/*
 * Persists LimitEvaluateEntity objects in a six-column SQLite table whose last column, _id, is the
 * primary key and the DAO's Long key. bindValues writes all six fields and leaves _id NULL when
 * the entity has no id yet. After the insert, updateKeyAfterInsert receives the new row id and
 * stores it on the entity. readKey, getKey and hasKey let the base class recognise an entity by
 * that id. Column order, ordinals, bind indexes and cursor offsets must stay in step.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.LimitEvaluateEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LIMIT_EVALUATE_ENTITY".
*/
public class LimitEvaluateEntityDao extends AbstractDao<LimitEvaluateEntity, Long> {

    public static final String TABLENAME = "LIMIT_EVALUATE_ENTITY";

    /**
     * Properties of entity LimitEvaluateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ActiveId = new Property(0, String.class, "activeId", false, "ACTIVE_ID");
        public final static Property ActiveType = new Property(1, int.class, "activeType", false, "ACTIVE_TYPE");
        public final static Property EvaluateDate = new Property(2, String.class, "evaluateDate", false, "EVALUATE_DATE");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property CreateUserId = new Property(4, String.class, "createUserId", false, "CREATE_USER_ID");
        /**
         * The only property flagged true as primary key. Its column name follows the _id
         * convention rather than the upper-case style of the others.
         */
        public final static Property Id = new Property(5, Long.class, "id", true, "_id");
    }


    public LimitEvaluateEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LimitEvaluateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so a NULL written to _id
        // makes SQLite assign the next free id. ACTIVE_TYPE and COUNT are NOT NULL to match their
        // primitive int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"LIMIT_EVALUATE_ENTITY\" (" + //
                "\"ACTIVE_ID\" TEXT," + // 0: activeId
                "\"ACTIVE_TYPE\" INTEGER NOT NULL ," + // 1: activeType
                "\"EVALUATE_DATE\" TEXT," + // 2: evaluateDate
                "\"COUNT\" INTEGER NOT NULL ," + // 3: count
                "\"CREATE_USER_ID\" TEXT," + // 4: createUserId
                "\"_id\" INTEGER PRIMARY KEY );"); // 5: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIMIT_EVALUATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LimitEvaluateEntity entity) {
        stmt.clearBindings();
 
        String activeId = entity.getActiveId();
        if (activeId != null) {
            stmt.bindString(1, activeId);
        }
        // activeType is a primitive int, so it is always bound, widened to long for the INTEGER
        // column.
        stmt.bindLong(2, entity.getActiveType());
 
        String evaluateDate = entity.getEvaluateDate();
        if (evaluateDate != null) {
            stmt.bindString(3, evaluateDate);
        }
        stmt.bindLong(4, entity.getCount());
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(5, createUserId);
        }
 
        // A null id is left unbound so SQLite chooses the key. A set id is written as is, and it
        // collides with any existing row holding that id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(6, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LimitEvaluateEntity entity) {
        stmt.clearBindings();
 
        String activeId = entity.getActiveId();
        if (activeId != null) {
            stmt.bindString(1, activeId);
        }
        stmt.bindLong(2, entity.getActiveType());
 
        String evaluateDate = entity.getEvaluateDate();
        if (evaluateDate != null) {
            stmt.bindString(3, evaluateDate);
        }
        stmt.bindLong(4, entity.getCount());
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(5, createUserId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(6, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset plus 5, without building the entity.
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public LimitEvaluateEntity readEntity(Cursor cursor, int offset) {
        // activeType and count are read with getInt and no null check, relying on their NOT NULL
        // columns.
        LimitEvaluateEntity entity = new LimitEvaluateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // activeId
            cursor.getInt(offset + 1), // activeType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // evaluateDate
            cursor.getInt(offset + 3), // count
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createUserId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LimitEvaluateEntity entity, int offset) {
        entity.setActiveId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setActiveType(cursor.getInt(offset + 1));
        entity.setEvaluateDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setCreateUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LimitEvaluateEntity entity, long rowId) {
        // For example, when an entity with a null id is inserted and SQLite assigns row id 12,
        // this sets id to 12 and returns 12, so entity and caller agree.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LimitEvaluateEntity entity) {
        // Tolerates a null entity by answering null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LimitEvaluateEntity entity) {
        // Unlike getKey, this dereferences the entity, so it expects a non-null argument. An
        // entity counts as keyed exactly when its id is non-null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
