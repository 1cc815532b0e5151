/*
 * Maps CourseTableEntity objects to rows of COURSE_TABLE_ENTITY through greenDAO's AbstractDao:
 * two required integer columns, a list of CourseTableInfo stored as text, and two nullable text
 * columns. On write, bindValues turns the list into a string with CourseTableInfoCoverter and
 * binds all five values to parameters 1 to 5 in column order. On read, readEntity takes five
 * cursor columns from a given offset and turns the stored text back into a list with the same
 * converter. That converter instance is the only state the DAO holds, shared by the write and read
 * paths. A list only survives a round trip if the converter's two directions undo each other.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.CourseTableEntity;
import com.albevik.base.entity.CourseTableInfo;
import com.albevik.base.entity.CourseTableInfoCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_TABLE_ENTITY".
*/
public class CourseTableEntityDao extends AbstractDao<CourseTableEntity, Void> {

    public static final String TABLENAME = "COURSE_TABLE_ENTITY";

    /**
     * Properties of entity CourseTableEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared int.class and created NOT NULL; it is bound without a null check and read with
         * getInt without an isNull check.
         */
        public final static Property MaxWeekNumber = new Property(0, int.class, "MaxWeekNumber", false, "MAX_WEEK_NUMBER");
        public final static Property MaxJC = new Property(1, int.class, "MaxJC", false, "MAX_JC");
        /**
         * Typed String.class because the column holds the converter's text, even though the entity
         * field is a List.
         */
        public final static Property ClassScheduleList = new Property(2, String.class, "ClassScheduleList", false, "CLASS_SCHEDULE_LIST");
        /**
         * KEY is the UNIQUE column in this table, so two entities with the same non-null key
         * cannot both be inserted.
         */
        public final static Property Key = new Property(3, String.class, "key", false, "KEY");
        public final static Property CacheVersion = new Property(4, String.class, "cacheVersion", false, "CACHE_VERSION");
    }

    /**
     * One converter per DAO instance, used by both bindValues overloads and both readEntity
     * overloads.
     */
    private final CourseTableInfoCoverter ClassScheduleListConverter = new CourseTableInfoCoverter();

    public CourseTableEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CourseTableEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Example: createTable(db, true) issues CREATE TABLE IF NOT EXISTS "COURSE_TABLE_ENTITY"
        // (...), which leaves an existing table untouched; with false, an existing table makes
        // SQLite raise an error.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_TABLE_ENTITY\" (" + //
                "\"MAX_WEEK_NUMBER\" INTEGER NOT NULL ," + // 0: MaxWeekNumber
                "\"MAX_JC\" INTEGER NOT NULL ," + // 1: MaxJC
                "\"CLASS_SCHEDULE_LIST\" TEXT," + // 2: ClassScheduleList
                "\"KEY\" TEXT UNIQUE ," + // 3: key
                "\"CACHE_VERSION\" TEXT);"); // 4: cacheVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_TABLE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CourseTableEntity entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's values into
        // parameters whose field is null this time.
        stmt.clearBindings();
        // The two int fields are widened to long and always bound, which keeps the NOT NULL
        // columns filled.
        stmt.bindLong(1, entity.getMaxWeekNumber());
        stmt.bindLong(2, entity.getMaxJC());
 
        // A null list leaves parameter 3 NULL; any non-null list, including an empty one, goes
        // through the converter and is stored as its string.
        List<CourseTableInfo> ClassScheduleList = entity.getClassScheduleList();
        if (ClassScheduleList != null) {
            stmt.bindString(3, ClassScheduleListConverter.convertToDatabaseValue(ClassScheduleList));
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(5, cacheVersion);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CourseTableEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
        // same indices in the same way.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMaxWeekNumber());
        stmt.bindLong(2, entity.getMaxJC());
 
        List<CourseTableInfo> ClassScheduleList = entity.getClassScheduleList();
        if (ClassScheduleList != null) {
            stmt.bindString(3, ClassScheduleListConverter.convertToDatabaseValue(ClassScheduleList));
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(5, cacheVersion);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No primary-key column exists, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CourseTableEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 and 1 are the ints, 2 is the list text, 3 is key and 4 is
        // cacheVersion; a NULL list column yields a null list without calling the converter.
        CourseTableEntity entity = new CourseTableEntity( //
            cursor.getInt(offset + 0), // MaxWeekNumber
            cursor.getInt(offset + 1), // MaxJC
            cursor.isNull(offset + 2) ? null : ClassScheduleListConverter.convertToEntityProperty(cursor.getString(offset + 2)), // ClassScheduleList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // cacheVersion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseTableEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same column order and the same NULL
        // handling as the constructing overload.
        entity.setMaxWeekNumber(cursor.getInt(offset + 0));
        entity.setMaxJC(cursor.getInt(offset + 1));
        entity.setClassScheduleList(cursor.isNull(offset + 2) ? null : ClassScheduleListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCacheVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(CourseTableEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CourseTableEntity entity) {
        // Every entity reports a null key.
        return null;
    }

    @Override
    public boolean hasKey(CourseTableEntity entity) {
        // Returns false for every entity, in line with getKey.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows the base DAO to refresh instances through the in-place readEntity.
        return true;
    }
    
}
