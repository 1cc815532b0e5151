package app.growth.org.presenter

import app.audio.LoadingDialogFactory
import app.growth.report.check.QuareRixChecker
import app.growth.tree.view.LoadingView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean

class OrgEditPresenter : BasePresenter<LoadingView>() {

    /**
     * The user is read once, when the presenter is built, so a later change of logged-in user is
     * not seen by this instance.
     */
    private var userBean: UserBean? = Commons.instance.getUserBean()

    private val modelLazy by lazy {
        QuareRixChecker()
    }

    fun getModel(): QuareRixChecker {
        return modelLazy
    }

    /**
     * 加载学生的成长报告，并检查是否可以展示
     */
    fun checkReport(termId: String?, studentId: String?, classId: String?) {
        // The user's own org is sent first; the parent of classId is looked up from the locally
        // cached org entities and goes as null if classId is not found there.
        getModel().loadReportCheck(
            userBean?.orgId,
            termId,
            studentId,
            Commons.instance.getOrgEntityById(classId)?.parentId,
            classId
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<Boolean>(view.context, LoadingDialogFactory()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    ToastUtils.showShort(e?.message)
                }

                // The Boolean result tells the view whether the report can be shown.
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    view.showReportEnabled(t)
                }
            })
    }
}
