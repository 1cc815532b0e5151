/*
 * Loads class analysis data and the school's growth systems for the current term.
 * loadGrowthSystems zips the growth systems with the rank frequencies. For each frequency whose
 * inWeek() holds, it stores the id in taskId and sends the view a header label with kssj and jssj.
 * It then passes the growth systems to showGrowthSystems. loadClassData copies taskId into its
 * request, so it carries a period only after loadGrowthSystems has combined its results; before
 * that, taskid is null.
 */
package app.report.presenter2

import android.util.Log
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.analysis.data.AnalysisRepository
import app.report.analysis.view.ClassAnalysisView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.growthcompass4.report.bean.ClassAnalysisDataBean
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import io.reactivex.Observable

class GrowthSystemPresenter : BasePresenter<ClassAnalysisView>() {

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
     * 当前周
     */
    var taskId: String? = null

    /**
     * 加载班级数据
     */
    fun loadClassData(txid: String?) {

        val request = EvaluateAnalysisRequest()
        request.ssxx = (userBean?.orgId)
        termEntity?.let {
            request.xqId = it.id
            request.ssxn = (it.termYear)
            request.xqlx = (it.termType)
        }
        request.txid = (txid)
        // taskId is read at call time, so calling this before the growth systems load finishes
        // sends a null or older taskid.
        request.taskid = taskId

        model.loadClassAnalysis(request).`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<ClassAnalysisDataBean>>>(view.context) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        Log.e("ERROR", "=====>${e?.message}")
                        onComplete()
                    }

                    override fun onNext(t: BaseBean<List<ClassAnalysisDataBean>>) {
                        super.onNext(t)
                        if (t.isSuccessful()) {
                            view.showClassData(t.target)
                        } else {
                            // On a failed response, the bean shows its own message and the class
                            // data in the view is left unchanged.
                            t.showMessage()
                        }
                        onComplete()
                    }


                })

    }

    /**
     * 加载班级对应的成长系统
     */
    fun loadGrowthSystems() {
        val growthSystems = model.loadSchoolGrowthSystems(userBean?.orgId, 3)
        val taskService = model.loadRankFrequency(userBean?.orgId, termEntity?.id, 3, false)

        Observable.zip(growthSystems, taskService, {
            pagerInfo, rankFrequencyBean ->
            if (rankFrequencyBean.isSuccessful()) {
                val list = rankFrequencyBean.target
                // If several frequencies report inWeek, each one overwrites taskId and calls
                // showHeader again, so the last one in list order wins.
                list.forEach { d ->
                    if (d.inWeek()) {
                        taskId = d.id
                        // For WEEK with weekNo 5 the label is "5周"; for any other type with month
                        // 3 it is "3月".
                        view.showHeader(if (d.frequencyType == RankFrequencyEntity.WEEK)
                            "${d.weekNo}周"
                        else
                            "${d.month}月", d.kssj, d.jssj)

                    }
                }
            }
            // Only the growth systems list flows on. If the rank frequency response fails, taskId
            // and the header are left unchanged.
            pagerInfo
        }).`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<List<GrowthSystemEntity>>(view.context) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        Log.e("ERROR", "loadGrowthSystem===>${e?.message}")
                    }

                    override fun onNext(t: List<GrowthSystemEntity>) {
                        super.onNext(t)
                        view.showGrowthSystems(t)
                    }
                })

    }

}
