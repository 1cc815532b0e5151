/*
 * Maps AwardLevel objects to the AWARD_LEVEL table for greenDAO: an id, the levaeName text, a
 * double score, a school id and an int memberType. createTable defines the columns in ordinal
 * order; bindValues writes them at ordinal plus one; readEntity reads them back at offset plus
 * ordinal. Null text fields become SQL NULL, while score and memberType are primitives stored in
 * NOT NULL columns. The table has no primary key, so the key methods return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.AwardLevel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AWARD_LEVEL".
*/
public class AwardLevelDao extends AbstractDao<AwardLevel, Void> {

    /**
     * Must stay equal to the literal table name in createTable and dropTable.
     */
    public static final String TABLENAME = "AWARD_LEVEL";

    /**
     * Properties of entity AwardLevel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property LevaeName = new Property(1, String.class, "levaeName", false, "LEVAE_NAME");
        /**
         * The only floating-point property. It maps to a REAL NOT NULL column and is written with
         * bindDouble and read with getDouble.
         */
        public final static Property Score = new Property(2, double.class, "score", false, "SCORE");
        public final static Property SchoolId = new Property(3, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property MemberType = new Property(4, int.class, "memberType", false, "MEMBER_TYPE");
    }


    public AwardLevelDao(DaoConfig config) {
        super(config);
    }
    
    public AwardLevelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID carries UNIQUE but is not a primary key, so NULL IDs may repeat while equal non-null
        // IDs conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"AWARD_LEVEL\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"LEVAE_NAME\" TEXT," + // 1: levaeName
                "\"SCORE\" REAL NOT NULL ," + // 2: score
                "\"SCHOOL_ID\" TEXT," + // 3: schoolId
                "\"MEMBER_TYPE\" INTEGER NOT NULL );"); // 4: memberType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AWARD_LEVEL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AwardLevel entity) {
        // Without clearing, a null levaeName or schoolId would leave the previous entity's value
        // bound in a reused statement.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String levaeName = entity.getLevaeName();
        if (levaeName != null) {
            stmt.bindString(2, levaeName);
        }
        // Score is bound unconditionally at index 3 (column 2), so the NOT NULL column always gets
        // a value.
        stmt.bindDouble(3, entity.getScore());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        // memberType is widened from int to long for binding and read back with getInt.
        stmt.bindLong(5, entity.getMemberType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AwardLevel entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String levaeName = entity.getLevaeName();
        if (levaeName != null) {
            stmt.bindString(2, levaeName);
        }
        stmt.bindDouble(3, entity.getScore());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        stmt.bindLong(5, entity.getMemberType());
    }

    /**
     * Always null, because no key column is defined.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AwardLevel readEntity(Cursor cursor, int offset) {
        // For example, with offset 1, score is read from column 3 and memberType from column 5.
        AwardLevel entity = new AwardLevel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // levaeName
            cursor.getDouble(offset + 2), // score
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolId
            cursor.getInt(offset + 4) // memberType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AwardLevel entity, int offset) {
        // Fills an existing object in place, with the same offsets and null checks as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLevaeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScore(cursor.getDouble(offset + 2));
        entity.setSchoolId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberType(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(AwardLevel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AwardLevel entity) {
        return null;
    }

    /**
     * Always false, because there is no key to hold.
     */
    @Override
    public boolean hasKey(AwardLevel entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
