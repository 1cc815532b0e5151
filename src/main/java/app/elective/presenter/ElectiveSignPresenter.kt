/*
 * Loads a student's sign-up counts for given activities and categories, and signs the student up
 * for a course, reporting both to an ElectiveSignCountView. countSigns ends by clearing an
 * optional refresh layout whether the load succeeds or fails. signIn passes the result code,
 * together with the course and category ids, back to the view. User and term data are read from
 * Commons once at construction.
 */
package app.elective.presenter

import app.audio.LoadingDialogFactory
import app.elective.data.ElectiveRepository
import app.elective.view.ElectiveSignCountView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ElectiveSignCountRequest
import com.albevik.base.entity.ElectiveSignCountRoot
import com.albevik.base.entity.ElectiveSignRequest
import com.albevik.growthcompass4.elective.bean.ElectiveResultBean

class ElectiveSignPresenter : BasePresenter<ElectiveSignCountView>() {
    var refreshLayout: SwipeRefreshLayout? = null
    var model: ElectiveRepository = ElectiveRepository()
    var userBean = Commons.instance.userBean
    var termEntity = Commons.instance.termEntity
    fun countSigns(studentId: String?, studentCode: String?, activityIds: List<String>?, categoryIds: List<String>?) {
        val request = ElectiveSignCountRequest().apply {
            termYear = termEntity?.termYear
            schCode = userBean?.schoolCode
            // Here the grade comes from the logged-in user's own class, whereas signIn derives it
            // from the classId it is given.
            gradeId = Commons.instance.getOrgEntityById(userBean?.classId)?.parentId
            this.activityIds = activityIds
            this.categoryIds = categoryIds
            this.studentCode = studentCode
            this.studentId = studentId
        }
        model.loadSignCount(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<ElectiveSignCountRoot>>(view.getContext()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // RxJava does not call onComplete after onError, so it is called by hand to
                    // stop the refresh indicator; this runs the override below, including
                    // super.onComplete.
                    onComplete()
                }

                override fun onNext(t: BaseBean<ElectiveSignCountRoot>) {
                    super.onNext(t)
                    // Unsuccessful responses are dropped without a message, and showSignCount is
                    // not called.
                    if (t.isSuccessful) {
                        view.showSignCount(t.target)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.isRefreshing = false
                }
            })
    }

    fun signIn(classId: String?, schoolId: String?, studentId: String?, studentCode: String?, index: Int,
               curriculaId: String?, categoryId: String?, endTime: String?, joinVerify: Int) {
        val request = ElectiveSignRequest().apply {
            this.classId = classId
            this.gradeId = Commons.instance.getOrgEntityById(classId)?.parentId
            this.schoolId = schoolId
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

                override fun onNext(t: BaseBean<ElectiveResultBean>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        val bean = t.target
                        // Every result code, success or not, goes to showSignCountError together
                        // with the course and category ids, and resultMessage is toasted as is.
                        view.showSignCountError(bean.resultCode,curriculaId,categoryId)
                        ToastUtils.showShort(bean.resultMessage)
                    }else t.showMessage()
                }
            })
    }
}
