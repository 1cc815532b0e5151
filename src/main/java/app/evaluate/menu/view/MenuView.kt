/*
 * Receives the filtered menu list from MenuPresenter for display.
 */
package app.evaluate.menu.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.MenuEntity

interface MenuView : IView {
    fun showMenus(menus: List<MenuEntity>?)
}
