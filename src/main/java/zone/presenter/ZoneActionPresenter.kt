/*
 * Drives a zone list screen: it loads a page of merged zone entries through
 * ZoneModel.loadZoneDetails and sends like or collect actions, passing the results to a
 * ZoneListView. Requests are tagged with the user captured when the presenter is created. Each
 * subscription is bound to the view's lifecycle through bindAutoDispose.
 */
package zone.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.UserBean
import com.albevik.grwothcompass4.zone.bean.ZoneBean
import com.albevik.grwothcompass4.zone.bean.ZoneRequest
import zone.model.ZoneModel
import zone.view.ZoneListView

class ZoneActionPresenter : BasePresenter<ZoneListView>() {

    /**
     * Created on first use.
     */
    val model by lazy { ZoneModel() }

    var refreshLayout: SwipeRefreshLayout? = null

    /**
     * Read once at construction, so later changes in Commons are not picked up.
     */
    private var currentUser: UserBean? = Commons.getInstance().userBean

    /**
     * 点赞和收藏
     */
    fun submitLikeOrCollect(request: ZoneRequest) {
        // Fills in the caller's request in place before sending it.
        request.userId = currentUser?.userId
        request.schoolId = currentUser?.orgId
        model.getPictures(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // Reports back using fields read from the same request object, so the view
                        // sees the id and types that were sent.
                        view.showActionResult(request.id, request.actionType, request.excuteType)
                    }
                }
            })
    }

    //加载班级圈汇总
    fun loadZoneList(classIds: List<String>?,termYear:String?, pageIndex: Int) {
        // Returns without starting a request and without touching refreshLayout.
        if (classIds.isNullOrEmpty()){
            return
        }
        val request = ZoneRequest()
        request.schoolId = currentUser?.orgId
        request.userId = currentUser?.userId
        request.classIds = classIds
        request.termYearStr=termYear

        request.pagerInfo= PagerInfo(pageIndex)
        model.loadZoneDetails(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ZoneBean>>>(view.context, LoadingDialogFactory()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // Rx delivers no onComplete after onError, so it is called here to stop the
                    // refresh indicators on failure too.
                    onComplete()
                }

                override fun onNext(t: BaseBean<List<ZoneBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showZoneList(t.target)
                    } else {
                        t.showMessage()
                    }
                }

                // Stops both the pull-up and pull-down spinners; refreshLayout is optional and set
                // by the screen.
                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.apply {
                        setPullUpRefreshing(false)
                        setRefreshing(false)
                    }
                }
            })
    }
}
