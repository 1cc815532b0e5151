/*
 * Stores InteractiveEntity objects in a four-column SQLite table of text columns through
 * greenDAO's AbstractDao. Writing goes through the two bindValues overloads, which fill parameters
 * 1 to 4 from the getters. Reading goes through the two readEntity overloads, which take cursor
 * positions offset to offset+3. ID carries a UNIQUE constraint but is not the DAO's key, so the
 * key type is Void and the key methods return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.InteractiveEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INTERACTIVE_ENTITY".
*/
public class InteractiveEntityDao extends AbstractDao<InteractiveEntity, Void> {

    public static final String TABLENAME = "INTERACTIVE_ENTITY";

    /**
     * Properties of entity InteractiveEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property names keep the field's capitalised spelling while the columns are upper case.
         * Each ordinal is the cursor offset, and ordinal plus one is the bind index.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property Path = new Property(2, String.class, "Path", false, "PATH");
        public final static Property SchoolId = new Property(3, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public InteractiveEntityDao(DaoConfig config) {
        super(config);
    }
    
    public InteractiveEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on ID makes a second insert with an Id already stored fail. SQLite still admits
        // several rows whose ID is NULL, which is what a null getId produces.
        db.execSQL("CREATE TABLE " + constraint + "\"INTERACTIVE_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"PATH\" TEXT," + // 2: Path
                "\"SCHOOL_ID\" TEXT);"); // 3: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERACTIVE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, InteractiveEntity entity) {
        // Every field here is nullable and skipped when null, so this reset is what leaves those
        // parameters NULL on a reused statement.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Path = entity.getPath();
        if (Path != null) {
            stmt.bindString(3, Path);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
    }

    /**
     * Binds the same columns as the DatabaseStatement overload, for the platform statement type;
     * both must be kept identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, InteractiveEntity entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Path = entity.getPath();
        if (Path != null) {
            stmt.bindString(3, Path);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public InteractiveEntity readEntity(Cursor cursor, int offset) {
        // Each cell is checked with isNull first, so a NULL column becomes a null field.
        InteractiveEntity entity = new InteractiveEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // schoolId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InteractiveEntity entity, int offset) {
        // Refills an existing instance in place, column by column, in the same order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchoolId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(InteractiveEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(InteractiveEntity entity) {
        // Returns null for every entity, since ID is a unique column rather than the DAO key.
        return null;
    }

    @Override
    public boolean hasKey(InteractiveEntity entity) {
        return false;
    }

    /**
     * Returns true; the in-place readEntity above depends on the entity's setters.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
