/*
 * Drives the star report screen. It builds a ReportRequest from the screen's filters plus the
 * current user's organisation id and school code, and asks StarReportRepository for the teacher or
 * student star list. It then passes either the list or the server message to the view. It also
 * loads course tables for the view through the same repository.
 */
package app.report.presenter3

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.model3.StarReportRepository
import app.report.view.StarPersonalView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import com.albevik.growthcompass4.report.bean.ReportStarPersonalInfo

class StarReportPresenter : BasePresenter<StarPersonalView>() {

    private val repository by lazy { StarReportRepository() }
    private var orgId: String
    private var schoolCode: String

    /**
     * orgId and schoolCode are fixed at construction; with no user bean, both become empty
     * strings.
     */
    init {
        val userBean = Commons.instance.userBean
        if (userBean != null) {
            orgId = userBean.orgId
            schoolCode = userBean.schoolCode
        } else {
            orgId = ""
            schoolCode = ""
        }
    }

    /**
     * 加载星级报告
     */
    fun loadPersonalStarReport(classId: String?, hdId: String?, starHdId: String?, termId: String?, termYear: String?, termType: Int,
                               courseId: String?, activeType: Int, userType: Int, evalutionType: Int, jdId: String?) {
        val params = ReportRequest()
        // schoolId is filled with the user's orgId, and evalutionType is sent as activeMode.
        params.schoolId = orgId
        params.classId = classId
        params.activeId = hdId
        params.jjhdId = starHdId
        params.termId = termId
        params.termYear = termYear
        params.termType = termType
        params.schoolCode = schoolCode
        params.courseId = courseId
        params.activeType = activeType
        params.activeMode = evalutionType
        params.stageId = jdId

        // userType 2 returns the teacher list; other values return the merged student list.
        repository.loadStarPersonalInfo(params, userType)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<ReportStarPersonalInfo>>>(view.context, LoadingDialogFactory()) {
                    override fun onApiError(e: ApiException?) {
                        super.onApiError(e)
                        ToastUtils.showShort(e.toString())
                    }


                    override fun onNext(t: BaseBean<List<ReportStarPersonalInfo>>) {
                        super.onNext(t)
                        // An unsuccessful bean still reaches onNext, and its own message is shown
                        // instead of the list.
                        if (t.isSuccessful)
                            view.showStarPersonals(t.target)
                        else {
                            t.showMessage()
                        }
                    }
                })
    }

    /**
     *加载课程信息
     */
    fun loadCourseTables(bjId: String?, hdId: String?, zbList: MutableList<String>?, userType: Int) {
        // orgId is passed as the school argument alongside the class, activity and index ids.
        repository.loadCourses(bjId,hdId, orgId, zbList, userType)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<List<CourseTableInfo>>(view.context, LoadingDialogFactory()) {

                    override fun onNext(t: List<CourseTableInfo>) {
                        super.onNext(t)
                        view.showCourseTable(t)
                    }
                })
    }
}
