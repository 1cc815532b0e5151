/*
 * Callbacks driven by ExamResultPresenter: merged student results for a grade and the course
 * schedule list, either possibly null.
 */
package growth.exam.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CourseTableInfo
import com.albevik.growthcompass2.exam.bean.ExamResultBean

/**
 * 考试详情的视图协议
 */
interface ExamDetailView : IView {

    fun showStudentResults(gradeId: String?, list: List<ExamResultBean>?)
    fun showCourseTable(list: List<CourseTableInfo>?)
}
