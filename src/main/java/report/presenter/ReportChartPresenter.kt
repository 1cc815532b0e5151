/*
 * Requests chart statistics and forwards them to a BarPieChartView. Both methods build a
 * ReportRequest from their arguments and the stored orgId, and they differ only in the repository
 * call and the view method. loadChart uses loadGroupBarChart and showBarChart, while
 * loadEvaluatedChart adds evaluatType and uses loadGroupPieChart and showPieChart. In both, a
 * success shows t.target, a failed response shows its own message, and an ApiException is toasted.
 */
package report.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.report.bean.ReportChartInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import report.model.ReportRepository
import report.view.BarPieChartView

/**
 * 统计图/榜单Presenter
 */
class ReportChartPresenter : BasePresenter<BarPieChartView>() {
    private val repository: ReportRepository = ReportRepository()

    /**
     * Captured once at construction from the current user bean, or an empty string if it is
     * absent. Both requests send it as schoolId.
     */
    var orgId:String = Commons.getInstance().userBean?.orgId ?: ""

    //加载合班总分统计
    fun loadChart(
        activeId: String?,
        mainHdId: String?,
        classId: String?,
        courseId: String?,
        termId: String?,
        peroidType: Int
    ) {
        ReportRequest().apply {
            this.activeId = activeId
            // Without "this.", mainHDId and schoolId still resolve to the request's properties,
            // because apply makes the request the receiver.
            mainHDId = mainHdId
            this.classId = classId
            this.courseId = courseId
            this.termId = termId
            schoolId = orgId
            this.peroidType = peroidType
        }.run {
            repository.loadGroupBarChart(this)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<ReportChartInfo>>>(
                    view.context,
                    LoadingDialogFactory()
                ) {
                    override fun onApiError(e: ApiException?) {
                        super.onApiError(e)
                        ToastUtils.showShort("$e")
                    }

                    override fun onNext(t: BaseBean<List<ReportChartInfo>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.showBarChart(t.target)
                        } else {
                            t.showMessage()
                        }
                    }
                })
        }
    }

    //加载合班评价统计
    fun loadEvaluatedChart(
        activeId: String?,
        mainHdId: String?,
        classId: String?,
        courseId: String?,
        termId: String?,
        peroidType: Int,
        evaluatType: Int
    ) {
        ReportRequest().apply {
            this.activeId = activeId
            mainHDId = mainHdId
            this.classId = classId
            this.courseId = courseId
            this.termId = termId
            schoolId = orgId
            this.peroidType = peroidType
            // This is the only field this request has beyond what loadChart sets. Neither request
            // sets pager info.
            this.evaluatType = evaluatType
        }.run {
            repository.loadGroupPieChart(this)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<ReportChartInfo>>>(
                    view.context,
                    LoadingDialogFactory()
                ) {
                    override fun onApiError(e: ApiException?) {
                        super.onApiError(e)
                        ToastUtils.showShort("$e")
                    }

                    override fun onNext(t: BaseBean<List<ReportChartInfo>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.showPieChart(t.target)
                        } else {
                            t.showMessage()
                        }
                    }
                })
        }
    }
}
