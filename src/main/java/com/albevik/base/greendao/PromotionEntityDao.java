/*
 * Maps rows of the PROMOTION_ENTITY table to PromotionEntity objects and back through greenDAO's
 * AbstractDao. The base class calls createTable and dropTable for the schema, the bindValues
 * overloads to fill insert and update statements, and the readEntity overloads to create or refill
 * entities from a cursor. All four of those methods use one column order: property ordinal n sits
 * at cursor offset + n and at statement index n + 1. Strings may be null, while the three int
 * fields map to NOT NULL columns. Entities report no key, and the DAO keeps no state of its own.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.PromotionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROMOTION_ENTITY".
*/
public class PromotionEntityDao extends AbstractDao<PromotionEntity, Void> {

    public static final String TABLENAME = "PROMOTION_ENTITY";

    /**
     * Properties of entity PromotionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal in each Property gives its position in the cursor row and, plus one, its
         * bind index; JJLX is ordinal 6, so it is read at offset + 6 and bound at index 7.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property SystemId = new Property(1, String.class, "systemId", false, "SYSTEM_ID");
        public final static Property SystemName = new Property(2, String.class, "systemName", false, "SYSTEM_NAME");
        public final static Property Logo = new Property(3, String.class, "logo", false, "LOGO");
        public final static Property Stars = new Property(4, int.class, "stars", false, "STARS");
        public final static Property SchoolId = new Property(5, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property JJLX = new Property(6, int.class, "JJLX", false, "JJLX");
        public final static Property SZLX = new Property(7, int.class, "SZLX", false, "SZLX");
    }


    /**
     * Neither constructor keeps the session; this DAO does not hand it to entities.
     */
    public PromotionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PromotionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE without being a primary key, so inserting a duplicate non-null ID fails,
        // and SQLite lets several rows hold a NULL ID.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"SYSTEM_ID\" TEXT," + // 1: systemId
                "\"SYSTEM_NAME\" TEXT," + // 2: systemName
                "\"LOGO\" TEXT," + // 3: logo
                "\"STARS\" INTEGER NOT NULL ," + // 4: stars
                "\"SCHOOL_ID\" TEXT," + // 5: schoolId
                "\"JJLX\" INTEGER NOT NULL ," + // 6: JJLX
                "\"SZLX\" INTEGER NOT NULL );"); // 7: SZLX
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PromotionEntity entity) {
        // Clearing is needed because the statement is reused: any string skipped below as null
        // must end up as SQL NULL, not as a value left from the last entity.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String systemId = entity.getSystemId();
        if (systemId != null) {
            stmt.bindString(2, systemId);
        }
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(3, systemName);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
        // Stars, JJLX and SZLX are primitives and so are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(5, entity.getStars());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
        stmt.bindLong(7, entity.getJJLX());
        stmt.bindLong(8, entity.getSZLX());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PromotionEntity entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String systemId = entity.getSystemId();
        if (systemId != null) {
            stmt.bindString(2, systemId);
        }
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(3, systemName);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
        stmt.bindLong(5, entity.getStars());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
        stmt.bindLong(7, entity.getJJLX());
        stmt.bindLong(8, entity.getSZLX());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PromotionEntity readEntity(Cursor cursor, int offset) {
        // Offset marks where this entity's columns start in the row, so with offset 0 the Id is at
        // column 0 and SZLX at column 7; string columns turn SQL NULL into null.
        PromotionEntity entity = new PromotionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // systemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // systemName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logo
            cursor.getInt(offset + 4), // stars
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // schoolId
            cursor.getInt(offset + 6), // JJLX
            cursor.getInt(offset + 7) // SZLX
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromotionEntity entity, int offset) {
        // Refills an existing object with the same mapping as the constructor form; the two must
        // keep the same ordinals.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSystemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSystemName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStars(cursor.getInt(offset + 4));
        entity.setSchoolId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJJLX(cursor.getInt(offset + 6));
        entity.setSZLX(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(PromotionEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PromotionEntity entity) {
        // Paired with hasKey returning false, this tells the base class that entities carry no
        // usable key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PromotionEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows may be changed by update calls even though entities report no key.
        return true;
    }
    

}
