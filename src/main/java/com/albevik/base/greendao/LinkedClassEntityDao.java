/*
 * Persists LinkedClassEntity objects in a five-column SQLite table with no primary key. Four
 * fields map directly to columns. The List<String> LecturerClass is turned into one TEXT value by
 * a StringListCoverter on the way in and back into a list on the way out, so the stored text
 * follows that converter's format. The bindValues and readEntity overloads walk the columns in
 * createTable order, and the Void key type makes every key method return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.LinkedClassEntity;
import com.albevik.base.entity.StringListCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LINKED_CLASS_ENTITY".
*/
public class LinkedClassEntityDao extends AbstractDao<LinkedClassEntity, Void> {

    public static final String TABLENAME = "LINKED_CLASS_ENTITY";

    /**
     * Properties of entity LinkedClassEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property TermId = new Property(1, String.class, "termId", false, "TERM_ID");
        /**
         * IsClassTeacher is declared int, not boolean, and is stored in an INTEGER column that may
         * not be NULL.
         */
        public final static Property IsClassTeacher = new Property(2, int.class, "IsClassTeacher", false, "IS_CLASS_TEACHER");
        public final static Property TeacherClass = new Property(3, String.class, "TeacherClass", false, "TEACHER_CLASS");
        /**
         * Declared String.class because the column holds the converter's text, even though the
         * entity field is a list.
         */
        public final static Property LecturerClass = new Property(4, String.class, "LecturerClass", false, "LECTURER_CLASS");
    }

    /**
     * One converter instance per DAO, shared by both bindValues and both readEntity overloads, so
     * writing and reading always use the same object.
     */
    private final StringListCoverter LecturerClassConverter = new StringListCoverter();

    public LinkedClassEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LinkedClassEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEACHER_CLASS holds a plain string while LECTURER_CLASS holds the converted list, even
        // though the two names look parallel.
        db.execSQL("CREATE TABLE " + constraint + "\"LINKED_CLASS_ENTITY\" (" + //
                "\"USER_ID\" TEXT," + // 0: userId
                "\"TERM_ID\" TEXT," + // 1: termId
                "\"IS_CLASS_TEACHER\" INTEGER NOT NULL ," + // 2: IsClassTeacher
                "\"TEACHER_CLASS\" TEXT," + // 3: TeacherClass
                "\"LECTURER_CLASS\" TEXT);"); // 4: LecturerClass
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINKED_CLASS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LinkedClassEntity entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(2, termId);
        }
        // The primitive IsClassTeacher is bound without a null check, which keeps the NOT NULL
        // constraint satisfied.
        stmt.bindLong(3, entity.getIsClassTeacher());
 
        String TeacherClass = entity.getTeacherClass();
        if (TeacherClass != null) {
            stmt.bindString(4, TeacherClass);
        }
 
        // Only a non-null list reaches the converter. A null list leaves parameter 5 NULL after
        // clearBindings, so the converter never sees null on this path.
        List<String> LecturerClass = entity.getLecturerClass();
        if (LecturerClass != null) {
            stmt.bindString(5, LecturerClassConverter.convertToDatabaseValue(LecturerClass));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LinkedClassEntity entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(2, termId);
        }
        stmt.bindLong(3, entity.getIsClassTeacher());
 
        String TeacherClass = entity.getTeacherClass();
        if (TeacherClass != null) {
            stmt.bindString(4, TeacherClass);
        }
 
        List<String> LecturerClass = entity.getLecturerClass();
        if (LecturerClass != null) {
            stmt.bindString(5, LecturerClassConverter.convertToDatabaseValue(LecturerClass));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public LinkedClassEntity readEntity(Cursor cursor, int offset) {
        // The isNull check on column 4 keeps a null string away from the converter, so a NULL cell
        // reads back as a null list.
        LinkedClassEntity entity = new LinkedClassEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // termId
            cursor.getInt(offset + 2), // IsClassTeacher
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TeacherClass
            cursor.isNull(offset + 4) ? null : LecturerClassConverter.convertToEntityProperty(cursor.getString(offset + 4)) // LecturerClass
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LinkedClassEntity entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTermId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsClassTeacher(cursor.getInt(offset + 2));
        entity.setTeacherClass(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Applies the same column-to-field rules as the constructor path, but through setters on
        // an entity that already exists.
        entity.setLecturerClass(cursor.isNull(offset + 4) ? null : LecturerClassConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(LinkedClassEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(LinkedClassEntity entity) {
        return null;
    }

    /**
     * Always false, as no column of this table serves as a key.
     */
    @Override
    public boolean hasKey(LinkedClassEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
