/*
 * Maps UserEntity objects to rows of the USER_ENTITY table for greenDAO's AbstractDao. bindValues
 * copies the 21 fields into 1-based statement slots, and readEntity copies them back from cursor
 * columns counted from an offset. Both rely on the same order used by Properties and createTable,
 * so a new or moved field has to be changed in Properties, createTable, both bindValues overloads
 * and both readEntity overloads at once. Eighteen fields are nullable strings and three are
 * primitive ints. There is no primary key, but USER_ID is declared UNIQUE.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.UserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_ENTITY".
*/
public class UserEntityDao extends AbstractDao<UserEntity, Void> {

    /**
     * Also written literally inside createTable and dropTable; all three must match.
     */
    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity UserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument (false) means no property is a primary key. For each property,
         * ordinal n is bind slot n+1 and cursor column offset+n; for example Phone, ordinal 7, is
         * bindString(8, ...) and offset + 7.
         */
        public final static Property UserId = new Property(0, String.class, "UserId", false, "USER_ID");
        public final static Property UserName = new Property(1, String.class, "UserName", false, "USER_NAME");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property IdNumber = new Property(3, String.class, "IdNumber", false, "ID_NUMBER");
        /**
         * The column name is PLNUMBER with no underscore, and that exact spelling is what SQL and
         * createTable use.
         */
        public final static Property PLNumber = new Property(4, String.class, "PLNumber", false, "PLNUMBER");
        /**
         * Gender and UserType are primitive ints backed by NOT NULL columns, so they are always
         * bound and always read with getInt.
         */
        public final static Property Gender = new Property(5, int.class, "Gender", false, "GENDER");
        public final static Property UserType = new Property(6, int.class, "UserType", false, "USER_TYPE");
        public final static Property Phone = new Property(7, String.class, "Phone", false, "PHONE");
        public final static Property NativePlace = new Property(8, String.class, "NativePlace", false, "NATIVE_PLACE");
        public final static Property Birthday = new Property(9, String.class, "Birthday", false, "BIRTHDAY");
        public final static Property Address = new Property(10, String.class, "Address", false, "ADDRESS");
        public final static Property Map = new Property(11, String.class, "Map", false, "MAP");
        public final static Property MasterMap = new Property(12, String.class, "MasterMap", false, "MASTER_MAP");
        public final static Property ClassId = new Property(13, String.class, "ClassId", false, "CLASS_ID");
        public final static Property GradeId = new Property(14, String.class, "GradeId", false, "GRADE_ID");
        public final static Property SchoolId = new Property(15, String.class, "SchoolId", false, "SCHOOL_ID");
        /**
         * The property name here is "nation" in lower case while the column is NATION; queries
         * through this Property use the column name.
         */
        public final static Property Nation = new Property(16, String.class, "nation", false, "NATION");
        public final static Property StudentCode = new Property(17, String.class, "StudentCode", false, "STUDENT_CODE");
        public final static Property Hobby = new Property(18, String.class, "Hobby", false, "HOBBY");
        /**
         * Bound at slot 20 and read at offset + 19, the last nullable string before the final int
         * column.
         */
        public final static Property QrCodeId = new Property(19, String.class, "qrCodeId", false, "QR_CODE_ID");
        /**
         * Last column, ordinal 20, so bind slot 21 and cursor column offset + 20; a new column
         * appended after it would take ordinal 21 and slot 22.
         */
        public final static Property IsCollectFace = new Property(20, int.class, "isCollectFace", false, "IS_COLLECT_FACE");
    }


    /**
     * Both constructors only forward to AbstractDao; the second one also passes the owning
     * DaoSession.
     */
    public UserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS, so repeated calls on an existing
        // database do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is UNIQUE, so a plain insert of a second row with the same non-null UserId is
        // rejected by SQLite, while rows whose UserId is null are stored as NULL and may repeat.
        // Only the three int columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (" + //
                "\"USER_ID\" TEXT UNIQUE ," + // 0: UserId
                "\"USER_NAME\" TEXT," + // 1: UserName
                "\"NAME\" TEXT," + // 2: Name
                "\"ID_NUMBER\" TEXT," + // 3: IdNumber
                "\"PLNUMBER\" TEXT," + // 4: PLNumber
                "\"GENDER\" INTEGER NOT NULL ," + // 5: Gender
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 6: UserType
                "\"PHONE\" TEXT," + // 7: Phone
                "\"NATIVE_PLACE\" TEXT," + // 8: NativePlace
                "\"BIRTHDAY\" TEXT," + // 9: Birthday
                "\"ADDRESS\" TEXT," + // 10: Address
                "\"MAP\" TEXT," + // 11: Map
                "\"MASTER_MAP\" TEXT," + // 12: MasterMap
                "\"CLASS_ID\" TEXT," + // 13: ClassId
                "\"GRADE_ID\" TEXT," + // 14: GradeId
                "\"SCHOOL_ID\" TEXT," + // 15: SchoolId
                "\"NATION\" TEXT," + // 16: nation
                "\"STUDENT_CODE\" TEXT," + // 17: StudentCode
                "\"HOBBY\" TEXT," + // 18: Hobby
                "\"QR_CODE_ID\" TEXT," + // 19: qrCodeId
                "\"IS_COLLECT_FACE\" INTEGER NOT NULL );"); // 20: isCollectFace
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error if USER_ENTITY is missing, and execSQL passes
        // it on.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // The statement is reused between entities. Clearing it makes every slot skipped below for
        // a null field an unbound parameter, which SQLite stores as NULL, rather than the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        // Each nullable string follows the same pattern: read once into a local, bind only when
        // non-null, otherwise leave the slot for NULL.
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(1, UserId);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String IdNumber = entity.getIdNumber();
        if (IdNumber != null) {
            stmt.bindString(4, IdNumber);
        }
 
        String PLNumber = entity.getPLNumber();
        if (PLNumber != null) {
            stmt.bindString(5, PLNumber);
        }
        // Slots 6 and 7 are bound unconditionally because getGender and getUserType return
        // primitives that cannot be null.
        stmt.bindLong(6, entity.getGender());
        stmt.bindLong(7, entity.getUserType());
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(8, Phone);
        }
 
        String NativePlace = entity.getNativePlace();
        if (NativePlace != null) {
            stmt.bindString(9, NativePlace);
        }
 
        String Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindString(10, Birthday);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(11, Address);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            // Map is stored as plain TEXT at slot 12; no conversion is applied to it.
            stmt.bindString(12, Map);
        }
 
        String MasterMap = entity.getMasterMap();
        if (MasterMap != null) {
            stmt.bindString(13, MasterMap);
        }
 
        String ClassId = entity.getClassId();
        if (ClassId != null) {
            stmt.bindString(14, ClassId);
        }
 
        String GradeId = entity.getGradeId();
        if (GradeId != null) {
            stmt.bindString(15, GradeId);
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(16, SchoolId);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(17, nation);
        }
 
        String StudentCode = entity.getStudentCode();
        if (StudentCode != null) {
            stmt.bindString(18, StudentCode);
        }
 
        String Hobby = entity.getHobby();
        if (Hobby != null) {
            stmt.bindString(19, Hobby);
        }
 
        String qrCodeId = entity.getQrCodeId();
        if (qrCodeId != null) {
            stmt.bindString(20, qrCodeId);
        }
        // The final slot, 21, is always bound, which satisfies the NOT NULL constraint on
        // IS_COLLECT_FACE.
        stmt.bindLong(21, entity.getIsCollectFace());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        // Same 21-slot mapping as the DatabaseStatement overload, for the Android SQLiteStatement
        // type; the two bodies must stay identical.
        stmt.clearBindings();
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(1, UserId);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String IdNumber = entity.getIdNumber();
        if (IdNumber != null) {
            stmt.bindString(4, IdNumber);
        }
 
        String PLNumber = entity.getPLNumber();
        if (PLNumber != null) {
            stmt.bindString(5, PLNumber);
        }
        // As in the other overload, the two ints go straight in with bindLong.
        stmt.bindLong(6, entity.getGender());
        stmt.bindLong(7, entity.getUserType());
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(8, Phone);
        }
 
        String NativePlace = entity.getNativePlace();
        if (NativePlace != null) {
            stmt.bindString(9, NativePlace);
        }
 
        String Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindString(10, Birthday);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(11, Address);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(12, Map);
        }
 
        String MasterMap = entity.getMasterMap();
        if (MasterMap != null) {
            stmt.bindString(13, MasterMap);
        }
 
        String ClassId = entity.getClassId();
        if (ClassId != null) {
            stmt.bindString(14, ClassId);
        }
 
        String GradeId = entity.getGradeId();
        if (GradeId != null) {
            stmt.bindString(15, GradeId);
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(16, SchoolId);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(17, nation);
        }
 
        String StudentCode = entity.getStudentCode();
        if (StudentCode != null) {
            stmt.bindString(18, StudentCode);
        }
 
        String Hobby = entity.getHobby();
        if (Hobby != null) {
            stmt.bindString(19, Hobby);
        }
 
        String qrCodeId = entity.getQrCodeId();
        if (qrCodeId != null) {
            stmt.bindString(20, qrCodeId);
        }
        // Same unconditional bind of the last column as in the other overload.
        stmt.bindLong(21, entity.getIsCollectFace());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table defines no key column, so no key is taken from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // offset is the first cursor column belonging to this entity (0 when only this table is
        // selected). The 21 constructor arguments are positional, so their order must equal the
        // Properties ordinals.
        UserEntity entity = new UserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // UserId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // IdNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PLNumber
            cursor.getInt(offset + 5), // Gender
            cursor.getInt(offset + 6), // UserType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Phone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // NativePlace
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Birthday
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Address
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Map
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // MasterMap
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ClassId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // GradeId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // SchoolId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // nation
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // StudentCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Hobby
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // qrCodeId
            cursor.getInt(offset + 20) // isCollectFace
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Refreshes an existing instance in place with the same mapping as the constructor form;
        // string fields become null wherever their column is NULL.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPLNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Gender and UserType are read without a null check because their columns are NOT NULL.
        entity.setGender(cursor.getInt(offset + 5));
        entity.setUserType(cursor.getInt(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNativePlace(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMap(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMasterMap(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setClassId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGradeId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSchoolId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNation(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStudentCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHobby(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setQrCodeId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // The last int column, read without a null check for the same reason.
        entity.setIsCollectFace(cursor.getInt(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(UserEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UserEntity entity) {
        // No primary key property exists, so getKey has nothing to return.
        return null;
    }

    @Override
    public boolean hasKey(UserEntity entity) {
        // Always false: greenDAO is told that no UserEntity carries a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Entities of this type may be passed to update operations.
        return true;
    }
    
}
