/*
 * Drives the preview screen. loadBanners and loadPreview each send one request through
 * PreviewModel, using an ApiObserver given a LoadingDialogFactory. A successful target goes to
 * PreviewView; otherwise showMessage is called on the response. The two loads are independent of
 * each other. School and term values come from the user and term snapshots read from Commons when
 * the presenter is built.
 */
package home.preview.presenter

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.PreviewBean
import com.albevik.grwothcompass4.home.bean.PreviewRequest
import home.preview.model.PreviewModel
import home.preview.view.PreviewView

class PreviewPresenter : BasePresenter<PreviewView>() {

    private val model by lazy { PreviewModel() }
    var term = Commons.instance.termEntity
    var user = Commons.instance.userBean

    fun loadBanners() {
        model.loadBanner(user?.orgId)
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<BaseBean<MutableList<BannerEntity>>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<MutableList<BannerEntity>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showBanners(t.target)
                    } else{
                        // The view is not called for a non-successful response; only the
                        // response's own message is shown.
                        t.showMessage()
                    }
                }
            })

    }

    fun loadPreview() {
        val request = PreviewRequest()
        request.schoolId = user?.orgId
        // Inside apply, id, termYear and termType refer to the term's fields, while
        // request.termYear and the others are the request's. With no term, all three stay unset.
        term?.apply {
            request.termId = id
            request.termYear = termYear
            request.termType = termType
        }
        // All six get flags are set to 1 on every call, so requests differ only in their school
        // and term values.
        request.getClassSystem = 1
        request.getEvaluation = 1
        request.getStudentSystem = 1
        request.getRead = 1
        request.getSport = 1
        request.getAward = 1
        request.schoolCode = user?.schoolCode

        model.loadPreview(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<BaseBean<PreviewBean>>(view.context, LoadingDialogFactory()) {
                // super.onError runs first, then the exception is logged under the tag TAG. A null
                // e is printed as "null" by Kotlin's nullable toString.
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("TAG", e.toString())
                }
                override fun onNext(t: BaseBean<PreviewBean>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showPreview(t.target)
                    } else{
                        t.showMessage()
                    }
                }
            })

    }

}
