/*
 * View contract for an evaluation record screen: it shows evaluation indexes, a total count and
 * questions with a parallel string list, and through EvaluateSubmitView learns of submissions.
 */
package app.evaluate.types.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.QuestionInfo
import app.evaluate.base.EvaluateSubmitView

interface EvaluateRecordView: IView, EvaluateSubmitView {

    /**
     * 评价指标列表
     * @param indexes List<EvalutionIndexInfo>? 评价指标列表
     */
    fun showIndexes(indexes: List<EvalutionIndexInfo>?)

    fun showCount(totalCount: Int)

    /**
     * 显示问题
     * @param it List<QuestionInfo>? 问题列表
     */
    fun showQuestions(it: List<QuestionInfo>?, it2: List<String>?)
}
