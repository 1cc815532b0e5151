package parent.coin.view

import app.ui.view.VersionView
import com.zenlavex.lib.base.IView
import com.albevik.base.entity.InteractiveEntity
import com.albevik.base.entity.SystemNoticeBean
import com.albevik.base.entity.TodoEntity
import com.albevik.base.entity.TreeCoinBean
import com.albevik.base.entity.TreeCoinRoot

/**
 * Screen contract for the parent growth-tree page; it also inherits the version prompt through
 * VersionView.
 */
interface TreeCoinView : IView, VersionView {
    fun showTreeCoin(data: TreeCoinRoot?)
    fun showPickUpSuccess()
    /**
     * Interactives arrive with the coin list the caller passed in, so the view can match them
     * against coins already shown.
     */
    fun showInteractives(data: MutableList<InteractiveEntity>?, coins: MutableList<TreeCoinBean>?)
    fun showSystemNotice(systemNoticeBean: SystemNoticeBean?)
    fun showTodos(data: MutableList<TodoEntity>?)
}
