/*
 * Maps AwardCategory objects to the AWARD_CATEGORY table for greenDAO: six text fields and three
 * int fields, in a fixed column order. The column order in createTable, the Properties ordinals,
 * the bind indices (ordinal plus one) and the cursor offsets in readEntity must all agree. Text
 * fields may be NULL. The int fields live in NOT NULL columns, so they are always bound and read
 * without a null check. There is no primary key, so the key methods report none.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.AwardCategory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AWARD_CATEGORY".
*/
public class AwardCategoryDao extends AbstractDao<AwardCategory, Void> {

    /**
     * Must match the literal table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "AWARD_CATEGORY";

    /**
     * Properties of entity AwardCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position (ID is column 0, MEMBER_TYPE is column 8). The fourth
         * argument marks whether the property is the primary key, and here it is false for all of
         * them.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property CreateUserName = new Property(1, String.class, "createUserName", false, "CREATE_USER_NAME");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property SchoolId = new Property(3, String.class, "schoolId", false, "SCHOOL_ID");
        /**
         * The int properties (IsEnable, IsDelete, MemberType) map to INTEGER NOT NULL columns,
         * matching Java primitives that cannot hold null.
         */
        public final static Property IsEnable = new Property(4, int.class, "isEnable", false, "IS_ENABLE");
        public final static Property IsDelete = new Property(5, int.class, "isDelete", false, "IS_DELETE");
        public final static Property CategoryName = new Property(6, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property Dimension = new Property(7, String.class, "dimension", false, "DIMENSION");
        public final static Property MemberType = new Property(8, int.class, "memberType", false, "MEMBER_TYPE");
    }


    public AwardCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public AwardCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE but not a primary key. Several rows may have NULL ID, but two rows with the
        // same non-null ID conflict on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"AWARD_CATEGORY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"CREATE_USER_NAME\" TEXT," + // 1: createUserName
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"SCHOOL_ID\" TEXT," + // 3: schoolId
                "\"IS_ENABLE\" INTEGER NOT NULL ," + // 4: isEnable
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 5: isDelete
                "\"CATEGORY_NAME\" TEXT," + // 6: categoryName
                "\"DIMENSION\" TEXT," + // 7: dimension
                "\"MEMBER_TYPE\" INTEGER NOT NULL );"); // 8: memberType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AWARD_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AwardCategory entity) {
        // Resets all nine parameters to NULL. Text fields that are null are skipped below, so this
        // stops values leaking from an earlier entity into a reused statement.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String createUserName = entity.getCreateUserName();
        if (createUserName != null) {
            stmt.bindString(2, createUserName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        // Both ints are widened to long by bindLong and bound unconditionally, which keeps the NOT
        // NULL columns filled.
        stmt.bindLong(5, entity.getIsEnable());
        stmt.bindLong(6, entity.getIsDelete());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(7, categoryName);
        }
 
        String dimension = entity.getDimension();
        if (dimension != null) {
            stmt.bindString(8, dimension);
        }
        // Index 9 is column 8. Moving a column in createTable means shifting this index and every
        // later one.
        stmt.bindLong(9, entity.getMemberType());
    }

    /**
     * Mirrors the DatabaseStatement version for the platform statement type. Both must bind the
     * same indices.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AwardCategory entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String createUserName = entity.getCreateUserName();
        if (createUserName != null) {
            stmt.bindString(2, createUserName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        stmt.bindLong(5, entity.getIsEnable());
        stmt.bindLong(6, entity.getIsDelete());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(7, categoryName);
        }
 
        String dimension = entity.getDimension();
        if (dimension != null) {
            stmt.bindString(8, dimension);
        }
        stmt.bindLong(9, entity.getMemberType());
    }

    /**
     * No key column exists, so the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AwardCategory readEntity(Cursor cursor, int offset) {
        // The argument order must match AwardCategory's constructor. With offset 0, ID comes from
        // column 0 and memberType from column 8; with offset 2, they come from columns 2 and 10.
        AwardCategory entity = new AwardCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createUserName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolId
            cursor.getInt(offset + 4), // isEnable
            cursor.getInt(offset + 5), // isDelete
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // categoryName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dimension
            cursor.getInt(offset + 8) // memberType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AwardCategory entity, int offset) {
        // Refreshes an existing instance field by field, using the same offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchoolId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsEnable(cursor.getInt(offset + 4));
        entity.setIsDelete(cursor.getInt(offset + 5));
        entity.setCategoryName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDimension(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMemberType(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(AwardCategory entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AwardCategory entity) {
        return null;
    }

    /**
     * Always false, since the table defines no key.
     */
    @Override
    public boolean hasKey(AwardCategory entity) {
        return false;
    }

    /**
     * Reporting true allows existing instances to be overwritten through the three-argument
     * readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
