/*
 * Loads the full area list through CommonModel with an empty AreaRequest and passes a successful
 * result to AreaListView.showAreaList. A failed call runs the ApiObserver error handling and then
 * logs the message; the view gets nothing then and keeps what it showed before.
 */
package app.evaluate

import android.util.Log
import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.ui.view.AreaListView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.AreaBean
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.AreaRequest

/**
 * 区域
 *
 */
class AreaPresenter : BasePresenter<AreaListView>() {
    private val areaModelLazy = lazy { CommonModel() }
    private val areaModel by areaModelLazy

    fun loadAreas() {
        val areaRequest = AreaRequest()
        areaModel.loadAreas(areaRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<BaseBean<MutableList<AreaBean>>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<MutableList<AreaBean>>) {
                    super.onNext(t)
                    // Unsuccessful responses are dropped here after the base observer has seen
                    // them.
                    if (t.isSuccessful) {
                        view.showAreaList(t.target)
                    }
                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("TAG", "AreaPresenter 40===================>" + e?.message)
                }

            })
    }
}
