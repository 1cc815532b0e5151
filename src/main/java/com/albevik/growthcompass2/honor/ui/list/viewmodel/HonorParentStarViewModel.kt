/*
 * Builds award requests for one student and term and fetches two kinds of star-award data through
 * a lazily created StarAwardModel, publishing each result to its own SingleLiveData. Both loaders
 * fill the request the same way: student and term ids, term year and type from findTermEntity, the
 * school id from the cached user's orgId, and the promoted type. loadAwards also adds a page
 * index. Subscriptions are bound to the view model's lifecycle, and a response's target is posted
 * even when the call reports failure, after which its message is shown. Callers may assign
 * termEntity beforehand to take precedence over the lookup by id.
 */
package com.albevik.growthcompass2.honor.ui.list.viewmodel

import android.app.Application
import app.honor.award.model.StarAwardModel
import app.net.exception.ApiException
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.bean.AwardPromotedBean

class HonorParentStarViewModel(application: Application) : BaseViewModel(application) {
    val promotedLiveData = SingleLiveData<List<AwardPromotedBean>>()
    val awardLiveData = SingleLiveData<List<AwardBean>>()
    /**
     * Created on first access, so the model is only built once a loader actually runs.
     */
    val apiService by lazy {
        StarAwardModel()
    }
    /**
     * When set, both loaders use it instead of the term looked up by id.
     */
    var termEntity:TermEntity? = null
    /**
     * Read from Commons once when the view model is constructed, unless reassigned later.
     */
    var userBean: UserBean? = Commons.getInstance().getUserBean()

    /**
     * Uses the assigned term if there is one, otherwise looks the term up by id.
     */
    fun findTermEntity(termId: String?): TermEntity? {
        return termEntity ?: Commons.getInstance().getTermEntity(termId)
    }

    fun loadPromotedAwards(termId: String?, studentId: String?, promotedType:Int) {
        val request = AwardRequest().apply {
            this.setStudentId(studentId)
            this.setTermId(termId)
            // If no term is found, term year and type stay unset and only the term id is sent.
            val term = findTermEntity(termId)
            term?.let {
                this.setTermYear(it.termYear)
                this.setTermType(it.termType)
            }
            this.setSchoolId(userBean?.orgId)
            this.setPromotedType(promotedType)
        }
        apiService.loadStarTip(request).subscribe(object :LifecyclerSubscriber<BaseBean<List<AwardPromotedBean>>>(this.lifecycle){
            // Left empty, so an error produces no value on promotedLiveData.
            override fun handleError(error: ApiException?) {

            }

            override fun onNext(t: BaseBean<List<AwardPromotedBean>>) {
                super.onNext(t)
                // Posted before the success check, so observers receive the target even for an
                // unsuccessful response, and the message is shown afterwards.
                promotedLiveData.postValue(t.target)
                if (!t.isSuccessful) {
                    t.showMessage()
                }
            }

        })
    }

    fun loadAwards(termId: String?, studentId: String?, promotedType:Int,pageIndex:Int) {
        val request = AwardRequest().apply {
            this.setStudentId(studentId)
            this.setTermId(termId)
            val term = findTermEntity(termId)
            term?.let {
                this.setTermYear(it.termYear)
                this.setTermType(it.termType)
            }
            this.setSchoolId(userBean?.orgId)
            this.setPromotedType(promotedType)
            // Paging is the only field that differs from the request built in loadPromotedAwards.
            this.setPagerInfo(PagerInfo(pageIndex))
        }
        apiService.loadStarList(request).subscribe(object :LifecyclerSubscriber<BaseBean<List<AwardBean>>>(this.lifecycle){
            override fun handleError(error: ApiException?) {

            }

            override fun onNext(t: BaseBean<List<AwardBean>>) {
                super.onNext(t)
                awardLiveData.postValue(t.target)
                if (!t.isSuccessful) {
                    t.showMessage()
                }
            }

        })
    }

}
