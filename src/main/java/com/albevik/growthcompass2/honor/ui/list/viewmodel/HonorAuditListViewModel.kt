/*
 * Loads one page of awards for the audit list and publishes it through awards. loadAuditAwards
 * combines the school and term captured at construction with the caller's filters into an
 * AwardRequest and sends it through the lazily created AwardModel. It then posts either the page
 * result or null to awards.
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

class HonorAuditListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * These references are read from Commons.instance once, at construction, and the request takes
     * school and term from them.
     */
    var user: UserBean? = Commons.instance.userBean
    var school: SchoolEntity? = Commons.instance.schoolEntity
    var term: TermEntity? = Commons.instance.termEntity
    var awards = com.albevik.base.event.SingleLiveData<List<AwardBean>>()
    private val service: AwardModel by lazy { AwardModel() }
    fun loadAuditAwards(
        orgId: String?,
        memberType: Int,
        verifyStatus: Int,
        filterSH: Int,
        filterLRSDX: Int,
        pageIndex:Int
    ) {
        val requestEntity = AwardRequest()
        requestEntity.schoolId = school?.schoolId
        // With a null term, termYear, termType and termId stay as AwardRequest() leaves them.
        term?.apply {
            requestEntity.termYear = this.termYear
            requestEntity.termType = this.termType
            requestEntity.termId = this.id
        }
        requestEntity.orgId = orgId
        requestEntity.memberType = memberType
        requestEntity.verifyStatus = verifyStatus
        // For example, filterSH 3 or 4 gives PTSH 1, and any other value, such as 2, gives 0.
        requestEntity.PTSH = if (filterSH == 3 || filterSH == 4) 1 else 0
        // Only filterLRSDX 4 sets LRSDXSSH to 1, so 3 gives 0.
        requestEntity.LRSDXSSH = if (filterLRSDX == 4) 1 else 0
        requestEntity.pagerInfo = PagerInfo().apply {
            this.pageIndex = pageIndex
        }
        service.loadAwardAudit(requestEntity)
            .subscribe(object : LifecyclerSubscriber<BaseBean<List<AwardBean>>>(lifecycle) {
                override fun onNext(t: BaseBean<List<AwardBean>>) {
                    super.onNext(t)
                    // The target is posted even when the call is not successful, and an
                    // unsuccessful result then also shows its message.
                    awards.postValue(t.target)
                    if (!t.isSuccessful)t.showMessage()
                }
                // On error awards receives null, so observers can end their loading state.
                override fun handleError(e: ApiException?) {
                    awards.postValue(null)
                }
            })

    }
}
