/*
 * Fetches a student's elective level data through the inherited ReportApi proxy and applies the
 * shared scheduler transformer.
 */
package app.growth.elective.model

import app.growth.model.ReportModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.quarerix.bean.ElectiveRoot
import com.albevik.growthcompass4.quarerix.bean.GrowthElectiveRequest
import io.reactivex.Observable

class ElectiveModel: ReportModel() {

    fun loadElective(request: GrowthElectiveRequest): Observable<BaseBean<ElectiveRoot>> {
        // The caller receives the emissions on the schedulers chosen by switchSchedulers.
        return apiServer.loadQuareRixLevel(request).compose(RxSchedulers.switchSchedulers())
    }

}
