/*
 * Declares one callback that receives the history list of ReportQuestionRecordInfo, possibly null.
 */
package app.report.question

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportQuestionRecordInfo

interface QuestionRecordView : IView {

    /**
     * 展示历史记录
     * @param recordList List<ReportQuestionRecordInfo>?
     */
    fun showRecordList(recordList: List<ReportQuestionRecordInfo>?)

}
