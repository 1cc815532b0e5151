/*
 * Runs a student's QR-code evaluation and reports each outcome to an OperationResultView. Calls go
 * checkActivityAndSubmit → submitEvaluation → loadEvaluation, which takes a course path (course
 * table lookup, then teacher ids) or a no-course path (head-teacher id); both end in
 * loadTeacherEvaluation → buildEvaluateRequest → scanEvaluate. Two fields are shared mutable
 * state: checkActivityAndSubmit sets headTeacher before loadEvaluation reads it, and
 * handleCourseTable fills course fields of evaluateRecord, which submitEvaluation completes and
 * stores with TreeCoinData. bindQrCode works on its own: it links a QR code to the student and
 * saves it in the local student cache.
 */
package app.evaluate

import android.text.TextUtils
import android.util.Log
import app.model.CommonModel
import app.model.ScanModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.ui.view.OperationResultView
import app.util.DateHelper
import app.util.DbCacheManager
import app.util.TreeCoinData
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.BindQrCodeRequest
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.ElectivesRequest
import com.albevik.base.entity.ScanEvaluateInfo
import com.albevik.base.entity.ScanEvaluateRequest
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.TreeCoinBean
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import io.reactivex.Observable

class EvaluatePresenter : BasePresenter<OperationResultView>() {
    /**
     * Lazy, so each model is created only when first used and then reused for later calls.
     */
    private val serviceLazy = lazy { ScanModel() }
    private val modelLazy = lazy { CommonModel() }
    /**
     * Set only in checkActivityAndSubmit and never reset, so a value from an earlier activity
     * check stays in force; while false, a no-course evaluation sends an empty teacher list.
     */
    private var headTeacher:Boolean = false
    /**
     * Reused across submissions: courseId and courseName are written only on the course path, so a
     * later no-course submission still carries the earlier course.
     */
    private val evaluateRecord:TreeCoinBean = TreeCoinBean()
    var user:UserBean? = null
    var term:TermEntity? = null
    var school:SchoolEntity? = null
    /**
     * Read once at construction, so replacing these objects in Commons later does not update this
     * presenter.
     */
    init {
        user = Commons.getInstance().userBean
        term = Commons.getInstance().termEntity
        school = Commons.getInstance().schoolEntity
    }

    private fun getService(): ScanModel {
        return serviceLazy.value
    }

    private fun getCommonModel(): CommonModel {
        return modelLazy.value
    }

    /**
     * An empty or null courseId picks the teacher path; e.g. with headTeacher true and the class
     * org found, the list holds that org's one BZRID, otherwise it is empty.
     */
    fun loadEvaluation(courseId: String?, qrId:String?,type:Int): Observable<BaseBean<ScanEvaluateInfo>> {
        return if (TextUtils.isEmpty(courseId)) {
            // Without a course, a head teacher evaluates on behalf of the class's head teacher id
            val icons = if (headTeacher) {
                ArrayList<String>().apply {
                   Commons.getInstance().getOrgEntityById(user?.getClassId())?.getBZRID()?.let {
                       this.add(it)
                   }
                }
            } else {
                ArrayList()
            }
            loadTeacherEvaluation(qrId, icons,null,type)
        } else {
            loadCourseEvaluation(courseId,qrId,type)
        }
    }
    /**
     * On success it also writes the QR id into the locally cached student record; both outcomes
     * are reported through onResultFailure with different message strings.
     */
    fun bindQrCode(qrId: String?){
        getService().bindQrCode(BindQrCodeRequest().apply {
            this.QRId = qrId
            this.ClassId = user?.getClassId()
            // The grade id is the parent org of the student's class.
            this.GradeId = Commons.getInstance().getOrgEntityById(user?.getClassId())?.getParentId()
            this.SchoolId = user?.getOrgId()
            this.StudentId = user?.getJZGLXX()
        }).`as`(view.bindAutoDispose()).subscribe(object :ApiObserver<BaseBean<String>>(view.getContext()){
            override fun onNext(t: BaseBean<String>) {
                super.onNext(t)
                if (t.isSuccessful()){
                    view.onResultFailure(t.getCode(), t.getMessage(), "二维码关联成功!")
                    saveStudentQrCode(user?.getJZGLXX(), qrId,2)
                }else{
                    view.onResultFailure(t.getCode(), "绑定失败", t.getMessage())
                }
            }
        })
    }

    /**
     * Because onErrorReturn sits after flatMap, errors from the later teacher evaluation are also
     * turned into the code -1 bean, not passed on as stream errors.
     */
    private fun loadCourseEvaluation(courseId: String?, qrId: String?, type: Int): Observable<BaseBean<ScanEvaluateInfo>> {
          return getCommonModel().loadCourseTableByType(2, user?.getClassId(), user?.getOrgId(), term?.getId())
                .flatMap { handleCourseTable(courseId, qrId, type, it) }
                .onErrorReturn { courseErrorBean(it) }
    }

    /**
     * The throwable is ignored, so every failure yields the same invalid-QR message.
     */
    private fun courseErrorBean(error: Throwable): BaseBean<ScanEvaluateInfo> {
        return BaseBean<ScanEvaluateInfo>().apply {
            setCode(-1)
            message = "二维码已失效!"
        }
    }

    /**
     * Teacher ids are kept in first-seen order without duplicates, e.g. matches taught by T1, T2,
     * T1 give [T1, T2]; courseName ends as the first non-empty name found.
     */
    private fun handleCourseTable(courseId: String?, qrId: String?, type: Int, courseTableEntity: BaseBean<CourseTableEntity>): Observable<BaseBean<ScanEvaluateInfo>> {
        val infos = filterCourseSchedule(courseTableEntity.getTarget(), courseId)
        var courseName: String? = null
        val icons:MutableList<String> = ArrayList()
        for (courseTableInfo in infos) {
            if (TextUtils.isEmpty(courseName)) {
                courseName = courseTableInfo.getCourseName()
            }
            if (!icons.contains(courseTableInfo.getTeacherId())) {
                icons.add(courseTableInfo.getTeacherId())
            }
        }
        // Written into the shared record before the evaluation request is even sent.
        evaluateRecord.courseId = courseId
        evaluateRecord.courseName = courseName
        // No matching schedule entry means no teachers, so a code -1 bean is returned without
        // calling the server.
        return if (icons.isNotEmpty()) {
            loadTeacherEvaluation(qrId, icons,courseName,type)
        } else {
            Observable.just(BaseBean<ScanEvaluateInfo>().apply {
                setCode(-1)
                message = "二维码无效,所读年级无此课程!"
            })
        }

    }

    /**
     * Matches on either courseId or courseCode; a null entity yields an empty list, and a null
     * courseId matches entries whose id or code is null.
     */
    fun filterCourseSchedule(entity: CourseTableEntity?, courseId: String?): MutableList<CourseTableInfo> {
        val list = arrayListOf<CourseTableInfo>()
        entity?.getClassScheduleList()?.forEach { classSchedule ->
            if (classSchedule.courseId == courseId || classSchedule.courseCode == courseId) {
                list.add(classSchedule)
            }
        }
        return list
    }

    /**
     * Loads the cached user entity for the student id with type 2, then builds and sends the
     * request from it.
     */
    private fun loadTeacherEvaluation(
        id: String?,
        teacherIds: MutableList<String>?,
        courseName:String?,
        type: Int
    ): Observable<BaseBean<ScanEvaluateInfo>> {
        return getCommonModel()
            .loadCachedUserEntity(this.user?.getJZGLXX(), 2)
            .flatMap {  buildEvaluateRequest(id,courseName, teacherIds, type, it) }
    }

    private fun buildEvaluateRequest(
        id: String?,
        courseName: String?,
        teacherIds: MutableList<String>?,
        type: Int,
        userEntity: UserEntity
    ): Observable<BaseBean<ScanEvaluateInfo>> {
        // The class org supplies both the grade number and the area id used for electives.
        val orgEntity = Commons.getInstance().getOrgEntityById(userEntity.getClassId())
        val request = ScanEvaluateRequest().apply {
            this.setId((id))
            this.setSSXQ(term?.getId())
            this.setSSXN(term?.getTermYear())
            this.setSSXX(school?.schoolId)
            this.setXXBM(school?.schoolCode)
            this.setXSId(user?.getJZGLXX())
            this.setXSXM(userEntity.getName())
            this.setKCMC(courseName)
            this.setBJId(userEntity.getClassId())
            this.setNJId(userEntity.getGradeId())
            // When Commons invokes this callback, it overwrites the class and grade ids just taken
            // from userEntity.
            Commons.getInstance().getUserEntity(2, user?.getJZGLXX()){
                this.setBJId(it.getClassId())
                this.setNJId(it.getGradeId())
            }
            // Joined with commas, so [T1, T2] becomes "T1,T2"; null or empty becomes an empty
            // string.
            this.setJSId(if (teacherIds.isNullOrEmpty()) "" else TextUtils.join(",", teacherIds))
            // A missing org gives grade number 0; a missing term type falls back to 1.
            this.setGLNJ(orgEntity?.getGradeNumber() ?: 0)
            this.setXSXH(userEntity.getStudentCode())
            this.setXQLX(term?.getTermType() ?: 1)
            this.setZBJB(1)
            this.weekNumber = Commons.getInstance().getCurrentWeek()?.getWeekNumber() ?: 0
        }
        // Type 4 evaluates within the student's elective courses
        return if (type == 4) {
            loadElectiveEvaluation(request, orgEntity?.areaId)
        } else {
            getService().scanEvaluate(request)
        }
    }

    /**
     * Fetches the student's electives with fields copied from the request; on success the elective
     * ids go into XSCYKFHD, on an unsuccessful reply the request is sent without them.
     */
    private fun loadElectiveEvaluation(
        request: ScanEvaluateRequest,
        areaId: String?
    ): Observable<BaseBean<ScanEvaluateInfo>> {
        return CommonModel().loadElectives(ElectivesRequest().apply {
            this.schoolId = request.ssxx
            this.studentId = request.xsId
            this.classId = request.bjId
            this.termYearStr = request.ssxn
            this.studentCode = request.xsxh
        })
            .flatMap {
                if (it.isSuccessful) {
                    // A null target or a null id throws here, which turns the whole stream into an
                    // error.
                    val list = it.target!!.map { bean ->
                        bean.id!!.also {
                            if (bean.id == request.id) {

                            }
                        }
                    }
                    request.setXSCYKFHD(list)
                }
                getService().scanEvaluate(request)
            }
    }

    /**
     * Runs the full evaluation chain bound to the view's lifecycle; on success it copies the
     * result into evaluateRecord and stores it as a coin entry.
     */
    fun submitEvaluation(qrId: String?,courseId: String?,type: Int) {
        loadEvaluation(courseId,qrId,type)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<ScanEvaluateInfo>>(view.getContext()) {
                override fun onFailure(error: ApiException?) {
                    super.onFailure(error)
                    Log.e("eee",error?.message ?: "")
                }
                override fun onNext(it: BaseBean<ScanEvaluateInfo>) {
                    super.onNext(it)
                    if (it.isSuccessful) {
                        // The success title falls back to a default text when the server message
                        // is null.
                        view.onResultSuccess(
                            it.getCode(),
                            it.getMessage() ?: "评价成功!",
                            it.getMessage()
                        )
                        // If reading the target throws, the error is only printed, and the coin
                        // entry is still added with whatever fields were set earlier.
                        try {
                            it.getTarget().apply {
                                evaluateRecord.score = this.score
                                evaluateRecord.indexId = this.indexId
                                evaluateRecord.indexType = this.indexType
                                evaluateRecord.indexName = this.indexName
                                evaluateRecord.activeName = this.evaName
                                evaluateRecord.activeId = this.evationId
                                evaluateRecord.id = this.dataSign
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Type 3 and the current time are set on every successful submission,
                        // whether or not the copy above worked.
                        evaluateRecord.dataType = 3
                        evaluateRecord.createTime = DateHelper.getNowDateTimeString()
                        TreeCoinData.addCoin(evaluateRecord)
                    } else {
                        view.onResultSuccess(it.getCode(), "评价失败", it.getMessage())
                    }
                }
            })
    }
    /**
     * Looks up the activity by code within the current term and school, then always submits.
     */
    fun checkActivityAndSubmit(qrId:String?,courseId:String?,type: Int,activityCode:String?,bm:String?){
        getCommonModel().loadActiveByCodeMapped(activityCode,term?.id,term?.beginTime,term?.endTime,school?.schoolId,bm)
            .`as`(view.bindAutoDispose()).subscribe(object :ApiObserver<ActiveEntity>(view.getContext()){
                override fun onNext(it: ActiveEntity) {
                    super.onNext(it)
                    // headTeacher changes only when the first user object has exactly one role; it
                    // becomes true when that role's roleType is 1, and is otherwise left as it
                    // was.
                    it.userEObjectList?.firstOrNull()?.let {
                        if (it.roleOrCourse.size == 1){
                            headTeacher = it.roleOrCourse.firstOrNull()?.roleType == 1
                        }
                    }
                    submitEvaluation(qrId,courseId,type)
                }
            })
    }

    /**
     * Loads the cached student by org, term year and student id, sets its QR code id and saves it
     * back.
     */
    fun saveStudentQrCode(studentId: String?, qrCodeId: String?, type: Int) {
        DbCacheManager.getInstance().run {
            val student = getStudent(user?.getOrgId(), 0, 1, Commons.getInstance().termEntity?.getTermYear(), user?.getOrgId(),studentId)
                student.qrCodeId = qrCodeId
                DbCacheManager.getInstance().saveStudent(student)
        }
    }
}
