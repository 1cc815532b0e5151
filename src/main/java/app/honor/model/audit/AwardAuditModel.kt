/*
 * Wraps the award-verification and single-award lookup endpoints. The shared scheduler transformer
 * is applied to each one, and both responses may carry a null payload.
 */
package app.honor.model.audit

import app.honor.model.AwardModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass2.honor.bean.AwardBean
import io.reactivex.Observable

class AwardAuditModel : AwardModel() {

    fun auditAward(request: AwardRequest): Observable<BaseBean<String?>> {
        return api.verifyAward(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun getAwardInfo(request: AwardRequest): Observable<BaseBean<AwardBean?>> {
        return api.getAward(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
