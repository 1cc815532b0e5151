/*
 * Loads the answer details of a course question set for a student and flattens them into a list
 * where each question id tmId gets a header entry followed by its answers in answer order. Groups
 * keep the order in which question ids first appear in the response, because no key sorting is
 * done. The ReportQuestionPresenter is created lazily on first load, and the school id is read
 * from the current user at construction. Failed responses show their own message; errors are also
 * logged.
 */
package app.report.presenter

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.question.QuestionDetailListView
import app.report.questiondetail.ReportQuestionPresenter
import app.util.SerializationUtils
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.bean.ReportQuestionDetailInfo
import com.albevik.growthcompass4.report.bean.ReportQuestionInfoRequest

class QuestionReportPresenter : BasePresenter<QuestionDetailListView>() {
    /**
     * Created on the first call to loadQuestionInfo, not when the presenter is built.
     */
    private val model: ReportQuestionPresenter by lazy {
        ReportQuestionPresenter()
    }
    /**
     * Set once from the user's orgId, empty when no user bean exists at construction.
     */
    private var schoolId: String? = ""
    init {
        val userInfo = Commons.getInstance().getUserBean()
        schoolId = if (userInfo != null) userInfo.orgId else ""
    }

    fun loadQuestionInfo(id: String?, studentId: String?, activeEntity: ActiveEntity?,
                         activeXH: String?, classId: String?, gradeId: String?, termId: String?, courseId: String?, activeType: Int) {
        val request = ReportQuestionInfoRequest().apply {
            GLId = id
            this.courseId = courseId

            // termType and termYear are copied only when a term entity is found for termId;
            // otherwise the request keeps its default values for them.
            Commons.getInstance().getTermEntity(termId)?.let {
                this.termType = it.termType
                this.termYear = it.termYear
            }
        }
        // studentId is passed next to the request rather than inside it.
        model
                .loadCourseQuestionDetails(request,studentId)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<ReportQuestionDetailInfo>>>(view.context,LoadingDialogFactory()){
                    override fun onError(ex: ApiException?) {
                        super.onError(ex)
                        // ex may be null, in which case the logged text is "null".
                        Log.e("error",ex?.message.toString())
                    }

                    override fun onNext(infoBaseBean: BaseBean<List<ReportQuestionDetailInfo>>) {
                        super.onNext(infoBaseBean)
                        if (infoBaseBean.isSuccessful){
                            val detailList = ArrayList<ReportQuestionDetailInfo>()
                            // Keyed by question id tmId; insertion order decides the final
                            // question order, since the keys are never sorted.
                            val groups = LinkedHashMap<String, MutableList<ReportQuestionDetailInfo>?>()
                            infoBaseBean.target?.forEach{
                                val values = if (groups.containsKey(it.tmId)) {
                                    groups[it.tmId]
                                } else {
                                    ArrayList<ReportQuestionDetailInfo>()
                                }
                                values?.apply {
                                    add(it)
                                    // While collecting, each group is kept newest pjsj first so
                                    // that the header below copies the latest answer.
                                    if (size>1){
                                        sortWith(QuestionTimeDescComparator())
                                    }
                                    groups[it.tmId] = this
                                }
                            }
                            groups.entries.forEach { entry ->
                                val questionBeans = entry.value
                                // The header is picked before the re-sort by answerOrder, so it is
                                // the latest-evaluated answer even if that answer is listed later.
                                // Example: answers (order 1, time 5) and (order 2, time 9) give
                                // [header copied from order 2, order 1, order 2].
                                val question = questionBeans?.firstOrNull()?.let { SerializationUtils.deepCopy(it) }
                                question?.let {
                                    it.setQuestion(true)
                                    detailList.add(it)
                                }
                                questionBeans?.apply {
                                    if (size>1){
                                        // Rows under the header are re-ordered by answerOrder
                                        // ascending; sortWith is stable, so answers with equal
                                        // answerOrder keep their newest-first order.
                                        sortWith(AnswerOrderAscComparator())
                                    }
                                    detailList.addAll(questionBeans)
                                }

                            }
                            view.showDetails(detailList)
                        }else{
                            infoBaseBean.showMessage()
                        }
                    }

                })

    }

    class QuestionTimeDescComparator : Comparator<ReportQuestionDetailInfo> {
        override fun compare(left: ReportQuestionDetailInfo, right: ReportQuestionDetailInfo): Int {
            // Swapped arguments make this descending by pjsj; null times sort last.
            return compareValues(right.pjsj, left.pjsj)
        }
    }

    class AnswerOrderAscComparator : Comparator<ReportQuestionDetailInfo> {
        override fun compare(left: ReportQuestionDetailInfo, right: ReportQuestionDetailInfo): Int {
            // Ascending by answerOrder; null values sort first.
            return compareValues(left.answerOrder, right.answerOrder)
        }
    }
    
}
