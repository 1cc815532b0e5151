/*
 * Maps RankSystemEntity objects to the five-column RANK_SYSTEM_ENTITY SQLite table for greenDAO's
 * AbstractDao. Properties, createTable, bindValues and readEntity all use the ordinal order 0 to
 * 4, with bind index equal to ordinal plus one and cursor column equal to offset plus ordinal. The
 * key type is Void, so there is no primary key and the key methods only return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.RankSystemEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RANK_SYSTEM_ENTITY".
*/
public class RankSystemEntityDao extends AbstractDao<RankSystemEntity, Void> {

    public static final String TABLENAME = "RANK_SYSTEM_ENTITY";

    /**
     * Properties of entity RankSystemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is a plain String column, not a primary key (the flag is false); it is kept distinct
         * only by the UNIQUE constraint in createTable.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property Logo = new Property(2, String.class, "Logo", false, "LOGO");
        public final static Property SchoolId = new Property(3, String.class, "schoolId", false, "SCHOOL_ID");
        /**
         * rankType is the only primitive field, so it is the only NOT NULL column and is always
         * bound.
         */
        public final static Property RankType = new Property(4, int.class, "rankType", false, "RANK_TYPE");
    }


    public RankSystemEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RankSystemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false when the table already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Any number of rows may hold a NULL ID under the UNIQUE constraint, but two rows with the
        // same non-null ID cannot both be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"RANK_SYSTEM_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"LOGO\" TEXT," + // 2: Logo
                "\"SCHOOL_ID\" TEXT," + // 3: schoolId
                "\"RANK_TYPE\" INTEGER NOT NULL );"); // 4: rankType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RANK_SYSTEM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RankSystemEntity entity) {
        // Clearing first leaves every skipped null String as NULL, rather than a value left over
        // from a previous bind.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Logo = entity.getLogo();
        if (Logo != null) {
            stmt.bindString(3, Logo);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        // The int column at index 5 is bound with no null check, which satisfies its NOT NULL
        // constraint.
        stmt.bindLong(5, entity.getRankType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RankSystemEntity entity) {
        // Does the same work as the DatabaseStatement overload, for an Android SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Logo = entity.getLogo();
        if (Logo != null) {
            stmt.bindString(3, Logo);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        stmt.bindLong(5, entity.getRankType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RankSystemEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 4. For example, with offset 3, Name is taken from
        // cursor column 4 and rankType from column 7.
        RankSystemEntity entity = new RankSystemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Logo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolId
            cursor.getInt(offset + 4) // rankType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RankSystemEntity entity, int offset) {
        // Overwrites every field of an existing instance, in the same column order as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchoolId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRankType(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(RankSystemEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RankSystemEntity entity) {
        // Always null, because the entity has no primary-key property.
        return null;
    }

    @Override
    public boolean hasKey(RankSystemEntity entity) {
        // Always false, since no key column exists.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, so AbstractDao may refill existing instances through the three-argument
        // readEntity.
        return true;
    }
    
}
