/*
 * Loads two kinds of report data for a GroupRankView: the evaluation indexes for an activity, and
 * the group ranking for one index. Both methods take identity from the user bean captured at
 * construction, call a ReportRepository method, and subscribe through the view's auto-dispose
 * binding. A success goes to showPenultIndexes or showGroupRanks, and a failed response shows its
 * own message. An ApiException becomes a short toast. The two calls are independent, and nothing
 * here forces an order.
 */
package report.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.bean.GroupReportRequest
import com.albevik.growthcompass4.report.bean.ReportGroupRankInfo
import report.model.ReportRepository
import report.view.GroupRankView

/**
 * 每个项目的榜单信息
 */
class IndexReportPresenter : BasePresenter<GroupRankView>() {
    val repository: ReportRepository = ReportRepository()
    /**
     * This is a snapshot of the current user taken at construction. orgId and schoolCode below are
     * derived from it once and fall back to an empty string when it or the field is null.
     */
    var userInfo: UserBean? = Commons.getInstance().userBean
    var orgId = userInfo?.orgId ?: ""
    var schoolCode = userInfo?.schoolCode ?: ""

    fun loadPenultIndex(
        entity: ActiveEntity?, mainHdId: String?,
        peroidType: Int, classId: String?
        , isLecturer: Boolean
    ) {
        repository.loadEvaluationIndexes(
            entity,
            if (userInfo?.userType == 3) userInfo?.jzglxx else userInfo?.userId,
            mainHdId, peroidType,
            classId, orgId, isLecturer
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<PenultIndexInfo>>>(
                view.context,
                LoadingDialogFactory()
            ) {
                override fun onApiError(e: ApiException?) {
                    super.onApiError(e)
                    // If e is null, the template yields the text "null" and that is what is
                    // toasted.
                    ToastUtils.showShort("$e")
                }

                override fun onNext(t: BaseBean<List<PenultIndexInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // The view gets t.target as it is, and no null or empty check is made
                        // here.
                        view.showPenultIndexes(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

    fun loadGroupReport(
        mainHdId: String?,
        activeId: String?,
        orgStructureId: String?,
        courseId: String?,
        termId: String?,
        termYear: String?,
        termType: Int,
        peroidType: Int,
        indexId: String?,
        activeType: Int,
        getDataType: Int,
        activeMode: Int
    ) {
        GroupReportRequest().apply {
            this.activeId = activeId
            this.termId = termId
            this.schoolId = orgId
            this.peroidType = peroidType
            this.mainHDId = mainHdId
            this.indexId = indexId
            this.courseId = courseId
            this.activeType = activeType
            // The label is needed here. Inside apply, a bare schoolCode resolves to the request's
            // own property and would copy that field onto itself instead of the presenter's value.
            this.schoolCode = this@IndexReportPresenter.schoolCode
            this.termYear = termYear
            this.termType = termType
            // The orgStructureId argument is sent in the request's sszzjg field.
            this.sszzjg = orgStructureId
            this.getDataType = getDataType
            // This is always userId, whatever the userType, unlike the id chosen in
            // loadPenultIndex.
            this.userId = userInfo?.userId
            this.activeMode = activeMode
        }.run {
            repository.loadGroupRank(this)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<ReportGroupRankInfo>>>(
                    view.context,
                    LoadingDialogFactory()
                ) {
                    override fun onApiError(e: ApiException?) {
                        super.onApiError(e)
                        ToastUtils.showShort("$e")
                    }

                    override fun onNext(t: BaseBean<List<ReportGroupRankInfo>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.showGroupRanks(t.target)
                        } else {
                            t.showMessage()
                        }
                    }
                })
        }
    }
}
