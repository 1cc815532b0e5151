/*
 * Single callback for displaying a nullable list of exam entities.
 */
package growth.exam.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.ExamEntity

/**
 * 考试列表视图协议
 */
interface ExamListView : IView {
    fun showExamList(examList: List<ExamEntity>?)
}
