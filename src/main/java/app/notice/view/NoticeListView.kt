/*
 * Receives one loaded page of notices, which may be null.
 */
package app.notice.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.notice.bean.NoticeBean

interface NoticeListView : IView {

    fun showNotices(list : List<NoticeBean>?)
}
