/*
 * Maps GroupEntity objects to rows of the GROUP_ENTITY SQLite table through greenDAO's
 * AbstractDao. The table has seventeen columns: eleven TEXT, including a UNIQUE ID, and six
 * INTEGER NOT NULL columns backed by primitive ints. createTable and dropTable manage the schema,
 * the bindValues overloads write an entity into the parameters of an insert statement, and the
 * readEntity methods turn a cursor row back into an entity. The Properties ordinals, the CREATE
 * TABLE order, the bind indices (ordinal plus one) and the cursor offsets must stay aligned. No
 * property is a primary key, so the key methods return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.GroupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_ENTITY".
*/
public class GroupEntityDao extends AbstractDao<GroupEntity, Void> {

    public static final String TABLENAME = "GROUP_ENTITY";

    /**
     * Properties of entity GroupEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fifth argument is the SQL column name that queries use; the ordinal gives both the
         * column's place in createTable and its cursor offset, for example IsDelete with ordinal
         * 16 is parameter 17 in bindValues and is read from offset + 16.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property SchoolId = new Property(1, String.class, "SchoolId", false, "SCHOOL_ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property ClassId = new Property(3, String.class, "classId", false, "CLASS_ID");
        public final static Property Alias = new Property(4, String.class, "Alias", false, "ALIAS");
        public final static Property GradeNumber = new Property(5, int.class, "GradeNumber", false, "GRADE_NUMBER");
        public final static Property Hierarchy = new Property(6, int.class, "Hierarchy", false, "HIERARCHY");
        public final static Property Logo = new Property(7, String.class, "Logo", false, "LOGO");
        public final static Property Number = new Property(8, int.class, "Number", false, "NUMBER");
        public final static Property EIdOrCId = new Property(9, String.class, "EIdOrCId", false, "EID_OR_CID");
        public final static Property UserId = new Property(10, String.class, "UserId", false, "USER_ID");
        public final static Property GroupType = new Property(11, int.class, "GroupType", false, "GROUP_TYPE");
        public final static Property TermId = new Property(12, String.class, "TermId", false, "TERM_ID");
        public final static Property CourseId = new Property(13, String.class, "CourseId", false, "COURSE_ID");
        public final static Property CacheVersion = new Property(14, String.class, "cacheVersion", false, "CACHE_VERSION");
        public final static Property IsEnable = new Property(15, int.class, "isEnable", false, "IS_ENABLE");
        public final static Property IsDelete = new Property(16, int.class, "isDelete", false, "IS_DELETE");
    }


    public GroupEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the DaoSession to AbstractDao; the single-argument constructor passes none.
     */
    public GroupEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS lets the call run safely on a database where the table is already
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only constrained text column: its UNIQUE rule rejects a second row with the
        // same non-null id but lets several NULL ids coexist, and the six INTEGER columns are NOT
        // NULL because their int fields are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"SCHOOL_ID\" TEXT," + // 1: SchoolId
                "\"NAME\" TEXT," + // 2: Name
                "\"CLASS_ID\" TEXT," + // 3: classId
                "\"ALIAS\" TEXT," + // 4: Alias
                "\"GRADE_NUMBER\" INTEGER NOT NULL ," + // 5: GradeNumber
                "\"HIERARCHY\" INTEGER NOT NULL ," + // 6: Hierarchy
                "\"LOGO\" TEXT," + // 7: Logo
                "\"NUMBER\" INTEGER NOT NULL ," + // 8: Number
                "\"EID_OR_CID\" TEXT," + // 9: EIdOrCId
                "\"USER_ID\" TEXT," + // 10: UserId
                "\"GROUP_TYPE\" INTEGER NOT NULL ," + // 11: GroupType
                "\"TERM_ID\" TEXT," + // 12: TermId
                "\"COURSE_ID\" TEXT," + // 13: CourseId
                "\"CACHE_VERSION\" TEXT," + // 14: cacheVersion
                "\"IS_ENABLE\" INTEGER NOT NULL ," + // 15: isEnable
                "\"IS_DELETE\" INTEGER NOT NULL );"); // 16: isDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, execSQL throws if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GroupEntity entity) {
        // Clearing is needed because a reused statement still holds the last entity's parameters,
        // and each null string below is skipped rather than bound, so without this it would be
        // written with an old value instead of NULL.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            // Strings are bound only when non-null, so a null field reaches the row as NULL
            // through the cleared parameter.
            stmt.bindString(1, Id);
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(2, SchoolId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(4, classId);
        }
 
        String Alias = entity.getAlias();
        if (Alias != null) {
            stmt.bindString(5, Alias);
        }
        // Int fields are bound unconditionally through bindLong, which widens them to long; for
        // example a GradeNumber of 3 is bound as 3L to parameter 6.
        stmt.bindLong(6, entity.getGradeNumber());
        stmt.bindLong(7, entity.getHierarchy());
 
        String Logo = entity.getLogo();
        if (Logo != null) {
            stmt.bindString(8, Logo);
        }
        stmt.bindLong(9, entity.getNumber());
 
        String EIdOrCId = entity.getEIdOrCId();
        if (EIdOrCId != null) {
            stmt.bindString(10, EIdOrCId);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(11, UserId);
        }
        stmt.bindLong(12, entity.getGroupType());
 
        String TermId = entity.getTermId();
        if (TermId != null) {
            stmt.bindString(13, TermId);
        }
 
        String CourseId = entity.getCourseId();
        if (CourseId != null) {
            stmt.bindString(14, CourseId);
        }
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(15, cacheVersion);
        }
        // The last two parameters, 16 and 17, fill IS_ENABLE and IS_DELETE, which are plain
        // integers and are always bound, so a default int of 0 is stored as 0, not NULL.
        stmt.bindLong(16, entity.getIsEnable());
        stmt.bindLong(17, entity.getIsDelete());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GroupEntity entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement, so each index
        // change must be made in both methods.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(2, SchoolId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(4, classId);
        }
 
        String Alias = entity.getAlias();
        if (Alias != null) {
            stmt.bindString(5, Alias);
        }
        stmt.bindLong(6, entity.getGradeNumber());
        stmt.bindLong(7, entity.getHierarchy());
 
        String Logo = entity.getLogo();
        if (Logo != null) {
            stmt.bindString(8, Logo);
        }
        stmt.bindLong(9, entity.getNumber());
 
        String EIdOrCId = entity.getEIdOrCId();
        if (EIdOrCId != null) {
            stmt.bindString(10, EIdOrCId);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(11, UserId);
        }
        stmt.bindLong(12, entity.getGroupType());
 
        String TermId = entity.getTermId();
        if (TermId != null) {
            stmt.bindString(13, TermId);
        }
 
        String CourseId = entity.getCourseId();
        if (CourseId != null) {
            stmt.bindString(14, CourseId);
        }
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(15, cacheVersion);
        }
        stmt.bindLong(16, entity.getIsEnable());
        stmt.bindLong(17, entity.getIsDelete());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read and each row's key is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GroupEntity readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset, so with offset 0 Id is column 0 and isDelete column
        // 16; each text column is checked with isNull so that SQL NULL becomes Java null, while
        // the int columns are read with getInt directly because their NOT NULL constraint keeps
        // them filled.
        GroupEntity entity = new GroupEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SchoolId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // classId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Alias
            cursor.getInt(offset + 5), // GradeNumber
            cursor.getInt(offset + 6), // Hierarchy
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Logo
            cursor.getInt(offset + 8), // Number
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // EIdOrCId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // UserId
            cursor.getInt(offset + 11), // GroupType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // TermId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CourseId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cacheVersion
            cursor.getInt(offset + 15), // isEnable
            cursor.getInt(offset + 16) // isDelete
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupEntity entity, int offset) {
        // Overwrites every field of the given instance from the row, in the same order the
        // constructor call above uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSchoolId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlias(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGradeNumber(cursor.getInt(offset + 5));
        entity.setHierarchy(cursor.getInt(offset + 6));
        entity.setLogo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNumber(cursor.getInt(offset + 8));
        entity.setEIdOrCId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // GroupType, like the other int columns, is copied without a null check.
        entity.setGroupType(cursor.getInt(offset + 11));
        entity.setTermId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCourseId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCacheVersion(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsEnable(cursor.getInt(offset + 15));
        entity.setIsDelete(cursor.getInt(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GroupEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GroupEntity entity) {
        // Returning null means no entity here has a key that greenDAO can use for lookups or
        // identity tracking.
        return null;
    }

    @Override
    public boolean hasKey(GroupEntity entity) {
        // Always false, since the table defines no key column that an insert could fill.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, so the base class may treat these entities as updateable, such as by
        // refilling an existing instance through readEntity.
        return true;
    }
    

}
