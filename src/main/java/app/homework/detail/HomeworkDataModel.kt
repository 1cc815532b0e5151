/*
 * Thin layer between the presenters and HomeworkApi. Each method forwards its request to one
 * endpoint and applies RxSchedulers.switchSchedulers() through compose, so presenters get ready
 * Observables and only subscribe. It keeps no state beyond the inherited api.
 */
package app.homework.detail

import app.homework.model.HomeworkModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.homework.bean.HomeworkDetailInfo
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo
import com.albevik.growthcompass4.homework.bean.HomeworkLevelInfo
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import com.albevik.growthcompass4.homework.bean.HomeworkVertifyRequest
import io.reactivex.Observable

class HomeworkDataModel : HomeworkModel() {

    fun deleteHomework(request: HomeworkRequest):
            Observable<BaseBean<String>> = api.deleteHomework(request)
            .compose(RxSchedulers.switchSchedulers())

    /**
     * Maps to api.teacherFinishHomework, not api.finishHomework, so this call is the teacher
     * marking the selected students as done.
     */
    fun finishHomework(request: HomeworkRequest):
            Observable<BaseBean<String>> = api.teacherFinishHomework(request)
            .compose(RxSchedulers.switchSchedulers())

    fun loadFinishedList(request: HomeworkRequest):
            Observable<BaseBean<MutableList<HomeworkFinishedInfo>>> = api.getFinishedList(request)
            .compose(RxSchedulers.switchSchedulers())

    fun loadDetail(request: HomeworkRequest):
            Observable<BaseBean<HomeworkDetailInfo>> = api.getHomeworkDetail(request)
            .compose(RxSchedulers.switchSchedulers())

    fun loadLevels(request: HomeworkRequest):
            Observable<BaseBean<MutableList<HomeworkLevelInfo>>> = api.getHomeworkLevels(request)
            .compose(RxSchedulers.switchSchedulers())

    /**
     * The only method here that takes HomeworkVertifyRequest instead of HomeworkRequest.
     */
    fun verifyHomework(request: HomeworkVertifyRequest):
            Observable<BaseBean<String>> = api.verifyHomework(request)
            .compose(RxSchedulers.switchSchedulers())
}
