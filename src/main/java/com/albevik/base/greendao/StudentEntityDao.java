/*
 * Maps StudentEntity objects to the 22-column STUDENT_ENTITY SQLite table for greenDAO's
 * AbstractDao. Properties fixes the column order 0 to 21, and createTable, the two bindValues
 * overloads and the two readEntity methods depend on that exact order: bind index equals ordinal
 * plus one, and cursor column equals offset plus ordinal. The key type is Void, so there is no
 * primary key. The only uniqueness rule is the UNIQUE constraint on the uniqueId column, and the
 * key methods answer null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.StudentEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STUDENT_ENTITY".
*/
public class StudentEntityDao extends AbstractDao<StudentEntity, Void> {

    /**
     * The same table name also appears literally in createTable and dropTable.
     */
    public static final String TABLENAME = "STUDENT_ENTITY";

    /**
     * Properties of entity StudentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * uniqueId is ordinal 0 and carries the table's only UNIQUE constraint, but it is still
         * not flagged as a primary key.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", false, "UNIQUE_ID");
        /**
         * Id is an ordinary text column with no constraint, so several rows may share one Id as
         * long as their uniqueId values differ.
         */
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        public final static Property QrCodeId = new Property(2, String.class, "qrCodeId", false, "QR_CODE_ID");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property GroupId = new Property(4, String.class, "GroupId", false, "GROUP_ID");
        /**
         * Every int property (gender, SFSC, SYZT, SourceType, userType, SFCJRL) gets a NOT NULL
         * column and is always bound.
         */
        public final static Property Gender = new Property(5, int.class, "gender", false, "GENDER");
        public final static Property Photo = new Property(6, String.class, "photo", false, "PHOTO");
        public final static Property ClassId = new Property(7, String.class, "ClassId", false, "CLASS_ID");
        public final static Property GradeId = new Property(8, String.class, "GradeId", false, "GRADE_ID");
        public final static Property SchoolId = new Property(9, String.class, "SchoolId", false, "SCHOOL_ID");
        public final static Property CurriculaId = new Property(10, String.class, "CurriculaId", false, "CURRICULA_ID");
        public final static Property XH = new Property(11, String.class, "XH", false, "XH");
        public final static Property IdCode = new Property(12, String.class, "IdCode", false, "ID_CODE");
        public final static Property SFSC = new Property(13, int.class, "SFSC", false, "SFSC");
        public final static Property SYZT = new Property(14, int.class, "SYZT", false, "SYZT");
        public final static Property PatriarchAccountNumber = new Property(15, String.class, "patriarchAccountNumber", false, "PATRIARCH_ACCOUNT_NUMBER");
        public final static Property PatriarchPhoneNumber = new Property(16, String.class, "patriarchPhoneNumber", false, "PATRIARCH_PHONE_NUMBER");
        public final static Property TermYear = new Property(17, String.class, "termYear", false, "TERM_YEAR");
        public final static Property SourceType = new Property(18, int.class, "SourceType", false, "SOURCE_TYPE");
        public final static Property UserType = new Property(19, int.class, "userType", false, "USER_TYPE");
        public final static Property CacheVersion = new Property(20, String.class, "cacheVersion", false, "CACHE_VERSION");
        /**
         * SFCJRL is the last ordinal, 21, which puts it at bind index 22 and at cursor column
         * offset + 21.
         */
        public final static Property SFCJRL = new Property(21, int.class, "SFCJRL", false, "SFCJRL");
    }


    /**
     * Builds the DAO without a session; the second constructor also passes the DaoSession to
     * AbstractDao.
     */
    public StudentEntityDao(DaoConfig config) {
        super(config);
    }
    
    public StudentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false when the table already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE_ID accepts NULL in any number of rows. A repeated non-null uniqueId, however,
        // violates the constraint on a plain insert.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_ENTITY\" (" + //
                "\"UNIQUE_ID\" TEXT UNIQUE ," + // 0: uniqueId
                "\"ID\" TEXT," + // 1: Id
                "\"QR_CODE_ID\" TEXT," + // 2: qrCodeId
                "\"NAME\" TEXT," + // 3: Name
                "\"GROUP_ID\" TEXT," + // 4: GroupId
                "\"GENDER\" INTEGER NOT NULL ," + // 5: gender
                "\"PHOTO\" TEXT," + // 6: photo
                "\"CLASS_ID\" TEXT," + // 7: ClassId
                "\"GRADE_ID\" TEXT," + // 8: GradeId
                "\"SCHOOL_ID\" TEXT," + // 9: SchoolId
                "\"CURRICULA_ID\" TEXT," + // 10: CurriculaId
                "\"XH\" TEXT," + // 11: XH
                "\"ID_CODE\" TEXT," + // 12: IdCode
                "\"SFSC\" INTEGER NOT NULL ," + // 13: SFSC
                "\"SYZT\" INTEGER NOT NULL ," + // 14: SYZT
                "\"PATRIARCH_ACCOUNT_NUMBER\" TEXT," + // 15: patriarchAccountNumber
                "\"PATRIARCH_PHONE_NUMBER\" TEXT," + // 16: patriarchPhoneNumber
                "\"TERM_YEAR\" TEXT," + // 17: termYear
                "\"SOURCE_TYPE\" INTEGER NOT NULL ," + // 18: SourceType
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 19: userType
                "\"CACHE_VERSION\" TEXT," + // 20: cacheVersion
                "\"SFCJRL\" INTEGER NOT NULL );"); // 21: SFCJRL
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false when the table is missing makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StudentEntity entity) {
        // Clearing first makes every skipped null String field land as NULL, instead of a value
        // still bound for a previous student on this statement.
        stmt.clearBindings();
 
        // Ordinal 0 is bound at index 1; each later field follows at its ordinal plus one.
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
 
        String qrCodeId = entity.getQrCodeId();
        if (qrCodeId != null) {
            stmt.bindString(3, qrCodeId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(5, GroupId);
        }
        // gender is a primitive int bound with no check, which satisfies its NOT NULL column.
        stmt.bindLong(6, entity.getGender());
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(7, photo);
        }
 
        String ClassId = entity.getClassId();
        if (ClassId != null) {
            stmt.bindString(8, ClassId);
        }
 
        String GradeId = entity.getGradeId();
        if (GradeId != null) {
            stmt.bindString(9, GradeId);
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(10, SchoolId);
        }
 
        String CurriculaId = entity.getCurriculaId();
        if (CurriculaId != null) {
            stmt.bindString(11, CurriculaId);
        }
 
        String XH = entity.getXH();
        if (XH != null) {
            stmt.bindString(12, XH);
        }
 
        String IdCode = entity.getIdCode();
        if (IdCode != null) {
            stmt.bindString(13, IdCode);
        }
        // SFSC and SYZT go to indexes 14 and 15, matching ordinals 13 and 14.
        stmt.bindLong(14, entity.getSFSC());
        stmt.bindLong(15, entity.getSYZT());
 
        String patriarchAccountNumber = entity.getPatriarchAccountNumber();
        if (patriarchAccountNumber != null) {
            stmt.bindString(16, patriarchAccountNumber);
        }
 
        String patriarchPhoneNumber = entity.getPatriarchPhoneNumber();
        if (patriarchPhoneNumber != null) {
            stmt.bindString(17, patriarchPhoneNumber);
        }
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(18, termYear);
        }
        // SourceType and userType are bound at 19 and 20, between the nullable termYear and
        // cacheVersion columns.
        stmt.bindLong(19, entity.getSourceType());
        stmt.bindLong(20, entity.getUserType());
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(21, cacheVersion);
        }
        // The final NOT NULL int is bound at index 22, the last placeholder of the 22-column row.
        stmt.bindLong(22, entity.getSFCJRL());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, StudentEntity entity) {
        // Does the same binding as the DatabaseStatement overload, for an Android SQLiteStatement;
        // both must change together when a column changes.
        stmt.clearBindings();
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
 
        String qrCodeId = entity.getQrCodeId();
        if (qrCodeId != null) {
            stmt.bindString(3, qrCodeId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(5, GroupId);
        }
        stmt.bindLong(6, entity.getGender());
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(7, photo);
        }
 
        String ClassId = entity.getClassId();
        if (ClassId != null) {
            stmt.bindString(8, ClassId);
        }
 
        String GradeId = entity.getGradeId();
        if (GradeId != null) {
            stmt.bindString(9, GradeId);
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(10, SchoolId);
        }
 
        String CurriculaId = entity.getCurriculaId();
        if (CurriculaId != null) {
            stmt.bindString(11, CurriculaId);
        }
 
        String XH = entity.getXH();
        if (XH != null) {
            stmt.bindString(12, XH);
        }
 
        String IdCode = entity.getIdCode();
        if (IdCode != null) {
            stmt.bindString(13, IdCode);
        }
        stmt.bindLong(14, entity.getSFSC());
        stmt.bindLong(15, entity.getSYZT());
 
        String patriarchAccountNumber = entity.getPatriarchAccountNumber();
        if (patriarchAccountNumber != null) {
            stmt.bindString(16, patriarchAccountNumber);
        }
 
        String patriarchPhoneNumber = entity.getPatriarchPhoneNumber();
        if (patriarchPhoneNumber != null) {
            stmt.bindString(17, patriarchPhoneNumber);
        }
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(18, termYear);
        }
        stmt.bindLong(19, entity.getSourceType());
        stmt.bindLong(20, entity.getUserType());
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(21, cacheVersion);
        }
        stmt.bindLong(22, entity.getSFCJRL());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public StudentEntity readEntity(Cursor cursor, int offset) {
        // Reads 22 columns from offset to offset + 21. For example, at offset 0, XH is column 11
        // and cacheVersion is column 20. Text columns go through isNull so that NULL becomes null;
        // the NOT NULL int columns are read directly.
        StudentEntity entity = new StudentEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // qrCodeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // GroupId
            cursor.getInt(offset + 5), // gender
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // photo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ClassId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // GradeId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SchoolId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CurriculaId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // XH
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // IdCode
            cursor.getInt(offset + 13), // SFSC
            cursor.getInt(offset + 14), // SYZT
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // patriarchAccountNumber
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // patriarchPhoneNumber
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // termYear
            cursor.getInt(offset + 18), // SourceType
            cursor.getInt(offset + 19), // userType
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // cacheVersion
            cursor.getInt(offset + 21) // SFCJRL
        );
        // The returned instance is new; the three-argument readEntity below refills an existing
        // one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudentEntity entity, int offset) {
        // Overwrites all 22 fields of the given instance, in the same column order as the
        // constructor form.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQrCodeId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.getInt(offset + 5));
        entity.setPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClassId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGradeId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSchoolId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCurriculaId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setXH(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIdCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSFSC(cursor.getInt(offset + 13));
        entity.setSYZT(cursor.getInt(offset + 14));
        entity.setPatriarchAccountNumber(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPatriarchPhoneNumber(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTermYear(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSourceType(cursor.getInt(offset + 18));
        entity.setUserType(cursor.getInt(offset + 19));
        entity.setCacheVersion(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // The last field read is at offset + 21, so a joined row must hold all 22 columns of this
        // table starting at offset.
        entity.setSFCJRL(cursor.getInt(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(StudentEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(StudentEntity entity) {
        // Always null, since no property is flagged as a primary key; rows are found by querying
        // Properties columns such as UniqueId.
        return null;
    }

    @Override
    public boolean hasKey(StudentEntity entity) {
        // Always false, as there is no key column.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, so AbstractDao may refill existing instances through the three-argument
        // readEntity.
        return true;
    }
    
}
