/*
 * Maps RankFrequencyEntity objects to rows of the RANK_FREQUENCY_ENTITY SQLite table for
 * greenDAO's AbstractDao, which runs inserts, queries and refreshes and calls back into the
 * methods here. Properties, createTable, both bindValues overloads and both readEntity methods
 * share one column order, ordinals 0 to 12, so a column added or moved must change in all of them
 * together. Writes go entity to statement through bindValues, and reads go cursor to entity
 * through readEntity, starting at a caller-given offset. The key type is Void, so rows have no
 * primary key and every key method answers null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.RankFrequencyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RANK_FREQUENCY_ENTITY".
*/
public class RankFrequencyEntityDao extends AbstractDao<RankFrequencyEntity, Void> {

    /**
     * The same table name is also written out literally inside createTable and dropTable, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "RANK_FREQUENCY_ENTITY";

    /**
     * Properties of entity RankFrequencyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the offset added to the cursor position in readEntity and is one less
         * than the bind index in bindValues. For example, Month is ordinal 8, is read at offset +
         * 8 and is bound at index 9. No property here is flagged as a primary key.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property PeriodNum = new Property(1, int.class, "PeriodNum", false, "PERIOD_NUM");
        public final static Property WeekSetId = new Property(2, String.class, "WeekSetId", false, "WEEK_SET_ID");
        public final static Property GenerateDate = new Property(3, String.class, "GenerateDate", false, "GENERATE_DATE");
        public final static Property TermId = new Property(4, String.class, "termId", false, "TERM_ID");
        public final static Property SchoolId = new Property(5, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property RankType = new Property(6, int.class, "rankType", false, "RANK_TYPE");
        public final static Property WeekNo = new Property(7, int.class, "weekNo", false, "WEEK_NO");
        public final static Property Month = new Property(8, int.class, "Month", false, "MONTH");
        public final static Property FrequencyType = new Property(9, int.class, "frequencyType", false, "FREQUENCY_TYPE");
        public final static Property Kssj = new Property(10, String.class, "kssj", false, "KSSJ");
        public final static Property Jssj = new Property(11, String.class, "jssj", false, "JSSJ");
        /**
         * The boolean is kept in an INTEGER column as 1 or 0, because bindValues converts it
         * before binding.
         */
        public final static Property IsTime = new Property(12, boolean.class, "isTime", false, "IS_TIME");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands the DaoSession to
     * AbstractDao.
     */
    public RankFrequencyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RankFrequencyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false and the table already present, execSQL fails, so a caller that
        // may run this more than once passes true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE but nullable: SQLite allows many rows with NULL there, while a second row
        // with the same non-null Id breaks the constraint on a plain insert. The int and boolean
        // fields get NOT NULL columns because bindValues always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"RANK_FREQUENCY_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"PERIOD_NUM\" INTEGER NOT NULL ," + // 1: PeriodNum
                "\"WEEK_SET_ID\" TEXT," + // 2: WeekSetId
                "\"GENERATE_DATE\" TEXT," + // 3: GenerateDate
                "\"TERM_ID\" TEXT," + // 4: termId
                "\"SCHOOL_ID\" TEXT," + // 5: schoolId
                "\"RANK_TYPE\" INTEGER NOT NULL ," + // 6: rankType
                "\"WEEK_NO\" INTEGER NOT NULL ," + // 7: weekNo
                "\"MONTH\" INTEGER NOT NULL ," + // 8: Month
                "\"FREQUENCY_TYPE\" INTEGER NOT NULL ," + // 9: frequencyType
                "\"KSSJ\" TEXT," + // 10: kssj
                "\"JSSJ\" TEXT," + // 11: jssj
                "\"IS_TIME\" INTEGER NOT NULL );"); // 12: isTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RANK_FREQUENCY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RankFrequencyEntity entity) {
        // Clearing resets every parameter to NULL first. A null String field, which is skipped
        // below, is therefore written as NULL instead of keeping a value bound for an earlier
        // entity on the same statement.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so ordinal 0 goes to index 1 and the rest follow the column
        // order of Properties.
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
        // Primitive fields are bound with no null check, so their NOT NULL columns always receive
        // a value.
        stmt.bindLong(2, entity.getPeriodNum());
 
        String WeekSetId = entity.getWeekSetId();
        if (WeekSetId != null) {
            stmt.bindString(3, WeekSetId);
        }
 
        String GenerateDate = entity.getGenerateDate();
        if (GenerateDate != null) {
            stmt.bindString(4, GenerateDate);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(5, termId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
        stmt.bindLong(7, entity.getRankType());
        stmt.bindLong(8, entity.getWeekNo());
        stmt.bindLong(9, entity.getMonth());
        stmt.bindLong(10, entity.getFrequencyType());
 
        String kssj = entity.getKssj();
        if (kssj != null) {
            stmt.bindString(11, kssj);
        }
 
        String jssj = entity.getJssj();
        if (jssj != null) {
            stmt.bindString(12, jssj);
        }
        // Writes true as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(13, entity.getIsTime() ? 1L: 0L);
    }

    /**
     * Does the same binding as the DatabaseStatement overload above, but for a raw Android
     * SQLiteStatement. A column change made in one overload must be copied to the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RankFrequencyEntity entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
        stmt.bindLong(2, entity.getPeriodNum());
 
        String WeekSetId = entity.getWeekSetId();
        if (WeekSetId != null) {
            stmt.bindString(3, WeekSetId);
        }
 
        String GenerateDate = entity.getGenerateDate();
        if (GenerateDate != null) {
            stmt.bindString(4, GenerateDate);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(5, termId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
        stmt.bindLong(7, entity.getRankType());
        stmt.bindLong(8, entity.getWeekNo());
        stmt.bindLong(9, entity.getMonth());
        stmt.bindLong(10, entity.getFrequencyType());
 
        String kssj = entity.getKssj();
        if (kssj != null) {
            stmt.bindString(11, kssj);
        }
 
        String jssj = entity.getJssj();
        if (jssj != null) {
            stmt.bindString(12, jssj);
        }
        stmt.bindLong(13, entity.getIsTime() ? 1L: 0L);
    }

    /**
     * No key column exists, so nothing is read from the cursor for a key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RankFrequencyEntity readEntity(Cursor cursor, int offset) {
        // Reads 13 consecutive columns starting at offset. The offset is 0 for a plain query, or
        // larger when this entity's columns follow another table's columns in a joined row. Text
        // columns are checked with isNull so that NULL comes back as null, while the NOT NULL
        // numeric columns are read directly.
        RankFrequencyEntity entity = new RankFrequencyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.getInt(offset + 1), // PeriodNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // WeekSetId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // GenerateDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // termId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // schoolId
            cursor.getInt(offset + 6), // rankType
            cursor.getInt(offset + 7), // weekNo
            cursor.getInt(offset + 8), // Month
            cursor.getInt(offset + 9), // frequencyType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // kssj
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // jssj
            cursor.getShort(offset + 12) != 0 // isTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RankFrequencyEntity entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPeriodNum(cursor.getInt(offset + 1));
        entity.setWeekSetId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGenerateDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTermId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSchoolId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRankType(cursor.getInt(offset + 6));
        entity.setWeekNo(cursor.getInt(offset + 7));
        entity.setMonth(cursor.getInt(offset + 8));
        entity.setFrequencyType(cursor.getInt(offset + 9));
        entity.setKssj(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setJssj(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsTime(cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(RankFrequencyEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RankFrequencyEntity entity) {
        // Always null, because no property is a primary key; rows can only be found through
        // queries on the Properties columns.
        return null;
    }

    @Override
    public boolean hasKey(RankFrequencyEntity entity) {
        // Always false, since there is no key column to hold a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, which tells AbstractDao that an existing instance may be refilled through
        // the three-argument readEntity.
        return true;
    }
    
}
