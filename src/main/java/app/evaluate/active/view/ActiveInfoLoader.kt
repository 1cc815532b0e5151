/*
 * Contract for loading activity info. gradeNumber defaults to 0 when callers omit it.
 */
package app.evaluate.active.view

interface ActiveInfoLoader {
    fun loadActiveInfo(
        evaluationActiveId: String?, termId: String?, userId: String?,
        userType: Int?, termBeginTime: String?, termEndTime: String?,
        gradeNumber: Int = 0, flag: Boolean
    )
}
