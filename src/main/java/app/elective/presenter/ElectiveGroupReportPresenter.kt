/*
 * Fetches the group report for a course, term and class and hands a successful result to the
 * view's showGroupReport. The request also carries the school id captured when the presenter is
 * created and the RQLX value passed in. Unsuccessful responses show their own message, and errors
 * show a toast.
 */
package app.elective.presenter

import app.audio.LoadingDialogFactory
import app.elective.data.ElectiveGroupReportModel
import app.elective.view.ElectiveReportView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportBean
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRequest

class ElectiveGroupReportPresenter : BasePresenter<ElectiveReportView>() {
    /**
     * Kept as a Lazy so the model is only built on the first load, while the property stays public
     * and reachable from outside the class.
     */
    val modelLazy = lazy { ElectiveGroupReportModel() }
    private val model by modelLazy
    var schoolId = Commons.instance.userBean?.orgId ?: ""
    fun loadGroupReport(curriculaId:String?,termId:String?,classId: String?, rqlx: Int) {
        val request = ElectiveGroupReportRequest().apply {
            this.curriculaId = curriculaId
            this.termId = termId
            this.schoolId = this@ElectiveGroupReportPresenter.schoolId
            this.classId = classId
            this.RQLX = rqlx
        }
        model.getGroupReport(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<ElectiveGroupReportBean>>(
                view.getContext(), LoadingDialogFactory()
            ) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // Because e is nullable, a null error prints as the text null.
                    ToastUtils.showShort(e.toString())
                }

                override fun onNext(t: BaseBean<ElectiveGroupReportBean>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showGroupReport(t.target)
                    } else t.showMessage()
                }
            })
    }
}
