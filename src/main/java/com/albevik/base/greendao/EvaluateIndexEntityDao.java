/*
 * Maps EvaluateIndexEntity objects to and from the EVALUATE_INDEX_ENTITY SQLite table for
 * greenDAO's AbstractDao. The table has no primary key column, which is why the key type is Void.
 * Properties fixes each field's ordinal, and that ordinal must match the CREATE TABLE column
 * order: bindValues uses ordinal+1 as the 1-based statement index, and readEntity reads cursor
 * column offset+ordinal. The two list fields pass through EvalutionIndexInfoCover, which turns
 * them into a String on write and parses them back on read. The four plain String fields are
 * stored as they are.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.evaluate.EvaluateIndexEntity;
import com.albevik.base.entity.evaluate.EvalutionIndexInfo;
import com.albevik.base.entity.evaluate.EvalutionIndexInfoCover;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * 评价指标基本信息
*/
/** 
 * DAO for table "EVALUATE_INDEX_ENTITY".
*/
public class EvaluateIndexEntityDao extends AbstractDao<EvaluateIndexEntity, Void> {

    public static final String TABLENAME = "EVALUATE_INDEX_ENTITY";

    /**
     * Properties of entity EvaluateIndexEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 here, the column list in createTable, the bind indexes 1 to 6 and the
         * cursor offsets 0 to 5 all describe one order; changing one without the others shifts
         * data into the wrong column.
         */
        public final static Property SchoolId = new Property(0, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property EvaluateId = new Property(2, String.class, "evaluateId", false, "EVALUATE_ID");
        public final static Property EObjects = new Property(3, String.class, "eObjects", false, "E_OBJECTS");
        /**
         * Declared as String.class because the column holds the converter's text, while the entity
         * field itself is a List of EvalutionIndexInfo.
         */
        public final static Property IndexList = new Property(4, String.class, "indexList", false, "INDEX_LIST");
        public final static Property CustomList = new Property(5, String.class, "customList", false, "CUSTOM_LIST");
    }

    /**
     * One converter per list column, both of the same type; each turns a List of
     * EvalutionIndexInfo into column text and back.
     */
    private final EvalutionIndexInfoCover indexListConverter = new EvalutionIndexInfoCover();
    private final EvalutionIndexInfoCover customListConverter = new EvalutionIndexInfoCover();

    public EvaluateIndexEntityDao(DaoConfig config) {
        super(config);
    }
    
    public EvaluateIndexEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SCHOOL_ID is UNIQUE, so SQLite rejects a second row with the same non-null schoolId;
        // rows with a null schoolId do not conflict under SQLite's UNIQUE rules, and no column
        // here is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATE_INDEX_ENTITY\" (" + //
                "\"SCHOOL_ID\" TEXT UNIQUE ," + // 0: schoolId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"EVALUATE_ID\" TEXT," + // 2: evaluateId
                "\"E_OBJECTS\" TEXT," + // 3: eObjects
                "\"INDEX_LIST\" TEXT," + // 4: indexList
                "\"CUSTOM_LIST\" TEXT);"); // 5: customList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATE_INDEX_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EvaluateIndexEntity entity) {
        // Clearing first matters when a statement is reused: a null field binds nothing, so
        // without this the slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(1, schoolId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(3, evaluateId);
        }
 
        String eObjects = entity.getEObjects();
        if (eObjects != null) {
            stmt.bindString(4, eObjects);
        }
 
        // A null list is left unbound and stored as NULL, but an empty list still goes through the
        // converter and is stored as whatever text it returns.
        List<EvalutionIndexInfo> indexList = entity.getIndexList();
        if (indexList != null) {
            stmt.bindString(5, indexListConverter.convertToDatabaseValue(indexList));
        }
 
        List<EvalutionIndexInfo> customList = entity.getCustomList();
        if (customList != null) {
            stmt.bindString(6, customListConverter.convertToDatabaseValue(customList));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for a raw Android SQLiteStatement;
     * both must keep identical indexes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, EvaluateIndexEntity entity) {
        stmt.clearBindings();
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(1, schoolId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(3, evaluateId);
        }
 
        String eObjects = entity.getEObjects();
        if (eObjects != null) {
            stmt.bindString(4, eObjects);
        }
 
        List<EvalutionIndexInfo> indexList = entity.getIndexList();
        if (indexList != null) {
            stmt.bindString(5, indexListConverter.convertToDatabaseValue(indexList));
        }
 
        List<EvalutionIndexInfo> customList = entity.getCustomList();
        if (customList != null) {
            stmt.bindString(6, customListConverter.convertToDatabaseValue(customList));
        }
    }

    /**
     * There is no key column, so nothing is read from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public EvaluateIndexEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its six-argument constructor in column order; with offset 0,
        // for example, the indexList text comes from column 4 and is parsed by indexListConverter,
        // and a NULL column gives a null list without calling the converter.
        EvaluateIndexEntity entity = new EvaluateIndexEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // schoolId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // evaluateId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // eObjects
            cursor.isNull(offset + 4) ? null : indexListConverter.convertToEntityProperty(cursor.getString(offset + 4)), // indexList
            cursor.isNull(offset + 5) ? null : customListConverter.convertToEntityProperty(cursor.getString(offset + 5)) // customList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EvaluateIndexEntity entity, int offset) {
        // Overwrites each field of an existing entity through its setters, using the same columns
        // and null rules as the constructor form above.
        entity.setSchoolId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEvaluateId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEObjects(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIndexList(cursor.isNull(offset + 4) ? null : indexListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setCustomList(cursor.isNull(offset + 5) ? null : customListConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /**
     * The inserted row's rowId is dropped because the entity has no key field to hold it.
     */
    @Override
    public final Void updateKeyAfterInsert(EvaluateIndexEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(EvaluateIndexEntity entity) {
        return null;
    }

    /**
     * Always false, matching getKey returning null, so no entity of this table carries a key for
     * key-based DAO operations.
     */
    @Override
    public boolean hasKey(EvaluateIndexEntity entity) {
        return false;
    }

    /**
     * Returning true reports to AbstractDao that the entity can be refilled in place, which the
     * setter-based readEntity overload provides.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
