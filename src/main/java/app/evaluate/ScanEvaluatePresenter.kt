/*
 * Runs a scan-based evaluation in two stages. Loading looks up an activity and a course id for a
 * scanned code. It keeps the first evaluation object's indexes that fit the student's grade and
 * course, then fetches those indexes. Submitting builds a ScanEvaluateRequest from the cached
 * student, the term and the current week, and on success records a tree-coin entry through
 * TreeCoinData. Loading sets courseId and isHeadTeacher, and submitScan reads them later, so the
 * load should finish before a submit. treeCoinBean is shared: loadScanEvaluate fills its course
 * fields and submitScan fills its score fields.
 */
package app.evaluate

import android.text.TextUtils
import android.util.Log
import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.model.EvaluateIndexModel
import app.model.ScanModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.ui.view.EvaluationIndexView
import app.util.DateHelper
import app.util.TreeCoinData
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.ScanEvaIndexInfo
import com.albevik.base.entity.ScanEvaluateInfo
import com.albevik.base.entity.ScanEvaluateRequest
import com.albevik.base.entity.TreeCoinBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ScanEvaluatePresenter : BasePresenter<EvaluationIndexView>() {

    private val evaluateModel by lazy { EvaluateIndexModel() }
    val commonModel by lazy { CommonModel() }
    private val scanModel by lazy { ScanModel() }

    /**
     * A single instance reused by every submission; fields not assigned in a later call keep the
     * values of the previous one.
     */
    private val treeCoinBean = TreeCoinBean()

    /**
     * Read once when the presenter is created; later changes in Commons are not seen here.
     */
    private var termEntity = Commons.getInstance().getTermEntity()
    private var schoolEntity = Commons.getInstance().getSchoolEntity()
    private var userBean = Commons.getInstance().getUserBean()

    /**
     * Set inside the zip in loadEvaluationIndexes, where "none" becomes null, and read by
     * submitScan to choose the course or head-teacher branch.
     */
    private var courseId: String? = null
    /**
     * Assigned only when the first evaluation object has exactly one roleOrCourse entry; otherwise
     * it keeps its earlier value.
     */
    private var isHeadTeacher = false //是否班主任

    /**
     * @param code 扫描结果
     * @param defaultActiveCode 默认活动编号
     * @param defaultCourseCode 默认课程编号
     * @param scanCode 扫描代码
     */
    fun loadEvaluationIndexes(
        code: String?,
        defaultActiveCode: String?,
        defaultCourseCode: String?,
        scanCode: String?
    ): Observable<List<EvalutionIndexInfo>> {
        // zip waits for both lookups and fails if either fails; the combiner returns an inner
        // Observable, which the trailing flatMap subscribes to.
        return Observable.zip(
            commonModel.loadActiveByCodeMapped(
                code, termEntity?.id, termEntity?.beginTime, termEntity?.endTime,
                schoolEntity?.schoolId,defaultActiveCode
            ),
                commonModel.loadCourseIdByCode(schoolEntity?.schoolId,defaultCourseCode),
                BiFunction<ActiveEntity, String, Observable<List<EvalutionIndexInfo>>> { t1, t2 ->
                    courseId = if (t2 != "none") t2 else null //课程id
                    Log.e("TAG========>", Gson().toJson(t1))
                    var eObjectId: String? = null
                    val list = mutableListOf<String>()
                    // Only the first evaluation object is used; if the list is null or empty,
                    // loadIndexesByScan is still called with a null eObjectId and an empty id
                    // list.
                    t1.userEObjectList?.firstOrNull()?.let {
                        if(it.roleOrCourse.size==1){
                            isHeadTeacher = it.roleOrCourse.firstOrNull()?.roleType == 1 //是否是班主任
                        }
                        val currentGrade = Commons.getInstance().getOrgEntityById(userBean?.classId)
                        // If the class org is not found, this gives the string "null", which no
                        // grade list contains, so the scan is rejected below.
                        val grade = currentGrade?.gradeNumber.toString()
                        // gradeNumbers is comma-separated, e.g. "3,4" with grade "4" matches,
                        // while grade "5" leads to the invalid-code exception.
                        if (it.gradeNumbers.split(",").contains(grade)) {   //会出现一个角色多个年级的
                            eObjectId = it.eObjectId
                            it.evaIndexList?.forEach { index ->
                                if (t2 != "none") {
                                    // When a course is known, an index with courseIds "c1,c2" is
                                    // kept for t2 "c2" and dropped for "c3"; an index with empty
                                    // courseIds is always kept.
                                    if ((index.courseIds?.isNotEmpty() == true)) {
                                        if (index.courseIds!!.split(",").contains(t2)) {
                                            list.add(index.glId)
                                        }
                                    } else {
                                        list.add(index.glId)
                                    }
                                } else {
                                    list.add(index.glId)
                                }
                            }
                        } else {
                           // Thrown inside the combiner, so it reaches onError; code -2 marks it
                           // for showEvaluationIndexes to display.
                           throw ApiException(Throwable("此二维码无效!"), -2)
                        }
                    }
                    return@BiFunction evaluateModel.loadIndexesByScan(
                        schoolEntity?.schoolId,
                        t1.evalutionFormat,
                        eObjectId,
                        list,
                        scanCode
                    )
                })
            .flatMap { it }
    }

    fun showEvaluationIndexes(
        code: String?,
        defaultActiveCode: String?,
        defaultCourseCode: String?,
        scanCode: String?
    ) {
        // The subscription is disposed with the view's lifecycle, and a loading dialog is shown
        // while it runs.
        loadEvaluationIndexes(code, defaultActiveCode, defaultCourseCode, scanCode)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<EvalutionIndexInfo>>(
                view.context,
                LoadingDialogFactory(view.context,"数据加载中...")
            ) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // Only the invalid-code error (-2) is toasted and passed to the view; other
                    // errors are only logged here after the base handling.
                    if(e != null && e.code==-2){
                        ToastUtils.showShort(e.message)
                        view.showEvaluationIndexes(e.message, null)
                    }

                    LogUtils.e("error", e?.message.toString())
                }
                override fun onNext(t: List<EvalutionIndexInfo>) {
                    super.onNext(t)
                    view.showEvaluationIndexes(null, t)
                    Log.e("onnext", Gson().toJson(t))
                }
            })
    }

    private fun submitScanRequest(
        eObjectId: String?, teacherIds: MutableList<String>, courseName: String?,
        scanIndexes: MutableList<ScanEvaIndexInfo>?
    )
            : Observable<BaseBean<ScanEvaluateInfo>> {
        // Loads the student with type 2, the same type used for getUserEntity below, before
        // building the request from its fields.
        return commonModel.loadCachedUserEntity(userBean?.jzglxx, 2)
            .flatMap {
                val orgEntity = Commons.getInstance().getOrgEntityById(it.classId)
                val evaRequest = ScanEvaluateRequest().apply {
                    id = eObjectId //对象id
                    ssxq = termEntity?.id //所属学期
                    ssxn = termEntity?.termYear //所属学年
                    ssxx = userBean?.orgId //所属学校
                    xsId = userBean?.jzglxx    //学生id
                    xsxm = it.name    //学生姓名

                    kcmc = courseName    //课程名称
                    bjId = it.classId    //班级id
                    njId = it.gradeId    //年级id

                    // If this callback runs before the request is sent, its class and grade ids
                    // replace those taken from the loaded entity.
                    Commons.getInstance().getUserEntity(2, userBean?.jzglxx) { student ->
                        bjId = student.classId    //班级id
                        njId = student.gradeId    //年级id
                    }

                    xxbm = userBean?.schoolCode  //学校编码
                    // E.g. ["t1","t2"] becomes "t1,t2"; an empty list sends an empty string.
                    jsId =
                        if (teacherIds.isNullOrEmpty()) "" else TextUtils.join(",", teacherIds)    //教师id

                    // Falls back to 0 when the org is not found; the term type below falls back to
                    // 1.
                    glnj = orgEntity?.gradeNumber ?: 0    //管理年级
                    xsxh = it.studentCode    //学号
                    xqlx = termEntity?.termType ?: 1    //当前学期类型

                    zbjb = 2    //指标级别

                    zbList = scanIndexes //指标ids
                    //当前周
                    weekNumber = Commons.getInstance().getCurrentWeek()?.weekNumber ?: 0
                }
                return@flatMap scanModel.scanEvaluate(evaRequest)
            }
    }

    public fun loadScanEvaluate(
        courseId: String?,
        eObjectId: String?,
        scanIndexes: MutableList<ScanEvaIndexInfo>?
    ): Observable<BaseBean<ScanEvaluateInfo>> {
        // With no course, the teacher list holds only the class head teacher's id, and only when
        // isHeadTeacher is set and the org has a bzrid; otherwise it stays empty.
        return if (courseId.isNullOrEmpty()) {
            val teacherIds = arrayListOf<String>()
            if (isHeadTeacher) {//是班主任
                Commons.getInstance().getOrgEntityById(userBean?.classId)?.bzrid?.let { teacherIds.add(it) }
            }
            submitScanRequest(eObjectId,teacherIds, null, scanIndexes)
        } else {
            // Loads the class course table for the current term (type 2), keeps the rows of this
            // course, and collects their teachers.
            commonModel.loadCourseTableByType(
                2,
                userBean?.classId,
                userBean?.orgId,
                termEntity?.id
            )
                .flatMap {
                    val cList = getCourseTableInfos(it.target, courseId)
                    var teacherIds = arrayListOf<String>()
                    var cNameS: String? = null
                    // The first non-empty course name is kept, and teacher ids are de-duplicated
                    // in order, e.g. rows (t1, t1, t2) give [t1, t2].
                    cList.forEach { info ->
                        if (TextUtils.isEmpty(cNameS)) {
                            cNameS = info.courseName
                        }
                        if (!teacherIds.contains(info.teacherId)) teacherIds.add(info.teacherId)
                    }
                    treeCoinBean.courseId = courseId
                    treeCoinBean.courseName = cNameS
                    // If the class has no schedule row for this course, no request is sent and a
                    // failure bean with code -1 is returned.
                    if (!teacherIds.isNullOrEmpty()) {
                        return@flatMap submitScanRequest(eObjectId,teacherIds, cNameS, scanIndexes)
                    } else {
                        return@flatMap Observable.just(BaseBean<ScanEvaluateInfo>().apply {
                            code = -1
                            message = "二维码无效,所读年级无此课程!"
                        })
                    }
                }
                .onErrorReturn {
                    return@onErrorReturn BaseBean<ScanEvaluateInfo>().apply {
                        code = -1
                        message = "二维码已失效!"
                    }
                }
        }
    }

    /**
     * Returns an empty list when the table or its schedule list is null.
     */
    private fun getCourseTableInfos(
        t: CourseTableEntity?,
        courseId: String?
    ): MutableList<CourseTableInfo> {
        val courseTableInfos = mutableListOf<CourseTableInfo>()
        t?.let {
            it.classScheduleList?.forEach {
                if (it.courseId == courseId) {
                    courseTableInfos.add(it)
                }
            }
        }
        return courseTableInfos
    }

    /**
     * Uses the courseId stored by the last loadEvaluationIndexes, so a submit before any load
     * takes the head-teacher branch.
     */
    public fun submitScan(eObjectId: String?, scanIndexes: MutableList<ScanEvaIndexInfo>?) {
        loadScanEvaluate(courseId, eObjectId, scanIndexes)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<ScanEvaluateInfo>>(view.context) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("eee", e?.message ?: "")
                }
                override fun onNext(t: BaseBean<ScanEvaluateInfo>) {
                    super.onNext(t)
                    t.showMessage()
                    // The view is told to refresh on success and told not to refresh on failure.
                    if(t.isSuccessful){
                        view.setRefreshing(true)
                        //打分成功后添加老师打分能量
                        try {
                            val teacherScore = t.target!!.score
                            treeCoinBean.score = teacherScore
                            treeCoinBean.indexId = t.target!!.indexId
                            treeCoinBean.indexType = t.target!!.indexType
                            treeCoinBean.indexName = t.target!!.indexName
                            treeCoinBean.activeName = t.target!!.evaName
                            treeCoinBean.activeId = t.target!!.evationId
                            treeCoinBean.id = t.target!!.dataSign
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                        // Every coin recorded here has data type 3 and the current time.
                        treeCoinBean.dataType = 3
                        treeCoinBean.createTime = DateHelper.getNowDateTimeString()
                        TreeCoinData.addCoin(treeCoinBean)
                    }else{
                        view.setRefreshing(false)
                    }

                }
            })
    }
}
