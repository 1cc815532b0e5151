/*
 * Forwards an award request to two api endpoints, one returning promotion beans and one returning
 * award beans, each composed with RxSchedulers.io_main().
 */
package app.honor.award.model

import app.honor.model.AwardModel
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.bean.AwardPromotedBean
import app.net.rx.RxSchedulers
import io.reactivex.Observable

class StarAwardModel :AwardModel(){
    
    /**
     * 星级奖状推送提示
     */
     fun loadStarTip(request: AwardRequest): Observable<BaseBean<List<AwardPromotedBean>>> {
        return api.getAwardCountReport(request).compose(RxSchedulers.io_main())
     }

    /**
     * 加载星级奖状列表
     */
    fun loadStarList(request: AwardRequest): Observable<BaseBean<List<AwardBean>>> {
        // The list comes from the promoted-count-report list endpoint, not the count endpoint used
        // by loadStarTip.
        return api.getPromotedCountReportList(request).compose(RxSchedulers.io_main())
    }
}
