/*
 * Supplies data for adding an honor. Award categories and levels come from a new CommonModel
 * created on each call. Award creation goes through the inherited AwardApi service.
 */
package app.honor.model.add

import app.honor.model.AwardModel
import app.model.CommonModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.AwardCategory
import com.albevik.base.entity.AwardLevel
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass2.honor.bean.HonorAddedRequest
import com.albevik.growthcompass2.honor.bean.HonorAddedResponse
import io.reactivex.Observable

class HonorAddModel : AwardModel() {
    fun getCategories(introduceOrgId: String?, type: Int): Observable<BaseBean<List<AwardCategory>>> {
        // The cast fixes the element type that callers see; no scheduler transformer is added
        // here.
        return CommonModel().loadAwardCategories(introduceOrgId, type) as Observable<BaseBean<List<AwardCategory>>>
    }

    fun getLevels(introduceOrgId: String?, achievementStatus: Int): Observable<BaseBean<List<AwardLevel>>> {
        return CommonModel().loadAwardLevels(introduceOrgId, achievementStatus) as Observable<BaseBean<List<AwardLevel>>>
    }

    fun createAward(request:HonorAddedRequest):Observable<BaseBean<HonorAddedResponse>>{
        // Only this call applies the shared RxSchedulers transformer within this class.
        return api.addAward(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
