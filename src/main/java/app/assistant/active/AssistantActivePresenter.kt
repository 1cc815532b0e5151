/*
 * Fetches the active assistant entries for the signed-in student and school and hands them to the
 * view. The user is read once from Commons when the presenter is built. Each load builds a request
 * from that user, subscribes through the view's bindAutoDispose, and displays only successful
 * responses.
 */
package app.assistant.active

import android.util.Log
import app.assistant.presenter.AssistantPresenter
import app.assistant.view.AssistantView
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.assistant.bean.AssistantActiveBean
import com.albevik.growthcompass4.assistant.bean.AssistantRequest

class AssistantActivePresenter: BasePresenter<AssistantView>() {
    private val model by lazy {
        AssistantPresenter()
    }
    private var userBean: UserBean?=null

    init {
        // The user is copied once, when the presenter is created, so later changes to
        // Commons.instance.userBean are not seen here; a null user sends null student and school
        // ids.
        userBean=Commons.instance.userBean
    }

    fun loadActiveAssistants() {
        val assistantRequest=AssistantRequest()
        assistantRequest.setStudentId(userBean?.userId)
        assistantRequest.setSchoolId(userBean?.orgId)
        this.model.loadMergedActives(assistantRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<AssistantActiveBean>>>(view.context, LoadingDialogFactory()){
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("TAG", e.toString())
                }

                override fun onNext(value: BaseBean<List<AssistantActiveBean>>) {
                    super.onNext(value)
                    // Unsuccessful responses are dropped without any message, unlike the
                    // presenters in AssistantElectivePresenter.
                    if (value.isSuccessful){
                        view.showAssistants(value.target)
                    }
                }
            })
    }
}
