/*
 * Loads or deletes one notice through NoticeDetailModel and passes the results to
 * NoticeDetailView, with each subscription tied to the view lifecycle by bindAutoDispose.
 */
package notice.detail.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.notice.bean.NoticeBean
import notice.detail.model.NoticeDetailModel
import notice.detail.view.NoticeDetailView

class NoticeDetailPresenter : BasePresenter<NoticeDetailView>() {

    private var model = NoticeDetailModel()

    /**
     * Both calls send the stored user's orgId as the schoolId. The user and the term id are read
     * once, when the presenter is created.
     */
    private var user = Commons.instance.getUserBean()
    private var termId = Commons.instance.getTermId()

    fun loadNoticeInfo(id: String?, recordRead: Int, userId: String?, orgId: String?) {
        model.loadNoticeInfo(id, user?.orgId, termId, recordRead, userId, orgId).`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<BaseBean<NoticeBean>>(view.context, LoadingDialogFactory()) {
            override fun onNext(t: BaseBean<NoticeBean>) {
                super.onNext(t)
                if (t.isSuccessful) {
                    // target may be null, which is why showNoticeInfo takes a nullable bean.
                    view.showNoticeInfo(t.target)
                } else {
                    t.showMessage()
                }
            }
        })
    }

    fun deleteNotice(id: String?) {
        model.deleteNotice(id, user?.orgId, termId).`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
            override fun onNext(t: BaseBean<String>) {
                super.onNext(t)
                if (t.isSuccessful) {
                    view.onDeleteSuccess()
                }
                // Runs on success and failure alike, so the server message is shown after every
                // delete attempt.
                t.showMessage()
            }
        })
    }
}
