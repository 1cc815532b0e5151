/*
 * Loads and saves a student's system comment for one term and routes the results to
 * CommentSystemView. Both calls take the school id from the user bean read at construction, hand
 * ApiObserver a loading dialog factory, and bind to the view through bindAutoDispose. Unsuccessful
 * replies go to showMessage, and only loadSystemInfo also logs errors.
 */
package comment.ui.presenter

import android.util.Log

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import comment.ui.contract.CommentSystemView
import comment.ui.datasource.CommentDataSource

import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.comment.bean.CommentSystemBean

class SystemCommentPresenter : BasePresenter<CommentSystemView>() {

    /**
     * Created lazily on the first request, not at construction as in CommentPresenter.
     */
    private val dataSource: CommentDataSource by lazy { CommentDataSource() }

    private var user = Commons.getInstance().getUserBean()

    fun loadSystemInfo(termId: String?, studentId: String?) {
        dataSource.getSystemInfo(user?.orgId, termId, studentId)
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<BaseBean<CommentSystemBean>>(view.getContext(), LoadingDialogFactory()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // The error is logged after ApiObserver's handling; the view gets no
                    // showSystemComment call.
                    Log.e("TAG>>>", "$e")
                }

                override fun onNext(t: BaseBean<CommentSystemBean>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // target is passed on even when null, which the view's nullable parameter
                        // accepts.
                        view.showSystemComment(t.target)
                    } else {
                        t.showMessage()
                    }
                }

            })
    }


    fun updateSystemInfo(termId: String?, studentId: String?,content: String?) {
        // The editor is always user.userId; there is no parent-user branch here, unlike
        // CommentPresenter.
        dataSource.updateSystemInfo(user?.orgId,termId, studentId,content,user?.userId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.getContext(),LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.onUpdateSuccess()
                    } else {
                        t.showMessage()
                    }
                }


            })

    }


}
