/*
 * Maps TreeLevelEntity objects to rows of the TREE_LEVEL_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it writes or loads entities. Writes go through
 * bindValues, which puts each field into a prepared statement at a 1-based slot. Reads go through
 * readEntity, which takes the same fields from a cursor at offset-based columns. Both follow the
 * ordinal order of Properties and the column order in createTable, so all of them must change
 * together. The grade set list is kept in one TEXT column, converted both ways by a single
 * TreeGradeSetInfoCoverter, and the table has no primary key, so every key method answers null or
 * false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TreeGradeSetInfo;
import com.albevik.base.entity.TreeGradeSetInfoCoverter;
import com.albevik.base.entity.TreeLevelEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TREE_LEVEL_ENTITY".
*/
public class TreeLevelEntityDao extends AbstractDao<TreeLevelEntity, Void> {

    /**
     * Same name that createTable and dropTable quote literally, so a rename has to be made in all
     * three places.
     */
    public static final String TABLENAME = "TREE_LEVEL_ENTITY";

    /**
     * Properties of entity TreeLevelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and the fourth (false) says the property is
         * not a primary key. Ordinal n maps to bind slot n+1 and cursor column offset+n; for
         * example Score, ordinal 5, is bound with bindDouble(6, ...) and read with
         * getDouble(offset + 5).
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property IsDelete = new Property(1, int.class, "isDelete", false, "IS_DELETE");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property Mode = new Property(3, int.class, "mode", false, "MODE");
        public final static Property MiddlePath = new Property(4, String.class, "middlePath", false, "MIDDLE_PATH");
        public final static Property Score = new Property(5, double.class, "score", false, "SCORE");
        public final static Property Level = new Property(6, int.class, "level", false, "LEVEL");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property IsCustom = new Property(8, int.class, "isCustom", false, "IS_CUSTOM");
        public final static Property TreeType = new Property(9, int.class, "treeType", false, "TREE_TYPE");
        public final static Property SmallPath = new Property(10, String.class, "smallPath", false, "SMALL_PATH");
        public final static Property SchoolId = new Property(11, String.class, "schoolId", false, "SCHOOL_ID");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * itself exposes a List of TreeGradeSetInfo.
         */
        public final static Property GradeSetList = new Property(12, String.class, "GradeSetList", false, "GRADE_SET_LIST");
    }

    /**
     * One converter instance per DAO, used on the write path (convertToDatabaseValue) and on both
     * read paths (convertToEntityProperty).
     */
    private final TreeGradeSetInfoCoverter GradeSetListConverter = new TreeGradeSetInfoCoverter();

    public TreeLevelEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TreeLevelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "TREE_LEVEL_ENTITY"
        // (...), so calling it on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and object fields get nullable TEXT. ID carries
        // neither PRIMARY KEY nor UNIQUE, so several rows may share one id.
        db.execSQL("CREATE TABLE " + constraint + "\"TREE_LEVEL_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 1: isDelete
                "\"PATH\" TEXT," + // 2: path
                "\"MODE\" INTEGER NOT NULL ," + // 3: mode
                "\"MIDDLE_PATH\" TEXT," + // 4: middlePath
                "\"SCORE\" REAL NOT NULL ," + // 5: score
                "\"LEVEL\" INTEGER NOT NULL ," + // 6: level
                "\"REMARK\" TEXT," + // 7: remark
                "\"IS_CUSTOM\" INTEGER NOT NULL ," + // 8: isCustom
                "\"TREE_TYPE\" INTEGER NOT NULL ," + // 9: treeType
                "\"SMALL_PATH\" TEXT," + // 10: smallPath
                "\"SCHOOL_ID\" TEXT," + // 11: schoolId
                "\"GRADE_SET_LIST\" TEXT);"); // 12: GradeSetList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error when the table is absent, and execSQL passes
        // that error on.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TREE_LEVEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TreeLevelEntity entity) {
        // The statement is reused across entities. Clearing first makes every slot skipped below,
        // because its field is null, an unbound parameter, which SQLite reads as NULL, instead of
        // the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getIsDelete());
 
        String path = entity.getPath();
        // A null path leaves slot 3 unbound, so PATH is stored as NULL, and readEntity turns it
        // back into null.
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.getMode());
 
        String middlePath = entity.getMiddlePath();
        if (middlePath != null) {
            stmt.bindString(5, middlePath);
        }
        // Score goes in as a double to match the REAL column; the int fields go in through
        // bindLong and widen without loss.
        stmt.bindDouble(6, entity.getScore());
        stmt.bindLong(7, entity.getLevel());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
        stmt.bindLong(9, entity.getIsCustom());
        stmt.bindLong(10, entity.getTreeType());
 
        String smallPath = entity.getSmallPath();
        if (smallPath != null) {
            stmt.bindString(11, smallPath);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(12, schoolId);
        }
 
        List<TreeGradeSetInfo> GradeSetList = entity.getGradeSetList();
        // A null list leaves GRADE_SET_LIST as NULL. Any non-null list, including an empty one, is
        // handed to the converter and stored as whatever string it returns.
        if (GradeSetList != null) {
            stmt.bindString(13, GradeSetListConverter.convertToDatabaseValue(GradeSetList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TreeLevelEntity entity) {
        // Same slot mapping as the DatabaseStatement overload, for the Android SQLiteStatement
        // type; the two must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getIsDelete());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.getMode());
 
        String middlePath = entity.getMiddlePath();
        if (middlePath != null) {
            stmt.bindString(5, middlePath);
        }
        stmt.bindDouble(6, entity.getScore());
        stmt.bindLong(7, entity.getLevel());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
        stmt.bindLong(9, entity.getIsCustom());
        stmt.bindLong(10, entity.getTreeType());
 
        String smallPath = entity.getSmallPath();
        if (smallPath != null) {
            stmt.bindString(11, smallPath);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(12, schoolId);
        }
 
        List<TreeGradeSetInfo> GradeSetList = entity.getGradeSetList();
        if (GradeSetList != null) {
            stmt.bindString(13, GradeSetListConverter.convertToDatabaseValue(GradeSetList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TreeLevelEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin (0 for a plain select of
        // this table). The constructor arguments must keep the Properties order, because each
        // value is placed by position.
        TreeLevelEntity entity = new TreeLevelEntity( //
            cursor.getInt(offset + 0), // id
            cursor.getInt(offset + 1), // isDelete
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.getInt(offset + 3), // mode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // middlePath
            cursor.getDouble(offset + 5), // score
            cursor.getInt(offset + 6), // level
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.getInt(offset + 8), // isCustom
            cursor.getInt(offset + 9), // treeType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // smallPath
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // schoolId
            cursor.isNull(offset + 12) ? null : GradeSetListConverter.convertToEntityProperty(cursor.getString(offset + 12)) // GradeSetList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TreeLevelEntity entity, int offset) {
        // Refills an existing instance rather than creating one, with the same column mapping as
        // the constructor form above, so every field is overwritten, including string and list
        // fields set to null when their column is NULL.
        entity.setId(cursor.getInt(offset + 0));
        entity.setIsDelete(cursor.getInt(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMode(cursor.getInt(offset + 3));
        entity.setMiddlePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScore(cursor.getDouble(offset + 5));
        entity.setLevel(cursor.getInt(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsCustom(cursor.getInt(offset + 8));
        entity.setTreeType(cursor.getInt(offset + 9));
        entity.setSmallPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSchoolId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The isNull check keeps NULL from ever reaching the converter; a stored NULL comes back
        // as a null list, not an empty one.
        entity.setGradeSetList(cursor.isNull(offset + 12) ? null : GradeSetListConverter.convertToEntityProperty(cursor.getString(offset + 12)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(TreeLevelEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TreeLevelEntity entity) {
        // No primary key property exists, so no entity can report a key value.
        return null;
    }

    @Override
    public boolean hasKey(TreeLevelEntity entity) {
        // Always false, so the DAO treats every TreeLevelEntity as having no key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports that entities of this type may be passed to update operations.
        return true;
    }
    
}
