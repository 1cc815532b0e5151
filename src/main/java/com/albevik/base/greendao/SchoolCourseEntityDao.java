/*
 * Maps SchoolCourseEntity objects to rows of the SCHOOL_COURSE_ENTITY SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues copies the
 * eleven properties into statement parameters, and the two readEntity methods rebuild or refresh
 * an entity from a cursor row. The six String properties are nullable TEXT columns, while the five
 * int properties are NOT NULL INTEGER columns that are always bound. The key type is Void, so no
 * key is read, reported or written back after insert.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.SchoolCourseEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SCHOOL_COURSE_ENTITY".
*/
public class SchoolCourseEntityDao extends AbstractDao<SchoolCourseEntity, Void> {

    public static final String TABLENAME = "SCHOOL_COURSE_ENTITY";

    /**
     * Properties of entity SchoolCourseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 follow the column order in createTable and the cursor offsets in
         * readEntity; bind indexes are ordinal plus one, so Id binds at 1 and SchoolId at 11.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property BM = new Property(1, String.class, "BM", false, "BM");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        /**
         * Properties typed int.class are the NOT NULL INTEGER columns; the String ones are
         * nullable TEXT.
         */
        public final static Property XKZF = new Property(3, int.class, "XKZF", false, "XKZF");
        public final static Property XD = new Property(4, int.class, "XD", false, "XD");
        public final static Property LRFS = new Property(5, int.class, "LRFS", false, "LRFS");
        public final static Property ZSFS = new Property(6, int.class, "ZSFS", false, "ZSFS");
        public final static Property GLDJ = new Property(7, String.class, "GLDJ", false, "GLDJ");
        public final static Property GradeStr = new Property(8, String.class, "GradeStr", false, "GRADE_STR");
        public final static Property KCLX = new Property(9, int.class, "KCLX", false, "KCLX");
        public final static Property SchoolId = new Property(10, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public SchoolCourseEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SchoolCourseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table is left alone instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE, so two rows with the same non-null Id cannot both be inserted, while
        // SCHOOL_ID carries no constraint and several rows may share a value.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHOOL_COURSE_ENTITY\" (" +
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"BM\" TEXT," + // 1: BM
                "\"NAME\" TEXT," + // 2: Name
                "\"XKZF\" INTEGER NOT NULL ," + // 3: XKZF
                "\"XD\" INTEGER NOT NULL ," + // 4: XD
                "\"LRFS\" INTEGER NOT NULL ," + // 5: LRFS
                "\"ZSFS\" INTEGER NOT NULL ," + // 6: ZSFS
                "\"GLDJ\" TEXT," + // 7: GLDJ
                "\"GRADE_STR\" TEXT," + // 8: GradeStr
                "\"KCLX\" INTEGER NOT NULL ," + // 9: KCLX
                "\"SCHOOL_ID\" TEXT);"); // 10: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHOOL_COURSE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SchoolCourseEntity entity) {
        // The statement is reused and null strings are skipped rather than bound, so clearing
        // first makes a skipped parameter NULL instead of a value left from the previous entity.
        stmt.clearBindings();
 
        // Each String is bound only when non-null; a null Id leaves parameter 1 unbound, storing
        // NULL.
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String BM = entity.getBM();
        if (BM != null) {
            stmt.bindString(2, BM);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
        // The ints widen to long and are never skipped: an XKZF of 5 binds as 5L at index 4 and
        // comes back through getInt at offset + 3.
        stmt.bindLong(4, entity.getXKZF());
        stmt.bindLong(5, entity.getXD());
        stmt.bindLong(6, entity.getLRFS());
        stmt.bindLong(7, entity.getZSFS());
 
        String GLDJ = entity.getGLDJ();
        if (GLDJ != null) {
            stmt.bindString(8, GLDJ);
        }
 
        String GradeStr = entity.getGradeStr();
        if (GradeStr != null) {
            stmt.bindString(9, GradeStr);
        }
        // Index 10 follows GRADE_STR at 9, keeping schema order rather than grouping the ints
        // together.
        stmt.bindLong(10, entity.getKCLX());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(11, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SchoolCourseEntity entity) {
        // Same bindings as the DatabaseStatement overload, for the plain Android statement type;
        // both must change together and keep identical indexes.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String BM = entity.getBM();
        if (BM != null) {
            stmt.bindString(2, BM);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
        stmt.bindLong(4, entity.getXKZF());
        stmt.bindLong(5, entity.getXD());
        stmt.bindLong(6, entity.getLRFS());
        stmt.bindLong(7, entity.getZSFS());
 
        String GLDJ = entity.getGLDJ();
        if (GLDJ != null) {
            stmt.bindString(8, GLDJ);
        }
 
        String GradeStr = entity.getGradeStr();
        if (GradeStr != null) {
            stmt.bindString(9, GradeStr);
        }
        stmt.bindLong(10, entity.getKCLX());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(11, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No cursor column is read; null is returned for every row.
        return null;
    }    

    @Override
    public SchoolCourseEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of the entity's first column: with offset 0 the values come from
        // columns 0 to 10, with offset 2 from columns 2 to 12. The int columns are read without an
        // isNull check because the schema declares them NOT NULL.
        SchoolCourseEntity entity = new SchoolCourseEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BM
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.getInt(offset + 3), // XKZF
            cursor.getInt(offset + 4), // XD
            cursor.getInt(offset + 5), // LRFS
            cursor.getInt(offset + 6), // ZSFS
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // GLDJ
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // GradeStr
            cursor.getInt(offset + 9), // KCLX
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SchoolCourseEntity entity, int offset) {
        // Overwrites every property of an existing instance in constructor order, so a NULL text
        // column resets that property to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBM(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXKZF(cursor.getInt(offset + 3));
        entity.setXD(cursor.getInt(offset + 4));
        entity.setLRFS(cursor.getInt(offset + 5));
        entity.setZSFS(cursor.getInt(offset + 6));
        entity.setGLDJ(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGradeStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setKCLX(cursor.getInt(offset + 9));
        entity.setSchoolId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * rowId is ignored and the entity is not changed after insert, as there is no key property to
     * fill.
     */
    @Override
    public final Void updateKeyAfterInsert(SchoolCourseEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SchoolCourseEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(SchoolCourseEntity entity) {
        // Every entity reports having no key, matching getKey returning null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True allows readEntity(Cursor, entity, int) to refresh existing instances in place.
        return true;
    }
    
}
