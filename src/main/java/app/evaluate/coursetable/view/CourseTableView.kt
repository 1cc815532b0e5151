/*
 * View contract for the course table screen: it shows the fetched table and, through
 * EvaluateSubmitView, learns when a submission succeeds.
 */
package app.evaluate.coursetable.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CourseTableEntity
import app.evaluate.base.EvaluateSubmitView

interface CourseTableView: IView, EvaluateSubmitView {

    /**
     * 显示课表
     * @param courseTable CourseTableEntity? 课表
     */
    fun showCourseTable(courseTable: CourseTableEntity?)
}
