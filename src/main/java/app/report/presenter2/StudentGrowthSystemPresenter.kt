/*
 * Loads the school's growth systems and hands the list to the view's showGrowthSystemList. The
 * request is tied to the view through bindAutoDispose. Its ApiObserver is built without a dialog
 * provider, so no loading dialog appears, and failures are only logged.
 */
package app.report.presenter2

import android.util.Log
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.analysis.data.AnalysisRepository
import app.report.analysis.view.GrowthSystemView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.UserBean

class StudentGrowthSystemPresenter : BasePresenter<GrowthSystemView>() {

    /**
     * Created on first use through getService and reused for every later request.
     */
    private val serviceLazy by lazy {
        AnalysisRepository()
    }

    fun getService(): AnalysisRepository {
        return serviceLazy
    }

    /**
     * Cached once at construction; orgId may be null and is passed on as it is.
     */
    private var user: UserBean? = Commons.getInstance().getUserBean()

    fun loadGrowthSystems() {
        // The literal 2 is passed unchanged as the second argument of loadSchoolGrowthSystems.
        getService().loadSchoolGrowthSystems(user?.orgId, 2)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<GrowthSystemEntity>>(view.context) {
                // Only network and parse failures are logged here. Errors answered by the server
                // go to the base onApiError, which does nothing beyond ApiObserver's own log line.
                override fun onFailure(e: ApiException?) {
                    super.onFailure(e)
                    Log.e("ERROR", "loadGrowthSystem===>${e?.message}")
                }

                // The list is handed to the view as returned, with no success check or filtering.
                override fun onNext(t: List<GrowthSystemEntity>) {
                    super.onNext(t)
                    view.showGrowthSystemList(t)
                }
            })
    }

}
