/*
 * Maps SystemNoticeBean objects to rows of SYSTEM_NOTICE_BEAN for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to write an entity into a prepared statement, and it calls readKey
 * and readEntity to rebuild one from a cursor. The key is the String ID held in the second column,
 * not the first, so every key read uses cursor position offset + 1. Because the key is text,
 * SQLite never supplies it: callers must set ID before inserting, and updateKeyAfterInsert hands
 * back the value already present.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.SystemNoticeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SYSTEM_NOTICE_BEAN".
*/
public class SystemNoticeBeanDao extends AbstractDao<SystemNoticeBean, String> {

    public static final String TABLENAME = "SYSTEM_NOTICE_BEAN";

    /**
     * Properties of entity SystemNoticeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property FSSJ = new Property(0, String.class, "FSSJ", false, "FSSJ");
        /**
         * ID is the only property flagged as primary key; its ordinal 1 fixes its cursor column
         * and its bind position 2.
         */
        public final static Property ID = new Property(1, String.class, "ID", true, "ID");
        public final static Property JZSJ = new Property(2, String.class, "JZSJ", false, "JZSJ");
        public final static Property SFTZ = new Property(3, int.class, "SFTZ", false, "SFTZ");
        public final static Property TZDZ = new Property(4, String.class, "TZDZ", false, "TZDZ");
        public final static Property XXNR = new Property(5, String.class, "XXNR", false, "XXNR");
        public final static Property SchoolId = new Property(6, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property IsRead = new Property(7, boolean.class, "isRead", false, "IS_READ");
    }


    public SystemNoticeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SystemNoticeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT PRIMARY KEY is not an alias for the rowid, and NOT NULL makes SQLite reject a row
        // without an ID.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_NOTICE_BEAN\" (" + //
                "\"FSSJ\" TEXT," + // 0: FSSJ
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: ID
                "\"JZSJ\" TEXT," + // 2: JZSJ
                "\"SFTZ\" INTEGER NOT NULL ," + // 3: SFTZ
                "\"TZDZ\" TEXT," + // 4: TZDZ
                "\"XXNR\" TEXT," + // 5: XXNR
                "\"SCHOOL_ID\" TEXT," + // 6: schoolId
                "\"IS_READ\" INTEGER NOT NULL );"); // 7: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_NOTICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SystemNoticeBean entity) {
        // Null strings are left unbound, so clearing stops a reused statement from carrying a
        // previous notice's values into this one.
        stmt.clearBindings();
 
        String FSSJ = entity.getFSSJ();
        if (FSSJ != null) {
            stmt.bindString(1, FSSJ);
        }
 
        // If ID is null, position 2 stays NULL and the insert fails on the NOT NULL constraint
        // instead of storing a keyless notice.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(2, ID);
        }
 
        String JZSJ = entity.getJZSJ();
        if (JZSJ != null) {
            stmt.bindString(3, JZSJ);
        }
        // SFTZ is a primitive int and is always bound, matching its NOT NULL column.
        stmt.bindLong(4, entity.getSFTZ());
 
        String TZDZ = entity.getTZDZ();
        if (TZDZ != null) {
            stmt.bindString(5, TZDZ);
        }
 
        String XXNR = entity.getXXNR();
        if (XXNR != null) {
            stmt.bindString(6, XXNR);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
        // isRead becomes 1 or 0 because SQLite stores booleans as integers.
        stmt.bindLong(8, entity.getIsRead() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SystemNoticeBean entity) {
        stmt.clearBindings();
 
        String FSSJ = entity.getFSSJ();
        if (FSSJ != null) {
            stmt.bindString(1, FSSJ);
        }
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(2, ID);
        }
 
        String JZSJ = entity.getJZSJ();
        if (JZSJ != null) {
            stmt.bindString(3, JZSJ);
        }
        stmt.bindLong(4, entity.getSFTZ());
 
        String TZDZ = entity.getTZDZ();
        if (TZDZ != null) {
            stmt.bindString(5, TZDZ);
        }
 
        String XXNR = entity.getXXNR();
        if (XXNR != null) {
            stmt.bindString(6, XXNR);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
        stmt.bindLong(8, entity.getIsRead() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 1, so with offset 0 this reads column 1, and with offset 8 it
        // reads column 9.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public SystemNoticeBean readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull first. The two NOT NULL integer columns
        // are read directly, and isRead is true for any nonzero value.
        SystemNoticeBean entity = new SystemNoticeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // FSSJ
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // JZSJ
            cursor.getInt(offset + 3), // SFTZ
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TZDZ
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // XXNR
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // schoolId
            cursor.getShort(offset + 7) != 0 // isRead
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SystemNoticeBean entity, int offset) {
        // Fills an existing instance in the same column order as the constructor call above, so
        // both readers must change together.
        entity.setFSSJ(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJZSJ(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSFTZ(cursor.getInt(offset + 3));
        entity.setTZDZ(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXXNR(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSchoolId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsRead(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(SystemNoticeBean entity, long rowId) {
        // rowId is ignored because the rowid is separate from the text key; the returned ID is
        // whatever the caller set before inserting.
        return entity.getID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SystemNoticeBean entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemNoticeBean entity) {
        // A notice with a non-null ID counts as already keyed, so AbstractDao's save updates it
        // rather than inserting.
        return entity.getID() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
