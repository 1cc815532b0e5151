/*
 * Callbacks a view implements to show an evaluation, its detail and its result, plus a teacher
 * list that may be null.
 */
package message.ui

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.TeacherEntity
import com.albevik.growthcompass4.message.bean.MessageEvaluateBean

interface EvaluateView : IView {
    fun showEvaluate(bean: MessageEvaluateBean)

    fun showTeachers(teacher: List<TeacherEntity>?)

    fun showEvaluateDetail(bean: MessageEvaluateBean)

    fun showEvaluateResult(bean: MessageEvaluateBean)
}
