/*
 * Maps GrowthSystemCountEntity objects to the GROWTH_SYSTEM_COUNT_ENTITY table for greenDAO. It
 * writes fields into insert statements and rebuilds objects from query cursors. Every column sits
 * at a fixed position: Properties ordinal n is bound at index n + 1 and read at cursor column
 * offset + n, and createTable lists the columns in that same order. The table has no key and no
 * UNIQUE column, so nothing stops duplicate rows, and the DAO can neither read nor assign a key.
 * Adding or moving a column means editing Properties, createTable, both bindValues overloads and
 * both readEntity methods in step.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.GrowthSystemCountEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROWTH_SYSTEM_COUNT_ENTITY".
*/
public class GrowthSystemCountEntityDao extends AbstractDao<GrowthSystemCountEntity, Void> {

    public static final String TABLENAME = "GROWTH_SYSTEM_COUNT_ENTITY";

    /**
     * Properties of entity GrowthSystemCountEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * systemId is ordinary nullable TEXT here, not a key (fourth argument false).
         */
        public final static Property SystemId = new Property(0, String.class, "systemId", false, "SYSTEM_ID");
        public final static Property SystemName = new Property(1, String.class, "systemName", false, "SYSTEM_NAME");
        public final static Property SystemImage = new Property(2, String.class, "systemImage", false, "SYSTEM_IMAGE");
        public final static Property SystemRemark = new Property(3, String.class, "systemRemark", false, "SYSTEM_REMARK");
        /**
         * number is the first primitive field, so it lands in an INTEGER NOT NULL column; ordinal
         * 4 means bind index 5.
         */
        public final static Property Number = new Property(4, int.class, "number", false, "NUMBER");
        /**
         * The property name is "SchoolId" as written, while the column is SCHOOL_ID; referring to
         * the field through this constant avoids mixing the two up.
         */
        public final static Property SchoolId = new Property(5, String.class, "SchoolId", false, "SCHOOL_ID");
        public final static Property StudentId = new Property(6, String.class, "StudentId", false, "STUDENT_ID");
        public final static Property TermYear = new Property(7, String.class, "TermYear", false, "TERM_YEAR");
        /**
         * TermType, ordinal 8, is the last column: bind index 9 and cursor column offset + 8.
         */
        public final static Property TermType = new Property(8, int.class, "TermType", false, "TERM_TYPE");
    }


    public GrowthSystemCountEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors hand config to AbstractDao; this one also records the owning DaoSession.
     */
    public GrowthSystemCountEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS ..., which makes the call harmless on
        // an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries PRIMARY KEY or UNIQUE, so SQLite accepts repeated identical rows.
        db.execSQL("CREATE TABLE " + constraint + "\"GROWTH_SYSTEM_COUNT_ENTITY\" (" + //
                "\"SYSTEM_ID\" TEXT," + // 0: systemId
                "\"SYSTEM_NAME\" TEXT," + // 1: systemName
                "\"SYSTEM_IMAGE\" TEXT," + // 2: systemImage
                "\"SYSTEM_REMARK\" TEXT," + // 3: systemRemark
                "\"NUMBER\" INTEGER NOT NULL ," + // 4: number
                "\"SCHOOL_ID\" TEXT," + // 5: SchoolId
                "\"STUDENT_ID\" TEXT," + // 6: StudentId
                "\"TERM_YEAR\" TEXT," + // 7: TermYear
                "\"TERM_TYPE\" INTEGER NOT NULL );"); // 8: TermType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWTH_SYSTEM_COUNT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GrowthSystemCountEntity entity) {
        // The statement is reused and keeps earlier bindings. Clearing resets every slot to NULL,
        // so fields skipped below for being null do not inherit the previous entity's values.
        stmt.clearBindings();
 
        String systemId = entity.getSystemId();
        // A null string is simply not bound, so NULL is stored.
        if (systemId != null) {
            stmt.bindString(1, systemId);
        }
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(2, systemName);
        }
 
        String systemImage = entity.getSystemImage();
        if (systemImage != null) {
            stmt.bindString(3, systemImage);
        }
 
        String systemRemark = entity.getSystemRemark();
        if (systemRemark != null) {
            stmt.bindString(4, systemRemark);
        }
        // Primitive ints are bound unconditionally, as they cannot be null.
        stmt.bindLong(5, entity.getNumber());
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(6, SchoolId);
        }
 
        String StudentId = entity.getStudentId();
        if (StudentId != null) {
            stmt.bindString(7, StudentId);
        }
 
        String TermYear = entity.getTermYear();
        if (TermYear != null) {
            stmt.bindString(8, TermYear);
        }
        // Example: a TermType of 2 is bound as the long 2 at index 9, which is ordinal 8 plus one.
        stmt.bindLong(9, entity.getTermType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GrowthSystemCountEntity entity) {
        // Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement, with
        // identical indexes; keep the two in step.
        stmt.clearBindings();
 
        String systemId = entity.getSystemId();
        if (systemId != null) {
            stmt.bindString(1, systemId);
        }
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(2, systemName);
        }
 
        String systemImage = entity.getSystemImage();
        if (systemImage != null) {
            stmt.bindString(3, systemImage);
        }
 
        String systemRemark = entity.getSystemRemark();
        if (systemRemark != null) {
            stmt.bindString(4, systemRemark);
        }
        stmt.bindLong(5, entity.getNumber());
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(6, SchoolId);
        }
 
        String StudentId = entity.getStudentId();
        if (StudentId != null) {
            stmt.bindString(7, StudentId);
        }
 
        String TermYear = entity.getTermYear();
        if (TermYear != null) {
            stmt.bindString(8, TermYear);
        }
        stmt.bindLong(9, entity.getTermType());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key is Void, so nothing is read and null is returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GrowthSystemCountEntity readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset, the cursor index of this entity's first column. For
        // example, with offset 3, number comes from column 7 and TermType from column 11. TEXT
        // columns go through isNull, so SQL NULL becomes Java null.
        GrowthSystemCountEntity entity = new GrowthSystemCountEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // systemId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // systemName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // systemImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // systemRemark
            cursor.getInt(offset + 4), // number
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SchoolId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // StudentId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // TermYear
            cursor.getInt(offset + 8) // TermType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GrowthSystemCountEntity entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, using the same positions
        // as the constructing overload.
        entity.setSystemId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSystemName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSystemImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSystemRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNumber(cursor.getInt(offset + 4));
        entity.setSchoolId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStudentId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTermYear(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTermType(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GrowthSystemCountEntity entity, long rowId) {
        // Nothing is written back after insert because the entity has no key field to take the row
        // id.
        return null;
    }
        
    /** @inheritdoc */
    @Override
    public Void getKey(GrowthSystemCountEntity entity) {
        // No key exists, so null is returned for any entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GrowthSystemCountEntity entity) {
        // Returns false for every entity, since none has a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Marks the entity as updatable.
        return true;
    }
    
}
