/*
 * Fetches one page of group rank detail rows and hands them to a GroupRankDetailView.
 * loadGroupRank packs its arguments and the stored orgId into a ReportRequest, passes it to
 * ReportRepository.loadGroupRankDetail, and subscribes through the view's auto-dispose binding. A
 * successful response goes to view.showRankDetail, and a failed one shows its own message. When
 * the stream completes, both indicators of the caller-set refreshLayout are cleared.
 */
package report.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.report.bean.ReportGroupRankDetailInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import report.model.ReportRepository
import report.view.GroupRankDetailView

class GroupRankPresenter : BasePresenter<GroupRankDetailView>() {
    /**
     * Created on first use, so a presenter that never loads builds no repository.
     */
    private val repository: ReportRepository by lazy { ReportRepository() }
    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Read once when the presenter is built, or an empty string if there is no user bean or orgId.
     * Later user changes are not seen unless this is reassigned.
     */
    var orgId = Commons.getInstance().userBean?.orgId ?: ""

    fun loadGroupRank(
        mainHdId: String?, activeId: String?, groupId: String?, courseId: String?,
        termId: String?, indexId: String?, peroidType: Int, pageIndex: Int
    ) {
        ReportRequest().apply {
            this.activeId = activeId
            this.mainHDId = mainHdId
            this.courseId = courseId
            this.groupId = groupId
            this.termId = termId
            this.schoolId = orgId
            this.indexId = indexId
            this.peroidType = peroidType
            this.pagerInfo = PagerInfo().apply {
                // Only the page index is set here; the other paging fields keep PagerInfo's
                // defaults.
                this.pageIndex = pageIndex
            }
        }.run {
            repository.loadGroupRankDetail(this)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<ReportGroupRankDetailInfo>>>(
                    view.context,
                    LoadingDialogFactory()
                ) {
                    override fun onApiError(e: ApiException?) {
                        super.onApiError(e)
                        // With a null exception the string template gives the text "null", so a
                        // toast still appears.
                        ToastUtils.showShort("$e")
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // A null refreshLayout skips the reset. Both the pull-down and the pull-up
                        // state are cleared, so either kind of refresh ends here.
                        refreshLayout?.let {
                            it.isRefreshing = false
                            it.setPullUpRefreshing(false)
                        }
                    }

                    override fun onNext(t: BaseBean<List<ReportGroupRankDetailInfo>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.showRankDetail(t.target)
                        } else {
                            t.showMessage()
                        }
                    }
                })
        }
    }
}
