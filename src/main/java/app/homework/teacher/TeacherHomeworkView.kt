/*
 * Receives the loaded page of teacher-assigned homework; the list is nullable.
 */
package app.homework.teacher

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo

interface TeacherHomeworkView: IView {


    /**
     *  显示老师布置的作业列表
     */
    fun showTeacherHomework(list: List<HomeworkTeacherInfo>?)

}
