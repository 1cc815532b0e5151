/*
 * Submits an evaluation by passing fields of an EvaluateInfo, the current user and the term to
 * EvaluateMemberModel.loadEvaluateScore. A successful response calls onSubmitSuccess; otherwise
 * the response message is shown. The subscription is disposed through the view's bindAutoDispose.
 */
package app.evaluate.submit.presenter

import app.audio.LoadingDialogFactory
import app.evaluate.base.EvaluateSubmitView
import app.evaluate.member.presenter.EvaluateMemberModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.EvaluateInfo

class EvaluateSubmitPresenter : BasePresenter<EvaluateSubmitView>() {

    private val model by lazy { EvaluateMemberModel() }

    private val userBean = Commons.getInstance().userBean

    fun submitEvaluate(type: Int, info: EvaluateInfo?, termId: String?, evaluateType: Int) {
        // the evaluated organisation depends on the evaluation type
        val classId: String?
        when (type) {
            // Type 2 uses the user's orgId, type 3 the gradeId and any other type the classId, so
            // with a null info only type 2 yields a value.
            2 -> {
                classId = userBean?.orgId
            }
            3 -> {
                classId = info?.gradeId
            }
            else -> {
                classId = info?.classId
            }
        }
        // When no term is found, termYear is sent as null and termType as 1.
        val termEntity = Commons.getInstance().getTermEntity(termId)
        // hdxx falls back to 4 when info is null.
        model.loadEvaluateScore(
            info?.evationId,
            info?.pjr,
            info?.hdxx ?: 4,
            userBean?.orgId,
            userBean?.schoolCode,
            termId,
            termEntity?.termYear,
            termEntity?.termType ?: 1,
            classId,
            info?.courseId,
            evaluateType
        ).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<Int>>(
                view.context,
                LoadingDialogFactory(view.context, "请稍后...")
            ) {

                override fun onNext(t: BaseBean<Int>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.onSubmitSuccess()
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
