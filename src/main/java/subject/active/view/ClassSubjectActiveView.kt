/*
 * The contract through which the class presenter hands the merged list and requested classId to
 * the screen.
 */
package subject.active.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ClassSubjectActiveBean

interface ClassSubjectActiveView : IView{
    fun showClassSubjects(classId: String?,list: List<ClassSubjectActiveBean>?)
}
