/*
 * Maps DimensionEntity objects to the DIMENSION_ENTITY table. The table has no primary key, so the
 * key type is Void and the key hooks return null or false; the ID column is only declared UNIQUE.
 * The AbstractDao base class calls bindValues to fill insert and update statements and readEntity
 * to rebuild objects, and both follow the same layout in which Property ordinal i is statement
 * parameter i+1 and cursor column offset+i.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.DimensionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIMENSION_ENTITY".
*/
public class DimensionEntityDao extends AbstractDao<DimensionEntity, Void> {

    public static final String TABLENAME = "DIMENSION_ENTITY";

    /**
     * Properties of entity DimensionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is not marked as primary key, which is why no key hook returns it.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property ParentId = new Property(2, String.class, "ParentId", false, "PARENT_ID");
        public final static Property SchoolId = new Property(3, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property OrderNumber = new Property(4, int.class, "OrderNumber", false, "ORDER_NUMBER");
        /**
         * Ordinals 0 to 5 give the column order; the CREATE TABLE list, bindValues and readEntity
         * must follow the same order.
         */
        public final static Property CJ = new Property(5, int.class, "CJ", false, "CJ");
    }


    public DimensionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DimensionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID being UNIQUE refuses a second row with the same non-null Id, but SQLite lets several
        // rows have a NULL Id.
        db.execSQL("CREATE TABLE " + constraint + "\"DIMENSION_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"PARENT_ID\" TEXT," + // 2: ParentId
                "\"SCHOOL_ID\" TEXT," + // 3: schoolId
                "\"ORDER_NUMBER\" INTEGER NOT NULL ," + // 4: OrderNumber
                "\"CJ\" INTEGER NOT NULL );"); // 5: CJ
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIMENSION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DimensionEntity entity) {
        // Clears earlier bindings so a null field is written as NULL rather than the value left
        // from the last entity bound to this reused statement.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(3, ParentId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        // OrderNumber and CJ are primitive ints in NOT NULL columns, so they are bound
        // unconditionally; e.g. an OrderNumber of 3 goes to parameter 5.
        stmt.bindLong(5, entity.getOrderNumber());
        stmt.bindLong(6, entity.getCJ());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DimensionEntity entity) {
        // Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; both must
        // change together.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(3, ParentId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        stmt.bindLong(5, entity.getOrderNumber());
        stmt.bindLong(6, entity.getCJ());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DimensionEntity readEntity(Cursor cursor, int offset) {
        // The four text columns go through isNull so NULL becomes null; the two int columns are
        // read directly.
        DimensionEntity entity = new DimensionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ParentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolId
            cursor.getInt(offset + 4), // OrderNumber
            cursor.getInt(offset + 5) // CJ
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DimensionEntity entity, int offset) {
        // Refills an existing object using the same column layout as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchoolId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderNumber(cursor.getInt(offset + 4));
        entity.setCJ(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(DimensionEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DimensionEntity entity) {
        // No key value exists; rows are reached through queries on the Properties columns instead.
        return null;
    }

    @Override
    public boolean hasKey(DimensionEntity entity) {
        // Always false, since no entity of this type carries a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
