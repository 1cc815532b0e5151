/*
 * Callback given the selected EvaluateInfo, possibly null, and an integer type.
 */
package app.evaluate.request

import com.albevik.base.entity.request.EvaluateInfo

interface EvaluateListener {
    fun onEvaluateSelected(info: EvaluateInfo?, type: Int)
}
