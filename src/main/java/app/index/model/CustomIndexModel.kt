/*
 * Sends custom evaluation index changes to apiServer. requestCustomIndex adds a user index and
 * returns an IndexInfo, while requestDeleteIndex removes one and returns a String reply. Both
 * compose RxSchedulers.switchSchedulers() and return the Observable unsubscribed.
 */
package app.index.model

import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CustomIndexRequest
import com.albevik.base.entity.IndexInfo
import app.net.rx.RxSchedulers
import io.reactivex.Observable

class CustomIndexModel : BaseModel() {
    fun requestCustomIndex(request: CustomIndexRequest): Observable<BaseBean<IndexInfo>> {
        return apiServer.addUserEvaluationIndex(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun requestDeleteIndex(request: CustomIndexRequest): Observable<BaseBean<String>> {
        return apiServer.deleteUserCustomIndex(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
