/*
 * Builds a QuestionRecordRequest from an EvaluateInfo plus the current user and term, fetches
 * question records through RecordRepository under a loading dialog, and hands them to the view;
 * errors are only logged.
 */
package evaluate.presenter

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.QuestionRecordBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.bean.QuestionRecordRequest
import app.evaluate.types.repository.RecordRepository
import app.evaluate.types.view.QuestionRecordView

class QuestionRecordPresenter : BasePresenter<QuestionRecordView>() {


    private val model:RecordRepository by lazy {
        RecordRepository()
    }


    /**
     * The user and term are captured from Commons when the presenter is created.
     */
    var user:UserBean?  = Commons.getInstance().userBean

    var term:TermEntity? = Commons.getInstance().termEntity


    fun loadQuestionRecords( questionIds:List<String>?,evaluateInfo: EvaluateInfo?){
        // When evaluateInfo is null, the request is sent with its defaults, and no user or term is
        // set, because those assignments are inside the let.
        val request = QuestionRecordRequest().apply {
            evaluateInfo?.let {
                this.evaId = it.evationId
                this.bjId = it.classId
                this.njId = it.gradeId
                this.stageId = it.stageId
                this.kcId = it.courseId
                this.userId = user?.userId
                // Only the first question id is used; a null or empty list gives a null wjId.
                this.wjId = questionIds?.firstOrNull()
                this.hdxs = it.hdxx
                term?.let {term->
                    this.termType = term.termType
                    this.termYear = term.termYear
                }


            }

        }
        // The subscription is bound to the view through bindAutoDispose.
        model.loadQuestionRecords(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object :ApiObserver<List<QuestionRecordBean>>(view.context,LoadingDialogFactory(view.context,"请稍后...")){
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        Log.e("Error",e?.message.toString())
                    }

                    override fun onNext(t: List<QuestionRecordBean>) {
                        super.onNext(t)
                        // The view gets a mutable copy of the returned records.
                        view.showQuestionRecords(t.toMutableList())
                    }
                })
    }


}
