/*
 * View contract for TeacherEvaCountPresenter: one callback for merged per-teacher counts and one
 * for active teachers, both nullable.
 */
package home.evaluation.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.home.bean.ActiveTeacherBean
import com.albevik.grwothcompass4.home.bean.TeacherEvaCountBean

interface TeacherEvaCountView : IView {
    fun showTeacherEvaCount(teacherEvaCounts: List<TeacherEvaCountBean>?)
    fun showActiveTeachers(data: List<ActiveTeacherBean>?)
}
