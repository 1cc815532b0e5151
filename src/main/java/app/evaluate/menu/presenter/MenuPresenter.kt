/*
 * Loads the filtered menus for the current user's organization and hands them to MenuView.
 * userBean is read once from Commons when the presenter is built, section falls back to 1, and the
 * subscription is tied to the view's lifecycle through bindAutoDispose.
 */
package app.evaluate.menu.presenter

import app.audio.LoadingDialogFactory
import app.evaluate.menu.model.MenuModel
import app.evaluate.menu.view.MenuView
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.evaluate.bean.ScanActiveRequest

class MenuPresenter : BasePresenter<MenuView>() {

    val model by lazy { MenuModel() }
    internal var userBean: UserBean? = null

    init {
        userBean = Commons.getInstance().userBean
    }

    fun loadMenus() {
        val body = ScanActiveRequest(userBean?.orgId)

        model.loadActiveMenus(body,userBean?.userId,userBean?.section?:1)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<MenuEntity>>(view.getContext(), LoadingDialogFactory()) {
                // The ApiObserver base handling runs first, then the view shows the list.
                override fun onNext(t: List<MenuEntity>) {
                    super.onNext(t)
                    view.showMenus(t)
                }
            })
    }
}
