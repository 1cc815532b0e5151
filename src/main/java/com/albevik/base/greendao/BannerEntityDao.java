/*
 * Maps BannerEntity objects to the BANNER_ENTITY table for greenDAO. Six text fields and the int
 * SFSC are stored in a fixed column order, which createTable, Properties, bindValues and
 * readEntity must share. Text fields may be NULL and are skipped when binding; SFSC is a primitive
 * in a NOT NULL column and is always written. With no primary key, the key methods return null or
 * false. The two bindValues methods duplicate each other for the two statement types.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.BannerEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BANNER_ENTITY".
*/
public class BannerEntityDao extends AbstractDao<BannerEntity, Void> {

    /**
     * Must equal the quoted name that createTable and dropTable write out literally.
     */
    public static final String TABLENAME = "BANNER_ENTITY";

    /**
     * Properties of entity BannerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position in CREATE TABLE and the offset used in readEntity.
         * Binding uses the ordinal plus one.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property SchoolId = new Property(1, String.class, "schoolId", false, "SCHOOL_ID");
        /**
         * SFSC is the only int property. Its column is INTEGER NOT NULL, so it has no null path on
         * write or read.
         */
        public final static Property SFSC = new Property(2, int.class, "SFSC", false, "SFSC");
        public final static Property CJR = new Property(3, String.class, "CJR", false, "CJR");
        public final static Property CJSJ = new Property(4, String.class, "CJSJ", false, "CJSJ");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
    }


    /**
     * The single-argument constructor passes no session to AbstractDao; the second constructor
     * supplies one.
     */
    public BannerEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BannerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True adds "IF NOT EXISTS ". Without it, SQLite raises an error if the table is already
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE, not a primary key. NULL IDs may repeat, but an equal non-null ID conflicts
        // on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"SCHOOL_ID\" TEXT," + // 1: schoolId
                "\"SFSC\" INTEGER NOT NULL ," + // 2: SFSC
                "\"CJR\" TEXT," + // 3: CJR
                "\"CJSJ\" TEXT," + // 4: CJSJ
                "\"IMAGE\" TEXT," + // 5: image
                "\"TITLE\" TEXT);"); // 6: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table is an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BannerEntity entity) {
        // Resets every parameter to NULL before binding. This is how skipped null fields end up as
        // NULL instead of keeping earlier values.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
        // Always bound at index 3, so column 2 never lacks a value.
        stmt.bindLong(3, entity.getSFSC());
 
        String CJR = entity.getCJR();
        if (CJR != null) {
            stmt.bindString(4, CJR);
        }
 
        String CJSJ = entity.getCJSJ();
        if (CJSJ != null) {
            stmt.bindString(5, CJSJ);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            // Title is the last parameter (index 7 for column 6). A column added after it would
            // take index 8.
            stmt.bindString(7, title);
        }
    }

    /**
     * Same binding order for the platform SQLiteStatement. Changes must be made in both methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BannerEntity entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
        stmt.bindLong(3, entity.getSFSC());
 
        String CJR = entity.getCJR();
        if (CJR != null) {
            stmt.bindString(4, CJR);
        }
 
        String CJSJ = entity.getCJSJ();
        if (CJSJ != null) {
            stmt.bindString(5, CJSJ);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
    }

    /**
     * Always null, since no key column exists.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BannerEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, the columns map one-to-one to the constructor arguments. With offset 5,
        // Id comes from column 5 and title from column 11.
        BannerEntity entity = new BannerEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // schoolId
            cursor.getInt(offset + 2), // SFSC
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CJR
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CJSJ
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BannerEntity entity, int offset) {
        // Overwrites all seven fields of an existing instance, with the same null checks as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSchoolId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSFSC(cursor.getInt(offset + 2));
        entity.setCJR(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCJSJ(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(BannerEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BannerEntity entity) {
        return null;
    }

    /**
     * Always false; no banner has a key here.
     */
    @Override
    public boolean hasKey(BannerEntity entity) {
        return false;
    }

    /**
     * True means existing instances may be refreshed through the three-argument readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
