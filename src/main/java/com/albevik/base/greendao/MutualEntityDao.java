/*
 * Maps MutualEntity objects to rows of the MUTUAL_ENTITY table for greenDAO. The table has
 * thirteen columns and no primary key. The Id field is an ordinary nullable TEXT column, not a
 * key. The ordinals in Properties, the column order in createTable, the 1-based bind positions in
 * both bindValues overloads and the cursor offsets in both readEntity overloads share one order,
 * so a column change must be made in all of them. Unlike MenuEntityDao, this DAO neither stores
 * its DaoSession nor overrides attachEntity, and it defines no cached queries.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.evaluate.MutualEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MUTUAL_ENTITY".
*/
public class MutualEntityDao extends AbstractDao<MutualEntity, Void> {

    /**
     * Table name for the generated SQL; createTable and dropTable repeat it as a literal, so all
     * three must agree.
     */
    public static final String TABLENAME = "MUTUAL_ENTITY";

    /**
     * Properties of entity MutualEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is false even for Id, so ID is a plain column: duplicates and nulls
         * are both allowed by the table definition. Each ordinal equals the cursor offset in
         * readEntity and is one less than the bind position; for example, TermType has ordinal 11,
         * bind position 12 and cursor column offset + 11.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Gender = new Property(2, int.class, "gender", false, "GENDER");
        public final static Property Photo = new Property(3, String.class, "photo", false, "PHOTO");
        public final static Property UserType = new Property(4, int.class, "userType", false, "USER_TYPE");
        public final static Property SchoolId = new Property(5, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property EvaluateId = new Property(6, String.class, "evaluateId", false, "EVALUATE_ID");
        public final static Property StageId = new Property(7, String.class, "stageId", false, "STAGE_ID");
        public final static Property PjrId = new Property(8, String.class, "pjrId", false, "PJR_ID");
        public final static Property TermYear = new Property(9, String.class, "termYear", false, "TERM_YEAR");
        public final static Property ClassId = new Property(10, String.class, "classId", false, "CLASS_ID");
        public final static Property TermType = new Property(11, int.class, "termType", false, "TERM_TYPE");
        public final static Property EobjType = new Property(12, int.class, "eobjType", false, "EOBJ_TYPE");
    }

    public MutualEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; no field keeps it here.
     */
    public MutualEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "MUTUAL_ENTITY", so
        // repeated calls do not fail. The int fields gender, userType, termType and eobjType are
        // INTEGER NOT NULL; all other columns are nullable TEXT, and none has a UNIQUE constraint.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MUTUAL_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: Id
                "\"NAME\" TEXT," + // 1: name
                "\"GENDER\" INTEGER NOT NULL ," + // 2: gender
                "\"PHOTO\" TEXT," + // 3: photo
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 4: userType
                "\"SCHOOL_ID\" TEXT," + // 5: schoolId
                "\"EVALUATE_ID\" TEXT," + // 6: evaluateId
                "\"STAGE_ID\" TEXT," + // 7: stageId
                "\"PJR_ID\" TEXT," + // 8: pjrId
                "\"TERM_YEAR\" TEXT," + // 9: termYear
                "\"CLASS_ID\" TEXT," + // 10: classId
                "\"TERM_TYPE\" INTEGER NOT NULL ," + // 11: termType
                "\"EOBJ_TYPE\" INTEGER NOT NULL );"); // 12: eobjType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUTUAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MutualEntity entity) {
        // Clearing resets all thirteen parameters to NULL, so a null String skipped below cannot
        // keep a value bound for an earlier entity on the reused statement.
        stmt.clearBindings();
 
        // Null strings are left unbound and so stored as NULL, which readEntity reads back as
        // null.
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // int fields are bound unconditionally because their columns are NOT NULL.
        stmt.bindLong(3, entity.getGender());
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(4, photo);
        }
        stmt.bindLong(5, entity.getUserType());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(7, evaluateId);
        }
 
        String stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindString(8, stageId);
        }
 
        String pjrId = entity.getPjrId();
        if (pjrId != null) {
            stmt.bindString(9, pjrId);
        }
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(10, termYear);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(11, classId);
        }
        stmt.bindLong(12, entity.getTermType());
        stmt.bindLong(13, entity.getEobjType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MutualEntity entity) {
        // Must bind in exactly the same order and with the same null handling as the
        // DatabaseStatement overload above.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getGender());
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(4, photo);
        }
        stmt.bindLong(5, entity.getUserType());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(7, evaluateId);
        }
 
        String stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindString(8, stageId);
        }
 
        String pjrId = entity.getPjrId();
        if (pjrId != null) {
            stmt.bindString(9, pjrId);
        }
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(10, termYear);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(11, classId);
        }
        stmt.bindLong(12, entity.getTermType());
        stmt.bindLong(13, entity.getEobjType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so null is returned for every row.
        return null;
    }

    @Override
    public Void getKey(MutualEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(MutualEntity entity) {
        // Always false, because no MutualEntity has a key that greenDAO can use.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public MutualEntity readEntity(Cursor cursor, int offset) {
        // offset is where this table's first column sits in the cursor; with offset 0, Id is
        // column 0 and eobjType column 12. Text columns go through isNull so that SQL NULL becomes
        // null, while the NOT NULL integer columns are read with getInt.
        MutualEntity entity = new MutualEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // gender
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // photo
            cursor.getInt(offset + 4), // userType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // schoolId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // evaluateId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // stageId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pjrId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // termYear
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // classId
            cursor.getInt(offset + 11), // termType
            cursor.getInt(offset + 12) // eobjType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MutualEntity entity, int offset) {
        // Refills an existing object using the same offsets as the constructor path above; both
        // must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGender(cursor.getInt(offset + 2));
        entity.setPhoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserType(cursor.getInt(offset + 4));
        entity.setSchoolId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEvaluateId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStageId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPjrId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTermYear(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClassId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTermType(cursor.getInt(offset + 11));
        entity.setEobjType(cursor.getInt(offset + 12));
     }
    
    @Override
    public final Void updateKeyAfterInsert(MutualEntity entity, long rowId) {
        // The SQLite row id is dropped, since there is no key field to hold it.
        return null;
    }

}
