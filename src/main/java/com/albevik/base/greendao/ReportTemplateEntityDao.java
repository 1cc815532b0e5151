/*
 * Maps ReportTemplateEntity objects to rows of the REPORT_TEMPLATE_ENTITY SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes an entity
 * into an insert or update statement, and the two readEntity methods rebuild or refresh an entity
 * from a cursor row. The four nested-object properties become TEXT through the converter fields on
 * write and are parsed back by the same converters on read, so column order in Properties,
 * createTable, bindValues and readEntity must stay identical. The key type is Void, so getKey
 * yields null and hasKey false for every entity.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.quarerix.ChartBean;
import com.albevik.base.entity.quarerix.ChartBeanCoverter;
import com.albevik.base.entity.quarerix.CommentTemplateBean;
import com.albevik.base.entity.quarerix.CommnetTemplateBeanCoverter;
import com.albevik.base.entity.quarerix.OtherTemplateBean;
import com.albevik.base.entity.quarerix.OtherTemplateCoverter;
import com.albevik.base.entity.quarerix.ReportTemplateEntity;
import com.albevik.base.entity.quarerix.StudyBean;
import com.albevik.base.entity.quarerix.StudyBeanCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPORT_TEMPLATE_ENTITY".
*/
public class ReportTemplateEntityDao extends AbstractDao<ReportTemplateEntity, Void> {

    public static final String TABLENAME = "REPORT_TEMPLATE_ENTITY";

    /**
     * Properties of entity ReportTemplateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset in
         * readEntity, while statement bind indexes are ordinal plus one, so IsEnalbe at ordinal 0
         * binds at index 1 and Id at ordinal 5 binds at index 6; the last argument is the column
         * name used in queries.
         */
        public final static Property IsEnalbe = new Property(0, boolean.class, "isEnalbe", false, "IS_ENALBE");
        public final static Property ChartBean = new Property(1, String.class, "chartBean", false, "CHART_BEAN");
        public final static Property StudyBean = new Property(2, String.class, "studyBean", false, "STUDY_BEAN");
        public final static Property CommentBeans = new Property(3, String.class, "commentBeans", false, "COMMENT_BEANS");
        public final static Property OtherBeans = new Property(4, String.class, "otherBeans", false, "OTHER_BEANS");
        public final static Property Id = new Property(5, String.class, "id", false, "ID");
    }

    /**
     * One converter per nested property, held per DAO instance and shared by both bindValues
     * overloads and both readEntity methods; each turns its object or list into the string kept in
     * its TEXT column and back.
     */
    private final ChartBeanCoverter chartBeanConverter = new ChartBeanCoverter();
    private final StudyBeanCoverter studyBeanConverter = new StudyBeanCoverter();
    private final CommnetTemplateBeanCoverter commentBeansConverter = new CommnetTemplateBeanCoverter();
    private final OtherTemplateCoverter otherBeansConverter = new OtherTemplateCoverter();

    public ReportTemplateEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form hands the owning DaoSession to the base class; the single-argument form
     * works without one.
     */
    public ReportTemplateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_ENALBE is the only NOT NULL column, matching the primitive boolean; ID is UNIQUE, so
        // a second row with the same non-null id fails to insert, while SQLite lets several rows
        // keep a NULL id.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_TEMPLATE_ENTITY\" (" +
                "\"IS_ENALBE\" INTEGER NOT NULL ," + // 0: isEnalbe
                "\"CHART_BEAN\" TEXT," + // 1: chartBean
                "\"STUDY_BEAN\" TEXT," + // 2: studyBean
                "\"COMMENT_BEANS\" TEXT," + // 3: commentBeans
                "\"OTHER_BEANS\" TEXT," + // 4: otherBeans
                "\"ID\" TEXT UNIQUE );"); // 5: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_TEMPLATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ReportTemplateEntity entity) {
        // The statement is reused across entities and null properties are skipped rather than
        // bound, so clearing first is what leaves a skipped parameter NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
        // Stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(1, entity.getIsEnalbe() ? 1L: 0L);
 
        ChartBean chartBean = entity.getChartBean();
        if (chartBean != null) {
            // Only a non-null object reaches the converter; a null chartBean leaves parameter 2
            // unbound and the column NULL.
            stmt.bindString(2, chartBeanConverter.convertToDatabaseValue(chartBean));
        }
 
        StudyBean studyBean = entity.getStudyBean();
        if (studyBean != null) {
            stmt.bindString(3, studyBeanConverter.convertToDatabaseValue(studyBean));
        }
 
        List<CommentTemplateBean> commentBeans = entity.getCommentBeans();
        if (commentBeans != null) {
            stmt.bindString(4, commentBeansConverter.convertToDatabaseValue(commentBeans));
        }
 
        List<OtherTemplateBean> otherBeans = entity.getOtherBeans();
        if (otherBeans != null) {
            stmt.bindString(5, otherBeansConverter.convertToDatabaseValue(otherBeans));
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(6, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ReportTemplateEntity entity) {
        // Same bindings as the DatabaseStatement overload, for the plain Android statement type; a
        // column added to one must be added to the other at the same index.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIsEnalbe() ? 1L: 0L);
 
        ChartBean chartBean = entity.getChartBean();
        if (chartBean != null) {
            stmt.bindString(2, chartBeanConverter.convertToDatabaseValue(chartBean));
        }
 
        StudyBean studyBean = entity.getStudyBean();
        if (studyBean != null) {
            stmt.bindString(3, studyBeanConverter.convertToDatabaseValue(studyBean));
        }
 
        List<CommentTemplateBean> commentBeans = entity.getCommentBeans();
        if (commentBeans != null) {
            stmt.bindString(4, commentBeansConverter.convertToDatabaseValue(commentBeans));
        }
 
        List<OtherTemplateBean> otherBeans = entity.getOtherBeans();
        if (otherBeans != null) {
            stmt.bindString(5, otherBeansConverter.convertToDatabaseValue(otherBeans));
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(6, id);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No cursor column is read; null is returned for every row.
        return null;
    }    

    @Override
    public ReportTemplateEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of the entity's first column in the cursor: with offset 0 the six
        // values come from columns 0 to 5, with offset 3 from columns 3 to 8. A NULL column maps
        // to null without calling its converter, mirroring the skipped bindings.
        ReportTemplateEntity entity = new ReportTemplateEntity(
            cursor.getShort(offset + 0) != 0, // isEnalbe
            cursor.isNull(offset + 1) ? null : chartBeanConverter.convertToEntityProperty(cursor.getString(offset + 1)), // chartBean
            cursor.isNull(offset + 2) ? null : studyBeanConverter.convertToEntityProperty(cursor.getString(offset + 2)), // studyBean
            cursor.isNull(offset + 3) ? null : commentBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)), // commentBeans
            cursor.isNull(offset + 4) ? null : otherBeansConverter.convertToEntityProperty(cursor.getString(offset + 4)), // otherBeans
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReportTemplateEntity entity, int offset) {
        // Overwrites every property of an existing instance in the same order as the constructor
        // call above, so a NULL column resets that property to null.
        entity.setIsEnalbe(cursor.getShort(offset + 0) != 0);
        entity.setChartBean(cursor.isNull(offset + 1) ? null : chartBeanConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setStudyBean(cursor.isNull(offset + 2) ? null : studyBeanConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setCommentBeans(cursor.isNull(offset + 3) ? null : commentBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setOtherBeans(cursor.isNull(offset + 4) ? null : otherBeansConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * rowId is ignored and the entity is left unchanged after insert, since there is no key
     * property to fill.
     */
    @Override
    public final Void updateKeyAfterInsert(ReportTemplateEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ReportTemplateEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ReportTemplateEntity entity) {
        // Every entity reports having no key, in line with getKey returning null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True allows readEntity(Cursor, entity, int) to refresh instances in place.
        return true;
    }
    
}
