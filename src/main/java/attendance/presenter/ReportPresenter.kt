/*
 * Loads attendance statistics for a class over a begin/end time range and passes them to an
 * AttendanceReportView. Student names, photos and codes in the report are filled in from the class
 * roster. The request uses the school code of the user read when the presenter is created. The
 * call is lifecycle-bound via AutoDispose and shows a loading dialog through ApiObserver.
 */
package attendance.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import attendance.repository.AttendanceRepository
import attendance.view.AttendanceReportView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.attendance.bean.AttendanceReportRoot

class ReportPresenter : BasePresenter<AttendanceReportView>(){
    private var user : UserBean? = Commons.getInstance().userBean
    private val repository :AttendanceRepository by lazy { AttendanceRepository() }

    /**
     * 获取考勤统计详情
     */
    fun loadReport(classId: String?, termYearStr: String?, termId: String?, beginTime: String?, endTime: String?) {

        repository.loadReportWithStudents(classId, user?.schoolCode, termYearStr, termId, beginTime, endTime)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<AttendanceReportRoot>>(view.context, LoadingDialogFactory()) {

                    override fun onNext(t: BaseBean<AttendanceReportRoot>) {
                        super.onNext(t)
                        // showReport takes a nullable report, so a successful response with no
                        // target is still forwarded.
                        if (t.isSuccessful)
                            view.showReport(t.target)
                        else
                            t.showMessage()
                    }
                })
    }
}
