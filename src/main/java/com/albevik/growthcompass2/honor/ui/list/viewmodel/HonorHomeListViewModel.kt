/*
 * Loads a page of award records for the home list and publishes them through awards.
 * loadHomeAwards builds an AwardRequest from the school, term and user captured at construction,
 * plus the caller's filters, search text and page index. It sends the request through the lazily
 * created AwardModel, and each response or error ends in one post to awards.
 */
package com.albevik.growthcompass2.honor.ui.list.viewmodel

import android.app.Application
import app.honor.award.model.AwardModel
import app.net.exception.ApiException
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass2.honor.bean.AwardBean

class HonorHomeListViewModel(application: Application) : BaseViewModel(application) {
    var awards = com.albevik.base.event.SingleLiveData<List<AwardBean>>()
    private val service: AwardModel by lazy { AwardModel() }
    /**
     * term, user and school are read from Commons.instance once, when the view model is built.
     */
    var term: TermEntity? = Commons.instance.termEntity
    var user: UserBean? = Commons.instance.userBean
    var school: SchoolEntity? = Commons.instance.schoolEntity


    fun loadHomeAwards(
        orgId: String?,
        memberType: Int,
        awardType: Int,
        content: String?,
        isCurrent: Boolean,
        inx:Int
    ) {
        val requestEntity = AwardRequest()
        requestEntity.schoolId = school?.schoolId
        // When isCurrent is false the term fields are left unset, so the request carries no term.
        // When it is true, the captured term is copied in if one exists.
        if (isCurrent) {
            term?.apply {
                requestEntity.termId = this.id
                requestEntity.termYear = this.termYear
                requestEntity.termType = this.termType
            }
        }
        requestEntity.orgId = orgId
        requestEntity.memberType = memberType
        requestEntity.awardType = awardType
        // With no captured user, createUserId is null.
        requestEntity.createUserId = user?.userId
        requestEntity.searchName = content
        requestEntity.audit = 2
        requestEntity.pagerInfo= PagerInfo().apply {
            this.pageIndex=inx
        }
        service.loadAwardsWithMembers(requestEntity)
            .subscribe(object : LifecyclerSubscriber<BaseBean<List<AwardBean>>>(lifecycle) {
                override fun onNext(t: BaseBean<List<AwardBean>>) {
                    super.onNext(t)
                    // The target is posted before success is checked, so a failed call still posts
                    // whatever the response holds.
                    awards.postValue(t.target)
                    if (!t.isSuccessful)t.showMessage()
                }
                // Network errors post a null list so observers can end their refresh state.
                override fun handleError(e: ApiException?) {
                    awards.postValue(null)
                }
            })

    }
}
