/*
 * Fetches the physique report frame for one student and term through PhysiqueModel and hands the
 * result to the attached PhysiqueView. The school code and org id come from the logged-in user
 * held by Commons, while class, student and term come from the caller. The view supplies both the
 * lifecycle binding and the context for the loading dialog, so a view must be attached before
 * requestPhysique runs.
 */
package app.report.physique.presenter

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.physique.model.PhysiqueModel
import app.report.physique.view.PhysiqueView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueRequest

class PhysiquePresenter:BasePresenter<PhysiqueView>(){
    val model:PhysiqueModel by lazy {
        PhysiqueModel()
    }
    /**
     * The user is read once, when the presenter is built; if it is null, the school fields of
     * every request are null.
     */
    private var user=Commons.getInstance().userBean

    fun requestPhysique(classId: String?, studentId: String?,termId: String?,termYear:String?,termType: Int){
        val request = PhysiqueRequest()
        request.schoolCode = user?.schoolCode
        request.schoolId = user?.orgId
        request.classId = classId
        request.studentId = studentId
        request.termId = termId
        request.termYear = termYear
        request.termType = termType

        model.loadPhysique(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object :ApiObserver<BaseBean<PhysiqueBean>>(view.context, LoadingDialogFactory()){
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("EE",e?.message.toString())
                }

                override fun onNext(t: BaseBean<PhysiqueBean>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view.showPhysique(t.target)
                    }else{
                        t.showMessage()
                    }
                }
            })

    }

}
