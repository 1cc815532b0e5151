/*
 * Combines attendance API calls with the class roster from StudentModel. The submission,
 * unmarked-student and statistics calls are only composed with RxSchedulers.switchSchedulers().
 * The list and report loaders zip an attendance call with a roster fetch and merge the two
 * responses. The merge helpers mutate and return the attendance envelope, so its status and
 * message survive. Only the report loader turns errors into a value; the list loader lets them
 * reach the subscriber.
 */
package attendance.repository

import android.util.Log
import app.model.StudentModel
import app.net.rx.RxSchedulers
import attendance.model.AttendanceModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.growthcompass4.attendance.bean.AttendanceReportRoot
import com.albevik.growthcompass4.attendance.bean.AttendanceRequest
import com.albevik.growthcompass4.attendance.bean.AttendanceStudentBean
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class AttendanceRepository :AttendanceModel(){

    /**
     * 提交考勤
     */
    fun getRecord(request: AttendanceRequest): Observable<BaseBean<String>> {
        return api.setAttendance(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 获取未考勤学生列表
     */
    fun loadNoAttendList(request: AttendanceRequest): Observable<BaseBean<List<AttendanceStudentBean>>> {
        return api.getNoAttendList(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 获取现存学生列表
     */
    fun loadAttendanceList(classId: String?, date: String?, orgId: String?, schCode: String?,
                           termYearStr: String?, termId: String?)
    : Observable<BaseBean<List<AttendanceStudentBean>>> {
        val request = AttendanceRequest()
        request.classId = classId
        request.date = date
        request.schCode = schCode
        request.termYearStr = termYearStr
        request.termId = termId
        // zip waits for one emission from each source and pairs them, so if either call fails the
        // whole result fails with that error.
        return Observable.zip(loadNoAttendList(request),
                StudentModel().fetchStudents(classId, 2, 1, termYearStr, orgId),
                BiFunction<BaseBean<List<AttendanceStudentBean>>, BaseBean<List<StudentEntity>>, BaseBean<List<AttendanceStudentBean>>> { t, u -> mergeStudentList(t, u) }
        )
    }

    /**
     * 获取考勤统计详情
     */
    fun loadReport(request: AttendanceRequest) : Observable<BaseBean<AttendanceReportRoot>> {
        return api.getRecord(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 获取考勤统计详情
     */
    fun loadReportWithStudents(classId: String?, schCode: String?, termYeatStr: String?, termId: String?,
                               beginTime: String?, endTime: String?) : Observable<BaseBean<AttendanceReportRoot>> {
        val request = AttendanceRequest()
        request.classId = classId
        request.beginTime = beginTime
        request.endTime = endTime
        request.schCode = schCode
        request.termYearStr = termYeatStr
        request.termId = termId
        // Same pairing as the student list, but errors from either call are replaced by
        // errorResponse, so subscribers get onNext with an empty envelope instead of onError.
        return Observable.zip(loadReport(request),
                StudentModel().fetchStudents(classId, 2, 1, termYeatStr, Commons.getInstance().userBean?.orgId),
                BiFunction<BaseBean<AttendanceReportRoot>, BaseBean<List<StudentEntity>>, BaseBean<AttendanceReportRoot>> { t, u -> mergeReportStudents(t, u) })
                .onErrorReturn { t -> errorResponse(t) }
    }

    /**
     * 错误数据处理
     */
    private fun errorResponse(it: Throwable): BaseBean<AttendanceReportRoot> {
        Log.e("TAG", ">>>>>>>>>>$it")
        // A new BaseBean with no target; what the presenter then shows depends on that envelope's
        // default success flag.
        return BaseBean()
    }

    companion object {
        /**
         * 以班级学生为准，补上未考勤记录中的在校/离校状态
         */
        private fun mergeStudentList(t: BaseBean<List<AttendanceStudentBean>>, u: BaseBean<List<StudentEntity>>) : BaseBean<List<AttendanceStudentBean>> {
            // Both targets must be non-null, since the casts throw otherwise; that exception then
            // fails the zip.
            val targetStudents = t.target as List<AttendanceStudentBean>
            val students = u.target as List<StudentEntity>
            val mergeStudents = mutableListOf<AttendanceStudentBean>()
            // The roster decides order and membership. For roster [A, B, C] and an unmarked list
            // holding only B, the result is A, B, C with B's flags copied and A and C left at
            // defaults. Unmarked entries not on the roster are dropped.
            for (student in students) {
                val studentBean = AttendanceStudentBean()
                studentBean.studentName = student.name
                studentBean.studentPhoto = student.photo
                studentBean.studentId = student.id
                studentBean.gender = student.gender
                val list = targetStudents.filter { it.studentId == student.id }
                if (list.isNotEmpty()) {
                    // With duplicate ids the first matching entry wins.
                    val target = list[0]
                    studentBean.isInSchool = target.isInSchool
                    studentBean.isLeaveSchool = target.isLeaveSchool
                }
                mergeStudents.add(studentBean)
            }
            t.target = mergeStudents
            return t
        }

        /**
         * 用班级学生信息补全统计中的姓名、头像和学号
         */
        private fun mergeReportStudents(t: BaseBean<AttendanceReportRoot>, u: BaseBean<List<StudentEntity>>) : BaseBean<AttendanceReportRoot> {
            val attendanceReportBean = t.target as AttendanceReportRoot
            val students = attendanceReportBean.students
            val studentList = u.target as List<StudentEntity>
            // Report entries with no matching roster student keep their server values; matching
            // ones are changed in place.
            for (student in students) {
                val studentEntity = studentList.find { student.studentId == it.id }
                if (studentEntity != null) {
                    student.studentName = studentEntity.name
                    student.studentPhoto = studentEntity.photo
                    student.studentCode = studentEntity.getXH()
                }
            }
            attendanceReportBean.students = students
            t.target = attendanceReportBean
            return t
        }
    }
}
