/*
 * Wraps four calls on the api inherited from HomeModel, passing each request through unchanged.
 * Each call returns the API's Observable composed with RxSchedulers.switchSchedulers(), so
 * presenters only subscribe and bind it to their view.
 */
package home.evaluation.model

import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.ActiveTeacherBean
import com.albevik.grwothcompass4.home.bean.ActiveTeachersRequest
import com.albevik.grwothcompass4.home.bean.EvalutionNumberRoot
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.ParentEvaCountBean
import com.albevik.grwothcompass4.home.bean.TeacherEvaCountBean
import io.reactivex.Observable
import home.model.HomeModel

class EvaluationModel : HomeModel() {

    /**
     * 加载活跃老师
     */
    fun loadActiveTeachers(request: ActiveTeachersRequest): Observable<BaseBean<MutableList<ActiveTeacherBean>>> {
        return api.getActiveTeachers(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 加载评价总数
     */
    fun loadEvaluationNumber(request: HomeRequest): Observable<BaseBean<EvalutionNumberRoot>> {
        // Returns the EvalutionNumberRoot type that EvaluationNumberView.showEvaluationNumbers
        // accepts.
        return api.getEvaluationCount(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 加载老师评价数量
     */
    fun loadTeacherEvaCount(request: HomeRequest): Observable<BaseBean<MutableList<TeacherEvaCountBean>>> {
        // TeacherEvaCountPresenter zips this with the teacher roster and matches each row's
        // teacherId against roster ids.
        return api.getTeacherEvaCount(request)
            .compose(RxSchedulers.switchSchedulers())
    }
    
    /**
     * 加载家长评价数量
     */
    fun loadParentEvaCount(request: HomeRequest): Observable<BaseBean<MutableList<ParentEvaCountBean>>>{
        return api.getParentEvaCount(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
