/*
 * Builds requests for stage records and evaluation templates and hands the answers to
 * TemplateView. The stage-record request combines the EvaluateInfo, the optional ActiveEntity, and
 * the user and term captured from Commons. It goes out only while at most one evaluated person is
 * selected. Templates are keyed by the school id and the key and subKey pair. A successful answer
 * is written to DbCacheManager and then shown. Each load shows its own loading dialog through
 * ApiObserver.
 */
package evaluate.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.util.DbCacheManager
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.TemplateInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean
import com.albevik.growthcompass4.evaluate.bean.StageRecordRequest
import com.albevik.growthcompass4.evaluate.bean.TemplateRequest
import app.evaluate.types.repository.RecordRepository
import app.evaluate.types.repository.TemplateRepository
import app.evaluate.types.view.TemplateView

/**
 * Presenter for stage performance records and evaluation templates; both loads are bound to the
 * view's lifecycle through bindAutoDispose.
 */
class TemplatePresenter : BasePresenter<TemplateView>() {

    /**
     * Created on first use, which means the first loadStageRecords call.
     */
    private val model:RecordRepository by lazy {
        RecordRepository()
    }


    /**
     * Unlike model, this one is created together with the presenter.
     */
    private var templateModel = TemplateRepository()

    /**
     * Captured once when the presenter is constructed. Both loads read this field rather than
     * asking Commons again.
     */
    var user:UserBean?  = Commons.getInstance().userBean

    var term:TermEntity? = Commons.getInstance().termEntity



    /**
     * 加载阶段表现记录
     */
    fun loadStageRecords(activeEntity: ActiveEntity?, evaluateInfo: EvaluateInfo?) {
        // When evaluateInfo is null, this whole block is skipped. The evaluation fields,
        // evalutionFormat included, keep their defaults, and only the term fields below are set.
        val request = StageRecordRequest().apply {
            evaluateInfo?.let {
                evaltionId = it.evationId
                courseId = it.courseId
                // Only a single evaluated person can be queried; with more than one, the view gets
                // null and no request is sent, so the return leaves the whole function, not just
                // the apply block.
                if(!it.collegePeopleList.isNullOrEmpty()){
                    // For example, a list of one sets bpjdxId from its single entry. A null or
                    // empty list leaves bpjdxId unset, and the query still goes out.
                    if(it.collegePeopleList.size == 1){
                        // A null first element leaves bpjdxId null rather than stopping the
                        // request.
                        bpjdxId = it.collegePeopleList.first()?.collegePeopleId
                    }else{
                        view.showStageRecords(null)
                        return
                    }
                }
                // Falls back to format 2 when no activity is given.
                evalutionFormat = activeEntity?.evalutionFormat ?: 2
                pjrUserType = it.userType
                schoolCode = user?.schoolCode
                schoolId = user?.orgId
                stageId = it.stageId
                userId = it.pjr
                activeType = it.hdxx
            }

            // Term fields are filled even when evaluateInfo is null, so the request can go out
            // with only term data.
            term?.let {
                termId = it.id
                termType = it.termType
                termYear = it.termYear
            }

        }
        // The request is sent only after both the evaluation fields and the term fields have been
        // filled in.
        model.loadStageRecords(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<List<StageRecordBean>>(view.context, LoadingDialogFactory(view.context, "请稍后...")) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        // Null on error lets the view show its empty state, the same signal used
                        // for several evaluated people.
                        view.showStageRecords(null)
                    }

                    override fun onNext(t: List<StageRecordBean>) {
                        // super.onNext runs before the view is updated, so ApiObserver's own
                        // handling comes first.
                        super.onNext(t)
                        view.showStageRecords(t)
                    }
                })
    }


    /**
     * 加载模板
     */
    fun loadTemplates(key: String?,subKey:String?) {
        // The cached templates are stored under the same key and subKey pair used for the query.
        templateModel.loadTemplates(TemplateRequest(user?.orgId, key,subKey))
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<MutableList<TemplateInfo>>>(view.context, LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<MutableList<TemplateInfo>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            // Only a successful response is cached and shown; a failed one just
                            // shows its message.
                            DbCacheManager.getInstance().saveTemplate(t.getTarget(), key, subKey)
                            //模板数据
                            view.showTemplates(t.target)
                        } else {
                            // On failure, the cache is left as it was and the view is not told
                            // anything.
                            t.showMessage()
                        }
                    }
                })
    }

}
