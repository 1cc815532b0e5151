/*
 * Loads the evaluation indexes for an activity and hands them to the view. EvaluationUtils
 * collects candidate indexes from the activity, classify value, code, subject id and evaluation
 * id. The model then filters them by the user's org id and the activity's evalutionFormat, and the
 * result goes to showEvaluationIndexes.
 */
package app.evaluation.index.presenter

import app.audio.LoadingDialogFactory
import app.evaluation.view.IndexListView
import app.net.exception.ApiException
import app.model.EvaluateIndexModel
import app.net.observer.ApiObserver
import app.util.EvaluationUtils
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo

class IndexListPresenter : BasePresenter<IndexListView>() {

    var userBean = Commons.getInstance().getUserBean()

    fun loadIndexList(activeBean: ActiveEntity?, evaBm: String?, evaName: String?, evaId: String?, targetUserId: String?, evaluationXkId: String?, evaluationClassify: Int) {
        val buildIndexList = EvaluationUtils.collectIndexInfos(activeBean, evaluationClassify, evaBm, evaluationXkId, evaId)
        // activeBean is dereferenced with !!, so a null activity throws here, after
        // collectIndexInfos has already run.
        EvaluateIndexModel().filterIndexes(userBean?.orgId, activeBean!!.evalutionFormat, buildIndexList)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<List<EvalutionIndexInfo>>(view.getContext(), LoadingDialogFactory()) {

                    // On failure the view receives nothing, and the error is only logged.
                    override fun onFailure(error: ApiException?) {
                        super.onFailure(error)
                        LogUtils.e(error.toString())
                    }

                    override fun onNext(response: List<EvalutionIndexInfo>) {
                        super.onNext(response)
                        view.showEvaluationIndexes(response)
                    }

                })
    }

}
