/*
 * Checks that feedback text is present, builds a ProblemRequest from the cached user, the
 * attachments and the current term year, and submits it through ProblemModel. The call is bound to
 * the view's lifecycle and shows a loading dialog. The result appears only as a toast: a thank-you
 * on success, or the server's message otherwise.
 */
package app.feedback

import android.text.TextUtils
import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.Attachment
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.ProblemRequest

/**
 * 意见反馈
 */
class FeedbackPresenter: BasePresenter<FeedbackView>() {
    private val model by lazy { ProblemModel() }

    private var user = Commons.instance.userBean

    fun submitFeedback(content: String?, attachments: List<Attachment>?){
        // TextUtils.isEmpty treats both null and "" as empty, so no request is sent without text.
        if (TextUtils.isEmpty(content)){
            ToastUtils.showShort("请输入您宝贵得意见!")
            return
        }

        val request = ProblemRequest()
        // user is read once, when the presenter is created. If it was null then, the identity
        // fields stay unset and the request is still sent.
        user?.run {
            request.orgId = orgId
            request.userId = userId
            request.userName = xsm
            request.userType = userType
            request.schCode = schoolCode
        }
        request.content = content
        request.attachments = attachments
        request.termYear = Commons.instance.termEntity?.termYear

        model.commitProblem(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object :ApiObserver<BaseBean<String>>(view.context,LoadingDialogFactory()){
                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful){
                            ToastUtils.showShort("感谢你的意见反馈，我们将不断优化产品，给你带来更好的体验!")
                        } else t.showMessage()
                    }
                })
    }

}
