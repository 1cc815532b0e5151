/*
 * Maps ElectiveBean objects to the ELECTIVE_BEAN table, which has 22 columns and no primary key; a
 * unique index instead lets each (Id, gradeId) pair appear at most once. The AbstractDao base
 * class calls bindValues to fill insert and update statements and readEntity to rebuild beans from
 * cursor rows. AllowGradeList is the only field that passes through the StringListCoverter
 * instance held by this DAO, turned into one text value on write and back into a list on read;
 * every other field is copied as text or integer unchanged.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ElectiveBean;
import com.albevik.base.entity.StringListCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ELECTIVE_BEAN".
*/
public class ElectiveBeanDao extends AbstractDao<ElectiveBean, Void> {

    public static final String TABLENAME = "ELECTIVE_BEAN";

    /**
     * Properties of entity ElectiveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinal i is statement parameter i+1 and cursor column offset+i, e.g. GradeId
         * at ordinal 21 binds at parameter 22 and reads at offset+21.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property Logo = new Property(2, String.class, "Logo", false, "LOGO");
        public final static Property Managers = new Property(3, String.class, "Managers", false, "MANAGERS");
        public final static Property CurrentCount = new Property(4, int.class, "CurrentCount", false, "CURRENT_COUNT");
        public final static Property TotalCount = new Property(5, int.class, "TotalCount", false, "TOTAL_COUNT");
        public final static Property BeginTime = new Property(6, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(7, String.class, "EndTime", false, "END_TIME");
        public final static Property Description = new Property(8, String.class, "Description", false, "DESCRIPTION");
        public final static Property TypeName = new Property(9, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property SchoolAreaId = new Property(10, String.class, "SchoolAreaId", false, "SCHOOL_AREA_ID");
        public final static Property AuditDecription = new Property(11, String.class, "AuditDecription", false, "AUDIT_DECRIPTION");
        /**
         * Typed String here because the stored column holds the converted text, while the bean
         * field is a List<String>.
         */
        public final static Property AllowGradeList = new Property(12, String.class, "AllowGradeList", false, "ALLOW_GRADE_LIST");
        public final static Property AuditStatus = new Property(13, int.class, "AuditStatus", false, "AUDIT_STATUS");
        public final static Property SigUpResult = new Property(14, int.class, "SigUpResult", false, "SIG_UP_RESULT");
        public final static Property CategoryId = new Property(15, String.class, "CategoryId", false, "CATEGORY_ID");
        public final static Property MemberJoinType = new Property(16, int.class, "MemberJoinType", false, "MEMBER_JOIN_TYPE");
        public final static Property JoinVerify = new Property(17, int.class, "JoinVerify", false, "JOIN_VERIFY");
        public final static Property GenderLimit = new Property(18, int.class, "GenderLimit", false, "GENDER_LIMIT");
        /**
         * Ordinals must stay in step with the CREATE TABLE column list and every index in
         * bindValues and readEntity; inserting a column in the middle shifts all later numbers.
         */
        public final static Property TermYear = new Property(19, String.class, "termYear", false, "TERM_YEAR");
        public final static Property SchoolId = new Property(20, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property GradeId = new Property(21, String.class, "gradeId", false, "GRADE_ID");
    }

    /**
     * One converter instance serves every read and write of this DAO; both directions check for
     * null first, so it is never handed a null.
     */
    private final StringListCoverter AllowGradeListConverter = new StringListCoverter();

    public ElectiveBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed only to the base class and is not stored here.
     */
    public ElectiveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix goes on both the table and the index statement, so a
        // repeat call passes over both.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Integer columns are NOT NULL because their bean fields are primitive ints, while text
        // columns may hold NULL; the unique index built afterwards over ID and GRADE_ID lets one
        // Id appear once per gradeId, e.g. ("e1", "g1") and ("e1", "g2") coexist but a second
        // ("e1", "g1") fails.
        db.execSQL("CREATE TABLE " + constraint + "\"ELECTIVE_BEAN\" (" + //
                "\"ID\" TEXT," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"LOGO\" TEXT," + // 2: Logo
                "\"MANAGERS\" TEXT," + // 3: Managers
                "\"CURRENT_COUNT\" INTEGER NOT NULL ," + // 4: CurrentCount
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 5: TotalCount
                "\"BEGIN_TIME\" TEXT," + // 6: BeginTime
                "\"END_TIME\" TEXT," + // 7: EndTime
                "\"DESCRIPTION\" TEXT," + // 8: Description
                "\"TYPE_NAME\" TEXT," + // 9: TypeName
                "\"SCHOOL_AREA_ID\" TEXT," + // 10: SchoolAreaId
                "\"AUDIT_DECRIPTION\" TEXT," + // 11: AuditDecription
                "\"ALLOW_GRADE_LIST\" TEXT," + // 12: AllowGradeList
                "\"AUDIT_STATUS\" INTEGER NOT NULL ," + // 13: AuditStatus
                "\"SIG_UP_RESULT\" INTEGER NOT NULL ," + // 14: SigUpResult
                "\"CATEGORY_ID\" TEXT," + // 15: CategoryId
                "\"MEMBER_JOIN_TYPE\" INTEGER NOT NULL ," + // 16: MemberJoinType
                "\"JOIN_VERIFY\" INTEGER NOT NULL ," + // 17: JoinVerify
                "\"GENDER_LIMIT\" INTEGER NOT NULL ," + // 18: GenderLimit
                "\"TERM_YEAR\" TEXT," + // 19: termYear
                "\"SCHOOL_ID\" TEXT," + // 20: schoolId
                "\"GRADE_ID\" TEXT);"); // 21: gradeId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ELECTIVE_BEAN_ID_GRADE_ID ON \"ELECTIVE_BEAN\"" +
                " (\"ID\" ASC,\"GRADE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes IDX_ELECTIVE_BEAN_ID_GRADE_ID, so a later createTable
        // rebuilds both.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ELECTIVE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ElectiveBean entity) {
        // The statement can be reused, so clearing first makes any null field below go in as NULL
        // instead of a value left from the previous bean.
        stmt.clearBindings();
 
        String Id = entity.getId();
        // Id is half of the unique pair; a null Id or gradeId leaves that row outside the
        // uniqueness check, since SQLite treats NULLs as distinct.
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Logo = entity.getLogo();
        if (Logo != null) {
            stmt.bindString(3, Logo);
        }
 
        String Managers = entity.getManagers();
        if (Managers != null) {
            stmt.bindString(4, Managers);
        }
        // Primitive counts are always bound, matching their NOT NULL columns; e.g. CurrentCount 12
        // and TotalCount 30 go to parameters 5 and 6.
        stmt.bindLong(5, entity.getCurrentCount());
        stmt.bindLong(6, entity.getTotalCount());
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(7, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(8, EndTime);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(9, Description);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(10, TypeName);
        }
 
        String SchoolAreaId = entity.getSchoolAreaId();
        if (SchoolAreaId != null) {
            stmt.bindString(11, SchoolAreaId);
        }
 
        String AuditDecription = entity.getAuditDecription();
        if (AuditDecription != null) {
            stmt.bindString(12, AuditDecription);
        }
 
        // A null list skips the converter and the column is stored as NULL; a non-null list, even
        // an empty one, is turned into text by the converter.
        List<String> AllowGradeList = entity.getAllowGradeList();
        if (AllowGradeList != null) {
            stmt.bindString(13, AllowGradeListConverter.convertToDatabaseValue(AllowGradeList));
        }
        // AuditStatus, ordinal 13, binds at parameter 14 because the converted list took parameter
        // 13.
        stmt.bindLong(14, entity.getAuditStatus());
        stmt.bindLong(15, entity.getSigUpResult());
 
        String CategoryId = entity.getCategoryId();
        if (CategoryId != null) {
            stmt.bindString(16, CategoryId);
        }
        // These three NOT NULL ints are bound unconditionally, at parameters 17 to 19.
        stmt.bindLong(17, entity.getMemberJoinType());
        stmt.bindLong(18, entity.getJoinVerify());
        stmt.bindLong(19, entity.getGenderLimit());
 
        // termYear and schoolId, ordinals 19 and 20, bind at parameters 20 and 21.
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(20, termYear);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(21, schoolId);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            // gradeId is the last parameter, 22, and the second column of the unique index.
            stmt.bindString(22, gradeId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ElectiveBean entity) {
        // Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; edits to
        // one must be copied to the other.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Logo = entity.getLogo();
        if (Logo != null) {
            stmt.bindString(3, Logo);
        }
 
        String Managers = entity.getManagers();
        if (Managers != null) {
            stmt.bindString(4, Managers);
        }
        stmt.bindLong(5, entity.getCurrentCount());
        stmt.bindLong(6, entity.getTotalCount());
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(7, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(8, EndTime);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(9, Description);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(10, TypeName);
        }
 
        String SchoolAreaId = entity.getSchoolAreaId();
        if (SchoolAreaId != null) {
            stmt.bindString(11, SchoolAreaId);
        }
 
        String AuditDecription = entity.getAuditDecription();
        if (AuditDecription != null) {
            stmt.bindString(12, AuditDecription);
        }
 
        List<String> AllowGradeList = entity.getAllowGradeList();
        if (AllowGradeList != null) {
            // The list goes through the same converter instance as in the other overload, so both
            // statement types store identical text.
            stmt.bindString(13, AllowGradeListConverter.convertToDatabaseValue(AllowGradeList));
        }
        stmt.bindLong(14, entity.getAuditStatus());
        stmt.bindLong(15, entity.getSigUpResult());
 
        String CategoryId = entity.getCategoryId();
        if (CategoryId != null) {
            stmt.bindString(16, CategoryId);
        }
        stmt.bindLong(17, entity.getMemberJoinType());
        stmt.bindLong(18, entity.getJoinVerify());
        stmt.bindLong(19, entity.getGenderLimit());
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(20, termYear);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(21, schoolId);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(22, gradeId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No primary key column exists, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ElectiveBean readEntity(Cursor cursor, int offset) {
        // Each text column becomes null when NULL and each int column is read directly; column 12
        // is the only one decoded through the converter, and only when it is not NULL.
        ElectiveBean entity = new ElectiveBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Logo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Managers
            cursor.getInt(offset + 4), // CurrentCount
            cursor.getInt(offset + 5), // TotalCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BeginTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // EndTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Description
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TypeName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SchoolAreaId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AuditDecription
            cursor.isNull(offset + 12) ? null : AllowGradeListConverter.convertToEntityProperty(cursor.getString(offset + 12)), // AllowGradeList
            cursor.getInt(offset + 13), // AuditStatus
            cursor.getInt(offset + 14), // SigUpResult
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // CategoryId
            cursor.getInt(offset + 16), // MemberJoinType
            cursor.getInt(offset + 17), // JoinVerify
            cursor.getInt(offset + 18), // GenderLimit
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // termYear
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // schoolId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // gradeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ElectiveBean entity, int offset) {
        // Refills an existing bean in place, using the same offsets as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setManagers(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCurrentCount(cursor.getInt(offset + 4));
        entity.setTotalCount(cursor.getInt(offset + 5));
        entity.setBeginTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTypeName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSchoolAreaId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuditDecription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL column sets the list to null without calling the converter, matching what
        // bindValues writes for a null list.
        entity.setAllowGradeList(cursor.isNull(offset + 12) ? null : AllowGradeListConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setAuditStatus(cursor.getInt(offset + 13));
        entity.setSigUpResult(cursor.getInt(offset + 14));
        entity.setCategoryId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMemberJoinType(cursor.getInt(offset + 16));
        entity.setJoinVerify(cursor.getInt(offset + 17));
        entity.setGenderLimit(cursor.getInt(offset + 18));
        entity.setTermYear(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSchoolId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // The last column, gradeId, sits at offset+21.
        entity.setGradeId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(ElectiveBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ElectiveBean entity) {
        // With no key, beans are reached through queries on Properties such as Id and GradeId
        // rather than by key.
        return null;
    }

    @Override
    public boolean hasKey(ElectiveBean entity) {
        // Always false, so no bean ever counts as already having a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
