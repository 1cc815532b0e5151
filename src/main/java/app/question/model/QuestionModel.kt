/*
 * Wraps three questionnaire server calls, each returned as an Observable with scheduler switching
 * applied. The first fetches a notice's questionnaire and the second fetches one user's existing
 * answers, and each builds its request from plain parameters. The save call instead takes a
 * request that the caller has already filled.
 */
package app.question.model

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.notice.bean.NoticeQuestionBean
import com.albevik.growthcompass4.notice.bean.NoticeRequest
import com.albevik.growthcompass4.notice.bean.QuestionAnserBean
import com.albevik.growthcompass4.notice.bean.QuestionRequest
import io.reactivex.Observable
import app.net.rx.RxSchedulers
import notice.model.NoticeModel

class QuestionModel : NoticeModel() {

    fun loadNoticeQuestion(
        noticeId: String?,
        schoolId: String?,
        termId: String?
    ): Observable<BaseBean<NoticeQuestionBean>> {
        // This lookup uses the notice request type and sends no user id, unlike the answers lookup
        // below.
        val requestInfo = NoticeRequest().apply {
            this.noticeId = noticeId
            this.schoolId = schoolId
            this.termId = termId
        }
        return apiserver.getQuestionnaireDetail(requestInfo)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadQuestionAnswers(
        noticeId: String?,
        schoolId: String?,
        termId: String?,
        userId: String?
    ): Observable<BaseBean<List<QuestionAnserBean>>> {
        val requestInfo = QuestionRequest().apply {
            this.noticeId = noticeId
            this.schoolId = schoolId
            this.termId = termId
            this.userId = userId
        }
        return apiserver.getQuestionnaireAnswer(requestInfo)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * The request goes out exactly as given; the presenter fills it, including the answers
     * serialized to JSON.
     */
    fun saveAnswers(request: QuestionRequest): Observable<BaseBean<String>> {
        return apiserver.saveQuestionnaire(request)
            .compose(RxSchedulers.switchSchedulers())
    }

}
