/*
 * Loads the exams for the user's school and term, then keeps only those usable for the user's
 * grade and hands that list to the view. The grade is worked out once, before the request is sent,
 * from the user's class organisation and the term entity. The filtering runs inside the observer's
 * onNext, after the base observer's own handling.
 */
package app.exam.presenter

import app.model.CommonModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.ExamEntity
import growth.exam.view.ExamListView

class ExamListPresenter : BasePresenter<ExamListView>() {
    private val modelLazy = lazy { CommonModel() }
    private val model by modelLazy
    /**
     * Read once when the presenter is created, so loadExams always uses the user that was current
     * then.
     */
    var userBean = Commons.instance.getUserBean()
    fun loadExams(termId: String?) {
        var orgEntity = Commons.instance.getOrgEntityById(userBean?.classId)
        var termEntity = Commons.instance.getTermEntity(termId)
        // A missing class organisation counts as grade 0 in this call.
        var gradeNum = termEntity?.getRealGradeNum(orgEntity?.gradeNumber ?: 0)
        model.loadSchoolExams(userBean?.orgId, termId).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<ExamEntity>>(view.context) {
                override fun onNext(t: List<ExamEntity>) {
                    super.onNext(t)
                    var examList = mutableListOf<ExamEntity>()
                    // keep only exams that cover the user's grade and whose entry has ended
                    t.forEach { exam ->
                        val examEntry = exam.gradeCourse?.firstOrNull() { it.gradeNumber == gradeNum }
                        if (examEntry != null && exam.isEntryEnd) {
                            examList.add(exam)
                        }
                    }
                    view.showExamList(examList)
                }

            })
    }
}
