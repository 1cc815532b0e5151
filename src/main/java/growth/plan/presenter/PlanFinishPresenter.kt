/*
 * Saves an edited check-in. It builds an UpdateFinishedPlanRequest from the existing record, the
 * edited text and attachments, and the current term read from Commons. On success, it passes that
 * same request object to the view, because the response carries only a string. On failure, the
 * BaseBean shows its message.
 */
package growth.plan.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import com.albevik.base.common.Commons
import com.albevik.base.entity.Attachment
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.plan.bean.PlanRecordBean
import com.albevik.growthcompass4.plan.bean.UpdateFinishedPlanRequest
import com.zenlavex.lib.base.BasePresenter
import plan.presenter.PlanRepository
import plan.view.UpdateFinishedView

/** Saves an edited check-in: its description, tags and attachments. */
class PlanFinishPresenter : BasePresenter<UpdateFinishedView>() {

    private val repository = PlanRepository()

    fun submitFinishedPlan(record: PlanRecordBean?, planId: String?, remark: String?, content: String?,
                           attachments: List<Attachment>?) {
        // The term is read when the check-in is submitted; if it is null, termId and termYear are
        // left null.
        val term = Commons.getInstance().termEntity
        val request = UpdateFinishedPlanRequest().apply {
            // A null record leaves both id and fjbs null, and the request is still sent.
            id = record?.id
            sethDId(planId)
            ms = remark
            wcnr = content
            fjbs = record?.fjbs
            setfJList(attachments)
            termId = term?.id
            termYear = term?.termYear
        }
        repository.updateFinished(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // The view receives the request built here, so it can update its display
                        // from the edited values without reloading.
                        view?.onFinishedPlanUpdated(request)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
