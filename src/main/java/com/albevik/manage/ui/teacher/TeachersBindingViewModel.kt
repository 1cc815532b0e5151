/*
 * Fetches the teacher list for the school stored in Commons and publishes it through a
 * single-event LiveData. The school is read once when the view model is built. loadTeachers
 * subscribes with a subscriber tied to the view model's lifecycle. Only responses flagged
 * successful reach teachersLiveData; on errors, or unsuccessful responses, observers receive
 * nothing.
 */
package com.albevik.manage.ui.teacher

import android.app.Application
import app.model.TeacherDataModel
import app.net.exception.ApiException
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber

class TeachersBindingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Observers get the list of the latest successful load; an unsuccessful response leaves it
     * unchanged.
     */
    val teachersLiveData = SingleLiveData<List<TeacherEntity>>()
    private val service by lazy { TeacherDataModel() }
    /**
     * A null school, or one with a null schoolId, passes a null id to getTeachers. It is a var, so
     * callers can set another school before calling loadTeachers.
     */
    var school: SchoolEntity? = Commons.getInstance().getSchoolEntity()

    /**
     * 查询老师
     */
    fun loadTeachers() {
        service.getTeachers(school?.schoolId).subscribe(object : LifecyclerSubscriber<BaseBean<List<TeacherEntity>>>(lifecycle) {
            override fun handleError(apiException: ApiException?) {

            }

            override fun onNext(bean: BaseBean<List<TeacherEntity>>) {
                super.onNext(bean)
                if (bean.isSuccessful) {
                    // postValue allows this to run off the main thread; observers are notified on
                    // the main thread.
                    teachersLiveData.postValue(bean.target)
                }
            }
        })
    }

}
