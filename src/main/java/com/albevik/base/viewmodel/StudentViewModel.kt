/*
 * Loads the students of one class and exposes the list through a SingleLiveData. The school and
 * term are read from the Commons singleton once, when the view model is built, and passed with
 * every fetch. Each response is posted to observers before its success flag is checked, and a
 * failed response then shows its message. Network errors are only logged, so the published list
 * keeps its previous value.
 */
package com.albevik.base.viewmodel

import android.app.Application

import app.model.StudentModel
import app.net.exception.ApiException

import com.zenlavex.lib.utils.LogUtils
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber

class StudentViewModel(application: Application) : BaseViewModel(application) {

    private val students = SingleLiveData<MutableList<StudentEntity>>()

    private val model: StudentModel by lazy {
        StudentModel()
    }

    /**
     * These are snapshots taken at construction, so later changes in Commons are not seen by this
     * view model.
     */
    private val user: UserBean? = Commons.getInstance().userBean
    private val school: SchoolEntity? = Commons.getInstance().schoolEntity
    private val term: TermEntity? = Commons.getInstance().termEntity

    /**
     * Returns the holder itself, so callers can observe it and also post to it.
     */
    fun getStudents() = students

    fun loadStudents(classId: String?, type: Int) {

        // A null term or school sends a null term year or school id to the fetch.
        model.fetchStudents(classId, type, 1, term?.termYear, school?.schoolId)
            .subscribe(object : LifecyclerSubscriber<BaseBean<MutableList<StudentEntity>>>(lifecycle) {
                override fun onNext(t: BaseBean<MutableList<StudentEntity>>) {
                    super.onNext(t)
                    // postValue lets the subscriber deliver from any thread. Every response posts
                    // its target, including unsuccessful ones.
                    getStudents().postValue(t.target)
                    if (!t.isSuccessful) {
                        t.showMessage()
                    }
                }

                override fun handleError(e: ApiException?) {
                    // The student list is not updated on error.
                    LogUtils.e("loadStudents ERROR===>", e?.message.toString())

                }

            })
    }

}
