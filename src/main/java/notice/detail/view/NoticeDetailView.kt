/*
 * Callbacks NoticeDetailPresenter uses to show a loaded notice and to report a deletion.
 */
package notice.detail.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.notice.bean.NoticeBean

interface NoticeDetailView : IView {

    fun showNoticeInfo(it: NoticeBean?)

    fun onDeleteSuccess()

}
