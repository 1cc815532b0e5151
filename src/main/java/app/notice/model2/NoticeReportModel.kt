/*
 * Builds a read-report query from the caller's notice, school, term, org, user type and read
 * status, and returns the server call as an Observable for a presenter to subscribe to.
 */
package app.notice.model2

import app.net.rx.RxSchedulers
import notice.model.NoticeModel
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.notice.bean.NoticeReportBean
import com.albevik.growthcompass4.notice.bean.NoticeRequest
import io.reactivex.Observable

class NoticeReportModel : NoticeModel() {
    fun loadReadReport(noticeId: String?, schoolId: String?, termId: String?,orgId:String?,userType:Int,readStatus:Int): Observable<BaseBean<List<NoticeReportBean>>> {
        val request = NoticeRequest()
        request.noticeId = noticeId
        request.schoolId= schoolId
        request.termId = termId
        request.orgId = orgId
        request.userType = userType
        request.readStatus = readStatus
        // Scheduler switching is composed here, so every subscriber gets the same threading.
        return apiserver.getReadReport(request)
                .compose(RxSchedulers.switchSchedulers())
    }
}
