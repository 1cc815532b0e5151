package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TodoFootprintInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODO_FOOTPRINT_INFO".
*/
public class TodoFootprintInfoDao extends AbstractDao<TodoFootprintInfo, Void> {

    public static final String TABLENAME = "TODO_FOOTPRINT_INFO";

    /**
     * Properties of entity TodoFootprintInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals follow the CREATE TABLE column order; zp and hp are the int properties whose
         * columns are declared NOT NULL.
         */
        public final static Property CodeId = new Property(0, String.class, "codeId", false, "CODE_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Zp = new Property(2, int.class, "zp", false, "ZP");
        public final static Property Hp = new Property(3, int.class, "hp", false, "HP");
        public final static Property StudentId = new Property(4, String.class, "studentId", false, "STUDENT_ID");
    }


    public TodoFootprintInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TodoFootprintInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STUDENT_ID is UNIQUE, so at most one row per non-null studentId can be inserted. SQLite
        // treats NULLs as distinct in a unique column, so rows with a null studentId are not
        // limited.
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_FOOTPRINT_INFO\" (" + //
                "\"CODE_ID\" TEXT," + // 0: codeId
                "\"NAME\" TEXT," + // 1: name
                "\"ZP\" INTEGER NOT NULL ," + // 2: zp
                "\"HP\" INTEGER NOT NULL ," + // 3: hp
                "\"STUDENT_ID\" TEXT UNIQUE );"); // 4: studentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_FOOTPRINT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodoFootprintInfo entity) {
        // Clearing first keeps a reused statement from carrying over the previous entity's values;
        // a null string below is then left unbound and stored as NULL.
        stmt.clearBindings();
 
        String codeId = entity.getCodeId();
        if (codeId != null) {
            stmt.bindString(1, codeId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // zp and hp are bound unconditionally, e.g. a zp of 7 goes to parameter 3 and hp goes to
        // parameter 4, which keeps their NOT NULL columns filled.
        stmt.bindLong(3, entity.getZp());
        stmt.bindLong(4, entity.getHp());
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(5, studentId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TodoFootprintInfo entity) {
        // Same mapping for the platform SQLiteStatement; keep both overloads in step.
        stmt.clearBindings();
 
        String codeId = entity.getCodeId();
        if (codeId != null) {
            stmt.bindString(1, codeId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getZp());
        stmt.bindLong(4, entity.getHp());
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(5, studentId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TodoFootprintInfo readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor: with offset 0, codeId comes
        // from column 0 and studentId from column 4. zp and hp need no null check because their
        // columns are NOT NULL.
        TodoFootprintInfo entity = new TodoFootprintInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // zp
            cursor.getInt(offset + 3), // hp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // studentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TodoFootprintInfo entity, int offset) {
        // Refills an existing instance in place with the same mapping and null handling.
        entity.setCodeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZp(cursor.getInt(offset + 2));
        entity.setHp(cursor.getInt(offset + 3));
        entity.setStudentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(TodoFootprintInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TodoFootprintInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(TodoFootprintInfo entity) {
        // Always false, since getKey returns null for every entity.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True lets the base class refill existing instances through the three-argument
        // readEntity.
        return true;
    }
    
}
