/*
 * Loads the answer details of one activity for a member and turns them into a flat list in which
 * each question number gets a header entry followed by its answers, then hands that list to the
 * view; it also loads course tables for the view. Both requests go through one
 * ReportQuestionPresenter created in init, and both carry the school id read from the current user
 * when the presenter is built. Responses that are not successful show their own message instead of
 * updating the view.
 */
package app.report.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import app.report.question.QuestionDetailView
import app.report.questiondetail.ReportQuestionPresenter
import app.util.SerializationUtils
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.bean.ReportQuestionDetailInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import io.reactivex.Observable

class ActiveReportPresenter :BasePresenter<QuestionDetailView>(){
    /**
     * Taken from the logged-in user's orgId at construction; stays empty if no user bean exists
     * then, and nothing here updates it later.
     */
    private var schoolId: String? = ""
    private val model:ReportQuestionPresenter
    init {
        model=ReportQuestionPresenter()
        val userInfo = Commons.getInstance().getUserBean()
        schoolId = if (userInfo != null) userInfo.orgId else ""
    }

    /**
     * Builds the request and returns the Observable without subscribing, so the caller decides
     * when the call runs; loadQuestionDetails below is the subscriber in this class.
     */
    fun fetchQuestionDetails(memberId:String? ,activeId:String?
                          ,termId:String?, courseId:String?, activeType:Int): Observable<BaseBean<List<ReportQuestionDetailInfo>>> {
       return model.loadQuestionDetails(ReportRequest().apply {
            this.memberId = memberId
           this.activeId = activeId
           this.termId = termId
            this.courseId = courseId
            this.schoolId = this@ActiveReportPresenter.schoolId
            this.activeType = activeType
        })
    }
    fun loadQuestionDetails(activeEntity: ActiveEntity?, activeXH:String?, memberId:String? , activeId:String?
                            ,termId:String?, courseId:String?, activeType:Int) {
        // The subscription is tied to the view's auto-dispose scope, and the observer gets the
        // view context and a loading dialog factory.
        fetchQuestionDetails(memberId, activeId, termId, courseId, activeType)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ReportQuestionDetailInfo>>>(view.context,LoadingDialogFactory()){
                override fun onNext(infoBaseBean: BaseBean<List<ReportQuestionDetailInfo>>) {
                    super.onNext(infoBaseBean)
                    if (infoBaseBean.isSuccessful){
                        val detailList = ArrayList<ReportQuestionDetailInfo>()
                        // Groups answers by question number pxh; the LinkedHashMap keeps
                        // first-seen order, but the keys are re-sorted further down, so that order
                        // does not reach the view.
                        val groups = LinkedHashMap<Int, MutableList<ReportQuestionDetailInfo>?>()
                        infoBaseBean.target?.forEach{
                            val values = if (groups.containsKey(it.pxh)) {
                                groups[it.pxh]
                            } else {
                                ArrayList<ReportQuestionDetailInfo>()
                            }
                            values?.apply {
                                add(it)
                                // The group is re-sorted after every add, newest evaluation time
                                // pjsj first, so its first item is always the latest answer for
                                // that question number.
                                if (size>1){
                                    sortWith(EvaluateTimeDescComparator())
                                }
                                groups[it.pxh] = this
                            }
                        }
                        val orderXHs = ArrayList<Int>() //问题序号
                        groups.keys.forEach {
                            orderXHs.add(it)
                        }
                        if (orderXHs.size > 1) {

                            // Question numbers are emitted in ascending order, e.g. groups first
                            // seen as 3, 1, 2 come out as 1, 2, 3.
                            orderXHs.sortWith(IntegerAscComparator())
                        }
                        for(orderXH in orderXHs) {
                            val questionBeans = groups.get(orderXH) ?: continue
                            // The header is a deep copy of the group's latest answer flagged as a
                            // question, so setQuestion does not change the answer row that follows
                            // it. Example: pxh 2 with answers at times 9 and 5 yields [header
                            // copied from 9, 9, 5].
                            val question = SerializationUtils.deepCopy(questionBeans.first())
                            question.setQuestion(true)
                            detailList.add(question)
                            detailList.addAll(questionBeans)
                        }
                        view.showDetailList(detailList)
                    }else{
                        infoBaseBean.showMessage()
                    }
                }

            })
    }




    fun loadCourseTables(termId: String?, memberId: String?, courseIds: MutableList<String>?, type: Int){
        model
            .loadCourses(
                termId,memberId,schoolId,
                courseIds,type
            )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<CourseTableInfo>>(view.context,LoadingDialogFactory()){
                override fun onNext(t: List<CourseTableInfo>) {
                    super.onNext(t)
                    // The course list goes to the view as received, with no success check like the
                    // one used for question details.
                    view.showCourseTable(t)
                }
            })
    }

    /**
     * Natural ascending order of the question numbers.
     */
    class IntegerAscComparator : Comparator<Int> {
        override fun compare(left: Int, right: Int): Int {
            return left.compareTo(right)
        }
    }

    /**
     * Descending by pjsj through compareValues with the arguments swapped; compareValues puts null
     * before non-null, so with the swap null times end up last.
     */
    class EvaluateTimeDescComparator : Comparator<ReportQuestionDetailInfo> {
        override fun compare(left: ReportQuestionDetailInfo, right: ReportQuestionDetailInfo): Int {
            return compareValues(right.pjsj, left.pjsj)
        }
    }

    
}
