/*
 * Loads the report center list for the logged-in user's organization and the current term, and
 * passes it to a ReportCenterView. The user and term are read from Commons once, at construction.
 * If either is null, null orgId or term fields are sent.
 */
package app.report.presenter2

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.analysis.data.AnalysisRepository
import app.report.analysis.view.ReportCenterView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ReportCenterEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean

class ReportCenterPresenter : BasePresenter<ReportCenterView>() {

    private val serviceLazy by lazy {
        AnalysisRepository()
    }

    fun getService(): AnalysisRepository {
        return serviceLazy
    }

    private var user: UserBean? = Commons.getInstance().getUserBean()
    private var term: TermEntity? = Commons.getInstance().getTermEntity()

    fun loadReportCenter() {
        // Arguments are passed as orgId, then term id, begin time and end time. The loading dialog
        // is tied to this request.
        getService().loadReportCenter(user?.orgId, term?.id, term?.beginTime, term?.endTime)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ReportCenterEntity>>>(view.context, LoadingDialogFactory(view.context, "正在获取...")) {
                override fun onFailure(e: ApiException?) {
                    super.onFailure(e)
                    Log.e("ERROR", "=====>${e?.message}")
                }

                override fun onNext(t: BaseBean<List<ReportCenterEntity>>) {
                    super.onNext(t)
                    // Only a successful result reaches showReports. An unsuccessful one is neither
                    // shown nor logged here.
                    if (t.isSuccessful) {
                        view.showReports(t.target)
                    }
                }
            })
    }

}
