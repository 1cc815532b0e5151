/*
 * Fetches the award teams for a school, term and class and passes them to the bound view. The
 * request is bound to the view through bindAutoDispose and observed by an ApiObserver built with a
 * LoadingDialogFactory. Successful responses go to showTeams; unsuccessful ones show the server
 * message.
 */
package app.honor.award.presenter2

import android.util.Log
import app.audio.LoadingDialogFactory
import app.honor.award.model2.AwardTeamModel
import app.honor.award.view2.AwardTeamView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass2.honor.bean.AwardTeam
import com.albevik.growthcompass2.honor.bean.TeamRequest

/**
 *@用途 荣誉团队
 */
class AwardTeamPresenter:BasePresenter<AwardTeamView>() {

    private val model: AwardTeamModel by lazy { AwardTeamModel() }

    fun loadAwardTeams(schoolId: String?, termId: String?, classId: String?, usetype: Int) {
        val teamRequest = TeamRequest()
        teamRequest.schoolId = schoolId
        teamRequest.termId = termId
        // classId is sent in the teacherId field of the request.
        teamRequest.teacherId = classId
        teamRequest.teamType = usetype

        model.loadTeams(teamRequest).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<AwardTeam>>>(view.context, LoadingDialogFactory()) {
                // After the base observer's handling, errors are only logged, so the view gets no
                // showTeams call.
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("TAG","$e")
                }
                override fun onNext(t: BaseBean<List<AwardTeam>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showTeams(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
