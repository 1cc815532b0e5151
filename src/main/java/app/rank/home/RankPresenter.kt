/*
 * Fetches ranking lists, rank frequencies and growth systems for a RankView, and hands each
 * successful result back to that view. Each loader builds its query and calls the RankModel, which
 * is created lazily on first use. The stream is tied to the view's lifecycle with bindAutoDispose,
 * and an ApiObserver shows a loading dialog while it runs. Ranking queries go to a student or an
 * organization endpoint depending on studentHonor. The optional swipeRefreshLayout is reset only
 * when a ranking request completes or fails.
 */
package app.rank.home

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.rank.model.RankModel
import app.rank.view.RankView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.RankRoot
import io.reactivex.Observable

class RankPresenter:BasePresenter<RankView>() {

    /**
     * Captured once when the presenter is constructed. Its orgId is passed to every model call
     * below.
     */
    var user = Commons.getInstance().userBean

    private val modelLazy = lazy { RankModel() }
    fun getModel() = modelLazy.value
    /**
     * Set by the caller. While it is null, completion skips resetting the refresh indicators.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null



    fun loadRankings(
        studentHonor: Int,
        orgId: String?,
        growthId: String?,
        schoolId: String?,
        startDate: String?,
        endDate: String?,
        xqId: String?,
        termYear: String?,
        termType: Int,
        pageNum: Int
    ) {
        var request = HomeRequest()
        // The user's orgId fills schoolId, the orgId argument fills orgId, and the schoolId
        // argument fills weekSetId.
        request.schoolId = user?.orgId
        request.growthStarsMemberType = studentHonor
        request.orgId = orgId
        request.growthId = growthId
        request.weekSetId = schoolId
        request.startDate = startDate
        request.endDate = endDate
        request.xqId = xqId
        request.termYear = termYear
        request.termType = termType
        var pagerInfo = PagerInfo()
        pagerInfo.pageIndex = pageNum
        // The page size is fixed at 100 entries, so only pageNum changes from call to call.
        pagerInfo.pageSize = 100
        request.pagerInfo = pagerInfo
        requestRankings(request, studentHonor)
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<BaseBean<List<RankRoot>>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<List<RankRoot>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // The orgId argument is handed back with the list.
                        view.showRanks(t.target,orgId)
                    } else t.showMessage()
                }

                override fun onApiError(e: ApiException?) {
                    super.onApiError(e)
                    Log.e("error", e?.message.toString())
                    // Called explicitly so the pull-down and pull-up indicators are also cleared
                    // after an API error.
                    onComplete()
                }

                override fun onComplete() {
                    super.onComplete()
                    swipeRefreshLayout?.setRefreshing(false)
                    swipeRefreshLayout?.setPullUpRefreshing(false)
                }
            })
    }

    private fun requestRankings(
        request: HomeRequest,
        studentHonor: Int
    ): Observable<BaseBean<List<RankRoot>>> {
        // A studentHonor of 1 selects the per-student ranking. Any other value selects the
        // organization ranking.
        return if (studentHonor == 1)
            getModel().loadRankWithStudents(request)
        else getModel().loadRankDatasWithOrg(request)
    }


    fun loadFrequencies(
        stageId:Int,
        growthId: String?
    ) {
        // Unlike loadRankings, this only shows the result or the failure message and leaves
        // swipeRefreshLayout untouched.
        getModel().loadFrequency(user?.orgId, growthId, stageId)
            .`as`(view.bindAutoDispose())
            .subscribe(object :ApiObserver<BaseBean<MutableList<RankFrequencyEntity>>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<MutableList<RankFrequencyEntity>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showFrequencies(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }


    fun loadGrowthSystems(classType: Int)  {
        // A classType of 1 maps to growth-system type 2. Every other value maps to 3.
        val type = if (classType == 1) 2 else 3
        getModel().loadGrowthSystems(user?.orgId, type)
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<List<GrowthSystemEntity>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: List<GrowthSystemEntity>) {
                    super.onNext(t)
                    // An empty list still reaches the view after the toast.
                    if(t.isEmpty()){
                        ToastUtils.showShort("没有更多数据!")
                    }
                    view.showGrowthSystems(t)
                }
            })
    }
}
