/*
 * Receives the push messages loaded by PushPresenter; the list may be null.
 */
package message.ui

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.message.bean.MessagePushBean

interface PushView : IView {
    fun showPushList(list: List<MessagePushBean>?)
}
