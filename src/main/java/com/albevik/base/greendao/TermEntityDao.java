/*
 * Maps TermEntity objects to a keyless SQLite table through greenDAO's AbstractDao, with six
 * nullable text columns and three int columns declared NOT NULL. bindValues writes an entity into
 * an insert statement, and readEntity builds or refills one from a cursor row. attachEntity hands
 * the stored DaoSession to each entity the base class attaches. Properties ordinal k, cursor
 * offset k and bind index k+1 all name the same column, so a column change must be made in every
 * method at once.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TermEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TERM_ENTITY".
*/
public class TermEntityDao extends AbstractDao<TermEntity, Void> {

    public static final String TABLENAME = "TERM_ENTITY";

    /**
     * Properties of entity TermEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals follow the CREATE TABLE column order, and the int-typed properties correspond
         * to the NOT NULL INTEGER columns; false marks that none is a primary key.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property WeekNumber = new Property(2, int.class, "WeekNumber", false, "WEEK_NUMBER");
        public final static Property BeginTime = new Property(3, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(4, String.class, "EndTime", false, "END_TIME");
        public final static Property IsCurrent = new Property(5, int.class, "IsCurrent", false, "IS_CURRENT");
        public final static Property TermYear = new Property(6, String.class, "termYear", false, "TERM_YEAR");
        public final static Property TermType = new Property(7, int.class, "termType", false, "TERM_TYPE");
        public final static Property SchoolId = new Property(8, String.class, "schoolId", false, "SCHOOL_ID");
    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and attachEntity passes that null on.
     */
    private DaoSession daoSession;


    public TermEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TermEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE but not a primary key, so a second row with the same non-null Id is
        // rejected. Under SQLite's rule that NULLs are distinct in a unique column, any number of
        // rows with a null Id are accepted. The three int columns can be NOT NULL because
        // bindValues always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"TERM_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"WEEK_NUMBER\" INTEGER NOT NULL ," + // 2: WeekNumber
                "\"BEGIN_TIME\" TEXT," + // 3: BeginTime
                "\"END_TIME\" TEXT," + // 4: EndTime
                "\"IS_CURRENT\" INTEGER NOT NULL ," + // 5: IsCurrent
                "\"TERM_YEAR\" TEXT," + // 6: termYear
                "\"TERM_TYPE\" INTEGER NOT NULL ," + // 7: termType
                "\"SCHOOL_ID\" TEXT);"); // 8: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TermEntity entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values; a
        // null string below is then left unbound and stored as NULL.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        // Primitive ints are bound unconditionally as longs, e.g. a WeekNumber of 18 becomes 18 in
        // parameter 3, which keeps the NOT NULL column filled.
        stmt.bindLong(3, entity.getWeekNumber());
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(4, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(5, EndTime);
        }
        stmt.bindLong(6, entity.getIsCurrent());
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(7, termYear);
        }
        stmt.bindLong(8, entity.getTermType());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(9, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TermEntity entity) {
        // Same mapping for the platform SQLiteStatement; both overloads must stay in step.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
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
        stmt.bindLong(6, entity.getIsCurrent());
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(7, termYear);
        }
        stmt.bindLong(8, entity.getTermType());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(9, schoolId);
        }
    }

    @Override
    public final void attachEntity(TermEntity entity) {
        // The base class attachment runs first; then the entity receives this DAO's session, which
        // is null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TermEntity readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor: with offset 0, Id is column 0
        // and schoolId is column 8. Text columns are null-checked, while the ints are read
        // directly because their columns are declared NOT NULL.
        TermEntity entity = new TermEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.getInt(offset + 2), // WeekNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BeginTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EndTime
            cursor.getInt(offset + 5), // IsCurrent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // termYear
            cursor.getInt(offset + 7), // termType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // schoolId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TermEntity entity, int offset) {
        // Refills an existing instance in place, with the same column mapping and null handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeekNumber(cursor.getInt(offset + 2));
        entity.setBeginTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsCurrent(cursor.getInt(offset + 5));
        entity.setTermYear(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTermType(cursor.getInt(offset + 7));
        entity.setSchoolId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(TermEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TermEntity entity) {
        // Null for every entity, because the table has no key column.
        return null;
    }

    @Override
    public boolean hasKey(TermEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True lets the base class refill existing instances through the three-argument
        // readEntity.
        return true;
    }
    
}
