/*
 * Shows a questionnaire together with the user's earlier answers, either of which may be null, and
 * is told when a submission succeeds.
 */
package app.question.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.notice.bean.NoticeQuestionBean
import com.albevik.growthcompass4.notice.bean.QuestionAnserBean

interface QuestionView : IView {

    fun showQuestion(notice: NoticeQuestionBean?, answers: List<QuestionAnserBean>?)

    fun onSubmitSucceeded()
}
