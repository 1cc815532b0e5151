/*
 * Loads a student's physical-energy result and then the grade levels to rate it against, as two
 * chained requests through one lazily created PhysiqueModel. The energy response goes to the view
 * first. The level request starts only after a successful energy response, and it carries that
 * result's fvc so the view can place it among the levels. School code and org id come from the
 * user read when the presenter is built, and gradeId and levelType are used only by the level
 * request.
 */
package app.growth.physique.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import app.report.physique.model.PhysiqueModel
import app.report.physique.view.PhysiqueEnergyView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueEngineryBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueLevelBean

class PhysiqueEnginePresenter : BasePresenter<PhysiqueEnergyView>() {

    /**
     * Read once when the presenter is built and never reassigned here; if it is null, the school
     * code and org id are sent as null.
     */
    private var userBean: UserBean? = Commons.instance.getUserBean()

    private val modelLazy by lazy {
        PhysiqueModel()
    }

    fun getModel(): PhysiqueModel {
        return modelLazy
    }

    /**
     * 加载体能
     */
    fun loadPhysiqueEnergy(
        startTime: String?,
        endTime: String?,
        studentId: String?,
        classId: String?,
        termType: Int,
        gradeId: Int?,
        levelType: Int
    ) {
        getModel().loadEnergy(
            userBean?.schoolCode,
            userBean?.orgId,
            startTime,
            endTime,
            studentId,
            classId,
            termType
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<BaseBean<PhysiqueEngineryBean>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<PhysiqueEngineryBean>) {
                    super.onNext(t)
                    if (t.isSuccessful()) {
                        val physiqueEngineryBean = t.getTarget()
                        view.showEnergy(physiqueEngineryBean)
                        // A null target still starts the level request, with fvc falling back to
                        // 0.0.
                        loadPhysiqueLevel(gradeId, levelType, physiqueEngineryBean?.fvc ?: 0.0)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

    /**
     * 加载体能等第
     */
    fun loadPhysiqueLevel(gradeId: Int?, levelType: Int, fvc: Double) {
        getModel().loadLevels(
            userBean?.schoolCode,
            gradeId,
            levelType
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<PhysiqueLevelBean>>>(
                view.context,
                LoadingDialogFactory()
            ) {
                override fun onNext(t: BaseBean<List<PhysiqueLevelBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful()) {
                        // fvc comes from the energy callback's closure, not from this response.
                        view.showLevels(t.getTarget(), fvc)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
