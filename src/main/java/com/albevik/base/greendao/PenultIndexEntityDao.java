/*
 * Maps rows of the PENULT_INDEX_ENTITY table to PenultIndexEntity objects and back through
 * greenDAO's AbstractDao. Each entity's list of PenultIndexInfo is stored in one TEXT column;
 * PenultIndexInfoCoverter turns the list into a string on the way in and back into a list on the
 * way out. The table has three columns in a fixed order shared by the Properties list,
 * createTable, both bindValues overloads and both readEntity overloads. Entities report no key.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.PenultIndexEntity;
import com.albevik.base.entity.PenultIndexInfo;
import com.albevik.base.entity.PenultIndexInfoCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PENULT_INDEX_ENTITY".
*/
public class PenultIndexEntityDao extends AbstractDao<PenultIndexEntity, Void> {

    public static final String TABLENAME = "PENULT_INDEX_ENTITY";

    /**
     * Properties of entity PenultIndexEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property EvaluateId = new Property(0, String.class, "evaluateId", false, "EVALUATE_ID");
        public final static Property ActiveType = new Property(1, int.class, "activeType", false, "ACTIVE_TYPE");
        public final static Property IndexInfos = new Property(2, String.class, "indexInfos", false, "INDEX_INFOS");
    }

    /**
     * One converter instance serves both writing and reading, so anything written by
     * convertToDatabaseValue must be parseable by convertToEntityProperty.
     */
    private final PenultIndexInfoCoverter indexInfosConverter = new PenultIndexInfoCoverter();

    public PenultIndexEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PenultIndexEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // EVALUATE_ID is UNIQUE but not a primary key, so a second row with the same non-null id
        // fails on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"PENULT_INDEX_ENTITY\" (" + //
                "\"EVALUATE_ID\" TEXT UNIQUE ," + // 0: evaluateId
                "\"ACTIVE_TYPE\" INTEGER NOT NULL ," + // 1: activeType
                "\"INDEX_INFOS\" TEXT);"); // 2: indexInfos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PENULT_INDEX_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PenultIndexEntity entity) {
        // Clearing first makes a null evaluateId or a null list end up as SQL NULL in this reused
        // statement.
        stmt.clearBindings();
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(1, evaluateId);
        }
        stmt.bindLong(2, entity.getActiveType());
 
        // The converter is only called for a non-null list; a null list leaves INDEX_INFOS NULL,
        // while an empty list still goes through the converter.
        List<PenultIndexInfo> indexInfos = entity.getIndexInfos();
        if (indexInfos != null) {
            stmt.bindString(3, indexInfosConverter.convertToDatabaseValue(indexInfos));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PenultIndexEntity entity) {
        stmt.clearBindings();
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(1, evaluateId);
        }
        // Same bindings as the DatabaseStatement overload; both must stay identical.
        stmt.bindLong(2, entity.getActiveType());
 
        List<PenultIndexInfo> indexInfos = entity.getIndexInfos();
        if (indexInfos != null) {
            stmt.bindString(3, indexInfosConverter.convertToDatabaseValue(indexInfos));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PenultIndexEntity readEntity(Cursor cursor, int offset) {
        // A NULL INDEX_INFOS column gives a null list without calling the converter, mirroring how
        // bindValues skips a null list.
        PenultIndexEntity entity = new PenultIndexEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // evaluateId
            cursor.getInt(offset + 1), // activeType
            cursor.isNull(offset + 2) ? null : indexInfosConverter.convertToEntityProperty(cursor.getString(offset + 2)) // indexInfos
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PenultIndexEntity entity, int offset) {
        entity.setEvaluateId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setActiveType(cursor.getInt(offset + 1));
        // Uses the same null check and converter as the constructor form, so both read paths give
        // the same list for the same row.
        entity.setIndexInfos(cursor.isNull(offset + 2) ? null : indexInfosConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(PenultIndexEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PenultIndexEntity entity) {
        // No column serves as a key, so the base class gets no key for any entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PenultIndexEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows may be changed by update calls even though entities report no key.
        return true;
    }
    
}
