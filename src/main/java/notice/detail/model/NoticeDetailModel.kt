/*
 * Builds NoticeRequest objects from loose arguments for loading or deleting one notice, then calls
 * the shared NoticeApi with the RxSchedulers transformer applied.
 */
package notice.detail.model

import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.notice.bean.NoticeBean
import com.albevik.growthcompass4.notice.bean.NoticeRequest
import io.reactivex.Observable
import notice.model.NoticeModel

class NoticeDetailModel : NoticeModel() {

    fun loadNoticeInfo(id: String?, schoolId: String?, termId: String?, recordRead: Int, userId: String?, orgId: String?): Observable<BaseBean<NoticeBean>> {
        val request = NoticeRequest()
        request.id = id
        request.schoolId = schoolId
        request.termId = termId
        request.recordRead = recordRead
        request.userId = userId
        request.orgId = orgId
        return apiserver.loadNoticeInfo(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * Only id, schoolId and termId are set; every other NoticeRequest field keeps its default.
     */
    fun deleteNotice(id: String?, schoolId: String?, termId: String?): Observable<BaseBean<String>> {
        val request = NoticeRequest()
        request.id = id
        request.schoolId = schoolId
        request.termId = termId
        return apiserver.deleteNotice(request).compose(RxSchedulers.switchSchedulers())
    }
}
