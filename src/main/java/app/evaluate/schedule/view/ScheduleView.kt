/*
 * Schedule view that adds nothing beyond the EvaluateSubmitView contract.
 */
package app.evaluate.schedule.view

import app.evaluate.base.EvaluateSubmitView

interface ScheduleView : EvaluateSubmitView {
}
