/*
 * Wraps three homework endpoints of the api inherited from HomeworkModel, one each for submitting
 * finished homework, loading the parent-side list and editing a finished submission. Each method
 * returns the api's Observable composed with RxSchedulers.switchSchedulers(), and the presenters
 * subscribe to it. The class keeps no state of its own.
 */
package app.homework.parent

import app.homework.model.HomeworkModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.homework.bean.HomeworkParentInfo
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import com.albevik.growthcompass4.homework.bean.HomeworkUpdateRequest
import io.reactivex.Observable

class HomeworkSubmitModel : HomeworkModel() {

    /**
     *  提交作业完成
     * @param request HomeworkRequest
     * @return Observable<BaseBean<String>>
     */
    fun finishHomework(request: HomeworkRequest): Observable<BaseBean<String>> {
        // The same schedulers transformer is applied in all three methods, so every caller
        // receives these results the same way.
        return api.finishHomework(request)
            .compose(RxSchedulers.switchSchedulers())
    }


    /**
     *  获取家长端的作业列表
     * @param request HomeworkRequest 参数
     * @return Observable<BaseBean<List<HomeworkParentInfo>>> 作业集合
     */
    fun loadParentHomework(request: HomeworkRequest): Observable<BaseBean<List<HomeworkParentInfo>>> {
        return api.getHomeworkList(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     *  修改完成的作业
     * @param request HomeworkUpdateRequest 参数
     * @return Observable<BaseBean<String>>
     */
    fun updateFinishHomework(request: HomeworkUpdateRequest): Observable<BaseBean<String>> {
        // The edit goes through a separate endpoint and request type from the first submission, so
        // callers must pick the matching method.
        return api.editFinishHomework(request)
            .compose(RxSchedulers.switchSchedulers())
    }





}
