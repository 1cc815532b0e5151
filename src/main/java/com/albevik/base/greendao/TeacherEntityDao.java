/*
 * Maps TeacherEntity objects to rows of TEACHER_ENTITY for greenDAO's AbstractDao. bindValues
 * writes fields into prepared statements, and readEntity rebuilds entities from cursors. The table
 * has no primary key: the ID column is only UNIQUE and the key type is Void. readKey, getKey and
 * updateKeyAfterInsert always return null, and hasKey always returns false. With no key from the
 * DAO, a row is reached by querying a Properties column such as Id. SQLite's UNIQUE constraint is
 * what keeps two rows from sharing a non-null ID.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TeacherEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEACHER_ENTITY".
*/
public class TeacherEntityDao extends AbstractDao<TeacherEntity, Void> {

    public static final String TABLENAME = "TEACHER_ENTITY";

    /**
     * Properties of entity TeacherEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every primary-key flag here is false, which is why the DAO's key type is Void. Ordinals
         * still fix the bind position (ordinal + 1) and the cursor position (offset + ordinal).
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Sex = new Property(1, int.class, "Sex", false, "SEX");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Picture = new Property(3, String.class, "Picture", false, "PICTURE");
        public final static Property PhoneNumber = new Property(4, String.class, "PhoneNumber", false, "PHONE_NUMBER");
        public final static Property Post = new Property(5, String.class, "Post", false, "POST");
        public final static Property SchoolId = new Property(6, String.class, "SchoolId", false, "SCHOOL_ID");
        public final static Property IsEnable = new Property(7, int.class, "isEnable", false, "IS_ENABLE");
        public final static Property IsDelete = new Property(8, int.class, "isDelete", false, "IS_DELETE");
    }


    public TeacherEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TeacherEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on ID rejects a second row with the same non-null ID, but SQLite lets any number
        // of rows hold NULL there. An INSERT OR REPLACE with an existing ID removes the old row
        // and writes the new one.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"SEX\" INTEGER NOT NULL ," + // 1: Sex
                "\"NAME\" TEXT," + // 2: Name
                "\"PICTURE\" TEXT," + // 3: Picture
                "\"PHONE_NUMBER\" TEXT," + // 4: PhoneNumber
                "\"POST\" TEXT," + // 5: Post
                "\"SCHOOL_ID\" TEXT," + // 6: SchoolId
                "\"IS_ENABLE\" INTEGER NOT NULL ," + // 7: isEnable
                "\"IS_DELETE\" INTEGER NOT NULL );"); // 8: isDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TeacherEntity entity) {
        // Null strings are skipped below, so clearing first stops a reused statement from
        // repeating the previous teacher's values.
        stmt.clearBindings();
 
        // A null Id is left unbound and stored as NULL, which the UNIQUE constraint does not
        // block.
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
        // Sex is a primitive int and is always bound, so its NOT NULL column never receives NULL
        // from here.
        stmt.bindLong(2, entity.getSex());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String Picture = entity.getPicture();
        if (Picture != null) {
            stmt.bindString(4, Picture);
        }
 
        String PhoneNumber = entity.getPhoneNumber();
        if (PhoneNumber != null) {
            stmt.bindString(5, PhoneNumber);
        }
 
        String Post = entity.getPost();
        if (Post != null) {
            stmt.bindString(6, Post);
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(7, SchoolId);
        }
        // isEnable and isDelete are ints, not booleans, so the stored value is whatever the entity
        // holds; for example, 2 stays 2 rather than being reduced to 1.
        stmt.bindLong(8, entity.getIsEnable());
        stmt.bindLong(9, entity.getIsDelete());
    }

    /**
     * Same bindings as the DatabaseStatement version; a column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TeacherEntity entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
        stmt.bindLong(2, entity.getSex());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String Picture = entity.getPicture();
        if (Picture != null) {
            stmt.bindString(4, Picture);
        }
 
        String PhoneNumber = entity.getPhoneNumber();
        if (PhoneNumber != null) {
            stmt.bindString(5, PhoneNumber);
        }
 
        String Post = entity.getPost();
        if (Post != null) {
            stmt.bindString(6, Post);
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(7, SchoolId);
        }
        stmt.bindLong(8, entity.getIsEnable());
        stmt.bindLong(9, entity.getIsDelete());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Without a key column there is nothing to read, so null is returned for any cursor and
        // offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TeacherEntity readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull. Sex, isEnable and isDelete are read with
        // getInt because their columns are NOT NULL. With offset 0 the nine columns are 0 to 8.
        TeacherEntity entity = new TeacherEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.getInt(offset + 1), // Sex
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Picture
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PhoneNumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Post
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SchoolId
            cursor.getInt(offset + 7), // isEnable
            cursor.getInt(offset + 8) // isDelete
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeacherEntity entity, int offset) {
        // Fills an existing instance using the same positions as the constructor call above; both
        // must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSex(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicture(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPost(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSchoolId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsEnable(cursor.getInt(offset + 7));
        entity.setIsDelete(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(TeacherEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TeacherEntity entity) {
        // Always null, since the entity carries no value declared as its key.
        return null;
    }

    @Override
    public boolean hasKey(TeacherEntity entity) {
        // Always false, so AbstractDao's save treats every TeacherEntity as new and inserts it.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
