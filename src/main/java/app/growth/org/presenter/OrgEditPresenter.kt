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
     * 提交机构报告
     */
    fun submitOrg(reportId: String?, templateId: String?, orgId: String?) {
        // The user's own org is sent first; the parent of orgId is looked up from the locally
        // cached org entities and goes as null if orgId is not found there.
        getModel().loadReportCheck(
            userBean?.orgId,
            reportId,
            templateId,
            Commons.instance.getOrgEntityById(orgId)?.parentId,
            orgId
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<Boolean>(view.context, LoadingDialogFactory()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    ToastUtils.showShort(e?.message)
                }

                // The Boolean result is handed to the view as its loading state.
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    view.setLoading(t)
                }
            })
    }
}
