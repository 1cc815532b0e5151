/*
 * Builds a personal report by running five requests through Observable.zip: the evaluation
 * indexes, the raw personal record report, and the school's teacher, student and course lists. Zip
 * waits for one item from each source, so an error in any one of them fails the whole result. The
 * zipper then fills display fields on each record detail by searching those lists by id. A detail
 * whose id matches no entry keeps its existing values.
 */
package app.report.personal.model

import app.model.CommonModel
import app.model.EvaluateIndexModel
import app.model.StudentModel
import app.model.TeacherDataModel
import app.net.rx.RxSchedulers
import app.report.model.ScheduleModel
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.report.bean.CustomPersonalReportRequest
import com.albevik.growthcompass4.report.bean.ReportPersonalRecordRoot
import io.reactivex.Observable

/**
 * 自定义报表
 */
class PersonalReportModel : ScheduleModel() {

    /**
     * 查询个人报表
     * @param customPersonalRequest CustomPersonalReportRequest
     * @return Observable<BaseBean<ReportPersonalRecordRoot>>
     */
    fun queryPersonalReport(customPersonalRequest: CustomPersonalReportRequest): Observable<BaseBean<ReportPersonalRecordRoot>> {
        // Zip pairs the first emission of each source, so the detail enrichment below runs once
        // all five have answered.
        return Observable.zip(
            EvaluateIndexModel().queryIndexes(customPersonalRequest.ssxx, customPersonalRequest.indexClassify),
            api.getPersonalRecordReport(customPersonalRequest),
            ///老师列表
            TeacherDataModel().getTeachers(customPersonalRequest.ssxx),
            ///学生列表
            StudentModel().fetchStudents(customPersonalRequest.classId, 2, 1, customPersonalRequest.ssxn, customPersonalRequest.ssxx),
            ///课程列表
            CommonModel().loadSchoolCourses(customPersonalRequest.ssxx)
        ) { indexList, personalRecord, teacherList, studentList, courseList ->
            val teachers = teacherList.target
            val students = studentList.target
            val courses = courseList.target
            // Only a successful report is enriched; a failed one is passed on untouched so the
            // presenter can show its message.
            if (personalRecord.isSuccessful) {
                val root = personalRecord.target
                root.detail?.forEach {
                    //ZBXS不为4时查询相应指标实体并赋值
                    if (it.zbxs != 4) {
                        // Details whose zbxs is 4 keep their own name and picture; all others take
                        // name and picture from the index whose id equals zbId.
                        indexList.firstOrNull { index -> index.id == it.zbId }?.let { index ->
                            it.zbmc = index.name
                            it.zbtb = index.picture
                        }
                    }
                    //用户名称
                    if (it.userType==1){
                        teachers.firstOrNull { teacher -> teacher.id == it.pjr }
                            ?.let { teacher -> it.userName = teacher.name + "老师" }
                    }else{
                        students.firstOrNull { student -> student.id == it.pjr }
                            ?.let { student -> it.userName = student.name + "同学" }
                    }
                    //课程
                    courses.firstOrNull { course -> course.id == it.fjid }
                        ?.let { course -> it.courseName = "在${course.name}课上获得" }
                }
                personalRecord.target = root
            }
            personalRecord
        }.compose(RxSchedulers.io_main())
    }

}
