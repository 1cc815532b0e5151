/*
 * Drives the zone summary screen: it loads a page through ZoneModel.getMyCollect for a given user
 * and set of classes, and sends like or collect actions, reporting to a ZoneSummaryView. The
 * school comes from the user captured at construction, while the queried user id is passed in by
 * the caller. The refresh indicators are cleared after success, after failure and when the class
 * list is empty.
 */
package zone.presenter

import android.util.Log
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
import zone.view.ZoneSummaryView

/**
 * 圈页汇总
 */
class ZoneListPresenter : BasePresenter<ZoneSummaryView>() {
    val model by lazy { ZoneModel() }

    /**
     * Read once at construction; only orgId and, for actions, userId are taken from it.
     */
    private var currentUser: UserBean? = Commons.getInstance().userBean

    var refreshLayout: SwipeRefreshLayout? = null

    /**
     * 点赞和收藏
     */
    fun submitLikeOrCollect(request: ZoneRequest) {
        // Like and collect actions always use the current user, not a caller-supplied id.
        request.userId = currentUser?.userId
        request.schoolId = currentUser?.orgId
        model.getPictures(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showActionResult(request.id, request.actionType, request.excuteType)
                    }
                }
            })
    }

    //加载班级圈汇总
    fun loadZoneList(
        userId:String?,
        classIds: List<String>?,
        termYear: String?,
        pageIndex: Int

    ) {
        // With no classes the spinners are cleared here, since no request will reach onComplete.
        if (classIds.isNullOrEmpty()){
            refreshLayout?.setPullUpRefreshing(false)
            refreshLayout?.setRefreshing(false)
            return
        }
        val request = ZoneRequest()
        request.schoolId = currentUser?.orgId
        // May differ from currentUser, so the summary can be queried for another user id.
        request.userId=userId
        request.classIds=classIds
        request.termYearStr=termYear
        request.pagerInfo= PagerInfo(pageIndex)
        model.getMyCollect(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ZoneBean>>>(view.context, LoadingDialogFactory()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("TAG___>","$e")
                    // onComplete is not delivered after onError, so it is called here to clear the
                    // spinners.
                    onComplete()
                }
                override fun onNext(t: BaseBean<List<ZoneBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // target may be null, and the view receives it as it is.
                        view.showZoneSummary(t.target)
                    } else {
                        t.showMessage()
                    }
                }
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
