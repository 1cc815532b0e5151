/*
 * ExamRootPresenter calls showExamRoot once the zipped course and exam data arrive.
 */
package growth.exam.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass2.exam.bean.ExamRoot

/**
 * 考试库的视图协议
 */
interface ExamRootView : IView {

    fun showExamRoot(root: ExamRoot)
}
