/*
 * Receives the interactive message page and the common message list loaded by
 * InteractivePresenter; either list may be null.
 */
package message.ui

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.message.bean.MessageCommonBean
import com.albevik.growthcompass4.message.bean.MessageInteractiveBean

interface InteractiveView : IView {
    fun showInteractiveList(list: List<MessageInteractiveBean>?)

    fun showCommonList(list: List<MessageCommonBean>?)
}
