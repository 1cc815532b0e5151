/*
 * Builds a HistoryActiveRequest from the caller's arguments and the logged-in user, sends it
 * through ActiveModel, and passes the returned child activities to the ActiveChildView. The user
 * is read from Commons when the presenter is constructed, unless it is reassigned later. The
 * subscription is bound to the view's auto-dispose scope. API errors and unsuccessful responses
 * are shown as messages and never reach the view.
 */
package app.evaluate.active.presenter

import app.audio.LoadingDialogFactory
import app.evaluate.active.model.ActiveModel
import app.evaluate.active.view.ActiveChildView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.evaluate.bean.HistoryActiveRequest

class ActiveHistoryPresenter : BasePresenter<ActiveChildView>() {

    private var model = ActiveModel()


    var user: UserBean? = Commons.getInstance().userBean

    /**
     * 加载所有子活动
     * @param evaluationActiveId String?
     * @param termId String?
     * @param userId String?
     */
    fun loadHistoryActives(
        evaluationActiveId: String?, courseTableType: Int,
        evaluatedObject: Int, termId: String?, userId: String?,
        userType: Int?, termBeginTime: String?, termEndTime: String?
    ) {
        val request = HistoryActiveRequest()
        request.courseTableType = courseTableType
        request.evaluatedObject = evaluatedObject
        request.evalutionActiveId = evaluationActiveId
        request.termId = termId
        request.termBeginTime = termBeginTime
        request.termEndTime = termEndTime
        request.userId = userId
        // A null userType is sent as 1. The grade lookup below still tests the raw parameter, so a
        // null userType skips it.
        request.userType = userType ?: 1
        request.schoolId = user?.orgId
        val user = this.user
        user?.apply {
            // For userType 2 or 3, the grade number comes from the org entity that matches the
            // user's classId. If no entity is found, gradeNumber is left untouched.
            if (userType == 3 || userType == 2) {
                Commons.getInstance().getOrgEntityById(classId)?.apply {
                    request.gradeNumber = gradeNumber
                }
            }
        }

        model.loadHistory(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<BaseBean<MutableList<ActiveChildEntity>>>(view.context, LoadingDialogFactory()) {
                override fun onApiError(e: ApiException?) {
                    super.onApiError(e)
                    // A null exception is shown as the text "null", because Kotlin's toString on
                    // null returns that.
                    ToastUtils.showShort(e.toString())
                }

                override fun onNext(t: BaseBean<MutableList<ActiveChildEntity>>) {
                    super.onNext(t)
                    // Only successful responses reach the view. t.target may be null, which
                    // showActiveChildren accepts.
                    if (t.isSuccessful) {
                        view.showActiveChildren(t.target)
                    } else {
                        t.showMessage(t.message)
                    }
                }
            })
    }
}
