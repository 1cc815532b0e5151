/*
 * Wraps the inherited api's exam list and exam result calls, composing each with the shared
 * RxSchedulers transformer so the presenters can subscribe to the returned Observables directly.
 */
package app.model.exam

import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass2.exam.bean.ExamListBean
import com.albevik.growthcompass2.exam.bean.ExamRequest
import com.albevik.growthcompass2.exam.bean.ExamResultBean
import com.albevik.growthcompass2.exam.bean.ExamResultRequest
import io.reactivex.Observable

/**
 * 考试模型
 */
class ExamRepository : ExamModel() {


     fun loadExamList(request: ExamRequest): Observable<BaseBean<List<ExamListBean>>> {
        return api.getExamList(request).compose(RxSchedulers.applySchedulers())
    }

     fun loadExamResults(request: ExamResultRequest): Observable<BaseBean<List<ExamResultBean>>> {
        return api.getExamResult(request).compose(RxSchedulers.applySchedulers())
    }

}
