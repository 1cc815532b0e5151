package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TodoActiveInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODO_ACTIVE_INFO".
*/
public class TodoActiveInfoDao extends AbstractDao<TodoActiveInfo, Void> {

    public static final String TABLENAME = "TODO_ACTIVE_INFO";

    /**
     * Properties of entity TodoActiveInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 14 follow the CREATE TABLE column order; false on every property means the
         * entity has no primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property BeginTime = new Property(3, String.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(4, String.class, "endTime", false, "END_TIME");
        /**
         * Ordinals 5 to 10 are the int properties; they map to the NOT NULL INTEGER columns and
         * are always bound and read without a null check.
         */
        public final static Property Dcpjsz = new Property(5, int.class, "dcpjsz", false, "DCPJSZ");
        public final static Property EvaType = new Property(6, int.class, "evaType", false, "EVA_TYPE");
        public final static Property IsEva = new Property(7, int.class, "isEva", false, "IS_EVA");
        public final static Property SFLJ = new Property(8, int.class, "SFLJ", false, "SFLJ");
        public final static Property DXPJZCS = new Property(9, int.class, "DXPJZCS", false, "DXPJZCS");
        public final static Property XZCSLX = new Property(10, int.class, "XZCSLX", false, "XZCSLX");
        public final static Property StudentId = new Property(11, String.class, "studentId", false, "STUDENT_ID");
        /**
         * UniqueId's column is the only one with a UNIQUE constraint, so it alone keeps rows of
         * this table from repeating.
         */
        public final static Property UniqueId = new Property(12, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property EvaluateTime = new Property(13, String.class, "evaluateTime", false, "EVALUATE_TIME");
        public final static Property Logo = new Property(14, String.class, "logo", false, "LOGO");
    }


    public TodoActiveInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TodoActiveInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement starts with CREATE TABLE IF NOT EXISTS and a repeat
        // call does nothing; with false it fails if the table exists. UNIQUE_ID rejects a second
        // row carrying the same value. SQLite treats NULLs as distinct in a unique column, so rows
        // with a null uniqueId are never rejected by it.
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_ACTIVE_INFO\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"NAME\" TEXT," + // 2: name
                "\"BEGIN_TIME\" TEXT," + // 3: beginTime
                "\"END_TIME\" TEXT," + // 4: endTime
                "\"DCPJSZ\" INTEGER NOT NULL ," + // 5: dcpjsz
                "\"EVA_TYPE\" INTEGER NOT NULL ," + // 6: evaType
                "\"IS_EVA\" INTEGER NOT NULL ," + // 7: isEva
                "\"SFLJ\" INTEGER NOT NULL ," + // 8: SFLJ
                "\"DXPJZCS\" INTEGER NOT NULL ," + // 9: DXPJZCS
                "\"XZCSLX\" INTEGER NOT NULL ," + // 10: XZCSLX
                "\"STUDENT_ID\" TEXT," + // 11: studentId
                "\"UNIQUE_ID\" TEXT UNIQUE ," + // 12: uniqueId
                "\"EVALUATE_TIME\" TEXT," + // 13: evaluateTime
                "\"LOGO\" TEXT);"); // 14: logo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_ACTIVE_INFO\"";
        // With ifExists false, dropping a table that does not exist raises an SQLite error instead
        // of doing nothing.
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodoActiveInfo entity) {
        // Clearing first keeps a reused statement from carrying over the previous entity's values;
        // any null string below is then left unbound and stored as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(4, beginTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
        // The six ints are bound unconditionally, each at its ordinal plus one: the value at
        // ordinal 5 goes to parameter 6, and the one at ordinal 10 goes to parameter 11.
        stmt.bindLong(6, entity.getDcpjsz());
        stmt.bindLong(7, entity.getEvaType());
        stmt.bindLong(8, entity.getIsEva());
        stmt.bindLong(9, entity.getSFLJ());
        stmt.bindLong(10, entity.getDXPJZCS());
        stmt.bindLong(11, entity.getXZCSLX());
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(12, studentId);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            // A non-null uniqueId that already exists in the table makes a plain insert fail on
            // the UNIQUE constraint.
            stmt.bindString(13, uniqueId);
        }
 
        String evaluateTime = entity.getEvaluateTime();
        if (evaluateTime != null) {
            stmt.bindString(14, evaluateTime);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(15, logo);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TodoActiveInfo entity) {
        // Same mapping for the platform SQLiteStatement; the two overloads must stay identical, or
        // a row's contents would depend on which statement type was used.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(4, beginTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
        stmt.bindLong(6, entity.getDcpjsz());
        stmt.bindLong(7, entity.getEvaType());
        stmt.bindLong(8, entity.getIsEva());
        stmt.bindLong(9, entity.getSFLJ());
        stmt.bindLong(10, entity.getDXPJZCS());
        stmt.bindLong(11, entity.getXZCSLX());
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(12, studentId);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(13, uniqueId);
        }
 
        String evaluateTime = entity.getEvaluateTime();
        if (evaluateTime != null) {
            stmt.bindString(14, evaluateTime);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(15, logo);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TodoActiveInfo readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor, e.g. offset 0 reads id from
        // column 0 and logo from column 14. Text columns become null when the cell is NULL, while
        // the int columns are read directly because their NOT NULL constraint keeps them filled.
        TodoActiveInfo entity = new TodoActiveInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // beginTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // endTime
            cursor.getInt(offset + 5), // dcpjsz
            cursor.getInt(offset + 6), // evaType
            cursor.getInt(offset + 7), // isEva
            cursor.getInt(offset + 8), // SFLJ
            cursor.getInt(offset + 9), // DXPJZCS
            cursor.getInt(offset + 10), // XZCSLX
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // studentId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // uniqueId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // evaluateTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // logo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TodoActiveInfo entity, int offset) {
        // Refills an existing instance in place with the same mapping, for use when the base class
        // updates entities it already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBeginTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDcpjsz(cursor.getInt(offset + 5));
        entity.setEvaType(cursor.getInt(offset + 6));
        entity.setIsEva(cursor.getInt(offset + 7));
        entity.setSFLJ(cursor.getInt(offset + 8));
        entity.setDXPJZCS(cursor.getInt(offset + 9));
        entity.setXZCSLX(cursor.getInt(offset + 10));
        entity.setStudentId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUniqueId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEvaluateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLogo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(TodoActiveInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TodoActiveInfo entity) {
        // Null for every entity, because the table has no key column.
        return null;
    }

    @Override
    public boolean hasKey(TodoActiveInfo entity) {
        // Always false, matching getKey.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True allows the base class to use the three-argument readEntity on existing instances.
        return true;
    }
    
}
