/*
 * Receives the assistant menu list that AssistantMenuPresenter loads.
 */
package app.assistant.view2

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.MenuEntity

interface AssistantMenuView:IView {
    fun showMenus(list: List<MenuEntity>?)
}
