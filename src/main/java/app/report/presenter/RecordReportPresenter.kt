/*
 * Loads the question record list for a class and activity and passes it to the view without
 * regrouping or sorting. The request carries the school id taken from the current user when the
 * presenter is built. Unsuccessful responses show their own message, and errors are shown as a
 * short toast.
 */
package app.report.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.question.QuestionRecordView
import app.report.questiondetail.ReportQuestionPresenter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.report.bean.ReportQuestionRecordInfo
import com.albevik.growthcompass4.report.bean.ReportRequest

class RecordReportPresenter :BasePresenter<QuestionRecordView>(){
    /**
     * Declared non-null, unlike in the other report presenters; empty when no user bean exists at
     * construction.
     */
    private var schoolId=""
    private val model:ReportQuestionPresenter
    init {
        model=ReportQuestionPresenter()
        val userInfo = Commons.getInstance().getUserBean()
        schoolId = if (userInfo != null) userInfo.orgId else ""
    }

    fun loadRecords(classId:String? ,activeId:String?,termId:String?, courseId:String?) {
        // This request is keyed by classId and has no memberId or activeType.
        val request = ReportRequest().apply {
            this.classId = classId
            this.activeId = activeId
            this.termId = termId
            this.courseId = courseId
            this.schoolId = this@RecordReportPresenter.schoolId
        }
        model.loadQuestionRecords(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ReportQuestionRecordInfo>>>(view.context,LoadingDialogFactory()){
                override fun onError(ex: ApiException?) {
                    super.onError(ex)
                    // The toast shows the exception's toString, which is "null" when ex is null.
                    ToastUtils.showShort(ex.toString())
                }

                override fun onNext(t: BaseBean<List<ReportQuestionRecordInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        // target is forwarded unchanged; an empty list is not filtered here.
                        view.showRecordList(t.target)
                    }else{
                        t.showMessage()
                    }
                }

            })
    }
    
}
