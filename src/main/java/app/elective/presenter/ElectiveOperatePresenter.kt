/*
 * Cancels and signs up for elective courses through ElectiveRepository and reports the outcome to
 * an ElectiveDetailView. Both methods build a request from their arguments, subscribe through the
 * view's bindAutoDispose converter and show toasts. cancelElective decides success from the result
 * code, while signElective hands the raw code to the view. The user and term are read from Commons
 * once, when the presenter is created, so later changes to them are not seen.
 */
package app.elective.presenter

import app.audio.LoadingDialogFactory
import app.elective.data.ElectiveRepository
import app.elective.view.ElectiveDetailView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.ElectiveRequest
import com.albevik.base.entity.ElectiveSignRequest
import com.albevik.growthcompass4.elective.bean.ElectiveResultBean

class ElectiveOperatePresenter : BasePresenter<ElectiveDetailView>() {
    var refreshLayout: SwipeRefreshLayout? = null
    var model: ElectiveRepository = ElectiveRepository()
    var userBean = Commons.instance.userBean
    var termEntity = Commons.instance.termEntity
    fun cancelElective(elective: ElectiveBean?, schoolId: String?,termId: String?,
                       studentId: String?, classId: String?, termYearStr: String?,studentCode:String?) {
        val request = ElectiveRequest().apply {
            this.schoolId = schoolId
            this.categoryId = elective?.categoryId
            this.termId=termId
            this.studentId = studentId
            this.classId = classId
            this.curriculaId=elective?.id
            // An elective whose auditStatus is 2 is cancelled with cancelType 1; every other
            // status, including a null elective, sends 0, so auditStatus 1 gives cancelType 0.
            this.cancelType = if (elective?.auditStatus == 2) 1 else 0
            this.termYearStr = termYearStr
            this.studentCode=studentCode
        }
        model.cancelElective(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<ElectiveResultBean>>(
                view.getContext(), LoadingDialogFactory()
            ) {
                // Errors only raise a toast, and neither this handler nor onNext calls the
                // ApiObserver parent.
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(e.toString())
                }

                override fun onNext(value: BaseBean<ElectiveResultBean>) {
                    if (value.isSuccessful) {
                        val bean = value.target
                        // Only resultCode 1 counts as a success and hands the same elective back
                        // to the view; any other code is a failure and leaves the view unchanged.
                        if (bean.resultCode != 1) {
                            // Code -1 gets a data-error message, and any other non-1 code gets a
                            // message saying the record was already reviewed or does not exist.
                            ToastUtils.showShort(if (bean.resultCode == -1) "退选失败，数据异常" else "该条数据已审核过了或不存在")
                        } else {
                            view.showElective(elective)
                            ToastUtils.showShort("选课退选成功!")
                        }
                    } else value.showMessage()
                }
            })
    }

    fun signElective(classId: String?, schoolId: String?, studentId: String?, studentCode: String?,
                     index: Int, curriculaId: String?,categoryId: String?,
                     endTime: String?, joinVerify: Int) {
        val request = ElectiveSignRequest().apply {
            this.classId = classId
            // The grade id is the parent of the class's org entity; if the class is not found it
            // stays null and the request is still sent.
            this.gradeId = Commons.instance.getOrgEntityById(classId)?.parentId
            this.schoolId = schoolId
            // School code and term year come from the values captured at construction, so either
            // one is null if Commons had none at that time.
            this.schCode = userBean?.schoolCode
            this.termYearStr = termEntity?.termYear
            this.studentId = studentId
            this.studentCode= studentCode
            this.curriculaId = curriculaId
            this.categoryId = categoryId
            this.endTime = endTime
            this.joinVerify = joinVerify
        }
        model.signUpElective(request).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<ElectiveResultBean>>(
                view.getContext(), LoadingDialogFactory()
            ) {
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(e.toString())
                }

                override fun onNext(value: BaseBean<ElectiveResultBean>) {
                    if (value.isSuccessful) {
                        val bean = value.target
                        // Unlike cancelElective, this passes every result code to the view and
                        // toasts the server's resultMessage as is.
                        view.showElectiveStatus(bean.resultCode)
                        ToastUtils.showShort(bean.resultMessage)
                    } else value.showMessage()
                }
            })
    }
}
