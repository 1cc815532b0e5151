/*
 * Maps `UserBean` objects to rows of the 26-column SQLite table `USER_BEAN` by extending
 * greenDAO's `AbstractDao`. `createTable` and `dropTable` manage the schema. The two `bindValues`
 * overloads write entity fields into statement parameters 1 to 26, and the two `readEntity`
 * overloads read them back from cursor columns `offset+0` to `offset+25`. The column order in
 * `createTable`, the `Properties` ordinals, the bind indices and the cursor offsets must all stay
 * in step, because every step addresses columns by position. The nested `UserBean.UserInfo` object
 * is stored as TEXT: it passes through a single `UserInfoCoverter` instance on the way in and on
 * the way out. The key type is `Void`, and every key method returns `null` or `false`.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.UserInfoCoverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN".
 */
public class UserBeanDao extends AbstractDao<UserBean, Void> {

    /**
     * This name is repeated as a literal inside the SQL of `createTable` and `dropTable`, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position. Bind index is that position plus one, and
         * the cursor index is `offset` plus that position. For example, `SchoolCode` has ordinal
         * 9, so it is bound at parameter 10 and read at `offset + 9`. The `false` marks a column
         * that is not a primary key; every property here passes `false`.
         */
        public final static Property UserId = new Property(0, String.class, "UserId", false, "USER_ID");
        /**
         * Declared as `String` because the column holds the converter's text output, while the
         * entity itself holds a `UserBean.UserInfo` object.
         */
        public final static Property UserInfo = new Property(1, String.class, "UserInfo", false, "USER_INFO");
        /**
         * Each `int` property maps to an `INTEGER NOT NULL` column and is always bound, so a row
         * never has NULL in these columns.
         */
        public final static Property IsLeaveSchool = new Property(2, int.class, "isLeaveSchool", false, "IS_LEAVE_SCHOOL");
        public final static Property DLM = new Property(3, String.class, "DLM", false, "DLM");
        public final static Property MM = new Property(4, String.class, "MM", false, "MM");
        public final static Property XSM = new Property(5, String.class, "XSM", false, "XSM");
        public final static Property Section = new Property(6, int.class, "section", false, "SECTION");
        public final static Property UserType = new Property(7, int.class, "userType", false, "USER_TYPE");
        public final static Property OrgId = new Property(8, String.class, "orgId", false, "ORG_ID");
        public final static Property SchoolCode = new Property(9, String.class, "SchoolCode", false, "SCHOOL_CODE");
        public final static Property SchoolName = new Property(10, String.class, "SchoolName", false, "SCHOOL_NAME");
        public final static Property Gender = new Property(11, int.class, "gender", false, "GENDER");
        public final static Property ClassId = new Property(12, String.class, "classId", false, "CLASS_ID");
        public final static Property GradeId = new Property(13, String.class, "gradeId", false, "GRADE_ID");
        public final static Property JZGLXX = new Property(14, String.class, "JZGLXX", false, "JZGLXX");
        public final static Property FileServerApiPath = new Property(15, String.class, "FileServerApiPath", false, "FILE_SERVER_API_PATH");
        public final static Property WebFilePath = new Property(16, String.class, "WebFilePath", false, "WEB_FILE_PATH");
        public final static Property WebHtml5Path = new Property(17, String.class, "WebHtml5Path", false, "WEB_HTML5_PATH");
        public final static Property PersonVersion = new Property(18, int.class, "PersonVersion", false, "PERSON_VERSION");
        public final static Property SchoolVersion = new Property(19, int.class, "SchoolVersion", false, "SCHOOL_VERSION");
        public final static Property VideoTime = new Property(20, int.class, "VideoTime", false, "VIDEO_TIME");
        public final static Property VoiceTime = new Property(21, int.class, "VoiceTime", false, "VOICE_TIME");
        public final static Property Token = new Property(22, String.class, "Token", false, "TOKEN");
        public final static Property CacheSeriesNo = new Property(23, String.class, "CacheSeriesNo", false, "CACHE_SERIES_NO");
        public final static Property ServerTime = new Property(24, String.class, "ServerTime", false, "SERVER_TIME");
        public final static Property DLCS = new Property(25, int.class, "DLCS", false, "DLCS");
    }

    /**
     * A single converter instance per DAO, used by both `bindValues` overloads and both
     * `readEntity` overloads to turn `UserInfo` into text and back.
     */
    private final UserInfoCoverter UserInfoConverter = new UserInfoCoverter();

    /**
     * Builds the DAO from a config alone, without a session.
     */
    public UserBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning session to the base class along with the config.
     */
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With `ifNotExists` set, running this against a database that already has the table does
        // nothing. Without it, SQLite raises an error when the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // `USER_ID` and `DLM` are `UNIQUE`, so inserting a second row with the same non-null value
        // in either column fails with a constraint error. SQLite still allows several rows where
        // those columns are NULL. The columns are listed in ordinal order 0 to 25.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"USER_ID\" TEXT UNIQUE ," + // 0: UserId
                "\"USER_INFO\" TEXT," + // 1: UserInfo
                "\"IS_LEAVE_SCHOOL\" INTEGER NOT NULL ," + // 2: isLeaveSchool
                "\"DLM\" TEXT UNIQUE ," + // 3: DLM
                "\"MM\" TEXT," + // 4: MM
                "\"XSM\" TEXT," + // 5: XSM
                "\"SECTION\" INTEGER NOT NULL ," + // 6: section
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 7: userType
                "\"ORG_ID\" TEXT," + // 8: orgId
                "\"SCHOOL_CODE\" TEXT," + // 9: SchoolCode
                "\"SCHOOL_NAME\" TEXT," + // 10: SchoolName
                "\"GENDER\" INTEGER NOT NULL ," + // 11: gender
                "\"CLASS_ID\" TEXT," + // 12: classId
                "\"GRADE_ID\" TEXT," + // 13: gradeId
                "\"JZGLXX\" TEXT," + // 14: JZGLXX
                "\"FILE_SERVER_API_PATH\" TEXT," + // 15: FileServerApiPath
                "\"WEB_FILE_PATH\" TEXT," + // 16: WebFilePath
                "\"WEB_HTML5_PATH\" TEXT," + // 17: WebHtml5Path
                "\"PERSON_VERSION\" INTEGER NOT NULL ," + // 18: PersonVersion
                "\"SCHOOL_VERSION\" INTEGER NOT NULL ," + // 19: SchoolVersion
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 20: VideoTime
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 21: VoiceTime
                "\"TOKEN\" TEXT," + // 22: Token
                "\"CACHE_SERIES_NO\" TEXT," + // 23: CacheSeriesNo
                "\"SERVER_TIME\" TEXT," + // 24: ServerTime
                "\"DLCS\" INTEGER NOT NULL );"); // 25: DLCS
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With `ifExists` false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Resets every parameter to NULL first. A null field is simply skipped below, so without
        // this a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();

        // Each nullable text field is bound only when non-null; otherwise its parameter stays NULL
        // from `clearBindings`.
        String UserId = entity.getUserId();
        if (UserId != null) {
            // Statement parameters are 1-based, so `UserId` (ordinal 0) goes to index 1.
            stmt.bindString(1, UserId);
        }
 
        UserBean.UserInfo UserInfo = entity.getUserInfo();
        if (UserInfo != null) {
            // The nested object is stored as the converter's string form. A null `UserInfo` leaves
            // the column NULL instead of calling the converter.
            stmt.bindString(2, UserInfoConverter.convertToDatabaseValue(UserInfo));
        }
        // Primitive ints are widened to `long` and always bound, which satisfies the `NOT NULL`
        // constraint on this column.
        stmt.bindLong(3, entity.getIsLeaveSchool());
 
        String DLM = entity.getDLM();
        if (DLM != null) {
            stmt.bindString(4, DLM);
        }
 
        String MM = entity.getMM();
        if (MM != null) {
            stmt.bindString(5, MM);
        }
 
        String XSM = entity.getXSM();
        if (XSM != null) {
            stmt.bindString(6, XSM);
        }
        // `section` and `userType` (ordinals 6 and 7) take consecutive parameters 7 and 8.
        stmt.bindLong(7, entity.getSection());
        stmt.bindLong(8, entity.getUserType());
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(9, orgId);
        }
 
        String SchoolCode = entity.getSchoolCode();
        if (SchoolCode != null) {
            stmt.bindString(10, SchoolCode);
        }
 
        String SchoolName = entity.getSchoolName();
        if (SchoolName != null) {
            stmt.bindString(11, SchoolName);
        }
        stmt.bindLong(12, entity.getGender());
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(13, classId);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(14, gradeId);
        }
 
        String JZGLXX = entity.getJZGLXX();
        if (JZGLXX != null) {
            stmt.bindString(15, JZGLXX);
        }
 
        String FileServerApiPath = entity.getFileServerApiPath();
        if (FileServerApiPath != null) {
            stmt.bindString(16, FileServerApiPath);
        }
 
        String WebFilePath = entity.getWebFilePath();
        if (WebFilePath != null) {
            stmt.bindString(17, WebFilePath);
        }
 
        String WebHtml5Path = entity.getWebHtml5Path();
        if (WebHtml5Path != null) {
            stmt.bindString(18, WebHtml5Path);
        }
        // Ordinals 18 to 21 are all non-null ints, so parameters 19 to 22 are bound
        // unconditionally.
        stmt.bindLong(19, entity.getPersonVersion());
        stmt.bindLong(20, entity.getSchoolVersion());
        stmt.bindLong(21, entity.getVideoTime());
        stmt.bindLong(22, entity.getVoiceTime());
 
        String Token = entity.getToken();
        if (Token != null) {
            stmt.bindString(23, Token);
        }
 
        String CacheSeriesNo = entity.getCacheSeriesNo();
        if (CacheSeriesNo != null) {
            stmt.bindString(24, CacheSeriesNo);
        }
 
        String ServerTime = entity.getServerTime();
        if (ServerTime != null) {
            stmt.bindString(25, ServerTime);
        }
        // The last parameter, 26, matches ordinal 25, the final column in `createTable`.
        stmt.bindLong(26, entity.getDLCS());
    }

    /**
     * Same mapping as the `DatabaseStatement` overload, written against the platform
     * `SQLiteStatement`. Any change to columns or indices must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Clears old values for the same reason as in the other overload: skipped null fields must
        // end up as NULL.
        stmt.clearBindings();

        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(1, UserId);
        }
 
        UserBean.UserInfo UserInfo = entity.getUserInfo();
        if (UserInfo != null) {
            // Uses the same converter as the other overload, so both write paths store `UserInfo`
            // identically.
            stmt.bindString(2, UserInfoConverter.convertToDatabaseValue(UserInfo));
        }
        stmt.bindLong(3, entity.getIsLeaveSchool());
 
        String DLM = entity.getDLM();
        if (DLM != null) {
            stmt.bindString(4, DLM);
        }
 
        String MM = entity.getMM();
        if (MM != null) {
            stmt.bindString(5, MM);
        }
 
        String XSM = entity.getXSM();
        if (XSM != null) {
            stmt.bindString(6, XSM);
        }
        stmt.bindLong(7, entity.getSection());
        stmt.bindLong(8, entity.getUserType());
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(9, orgId);
        }
 
        String SchoolCode = entity.getSchoolCode();
        if (SchoolCode != null) {
            stmt.bindString(10, SchoolCode);
        }
 
        String SchoolName = entity.getSchoolName();
        if (SchoolName != null) {
            stmt.bindString(11, SchoolName);
        }
        stmt.bindLong(12, entity.getGender());
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(13, classId);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(14, gradeId);
        }
 
        String JZGLXX = entity.getJZGLXX();
        if (JZGLXX != null) {
            stmt.bindString(15, JZGLXX);
        }
 
        String FileServerApiPath = entity.getFileServerApiPath();
        if (FileServerApiPath != null) {
            stmt.bindString(16, FileServerApiPath);
        }
 
        String WebFilePath = entity.getWebFilePath();
        if (WebFilePath != null) {
            stmt.bindString(17, WebFilePath);
        }
 
        String WebHtml5Path = entity.getWebHtml5Path();
        if (WebHtml5Path != null) {
            stmt.bindString(18, WebHtml5Path);
        }
        stmt.bindLong(19, entity.getPersonVersion());
        stmt.bindLong(20, entity.getSchoolVersion());
        stmt.bindLong(21, entity.getVideoTime());
        stmt.bindLong(22, entity.getVoiceTime());
 
        String Token = entity.getToken();
        if (Token != null) {
            stmt.bindString(23, Token);
        }
 
        String CacheSeriesNo = entity.getCacheSeriesNo();
        if (CacheSeriesNo != null) {
            stmt.bindString(24, CacheSeriesNo);
        }
 
        String ServerTime = entity.getServerTime();
        if (ServerTime != null) {
            stmt.bindString(25, ServerTime);
        }
        // Binds the final int column at index 26, exactly as the other overload does.
        stmt.bindLong(26, entity.getDLCS());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The cursor is not read, because the table has no key column to return.
        return null;
    }    

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional and must follow ordinal order. `offset` is the
        // cursor index of this entity's first column. With `offset` 0, `USER_ID` is read at 0 and
        // `DLCS` at 25. Text columns are checked with `isNull` and yield `null`. Int columns are
        // read directly with `getInt`, since the schema forbids NULL there.
        UserBean entity = new UserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // UserId
            cursor.isNull(offset + 1) ? null : UserInfoConverter.convertToEntityProperty(cursor.getString(offset + 1)), // UserInfo
            cursor.getInt(offset + 2), // isLeaveSchool
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DLM
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MM
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // XSM
            cursor.getInt(offset + 6), // section
            cursor.getInt(offset + 7), // userType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // orgId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SchoolCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SchoolName
            cursor.getInt(offset + 11), // gender
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // classId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // gradeId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // JZGLXX
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // FileServerApiPath
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // WebFilePath
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // WebHtml5Path
            cursor.getInt(offset + 18), // PersonVersion
            cursor.getInt(offset + 19), // SchoolVersion
            cursor.getInt(offset + 20), // VideoTime
            cursor.getInt(offset + 21), // VoiceTime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Token
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // CacheSeriesNo
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ServerTime
            cursor.getInt(offset + 25) // DLCS
        );
        // Returns a fresh object built only from the cursor row; no key is attached to it.
        return entity;
    }
     
    /**
     * Fills an existing entity in place instead of creating a new one, using the same offsets as
     * the constructor-based overload.
     */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Setters run in ordinal order, but each one reads its own fixed offset, so their order
        // does not affect the result.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // The converter is called only when the column is non-NULL, so it never receives a null
        // string from this path. A NULL column sets `UserInfo` to `null`.
        entity.setUserInfo(cursor.isNull(offset + 1) ? null : UserInfoConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setIsLeaveSchool(cursor.getInt(offset + 2));
        entity.setDLM(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMM(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXSM(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // `getInt` is used without a NULL check because these columns are `NOT NULL` in the
        // schema.
        entity.setSection(cursor.getInt(offset + 6));
        entity.setUserType(cursor.getInt(offset + 7));
        entity.setOrgId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSchoolCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSchoolName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGender(cursor.getInt(offset + 11));
        entity.setClassId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGradeId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setJZGLXX(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFileServerApiPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWebFilePath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWebHtml5Path(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPersonVersion(cursor.getInt(offset + 18));
        entity.setSchoolVersion(cursor.getInt(offset + 19));
        entity.setVideoTime(cursor.getInt(offset + 20));
        entity.setVoiceTime(cursor.getInt(offset + 21));
        entity.setToken(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCacheSeriesNo(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setServerTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // Reads the last column at `offset + 25`, the same position the constructor-based overload
        // uses for `DLCS`.
        entity.setDLCS(cursor.getInt(offset + 25));
     }
    
    /**
     * `rowId` is ignored: nothing is written back into the entity after an insert, and the method
     * returns `null`.
     */
    @Override
    public final Void updateKeyAfterInsert(UserBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always `null`, since `Void` has no instances to return as a key.
     */
    @Override
    public Void getKey(UserBean entity) {
        return null;
    }

    /**
     * Always `false`, so for every entity the base class is told there is no key.
     */
    @Override
    public boolean hasKey(UserBean entity) {
        return false;
    }

    /**
     * Returning `true` tells the base class that entities of this type may have their values
     * updated.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
