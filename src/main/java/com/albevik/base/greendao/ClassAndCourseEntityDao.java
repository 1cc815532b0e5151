/*
 * Maps ClassAndCourseEntity objects to the five TEXT columns of CLASS_AND_COURSE_ENTITY through
 * greenDAO's AbstractDao. Four fields are stored as they are. The list of LecturerClassEntity is
 * turned into one string by LecturerClassEntityCoverter when binding, and turned back into a list
 * when reading. Properties ordinals, createTable column order, bind positions and cursor offsets
 * share one order. The table has no primary key and no UNIQUE or NOT NULL constraint, so the key
 * methods return null or false and the database accepts duplicate rows.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ClassAndCourseEntity;
import com.albevik.base.entity.LecturerClassEntity;
import com.albevik.base.entity.LecturerClassEntityCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLASS_AND_COURSE_ENTITY".
*/
public class ClassAndCourseEntityDao extends AbstractDao<ClassAndCourseEntity, Void> {

    public static final String TABLENAME = "CLASS_AND_COURSE_ENTITY";

    /**
     * Properties of entity ClassAndCourseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property TermId = new Property(1, String.class, "termId", false, "TERM_ID");
        public final static Property TeacherClass = new Property(2, String.class, "TeacherClass", false, "TEACHER_CLASS");
        /**
         * Typed String because the column holds the converter's text form, while the entity field
         * itself is a list.
         */
        public final static Property LecturerClass = new Property(3, String.class, "LecturerClass", false, "LECTURER_CLASS");
        public final static Property CacheVersion = new Property(4, String.class, "cacheVersion", false, "CACHE_VERSION");
    }

    /**
     * One converter instance serves every bind and read on this DAO. Both directions go through
     * it, so text written by convertToDatabaseValue is what convertToEntityProperty reads back.
     */
    private final LecturerClassEntityCoverter LecturerClassConverter = new LecturerClassEntityCoverter();

    public ClassAndCourseEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ClassAndCourseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With no prefix, SQLite reports an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_AND_COURSE_ENTITY\" (" + //
                "\"USER_ID\" TEXT," + // 0: userId
                "\"TERM_ID\" TEXT," + // 1: termId
                "\"TEACHER_CLASS\" TEXT," + // 2: TeacherClass
                "\"LECTURER_CLASS\" TEXT," + // 3: LecturerClass
                "\"CACHE_VERSION\" TEXT);"); // 4: cacheVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_AND_COURSE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ClassAndCourseEntity entity) {
        // Clearing is needed because a skipped null field would otherwise keep the previous
        // entity's value at that position of the reused statement.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            // Positions are ordinal plus one: userId (ordinal 0) goes to 1, cacheVersion (ordinal
            // 4) goes to 5.
            stmt.bindString(1, userId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(2, termId);
        }
 
        String TeacherClass = entity.getTeacherClass();
        if (TeacherClass != null) {
            stmt.bindString(3, TeacherClass);
        }
 
        // A null list leaves position 4 unbound, so NULL is stored. A non-null list, even an empty
        // one, goes through the converter, and the resulting text is bound.
        List<LecturerClassEntity> LecturerClass = entity.getLecturerClass();
        if (LecturerClass != null) {
            stmt.bindString(4, LecturerClassConverter.convertToDatabaseValue(LecturerClass));
        }
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(5, cacheVersion);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ClassAndCourseEntity entity) {
        // Must bind exactly as the DatabaseStatement overload does, for the Android
        // SQLiteStatement path.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(2, termId);
        }
 
        String TeacherClass = entity.getTeacherClass();
        if (TeacherClass != null) {
            stmt.bindString(3, TeacherClass);
        }
 
        List<LecturerClassEntity> LecturerClass = entity.getLecturerClass();
        if (LecturerClass != null) {
            stmt.bindString(4, LecturerClassConverter.convertToDatabaseValue(LecturerClass));
        }
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(5, cacheVersion);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ClassAndCourseEntity readEntity(Cursor cursor, int offset) {
        // Values come from offset plus ordinal. A NULL in LECTURER_CLASS yields a null list
        // without calling the converter. Otherwise the stored text passes through
        // convertToEntityProperty to rebuild the list.
        ClassAndCourseEntity entity = new ClassAndCourseEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // termId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TeacherClass
            cursor.isNull(offset + 3) ? null : LecturerClassConverter.convertToEntityProperty(cursor.getString(offset + 3)), // LecturerClass
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // cacheVersion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClassAndCourseEntity entity, int offset) {
        // Refills an existing entity using the same offsets and the same converter as the
        // constructing readEntity.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTermId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeacherClass(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLecturerClass(cursor.isNull(offset + 3) ? null : LecturerClassConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setCacheVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(ClassAndCourseEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ClassAndCourseEntity entity) {
        // Always null, because the entity has no key property.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ClassAndCourseEntity entity) {
        // False for every entity, matching the lack of a key.
        return false;
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        // True because every field has a setter, which the three-argument readEntity uses to
        // overwrite an existing entity.
        return true;
    }
    

}
