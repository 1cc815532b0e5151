/*
 * Maps AwardCacheEntity objects to rows of the AWARD_CACHE_ENTITY SQLite table through greenDAO's
 * AbstractDao. The permission and category lists are stored as single TEXT columns via two
 * converter fields; the school id is stored unchanged. createTable and dropTable manage the
 * schema, bindValues fills insert and update statements, and the readEntity methods rebuild or
 * refresh objects from a cursor. The table has no primary key, so every key method returns null or
 * false, and only the UNIQUE constraint on SCHOOL_ID limits duplicates.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.AwardCacheEntity;
import com.albevik.base.entity.AwardCategoryBean;
import com.albevik.base.entity.AwardCategoryBeanCoverter;
import com.albevik.base.entity.AwardPermissionBean;
import com.albevik.base.entity.AwardPermissionCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AWARD_CACHE_ENTITY".
*/
public class AwardCacheEntityDao extends AbstractDao<AwardCacheEntity, Void> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out literally.
     */
    public static final String TABLENAME = "AWARD_CACHE_ENTITY";

    /**
     * Properties of entity AwardCacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal (0 to 2) is the column's position in CREATE TABLE and its cursor offset in
         * readEntity. The bind index is always one higher because SQLite parameters start at 1.
         */
        public final static Property PermissionList = new Property(0, String.class, "permissionList", false, "PERMISSION_LIST");
        public final static Property CategoryList = new Property(1, String.class, "categoryList", false, "CATEGORY_LIST");
        public final static Property SchoolId = new Property(2, String.class, "schoolId", false, "SCHOOL_ID");
    }

    /**
     * Shared by bindValues and readEntity. Null lists are never bound and NULL columns are read
     * back as null, so the converters never see null.
     */
    private final AwardPermissionCoverter permissionListConverter = new AwardPermissionCoverter();
    private final AwardCategoryBeanCoverter categoryListConverter = new AwardCategoryBeanCoverter();

    public AwardCacheEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AwardCacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the SQL starts "CREATE TABLE IF NOT EXISTS "AWARD_CACHE_ENTITY" (". With
        // false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Under UNIQUE, SQLite allows several rows with NULL SCHOOL_ID. A second row with the same
        // non-null id makes a plain INSERT fail, while INSERT OR REPLACE deletes the older row.
        db.execSQL("CREATE TABLE " + constraint + "\"AWARD_CACHE_ENTITY\" (" + //
                "\"PERMISSION_LIST\" TEXT," + // 0: permissionList
                "\"CATEGORY_LIST\" TEXT," + // 1: categoryList
                "\"SCHOOL_ID\" TEXT UNIQUE );"); // 2: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AWARD_CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AwardCacheEntity entity) {
        // Clearing resets every parameter to NULL. Null fields below are skipped rather than
        // bound, so without this a reused statement would keep the previous entity's values.
        stmt.clearBindings();
 
        List<AwardPermissionBean> permissionList = entity.getPermissionList();
        if (permissionList != null) {
            // Any non-null list, even an empty one, goes through the converter and is stored as
            // its text. Only a null list becomes SQL NULL.
            stmt.bindString(1, permissionListConverter.convertToDatabaseValue(permissionList));
        }
 
        List<AwardCategoryBean> categoryList = entity.getCategoryList();
        if (categoryList != null) {
            stmt.bindString(2, categoryListConverter.convertToDatabaseValue(categoryList));
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement. Keep it in step with the DatabaseStatement
     * version, or the two write paths will store different columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AwardCacheEntity entity) {
        stmt.clearBindings();
 
        List<AwardPermissionBean> permissionList = entity.getPermissionList();
        if (permissionList != null) {
            stmt.bindString(1, permissionListConverter.convertToDatabaseValue(permissionList));
        }
 
        List<AwardCategoryBean> categoryList = entity.getCategoryList();
        if (categoryList != null) {
            stmt.bindString(2, categoryListConverter.convertToDatabaseValue(categoryList));
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
    }

    /**
     * There is no key column, so no key can be read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AwardCacheEntity readEntity(Cursor cursor, int offset) {
        // The offset is the index of this entity's first column. For example, offset 4 reads
        // permissionList from column 4 and schoolId from column 6.
        AwardCacheEntity entity = new AwardCacheEntity( //
            cursor.isNull(offset + 0) ? null : permissionListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // permissionList
            cursor.isNull(offset + 1) ? null : categoryListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // categoryList
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // schoolId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AwardCacheEntity entity, int offset) {
        // Overwrites all three fields of an existing instance, using the same columns and null
        // handling as the constructor path.
        entity.setPermissionList(cursor.isNull(offset + 0) ? null : permissionListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setCategoryList(cursor.isNull(offset + 1) ? null : categoryListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setSchoolId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(AwardCacheEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AwardCacheEntity entity) {
        return null;
    }

    /**
     * Always false, because no entity has a key to test.
     */
    @Override
    public boolean hasKey(AwardCacheEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
