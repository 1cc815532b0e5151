/*
 * Submits an evaluation score. It picks the object id for the evaluated object, looks up the term
 * by id, and sends the evaluation fields with the user's organisation data through
 * EvaluateMemberModel. A successful response calls onSubmitSuccess on the view; otherwise the
 * response's message is shown. The model is created lazily, and the subscription is tied to the
 * view's auto-dispose scope.
 */
package app.evaluate.schedule.presenter

import app.audio.LoadingDialogFactory
import app.evaluate.member.presenter.EvaluateMemberModel
import app.evaluate.schedule.view.ScheduleView
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.EvaluateInfo

class SchedulePresenter : BasePresenter<ScheduleView>() {

    /**
     * The member model, created lazily on first use.
     */
    private val lazyModel = lazy { EvaluateMemberModel() }

    private val model: EvaluateMemberModel by lazyModel

    var user: UserBean? = Commons.getInstance().userBean

    /**
     * 保存评价
     * @param evaluatedObject Int 被评对象
     * @param info EvaluateInfo?
     * @param termId String?
     * @param userType Int 用户角色类型
     */
    fun loadEvaluation(
        evaluatedObject: Int,
        info: EvaluateInfo?,
        termId: String?,
        userType: Int
    ) {
        // Evaluated object 2 uses the user's orgId, 3 uses the info's gradeId, and any other value
        // uses the info's classId. For example, 1 gives info?.classId.
        val objectId = when (evaluatedObject) {
            2 -> {
                user?.orgId
            }
            3 -> {
                info?.gradeId
            }
            else -> {
                info?.classId
            }
        }
        // If no term matches, termYear is sent as null and termType as 1.
        val termEntity = Commons.getInstance().getTermEntity(termId)
        model.loadEvaluateScore(
            info?.evationId, info?.pjr, info?.hdxx ?: 4, user?.orgId, user?.schoolCode, termId,
            termEntity?.termYear, termEntity?.termType ?: 1, objectId, info?.courseId, userType
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<BaseBean<Int>>(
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
