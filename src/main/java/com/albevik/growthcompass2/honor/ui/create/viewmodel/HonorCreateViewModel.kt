/*
 * Sends a new honor record to the server and posts the created record to observers only when the
 * call succeeds. Before sending, it fills in the term and creator fields on the caller's request.
 * Those fields come from the user and term that were read from Commons when the view model was
 * constructed. A failed response shows its message, and observers receive nothing.
 */
package com.albevik.growthcompass2.honor.ui.create.viewmodel

import android.app.Application
import app.honor.model.add.HonorAddModel
import app.net.exception.ApiException
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass2.honor.bean.HonorAddedRequest
import com.albevik.growthcompass2.honor.bean.HonorAddedResponse

class HonorCreateViewModel(application: Application) : BaseViewModel(application) {

    private val createResultLiveData = SingleLiveData<HonorAddedResponse>()
    fun getCreateResultLiveData(): SingleLiveData<HonorAddedResponse> {
        return createResultLiveData
    }

    private val apiLazy = lazy {
        HonorAddModel()
    }
    fun getApi(): HonorAddModel {
        return apiLazy.value
    }


    private var user: UserBean ?= null
    fun getUser(): UserBean ?{
        return user
    }

    private var term: TermEntity ?= null

    private var school: SchoolEntity ?= null

    /**
     * These are read once, so a later change of term or user in Commons is not seen here.
     */
    init {
        user = Commons.getInstance().userBean
        term = Commons.getInstance().termEntity
        school = Commons.getInstance().schoolEntity
    }
    /**
     * Changes the caller's request in place. If term or user is null, the matching fields are left
     * as the caller set them.
     */
    fun createHonor(request: HonorAddedRequest) {
        term?.let {
            request.termId = it.id
            request.termYear = it.termYear
            request.termType = it.termType
        }
        user?.let {
            // A user of type 1 sends their own id and type. Any other type sends jzglxx as the id,
            // and the type is fixed at 2. For example, userType 3 is sent as createUserType 2.
            if (it.userType == 1) {
                request.createUserId = it.userId
                request.createUserType = it.userType
            }else{
                request.createUserId = it.jzglxx
                request.createUserType = 2
            }
        }
        getApi().createAward(request)
            .subscribe(object : LifecyclerSubscriber<BaseBean<HonorAddedResponse>>(lifecycle) {
                override fun handleError(exception: ApiException?) {

                }

                override fun onNext(t: BaseBean<HonorAddedResponse>) {
                    super.onNext(t)
                    // Only a successful result reaches observers, so a screen that waits on this
                    // live data gets no event when the call fails.
                    if (t.isSuccessful) {
                        createResultLiveData.postValue(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
