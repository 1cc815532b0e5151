/*
 * Builds an EvaluateAnalysisRequest from the stored user and term plus the caller's filters, and
 * loads class analysis details with it. When dxlx is 1, it also fetches the class's students and
 * zips the two results. Each student's name and photo are copied onto the detail row whose
 * studentId matches. Rows reach the view through showClassDetails. refreshLayout, which the caller
 * sets, shows a spinner for a first-page load and is reset when the call ends or fails.
 */
package app.report.presenter2

import android.util.Log
import app.model.StudentModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.analysis.data.AnalysisRepository
import app.report.analysis.view.ClassDetailView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.report.bean.ClassAnalysisDetailBean
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import io.reactivex.Observable

class ClassAnalysisPresenter : BasePresenter<ClassDetailView>() {

    /**
     * 分析数据处理模型
     */
    private val model by lazy { AnalysisRepository() }

    /**
     * 用户信息对象实例
     */
    internal var userBean = Commons.instance.userBean

    /**
     * 学期信息
     */
    internal var termEntity = Commons.instance.getTermEntity()

    /**
     * 下拉刷新布局
     */
    var refreshLayout: SwipeRefreshLayout? = null

    /**
     * 加载明细
     */
    fun loadClassAnalysis(txid: String?, bjid: String?,
                          startDate: String?, endDate: String?, dxlx: Int, pageSize: Int) {
        val request = EvaluateAnalysisRequest()
        request.ssxx = (userBean?.orgId)
        // With no term, xqId, ssxn and xqlx keep whatever default the request has.
        termEntity?.let {
            request.xqId = it.id
            request.ssxn = (it.termYear)
            request.xqlx = (it.termType)
        }
        request.dxlx = (dxlx)
        request.txid = txid
        request.bjid = (bjid)
        request.startDate = startDate
        request.endDate = endDate
        // pageSize sizes the PagerInfo and is also checked in onStart, where only the value 1
        // starts the spinner.
        request.pagerInfo = PagerInfo(pageSize)

        // Both branches yield an Observable of BaseBean<List<ClassAnalysisDetailBean>>, so one
        // observer serves either case.
        val source = if (dxlx == 1) {
            val studentService = StudentModel()
            val sourceStudent = studentService.fetchStudents(bjid, 2, 1,
                    termEntity?.termYear, userBean?.orgId)
            Observable.zip(sourceStudent, model.loadClassAnalysisDetail(request)) { s, b ->
                val students = s.target
                val details = b.target
                // If details is null, nothing is changed. A row with no matching student keeps its
                // existing name and photo.
                details?.forEach { d ->
                    val student = students.firstOrNull { it.id == d.studentId }
                    if (student != null) {
                        d.studentName = student.name
                        d.studentPhoto = student.photo
                    }
                }
                // The detail bean is passed on as the result, and the student response is dropped
                // after its data is copied.
                b
            }
        } else {
            model.loadClassAnalysisDetail(request)
        }

        source.`as`(view.bindAutoDispose()).subscribe(object :
                ApiObserver<BaseBean<List<ClassAnalysisDetailBean>>>(view.context) {
            override fun onError(e: ApiException?) {
                super.onError(e)
                Log.e("ERROR", "=====>${e?.message}")
                // onComplete is called by hand so that both refresh indicators are also cleared
                // after an error.
                onComplete()
            }

            override fun onStart() {
                super.onStart()
                // The spinner is started only for pageSize 1 and only if it is not already
                // showing, so a pull-down refresh in progress is left as it is.
                if (refreshLayout?.isRefreshing == false && pageSize == 1) {
                    refreshLayout?.isRefreshing = (true)
                }
            }

            override fun onComplete() {
                super.onComplete()
                refreshLayout?.isRefreshing = (false)
                // Both indicators are cleared because either the pull-down or the pull-up gesture
                // may have started the load.
                refreshLayout?.isPullUpRefreshing = (false)
            }

            override fun onNext(t: BaseBean<List<ClassAnalysisDetailBean>>) {
                super.onNext(t)
                if (t.isSuccessful()) {
                    view.showClassDetails(t.target)
                } else {
                    // On a failed response, the bean shows its own message and the view's list is
                    // left untouched.
                    t.showMessage()
                }
                onComplete()
            }


        })
    }

}
