/*
 * Maps TeacherGroupEntity objects to rows of TEACHER_GROUP_ENTITY for greenDAO's AbstractDao,
 * storing the entity's List<String> of teachers in a single TEXT column. bindValues turns that
 * list into a string through TeachersConverter, and readEntity turns the string back into a list,
 * so the DAO itself never handles the stored format. The table has no primary key: the key type is
 * Void, and every key method returns null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.StringListCoverter;
import com.albevik.base.entity.TeacherGroupEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEACHER_GROUP_ENTITY".
*/
public class TeacherGroupEntityDao extends AbstractDao<TeacherGroupEntity, Void> {

    public static final String TABLENAME = "TEACHER_GROUP_ENTITY";

    /**
     * Properties of entity TeacherGroupEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property SchoolId = new Property(2, String.class, "schoolId", false, "SCHOOL_ID");
        /**
         * The entity holds a List, but this property's type is String because the column and
         * queries see the converter's text form.
         */
        public final static Property Teachers = new Property(3, String.class, "Teachers", false, "TEACHERS");
    }

    /**
     * One converter per DAO instance, used for both writing and reading so the two directions stay
     * matched.
     */
    private final StringListCoverter TeachersConverter = new StringListCoverter();

    public TeacherGroupEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TeacherGroupEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE but not a key. Every column accepts NULL, including TEACHERS when the group
        // has no list.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_GROUP_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"SCHOOL_ID\" TEXT," + // 2: schoolId
                "\"TEACHERS\" TEXT);"); // 3: Teachers
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_GROUP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TeacherGroupEntity entity) {
        // Every field here is nullable and skipped when null, so clearing keeps a reused statement
        // from holding the last group's values.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
 
        // A null list is stored as NULL and never reaches the converter; an empty list is non-null
        // and is passed to it.
        List<String> Teachers = entity.getTeachers();
        if (Teachers != null) {
            stmt.bindString(4, TeachersConverter.convertToDatabaseValue(Teachers));
        }
    }

    /**
     * Mirrors the DatabaseStatement version, including the converter call.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TeacherGroupEntity entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
 
        List<String> Teachers = entity.getTeachers();
        if (Teachers != null) {
            stmt.bindString(4, TeachersConverter.convertToDatabaseValue(Teachers));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TeacherGroupEntity readEntity(Cursor cursor, int offset) {
        // The isNull check keeps the converter from ever receiving a NULL column, so a group saved
        // with a null list reads back as null.
        TeacherGroupEntity entity = new TeacherGroupEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // schoolId
            cursor.isNull(offset + 3) ? null : TeachersConverter.convertToEntityProperty(cursor.getString(offset + 3)) // Teachers
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeacherGroupEntity entity, int offset) {
        // Overwrites an existing instance's fields in the same order, and with the same null
        // handling, as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchoolId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeachers(cursor.isNull(offset + 3) ? null : TeachersConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(TeacherGroupEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TeacherGroupEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(TeacherGroupEntity entity) {
        // Always false, since the table has no key column, so AbstractDao's save always inserts.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
