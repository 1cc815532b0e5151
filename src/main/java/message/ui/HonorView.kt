/*
 * Receives the honor info assembled by HonorPresenter, possibly null.
 */
package message.ui

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.message.bean.MessageHonorInfo

interface HonorView : IView {
    fun showHonorInfo(bean: MessageHonorInfo?)
}
