/*
 * Drives the attendance-taking screen and hands results to an AttendanceStudentView. It loads the
 * class roster merged with the students unmarked for a given date, and it submits marked
 * attendance. Both calls go through AttendanceRepository and are bound to the view's lifecycle
 * with AutoDispose. Both report through ApiObserver with a loading dialog. The view must be
 * attached before either method runs, since view.context and view.bindAutoDispose() are read at
 * call time.
 */
package attendance.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import attendance.repository.AttendanceRepository
import attendance.view.AttendanceStudentView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.attendance.bean.AttendanceRequest
import com.albevik.growthcompass4.attendance.bean.AttendanceStudentBean
import com.albevik.growthcompass4.attendance.bean.AttendanceStudentInfo

class AttendancePresenter : BasePresenter<AttendanceStudentView>(){
    /**
     * Read once when the presenter is created; its orgId, schoolCode and userId go into the
     * requests, so a null user sends nulls.
     */
    private var user : UserBean? = Commons.getInstance().userBean
    private val repository : AttendanceRepository by lazy { AttendanceRepository() }

    /**
     * 获取学生列表
     */
    fun loadStudentList(classId: String?, date: String?, termYearStr: String?, termId: String?) {

        repository.loadAttendanceList(classId, date, user?.orgId, user?.schoolCode, termYearStr, termId)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<AttendanceStudentBean>>>(view.context, LoadingDialogFactory()) {

                    override fun onNext(baseBean: BaseBean<List<AttendanceStudentBean>>) {
                        super.onNext(baseBean)
                        if (baseBean.isSuccessful) {
                            view.showStudents(baseBean.target)
                        } else {
                            baseBean.showMessage()
                        }
                    }
                })
    }

    /**
     * 提交考勤信息
     */
    fun submitAttendance(classId: String?, termId: String?, attendanceType: Int, termYearStr: String?,
                         students: List<AttendanceStudentInfo>?, result: Int, ids: List<String>?) {
        // Only the listed fields are sent; result and ids stay local and are handed back to the
        // view once the server accepts the submission.
        val request = AttendanceRequest()
        request.classId = classId
        request.termId = termId
        request.teacherId = user?.userId
        request.attendanceType = attendanceType
        request.termYearStr = termYearStr
        request.students = students
        request.schCode = user?.schoolCode
        // This repository method posts to the setAttendance endpoint.
        repository.getRecord(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {

                    override fun onNext(baseBean: BaseBean<String>) {
                        super.onNext(baseBean)
                        if (baseBean.isSuccessful) {
                            view.showResult(result, ids)
                        } else {
                            baseBean.showMessage()
                        }
                    }
                })
    }
}
