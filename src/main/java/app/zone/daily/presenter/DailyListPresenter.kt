/*
 * Drives a paged diary list screen. It builds requests from the user and term captured at
 * construction, subscribes through the view's auto-dispose binding, and pushes successful results
 * back to the DailyListView. An optional SwipeRefreshLayout, set by the screen, is shared state
 * that the page load clears when its request ends, whether it succeeded or failed.
 */
package app.zone.daily.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.zone.daily.model.DailyModel
import app.zone.daily.view.DailyListView
import zone.model.ZoneModel
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.grwothcompass4.zone.bean.DailyBean
import com.albevik.grwothcompass4.zone.bean.ZoneRequest

class DailyListPresenter: BasePresenter<DailyListView>() {
    val model by lazy { DailyModel() }
    private var user: UserBean?=null
    private var term: TermEntity?=null
    /**
     * User and term are read once here, so later changes in Commons are not seen by this
     * presenter; either may be null, which leaves the matching request fields null.
     */
    init {
        user = Commons.instance.getUserBean()
        term = Commons.instance.getTermEntity()
    }
    /**
     * Held only so the load callback can stop its pull-down and pull-up indicators; null means
     * there is nothing to reset.
     */
    private var refreshLayout: SwipeRefreshLayout?=null
    fun getRefreshLayout(): SwipeRefreshLayout?{
        return refreshLayout
    }

    fun setRefreshLayout(layout: SwipeRefreshLayout?) {
        refreshLayout = layout
    }

    /**
     * pageIndex is wrapped in PagerInfo, and only a successful response reaches showDailyList, so
     * a failed page leaves the shown list as it was.
     */
    fun loadDailyPage(userId: String?, pageIndex: Int){
        val request = ZoneRequest().apply {
            this.userId = userId
            termYearStr = term?.termYear
            schCode = user?.schoolCode
            pagerInfo = PagerInfo(pageIndex)
        }
        model.loadDaily(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<DailyBean>>>(view.getContext(), LoadingDialogFactory()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // An Rx stream ends with either onError or onComplete, never both, so
                    // forwarding here makes the refresh indicators reset on failure as well.
                    onComplete()
                }
                override fun onNext(t: BaseBean<List<DailyBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view.showDailyList(t.target)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    getRefreshLayout()?.run {
                        isPullUpRefreshing = false
                        isRefreshing = false
                    }
                }
            })
    }

    /**
     * The arguments are reordered for DailyModel.deleteDaily, which takes userId and userName
     * before classIds; on success the view removes the entry with the same id.
     */
    fun deleteDaily(id: String?, classIds: List<String>?, userId: String?, userName: String?) {
        model.deleteDaily(id, userId, userName, classIds)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.getContext(), LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view.showDeletedDaily(id)
                    }
                }

            })
    }

    fun uploadDaily(request: ZoneRequest) {
        request.run {
            userId = user?.userId
            schoolId = user?.orgId
        }
        ZoneModel().getPictures(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.getContext(), LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view.showRemovedDaily(request.id)
                    }
                }
            })
    }
}
