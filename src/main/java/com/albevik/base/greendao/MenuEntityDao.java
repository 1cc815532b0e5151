/*
 * Maps MenuEntity objects to rows of the MENU_ENTITY table for greenDAO, with one column per
 * entity field and no primary key. The ordinals in Properties, the column order in createTable,
 * the 1-based bind positions in both bindValues overloads and the cursor offsets in both
 * readEntity overloads all follow one column order. If any one of them changes, all of them must
 * change the same way. The DAO keeps the DaoSession it was built with and hands it to each entity
 * in attachEntity. It also lazily builds and caches one query that lists menus by parent id and
 * user id.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.MenuEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MENU_ENTITY".
*/
public class MenuEntityDao extends AbstractDao<MenuEntity, Void> {

    /**
     * Table name used in the generated SQL; createTable and dropTable repeat it as a quoted
     * literal, so renaming needs all three places changed.
     */
    public static final String TABLENAME = "MENU_ENTITY";

    /**
     * Properties of entity MenuEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The flag is false for all 18 properties, which matches the Void key type. The
         * ordinal is both the cursor offset used in readEntity and the bind position minus one
         * used in bindValues; for example, MenuId has ordinal 1, bind position 2 and cursor column
         * offset + 1.
         */
        public final static Property IsAssistant = new Property(0, boolean.class, "isAssistant", false, "IS_ASSISTANT");
        public final static Property MenuId = new Property(1, String.class, "menuId", false, "MENU_ID");
        public final static Property ParentId = new Property(2, String.class, "ParentId", false, "PARENT_ID");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property MenuType = new Property(4, int.class, "MenuType", false, "MENU_TYPE");
        public final static Property ModuleType = new Property(5, int.class, "ModuleType", false, "MODULE_TYPE");
        public final static Property ReportModel = new Property(6, int.class, "ReportModel", false, "REPORT_MODEL");
        public final static Property CodeOREId = new Property(7, String.class, "CodeOREId", false, "CODE_OREID");
        public final static Property DIcon = new Property(8, String.class, "DIcon", false, "DICON");
        public final static Property TIcon = new Property(9, String.class, "TIcon", false, "TICON");
        public final static Property H5Path = new Property(10, String.class, "H5Path", false, "H5_PATH");
        public final static Property OrderNumber = new Property(11, int.class, "OrderNumber", false, "ORDER_NUMBER");
        public final static Property CJ = new Property(12, int.class, "CJ", false, "CJ");
        public final static Property QXDJ = new Property(13, int.class, "QXDJ", false, "QXDJ");
        public final static Property UserId = new Property(14, String.class, "userId", false, "USER_ID");
        public final static Property UserType = new Property(15, int.class, "userType", false, "USER_TYPE");
        public final static Property Section = new Property(16, int.class, "section", false, "SECTION");
        public final static Property UniqueId = new Property(17, String.class, "uniqueId", false, "UNIQUE_ID");
    }

    /**
     * With this constructor daoSession stays null, so attachEntity passes null to each entity.
     */
    public MenuEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Stores the session so attachEntity can give it to every entity this DAO loads or inserts.
     */
    public MenuEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts with CREATE TABLE IF NOT EXISTS
        // "MENU_ENTITY", so calling it when the table exists does nothing instead of failing.
        // Primitive fields become INTEGER NOT NULL and String fields become nullable TEXT.
        // UNIQUE_ID is UNIQUE, so inserting a second row with the same non-null uniqueId fails,
        // while SQLite still allows many NULLs there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MENU_ENTITY\" (" + //
                "\"IS_ASSISTANT\" INTEGER NOT NULL ," + // 0: isAssistant
                "\"MENU_ID\" TEXT," + // 1: menuId
                "\"PARENT_ID\" TEXT," + // 2: ParentId
                "\"NAME\" TEXT," + // 3: Name
                "\"MENU_TYPE\" INTEGER NOT NULL ," + // 4: MenuType
                "\"MODULE_TYPE\" INTEGER NOT NULL ," + // 5: ModuleType
                "\"REPORT_MODEL\" INTEGER NOT NULL ," + // 6: ReportModel
                "\"CODE_OREID\" TEXT," + // 7: CodeOREId
                "\"DICON\" TEXT," + // 8: DIcon
                "\"TICON\" TEXT," + // 9: TIcon
                "\"H5_PATH\" TEXT," + // 10: H5Path
                "\"ORDER_NUMBER\" INTEGER NOT NULL ," + // 11: OrderNumber
                "\"CJ\" INTEGER NOT NULL ," + // 12: CJ
                "\"QXDJ\" INTEGER NOT NULL ," + // 13: QXDJ
                "\"USER_ID\" TEXT," + // 14: userId
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 15: userType
                "\"SECTION\" INTEGER NOT NULL ," + // 16: section
                "\"UNIQUE_ID\" TEXT UNIQUE );"); // 17: uniqueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENU_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MenuEntity entity) {
        // Statements are reused across entities; clearing first resets every parameter to NULL.
        // Without it, a null String field would keep the previous entity's value, because null
        // strings are skipped below rather than bound.
        stmt.clearBindings();
 
        // The boolean is stored as 1 or 0 in the INTEGER column; readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(1, entity.getIsAssistant() ? 1L: 0L);
 
        // A null String is never bound, so after clearBindings the column gets SQL NULL;
        // readEntity maps that NULL back to null.
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(2, menuId);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(3, ParentId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
        // int fields are always bound because their columns are NOT NULL and a Java int cannot be
        // null.
        stmt.bindLong(5, entity.getMenuType());
        stmt.bindLong(6, entity.getModuleType());
        stmt.bindLong(7, entity.getReportModel());
 
        String CodeOREId = entity.getCodeOREId();
        if (CodeOREId != null) {
            stmt.bindString(8, CodeOREId);
        }
 
        String DIcon = entity.getDIcon();
        if (DIcon != null) {
            stmt.bindString(9, DIcon);
        }
 
        String TIcon = entity.getTIcon();
        if (TIcon != null) {
            stmt.bindString(10, TIcon);
        }
 
        String H5Path = entity.getH5Path();
        if (H5Path != null) {
            stmt.bindString(11, H5Path);
        }
        stmt.bindLong(12, entity.getOrderNumber());
        stmt.bindLong(13, entity.getCJ());
        stmt.bindLong(14, entity.getQXDJ());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }
        stmt.bindLong(16, entity.getUserType());
        stmt.bindLong(17, entity.getSection());
 
        // Bind position 18 is the last of the 18 columns; a null uniqueId stores NULL, which the
        // UNIQUE constraint does not compare.
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(18, uniqueId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MenuEntity entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // the two overloads must be kept identical in order and null handling.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getIsAssistant() ? 1L: 0L);
 
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(2, menuId);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(3, ParentId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
        stmt.bindLong(5, entity.getMenuType());
        stmt.bindLong(6, entity.getModuleType());
        stmt.bindLong(7, entity.getReportModel());
 
        String CodeOREId = entity.getCodeOREId();
        if (CodeOREId != null) {
            stmt.bindString(8, CodeOREId);
        }
 
        String DIcon = entity.getDIcon();
        if (DIcon != null) {
            stmt.bindString(9, DIcon);
        }
 
        String TIcon = entity.getTIcon();
        if (TIcon != null) {
            stmt.bindString(10, TIcon);
        }
 
        String H5Path = entity.getH5Path();
        if (H5Path != null) {
            stmt.bindString(11, H5Path);
        }
        stmt.bindLong(12, entity.getOrderNumber());
        stmt.bindLong(13, entity.getCJ());
        stmt.bindLong(14, entity.getQXDJ());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }
        stmt.bindLong(16, entity.getUserType());
        stmt.bindLong(17, entity.getSection());
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(18, uniqueId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key can be read from a row.
        return null;
    }

    @Override
    public Void getKey(MenuEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(MenuEntity entity) {
        // Always false, so greenDAO treats no MenuEntity as already having a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows greenDAO to update the fields of an existing entity object in place, through the
        // three-argument readEntity.
        return true;
    }
    
    @Override
    public MenuEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of the first MENU_ENTITY column in the cursor, so rows can be read
        // when these columns do not start at 0; with offset 3, isAssistant comes from column 3 and
        // uniqueId from column 20. Text columns are checked with isNull so that NULL becomes null
        // rather than whatever getString returns. Integer columns are read directly, since they
        // are NOT NULL.
        MenuEntity entity = new MenuEntity( //
            cursor.getShort(offset + 0) != 0, // isAssistant
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // menuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ParentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.getInt(offset + 4), // MenuType
            cursor.getInt(offset + 5), // ModuleType
            cursor.getInt(offset + 6), // ReportModel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CodeOREId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DIcon
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TIcon
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // H5Path
            cursor.getInt(offset + 11), // OrderNumber
            cursor.getInt(offset + 12), // CJ
            cursor.getInt(offset + 13), // QXDJ
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // userId
            cursor.getInt(offset + 15), // userType
            cursor.getInt(offset + 16), // section
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // uniqueId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MenuEntity entity, int offset) {
        // Fills an existing object with the same offsets and null rules as the constructor path,
        // so the two must stay in step.
        entity.setIsAssistant(cursor.getShort(offset + 0) != 0);
        entity.setMenuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMenuType(cursor.getInt(offset + 4));
        entity.setModuleType(cursor.getInt(offset + 5));
        entity.setReportModel(cursor.getInt(offset + 6));
        entity.setCodeOREId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDIcon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTIcon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setH5Path(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrderNumber(cursor.getInt(offset + 11));
        entity.setCJ(cursor.getInt(offset + 12));
        entity.setQXDJ(cursor.getInt(offset + 13));
        entity.setUserId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserType(cursor.getInt(offset + 15));
        entity.setSection(cursor.getInt(offset + 16));
        entity.setUniqueId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    public final Void updateKeyAfterInsert(MenuEntity entity, long rowId) {
        // The insert row id is ignored, because the entity has no key field to receive it.
        return null;
    }
    
        
            /**
             * Query for entity to-many relation "ChildMenus".
           */
            public List<MenuEntity> _queryMenuEntity_ChildMenusList(String ParentId, String userId) {
                // Builds the query only once; the lock stops two threads from both building and
                // assigning it at the same time.
                synchronized (this) {
                    if (menuEntity_ChildMenusListQuery == null) {
                        QueryBuilder<MenuEntity> queryBuilder = queryBuilder();
                        // The null values only reserve parameter slots 0 and 1 in the built query;
                        // the real values are set on each call.
                        queryBuilder.where(Properties.ParentId.eq(null));
                        queryBuilder.where(Properties.UserId.eq(null));
                        menuEntity_ChildMenusListQuery = queryBuilder.build();
                    }
                }
                // forCurrentThread gives a query instance for the calling thread, so setting
                // parameters here does not change the shared cached query seen by other threads.
                Query<MenuEntity> query = menuEntity_ChildMenusListQuery.forCurrentThread();
                // Parameter indexes follow the order of the where calls above: 0 is PARENT_ID and
                // 1 is USER_ID. Reordering those calls would swap the two values.
                query.setParameter(0, ParentId);
                query.setParameter(1, userId);
                return query.list();
            }
    
     
            /**
             * Set only by the two-argument constructor and passed on to entities in attachEntity.
             */
            private DaoSession daoSession;
    

            /**
             * Lazily built by _queryMenuEntity_ChildMenusList and reused afterwards; guarded by
             * synchronized on this DAO.
             */
            private Query<MenuEntity> menuEntity_ChildMenusListQuery;
        
    @Override
    public final void attachEntity(MenuEntity entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, so the entity gets this DAO's
        // session, or null if the config-only constructor was used.
        entity.__setDaoSession(daoSession);
    }

}
