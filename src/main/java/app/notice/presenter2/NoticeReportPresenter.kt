/*
 * Fetches a notice's read report for the current user's school and term, then passes the list to
 * the view or shows the server's message when the response is not successful. User and term are
 * read once from the shared Commons instance at construction, so this presenter does not see later
 * changes there.
 */
package app.notice.presenter2

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import app.notice.model2.NoticeReportModel
import app.notice.view2.NoticeReportView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.notice.bean.NoticeReportBean

class NoticeReportPresenter : BasePresenter<NoticeReportView>() {
    private var reportModel = NoticeReportModel()
    private var user: UserBean? = null
    private var termId: String? = null

    init {
        user = Commons.instance.userBean
        termId = Commons.instance.termId
    }

    fun loadReports(noticeId: String?, orgId: String?, userType: Int, readStatus: Int) {
        // The user's orgId goes in as the school id, and the orgId argument is sent separately as
        // the org filter.
        reportModel.loadReadReport(noticeId, user?.orgId, termId,orgId,userType,readStatus)
                .`as`(view!!.bindAutoDispose<BaseBean<List<NoticeReportBean>>>())!!
                .subscribe(object : ApiObserver<BaseBean<List<NoticeReportBean>>>(view!!.context, LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<List<NoticeReportBean>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view!!.showReports(t.target)
                        } else {
                            t.showMessage()
                        }
                    }

                })
    }
}
