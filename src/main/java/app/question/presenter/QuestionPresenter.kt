/*
 * Drives the questionnaire screen. Loading fetches the questionnaire and the user's earlier
 * answers at the same time and shows both in one view call. Submitting sends the chosen answers
 * and tells the view when the server reports success. User and term are read from Commons when the
 * presenter is created, and both subscriptions are bound to the view's auto-dispose lifecycle.
 */
package app.question.presenter

import app.net.observer.ApiObserver
import app.question.model.QuestionModel
import app.question.view.QuestionView
import com.zenlavex.lib.base.BasePresenter
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.notice.bean.NoticeQuestionBean
import com.albevik.growthcompass4.notice.bean.QuestionAnserBean
import com.albevik.growthcompass4.notice.bean.QuestionInfo
import com.albevik.growthcompass4.notice.bean.QuestionRequest
import com.albevik.growthcompass4.notice.bean.QuestionTempBean
import io.reactivex.Observable

class QuestionPresenter : BasePresenter<QuestionView>() {

    private val model by lazy { QuestionModel() }

    private var userBean = Commons.getInstance().userBean
    private var termEntity = Commons.getInstance().termEntity

    fun loadQuestion(noticeId: String?) {
        // zip waits until both requests emit and pairs their results; if either one errors, the
        // combined stream errors and showQuestion is not called.
        Observable.zip(
            model.loadNoticeQuestion(noticeId, userBean?.orgId, termEntity?.id),
            model.loadQuestionAnswers(
                noticeId,
                userBean?.orgId,
                termEntity?.id,
                userBean?.userId
            ),
            { question: BaseBean<NoticeQuestionBean>, answers: BaseBean<List<QuestionAnserBean>> ->
                QuestionTempBean().apply {
                    // Only the targets are copied into the holder, and either can be null when it
                    // reaches the view.
                    bean = question.target
                    list = answers.target
                }
            })
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<QuestionTempBean>(view.context) {
                override fun onNext(t: QuestionTempBean) {
                    super.onNext(t)
                    view.showQuestion(t.bean, t.list)
                }
            })
    }

    fun submitAnswers(noticeId: String?, noticeOrgId: String?, answers: List<QuestionInfo>) {
        val requestInfo = QuestionRequest().apply {
            userId = userBean?.userId
            this.noticeId = noticeId
            // orgId carries the notice's organisation, while schoolId carries the logged-in user's
            // own organisation.
            orgId = noticeOrgId
            schoolId = userBean?.orgId
            this.termId = termEntity?.id
            // The answer list is sent as a Gson-built JSON string inside the request.
            daArrStr = Gson().toJson(answers)
        }
        model.saveAnswers(requestInfo)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    // Only success is reported to the view; an unsuccessful response leaves it
                    // uncalled here.
                    if (t.isSuccessful)
                        view.onSubmitSucceeded()
                }
            })
    }
}
