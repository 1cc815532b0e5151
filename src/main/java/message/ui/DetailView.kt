/*
 * Receives the message detail loaded by DetailPresenter, possibly null.
 */
package message.ui

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.message.bean.MessageDetailBean

interface DetailView : IView {
    fun showMessageDetail(bean: MessageDetailBean?)
}
