/*
 * Builds one greenDAO session over a single Database. For each entity type it takes that entity's
 * DaoConfig from the map the caller passes in, clones it and gives the clone an identity scope of
 * the requested type. It then builds the matching DAO around the clone and this session, and
 * registers that DAO under its entity class. The constructor runs these four stages in that order
 * across all entities, because each stage uses what the one before produced. After construction
 * the configs and DAOs never change: callers reach a DAO through its getter, or indirectly through
 * the entity class via the base session's generic methods. clear() empties every config's identity
 * scope at once and leaves database rows untouched.
 */
package com.albevik.base.greendao;

import com.albevik.base.entity.ActiveCacheEntity;
import com.albevik.base.entity.AddressBookEntity;
import com.albevik.base.entity.AwardCacheEntity;
import com.albevik.base.entity.AwardCategory;
import com.albevik.base.entity.AwardLevel;
import com.albevik.base.entity.BannerEntity;
import com.albevik.base.entity.BreakFile;
import com.albevik.base.entity.CacheEntity;
import com.albevik.base.entity.CacheSeriesEntity;
import com.albevik.base.entity.CacheSpecialEntity;
import com.albevik.base.entity.ClassAndCourseEntity;
import com.albevik.base.entity.ClassTreeScoreEntity;
import com.albevik.base.entity.CourseEntity;
import com.albevik.base.entity.CourseTableEntity;
import com.albevik.base.entity.DimensionEntity;
import com.albevik.base.entity.ElectiveBean;
import com.albevik.base.entity.ElectiveLog;
import com.albevik.base.entity.ExamEntity;
import com.albevik.base.entity.ExamResultEntity;
import com.albevik.base.entity.GroupEntity;
import com.albevik.base.entity.GrowthCommentSetEntity;
import com.albevik.base.entity.GrowthSystemCountEntity;
import com.albevik.base.entity.GrowthSystemEntity;
import com.albevik.base.entity.InteractiveEntity;
import com.albevik.base.entity.LimitEvaluateEntity;
import com.albevik.base.entity.LinkedClassEntity;
import com.albevik.base.entity.MenuEntity;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.PenultIndexEntity;
import com.albevik.base.entity.PromotionEntity;
import com.albevik.base.entity.RankFrequencyEntity;
import com.albevik.base.entity.RankSystemEntity;
import com.albevik.base.entity.SchoolCourseEntity;
import com.albevik.base.entity.SchoolEntity;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.SwitchSetEntity;
import com.albevik.base.entity.SystemNoticeBean;
import com.albevik.base.entity.TeacherEntity;
import com.albevik.base.entity.TeacherGroupEntity;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.TodoActiveInfo;
import com.albevik.base.entity.TodoFootprintInfo;
import com.albevik.base.entity.TodoHomeworkInfo;
import com.albevik.base.entity.TodoNoticeInfo;
import com.albevik.base.entity.TodoPlanInfo;
import com.albevik.base.entity.TreeCoinRoot;
import com.albevik.base.entity.TreeLevelEntity;
import com.albevik.base.entity.UsedMenuEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.UserEntity;
import com.albevik.base.entity.WeekEntity;
import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.entity.evaluate.EvaluateIndexEntity;
import com.albevik.base.entity.evaluate.EvaluateMemberEntity;
import com.albevik.base.entity.evaluate.EvalutionIndexInfo;
import com.albevik.base.entity.evaluate.MutualEntity;
import com.albevik.base.entity.evaluate.QuestionEntity;
import com.albevik.base.entity.evaluate.TemplateEntity;
import com.albevik.base.entity.quarerix.ReportTemplateEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>描述：数据库操作管理</p>
 */

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each entity's DaoConfig, one field per entity. Each copy carries the
     * table metadata taken from the caller's map plus the identity scope created in the
     * constructor. Each DAO below is built on its own copy, so a config and its DAO share one
     * cache, and clear() resets these scopes.
     */
    private final DaoConfig activeCacheEntityDaoConfig;
    private final DaoConfig addressBookEntityDaoConfig;
    private final DaoConfig awardCacheEntityDaoConfig;
    private final DaoConfig awardCategoryDaoConfig;
    private final DaoConfig awardLevelDaoConfig;
    private final DaoConfig bannerEntityDaoConfig;
    private final DaoConfig breakFileDaoConfig;
    private final DaoConfig cacheEntityDaoConfig;
    private final DaoConfig cacheSeriesEntityDaoConfig;
    private final DaoConfig cacheSpecialEntityDaoConfig;
    private final DaoConfig classAndCourseEntityDaoConfig;
    private final DaoConfig classTreeScoreEntityDaoConfig;
    private final DaoConfig courseEntityDaoConfig;
    private final DaoConfig courseTableEntityDaoConfig;
    private final DaoConfig dimensionEntityDaoConfig;
    private final DaoConfig electiveBeanDaoConfig;
    private final DaoConfig electiveLogDaoConfig;
    private final DaoConfig examEntityDaoConfig;
    private final DaoConfig examResultEntityDaoConfig;
    private final DaoConfig groupEntityDaoConfig;
    private final DaoConfig growthCommentSetEntityDaoConfig;
    private final DaoConfig growthSystemCountEntityDaoConfig;
    private final DaoConfig growthSystemEntityDaoConfig;
    private final DaoConfig interactiveEntityDaoConfig;
    private final DaoConfig limitEvaluateEntityDaoConfig;
    private final DaoConfig linkedClassEntityDaoConfig;
    private final DaoConfig menuEntityDaoConfig;
    private final DaoConfig orgEntityDaoConfig;
    private final DaoConfig penultIndexEntityDaoConfig;
    private final DaoConfig promotionEntityDaoConfig;
    private final DaoConfig rankFrequencyEntityDaoConfig;
    private final DaoConfig rankSystemEntityDaoConfig;
    private final DaoConfig schoolCourseEntityDaoConfig;
    private final DaoConfig schoolEntityDaoConfig;
    private final DaoConfig studentEntityDaoConfig;
    private final DaoConfig switchSetEntityDaoConfig;
    private final DaoConfig systemNoticeBeanDaoConfig;
    private final DaoConfig teacherEntityDaoConfig;
    private final DaoConfig teacherGroupEntityDaoConfig;
    private final DaoConfig termEntityDaoConfig;
    private final DaoConfig todoActiveInfoDaoConfig;
    private final DaoConfig todoFootprintInfoDaoConfig;
    private final DaoConfig todoHomeworkInfoDaoConfig;
    private final DaoConfig todoNoticeInfoDaoConfig;
    private final DaoConfig todoPlanInfoDaoConfig;
    private final DaoConfig treeCoinRootDaoConfig;
    private final DaoConfig treeLevelEntityDaoConfig;
    private final DaoConfig usedMenuEntityDaoConfig;
    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig userEntityDaoConfig;
    private final DaoConfig weekEntityDaoConfig;
    private final DaoConfig activeEntityDaoConfig;
    private final DaoConfig evaluateIndexEntityDaoConfig;
    private final DaoConfig evaluateMemberEntityDaoConfig;
    private final DaoConfig evalutionIndexInfoDaoConfig;
    private final DaoConfig mutualEntityDaoConfig;
    private final DaoConfig questionEntityDaoConfig;
    private final DaoConfig templateEntityDaoConfig;
    private final DaoConfig reportTemplateEntityDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and handed out unchanged by the getters.
     * Because the fields are final, no DAO can be swapped later. Pointing DAOs at another Database
     * or scope type means building a new DaoSession.
     */
    private final ActiveCacheEntityDao activeCacheEntityDao;
    private final AddressBookEntityDao addressBookEntityDao;
    private final AwardCacheEntityDao awardCacheEntityDao;
    private final AwardCategoryDao awardCategoryDao;
    private final AwardLevelDao awardLevelDao;
    private final BannerEntityDao bannerEntityDao;
    private final BreakFileDao breakFileDao;
    private final CacheEntityDao cacheEntityDao;
    private final CacheSeriesEntityDao cacheSeriesEntityDao;
    private final CacheSpecialEntityDao cacheSpecialEntityDao;
    private final ClassAndCourseEntityDao classAndCourseEntityDao;
    private final ClassTreeScoreEntityDao classTreeScoreEntityDao;
    private final CourseEntityDao courseEntityDao;
    private final CourseTableEntityDao courseTableEntityDao;
    private final DimensionEntityDao dimensionEntityDao;
    private final ElectiveBeanDao electiveBeanDao;
    private final ElectiveLogDao electiveLogDao;
    private final ExamEntityDao examEntityDao;
    private final ExamResultEntityDao examResultEntityDao;
    private final GroupEntityDao groupEntityDao;
    private final GrowthCommentSetEntityDao growthCommentSetEntityDao;
    private final GrowthSystemCountEntityDao growthSystemCountEntityDao;
    private final GrowthSystemEntityDao growthSystemEntityDao;
    private final InteractiveEntityDao interactiveEntityDao;
    private final LimitEvaluateEntityDao limitEvaluateEntityDao;
    private final LinkedClassEntityDao linkedClassEntityDao;
    private final MenuEntityDao menuEntityDao;
    private final OrgEntityDao orgEntityDao;
    private final PenultIndexEntityDao penultIndexEntityDao;
    private final PromotionEntityDao promotionEntityDao;
    private final RankFrequencyEntityDao rankFrequencyEntityDao;
    private final RankSystemEntityDao rankSystemEntityDao;
    private final SchoolCourseEntityDao schoolCourseEntityDao;
    private final SchoolEntityDao schoolEntityDao;
    private final StudentEntityDao studentEntityDao;
    private final SwitchSetEntityDao switchSetEntityDao;
    private final SystemNoticeBeanDao systemNoticeBeanDao;
    private final TeacherEntityDao teacherEntityDao;
    private final TeacherGroupEntityDao teacherGroupEntityDao;
    private final TermEntityDao termEntityDao;
    private final TodoActiveInfoDao todoActiveInfoDao;
    private final TodoFootprintInfoDao todoFootprintInfoDao;
    private final TodoHomeworkInfoDao todoHomeworkInfoDao;
    private final TodoNoticeInfoDao todoNoticeInfoDao;
    private final TodoPlanInfoDao todoPlanInfoDao;
    private final TreeCoinRootDao treeCoinRootDao;
    private final TreeLevelEntityDao treeLevelEntityDao;
    private final UsedMenuEntityDao usedMenuEntityDao;
    private final UserBeanDao userBeanDao;
    private final UserEntityDao userEntityDao;
    private final WeekEntityDao weekEntityDao;
    private final ActiveEntityDao activeEntityDao;
    private final EvaluateIndexEntityDao evaluateIndexEntityDao;
    private final EvaluateMemberEntityDao evaluateMemberEntityDao;
    private final EvalutionIndexInfoDao evalutionIndexInfoDao;
    private final MutualEntityDao mutualEntityDao;
    private final QuestionEntityDao questionEntityDao;
    private final TemplateEntityDao templateEntityDao;
    private final ReportTemplateEntityDao reportTemplateEntityDao;

    /**
     * daoConfigMap must hold an entry for every DAO class named below. If a key is missing, get()
     * returns null and the following clone() throws NullPointerException, so the session is never
     * built. This constructor only reads the map and stores clones, so the same map can seed
     * several sessions. Adding an entity means adding its map entry, plus a line in each of the
     * four blocks here and in clear().
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires this call first. The base class keeps db for its generic operations and
        // transactions, and it holds the entity-to-DAO mapping that registerDao fills at the end
        // of this constructor.
        super(db);
        // Clone before scoping: initIdentityScope attaches a new cache to the config object it is
        // called on. Working on a copy keeps the shared map entry free of this session's cache. It
        // also lets two sessions built from one map hold separate caches for the same table.
        activeCacheEntityDaoConfig = daoConfigMap.get(ActiveCacheEntityDao.class).clone();
        // With IdentityScopeType.Session the config gets a cache, so loading the same row twice
        // returns the same object. With IdentityScopeType.None no cache is made and each load
        // builds a fresh object. The same type is applied to every entity, so one session never
        // mixes cached and uncached tables.
        activeCacheEntityDaoConfig.initIdentityScope(type);
        // For example, with type Session, two loads of the same key through addressBookEntityDao
        // return one instance. A change made to that object in memory is seen by both callers
        // until clear() empties the scope.
        addressBookEntityDaoConfig = daoConfigMap.get(AddressBookEntityDao.class).clone();
        addressBookEntityDaoConfig.initIdentityScope(type);
        awardCacheEntityDaoConfig = daoConfigMap.get(AwardCacheEntityDao.class).clone();
        awardCacheEntityDaoConfig.initIdentityScope(type);
        awardCategoryDaoConfig = daoConfigMap.get(AwardCategoryDao.class).clone();
        awardCategoryDaoConfig.initIdentityScope(type);
        awardLevelDaoConfig = daoConfigMap.get(AwardLevelDao.class).clone();
        awardLevelDaoConfig.initIdentityScope(type);
        bannerEntityDaoConfig = daoConfigMap.get(BannerEntityDao.class).clone();
        bannerEntityDaoConfig.initIdentityScope(type);
        breakFileDaoConfig = daoConfigMap.get(BreakFileDao.class).clone();
        breakFileDaoConfig.initIdentityScope(type);
        cacheEntityDaoConfig = daoConfigMap.get(CacheEntityDao.class).clone();
        cacheEntityDaoConfig.initIdentityScope(type);
        cacheSeriesEntityDaoConfig = daoConfigMap.get(CacheSeriesEntityDao.class).clone();
        cacheSeriesEntityDaoConfig.initIdentityScope(type);
        cacheSpecialEntityDaoConfig = daoConfigMap.get(CacheSpecialEntityDao.class).clone();
        cacheSpecialEntityDaoConfig.initIdentityScope(type);
        classAndCourseEntityDaoConfig = daoConfigMap.get(ClassAndCourseEntityDao.class).clone();
        classAndCourseEntityDaoConfig.initIdentityScope(type);
        classTreeScoreEntityDaoConfig = daoConfigMap.get(ClassTreeScoreEntityDao.class).clone();
        classTreeScoreEntityDaoConfig.initIdentityScope(type);
        courseEntityDaoConfig = daoConfigMap.get(CourseEntityDao.class).clone();
        courseEntityDaoConfig.initIdentityScope(type);
        courseTableEntityDaoConfig = daoConfigMap.get(CourseTableEntityDao.class).clone();
        courseTableEntityDaoConfig.initIdentityScope(type);
        dimensionEntityDaoConfig = daoConfigMap.get(DimensionEntityDao.class).clone();
        dimensionEntityDaoConfig.initIdentityScope(type);
        electiveBeanDaoConfig = daoConfigMap.get(ElectiveBeanDao.class).clone();
        electiveBeanDaoConfig.initIdentityScope(type);
        electiveLogDaoConfig = daoConfigMap.get(ElectiveLogDao.class).clone();
        electiveLogDaoConfig.initIdentityScope(type);
        examEntityDaoConfig = daoConfigMap.get(ExamEntityDao.class).clone();
        examEntityDaoConfig.initIdentityScope(type);
        examResultEntityDaoConfig = daoConfigMap.get(ExamResultEntityDao.class).clone();
        examResultEntityDaoConfig.initIdentityScope(type);
        groupEntityDaoConfig = daoConfigMap.get(GroupEntityDao.class).clone();
        groupEntityDaoConfig.initIdentityScope(type);
        growthCommentSetEntityDaoConfig = daoConfigMap.get(GrowthCommentSetEntityDao.class).clone();
        growthCommentSetEntityDaoConfig.initIdentityScope(type);
        growthSystemCountEntityDaoConfig = daoConfigMap.get(GrowthSystemCountEntityDao.class).clone();
        growthSystemCountEntityDaoConfig.initIdentityScope(type);
        growthSystemEntityDaoConfig = daoConfigMap.get(GrowthSystemEntityDao.class).clone();
        growthSystemEntityDaoConfig.initIdentityScope(type);
        interactiveEntityDaoConfig = daoConfigMap.get(InteractiveEntityDao.class).clone();
        interactiveEntityDaoConfig.initIdentityScope(type);
        limitEvaluateEntityDaoConfig = daoConfigMap.get(LimitEvaluateEntityDao.class).clone();
        limitEvaluateEntityDaoConfig.initIdentityScope(type);
        linkedClassEntityDaoConfig = daoConfigMap.get(LinkedClassEntityDao.class).clone();
        linkedClassEntityDaoConfig.initIdentityScope(type);
        menuEntityDaoConfig = daoConfigMap.get(MenuEntityDao.class).clone();
        menuEntityDaoConfig.initIdentityScope(type);
        orgEntityDaoConfig = daoConfigMap.get(OrgEntityDao.class).clone();
        orgEntityDaoConfig.initIdentityScope(type);
        penultIndexEntityDaoConfig = daoConfigMap.get(PenultIndexEntityDao.class).clone();
        penultIndexEntityDaoConfig.initIdentityScope(type);
        promotionEntityDaoConfig = daoConfigMap.get(PromotionEntityDao.class).clone();
        promotionEntityDaoConfig.initIdentityScope(type);
        rankFrequencyEntityDaoConfig = daoConfigMap.get(RankFrequencyEntityDao.class).clone();
        rankFrequencyEntityDaoConfig.initIdentityScope(type);
        rankSystemEntityDaoConfig = daoConfigMap.get(RankSystemEntityDao.class).clone();
        rankSystemEntityDaoConfig.initIdentityScope(type);
        schoolCourseEntityDaoConfig = daoConfigMap.get(SchoolCourseEntityDao.class).clone();
        schoolCourseEntityDaoConfig.initIdentityScope(type);
        schoolEntityDaoConfig = daoConfigMap.get(SchoolEntityDao.class).clone();
        schoolEntityDaoConfig.initIdentityScope(type);
        studentEntityDaoConfig = daoConfigMap.get(StudentEntityDao.class).clone();
        studentEntityDaoConfig.initIdentityScope(type);
        switchSetEntityDaoConfig = daoConfigMap.get(SwitchSetEntityDao.class).clone();
        switchSetEntityDaoConfig.initIdentityScope(type);
        systemNoticeBeanDaoConfig = daoConfigMap.get(SystemNoticeBeanDao.class).clone();
        systemNoticeBeanDaoConfig.initIdentityScope(type);
        teacherEntityDaoConfig = daoConfigMap.get(TeacherEntityDao.class).clone();
        teacherEntityDaoConfig.initIdentityScope(type);
        teacherGroupEntityDaoConfig = daoConfigMap.get(TeacherGroupEntityDao.class).clone();
        teacherGroupEntityDaoConfig.initIdentityScope(type);
        termEntityDaoConfig = daoConfigMap.get(TermEntityDao.class).clone();
        termEntityDaoConfig.initIdentityScope(type);
        todoActiveInfoDaoConfig = daoConfigMap.get(TodoActiveInfoDao.class).clone();
        todoActiveInfoDaoConfig.initIdentityScope(type);
        todoFootprintInfoDaoConfig = daoConfigMap.get(TodoFootprintInfoDao.class).clone();
        todoFootprintInfoDaoConfig.initIdentityScope(type);
        todoHomeworkInfoDaoConfig = daoConfigMap.get(TodoHomeworkInfoDao.class).clone();
        todoHomeworkInfoDaoConfig.initIdentityScope(type);
        todoNoticeInfoDaoConfig = daoConfigMap.get(TodoNoticeInfoDao.class).clone();
        todoNoticeInfoDaoConfig.initIdentityScope(type);
        todoPlanInfoDaoConfig = daoConfigMap.get(TodoPlanInfoDao.class).clone();
        todoPlanInfoDaoConfig.initIdentityScope(type);
        treeCoinRootDaoConfig = daoConfigMap.get(TreeCoinRootDao.class).clone();
        treeCoinRootDaoConfig.initIdentityScope(type);
        treeLevelEntityDaoConfig = daoConfigMap.get(TreeLevelEntityDao.class).clone();
        treeLevelEntityDaoConfig.initIdentityScope(type);
        usedMenuEntityDaoConfig = daoConfigMap.get(UsedMenuEntityDao.class).clone();
        usedMenuEntityDaoConfig.initIdentityScope(type);
        // UserBean and UserEntity are distinct entity classes with distinct configs. Each is
        // cloned and scoped on its own, so caching or clearing one never touches the other.
        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);
        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);
        weekEntityDaoConfig = daoConfigMap.get(WeekEntityDao.class).clone();
        weekEntityDaoConfig.initIdentityScope(type);
        // The entities from here to the end of each block live in sub-packages (evaluate and
        // quarerix) but are set up the same way as the rest; keeping the same order across all
        // four blocks makes a missing entry easy to spot.
        activeEntityDaoConfig = daoConfigMap.get(ActiveEntityDao.class).clone();
        activeEntityDaoConfig.initIdentityScope(type);
        evaluateIndexEntityDaoConfig = daoConfigMap.get(EvaluateIndexEntityDao.class).clone();
        evaluateIndexEntityDaoConfig.initIdentityScope(type);
        evaluateMemberEntityDaoConfig = daoConfigMap.get(EvaluateMemberEntityDao.class).clone();
        evaluateMemberEntityDaoConfig.initIdentityScope(type);
        evalutionIndexInfoDaoConfig = daoConfigMap.get(EvalutionIndexInfoDao.class).clone();
        evalutionIndexInfoDaoConfig.initIdentityScope(type);
        mutualEntityDaoConfig = daoConfigMap.get(MutualEntityDao.class).clone();
        mutualEntityDaoConfig.initIdentityScope(type);
        questionEntityDaoConfig = daoConfigMap.get(QuestionEntityDao.class).clone();
        questionEntityDaoConfig.initIdentityScope(type);
        templateEntityDaoConfig = daoConfigMap.get(TemplateEntityDao.class).clone();
        templateEntityDaoConfig.initIdentityScope(type);
        // This is the last config set up. Once it runs, every final config field has been
        // assigned. Java's definite-assignment rule for final fields checks this at compile time,
        // so an entity left out of this block fails the build rather than leaving a null.
        reportTemplateEntityDaoConfig = daoConfigMap.get(ReportTemplateEntityDao.class).clone();
        reportTemplateEntityDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config is scoped, because a greenDAO DAO takes its
        // identity scope from the config when constructed. A DAO built before initIdentityScope
        // would not share the cache that clear() later empties. Passing this ties each DAO to this
        // session.
        activeCacheEntityDao = new ActiveCacheEntityDao(activeCacheEntityDaoConfig, this);
        // Each DAO is built from the config field of the same name, so the DAO and the config
        // share one identity scope. When clear() acts on the config, it empties the cache this DAO
        // reads.
        addressBookEntityDao = new AddressBookEntityDao(addressBookEntityDaoConfig, this);
        awardCacheEntityDao = new AwardCacheEntityDao(awardCacheEntityDaoConfig, this);
        awardCategoryDao = new AwardCategoryDao(awardCategoryDaoConfig, this);
        awardLevelDao = new AwardLevelDao(awardLevelDaoConfig, this);
        bannerEntityDao = new BannerEntityDao(bannerEntityDaoConfig, this);
        breakFileDao = new BreakFileDao(breakFileDaoConfig, this);
        cacheEntityDao = new CacheEntityDao(cacheEntityDaoConfig, this);
        cacheSeriesEntityDao = new CacheSeriesEntityDao(cacheSeriesEntityDaoConfig, this);
        cacheSpecialEntityDao = new CacheSpecialEntityDao(cacheSpecialEntityDaoConfig, this);
        classAndCourseEntityDao = new ClassAndCourseEntityDao(classAndCourseEntityDaoConfig, this);
        classTreeScoreEntityDao = new ClassTreeScoreEntityDao(classTreeScoreEntityDaoConfig, this);
        courseEntityDao = new CourseEntityDao(courseEntityDaoConfig, this);
        courseTableEntityDao = new CourseTableEntityDao(courseTableEntityDaoConfig, this);
        dimensionEntityDao = new DimensionEntityDao(dimensionEntityDaoConfig, this);
        electiveBeanDao = new ElectiveBeanDao(electiveBeanDaoConfig, this);
        electiveLogDao = new ElectiveLogDao(electiveLogDaoConfig, this);
        examEntityDao = new ExamEntityDao(examEntityDaoConfig, this);
        examResultEntityDao = new ExamResultEntityDao(examResultEntityDaoConfig, this);
        groupEntityDao = new GroupEntityDao(groupEntityDaoConfig, this);
        growthCommentSetEntityDao = new GrowthCommentSetEntityDao(growthCommentSetEntityDaoConfig, this);
        growthSystemCountEntityDao = new GrowthSystemCountEntityDao(growthSystemCountEntityDaoConfig, this);
        growthSystemEntityDao = new GrowthSystemEntityDao(growthSystemEntityDaoConfig, this);
        interactiveEntityDao = new InteractiveEntityDao(interactiveEntityDaoConfig, this);
        limitEvaluateEntityDao = new LimitEvaluateEntityDao(limitEvaluateEntityDaoConfig, this);
        linkedClassEntityDao = new LinkedClassEntityDao(linkedClassEntityDaoConfig, this);
        menuEntityDao = new MenuEntityDao(menuEntityDaoConfig, this);
        orgEntityDao = new OrgEntityDao(orgEntityDaoConfig, this);
        penultIndexEntityDao = new PenultIndexEntityDao(penultIndexEntityDaoConfig, this);
        promotionEntityDao = new PromotionEntityDao(promotionEntityDaoConfig, this);
        rankFrequencyEntityDao = new RankFrequencyEntityDao(rankFrequencyEntityDaoConfig, this);
        rankSystemEntityDao = new RankSystemEntityDao(rankSystemEntityDaoConfig, this);
        schoolCourseEntityDao = new SchoolCourseEntityDao(schoolCourseEntityDaoConfig, this);
        schoolEntityDao = new SchoolEntityDao(schoolEntityDaoConfig, this);
        studentEntityDao = new StudentEntityDao(studentEntityDaoConfig, this);
        switchSetEntityDao = new SwitchSetEntityDao(switchSetEntityDaoConfig, this);
        systemNoticeBeanDao = new SystemNoticeBeanDao(systemNoticeBeanDaoConfig, this);
        teacherEntityDao = new TeacherEntityDao(teacherEntityDaoConfig, this);
        teacherGroupEntityDao = new TeacherGroupEntityDao(teacherGroupEntityDaoConfig, this);
        termEntityDao = new TermEntityDao(termEntityDaoConfig, this);
        todoActiveInfoDao = new TodoActiveInfoDao(todoActiveInfoDaoConfig, this);
        todoFootprintInfoDao = new TodoFootprintInfoDao(todoFootprintInfoDaoConfig, this);
        todoHomeworkInfoDao = new TodoHomeworkInfoDao(todoHomeworkInfoDaoConfig, this);
        todoNoticeInfoDao = new TodoNoticeInfoDao(todoNoticeInfoDaoConfig, this);
        todoPlanInfoDao = new TodoPlanInfoDao(todoPlanInfoDaoConfig, this);
        treeCoinRootDao = new TreeCoinRootDao(treeCoinRootDaoConfig, this);
        treeLevelEntityDao = new TreeLevelEntityDao(treeLevelEntityDaoConfig, this);
        usedMenuEntityDao = new UsedMenuEntityDao(usedMenuEntityDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);
        weekEntityDao = new WeekEntityDao(weekEntityDaoConfig, this);
        // ActiveEntityDao takes activeEntityDaoConfig, not activeCacheEntityDaoConfig. Similar
        // names sit close together in this block, and every constructor here accepts any
        // DaoConfig. A swapped argument would therefore compile yet give one DAO another table's
        // config.
        activeEntityDao = new ActiveEntityDao(activeEntityDaoConfig, this);
        evaluateIndexEntityDao = new EvaluateIndexEntityDao(evaluateIndexEntityDaoConfig, this);
        evaluateMemberEntityDao = new EvaluateMemberEntityDao(evaluateMemberEntityDaoConfig, this);
        evalutionIndexInfoDao = new EvalutionIndexInfoDao(evalutionIndexInfoDaoConfig, this);
        mutualEntityDao = new MutualEntityDao(mutualEntityDaoConfig, this);
        questionEntityDao = new QuestionEntityDao(questionEntityDaoConfig, this);
        templateEntityDao = new TemplateEntityDao(templateEntityDaoConfig, this);
        reportTemplateEntityDao = new ReportTemplateEntityDao(reportTemplateEntityDaoConfig, this);

        // registerDao maps each entity class to its DAO in the base session. Inherited generic
        // methods such as insert(entity) or load(Class, key) use this mapping to pick a DAO from
        // an entity's class alone. An entity left out of this block still works through its
        // getter, but those generic calls throw for it.
        registerDao(ActiveCacheEntity.class, activeCacheEntityDao);
        registerDao(AddressBookEntity.class, addressBookEntityDao);
        registerDao(AwardCacheEntity.class, awardCacheEntityDao);
        registerDao(AwardCategory.class, awardCategoryDao);
        registerDao(AwardLevel.class, awardLevelDao);
        registerDao(BannerEntity.class, bannerEntityDao);
        // Lookup in this mapping uses the exact class. BreakFile maps to breakFileDao, but a
        // subclass of an entity would not find a DAO through it.
        registerDao(BreakFile.class, breakFileDao);
        registerDao(CacheEntity.class, cacheEntityDao);
        registerDao(CacheSeriesEntity.class, cacheSeriesEntityDao);
        registerDao(CacheSpecialEntity.class, cacheSpecialEntityDao);
        registerDao(ClassAndCourseEntity.class, classAndCourseEntityDao);
        registerDao(ClassTreeScoreEntity.class, classTreeScoreEntityDao);
        registerDao(CourseEntity.class, courseEntityDao);
        registerDao(CourseTableEntity.class, courseTableEntityDao);
        registerDao(DimensionEntity.class, dimensionEntityDao);
        registerDao(ElectiveBean.class, electiveBeanDao);
        registerDao(ElectiveLog.class, electiveLogDao);
        registerDao(ExamEntity.class, examEntityDao);
        registerDao(ExamResultEntity.class, examResultEntityDao);
        registerDao(GroupEntity.class, groupEntityDao);
        registerDao(GrowthCommentSetEntity.class, growthCommentSetEntityDao);
        registerDao(GrowthSystemCountEntity.class, growthSystemCountEntityDao);
        registerDao(GrowthSystemEntity.class, growthSystemEntityDao);
        registerDao(InteractiveEntity.class, interactiveEntityDao);
        registerDao(LimitEvaluateEntity.class, limitEvaluateEntityDao);
        registerDao(LinkedClassEntity.class, linkedClassEntityDao);
        registerDao(MenuEntity.class, menuEntityDao);
        registerDao(OrgEntity.class, orgEntityDao);
        registerDao(PenultIndexEntity.class, penultIndexEntityDao);
        registerDao(PromotionEntity.class, promotionEntityDao);
        registerDao(RankFrequencyEntity.class, rankFrequencyEntityDao);
        registerDao(RankSystemEntity.class, rankSystemEntityDao);
        registerDao(SchoolCourseEntity.class, schoolCourseEntityDao);
        registerDao(SchoolEntity.class, schoolEntityDao);
        registerDao(StudentEntity.class, studentEntityDao);
        registerDao(SwitchSetEntity.class, switchSetEntityDao);
        registerDao(SystemNoticeBean.class, systemNoticeBeanDao);
        registerDao(TeacherEntity.class, teacherEntityDao);
        registerDao(TeacherGroupEntity.class, teacherGroupEntityDao);
        registerDao(TermEntity.class, termEntityDao);
        registerDao(TodoActiveInfo.class, todoActiveInfoDao);
        registerDao(TodoFootprintInfo.class, todoFootprintInfoDao);
        registerDao(TodoHomeworkInfo.class, todoHomeworkInfoDao);
        registerDao(TodoNoticeInfo.class, todoNoticeInfoDao);
        registerDao(TodoPlanInfo.class, todoPlanInfoDao);
        registerDao(TreeCoinRoot.class, treeCoinRootDao);
        registerDao(TreeLevelEntity.class, treeLevelEntityDao);
        registerDao(UsedMenuEntity.class, usedMenuEntityDao);
        registerDao(UserBean.class, userBeanDao);
        registerDao(UserEntity.class, userEntityDao);
        registerDao(WeekEntity.class, weekEntityDao);
        registerDao(ActiveEntity.class, activeEntityDao);
        registerDao(EvaluateIndexEntity.class, evaluateIndexEntityDao);
        registerDao(EvaluateMemberEntity.class, evaluateMemberEntityDao);
        registerDao(EvalutionIndexInfo.class, evalutionIndexInfoDao);
        registerDao(MutualEntity.class, mutualEntityDao);
        registerDao(QuestionEntity.class, questionEntityDao);
        registerDao(TemplateEntity.class, templateEntityDao);
        // After this registration the constructor returns with all configs, DAOs and registrations
        // in place. Nothing in this session is created lazily later.
        registerDao(ReportTemplateEntity.class, reportTemplateEntityDao);
    }
    
    /**
     * Empties the identity scope of every config, so the next load of any entity reads its row
     * from the database and builds a new object. Rows, statements, DAOs and registrations stay as
     * they are. Objects already handed out keep their in-memory state but are no longer returned
     * by later loads. With IdentityScopeType.None there is no scope, and greenDAO's
     * clearIdentityScope then does nothing.
     */
    public void clear() {
        // The order of these calls does not change the result, since each one clears an
        // independent cache.
        activeCacheEntityDaoConfig.clearIdentityScope();
        addressBookEntityDaoConfig.clearIdentityScope();
        awardCacheEntityDaoConfig.clearIdentityScope();
        awardCategoryDaoConfig.clearIdentityScope();
        awardLevelDaoConfig.clearIdentityScope();
        bannerEntityDaoConfig.clearIdentityScope();
        breakFileDaoConfig.clearIdentityScope();
        cacheEntityDaoConfig.clearIdentityScope();
        cacheSeriesEntityDaoConfig.clearIdentityScope();
        cacheSpecialEntityDaoConfig.clearIdentityScope();
        classAndCourseEntityDaoConfig.clearIdentityScope();
        classTreeScoreEntityDaoConfig.clearIdentityScope();
        courseEntityDaoConfig.clearIdentityScope();
        courseTableEntityDaoConfig.clearIdentityScope();
        dimensionEntityDaoConfig.clearIdentityScope();
        electiveBeanDaoConfig.clearIdentityScope();
        electiveLogDaoConfig.clearIdentityScope();
        examEntityDaoConfig.clearIdentityScope();
        examResultEntityDaoConfig.clearIdentityScope();
        groupEntityDaoConfig.clearIdentityScope();
        growthCommentSetEntityDaoConfig.clearIdentityScope();
        growthSystemCountEntityDaoConfig.clearIdentityScope();
        growthSystemEntityDaoConfig.clearIdentityScope();
        interactiveEntityDaoConfig.clearIdentityScope();
        limitEvaluateEntityDaoConfig.clearIdentityScope();
        linkedClassEntityDaoConfig.clearIdentityScope();
        menuEntityDaoConfig.clearIdentityScope();
        orgEntityDaoConfig.clearIdentityScope();
        penultIndexEntityDaoConfig.clearIdentityScope();
        promotionEntityDaoConfig.clearIdentityScope();
        rankFrequencyEntityDaoConfig.clearIdentityScope();
        rankSystemEntityDaoConfig.clearIdentityScope();
        schoolCourseEntityDaoConfig.clearIdentityScope();
        schoolEntityDaoConfig.clearIdentityScope();
        studentEntityDaoConfig.clearIdentityScope();
        switchSetEntityDaoConfig.clearIdentityScope();
        systemNoticeBeanDaoConfig.clearIdentityScope();
        teacherEntityDaoConfig.clearIdentityScope();
        teacherGroupEntityDaoConfig.clearIdentityScope();
        termEntityDaoConfig.clearIdentityScope();
        todoActiveInfoDaoConfig.clearIdentityScope();
        todoFootprintInfoDaoConfig.clearIdentityScope();
        todoHomeworkInfoDaoConfig.clearIdentityScope();
        todoNoticeInfoDaoConfig.clearIdentityScope();
        todoPlanInfoDaoConfig.clearIdentityScope();
        treeCoinRootDaoConfig.clearIdentityScope();
        treeLevelEntityDaoConfig.clearIdentityScope();
        usedMenuEntityDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
        userEntityDaoConfig.clearIdentityScope();
        weekEntityDaoConfig.clearIdentityScope();
        // The sub-package configs are cleared too. An entity left out of this list would keep
        // serving cached objects after clear() while the others reload from the database.
        activeEntityDaoConfig.clearIdentityScope();
        evaluateIndexEntityDaoConfig.clearIdentityScope();
        evaluateMemberEntityDaoConfig.clearIdentityScope();
        evalutionIndexInfoDaoConfig.clearIdentityScope();
        mutualEntityDaoConfig.clearIdentityScope();
        questionEntityDaoConfig.clearIdentityScope();
        templateEntityDaoConfig.clearIdentityScope();
        // This is the last clear call. Nothing is reset in the DAOs or the registrations, so the
        // session stays usable right after clear() returns.
        reportTemplateEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor. Repeated calls return the same
     * instance, so every caller using this session shares that DAO's cache.
     */
    public ActiveCacheEntityDao getActiveCacheEntityDao() {
        return activeCacheEntityDao;
    }

    /**
     * The returned DAO works only on this session's identity scope. A DAO taken from another
     * session over the same database keeps a separate cache and may hold a different object for
     * the same key.
     */
    public AddressBookEntityDao getAddressBookEntityDao() {
        return addressBookEntityDao;
    }

    public AwardCacheEntityDao getAwardCacheEntityDao() {
        return awardCacheEntityDao;
    }

    public AwardCategoryDao getAwardCategoryDao() {
        return awardCategoryDao;
    }

    public AwardLevelDao getAwardLevelDao() {
        return awardLevelDao;
    }

    public BannerEntityDao getBannerEntityDao() {
        return bannerEntityDao;
    }

    public BreakFileDao getBreakFileDao() {
        return breakFileDao;
    }

    /**
     * Getters do no work beyond returning a final field, so they are cheap to call wherever a DAO
     * is needed.
     */
    public CacheEntityDao getCacheEntityDao() {
        return cacheEntityDao;
    }

    public CacheSeriesEntityDao getCacheSeriesEntityDao() {
        return cacheSeriesEntityDao;
    }

    public CacheSpecialEntityDao getCacheSpecialEntityDao() {
        return cacheSpecialEntityDao;
    }

    public ClassAndCourseEntityDao getClassAndCourseEntityDao() {
        return classAndCourseEntityDao;
    }

    public ClassTreeScoreEntityDao getClassTreeScoreEntityDao() {
        return classTreeScoreEntityDao;
    }

    public CourseEntityDao getCourseEntityDao() {
        return courseEntityDao;
    }

    public CourseTableEntityDao getCourseTableEntityDao() {
        return courseTableEntityDao;
    }

    public DimensionEntityDao getDimensionEntityDao() {
        return dimensionEntityDao;
    }

    public ElectiveBeanDao getElectiveBeanDao() {
        return electiveBeanDao;
    }

    public ElectiveLogDao getElectiveLogDao() {
        return electiveLogDao;
    }

    public ExamEntityDao getExamEntityDao() {
        return examEntityDao;
    }

    public ExamResultEntityDao getExamResultEntityDao() {
        return examResultEntityDao;
    }

    public GroupEntityDao getGroupEntityDao() {
        return groupEntityDao;
    }

    public GrowthCommentSetEntityDao getGrowthCommentSetEntityDao() {
        return growthCommentSetEntityDao;
    }

    public GrowthSystemCountEntityDao getGrowthSystemCountEntityDao() {
        return growthSystemCountEntityDao;
    }

    public GrowthSystemEntityDao getGrowthSystemEntityDao() {
        return growthSystemEntityDao;
    }

    public InteractiveEntityDao getInteractiveEntityDao() {
        return interactiveEntityDao;
    }

    public LimitEvaluateEntityDao getLimitEvaluateEntityDao() {
        return limitEvaluateEntityDao;
    }

    public LinkedClassEntityDao getLinkedClassEntityDao() {
        return linkedClassEntityDao;
    }

    public MenuEntityDao getMenuEntityDao() {
        return menuEntityDao;
    }

    public OrgEntityDao getOrgEntityDao() {
        return orgEntityDao;
    }

    public PenultIndexEntityDao getPenultIndexEntityDao() {
        return penultIndexEntityDao;
    }

    public PromotionEntityDao getPromotionEntityDao() {
        return promotionEntityDao;
    }

    public RankFrequencyEntityDao getRankFrequencyEntityDao() {
        return rankFrequencyEntityDao;
    }

    public RankSystemEntityDao getRankSystemEntityDao() {
        return rankSystemEntityDao;
    }

    public SchoolCourseEntityDao getSchoolCourseEntityDao() {
        return schoolCourseEntityDao;
    }

    public SchoolEntityDao getSchoolEntityDao() {
        return schoolEntityDao;
    }

    /**
     * Calls through this DAO and generic session calls with a StudentEntity reach the same object.
     * registerDao stored this very instance, so both paths share one cache.
     */
    public StudentEntityDao getStudentEntityDao() {
        return studentEntityDao;
    }

    public SwitchSetEntityDao getSwitchSetEntityDao() {
        return switchSetEntityDao;
    }

    public SystemNoticeBeanDao getSystemNoticeBeanDao() {
        return systemNoticeBeanDao;
    }

    public TeacherEntityDao getTeacherEntityDao() {
        return teacherEntityDao;
    }

    public TeacherGroupEntityDao getTeacherGroupEntityDao() {
        return teacherGroupEntityDao;
    }

    public TermEntityDao getTermEntityDao() {
        return termEntityDao;
    }

    public TodoActiveInfoDao getTodoActiveInfoDao() {
        return todoActiveInfoDao;
    }

    public TodoFootprintInfoDao getTodoFootprintInfoDao() {
        return todoFootprintInfoDao;
    }

    public TodoHomeworkInfoDao getTodoHomeworkInfoDao() {
        return todoHomeworkInfoDao;
    }

    public TodoNoticeInfoDao getTodoNoticeInfoDao() {
        return todoNoticeInfoDao;
    }

    public TodoPlanInfoDao getTodoPlanInfoDao() {
        return todoPlanInfoDao;
    }

    public TreeCoinRootDao getTreeCoinRootDao() {
        return treeCoinRootDao;
    }

    public TreeLevelEntityDao getTreeLevelEntityDao() {
        return treeLevelEntityDao;
    }

    public UsedMenuEntityDao getUsedMenuEntityDao() {
        return usedMenuEntityDao;
    }

    /**
     * getUserBeanDao and getUserEntityDao return different DAOs over different configs. Each DAO
     * is typed to its own entity class and accepts only that type.
     */
    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

    public WeekEntityDao getWeekEntityDao() {
        return weekEntityDao;
    }

    /**
     * Returns the DAO for ActiveEntity from the evaluate package, not the one for
     * ActiveCacheEntity returned by getActiveCacheEntityDao.
     */
    public ActiveEntityDao getActiveEntityDao() {
        return activeEntityDao;
    }

    public EvaluateIndexEntityDao getEvaluateIndexEntityDao() {
        return evaluateIndexEntityDao;
    }

    public EvaluateMemberEntityDao getEvaluateMemberEntityDao() {
        return evaluateMemberEntityDao;
    }

    /**
     * Returns the DAO registered for EvalutionIndexInfo, which is distinct from the
     * EvaluateIndexEntity DAO returned by getEvaluateIndexEntityDao.
     */
    public EvalutionIndexInfoDao getEvalutionIndexInfoDao() {
        return evalutionIndexInfoDao;
    }

    public MutualEntityDao getMutualEntityDao() {
        return mutualEntityDao;
    }

    public QuestionEntityDao getQuestionEntityDao() {
        return questionEntityDao;
    }

    public TemplateEntityDao getTemplateEntityDao() {
        return templateEntityDao;
    }

    /**
     * This is the last getter. Like the rest, it returns the constructor-built DAO for
     * ReportTemplateEntity, so code using it shares this session's cache with any generic session
     * call on that class.
     */
    public ReportTemplateEntityDao getReportTemplateEntityDao() {
        return reportTemplateEntityDao;
    }
}
