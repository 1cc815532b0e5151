package app.model

import android.util.Log
import app.net.rx.RxSchedulers
import app.util.CacheSeriesStore
import app.util.DbCacheManager
import app.util.SwitchConfig
import com.albevik.base.base.BaseModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthCommentSetEntity
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.GrowthSystemRequest
import com.albevik.base.entity.InteractiveEntity
import com.albevik.base.entity.InteractiveRequest
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.ToDoRequest
import com.albevik.base.entity.TodoActiveInfo
import com.albevik.base.entity.TodoEntity
import com.albevik.base.entity.TodoHomeworkInfo
import com.albevik.base.entity.TodoNoticeInfo
import com.albevik.base.entity.TodoPlanInfo
import com.albevik.base.entity.TodoRoot
import com.albevik.base.entity.TreeCoinRoot
import com.albevik.base.entity.TreeLevelEntity
import com.albevik.base.entity.TreeLevelRequest
import com.albevik.base.entity.TreeScoreAndCoinRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * Holds no state of its own. All caching goes through the DbCacheManager, CacheSeriesStore and
 * SwitchConfig singletons, so every instance shares the same cache and flags.
 */
class HomeDataModel : BaseModel() {
    fun loadTodoRootData(
        todoRequest: ToDoRequest,
        isRefresh: Boolean = false
    ): Observable<BaseBean<TodoRoot>> {
        // The cache is only consulted on a non-refresh load. A refresh skips straight to the
        // zipped network call below.
        if (!isRefresh) {
            val todoRoot = DbCacheManager.instance.getTodoRoot(
                todoRequest.getAgendaData,
                todoRequest.studentId
            )
            // For types 1, 2 and 5, a fetch is needed when CacheSeriesStore reports a new version
            // for that type's series number. Type 4 also fetches when its series is stale.
            val needGetNetData: Boolean
            needGetNetData = when (todoRequest.getAgendaData) {
                1 -> {
                    CacheSeriesStore.instance.hasNewVersionFor(11)
                }
                2 -> {
                    CacheSeriesStore.instance.hasNewVersionFor(25)
                }
                4 -> {
                    CacheSeriesStore.instance.isCacheStale(24)
                            || CacheSeriesStore.instance.hasNewVersionFor(24)
                }
                5 -> {
                    CacheSeriesStore.instance.hasNewVersionFor(29)
                }
                else -> {
                    // Any other type (loadAllTodos uses 3 here) has no version series. It fetches
                    // only when the cached root is missing or empty, so a non-empty cache is
                    // reused indefinitely until a refresh.
                    todoRoot?.isEmpty ?: true
                }
            }
            //如果不需要更新数据
            if (!needGetNetData && todoRoot != null && !todoRoot.isEmpty) {
                // A cache hit is wrapped with code 0 so that callers checking isSuccessful treat
                // it like a good server reply.
                val baseBean = BaseBean<TodoRoot>()
                baseBean.target = todoRoot
                baseBean.code = 0
                return Observable.just(baseBean).compose(RxSchedulers.getTransformer<BaseBean<TodoRoot>>())
            }
        }
        // Zip waits for both the active-cache list and the agenda reply. An error in either one
        // errors the whole result.
        return Observable.zip(
            CommonModel().loadActiveCaches(todoRequest.schoolId),
            apiServer.getTotalAgenda(todoRequest),
            BiFunction { activeCacheRoot, todoRoot ->
                if (activeCacheRoot.isSuccessful && todoRoot.isSuccessful) {
                    // The activity cache comes back untyped and is cast to a nullable list, so a
                    // null list simply leaves every activity without a name or logo.
                    val activeCacheList = activeCacheRoot.target as List<ActiveCacheEntity>?
                    val todoRootData = todoRoot.target
                    //在代办缓存基础上添加名称
                    val activityList = todoRootData?.activityList
                    // Each activity whose id equals an active entry's codeOrId takes that entry's
                    // name and logo. For example, activity id "A7" matches the cache entry with
                    // codeOrId "A7". Unmatched activities keep their server values.
                    activityList?.forEach {
                        val cacheEntity =
                            activeCacheList?.firstOrNull { info -> info.codeOrId == it.id }
                        if (cacheEntity != null) {
                            it.name = cacheEntity.name
                            it.logo = cacheEntity.logo
                        }
                    }
                    // The growth footprint status is labelled from the "CommentManagement" active
                    // entry. When that entry is missing, codeId and name are set to null,
                    // overwriting any server value.
                    val growthFootPrintStatus = todoRootData.growthFootPrintStatus
                    if (growthFootPrintStatus != null) {
                        val growthInfo =
                            activeCacheList?.firstOrNull { it.codeOrId == "CommentManagement" }
                        growthFootPrintStatus.codeId = growthInfo?.codeOrId
                        growthFootPrintStatus.name = growthInfo?.name
                    }
                    // Enrichment runs before the save, so the cache stores the named and
                    // logo-filled root, and later cache hits need no enrichment.
                    todoRootData.activityList = activityList
                    //保存代办缓存
                    DbCacheManager.instance.saveTodoRoot(todoRootData, todoRequest.studentId, todoRequest.getAgendaData)
                    //重置缓存数据
                    resetAgendaFlag(todoRequest.getAgendaData)
                    //替换数据
                    todoRoot.target = todoRootData
                }
                // When either reply failed, the agenda reply is passed through unchanged and
                // nothing is cached or flagged.
                todoRoot
            }
        ).compose(RxSchedulers.getTransformer())
    }

    /**
     * 加载全部代办
     */
    fun loadAllTodos(
        todoRequest: ToDoRequest,
        isRefresh: Boolean
    ): Observable<BaseBean<TodoRoot>> {
        if (isRefresh) {
            return loadTodoRootData(todoRequest, isRefresh)
        }
        val todoActivity = loadTodoRootData(ToDoRequest(todoRequest).apply {
            getAgendaData = 1
        })
        val todoNotice = loadTodoRootData(ToDoRequest(todoRequest).apply {
            getAgendaData = 2
        })

        // Type 3 has no version series in loadTodoRootData, so it is served from cache whenever a
        // non-empty root is cached.
        val todoGrowth = loadTodoRootData(ToDoRequest(todoRequest).apply {
            getAgendaData = 3
        })

        val todoHomeConfig = loadTodoRootData(ToDoRequest(todoRequest).apply {
            getAgendaData = 4
        })
        val todoHomework = loadTodoRootData(ToDoRequest(todoRequest).apply {
            getAgendaData = 5
        })
        // All five per-type loads must emit before the merge runs. Any one error fails the whole
        // zip.
        return Observable.zip(todoActivity, todoNotice, todoGrowth, todoHomeConfig, todoHomework
            , { activityRoot, noticeRoot, growthRoot, homeConfigRoot, homeworkRoot ->
                val todoRoot = TodoRoot().apply {
                    // Each successful sub-result contributes only the list its type owns. A failed
                    // type leaves that field null in the merged root, and the other types still
                    // show.
                    if (activityRoot.isSuccessful) {
                        activityList = activityRoot.target?.activityList
                    }
                    if (noticeRoot.isSuccessful) {
                        noticeList = noticeRoot.target?.noticeList
                    }
                    if (growthRoot.isSuccessful) {
                        growthFootPrintStatus =
                            growthRoot.target?.growthFootPrintStatus
                    }
                    if (homeConfigRoot.isSuccessful) {
                        planList = homeConfigRoot.target?.planList
                    }
                    if (homeworkRoot.isSuccessful) {
                        homeWorList = homeworkRoot.target?.homeWorList
                    }
                }
                // The merged bean gets only a target. Its code is left at whatever BaseBean
                // defaults to.
                val baseBean = BaseBean<TodoRoot>()
                baseBean.target = todoRoot
                baseBean
            }
        )
    }

    /**
     * 成长体系树等级等分类
     * @param treeType 树类型
     * */
    fun loadTreeLevels(schoolId: String?, treeType: Int): Observable<List<TreeLevelEntity>> {
        // Cached levels are keyed by school and tree type. They are reused only when non-empty and
        // the isOption20Or21 switch is off.
        val treeLevelEntities = DbCacheManager.instance.getTreeLevels(schoolId, treeType)
        val needLoad = SwitchConfig.instance.isOption20Or21
        if (treeLevelEntities != null && treeLevelEntities.isNotEmpty() && !needLoad) {
            return Observable.just(treeLevelEntities)
        }
        val treeLevelRequest = TreeLevelRequest()
        treeLevelRequest.schoolId = schoolId
        // The server is always asked with growthTreeType 0, and filtering by treeType happens
        // locally. That lets one fetch fill the cache for every tree type.
        treeLevelRequest.growthTreeType = 0
        return apiServer
            .getSchoolPersonClassTree(treeLevelRequest)
            .compose(RxSchedulers.getTransformer<BaseBean<List<TreeLevelEntity>>>())
            .map { baseBean: BaseBean<List<TreeLevelEntity>> ->
                val treeLevelList = ArrayList<TreeLevelEntity>()
                val target = baseBean.target
                // 2、提取服务器返回的集合数据，存储并根据传进来的树的类型进行筛选
                if (target != null) for (entity in target) {
                    // The school id is stamped on every returned entity, filtered out or not,
                    // because the whole list is saved under that school.
                    entity.schoolId = schoolId
                    if (entity.treeType == treeType) {
                        treeLevelList.add(entity)
                    }
                }
                // 3、过滤后的数据缓存的时候还需要存储之前没有过滤的数据
                DbCacheManager.instance.saveTreeLevels(target, schoolId)
                // The switch is touched only after a successful fetch and save. An error goes to
                // onErrorReturn and leaves it untouched.
                SwitchConfig.instance.enableOption20And21()
                treeLevelList
            } // 4、处理因网络或者其他原因执行服务器的方法失败,就返回空的集合
            .onErrorReturn { t ->
                Log.e("TAG", t.toString())
                // Any network or mapping error becomes an empty list, so subscribers never see an
                // error. They cannot tell a failure from a school with no levels.
                ArrayList<TreeLevelEntity>()
            }
            .compose(RxSchedulers.getTransformer<List<TreeLevelEntity>>())
    }

    /**
     * 加载树币信息
     */
    fun loadTreeScoreAndCoin(treeScoreAndCoinRequest: TreeScoreAndCoinRequest): Observable<BaseBean<TreeCoinRoot>> {
        // Plain server call, with no caching or enrichment. loadTreeCoins wraps it with the cache
        // and name lookups.
        return apiServer
            .getStudentEvaOrTotalPoints(treeScoreAndCoinRequest)
            .compose(RxSchedulers.Companion.getTransformer<BaseBean<TreeCoinRoot>>())
    }

    /**
     * Loads a student's tree coins with activity, index and course names filled in. Unlike the
     * other loaders, the cache is read only when isRefresh is true.
     */
    fun loadTreeCoins(
        treeScoreAndCoinRequest: TreeScoreAndCoinRequest,
        isRefresh: Boolean
    ): Observable<BaseBean<TreeCoinRoot>> {
        if (isRefresh) {
            val treeCoinRoot = DbCacheManager.instance.getTreeCoinRoot(
                treeScoreAndCoinRequest.studentId
            )
            // A cached root is reused only when it is non-empty and its own canLoad() says no
            // reload is due. loadTime, set below, is stored on the root.
            if (treeCoinRoot != null && !treeCoinRoot.isEmpty && !treeCoinRoot.canLoad()) {
                val baseBean = BaseBean<TreeCoinRoot>()
                baseBean.code=0
                baseBean.target = treeCoinRoot
                // A cache hit is returned without the scheduler transformer, while the network
                // path gets it through loadTreeScoreAndCoin.
                return Observable.just(baseBean)
            }
        }
        // Four sources are zipped: coins, active caches, evaluation indexes for type 0, and school
        // courses. An error in any of them fails the result, and doOnError only logs before
        // passing the error on.
        return Observable.zip(
            loadTreeScoreAndCoin(treeScoreAndCoinRequest)
            ,
            CommonModel().loadActiveCaches(treeScoreAndCoinRequest.schoolId)
            ,
            EvaluateIndexModel().queryIndexes(
                treeScoreAndCoinRequest.schoolId, 0
            )
            ,
            CommonModel().loadSchoolCourses(treeScoreAndCoinRequest.schoolId),
            { treeScoreAndCoin, activeCacheRoot, evalutionIndexList, schoolCourseEntity ->
                if (treeScoreAndCoin.isSuccessful) {
                    // When the coin reply failed, the other three results are ignored and the
                    // failed reply is returned as is.
                    val treeCoinRoot = treeScoreAndCoin.target
                    val coins = treeCoinRoot.coinList
                    val activeCacheList = activeCacheRoot.target as List<ActiveCacheEntity>?
                    val courses = schoolCourseEntity.target as List<SchoolCourseEntity>?
                    if (coins != null) {
                        for (coin in coins) {
                            //设置活动数据
                            val activeCacheEntity =
                                activeCacheList?.firstOrNull { info -> info.codeOrId == coin.activeId }
                            // Names are filled only where a match exists. Unmatched coins keep
                            // whatever activeName, indexName or courseName the server sent.
                            if (activeCacheEntity != null) {
                                coin.activeName = activeCacheEntity.name
                            }
                            //设置指标数据
                            val evalutionIndex =
                                evalutionIndexList.firstOrNull { it.id == coin.indexId }
                            if (evalutionIndex != null) {
                                coin.indexName = evalutionIndex.name
                                // For indexes with indexClassify 2, the coin's score is scaled by
                                // the index score. For example, coin score 3 and index score 2
                                // give 6.
                                if (evalutionIndex.indexClassify == 2) {
                                    // The scaled score is what gets cached, and the cache path
                                    // skips this loop. So a cached coin is never multiplied twice.
                                    coin.score = coin.score * evalutionIndex.score
                                }
                            }
                            //设置课程数据
                            val schoolCourse = courses?.firstOrNull { it.id == coin.courseId }
                            if (schoolCourse != null) {
                                coin.courseName = schoolCourse.name
                            }
                        }
                    }
                    treeCoinRoot.coinList = coins
                    // The load time is stamped just before saving. canLoad() on a later cache read
                    // uses the stored root to decide whether it is still reusable.
                    treeCoinRoot.loadTime = System.currentTimeMillis()
                    treeCoinRoot.studentId = treeScoreAndCoinRequest.studentId
                    DbCacheManager.instance.saveTreeCoinRoot(treeCoinRoot)
                    treeScoreAndCoin.target = treeCoinRoot
                }
                treeScoreAndCoin
            }

        ).doOnError { t -> Log.e("error", t.message.toString()) }
    }

    /**
     * 完成是重新赋值代办的状态
     */
    fun resetAgendaFlag(agendaTypeId: Int) {
        // Maps an agenda type to the CacheSeriesStore series that loadTodoRootData checks for it,
        // and marks that series updated after a successful fetch: 1→11, 2→25, 4→24, 5→29.
        when (agendaTypeId) {
            1 -> {
                CacheSeriesStore.instance.markUpdated(11)
            }
            2 -> {
                CacheSeriesStore.instance.markUpdated(25)
            }
            4 -> {
                CacheSeriesStore.instance.markUpdated(24)
            }
            5 -> {
                CacheSeriesStore.instance.markUpdated(29)
            }
            else -> {
                // Any other type, including 3 and a whole-list refresh with another value, marks
                // all four series updated at once.
                CacheSeriesStore.instance.markUpdated(11)
                CacheSeriesStore.instance.markUpdated(25)
                CacheSeriesStore.instance.markUpdated(24)
                CacheSeriesStore.instance.markUpdated(29)
            }
        }
    }

    /**
     * 响应式加载
     */
    fun loadInteractives(schoolId: String?): Observable<List<InteractiveEntity>> {
        // Cached interactives are reused when non-empty and the isOption22 switch is off.
        // Otherwise they are fetched.
        val interactives = DbCacheManager.instance.getInteractives(schoolId)
        val needLoad = SwitchConfig.instance.isOption22
        if (interactives != null && interactives.isNotEmpty() && !needLoad) {
            return Observable.just(interactives)
        }
        val interactiveRequest = InteractiveRequest(schoolId)
        return apiServer
            .getInteractiveList(interactiveRequest)
            .map { baseBean: BaseBean<List<InteractiveEntity>> ->
                val target = baseBean.target
                // A failed reply only shows its message. Its target, possibly null, is still saved
                // and the switch is still set.
                if (!baseBean.isSuccessful) {
                    baseBean.showMessage()
                }
                DbCacheManager.instance.saveInteractives(target, schoolId)
                SwitchConfig.instance.enableOption22()
                // If target is null, RxJava 2's map rejects a null result with an error. The
                // onErrorReturn below turns that into an empty list.
                target
            }
            .compose(RxSchedulers.getTransformer<List<InteractiveEntity>>())
            // 处理因网络或者其他原因执行服务器的方法失败,就返回空的集合
            .onErrorReturn { ArrayList<InteractiveEntity>() }
    }

    /**
     * 响应式加载
     * @param growthTreeType 分类（0:默认(再没有区分的情况下使用默认)）
     */
    fun loadGrowthSystems(
        schoolId: String?,
        growthTreeType: Int
    ): Observable<List<GrowthSystemEntity>> {
        // Cached systems are reused when non-empty and the isOption23 switch is off, after an
        // in-place sort by pxh.
        val growthSystems = DbCacheManager.instance.getGrowthSystems(schoolId, growthTreeType)
        val needLoad = SwitchConfig.instance.isOption23
        if (growthSystems != null && growthSystems.isNotEmpty() && !needLoad) {
            // A single element needs no sort. The comparator orders by ascending pxh, so pxh
            // values 3, 1, 2 become 1, 2, 3.
            if (growthSystems.size > 1) {
                growthSystems.sortWith(GrowthSystemComparator())
            }
            return Observable.just(growthSystems)
        }
        val growthSystemRequest = GrowthSystemRequest()
        growthSystemRequest.schoolId = schoolId
        // As with tree levels, the server is asked for type 0 and the result is filtered locally
        // so one fetch can fill the cache.
        growthSystemRequest.growthSystemType = 0
        return apiServer
            .getSchoolGrowthSystems(growthSystemRequest)
            .compose(RxSchedulers.getTransformer<BaseBean<List<GrowthSystemEntity>>>())
            .map { baseBean: BaseBean<List<GrowthSystemEntity>> ->
                val target = baseBean.target!!
                val growthSystemList = ArrayList<GrowthSystemEntity>()
                // 2、提取服务器返回的集合数据，存储并根据传进来的树的类型进行筛选
                for (growthSystemEntity in target) {
                    growthSystemEntity.schoolId = schoolId
                    // growthTreeType 0 keeps every system. Any other value keeps only systems of
                    // that exact type.
                    if (growthSystemEntity.growthSystemType == growthTreeType || growthTreeType == 0) {
                        growthSystemList.add(growthSystemEntity)
                    }
                }
                // 3、过滤后的数据缓存的时候还需要存储之前没有过滤的数据
                DbCacheManager.instance.saveGrowthSystems(target, schoolId)
                // The full unfiltered list has already been saved under the school, so a later
                // call for another type can filter from the cache.
                SwitchConfig.instance.enableOption23()

                // 排序
                if (growthSystemList.size > 1) {
                    // Same ascending-pxh order as GrowthSystemComparator, so cached and freshly
                    // fetched results come out sorted alike.
                    growthSystemList.sortWith { growthSystem1: GrowthSystemEntity?, growthSystem2: GrowthSystemEntity? -> if (growthSystem1!!.pxh == growthSystem2!!.pxh) 0 else if (growthSystem1.pxh > growthSystem2.pxh) 1 else -1 }
                }
                growthSystemList
            } // 4、处理因网络或者其他原因执行服务器的方法失败,就返回空的集合
            .onErrorReturn { t ->
                Log.e("TAG", t.toString())
                // Errors, including the null-target case, become an empty list.
                ArrayList()
            }
            .compose(RxSchedulers.getTransformer<List<GrowthSystemEntity>>())
    }

    /**
     * 加载学校树结构
     */
    fun loadSchoolTreeLevels(schoolId: String?): Observable<List<TreeLevelEntity>> {
        // Combines the school entity with its tree-type-1 levels. Both must emit before the levels
        // are rebuilt.
        return Observable.zip(
            CommonModel().loadSchoolEntity(schoolId),
            loadTreeLevels(schoolId, 1),
            BiFunction(fun(schoolEntity: SchoolEntity, treeLevelEntities: List<TreeLevelEntity>): List<TreeLevelEntity> {
                val childTreeLevels: MutableList<TreeLevelEntity> =
                    ArrayList<TreeLevelEntity>()
                for (schoolTreeLevel: TreeLevelEntity in treeLevelEntities) {
                    // Levels whose mode is not 1 are passed through as the same objects.
                    if (schoolTreeLevel.mode != 1) {
                        childTreeLevels.add(schoolTreeLevel)
                        continue
                    }
                    // Mode-1 levels are copied into new entities rather than edited, so the
                    // objects returned by loadTreeLevels, which may come from the cache, are left
                    // untouched.
                    val tempTreeLevel = TreeLevelEntity()
                    tempTreeLevel.id = schoolTreeLevel.id
                    tempTreeLevel.setIsDelete(schoolTreeLevel.getIsDelete())
                    tempTreeLevel.mode = schoolTreeLevel.mode
                    // Image paths are copied only for schools with custom personal trees.
                    // Otherwise the copy keeps TreeLevelEntity's default paths.
                    if (schoolEntity.isCustomPersonal()) {
                        tempTreeLevel.setPath(schoolTreeLevel.getPath())
                        tempTreeLevel.setMiddlePath(schoolTreeLevel.getMiddlePath())
                        tempTreeLevel.setSmallPath(schoolTreeLevel.getSmallPath())
                    }
                    tempTreeLevel.score = schoolTreeLevel.score
                    tempTreeLevel.remark = schoolTreeLevel.remark
                    tempTreeLevel.isCustom = schoolTreeLevel.isCustom
                    tempTreeLevel.setTreeType(schoolTreeLevel.getTreeType())
                    tempTreeLevel.setGradeSetList(schoolTreeLevel.getGradeSetList())
                    childTreeLevels.add(tempTreeLevel)
                }
                // The output keeps the input order, one entry per input level.
                return childTreeLevels
            })
        )
    }

    /**
     * 加载全部待办信息
     */
    fun loadTodos(
        todoRequest: ToDoRequest,
        isRefresh: Boolean
    ): Observable<List<TodoEntity?>?> {
        return loadAllTodos(todoRequest, isRefresh).concatMap(Function<BaseBean<TodoRoot>, ObservableSource<out List<TodoEntity?>?>?> { t ->
            val todoEntities: MutableList<TodoEntity?> = ArrayList<TodoEntity?>()
            // An unsuccessful merged result skips all four list conversions, but the growth menu
            // step below still runs.
            if (t.isSuccessful) {
                //进行转化
                val todoRoot = t.target
                val activeList =  todoRoot.activityList
                if (activeList != null && activeList.isNotEmpty()) {
                    for (todoInfo: TodoActiveInfo in activeList) {
                        // Child activities that have not started are skipped.
                        if (todoInfo.isChildActive && todoInfo.isChildActive && !todoInfo.isStarting) {
                            continue
                        }
                        // Activities with no remaining surplus are dropped even when they have
                        // started.
                        if (!todoInfo.hasSurplus()) {
                            continue
                        }
                        val todoEntityTodo =
                            TodoEntity(todoRequest.studentId, todoInfo.id, todoInfo.name, TodoEntity.ACTIVE)
                        // An activity already evaluated today is shown as finished rather than
                        // removed.
                        if (todoInfo.isTodayEva) {
                            todoEntityTodo.setFinished()
                        }
                        todoEntityTodo.logo = todoInfo.logo
                        todoEntityTodo.setTargetEntity(todoInfo)
                        todoEntities.add(todoEntityTodo)
                    }
                }
                val noticeList = todoRoot.noticeList
                if (noticeList != null) {
                    var noticeIcon: String? = null
                    for (todoInfo: TodoNoticeInfo in noticeList) {
                        // Type 4 notices (xxfl 4) are shown only while in their time window. Other
                        // notice types are always shown.
                        if (todoInfo.xxfl == 4 && !todoInfo.isInTime) {
                            continue
                        }
                        val todoEntity =
                            TodoEntity(todoRequest.studentId, todoInfo.id, todoInfo.bt, TodoEntity.NOTICE)
                        // A readStatus of 1 marks the notice as finished.
                        if (todoInfo.readStatus == 1) {
                            todoEntity.setFinished()
                        }
                        todoEntity.setTargetEntity(todoInfo)
                        // The Notice menu logo is looked up once and reused. If the menu is
                        // missing it stays null and is looked up again for the next notice.
                        if (noticeIcon == null) {
                            val menuInfo = Commons.instance
                                .getMenuEntityByCode("Notice")
                            noticeIcon = menuInfo?.logo
                        }
                        var info: String? = null
                        // Type 4 notices take the CurriculaVariable menu's logo instead of the
                        // Notice logo, and may get null when that menu is absent.
                        info = if (todoInfo.xxfl == 4) {
                            val menuInfo = Commons.instance
                                .getMenuEntityByCode("CurriculaVariable")
                            menuInfo?.logo
                        } else {
                            noticeIcon
                        }
                        todoEntity.logo = info
                        todoEntities.add(todoEntity)
                    }
                }
                //教学计划
                val menuInfo = Commons.instance
                    .getMenuEntityByCode("HomesShooling")
                // Plans are listed only when the HomesShooling menu exists. Every plan is then
                // added with no filtering.
                if (menuInfo != null) {
                    val plans = todoRoot.planList
                    if (plans != null) {
                        for (todoInfo: TodoPlanInfo in plans) {
                            val todoEntity =
                                TodoEntity(todoRequest.studentId, todoInfo.id, todoInfo.jhmc, TodoEntity.PLAN)
                            todoEntity.jflbId = todoInfo.jflbId
                            todoEntity.setTargetEntity(todoInfo)
                            todoEntity.logo = menuInfo.logo
                            todoEntities.add(todoEntity)
                        }
                    }
                }
                //作业管理
                val homeWorkInfo = Commons.instance
                    .getMenuEntityByCode("HomeWork")
                // Homework is listed only when the HomeWork menu exists.
                if (homeWorkInfo != null) {
                    val homeWorks = todoRoot.homeWorList
                    if (homeWorks != null) {
                        for (todoInfo: TodoHomeworkInfo in homeWorks) {
                            // Homework flagged as delayed by a week or more is skipped.
                            if (todoInfo.isOneWeekDelayed) {
                                continue
                            }
                            // Homework is keyed by zyId, not by a generic id, and its title is the
                            // course name followed by "作业".
                            val todoEntity =
                                TodoEntity(todoRequest.studentId, todoInfo.zyId, todoInfo.kcmc + "作业", TodoEntity.HOMEWORK)
                            todoEntity.setTargetEntity(todoInfo)
                            todoEntity.logo = homeWorkInfo.logo
                            todoEntities.add(todoEntity)
                        }
                    }
                }
            }
            //评语菜单
            val growthMenu = CommonModel().loadMenusDefault(todoRequest.schoolId)

            // The comment item depends on the school's growth comment settings, so it is added in
            // this inner observable after the other lists.
            growthMenu
                .compose(RxSchedulers.getTransformer<GrowthCommentSetEntity>())
                .map { growthCommentSetEntity: GrowthCommentSetEntity ->

                    if (growthCommentSetEntity.isEnable) {
                        // The footprint status still comes from t.target, here inside the menu
                        // step.
                        val footPrintInfo = t.target.growthFootPrintStatus
                        // An item is added only when zp or hp equals 2.
                        if (footPrintInfo != null && (footPrintInfo.getZp() == 2 || footPrintInfo.getHp() == 2)) {
                            val todoEntity = TodoEntity(
                                todoRequest.studentId,
                                footPrintInfo.getCodeId(),
                                footPrintInfo.getName(),
                                3
                            )
                            // Because the branch already requires zp or hp to be 2, both cannot be
                            // 1 here. So the status set is always 2.
                            todoEntity.setStatus(if ((footPrintInfo.getZp() == 1 && footPrintInfo.getHp() == 1)) 1 else 2)
                            todoEntity.setTargetEntity(footPrintInfo)
                            val growthInfo =
                                Commons.instance
                                    .getMenuEntityByCode("CommentManagement")
                            // When the CommentManagement menu exists, its logo and name replace
                            // the footprint's name on the item.
                            if (growthInfo != null) {
                                todoEntity.logo = growthInfo.logo
                                todoEntity.name = growthInfo.name
                            }
                            todoEntities.add(todoEntity)
                        }
                    }
                    todoEntities
                }
                .onErrorReturn { e ->
                    Log.e("error", e.message.toString())
                    // A failed menu load is logged, and the list built so far is still emitted,
                    // just without the growth item.
                    todoEntities
                }

        })

    }

    /**
     * Orders growth systems by ascending pxh, with equal pxh comparing as 0.
     */
    class GrowthSystemComparator : Comparator<GrowthSystemEntity?> {
        override fun compare(growthSystem1: GrowthSystemEntity?, growthSystem2: GrowthSystemEntity?): Int {
            // Both arguments are force-unwrapped when their pxh values differ.
            return if (growthSystem1?.pxh == growthSystem2?.pxh) 0 else if (growthSystem1?.pxh!! > growthSystem2?.pxh!!) 1 else -1
        }

    }

}
