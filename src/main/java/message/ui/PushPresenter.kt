/*
 * Loads push messages for a PushView. It asks MessageRepository for the messages of the user's
 * class and this device's JPush registration ID, shows a loading dialog meanwhile, and passes a
 * successful list to showPushList.
 */
package message.ui

import app.audio.LoadingDialogFactory
import app.message.repository.MessageRepository
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import cn.jpush.android.api.JPushInterface
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.message.bean.MessagePushBean

class PushPresenter : BasePresenter<PushView>(){
    val model by lazy { MessageRepository() }

    var userBean = Commons.getInstance().userBean

    var termEntity = Commons.getInstance().termEntity

    /**
     * When set, its refresh indicators are cleared once a load ends.
     */
    var refreshLayout : SwipeRefreshLayout? = null

    fun loadPushList(page :Int) {
        model.loadPushMessages(userBean?.classId, JPushInterface.getRegistrationID(view.context))
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<MessagePushBean>>>(view.context, LoadingDialogFactory()) {
                override fun onError(error: ApiException?) {
                    super.onError(error)
                    // RxJava does not call onComplete after an error, so it is called here to
                    // clear the indicators on failure as well.
                    onComplete()
                }

                override fun onNext(t: BaseBean<MutableList<MessagePushBean>>) {
                    super.onNext(t)
                    // An unsuccessful response leaves the view unchanged.
                    if (t.isSuccessful) {
                        view.showPushList(t.target)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.run {
                        setRefreshing(false)
                        setPullUpRefreshing(false)
                    }
                }
            })
    }
}
