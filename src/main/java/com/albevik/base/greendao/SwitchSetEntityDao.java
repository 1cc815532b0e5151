/*
 * Maps SwitchSetEntity objects to rows of the SWITCH_SET_ENTITY table for greenDAO's AbstractDao,
 * which calls these methods on insert, update and load. bindValues copies fields into a prepared
 * statement in column order, and readKey and readEntity read them back from a cursor starting at a
 * column offset. The Long id is the SQLite rowid, so an entity saved without an id gets one from
 * the database through updateKeyAfterInsert.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.SwitchSetEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SWITCH_SET_ENTITY".
*/
public class SwitchSetEntityDao extends AbstractDao<SwitchSetEntity, Long> {

    public static final String TABLENAME = "SWITCH_SET_ENTITY";

    /**
     * Properties of entity SwitchSetEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal is the column's position: statements bind it at ordinal + 1 and
         * cursors read it at offset + ordinal. Reordering these entries needs the same change in
         * createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mode = new Property(1, int.class, "mode", false, "MODE");
        public final static Property SchoolId = new Property(2, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property IsEnable = new Property(3, boolean.class, "isEnable", false, "IS_ENABLE");
    }


    public SwitchSetEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SwitchSetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's alias for the rowid, which is why an unbound
        // id lets the database pick the next row number.
        db.execSQL("CREATE TABLE " + constraint + "\"SWITCH_SET_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MODE\" INTEGER NOT NULL ," + // 1: mode
                "\"SCHOOL_ID\" TEXT," + // 2: schoolId
                "\"IS_ENABLE\" INTEGER NOT NULL );"); // 3: isEnable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SWITCH_SET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SwitchSetEntity entity) {
        // Null fields below are skipped rather than bound, and statements may be reused between
        // entities. Without clearing, a previous entity's id or schoolId would be written again.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMode());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
        // SQLite has no boolean type, so isEnable is stored as 1 or 0.
        stmt.bindLong(4, entity.getIsEnable() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement version; the two must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SwitchSetEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMode());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
        stmt.bindLong(4, entity.getIsEnable() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SwitchSetEntity readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read from 0 to 3; an offset of 4 reads columns 4 to 7
        // instead. Any nonzero stored value yields true for isEnable.
        SwitchSetEntity entity = new SwitchSetEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // schoolId
            cursor.getShort(offset + 3) != 0 // isEnable
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SwitchSetEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMode(cursor.getInt(offset + 1));
        entity.setSchoolId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsEnable(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SwitchSetEntity entity, long rowId) {
        // For example, inserting an entity whose id is null lets SQLite choose rowId 5, and
        // setId(5) then gives the in-memory object the same key as its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SwitchSetEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SwitchSetEntity entity) {
        // AbstractDao's save uses this to choose between updating an existing row and inserting a
        // new one.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
