/*
 * Builds a ReportRequest from the screen's arguments plus the logged-in user's orgId and
 * schoolCode, then asks the repository for the class activity list. A successful response goes to
 * showClassSubjects, a failed one shows its own message, and a stream error is logged after the
 * base observer handles it. The subscription is bound to the view through bindAutoDispose.
 */
package subject.active.presenter

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.report.bean.ClassSubjectActiveBean
import com.albevik.growthcompass4.report.bean.ReportRequest
import subject.active.model.ActiveSubjectRepository
import subject.active.view.ClassSubjectActiveView

class ClassSubjectActivePresenter : BasePresenter<ClassSubjectActiveView>() {
    /**
     * The repository is created lazily, on the first load.
     */
    private val repository: ActiveSubjectRepository by lazy {
        ActiveSubjectRepository()
    }
    /**
     * userBean is read once, when the presenter is constructed; if it is null, schoolId and
     * schoolCode stay null.
     */
    var userBean: UserBean? = Commons.getInstance().userBean

    fun loadClassActive(
        activeId: String?,
        termId: String?,
        termYear: String?,
        termType: Int,
        classId: String?,
        activeType: Int,
        activeMode: Int
    ) {
        val request = ReportRequest()
        request.activeId = activeId
        request.termId = termId
        request.classId = classId
        // orgId serves as schoolId, which also keys the roster fetch inside the repository.
        request.schoolId = userBean?.orgId
        request.termYear = termYear
        request.termType = termType
        request.schoolCode = userBean?.schoolCode
        request.peroidType = 1
        request.activeMode = activeMode
        // activeType only chooses the roster path here and is never set on the request, unlike in
        // the personal presenter.
        repository.loadClassSubjects(request,activeType)
                .`as`(view.bindAutoDispose())
                .subscribe(object :
                        ApiObserver<BaseBean<List<ClassSubjectActiveBean>>>(view.context, LoadingDialogFactory()){

                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        Log.e("TAG", "+=========>" + e)
                    }
                    override fun onNext(t: BaseBean<List<ClassSubjectActiveBean>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            // The classId handed back is the caller's argument, not a value from
                            // the response.
                            view.showClassSubjects(classId, t.target)
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }

}
