/*
 * Copies the screen's identifiers into a GrowthElectiveRequest and sends it through ElectiveModel.
 * The subscription is bound to the view, and an ApiObserver shows a loading dialog. A successful
 * response hands its ElectiveRoot to the view; an unsuccessful one shows the server's message; a
 * failure shows a toast.
 */
package app.growth.elective.presenter

import app.audio.LoadingDialogFactory
import app.growth.elective.model.ElectiveModel
import app.growth.elective.view.ElectiveView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.quarerix.bean.ElectiveRoot
import com.albevik.growthcompass4.quarerix.bean.GrowthElectiveRequest

class ElectivePresenter: BasePresenter<ElectiveView>() {

    /**
     * Created on the first loadElective call and reused for every later call.
     */
    private val model: ElectiveModel by lazy { ElectiveModel() }

    fun loadElective(schoolId: String?, studentId: String?, studentCode: String?,
                     termId: String?, termYearStr: String?, gradeId: String?, classId: String?, schoolAreaId: String?) {
        // Every argument is nullable and is copied unchanged, so null identifiers go out in the
        // request as null.
        val request = GrowthElectiveRequest()
        request.schoolId = schoolId
        request.studentId = studentId
        request.studentCode = studentCode
        request.termId = termId
        request.termYearStr = termYearStr
        request.schoolAreaId = schoolAreaId
        request.gradeId = gradeId
        request.classId = classId

        // bindAutoDispose ties the subscription to the view's lifecycle, so callbacks stop once
        // the view goes away.
        model.loadElective(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<ElectiveRoot>>(view.getContext(), LoadingDialogFactory()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // e may be null, in which case Kotlin's toString shows the text "null".
                    ToastUtils.showShort(e.toString())
                }

                override fun onNext(t: BaseBean<ElectiveRoot>) {
                    super.onNext(t)
                    // A response can arrive without an error and still be flagged unsuccessful. In
                    // that case the view gets nothing.
                    if (t.isSuccessful) {
                        view.showElectiveRoot(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
