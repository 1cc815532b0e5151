/*
 * Maps TreeCoinRoot objects to and from the TREE_COIN_ROOT table through greenDAO's AbstractDao.
 * Three list-valued fields are each stored in a single TEXT column: the converter fields turn each
 * list into a string in bindValues and back into a list in readEntity. Each Property ordinal gives
 * the column position, the bind parameter (ordinal + 1) and the cursor offset. The table has no
 * primary key; STUDENT_ID is declared UNIQUE instead.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.SystemScoreBean;
import com.albevik.base.entity.SystemScoreBeanCover;
import com.albevik.base.entity.TreeCoinBean;
import com.albevik.base.entity.TreeCoinBeanCoverter;
import com.albevik.base.entity.TreeCoinRoot;
import com.albevik.base.entity.TreeScoreBean;
import com.albevik.base.entity.TreeScoreBeanCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TREE_COIN_ROOT".
 */
public class TreeCoinRootDao extends AbstractDao<TreeCoinRoot, Void> {

    public static final String TABLENAME = "TREE_COIN_ROOT";

    /**
     * Properties of entity TreeCoinRoot.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The list properties are declared as String because they describe the stored column type,
         * not the List type of the entity field.
         */
        public final static Property EvaTotalPoints = new Property(0, String.class, "evaTotalPoints", false, "EVA_TOTAL_POINTS");
        public final static Property CoinList = new Property(1, String.class, "coinList", false, "COIN_LIST");
        public final static Property TXAVGDataS = new Property(2, String.class, "TXAVGDataS", false, "TXAVGDATA_S");
        public final static Property LoadTime = new Property(3, long.class, "loadTime", false, "LOAD_TIME");
        public final static Property StudentId = new Property(4, String.class, "studentId", false, "STUDENT_ID");
    }

    /**
     * One converter instance per DAO, shared by both bindValues overloads and both readEntity
     * methods; each pair must use the same converter in both directions so a stored string reads
     * back as the list it came from.
     */
    private final TreeScoreBeanCoverter evaTotalPointsConverter = new TreeScoreBeanCoverter();
    private final TreeCoinBeanCoverter coinListConverter = new TreeCoinBeanCoverter();
    private final SystemScoreBeanCover TXAVGDataSConverter = new SystemScoreBeanCover();

    public TreeCoinRootDao(DaoConfig config) {
        super(config);
    }
    
    public TreeCoinRootDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because STUDENT_ID is UNIQUE, under SQLite rules a plain insert of a second row with the
        // same non-null studentId fails with a constraint error, while rows whose studentId is
        // NULL do not conflict. LOAD_TIME is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"TREE_COIN_ROOT\" (" + //
                "\"EVA_TOTAL_POINTS\" TEXT," + // 0: evaTotalPoints
                "\"COIN_LIST\" TEXT," + // 1: coinList
                "\"TXAVGDATA_S\" TEXT," + // 2: TXAVGDataS
                "\"LOAD_TIME\" INTEGER NOT NULL ," + // 3: loadTime
                "\"STUDENT_ID\" TEXT UNIQUE );"); // 4: studentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TREE_COIN_ROOT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TreeCoinRoot entity) {
        stmt.clearBindings();
 
        // A null list is not bound, so parameter 1 stays NULL after clearBindings and the
        // converter only ever receives non-null lists; an empty list is still converted and stored
        // as whatever string the converter returns for it.
        List<TreeScoreBean> evaTotalPoints = entity.getEvaTotalPoints();
        if (evaTotalPoints != null) {
            stmt.bindString(1, evaTotalPointsConverter.convertToDatabaseValue(evaTotalPoints));
        }
 
        List<TreeCoinBean> coinList = entity.getCoinList();
        if (coinList != null) {
            stmt.bindString(2, coinListConverter.convertToDatabaseValue(coinList));
        }
 
        List<SystemScoreBean> TXAVGDataS = entity.getTXAVGDataS();
        if (TXAVGDataS != null) {
            stmt.bindString(3, TXAVGDataSConverter.convertToDatabaseValue(TXAVGDataS));
        }
        // loadTime is a primitive long and is always bound, matching the NOT NULL LOAD_TIME
        // column.
        stmt.bindLong(4, entity.getLoadTime());
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(5, studentId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must stay in
     * step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TreeCoinRoot entity) {
        stmt.clearBindings();
 
        List<TreeScoreBean> evaTotalPoints = entity.getEvaTotalPoints();
        if (evaTotalPoints != null) {
            stmt.bindString(1, evaTotalPointsConverter.convertToDatabaseValue(evaTotalPoints));
        }
 
        List<TreeCoinBean> coinList = entity.getCoinList();
        if (coinList != null) {
            stmt.bindString(2, coinListConverter.convertToDatabaseValue(coinList));
        }
 
        List<SystemScoreBean> TXAVGDataS = entity.getTXAVGDataS();
        if (TXAVGDataS != null) {
            stmt.bindString(3, TXAVGDataSConverter.convertToDatabaseValue(TXAVGDataS));
        }
        stmt.bindLong(4, entity.getLoadTime());
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(5, studentId);
        }
    }

    /**
     * No key column exists, so no key is read; the UNIQUE studentId is not used as the greenDAO
     * key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TreeCoinRoot readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null list without calling the converter, so
        // convertToEntityProperty only sees non-null strings; with offset 0 the coin list comes
        // from column 1 and loadTime from column 3.
        TreeCoinRoot entity = new TreeCoinRoot( //
            cursor.isNull(offset + 0) ? null : evaTotalPointsConverter.convertToEntityProperty(cursor.getString(offset + 0)), // evaTotalPoints
            cursor.isNull(offset + 1) ? null : coinListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // coinList
            cursor.isNull(offset + 2) ? null : TXAVGDataSConverter.convertToEntityProperty(cursor.getString(offset + 2)), // TXAVGDataS
            cursor.getLong(offset + 3), // loadTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // studentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TreeCoinRoot entity, int offset) {
        // Refills an existing entity with the same offsets and conversions as the constructor
        // form; every field is overwritten, with null where the column is NULL.
        entity.setEvaTotalPoints(cursor.isNull(offset + 0) ? null : evaTotalPointsConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setCoinList(cursor.isNull(offset + 1) ? null : coinListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setTXAVGDataS(cursor.isNull(offset + 2) ? null : TXAVGDataSConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setLoadTime(cursor.getLong(offset + 3));
        entity.setStudentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(TreeCoinRoot entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TreeCoinRoot entity) {
        // Returns null for every entity, since there is no key field.
        return null;
    }
    
    @Override
    public boolean hasKey(TreeCoinRoot entity) {
        // Always false, matching getKey's null result.
        return false;
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        // Allows existing instances to be refreshed through the in-place readEntity overload.
        return true;
    }
    
}
