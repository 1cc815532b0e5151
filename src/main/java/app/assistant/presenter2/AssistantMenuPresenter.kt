/*
 * Loads the assistant menu list for the current user and shows it in the view, using the user
 * snapshot taken from Commons at construction.
 */
package app.assistant.presenter2

import app.assistant.model2.AssistantModel
import app.assistant.view2.AssistantMenuView
import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.UserBean

class AssistantMenuPresenter:BasePresenter<AssistantMenuView>(){
    private val model by lazy {
        AssistantModel()
    }
    private var userBean:UserBean?=null
    fun getUserBean() = userBean

    init {
        userBean=Commons.instance.userBean
    }

    fun loadMenus() {
        // A missing userType or section defaults to 1, and section is passed on as the viewType.
        this.model.loadMenus(this.userBean?.orgId, this.userBean?.userId, this.userBean?.userType?:1, this.userBean?.section?:1)
                .`as`(this.view.bindAutoDispose())
                .subscribe(object : ApiObserver<List<MenuEntity>>(this.view.context, LoadingDialogFactory()) {
                    // The stream carries a bare list rather than a response wrapper, so there is
                    // no success check and every emission is shown.
                    override fun onNext(value: List<MenuEntity>) {
                        super.onNext(value)
                        view.showMenus(value)
                    }
                })
    }
}
