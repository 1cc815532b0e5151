/*
 * Maps GrowthSystemEntity objects to the GROWTH_SYSTEM_ENTITY table for greenDAO, including two
 * list fields stored as TEXT through converter objects. On write, bindValues turns levelList and
 * Group into strings with convertToDatabaseValue. On read, readEntity turns non-NULL column text
 * back into lists with convertToEntityProperty, so the two directions of each converter must
 * agree. Properties, createTable, the bind index (ordinal + 1) and the cursor index (offset +
 * ordinal) all share the column positions, and any change must be made across all of them. The key
 * type is Void, so entities carry no key the DAO reads or sets, even though ID is UNIQUE.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.GrowthSystemEntity;
import com.albevik.base.entity.GrowthSystemGroup;
import com.albevik.base.entity.GrowthSystemGroupCoverter;
import com.albevik.base.entity.GrowthSystemInfo;
import com.albevik.base.entity.GrowthSystemInfoCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROWTH_SYSTEM_ENTITY".
*/
public class GrowthSystemEntityDao extends AbstractDao<GrowthSystemEntity, Void> {

    public static final String TABLENAME = "GROWTH_SYSTEM_ENTITY";

    /**
     * Properties of entity GrowthSystemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * id is a String and UNIQUE in the table, but it is not the greenDAO primary key (fourth
         * argument false).
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property GrowthSystemType = new Property(2, int.class, "growthSystemType", false, "GROWTH_SYSTEM_TYPE");
        public final static Property BasiceImage = new Property(3, String.class, "basiceImage", false, "BASICE_IMAGE");
        public final static Property AdvanceImage = new Property(4, String.class, "advanceImage", false, "ADVANCE_IMAGE");
        public final static Property AdvanceCount = new Property(5, int.class, "advanceCount", false, "ADVANCE_COUNT");
        public final static Property IsDelete = new Property(6, int.class, "isDelete", false, "IS_DELETE");
        public final static Property IsUse = new Property(7, int.class, "isUse", false, "IS_USE");
        /**
         * Declared as String because the column type is TEXT; the entity field itself is a List
         * converted by levelListConverter.
         */
        public final static Property LevelList = new Property(8, String.class, "levelList", false, "LEVEL_LIST");
        /**
         * Group is handled the same way as levelList. Its column name GROUP is an SQL keyword,
         * which createTable quotes.
         */
        public final static Property Group = new Property(9, String.class, "Group", false, "GROUP");
        public final static Property SchoolId = new Property(10, String.class, "schoolId", false, "SCHOOL_ID");
        /**
         * QSF is the only double field; it is stored as REAL and bound with bindDouble.
         */
        public final static Property QSF = new Property(11, double.class, "QSF", false, "QSF");
        public final static Property QSFLX = new Property(12, int.class, "QSFLX", false, "QSFLX");
        /**
         * PXH, ordinal 13, is the last column: bind index 14 and cursor column offset + 13.
         */
        public final static Property PXH = new Property(13, int.class, "PXH", false, "PXH");
    }

    /**
     * This one converter instance is used both to write and to read levelList; GroupConverter does
     * the same for Group.
     */
    private final GrowthSystemInfoCoverter levelListConverter = new GrowthSystemInfoCoverter();
    private final GrowthSystemGroupCoverter GroupConverter = new GrowthSystemGroupCoverter();

    public GrowthSystemEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors pass config to AbstractDao; this one also links the DAO to its DaoSession.
     */
    public GrowthSystemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS ..., so an existing table is left as
        // it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is double-quoted, which lets the keyword GROUP serve as a column name.
        // Despite UNIQUE, SQLite lets several rows have a NULL ID, but it rejects a second row
        // with the same non-null ID.
        db.execSQL("CREATE TABLE " + constraint + "\"GROWTH_SYSTEM_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"GROWTH_SYSTEM_TYPE\" INTEGER NOT NULL ," + // 2: growthSystemType
                "\"BASICE_IMAGE\" TEXT," + // 3: basiceImage
                "\"ADVANCE_IMAGE\" TEXT," + // 4: advanceImage
                "\"ADVANCE_COUNT\" INTEGER NOT NULL ," + // 5: advanceCount
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 6: isDelete
                "\"IS_USE\" INTEGER NOT NULL ," + // 7: isUse
                "\"LEVEL_LIST\" TEXT," + // 8: levelList
                "\"GROUP\" TEXT," + // 9: Group
                "\"SCHOOL_ID\" TEXT," + // 10: schoolId
                "\"QSF\" REAL NOT NULL ," + // 11: QSF
                "\"QSFLX\" INTEGER NOT NULL ," + // 12: QSFLX
                "\"PXH\" INTEGER NOT NULL );"); // 13: PXH
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes dropping a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWTH_SYSTEM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GrowthSystemEntity entity) {
        // Prepared statements keep earlier bindings. Clearing sets all fourteen slots back to
        // NULL, so a null field skipped below stores NULL and not the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getGrowthSystemType());
 
        String basiceImage = entity.getBasiceImage();
        if (basiceImage != null) {
            stmt.bindString(4, basiceImage);
        }
 
        String advanceImage = entity.getAdvanceImage();
        if (advanceImage != null) {
            stmt.bindString(5, advanceImage);
        }
        stmt.bindLong(6, entity.getAdvanceCount());
        stmt.bindLong(7, entity.getIsDelete());
        stmt.bindLong(8, entity.getIsUse());
 
        List<GrowthSystemInfo> levelList = entity.getLevelList();
        // A null list is left unbound and stored as NULL, and the converter is not called. An
        // empty list is still passed to the converter and stored as whatever text it returns.
        if (levelList != null) {
            stmt.bindString(9, levelListConverter.convertToDatabaseValue(levelList));
        }
 
        List<GrowthSystemGroup> Group = entity.getGroup();
        if (Group != null) {
            // Group's ordinal is 9, so its text goes to bind index 10.
            stmt.bindString(10, GroupConverter.convertToDatabaseValue(Group));
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(11, SchoolId);
        }
        // QSF is bound as a double at index 12 to fill the REAL column; the ints that follow go
        // through bindLong.
        stmt.bindDouble(12, entity.getQSF());
        stmt.bindLong(13, entity.getQSFLX());
        stmt.bindLong(14, entity.getPXH());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GrowthSystemEntity entity) {
        // Binds the same way as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement; both must change together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getGrowthSystemType());
 
        String basiceImage = entity.getBasiceImage();
        if (basiceImage != null) {
            stmt.bindString(4, basiceImage);
        }
 
        String advanceImage = entity.getAdvanceImage();
        if (advanceImage != null) {
            stmt.bindString(5, advanceImage);
        }
        stmt.bindLong(6, entity.getAdvanceCount());
        stmt.bindLong(7, entity.getIsDelete());
        stmt.bindLong(8, entity.getIsUse());
 
        List<GrowthSystemInfo> levelList = entity.getLevelList();
        if (levelList != null) {
            stmt.bindString(9, levelListConverter.convertToDatabaseValue(levelList));
        }
 
        List<GrowthSystemGroup> Group = entity.getGroup();
        if (Group != null) {
            stmt.bindString(10, GroupConverter.convertToDatabaseValue(Group));
        }
 
        String SchoolId = entity.getSchoolId();
        if (SchoolId != null) {
            stmt.bindString(11, SchoolId);
        }
        stmt.bindDouble(12, entity.getQSF());
        stmt.bindLong(13, entity.getQSFLX());
        stmt.bindLong(14, entity.getPXH());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key is Void, so no key is read and null comes back for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GrowthSystemEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; with offset 0, for example,
        // levelList is read from column 8 and PXH from column 13. NULL TEXT becomes null without
        // calling a converter, so a list stored as NULL reads back as null rather than an empty
        // list.
        GrowthSystemEntity entity = new GrowthSystemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // growthSystemType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // basiceImage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // advanceImage
            cursor.getInt(offset + 5), // advanceCount
            cursor.getInt(offset + 6), // isDelete
            cursor.getInt(offset + 7), // isUse
            cursor.isNull(offset + 8) ? null : levelListConverter.convertToEntityProperty(cursor.getString(offset + 8)), // levelList
            cursor.isNull(offset + 9) ? null : GroupConverter.convertToEntityProperty(cursor.getString(offset + 9)), // Group
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // schoolId
            cursor.getDouble(offset + 11), // QSF
            cursor.getInt(offset + 12), // QSFLX
            cursor.getInt(offset + 13) // PXH
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GrowthSystemEntity entity, int offset) {
        // Refills an existing instance in place, column for column as in the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrowthSystemType(cursor.getInt(offset + 2));
        entity.setBasiceImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdvanceImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAdvanceCount(cursor.getInt(offset + 5));
        entity.setIsDelete(cursor.getInt(offset + 6));
        entity.setIsUse(cursor.getInt(offset + 7));
        // The null check runs before the converter, so the converter only ever receives non-NULL
        // text from this method.
        entity.setLevelList(cursor.isNull(offset + 8) ? null : levelListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setGroup(cursor.isNull(offset + 9) ? null : GroupConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setSchoolId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // getDouble matches the REAL column and the bindDouble used on write.
        entity.setQSF(cursor.getDouble(offset + 11));
        entity.setQSFLX(cursor.getInt(offset + 12));
        entity.setPXH(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GrowthSystemEntity entity, long rowId) {
        // No row id is written back, since the entity has no key field.
        return null;
    }
        
    /** @inheritdoc */
    @Override
    public Void getKey(GrowthSystemEntity entity) {
        // Returns null for every entity, as there is no key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GrowthSystemEntity entity) {
        // Returns false for every entity, so no entity is reported as having a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Declares rows of this table updatable.
        return true;
    }
    
}
