/*
 * Maps WeekEntity objects to rows of the WEEK_ENTITY table for greenDAO's AbstractDao, writing
 * through bindValues into 1-based statement slots and reading through readEntity from offset-based
 * cursor columns in the Properties order. It also serves TermEntity's weekList relation:
 * _queryTermEntity_WeekList builds a TERM_ID filter query once and caches it, then runs it per
 * call with the caller's termId. The table has no primary key, and the ID column is UNIQUE.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.WeekEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "WEEK_ENTITY".
*/
public class WeekEntityDao extends AbstractDao<WeekEntity, Void> {

    /**
     * Quoted literally in createTable and dropTable; keep all three in step.
     */
    public static final String TABLENAME = "WEEK_ENTITY";

    /**
     * Properties of entity WeekEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * TermId holds the owning term's id and is the column the weekList relation filters on.
         */
        public final static Property TermId = new Property(0, String.class, "termId", false, "TERM_ID");
        /**
         * Backed by a UNIQUE column, so a second plain insert with the same non-null Id is
         * rejected by SQLite, while null Ids are stored as NULL and may repeat. The false argument
         * still marks it as not a primary key.
         */
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        public final static Property WeekNumber = new Property(2, int.class, "WeekNumber", false, "WEEK_NUMBER");
        public final static Property BeginTime = new Property(3, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(4, String.class, "EndTime", false, "END_TIME");
    }

    /**
     * Built lazily on first use by _queryTermEntity_WeekList and then reused; access to the null
     * check is guarded by synchronizing on this DAO.
     */
    private Query<WeekEntity> termEntity_WeekListQuery;

    public WeekEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WeekEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS so the call tolerates an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // WEEK_NUMBER is NOT NULL because it backs a primitive int; the other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WEEK_ENTITY\" (" + //
                "\"TERM_ID\" TEXT," + // 0: termId
                "\"ID\" TEXT UNIQUE ," + // 1: Id
                "\"WEEK_NUMBER\" INTEGER NOT NULL ," + // 2: WeekNumber
                "\"BEGIN_TIME\" TEXT," + // 3: BeginTime
                "\"END_TIME\" TEXT);"); // 4: EndTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEEK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WeekEntity entity) {
        // Clearing the reused statement turns any slot skipped for a null string into an unbound
        // parameter, stored as NULL, instead of the previous entity's value.
        stmt.clearBindings();
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(1, termId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
        // weekNumber is primitive, so slot 3 is always bound.
        stmt.bindLong(3, entity.getWeekNumber());
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(4, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(5, EndTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WeekEntity entity) {
        // Mirrors the DatabaseStatement overload exactly; change both together.
        stmt.clearBindings();
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(1, termId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
        stmt.bindLong(3, entity.getWeekNumber());
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(4, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(5, EndTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public WeekEntity readEntity(Cursor cursor, int offset) {
        // Arguments are positional in Properties order, starting at the given cursor offset; NULL
        // strings come back as null.
        WeekEntity entity = new WeekEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // termId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.getInt(offset + 2), // WeekNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BeginTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // EndTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WeekEntity entity, int offset) {
        // Overwrites every field of an existing instance with the same column mapping.
        entity.setTermId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeekNumber(cursor.getInt(offset + 2));
        entity.setBeginTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(WeekEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(WeekEntity entity) {
        // With no key property, no entity has a key.
        return null;
    }

    @Override
    public boolean hasKey(WeekEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "weekList" to-many relationship of TermEntity. */
    public List<WeekEntity> _queryTermEntity_WeekList(String termId) {
        // Synchronizing makes concurrent first calls build the shared query only once.
        synchronized (this) {
            if (termEntity_WeekListQuery == null) {
                QueryBuilder<WeekEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 for TERM_ID; the real value is set on
                // each call below.
                queryBuilder.where(Properties.TermId.eq(null));
                termEntity_WeekListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the cached query, so setting the
        // parameter here does not disturb a call running on another thread.
        Query<WeekEntity> query = termEntity_WeekListQuery.forCurrentThread();
        // Parameter 0 is the TERM_ID placeholder reserved when the query was built.
        query.setParameter(0, termId);
        // Returns every WeekEntity whose TERM_ID equals termId, in no order imposed by this query.
        return query.list();
    }

}
