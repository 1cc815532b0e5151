/*
 * Maps UsedMenuEntity objects to rows of the USED_MENU_ENTITY table for greenDAO's AbstractDao.
 * bindValues writes the five fields into 1-based statement slots, and readEntity reads them back
 * from cursor columns starting at an offset, both in the ordinal order of Properties and the
 * createTable column order. The table has no primary key; the only enforced rule is that UNIQUE_ID
 * values may not repeat.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.UsedMenuEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USED_MENU_ENTITY".
*/
public class UsedMenuEntityDao extends AbstractDao<UsedMenuEntity, Void> {

    /**
     * Quoted literally in createTable and dropTable, so a rename must touch all three.
     */
    public static final String TABLENAME = "USED_MENU_ENTITY";

    /**
     * Properties of entity UsedMenuEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument (false) marks no property as a primary key. Ordinal n is bind slot
         * n+1 and cursor column offset+n; for example MenuId, ordinal 2, is slot 3 and offset + 2.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property SchoolId = new Property(1, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property MenuId = new Property(2, String.class, "menuId", false, "MENU_ID");
        public final static Property OrderNum = new Property(3, int.class, "orderNum", false, "ORDER_NUM");
        /**
         * Backed by a UNIQUE column, so a plain insert whose uniqueId matches an existing row is
         * rejected by SQLite. Rows with a null uniqueId are stored as NULL, and SQLite's UNIQUE
         * lets several NULLs coexist.
         */
        public final static Property UniqueId = new Property(4, String.class, "uniqueId", false, "UNIQUE_ID");
    }


    /**
     * The DaoSession overload hands the session to AbstractDao as well; both just forward to the
     * superclass.
     */
    public UsedMenuEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UsedMenuEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so creating over an existing table is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ORDER_NUM is NOT NULL, because it backs a primitive int; the string columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USED_MENU_ENTITY\" (" + //
                "\"USER_ID\" TEXT," + // 0: userId
                "\"SCHOOL_ID\" TEXT," + // 1: schoolId
                "\"MENU_ID\" TEXT," + // 2: menuId
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 3: orderNum
                "\"UNIQUE_ID\" TEXT UNIQUE );"); // 4: uniqueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USED_MENU_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UsedMenuEntity entity) {
        // Clearing the reused statement makes any slot skipped for a null string an unbound
        // parameter, stored as NULL, instead of a leftover value from the previous entity.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(3, menuId);
        }
        // orderNum is primitive and always bound, so ORDER_NUM never receives NULL from this DAO.
        stmt.bindLong(4, entity.getOrderNum());
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(5, uniqueId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UsedMenuEntity entity) {
        // Mirrors the DatabaseStatement overload slot for slot; change both together.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(3, menuId);
        }
        stmt.bindLong(4, entity.getOrderNum());
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(5, uniqueId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UsedMenuEntity readEntity(Cursor cursor, int offset) {
        // Arguments are positional and follow the Properties order. Each string column is
        // null-checked so NULL comes back as null.
        UsedMenuEntity entity = new UsedMenuEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // schoolId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // menuId
            cursor.getInt(offset + 3), // orderNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // uniqueId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UsedMenuEntity entity, int offset) {
        // Overwrites all five fields of an existing instance with the same column mapping as the
        // constructor form.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSchoolId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMenuId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderNum(cursor.getInt(offset + 3));
        entity.setUniqueId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(UsedMenuEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UsedMenuEntity entity) {
        // With no primary key, no entity has a key to report.
        return null;
    }

    @Override
    public boolean hasKey(UsedMenuEntity entity) {
        // Always false, so no UsedMenuEntity is treated as carrying a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows entities of this type in update operations.
        return true;
    }
    
}
