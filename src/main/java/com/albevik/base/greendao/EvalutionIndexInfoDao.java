/*
 * Maps EvalutionIndexInfo objects to and from the EVALUTION_INDEX_INFO SQLite table for greenDAO.
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity's 25
 * fields into statement parameters, and the two readEntity overloads either build a new entity
 * from a cursor row or refill an existing one. All four conversion methods rely on one fixed
 * column order: Properties ordinal n is cursor column offset+n and bind parameter n+1, matching
 * the column order in createTable. The entity has no key, so the key methods return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.evaluate.EvalutionIndexInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EVALUTION_INDEX_INFO".
*/
public class EvalutionIndexInfoDao extends AbstractDao<EvalutionIndexInfo, Void> {

    /**
     * Table name for this DAO; createTable and dropTable spell the name out again as a quoted
     * literal, so a rename has to change all three places.
     */
    public static final String TABLENAME = "EVALUTION_INDEX_INFO";

    /**
     * Properties of entity EvalutionIndexInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which fixes both the cursor offset and, plus one, the
         * bind index for this column. The third is the entity property name, whose casing can
         * differ from the column, e.g. "schoolId" for SCHOOL_ID. The false marks the column as not
         * a primary key, since this entity has none.
         */
        public final static Property UniqueId = new Property(0, String.class, "UniqueId", false, "UNIQUE_ID");
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property SchoolId = new Property(3, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property ParentId = new Property(4, String.class, "ParentId", false, "PARENT_ID");
        public final static Property ParentName = new Property(5, String.class, "ParentName", false, "PARENT_NAME");
        /**
         * Score through MaxScore, like every int property below, map to Java primitives, so their
         * columns are declared NOT NULL and are read back without a null check.
         */
        public final static Property Score = new Property(6, double.class, "Score", false, "SCORE");
        public final static Property DefaultScore = new Property(7, double.class, "DefaultScore", false, "DEFAULT_SCORE");
        public final static Property IntervalScore = new Property(8, double.class, "IntervalScore", false, "INTERVAL_SCORE");
        public final static Property MaxScore = new Property(9, double.class, "MaxScore", false, "MAX_SCORE");
        public final static Property ScoringManner = new Property(10, int.class, "ScoringManner", false, "SCORING_MANNER");
        public final static Property IndexType = new Property(11, int.class, "IndexType", false, "INDEX_TYPE");
        public final static Property Picture = new Property(12, String.class, "Picture", false, "PICTURE");
        public final static Property OrderNubmer = new Property(13, int.class, "OrderNubmer", false, "ORDER_NUBMER");
        public final static Property DimensionalityId = new Property(14, String.class, "DimensionalityId", false, "DIMENSIONALITY_ID");
        public final static Property IndexClassify = new Property(15, int.class, "IndexClassify", false, "INDEX_CLASSIFY");
        public final static Property EvaId = new Property(16, String.class, "EvaId", false, "EVA_ID");
        public final static Property CJR = new Property(17, String.class, "CJR", false, "CJR");
        public final static Property Remark = new Property(18, String.class, "remark", false, "REMARK");
        public final static Property DeleteStatus = new Property(19, int.class, "deleteStatus", false, "DELETE_STATUS");
        public final static Property UseStatus = new Property(20, int.class, "useStatus", false, "USE_STATUS");
        public final static Property ObjectId = new Property(21, String.class, "ObjectId", false, "OBJECT_ID");
        public final static Property CJ = new Property(22, int.class, "CJ", false, "CJ");
        public final static Property EvalutionFormat = new Property(23, int.class, "evalutionFormat", false, "EVALUTION_FORMAT");
        public final static Property Version = new Property(24, String.class, "version", false, "VERSION");
    }


    /**
     * Takes only the configuration; the second constructor also hands the owning DaoSession to
     * AbstractDao.
     */
    public EvalutionIndexInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession on to AbstractDao together with the configuration.
     */
    public EvalutionIndexInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in the same order as the Properties ordinals, because both bindValues
        // and both readEntity overloads address them by position. UNIQUE_ID is UNIQUE but not a
        // primary key, so SQLite rejects a second row with the same non-null value but accepts any
        // number of NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUTION_INDEX_INFO\" (" + //
                "\"UNIQUE_ID\" TEXT UNIQUE ," + // 0: UniqueId
                "\"ID\" TEXT," + // 1: Id
                "\"NAME\" TEXT," + // 2: Name
                "\"SCHOOL_ID\" TEXT," + // 3: schoolId
                "\"PARENT_ID\" TEXT," + // 4: ParentId
                "\"PARENT_NAME\" TEXT," + // 5: ParentName
                "\"SCORE\" REAL NOT NULL ," + // 6: Score
                "\"DEFAULT_SCORE\" REAL NOT NULL ," + // 7: DefaultScore
                "\"INTERVAL_SCORE\" REAL NOT NULL ," + // 8: IntervalScore
                "\"MAX_SCORE\" REAL NOT NULL ," + // 9: MaxScore
                "\"SCORING_MANNER\" INTEGER NOT NULL ," + // 10: ScoringManner
                "\"INDEX_TYPE\" INTEGER NOT NULL ," + // 11: IndexType
                "\"PICTURE\" TEXT," + // 12: Picture
                "\"ORDER_NUBMER\" INTEGER NOT NULL ," + // 13: OrderNubmer
                "\"DIMENSIONALITY_ID\" TEXT," + // 14: DimensionalityId
                "\"INDEX_CLASSIFY\" INTEGER NOT NULL ," + // 15: IndexClassify
                "\"EVA_ID\" TEXT," + // 16: EvaId
                "\"CJR\" TEXT," + // 17: CJR
                "\"REMARK\" TEXT," + // 18: remark
                "\"DELETE_STATUS\" INTEGER NOT NULL ," + // 19: deleteStatus
                "\"USE_STATUS\" INTEGER NOT NULL ," + // 20: useStatus
                "\"OBJECT_ID\" TEXT," + // 21: ObjectId
                "\"CJ\" INTEGER NOT NULL ," + // 22: CJ
                "\"EVALUTION_FORMAT\" INTEGER NOT NULL ," + // 23: evalutionFormat
                "\"VERSION\" TEXT);"); // 24: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUTION_INDEX_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EvalutionIndexInfo entity) {
        // Clearing first makes every String parameter skipped below NULL for this execution,
        // rather than a value left over from the previous entity bound to a reused statement.
        stmt.clearBindings();
 
        // Nullable String fields are bound only when non-null. The bind index is the Properties
        // ordinal plus one, so UniqueId (ordinal 0) goes to parameter 1.
        String UniqueId = entity.getUniqueId();
        if (UniqueId != null) {
            stmt.bindString(1, UniqueId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(5, ParentId);
        }
 
        String ParentName = entity.getParentName();
        if (ParentName != null) {
            stmt.bindString(6, ParentName);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; Score has
        // ordinal 6 and therefore parameter 7.
        stmt.bindDouble(7, entity.getScore());
        stmt.bindDouble(8, entity.getDefaultScore());
        stmt.bindDouble(9, entity.getIntervalScore());
        stmt.bindDouble(10, entity.getMaxScore());
        // Int fields widen to long for bindLong, and readEntity's getInt returns the same value.
        stmt.bindLong(11, entity.getScoringManner());
        stmt.bindLong(12, entity.getIndexType());
 
        // Picture sits between numeric columns at ordinal 12, so its parameter is 13, not the next
        // index after the earlier strings.
        String Picture = entity.getPicture();
        if (Picture != null) {
            stmt.bindString(13, Picture);
        }
        stmt.bindLong(14, entity.getOrderNubmer());
 
        String DimensionalityId = entity.getDimensionalityId();
        if (DimensionalityId != null) {
            stmt.bindString(15, DimensionalityId);
        }
        stmt.bindLong(16, entity.getIndexClassify());
 
        String EvaId = entity.getEvaId();
        if (EvaId != null) {
            stmt.bindString(17, EvaId);
        }
 
        String CJR = entity.getCJR();
        if (CJR != null) {
            stmt.bindString(18, CJR);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
        stmt.bindLong(20, entity.getDeleteStatus());
        stmt.bindLong(21, entity.getUseStatus());
 
        String ObjectId = entity.getObjectId();
        if (ObjectId != null) {
            stmt.bindString(22, ObjectId);
        }
        stmt.bindLong(23, entity.getCJ());
        stmt.bindLong(24, entity.getEvalutionFormat());
 
        // version is parameter 25, the last one. Adding a column means extending this sequence,
        // the other overload, createTable, Properties and both readEntity methods together.
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(25, version);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EvalutionIndexInfo entity) {
        // Same binding sequence as the DatabaseStatement overload, for Android's SQLiteStatement;
        // the two must stay identical in order and null handling.
        stmt.clearBindings();
 
        String UniqueId = entity.getUniqueId();
        if (UniqueId != null) {
            stmt.bindString(1, UniqueId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(5, ParentId);
        }
 
        String ParentName = entity.getParentName();
        if (ParentName != null) {
            stmt.bindString(6, ParentName);
        }
        stmt.bindDouble(7, entity.getScore());
        stmt.bindDouble(8, entity.getDefaultScore());
        stmt.bindDouble(9, entity.getIntervalScore());
        stmt.bindDouble(10, entity.getMaxScore());
        stmt.bindLong(11, entity.getScoringManner());
        stmt.bindLong(12, entity.getIndexType());
 
        String Picture = entity.getPicture();
        if (Picture != null) {
            stmt.bindString(13, Picture);
        }
        stmt.bindLong(14, entity.getOrderNubmer());
 
        String DimensionalityId = entity.getDimensionalityId();
        if (DimensionalityId != null) {
            stmt.bindString(15, DimensionalityId);
        }
        stmt.bindLong(16, entity.getIndexClassify());
 
        String EvaId = entity.getEvaId();
        if (EvaId != null) {
            stmt.bindString(17, EvaId);
        }
 
        String CJR = entity.getCJR();
        if (CJR != null) {
            stmt.bindString(18, CJR);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
        stmt.bindLong(20, entity.getDeleteStatus());
        stmt.bindLong(21, entity.getUseStatus());
 
        String ObjectId = entity.getObjectId();
        if (ObjectId != null) {
            stmt.bindString(22, ObjectId);
        }
        stmt.bindLong(23, entity.getCJ());
        stmt.bindLong(24, entity.getEvalutionFormat());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(25, version);
        }
    }

    /**
     * The table has no key column, so there is nothing to read and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EvalutionIndexInfo readEntity(Cursor cursor, int offset) {
        // Column reads are relative to offset, which is the position of UNIQUE_ID in the cursor;
        // with offset 3, Score would come from cursor column 9. Text columns map SQL NULL to null
        // through isNull, while numeric columns are read directly because they are NOT NULL.
        EvalutionIndexInfo entity = new EvalutionIndexInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // UniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ParentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ParentName
            cursor.getDouble(offset + 6), // Score
            cursor.getDouble(offset + 7), // DefaultScore
            cursor.getDouble(offset + 8), // IntervalScore
            cursor.getDouble(offset + 9), // MaxScore
            cursor.getInt(offset + 10), // ScoringManner
            cursor.getInt(offset + 11), // IndexType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Picture
            cursor.getInt(offset + 13), // OrderNubmer
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DimensionalityId
            cursor.getInt(offset + 15), // IndexClassify
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // EvaId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CJR
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // remark
            cursor.getInt(offset + 19), // deleteStatus
            cursor.getInt(offset + 20), // useStatus
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ObjectId
            cursor.getInt(offset + 22), // CJ
            cursor.getInt(offset + 23), // evalutionFormat
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // version
        );
        // The new instance comes only from the row; nothing else is set on it here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EvalutionIndexInfo entity, int offset) {
        // Refills an existing instance in place through its setters, using the same offsets and
        // null rules as the constructor-based readEntity above.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchoolId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParentName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScore(cursor.getDouble(offset + 6));
        entity.setDefaultScore(cursor.getDouble(offset + 7));
        entity.setIntervalScore(cursor.getDouble(offset + 8));
        entity.setMaxScore(cursor.getDouble(offset + 9));
        entity.setScoringManner(cursor.getInt(offset + 10));
        entity.setIndexType(cursor.getInt(offset + 11));
        entity.setPicture(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOrderNubmer(cursor.getInt(offset + 13));
        entity.setDimensionalityId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIndexClassify(cursor.getInt(offset + 15));
        entity.setEvaId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCJR(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRemark(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDeleteStatus(cursor.getInt(offset + 19));
        entity.setUseStatus(cursor.getInt(offset + 20));
        entity.setObjectId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCJ(cursor.getInt(offset + 22));
        entity.setEvalutionFormat(cursor.getInt(offset + 23));
        entity.setVersion(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(EvalutionIndexInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(EvalutionIndexInfo entity) {
        // Returns null for every entity, since the Void key type carries no value.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(EvalutionIndexInfo entity) {
        // Always false, consistent with getKey returning null for every entity.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports the entity as updatable, which fits the setter-based readEntity overload that
        // rewrites an existing instance.
        return true;
    }
    
}
