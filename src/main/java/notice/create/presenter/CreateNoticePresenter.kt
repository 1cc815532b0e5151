/*
 * Fills the creator, school and term fields of a NoticeCreateRequest from the stored user and
 * term, sends it through CreateNoticeModel and calls CreateNoticeView when the server reports
 * success. Each subscription is tied to the view's lifecycle through bindAutoDispose. A submitting
 * flag blocks a second create while one is still pending.
 */
package notice.create.presenter

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.notice.bean.NoticeCreateRequest
import notice.create.model.CreateNoticeModel
import notice.create.view.CreateNoticeView

class CreateNoticePresenter : BasePresenter<CreateNoticeView>() {

    private var model = CreateNoticeModel()

    /**
     * Read once when the presenter is created, so this instance never sees later changes to the
     * stored user or term.
     */
    private var user = Commons.instance.getUserEntity()
    private var term = Commons.instance.getTermEntity()

    /**
     * Set before a create is sent and cleared in onComplete; onError calls onComplete itself, so a
     * failed request also clears it.
     */
    private var submitting: Boolean = false

    fun createNotice(request: NoticeCreateRequest) {
        if (submitting) {
            ToastUtils.showShort("请求正在提交,请稍后...")
            return
        }
        submitting = true
        request.createUserId = user?.userId
        request.schoolId = user?.schoolId
        request.termId = term?.id
        // With no stored term, termYear and termType keep whatever the caller set.
        term?.let {
            request.termYear = it.termYear
            request.termType = it.termType
        }
        Log.e("TAG>>>>>>", Gson().toJson(request))
        model.createNotice(request)
            .`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    LogUtils.e(e.toString())
                    onComplete()
                }

                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.onSubmitSuccess()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    submitting = false
                }
            })
    }

    /**
     * Unlike createNotice, sends every call it gets, and fills cjrxm from the user's name and
     * cjrtx from the user's phone rather than the creator and term ids.
     */
    fun updateNotice(request: NoticeCreateRequest) {

        request.cjrxm = user?.name
        request.cjrtx = user?.phone
        model.updateNotice(request).`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
            override fun onNext(t: BaseBean<String>) {
                super.onNext(t)
                if (t.isSuccessful) {
                    view.onSubmitSuccess()
                }
            }
        })
    }

}
