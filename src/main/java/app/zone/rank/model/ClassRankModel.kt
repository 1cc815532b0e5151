package app.zone.rank.model

import app.net.rx.RxSchedulers
import app.zone.model.ZoneModel
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.zone.bean.ClassRankRequest
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean
import io.reactivex.Observable

class ClassRankModel: ZoneModel() {
    /**
     * Loads the contribution rank for one class. Results are delivered on the schedulers set by
     * RxSchedulers.switchSchedulers.
     */
    fun loadClassRank(request: ClassRankRequest): Observable<BaseBean<List<ClassesRankBean>>>{
        return apiServer.getClassHonorList(request).compose(RxSchedulers.switchSchedulers())
    }
}
