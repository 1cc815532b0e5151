/*
 * Maps rows of the ORG_ENTITY table to OrgEntity objects and back through greenDAO's AbstractDao.
 * The base class calls createTable and dropTable for the schema, the bindValues overloads to fill
 * insert and update statements, and the readEntity overloads to build or refill entities from a
 * cursor. Column order is fixed: property ordinal n is read at cursor offset + n and bound at
 * statement index n + 1, so the Properties list, the CREATE statement, both bind methods and both
 * read methods must change together. Entities report no key. The DAO also holds the session and a
 * lazily built query that lists rows by parent id.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.OrgEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "ORG_ENTITY".
*/
public class OrgEntityDao extends AbstractDao<OrgEntity, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ORG_ENTITY";

    /**
     * Properties of entity OrgEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the last is the SQL column name; the false
         * flag marks that no property is a primary key, which matches the Void key type.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property SchoolId = new Property(1, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property ParentId = new Property(3, String.class, "ParentId", false, "PARENT_ID");
        public final static Property Alias = new Property(4, String.class, "Alias", false, "ALIAS");
        public final static Property RXN = new Property(5, String.class, "RXN", false, "RXN");
        /**
         * The int properties map to INTEGER NOT NULL columns, so they are always bound and read
         * without a null check.
         */
        public final static Property GradeNumber = new Property(6, int.class, "GradeNumber", false, "GRADE_NUMBER");
        public final static Property Hierarchy = new Property(7, int.class, "Hierarchy", false, "HIERARCHY");
        public final static Property Number = new Property(8, int.class, "Number", false, "NUMBER");
        public final static Property AreaId = new Property(9, String.class, "areaId", false, "AREA_ID");
        public final static Property IsEnable = new Property(10, int.class, "isEnable", false, "IS_ENABLE");
        public final static Property IsDelete = new Property(11, int.class, "isDelete", false, "IS_DELETE");
        public final static Property Section = new Property(12, int.class, "section", false, "SECTION");
        public final static Property BZRID = new Property(13, String.class, "BZRID", false, "BZRID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and shared by all threads; it is guarded by synchronized on this
     * DAO.
     */
    private Query<OrgEntity> orgEntity_ChidOrgListQuery;

    public OrgEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrgEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is only UNIQUE, not a primary key, so inserting a second row with the same non-null
        // ID fails with a constraint error, while SQLite lets several rows hold a NULL ID.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"SCHOOL_ID\" TEXT," + // 1: schoolId
                "\"NAME\" TEXT," + // 2: Name
                "\"PARENT_ID\" TEXT," + // 3: ParentId
                "\"ALIAS\" TEXT," + // 4: Alias
                "\"RXN\" TEXT," + // 5: RXN
                "\"GRADE_NUMBER\" INTEGER NOT NULL ," + // 6: GradeNumber
                "\"HIERARCHY\" INTEGER NOT NULL ," + // 7: Hierarchy
                "\"NUMBER\" INTEGER NOT NULL ," + // 8: Number
                "\"AREA_ID\" TEXT," + // 9: areaId
                "\"IS_ENABLE\" INTEGER NOT NULL ," + // 10: isEnable
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 11: isDelete
                "\"SECTION\" INTEGER NOT NULL ," + // 12: section
                "\"BZRID\" TEXT);"); // 13: BZRID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrgEntity entity) {
        // Clearing first leaves every skipped null string bound as SQL NULL instead of keeping a
        // value from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(4, ParentId);
        }
 
        String Alias = entity.getAlias();
        if (Alias != null) {
            stmt.bindString(5, Alias);
        }
 
        String RXN = entity.getRXN();
        if (RXN != null) {
            stmt.bindString(6, RXN);
        }
        // The primitive ints have no null case, so indexes 7, 8, 9, 11, 12 and 13 are always
        // bound; GradeNumber, for example, is ordinal 6 and so binds at index 7.
        stmt.bindLong(7, entity.getGradeNumber());
        stmt.bindLong(8, entity.getHierarchy());
        stmt.bindLong(9, entity.getNumber());
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(10, areaId);
        }
        stmt.bindLong(11, entity.getIsEnable());
        stmt.bindLong(12, entity.getIsDelete());
        stmt.bindLong(13, entity.getSection());
 
        String BZRID = entity.getBZRID();
        if (BZRID != null) {
            stmt.bindString(14, BZRID);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OrgEntity entity) {
        // Same bindings as the DatabaseStatement overload above, used when the base class works
        // with a raw Android statement; the two must stay identical.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(4, ParentId);
        }
 
        String Alias = entity.getAlias();
        if (Alias != null) {
            stmt.bindString(5, Alias);
        }
 
        String RXN = entity.getRXN();
        if (RXN != null) {
            stmt.bindString(6, RXN);
        }
        stmt.bindLong(7, entity.getGradeNumber());
        stmt.bindLong(8, entity.getHierarchy());
        stmt.bindLong(9, entity.getNumber());
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(10, areaId);
        }
        stmt.bindLong(11, entity.getIsEnable());
        stmt.bindLong(12, entity.getIsDelete());
        stmt.bindLong(13, entity.getSection());
 
        String BZRID = entity.getBZRID();
        if (BZRID != null) {
            stmt.bindString(14, BZRID);
        }
    }

    @Override
    public final void attachEntity(OrgEntity entity) {
        super.attachEntity(entity);
        // Hands each loaded or inserted entity this DAO's session, so the entity can reach other
        // DAOs through it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read from any row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OrgEntity readEntity(Cursor cursor, int offset) {
        // Offset is the index of this entity's first column in the cursor row, which lets the same
        // code read a row where other columns come first; string columns turn SQL NULL into null.
        OrgEntity entity = new OrgEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // schoolId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ParentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Alias
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // RXN
            cursor.getInt(offset + 6), // GradeNumber
            cursor.getInt(offset + 7), // Hierarchy
            cursor.getInt(offset + 8), // Number
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // areaId
            cursor.getInt(offset + 10), // isEnable
            cursor.getInt(offset + 11), // isDelete
            cursor.getInt(offset + 12), // section
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // BZRID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrgEntity entity, int offset) {
        // Refills an existing object in place with the same column mapping as the constructor
        // form, so both must follow the same ordinals.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSchoolId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlias(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRXN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGradeNumber(cursor.getInt(offset + 6));
        entity.setHierarchy(cursor.getInt(offset + 7));
        entity.setNumber(cursor.getInt(offset + 8));
        entity.setAreaId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsEnable(cursor.getInt(offset + 10));
        entity.setIsDelete(cursor.getInt(offset + 11));
        entity.setSection(cursor.getInt(offset + 12));
        entity.setBZRID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(OrgEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OrgEntity entity) {
        // Together with hasKey returning false, this tells the base class that no entity carries a
        // key it can use.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrgEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows may be changed by update calls even though the table has no key.
        return true;
    }
    
    /** Internal query to resolve the "chidOrgList" to-many relationship of OrgEntity. */
    public List<OrgEntity> _queryOrgEntity_ChidOrgList(String parentId) {
        synchronized (this) {
            // The check and the build happen under the lock, so two threads cannot both build the
            // query.
            if (orgEntity_ChidOrgListQuery == null) {
                QueryBuilder<OrgEntity> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0; the real parent id is set on each
                // call.
                queryBuilder.where(Properties.ParentId.eq(null));
                orgEntity_ChidOrgListQuery = queryBuilder.build();
            }
        }
        // The shared query is not used directly; each thread gets its own copy, so setting the
        // parameter does not race with other threads.
        Query<OrgEntity> query = orgEntity_ChidOrgListQuery.forCurrentThread();
        // Parameter 0 is the ParentId condition, so the result is every row whose PARENT_ID equals
        // the given id.
        query.setParameter(0, parentId);
        return query.list();
    }

}
