/*
 * Persists QuestionEntity objects in a seven-column SQLite table with no DAO key, although ID is
 * declared UNIQUE. Five columns are plain text. CourseIds, a List<String>, and TMLis, a
 * List<QuestionInfo>, are each flattened into one TEXT value by their own converter when bound and
 * rebuilt by that converter when read. Writing fills parameters 1 to 7, reading takes positions
 * offset to offset+6, and both follow createTable's column order.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.StringListCoverter;
import com.albevik.base.entity.evaluate.QuestionEntity;
import com.albevik.base.entity.evaluate.QuestionInfo;
import com.albevik.base.entity.evaluate.QuestionInfoCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_ENTITY".
*/
public class QuestionEntityDao extends AbstractDao<QuestionEntity, Void> {

    public static final String TABLENAME = "QUESTION_ENTITY";

    /**
     * Properties of entity QuestionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        /**
         * KSSJ, JSSJ and SSWD keep identical spellings for field, property and column, unlike the
         * others, whose columns are upper-cased.
         */
        public final static Property KSSJ = new Property(2, String.class, "KSSJ", false, "KSSJ");
        public final static Property JSSJ = new Property(3, String.class, "JSSJ", false, "JSSJ");
        public final static Property SSWD = new Property(4, String.class, "SSWD", false, "SSWD");
        /**
         * String.class describes the stored column; the entity field itself is a list produced by
         * the converter.
         */
        public final static Property CourseIds = new Property(5, String.class, "CourseIds", false, "COURSE_IDS");
        public final static Property TMLis = new Property(6, String.class, "TMLis", false, "TMLIS");
    }

    /**
     * There are two separate converters, one per list column, each used in both directions for its
     * own column only. Swapping them would store one list in the other's format.
     */
    private final StringListCoverter CourseIdsConverter = new StringListCoverter();
    private final QuestionInfoCoverter TMLisConverter = new QuestionInfoCoverter();

    public QuestionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE rejects an insert whose Id is already stored, but rows with a NULL ID do not
        // conflict with each other in SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"KSSJ\" TEXT," + // 2: KSSJ
                "\"JSSJ\" TEXT," + // 3: JSSJ
                "\"SSWD\" TEXT," + // 4: SSWD
                "\"COURSE_IDS\" TEXT," + // 5: CourseIds
                "\"TMLIS\" TEXT);"); // 6: TMLis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QuestionEntity entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String KSSJ = entity.getKSSJ();
        if (KSSJ != null) {
            stmt.bindString(3, KSSJ);
        }
 
        String JSSJ = entity.getJSSJ();
        if (JSSJ != null) {
            stmt.bindString(4, JSSJ);
        }
 
        String SSWD = entity.getSSWD();
        if (SSWD != null) {
            stmt.bindString(5, SSWD);
        }
 
        // A null list is skipped, leaving parameter 6 NULL. An empty list still goes through the
        // converter and is stored as whatever text it returns.
        List<String> CourseIds = entity.getCourseIds();
        if (CourseIds != null) {
            stmt.bindString(6, CourseIdsConverter.convertToDatabaseValue(CourseIds));
        }
 
        List<QuestionInfo> TMLis = entity.getTMLis();
        if (TMLis != null) {
            // TMLis uses the QuestionInfo converter, the only column here whose list elements are
            // objects rather than strings.
            stmt.bindString(7, TMLisConverter.convertToDatabaseValue(TMLis));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QuestionEntity entity) {
        // Must mirror the DatabaseStatement overload exactly, including the 1-based indexes that
        // run one ahead of the 0-based ordinals.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String KSSJ = entity.getKSSJ();
        if (KSSJ != null) {
            stmt.bindString(3, KSSJ);
        }
 
        String JSSJ = entity.getJSSJ();
        if (JSSJ != null) {
            stmt.bindString(4, JSSJ);
        }
 
        String SSWD = entity.getSSWD();
        if (SSWD != null) {
            stmt.bindString(5, SSWD);
        }
 
        List<String> CourseIds = entity.getCourseIds();
        if (CourseIds != null) {
            stmt.bindString(6, CourseIdsConverter.convertToDatabaseValue(CourseIds));
        }
 
        List<QuestionInfo> TMLis = entity.getTMLis();
        if (TMLis != null) {
            stmt.bindString(7, TMLisConverter.convertToDatabaseValue(TMLis));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public QuestionEntity readEntity(Cursor cursor, int offset) {
        // The converted columns at offsets 5 and 6 are checked for NULL before their converter
        // runs, so a NULL cell yields a null list.
        QuestionEntity entity = new QuestionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // KSSJ
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // JSSJ
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SSWD
            cursor.isNull(offset + 5) ? null : CourseIdsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // CourseIds
            cursor.isNull(offset + 6) ? null : TMLisConverter.convertToEntityProperty(cursor.getString(offset + 6)) // TMLis
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKSSJ(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJSSJ(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSSWD(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseIds(cursor.isNull(offset + 5) ? null : CourseIdsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        // Reads position offset+6; with offset 2 in a joined row, TMLis comes from position 8.
        entity.setTMLis(cursor.isNull(offset + 6) ? null : TMLisConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(QuestionEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(QuestionEntity entity) {
        // Returns null even for entities that have an Id, because Id is a unique column, not the
        // DAO key.
        return null;
    }

    @Override
    public boolean hasKey(QuestionEntity entity) {
        return false;
    }

    /**
     * Returns true; the in-place readEntity above relies on the entity's setters.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
