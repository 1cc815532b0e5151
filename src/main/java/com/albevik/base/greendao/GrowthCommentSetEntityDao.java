/*
 * Maps GrowthCommentSetEntity objects to rows of the GROWTH_COMMENT_SET_ENTITY table for greenDAO,
 * which calls these methods when it inserts, queries and loads rows. Columns are positional: the
 * Properties ordinal, the createTable column order, the 1-based bind index (ordinal + 1) and the
 * cursor index (offset + ordinal) must all line up. A column change therefore has to be made in
 * every one of these places together. The key type is Void, so the DAO exposes no key to read,
 * store or look up by.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.GrowthCommentSetEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROWTH_COMMENT_SET_ENTITY".
*/
public class GrowthCommentSetEntityDao extends AbstractDao<GrowthCommentSetEntity, Void> {

    public static final String TABLENAME = "GROWTH_COMMENT_SET_ENTITY";

    /**
     * Properties of entity GrowthCommentSetEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 means bind index 1 and cursor column offset + 0. id is a plain int column, not
         * the primary key (fourth argument false).
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Enable = new Property(1, String.class, "enable", false, "ENABLE");
        public final static Property CountType = new Property(2, int.class, "countType", false, "COUNT_TYPE");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Zp = new Property(4, String.class, "zp", false, "ZP");
        public final static Property Sp = new Property(5, String.class, "sp", false, "SP");
        public final static Property Hp = new Property(6, String.class, "hp", false, "HP");
        /**
         * SCHOOL_ID is the only column declared UNIQUE, so two rows cannot share a non-null
         * schoolId, though SQLite allows several NULLs.
         */
        public final static Property SchoolId = new Property(7, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public GrowthCommentSetEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form also ties the DAO to the DaoSession that created it; both forms hand config
     * to AbstractDao.
     */
    public GrowthCommentSetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "GROWTH_COMMENT_SET_ENTITY" (...), so calling it on an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The int fields map to INTEGER NOT NULL because Java primitives cannot be null; the
        // String fields stay nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"GROWTH_COMMENT_SET_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"ENABLE\" TEXT," + // 1: enable
                "\"COUNT_TYPE\" INTEGER NOT NULL ," + // 2: countType
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"ZP\" TEXT," + // 4: zp
                "\"SP\" TEXT," + // 5: sp
                "\"HP\" TEXT," + // 6: hp
                "\"SCHOOL_ID\" TEXT UNIQUE );"); // 7: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS ..., which succeeds when the table is absent;
        // false makes a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWTH_COMMENT_SET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GrowthCommentSetEntity entity) {
        // A prepared statement keeps its bindings between uses. A null field below is skipped
        // rather than bound, so without this clear it would carry the previous entity's value
        // instead of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String enable = entity.getEnable();
        // Null strings are left unbound, and an unbound parameter is NULL in SQLite, which matches
        // the nullable TEXT column.
        if (enable != null) {
            stmt.bindString(2, enable);
        }
        stmt.bindLong(3, entity.getCountType());
        stmt.bindLong(4, entity.getStatus());
 
        String zp = entity.getZp();
        if (zp != null) {
            stmt.bindString(5, zp);
        }
 
        String sp = entity.getSp();
        if (sp != null) {
            stmt.bindString(6, sp);
        }
 
        String hp = entity.getHp();
        if (hp != null) {
            stmt.bindString(7, hp);
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            // Index 8 is SchoolId's ordinal 7 plus one.
            stmt.bindString(8, SchoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GrowthCommentSetEntity entity) {
        // Binds the same way as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement; the two must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String enable = entity.getEnable();
        if (enable != null) {
            stmt.bindString(2, enable);
        }
        stmt.bindLong(3, entity.getCountType());
        stmt.bindLong(4, entity.getStatus());
 
        String zp = entity.getZp();
        if (zp != null) {
            stmt.bindString(5, zp);
        }
 
        String sp = entity.getSp();
        if (sp != null) {
            stmt.bindString(6, sp);
        }
 
        String hp = entity.getHp();
        if (hp != null) {
            stmt.bindString(7, hp);
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(8, SchoolId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With Void keys there is nothing to read, so null is returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GrowthCommentSetEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so rows that start with other
        // columns can still be read. Each nullable TEXT column is checked with isNull, so SQL NULL
        // becomes Java null rather than a string.
        GrowthCommentSetEntity entity = new GrowthCommentSetEntity( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // enable
            cursor.getInt(offset + 2), // countType
            cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sp
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // schoolId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GrowthCommentSetEntity entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructing
        // overload above.
        entity.setId(cursor.getInt(offset + 0));
        entity.setEnable(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountType(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setZp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSchoolId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GrowthCommentSetEntity entity, long rowId) {
        // No row id is written back, since the entity has no key field to hold it.
        return null;
    }
        
    /** @inheritdoc */
    @Override
    public Void getKey(GrowthCommentSetEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GrowthCommentSetEntity entity) {
        // Returns false for every entity, as there is no key to check.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports that rows of this table may be updated.
        return true;
    }
    
}
