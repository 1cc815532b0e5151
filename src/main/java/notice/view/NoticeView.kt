/*
 * Declares callbacks for a nullable system notice and nullable dot data, and extends VersionView.
 */
package notice.view

import app.ui.view.VersionView
import com.albevik.base.entity.DotBean
import com.albevik.base.entity.SystemNoticeBean

/**
 * 通知列表
 */
interface NoticeView : VersionView {
    fun showSystemNotice(bean: SystemNoticeBean?)

    fun showDot(bean: DotBean?)
}
