/*
 * Loads report growth labels through a shared model and switches the stream's threads before
 * handing it to a presenter.
 */
package lanvifen.model

import app.model.CommonModel
import app.growth.model.ReportModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthLableBean
import com.albevik.base.entity.GrowthLableRequest
import io.reactivex.Observable

class LanviFenModel : ReportModel() {
    fun loadGrowthLabels(request: GrowthLableRequest): Observable<BaseBean<MutableList<GrowthLableBean>>> {
        // A new CommonModel is built on every call, and the list is returned without filtering.
        return CommonModel().loadReportTags(request).compose(RxSchedulers.switchSchedulers())
    }
}
