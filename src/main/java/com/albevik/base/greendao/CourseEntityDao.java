/*
 * Maps CourseEntity objects to rows of the COURSE_ENTITY SQLite table, which has five nullable
 * TEXT columns, by filling in the hooks of greenDAO's AbstractDao. Writes go through bindValues,
 * which binds the entity's five strings to statement parameters 1 to 5 in column order. Reads go
 * through readEntity, which takes five consecutive cursor columns starting at a given offset in
 * that same order. The Property ordinals, the CREATE TABLE column order, the bind indices (ordinal
 * + 1) and the cursor offsets (offset + ordinal) all follow one order, so a change to one must be
 * made to all. The key methods return null or false, as no column is a primary key.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.CourseEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_ENTITY".
*/
public class CourseEntityDao extends AbstractDao<CourseEntity, Void> {

    /**
     * Must match the quoted table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "COURSE_ENTITY";

    /**
     * Properties of entity CourseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the value added to offset in readEntity and is one less than the bind index
         * 1; the false flag marks the column as not a primary key.
         */
        public final static Property CourseId = new Property(0, String.class, "CourseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(1, String.class, "CourseName", false, "COURSE_NAME");
        /**
         * The Java property name is lower-case "key" while the column is KEY; queries built from
         * Properties use the column name.
         */
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property TermId = new Property(3, String.class, "termId", false, "TERM_ID");
        public final static Property SchoolId = new Property(4, String.class, "schoolId", false, "SCHOOL_ID");
    }


    /**
     * Both constructors only forward to AbstractDao; the second also passes the owning DaoSession.
     */
    public CourseEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CourseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "COURSE_ENTITY"
        // (...), which does nothing when the table exists; with false, SQLite raises an error for
        // an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COURSE_ID is UNIQUE, so inserting a second row with the same non-null course id fails,
        // while SQLite lets any number of rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_ENTITY\" (" + //
                "\"COURSE_ID\" TEXT UNIQUE ," + // 0: CourseId
                "\"COURSE_NAME\" TEXT," + // 1: CourseName
                "\"KEY\" TEXT," + // 2: key
                "\"TERM_ID\" TEXT," + // 3: termId
                "\"SCHOOL_ID\" TEXT);"); // 4: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CourseEntity entity) {
        // The statement is reused across entities, so bindings are cleared first; a null field
        // then simply skips its bind and the parameter stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // Parameter indices are 1-based: CourseId binds at 1, schoolId at 5, matching the column
        // order in createTable.
        String CourseId = entity.getCourseId();
        if (CourseId != null) {
            stmt.bindString(1, CourseId);
        }
 
        String CourseName = entity.getCourseName();
        if (CourseName != null) {
            stmt.bindString(2, CourseName);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(4, termId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; both
     * overloads must bind the same indices.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CourseEntity entity) {
        stmt.clearBindings();
 
        String CourseId = entity.getCourseId();
        if (CourseId != null) {
            stmt.bindString(1, CourseId);
        }
 
        String CourseName = entity.getCourseName();
        if (CourseName != null) {
            stmt.bindString(2, CourseName);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(4, termId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
    }

    /**
     * There is no primary-key column to read, so no key is taken from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CourseEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, e.g. offset 0 reads columns 0
        // to 4; each isNull check turns SQL NULL into a Java null rather than reading it as a
        // string.
        CourseEntity entity = new CourseEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CourseId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CourseName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // termId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // schoolId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseEntity entity, int offset) {
        // Refills an existing instance in place, reading the same columns in the same order as the
        // constructing overload.
        entity.setCourseId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTermId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchoolId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(CourseEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CourseEntity entity) {
        // Every entity reports a null key.
        return null;
    }

    @Override
    public boolean hasKey(CourseEntity entity) {
        // Returns false for every entity, matching the null key from getKey.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells the base DAO that existing instances may be refreshed through the in-place
        // readEntity.
        return true;
    }
    
}
