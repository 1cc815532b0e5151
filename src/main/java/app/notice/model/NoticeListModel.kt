/*
 * Builds a paged notice-list request from the caller's user and term values and returns the server
 * call as an Observable with scheduler switching applied.
 */
package app.notice.model

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.notice.bean.NoticeBean
import com.albevik.growthcompass4.notice.bean.NoticeRequest
import io.reactivex.Observable
import app.net.rx.RxSchedulers
import notice.model.NoticeModel

class NoticeListModel : NoticeModel() {

    fun loadNoticeList(
        orgId: String?,
        termId: String?,
        userId: String?,
        userType: Int,
        pageIndex: Int
    ): Observable<BaseBean<List<NoticeBean>>> {
        val requestInfo = NoticeRequest().apply {
            schoolId = orgId
            this.termId = termId
            this.userId = userId
            // A user type of 3 is sent as 2, and every other value passes through unchanged, so 1
            // stays 1.
            this.userType = if (userType == 3) 2 else userType
            pagerInfo = PagerInfo().apply {
                this.pageIndex = pageIndex
                // Each page is fixed at 20 notices, whatever page index is asked for.
                this.pageSize = 20
            }
        }
        return apiserver.getNoticeList(requestInfo)
            .compose(RxSchedulers.switchSchedulers())
    }
}
