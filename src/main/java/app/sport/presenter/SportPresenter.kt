/*
 * Builds a request from the user's orgId and the given term, and loads the analysis through
 * SportModel. A successful result is forwarded to the view with the caller's position unchanged.
 * An unsuccessful bean shows its own message. An API error is toasted after the base observer has
 * handled it.
 */
package app.sport.presenter

import app.audio.LoadingDialogFactory
import app.sport.model.SportModel
import app.sport.view.SportView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.SportReadAnalyzeBean

class SportPresenter : BasePresenter<SportView>() {
    val model: SportModel by lazy { SportModel() }

    var user = Commons.instance.userBean

    /**
     * position plays no part in the request; it is only echoed back to the view with the result.
     */
    fun loadSportOrRead(termId: String?, termYear: String?, type: Int, position: Int) {
        val request = HomeRequest().apply {
            schoolId = user?.orgId
            setTermId(termId)
            setTermYear(termYear)
        }
        model.loadSportOrRead(request, type)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<List<SportReadAnalyzeBean>>>>(view.context, LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<List<List<SportReadAnalyzeBean>>>) {
                        super.onNext(t)
                        // The view is called only on success, so a failed response leaves the
                        // previously shown analysis in place.
                        if (t.isSuccessful) {
                            view.showSportReadAnalysis(t.target, position)
                        } else {
                            t.showMessage()
                        }
                    }

                    override fun onApiError(error: ApiException?) {
                        super.onApiError(error)
                        ToastUtils.showShort(error.toString())
                    }
                })
    }
}
