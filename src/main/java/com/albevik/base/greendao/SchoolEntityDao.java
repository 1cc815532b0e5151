/*
 * Maps SchoolEntity objects to the SCHOOL_ENTITY SQLite table for greenDAO's AbstractDao. Unlike
 * the keyless DAOs, this one has a Long primary key in the _id column, so readKey, getKey, hasKey
 * and updateKeyAfterInsert all work with that id. On insert, an entity whose id is null gets the
 * row id from SQLite, and that id is written back into the entity. All mapping methods share the
 * ordinal order 0 to 19 set in Properties, with bind index equal to ordinal plus one and cursor
 * column equal to offset plus ordinal.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.SchoolEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SCHOOL_ENTITY".
*/
public class SchoolEntityDao extends AbstractDao<SchoolEntity, Long> {

    /**
     * The same table name is also written literally inside createTable and dropTable.
     */
    public static final String TABLENAME = "SCHOOL_ENTITY";

    /**
     * Properties of entity SchoolEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as the primary key (fourth argument true). It is a
         * boxed Long, so it can be null before the first insert.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * schoolId is a separate String column made UNIQUE in createTable; it is not the primary
         * key.
         */
        public final static Property SchoolId = new Property(1, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SchoolName = new Property(2, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property SchoolCode = new Property(3, String.class, "schoolCode", false, "SCHOOL_CODE");
        public final static Property AreaId = new Property(4, String.class, "areaId", false, "AREA_ID");
        public final static Property Logo = new Property(5, String.class, "logo", false, "LOGO");
        public final static Property PhoneNumber = new Property(6, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        /**
         * These flags are plain ints, not booleans, so they are stored and read back as the
         * integer given, with no mapping to 1 or 0.
         */
        public final static Property HasHigh = new Property(8, int.class, "hasHigh", false, "HAS_HIGH");
        public final static Property HasPrimary = new Property(9, int.class, "hasPrimary", false, "HAS_PRIMARY");
        public final static Property IsCustomPersonal = new Property(10, int.class, "isCustomPersonal", false, "IS_CUSTOM_PERSONAL");
        public final static Property IsCustomClass = new Property(11, int.class, "isCustomClass", false, "IS_CUSTOM_CLASS");
        public final static Property SystemName = new Property(12, String.class, "systemName", false, "SYSTEM_NAME");
        public final static Property FaceApiPath = new Property(13, String.class, "faceApiPath", false, "FACE_API_PATH");
        public final static Property ApiPath = new Property(14, String.class, "apiPath", false, "API_PATH");
        public final static Property FileServerApiPath = new Property(15, String.class, "FileServerApiPath", false, "FILE_SERVER_API_PATH");
        public final static Property WebFilePath = new Property(16, String.class, "WebFilePath", false, "WEB_FILE_PATH");
        /**
         * The int fields videoTime and voiceTime get NOT NULL columns, like the other primitives,
         * because they are always bound.
         */
        public final static Property VideoTime = new Property(17, int.class, "videoTime", false, "VIDEO_TIME");
        public final static Property VoiceTime = new Property(18, int.class, "voiceTime", false, "VOICE_TIME");
        public final static Property VersionNumber = new Property(19, String.class, "VersionNumber", false, "VERSION_NUMBER");
    }


    /**
     * Builds the DAO without a session; the second constructor also passes the DaoSession to
     * AbstractDao.
     */
    public SchoolEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SchoolEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false and the table already present, execSQL fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, _id declared INTEGER PRIMARY KEY is an alias for the row id, so inserting
        // NULL there makes SQLite choose the id. SCHOOL_ID is UNIQUE, so a second row with the
        // same non-null schoolId is rejected on a plain insert, while NULL may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHOOL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"SCHOOL_ID\" TEXT UNIQUE ," + // 1: schoolId
                "\"SCHOOL_NAME\" TEXT," + // 2: schoolName
                "\"SCHOOL_CODE\" TEXT," + // 3: schoolCode
                "\"AREA_ID\" TEXT," + // 4: areaId
                "\"LOGO\" TEXT," + // 5: logo
                "\"PHONE_NUMBER\" TEXT," + // 6: phoneNumber
                "\"ADDRESS\" TEXT," + // 7: address
                "\"HAS_HIGH\" INTEGER NOT NULL ," + // 8: hasHigh
                "\"HAS_PRIMARY\" INTEGER NOT NULL ," + // 9: hasPrimary
                "\"IS_CUSTOM_PERSONAL\" INTEGER NOT NULL ," + // 10: isCustomPersonal
                "\"IS_CUSTOM_CLASS\" INTEGER NOT NULL ," + // 11: isCustomClass
                "\"SYSTEM_NAME\" TEXT," + // 12: systemName
                "\"FACE_API_PATH\" TEXT," + // 13: faceApiPath
                "\"API_PATH\" TEXT," + // 14: apiPath
                "\"FILE_SERVER_API_PATH\" TEXT," + // 15: FileServerApiPath
                "\"WEB_FILE_PATH\" TEXT," + // 16: WebFilePath
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 17: videoTime
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 18: voiceTime
                "\"VERSION_NUMBER\" TEXT);"); // 19: VersionNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHOOL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SchoolEntity entity) {
        // Every parameter is reset to NULL first, so each null field skipped below is stored as
        // NULL instead of a value left bound for an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the row id.
        // updateKeyAfterInsert then copies that id onto the entity.
        Long Id = entity.getId();
        if (Id != null) {
            // A non-null id is bound as given, so the insert targets that exact row id. An id
            // already in use conflicts with the primary key.
            stmt.bindLong(1, Id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(3, schoolName);
        }
 
        String schoolCode = entity.getSchoolCode();
        if (schoolCode != null) {
            stmt.bindString(4, schoolCode);
        }
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(5, areaId);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        // The four int flags are bound with no null check, to indexes 9 to 12, which match
        // ordinals 8 to 11.
        stmt.bindLong(9, entity.getHasHigh());
        stmt.bindLong(10, entity.getHasPrimary());
        stmt.bindLong(11, entity.getIsCustomPersonal());
        stmt.bindLong(12, entity.getIsCustomClass());
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(13, systemName);
        }
 
        String faceApiPath = entity.getFaceApiPath();
        if (faceApiPath != null) {
            stmt.bindString(14, faceApiPath);
        }
 
        String apiPath = entity.getApiPath();
        if (apiPath != null) {
            stmt.bindString(15, apiPath);
        }
 
        String FileServerApiPath = entity.getFileServerApiPath();
        if (FileServerApiPath != null) {
            stmt.bindString(16, FileServerApiPath);
        }
 
        String WebFilePath = entity.getWebFilePath();
        if (WebFilePath != null) {
            stmt.bindString(17, WebFilePath);
        }
        // The primitive ints at ordinals 17 and 18 are always bound, so VIDEO_TIME and VOICE_TIME
        // are never NULL.
        stmt.bindLong(18, entity.getVideoTime());
        stmt.bindLong(19, entity.getVoiceTime());
 
        // The last column, index 20 (ordinal 19), is a nullable String.
        String VersionNumber = entity.getVersionNumber();
        if (VersionNumber != null) {
            stmt.bindString(20, VersionNumber);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SchoolEntity entity) {
        // Does the same binding as the DatabaseStatement overload, for an Android SQLiteStatement;
        // a column change must be made in both.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(3, schoolName);
        }
 
        String schoolCode = entity.getSchoolCode();
        if (schoolCode != null) {
            stmt.bindString(4, schoolCode);
        }
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(5, areaId);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        stmt.bindLong(9, entity.getHasHigh());
        stmt.bindLong(10, entity.getHasPrimary());
        stmt.bindLong(11, entity.getIsCustomPersonal());
        stmt.bindLong(12, entity.getIsCustomClass());
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(13, systemName);
        }
 
        String faceApiPath = entity.getFaceApiPath();
        if (faceApiPath != null) {
            stmt.bindString(14, faceApiPath);
        }
 
        String apiPath = entity.getApiPath();
        if (apiPath != null) {
            stmt.bindString(15, apiPath);
        }
 
        String FileServerApiPath = entity.getFileServerApiPath();
        if (FileServerApiPath != null) {
            stmt.bindString(16, FileServerApiPath);
        }
 
        String WebFilePath = entity.getWebFilePath();
        if (WebFilePath != null) {
            stmt.bindString(17, WebFilePath);
        }
        stmt.bindLong(18, entity.getVideoTime());
        stmt.bindLong(19, entity.getVoiceTime());
 
        String VersionNumber = entity.getVersionNumber();
        if (VersionNumber != null) {
            stmt.bindString(20, VersionNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0. It returns null when that column is NULL;
        // otherwise it returns the long boxed as a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SchoolEntity readEntity(Cursor cursor, int offset) {
        // Reads 20 columns from offset to offset + 19. For example, at offset 0, apiPath comes
        // from column 14 and VersionNumber from column 19. Nullable columns go through isNull so
        // that NULL becomes null; the NOT NULL int columns are read directly.
        SchoolEntity entity = new SchoolEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // schoolId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // schoolName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // areaId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phoneNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.getInt(offset + 8), // hasHigh
            cursor.getInt(offset + 9), // hasPrimary
            cursor.getInt(offset + 10), // isCustomPersonal
            cursor.getInt(offset + 11), // isCustomClass
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // systemName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // faceApiPath
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // apiPath
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // FileServerApiPath
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // WebFilePath
            cursor.getInt(offset + 17), // videoTime
            cursor.getInt(offset + 18), // voiceTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // VersionNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SchoolEntity entity, int offset) {
        // Refills an existing instance in place, including its id, in the same order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchoolId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchoolName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchoolCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAreaId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoneNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHasHigh(cursor.getInt(offset + 8));
        entity.setHasPrimary(cursor.getInt(offset + 9));
        entity.setIsCustomPersonal(cursor.getInt(offset + 10));
        entity.setIsCustomClass(cursor.getInt(offset + 11));
        entity.setSystemName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFaceApiPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setApiPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFileServerApiPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWebFilePath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVideoTime(cursor.getInt(offset + 17));
        entity.setVoiceTime(cursor.getInt(offset + 18));
        entity.setVersionNumber(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SchoolEntity entity, long rowId) {
        // rowId is the id SQLite returned for the insert. If SQLite picked id 42 for a null-id
        // entity, the entity's id becomes 42 here, and a later update or delete can then find the
        // row.
        entity.setId(rowId);
        // The same id is also returned as this DAO's key type.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SchoolEntity entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SchoolEntity entity) {
        // Calls getId directly, so the entity must not be null here. An entity that has not been
        // inserted, or whose id was never set, reports no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, which lets AbstractDao refill existing instances through the
        // three-argument readEntity.
        return true;
    }
    
}
