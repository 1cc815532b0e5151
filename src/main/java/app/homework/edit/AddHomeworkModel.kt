/*
 * Wraps the single add endpoint for the edit screen and applies the shared scheduler switch. The
 * caller builds the whole request.
 */
package app.homework.edit

import app.homework.model.HomeworkModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import io.reactivex.Observable

class AddHomeworkModel : HomeworkModel() {


    fun addHomework(request: HomeworkRequest):
            Observable<BaseBean<String>> = api.addHomework(request)
            .compose(RxSchedulers.switchSchedulers())
}
