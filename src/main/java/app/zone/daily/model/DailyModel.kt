/*
 * Wraps the diary endpoints of the inherited apiServer and applies RxSchedulers.switchSchedulers
 * to each call, so callers get an Observable that already has its schedulers set. The presenters
 * subscribe to these and read the BaseBean result. Load and delete send a ZoneRequest, while add
 * and edit send a DailyAddedRequest.
 */
package app.zone.daily.model

import app.net.rx.RxSchedulers
import app.zone.model.ZoneModel
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.zone.bean.DailyAddedRequest
import com.albevik.grwothcompass4.zone.bean.DailyBean
import com.albevik.grwothcompass4.zone.bean.ZoneRequest
import io.reactivex.Observable

class DailyModel: ZoneModel() {
    fun loadDaily(request: ZoneRequest): Observable<BaseBean<List<DailyBean>>>{
        return apiServer.getDiaries(request).compose(RxSchedulers.switchSchedulers())
    }

    fun addDaily(request: DailyAddedRequest): Observable<BaseBean<DailyBean>>{
        return apiServer.addDiary(request).compose(RxSchedulers.switchSchedulers())
    }

    fun editDaily(request: DailyAddedRequest): Observable<BaseBean<String>>{
        return apiServer.updateDiary(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * Packs the separate arguments into a ZoneRequest and sets only id, userId, userName and
     * classIds; every other field keeps whatever value ZoneRequest's constructor gives it.
     */
    fun deleteDaily(id: String?, userId: String?, userName: String?, classIds: List<String>?): Observable<BaseBean<String>>{
        val req = ZoneRequest().apply {
            this.id = id
            this.userId = userId
            this.userName = userName
            this.classIds = classIds
        }
        return apiServer.deleteDiary(req).compose(RxSchedulers.switchSchedulers())
    }
}
