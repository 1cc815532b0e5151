/*
 * Declares the single callback for a list of ReportQuestionDetailInfo; the list is mutable and may
 * be null.
 */
package app.report.question

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportQuestionDetailInfo

interface QuestionDetailListView : IView {


    /**
     * 显示问卷列表
     * @param detailList MutableList<ReportQuestionDetailInfo>?
     */
    fun showDetails(detailList: MutableList<ReportQuestionDetailInfo>?)
}
