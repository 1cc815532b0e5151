/*
 * Requests a student's physical-quality result for a time range, class and term type through a
 * lazily created PhysiqueModel and passes the unwrapped target to the view. The school code and
 * org id come from the user read once at construction, so they are sent as null when that user is
 * null. An unsuccessful BaseBean is reported through its own showMessage, and the view is not
 * called.
 */
package app.growth.physique.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import app.report.physique.model.PhysiqueModel
import app.report.physique.view.PhysiqueQualityView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueQualityBean

class PhysiqueQualityPresenter : BasePresenter<PhysiqueQualityView>() {

    private var userBean: UserBean? = Commons.instance.getUserBean()

    private val modelLazy by lazy {
        PhysiqueModel()
    }

    fun getModel(): PhysiqueModel {
        return modelLazy
    }

    fun loadPhysiqueQuality(
        startTime: String?,
        endTime: String?,
        studentId: String?,
        classId: String?,
        termType: Int
    ) {
        getModel().loadQuality(
            userBean?.schoolCode,
            userBean?.orgId,
            startTime,
            endTime,
            studentId,
            classId,
            termType
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<PhysiqueQualityBean>>(
                view.context, LoadingDialogFactory()
            ) {
                override fun onNext(t: BaseBean<PhysiqueQualityBean>) {
                    super.onNext(t)
                    if (t.isSuccessful()) {
                        view.showQuality(t.getTarget())
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
