/*
 * Extends both IView and CourseTableView, adding one callback that receives question detail
 * entries, which may be null.
 */
package app.report.question

import app.report.personal.view.CourseTableView
import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportQuestionDetailInfo

interface QuestionDetailView : IView, CourseTableView {

    /**
     * 显示问卷详情
     * @param detailList List<ReportQuestionDetailInfo>?
     */
    fun showDetailList(detailList: List<ReportQuestionDetailInfo>?)

}
