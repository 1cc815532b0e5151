/*
 * Maps ExamEntity objects to and from the EXAM_ENTITY table for greenDAO, using the same
 * positional scheme as EvalutionIndexInfoDao: Properties ordinal n is cursor column offset+n and
 * bind parameter n+1. The one non-scalar field, a List<ExamGradeInfo>, passes through an
 * ExamGradeInfoCoverter. The bindValues overloads turn the list into a TEXT value, and the
 * readEntity overloads turn that text back into a list. The entity has no key, so the key methods
 * return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ExamEntity;
import com.albevik.base.entity.ExamGradeInfo;
import com.albevik.base.entity.ExamGradeInfoCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXAM_ENTITY".
*/
public class ExamEntityDao extends AbstractDao<ExamEntity, Void> {

    /**
     * Table name for this DAO; createTable and dropTable repeat it as a quoted literal.
     */
    public static final String TABLENAME = "EXAM_ENTITY";

    /**
     * Properties of entity ExamEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property EndTime = new Property(1, String.class, "endTime", false, "END_TIME");
        public final static Property ExamName = new Property(2, String.class, "examName", false, "EXAM_NAME");
        public final static Property DataType = new Property(3, int.class, "dataType", false, "DATA_TYPE");
        /**
         * Declared as String.class because the column holds the converter's text form, while the
         * entity property itself is a list.
         */
        public final static Property GradeCourse = new Property(4, String.class, "gradeCourse", false, "GRADE_COURSE");
        public final static Property SchoolId = new Property(5, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property TermId = new Property(6, String.class, "termId", false, "TERM_ID");
    }

    /**
     * One converter instance serves every read and write through this DAO. It is called only for
     * non-null values, so it never receives a null list or a NULL column.
     */
    private final ExamGradeInfoCoverter gradeCourseConverter = new ExamGradeInfoCoverter();

    public ExamEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ExamEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE but not a primary key, which matches the Void key type. DATA_TYPE is the
        // only NOT NULL column because dataType is the only primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"END_TIME\" TEXT," + // 1: endTime
                "\"EXAM_NAME\" TEXT," + // 2: examName
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 3: dataType
                "\"GRADE_COURSE\" TEXT," + // 4: gradeCourse
                "\"SCHOOL_ID\" TEXT," + // 5: schoolId
                "\"TERM_ID\" TEXT);"); // 6: termId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ExamEntity entity) {
        // Clearing bindings first leaves every skipped nullable parameter NULL, instead of
        // carrying over a value from a previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(2, endTime);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(3, examName);
        }
        stmt.bindLong(4, entity.getDataType());
 
        // A null list is stored as NULL. A non-null list, even an empty one, is stored as whatever
        // text the converter produces, and readEntity later hands that text back to the converter.
        List<ExamGradeInfo> gradeCourse = entity.getGradeCourse();
        if (gradeCourse != null) {
            stmt.bindString(5, gradeCourseConverter.convertToDatabaseValue(gradeCourse));
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(7, termId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ExamEntity entity) {
        // Same binding order and null handling as the DatabaseStatement overload, for Android's
        // SQLiteStatement; the two must stay in step.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(2, endTime);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(3, examName);
        }
        stmt.bindLong(4, entity.getDataType());
 
        List<ExamGradeInfo> gradeCourse = entity.getGradeCourse();
        if (gradeCourse != null) {
            stmt.bindString(5, gradeCourseConverter.convertToDatabaseValue(gradeCourse));
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(7, termId);
        }
    }

    /**
     * The table has no key column, so the key read is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ExamEntity readEntity(Cursor cursor, int offset) {
        // Offsets are relative, so with offset 0 gradeCourse is read from column 4. A NULL there
        // yields a null list without calling the converter.
        ExamEntity entity = new ExamEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // endTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // examName
            cursor.getInt(offset + 3), // dataType
            cursor.isNull(offset + 4) ? null : gradeCourseConverter.convertToEntityProperty(cursor.getString(offset + 4)), // gradeCourse
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // schoolId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // termId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExamEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEndTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExamName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataType(cursor.getInt(offset + 3));
        // Same conversion as the constructor path; keep both readEntity overloads in step with
        // bindValues if the converter or the column changes.
        entity.setGradeCourse(cursor.isNull(offset + 4) ? null : gradeCourseConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setSchoolId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTermId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(ExamEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ExamEntity entity) {
        // Returns null for every entity, since the Void key type carries no value.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ExamEntity entity) {
        // Always false, consistent with getKey returning null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports the entity as updatable, which fits the setter-based readEntity overload.
        return true;
    }
    
}
