/*
 * Maps AddressBookEntity objects to rows of an eight-column SQLite table and back through
 * greenDAO. The table has no primary key: the key type is Void and every key method returns null
 * or false. Each Property ordinal, each column in createTable, each bind index minus one and each
 * cursor offset point to the same column, so adding a field means changing all four in step.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.AddressBookEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ADDRESS_BOOK_ENTITY".
*/
public class AddressBookEntityDao extends AbstractDao<AddressBookEntity, Void> {

    public static final String TABLENAME = "ADDRESS_BOOK_ENTITY";

    /**
     * Properties of entity AddressBookEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID is declared UNIQUE rather than as a primary key. A second insert with the same
         * non-null Id fails with a constraint error, while SQLite lets any number of rows hold a
         * null Id.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property UserType = new Property(2, int.class, "UserType", false, "USER_TYPE");
        public final static Property Gender = new Property(3, int.class, "Gender", false, "GENDER");
        public final static Property Photo = new Property(4, String.class, "Photo", false, "PHOTO");
        public final static Property Remark = new Property(5, String.class, "Remark", false, "REMARK");
        public final static Property PhoneNumber = new Property(6, String.class, "PhoneNumber", false, "PHONE_NUMBER");
        public final static Property ClassId = new Property(7, String.class, "classId", false, "CLASS_ID");
    }


    public AddressBookEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AddressBookEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_TYPE and GENDER are NOT NULL because the entity holds them as primitive ints, which
        // always have a value; the text columns accept null.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS_BOOK_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 2: UserType
                "\"GENDER\" INTEGER NOT NULL ," + // 3: Gender
                "\"PHOTO\" TEXT," + // 4: Photo
                "\"REMARK\" TEXT," + // 5: Remark
                "\"PHONE_NUMBER\" TEXT," + // 6: PhoneNumber
                "\"CLASS_ID\" TEXT);"); // 7: classId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS_BOOK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AddressBookEntity entity) {
        // clearBindings resets every slot to NULL first. Skipping the bind for a null string
        // therefore leaves that column NULL instead of carrying over a value from the previous row
        // bound on this statement.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        // Bind indexes start at 1, so Properties ordinal 2 binds at 3; the ints are widened to
        // long for bindLong.
        stmt.bindLong(3, entity.getUserType());
        stmt.bindLong(4, entity.getGender());
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(5, Photo);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(6, Remark);
        }
 
        String PhoneNumber = entity.getPhoneNumber();
        if (PhoneNumber != null) {
            stmt.bindString(7, PhoneNumber);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(8, classId);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement version above does, for the plain Android statement
     * type; the two must stay identical or rows would differ depending on which statement type is
     * used.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AddressBookEntity entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        stmt.bindLong(3, entity.getUserType());
        stmt.bindLong(4, entity.getGender());
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(5, Photo);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(6, Remark);
        }
 
        String PhoneNumber = entity.getPhoneNumber();
        if (PhoneNumber != null) {
            stmt.bindString(7, PhoneNumber);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(8, classId);
        }
    }

    /**
     * Returns null because there is no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AddressBookEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so column n is read at
        // offset + n. With offset 0, Photo is at index 4; with offset 8, it would be at 12. The
        // text columns are tested with isNull so a SQL NULL becomes a Java null, and the NOT NULL
        // int columns are read directly.
        AddressBookEntity entity = new AddressBookEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.getInt(offset + 2), // UserType
            cursor.getInt(offset + 3), // Gender
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Photo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Remark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PhoneNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // classId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AddressBookEntity entity, int offset) {
        // Fills an existing instance in place, using the same offsets as the readEntity that
        // builds a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserType(cursor.getInt(offset + 2));
        entity.setGender(cursor.getInt(offset + 3));
        entity.setPhoto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoneNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClassId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(AddressBookEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AddressBookEntity entity) {
        // Entities have no key, so this always returns null and hasKey always returns false.
        return null;
    }

    @Override
    public boolean hasKey(AddressBookEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
