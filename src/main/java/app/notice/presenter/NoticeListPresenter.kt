/*
 * Loads one page of notices for the logged-in user through the model, marks the ones that user
 * created, and hands the list to the view. User data and term id are read once from the Commons
 * singleton when the presenter is built, so later changes there are not picked up. The
 * subscription is bound to the view's auto-dispose lifecycle. When a request completes or fails,
 * the optional refresh layout stops both its pull-down and pull-up indicators.
 */
package app.notice.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.notice.model.NoticeListModel
import app.notice.view.NoticeListView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.notice.bean.NoticeBean

class NoticeListPresenter : BasePresenter<NoticeListView>() {

    /**
     * Set from outside; while it is null, all refresh-indicator handling is skipped.
     */
    var refreshLayout: SwipeRefreshLayout? = null

    private val model = NoticeListModel()

    val userBean: UserBean? = Commons.getInstance().userBean
    private var termId = Commons.getInstance().termId

    fun loadNotices(pageIndex: Int) {
        userBean?.run {
            // For user type 3 the jzglxx field is sent in place of userId, while the model maps
            // that type to 2.
            model.loadNoticeList(orgId, termId, if (userType == 3) jzglxx else userId, userType, pageIndex)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<NoticeBean>>>(view.context, LoadingDialogFactory()) {
                    // Calls onComplete after the base error handling so the refresh indicators are
                    // also cleared when the request fails.
                    override fun onError(throwable: ApiException?) {
                        super.onError(throwable)
                        onComplete()
                    }

                    override fun onNext(t: BaseBean<List<NoticeBean>>) {
                        super.onNext(t)
                        // An unsuccessful response never reaches the view, but a successful one
                        // with a null target is passed on as null.
                        if (t.isSuccessful) {
                            t.target?.forEach {
                                // A notice is flagged only when its creator id equals the
                                // logged-in user's id.
                                if (it.createUserId == userBean?.userId) {
                                    it.isCreator = true
                                }
                            }
                            view.showNotices(t.target)
                        }
                    }

                    override fun onStart() {
                        super.onStart()
                        if (pageIndex == 1) {
                            if (refreshLayout?.isRefreshing == true) {
                                refreshLayout?.isRefreshing = true
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        refreshLayout?.let {
                            it.setRefreshing(false)
                            it.setPullUpRefreshing(false)
                        }
                    }
                })
        }
    }
}
