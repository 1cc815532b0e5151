package app.zone.daily.model

import app.net.rx.RxHelper
import app.zone.model.ZoneModel
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.zone.bean.DailyAddedRequest
import com.albevik.grwothcompass4.zone.bean.DailyBean
import com.albevik.grwothcompass4.zone.bean.ZoneRequest
import io.reactivex.Observable

class DailyModel: ZoneModel() {
    fun loadDaily(request: ZoneRequest): Observable<BaseBean<List<DailyBean>>>{
        return apiServer.loadDailyRecords(request).compose(RxHelper.switchSchedulers())
    }

    fun addDaily(request: DailyAddedRequest): Observable<BaseBean<DailyBean>>{
        return apiServer.addedDailyRecord(request).compose(RxHelper.switchSchedulers())
    }

    /**
     * The edit returns only a String, not the updated daily.
     */
    fun editDaily(request: DailyAddedRequest): Observable<BaseBean<String>>{
        return apiServer.editDailyRecord(request).compose(RxHelper.switchSchedulers())
    }

    /**
     * Parameter order here differs from DailyListPresenter.deleteDaily, which passes classIds
     * second.
     */
    fun deleteDaily(id: String?, userId: String?, userName: String?, classIds: List<String>?): Observable<BaseBean<String>>{
        val req = ZoneRequest().apply {
            this.id = id
            this.userId = userId
            this.userName = userName
            this.classIds = classIds
        }
        return apiServer.deleteDailyRecord(req).compose(RxHelper.switchSchedulers())
    }
}
