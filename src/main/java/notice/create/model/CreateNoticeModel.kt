/*
 * Wraps the notice add and edit endpoints for the create screen, applying the shared RxSchedulers
 * transformer to each Observable before returning it to CreateNoticePresenter.
 */
package notice.create.model

import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.notice.bean.NoticeCreateRequest
import io.reactivex.Observable
import notice.model.NoticeModel

class CreateNoticeModel : NoticeModel() {

    /**
     * 添加通知
     */
    fun createNotice(request: NoticeCreateRequest): Observable<BaseBean<String>> {
        return apiserver.createNotice(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 编辑通知
     */
    fun updateNotice(request: NoticeCreateRequest): Observable<BaseBean<String>> {
        return apiserver.updateNotice(request).compose(RxSchedulers.switchSchedulers())
    }
}
