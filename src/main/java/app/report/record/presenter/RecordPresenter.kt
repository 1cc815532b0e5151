/*
 * Builds an evaluation record request from the screen's filters plus the current user's org and
 * school code, loads it through RecordModel, and passes successful record lists to the bound
 * RecordListView. The org and school code are read from Commons once, at construction, so later
 * user changes only take effect if these public fields are set again. The subscription is bound to
 * the view's bindAutoDispose scope. The optional refreshLayout has both refresh flags cleared
 * whether the load completes or fails.
 */
package app.report.record.presenter

import android.annotation.SuppressLint
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.record.model.RecordModel
import app.report.record.view.RecordListView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.report.bean.EvalutionRecordInfo
import com.albevik.growthcompass4.report.bean.EvalutionRecordRequest

class RecordPresenter : BasePresenter<RecordListView>() {

    private val model by lazy { RecordModel() }
    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Empty when Commons holds no user bean. It is always sent as schoolId, and it replaces the
     * orgId argument when the data type is 2.
     */
    var orgId: String? = ""
    var schoolCode: String? = null

    init {
        val userBean = Commons.getInstance().userBean
        orgId = if (userBean != null) userBean.orgId else ""
        schoolCode = userBean?.schoolCode
    }

    @SuppressLint("CheckResult")
    fun loadRecords(evaltionId: String?,
                    stageId: String?,
                    hdlx: Int?,
                    userId: String?,
                    evalutionFormat: Int?,
                    termId: String?,
                    termYear: String?,
                    termType: Int,
                    dataId: Int,
                    eObjects: String?,
                    courseId: String?,
                    orgId: String?,
                    getDataType: Int?,
                    pageNo: Int,
                    peroidType: Int) {
        val request = EvalutionRecordRequest().apply {
            this.evaltionId = evaltionId
            this.stageId = stageId
            // A null argument leaves the request's own hdlx value in place.
            hdlx?.let { this.hdlx = it }
            this.userId = userId
            // A null evalutionFormat throws right here, before any request is sent.
            this.evalutionFormat = evalutionFormat!!
            this.termId = termId
            this.termYear = termYear
            this.termType = termType
            this.dataId = dataId
            this.eObjects = eObjects
            this.courseId = courseId
            this.schoolId = this@RecordPresenter.orgId
            this.schoolCode = this@RecordPresenter.schoolCode
            // The check below tests the raw argument, so a null type is sent as 1 and still uses
            // the orgId passed in.
            this.getDataType = getDataType ?: 1
            // data type 2 queries by the current user's own org
            this.orgId = if (getDataType == 2) this@RecordPresenter.orgId else orgId
            val pagerInfo = PagerInfo()
            pagerInfo.pageIndex = pageNo
            this.pagerInfo = pagerInfo
            this.PeroidType = peroidType
        }
        model.loadRecords(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<EvalutionRecordInfo>>>(view.context, LoadingDialogFactory()) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        // Routing errors through onComplete makes a failed load clear the refresh
                        // flags too.
                        onComplete()
                    }

                    override fun onNext(t: BaseBean<List<EvalutionRecordInfo>>) {
                        super.onNext(t)
                        // When a response is unsuccessful, showRecords is not called at all.
                        if (t.isSuccessful) {
                            view.showRecords(t.target)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Both flags are reset whichever gesture started the load; if
                        // refreshLayout was never set, nothing happens.
                        refreshLayout?.apply {
                            isRefreshing = false
                            isPullUpRefreshing = false
                        }
                    }
                })
    }



}
