/*
 * The contract through which the personal presenter hands a successful chart result to the screen.
 */
package subject.active.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.PersonalSubjectActiveInfo

interface PersonalSubjectActiveView : IView{
    fun showPersonalSubjects(chart: PersonalSubjectActiveInfo?)
}
