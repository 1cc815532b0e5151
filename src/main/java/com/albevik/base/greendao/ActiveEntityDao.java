/*
 * Maps ActiveEntity objects to rows of the ACTIVE_ENTITY SQLite table for greenDAO, in both
 * directions. On writes, the base class hands an entity to bindValues, which fills a prepared
 * statement by column position; on reads, it hands a cursor to readEntity, which rebuilds or
 * refreshes an entity from the same positions. List-valued fields go through converter objects
 * that turn each list into a single TEXT column and back. createTable, bindValues, both readEntity
 * overloads and the Properties ordinals must all agree on the same 38-column order. The entity has
 * no primary key, so every key hook returns null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.StringListCoverter;
import com.albevik.base.entity.evaluate.ActiveChildEntity;
import com.albevik.base.entity.evaluate.ActiveChildEntityCoverter;
import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.entity.evaluate.ActiveStageCoverter;
import com.albevik.base.entity.evaluate.ActiveStageEntity;
import com.albevik.base.entity.evaluate.ButtonEntity;
import com.albevik.base.entity.evaluate.ButtonEntityCoverter;
import com.albevik.base.entity.evaluate.ReportEntity;
import com.albevik.base.entity.evaluate.ReportEntityCoverter;
import com.albevik.base.entity.evaluate.StarIndexRemarkBean;
import com.albevik.base.entity.evaluate.StarIndexRemarkBeanCover;
import com.albevik.base.entity.evaluate.UserEObjectEntity;
import com.albevik.base.entity.evaluate.UserEObjectEntityCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Void because the table declares no primary key; ID is only UNIQUE, so greenDAO
 * has no key property to read, cache or update after insert.
 */
public class ActiveEntityDao extends AbstractDao<ActiveEntity, Void> {

    /**
     * Table name used by the base class when it builds SQL; it must match the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "ACTIVE_ENTITY";
    /**
     * Converter fields are instance state shared by both bindValues overloads and both readEntity
     * overloads, so one list field is always serialized and parsed by the same converter object.
     */
    private final StringListCoverter EvaClassListConverter = new StringListCoverter();
    private final ButtonEntityCoverter EvaltionButtonListConverter = new ButtonEntityCoverter();
    private final ReportEntityCoverter EvalutionReportListConverter = new ReportEntityCoverter();
    private final UserEObjectEntityCoverter UserEObjectListConverter = new UserEObjectEntityCoverter();
    private final ActiveChildEntityCoverter EvaChildListConverter = new ActiveChildEntityCoverter();
    private final ActiveStageCoverter ActEvaStageListConverter = new ActiveStageCoverter();
    /**
     * AllCourse and GradeNumber each get their own StringListCoverter instance even though
     * EvaClassList uses the same converter type; each list column is paired with its own field.
     */
    private final StringListCoverter AllCourseConverter = new StringListCoverter();
    private final StringListCoverter GradeNumberConverter = new StringListCoverter();
    private final StarIndexRemarkBeanCover StarIndexRemarkConverter = new StarIndexRemarkBeanCover();

    /**
     * Builds the DAO from a DaoConfig alone, without a session, so the base class has no
     * DaoSession to attach to entities.
     */
    public ActiveEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Normal constructor when the DAO is created inside a DaoSession; the config carries the table
     * metadata and the session is passed on to the base class.
     */
    public ActiveEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the table with 38 columns, one per entity field, in the order that the bind indexes,
     * cursor offsets and Property ordinals all rely on.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table is a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // String, list and remark fields are nullable TEXT, while int and double fields are NOT
        // NULL because bindValues always binds them from primitives; list fields are stored as
        // TEXT produced by the converters. ID is UNIQUE, so inserting a second row with an
        // existing non-null id fails with a constraint error, while SQLite still allows several
        // rows with a NULL id.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVE_ENTITY\" (" +
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"BM\" TEXT," + // 1: bm
                "\"NAME\" TEXT," + // 2: name
                "\"EVALUATED_OBJECT\" INTEGER NOT NULL ," + // 3: evaluatedObject
                "\"HDCPR\" INTEGER NOT NULL ," + // 4: HDCPR
                "\"ACTIVE_TYPE\" INTEGER NOT NULL ," + // 5: activeType
                "\"GROUP_PARTICIPATION_TYPE\" INTEGER NOT NULL ," + // 6: groupParticipationType
                "\"COURSE_TABLE_TYPE\" INTEGER NOT NULL ," + // 7: courseTableType
                "\"EVALUTION_FORMAT\" INTEGER NOT NULL ," + // 8: evalutionFormat
                "\"INDEX_VIEW_TYPE\" INTEGER NOT NULL ," + // 9: indexViewType
                "\"IS_CHILD_ACTIVE\" INTEGER NOT NULL ," + // 10: isChildActive
                "\"ACTIVE_MODE\" INTEGER NOT NULL ," + // 11: activeMode
                "\"SZZPBPR\" INTEGER NOT NULL ," + // 12: SZZPBPR
                "\"POSITIVE_REMARK\" TEXT," + // 13: positiveRemark
                "\"NEGATIVE_REMARK\" TEXT," + // 14: negativeRemark
                "\"CUSTOM_REMARK\" TEXT," + // 15: customRemark
                "\"REMARK\" TEXT," + // 16: remark
                "\"DEF_SCORE\" REAL NOT NULL ," + // 17: defScore
                "\"HPFW\" INTEGER NOT NULL ," + // 18: HPFW
                "\"HPCS\" INTEGER NOT NULL ," + // 19: HPCS
                "\"EVA_CLASS_LIST\" TEXT," + // 20: EvaClassList
                "\"EVALTION_BUTTON_LIST\" TEXT," + // 21: EvaltionButtonList
                "\"EVALUTION_REPORT_LIST\" TEXT," + // 22: EvalutionReportList
                "\"USER_EOBJECT_LIST\" TEXT," + // 23: UserEObjectList
                "\"EVA_CHILD_LIST\" TEXT," + // 24: EvaChildList
                "\"ACT_EVA_STAGE_LIST\" TEXT," + // 25: ActEvaStageList
                "\"ALL_COURSE\" TEXT," + // 26: AllCourse
                "\"GRADE_NUMBER\" TEXT," + // 27: GradeNumber
                "\"STAR_INDEX_REMARK\" TEXT," + // 28: StarIndexRemark
                "\"CACHE_VERSION\" TEXT," + // 29: cacheVersion
                "\"EV_FREQUENCY\" INTEGER NOT NULL ," + // 30: evFrequency
                "\"IS_ACCUMULATIVE_EVA_NUM\" INTEGER NOT NULL ," + // 31: IsAccumulativeEvaNum
                "\"USER_EVA_ID\" TEXT," + // 32: userEvaId
                "\"QUESTION_RULE\" TEXT," + // 33: questionRule
                "\"SIGN_NAME\" INTEGER NOT NULL ," + // 34: SignName
                "\"MUST_ATTACHMENT\" INTEGER NOT NULL ," + // 35: mustAttachment
                "\"SHOW_REMARK\" INTEGER NOT NULL ," + // 36: showRemark
                "\"YXBJPJ\" INTEGER NOT NULL );"); // 37: YXBJPJ
    }

    /**
     * Drops the table; with ifExists true a missing table is not an error, which suits upgrade
     * paths that drop and recreate.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Built as DROP TABLE IF EXISTS "ACTIVE_ENTITY" when ifExists is true, otherwise as DROP
        // TABLE "ACTIVE_ENTITY".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement from an entity for insert or update. Each bind index is
     * the column ordinal plus one, because statement parameters are 1-based while cursor columns
     * are 0-based; for example, EvaClassList has ordinal 20 and binds at 21. This overload and the
     * SQLiteStatement one below must stay identical field by field.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ActiveEntity entity) {
        // Prepared statements are reused across entities, and a parameter keeps its old value
        // until cleared. Without this call, an entity with a null name would be written with the
        // previous entity's name instead of NULL.
        stmt.clearBindings();

        // Nullable fields are bound only when non-null; skipping the bind leaves the cleared
        // parameter as NULL, which readEntity later turns back into null.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String bm = entity.getBm();
        if (bm != null) {
            stmt.bindString(2, bm);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Primitive int fields are always bound, so the NOT NULL integer columns always receive a
        // value.
        stmt.bindLong(4, entity.getEvaluatedObject());
        stmt.bindLong(5, entity.getHDCPR());
        stmt.bindLong(6, entity.getActiveType());
        stmt.bindLong(7, entity.getGroupParticipationType());
        stmt.bindLong(8, entity.getCourseTableType());
        stmt.bindLong(9, entity.getEvalutionFormat());
        stmt.bindLong(10, entity.getIndexViewType());
        stmt.bindLong(11, entity.getIsChildActive());
        stmt.bindLong(12, entity.getActiveMode());
        stmt.bindLong(13, entity.getSZZPBPR());

        String positiveRemark = entity.getPositiveRemark();
        if (positiveRemark != null) {
            stmt.bindString(14, positiveRemark);
        }

        String negativeRemark = entity.getNegativeRemark();
        if (negativeRemark != null) {
            stmt.bindString(15, negativeRemark);
        }

        String customRemark = entity.getCustomRemark();
        if (customRemark != null) {
            stmt.bindString(16, customRemark);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
        // defScore is a double and the only REAL column, so it uses bindDouble instead of
        // bindLong.
        stmt.bindDouble(18, entity.getDefScore());
        stmt.bindLong(19, entity.getHPFW());
        stmt.bindLong(20, entity.getHPCS());

        // A null list leaves column 21 as NULL, and readEntity maps NULL back to a null list. A
        // non-null list is replaced by the converter's TEXT form, so what an empty list becomes
        // depends on the converter.
        List<String> EvaClassList = entity.getEvaClassList();
        if (EvaClassList != null) {
            // The converter result is passed straight to bindString; the stored format is whatever
            // convertToDatabaseValue produces, and convertToEntityProperty must be able to read it
            // back.
            stmt.bindString(21, EvaClassListConverter.convertToDatabaseValue(EvaClassList));
        }

        List<ButtonEntity> EvaltionButtonList = entity.getEvaltionButtonList();
        if (EvaltionButtonList != null) {
            stmt.bindString(22, EvaltionButtonListConverter.convertToDatabaseValue(EvaltionButtonList));
        }

        List<ReportEntity> EvalutionReportList = entity.getEvalutionReportList();
        if (EvalutionReportList != null) {
            stmt.bindString(23, EvalutionReportListConverter.convertToDatabaseValue(EvalutionReportList));
        }

        List<UserEObjectEntity> UserEObjectList = entity.getUserEObjectList();
        if (UserEObjectList != null) {
            stmt.bindString(24, UserEObjectListConverter.convertToDatabaseValue(UserEObjectList));
        }

        List<ActiveChildEntity> EvaChildList = entity.getEvaChildList();
        if (EvaChildList != null) {
            stmt.bindString(25, EvaChildListConverter.convertToDatabaseValue(EvaChildList));
        }

        List<ActiveStageEntity> ActEvaStageList = entity.getActEvaStageList();
        if (ActEvaStageList != null) {
            stmt.bindString(26, ActEvaStageListConverter.convertToDatabaseValue(ActEvaStageList));
        }

        List<String> AllCourse = entity.getAllCourse();
        if (AllCourse != null) {
            stmt.bindString(27, AllCourseConverter.convertToDatabaseValue(AllCourse));
        }

        List<String> GradeNumber = entity.getGradeNumber();
        if (GradeNumber != null) {
            stmt.bindString(28, GradeNumberConverter.convertToDatabaseValue(GradeNumber));
        }

        // Last converter-backed column; the plain TEXT and INTEGER fields that follow are bound
        // directly, without conversion.
        List<StarIndexRemarkBean> StarIndexRemark = entity.getStarIndexRemark();
        if (StarIndexRemark != null) {
            stmt.bindString(29, StarIndexRemarkConverter.convertToDatabaseValue(StarIndexRemark));
        }

        // cacheVersion is stored as plain text at ordinal 29, bind index 30, with no parsing in
        // this class.
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(30, cacheVersion);
        }
        // From here the bind indexes keep following ordinal plus one through to YXBJPJ at index
        // 38, the last of the 38 parameters.
        stmt.bindLong(31, entity.getEvFrequency());
        stmt.bindLong(32, entity.getIsAccumulativeEvaNum());

        String userEvaId = entity.getUserEvaId();
        if (userEvaId != null) {
            stmt.bindString(33, userEvaId);
        }

        String questionRule = entity.getQuestionRule();
        if (questionRule != null) {
            stmt.bindString(34, questionRule);
        }
        stmt.bindLong(35, entity.getSignName());
        stmt.bindLong(36, entity.getMustAttachment());
        stmt.bindLong(37, entity.getShowRemark());
        stmt.bindLong(38, entity.getYXBJPJ());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
     * greenDAO uses this one when it works with the Android database directly, so any change to
     * the column mapping must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ActiveEntity entity) {
        // Cleared for the same reason as above: a reused statement would otherwise keep stale
        // strings wherever the current entity has null.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String bm = entity.getBm();
        if (bm != null) {
            stmt.bindString(2, bm);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getEvaluatedObject());
        stmt.bindLong(5, entity.getHDCPR());
        stmt.bindLong(6, entity.getActiveType());
        stmt.bindLong(7, entity.getGroupParticipationType());
        stmt.bindLong(8, entity.getCourseTableType());
        stmt.bindLong(9, entity.getEvalutionFormat());
        stmt.bindLong(10, entity.getIndexViewType());
        stmt.bindLong(11, entity.getIsChildActive());
        stmt.bindLong(12, entity.getActiveMode());
        stmt.bindLong(13, entity.getSZZPBPR());

        String positiveRemark = entity.getPositiveRemark();
        if (positiveRemark != null) {
            stmt.bindString(14, positiveRemark);
        }

        String negativeRemark = entity.getNegativeRemark();
        if (negativeRemark != null) {
            stmt.bindString(15, negativeRemark);
        }

        String customRemark = entity.getCustomRemark();
        if (customRemark != null) {
            stmt.bindString(16, customRemark);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
        stmt.bindDouble(18, entity.getDefScore());
        stmt.bindLong(19, entity.getHPFW());
        stmt.bindLong(20, entity.getHPCS());

        // As in the other overload, every list column goes through the same converter field that
        // readEntity uses to parse it back.
        List<String> EvaClassList = entity.getEvaClassList();
        if (EvaClassList != null) {
            stmt.bindString(21, EvaClassListConverter.convertToDatabaseValue(EvaClassList));
        }

        List<ButtonEntity> EvaltionButtonList = entity.getEvaltionButtonList();
        if (EvaltionButtonList != null) {
            stmt.bindString(22, EvaltionButtonListConverter.convertToDatabaseValue(EvaltionButtonList));
        }

        List<ReportEntity> EvalutionReportList = entity.getEvalutionReportList();
        if (EvalutionReportList != null) {
            stmt.bindString(23, EvalutionReportListConverter.convertToDatabaseValue(EvalutionReportList));
        }

        List<UserEObjectEntity> UserEObjectList = entity.getUserEObjectList();
        if (UserEObjectList != null) {
            stmt.bindString(24, UserEObjectListConverter.convertToDatabaseValue(UserEObjectList));
        }

        List<ActiveChildEntity> EvaChildList = entity.getEvaChildList();
        if (EvaChildList != null) {
            stmt.bindString(25, EvaChildListConverter.convertToDatabaseValue(EvaChildList));
        }

        List<ActiveStageEntity> ActEvaStageList = entity.getActEvaStageList();
        if (ActEvaStageList != null) {
            stmt.bindString(26, ActEvaStageListConverter.convertToDatabaseValue(ActEvaStageList));
        }

        List<String> AllCourse = entity.getAllCourse();
        if (AllCourse != null) {
            stmt.bindString(27, AllCourseConverter.convertToDatabaseValue(AllCourse));
        }

        List<String> GradeNumber = entity.getGradeNumber();
        if (GradeNumber != null) {
            stmt.bindString(28, GradeNumberConverter.convertToDatabaseValue(GradeNumber));
        }

        List<StarIndexRemarkBean> StarIndexRemark = entity.getStarIndexRemark();
        if (StarIndexRemark != null) {
            stmt.bindString(29, StarIndexRemarkConverter.convertToDatabaseValue(StarIndexRemark));
        }

        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(30, cacheVersion);
        }
        stmt.bindLong(31, entity.getEvFrequency());
        stmt.bindLong(32, entity.getIsAccumulativeEvaNum());

        String userEvaId = entity.getUserEvaId();
        if (userEvaId != null) {
            stmt.bindString(33, userEvaId);
        }

        String questionRule = entity.getQuestionRule();
        if (questionRule != null) {
            stmt.bindString(34, questionRule);
        }
        // The last four ints fill the NOT NULL columns SIGN_NAME, MUST_ATTACHMENT, SHOW_REMARK and
        // YXBJPJ, matching the tail of createTable.
        stmt.bindLong(35, entity.getSignName());
        stmt.bindLong(36, entity.getMustAttachment());
        stmt.bindLong(37, entity.getShowRemark());
        stmt.bindLong(38, entity.getYXBJPJ());
    }

    /**
     * There is no key column, so the key read from any cursor row is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds a new entity from one cursor row. offset is where this table's columns start in the
     * row, so column i is read at offset + i; with offset 0, id is column 0 and YXBJPJ is column
     * 37, and with offset 5 they would be columns 5 and 42.
     */
    @Override
    public ActiveEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which must match the column
        // order. Nullable TEXT columns are checked with isNull so that SQL NULL becomes Java null
        // rather than being passed to a converter; the NOT NULL int and double columns are read
        // directly.
        ActiveEntity entity = new ActiveEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bm
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.getInt(offset + 3), // evaluatedObject
                cursor.getInt(offset + 4), // HDCPR
                cursor.getInt(offset + 5), // activeType
                cursor.getInt(offset + 6), // groupParticipationType
                cursor.getInt(offset + 7), // courseTableType
                cursor.getInt(offset + 8), // evalutionFormat
                cursor.getInt(offset + 9), // indexViewType
                cursor.getInt(offset + 10), // isChildActive
                cursor.getInt(offset + 11), // activeMode
                cursor.getInt(offset + 12), // SZZPBPR
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // positiveRemark
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // negativeRemark
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // customRemark
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // remark
                cursor.getDouble(offset + 17), // defScore
                cursor.getInt(offset + 18), // HPFW
                cursor.getInt(offset + 19), // HPCS
                cursor.isNull(offset + 20) ? null : EvaClassListConverter.convertToEntityProperty(cursor.getString(offset + 20)), // EvaClassList
                cursor.isNull(offset + 21) ? null : EvaltionButtonListConverter.convertToEntityProperty(cursor.getString(offset + 21)), // EvaltionButtonList
                cursor.isNull(offset + 22) ? null : EvalutionReportListConverter.convertToEntityProperty(cursor.getString(offset + 22)), // EvalutionReportList
                cursor.isNull(offset + 23) ? null : UserEObjectListConverter.convertToEntityProperty(cursor.getString(offset + 23)), // UserEObjectList
                cursor.isNull(offset + 24) ? null : EvaChildListConverter.convertToEntityProperty(cursor.getString(offset + 24)), // EvaChildList
                cursor.isNull(offset + 25) ? null : ActEvaStageListConverter.convertToEntityProperty(cursor.getString(offset + 25)), // ActEvaStageList
                cursor.isNull(offset + 26) ? null : AllCourseConverter.convertToEntityProperty(cursor.getString(offset + 26)), // AllCourse
                cursor.isNull(offset + 27) ? null : GradeNumberConverter.convertToEntityProperty(cursor.getString(offset + 27)), // GradeNumber
                cursor.isNull(offset + 28) ? null : StarIndexRemarkConverter.convertToEntityProperty(cursor.getString(offset + 28)), // StarIndexRemark
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // cacheVersion
                cursor.getInt(offset + 30), // evFrequency
                cursor.getInt(offset + 31), // IsAccumulativeEvaNum
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // userEvaId
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // questionRule
                cursor.getInt(offset + 34), // SignName
                cursor.getInt(offset + 35), // mustAttachment
                cursor.getInt(offset + 36), // showRemark
                cursor.getInt(offset + 37) // YXBJPJ
        );
        // The returned entity carries no key, since readKey and getKey always give null for this
        // DAO.
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row at the given offset. Null columns
     * become null fields, and the primitive fields are replaced as well, so nothing of the old
     * state survives.
     */
    @Override
    public void readEntity(Cursor cursor, ActiveEntity entity, int offset) {
        // Column positions here must match those of the constructor-based readEntity above; a
        // shift in one and not the other would silently put values into the wrong fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBm(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEvaluatedObject(cursor.getInt(offset + 3));
        entity.setHDCPR(cursor.getInt(offset + 4));
        entity.setActiveType(cursor.getInt(offset + 5));
        entity.setGroupParticipationType(cursor.getInt(offset + 6));
        entity.setCourseTableType(cursor.getInt(offset + 7));
        entity.setEvalutionFormat(cursor.getInt(offset + 8));
        entity.setIndexViewType(cursor.getInt(offset + 9));
        entity.setIsChildActive(cursor.getInt(offset + 10));
        entity.setActiveMode(cursor.getInt(offset + 11));
        entity.setSZZPBPR(cursor.getInt(offset + 12));
        entity.setPositiveRemark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNegativeRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCustomRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDefScore(cursor.getDouble(offset + 17));
        entity.setHPFW(cursor.getInt(offset + 18));
        entity.setHPCS(cursor.getInt(offset + 19));
        // Each list column is parsed by the same converter field that serialized it in bindValues;
        // a NULL column skips the converter and sets the field to null.
        entity.setEvaClassList(cursor.isNull(offset + 20) ? null : EvaClassListConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setEvaltionButtonList(cursor.isNull(offset + 21) ? null : EvaltionButtonListConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setEvalutionReportList(cursor.isNull(offset + 22) ? null : EvalutionReportListConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setUserEObjectList(cursor.isNull(offset + 23) ? null : UserEObjectListConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setEvaChildList(cursor.isNull(offset + 24) ? null : EvaChildListConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setActEvaStageList(cursor.isNull(offset + 25) ? null : ActEvaStageListConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setAllCourse(cursor.isNull(offset + 26) ? null : AllCourseConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setGradeNumber(cursor.isNull(offset + 27) ? null : GradeNumberConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setStarIndexRemark(cursor.isNull(offset + 28) ? null : StarIndexRemarkConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        // cacheVersion and the following text fields are copied as they are, with no conversion.
        entity.setCacheVersion(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setEvFrequency(cursor.getInt(offset + 30));
        entity.setIsAccumulativeEvaNum(cursor.getInt(offset + 31));
        entity.setUserEvaId(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setQuestionRule(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSignName(cursor.getInt(offset + 34));
        entity.setMustAttachment(cursor.getInt(offset + 35));
        entity.setShowRemark(cursor.getInt(offset + 36));
        // YXBJPJ at offset + 37 is the last column; a cursor with fewer than 38 columns after
        // offset cannot be read by this method.
        entity.setYXBJPJ(cursor.getInt(offset + 37));
    }

    /**
     * The SQLite row id from an insert is dropped because the entity has no key field to receive
     * it.
     */
    @Override
    public final Void updateKeyAfterInsert(ActiveEntity entity, long rowId) {
        return null;
    }

    /**
     * Always null, so the base class cannot identify a stored entity by key, for example to cache
     * it or update it by key.
     */
    @Override
    public Void getKey(ActiveEntity entity) {
        return null;
    }

    /**
     * Always false, because no entity of this type carries a key value.
     */
    @Override
    public boolean hasKey(ActiveEntity entity) {
        return false;
    }

    /**
     * Tells the base class that loaded entities of this type may be updated and refreshed in
     * place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity ActiveEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column ordinal, Java type, property name, primary-key flag and
         * column name. Id is marked false for primary key, which agrees with the Void key type;
         * the ordinal must equal the column's position in createTable.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Bm = new Property(1, String.class, "Bm", false, "BM");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property EvaluatedObject = new Property(3, int.class, "EvaluatedObject", false, "EVALUATED_OBJECT");
        public final static Property HDCPR = new Property(4, int.class, "HDCPR", false, "HDCPR");
        public final static Property ActiveType = new Property(5, int.class, "ActiveType", false, "ACTIVE_TYPE");
        public final static Property GroupParticipationType = new Property(6, int.class, "GroupParticipationType", false, "GROUP_PARTICIPATION_TYPE");
        public final static Property CourseTableType = new Property(7, int.class, "CourseTableType", false, "COURSE_TABLE_TYPE");
        public final static Property EvalutionFormat = new Property(8, int.class, "EvalutionFormat", false, "EVALUTION_FORMAT");
        public final static Property IndexViewType = new Property(9, int.class, "IndexViewType", false, "INDEX_VIEW_TYPE");
        public final static Property IsChildActive = new Property(10, int.class, "IsChildActive", false, "IS_CHILD_ACTIVE");
        /**
         * From here several property names start with a lower-case letter while others do not; the
         * column name in the last argument is what queries use.
         */
        public final static Property ActiveMode = new Property(11, int.class, "activeMode", false, "ACTIVE_MODE");
        public final static Property SZZPBPR = new Property(12, int.class, "SZZPBPR", false, "SZZPBPR");
        public final static Property PositiveRemark = new Property(13, String.class, "positiveRemark", false, "POSITIVE_REMARK");
        public final static Property NegativeRemark = new Property(14, String.class, "negativeRemark", false, "NEGATIVE_REMARK");
        public final static Property CustomRemark = new Property(15, String.class, "customRemark", false, "CUSTOM_REMARK");
        public final static Property Remark = new Property(16, String.class, "remark", false, "REMARK");
        public final static Property DefScore = new Property(17, double.class, "defScore", false, "DEF_SCORE");
        public final static Property HPFW = new Property(18, int.class, "HPFW", false, "HPFW");
        public final static Property HPCS = new Property(19, int.class, "HPCS", false, "HPCS");
        /**
         * List properties are declared String.class because the stored column is TEXT; values used
         * in query conditions on these columns must therefore be in the converter's text form, not
         * Java lists.
         */
        public final static Property EvaClassList = new Property(20, String.class, "EvaClassList", false, "EVA_CLASS_LIST");
        public final static Property EvaltionButtonList = new Property(21, String.class, "EvaltionButtonList", false, "EVALTION_BUTTON_LIST");
        public final static Property EvalutionReportList = new Property(22, String.class, "EvalutionReportList", false, "EVALUTION_REPORT_LIST");
        public final static Property UserEObjectList = new Property(23, String.class, "UserEObjectList", false, "USER_EOBJECT_LIST");
        public final static Property EvaChildList = new Property(24, String.class, "EvaChildList", false, "EVA_CHILD_LIST");
        public final static Property ActEvaStageList = new Property(25, String.class, "ActEvaStageList", false, "ACT_EVA_STAGE_LIST");
        public final static Property AllCourse = new Property(26, String.class, "AllCourse", false, "ALL_COURSE");
        public final static Property GradeNumber = new Property(27, String.class, "GradeNumber", false, "GRADE_NUMBER");
        public final static Property StarIndexRemark = new Property(28, String.class, "StarIndexRemark", false, "STAR_INDEX_REMARK");
        public final static Property CacheVersion = new Property(29, String.class, "cacheVersion", false, "CACHE_VERSION");
        public final static Property EvFrequency = new Property(30, int.class, "evFrequency", false, "EV_FREQUENCY");
        public final static Property IsAccumulativeEvaNum = new Property(31, int.class, "IsAccumulativeEvaNum", false, "IS_ACCUMULATIVE_EVA_NUM");
        public final static Property UserEvaId = new Property(32, String.class, "userEvaId", false, "USER_EVA_ID");
        public final static Property QuestionRule = new Property(33, String.class, "questionRule", false, "QUESTION_RULE");
        public final static Property SignName = new Property(34, int.class, "SignName", false, "SIGN_NAME");
        public final static Property MustAttachment = new Property(35, int.class, "mustAttachment", false, "MUST_ATTACHMENT");
        public final static Property ShowRemark = new Property(36, int.class, "showRemark", false, "SHOW_REMARK");
        /**
         * Ordinal 37 closes the 38 properties, matching the last column in createTable, bind index
         * 38 and cursor offset + 37.
         */
        public final static Property YXBJPJ = new Property(37, int.class, "YXBJPJ", false, "YXBJPJ");
    }

}
