/*
 * Fetches the class teacher's report for one term week and hands a successful result to the view;
 * request ids come from the logged-in user and the caller.
 */
package home.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.TeacherReportBean
import home.interactor.HomeInteractor
import home.view.TeacherReportView

class TeacherReportPresenter:BasePresenter<TeacherReportView>(){
    /**
     * Read once at construction; a null user leaves schoolId and teacherId null.
     */
    var user=Commons.getInstance().userBean

    private val modelLazy = lazy {
        HomeInteractor()
    }
    private val model by modelLazy

    /**
     * 获取班主任报告页面数据
     */
    fun loadTeacherReport(termId: String?, weekNo: Int, classId: String?) {
        val request=HomeRequest()
        request.schoolId=user?.orgId
        request.termId=termId
        request.classId=classId
        request.weekNo=weekNo
        request.teacherId=user?.userId
        model.getTeacherReport(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object :ApiObserver<BaseBean<TeacherReportBean>>(view.context, LoadingDialogFactory()){
                override fun onNext(t: BaseBean<TeacherReportBean>) {
                    super.onNext(t)
                    // Unsuccessful responses get no handling here beyond what ApiObserver does.
                    if (t.isSuccessful){
                        view.showTeacherReport(t.target)
                    }
                }

            })

    }

}
