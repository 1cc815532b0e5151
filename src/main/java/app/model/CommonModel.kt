/*
 * Loads school, user, term, menu, course-table, exam, award and evaluation-activity data for the
 * app. Each method builds a request object, calls apiServer, and usually returns an RxJava
 * Observable switched by RxSchedulers.switchSchedulers(). Many loaders first check a local copy in
 * DbCacheManager, Commons or CourseTableManager. They go to the network only when that copy is
 * missing, or when CacheSeriesStore or SwitchConfig reports a change, and on success they write
 * the result back and mark the flag synced. Several methods zip parallel loads and join the
 * results by id, and the term loaders fan out into weeks, indexes, students and linked classes for
 * the current term. Methods ending in Call return an unexecuted Retrofit Call with no scheduling
 * and no caching, for the caller to run.
 */
package app.model

import android.text.TextUtils
import android.util.Log
import app.net.rx.RxSchedulers
import app.util.ActiveEntityCache
import app.util.CourseTableManager
import app.util.DbCacheManager
import app.util.DebugLog
import app.util.EvaluateObjectFilter
import app.util.MenuMerger
import app.util.SwitchConfig
import app.util.ThemeColors
import app.util.CacheSeriesStore
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevik.base.base.BaseModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.ActiveRequest
import com.albevik.base.entity.AreaBean
import com.albevik.base.entity.AuthCodeRequest
import com.albevik.base.entity.AwardCacheEntity
import com.albevik.base.entity.AwardCacheRequest
import com.albevik.base.entity.AwardCategory
import com.albevik.base.entity.AwardLevel
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseRequest
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.DimensionEntity
import com.albevik.base.entity.DotBean
import com.albevik.base.entity.DotRequest
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.ElectivesRequest
import com.albevik.base.entity.ExamEntity
import com.albevik.base.entity.ExamResultEntity
import com.albevik.base.entity.ExamResultRequest
import com.albevik.base.entity.FrequencyRequest
import com.albevik.base.entity.GrowthCommentSetEntity
import com.albevik.base.entity.GrowthLableBean
import com.albevik.base.entity.GrowthLableRequest
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.SchoolExamRequest
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.SwitchSetRequest
import com.albevik.base.entity.SystemNoticeBean
import com.albevik.base.entity.SystemNoticeRequest
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TeacherRole
import com.albevik.base.entity.TeacherRoleRequest
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UsedMenuEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.MutualEntity
import com.albevik.base.entity.quarerix.QuareRixTemplateRequest
import com.albevik.base.entity.quarerix.ReportTemplateEntity
import com.albevik.base.entity.request.AreaRequest
import com.albevik.base.entity.request.BannerRequest
import com.albevik.base.entity.request.ChannelRequest
import com.albevik.base.entity.request.CommonRequest
import com.albevik.base.entity.request.EvaluateCountRequest
import com.albevik.base.entity.request.EvaluateMemberRequest
import com.albevik.base.entity.request.FaceRequest
import com.albevik.base.entity.request.ForgetPwdBean
import com.albevik.base.entity.request.ForgetPwdRequest
import com.albevik.base.entity.request.LoginRequest
import com.albevik.base.entity.request.MutualRequest
import com.albevik.base.entity.request.ResetPwdRequest
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.entity.request.VersionRequest
import com.albevik.base.greendao.OrgEntityDao
import com.albevik.base.greendao.UserEntityDao
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import retrofit2.Call
import retrofit2.http.Body
import java.util.Objects

class CommonModel : BaseModel() {
    /**
     * 更新 系统通知 数据
     */
    fun loadSystemNotices(requset: SystemNoticeRequest): Observable<List<SystemNoticeBean>> {
        // Notices are cached by the request's areaId. The network is used when series 36 is
        // flagged as changed or nothing is cached for this area. An empty cached list counts as
        // missing, so an area with no notices is fetched on every call.
        val cacheData = DbCacheManager.getInstance().getSystemNotices(requset.areaId)
        if (CacheSeriesStore.instance.isChanged(36) || cacheData == null || cacheData.isEmpty()) {
            return apiServer.getLatestSystemNotices(requset)
                .compose(RxSchedulers.switchSchedulers())
                .map {
                    if (it.isSuccessful) {
                        // The series is marked synced only on success. A failed response leaves
                        // the flag set so the next call retries, and the mapper still emits a list
                        // rather than an error.
                        CacheSeriesStore.instance.markSynced(36)
                        //刷新缓存 (cached under the area they are read back by)
                        it.target?.forEach { notice -> notice.schoolId = requset.areaId }
                        DbCacheManager.getInstance().saveSystemNotices(it.target)
                    }
                    // A null target becomes an empty ArrayList, so subscribers never receive null
                    // for a response that parsed but carried no data.
                    return@map it.target ?: ArrayList()
                }
        }
        return Observable.just(cacheData)
    }

    /**
     * 查询新版本
     */
    fun loadNewVersion(versionRequest: VersionRequest): Observable<BaseBean<VersionBean>> {
        // The URL comes from ServerUrls.onServer and is passed alongside the request. Nothing is
        // cached, and the raw BaseBean is returned for the caller to inspect.
        return apiServer.checkVersion(app.util.ServerUrls.onServer("http://203.0.113.10:5000/v1/home/GetSchoolAppVersions"), versionRequest)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 查询当前学校
     */
    fun loadSchoolEntity(schoolId: String?): Observable<SchoolEntity> {
        //更新 学校 的基础数据
        val cacheSchool = DbCacheManager.getInstance().getSchool(schoolId)
        // Cached school data is reused unless series 32 is flagged as changed. A null cache always
        // triggers the fetch.
        val switchChange = CacheSeriesStore.instance.isChanged(32)

        if (cacheSchool == null || switchChange) {
            val commonRequest = CommonRequest()
            commonRequest.schoolId = schoolId
            // Signature parameters are initialised only after schoolId is assigned.
            // loadSchoolEntityCall keeps the same order.
            commonRequest.initSignatureParams()
            return apiServer.getSchoolMessageBasic(commonRequest)
                .compose(RxSchedulers.switchSchedulers())
                .map {
                    /** 缓存数据*/
                    cacheSchoolEntity(schoolId, it)
                }
                .onErrorReturn {
                    // Any network or parsing error is logged and replaced by an empty
                    // SchoolEntity, so subscribers get a blank school instead of onError.
                    Log.e("onErrorReturn", "loadSchoolEntity")
                    return@onErrorReturn SchoolEntity()
                }
        } else {
            return Observable.just(cacheSchool)
        }
    }

    /**
     * 保存学校信息及接口地址
     */
    private fun cacheSchoolEntity(schoolId: String?, it: BaseBean<SchoolEntity>): SchoolEntity {
        // On success the school record carries the API paths. They are written to the BaseUrl
        // preferences store under the keys BaseUrl and faceApi, but only when non-empty, so an
        // empty value never erases a previously stored path.
        if (it.isSuccessful) {
            val target = it.target
            val spUtils = SPUtils.getInstance("BaseUrl")
            if (!target.apiPath.isNullOrEmpty()) {
                spUtils.put("BaseUrl", target.apiPath)
            }
            if (!target.faceApiPath.isNullOrEmpty()) {
                spUtils.put("faceApi", target.faceApiPath)
            }
            // The school is published to Commons first, then saved to the database under schoolId,
            // and only then is series 32 marked synced. An exception before markSynced leaves the
            // flag set for the next call.
            Commons.getInstance().updateSchoolEntity(target)
            DbCacheManager.getInstance().saveSchool(target, schoolId)
            CacheSeriesStore.instance.markSynced(32)
        }
        // The response's target is returned whether or not the call succeeded. Only the side
        // effects above depend on isSuccessful.
        return it.target
    }

    /**
     * 查询区域学校
     */
    fun loadAreaSchools(areaRequest: AreaRequest): Observable<BaseBean<MutableList<AreaBean>>> {
        // This call and loadAreas below go straight to the network without any cache. Their raw
        // BaseBean responses are left for the caller to check.
        return apiServer.loadAreaList(app.util.ServerUrls.onServer("http://203.0.113.10:5000/v1/home/GetAreaSchoolData"), areaRequest)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 查询区域列表
     */
    fun loadAreas(areaRequest: AreaRequest): Observable<BaseBean<MutableList<AreaBean>>> {
        return apiServer.fetchAreaList(app.util.ServerUrls.onServer("http://203.0.113.10:5000/v1/home/GetAreaData"), areaRequest)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 查询红点
     */
    fun loadDot(dotRequest: DotRequest): Observable<BaseBean<DotBean>> {
        // Red-dot state is fetched live on every call and never cached.
        return apiServer.getRedPoint(dotRequest).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 忘记密码
     */
    fun forgetPassword(forgetPwdRequest: ForgetPwdRequest): Observable<BaseBean<ForgetPwdBean>> {
        return apiServer.forgetPassword(forgetPwdRequest).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 重置密码
     */
    fun resetPassword(forgetPwdRequest: ForgetPwdRequest): Observable<BaseBean<String>> {
        // Takes the same ForgetPwdRequest type as forgetPassword but calls a different endpoint
        // and returns a plain string payload.
        return apiServer.resetPasswords(forgetPwdRequest).compose(RxSchedulers.switchSchedulers())
    }

    fun resetPasswordByTeacher(request: ResetPwdRequest): Observable<BaseBean<String>> {
        // A teacher-initiated reset goes through the batch endpoint with a ResetPwdRequest, not a
        // ForgetPwdRequest.
        return apiServer.batchResetPassword(request).compose(RxSchedulers.switchSchedulers())
    }

    fun agreeAgreement(faceRequest: FaceRequest): Observable<BaseBean<String>> {
        // Delegates to a fresh StudentFaceModel instead of calling apiServer here, so scheduling
        // is whatever that model applies.
        return StudentFaceModel().agreeAgreement(faceRequest)
    }

    /**
     * 清除人脸
     */
    fun clearFace(request: FaceRequest): Observable<BaseBean<String>> {
        return apiServer.clearFaceData(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 获取验证码
     */
    fun requestAuthCode(request: AuthCodeRequest): Observable<BaseBean<String>> {
        return apiServer.getVerificationCode(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 登录
     */
    fun signIn(loginRequest: LoginRequest): Observable<BaseBean<UserBean>> {
        // The endpoint path depends on the app package. The parent package signs in through the
        // parent/student path and every other build through the teacher path. Both share
        // LoginRequest and the UserBean response.
        val loginUrl = if (ThemeColors.getInstance().isParentPackage) "v1/home/ParentStuEncLogin" else "v1/home/TeacherEncLogin"
        return apiServer.login(loginUrl, loginRequest).compose(RxSchedulers.switchSchedulers())
    }

    fun loadTermsCall(schoolId: String?): Call<BaseBean<MutableList<TermEntity>>> {
        val request = CommonRequest()
        request.schoolId = schoolId
        // Returns an unexecuted Call with no scheduler and no caching. The caller chooses execute
        // or enqueue and handles any persistence.
        return apiServer.loadTerms(request)
    }


    /**
     * 更新渠道 id
     */
    fun updateChannelId(channelId: String?, userId: String?, schoolId: String?, userType: Int): Disposable {
        // This is fire-and-forget. The request is subscribed at once and both consumers ignore
        // their value, so the returned Disposable is the caller's only handle, for example to
        // dispose the request when a screen closes.
        val request = ChannelRequest()
        request.channelId = channelId
        request.userId = userId
        request.setSSXX(schoolId)
        request.setYHLX(userType)
        return apiServer.updateUserChannelId(request)
            .compose(RxSchedulers.switchSchedulers())
            .subscribe(Consumer { bean -> }, Consumer { throwable -> })
    }

    /**
     * 学期信息
     */
    fun loadTerms(schoolId: String?, userId: String?, userType: Int): Observable<BaseBean<MutableList<TermEntity>>> {
        // userId and userType are used only for the follow-up loads. The terms request itself
        // carries only schoolId.
        val request = CommonRequest()
        request.schoolId = schoolId
        return apiServer.getTerms(request).compose(RxSchedulers.switchSchedulers())
                .map { bean ->
                    if (bean.isSuccessful) {
                        // On success the term list is persisted and published to Commons before
                        // the current term is searched for, so other readers see the full list
                        // even when no term is marked current.
                        DbCacheManager.getInstance().saveTerms(schoolId, bean.target)
                        Commons.getInstance().termEntities = bean.target
                        // Every term with isCurrent == 1 starts the follow-up loads. If two terms
                        // were flagged, each load would run twice and Commons.termEntity would end
                        // as the last flagged term.
                        bean.target.forEach { entity ->
                            if (entity.isCurrent == 1) {
                                Commons.getInstance().termEntity = entity
                                // These nested subscriptions are independent of the returned
                                // Observable. Their results are not awaited and their errors reach
                                // only their own handlers, so bean is emitted before weeks,
                                // indexes or students arrive.
                                loadWeeks(entity.id).subscribe(Consumer { }, Consumer { throwable -> Log.e("term", "${throwable.message}") })
                                loadIndexes(schoolId, entity)
                                loadStudents(schoolId, entity)
                                // Only userType 1 loads linked classes, matching the four-way zip
                                // in loadUserTermData.
                                if (userType == 1) {
                                    loadLinkedClass(userId, entity.id).subscribe { }
                                }
                            }
                        }
                    }
                    return@map bean
                }
                .doOnError { throwable ->
                    Log.e("term", "\$ { it.toString() }")
                }
    }

    /**
     * 加载学期及当前学期的相关数据
     */
    fun initUserData(userBean: UserBean): Observable<UserBean> {
        // Unlike loadTerms, this chains the follow-up loads into the returned stream. The UserBean
        // is emitted only after weeks, indexes, students and, for userType 1, the linked class
        // have all emitted.
        val request = CommonRequest()
        request.schoolId = userBean.orgId
        return apiServer.getTerms(request).compose(RxSchedulers.switchSchedulers())
            .flatMap {
                if (!it.isSuccessful) {
                    // A failed terms response ends the chain with an exception carrying the
                    // escaped message text. Subscribers receive it through onError.
                    throw NullPointerException("\u5b66\u671f\u4fe1\u606f\u83b7\u53d6\u5f02\u5e38")
                }
                DbCacheManager.getInstance().saveTerms(userBean.orgId, it.target)
                Commons.getInstance().termEntities = it.target
                val terms = it.target
                // find takes the first term with isCurrent == 1, and requireNonNull throws when
                // there is none. The error path therefore covers both a failed call and a school
                // with no current term.
                val termEntity = terms.find { term -> term.isCurrent == 1 }
                Objects.requireNonNull(termEntity, "\u5f53\u524d\u5b66\u671f\u672a\u8bbe\u7f6e")
                val currentTerm = termEntity!!
                Commons.getInstance().termEntity = currentTerm
                return@flatMap loadUserTermData(userBean, currentTerm)
            }
            .doOnError { }
    }

    /**
     * 并行加载周次、指标、学生（老师另加关联班级）
     */
    fun loadUserTermData(userBean: UserBean, termEntity: TermEntity): Observable<UserBean> {
        // zip emits once, after every source has emitted. The combiner discards all results and
        // returns the same userBean, so the loads serve only for what they do while loading. An
        // error from any source fails the whole zip, except loadLinkedClass, which maps its own
        // errors to an empty BaseBean.
        if (userBean.userType == 1) {
            return Observable.zip(
                loadWeeks(termEntity.id),
                EvaluateIndexModel().queryIndexes(userBean.orgId, 0),
                StudentModel().fetchStudents(userBean.orgId, 0, 1, termEntity.termYear, userBean.orgId),
                loadLinkedClass(userBean.userId, termEntity.id),
                Function4<Any, Any, Any, Any, UserBean> { _, _, _, _ -> userBean })
        }
        return Observable.zip(
            loadWeeks(termEntity.id),
            EvaluateIndexModel().queryIndexes(userBean.orgId, 0),
            StudentModel().fetchStudents(userBean.orgId, 0, 1, termEntity.termYear, userBean.orgId),
            Function3<Any, Any, Any, UserBean> { _, _, _ -> userBean })
    }

    /**
     * 查询关联班级
     */
    fun loadLinkedClass(userId: String?, termId: String?): Observable<BaseBean<LinkedClassEntity>> {
        // The linked-class request carries only userId and termId.
        val request = CommonRequest()
        request.userId = userId
        request.termId = termId
        return apiServer.getTeacherManageClass(request)
            .compose(RxSchedulers.switchSchedulers())
            .map {
                if (it.isSuccessful) {
                    // On success the linked-class data is stored both in the database and in
                    // Commons under the same userId and termId pair.
                    DbCacheManager.getInstance().saveLinkedClass(userId, termId, it.target)
                    Commons.getInstance().setLinkedClass(userId, termId, it.target)
                    val userBean = Commons.getInstance().userBean
                    // For userType 1 the signed-in user's classId is overwritten with teacherClass
                    // from the response. Other user types keep their classId.
                    if (userBean != null && userBean.userType == 1) {
                        Commons.getInstance().userBean?.classId = it.target.teacherClass
                    }
                }
                return@map it
            }
            .onErrorReturn {
                // Errors become an empty BaseBean rather than onError. This lets the source sit
                // inside the zip in loadUserTermData without failing it, but callers must check
                // isSuccessful.
                Log.e("onErrorReturn", "loadLinkedClass")
                return@onErrorReturn BaseBean()
            }
    }

    fun loadLinkedClassCall(userId: String?, termId: String?): Call<BaseBean<LinkedClassEntity>> {
        val request = CommonRequest()
        request.userId = userId
        request.termId = termId
        // Sends the same request fields as loadLinkedClass through the Call variant of the
        // endpoint, without storing anything.
        return apiServer.loadTeacherManageClass(request)
    }

    /**
     * 互评对象列表
     */
    fun loadMutuals(eobjType: Int, classId: String?, schoolId: String?, evaluateId: String?, stageId: String?, pjrId: String?, termYear: String?, termType: Int): Observable<MutableList<MutualEntity>> {
        // The mutual cache is keyed by all eight parameters. A null or empty result forces a
        // fetch.
        val cacheList = DbCacheManager.getInstance().getMutuals(eobjType, classId, schoolId, evaluateId, stageId, pjrId, termYear, termType)
        return if (cacheList == null || cacheList.isEmpty()) {
            (if (eobjType == 2) {
                loadTeacherMutuals(schoolId, evaluateId, stageId, pjrId, termYear, termType)
            } else {
                loadStudentMutuals(classId, schoolId, evaluateId, stageId, pjrId, termYear, termType)
            })
                .map {
                    // Fetched items carry none of the query context. Each is therefore stamped
                    // with every field the cache lookup uses, so getMutuals can find them on the
                    // next call with the same arguments.
                    it.forEach { bean ->
                        bean.eobjType = eobjType
                        bean.schoolId = schoolId
                        bean.evaluateId = evaluateId
                        bean.stageId = stageId
                        bean.pjrId = pjrId
                        bean.termYear = termYear
                        bean.termType = termType
                        bean.classId = classId
                    }
                    // An empty result is not cached, so a later call fetches again instead of
                    // reading back an empty list.
                    if (it.isNotEmpty()) {
                        DbCacheManager.getInstance().saveMutuals(it)
                    }
                    return@map it
                }
        } else {
            // The cached list is still passed through switchSchedulers before being emitted.
            return Observable.just(cacheList).compose(RxSchedulers.switchSchedulers())
        }
    }

    fun loadMutualMembers(evaluateId: String?, stageId: String?, pjr: String?, termYear: String?, termType: Int): Observable<BaseBean<MutableList<MutualEntity>>> {
        // Returns the raw call without switchSchedulers. The zips in loadStudentMutuals and
        // loadTeacherMutuals apply the scheduler after combining.
        val request = MutualRequest()
        request.evaId = evaluateId
        request.setJDId(stageId)
        request.setPJR(pjr)
        request.termYear = termYear
        request.termType = termType
        return apiServer.getMutualEvaluations(request)
    }

    /**
     * 查询学生互动列表
     */
    fun loadStudentMutuals(classId: String?, schoolId: String?, evaluateId: String?, stageId: String?, pjrId: String?, termYear: String?, termType: Int): Observable<MutableList<MutualEntity>> {
        // Students of the class are fetched with arguments 2 and 1 plus the term year and school
        // id. The zip below waits for both the students and the mutual members.
        val studentBean = StudentModel().fetchStudents(classId, 2, 1, termYear, schoolId)
        val mutualBean = loadMutualMembers(evaluateId, stageId, pjrId, termYear, termType)
        return Observable.zip(studentBean, mutualBean,
            BiFunction<BaseBean<MutableList<StudentEntity>>, BaseBean<MutableList<MutualEntity>>, MutableList<MutualEntity>> { studentBean, mutualBean ->
                val list = mutableListOf<MutualEntity>()
                // Both responses must succeed, otherwise an empty list is emitted. For each mutual
                // member the student with the same id is looked up, and only enabled students are
                // kept, copied into a new MutualEntity with userType 2. Example: members [a, b, c]
                // with students [a enabled, c disabled] gives [a].
                if (studentBean.isSuccessful && mutualBean.isSuccessful) {
                    val students = studentBean.target
                    val mutuals = mutualBean.target
                    mutuals?.forEach { mutual ->
                        val student = students?.find { student -> student.id == mutual.id }
                        if (student != null&&student.isEnable) {
                            var newStudent  =  MutualEntity()
                            newStudent .id =student.id
                            newStudent .gender = student.gender
                            newStudent .name= student.name
                            newStudent .photo = student.photo
                            newStudent .userType = 2
                            list.add(newStudent )
                        }
                    }
                }
                return@BiFunction list
            })
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 查询教师体系互动列表
     */
    fun loadTeacherMutuals(schoolId: String?, evaluateId: String?, stageId: String?, pjrId: String?, termYear: String?, termType: Int): Observable<MutableList<MutualEntity>> {
        val teacherBean = TeacherDataModel().getTeachers(schoolId)
        val mutualBean = loadMutualMembers(evaluateId, stageId, pjrId, termYear, termType)
        return Observable.zip(teacherBean, mutualBean,
            BiFunction<BaseBean<List<TeacherEntity>>, BaseBean<MutableList<MutualEntity>>, MutableList<MutualEntity>> { teacherBean, mutualBean ->
                val list = mutableListOf<MutualEntity>()
                // This is the same join as for students, run against the school's teacher list.
                // The teacher's sex and picture map to gender and photo, userType is 1, and there
                // is no enable check.
                if (teacherBean.isSuccessful && mutualBean.isSuccessful) {
                    val teachers = teacherBean.target
                    val mutuals = mutualBean.target
                    mutuals?.forEach { mutual ->
                        val teacher = teachers?.find { teacherEntity -> teacherEntity.id == mutual.id }
                        if (teacher != null) {
                            //重新写一份 mutualEntity
                            var newMutualEntity  =  MutualEntity()
                            newMutualEntity.id = teacher.id
                            newMutualEntity.gender = teacher.sex
                            newMutualEntity.name = teacher.name
                            newMutualEntity.photo = teacher.picture
                            newMutualEntity.userType = 1
                            list.add(newMutualEntity)
                        }
                    }
                }
                return@BiFunction list
            })
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 成长评语设置
     */
    fun loadMenusDefault(schoolId: String?, userType: Int = 1): Observable<GrowthCommentSetEntity> {
        // The growth comment set is cached per school. It is refetched when missing or when series
        // 31 is flagged as changed.
        val cache = DbCacheManager.getInstance().getGrowthCommentSet(schoolId)
        if (cache == null || CacheSeriesStore.instance.isChanged(31)) {
            val switchRequest = SwitchSetRequest()
            switchRequest.SchoolId = schoolId
            return apiServer.getGrowthCommentSet(switchRequest)
                .map { bean ->
                    val commentSet = if (bean.isSuccessful) {
                        val target = bean.target
                        if (target != null) {
                            target.schoolId = schoolId
                            DbCacheManager.getInstance().saveGrowthCommentSet(target)
                            CacheSeriesStore.instance.markSynced(31)
                        }
                        target
                    } else {
                        GrowthCommentSetEntity()
                    }
                    return@map commentSet

                }.compose(RxSchedulers.switchSchedulers())
                .onErrorReturn { throwable ->
                    Log.e("EE", "${throwable.message}")
                    // Errors are logged and replaced by an empty GrowthCommentSetEntity.
                    return@onErrorReturn GrowthCommentSetEntity()
                }
        } else {
            return Observable.just(cache)
        }
    }

    /**
     * 查询菜单
     */
    fun loadMenus(schoolId: String?, userType: Int, userId: String?, belongSchool: Int): Observable<BaseBean<MutableList<MenuEntity>>> {
        val request = CommonRequest()
        request.schoolId = schoolId
        request.userType = userType
        request.userId = userId
        request.setSSXD(belongSchool)
        // The menu request carries school, user type, user id and the setSSXD value. Errors become
        // an empty BaseBean, so loadMenuEntities then sees a null target and emits an empty list.
        return apiServer.getUserMenus(request)
            .map {
                return@map cacheMenus(userId, userType, belongSchool, it)
            }
            .onErrorReturn {
                LogUtils.e("CommonModel 238=========>" + it.message)
                return@onErrorReturn BaseBean<MutableList<MenuEntity>>()
            }
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * Successful menus are saved under userId, userType and belongSchool, and are also published
     * to Commons.menuEntities, which loadMenuEntities reads as its in-memory cache.
     */
    private fun cacheMenus(userId: String?, userType: Int, belongSchool: Int, it: BaseBean<MutableList<MenuEntity>>): BaseBean<MutableList<MenuEntity>> {
        if (it.isSuccessful) {
            DbCacheManager.getInstance().saveMenus(it.target, userId, userType, belongSchool)
            Commons.getInstance().menuEntities = it.target
        }
        return it
    }

    /**
     * 外层获取菜单数据，一般为展示层
     * @param schoolId  学校id
     * @param userType 用户类型
     * @param userId 用户id
     * @param belongSchool 所属学段
     */
    fun loadAllMenus(schoolId: String?, userType: Int, userId: String?, belongSchool: Int): Observable<MutableList<MenuEntity>> {
        // Zips the locally stored used menus with the full menu list. MenuMerger fills mergedList
        // from both, and the used list comes only from the database, never from the network.
        return Observable.zip(loadUsedMenus(schoolId, userId), loadMenuEntities(schoolId, userType, userId, belongSchool),
            BiFunction<MutableList<UsedMenuEntity>, MutableList<MenuEntity>, MutableList<MenuEntity>> { usedBeans, unUsedBeans ->
                val mergedList = mutableListOf<MenuEntity>()
                MenuMerger.merge(mergedList, unUsedBeans, usedBeans)
                return@BiFunction mergedList
            })
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadMenusCall(schoolId: String?, userId: String?, usertype: Int, sSXD: Int): Call<BaseBean<MutableList<MenuEntity>>> {
        val request = CommonRequest()
        request.schoolId = schoolId
        request.userType = usertype
        request.userId = userId
        request.setSSXD(sSXD)
        return apiServer.loadUserMenus(request)
    }

    fun loadMenuEntities(schoolId: String?, userType: Int, userId: String?, belongSchool: Int): Observable<MutableList<MenuEntity>> {
        // Commons.menuEntities serves as an in-memory cache. It is reloaded when null, empty, or
        // when series 3 is flagged. Series 3 is marked synced only by cacheActiveCacheList, so
        // this loader and loadActiveCaches share the flag.
        val teacherBranchs = Commons.getInstance().menuEntities
        return if (teacherBranchs == null || teacherBranchs.isEmpty() || CacheSeriesStore.instance.isChanged(3)) {
            loadMenus(schoolId, userType, userId, belongSchool)
                .map {
                    // A failed or errored load has a null target, which is turned into an empty
                    // list.
                    val menus = it.target ?: mutableListOf()
                    return@map menus
                }
        } else {
            Observable.just(teacherBranchs)
        }
    }

    /**
     * 获取已使用的菜单
     */
    fun loadUsedMenus(schoolId: String?, userId: String?): Observable<MutableList<UsedMenuEntity>> {
        val usedBeans = DbCacheManager.getInstance().getUsedMenus(userId, schoolId)
        // A missing database entry becomes an empty list, so the zip in loadAllMenus always
        // receives a value.
        val usedMenus = usedBeans ?: mutableListOf()
        return Observable.just(usedMenus)
    }

    /**
     * 更新用户信息
     */
    fun loadUserEntity(commonRequest: CommonRequest, isChild: Boolean = false, update: Boolean = false): Observable<BaseBean<UserEntity>> {
        return apiServer.getUserMessage(commonRequest)
            .compose(RxSchedulers.switchSchedulers())
            .map {
                // With update true, or on a failed response, the bean passes through without
                // touching the database or Commons.
                if (it.isSuccessful && !update) {
                    val entity = it.target
                    // The entity takes its userType from the request before insertOrReplace, which
                    // overwrites any stored row with the same key.
                    entity.userType = commonRequest.userType
                    //更新用户信息
                    DbCacheManager.getInstance().session.userEntityDao.insertOrReplace(entity)
                    // isChild routes the entity to Commons.childrenEntity instead of userEntity,
                    // so loading a child's profile does not replace the signed-in user.
                    if (isChild) {
                        Commons.getInstance().childrenEntity = entity
                    } else {
                        Commons.getInstance().userEntity = entity
                    }
                }
                return@map it
            }
    }

    fun loadUserEntityDefault(userId: String?, userType: Int, update: Boolean = false): Observable<BaseBean<UserEntity>> {
        val request = CommonRequest()
        request.userId = userId
        request.userType = userType
        // The named argument keeps isChild at its default false.
        return loadUserEntity(request, update = update)
    }

    fun loadUserEntityCall(userId: String?, userType: Int): Call<BaseBean<UserEntity>> {
        val request = CommonRequest()
        request.userId = userId
        request.userType = userType
        return apiServer.loadUserMessage(request)
    }

    /**
     * 初始加载 userEntity
     */
    fun loadCachedUserEntity(userId: String?, userType: Int): Observable<UserEntity> {
        Log.e("============>", userId ?: "")
        // A stored row with this userId is returned as is, whatever userType is passed. Only when
        // none exists is the user fetched and, through loadUserEntity, stored.
        val userEntity = DbCacheManager.getInstance().session.userEntityDao.queryBuilder().where(UserEntityDao.Properties.UserId.eq(userId)).unique()
        return if (userEntity != null) {
            Observable.just(userEntity)
        } else {
            val request = CommonRequest()
            request.userId = userId
            request.userType = userType
            return loadUserEntity(request).compose(RxSchedulers.switchSchedulers())
                .map {
                    // The fetch branch maps the BaseBean to its target, the same entity
                    // loadUserEntity just stored on success.
                    return@map it.target
                }
        }
    }

    /**
     * 学校信息
     */
    fun loadSchoolEntityCall(schoolId: String?): Call<BaseBean<SchoolEntity>> {
        //获取学校信息
        val commonRequest = CommonRequest()
        commonRequest.schoolId = schoolId
        commonRequest.initSignatureParams()
        return apiServer.loadSchoolMessageBasic(commonRequest)
    }

    /**
     * 查询考评统计数量
     */
    fun queryEvaluateCount(evaltionId: String?, userId: String?, evaType: Int, schoolId: String?, schoolCode: String?, termId: String?, termYear: String?, termType: Int,
           sSZZJG: String?, courseId: String?, verifyType: Int): Observable<BaseBean<Int>> {
        // The current week from Commons fills week and weekEndTime. With no current week, the
        // request sends week 0 and a null end time.
        val weekEntity = Commons.getInstance().getCurrentWeek()
        val request = EvaluateCountRequest()
        request.evaltionId = evaltionId
        request.userId = userId
        request.evaType = evaType
        request.schoolId = schoolId
        request.schoolCode = schoolCode
        request.termId = termId
        request.termYear = termYear
        request.termType = termType

        //老师学科
        request.setSSZZJG(sSZZJG)
        request.courseId = courseId
        request.week = weekEntity?.weekNumber ?: 0
        request.weekEndTime = weekEntity?.endTime
        request.verifyType = verifyType
        return loadEvaluateCount(request)
    }

    fun queryEvaluateMembers(evaltionId: String?, userId: String?, getDataType: Int, evaType: Int, schoolId: String?, schoolCode: String?, termId: String?,
           sSZZJG: String?, courseId: String?, jDId: String?, hDLX: Int): Observable<BaseBean<MutableList<EvaluateMemberInfo>>> {
        val request = EvaluateMemberRequest()
        request.evaltionId = evaltionId
        request.userId = userId
        request.setGetDataType(getDataType)
        request.evaType = evaType
        request.schoolId = schoolId
        request.termId = termId
        // getDataType 2 sends schoolId in place of sSZZJG. Any other value sends sSZZJG.
        request.setSSZZJG(if (getDataType != 2) sSZZJG else schoolId)
        request.courseId = courseId
        request.schoolCode = schoolCode
        request.setJDId(jDId)
        //题型
        request.setHDLX(hDLX)
        // Term year and type come from the term cached in Commons for termId. If that term is not
        // loaded, the request goes out without them.
        val termEntity = Commons.getInstance().getTermEntity(termId)
        if (termEntity != null) {
            request.termYear = termEntity.termYear
            request.termType = termEntity.termType
        }
        return loadEvaluateMembers(request)
    }

    fun loadEvaluateMembers(request: EvaluateMemberRequest): Observable<BaseBean<MutableList<EvaluateMemberInfo>>> {
        return apiServer.getEvaluationInteractionData(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 已缓存考评列表
     */
    fun loadActiveCaches(schoolId: String?): Observable<BaseBean<MutableList<ActiveCacheEntity>>> {
        //外层缓存层
        val cacheList = DbCacheManager.getInstance().getActiveCaches(schoolId)
        // The cached activity list is used only when series 3 is not flagged and the list is
        // non-empty. It is wrapped in a BaseBean with code 0, as the other cached branches here
        // are.
        if (!CacheSeriesStore.instance.isChanged(3) && cacheList != null && !cacheList.isEmpty()) {
            val bean = BaseBean<MutableList<ActiveCacheEntity>>()
            bean.code = 0
            bean.target = cacheList
            return Observable.just(bean)
        } else {
            val request = CommonRequest()
            request.schoolId = schoolId
            // setIsAll(1) and the current term year from Commons are sent with the school id. The
            // term year is null if no current term has been set yet.
            request.setIsAll(1)
            request.termYear = Commons.getInstance().termEntity?.termYear
            return apiServer.getSchoolModuleOrEvaluation(request)
                .map {
                    return@map cacheActiveCacheList(schoolId, it)
                }
                .compose(RxSchedulers.switchSchedulers())
                .onErrorReturn { throwable ->
                    DebugLog.log(throwable.message)
                    // Errors are logged and replaced by an empty BaseBean.
                    return@onErrorReturn BaseBean()
                }
        }
    }

    private fun cacheActiveCacheList(schoolId: String?, it: BaseBean<MutableList<ActiveCacheEntity>>): BaseBean<MutableList<ActiveCacheEntity>> {
        if (it.isSuccessful) {
            // Successful lists are saved under schoolId, and series 3 is marked synced, which also
            // ends the forced reload in loadMenuEntities.
            DbCacheManager.getInstance().saveActiveCaches(it.target, schoolId)
            CacheSeriesStore.instance.markSynced(3)
        }
        return it
    }

    /**
     * 根据课程编码获取课程id
     * @param schoolId 学校id
     */
    fun loadCourseIdByCode(schoolId: String?, schoolCode: String?): Observable<String> {
        // A null or empty code returns the string none without a network call. The same value is
        // returned when the course load fails or finds no match, so callers test for none rather
        // than null.
        return if (schoolCode == null || schoolCode.isEmpty()) {
            Observable.just("none").compose(RxSchedulers.switchSchedulers())
        } else {
            loadSchoolCourses(schoolId).map {
                return@map findCourseIdByCode(schoolCode, it)
            }
        }
    }

    /**
     * @param schoolCode 课程code
     */
    private fun findCourseIdByCode(schoolCode: String?, it: BaseBean<MutableList<SchoolCourseEntity>>): String {

        if (it.isSuccessful) {
            // Compares each course's bm with the given code, and the first match supplies the id.
            // Example: code C1 with courses [(id 7, bm C1)] returns 7.
            val find = it.target?.find { entity ->
                entity.bm == schoolCode
            }
            return find?.id ?: "none"
        }
        return "none"
    }

    /**
     * 查询学校全体课程
     * @param schoolId 学校id
     */
    fun loadSchoolCourses(schoolId: String?): Observable<BaseBean<MutableList<SchoolCourseEntity>>> {
        val cacheList = Commons.getInstance().getSchoolCoursesFromDB(schoolId)
        cacheList?.clear()
        val dbcache = SwitchConfig.getInstance().isOption8()
        // The in-memory list is reused only when it is non-empty and isOption8 is false. Otherwise
        // the courses are fetched.
        if (cacheList != null && !cacheList.isEmpty() && !dbcache) {
            val cache = BaseBean<MutableList<SchoolCourseEntity>>()
            cache.target = cacheList
            cache.code = 0
            return Observable.just(cache)
        } else {
            val request = CourseRequest()
            request.schoolId = schoolId
            return apiServer.getSchoolCurriculum(request)
                .map {
                    return@map cacheSchoolCourses(schoolId, it)
                }
                .compose(RxSchedulers.switchSchedulers())
                .onErrorReturn { throwable ->
                    DebugLog.log(throwable.message)
                    // Errors become an empty BaseBean. This lets the source feed the zips in
                    // loadCourses and loadExamResults without failing them.
                    return@onErrorReturn BaseBean()
                }
        }

    }

    private fun cacheSchoolCourses(schoolId: String?, it: BaseBean<MutableList<SchoolCourseEntity>>): BaseBean<MutableList<SchoolCourseEntity>> {
        if (it.isSuccessful) {
            // Successful courses are saved through Commons for the school, and enableOption8 is
            // called after saving.
            Commons.getInstance().saveSchoolCourses(schoolId, it.target)
            SwitchConfig.getInstance().enableOption8()
        }
        return it
    }

    /**
     * 查询学校全体课程
     * @param schoolId 学校id
     */
    fun loadSchoolCoursesCall(schoolId: String?): Call<BaseBean<MutableList<SchoolCourseEntity>>> {
        val request = CourseRequest()
        request.schoolId = schoolId
        return apiServer.loadSchoolCurriculum(request)
    }

    /**
     * 按课程id查找课程
     * @param entities 课程列表
     */
    fun findCourse(entities: List<SchoolCourseEntity>, course: String?): SchoolCourseEntity? {
        // Linear search by id. It returns null when no course matches, and loadCourses then leaves
        // that entry's course name empty.
        return entities.find {
            it.id == course
        }
    }

    /**
     * 按老师id查找老师名称，结果缓存在 names 中
     */
    fun findTeacherName(names: MutableMap<String, String>, entities: List<TeacherEntity>?, teacherId: String?): String? {
        // names memoises lookups by teacherId, so a teacher repeated across one schedule is
        // searched once. A null teacherId or a name not found is not stored and is searched again
        // each time. Example: two entries for teacher T1 scan the list once, and the second reads
        // names[T1].
        val name: String?
        if (names.containsKey(teacherId)) {
            name = names[teacherId]
        } else {
            name = entities?.find {
                it.id == teacherId
            }?.name
            if (teacherId != null && name != null) {
                names[teacherId] = name
            }
        }

        return name
    }

    /**
     * 查询课程表
     * @param request 课程表请求
     */
    fun loadCourseTable(request: CourseRequest) = apiServer.getClassSchedule(request)

    /**
     * 按班级id查找班级名称
     * @param entityList 班级列表
     */
    fun findClassName(classRoomId: String?, entityList: List<OrgEntity>): String? {
        // Returns null when classRoomId is not in the list.
        return entityList.find {
            it.id == classRoomId
        }?.name
    }

    /**
     * 查询课程表
     * @param type 课程表类型
     * @param userId 用户id
     * @param schoolId 学校id
     * @param termId 学期id
     */
    fun loadCourseTableByType(type: Int, userId: String?, schoolId: String?, termId: String?): Observable<BaseBean<CourseTableEntity>> {
        val request = CourseRequest()
        var cache: CourseTableEntity? = null
        // Type 1 puts the id in userId and type 2 puts it in classId. Both use that id and termId
        // as the cache key. Any other type leaves cache null, so the table is always fetched.
        when (type) {
            1 -> {
                request.userId = userId
                cache = CourseTableManager.getInstance().getCachedCourseTable(userId, termId)
            }
            2 -> {
                request.classId = userId
                cache = CourseTableManager.getInstance().getCachedCourseTable(userId, termId)
            }
        }

        // The cached table is valid only when its cacheVersion equals the current version of
        // series 9. A missing version is treated as "0", so a table stored with "0" matches while
        // no version is recorded.
        val currVersion = CacheSeriesStore.instance.getVersion(9) ?: "0"
        if (cache != null && cache.cacheVersion == currVersion) {  /*使用缓存*/
            val bean = BaseBean<CourseTableEntity>()
            bean.code = 0
            bean.target = cache
            return Observable.just(bean).compose(RxSchedulers.switchSchedulers())
        }
        request.classScheduleType = type
        request.schoolId = schoolId
        request.termId = termId
        // loadCourses fills in names before the result is stored, so the cached table already
        // carries course, class and teacher names.
        return loadCourses(request).compose(RxSchedulers.switchSchedulers())
            .map {
                return@map cacheCourseTable(currVersion, userId, termId, it)
            }.doOnError { throwable ->
                Log.e("ERROR", throwable.message.toString())
            }
    }

    /**
     * Stamps the table with the version read before the request was sent. It is then written to
     * the database and to CourseTableManager under userId and termId, where userId holds the class
     * id for type 2.
     */
    private fun cacheCourseTable(currVersion: String, userId: String?, termId: String?, it: BaseBean<CourseTableEntity>): BaseBean<CourseTableEntity> {
        if (it.isSuccessful) {
            it.target?.apply {
                this.cacheVersion = currVersion
                DbCacheManager.getInstance().saveCourseTable(userId, termId, this)
                CourseTableManager.getInstance().putCourseTable(userId, termId, this)
            }
        }
        return it
    }

    /**
     * 课程表补全课程、班级、老师名称
     */
    fun loadCourses(request: CourseRequest): Observable<BaseBean<CourseTableEntity>> {
        // Zips school courses, the raw schedule and the teachers. The class list is not loaded
        // here; it is read from the database inside the combiner.
        return Observable.zip(
            loadSchoolCourses(request.schoolId),
            loadCourseTable(request),
            TeacherDataModel().getTeachers(request.schoolId),
            Function3<BaseBean<MutableList<SchoolCourseEntity>>,
                    BaseBean<CourseTableEntity>, BaseBean<List<TeacherEntity>>, BaseBean<CourseTableEntity>> { school, table, teacher ->
                val courses = school.target
                val newTable = table.target
                val teachers = teacher.target
                val names = mutableMapOf<String, String>()
                // Classes are queried from the stored org rows for this school. If none are
                // stored, findClassName returns null for every entry.
                val newOrgEntityList = DbCacheManager
                    .getInstance()
                    .session
                    .orgEntityDao.queryBuilder()
                    .where(OrgEntityDao.Properties.SchoolId.eq(request.schoolId))
                    .list()
                if (newTable != null) {
                    val scheduleList = newTable.classScheduleList
                    // Only empty names are filled, and names sent by the server are kept. A
                    // matched course also sets courseCode from its bm.
                    scheduleList?.forEach { obj: CourseTableInfo ->
                        if (TextUtils.isEmpty(obj.courseName)) {
                            val oldCourse = findCourse(courses, obj.courseId)
                            if (oldCourse != null) {
                                obj.courseName = oldCourse.name
                                obj.courseCode = oldCourse.bm
                            }
                        }
                        if (TextUtils.isEmpty(obj.className)) {
                            obj.className = findClassName(obj.classId, newOrgEntityList)
                        }
                        if (TextUtils.isEmpty(obj.teacherName)) {
                            obj.teacherName = findTeacherName(names, teachers, obj.teacherId)
                        }
                    }
                    newTable.classScheduleList = scheduleList
                    // 设置新的数据
                    table.target = newTable
                }
                // The same table bean is returned with its target updated in place.
                return@Function3 table
            }
        )
    }

    /**
     * 报告标签
     */
    fun loadReportTags(request: GrowthLableRequest): Observable<BaseBean<MutableList<GrowthLableBean>>> {
        return apiServer.getStudentPromotedList(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 查询成长报告模板
     * @param schoolId 学校id
     * @param termId 学期id
     */
    fun loadQuareRixTemplate(schoolId: String?, termId: String?): Observable<BaseBean<ReportTemplateEntity>> {
        val cache = DbCacheManager.getInstance().getReportTemplate(schoolId, termId)
        // The cached template is reused when series 33 is not flagged. The cached bean has no code
        // set, while the error bean below gets -1.
        if (!CacheSeriesStore.instance.isChanged(33) && cache != null) {
            val bean = BaseBean<ReportTemplateEntity>()
            bean.target = cache
            return Observable.just(bean)
        } else {
            val request = QuareRixTemplateRequest()
            request.ssxx = schoolId
            request.xqid = termId
            return apiServer.getGrowthTemplate(request)
                .compose(RxSchedulers.switchSchedulers())
                .map {
                    return@map cacheReportTemplate(schoolId, termId, it)
                }
                .onErrorReturn { throwable ->
                    Log.e("ERROR", throwable.message.toString())
                    val errorBean = BaseBean<ReportTemplateEntity>()
                    errorBean.code = -1
                    return@onErrorReturn errorBean
                }
        }
    }


    /**
     * 本地报告模板缓存
     */
    private fun cacheReportTemplate(schoolId: String?, termId: String?, it: BaseBean<String>): BaseBean<ReportTemplateEntity> {
        val bean = BaseBean<ReportTemplateEntity>()
        if (it.isSuccessful) {
            // The template arrives as a JSON string in target. Gson parses it into
            // ReportTemplateEntity before it is cached for the school and term.
            val reportTemplate = Gson().fromJson<ReportTemplateEntity>(
                it.target, object : TypeToken<ReportTemplateEntity>() {
                }.type
            )
            bean.target = reportTemplate
            //数据缓存
            DbCacheManager.getInstance().saveReportTemplate(reportTemplate, schoolId, termId)
            CacheSeriesStore.instance.markSynced(33)
        }
        // The response code is copied whether or not parsing ran, so a failed response gives a
        // bean with the server's code and no target.
        bean.code = it.code
        return bean
    }

    /**
     * 学校考试列表
     * @param schoolId 学校id
     * @param termId 学期id
     */
    fun loadSchoolExams(schoolId: String?, termId: String?): Observable<MutableList<ExamEntity>> {
        val cache = DbCacheManager.getInstance().getExams(schoolId, termId)
        // Exams are fetched when series 34 is flagged or the cache for this school and term is
        // null or empty.
        if (CacheSeriesStore.instance.isChanged(34) || (cache == null || cache.isEmpty())) {
            val request = SchoolExamRequest()
            request.schoolId = schoolId
            request.termId = termId
            return apiServer.getSchoolExaminations(request)
                .map {
                    return@map cacheSchoolExams(schoolId, termId, it)
                }
                .compose(RxSchedulers.switchSchedulers())
        } else {
            return Observable.just(cache)
        }
    }

    /**
     * 缓存学校考试列表
     * @param schoolId 学校id
     * @param termId 学期id
     * @param it 考试列表
     */
    private fun cacheSchoolExams(schoolId: String?, termId: String?, it: BaseBean<MutableList<ExamEntity>>): MutableList<ExamEntity> {
        if (it.isSuccessful) {
            //刷新缓存 更新数据库
            DbCacheManager.getInstance().saveExams(schoolId, termId, it.target)
            CacheSeriesStore.instance.markSynced(34)
        }
        // The target is returned even for a failed response. Only the save and markSynced depend
        // on success.
        return it.target
    }

    /**
     * 获取考试结果
     */
    fun loadExamResults(@Body request: ExamResultRequest): Observable<MutableList<ExamResultEntity>> {
        // Results are cached per school, term, student and exam id.
        val cache = DbCacheManager.getInstance().getExamResults(request.schoolId, request.termId, request.studentId, request.exaId)
        if (CacheSeriesStore.instance.isChanged(35) || (cache == null || cache.isEmpty())) {
            return Observable.zip(loadSchoolCourses(request.schoolId),
                apiServer.getStudentExamResults(request),
                BiFunction<BaseBean<MutableList<SchoolCourseEntity>>, BaseBean<MutableList<ExamResultEntity>>, MutableList<ExamResultEntity>> { courseBean, resultBean ->
                    val newList = mutableListOf<ExamResultEntity>()
                    // Each result gets its course name by matching courseId against the school
                    // courses, and is stamped with the four key fields. initId is called only
                    // after those fields are set. If either response fails, the list is empty,
                    // nothing is saved and series 35 stays flagged.
                    if (courseBean.isSuccessful && resultBean.isSuccessful) {
                        val courses = courseBean.target
                        val results = resultBean.target
                        results?.forEach { result ->
                            result.courseName = courses?.find { course -> course.id == result.courseId }?.name
                            result.schoolId = request.schoolId
                            result.termId = request.termId
                            result.studentId = request.studentId
                            result.examId = request.exaId
                            result.initId()
                            newList.add(result)
                        }
                    }
                    if (!newList.isEmpty()) {
                        DbCacheManager.getInstance().saveExamResults(newList)
                        CacheSeriesStore.instance.markSynced(35)
                    }
                    newList
                }).compose(RxSchedulers.switchSchedulers())

        } else {
            return Observable.just(cache)
        }
    }

    /**
     * 查询维度
     */
    fun loadDimensions(schoolId: String?): Observable<BaseBean<MutableList<DimensionEntity>>> {
        val cacheList = DbCacheManager.getInstance().getDimensions(schoolId)
        val switchChange = SwitchConfig.getInstance().isOption10()
        // Dimensions are refetched when the cache is empty or isOption10 is true. cacheDimensions
        // calls enableOption10 after a successful save.
        if ((cacheList == null || cacheList.isEmpty()) || switchChange) {
            val request = CommonRequest()
            request.schoolId = schoolId
            return apiServer.getAreaDimensionality(request)
                .map {
                    return@map cacheDimensions(schoolId, it)
                }.compose(RxSchedulers.switchSchedulers())
        } else {
            val bean = BaseBean<MutableList<DimensionEntity>>()
            bean.code = 0
            bean.target = cacheList
            return Observable.just(bean)
        }
    }

    /**
     * 缓存维度集合
     */
    private fun cacheDimensions(schoolId: String?, it: BaseBean<MutableList<DimensionEntity>>): BaseBean<MutableList<DimensionEntity>> {
        if (it.isSuccessful) {
            /** 缓存数据 */
            DbCacheManager.getInstance().saveDimensions(it.target, schoolId)
            SwitchConfig.getInstance().enableOption10()
        }
        return it
    }

    /**
     * 奖项等级
     */
    fun loadAwardLevels(schoolId: String?, categoryType: Int): Observable<BaseBean<MutableList<AwardLevel>>> {
        val levelChange = SwitchConfig.getInstance().isOption290()
        val cacheList = DbCacheManager.getInstance().getAwardLevels(schoolId, categoryType)
        // Award levels are cached per school and category type. The cached bean gets code 0 and a
        // fixed escaped message, as in loadAwardCategories.
        if (cacheList != null && !cacheList.isEmpty() && !levelChange) {
            val bean = BaseBean<MutableList<AwardLevel>>()
            bean.target = cacheList
            bean.code = 0
            bean.message = "\u83b7\u53d6\u6210\u529f"
            return Observable.just(bean)
        }
        val request = AwardRequest()
        request.schoolId = schoolId
        request.setHQLB(categoryType)
        return apiServer.getHjdjList(request)
            .map {
                DbCacheManager.getInstance().saveAwardLevels(schoolId, categoryType, it.target)
                SwitchConfig.getInstance().enableOption290()
                return@map it
            }
            .compose(RxSchedulers.switchSchedulers())
            .onErrorReturn { throwable ->
                Log.e("throwable=>loadLevels", throwable.message ?: "")
                // Errors are logged and replaced by an empty BaseBean.
                return@onErrorReturn BaseBean()
            }
    }

    /**
     * 奖项类别
     */
    fun loadAwardCategories(schoolId: String?, categoryType: Int): Observable<BaseBean<MutableList<AwardCategory>>> {
        val categoryChange = SwitchConfig.getInstance().isOption289()
        val cacheList = DbCacheManager.getInstance().getAwardCategories(schoolId, categoryType)
        if (cacheList != null && !cacheList.isEmpty() && !categoryChange) {
            val bean = BaseBean<MutableList<AwardCategory>>()
            bean.target = cacheList
            bean.code = 0
            bean.message = "\u83b7\u53d6\u6210\u529f"
            return Observable.just(bean)
        }
        val request = AwardRequest()
        request.schoolId = schoolId
        request.setHQLB(categoryType)
        // Unlike loadAwardLevels, errors here are not mapped, so they reach the subscriber.
        return apiServer.getAwardCategories(request)
            .map {
                DbCacheManager.getInstance().saveAwardCategories(schoolId, categoryType, it.target)
                SwitchConfig.getInstance().enableOption289()
                return@map it
            }
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 奖项缓存，categoryType 不为 0 时只保留该类别
     */
    fun loadAwardCache(schoolId: String?, categoryType: Int): Observable<AwardCacheEntity> {
        val switchChange = CacheSeriesStore.instance.isChanged(12)
        val cache = DbCacheManager.getInstance().getAwardCache(schoolId)
        // The award cache is reused unless series 12 is flagged. For a nonzero categoryType, the
        // entity's categoryList is replaced by the filtered list, and categoryType 0 keeps every
        // category. Example: categories of types [1, 2, 1] with categoryType 1 leave two.
        if (!switchChange && cache != null) {
            if (categoryType != 0) {
                cache.categoryList = cache.categoryList.filter { it.categoryType == categoryType }
            }
            return Observable.just(cache)
        }
        val request = AwardCacheRequest()
        request.setSSXX(schoolId)
        request.setHQLB(categoryType)
        return apiServer.getAwardCacheSettings(request)
            .compose(RxSchedulers.switchSchedulers())
            .map {
                if (it.isSuccessful && it.target != null) {
                    // The entity is saved before filtering, so the stored copy keeps every
                    // category and later calls filter it again.
                    DbCacheManager.getInstance().saveAwardCache(schoolId, it.target)
                    if (categoryType != 0) {
                        it.target.categoryList = it.target.categoryList.filter { bean -> bean.categoryType == categoryType }
                    }
                }
                return@map it.target
            }
    }

    /**
     * 奖项缓存，老师另合并班主任班级及角色
     */
    fun loadAwardCacheWithRole(schoolId: String?, categoryType: Int, teacherId: String?, schoolCode: String?, userType: Int): Observable<AwardCacheEntity> {
        return if (userType == 1) {
            // For userType 1, the teacher role and the award cache are zipped. When the role call
            // succeeded, its classTeacher and roleIds are copied onto the award entity. Other user
            // types get the award cache alone.
            Observable.zip(loadTeacherRole(teacherId, schoolId, schoolCode), loadAwardCache(schoolId, categoryType),
                BiFunction<BaseBean<TeacherRole>, AwardCacheEntity, AwardCacheEntity> { roleBean, entity ->
                    if (roleBean.isSuccessful) {
                        val role = roleBean.target
                        entity.leaderClasses = role.classTeacher
                        entity.roleIds = role.roleIds
                    }
                    entity
                })
        } else {
            loadAwardCache(schoolId, categoryType)
        }
    }

    /**
     * 轮播图
     */
    fun loadBanners(schoolId: String?): Observable<BaseBean<MutableList<BannerEntity>>> {
        val cacheList = DbCacheManager.getInstance().getBanners(schoolId)
        val bannerChange = SwitchConfig.getInstance().isOption13()
        // The banner cache is reused when it is non-empty and isOption13 is false. A successful
        // fetch saves the banners and calls enableOption13.
        if (cacheList != null && !cacheList.isEmpty() && !bannerChange) {
            val bean = BaseBean<MutableList<BannerEntity>>()
            bean.target = cacheList
            bean.code = 0
            return Observable.just(bean)
        }
        return apiServer.getBannerList(BannerRequest(schoolId))
            .map {
                if (it.isSuccessful) {
                    DbCacheManager.getInstance().saveBanners(schoolId, it.target)
                    SwitchConfig.getInstance().enableOption13()
                }
                return@map it
            }
            .onErrorReturn { throwable ->
                Log.e("TAG==>banner", throwable.message ?: "")
                return@onErrorReturn BaseBean()
            }
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 组织机构，有年级id时按年级查询
     */
    fun loadOrgs(schoolId: String?, gradeId: String? = null): Observable<BaseBean<MutableList<OrgEntity>>> {
        val request = CommonRequest()
        // A gradeId replaces schoolId in the request. Only school-wide results, with no gradeId,
        // are saved and published to Commons, so a grade query never overwrites the full org list.
        if (gradeId != null) {
            request.gradeId = gradeId
        } else {
            request.schoolId = schoolId
        }
        return apiServer.getSchoolOrgs(request)
            .map {
                if (it.isSuccessful && gradeId == null) {
                    DbCacheManager.getInstance().saveOrgs(request.schoolId, it.target)
                    Commons.getInstance().orgEntities = it.target
                }
                return@map it
            }
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadOrgsCall(schoolId: String?): Call<BaseBean<MutableList<OrgEntity>>> {
        val request = CommonRequest()
        request.schoolId = schoolId
        return apiServer.loadSchoolOrgs(request)
    }

    /**
     * 排行频次
     */
    fun loadRankFrequency(schoolId: String?, termId: String?, memberType: Int, isGenerated: Boolean = true): Observable<BaseBean<MutableList<RankFrequencyEntity>>> {
        val request = FrequencyRequest()
        request.schoolId = schoolId
        request.termId = termId
        request.growthStarsMemberType = memberType
        // isGenerated is sent as 1 or 0.
        request.setIsGenerated(if (isGenerated) 1 else 0)
        return apiServer.getMemberSystemFrequency(request)
            .map { it }
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 索引
     */
    fun loadIndexes(schoolId: String?, termEntity: TermEntity?) {
        // Fire-and-forget: the result is only logged and termEntity is not sent. With no error
        // consumer, a failure goes to RxJava's global error handler.
        EvaluateIndexModel().queryIndexes(schoolId, 0)
            .subscribe { indexEntries ->
                Log.e("=====>", indexEntries.toString())
            }
    }

    /**
     * 查询学生
     * */
    fun loadStudents(schoolId: String?, termEntity: TermEntity) {
        // Fire-and-forget, with no error consumer. Only termYear is taken from the term.
        StudentModel().fetchStudents(schoolId, 0, 1, termEntity.termYear, schoolId).subscribe { }
    }

    /**
     * 查询学期周次
     */
    fun loadWeeks(termId: String): Observable<BaseBean<MutableList<WeekEntity>>> {
        val commonRequest = CommonRequest()
        commonRequest.termId = termId
        // Weeks have no cache check, so every call hits the network. On success, cacheWeeks links
        // the weeks to termId in the database and replaces Commons.weeks.
        return apiServer.getTermWeeks(commonRequest)
            .compose(RxSchedulers.switchSchedulers())
            .map {
                return@map cacheWeeks(termId, it)
            }
    }

    private fun cacheWeeks(termId: String?, it: BaseBean<MutableList<WeekEntity>>): BaseBean<MutableList<WeekEntity>> {
        if (it.isSuccessful) {
            DbCacheManager.getInstance().assignTermToWeeks(termId, it.target)
            Commons.getInstance().weeks = it.target
        }
        return it
    }

    fun loadWeeksCall(termId: String?): Call<BaseBean<MutableList<WeekEntity>>> {
        val request = CommonRequest()
        request.termId = termId
        return apiServer.loadTermWeeks(request)
    }

    /**
     * 查询考评数量
     */
    fun loadEvaluateCount(request: EvaluateCountRequest): Observable<BaseBean<Int>> {
        return apiServer.getUserEvaluationCount(request).compose(RxSchedulers.switchSchedulers())
    }

    fun loadElectives(request: ElectivesRequest): Observable<BaseBean<MutableList<ElectiveBean>>> {
        return apiServer.getStudentSignUpRecords(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 根据编码查询考评活动
     */
    fun loadActiveByCode(activeCode: String?, termId: String?, beginTime: String?, endTime: String?, schoolId: String?): Observable<ActiveEntity> {
        val cacheEntity = DbCacheManager.getInstance().getActiveByBm(activeCode)
        val currVersion = CacheSeriesStore.instance.getVersion(11)
        // The activity looked up by code is refreshed when missing or when its cacheVersion
        // differs from series 11's version. Kotlin != treats two nulls as equal, so a null version
        // on both sides keeps the cache.
        if (cacheEntity == null || cacheEntity.cacheVersion != currVersion) {
            val request = ActiveRequest()
            request.setBM(activeCode)
            request.termId = termId
            request.termBeginTime = beginTime
            request.termEndTime = endTime
            request.setSSXX(schoolId)
            return apiServer.getActivityByBm(request)
                .map {
                    return@map cacheActiveEntity(currVersion, it)
                }
                .onErrorReturn {
                    Log.e("TAG========>", "$it")
                    // Errors are logged and replaced by an empty ActiveEntity.
                    return@onErrorReturn ActiveEntity()
                }
                .compose(RxSchedulers.switchSchedulers())

        }
        return Observable.just(cacheEntity)
    }

    /**
     * 根据编码获取考评活动并过滤
     */
    fun loadActiveByCodeMapped(activeCode: String?, termId: String?, beginTime: String?, endTime: String?, schoolId: String?, userBmId: String?): Observable<ActiveEntity> {
        return loadActiveByCode(activeCode, termId, beginTime, endTime, schoolId)
            .map {
                // filterUserObjectsByBm narrows the loaded activity to userBmId. A failure there
                // also yields an empty ActiveEntity.
                return@map EvaluateObjectFilter.filterUserObjectsByBm(it, userBmId)
            }
            .onErrorReturn {
                Log.e("TAG========>", "$it")
                return@onErrorReturn ActiveEntity()
            }
            .compose(RxSchedulers.switchSchedulers())

    }

    fun loadActives(evaluateIds: MutableList<String>?, termId: String?, beginTime: String?, endTime: String?, schoolId: String?): Observable<MutableList<ActiveEntity>> {
        val pullIds = mutableListOf<String>()
        val cacheList = mutableListOf<ActiveEntity>()
        val cacheEntities = DbCacheManager.getInstance().getActivesByIds(evaluateIds, pullIds)
        val currVersion = CacheSeriesStore.instance.getVersion(11)
        // If the list is null or empty, or any requested id is missing from the cache, everything
        // is refetched: pullIds gets all requested ids. Otherwise only entries whose cacheVersion
        // differs from series 11 are pulled, and current ones go to cacheList. Example: ids [a, b]
        // with a current and b stale pulls only b and returns [a, fresh b].
        if (cacheEntities == null || cacheEntities.isEmpty() || evaluateIds == null || cacheEntities.size != evaluateIds.size) {
            pullIds.clear()
            cacheEntities?.clear()
            evaluateIds?.apply {
                pullIds.addAll(this)
            }
        } else {
            cacheEntities.forEach {
                if (it.cacheVersion != currVersion) {
                    pullIds.add(it.id)
                }
                else{
                    cacheList.add(it)
                }
            }
        }

        /** 已缓存，不获取新数据*/
        if (pullIds.size == 0) {
            // With nothing to pull, the cached list is emitted as is.
            return Observable.just(cacheEntities)
                .compose(RxSchedulers.switchSchedulers())
        }

        val request = ActiveRequest()
        request.evaIds = pullIds
        request.termId = termId
        request.termBeginTime = beginTime
        request.termEndTime = endTime
        request.schoolId = schoolId

        return apiServer.fetchActivities("/v1/evaluationactivity/GetEvaluationActivity", request)
            .map {
                return@map cacheActiveEntities(cacheList, currVersion, it)
            }
            .onErrorReturn {
                Log.e("TAG========>", "$it")
                // On error, the cached entries that were still current are emitted instead of a
                // failure.
                return@onErrorReturn cacheList
            }
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * Fresh entities are stamped with the version read before the request, saved, and appended
     * after the kept cache entries. The result lists cached entries first, then fetched ones.
     */
    private fun cacheActiveEntities(cacheList: MutableList<ActiveEntity>, currVersion: String?, it: BaseBean<MutableList<ActiveEntity>>): MutableList<ActiveEntity> {
        if (it.isSuccessful) {
            val target = it.target
            target?.forEach { entity ->
                entity.cacheVersion = currVersion
            }
            //缓存
            DbCacheManager.getInstance().saveActives(target)
            cacheList.addAll(target)
        }
        return cacheList
    }

    fun loadActiveEntity(evaluationId: String?, termId: String?, beginTime: String?, endTime: String?, schoolId: String?): Observable<ActiveEntity> {
        val cacheEntity = DbCacheManager.getInstance().getActive(evaluationId)
        val currVersion = CacheSeriesStore.instance.getVersion(11)
        // The rule is the same as in loadActiveByCode: refetch when missing or when the version
        // differs. The request asks for the single evaluationId.
        if (cacheEntity == null || cacheEntity.cacheVersion != currVersion) {
            val request = ActiveRequest()
            request.evaIds = listOf(evaluationId)
            request.termId = termId
            request.termBeginTime = beginTime
            request.termEndTime = endTime
            request.schoolId = schoolId
            return apiServer.fetchActivities("/v1/evaluationactivity/GetEvaluationActivity", request)
                .map {
                    return@map cacheActiveEntity(currVersion, it)
                }
                .onErrorReturn {
                    Log.e("TAG========>", "$it")
                    return@onErrorReturn ActiveEntity()
                }
                .compose(RxSchedulers.switchSchedulers())
        }
        // Logs the cached entity as JSON each time the cached branch is taken.
        Log.e("loadActiveEntity", Gson().toJson(cacheEntity))
        return Observable.just(cacheEntity)
    }
    //缓存 活动信息
    private fun cacheActiveEntity(currVersion: String?, it: BaseBean<MutableList<ActiveEntity>>): ActiveEntity {
        // Only the first entity of a successful response is used and stored. A failed response
        // gives an empty ActiveEntity, which is not cached.
        return if (it.isSuccessful) {
            val result = it.target[0]
            result.cacheVersion = currVersion
            DbCacheManager.getInstance().saveActive(result)
            result
        } else {
            ActiveEntity()
        }

    }

    fun loadActiveEntityByUserType(userId: String?, userType: Int, filterId: String?, evaluationId: String?, termId: String?,
                   beginTime: String?, endTime: String?, schoolId: String?, schoolCode: String?): Observable<ActiveEntity> {
        // userType 1 zips the teacher role, the teacher's type-1 course table and the activity,
        // and buildTeacherEntity combines them. Other user types filter the activity by filterId
        // through buildEvaluateEntity. In both branches an error becomes an empty ActiveEntity.
        return when (userType) {
            1 -> {
                Observable.zip(
                    loadTeacherRole(userId, schoolId, schoolCode),
                    loadCourseTableByType(1, userId, schoolId, termId),
                    loadActiveEntity(evaluationId, termId, beginTime, endTime, schoolId),
                    Function3<BaseBean<TeacherRole>, BaseBean<CourseTableEntity>, ActiveEntity, ActiveEntity> { teacherRole, courseTable, activeEntity ->
                        EvaluateObjectFilter.buildTeacherEntity(teacherRole.target, courseTable.target, activeEntity)
                    })
                        .compose(RxSchedulers.switchSchedulers())
                    .onErrorReturn {
                        Log.e("TAG========>", "$it")
                        return@onErrorReturn ActiveEntity()
                    }
            }

            else -> {
                loadActiveEntity(evaluationId, termId, beginTime, endTime, schoolId)
                    .map {
                        return@map EvaluateObjectFilter.buildEvaluateEntity(filterId, it)
                    }
                    .compose(RxSchedulers.switchSchedulers())
                    .onErrorReturn {
                        Log.e("TAG========>", "$it")
                        return@onErrorReturn ActiveEntity()
                    }
            }
        }
    }

    /**
     * The teacher role is fetched live on every call with no cache. Its errors propagate into the
     * zips that use it.
     */
    fun loadTeacherRole(teacherId: String?, schoolId: String?, schoolCode: String?): Observable<BaseBean<TeacherRole>> {
        val request = TeacherRoleRequest()
        request.teacherId = teacherId
        request.schoolId = schoolId
        request.schoolCode = schoolCode
        return apiServer.getTeacherSign(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadActive(userId: String?, userType: Int, filterId: String?, evaluationId: String?, termId: String?,
           beginTime: String?, endTime: String?, schoolId: String?, schoolCode: String?, isReport: Boolean = false): Observable<ActiveEntity> {
        // isReport skips the user-type filtering and uses the plain activity.
        val activeEntity = if (isReport)
            loadActiveEntity(evaluationId, termId, beginTime, endTime, schoolId)
        else loadActiveEntityByUserType(userId, userType, filterId, evaluationId, termId, beginTime, endTime, schoolId, schoolCode)

        return activeEntity.compose(RxSchedulers.switchSchedulers())
            .map {
                return@map cacheActiveByKey(isReport, evaluationId, userId, it)
            }
    }

    private fun cacheActiveByKey(isReport: Boolean, evaluationId: String?, userId: String?, it: ActiveEntity): ActiveEntity {
        // Filtered results are keyed by userId followed by evaluationId, and report results by
        // evaluationId alone, so the two kinds do not collide. Example: user u1 and activity e9
        // store under "u1e9". A null userId is templated as "null", giving "nulle9".
        ActiveEntityCache.getInstance().putEntity(if (!isReport) "$userId$evaluationId" else evaluationId, it)
        return it
    }
}
