/*
 * Loads one org's students through StudentModel and exposes them as a SingleLiveData that
 * observers reach through getStudentsLiveData. Only successful responses are posted; unsuccessful
 * responses and errors leave the data unchanged.
 */
package com.albevik.manage.ui.member

import android.app.Application

import app.model.StudentModel
import app.net.exception.ApiException

import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber

class StudentsViewModel(application: Application):BaseViewModel(application){
    private var students = SingleLiveData<List<StudentEntity>>()

    /**
     * User, school and term are read from Commons once, when the view model is built.
     */
    private var user: UserBean? = Commons.instance.userBean
    private var school:SchoolEntity? = Commons.instance.schoolEntity
    private var term: TermEntity? = Commons.instance.termEntity
    val repository: StudentModel by lazy {
        StudentModel()
    }

    fun getStudentsLiveData(): SingleLiveData<List<StudentEntity>> {
        return students
    }


    fun loadStudents(orgId:String?){
        // The fixed 2 and 1 are sent together with the term year and the user's orgId, and the
        // subscriber is given this view model's lifecycle.
        repository.fetchStudents(orgId, 2, 1, term?.termYear, user?.orgId)
            .subscribe(object :LifecyclerSubscriber<BaseBean<List<StudentEntity>>>(lifecycle){
                override fun onNext(data: BaseBean<List<StudentEntity>>) {
                    super.onNext(data)
                    if (data.isSuccessful()){
                        getStudentsLiveData().postValue(data.target)
                    }
                }

                override fun handleError(ex: ApiException?) {
                }

            })
    }


}
