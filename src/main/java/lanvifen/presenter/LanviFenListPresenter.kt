/*
 * Loads a student's growth labels for a term and passes them to the view, then resets an optional
 * swipe-refresh layout when the request ends. The school id comes from the user captured when the
 * presenter is created. The subscription is bound to the view's lifecycle. Failed requests are
 * routed through the same completion handling as successful ones.
 */
package lanvifen.presenter

import app.audio.LoadingDialogFactory
import lanvifen.model.LanviFenModel
import app.compass.report.module.mvp.lanvifen.view.LanviFenView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthLableBean
import com.albevik.base.entity.GrowthLableRequest
import com.albevik.base.entity.UserBean

class LanviFenListPresenter : BasePresenter<LanviFenView>() {
    private val modelLazy = lazy { LanviFenModel() }
    private val model by modelLazy
    /**
     * Read once at construction, so a later user change is not seen; a null user sends a null
     * schoolId.
     */
    private var user: UserBean? = Commons.instance.getUserBean()
    /**
     * Set by the screen before loading if it wants its pull indicators cleared; null skips that
     * step.
     */
    var refreshLayout: SwipeRefreshLayout? = null
    fun loadLabelList(studentId: String?, termId: String?, type: Int) {
        val request = GrowthLableRequest()
        request.schoolId = user?.orgId
        request.studentId = studentId
        request.termId = termId
        model.loadGrowthLabels(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<GrowthLableBean>>>(
                view.context,
                LoadingDialogFactory()
            ) {
                override fun onFailure(exception: ApiException?) {
                    super.onFailure(exception)
                    // Calling onComplete here stops both refresh indicators after a failure as
                    // well.
                    onComplete()
                }

                override fun onNext(t: BaseBean<MutableList<GrowthLableBean>>) {
                    super.onNext(t)
                    // On success the list goes to the view as is, which may be null.
                    if (t.isSuccessful) {
                        view.showGrowthLabels(t.target)
                    } else {
                        t.showMessage()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.let {
                        it.isPullUpRefreshing = false
                        it.isRefreshing = false
                    }
                }
            })
    }
}
