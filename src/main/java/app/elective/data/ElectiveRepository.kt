/*
 * Wraps the inherited service calls for electives as RxJava Observables, and most of them are
 * composed with RxSchedulers.switchSchedulers(). Several loaders check SwitchConfig option 20/21.
 * When it is on, they zip a local index query from EvaluateIndexModel with a server call and fill
 * index names and settings by matching ids. Member loaders build a roster of enabled groups or
 * students, then attach scores from a separate score list by matching memberId. The helper models
 * groupModel and studentModel are created on first use and kept for later calls.
 * loadElectivesByGrade reads from and writes to a DbCacheManager cache.
 */
package app.elective.data

import android.util.Log
import app.model.CommonModel
import app.model.EvaluateIndexModel
import app.model.GroupModel
import app.model.StudentModel
import app.net.rx.RxSchedulers
import app.util.DbCacheManager
import app.util.SwitchConfig
import com.google.gson.Gson
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.ElectiveByGradeRequest
import com.albevik.base.entity.ElectiveMember
import com.albevik.base.entity.ElectiveRequest
import com.albevik.base.entity.ElectiveRuleRequest
import com.albevik.base.entity.ElectiveSignCountRequest
import com.albevik.base.entity.ElectiveSignCountRoot
import com.albevik.base.entity.ElectiveSignRequest
import com.albevik.base.entity.ElectiveSignedBean
import com.albevik.base.entity.ElectivesRequest
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.elective.bean.ClassBean
import com.albevik.growthcompass4.elective.bean.ElectiveEvaluateRequest
import com.albevik.growthcompass4.elective.bean.ElectiveGradeLimit
import com.albevik.growthcompass4.elective.bean.ElectiveIndexBean
import com.albevik.growthcompass4.elective.bean.ElectiveMemberRequest
import com.albevik.growthcompass4.elective.bean.ElectiveRecordBean
import com.albevik.growthcompass4.elective.bean.ElectiveReportBean
import com.albevik.growthcompass4.elective.bean.ElectiveReportListRoot
import com.albevik.growthcompass4.elective.bean.ElectiveReportRecordBean
import com.albevik.growthcompass4.elective.bean.ElectiveResultBean
import com.albevik.growthcompass4.elective.bean.ElectiveRule
import elective.helpers.IndexHelper
import elective.helpers.MemberFilter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Holds no state of its own beyond the two lazily created helper models, so one instance can serve
 * repeated loads.
 */
class ElectiveRepository : ElectiveBaseModel() {
    /**
     * Created by loadGroups on first use and reused afterwards; a value assigned from outside is
     * used as is.
     */
    var groupModel: GroupModel? = null
    /**
     * Created on first use by loadStudents or loadStudentsForGrade, whichever runs first, then
     * shared by both.
     */
    var studentModel: StudentModel? = null

    /**
     * A plain service pass-through like most methods here: the request goes to the service
     * unchanged, and only the scheduler composition is added.
     */
    fun loadAttendance(
        request: ElectiveRequest?
    ): Observable<BaseBean<MutableList<ElectiveMember>>> {
        return service.getAttendance(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadIndexes(request: ElectiveRequest): Observable<BaseBean<MutableList<ElectiveIndexBean>>> {
        // Zip emits only once both sources have emitted, so the reply waits for the local index
        // query as well as the server call. The server reply lists parent index ids, and only
        // local infos whose id is in that list are kept. For example, local ids A, B, C and server
        // ids [B, D] give one bean for B; D is dropped because there is no local info to convert.
        return if (SwitchConfig.getInstance().isOption20Or21) {
            Observable.zip(
                EvaluateIndexModel().queryIndexes(request.schoolId, 0)
                , service.getParentIndexNew(request),
                BiFunction { t1: MutableList<EvalutionIndexInfo>, t2: BaseBean<MutableList<String>> ->
                    val indexInfos = mutableListOf<ElectiveIndexBean>()
                    // When the server reply fails, the list stays empty, but code and message are
                    // still copied below, so callers see the failure rather than an empty success.
                    if (t2.isSuccessful) {
                        val ids = t2.target
                        t1.forEach {
                            if (ids.contains(it.id)) {
                                indexInfos.add(toElectiveIndex(it))
                            }
                        }
                    }
                    // A fresh BaseBean is built because the server reply holds ids, not index
                    // beans; its target is always the filtered list, possibly empty.
                    val indexBeanBaseBean = BaseBean<MutableList<ElectiveIndexBean>>()
                    indexBeanBaseBean.code = t2.code
                    indexBeanBaseBean.message = t2.message
                    indexBeanBaseBean.target = indexInfos
                    indexBeanBaseBean
                }
            )
                .compose(RxSchedulers.switchSchedulers())
        } else {
            service.getParentIndex(request)
                .compose(RxSchedulers.switchSchedulers())
        }
    }


    fun loadGradeLimits(request: ElectiveRequest?): Observable<BaseBean<MutableList<ElectiveGradeLimit>>> {
        return service.getAllowGrade(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * Despite the name, the result lists enabled groups as members, not individual students (see
     * loadGroupedMembers).
     */
    fun loadMembers(request: ElectiveRequest)
            : Observable<BaseBean<MutableList<ElectiveMember>>> = loadGroupedMembers(request)

    fun loadIndexesWithSchool(
        request: ElectiveRequest
    ): Observable<BaseBean<MutableList<ElectiveIndexBean>>> {
        // The school id is read before clearing because the local index query still needs it.
        val schoolId = request.schoolId
        // Clearing happens on the caller's request object, so the server call goes out without a
        // school id, and the caller's object keeps the null after this returns.
        request.schoolId = null
        return if (SwitchConfig.getInstance().isOption20Or21) {
            Observable.zip(
                EvaluateIndexModel().queryIndexes(schoolId, 0)
                , service.getIndexNew(request),
                BiFunction { t1: MutableList<EvalutionIndexInfo>, t2: BaseBean<MutableList<ElectiveIndexBean>> ->
                    if (t2.isSuccessful) {
                        val indexBeans = t2.target
                        indexBeans.forEach {
                            IndexHelper.findById(t1, it.parentIndexId)?.apply {
                                it.parentIndexName = name
                            }
                            val childIndexList = it.childIndexList
                            childIndexList?.forEach { childBean ->
                                IndexHelper.findById(t1, childBean.indexId)?.apply {
                                    childBean.indexName = name
                                    childBean.logo = picture
                                    childBean.evaluationMethod = scoringManner
                                    childBean.fullScore = maxScore
                                    childBean.score = score
                                    childBean.markType = indexType
                                }
                            }
                            it.childIndexList = childIndexList
                        }
                        t2.target = indexBeans
                    }
                    t2
                }
            )
                .compose(RxSchedulers.switchSchedulers())
        } else {
            // Without the switch the server index list is returned unenriched, and schoolId is
            // still cleared above.
            service.getIndex(request)
                .compose(RxSchedulers.switchSchedulers())
        }
    }


    /**
     * loadStudentScores reports failures only by showing a message and emitting an empty list, so
     * this wrapper always sets code 0 and the success message, even when the underlying calls
     * failed.
     */
    fun loadStudentMembers(
        request: ElectiveMemberRequest
    ): Observable<BaseBean<MutableList<ElectiveMember>>> {
        return loadStudentScores(request).map {
            val bean = BaseBean<MutableList<ElectiveMember>>()
            bean.target = it
            bean.code = 0
            bean.message = "获取成功"
            bean
        }
    }

    fun loadMembersSimple(request: ElectiveRequest?): Observable<BaseBean<MutableList<ElectiveMember>>> {
        return service.getAllowAddMemberList(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadAuditedMembers(request: ElectiveRequest?): Observable<BaseBean<MutableList<ElectiveMember>>> {
        return service.getCancelAddMemberList(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadMembersByRequest(
        request: ElectiveMemberRequest?
    ): Observable<BaseBean<MutableList<ElectiveMember>>> {
        return service.getMemberScore(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * Packs the loose arguments into an ElectiveMemberRequest for the score endpoint; classId may
     * be null, which loadGroupedMembers uses to ask for scores across classes.
     */
    fun loadMembersFor(
        curriculaId: String,
        schoolId: String,
        termYear: String,
        teacherId: String?,
        termId: String,
        classId: String?,
        schCode: String,
        termType: Int
    )
            : Observable<BaseBean<MutableList<ElectiveMember>>> {
        val request = ElectiveMemberRequest()
        request.curriculaId = curriculaId
        request.schoolId = schoolId
        request.teacherId = teacherId
        request.termYearStr = termYear
        request.termId = termId
        request.classId = classId
        request.schoolCode = schCode
        request.termType = termType
        return loadMembersByRequest(request)
    }

    fun loadRecords(
        request: ElectiveRequest
    ): Observable<BaseBean<MutableList<ElectiveRecordBean>>> {
        // Same zip pattern as loadIndexes: on success each record's indexName is replaced by the
        // local name matched on indexId, and records without a match keep their server name. A
        // null record list is tolerated.
        return if (SwitchConfig.getInstance().isOption20Or21) {
            Observable.zip(
                EvaluateIndexModel().queryIndexes(request.schoolId, 0)
                , service.getRevokeListNew(request),
                BiFunction { t1: MutableList<EvalutionIndexInfo>, t2: BaseBean<MutableList<ElectiveRecordBean>> ->
                    if (t2.isSuccessful) {
                        val records = t2.target
                        records?.forEach {
                            IndexHelper
                                .findById(t1, it.indexId)?.apply {
                                it.indexName = name
                            }
                        }
                    }
                    t2
                }
            )
                .compose(RxSchedulers.switchSchedulers())
        } else {
            service.getRevokeList(request)
                .compose(RxSchedulers.switchSchedulers())
        }
    }

    fun loadRule(request: ElectiveRuleRequest?): Observable<BaseBean<ElectiveRule>> {
        return service.getSignUpDateAndRole(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadSignCount(
        request: ElectiveSignCountRequest?
    ): Observable<BaseBean<ElectiveSignCountRoot>> {
        return service.getActivitySignUpCount(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadElectivesByGrade(
        request: ElectiveByGradeRequest
    ): Observable<BaseBean<MutableList<ElectiveBean>>> {
        // Looks up cached electives keyed by school, grade and term year before touching the
        // network.
        val beans = DbCacheManager.getInstance().getElectiveBeans(
            request.schoolId,
            request.gradeId,
            request.termYear
        )
        // Option 19 forces the network path even when the cache has data.
        val isCacheUseErrorState = SwitchConfig.getInstance().isOption19
        // The network is used when the cache is null or empty or option 19 is on. A successful
        // reply with a non-null list overwrites the cache for the same key and switches option 19
        // on. Because this method reads that option as a reason to skip the cache, later calls
        // keep going to the network while it stays on.
        if (beans.isNullOrEmpty() || isCacheUseErrorState) {
            return service.getActivities(request)
                .map {
                    if (it.isSuccessful()) {
                        val electiveBeans = it.target
                        if (electiveBeans != null) {
                            DbCacheManager.getInstance().saveElectiveBeans(
                                electiveBeans,
                                request.schoolId,
                                request.gradeId,
                                request.termYear
                            )
                            SwitchConfig.getInstance().enableOption19()
                        }
                    }
                    it
                }
                .compose(RxSchedulers.switchSchedulers())
        } else {
            // The cache branch skips switchSchedulers, so it emits at once on the subscribing
            // thread. Its BaseBean has only target set, so code and message keep their defaults.
            Log.e("loadElectivesByGrade", "load from db")
            val targetObservable = BaseBean<MutableList<ElectiveBean>>()
            targetObservable.target = beans
            return Observable.just(targetObservable)
        }

    }

    fun loadElectives(
        request: ElectivesRequest?
    ): Observable<BaseBean<MutableList<ElectiveBean>>> {
        // The request is declared nullable, but the !! means a null request throws
        // NullPointerException when this method is called, before any Observable exists.
        return CommonModel().loadElectives(request!!)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadElectiveList(
        request: ElectivesRequest?
    ): Observable<BaseBean<MutableList<ElectiveBean>>> {
        return service.getCurriculaListByTeacher(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * Chains two calls in order. First groups are loaded, and only after they arrive are scores
     * requested, because the score list is matched against group ids.
     */
    private fun loadGroupedMembers(
        request: ElectiveRequest
    ): Observable<BaseBean<MutableList<ElectiveMember>>> {
        return loadGroups(
            request.curriculaId,
            request.teacherId,
            request.classId,
            request.memberJoinType
        )
            .compose(RxSchedulers.switchSchedulers())
            .concatMap { baseGroup ->
                val groupBeans = baseGroup.target
                // With no group list, the reply carries the group call's code and message and a
                // null target, and no score request is made.
                if (groupBeans == null) {
                    val groupBeansObservable: BaseBean<MutableList<ElectiveMember>> =
                        BaseBean<MutableList<ElectiveMember>>()
                    groupBeansObservable.code = baseGroup.code
                    groupBeansObservable.message = baseGroup.message
                    Observable.just(groupBeansObservable)
                } else {
                    val groupIds = mutableListOf<String>()
                    groupBeans.forEach {
                        if (it.isEnable())
                            groupIds.add(it.id)
                    }
                    // classId is passed as null here, so scores are requested for the whole
                    // elective rather than one class.
                    loadMembersFor(
                        request.curriculaId,
                        request.schoolId,
                        request.termYearStr,
                        request.teacherId,
                        request.termId,
                        null,
                        request.schCode,
                        request.termType
                    )
                        .map { baseScore ->
                            val groupBeanResult = mutableListOf<ElectiveMember>()
                            val groups = baseGroup.target
                            val scoreEntities = baseScore.target
                            // Only enabled groups become members, each with memberType 4 and the
                            // group's id doubling as memberId and groupId. Example: groups G1
                            // enabled and G2 disabled, with scores [{memberId G1, score 5}], give
                            // one member G1 with score 5.
                            groups.forEach {
                                if (it.isEnable()) {
                                    val bean = ElectiveMember()
                                    bean.photo = it.logo
                                    bean.memberName = it.name
                                    bean.memberId = it.id
                                    bean.groupName = it.name
                                    bean.groupId = it.id
                                    //小组成员
                                    bean.memberType = 4
                                    val member = findMemberById(it.id, scoreEntities)
                                    // A group with no matching score entry, or a failed score
                                    // reply with a null list, keeps the default score of a new
                                    // ElectiveMember.
                                    if (member != null) {
                                        bean.score = member.score
                                    }
                                    groupBeanResult.add(bean)
                                }
                            }

                            val result =
                                BaseBean<MutableList<ElectiveMember>>()
                            result.target = groupBeanResult
                            // Code 0 is set regardless of whether the score reply succeeded, so a
                            // score failure shows up only as missing scores.
                            result.code = 0
                            result.message = "获取成功"
                            result
                        }
                }

            }
    }

    private fun loadGroups(
        curriculaId: String,
        teacherId: String,
        classId: String?,
        memberJoinType: Int
    ): Observable<BaseBean<MutableList<GroupEntity>>> {
        if (groupModel == null)
            groupModel = GroupModel()
        // memberJoinType 1 selects the custom evaluation groups for the elective; any other value
        // selects the class's groups for the teacher.
        return if (memberJoinType == 1) {
            //自定义小组
            groupModel!!.loadEvaGroups(curriculaId, null, classId, null)
        } else {
            //班级小组
            groupModel!!.loadClassGroups(classId, teacherId)
        }
    }

    fun loadStudents(
        schCode: String
        , schoolId: String
        , termYear: String
        , curriculaId: String
    ): Observable<BaseBean<MutableList<StudentEntity>>> {
        // This request uses the schCode field, whereas loadMembersFor fills schoolCode.
        val request = ElectiveMemberRequest()
        request.schoolId = schoolId
        request.schCode = schCode
        request.termYearStr = termYear
        request.curriculaId = curriculaId
        if (studentModel == null)
            studentModel = StudentModel()
        // Zips the elective's member list with the school's students, fetched with type 0 and
        // query type 1 for the school id. Both calls must emit before any result is produced.
        return Observable.zip(
            service.getMembers(request),
            studentModel!!.fetchStudents(schoolId, 0, 1, termYear, schoolId),
            BiFunction { t1: BaseBean<MutableList<ElectiveMember>> , t2: BaseBean<MutableList<StudentEntity>> ->
                val result = mutableListOf<StudentEntity>()
                // Only when both replies succeed is the result filled, with whatever
                // MemberFilter.matchStudents returns for the two lists; otherwise it stays empty.
                if (t1.isSuccessful && t2.isSuccessful) {
                    val electiveIds = t1.target
                    val studentEntities = t2.target
                    val filterStudents = MemberFilter
                        .matchStudents(studentEntities, electiveIds)
                    result.addAll(filterStudents)
                }
                val bean = BaseBean<MutableList<StudentEntity>>()
                bean.target = result
                // Code and message come from the member reply alone, so a failed student reply
                // alongside a successful member reply looks like success with an empty list.
                bean.message = t1.message
                bean.code = t1.code
                bean
            })
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * Copies only parent-level fields; childIndexList is left unset, so beans from loadIndexes
     * carry no children.
     */
    private fun toElectiveIndex(t1: EvalutionIndexInfo): ElectiveIndexBean {
        val indexBean = ElectiveIndexBean()
        indexBean.parentIndexName = t1.name
        indexBean.parentIndexId = t1.id
        indexBean.evaluationMethod = t1.scoringManner
        indexBean.fullScore = t1.maxScore
        indexBean.intervalScore = t1.intervalScore
        return indexBean
    }

    fun attendElective(
        request: ElectiveRequest?
    ): Observable<BaseBean<String>> =
        service.saveAttendanceRecord(request).compose(RxSchedulers.switchSchedulers())

    fun loadSignElectives(
        request: ElectivesRequest?
    ): Observable<BaseBean<MutableList<ElectiveSignedBean>>> =
        service.getStudentSignUpRecord(request)
            .compose(RxSchedulers.switchSchedulers())


    /**
     * Linear scan that returns the first member whose memberId equals the given id. It returns
     * null for a null list or no match, and with duplicate ids the earlier entry wins.
     */
    fun findMemberById(memberId: String, members: List<ElectiveMember>?): ElectiveMember? {
        if (members == null)
            return null
        members.forEach {
            if (memberId == it.memberId)
                return it
        }
        return null
    }

    fun auditElective(request: ElectiveRequest?): Observable<BaseBean<String>> =
        service.auditMember(request)
            .compose(RxSchedulers.switchSchedulers())

    fun loadElectiveAuditMembers(
        request: ElectiveRequest?
    ): Observable<BaseBean<MutableList<ElectiveMember>>> =
        service.getAuditMember(request)
            .compose(RxSchedulers.switchSchedulers())

    fun cancelElective(
        request: ElectiveRequest?
    ): Observable<BaseBean<ElectiveResultBean>> =
        service.cancelSignUp(request)
            .compose(RxSchedulers.switchSchedulers())

    /**
     * Builds the roster of students for either an elective or a class, then overlays each
     * student's score.
     */
    fun loadStudentScores(
        request: ElectiveMemberRequest
    ): Observable<MutableList<ElectiveMember>> {
        val joinType = request.joinType
        //选修课程
        val classIdsOrIds = if (joinType == 1)
            request.curriculaId else request.classId
        //学生类型
        val type = if (joinType == 1) 0 else 2
        val t1 = classIdsOrIds
        // Scores are always requested with the request's classId, whichever roster is loaded.
        val t3 = loadMembersFor(
            request.curriculaId,
            request.schoolId,
            request.termYearStr,
            request.teacherId,
            request.termId,
            request.classId,
            request.schCode,
            request.termType
        )
        // Query type 2 sends loadStudentsForGrade through loadStudents (elective members matched
        // against school students); query type 1 fetches the class's students directly with type
        // 2.
        val queryType = if (joinType == 1) 2 else 1

        return Observable.zip(
            loadStudentsForGrade(
                t1,
                type,
                request.termYearStr,
                request.schoolId,
                request.schCode,
                queryType
            ),
            t3,
            BiFunction { t1: BaseBean<MutableList<StudentEntity>>, t2: BaseBean<MutableList<ElectiveMember>> ->
                val result = mutableListOf<ElectiveMember>()
                // Both full replies are serialized to JSON and logged at error level on every
                // emission.
                Log.e("TAG", "学生====>>>>>>>>>>: " + Gson().toJson(t1))
                Log.e("TAG", "得分====>>>>>>>>>>: " + Gson().toJson(t2))
                // The student reply is checked first, so when both fail only its message is shown.
                // Either failure yields an empty list instead of an error.
                if (!t1.isSuccessful) {
                    t1.showMessage()
                    return@BiFunction result
                }
                if (!t2.isSuccessful) {
                    t2.showMessage()
                    return@BiFunction result
                }


                val electiveStudents = t1.target
                val electiveStudentScores = t2.target

                // Disabled students are skipped. Each enabled one becomes a member of type 1 with
                // grade, class, group and gender copied, plus the score from the first score entry
                // whose memberId equals the student id, if any.
                electiveStudents.forEach {
                    if (it.isEnable()) {
                        val elrcStudent = ElectiveMember()
                        elrcStudent.gradeId = it.gradeId
                        elrcStudent.classId = it.classId
                        elrcStudent.photo = it.photo
                        elrcStudent.memberName = it.name
                        elrcStudent.memberId = it.id
                        //学生成员
                        elrcStudent.memberType = 1
                        elrcStudent.groupId = it.groupId
                        elrcStudent.gender = it.gender
                        val electiveStudentScoreEntity = findMemberById(it.id, electiveStudentScores)
                        if (electiveStudentScoreEntity != null)
                            elrcStudent.score = electiveStudentScoreEntity.score
                        result.add(elrcStudent)
                    }
                }
                result
            })
            .compose(RxSchedulers.switchSchedulers())

    }

    /**
     * Chooses the student source by queryType. With 2, orgId is treated as a curriculaId; with any
     * other value, orgId, type and queryType go straight to StudentModel.fetchStudents.
     */
    fun loadStudentsForGrade(
        orgId: String,
        type: Int,
        termYear: String,
        schoolId: String,
        schCode: String,
        queryType: Int
    ): Observable<BaseBean<MutableList<StudentEntity>>> {
        if (studentModel == null)
            studentModel = StudentModel()
        // loadStudents already applies switchSchedulers, and the caller in loadStudentScores
        // applies it again after zipping.
        return if (2 == queryType) {
            loadStudents(schCode, schoolId, termYear, orgId)
        } else {
            studentModel!!.fetchStudents(orgId, type, queryType, termYear, schoolId)
        }

    }

    fun deleteElective(
        request: ElectiveRequest?
    ): Observable<BaseBean<ElectiveResultBean>> =
        service.cancelAddMember(request)
            .compose(RxSchedulers.switchSchedulers())

    fun loadTeacherClasses(
        request: ElectiveRequest?
    ): Observable<BaseBean<MutableList<ClassBean>>> =
        service.getJoinClass(request)
            .compose(RxSchedulers.switchSchedulers())

    fun evaluateElective(
        request: ElectiveEvaluateRequest?
    ): Observable<BaseBean<String>> =
        service.evaluate(request)
            .compose(RxSchedulers.switchSchedulers())

    fun manageElectiveGroups(
        request: ElectiveRequest?
    ): Observable<BaseBean<String>> =
        service.addGroupAssociationMember(request)
            .compose(RxSchedulers.switchSchedulers())

    fun updateElectiveMember(
        request: ElectiveRequest?
    ): Observable<BaseBean<ElectiveResultBean>> =
        service.addMember(request)
            .compose(RxSchedulers.switchSchedulers())

    fun loadElectiveReports(
        request: ElectiveRequest?
    ): Observable<BaseBean<ElectiveReportListRoot>> =
        service.getRecordList(request)
            .compose(RxSchedulers.switchSchedulers())

    fun revokeElective(
        request: ElectiveRequest?
    ): Observable<BaseBean<String>> =
        service.revoke(request)
            .compose(RxSchedulers.switchSchedulers())

    fun signUpElective(
        request: ElectiveSignRequest?
    ): Observable<BaseBean<ElectiveResultBean>> =
        service.signUp(request)
            .compose(RxSchedulers.switchSchedulers())

    fun loadStudentReports(
        request: ElectiveRequest?
    ): Observable<BaseBean<MutableList<ElectiveReportBean>>> =
        service.getRecord(request)
            .compose(RxSchedulers.switchSchedulers())


    fun loadReportRecords(
        request: ElectiveRequest
    ): Observable<BaseBean<MutableList<ElectiveReportRecordBean>>> {
        // Same zip pattern as loadIndexes, matching on zbId. Unlike loadRecords, a record with no
        // local match gets an empty indexName here rather than keeping the server's value.
        return if (SwitchConfig.getInstance().isOption20Or21) {
            Observable.zip(
                EvaluateIndexModel().queryIndexes(request.schoolId, 0)
                , service.getRecordDetailNew(request),
                BiFunction { t1: MutableList<EvalutionIndexInfo>, t2: BaseBean<MutableList<ElectiveReportRecordBean>> ->
                    if (t2.isSuccessful) {
                        val records = t2.target
                        records.forEach {
                            val findIndex = IndexHelper.findById(t1, it.zbId)
                            if (findIndex != null) {
                                it.indexName = findIndex.name
                            } else {
                                it.indexName = ""
                            }
                        }
                    }
                    t2
                }
            )
                .compose(RxSchedulers.switchSchedulers())
        } else {
            // Without the switch the server's record details come back unchanged.
            service.getRecordDetail(request)
                .compose(RxSchedulers.switchSchedulers())
        }
    }
}
