/*
 * Supplies the preview screen's two data sources: banners fetched through a CommonModel for a
 * school id, and preview data from the inherited api. Both Observables are composed with
 * RxSchedulers.switchSchedulers() before they are returned.
 */
package home.preview.model

import app.model.CommonModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.PreviewBean
import com.albevik.grwothcompass4.home.bean.PreviewRequest
import io.reactivex.Observable
import home.model.HomeModel

class PreviewModel : HomeModel() {

    fun loadBanner(schoolId: String?): Observable<BaseBean<MutableList<BannerEntity>>> {
        // A new CommonModel is created on each call rather than held as a field.
        return CommonModel().loadBanners(schoolId)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadPreview(request: PreviewRequest): Observable<BaseBean<PreviewBean>> {
        return api.getPreviewData(request)
            .compose(RxSchedulers.switchSchedulers())
    }

}
