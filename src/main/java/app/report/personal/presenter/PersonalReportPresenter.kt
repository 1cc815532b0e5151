/*
 * Turns view requests into PersonalReportModel calls and passes the results back to
 * PersonalReportView. Each load is bound with view.bindAutoDispose() and subscribed with an
 * ApiObserver built from the view's context and a new LoadingDialogFactory. orgId and schoolCode
 * are read from the shared Commons user when the presenter is created, and they serve as the
 * school identifiers in every request. If the view has set refreshLayout, a report load that
 * completes or fails stops both of its spinners.
 */
package app.report.personal.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.personal.model.PersonalReportModel
import app.report.personal.view.PersonalReportView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.bean.CustomPersonalReportRequest
import com.albevik.growthcompass4.report.bean.ReportPersonalRecordRoot

/**
 * 自定义报表
 */
class PersonalReportPresenter : BasePresenter<PersonalReportView>() {
    private var model = PersonalReportModel()
    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Read once at construction, so later changes to the Commons user are not seen by this
     * presenter.
     */
    private var user: UserBean? = Commons.getInstance().userBean
    var orgId:String = if (user != null) user!!.orgId else ""
    var schoolCode:String = if (user != null) user!!.schoolCode else ""
    var indexMap = mutableMapOf<String,List<PenultIndexInfo>>()

    /**
     * 加载指标
     *
     * @param keyword ActiveEntity?
     */
    fun loadIndexData(keyword: ActiveEntity?,userName:String?,level:Int,json: String?,isAdd:Boolean
    ) {
        model.loadEvaluationIndexes(
            keyword,
            if (user?.userType == 3) user?.jzglxx else user?.userId,
            userName,
            level,
            json,
            orgId,
            isAdd
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<PenultIndexInfo>>>(
                view.getContext(),
                LoadingDialogFactory()
            ) {
                override fun onApiError(e: ApiException?) {
                    super.onApiError(e)
                    ToastUtils.showShort(e.toString())
                }

                // A failed response is not shown on the view; its own message is displayed
                // instead.
                override fun onNext(t: BaseBean<List<PenultIndexInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view.showIndexList(t.target)
                    }else{
                        t.showMessage()
                    }
                }
            })
    }

    /**
     * 加载个人报表
     */
    fun loadPersonalReport(
        classId: String?,
        zhdId: String?,
        hdId:String? ,
        xsId: String?,
        kcId: String?,
        extraStr: String?,
        ssxn: String?,
        xqlx: Int,
        extraInt: Int,
        fzbId: String?,
        hdxs: Int,
        indexClassify:Int,
        jdId: String?,
        index: Int
    ) {
        // School fields come from the presenter's stored orgId and schoolCode rather than from the
        // caller.
        val customPersonalRequest = CustomPersonalReportRequest().apply {
            this.fzbId = fzbId
            this.hdId = hdId
            this.zhdId = zhdId
            this.xsId = xsId
            this.kcId = kcId
            this.ssxx = orgId
            this.xxbm = schoolCode
            this.ssxn = ssxn
            this.xqlx = xqlx
            this.hdxs = hdxs
            this.classId = classId
            // Only 1 and 2 pass through; any other value, for example 5 or -1, is sent as 0.
            this.indexClassify = when(indexClassify){
                1->{1}
                2->{2}
                else -> {0}//默认 0
            }
            this.jdId = jdId
            // The page number is the only paging field set here.
            this.pagerInfo = PagerInfo().apply {
                this.pageIndex = index
            }
        }
        model.queryPersonalReport(customPersonalRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<ReportPersonalRecordRoot>>(
                view.getContext(),
                LoadingDialogFactory()
            ) {
                override fun onApiError(e: ApiException?) {
                    super.onApiError(e)
                    ToastUtils.showShort(e.toString())
                    // Calling onComplete here resets the refresh spinners on error as well,
                    // because an errored stream does not reach onComplete by itself.
                    onComplete()
                }

                override fun onNext(t: BaseBean<ReportPersonalRecordRoot>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showPersonalRecord(t.target)
                    } else {
                        t.showMessage()
                    }
                }

                // Both the pull-down and the pull-up indicator are cleared, whichever one started
                // the load.
                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.apply {
                        setRefreshing(false)
                        setPullUpRefreshing(false)
                    }
                }
            })
    }

    /**
     * 加载课程列表
     * @param ssxn String?
     * @param xqlx String?
     * @param courseIds List<String>?
     * @param collectEntry Int
     */
    fun loadCourseTable(ssxn: String?, xqlx: String?, courseIds: List<String>?, collectEntry: Int) {
        // orgId is passed as the school identifier, and the resulting list goes straight to the
        // view with no success check.
        model.loadCourses(ssxn, xqlx, orgId, courseIds, collectEntry)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<CourseTableInfo>>(
                view.getContext(),
                LoadingDialogFactory()
            ) {
                override fun onNext(t: List<CourseTableInfo>) {
                    super.onNext(t)
                    view.showCourseTable(t)
                }
            })
    }
}
