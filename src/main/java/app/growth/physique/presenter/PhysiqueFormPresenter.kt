/*
 * Loads a student's body-form result and then the grade levels used to rate its bmi, as two
 * chained requests through one lazily created PhysiqueModel. The form is shown first. The level
 * request starts only from a successful form response and carries its bmi through to showLevels.
 * School code and org id come from the user read when the presenter is built, and gradeId and
 * levelType are used only by the level request.
 */
package app.growth.physique.presenter

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.physique.model.PhysiqueModel
import app.report.physique.view.PhysiqueFormView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueFormBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueLevelBean

class PhysiqueFormPresenter : BasePresenter<PhysiqueFormView>() {

    /**
     * Never reassigned here, so a user change after construction is not seen, and a null user
     * sends null codes.
     */
    private var userBean: UserBean? = Commons.instance.getUserBean()

    private val modelLazy by lazy {
        PhysiqueModel()
    }

    fun getModel(): PhysiqueModel {
        return modelLazy
    }

    /**
     * 加载体形
     */
    fun loadPhysiqueForm(
        startTime: String?,
        endTime: String?,
        studentId: String?,
        classId: String?,
        termType: Int,
        gradeId: Int?,
        levelType: Int
    ) {
        getModel().loadForm(
            userBean?.schoolCode,
            userBean?.orgId,
            startTime,
            endTime,
            studentId,
            classId,
            termType
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<PhysiqueFormBean>>(
                view.context, LoadingDialogFactory()
            ) {
                override fun onNext(t: BaseBean<PhysiqueFormBean>) {
                    super.onNext(t)
                    if (t.isSuccessful()) {
                        val physiqueFormBean = t.getTarget()
                        view.showForm(physiqueFormBean)
                        // A null target has no bmi, so no level request follows in that case.
                        if (physiqueFormBean != null) {
                            loadFormLevel(gradeId, levelType, physiqueFormBean.bmi)
                        }
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

    /**
     * 加载体形等第
     */
    fun loadFormLevel(gradeId: Int?, levelType: Int, bmi: Double) {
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
                // After ApiObserver's own handling, errors from the level request are also written
                // to the log under the tag TAG. The form already shown stays as it is.
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("TAG", e.toString())
                }

                override fun onNext(t: BaseBean<List<PhysiqueLevelBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful()) {
                        // bmi is the value captured from the form response and is paired here with
                        // the level list.
                        view.showLevels(t.getTarget(), bmi)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
