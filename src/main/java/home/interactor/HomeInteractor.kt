/*
 * Turns loose filter arguments into HomeRequest bodies, or passes a caller-built request through,
 * and calls the HomeApi inherited from HomeModel. Every call is composed with
 * RxSchedulers.switchSchedulers(), so callers subscribe to an Observable that already has its
 * schedulers set.
 */
package home.interactor

import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.CompositeClassBean
import com.albevik.grwothcompass4.home.bean.CompositeStudentBean
import com.albevik.grwothcompass4.home.bean.CompositeTopBean
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.TeacherReportBean
import app.net.rx.RxSchedulers
import io.reactivex.Observable
import home.model.HomeModel

class HomeInteractor : HomeModel() {

    /**
     * Copies all six arguments into a fresh request; schoolId comes from the caller's organisation
     * id in CompositeClassPresenter.
     */
    fun getClassReport(schoolId: String?, schCode: String?, termId: String?,
                       termType: Int, termYearStr: String?, gradeId: String?):Observable<BaseBean<CompositeClassBean>>{
        val homeRequest = HomeRequest()
        homeRequest.schCode = schCode
        homeRequest.schoolId =schoolId
        homeRequest.termId = termId
        homeRequest.gradeId = gradeId
        homeRequest.termYearStr = termYearStr
        homeRequest.termType = termType

        return api.getClassReport(homeRequest)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun getStudentComprehensive(request: HomeRequest):Observable<BaseBean<MutableList<CompositeStudentBean>>>{
        return api.getStudentComprehensive(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * Only school and term fields are set here, so schCode and gradeId keep whatever HomeRequest
     * defaults to.
     */
    fun getTopThree(schoolId: String?, termId: String?, termType: Int, termYearStr: String?):Observable<BaseBean<MutableList<CompositeTopBean>>>{
        val homeRequest = HomeRequest()
        homeRequest.schoolId =schoolId
        homeRequest.termId = termId
        homeRequest.termType = termType
        homeRequest.termYearStr = termYearStr
        return api.getTopThree(homeRequest)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun getTeacherReport(request: HomeRequest):Observable<BaseBean<TeacherReportBean>>{
        return api.getTeacherReport(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
