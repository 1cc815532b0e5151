package home.evaluation.model

import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.ActiveTeacherBean
import com.albevik.grwothcompass4.home.bean.ActiveTeachersRequest
import com.albevik.grwothcompass4.home.bean.EvalutionNumberRoot
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.ParentEvaCountBean
import com.albevik.grwothcompass4.home.bean.TeacherEvaCountBean
import d.a.n
import home.model.HomeModel

/**
 * Each loader returns a server call already switched onto the schedulers from RxSchedulers.
 */
class EvaluationModel : HomeModel() {

    /**
     * 加载活跃老师
     */
    fun loadActiveTeachers(request: ActiveTeachersRequest): n<BaseBean<MutableList<ActiveTeacherBean>>> {
        return apiServer.loadActiveTeachers(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 加载评价总数
     */
    fun loadEvaluationNumber(request: HomeRequest): n<BaseBean<EvalutionNumberRoot>> {
        return apiServer.loadNumberOfEvaluation(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 加载老师评价数量
     */
    fun loadTeacherEvaCount(request: HomeRequest): n<BaseBean<MutableList<TeacherEvaCountBean>>> {
        return apiServer.loadNumberOfEvaluationByTeacher(request)
            .compose(RxSchedulers.switchSchedulers())
    }
    
    /**
     * 加载家长评价数量
     */
    fun loadParentEvaCount(request: HomeRequest): n<BaseBean<MutableList<ParentEvaCountBean>>>{
        return apiServer.loadNumberOfEvaluationByParent(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
