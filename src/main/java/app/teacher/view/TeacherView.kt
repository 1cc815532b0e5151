/*
 * Display contract for a screen that lists a class's teachers.
 */
package app.teacher.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.TeacherEntity

interface TeacherView: IView {


     fun showTeachers(teachers: List<TeacherEntity>?)
}
