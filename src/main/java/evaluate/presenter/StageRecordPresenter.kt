/*
 * Builds a stage record request from the evaluation, the current user and the term, loads the
 * matching records and passes them to the view unchanged. User and term are snapshots read when
 * the presenter is created.
 */
package evaluate.presenter

import app.net.observer.ApiObserver
import app.audio.LoadingDialogFactory
import app.evaluate.types.repository.RecordRepository
import app.evaluate.types.view.StageRecordView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean
import com.albevik.growthcompass4.evaluate.bean.StageRecordRequest

class StageRecordPresenter: BasePresenter<StageRecordView>() {

    private val service by lazy {
        RecordRepository()
    }

    var userBean = Commons.getInstance().userBean

    var termEntity = Commons.getInstance().termEntity

    fun getStageService() = service

    /**
     * With a null evaluateInfo, only the term fields are set on the request.
     */
    fun requestStageRecords(ctg: ActiveEntity?, evaluateInfo: EvaluateInfo?) {
        val request = StageRecordRequest().apply {
            if (evaluateInfo != null) {
                evaltionId = evaluateInfo.evationId
                courseId = evaluateInfo.courseId
                // The first evaluated member is the one whose records are requested
                if (evaluateInfo.collegePeopleList?.isNotEmpty() == true) {
                    bpjdxId = evaluateInfo.collegePeopleList?.first()?.collegePeopleId
                }
                // The format falls back to 2 when ctg is null.
                evalutionFormat = ctg?.evalutionFormat ?: 2
                pjrUserType = evaluateInfo.userType
                schoolCode = userBean?.schoolCode
                schoolId = userBean?.orgId
                stageId = evaluateInfo.stageId
                userId = evaluateInfo.pjr
                activeType = evaluateInfo.hdxx
            }
            // Term fields are copied only when a term snapshot exists.
            termEntity?.run {
                termId = id
                termType = this.termType
                termYear = this.termYear
            }
        }
        getStageService().loadStageRecords(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<StageRecordBean>>(
                view.context, LoadingDialogFactory(view.context, "请稍后...")
            ) {
                override fun onNext(result: List<StageRecordBean>) {
                    super.onNext(result)
                    view.showStageRecords(result)
                }
            })
    }


}
