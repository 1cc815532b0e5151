/*
 * Loads the active cache entries for the current user's organisation and passes them to the view
 * while showing a loading dialog. A failed response shows its message instead.
 */
package quarerix.presenter

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import quarerix.view.ActiveCacheView
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean

class ActiveCachePresenter : BasePresenter<ActiveCacheView>() {
    /**
     * Captured once when the presenter is created, so a null user means a null orgId is sent.
     */
    private var user: UserBean? = Commons.instance.getUserBean()
    fun loadActiveCaches() {
        // A new CommonModel is created on each call, and the request is bound to the view's
        // lifecycle.
        CommonModel().loadActiveCaches(user?.orgId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<ActiveCacheEntity>>>(
                view.context,
                LoadingDialogFactory()
            ) {
                override fun onNext(t: BaseBean<MutableList<ActiveCacheEntity>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showActiveCaches(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
