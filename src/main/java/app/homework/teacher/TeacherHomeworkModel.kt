/*
 * Fetches the list of homework a teacher assigned, using the api inherited from HomeworkModel. It
 * returns the Observable composed with RxSchedulers.switchSchedulers() for
 * TeacherHomeworkPresenter to subscribe to.
 */
package app.homework.teacher

import app.homework.model.HomeworkModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo
import io.reactivex.Observable

class TeacherHomeworkModel : HomeworkModel() {

    /**
     *  加载老师布置的作业列表
     */
    fun loadTeacherHomework(
        request: HomeworkRequest
    ): Observable<BaseBean<List<HomeworkTeacherInfo>>> {

        return api.getTeacherList(request)
                .compose(RxSchedulers.switchSchedulers())
    }
}
