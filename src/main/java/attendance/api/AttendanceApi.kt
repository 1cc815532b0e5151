/*
 * Declares the Retrofit endpoints for student attendance: submitting a record, fetching statistics
 * and fetching students not yet marked. Every call posts an AttendanceRequest as the body and
 * returns an RxJava Observable of the server's BaseBean envelope, leaving scheduling to callers.
 */
package attendance.api

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.attendance.bean.AttendanceReportRoot
import com.albevik.growthcompass4.attendance.bean.AttendanceRequest
import com.albevik.growthcompass4.attendance.bean.AttendanceStudentBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface AttendanceApi {
    /**
     * 提交考勤
     */
    @POST("/v1/studentattendance/StudentAttendanceSet")
    fun setAttendance(@Body request: AttendanceRequest): Observable<BaseBean<String>>

    /**
     * 获取考勤统计数据
     */
    @POST("/v1/studentattendance/GetRecord")
    fun getRecord(@Body request: AttendanceRequest): Observable<BaseBean<AttendanceReportRoot>>

    /**
     * 获取未考勤学生列表
     */
    @POST("/v1/studentattendance/GetNoAttendList")
    fun getNoAttendList(@Body request: AttendanceRequest): Observable<BaseBean<List<AttendanceStudentBean>>>
}
