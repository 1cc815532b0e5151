/*
 * Contract for the survey screen: show a survey with its earlier results, and confirm a save.
 */
package app.survey.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.notice.bean.SurveyResultBean
import com.albevik.growthcompass4.notice.bean.SurveyRoot

interface SurveyView : IView {
    fun showSurvey(surveyRoot: SurveyRoot?, resultBean: SurveyResultBean?)
    fun showSaveSuccess()
}
