/*
 * Maps ElectiveLog objects to rows of a three-column SQLite table that has no primary key, on top
 * of greenDAO's AbstractDao. createTable and dropTable manage the schema. The bindValues pair
 * writes an entity into a statement's parameters, and the readEntity pair turns a cursor row back
 * into an object. Properties ordinals, column order in createTable, bind indexes and cursor
 * offsets all follow one order, so a column added or moved must change in all four places
 * together.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ElectiveLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ELECTIVE_LOG".
*/
public class ElectiveLogDao extends AbstractDao<ElectiveLog, Void> {

    public static final String TABLENAME = "ELECTIVE_LOG";

    /**
     * Properties of entity ElectiveLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is this column's cursor offset, and ordinal plus one is its statement
         * parameter index below. No property here is flagged as primary key.
         */
        public final static Property ElectiveId = new Property(0, String.class, "electiveId", false, "ELECTIVE_ID");
        public final static Property StudentId = new Property(1, String.class, "studentId", false, "STUDENT_ID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }


    public ElectiveLogDao(DaoConfig config) {
        super(config);
    }
    
    public ElectiveLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing if the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ELECTIVE_LOG\" (" + //
                "\"ELECTIVE_ID\" TEXT," + // 0: electiveId
                "\"STUDENT_ID\" TEXT," + // 1: studentId
                "\"TIME\" INTEGER NOT NULL );"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ELECTIVE_LOG\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ElectiveLog entity) {
        // Clearing first matters when a compiled statement is reused across entities. A null field
        // is simply not bound, so it must fall back to NULL rather than keep the previous entity's
        // value.
        stmt.clearBindings();
 
        String electiveId = entity.getElectiveId();
        if (electiveId != null) {
            stmt.bindString(1, electiveId);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(2, studentId);
        }
        // time is a primitive long, so it is always bound, which keeps the NOT NULL column
        // satisfied.
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ElectiveLog entity) {
        stmt.clearBindings();
 
        String electiveId = entity.getElectiveId();
        if (electiveId != null) {
            stmt.bindString(1, electiveId);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(2, studentId);
        }
        stmt.bindLong(3, entity.getTime());
    }

    /**
     * With no key column there is nothing to read, so every row yields a null key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ElectiveLog readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. If this table's columns start at position 4 of
        // a joined row, time comes from position 6.
        ElectiveLog entity = new ElectiveLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // electiveId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentId
            cursor.getLong(offset + 2) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ElectiveLog entity, int offset) {
        entity.setElectiveId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStudentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(ElectiveLog entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ElectiveLog entity) {
        return null;
    }

    /**
     * Always false, since rows carry no key that could identify an entity.
     */
    @Override
    public boolean hasKey(ElectiveLog entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
