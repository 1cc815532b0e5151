/*
 * Presents report screens by asking ReportModel for evaluation indexes, course tables and
 * per-class report totals, then pushing each result into the attached ReportClassesRecordView. The
 * signed-in user and the organisation id are read once, when the presenter is built. They are
 * reused as the user id and school id of every request. Each load method subscribes through
 * view.bindAutoDispose() with an ApiObserver built from view.context and a LoadingDialogFactory.
 * It then forwards the data to one show method of the view.
 */
package app.report.chart.presenter

import app.audio.LoadingDialogFactory
import app.report.model2.ReportModel
import app.report.chart.view.ReportClassesRecordView
import app.net.exception.ApiException
import app.net.observer.ApiObserver

import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.bean.ReportClassesRecordInfo
import com.albevik.growthcompass4.report.bean.ReportRequest

class ReportPresenter : BasePresenter<ReportClassesRecordView>() {
    /**
     * Created on first use, so a presenter that never loads anything never builds a ReportModel.
     */
    private val model by lazy { ReportModel() }
    private var user: UserBean? = null
    private var orgId: String? = null

    init {
        // This is a snapshot taken at construction, so a user change after this point is not seen
        // until a new presenter is created.
        user = Commons.getInstance().getUserBean()
        orgId = user?.orgId
    }

    fun getUser(): UserBean? = user

    fun loadPenultIndex(
        evaluateType: ActiveEntity?,
        termId: String?,
        termType: Int,
        courseId: String?,
        lock: Boolean
    ) {
        // A failed response still calls showPenultIndex with an empty list, so the view can clear
        // old indexes. Errors reaching onError only raise a toast.
        model
            .loadEvaluationIndexes(
                evaluateType,
                // parents (user type 3) query by their linked student info
                if (user?.userType == 3) user?.jzglxx else user?.userId,
                termId,
                termType,
                courseId,
                orgId,
                lock
            )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<PenultIndexInfo>>>(view.context, LoadingDialogFactory()) {
                override fun onError(ex: ApiException?) {
                    super.onError(ex)
                    ToastUtils.showShort(ex.toString())
                }

                override fun onNext(t: BaseBean<List<PenultIndexInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful()) {
                        view.showPenultIndex(t.target)
                    } else {
                        view.showPenultIndex(arrayListOf())
                    }
                }
            })
    }


    fun loadCourseTable(classId: String?, termId: String?, courseIds: MutableList<String>?, isTeacher: Boolean) {
        model
            .loadSchoolCourses(classId, termId, orgId, courseIds, isTeacher)
            .`as`(view.bindAutoDispose())
            .subscribe(object: ApiObserver<List<CourseTableInfo>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: List<CourseTableInfo>) {
                    super.onNext(t)
                    // classId is handed back with the rows so the view can tell which class the
                    // table belongs to. Errors are left to the base ApiObserver handling, because
                    // onError is not overridden here.
                    view.showCourseTable(classId, t)
                }
            })
    }

    fun loadGroupReport(
        gradeId: String?,
        weekId: String?,
        dateStart: String?,
        dateEnd: String?,
        penultIndexId: String?,
        evaluateTypeId: String?,
        termId: String?,
        yearId: String?,
        courseType: Int,
        courseId: String?
    ) {
        // Every filter is copied into one ReportRequest. schoolId always comes from the cached
        // orgId, and courseType is sent as termType.
        val request = ReportRequest()
        request.schoolId = orgId
        request.gradeId = gradeId
        request.weekId = weekId
        request.startDate = dateStart
        request.endDate = dateEnd
        request.indexId = penultIndexId
        request.activeId = evaluateTypeId
        request.termId = termId
        request.termYear = yearId
        request.termType = courseType
        request.courseId = courseId
        model
            .loadClassTotals(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object :ApiObserver<BaseBean<List<ReportClassesRecordInfo>>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<List<ReportClassesRecordInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful()) {
                        view.showClassesRecord(t.target)
                    } else {
                        // Unlike loadPenultIndex, a failed response leaves the shown records as
                        // they are and only calls showMessage on the response.
                        t.showMessage()
                    }
                }

                override fun onError(ex: ApiException?) {
                    super.onError(ex)
                    ToastUtils.showShort(ex.toString())
                }
            })
    }
}
