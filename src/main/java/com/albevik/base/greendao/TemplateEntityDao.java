/*
 * Maps TemplateEntity objects to a keyless SQLite table through greenDAO's AbstractDao. Three
 * strings are stored directly, and the TemplateInfo list is stored as one TEXT column produced by
 * TemplateInfoCoverter. bindValues writes an entity into an insert statement, readEntity builds or
 * refills one from a cursor row, and createTable/dropTable manage the schema. All of them share
 * one column order: Properties ordinal k, cursor offset k and bind index k+1 name the same column.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.evaluate.TemplateEntity;
import com.albevik.base.entity.evaluate.TemplateInfo;
import com.albevik.base.entity.evaluate.TemplateInfoCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMPLATE_ENTITY".
*/
public class TemplateEntityDao extends AbstractDao<TemplateEntity, Void> {

    public static final String TABLENAME = "TEMPLATE_ENTITY";

    /**
     * Properties of entity TemplateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the CREATE TABLE column order, the bind indices and the cursor
         * offsets; the false argument marks that no property is a primary key.
         */
        public final static Property TeacherId = new Property(0, String.class, "teacherId", false, "TEACHER_ID");
        public final static Property SchoolId = new Property(1, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property EvaluateId = new Property(2, String.class, "evaluateId", false, "EVALUATE_ID");
        public final static Property InfoList = new Property(3, String.class, "infoList", false, "INFO_LIST");
    }

    /**
     * One converter serves both directions: bindValues turns the list into text, and readEntity
     * turns that text back into a list.
     */
    private final TemplateInfoCoverter infoListConverter = new TemplateInfoCoverter();

    public TemplateEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TemplateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The prefix goes on both the table and the index statement, so a repeat call with
        // ifNotExists true does nothing. The unique index rejects a second row with the same
        // TEACHER_ID and EVALUATE_ID. SQLite treats NULLs as distinct in a unique index, so rows
        // with a null in either column are not limited by it.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE_ENTITY\" (" + //
                "\"TEACHER_ID\" TEXT," + // 0: teacherId
                "\"SCHOOL_ID\" TEXT," + // 1: schoolId
                "\"EVALUATE_ID\" TEXT," + // 2: evaluateId
                "\"INFO_LIST\" TEXT);"); // 3: infoList
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TEMPLATE_ENTITY_TEACHER_ID_EVALUATE_ID ON \"TEMPLATE_ENTITY\"" +
                " (\"TEACHER_ID\" ASC,\"EVALUATE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TemplateEntity entity) {
        // Clearing is needed because a compiled statement can be reused: a field that is null now
        // would otherwise keep the previous entity's value, while a cleared, unbound parameter is
        // written as NULL.
        stmt.clearBindings();
 
        String teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindString(1, teacherId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(3, evaluateId);
        }
 
        List<TemplateInfo> infoList = entity.getInfoList();
        if (infoList != null) {
            // Only a non-null list goes through the converter; a null list leaves parameter 4 as
            // NULL, which readEntity maps back to null.
            stmt.bindString(4, infoListConverter.convertToDatabaseValue(infoList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TemplateEntity entity) {
        // Same mapping for the platform SQLiteStatement; keep both overloads in step, or rows
        // written through the two paths would differ.
        stmt.clearBindings();
 
        String teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindString(1, teacherId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(3, evaluateId);
        }
 
        List<TemplateInfo> infoList = entity.getInfoList();
        if (infoList != null) {
            stmt.bindString(4, infoListConverter.convertToDatabaseValue(infoList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TemplateEntity readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, so with offset 0 teacherId is
        // column 0 and infoList is column 3. Each NULL column becomes a null field, and a NULL
        // infoList never reaches the converter.
        TemplateEntity entity = new TemplateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // teacherId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // schoolId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // evaluateId
            cursor.isNull(offset + 3) ? null : infoListConverter.convertToEntityProperty(cursor.getString(offset + 3)) // infoList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TemplateEntity entity, int offset) {
        // Refills an existing instance in place, with the same column mapping and null handling as
        // the constructor path.
        entity.setTeacherId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSchoolId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEvaluateId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInfoList(cursor.isNull(offset + 3) ? null : infoListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(TemplateEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TemplateEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(TemplateEntity entity) {
        // Always false, matching getKey, since these entities carry no key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True lets the base class refill existing instances through the three-argument
        // readEntity.
        return true;
    }
    
}
