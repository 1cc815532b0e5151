/*
 * Serves an index-ranking screen through two independent calls: loadPenultIndex fetches the index
 * list for an activity, and loadPersonRank fetches per-person rankings filtered by an indexId. The
 * logged-in user is read once when the presenter is built; its orgId feeds both requests, and its
 * identifier feeds the index call. The repository is created lazily on first use, and both results
 * go to a ReportIndexRankView.
 */
package app.report.chart.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.chart.view.ReportIndexRankView
import app.report.model2.ReportModel
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.bean.ReportPersonRankInfo
import com.albevik.growthcompass4.report.bean.ReportRequest

class ReportRankPresenter : BasePresenter<ReportIndexRankView>(){

    /**
     * Created on first access, so constructing the presenter alone does not build a ReportModel.
     */
    private val repository: ReportModel by lazy {
        ReportModel()
    }
    // 登陆用户
    private val currentUser: UserBean? = Commons.instance.userBean

    // 获取学校ID
    private val orgId: String = if (currentUser != null) currentUser!!.orgId else ""

    /**
     * 加载指标Id
     */
    fun loadPenultIndex(entity: ActiveEntity?, activeId: String?,
                        periodType: Int, courseId: String?, evaluateFlag: Boolean){
        // For userType 3 the user's jzglxx is sent in the identifier slot, otherwise userId; with
        // no user both safe calls give null, so null is sent. The plain access currentUser.jzglxx
        // compiles because the userType == 3 check smart-casts this private val to non-null.
        repository.loadEvaluationIndexes(
            entity, if(currentUser?.userType ==3){
            currentUser.jzglxx
        }else{
            currentUser?.userId
        }, activeId, periodType, courseId, orgId, evaluateFlag)
            .`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<BaseBean<List<PenultIndexInfo>>>(view.context,LoadingDialogFactory()){
                override fun onError(exception: ApiException?) {
                    super.onError(exception)
                    ToastUtils.showShort(exception.toString())
                }

                override fun onNext(t: BaseBean<List<PenultIndexInfo>>) {
                    super.onNext(t)
                    // On success the envelope's target becomes the index list; otherwise only the
                    // envelope's message is shown.
                    if (t.isSuccessful){
                        view.showPenultIndex(t.target)
                    }else{
                        t.showMessage()
                    }
                }
            })
    }

    /**
     * 【排名】
     */
    fun loadPersonRank(activeId: String?, classId: String?, courseId: String?,
                       termId: String?, periodType: Int, indexId: String?){
        // Unlike ReportChartPresenter's requests, this one sets indexId and leaves evaluatType
        // unset.
        val reportRequest = ReportRequest()
        reportRequest.activeId = activeId
        reportRequest.classId = classId
        reportRequest.courseId = courseId
        reportRequest.termId = termId
        reportRequest.schoolId = orgId
        reportRequest.peroidType = periodType
        reportRequest.indexId = indexId
        repository.loadPersonRank(reportRequest)
            .`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<BaseBean<List<ReportPersonRankInfo>>>(view.context,LoadingDialogFactory()){
                override fun onError(exception: ApiException?) {
                    super.onError(exception)
                    ToastUtils.showShort(exception.toString())
                }

                override fun onNext(t: BaseBean<List<ReportPersonRankInfo>>) {
                    super.onNext(t)
                    // Only a successful envelope's ranking list reaches the view; a failed one
                    // shows its message instead.
                    if (t.isSuccessful){
                        view.showPersonRank(t.target)
                    }else{
                        t.showMessage()
                    }
                }
            })
    }
}
