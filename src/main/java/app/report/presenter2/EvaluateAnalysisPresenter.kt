/*
 * Drives the evaluation analysis screen with two independent loads. loadActiveEntity fetches the
 * active entity for the current term and school together with the school's courses. It packs both
 * into an ActiveTempInfo for showActiveCourses. loadAnalysisData builds an EvaluateAnalysisRequest
 * from the caller's filters plus the stored user and term. It zips the analysis result with the
 * organisation's teachers and attaches the teachers to the analysis root before showEvaluateRoot.
 * Both subscriptions end with the view's lifecycle through bindAutoDispose.
 */
package app.report.presenter2

import android.util.Log
import app.model.TeacherDataModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.analysis.data.AnalysisRepository
import app.report.analysis.view.EvaluateRootView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.report.bean.ActiveTempInfo
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRoot
import io.reactivex.Observable

class EvaluateAnalysisPresenter : BasePresenter<EvaluateRootView>() {

    private val model by lazy { AnalysisRepository() }

    /**
     * 教师数据处理业务
     */
    private val teacherService by lazy { TeacherDataModel() }

    /**
     * 用户信息对象实例
     */
    internal var userBean = Commons.instance.userBean

    /**
     * 学期信息
     */
    internal var termEntity = Commons.instance.getTermEntity()

    /**
     * 加载活动信息
     */
    fun loadActiveEntity() {
        val activeTemp = model.loadActiveEntity(termEntity?.id, termEntity?.beginTime,
                termEntity?.endTime, userBean?.orgId, userBean?.schoolCode)

        val courseTemp = model.loadSchoolCourses(userBean?.orgId)
        // zip emits only once both calls have emitted. If either one errors, the combined stream
        // errors, onError runs, and nothing reaches the view.
        val source = Observable.zip(activeTemp, courseTemp,
                { a, c ->
                    val info = ActiveTempInfo()
                    info.activeEntity = a
                    // A failed course response leaves courses at the default of ActiveTempInfo,
                    // while the active entity is still shown.
                    if (c.isSuccessful()) {
                        info.courses = c.target
                    }
                    info
                })
        source
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<ActiveTempInfo>(view.context) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        Log.e("ERROR", "loadAcitiveEntity==>${e?.message}")
                    }

                    override fun onNext(t: ActiveTempInfo) {
                        super.onNext(t)
                        view.showActiveCourses(t.activeEntity, t.courses)
                    }
                })

    }

    /**
     * 加载分析数据
     * @param activity 当前活动
     */
    fun loadAnalysisData(activity: String?, gradeCode: Int, classId: String?, subjectId: String?, startDate: String?, endDate: String?) {

        val request = EvaluateAnalysisRequest()
        // classId fills njId and gradeCode fills nj, as the request fields are named.
        request.njId = (classId)
        request.nj = (gradeCode)
        request.ssxx = (userBean?.orgId)
        request.xkId = (subjectId)
        // With no term, ssxn, xqlx and xqId stay at the request's defaults.
        termEntity?.let {
            request.ssxn = (it.termYear)
            request.xqlx = (it.termType)
            request.xqId = (it.id)
        }
        request.startDate = startDate
        request.endDate = endDate
        // The activity argument goes into hdId.
        request.hdId = activity

        val evaluatesSource = model.loadAnalysisData(request)
        val teachersSource = teacherService.getTeachers(userBean?.orgId)

        Observable.zip(evaluatesSource, teachersSource, { t1, t2 ->
            if (t1.isSuccessful() && t2.isSuccessful()) {
                val root = t1.target
                root.teacherEntities = t2.target
                t1.target = root
            }
            // The analysis bean is always passed on, so a failed analysis is reported by onNext
            // through showMessage.
            t1
        }).`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<EvaluateAnalysisRoot>>
                (view.context) {

                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        Log.e("ERROR", "loadAnalysisDatas===>${e?.message}")
                        // Here the error is both logged and shown as a toast, whereas
                        // loadActiveEntity only logs it.
                        ToastUtils.showShort(e?.message)
                    }

                    override fun onNext(t: BaseBean<EvaluateAnalysisRoot>) {
                        super.onNext(t)
                        if (t.isSuccessful()) {
                            val target = t.target
                            view.showEvaluateRoot(target)
                        } else {
                            t.showMessage()
                        }

                    }
                })


    }

}
