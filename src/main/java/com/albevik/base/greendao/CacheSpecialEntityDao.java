/*
 * Maps CacheSpecialEntity objects to rows of the CACHE_SPECIAL_ENTITY table through greenDAO's
 * AbstractDao. The Properties ordinals, the column order in createTable, the 1-based bind
 * positions in bindValues and the cursor offsets in readEntity all follow one eight-column order,
 * so adding or moving a column means changing all four together. The table has no primary key, so
 * readKey, getKey and updateKeyAfterInsert return null and hasKey returns false. A query built on
 * first use and then cached lists the rows whose P_ID equals a given value, serving the to-many
 * relation named in its comment.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.CacheSpecialEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CACHE_SPECIAL_ENTITY".
*/
public class CacheSpecialEntityDao extends AbstractDao<CacheSpecialEntity, Void> {

    public static final String TABLENAME = "CACHE_SPECIAL_ENTITY";

    /**
     * Properties of entity CacheSpecialEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, false, marks the property as not the primary key, and none of these
         * eight is one. The first argument is the ordinal, which is also the column's position
         * within a row read by readEntity.
         */
        public final static Property PId = new Property(0, String.class, "pId", false, "P_ID");
        public final static Property UniqueId = new Property(1, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property Id = new Property(2, String.class, "Id", false, "ID");
        public final static Property SchoolId = new Property(3, String.class, "schoolId", false, "SCHOOL_ID");
        /**
         * Mode is a primitive int, so it can never be null. It maps to the table's only NOT NULL
         * column and is always bound.
         */
        public final static Property Mode = new Property(4, int.class, "mode", false, "MODE");
        public final static Property CacheVersion = new Property(5, String.class, "cacheVersion", false, "CACHE_VERSION");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property TargetId = new Property(7, String.class, "targetId", false, "TARGET_ID");
    }

    /**
     * Built once by _queryCacheEntity_SpecialList while synchronized on this DAO, then reused by
     * every later call.
     */
    private Query<CacheSpecialEntity> cacheEntity_SpecialListQuery;

    public CacheSpecialEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CacheSpecialEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty prefix, SQLite reports an error if the table already exists instead of
        // skipping the statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The UNIQUE constraint on UNIQUE_ID makes SQLite reject a second row with the same
        // non-null value. SQLite still allows several rows to hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_SPECIAL_ENTITY\" (" + //
                "\"P_ID\" TEXT," + // 0: pId
                "\"UNIQUE_ID\" TEXT UNIQUE ," + // 1: uniqueId
                "\"ID\" TEXT," + // 2: Id
                "\"SCHOOL_ID\" TEXT," + // 3: schoolId
                "\"MODE\" INTEGER NOT NULL ," + // 4: mode
                "\"CACHE_VERSION\" TEXT," + // 5: cacheVersion
                "\"TIME\" TEXT," + // 6: time
                "\"TARGET_ID\" TEXT);"); // 7: targetId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_SPECIAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CacheSpecialEntity entity) {
        // The statement is reused, and a null field binds nothing. Without clearing first, the
        // previous entity's value would stay in that position and be written again in place of
        // NULL.
        stmt.clearBindings();
 
        String pId = entity.getPId();
        if (pId != null) {
            // Bind positions are 1-based, so ordinal n goes to position n + 1. For example, pId
            // (ordinal 0) goes to 1 and targetId (ordinal 7) goes to 8.
            stmt.bindString(1, pId);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(2, uniqueId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(3, Id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        // Bound without a null check, since an int always has a value.
        stmt.bindLong(5, entity.getMode());
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(6, cacheVersion);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(8, targetId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CacheSpecialEntity entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement. The two
        // overloads must stay identical or rows would differ depending on which path wrote them.
        stmt.clearBindings();
 
        String pId = entity.getPId();
        if (pId != null) {
            stmt.bindString(1, pId);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(2, uniqueId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(3, Id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        stmt.bindLong(5, entity.getMode());
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(6, cacheVersion);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(8, targetId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CacheSpecialEntity readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal, so with offset 3, pId comes from column 3
        // and targetId from column 10. A SQL NULL becomes null rather than a string.
        CacheSpecialEntity entity = new CacheSpecialEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uniqueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolId
            cursor.getInt(offset + 4), // mode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cacheVersion
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // targetId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CacheSpecialEntity entity, int offset) {
        // Overwrites the fields of an existing entity in the same column order. Mode uses getInt
        // directly because its column is NOT NULL.
        entity.setPId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUniqueId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchoolId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMode(cursor.getInt(offset + 4));
        entity.setCacheVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTargetId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(CacheSpecialEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CacheSpecialEntity entity) {
        // Always null, because the entity has no key property.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CacheSpecialEntity entity) {
        return false;
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "cacheEntity_SpecialList" to-many relationship of CacheEntity. */
    public List<CacheSpecialEntity> _queryCacheEntity_SpecialList(String pId) {
        // Synchronizing means that when several threads make their first call at the same moment,
        // the shared query is still built only once.
        synchronized (this) {
            if (cacheEntity_SpecialListQuery == null) {
                QueryBuilder<CacheSpecialEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PId.eq(null));
                cacheEntity_SpecialListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance tied to the calling thread. Setting its parameter
        // therefore does not change the same query while another thread is using it.
        Query<CacheSpecialEntity> query = cacheEntity_SpecialListQuery.forCurrentThread();
        // Parameter 0 is the value in the P_ID condition, so the result holds the rows whose P_ID
        // equals pId.
        query.setParameter(0, pId);
        return query.list();
    }

}
