/*
 * Maps ClassTreeScoreEntity objects to the eleven-column CLASS_TREE_SCORE_ENTITY table through
 * greenDAO's AbstractDao. bindValues writes an entity's fields into a prepared statement, and
 * readEntity rebuilds or refills an entity from a cursor row. Both follow the ordinal order fixed
 * by Properties and createTable. Four fields are primitives, three int and one double, and map to
 * NOT NULL columns, while the seven String fields may be null. Although one column is named ID,
 * none is a primary key, so the key methods return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ClassTreeScoreEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLASS_TREE_SCORE_ENTITY".
*/
public class ClassTreeScoreEntityDao extends AbstractDao<ClassTreeScoreEntity, Void> {

    public static final String TABLENAME = "CLASS_TREE_SCORE_ENTITY";

    /**
     * Properties of entity ClassTreeScoreEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag makes this int an ordinary NOT NULL column, not the table key. Rows may
         * therefore share an id value, since the column carries no UNIQUE constraint.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property XSId = new Property(1, String.class, "xSId", false, "X_SID");
        public final static Property BJId = new Property(2, String.class, "bJId", false, "B_JID");
        /**
         * A double stored in a REAL column. It is bound with bindDouble and read back with
         * getDouble.
         */
        public final static Property Jf = new Property(3, double.class, "jf", false, "JF");
        public final static Property Ssxx = new Property(4, String.class, "ssxx", false, "SSXX");
        public final static Property Ssxq = new Property(5, String.class, "ssxq", false, "SSXQ");
        public final static Property Czslx = new Property(6, int.class, "czslx", false, "CZSLX");
        public final static Property LoadTime = new Property(7, String.class, "loadTime", false, "LOAD_TIME");
        public final static Property Progress = new Property(8, int.class, "progress", false, "PROGRESS");
        public final static Property TreeBgPath = new Property(9, String.class, "treeBgPath", false, "TREE_BG_PATH");
        public final static Property TreePath = new Property(10, String.class, "treePath", false, "TREE_PATH");
    }


    public ClassTreeScoreEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ClassTreeScoreEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // X_SID is the only UNIQUE column. SQLite rejects a second row with the same non-null
        // X_SID, but rows with NULL there may repeat. Without IF NOT EXISTS, creating an existing
        // table fails.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_TREE_SCORE_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"X_SID\" TEXT UNIQUE ," + // 1: xSId
                "\"B_JID\" TEXT," + // 2: bJId
                "\"JF\" REAL NOT NULL ," + // 3: jf
                "\"SSXX\" TEXT," + // 4: ssxx
                "\"SSXQ\" TEXT," + // 5: ssxq
                "\"CZSLX\" INTEGER NOT NULL ," + // 6: czslx
                "\"LOAD_TIME\" TEXT," + // 7: loadTime
                "\"PROGRESS\" INTEGER NOT NULL ," + // 8: progress
                "\"TREE_BG_PATH\" TEXT," + // 9: treeBgPath
                "\"TREE_PATH\" TEXT);"); // 10: treePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_TREE_SCORE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ClassTreeScoreEntity entity) {
        // The statement is reused and null strings are skipped. Without clearing, a skipped
        // position would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        // The primitives id, jf, czslx and progress are bound with no null check, at positions 1,
        // 4, 7 and 9, each its ordinal plus one.
        stmt.bindLong(1, entity.getId());
 
        String xSId = entity.getXSId();
        if (xSId != null) {
            stmt.bindString(2, xSId);
        }
 
        String bJId = entity.getBJId();
        if (bJId != null) {
            stmt.bindString(3, bJId);
        }
        stmt.bindDouble(4, entity.getJf());
 
        String ssxx = entity.getSsxx();
        if (ssxx != null) {
            stmt.bindString(5, ssxx);
        }
 
        String ssxq = entity.getSsxq();
        if (ssxq != null) {
            stmt.bindString(6, ssxq);
        }
        stmt.bindLong(7, entity.getCzslx());
 
        String loadTime = entity.getLoadTime();
        if (loadTime != null) {
            stmt.bindString(8, loadTime);
        }
        stmt.bindLong(9, entity.getProgress());
 
        // Ordinal 9 maps to position 10 and treePath (ordinal 10) to 11, the last position of the
        // eleven.
        String treeBgPath = entity.getTreeBgPath();
        if (treeBgPath != null) {
            stmt.bindString(10, treeBgPath);
        }
 
        String treePath = entity.getTreePath();
        if (treePath != null) {
            stmt.bindString(11, treePath);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ClassTreeScoreEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Any change to one
        // must be made to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String xSId = entity.getXSId();
        if (xSId != null) {
            stmt.bindString(2, xSId);
        }
 
        String bJId = entity.getBJId();
        if (bJId != null) {
            stmt.bindString(3, bJId);
        }
        stmt.bindDouble(4, entity.getJf());
 
        String ssxx = entity.getSsxx();
        if (ssxx != null) {
            stmt.bindString(5, ssxx);
        }
 
        String ssxq = entity.getSsxq();
        if (ssxq != null) {
            stmt.bindString(6, ssxq);
        }
        stmt.bindLong(7, entity.getCzslx());
 
        String loadTime = entity.getLoadTime();
        if (loadTime != null) {
            stmt.bindString(8, loadTime);
        }
        stmt.bindLong(9, entity.getProgress());
 
        String treeBgPath = entity.getTreeBgPath();
        if (treeBgPath != null) {
            stmt.bindString(10, treeBgPath);
        }
 
        String treePath = entity.getTreePath();
        if (treePath != null) {
            stmt.bindString(11, treePath);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ClassTreeScoreEntity readEntity(Cursor cursor, int offset) {
        // Each value comes from offset plus its ordinal, so with offset 0, treePath is column 10.
        // Primitive columns are read without isNull because they are NOT NULL, and string columns
        // turn a SQL NULL into null.
        ClassTreeScoreEntity entity = new ClassTreeScoreEntity( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // xSId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bJId
            cursor.getDouble(offset + 3), // jf
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ssxx
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ssxq
            cursor.getInt(offset + 6), // czslx
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // loadTime
            cursor.getInt(offset + 8), // progress
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // treeBgPath
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // treePath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClassTreeScoreEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, with the same offsets and
        // null handling as the constructing readEntity.
        entity.setId(cursor.getInt(offset + 0));
        entity.setXSId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBJId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJf(cursor.getDouble(offset + 3));
        entity.setSsxx(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSsxq(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCzslx(cursor.getInt(offset + 6));
        entity.setLoadTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProgress(cursor.getInt(offset + 8));
        entity.setTreeBgPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTreePath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(ClassTreeScoreEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ClassTreeScoreEntity entity) {
        // Always null, because no property is a key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ClassTreeScoreEntity entity) {
        // False for every entity, matching the lack of a key.
        return false;
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        // True because each field has a setter, which the three-argument readEntity uses to
        // overwrite an existing entity.
        return true;
    }
    

}
