/*
 * Fetches the dimensions for the logged-in user's organisation through CommonModel while a loading
 * dialog is shown, then passes them to DimensionView or shows the server's message.
 */
package home.presenter

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.DimensionEntity
import com.albevik.base.entity.UserBean
import home.view.DimensionView

/**
 * 维度
 */
class DimensionPresenter : BasePresenter<DimensionView>() {
    /**
     * Captured when the presenter is created; a null user sends a null organisation id to
     * loadDimensions.
     */
    private var user: UserBean? = Commons.instance.getUserBean()

    /**
     * 获取维度信息
     */
    fun loadDimensions() {
        CommonModel().loadDimensions(user?.orgId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<DimensionEntity>>>(view.getContext(), LoadingDialogFactory()) {
                override fun onNext(it: BaseBean<MutableList<DimensionEntity>>) {
                    super.onNext(it)
                    // The view receives only a successful result; any other status shows the
                    // response's message instead.
                    if (it.isSuccessful) {
                        //将维度交给视图显示
                        view.showDimensions(it.target)
                    } else {
                        it.showMessage()
                    }
                }
            })
    }
}
