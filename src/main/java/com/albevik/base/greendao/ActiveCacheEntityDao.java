/*
 * Maps ActiveCacheEntity objects to and from the ACTIVE_CACHE_ENTITY SQLite table for greenDAO.
 * createTable and dropTable manage the table, both bindValues methods write an entity's fourteen
 * values into a prepared statement, and the readEntity methods read them back from a cursor. All
 * of these follow one column order, which the Properties ordinals also use. The table has no
 * primary key, so the key methods return null or false. A cached query lists the rows whose FJID
 * matches a given value.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ActiveCacheEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "ACTIVE_CACHE_ENTITY".
 */
public class ActiveCacheEntityDao extends AbstractDao<ActiveCacheEntity, Void> {

    /**
     * greenDAO uses this table name. It must match the quoted name in createTable and dropTable,
     * which repeat it as a literal.
     */
    public static final String TABLENAME = "ACTIVE_CACHE_ENTITY";

    /**
     * Properties of entity ActiveCacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is the column's position. It is the cursor offset added in
         * readEntity and one less than the bind index in bindValues: Id is ordinal 0, cursor
         * position offset+0 and bind index 1. The false argument marks none of these as a primary
         * key.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property FJId = new Property(1, String.class, "FJId", false, "FJID");
        public final static Property CodeOrId = new Property(2, String.class, "CodeOrId", false, "CODE_OR_ID");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property TwoP = new Property(4, String.class, "TwoP", false, "TWO_P");
        public final static Property ThreeP = new Property(5, String.class, "ThreeP", false, "THREE_P");
        public final static Property ModuleType = new Property(6, int.class, "ModuleType", false, "MODULE_TYPE");
        public final static Property CDLX = new Property(7, int.class, "CDLX", false, "CDLX");
        public final static Property AcitveMode = new Property(8, int.class, "AcitveMode", false, "ACITVE_MODE");
        public final static Property EobjType = new Property(9, int.class, "eobjType", false, "EOBJ_TYPE");
        public final static Property SFYXZJHD = new Property(10, int.class, "SFYXZJHD", false, "SFYXZJHD");
        public final static Property SFKFHD = new Property(11, int.class, "SFKFHD", false, "SFKFHD");
        public final static Property SchoolId = new Property(12, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SFSC = new Property(13, int.class, "SFSC", false, "SFSC");
    }

    /**
     * Built on first use by _queryActiveCacheEntity_ChildModule and reused afterwards.
     */
    private Query<ActiveCacheEntity> activeCacheEntity_ChildModuleQuery;
    /**
     * Handed to each entity in attachEntity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;


    public ActiveCacheEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ActiveCacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is a primary key or unique, and only the integer columns are NOT NULL. The
        // text columns, Id included, may therefore hold NULL and duplicate values.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVE_CACHE_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: Id
                "\"FJID\" TEXT," + // 1: FJId
                "\"CODE_OR_ID\" TEXT," + // 2: CodeOrId
                "\"NAME\" TEXT," + // 3: Name
                "\"TWO_P\" TEXT," + // 4: TwoP
                "\"THREE_P\" TEXT," + // 5: ThreeP
                "\"MODULE_TYPE\" INTEGER NOT NULL ," + // 6: ModuleType
                "\"CDLX\" INTEGER NOT NULL ," + // 7: CDLX
                "\"ACITVE_MODE\" INTEGER NOT NULL ," + // 8: AcitveMode
                "\"EOBJ_TYPE\" INTEGER NOT NULL ," + // 9: eobjType
                "\"SFYXZJHD\" INTEGER NOT NULL ," + // 10: SFYXZJHD
                "\"SFKFHD\" INTEGER NOT NULL ," + // 11: SFKFHD
                "\"SCHOOL_ID\" TEXT," + // 12: schoolId
                "\"SFSC\" INTEGER NOT NULL );"); // 13: SFSC
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVE_CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ActiveCacheEntity entity) {
        // Clearing first means a null string, which is skipped below, goes in as NULL instead of
        // whatever an earlier binding on this statement left.
        stmt.clearBindings();
 
        // Bind indexes start at 1, one above the Property ordinal, so Id (ordinal 0) binds at 1
        // and schoolId (ordinal 12) at 13.
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String FJId = entity.getFJId();
        if (FJId != null) {
            stmt.bindString(2, FJId);
        }
 
        String CodeOrId = entity.getCodeOrId();
        if (CodeOrId != null) {
            stmt.bindString(3, CodeOrId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String TwoP = entity.getTwoP();
        if (TwoP != null) {
            stmt.bindString(5, TwoP);
        }
 
        String ThreeP = entity.getThreeP();
        if (ThreeP != null) {
            stmt.bindString(6, ThreeP);
        }
        // Int values cannot be null, so they are always bound, which keeps the NOT NULL integer
        // columns satisfied.
        stmt.bindLong(7, entity.getModuleType());
        stmt.bindLong(8, entity.getCDLX());
        stmt.bindLong(9, entity.getAcitveMode());
        stmt.bindLong(10, entity.getEobjType());
        stmt.bindLong(11, entity.getSFYXZJHD());
        stmt.bindLong(12, entity.getSFKFHD());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(13, schoolId);
        }
        stmt.bindLong(14, entity.getSFSC());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ActiveCacheEntity entity) {
        // Same binding order as the DatabaseStatement overload, here for Android's
        // SQLiteStatement; any change to the columns must be made in both.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String FJId = entity.getFJId();
        if (FJId != null) {
            stmt.bindString(2, FJId);
        }
 
        String CodeOrId = entity.getCodeOrId();
        if (CodeOrId != null) {
            stmt.bindString(3, CodeOrId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String TwoP = entity.getTwoP();
        if (TwoP != null) {
            stmt.bindString(5, TwoP);
        }
 
        String ThreeP = entity.getThreeP();
        if (ThreeP != null) {
            stmt.bindString(6, ThreeP);
        }
        stmt.bindLong(7, entity.getModuleType());
        stmt.bindLong(8, entity.getCDLX());
        stmt.bindLong(9, entity.getAcitveMode());
        stmt.bindLong(10, entity.getEobjType());
        stmt.bindLong(11, entity.getSFYXZJHD());
        stmt.bindLong(12, entity.getSFKFHD());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(13, schoolId);
        }
        stmt.bindLong(14, entity.getSFSC());
    }

    @Override
    public final void attachEntity(ActiveCacheEntity entity) {
        super.attachEntity(entity);
        // After the base class attaches the entity, this hands it the DAO's session, which is null
        // when the DAO was built without one.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no primary key there is no key to read from a row, so this always returns null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ActiveCacheEntity readEntity(Cursor cursor, int offset) {
        // Entity column i sits at cursor position offset + i; with offset 0, schoolId is read from
        // position 12 and SFSC from 13. Text columns are checked for NULL and turned into null,
        // while integer columns are read directly because the table declares them NOT NULL.
        ActiveCacheEntity entity = new ActiveCacheEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FJId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CodeOrId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TwoP
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ThreeP
            cursor.getInt(offset + 6), // ModuleType
            cursor.getInt(offset + 7), // CDLX
            cursor.getInt(offset + 8), // AcitveMode
            cursor.getInt(offset + 9), // eobjType
            cursor.getInt(offset + 10), // SFYXZJHD
            cursor.getInt(offset + 11), // SFKFHD
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // schoolId
            cursor.getInt(offset + 13) // SFSC
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActiveCacheEntity entity, int offset) {
        // Refills an existing instance in place using the same offsets as the constructor form
        // above, so both must change together when a column moves.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFJId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodeOrId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTwoP(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThreeP(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModuleType(cursor.getInt(offset + 6));
        entity.setCDLX(cursor.getInt(offset + 7));
        entity.setAcitveMode(cursor.getInt(offset + 8));
        entity.setEobjType(cursor.getInt(offset + 9));
        entity.setSFYXZJHD(cursor.getInt(offset + 10));
        entity.setSFKFHD(cursor.getInt(offset + 11));
        entity.setSchoolId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSFSC(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(ActiveCacheEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ActiveCacheEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ActiveCacheEntity entity) {
        // Returning false tells greenDAO that no entity here has a key, consistent with readKey
        // and getKey.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that instances of this entity may be changed after creation.
        return true;
    }
    
    /** Internal query to resolve the "childModule" to-many relationship of ActiveCacheEntity. */
    public List<ActiveCacheEntity> _queryActiveCacheEntity_ChildModule(String FJId) {
        // Locking on this DAO lets only one thread build the cached query, so concurrent first
        // calls cannot build it twice.
        synchronized (this) {
            if (activeCacheEntity_ChildModuleQuery == null) {
                QueryBuilder<ActiveCacheEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves the placeholder for the FJID value; each call sets the
                // real value through parameter 0.
                queryBuilder.where(Properties.FJId.eq(null));
                activeCacheEntity_ChildModuleQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter here does not disturb the same query running on another thread.
        Query<ActiveCacheEntity> query = activeCacheEntity_ChildModuleQuery.forCurrentThread();
        // For example, passing "7" lists every row whose FJID column equals "7"; the list is empty
        // when no row matches.
        query.setParameter(0, FJId);
        return query.list();
    }

}
