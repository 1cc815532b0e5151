/*
 * Wraps PlanApi calls in RxJava streams for the plan screens, composing every public method with
 * RxSchedulers.io_main_other(). Most methods pass the request straight through. loadCompletions
 * and loadRecords instead zip a plan endpoint with student lists from StudentModel, and
 * loadRecords also adds teachers from TeacherDataModel. The merge helpers run inside the zip
 * function, once every source has emitted. An error from any source errors the whole stream.
 */
package plan.presenter

import android.text.TextUtils

import app.model.StudentModel
import app.model.TeacherDataModel
import app.net.RetrofitClient
import app.net.rx.RxSchedulers

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.growthcompass4.plan.bean.AttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanAttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanCompletionBean
import com.albevik.growthcompass4.plan.bean.PlanFinishedBean
import com.albevik.growthcompass4.plan.bean.PlanInfo
import com.albevik.growthcompass4.plan.bean.PlanOptionRequest
import com.albevik.growthcompass4.plan.bean.PlanRecordBean
import com.albevik.growthcompass4.plan.bean.PlanRequest
import com.albevik.growthcompass4.plan.bean.PlanStatisticsBean
import com.albevik.growthcompass4.plan.bean.UpdateFinishedPlanRequest

import io.reactivex.Observable

import plan.network.PlanApi

class PlanRepository {
    val planApi = RetrofitClient.getInstance().createService(PlanApi::class.java)

    fun finishPlan(request: PlanFinishedBean): Observable<BaseBean<AttendanceBean>> {
        return planApi.finishPlan(request).compose(RxSchedulers.io_main_other())
    }


    fun commentPlan(request: PlanOptionRequest): Observable<BaseBean<String>> {
        return planApi.commentPlan(request).compose(RxSchedulers.io_main_other())
    }

    fun loadAttendance(request: PlanRequest): Observable<BaseBean<List<PlanAttendanceBean>>> {
        return planApi.fetchAttendanceForParent(request).compose(RxSchedulers.io_main_other())
    }



    /**
     * Students are fetched by request.classId, whereas loadRecords uses request.orgId. The result
     * is a plain list rather than a BaseBean.
     */
    fun loadCompletions(request: PlanRequest): Observable<List<PlanCompletionBean>> {
        return Observable.zip(
            StudentModel().fetchStudents(request.classId, 2,1,request.termYear,request.schoolId),
            planApi.fetchFinishedForTeacher(request)
        ) { t1, t2 -> mergeCompletions(request,t1,t2)  }
            .compose(RxSchedulers.io_main_other())
    }

    // Builds one completion entry per student from the teacher's finished records.
    // WCZT: 1 = all finished, 2 = finished including delayed ones, 3 = not finished.
    private fun mergeCompletions(
        request: PlanRequest,
        t1: BaseBean<List<StudentEntity>>,
        t2: BaseBean<List<PlanCompletionBean>>
    ): List<PlanCompletionBean> {
        val list = mutableListOf<PlanCompletionBean>()
        // If either response is unsuccessful, the loop is skipped and an empty list is returned.
        // The caller sees failure and an empty class the same way.
        if (t1.isSuccessful() && t2.isSuccessful()) {
            val list2 = t2.target
            val list1 = t1.target
            list1.forEach {
                val planCompletionBean = PlanCompletionBean()
                planCompletionBean.xsId = it.id
                planCompletionBean.xsxm = it.name
                planCompletionBean.zp = it.photo
                planCompletionBean.gender = it.gender
                planCompletionBean.totalCount = request.needCount

                val  completionBeans= list2.filter { completion -> completion.xsId==it.id }
                completionBeans.forEach { completion ->
                    if (completion.wczt==1){
                        planCompletionBean.finishCount= completion.totalCount
                    }else if (completion.wczt==2){
                        planCompletionBean.delayCount= completion.totalCount
                    }else{
                        planCompletionBean.notFinished= completion.totalCount
                    }
                }
                // Take needCount 5, with finishCount 3 and delayCount 2. The first test fails, 3 +
                // 2 == 5 passes, and wczt becomes 2. notFinished never affects the status.
                if (planCompletionBean.finishCount==request.needCount){
                    planCompletionBean.wczt=1
                }else if (planCompletionBean.finishCount+planCompletionBean.delayCount==request.needCount){
                    planCompletionBean.wczt=2
                }else{
                    planCompletionBean.wczt=3
                }
                list.add(planCompletionBean)
            }
        }
        return list
    }

    fun loadRecords(request: PlanRequest): Observable<BaseBean<List<PlanRecordBean>>> {
        // The record list is emitted only after students, recent records and the school's teachers
        // have all arrived.
        return Observable.zip(
            StudentModel().fetchStudents(request.orgId,2,1,request.termYear,request.schoolId),
            planApi.fetchRecentFinishedForParent(request),
            TeacherDataModel().getTeachers(request.schoolId)
        ){ t1, t2,t3 -> mergeRecords(t1,t2,t3) }.compose(RxSchedulers.io_main_other())
    }

    // Fills in student and teacher names on the parent's recent records.
    private fun mergeRecords(
        t1: BaseBean<List<StudentEntity>>,
        t2: BaseBean<List<PlanRecordBean>>,
        t3: BaseBean<List<TeacherEntity>>
    ): BaseBean<List<PlanRecordBean>> {
        // Only the record response is checked. Student and teacher lists are used even if their
        // calls failed, and the safe calls below tolerate null targets.
        if (t2.isSuccessful()) {
            val list1 = t2.target
            val studentList = t1.target
            val teacherList = t3.target
            list1.forEach { planRecordBean ->
                val studentEntity =
                    studentList?.firstOrNull { studentEntity -> studentEntity.id == planRecordBean.xsId }
                studentEntity?.let {
                    planRecordBean.studentName = it.name
                }
                // TextUtils.isEmpty treats null as empty. Records without jsId, or with no
                // matching teacher, keep their existing teacherName.
                if (!TextUtils.isEmpty(planRecordBean.jsId)) {
                    val teacherEntity =
                        teacherList?.firstOrNull { teacherEntity -> teacherEntity.id == planRecordBean.jsId }
                    teacherEntity?.let {
                        planRecordBean.teacherName = it.name
                    }
                }
            }
            // Records are changed in place and the same BaseBean is returned, so everything else
            // t2 carries passes through unchanged.
            t2.target = list1
            return t2
        } else {
            return t2
        }
    }


    fun loadPlans(url:String,request: PlanRequest) = planApi.fetchPlans(url,request).compose(RxSchedulers.io_main_other())
    fun loadPlanDetail(request: PlanRequest) = planApi.fetchPlanDetail(request).compose(RxSchedulers.io_main_other())
    fun loadStatistics(request: PlanRequest): Observable<BaseBean<List<PlanStatisticsBean>>> {
        return planApi.fetchRecentFinishedForTeacher(request).compose(RxSchedulers.io_main_other())
    }

    fun remindPlan(request: PlanOptionRequest): Observable<BaseBean<String>> {
        return planApi.remindTeacher(request).compose(RxSchedulers.io_main_other())
    }

    fun updateFinished(request: UpdateFinishedPlanRequest):Observable<BaseBean<String>> {
        return planApi.editFinished(request).compose(RxSchedulers.io_main_other())
    }

}
