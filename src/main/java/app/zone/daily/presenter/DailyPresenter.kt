/*
 * Builds diary create and update requests from the user and term read at construction, and reports
 * the saved diary to a DailyAddView. Creation is guarded by the submitting flag: it is set before
 * the request and cleared in onComplete, which the error path also calls, so a second tap during a
 * running request only shows a toast. Editing has no such guard.
 */
package app.zone.daily.presenter

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.zone.daily.model.DailyModel
import app.zone.daily.view.DailyAddView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.Attachment
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.grwothcompass4.zone.bean.DailyAddedRequest
import com.albevik.grwothcompass4.zone.bean.DailyBean

class DailyPresenter: BasePresenter<DailyAddView>() {
    val model by lazy { DailyModel() }
    private var user: UserBean?=null
    private var term: TermEntity?=null
    init {
        user = Commons.instance.getUserBean()
        term = Commons.instance.getTermEntity()
    }
    // guards against submitting the same daily twice while a request is running
    private var submitting = false
    fun addDaily(
        isPublic: Boolean,
        content: String?,
        classIds: List<String>?,
        attachments: List<Attachment>?
    ) {
        if (submitting){
            ToastUtils.showShort("请求正在提交,请稍后...")
            return
        }
        submitting = true
        val daily = DailyAddedRequest().apply {
            // A userType of 1 sends the user's userId with type 1. Any other value sends jzglxx
            // with type 2, and so does a null user, which leaves userId null.
            val isTeacher = user?.userType == 1
            if (isTeacher) {
                userId = user?.userId
                userType = 1
            } else {
                userId = user?.jzglxx
                userType = 2
            }
            // With no term, SSXN and XQLX are left unset.
            term?.run {
                SSXN = termYear
                XQLX = termType
            }
            setIsPublic(isPublic)
            schoolId = user?.orgId
            this.classIds = classIds
            this.content = content
            this.attachments = attachments
        }
        model.addDaily(daily)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<DailyBean>>(view.getContext(), LoadingDialogFactory()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("TAG", e.toString())
                    // onError and onComplete are exclusive in Rx, so this call is what clears
                    // submitting after a failure; without it, every later add would be refused.
                    onComplete()
                }
                override fun onNext(t: BaseBean<DailyBean>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        val result = t.target
                        // The attachments passed in replace the response's fjList before the diary
                        // is handed to the view.
                        result.fjList = attachments
                        view.showAddedDaily(result)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    submitting = false
                }
            })
    }

    fun getUser(): UserBean?{
        return user
    }

    /**
     * The whole DailyBean goes inside yhrzbInfo. Because the server answers only with a String,
     * the view receives the same object that was passed in, not a copy from the server.
     */
    fun editDaily(daily: DailyBean?) {
        val editBean = DailyAddedRequest().apply {
            this.yhrzbInfo = daily
            val isTeacher = user?.userType == 1
            if (isTeacher) {
                userId = user?.userId
                userType = 1
            } else {
                userId = user?.jzglxx
                userType = 2
            }
            schoolId = user?.orgId
        }
        model.editDaily(editBean)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.getContext(), LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view.showAddedDaily(daily)
                    }
                }
            })
    }
}
