/*
 * Ties together the 59 DAO classes of schema version 49: static methods create or drop every table
 * by calling each DAO's createTable or dropTable. The constructor registers the same 59 classes
 * with AbstractDaoMaster, and newSession hands the database and the resulting daoConfigMap to a
 * new DaoSession. OpenHelper creates all tables when the database is first created. DevOpenHelper
 * handles a version change by dropping every table and creating them again, so stored rows are
 * lost. A DaoMaster has to be built on an open Database before any session can be made from it.
 */
package com.albevik.base.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 49): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and, through OpenHelper, to DatabaseOpenHelper; Android
     * calls onUpgrade when the stored version is lower, e.g. a database at 48 opened with 49 gets
     * onUpgrade(db, 48, 49).
     */
    public static final int SCHEMA_VERSION = 49;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A DAO added to the schema must appear here, in dropAllTables and in the constructor;
        // leaving it out of one means its table is not created, is not dropped on upgrade, or has
        // no config for sessions. With ifNotExists false, any table that already exists makes its
        // statement fail.
        ActiveCacheEntityDao.createTable(db, ifNotExists);
        AddressBookEntityDao.createTable(db, ifNotExists);
        AwardCacheEntityDao.createTable(db, ifNotExists);
        AwardCategoryDao.createTable(db, ifNotExists);
        AwardLevelDao.createTable(db, ifNotExists);
        BannerEntityDao.createTable(db, ifNotExists);
        BreakFileDao.createTable(db, ifNotExists);
        CacheEntityDao.createTable(db, ifNotExists);
        CacheSeriesEntityDao.createTable(db, ifNotExists);
        CacheSpecialEntityDao.createTable(db, ifNotExists);
        ClassAndCourseEntityDao.createTable(db, ifNotExists);
        ClassTreeScoreEntityDao.createTable(db, ifNotExists);
        CourseEntityDao.createTable(db, ifNotExists);
        CourseTableEntityDao.createTable(db, ifNotExists);
        DimensionEntityDao.createTable(db, ifNotExists);
        ElectiveBeanDao.createTable(db, ifNotExists);
        ElectiveLogDao.createTable(db, ifNotExists);
        ExamEntityDao.createTable(db, ifNotExists);
        ExamResultEntityDao.createTable(db, ifNotExists);
        GroupEntityDao.createTable(db, ifNotExists);
        GrowthCommentSetEntityDao.createTable(db, ifNotExists);
        GrowthSystemCountEntityDao.createTable(db, ifNotExists);
        GrowthSystemEntityDao.createTable(db, ifNotExists);
        InteractiveEntityDao.createTable(db, ifNotExists);
        LimitEvaluateEntityDao.createTable(db, ifNotExists);
        LinkedClassEntityDao.createTable(db, ifNotExists);
        MenuEntityDao.createTable(db, ifNotExists);
        OrgEntityDao.createTable(db, ifNotExists);
        PenultIndexEntityDao.createTable(db, ifNotExists);
        PromotionEntityDao.createTable(db, ifNotExists);
        RankFrequencyEntityDao.createTable(db, ifNotExists);
        RankSystemEntityDao.createTable(db, ifNotExists);
        SchoolCourseEntityDao.createTable(db, ifNotExists);
        SchoolEntityDao.createTable(db, ifNotExists);
        StudentEntityDao.createTable(db, ifNotExists);
        SwitchSetEntityDao.createTable(db, ifNotExists);
        SystemNoticeBeanDao.createTable(db, ifNotExists);
        TeacherEntityDao.createTable(db, ifNotExists);
        TeacherGroupEntityDao.createTable(db, ifNotExists);
        TermEntityDao.createTable(db, ifNotExists);
        TodoActiveInfoDao.createTable(db, ifNotExists);
        TodoFootprintInfoDao.createTable(db, ifNotExists);
        TodoHomeworkInfoDao.createTable(db, ifNotExists);
        TodoNoticeInfoDao.createTable(db, ifNotExists);
        TodoPlanInfoDao.createTable(db, ifNotExists);
        TreeCoinRootDao.createTable(db, ifNotExists);
        TreeLevelEntityDao.createTable(db, ifNotExists);
        UsedMenuEntityDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
        WeekEntityDao.createTable(db, ifNotExists);
        ActiveEntityDao.createTable(db, ifNotExists);
        EvaluateIndexEntityDao.createTable(db, ifNotExists);
        EvaluateMemberEntityDao.createTable(db, ifNotExists);
        EvalutionIndexInfoDao.createTable(db, ifNotExists);
        MutualEntityDao.createTable(db, ifNotExists);
        QuestionEntityDao.createTable(db, ifNotExists);
        TemplateEntityDao.createTable(db, ifNotExists);
        ReportTemplateEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // DevOpenHelper passes true here so that tables missing from an older database do not make
        // the drop fail.
        ActiveCacheEntityDao.dropTable(db, ifExists);
        AddressBookEntityDao.dropTable(db, ifExists);
        AwardCacheEntityDao.dropTable(db, ifExists);
        AwardCategoryDao.dropTable(db, ifExists);
        AwardLevelDao.dropTable(db, ifExists);
        BannerEntityDao.dropTable(db, ifExists);
        BreakFileDao.dropTable(db, ifExists);
        CacheEntityDao.dropTable(db, ifExists);
        CacheSeriesEntityDao.dropTable(db, ifExists);
        CacheSpecialEntityDao.dropTable(db, ifExists);
        ClassAndCourseEntityDao.dropTable(db, ifExists);
        ClassTreeScoreEntityDao.dropTable(db, ifExists);
        CourseEntityDao.dropTable(db, ifExists);
        CourseTableEntityDao.dropTable(db, ifExists);
        DimensionEntityDao.dropTable(db, ifExists);
        ElectiveBeanDao.dropTable(db, ifExists);
        ElectiveLogDao.dropTable(db, ifExists);
        ExamEntityDao.dropTable(db, ifExists);
        ExamResultEntityDao.dropTable(db, ifExists);
        GroupEntityDao.dropTable(db, ifExists);
        GrowthCommentSetEntityDao.dropTable(db, ifExists);
        GrowthSystemCountEntityDao.dropTable(db, ifExists);
        GrowthSystemEntityDao.dropTable(db, ifExists);
        InteractiveEntityDao.dropTable(db, ifExists);
        LimitEvaluateEntityDao.dropTable(db, ifExists);
        LinkedClassEntityDao.dropTable(db, ifExists);
        MenuEntityDao.dropTable(db, ifExists);
        OrgEntityDao.dropTable(db, ifExists);
        PenultIndexEntityDao.dropTable(db, ifExists);
        PromotionEntityDao.dropTable(db, ifExists);
        RankFrequencyEntityDao.dropTable(db, ifExists);
        RankSystemEntityDao.dropTable(db, ifExists);
        SchoolCourseEntityDao.dropTable(db, ifExists);
        SchoolEntityDao.dropTable(db, ifExists);
        StudentEntityDao.dropTable(db, ifExists);
        SwitchSetEntityDao.dropTable(db, ifExists);
        SystemNoticeBeanDao.dropTable(db, ifExists);
        TeacherEntityDao.dropTable(db, ifExists);
        TeacherGroupEntityDao.dropTable(db, ifExists);
        TermEntityDao.dropTable(db, ifExists);
        TodoActiveInfoDao.dropTable(db, ifExists);
        TodoFootprintInfoDao.dropTable(db, ifExists);
        TodoHomeworkInfoDao.dropTable(db, ifExists);
        TodoNoticeInfoDao.dropTable(db, ifExists);
        TodoPlanInfoDao.dropTable(db, ifExists);
        TreeCoinRootDao.dropTable(db, ifExists);
        TreeLevelEntityDao.dropTable(db, ifExists);
        UsedMenuEntityDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
        WeekEntityDao.dropTable(db, ifExists);
        ActiveEntityDao.dropTable(db, ifExists);
        EvaluateIndexEntityDao.dropTable(db, ifExists);
        EvaluateMemberEntityDao.dropTable(db, ifExists);
        EvalutionIndexInfoDao.dropTable(db, ifExists);
        MutualEntityDao.dropTable(db, ifExists);
        QuestionEntityDao.dropTable(db, ifExists);
        TemplateEntityDao.dropTable(db, ifExists);
        ReportTemplateEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * Opens a session on a database created through a {@link DevOpenHelper}.
     * <p>
     * WARNING: Drops all table on Upgrade!
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the named database and runs onCreate or onUpgrade as
        // needed before the session is built; each call makes a new helper and a new DaoMaster.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in StandardDatabase so both constructors continue through the
        // Database-based path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // The base class keeps the database and schema version; each following registerDaoClass
        // call adds that DAO's configuration to daoConfigMap, which both newSession overloads hand
        // on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ActiveCacheEntityDao.class);
        registerDaoClass(AddressBookEntityDao.class);
        registerDaoClass(AwardCacheEntityDao.class);
        registerDaoClass(AwardCategoryDao.class);
        registerDaoClass(AwardLevelDao.class);
        registerDaoClass(BannerEntityDao.class);
        registerDaoClass(BreakFileDao.class);
        registerDaoClass(CacheEntityDao.class);
        registerDaoClass(CacheSeriesEntityDao.class);
        registerDaoClass(CacheSpecialEntityDao.class);
        registerDaoClass(ClassAndCourseEntityDao.class);
        registerDaoClass(ClassTreeScoreEntityDao.class);
        registerDaoClass(CourseEntityDao.class);
        registerDaoClass(CourseTableEntityDao.class);
        registerDaoClass(DimensionEntityDao.class);
        registerDaoClass(ElectiveBeanDao.class);
        registerDaoClass(ElectiveLogDao.class);
        registerDaoClass(ExamEntityDao.class);
        registerDaoClass(ExamResultEntityDao.class);
        registerDaoClass(GroupEntityDao.class);
        registerDaoClass(GrowthCommentSetEntityDao.class);
        registerDaoClass(GrowthSystemCountEntityDao.class);
        registerDaoClass(GrowthSystemEntityDao.class);
        registerDaoClass(InteractiveEntityDao.class);
        registerDaoClass(LimitEvaluateEntityDao.class);
        registerDaoClass(LinkedClassEntityDao.class);
        registerDaoClass(MenuEntityDao.class);
        registerDaoClass(OrgEntityDao.class);
        registerDaoClass(PenultIndexEntityDao.class);
        registerDaoClass(PromotionEntityDao.class);
        registerDaoClass(RankFrequencyEntityDao.class);
        registerDaoClass(RankSystemEntityDao.class);
        registerDaoClass(SchoolCourseEntityDao.class);
        registerDaoClass(SchoolEntityDao.class);
        registerDaoClass(StudentEntityDao.class);
        registerDaoClass(SwitchSetEntityDao.class);
        registerDaoClass(SystemNoticeBeanDao.class);
        registerDaoClass(TeacherEntityDao.class);
        registerDaoClass(TeacherGroupEntityDao.class);
        registerDaoClass(TermEntityDao.class);
        registerDaoClass(TodoActiveInfoDao.class);
        registerDaoClass(TodoFootprintInfoDao.class);
        registerDaoClass(TodoHomeworkInfoDao.class);
        registerDaoClass(TodoNoticeInfoDao.class);
        registerDaoClass(TodoPlanInfoDao.class);
        registerDaoClass(TreeCoinRootDao.class);
        registerDaoClass(TreeLevelEntityDao.class);
        registerDaoClass(UsedMenuEntityDao.class);
        registerDaoClass(UserBeanDao.class);
        registerDaoClass(UserEntityDao.class);
        registerDaoClass(WeekEntityDao.class);
        registerDaoClass(ActiveEntityDao.class);
        registerDaoClass(EvaluateIndexEntityDao.class);
        registerDaoClass(EvaluateMemberEntityDao.class);
        registerDaoClass(EvalutionIndexInfoDao.class);
        registerDaoClass(MutualEntityDao.class);
        registerDaoClass(QuestionEntityDao.class);
        registerDaoClass(TemplateEntityDao.class);
        registerDaoClass(ReportTemplateEntityDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Each call makes a separate DaoSession over the same database and config map, using the
        // Session identity scope, which keeps an entity cache per session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, e.g. IdentityScopeType.None to skip the
        // per-session cache.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)} -  
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Left abstract so subclasses must decide what onUpgrade does; the schema version handed
         * to the helper is always SCHEMA_VERSION.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Variant that passes a CursorFactory through to the helper.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database has just been created, so false is used: no table should
            // exist yet, and an existing one would raise an error.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Both constructors forward to OpenHelper, which supplies SCHEMA_VERSION.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String msg = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Dropping with ifExists true tolerates tables absent in the old version; onCreate
            // then recreates all 59 tables at the new version, empty. Example: going from 48 to 49
            // discards every row held in these tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
