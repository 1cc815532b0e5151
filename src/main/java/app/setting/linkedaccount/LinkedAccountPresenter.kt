/*
 * Handles two actions on linked students, both sent through LinkedAccountModel and tied to the
 * view by bindAutoDispose. unlinkStudent sends the current user id and the student id to remove
 * the binding. createVirtualStudent sends only the user id. An unsuccessful reply shows the server
 * message, and errors are logged. After a successful unlink, the reply's target string is written
 * into the shared user in Commons as its student ids, and then the view is told which student was
 * removed.
 */
package app.setting.linkedaccount

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.LinkedAccountRequest

class LinkedAccountPresenter : BasePresenter<LinkedAccountView>() {
    private val model by lazy { LinkedAccountModel() }

    /**
     * 取消关联学生
     * @param id 学生id
     * @param currentUserId 当前用户id
     */
    fun unlinkStudent(id: String, currentUserId: String?) {
        val request = LinkedAccountRequest()
            .apply {
                this.currentUserId = currentUserId
                this.studentId = id
            }
        model.disassociateStudent(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("error", e?.message.toString())
                }

                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        val userBean =
                            Commons.instance.userBean
                        if (userBean != null) {
                            // The server's reply replaces the cached student ids, so the local
                            // user matches the server after the unlink. If no user is cached, this
                            // step is skipped, but the view is still notified with the removed id.
                            userBean.setInfoStudentIds(t.target)
                            Commons.instance.userBean = userBean
                        }
                        view.onStudentUnlinked(id)
                    } else t.showMessage()
                }
            })
    }

    /**
     * 创建虚拟学生
     * @param userId 当前用户id
     */
    fun createVirtualStudent(userId: String?) {
        val request = LinkedAccountRequest()
            .apply { this.userId = userId }
        // Unlike unlinking, this call gives its observer a LoadingDialogFactory with the text
        // 请稍后...
        model.createVirtualStudent(request)
            .`as`(view.bindAutoDispose())
            .subscribe(
                object : ApiObserver<BaseBean<String>>(
                    view.context, LoadingDialogFactory(
                        view.context, "请稍后..."
                    )
                ) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        Log.e("error", e?.message.toString())
                    }

                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.onVirtualStudentCreated()
                        } else t.showMessage()
                    }
                }
            )
    }
}
