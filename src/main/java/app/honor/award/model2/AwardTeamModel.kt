/*
 * Extends AwardModel to fetch the custom groups used as award teams. It composes the shared
 * scheduler transformer onto the inherited api's getCustomGroup call.
 */
package app.honor.award.model2

import app.honor.model.AwardModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass2.honor.bean.AwardTeam
import com.albevik.growthcompass2.honor.bean.TeamRequest
import io.reactivex.Observable

class AwardTeamModel:AwardModel() {

    fun loadTeams(teamRequest: TeamRequest): Observable<BaseBean<List<AwardTeam>>>{
        return api.getCustomGroup(teamRequest).compose(RxSchedulers.switchSchedulers())
    }
}
