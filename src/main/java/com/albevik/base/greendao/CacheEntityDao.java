/*
 * Maps CacheEntity objects to rows of the CACHE_ENTITY table, keyed by the text uniqueId, for the
 * greenDAO AbstractDao base class, which calls these hooks while it inserts, loads and updates.
 * Column position is the contract shared by Properties, createTable, both bindValues overloads and
 * both readEntity overloads: ordinal i is bound at statement parameter i+1 and read at cursor
 * column offset+i. The session given to the two-argument constructor is kept and handed to every
 * entity the base class attaches.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.CacheEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CACHE_ENTITY".
*/
public class CacheEntityDao extends AbstractDao<CacheEntity, String> {

    public static final String TABLENAME = "CACHE_ENTITY";

    /**
     * Properties of entity CacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * UniqueId is the only property flagged as primary key, which is why this DAO's key type
         * is String.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "UNIQUE_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CacheMode = new Property(2, int.class, "cacheMode", false, "CACHE_MODE");
        public final static Property HasNews = new Property(3, boolean.class, "hasNews", false, "HAS_NEWS");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then hands the entity
     * a null session.
     */
    private DaoSession daoSession;


    public CacheEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so a repeat call does
        // nothing; with false a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_ENTITY\" (" + //
                "\"UNIQUE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uniqueId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CACHE_MODE\" INTEGER NOT NULL ," + // 2: cacheMode
                "\"HAS_NEWS\" INTEGER NOT NULL );"); // 3: hasNews
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CacheEntity entity) {
        // The statement may be reused across entities, so bindings are cleared first; a null field
        // then leaves its parameter unbound and written as NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            // A null uniqueId stays unbound, and the NOT NULL primary key column then refuses the
            // row.
            stmt.bindString(1, uniqueId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getCacheMode());
        // Booleans are stored as 1 for true and 0 for false in the INTEGER column.
        stmt.bindLong(4, entity.getHasNews() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CacheEntity entity) {
        // Same binding as the DatabaseStatement overload, for Android's own statement type; the
        // two must stay identical when a column changes.
        stmt.clearBindings();
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getCacheMode());
        stmt.bindLong(4, entity.getHasNews() ? 1L: 0L);
    }

    @Override
    public final void attachEntity(CacheEntity entity) {
        super.attachEntity(entity);
        // Runs after the base class attach so the entity receives this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column; the offset lets the same code read this entity when its
        // columns follow other columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CacheEntity readEntity(Cursor cursor, int offset) {
        // NULL text columns become null fields, while the two NOT NULL columns are read directly.
        CacheEntity entity = new CacheEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getInt(offset + 2), // cacheMode
            cursor.getShort(offset + 3) != 0 // hasNews
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CacheEntity entity, int offset) {
        // Refills an existing instance in place instead of building a new one, using the same
        // column layout.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCacheMode(cursor.getInt(offset + 2));
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
        entity.setHasNews(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(CacheEntity entity, long rowId) {
        // The key is the entity's own text id, so the SQLite row id produced by the insert is not
        // used.
        return entity.getUniqueId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CacheEntity entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheEntity entity) {
        // A null uniqueId means no key; the entity argument itself is dereferenced directly and
        // must not be null here, unlike in getKey.
        return entity.getUniqueId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
