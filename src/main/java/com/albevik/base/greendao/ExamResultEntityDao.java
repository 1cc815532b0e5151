/*
 * Maps ExamResultEntity objects to rows of the EXAM_RESULT_ENTITY SQLite table through greenDAO's
 * AbstractDao, with eleven columns: three REAL and eight TEXT. createTable and dropTable manage
 * the schema, the two bindValues overloads copy an entity's fields into an insert statement's
 * parameters, and the two readEntity methods build or refill an entity from a cursor row.
 * Properties, the CREATE TABLE column list, the bind indices and the cursor offsets all follow one
 * order, so any column that is added or moved must change in every one of them together. No
 * property is a primary key, so the key methods return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ExamResultEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXAM_RESULT_ENTITY".
*/
public class ExamResultEntityDao extends AbstractDao<ExamResultEntity, Void> {

    public static final String TABLENAME = "EXAM_RESULT_ENTITY";

    /**
     * Properties of entity ExamResultEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and its cursor offset, while
         * bindValues uses the ordinal plus one because statement parameters start at 1; for
         * example Score has ordinal 3, binds to parameter 4 and is read from offset + 3.
         */
        public final static Property Level = new Property(0, String.class, "level", false, "LEVEL");
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(2, String.class, "courseName", false, "COURSE_NAME");
        public final static Property Score = new Property(3, double.class, "score", false, "SCORE");
        public final static Property ClassAvg = new Property(4, double.class, "classAvg", false, "CLASS_AVG");
        public final static Property GradeAVG = new Property(5, double.class, "gradeAVG", false, "GRADE_AVG");
        public final static Property SchoolId = new Property(6, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property TermId = new Property(7, String.class, "termId", false, "TERM_ID");
        public final static Property StudentId = new Property(8, String.class, "studentId", false, "STUDENT_ID");
        public final static Property ExamId = new Property(9, String.class, "examId", false, "EXAM_ID");
        public final static Property Id = new Property(10, String.class, "id", false, "ID");
    }


    public ExamResultEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession up to AbstractDao, which the single-argument constructor does not do.
     */
    public ExamResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement can run on a database that already has the table
        // without SQLite raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three REAL columns are NOT NULL because they hold primitive doubles, which
        // bindValues always binds; ID is UNIQUE, so a second insert with the same non-null id
        // fails with a constraint error, while SQLite still lets several NULL ids coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_RESULT_ENTITY\" (" + //
                "\"LEVEL\" TEXT," + // 0: level
                "\"COURSE_ID\" TEXT," + // 1: courseId
                "\"COURSE_NAME\" TEXT," + // 2: courseName
                "\"SCORE\" REAL NOT NULL ," + // 3: score
                "\"CLASS_AVG\" REAL NOT NULL ," + // 4: classAvg
                "\"GRADE_AVG\" REAL NOT NULL ," + // 5: gradeAVG
                "\"SCHOOL_ID\" TEXT," + // 6: schoolId
                "\"TERM_ID\" TEXT," + // 7: termId
                "\"STUDENT_ID\" TEXT," + // 8: studentId
                "\"EXAM_ID\" TEXT," + // 9: examId
                "\"ID\" TEXT UNIQUE );"); // 10: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ExamResultEntity entity) {
        // The same statement can be reused across inserts, so clearing it first makes each null
        // field skipped below bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String level = entity.getLevel();
        if (level != null) {
            // A null string is left unbound and is therefore stored as NULL.
            stmt.bindString(1, level);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(3, courseName);
        }
        // Primitive doubles cannot be null, so they are bound without a check, matching their NOT
        // NULL columns.
        stmt.bindDouble(4, entity.getScore());
        stmt.bindDouble(5, entity.getClassAvg());
        stmt.bindDouble(6, entity.getGradeAVG());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(8, termId);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(9, studentId);
        }
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(10, examId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(11, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ExamResultEntity entity) {
        // Binds the same values as the DatabaseStatement overload, but for the platform
        // SQLiteStatement; the two overloads must keep identical index order.
        stmt.clearBindings();
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(1, level);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(3, courseName);
        }
        stmt.bindDouble(4, entity.getScore());
        stmt.bindDouble(5, entity.getClassAvg());
        stmt.bindDouble(6, entity.getGradeAVG());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(8, termId);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(9, studentId);
        }
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(10, examId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(11, id);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read and each row gets a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ExamResultEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's block starts, so with offset 5 level
        // comes from column 5 and id from column 15; text columns go through isNull so that SQL
        // NULL becomes Java null, while the doubles are read directly because their columns are
        // NOT NULL.
        ExamResultEntity entity = new ExamResultEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // level
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // courseName
            cursor.getDouble(offset + 3), // score
            cursor.getDouble(offset + 4), // classAvg
            cursor.getDouble(offset + 5), // gradeAVG
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // schoolId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // termId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // studentId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // examId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExamResultEntity entity, int offset) {
        // Refills an existing instance in the same column order instead of constructing a new one.
        entity.setLevel(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.getDouble(offset + 3));
        entity.setClassAvg(cursor.getDouble(offset + 4));
        entity.setGradeAVG(cursor.getDouble(offset + 5));
        entity.setSchoolId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTermId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStudentId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExamId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(ExamResultEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ExamResultEntity entity) {
        // With no key, an entity never reports one, so nothing here can be looked up or tracked by
        // key.
        return null;
    }

    @Override
    public boolean hasKey(ExamResultEntity entity) {
        // Always false, because no column serves as a key that could show the entity was stored.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    

}
