/*
 * Asks CommonModel for the schools of one area code and hands a successful result to
 * AreaView.showAreas. The model is built lazily on the first request, and the subscription is tied
 * to the view through bindAutoDispose.
 */
package app.evaluate

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.net.observer.ApiObserver
import app.ui.view.AreaView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.AreaBean
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.AreaRequest

/**
 * 区域学校
 *
 */
class AreaCodePresenter : BasePresenter<AreaView>() {
    /**
     * Created on first access, so a presenter that never loads anything builds no model.
     */
    private val areaModelLazy = lazy { CommonModel() }
    private val areaModel by areaModelLazy
    fun loadAreasByCode(areaCode: String?) {
        val areaRequest = AreaRequest()
        areaRequest.areaCode = areaCode
        areaModel.loadAreaSchools(areaRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<AreaBean>>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<MutableList<AreaBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showAreas(t.target)
                    }
                }

            })
    }
}
