/*
 * Builds a ReportRequest for one member from the screen's arguments and the logged-in user, and
 * fetches that member's chart through the repository. No roster merge happens on this path. A
 * successful response reaches showPersonalSubjects, a failed one shows its message, and a stream
 * error is logged after the base observer handles it. Disposal follows the view through
 * bindAutoDispose.
 */
package subject.active.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.report.bean.PersonalSubjectActiveInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import subject.active.model.ActiveSubjectRepository
import subject.active.view.PersonalSubjectActiveView

class PersonalSubjectActivePresenter : BasePresenter<PersonalSubjectActiveView>() {
    private val repository: ActiveSubjectRepository by lazy {
        ActiveSubjectRepository()
    }
    /**
     * The user is captured at construction, so the request uses whichever user was current when
     * the presenter was created.
     */
    var userBean: UserBean? = Commons.getInstance().userBean


    fun loadPersonalActive(
        activeId: String?,
        termId: String?,
        termYear: String?,
        termType: Int,
        memberId: String?,
        activeType: Int,
        activeMode: Int
    ) {
        val request = ReportRequest()
        request.activeId = activeId
        request.termId = termId
        request.memberId = memberId
        request.schoolId = userBean?.orgId
        request.termType = termType
        request.termYear = termYear
        request.schoolCode = userBean?.schoolCode
        request.peroidType = 1
        // Unlike the class presenter, activeType travels inside the request to the server.
        request.activeType = activeType
        request.activeMode = activeMode

        repository.loadPersonalChart(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<PersonalSubjectActiveInfo>>(view.context, LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<PersonalSubjectActiveInfo>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.showPersonalSubjects(t.target)
                        }else{
                            // A response with a failed status never reaches the view; only its
                            // message is shown.
                            t.showMessage()
                        }
                    }

                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        // e?.message.toString() logs the text "null" when e or its message is
                        // null.
                        LogUtils.e("error",e?.message.toString())
                    }
                })
    }

}
