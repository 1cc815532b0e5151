/*
 * Loads one message's detail for a DetailView. loadMessageDetail builds a MessageRequest from the
 * saved user, the current term and the given ids, and sends it through MessageRepository while a
 * loading dialog shows. The result is passed to showMessageDetail.
 */
package message.ui

import android.util.Log
import app.audio.LoadingDialogFactory
import app.message.repository.MessageRepository
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.message.bean.MessageDetailBean
import com.albevik.growthcompass4.message.bean.MessageRequest

class DetailPresenter : BasePresenter<DetailView>() {
    val model by lazy { MessageRepository() }

    var userBean = Commons.getInstance().userBean
    /**
     * Like userBean, this is captured when the presenter is created, so a term object set on
     * Commons afterwards is not picked up by this instance.
     */
    var termEntity = Commons.getInstance().termEntity

    fun loadMessageDetail(id: String?, hdid: String?, glid: String?) {
        val request = MessageRequest()
        request.schCode = userBean?.schoolCode
        request.schoolId = userBean?.orgId
        request.termEndTime = termEntity?.endTime
        request.termId = termEntity?.id
        request.termYearStr = termEntity?.termYear
        // A missing term type is sent as 1.
        request.termType = termEntity?.termType ?: 1
        request.id = id
        request.setHDId(hdid)
        request.setGLId(glid)
        model.loadMessageDetail(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MessageDetailBean>>(
                view.context,
                LoadingDialogFactory()
            ) {
                override fun onError(error: ApiException?) {
                    super.onError(error)
                    Log.e("onError", error?.message.toString())
                }

                override fun onNext(t: BaseBean<MessageDetailBean>) {
                    super.onNext(t)
                    // An unsuccessful response shows nothing, and the view is left as it was.
                    if (t.isSuccessful) {
                        view.showMessageDetail(t.target)
                    }
                }
            })
    }
}
