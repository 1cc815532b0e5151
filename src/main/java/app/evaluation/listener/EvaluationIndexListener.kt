/*
 * Callback contract that hands a chosen evaluation index's info to its listener.
 */
package app.evaluation.listener

import com.albevik.base.entity.evaluate.EvalutionIndexInfo

interface EvaluationIndexListener {
    fun onIndexSelected(info: EvalutionIndexInfo)
}
