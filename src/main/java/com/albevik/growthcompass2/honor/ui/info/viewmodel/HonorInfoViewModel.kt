/*
 * Loads one award's details and submits an audit decision for it. loadAward builds a request from
 * the award id, the user's org id and the current term, then posts the result. audit first looks
 * up a grade entity, then uses flatMap to chain into the audit call so the request can carry the
 * grade id it found. On success, the remark, score and status are posted as an
 * AwardAuditResultBean. The user and term are read from Commons once, at construction.
 */
package com.albevik.growthcompass2.honor.ui.info.viewmodel

import android.app.Application
import app.honor.model.audit.AwardAuditModel
import app.model.CommonModel
import app.net.exception.ApiException
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass2.honor.bean.AwardAuditResultBean
import com.albevik.growthcompass2.honor.bean.AwardBean

class HonorInfoViewModel(application: Application) : BaseViewModel(application) {

    private val awardLiveData = SingleLiveData<AwardBean>()
    fun getAwardLiveData(): SingleLiveData<AwardBean> {
        return awardLiveData
    }

    private val apiLazy = lazy {
        AwardAuditModel()
    }
    fun getApi(): AwardAuditModel {
        return apiLazy.value
    }
    private val auditResultLiveData = SingleLiveData<AwardAuditResultBean>()
    fun getAuditResultLiveData(): SingleLiveData<AwardAuditResultBean> {
        return auditResultLiveData
    }

    private var user: UserBean ?= null
    private var term: TermEntity ?= null

    init {
        user = Commons.getInstance().userBean
        term = Commons.getInstance().termEntity
    }

    fun loadAward(id: String?) {
        val request = AwardRequest()
        request.id = id
        // The school id is taken from the user's orgId, not from a school entity.
        request.schoolId = user?.orgId
        // Term fields are sent only if a term existed when the view model was constructed.
        term?.let {
            request.termId = it.id
            request.termYear = it.termYear
            request.termType = it.termType
        }
        getApi().getAwardInfo(request)
            .subscribe(object : LifecyclerSubscriber<BaseBean<AwardBean?>>(lifecycle) {
                override fun handleError(exception: ApiException?) {

                }

                override fun onNext(t: BaseBean<AwardBean?>) {
                    super.onNext(t)
                    // The target type is nullable and is posted before the success check, so
                    // observers must handle a null or failed result.
                    awardLiveData.postValue(t.target)
                    if (!t.isSuccessful) {
                        t.showMessage()
                    }
                }
            })
    }

    /**
     * The two calls run in order: the audit request is built only after the grade lookup emits,
     * because its gradeId goes into that request.
     */
    fun audit(id: String?, remark: String?, score: Double, status: Int, gradeId: String?,hjjbmc: String?) {
        CommonModel().loadUserEntityDefault(gradeId, 2, true)
            .flatMap {
                val grade = it.target
                val request = AwardRequest()
                request.id = id
                request.schoolId = user?.orgId
                // Only the term id is sent here. loadAward also sends the term year and type.
                request.termId = term?.id
                request.auditUserId = user?.userId
                request.auditRemark = remark
                request.score = score
                request.auditStatus = status
                request.gradeId = grade.gradeId
                request.hjjbmc = hjjbmc
                getApi().auditAward(request)
            }.subscribe(object : LifecyclerSubscriber<BaseBean<String?>>(lifecycle) {
                override fun handleError(exception: ApiException?) {

                }

                override fun onNext(t: BaseBean<String?>) {
                    super.onNext(t)
                    //保存状态
                    if (t.isSuccessful) {
                        // The posted result is built from this method's arguments, not from the
                        // response body.
                        auditResultLiveData.postValue(AwardAuditResultBean().apply {
                            this.remark = remark
                            this.score = score
                            this.auditStatus = status
                        })
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
