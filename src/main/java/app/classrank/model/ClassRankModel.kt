package app.classrank.model

import app.zone.model.ZoneModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.zone.bean.ClassRankRequest
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean
import io.reactivex.Observable

class ClassRankModel : ZoneModel() {
    /**
     * Results arrive on the scheduler chosen by RxSchedulers.switchSchedulers, so subscribers may
     * touch the view directly.
     */
    fun loadClassRanks(request: ClassRankRequest): Observable<BaseBean<MutableList<ClassesRankBean>>> {
        return apiServer.getClassGrowthTreeRankList(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
