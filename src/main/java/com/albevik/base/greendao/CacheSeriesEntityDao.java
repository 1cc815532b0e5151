/*
 * Maps CacheSeriesEntity objects to the CACHE_SERIES_ENTITY table, which has no primary key; a
 * unique index over schoolId and cacheMode limits each pair to one row instead. greenDAO's
 * AbstractDao drives the hooks: bindValues fills insert and update statements and readEntity
 * rebuilds objects from cursor rows, with Property ordinal i bound at parameter i+1 and read at
 * offset+i. Because the key type is Void, every key hook returns null or false, so rows are
 * reached through queries on the Properties columns rather than by key.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.CacheSeriesEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CACHE_SERIES_ENTITY".
*/
public class CacheSeriesEntityDao extends AbstractDao<CacheSeriesEntity, Void> {

    public static final String TABLENAME = "CACHE_SERIES_ENTITY";

    /**
     * Properties of entity CacheSeriesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the indexes used in bindValues
         * and readEntity; adding a column means changing all of them together.
         */
        public final static Property SchoolId = new Property(0, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property CacheMode = new Property(1, int.class, "cacheMode", false, "CACHE_MODE");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property OldVersion = new Property(3, String.class, "oldVersion", false, "OLD_VERSION");
        public final static Property LoadTime = new Property(4, String.class, "loadTime", false, "LOAD_TIME");
        public final static Property IsUpdate = new Property(5, boolean.class, "isUpdate", false, "IS_UPDATE");
    }


    public CacheSeriesEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CacheSeriesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the index statement too, so createTable(db, true) can run
        // against an existing table without failing on either statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index created after the table stops two rows sharing both schoolId and
        // cacheMode: inserting ("s1", 2) twice fails with a constraint error, while ("s1", 2) and
        // ("s1", 3) coexist; SQLite treats NULLs as distinct, so rows with a null schoolId never
        // collide.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_SERIES_ENTITY\" (" + //
                "\"SCHOOL_ID\" TEXT," + // 0: schoolId
                "\"CACHE_MODE\" INTEGER NOT NULL ," + // 1: cacheMode
                "\"VERSION\" TEXT," + // 2: version
                "\"OLD_VERSION\" TEXT," + // 3: oldVersion
                "\"LOAD_TIME\" TEXT," + // 4: loadTime
                "\"IS_UPDATE\" INTEGER NOT NULL );"); // 5: isUpdate
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CACHE_SERIES_ENTITY_SCHOOL_ID_CACHE_MODE ON \"CACHE_SERIES_ENTITY\"" +
                " (\"SCHOOL_ID\" ASC,\"CACHE_MODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_SERIES_ENTITY\"";
        // SQLite drops the unique index together with the table.
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CacheSeriesEntity entity) {
        // Clearing first keeps a null string field from inheriting the value bound for a previous
        // entity on this statement; it is written as NULL instead.
        stmt.clearBindings();
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(1, schoolId);
        }
        // cacheMode and isUpdate are primitives in NOT NULL columns, so they are always bound.
        stmt.bindLong(2, entity.getCacheMode());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String oldVersion = entity.getOldVersion();
        if (oldVersion != null) {
            stmt.bindString(4, oldVersion);
        }
 
        String loadTime = entity.getLoadTime();
        if (loadTime != null) {
            stmt.bindString(5, loadTime);
        }
        // Stored as 1 for true and 0 for false.
        stmt.bindLong(6, entity.getIsUpdate() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CacheSeriesEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any column change
        // must be made in both.
        stmt.clearBindings();
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(1, schoolId);
        }
        stmt.bindLong(2, entity.getCacheMode());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String oldVersion = entity.getOldVersion();
        if (oldVersion != null) {
            stmt.bindString(4, oldVersion);
        }
 
        String loadTime = entity.getLoadTime();
        if (loadTime != null) {
            stmt.bindString(5, loadTime);
        }
        stmt.bindLong(6, entity.getIsUpdate() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CacheSeriesEntity readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull so a NULL comes back as null rather than
        // as a string.
        CacheSeriesEntity entity = new CacheSeriesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // schoolId
            cursor.getInt(offset + 1), // cacheMode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // version
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // oldVersion
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // loadTime
            cursor.getShort(offset + 5) != 0 // isUpdate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CacheSeriesEntity entity, int offset) {
        // Refills an existing instance with the same offsets as the constructing overload.
        entity.setSchoolId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCacheMode(cursor.getInt(offset + 1));
        entity.setVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOldVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoadTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
        entity.setIsUpdate(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(CacheSeriesEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CacheSeriesEntity entity) {
        // Always null, so no entity of this type can be addressed by key.
        return null;
    }

    @Override
    public boolean hasKey(CacheSeriesEntity entity) {
        // Always false: no entity of this type ever counts as having a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
