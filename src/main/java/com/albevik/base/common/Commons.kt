/*
 * Keeps one process-wide set of cached context for the logged-in account: its UserBean and
 * profile, school, terms and weeks, organisation tree, menus, linked class, courses, groups and
 * evaluation indexes. Most getters follow the same path. They check the in-memory field first,
 * then the greenDAO tables reached through DbCacheManager, then a CommonModel request on a
 * GlobalScope IO coroutine that stores its result in both the field and the database. The
 * synchronous getters sleep TIME ms after starting that request and return whatever the field
 * holds by then. The callback variants hand results to a block instead. Nearly every query is
 * scoped by the orgId, userId, userType or section of getUserBean(), so that bean must resolve
 * before the rest does, and reset() empties the caches so the next reads start again from the
 * database.
 */
package com.albevik.base.common

import android.text.TextUtils
import app.model.CommonModel
import app.util.DateHelper
import app.util.DbCacheManager
import app.util.SerializationUtils
import app.util.ThemeColors
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.CourseEntity
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.greendao.CourseEntityDao
import com.albevik.base.greendao.GroupEntityDao
import com.albevik.base.greendao.LinkedClassEntityDao
import com.albevik.base.greendao.MenuEntityDao
import com.albevik.base.greendao.OrgEntityDao
import com.albevik.base.greendao.SchoolCourseEntityDao
import com.albevik.base.greendao.TermEntityDao
import com.albevik.base.greendao.UserBeanDao
import com.albevik.base.greendao.UserEntityDao
import com.albevik.base.greendao.WeekEntityDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class Commons private constructor() {
    /**
     * Backing caches filled lazily by the getters below. A null field makes the next read go to
     * the database and possibly the network. For the list caches, an empty list is treated the
     * same way by most getters.
     */
    private var _userBean: UserBean? = null
    private var _userEntity: UserEntity? = null
    private var _linkedClass: LinkedClassEntity? = null
    /**
     * Key of _linkedClass: the userId and termId it was loaded for, compared in
     * getLinkedClass(userId, termId). setLinkedClass writes these together with the entity.
     */
    private var linkedClassUserId: String? = null
    private var linkedClassTermId: String? = null
    /**
     * Cache used by getUserEntityByUserId. It is not keyed by id, so once set it is returned for
     * any userId until setChildrenEntity or reset replaces it.
     */
    internal var childrenEntity: UserEntity? = null
    private var _termEntity: TermEntity? = null
    internal var termEntities: MutableList<TermEntity>? = null
    internal var weeks: MutableList<WeekEntity>? = null
    /**
     * The termId the cached weeks were queried for, written by getWeeks and cleared to null by
     * setWeeks.
     */
    private var weeksTermId: String? = null
    private var _menuEntities: MutableList<MenuEntity>? = null
    private var _orgEntities: MutableList<OrgEntity>? = null
    private var _schoolEntity: SchoolEntity? = null
    /**
     * A single list for whichever schoolId filled it. Once it is non-empty, getSchoolCourses and
     * getSchoolCoursesFromDB return it for any schoolId passed.
     */
    internal var schoolCourseList: MutableList<SchoolCourseEntity>? = null
    internal var schoolIndexList: MutableList<EvalutionIndexInfo>? = null

    // Kotlin callers read these values as properties: they get what the getters give
    var userBean: UserBean?
        @JvmName("userBeanValue") get() = getUserBean()
        @JvmName("userBeanValue") set(value) { _userBean = value }
    var userEntity: UserEntity?
        @JvmName("userEntityValue") get() = getUserEntity()
        @JvmName("userEntityValue") set(value) { _userEntity = value }
    var linkedClass: LinkedClassEntity?
        @JvmName("linkedClassValue") get() = getLinkedClass()
        @JvmName("linkedClassValue") set(value) { _linkedClass = value }
    var termEntity: TermEntity?
        @JvmName("termEntityValue") get() = getTermEntity()
        @JvmName("termEntityValue") set(value) { _termEntity = value }
    var menuEntities: MutableList<MenuEntity>?
        @JvmName("menuEntitiesValue") get() = getMenuEntities()
        @JvmName("menuEntitiesValue") set(value) { _menuEntities = value }
    /**
     * The getter does not return the raw cache. It returns a new list built from getOrgEntities(),
     * which keeps deep copies of the enabled orgs of the user's section. The setter, by contrast,
     * replaces _orgEntities directly, so reading the property back does not give the list just
     * assigned.
     */
    var orgEntities: MutableList<OrgEntity>?
        @JvmName("orgEntitiesValue") get() = getOrgEntities().toMutableList()
        @JvmName("orgEntitiesValue") set(value) { _orgEntities = value }
    val schoolEntity: SchoolEntity?
        @JvmName("schoolEntityValue") get() = getSchoolEntity()

    //已经停止使用
    @Deprecated(
        message = "修改协程的使用",
        replaceWith = ReplaceWith("getUserEntity {  }")
    )
    /**
     * Resolves the logged-in user's profile in three steps: the cached field, then the UserEntity
     * row whose UserId matches the UserBean, then a network call on an IO coroutine. After
     * launching the call the caller's thread sleeps TIME ms and returns whatever _userEntity holds
     * then. A response slower than that yields null now, and later fills the field and the
     * database for the next call. A main-thread caller is held for that time.
     */
    fun getUserEntity(): UserEntity? {
        if (_userEntity == null) {
            var userBean = getUserBean()
            userBean?.also {
                _userEntity = DbCacheManager.getInstance().session
                    .userEntityDao
                    .queryBuilder()
                    .where(UserEntityDao.Properties.UserId.eq(it.userId))
                    .unique()
            }
        }
        if (_userEntity == null) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Without a UserBean the request is sent with type 1 and a null userId. With a
                    // bean, its userType must be set for the !! to pass.
                    var userType = if (getUserBean() == null) 1 else getUserBean()?.userType!!
                    var response =
                        CommonModel().loadUserEntityCall(getUserBean()?.userId, userType).execute()
                    if (response.isSuccessful) {
                        var bean = response.body()?.target
                        // The requested type is stamped on the result before it is cached and
                        // written, so the stored row carries the type it was asked for.
                        bean?.userType = userType
                        _userEntity = bean
                        DbCacheManager.getInstance().session.userEntityDao
                            .insertOrReplace(_userEntity)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            Thread.sleep(TIME)
        }
        return _userEntity
    }

    /**
     * Builds a UserEntity synchronously from rows already in the database. Type 1 reads a teacher;
     * any other type reads a student, passing the school orgId twice with 0 and 1 and the current
     * term's termYear. Nothing is fetched from the network. A missing row still yields an entity
     * that carries only userType, because the two converters never return null.
     */
    fun getUserEntity(userType: Int, userId: String?): UserEntity? {
        return if (userType == 1) {
            teacher2User(
                DbCacheManager.getInstance().getTeacher(getUserBean()?.orgId, userId)
            )
        } else {
            student2User(
                DbCacheManager.getInstance().getStudent(
                    getUserBean()?.orgId, 0, 1,
                    getTermEntity()?.termYear, getUserBean()?.orgId, userId
                )
            )
        }
    }


    /**
     * Type 1 goes through getTeachEntity, any other type through getStudentFromId. Each found
     * entity is passed to a wrapper built from block and this instance. The lock covers only
     * starting the lookups, which go on running on IO coroutines after it is released.
     */
    @Synchronized
    fun getUserEntity(userType: Int, userId: String?, block: (UserEntity) -> Unit) {
        if (userType == 1) {
            getTeachEntity(userId) { teacher ->
                TeacherToUserBlock(
                    block,
                    this@Commons
                )(teacher)
            }
        } else {
            getStudentFromId(userId) { student ->
                StudentToUserBlock(block, this@Commons)(student)
            }
        }
    }

    /**
     * Returns at once without waiting. The lookup runs in loadUserEntity on an IO coroutine, which
     * receives the ids, this instance and method.
     */
    fun getUserEntity(userId: String?, userType: Int, method: (UserEntity?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            loadUserEntity(userId, userType, this@Commons, method)
        }
    }

    fun setUserEntity(userEntity: UserEntity) {
        this._userEntity = userEntity
    }

    /**
     * Maps a student row to a UserEntity with userType 2. The xh field fills both userName and
     * studentCode, and sfcjrl goes through setCollectFace. With a null student only userType is
     * set.
     */
    internal fun student2User(studentEntity: StudentEntity?): UserEntity {
        var entity = UserEntity()
        entity.userType = 2
        if (studentEntity != null) {
            entity.userId = studentEntity.id
            entity.name = studentEntity.name
            entity.userName = studentEntity.xh
            entity.map = studentEntity.photo
            entity.schoolId = studentEntity.schoolId
            entity.gender = studentEntity.gender
            entity.classId = studentEntity.classId
            entity.gradeId = studentEntity.gradeId
            entity.studentCode = studentEntity.xh
            entity.qrCodeId = studentEntity.qrCodeId
            entity.setCollectFace(studentEntity.sfcjrl)
        }
        return entity
    }

    /**
     * Maps a teacher row to a UserEntity with userType 1, copying picture into map, sex into
     * gender and phoneNumber into phone. With a null teacher only userType is set.
     */
    internal fun teacher2User(teacherEntity: TeacherEntity?): UserEntity {
        var entity = UserEntity()
        entity.userType = 1
        if (teacherEntity != null) {
            entity.map = teacherEntity.picture
            entity.userId = teacherEntity.id
            entity.name = teacherEntity.name
            entity.schoolId = teacherEntity.schoolId
            entity.gender = teacherEntity.sex
            entity.phone = teacherEntity.phoneNumber
        }
        return entity
    }

    /**
     * Returns the raw cached top-level organisation list of the user's school: rows with Hierarchy
     * 1, ordered by Number. An empty cached list counts as missing. It is re-queried from the
     * database and, if still empty, requested from the network with the same TIME wait as the
     * other blocking getters. Callers get the cached list itself, so changes to it change the
     * cache.
     */
    private fun getOrgEntityList(): MutableList<OrgEntity>? {
        if (_orgEntities.isNullOrEmpty()) {
            //组织
            _orgEntities = DbCacheManager.getInstance().session
                .orgEntityDao
                .queryBuilder()
                .where(OrgEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId ?: ""))
                .where(OrgEntityDao.Properties.Hierarchy.eq(1))
                .orderAsc(OrgEntityDao.Properties.Number)
                .list()
        }
        if (_orgEntities.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    var response =
                        CommonModel().loadOrgsCall(getUserBean()?.orgId).execute()
                    if (response.isSuccessful) {
                        _orgEntities = response.body()?.target
                        DbCacheManager.getInstance()
                            .saveOrgs(getUserBean()?.orgId ?: "", _orgEntities)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            Thread.sleep(TIME)
        }
        // Sorting here gives the network result the same Number order that the database query
        // applies. The sort is done in place, and a list of one item or none is left as it is.
        _orgEntities?.apply {
            if (this.size > 1) this.sortBy { it.number }
        }
        return _orgEntities
    }

    @Deprecated(
        message = "修改协程使用方式", replaceWith = ReplaceWith(
            "getUserEntity(userId,userType,methos"
        )
    )
    /**
     * Shorthand that looks the user up as type 2.
     */
    fun getUserEntityByUserId(userId: String?): UserEntity? {
        return getUserEntityByUserId(userId, 2)
    }

    @Deprecated(
        message = "修改协程使用方式", replaceWith = ReplaceWith(
            "getUserEntity(userId,userType,methos"
        )
    )
    /**
     * A cached childrenEntity is returned as it stands. An empty userId skips the database. A
     * still-null entry starts loadUserEntityByUserId on IO and waits TIME ms, so the returned
     * value is whatever childrenEntity holds after that wait.
     */
    fun getUserEntityByUserId(userId: String?, userType: Int): UserEntity? {
        if (childrenEntity == null && !TextUtils.isEmpty(userId)) {
            childrenEntity =
                DbCacheManager.getInstance().session.userEntityDao.queryBuilder()
                    .where(UserEntityDao.Properties.UserId.eq(userId))
                    .unique()
        }
        if (childrenEntity == null) {
            GlobalScope.launch(Dispatchers.IO) {
                loadUserEntityByUserId(userId, userType, this@Commons)
            }
            Thread.sleep(TIME)
        }
        return childrenEntity
    }

    fun setChildrenEntity(childrenEntity: UserEntity?) {
        this.childrenEntity = childrenEntity
    }

    fun getChildrenEntity() = childrenEntity

    fun setUserBean(userBean: UserBean) {
        this._userBean = userBean
    }

    /**
     * The account is identified by the username string saved in the Account preferences, and the
     * UserBean row whose DLM equals it becomes the cache. Most lookups in this class take orgId,
     * userId, userType and section from this bean. With no match they query with empty strings or
     * nulls in those places.
     */
    fun getUserBean(): UserBean? {
        if (_userBean == null) {
            var username = SPUtils.getInstance("Account").getString("username")
            _userBean = DbCacheManager.getInstance().session.userBeanDao
                .queryBuilder()
                .where(UserBeanDao.Properties.DLM.eq(username))
                .unique()
        }
        return _userBean
    }

    /**
     * Linked class of the logged-in user for the current term. Resolving the term may itself wait
     * on the network, and an empty user or term id gives null.
     */
    fun getLinkedClass(): LinkedClassEntity? {
        return getLinkedClass(getUserBean()?.userId, getTermId())
    }

    /**
     * The entity is cached together with the userId and termId it belongs to.
     */
    fun setLinkedClass(userId: String?, termId: String?, entity: LinkedClassEntity) {
        this._linkedClass = entity
        this.linkedClassUserId = userId
        this.linkedClassTermId = termId
    }

    fun setTermEntity(termEntity: TermEntity) {
        this._termEntity = termEntity
    }

    /**
     * Goes through getTermEntity(), so a first call may hit the database, the term list and the
     * network, and may show its toast.
     */
    fun getTermId(): String? {
        return getTermEntity()?.id
    }

    // Kotlin callers read the current term id as a property
    val termId: String?
        @JvmName("termIdValue") get() = getTermId()

    /**
     * Picks the current term in order. It tries the stored row with IsCurrent 1 for the user's
     * school, then the first entry with isCurrent 1 in getTermEntities(), which may wait on the
     * network. When terms exist but none is current, a short toast is shown and null returned.
     * With no terms at all it returns null without a toast.
     */
    fun getTermEntity(): TermEntity? {
        if (_termEntity == null) {
            _termEntity = DbCacheManager.getInstance().session
                .termEntityDao
                .queryBuilder()
                .where(TermEntityDao.Properties.IsCurrent.eq(1))
                .where(TermEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId ?: ""))
                .unique()
        }
        if (_termEntity == null) {
            var termEntities = getTermEntities()
            for (term in termEntities!!) {
                if (term.isCurrent == 1) {
                    _termEntity = term
                    break
                }
            }
        }
        if (_termEntity == null) {
            var termEntities = getTermEntities()
            if (!termEntities.isNullOrEmpty()) {
                ToastUtils.showShort("未获取到当前学期")
            }
        }

        return _termEntity
    }

    /**
     * A null termId means the current term. An empty termId adds no Id filter, so the query runs
     * over every stored term. A term the database does not hold is then searched in
     * getTermEntities(), which may wait on the network.
     */
    fun getTermEntity(termId: String?): TermEntity? {
        if (termId == null) {
            return getTermEntity()
        }
        var builder = DbCacheManager.getInstance().session.termEntityDao.queryBuilder()
        if (!TextUtils.isEmpty(termId)) {
            builder.where(TermEntityDao.Properties.Id.eq(termId))
        }
        var entity = builder.unique()
        // When the database has no match, the term with this id is taken from the cached list.
        if (entity == null) {
            for (term in getTermEntities()!!) {
                if (term.id == termId) {
                    entity = term
                    break
                }
            }
        }
        return entity
    }

    fun getTermEntity(termId: String? = null, block: (TermEntity) -> Unit) {
        // A cached current term goes straight to the block on the calling thread when no other
        // term id is asked for. The fallback through getTermEntities may call the block later on
        // the main thread, or never when the network fails.
        if (_termEntity != null && (termId.isNullOrEmpty() || termId == _termEntity?.id)) {
            block(_termEntity!!)
        } else if (!termId.isNullOrEmpty()) {
            var entity = DbCacheManager.getInstance().session
                .termEntityDao
                .queryBuilder()
                .where(TermEntityDao.Properties.Id.eq(termId))
                .unique()
            if (entity != null) {
                block(entity)
            } else {
                // Falls back to the full term list, with block wrapped together with termId and
                // this instance.
                getTermEntities(block = TermEntityLookupBlock(termId, this@Commons, block))
            }
        } else {
            var entity = DbCacheManager.getInstance().session
                .termEntityDao
                .queryBuilder()
                .where(TermEntityDao.Properties.IsCurrent.eq(1))
                .where(TermEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId ?: ""))
                .unique()
            // The current-term cache is overwritten even with null, so a later getTermEntity()
            // repeats its own lookup.
            _termEntity = entity
            if (entity != null) {
                block(entity)
            } else {
                getTermEntities(block = TermEntityLookupBlock(termId, this@Commons, block))
            }
        }
    }

    /**
     * 获取当前登录用户所在学校的所有学期
     */
    @Deprecated(
        message = "修改协程使用",
        replaceWith = ReplaceWith("getTermEntities(block)")
    )
    /**
     * Synchronous, cached list of all terms of the user's school. The cache is filled once from
     * the database; if the query by school throws, every stored term is loaded instead. A
     * non-empty orgId only narrows the returned list and never changes the cache.
     */
    fun getTermEntities(orgId: String? = null): MutableList<TermEntity>? {
        if (termEntities == null) {
            // 首先从本地数据库加载所有学期
            try {
                termEntities = DbCacheManager.getInstance().session.termEntityDao
                    .queryBuilder()
                    .where(TermEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId ?: ""))
                    .list()
            } catch (e: Exception) {
                // 按学校查询失败时加载全部学期
                termEntities =
                    DbCacheManager.getInstance().session.termEntityDao.queryBuilder().list()
            }
        }

        if (termEntities == null) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // 再从网络获取，放置到本地数据库中
                    var response = CommonModel().loadTermsCall(getUserBean()?.orgId).execute()
                    if (response.isSuccessful) {
                        termEntities = response.body()?.target
                        DbCacheManager.getInstance()
                            .saveTerms(getUserBean()?.orgId, termEntities)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            Thread.sleep(TIME)
        }

        // When orgId is set, terms are kept in cached order if they pass the compareTime tests
        // below against the register year from getRegisterYear. If that year is null or empty, the
        // cache itself is returned unfiltered. filterTerms holds the same tests, so a change here
        // needs the same change there.
        if (!TextUtils.isEmpty(orgId)) {
            var result = java.util.ArrayList<TermEntity>()
            var year = getRegisterYear(orgId)

            if (TextUtils.isEmpty(year)) {
                // 未获取到当前所选择的班级的入学年，则不用筛选学期，否则存在全部不显示的情况
                return termEntities
            }

            termEntities?.forEach {
                if (TimeUtils.compareTime(year, it.beginTime, DateHelper.dateTimeFormat) < 1) {
                    // 入学年不晚于学期开始时间
                    result.add(it)
                } else if (TimeUtils.compareTime(year, it.beginTime, DateHelper.dateTimeFormat) > 0
                    && TimeUtils.compareTime(year, it.endTime, DateHelper.dateTimeFormat) < 1
                ) {
                    // 入学年在学期开始与结束时间之间
                    result.add(it)
                }
            }
            return result
        } else {
            return termEntities
        }
    }

    /**
     * Same register-year filter as getTermEntities(orgId), applied to a given list. The input list
     * itself comes back when orgId is empty or no register year is found. Otherwise a new list is
     * returned, holding only the terms that pass.
     */
    internal fun filterTerms(orgId: String?, termList: MutableList<TermEntity>?): MutableList<TermEntity>? {
        if (!TextUtils.isEmpty(orgId)) {
            var result = java.util.ArrayList<TermEntity>()
            var year = getRegisterYear(orgId)

            if (TextUtils.isEmpty(year)) {
                return termList
            }

            termList?.forEach {
                if (TimeUtils.compareTime(year, it.beginTime, DateHelper.dateTimeFormat) < 1) {
                    result.add(it)
                } else if (TimeUtils.compareTime(year, it.beginTime, DateHelper.dateTimeFormat) > 0
                    && TimeUtils.compareTime(year, it.endTime, DateHelper.dateTimeFormat) < 1
                ) {
                    result.add(it)
                }
            }
            return result
        }
        return termList
    }

    fun setTermEntities(termEntities: MutableList<TermEntity>?) {
        this.termEntities = termEntities
    }

    /**
     * With a non-empty cache, block runs at once on the calling thread with the filtered list.
     * Otherwise the work moves to an IO coroutine. A null cache is first filled from the database;
     * if that yields any term, the notify helper runs on the main thread and the network is
     * skipped. An empty list, whether cached or loaded, leads to the network call. Its result is
     * cached, stored and passed through filterTermEntities on the main thread. A failed request or
     * a body that reports failure never reaches block.
     */
    fun getTermEntities(orgId: String? = null, block: (MutableList<TermEntity>) -> Unit) {
        if (termEntities.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                // 最小化访问网络情况，如果本地数据存在的话，则使用
                if (termEntities == null) {
                    try {
                        // 从本地数据库加载
                        termEntities = DbCacheManager.getInstance().session.termEntityDao
                            .queryBuilder()
                            .where(TermEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId ?: ""))
                            .list()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (termEntities != null && !termEntities!!.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            notifyTermEntities(block, this@Commons, orgId)
                        }

                        return@launch
                    }
                }

                try {
                    // 再从网络获取，放置到本地数据库中
                    var response = CommonModel().loadTermsCall(getUserBean()?.orgId).execute()
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            // Both the HTTP status and the body's own isSuccessful flag must pass
                            // before the cache is replaced and saved.
                            if (this.isSuccessful) {
                                termEntities = this.target
                                DbCacheManager.getInstance()
                                    .saveTerms(getUserBean()?.orgId, termEntities)
                                withContext(Dispatchers.Main) {
                                    filterTermEntities(block, this@Commons, orgId, this@apply)
                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            var data = filterTerms(orgId, termEntities)
            // The cache is non-empty in this branch, and filterTerms then returns either that list
            // or a new one, so the !! holds.
            block(data!!)
        }
    }

    /**
     * Marks the term with termId as current (1), marks every other term 2, and makes the match the
     * cached current term. The whole list is then written back in one transaction. The terms are
     * changed in place, so the cached list shows the change before the write. A termId that
     * matches nothing leaves every term at 2 and _termEntity unchanged.
     */
    fun updateCurrentTerm(termId: String) {
        var list = getTermEntities()
        list!!.forEach {
            if (it.id == termId) {
                it.isCurrent = 1
                _termEntity = it
            } else {
                it.isCurrent = 2
            }
        }
        DbCacheManager.getInstance().session.termEntityDao.insertOrReplaceInTx(getTermEntities())
    }

    /**
     * 获取学期的所有周
     */
    @JvmOverloads
    fun getWeeks(termId: String? = getTermEntity()?.id): List<WeekEntity>? {
        // The cache is keyed by the termId it was loaded for; weeks given through setWeeks are
        // kept until reset. The greenDAO list is never null, so the network branch below runs
        // only if the field is null some other way.
        if (weeks == null || (weeksTermId != null && weeksTermId != (termId ?: ""))) {
            weeksTermId = termId ?: ""
            weeks = DbCacheManager.getInstance().session.weekEntityDao
                .queryBuilder()
                .where(WeekEntityDao.Properties.TermId.eq(termId ?: ""))
                .list()
        }
        // Reached only when the database step left the field null. loadWeeks runs on IO with this
        // instance, and the caller waits TIME ms before returning whatever weeks holds then.
        if (weeks == null) {
            GlobalScope.launch(Dispatchers.IO) {
                loadWeeks(termId, this@Commons)
            }
            Thread.sleep(TIME)
        }
        return weeks
    }

    /**
     * 获取当前周
     */
    @JvmOverloads
    fun getCurrentWeek(termId: String? = getTermEntity()?.id): WeekEntity? {
        // Returns the first week, in query order, whose beginTime–endTime window contains the
        // present moment according to TimeUtils.nowTimeBelong with this pattern. The return inside
        // the inline forEach leaves getCurrentWeek itself. The result is null when no week matches
        // or the term has no weeks.
        var format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        getWeeks(termId)?.forEach {
            if (TimeUtils.nowTimeBelong(it.beginTime, it.endTime, format)) {
                return it
            }
        }
        return null
    }

    /**
     * Clearing weeksTermId here makes the given weeks hold for any termId until weeks becomes null
     * again.
     */
    fun setWeeks(weeks: MutableList<WeekEntity>?) {
        this.weeks = weeks
        this.weeksTermId = null
    }


    /**
     * 重置
     */
    fun reset() {
        // Clears every cached value the getters fill, so the next reads go back to the database
        // for the user named in the Account preferences. weeksTermId, linkedClassUserId and
        // linkedClassTermId are not cleared. They are rewritten on the next load, because the null
        // weeks and _linkedClass force that load.
        this._userBean = null
        this._userEntity = null
        this._linkedClass = null
        this.childrenEntity = null
        this._termEntity = null
        this.termEntities = null
        this.weeks = null
        this._menuEntities = null
        this._orgEntities = null
        this.schoolCourseList = null
        this.schoolIndexList = null
        this._schoolEntity = null
    }


    fun getLinkedClass(userId: String?, termId: String?): LinkedClassEntity? {
        // 最小化访问网络
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(termId)) {
            return null
        } else {
            // The cache is keyed by userId and termId; a different pair loads its own class.
            if (_linkedClass == null || (linkedClassUserId != null
                        && (linkedClassUserId != userId || linkedClassTermId != termId))
            ) {
                linkedClassUserId = userId
                linkedClassTermId = termId
                _linkedClass = DbCacheManager.getInstance().session.linkedClassEntityDao
                    .queryBuilder()
                    .where(LinkedClassEntityDao.Properties.UserId.eq(userId))
                    .where(LinkedClassEntityDao.Properties.TermId.eq(termId))
                    .unique()
            }
            if (_linkedClass == null) {
                GlobalScope.launch(Dispatchers.IO) {
                    // LinkedClassFetch receives the pair and this instance. The value returned is
                    // whatever _linkedClass holds after the TIME wait.
                    LinkedClassFetch(userId, termId, this@Commons).load()
                }
                Thread.sleep(TIME)
            }
            return _linkedClass
        }
    }

    @Synchronized
    fun setMenuEntities(menuEntities: MutableList<MenuEntity>) {
        // An empty list given here is treated as missing by getMenuEntities and reloaded on the
        // next read.
        this._menuEntities = menuEntities
    }

    fun getMenuEntitesByParentId(parentId: String?): MutableList<MenuEntity>? {
        // A null or empty parentId returns the top-level menus. Otherwise the children come from
        // the cached tree through getEntitiesById. Only an empty result falls back to the stored
        // rows with this ParentId for the user and user type, a query that does not filter by
        // Section or CJ.
        if (parentId.isNullOrEmpty()) return getMenuEntities()
        // 默认全部在menuEntities
        var result = getEntitiesById(parentId, getMenuEntities())
        if (result.isNullOrEmpty()) {
            result = DbCacheManager.getInstance().session.menuEntityDao
                .queryBuilder()
                .where(MenuEntityDao.Properties.UserId.eq(getUserBean()?.userId))
                .where(MenuEntityDao.Properties.UserType.eq(getUserBean()?.userType))
                .where(MenuEntityDao.Properties.ParentId.eq(parentId))
                .list()
        }

        return result
    }

    private fun getEntitiesById(
        parentId: String?,
        list: MutableList<MenuEntity>?
    ): MutableList<MenuEntity>? {
        // Recurses through childMenusList. A null or empty list gives a new empty list rather than
        // null.
        list?.forEach {
            return if (parentId == it.menuId) {
                it.childMenusList
            } else {
                getEntitiesById(parentId, it.childMenusList)
            }
        }
        return java.util.ArrayList()
    }

    /**
     * Top-level menus of the logged-in user: rows matching its userId and userType, its section (1
     * when unset) and CJ "3". An empty result counts as missing and goes to the network with the
     * TIME wait. The bean's userType must be set, for the !! in that request.
     */
    fun getMenuEntities(): MutableList<MenuEntity>? {
        if (_menuEntities.isNullOrEmpty()) {
            _menuEntities = DbCacheManager.getInstance().session.menuEntityDao
                .queryBuilder()
                .where(MenuEntityDao.Properties.UserId.eq(getUserBean()?.userId))
                .where(MenuEntityDao.Properties.UserType.eq(getUserBean()?.userType))
                .where(MenuEntityDao.Properties.Section.eq(getUserBean()?.section ?: 1))
                .where(MenuEntityDao.Properties.CJ.eq("3"))
                .list()
        }
        if (_menuEntities.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    var response =
                        CommonModel()
                            .loadMenusCall(
                                getUserBean()?.orgId, getUserBean()?.userId,
                                getUserBean()?.userType!!, getUserBean()?.section ?: 1
                            ).execute()
                    if (response.isSuccessful) {
                        _menuEntities = response.body()?.target
                        // In the parent package the menus are stored under the bean's jzglxx value
                        // rather than its userId. Type and section default to 1.
                        DbCacheManager.getInstance().replaceMenus(
                            _menuEntities,
                            if (ThemeColors.getInstance().isParentPackage()) {
                                getUserBean()?.jzglxx
                            } else {
                                getUserBean()?.userId
                            },
                            getUserBean()?.userType ?: 1,
                            getUserBean()?.section ?: 1
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            Thread.sleep(TIME)
        }
        return _menuEntities
    }

    /**
     * Same filter as getMenuEntities but with explicit values. It reads only the database and
     * neither fills nor reads the menu cache.
     */
    fun getMenuEntitiesFromDb(userId: String?, userType: Int, section: Int): List<MenuEntity>? {
        return DbCacheManager.getInstance().session.menuEntityDao
            .queryBuilder()
            .where(MenuEntityDao.Properties.UserId.eq(userId))
            .where(MenuEntityDao.Properties.UserType.eq(userType))
            .where(MenuEntityDao.Properties.Section.eq(section))
            .where(MenuEntityDao.Properties.CJ.eq("3"))
            .list()
    }

    /**
     * The defaults are evaluated from the current UserBean on each call. A null code is searched
     * as an empty string. The query uses unique(), so it expects at most one menu per code for a
     * user and type.
     */
    fun getMenuEntityByCode(
        code: String?,
        userId: String? = getUserBean()?.userId,
        userType: Int = getUserBean()?.userType ?: 1
    ): MenuEntity? {

        var entities = DbCacheManager.getInstance().session.menuEntityDao
            .queryBuilder()
            .where(MenuEntityDao.Properties.UserId.eq(userId))
            .where(MenuEntityDao.Properties.UserType.eq(userType))
            .where(MenuEntityDao.Properties.CodeOREId.eq(if (code == null) "" else code))
            .unique()
        return entities
    }

    fun getAssistantMenuEntities(userId: String?, userType: Int): List<MenuEntity>? {
        var entitiesQueryBuilder = DbCacheManager.getInstance().session.menuEntityDao
            .queryBuilder()
            .where(MenuEntityDao.Properties.UserId.eq(userId))
            .where(MenuEntityDao.Properties.UserType.eq(userType))
        // The OR group is ANDed with the user filters. Example: for a given userId and type 2, a
        // row is returned if its ModuleType is 2 or its CodeOREId is one of the three codes
        // listed.
        entitiesQueryBuilder
            .where(
                entitiesQueryBuilder
                    .or(
                        MenuEntityDao.Properties.ModuleType.eq(2),
                        MenuEntityDao.Properties.CodeOREId.eq("HomeWork"),
                        MenuEntityDao.Properties.CodeOREId.eq("CurriculaVariable"),
                        MenuEntityDao.Properties.CodeOREId.eq("ScoreManager")
                    )
            )
        return entitiesQueryBuilder.list()
    }

    fun getOrgEntities(): List<OrgEntity> {
        // Takes the section from the UserBean, 1 when absent. Kotlin resolves a call with no
        // arguments to this overload rather than the one with a default section.
        return getOrgEntities(getUserBean()?.section ?: 1)
    }

    /**
     * Works on the deep copies from getOrgEntities(true), so editing the result leaves the cache
     * alone. Example: section 2 keeps only enabled orgs whose section is 2, while section 3 keeps
     * every enabled org.
     */
    fun getOrgEntities(section: Int = 1): List<OrgEntity> {
        var result = mutableListOf<OrgEntity>()
        var entities: List<OrgEntity>? = getOrgEntities(true)

        entities?.forEach {
            // section为3时保留全部
            if (section == 3 || section == it.section) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * An empty groupId returns the cached top-level list itself. Otherwise a top-level org with
     * that id yields its chidOrgList. Failing that, the database is queried for rows with that id
     * in the user's school, which needs a UserBean for the !!.
     */
    fun getOrgEntites(groupId: String?): MutableList<OrgEntity>? {
        if (TextUtils.isEmpty(groupId)) {
            return getOrgEntityList()
        }
        var groupEntities = getOrgEntityList()
        if (groupEntities != null) {
            groupEntities.forEach { it ->
                if (it.id == groupId) {
                    return it.chidOrgList
                }
            }
        }


        return DbCacheManager.getInstance().session
            .orgEntityDao
            .queryBuilder()
            .where(OrgEntityDao.Properties.SchoolId.eq(getUserBean()!!.orgId))
            .where(OrgEntityDao.Properties.Id.eq(groupId))
            .list()
    }

    /**
     * Only the top level of the cached tree is searched in memory, then the database. The database
     * step needs a UserBean for the !!. An empty orgId gives null.
     */
    fun getOrgEntityById(orgId: String?): OrgEntity? {
        if (TextUtils.isEmpty(orgId)) {
            return null
        }
        var groupEntities = getOrgEntityList()
        if (groupEntities != null) {
            groupEntities.forEach { it ->
                if (it.id == orgId) {
                    return it
                }
            }
        }

        return DbCacheManager.getInstance().session
            .orgEntityDao
            .queryBuilder()
            .where(OrgEntityDao.Properties.SchoolId.eq(getUserBean()!!.orgId))
            .where(OrgEntityDao.Properties.Id.eq(orgId))
            .unique()
    }

    /**
     * Database only, scoped to the user's school (an empty string when there is no bean). The
     * memory cache is ignored.
     */
    fun getOrgEntityByIdFromDb(orgId: String?): OrgEntity? {
        return DbCacheManager.getInstance().session
            .orgEntityDao
            .queryBuilder()
            .where(OrgEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId ?: ""))
            .where(OrgEntityDao.Properties.Id.eq(orgId))
            .unique()
    }

    /**
     * Searches the top-level orgs and their direct children for orgId and returns that org's rxn.
     * Deeper levels are not searched, and null comes back when nothing matches.
     */
    fun getRegisterYear(orgId: String?): String? {
        getOrgEntityList()?.forEach {
            if (it.id == orgId) {
                return it.rxn
            }
            it.chidOrgList?.forEach { child ->
                if (child.id == orgId) {
                    return child.rxn
                }
            }
        }
        return null
    }

    fun getOrgEntities(onlyEnable: Boolean): MutableList<OrgEntity>? {
        // false returns the raw cached list itself. true builds deep copies of each enabled
        // top-level org, keeping only its enabled children, so cache entries are never edited.
        if (!onlyEnable) return getOrgEntityList()
        else {
            var result = mutableListOf<OrgEntity>()
            var entities: MutableList<OrgEntity>? = getOrgEntityList()

            entities?.forEach {
                if (it.isEnable()) {
                    // 复制一份，避免修改缓存中的机构
                    var node = SerializationUtils.deepCopy(it)
                    var chidlto = mutableListOf<OrgEntity>()
                    // The copy gets the DAO session before its chidOrgList is read and replaced.
                    node.__setDaoSession(DbCacheManager.getInstance().session)
                    node.chidOrgList?.forEach {
                        if (it.isEnable()) {
                            chidlto.add(it)
                        }
                    }
                    node.chidOrgList = chidlto
                    result.add(node)
                }
            }
            return result
        }
    }

    /**
     * Changes the in-memory tree only; nothing is written to the database. Only top-level orgs are
     * checked as parents. The new org takes the parent's schoolId and is appended to every
     * top-level org whose id matches its parentId.
     */
    fun addOrgEntity(orgEntity: OrgEntity) {
        if (_orgEntities.isNullOrEmpty()) {
            _orgEntities = getOrgEntityList()
        }
        if (!_orgEntities.isNullOrEmpty()) {
            addOrgEntityToParent(_orgEntities, orgEntity)
        }
    }

    private fun addOrgEntityToParent(orgEntities: MutableList<OrgEntity>?, orgEntity: OrgEntity) {
        orgEntities?.forEach { it ->
            if (it.id == orgEntity.parentId) {
                orgEntity.schoolId = it.schoolId
                it.chidOrgList.add(orgEntity)
            }
        }

    }

    fun deleteOrgEntity(orgEntity: OrgEntity) {
        deleteOrgEntityById(orgEntity.id)
    }

    /**
     * Sets isDelete to 1 on matching top-level orgs in memory only. Nested orgs are not searched,
     * and the database row is untouched.
     */
    fun deleteOrgEntityById(orgId: String) {
        if (_orgEntities.isNullOrEmpty()) {
            _orgEntities = getOrgEntityList()
        }
        if (!_orgEntities.isNullOrEmpty()) {
            _orgEntities?.forEach {
                if (it.id == orgId) {
                    it.isDelete = 1
                }
            }
        }

    }

    fun setOrgEntities(orgEntities: MutableList<OrgEntity>?) {
        this._orgEntities = orgEntities
    }

    /**
     * School of the logged-in user: cache, then DbCacheManager, then the network with the TIME
     * wait.
     */
    fun getSchoolEntity(): SchoolEntity? {
        if (_schoolEntity == null) {
            _schoolEntity = DbCacheManager.getInstance().getSchool(getUserBean()?.orgId)
        }
        if (_schoolEntity == null) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    var response =
                        CommonModel().loadSchoolEntityCall(getUserBean()?.orgId).execute()
                    if (response.isSuccessful) {
                        var bean = response.body()
                        // A body whose own flag reports failure ends the load without touching the
                        // cache, the preferences or the database.
                        if (bean != null && !bean.isSuccessful) {
                            return@launch
                        }
                        _schoolEntity = bean?.target
                        // A non-empty apiPath is saved as BaseUrl, and a non-empty faceApiPath as
                        // faceApi, in the BaseUrl preferences, before the school is stored.
                        if (!_schoolEntity?.apiPath.isNullOrEmpty()) {
                            SPUtils.getInstance("BaseUrl")
                                .put("BaseUrl", _schoolEntity?.apiPath)
                        }
                        if (!_schoolEntity?.faceApiPath.isNullOrEmpty()) {
                            SPUtils.getInstance("BaseUrl")
                                .put("faceApi", _schoolEntity?.faceApiPath)
                        }

                        DbCacheManager.getInstance().saveSchool(
                            bean?.target,
                            getUserBean()?.orgId
                        )

                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            Thread.sleep(TIME)
        }
        return _schoolEntity
    }

    fun updateSchoolEntity(entity: SchoolEntity?) {
        this._schoolEntity = entity
    }

    fun updateUserEntity(userEntity: UserEntity?) {
        // The cached profile is replaced only when the user ids match, which includes both being
        // null. The database row is always inserted or replaced.
        if (userEntity?.userId == this._userEntity?.userId) {
            this._userEntity = userEntity
        }
        DbCacheManager.getInstance().session.userEntityDao.insertOrReplace(userEntity)
    }

    /**
     * Resolves the current term and then looks the student up at school level: the school orgId
     * with 0 and 1, and that term's termYear. The lookup runs only if getTermEntity delivers a
     * term, and block is called from the lookup started on IO.
     */
    fun getStudentFromId(studentId: String?, block: (StudentEntity) -> Unit) {

        getTermEntity(getTermId()) {
            getStudentFromId(
                getUserBean()?.orgId, 0,
                1, it.termYear,
                getUserBean()?.orgId, studentId, null,
                block
            )
        }
    }

    fun getStudentFromId(classId: String?, studentId: String?, block: (StudentEntity) -> Unit) {
        // Class-level lookup in the current term; see the termId overload.
        getStudentFromId(classId, getTermId(), studentId, block)
    }

    fun getStudentFromId(
        classId: String?,
        termId: String?,
        studentId: String?,
        block: (StudentEntity) -> Unit

    ) {

        // Uses the given term's termYear to look up the student within classId, reaching the core
        // lookup with 2 and 1.
        getTermEntity(termId) {
            getStudentFromId(
                classId,
                it.termYear,
                getUserBean()?.orgId, studentId,
                block
            )
        }
    }

    fun getStudentFromId(
        classId: String?,
        termYear: String?,
        schoolId: String?,
        studentId: String?,
        block: (StudentEntity) -> Unit

    ) {

        // Class-level student lookup by id, passing 2 and 1 and no qrcodeId.
        getStudentFromId(classId, 2, 1, termYear, schoolId, studentId, null, block)

    }

    /**
     * 根据传入学生Id集合全量获取所有学生对象
     */
    fun getStudentsFromIds(studentIds: List<String>?, block: (MutableList<StudentEntity>) -> Unit) {

        // Resolves the current term, then fetches all students in studentIds at school level,
        // passing the school orgId with 0 and 1.
        getTermEntity(getTermId()) {
            getStudentsFromIds(
                getUserBean()?.orgId, 0,
                1, it.termYear,
                getUserBean()?.orgId, studentIds,
                block
            )
        }
    }

    fun getStudentFromCodeId(classId: String?, qrCodeId: String?, block: (StudentEntity) -> Unit) {
        // Class-level lookup by qrCodeId in the current term.
        getStudentFromCodeId(classId, getTermId(), qrCodeId, block)
    }

    fun getStudentFromCodeId(
        classId: String?,
        termId: String?,
        qrCodeId: String?,
        block: (StudentEntity) -> Unit

    ) {

        getTermEntity(termId) {
            getStudentFromCodeId(
                classId,
                it.termYear,
                getUserBean()?.orgId, qrCodeId,
                block
            )
        }
    }

    fun getStudentFromCodeId(
        classId: String?,
        termYear: String?,
        schoolId: String?,
        qrCodeId: String?,
        block: (StudentEntity) -> Unit

    ) {

        // Class-level lookup by qrCodeId with 2 and 1, passing a null studentId.
        getStudentFromId(classId, 2, 1, termYear, schoolId, null, qrCodeId, block)

    }

    fun getStudentFromCodeId(qrcodeId: String?, block: (StudentEntity) -> Unit) {

        // School-level lookup by qrcodeId in the current term, passing the school orgId with 0 and
        // 1 and a null studentId.
        getTermEntity(getTermId()) {
            getStudentFromId(
                getUserBean()?.orgId, 0,
                1, it.termYear,
                getUserBean()?.orgId, null, qrcodeId,
                block
            )
        }


    }

    /**
     * Core student lookup that every overload above ends in. It returns at once and runs
     * StudentFromIdLookup on an IO coroutine with these values and this instance, so block is
     * never called on the caller's thread before this returns.
     */
    fun getStudentFromId(
        orgId: String?,
        orgType: Int,
        sourceType: Int,
        termYear: String?,
        schoolId: String?,
        studentId: String?,
        qrcodeId: String?,
        block: (StudentEntity) -> Unit

    ) {

        GlobalScope.launch(Dispatchers.IO) {
            StudentFromIdLookup(
                orgId,
                orgType,
                sourceType,
                termYear,
                schoolId,
                qrcodeId,
                studentId,
                this@Commons,
                block
            ).load()
        }
    }

    private fun getStudentsFromIds(
        orgId: String?,
        orgType: Int,
        sourceType: Int,
        termYear: String?,
        schoolId: String?,
        studentIds: List<String>?,
        block: (MutableList<StudentEntity>) -> Unit

    ) {
        // A fresh list for this call is handed to the package-level function to collect results.
        // The qualified name selects that function, since an unqualified call here would resolve
        // to this private member.
        var students = arrayListOf<StudentEntity>()
        GlobalScope.launch(Dispatchers.IO) {
            com.albevik.base.common.getStudentsFromIds(
                orgId,
                orgType,
                sourceType,
                termYear,
                schoolId,
                studentIds,
                students,
                block
            )
        }
    }

    fun getTeachEntity(teacherId: String?, block: (TeacherEntity) -> Unit) {
        getTeachEntity(teacherId, getUserBean()?.orgId, block)
    }

    fun getTeachEntity(teacherId: String?, schoolId: String?, block: (TeacherEntity) -> Unit) {
        // Runs on a new CoroutineScope on IO instead of GlobalScope. The qualified name selects
        // the package-level getTeachEntity rather than this member.
        CoroutineScope(Dispatchers.IO).launch {
            com.albevik.base.common.getTeachEntity(schoolId, teacherId, block)
        }
    }

    /**
     * 获取全部课程
     */
    fun getCourse(key: String?, termId: String?, schoolId: String?): MutableList<CourseEntity>? {
        // Database only. Both key and termId must be non-empty or null is returned, while schoolId
        // is used as given.
        if (key.isNullOrEmpty() || termId.isNullOrEmpty()) return null

        return DbCacheManager.getInstance().session
            .courseEntityDao.queryBuilder()
            .where(CourseEntityDao.Properties.Key.eq(key))
            .where(CourseEntityDao.Properties.SchoolId.eq(schoolId))
            .where(CourseEntityDao.Properties.TermId.eq(termId))
            .list()
    }

    /**
     * Unlike the other getters there is no TIME wait. A first call with nothing stored returns the
     * empty database result, while SchoolCoursesFetch runs on IO with this instance.
     */
    fun getSchoolCourses(schoolId: String?): MutableList<SchoolCourseEntity>? {
        if (TextUtils.isEmpty(schoolId)) return null
        if (schoolCourseList.isNullOrEmpty()) {
            schoolCourseList = DbCacheManager.getInstance().session
                .schoolCourseEntityDao.queryBuilder()
                .where(SchoolCourseEntityDao.Properties.SchoolId.eq(schoolId))
                .list()
        }
        if (schoolCourseList.isNullOrEmpty()) {
            // 从服务器端获取
            GlobalScope.launch(Dispatchers.IO) {
                SchoolCoursesFetch(schoolId, this@Commons).load()
            }
        }
        return schoolCourseList
    }

    /**
     * Same cache and database step as getSchoolCourses, without any network request.
     */
    fun getSchoolCoursesFromDB(schoolId: String?): MutableList<SchoolCourseEntity>? {
        if (TextUtils.isEmpty(schoolId)) return null
        if (schoolCourseList.isNullOrEmpty()) {
            schoolCourseList = DbCacheManager.getInstance().session
                .schoolCourseEntityDao.queryBuilder()
                .where(SchoolCourseEntityDao.Properties.SchoolId.eq(schoolId))
                .list()
        }
        return schoolCourseList
    }

    /**
     * Replaces the cache with courseList, stamps schoolId on each course and writes them one by
     * one. A null list clears the cache and writes nothing.
     */
    fun saveSchoolCourses(schoolId: String?, courseList: MutableList<SchoolCourseEntity>?) {
        this.schoolCourseList = courseList
        this.schoolCourseList?.forEach {
            it.schoolId = schoolId
            DbCacheManager.getInstance().session.schoolCourseEntityDao.insertOrReplace(it)
        }
    }

    /**
     * 保存课程接口
     */
    fun saveCourse(
        key: String?,
        termId: String?,
        schoolId: String?,
        courseList: MutableList<CourseEntity>?
    ) {

        // Stamps key, termId and schoolId on each course so getCourse can find it by those three
        // values, then writes each one. No memory cache is involved.
        courseList?.forEach {
            it.key = key
            it.termId = termId
            it.schoolId = schoolId
            DbCacheManager.getInstance().session.courseEntityDao.insertOrReplace(it)
        }
    }

    fun getGroupById(groupId: String?): GroupEntity? {
        var groups = DbCacheManager.getInstance().session.groupEntityDao
            .queryBuilder()
            .where(GroupEntityDao.Properties.Id.eq(groupId))
            .list()
        // Returns the first row with that id, or null when there is none.
        return if (groups.isNullOrEmpty()) null else groups.first()
    }

    fun getGroupsFromDb(
        teacherId: String?,
        groupType: Int = 1,
        classId: String?,
        evaId: String?,
        courseId: String?,
        igoreCourse: Boolean = false
    ): MutableList<GroupEntity>? {
        // Filters are added only for the values given. Type 1 means in-class groups: classId when
        // set, and EIdOrCId must be null, with courseId ignored. Any other type filters by evaId
        // and classId when set, then by course. With igoreCourse and a courseId, any non-null
        // CourseId matches. With igoreCourse and no courseId there is no course filter. Otherwise
        // an empty courseId matches only rows with a null CourseId. Example: type 2, evaId "e",
        // courseId empty, igoreCourse false gives rows with EIdOrCId "e" and no course.
        var groupsDb = DbCacheManager.getInstance().session.groupEntityDao.queryBuilder()
        if (!TextUtils.isEmpty(teacherId)) {
            groupsDb.where(GroupEntityDao.Properties.UserId.eq(teacherId))
        }
        // 分组类型，1：班内分组；2：评价分组
        if (groupType == 1) {
            // 班内
            if (!TextUtils.isEmpty(classId)) {
                groupsDb.where(GroupEntityDao.Properties.ClassId.eq(classId))
            }
            groupsDb.where(GroupEntityDao.Properties.EIdOrCId.isNull)
        } else {
            if (!TextUtils.isEmpty(evaId)) {
                groupsDb.where(GroupEntityDao.Properties.EIdOrCId.eq(evaId))
            }
            if (!TextUtils.isEmpty(classId)) {
                groupsDb.where(GroupEntityDao.Properties.ClassId.eq(classId))
            }
        }

        groupsDb.where(GroupEntityDao.Properties.GroupType.eq(groupType))

        if (groupType != 1) {
            if (igoreCourse) {
                if (!TextUtils.isEmpty(courseId)) {
                    groupsDb.where(GroupEntityDao.Properties.CourseId.isNotNull)
                }
            } else {
                if (TextUtils.isEmpty(courseId)) {
                    groupsDb.where(GroupEntityDao.Properties.CourseId.isNull)
                } else {
                    groupsDb.where(GroupEntityDao.Properties.CourseId.eq(courseId))
                }
            }
        }
        return groupsDb.list()
    }

    /**
     * 保存分组
     */
    fun saveGroups(
        groups: List<GroupEntity>?,
        teacherId: String?,
        groupType: Int?,
        classId: String?,
        evaId: String?,
        versions: String?
    ) {

        // Stamps each group with the keys that getGroupsFromDb filters on, plus the school and
        // cache version, then writes each one in its own transaction. groupType must be non-null
        // whenever groups has items.
        var schoolId = getUserBean()?.orgId
        groups?.forEach {
            it.userId = teacherId
            it.groupType = groupType!!
            it.classId = classId
            it.eIdOrCId = evaId
            it.schoolId = schoolId
            it.cacheVersion = versions
            DbCacheManager.getInstance().session.groupEntityDao.insertOrReplaceInTx(it)
        }
    }


    fun setSchoolIndexs(list: MutableList<EvalutionIndexInfo>) {
        this.schoolIndexList = list
    }

    /**
     * Creates the list on first use, so adding never needs setSchoolIndexs first.
     */
    fun addSchoolIndex(info: EvalutionIndexInfo) {
        if (schoolIndexList == null) {
            schoolIndexList = mutableListOf<EvalutionIndexInfo>()
        }
        schoolIndexList?.add(info)
    }

    fun addSchoolIndexs(info: MutableList<EvalutionIndexInfo>) {
        if (schoolIndexList == null) {
            schoolIndexList = mutableListOf<EvalutionIndexInfo>()
        }
        schoolIndexList?.addAll(info)
    }

    fun getSchoolIndexs(): List<EvalutionIndexInfo>? {
        return schoolIndexList
    }

    fun updateschoolIndex(
        teacherId: String,
        schoolId: String,
        indexId: String,
        evaId: String
    ) {

        // Marks matching indexes with deleteStatus 1 in memory only. A row matches when its cjr
        // equals teacherId and its schoolId, id and evaId all match.
        schoolIndexList?.forEach {
            if (
                it.cjr == teacherId
                && schoolId == it.schoolId
                && it.id == indexId
                && evaId == it.evaId
            ) {
                it.deleteStatus = 1
            }
        }

    }

    companion object {
        /**
         * Milliseconds each blocking getter sleeps after starting its network request, before
         * returning the field.
         */
        private val TIME: Long = 200
        private val TAG = "TAG"
        /**
         * Every caller shares the same instance held by Inner.INSTANCE, which the JVM creates on
         * the first access to Inner.
         */
        val instance: Commons
            @JvmName("instance") get() = Inner.INSTANCE

        fun getInstance(): Commons = instance
    }

    object Inner {
        /**
         * Declared as var, so code that assigns a new Commons here changes what instance returns
         * from then on.
         */
        var INSTANCE = Commons()
    }

    /**
     * Walks the org tree depth first. At a node whose id equals parentId its child list is
     * replaced with newEntities and the current list is returned. Every other node gets its
     * children rebuilt by the recursive call. Returns oldEntites, which is null when it was null.
     */
    private fun updateEntities(
        oldEntites: MutableList<OrgEntity>?,
        newEntities: MutableList<OrgEntity>,
        parentId: String?
    ): MutableList<OrgEntity>? {
        oldEntites?.forEach {
            if (it.id == parentId) {
                it.chidOrgList = newEntities
                return oldEntites
            } else {
                it.chidOrgList = updateEntities(it.chidOrgList, newEntities, parentId)
            }
        }
        return oldEntites
    }

    fun updateEntities(orgEntity: OrgEntity, parentId: String) {
        // Wraps a single org in a list so it becomes the whole child list of parentId.
        updateEntities(mutableListOf(orgEntity), parentId)
    }

    fun updateEntities(orgEntityList: MutableList<OrgEntity>, parentId: String?) {
        // Loads the tree first if the cache is empty, then replaces the children of parentId in
        // memory only; nothing is written to the database.
        if (_orgEntities.isNullOrEmpty()) {
            _orgEntities = getOrgEntityList()
        }
        _orgEntities = updateEntities(_orgEntities, orgEntityList, parentId)
    }
}
