/*
 * Requests the current user's exam results for one term and exam, then passes the returned list to
 * the view unchanged. The request body mixes user fields with the caller's term and exam
 * arguments. API errors get the base observer's handling first and then a short toast with the
 * exception message.
 */
package app.exam.presenter

import app.model.CommonModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.ExamResultEntity
import com.albevik.base.entity.ExamResultRequest
import growth.exam.view.ExamResultView

class ExamResultPresenter : BasePresenter<ExamResultView>() {
    private val modelLazy = lazy { CommonModel() }
    private val model by modelLazy
    /**
     * Captured at construction, so a later change of user is not seen by loadResults.
     */
    private var userBean = Commons.instance.getUserBean()
    fun loadResults(termId: String?, termYear: String?, termType: Int, exaId: String?) {
        model.loadExamResults(
            ExamResultRequest().apply {
                // studentId is filled from the user's jzglxx field, not from an id field.
                studentId = userBean?.jzglxx
                schoolCode = userBean?.schoolCode
                schoolId = userBean?.orgId
                classId = userBean?.classId
                // `this.` is needed here because the parameters have the same names as the
                // request's properties.
                this.termId = termId
                this.termType = termType
                this.termYear = termYear
                this.exaId = exaId
            }).`as`(view.bindAutoDispose()).subscribe(object :
            ApiObserver<List<ExamResultEntity>>(view.context) {
            override fun onApiError(exception: ApiException?) {
                super.onApiError(exception)
                ToastUtils.showShort(exception?.message)
            }

            override fun onNext(t: List<ExamResultEntity>) {
                super.onNext(t)
                view.showExamResults(t)
            }
        })
    }
}
