/*
 * Loads one page of group rank details for a view and stops an optional pull-to-refresh layout
 * when the load ends. loadRankDetails builds a request from its arguments plus the school id
 * captured at construction, then asks the lazily created model for the data. Successful lists go
 * to showRankDetails, and unsuccessful results show the server message instead.
 */
package app.elective.presenter

import app.audio.LoadingDialogFactory
import app.elective.data.ElectiveGroupReportModel
import app.elective.view.ElectiveRankDetailView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankDetailInfo
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRequest

class ElectiveGroupRankPresenter : BasePresenter<ElectiveRankDetailView>() {
    /**
     * The caller sets this when the list supports refresh; when it is null, the end-of-load
     * handlers skip the reset.
     */
    var refreshLayout: SwipeRefreshLayout? = null

    val modelLazy = lazy { ElectiveGroupReportModel() }
    private val model by modelLazy
    /**
     * Read once when the presenter is built; with no logged-in user it falls back to an empty
     * string.
     */
    var schoolId = Commons.instance.userBean?.orgId ?: ""

    fun loadRankDetails(
        curriculaId: String?,
        groupId: String?,
        termId: String?,
        indexId:String?,
        rqlx: Int,
        memberJoinType: Int,
        pageIndex: Int
    ) {
        val request = ElectiveGroupReportRequest().apply {
            this.curriculaId = curriculaId
            this.groupId=groupId
            this.termId = termId
            this.schoolId = this@ElectiveGroupRankPresenter.schoolId
            this.indexId=indexId
            this.RQLX = rqlx
            this.memberJoinType=memberJoinType
            // Only the page index is set, so any other paging fields keep PagerInfo's defaults.
            this.pagerInfo= PagerInfo().apply {
                this.pageIndex=pageIndex
            }
        }
        model.getGroupRankDetails(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ElectiveGroupReportRankDetailInfo>>>(
                view.getContext(), LoadingDialogFactory()
            ) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    ToastUtils.showShort(e.toString())
                    // An RxJava stream ends with either onError or onComplete, never both, so both
                    // handlers clear the refresh and load-more indicators.
                    refreshLayout?.apply {
                        isRefreshing=false
                        isPullUpRefreshing = false
                    }
                }

                override fun onNext(t: BaseBean<List<ElectiveGroupReportRankDetailInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showRankDetails(t.target)
                    } else t.showMessage()
                }

                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.apply {
                        isRefreshing=false
                        isPullUpRefreshing = false
                    }
                }
            })
    }

}
