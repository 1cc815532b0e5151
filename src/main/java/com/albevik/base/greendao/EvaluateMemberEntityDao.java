/*
 * Maps EvaluateMemberEntity objects to and from the EVALUATE_MEMBER_ENTITY SQLite table for
 * greenDAO's AbstractDao, with no primary key and therefore a Void key type. Property ordinals 0
 * to 3 match the CREATE TABLE column order; bindValues uses ordinal+1 as the statement index, and
 * readEntity reads cursor column offset+ordinal. The member list is turned into text by
 * EvaluateMemberInfoCover on write and parsed back on read. dataType is a primitive int kept in a
 * NOT NULL integer column.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.evaluate.EvaluateMemberEntity;
import com.albevik.base.entity.evaluate.EvaluateMemberInfo;
import com.albevik.base.entity.evaluate.EvaluateMemberInfoCover;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * 成员基本信息
*/
/** 
 * DAO for table "EVALUATE_MEMBER_ENTITY".
*/
public class EvaluateMemberEntityDao extends AbstractDao<EvaluateMemberEntity, Void> {

    public static final String TABLENAME = "EVALUATE_MEMBER_ENTITY";

    /**
     * Properties of entity EvaluateMemberEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property EvaltionId = new Property(0, String.class, "evaltionId", false, "EVALTION_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * Declared as int.class, a primitive, which is why the column is NOT NULL and is bound and
         * read without a null check.
         */
        public final static Property DataType = new Property(2, int.class, "dataType", false, "DATA_TYPE");
        /**
         * Declared as String.class because the column stores the converter's text, not the List of
         * EvaluateMemberInfo held by the entity.
         */
        public final static Property MemberInfoList = new Property(3, String.class, "memberInfoList", false, "MEMBER_INFO_LIST");
    }

    /**
     * Turns the entity's List of EvaluateMemberInfo into column text on write and back into a list
     * on read.
     */
    private final EvaluateMemberInfoCover memberInfoListConverter = new EvaluateMemberInfoCover();

    public EvaluateMemberEntityDao(DaoConfig config) {
        super(config);
    }
    
    public EvaluateMemberEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // EVALTION_ID is UNIQUE, so a second row with the same non-null evaltionId fails to
        // insert; DATA_TYPE is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATE_MEMBER_ENTITY\" (" + //
                "\"EVALTION_ID\" TEXT UNIQUE ," + // 0: evaltionId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 2: dataType
                "\"MEMBER_INFO_LIST\" TEXT);"); // 3: memberInfoList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATE_MEMBER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EvaluateMemberEntity entity) {
        // Clearing first keeps a reused statement from carrying a previous entity's string into a
        // slot that this entity leaves unbound because its field is null.
        stmt.clearBindings();
 
        String evaltionId = entity.getEvaltionId();
        if (evaltionId != null) {
            stmt.bindString(1, evaltionId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // Bound unconditionally because an int cannot be null; an unset dataType is stored as 0,
        // not NULL.
        stmt.bindLong(3, entity.getDataType());
 
        List<EvaluateMemberInfo> memberInfoList = entity.getMemberInfoList();
        if (memberInfoList != null) {
            stmt.bindString(4, memberInfoListConverter.convertToDatabaseValue(memberInfoList));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for a raw Android SQLiteStatement;
     * both must keep identical indexes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, EvaluateMemberEntity entity) {
        stmt.clearBindings();
 
        String evaltionId = entity.getEvaltionId();
        if (evaltionId != null) {
            stmt.bindString(1, evaltionId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getDataType());
 
        List<EvaluateMemberInfo> memberInfoList = entity.getMemberInfoList();
        if (memberInfoList != null) {
            stmt.bindString(4, memberInfoListConverter.convertToDatabaseValue(memberInfoList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public EvaluateMemberEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, column 2 is read directly with getInt. Column 3's text goes through the
        // converter only when it is not NULL, so a NULL member list gives a null field rather than
        // an empty list.
        EvaluateMemberEntity entity = new EvaluateMemberEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // evaltionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getInt(offset + 2), // dataType
            cursor.isNull(offset + 3) ? null : memberInfoListConverter.convertToEntityProperty(cursor.getString(offset + 3)) // memberInfoList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EvaluateMemberEntity entity, int offset) {
        // Overwrites each field of an existing entity through its setters, with the same columns
        // and null rules as the constructor form above.
        entity.setEvaltionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDataType(cursor.getInt(offset + 2));
        entity.setMemberInfoList(cursor.isNull(offset + 3) ? null : memberInfoListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /**
     * The inserted row's rowId is discarded because the entity has no key field to store it in.
     */
    @Override
    public final Void updateKeyAfterInsert(EvaluateMemberEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(EvaluateMemberEntity entity) {
        return null;
    }

    /**
     * Always false, in line with getKey returning null for every entity.
     */
    @Override
    public boolean hasKey(EvaluateMemberEntity entity) {
        return false;
    }

    /**
     * Returning true tells AbstractDao the entity can be refilled in place, which the setter-based
     * readEntity overload supplies.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
