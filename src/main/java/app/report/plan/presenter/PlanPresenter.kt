/*
 * Requests growth plans for the logged-in user's organisation and passes them to PlanView. The
 * status the caller asked for is handed back along with the result, so a view that issues requests
 * for several statuses can tell which list arrived. A response that is not successful shows its
 * own message instead.
 */
package app.report.plan.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import app.report.plan.model.PlanModel
import app.report.plan.view.PlanView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.quarerix.bean.PlanBean

class PlanPresenter: BasePresenter<PlanView>() {
    val model:PlanModel by lazy {
        PlanModel()
    }
    private var user=Commons.getInstance().userBean

    fun requestPlans(termId:String?,termYear:String?,status:Int){
        model.loadPlans(user?.orgId,termYear,termId,status)
            .`as`(view.bindAutoDispose())
            .subscribe(object :ApiObserver<BaseBean<List<PlanBean>>>(view.context, LoadingDialogFactory()){
                override fun onNext(t: BaseBean<List<PlanBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view.showPlans(t.target,status)
                    }else{
                        t.showMessage()
                    }
                }
            })
    }
}
