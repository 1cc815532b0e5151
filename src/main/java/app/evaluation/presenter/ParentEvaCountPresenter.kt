/*
 * Builds a HomeRequest from the cached user's orgId and a caller-supplied peroidType, then asks
 * EvaluationModel for parent evaluation counts. The response's target list goes to
 * ParentEvaCountView. The subscription is tied to the view through view.bindAutoDispose().
 */
package app.evaluation.presenter

import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.ParentEvaCountBean
import home.evaluation.model.EvaluationModel
import home.evaluation.view.ParentEvaCountView

class ParentEvaCountPresenter : BasePresenter<ParentEvaCountView>() {

    private val model by lazy { EvaluationModel() }
    /**
     * Read once from Commons when the presenter is created. A later change to
     * Commons.instance.userBean is not seen unless this property is reassigned.
     */
    var user = Commons.instance.userBean
    var term = Commons.instance.termEntity

    fun loadParentEvaCount(peroidType: Int) {
        val request = HomeRequest()
        request.schoolId = user?.orgId
        request.peroidType = peroidType
        model.loadParentEvaCount(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<ParentEvaCountBean>>>(view.context) {
                override fun onNext(t: BaseBean<MutableList<ParentEvaCountBean>>) {
                    super.onNext(t)
                    // The target is passed on without an isSuccessful check, and it may be null,
                    // which the view's nullable parameter accepts.
                    view.showParentEvaCount(t.target)
                }
            })
    }

}
