/*
 * Keeps three private codes behind functions; code, readCode and surveyResultCode all give the
 * read value, so a receiver cannot tell an answered questionnaire or survey from a plain read.
 */
package app.core.module.notice.ui.detail

/**
 * The "code" extra a notice screen hands back to the notice list: what happened to the row.
 * editCode is also the request code of the edit page.
 */
object NoticeResultCodes {

    private const val READ = 1
    private const val DELETE = 2
    private const val EDIT = 3

    /** A questionnaire answered: the row counts as read. */
    val code: Int = READ

    fun readCode(): Int = READ

    fun deleteCode(): Int = DELETE

    fun editCode(): Int = EDIT

    /** A survey answered: the row counts as read. */
    fun surveyResultCode(): Int = READ
}
