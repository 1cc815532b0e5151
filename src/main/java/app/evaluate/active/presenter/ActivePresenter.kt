/*
 * Loads activity information for the ActiveView. It combines the caller's arguments with the
 * logged-in user's classId, orgId and schoolCode, asks CommonModel for the activity, and hands the
 * result to showActive. The subscription is tied to the view's auto-dispose scope, and a
 * LoadingDialogFactory is given to the ApiObserver.
 */
package app.evaluate.active.presenter

import app.audio.LoadingDialogFactory
import app.evaluate.active.view.ActiveInfoLoader
import app.evaluate.active.view.ActiveView
import app.model.CommonModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveRequest
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity

open class ActivePresenter : BasePresenter<ActiveView>(), ActiveInfoLoader {

    /**
     * Held as a Lazy so that CommonModel is only built the first time model is read.
     */
    private val lazyModel = lazy { CommonModel() }

    private val model: CommonModel by lazyModel

    /**
     * Captured from Commons when the presenter is constructed. If it is null, the class, org and
     * school arguments below are sent as null.
     */
    var user: UserBean? = Commons.getInstance().userBean

    /**
     * 加载活动信息
     * @param evaluationActiveId String?
     * @param termId String?
     * @param userId String?
     * @param userType Int?
     * @param termBeginTime String?
     * @param termEndTime String?
     */
    override fun loadActiveInfo(
        evaluationActiveId: String?, termId: String?, userId: String?,
        userType: Int?, termBeginTime: String?, termEndTime: String?, gradeNumber: Int,
        flag: Boolean
    ) {
        val request = ActiveRequest()
        request.evalutionActiveId = evaluationActiveId
        request.termId = termId
        request.userId = userId
        request.userType = userType ?: 1
        request.termBeginTime = termBeginTime
        request.termEndTime = termEndTime
        request.gradeNumber = gradeNumber
        request.schoolId = user?.orgId
        if (userType == 3 || userType == 2) {
            user?.apply {
                Commons.getInstance().getOrgEntityById(classId)?.apply {
                    request.gradeNumber = this.gradeNumber
                }
            }
        }
        // The arguments are positional, so their order must match CommonModel.loadActive. A null
        // userType is sent as 1 here as well.
        model.loadActive(
            userId,
            userType ?: 1,
            user?.classId,
            evaluationActiveId,
            termId,
            termBeginTime,
            termEndTime,
            user?.orgId,
            user?.schoolCode, flag
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<ActiveEntity>(view.context, LoadingDialogFactory()) {
                // Every emitted ActiveEntity goes to the view without a success check, unlike
                // ActiveHistoryPresenter.
                override fun onNext(t: ActiveEntity) {
                    super.onNext(t)
                    view.showActive(t)
                }
            })
    }
}
