/*
 * Supplies report screens with course and evaluation-index lists. Each loader fetches raw data
 * through CommonModel or EvaluateIndexModel and reshapes it inside an Rx map, checking it against
 * the logged-in user held by the Commons singleton. It then applies RxSchedulers.switchSchedulers,
 * so the caller only needs to subscribe. loadCourses filters with isClassLecturer,
 * loadSchoolCourses relies on filterSchoolCourses and toCourseTableInfo, and loadEvaluationIndexes
 * wraps its indexes in a BaseBean through toPenultIndexBean. The class also owns the ReportApi
 * proxy, which it exposes under two names.
 */
package app.report.model

import android.text.TextUtils

import app.model.CommonModel
import app.model.EvaluateIndexModel
import app.net.RetrofitClient
import app.net.rx.RxSchedulers
import app.report.api.ReportApi
import app.util.EvaluationUtils

import com.zenlavex.lib.base.IModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.request.EvalutionIndexRequest

import io.reactivex.Observable

/**
 * Apart from the api proxy, this class keeps no state; every loader builds a fresh CommonModel or
 * EvaluateIndexModel per call.
 */
open class ScheduleModel : IModel {
    /**
     * A getter, so it reads api at call time; declaring it above api therefore causes no
     * initialisation-order problem, and both names return the same proxy.
     */
    val apiServer: ReportApi get() = api
    /**
     * Created once per ScheduleModel instance, at construction.
     */
    val api: ReportApi = RetrofitClient.getInstance()
        .createService(ReportApi::class.java)

    override fun httpUtil() {

    }

    /**
     * 科目对应的课程信息
     * @param type 课程班类型，1全部，2行政班课程班，3给班级上课的老师，其他为行政班或授课老师的课程
     */
    fun loadCourses(gradeId: String?, subjectId: String?, searchKey: String?, groupList: List<String>?, type: Int) : Observable<List<CourseTableInfo>> {
        // Always asks for course-table type 2; the type parameter only selects the client-side
        // filter in the map below.
        return CommonModel().loadCourseTableByType(2, gradeId, searchKey, subjectId)
                .map {
                    // An unsuccessful response produces an empty list rather than an error, and it
                    // also skips the type-1 "全部" entry.
                    val courseList = mutableListOf<CourseTableInfo>()
                    if (it.isSuccessful){
                        // Read when the response arrives after subscription, not when loadCourses
                        // is called.
                        val linkedClass = Commons.getInstance().linkedClass
                        val info = it.target
                        // A null target or schedule list leaves the result empty, apart from the
                        // type-1 placeholder.
                        val classSchedule = info?.classScheduleList
                        classSchedule?.forEach {course ->
                            //包含在其中的课程
                            if (groupList?.contains(course.courseId) == true){
                                // Deduplicates by courseId against courses already accepted. A
                                // later duplicate can still be added when an earlier one was
                                // rejected by the type filter below.
                                val exist = courseList.any {
                                    it.courseId.equals(course.courseId)
                                }
                                if (!exist){
                                    // For example, groupList ["c1","c2"] with type 1 yields every
                                    // schedule entry for c1 and c2, one each.
                                    when (type) {
                                        1 -> {
                                            courseList.add(course)
                                        }
                                        2 -> {
                                            // 2 行政班的课程列表
                                            if (linkedClass?.teacherClass.equals(gradeId)){
                                                courseList.add(course)
                                            }
                                        }
                                        3 -> {
                                            //给班级上课的老师
                                            if (isClassLecturer(linkedClass?.lecturerClass,course.classId, course.teacherId)){
                                                // linkedClass cannot be null here, because
                                                // isClassLecturer returns false for a null
                                                // lecturerClass. This is a substring test on
                                                // teacherId, unlike the exact match inside
                                                // isClassLecturer.
                                                if (course.teacherId.contains(linkedClass!!.userId)){
                                                    courseList.add(course)
                                                }
                                            }
                                        }
                                        else -> {
                                            // 2 行政班的课程列表
                                            if (linkedClass?.teacherClass.equals(gradeId)){
                                                courseList.add(course)
                                            }else {
                                                //授课老师
                                                if (isClassLecturer(linkedClass?.lecturerClass,course.classId, course.teacherId)){
                                                    // Used only when the teacherClass test failed;
                                                    // either test is enough to accept the course.
                                                    courseList.add(course)
                                                }

                                            }

                                        }
                                    }
                                }
                            }
                        }

                        // The placeholder has no courseId and is inserted at index 0, so
                        // ["c1","c2"] becomes ["全部","c1","c2"].
                        if (type == 1 ){
                            val courseTableInfo = CourseTableInfo()
                            courseTableInfo.courseName = "全部"
                            courseList.add(0, courseTableInfo)
                        }
                    }
                    return@map courseList
                }
                .compose(RxSchedulers.switchSchedulers())

    }
    /**
     * 是否是班级授课老师
     */
    fun isClassLecturer(lecturerClass: List<String>?, classId: String?, teacherId: String?): Boolean {
        // True only when lecturerClass contains classId and the logged-in user's id equals
        // teacherId exactly. A null lecturerClass gives false.
        return if (lecturerClass?.contains(classId) == true){
            val loginUser = Commons.getInstance().userBean
            loginUser?.userId == teacherId
        }else{
            false
        }
    }

    /**
     * 筛选出当前班级所包含在其中的课程列表
     */
    private fun filterSchoolCourses(
            gradeId: String?,
            isHeader: Boolean,
            groupList: List<String>?,
            it: BaseBean<MutableList<SchoolCourseEntity>>
    ): MutableList<CourseTableInfo> {
        val courseList = mutableListOf<CourseTableInfo>()
        // A successful response must carry a non-null target; otherwise the !! below throws, and
        // the exception reaches subscribers as onError.
        if (it.isSuccessful) {
            //筛选出当前班级所包含在其中的课程列表
            it.target!!.forEach { course ->
                val courseInfo = toCourseTableInfo(course)
                //全部
                if (gradeId == "0"){
                    // "0" keeps every course, with no grade check, groupList check or
                    // deduplication. A null or empty gradeId keeps nothing.
                    courseList.add(courseInfo)
                } else if (!TextUtils.isEmpty(gradeId)){
                    // A substring test, so gradeId "3" matches gradeStr "3,4".
                    if (course.gradeStr.contains(gradeId!!)) {
                        // Header users with no groupList keep every course of the grade. Otherwise
                        // only groupList members are kept, deduplicated by id, and a non-header
                        // call with a null groupList yields an empty list.
                        if (isHeader && (groupList == null
                                        ||  groupList.isEmpty()
                                        )) {
                            courseList.add(courseInfo)
                        } else if (groupList != null && groupList.contains(course.id)) {
                            val exist = courseList.any {
                                it.courseId == course.id
                            }
                            if (!exist) {
                                courseList.add(courseInfo)
                            }
                        }
                    }
                }

            }
        }
        return courseList
    }
    /**
     * 科目对应的课程信息
     */
    fun loadSchoolCourses(
            gradeId: String?,
            schoolId: String?,
            schoolYear: String?,
            groupList: List<String>?,
            isHeader: Boolean
    ) : Observable<List<CourseTableInfo>>{
        // Only schoolYear reaches the server; gradeId, groupList and isHeader are applied to the
        // response on the client.
        return CommonModel()
                .loadSchoolCourses(schoolYear)
                .map {
                    return@map filterSchoolCourses(gradeId, isHeader, groupList, it)
                }
                .compose(RxSchedulers.switchSchedulers())

    }

    /**
     * A null course yields an empty CourseTableInfo; otherwise only name and id are copied.
     */
    fun toCourseTableInfo(course: SchoolCourseEntity?): CourseTableInfo {
        val courseInfo = CourseTableInfo()
        if (course != null) {
            courseInfo.courseName = course.name
            courseInfo.courseId = course.id
        }
        return courseInfo
    }

    /**
     * 加载指标
     */
    fun loadEvaluationIndexes(
            activeEntity: ActiveEntity?,
            userId: String?,
            gradeId: String?,
            evaluationType: Int,
            deptId: String?,
            schoolYear: String?,
            isOnlyPerson: Boolean
    ): Observable<BaseBean<List<PenultIndexInfo>>> {
        val request = EvalutionIndexRequest()
        request.gradeId = gradeId
        request.userId = userId
        activeEntity?.apply {
            request.evaId = id
            request.evaluatedObject = evaluatedObject
            request.evalutionFormat = evalutionFormat
            // isOnlyPerson forces evaluation type 7 for the object list, as for the evaluations
            // below.
            request.userEObjectList = if (isOnlyPerson) EvaluationUtils.findUserObjects(activeEntity, 7, activeEntity.id,deptId,gradeId) else EvaluationUtils.findUserObjects(activeEntity, evaluationType, activeEntity.id, deptId,gradeId)
        }
        // Uses the same type-7 override as the object list above.
        val userEvaluation = EvaluationUtils.collectIndexInfos(activeEntity,
                if (isOnlyPerson) 7 else evaluationType, activeEntity?.id,deptId,gradeId)
        // activeEntity must be non-null: a null one makes the !! throw from loadEvaluationIndexes
        // itself, before any Observable exists.
        return EvaluateIndexModel()
                .filterIndexes(userId, activeEntity!!.evalutionFormat, userEvaluation)
                .map {
                    return@map toPenultIndexBean(it)
                }
                .compose(RxSchedulers.switchSchedulers())

    }

    /**
     * A stateless helper, shared by all instances.
     */
    companion object {
        private fun toPenultIndexBean(it: MutableList<EvalutionIndexInfo>): BaseBean<List<PenultIndexInfo>> {
            val indexes = mutableListOf<PenultIndexInfo>()
            val baseBean: BaseBean<List<PenultIndexInfo>> = BaseBean()
            // The code is 0 whether or not any index was found; only the message tells the two
            // cases apart.
            baseBean.code = 0
            // For example, two indexes give "获取成功" with a two-item target, and none gives
            // "指标获取失败!" with an empty target.
            baseBean.message = if (it.isEmpty()) "指标获取失败!" else "获取成功"
            it.forEach { index ->
                val penultIndexInfo = PenultIndexInfo()
                penultIndexInfo.id = index.id
                penultIndexInfo.name = index.name
                indexes.add(penultIndexInfo)
            }
            baseBean.target = indexes
            return baseBean
        }
    }
}
