/*
 * Builds the RxJava streams behind the analysis reports. Each loader either forwards a request to
 * apiServer, inherited from ScheduleModel, or to a helper model, or joins several sources with
 * Observable.zip and copies names, photos and scores between the results before emitting them.
 * Most streams pass through RxSchedulers.switchSchedulers before subscribers see them. Activity
 * loading runs in stages: cached activity settings are filtered into a list of codes, those codes
 * fetch activities, and the child activities are then trimmed to those that have begun. The
 * repository keeps no state of its own and creates its helper models on each call.
 */
package app.report.analysis.data

import app.model.CommonModel
import app.model.EvaluateIndexModel
import app.model.StudentModel
import app.model.TeacherDataModel
import app.model.HomeDataModel
import app.net.exception.ApiException
import app.report.model.ScheduleModel
import app.net.rx.RxSchedulers
import app.util.EvaluationUtils
import com.zenlavex.lib.utils.LogUtils
import com.google.gson.Gson
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.ReportCenterEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.bean.ClassAnalysisDataBean
import com.albevik.growthcompass4.report.bean.ClassAnalysisDetailBean
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRoot
import com.albevik.growthcompass4.report.bean.ReportCenterRequest
import com.albevik.growthcompass4.report.bean.StudentAnalysisBySystemBean
import io.reactivex.Observable

/**
 * 分析报表数据仓库
 */
class AnalysisRepository : ScheduleModel() {

    /**
     * Emits the class analysis list as the server returns it, with no further processing.
     */
    fun loadClassAnalysis(request: EvaluateAnalysisRequest) =
        apiServer.getClassAnalysisList(request)
            .compose(RxSchedulers.switchSchedulers<BaseBean<List<ClassAnalysisDataBean>>>())

    /**
     * The zip waits for all four sources: detail rows, the school's teachers, its evaluation
     * indexes and its students. If any source errors, the whole stream errors. Otherwise names are
     * filled into the detail rows in place.
     */
    fun loadClassAnalysisDetail(request: EvaluateAnalysisRequest): Observable<BaseBean<List<ClassAnalysisDetailBean>>> =
        Observable.zip(
            apiServer.getClassAnalysisDetailList(request),
            TeacherDataModel().getTeachers(request.ssxx),
            EvaluateIndexModel().queryIndexes(request.ssxx, 0),
            StudentModel().fetchStudents(request.ssxx,
                0,
                1,
                request.ssxn,
                request.ssxx
            )
        ) {bean: BaseBean<List<ClassAnalysisDetailBean>>,
            teachers: BaseBean<List<TeacherEntity>>,
            indexes: List<EvalutionIndexInfo>,
            Students: BaseBean<List<StudentEntity>> ->

            if (bean.isSuccessful && teachers.isSuccessful){
                // Names are resolved only when both the detail call and the teacher call
                // succeeded. The student result's flag is not checked, so a missing student target
                // simply leaves userName null.
                bean.target?.forEach {
                    // Object types 1 and 4 are matched against teachers, and types 2 and 3 against
                    // students. For example, a row with pjcydxlx 3 takes the name of the student
                    // whose id equals its userId. Any other type keeps its userName.
                    if (it.pjcydxlx == 1 || it.pjcydxlx == 4){
                        it.userName = teachers.target?.find {t->t.id == it.userId }?.name
                    }
                    if (it.pjcydxlx == 2 || it.pjcydxlx == 3){
                        it.userName = Students.target?.find {s->s.id == it.userId }?.name
                    }
                    // parentId is looked up among the indexes for every row, whatever its type.
                    // When nothing matches, parentName is set to null.
                    it.parentName = indexes.find {index->index.id == it.parentId  }?.name
                }
            }

            // The same bean is emitted even when a call reported failure, so callers must still
            // check isSuccessful.
            bean

        }.compose(RxSchedulers.switchSchedulers())

    fun loadSchoolCourses(schoolId: String?): Observable<BaseBean<MutableList<SchoolCourseEntity>>> =
        CommonModel().loadSchoolCourses(schoolId).compose(RxSchedulers.switchSchedulers())


    fun loadSchoolGrowthSystems(schoolId: String?, schoolType: Int): Observable<List<GrowthSystemEntity>> =
        HomeDataModel().loadGrowthSystems(schoolId, schoolType).compose(RxSchedulers.switchSchedulers())


    /**
     * Unlike the other loaders, this stream is returned without switchSchedulers, so the caller's
     * threading applies. enableAll defaults to true.
     */
    fun loadRankFrequency(xxId: String?,
                          schoolYearId: String?,
                          pjfslx: Int,
                          enableAll: Boolean = true): Observable<BaseBean<MutableList<RankFrequencyEntity>>> {
        return CommonModel().loadRankFrequency(xxId,schoolYearId ,pjfslx,enableAll)
    }

    fun loadReportCenter(
        ssxx: String?,
        xqId: String?,
        termBeginTime: String?,
        termEndTime: String?
    ): Observable<BaseBean<List<ReportCenterEntity>>> = apiServer.getReportActivities(
        ReportCenterRequest().apply {
            // A new request object is built on each call from the school, term id and term time
            // window.
            this.ssxx = ssxx
            this.xqId = xqId
            this.TermBeginTime = termBeginTime
            this.TermEndTime = termEndTime
        }
    ).compose(RxSchedulers.switchSchedulers())


    /**
     * Zips the students of the grade, queried by njId, with the server's analysis detail. initSold
     * decides which of the two lists drives the output.
     */
    fun loadStudentAnalysis(request: EvaluateAnalysisRequest,initSold:Boolean = true) = Observable.zip(
        StudentModel().fetchStudents(
            request.njId,
            1,
            1,
            request.ssxn,
            request.ssxx
        ),
        apiServer.getStudentAnalysisDetail(request)
    ) { students, bean ->
        val result = ArrayList<StudentAnalysisBySystemBean>()
        // If either call fails, an empty list is emitted instead of an error.
        if (students.isSuccessful && bean.isSuccessful) {
            // With initSold true, the output follows the server rows in server order. Each row
            // takes the name, gender and photo of the last student with the same id. Rows with no
            // matching student are still added.
            if (initSold){
                val solder =  students.target
                bean.target?.studentAnalysisDetail?.forEach {s->
                    solder.findLast { it.id == s.studentId}?.let {
                        s.studentName = it.name
                        s.gender = it.gender
                        s.photo = it.photo
                    }
                    result.add(s)
                }

            }else{
                // With initSold false, the output follows the student list. A fresh bean is built
                // for each student, and df and className are copied from the first server row with
                // that student's id.
                val solder =  bean.target?.studentAnalysisDetail
                students.target?.forEach {s->
                    val studentAnalysisBySystemBean = StudentAnalysisBySystemBean()
                    studentAnalysisBySystemBean.photo = s.photo
                    studentAnalysisBySystemBean.gender = s.gender
                    studentAnalysisBySystemBean.studentName = s.name
                    studentAnalysisBySystemBean.studentId = s.id
                    studentAnalysisBySystemBean.classId = s.classId
                    if (solder!=null){
                        solder.find { it.studentId == s.id }?.let {
                            studentAnalysisBySystemBean.df = it.df
                            studentAnalysisBySystemBean.className = it.className
                        }
                    }
                    // Disabled students are left out, although their bean has already been built.
                    if (s.isEnable) {
                        result.add(studentAnalysisBySystemBean)
                    }

                    // The list is sorted after each student is processed, so it ends ordered by
                    // df, highest first. For example, df values 3, 9, 5 end as 9, 5, 3.
                    if (result.size > 1) {
                        result.sortByDescending { it.df }
                    }
                }

            }


        }
        result
    }.compose(RxSchedulers.switchSchedulers<List<StudentAnalysisBySystemBean>>())

    /**
     * 按 tabIndex 筛选活动编码后加载活动，子活动只保留已开始的
     */
    fun loadActiveEntities(
        tabIndex: Int,
        xqId: String?,
        termBeginTime: String?,
        termEndTime: String?,
        ssxx: String?
    )= CommonModel().loadActiveCaches(ssxx).flatMap {
        // A failed cache load yields an empty activity list rather than an error.
        if (it.isSuccessful) {
            val result = ArrayList<String>()
            // Keeps only enabled entries with moduleType 2, eobjType 1 and sfyxzjhd not 0, and
            // adds each codeOrId at most once.
            it.target?.forEach { ac ->
                if (ac.moduleType == 2 && ac.isEnable && ac.sfyxzjhd != 0 && ac.eobjType == 1 && !result.contains(ac.codeOrId)) {
                    // tabIndex 1 takes entries with sfkfhd 1, tab 2 takes acitveMode 2 and tab 3
                    // takes acitveMode 1. Any other tab collects no codes, so
                    // loadActiveEntitiesByCodes receives an empty list.
                    when {
                        tabIndex == 1 -> if (ac.sfkfhd == 1) result.add(ac.codeOrId)
                        ac.acitveMode == 2 && tabIndex == 2 -> result.add(ac.codeOrId)
                        ac.acitveMode == 1 && tabIndex == 3 -> result.add(ac.codeOrId)
                    }
                }
            }
            // The collected codes are logged as JSON at error level before the activities are
            // requested.
            val json = Gson().toJson(result)
            LogUtils.e(json)

            loadActiveEntitiesByCodes(
                codes = result,
                ssxx = ssxx,
                xqId = xqId,
                termBeginTime = termBeginTime,
                termEndTime = termEndTime
            )
        } else {
            Observable.just<List<ActiveEntity>>(ArrayList())
        }
    }.compose(RxSchedulers.switchSchedulers<List<ActiveEntity>>()).map {
               // Mutates each child-activity entity in place: evaChildList is replaced by only the
               // children that have begun, and the activity is dropped when none
               // remain. Activities without children pass unchanged.
               it.filter {  active->
                  if (active.isChildActive == 1){
                      val child= arrayListOf<ActiveChildEntity>()
                      active.evaChildList?.forEach {
                          if (EvaluationUtils.hasBegun(it.beginTime)){
                              child.add(it)
                          }
                      }
                      active.evaChildList = child
                      active.evaChildList?.isNotEmpty() == true
                  }else{
                      true
                  }
               }
    }

    /**
     * Hands a mutable copy of codes to CommonModel.loadActives, together with the school, term and
     * time window. A null codes list stays null.
     */
    fun loadActiveEntitiesByCodes(
        codes: List<String>?,
        ssxx: String?,
        xqId: String?,
        termBeginTime: String?,
        termEndTime: String?
    ) = CommonModel().loadActives(
        evaluateIds = codes?.toMutableList(),
        schoolId = ssxx,
        termId = xqId,
        beginTime = termBeginTime,
        endTime = termEndTime
    ).compose(RxSchedulers.switchSchedulers<List<ActiveEntity>>())

    /**
     * Builds on loadActiveEntities with tabIndex 1 and keeps only the first filtered activity.
     */
    fun loadActiveEntity(
        ssxx: String?,
        xqId: String?,
        termBeginTime: String?,
        termEndTime: String?,
        activeId: String?
    ): Observable<ActiveEntity> = loadActiveEntities(1,ssxx,xqId,termBeginTime,termEndTime).map {
        // An empty list is turned into an ApiException with code -1, which reaches subscribers
        // through onError.
        it.firstOrNull() ?: throw ApiException(Throwable("无相应活动!"), -1)
    }

    /**
     * This loader and the two after it share one request type and one result type. They differ
     * only in the endpoint called: the class report, the activity report with summary, and the
     * stage report.
     */
    fun loadAnalysisData(request: EvaluateAnalysisRequest) =
        apiServer.getClassAnalysisReport(request).compose(RxSchedulers.switchSchedulers<BaseBean<EvaluateAnalysisRoot>>())

    fun loadAnalysisDataWithSummary(request: EvaluateAnalysisRequest) =
        apiServer.getActivityAnalysisReport(request).compose(RxSchedulers.switchSchedulers<BaseBean<EvaluateAnalysisRoot>>())

    fun loadAnalysisDataDetail(request: EvaluateAnalysisRequest) =
        apiServer.getStageAnalysisReport(request).compose(RxSchedulers.switchSchedulers<BaseBean<EvaluateAnalysisRoot>>())
}
