/*
 * Loads the current user's award records one page at a time, filtered by member type, and posts
 * each page to awardLiveData. Term, user and school are read from the Commons singleton once, when
 * the view model is built, so every request reflects that snapshot. loadRecords copies them into
 * an AwardRequest with fixed award type and audit values and sends it through a lazily created
 * AwardModel, with a subscriber bound to the view model's lifecycle.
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
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass2.honor.bean.AwardBean

class ParentHonorRecordViewModel(application: Application) : BaseViewModel(application) {
    val awardLiveData = SingleLiveData<List<AwardBean>>()
    val apiService by lazy {
        AwardModel()
    }
    private var termEntity: TermEntity? = Commons.getInstance().getTermEntity()
    private var userBean: UserBean? = Commons.getInstance().getUserBean()
    private var schoolEntity: SchoolEntity? = Commons.getInstance().getSchoolEntity()

    fun loadRecords(memberType: Int, pageIndex: Int) {
        val request = AwardRequest().apply {
            this.setSchoolId(schoolEntity?.schoolId)
            // Without a cached term, none of term id, year or type is sent.
            termEntity?.let {
                this.setTermId(it.id)
                this.setTermYear(it.termYear)
                this.setTermType(it.termType)
            }
            // The request is narrowed to the user's class id only when userType is 3.
            if (userBean?.userType == 3) {
                this.setOrgId(userBean?.classId)
            }
            this.setMemberType(memberType)
            this.setAwardType(1)
            // The same user field is sent as both member id and creator id.
            this.setMemberId(userBean?.jzglxx)
            this.setCreateUserId(userBean?.jzglxx)
            this.setAudit(0)
            PagerInfo().setPageIndex(pageIndex)
            // The page index is set on a new PagerInfo that is attached to the request.
            this.setPagerInfo(PagerInfo().apply {
                this.pageIndex = pageIndex
            })
        }
        apiService.loadAwardsWithMembers(request)
            .subscribe(object :LifecyclerSubscriber<BaseBean<List<AwardBean>>>(this.lifecycle){
                // Calls this subscriber's onComplete and posts nothing to awardLiveData.
                override fun handleError(error: ApiException?) {
                    this.onComplete()
                }

                override fun onNext(t: BaseBean<List<AwardBean>>) {
                    super.onNext(t)
                    // Posted before the success check, so observers get the target even when the
                    // response is unsuccessful; its message is then shown.
                    awardLiveData.postValue(t.target)
                    if (!t.isSuccessful) {
                        t.showMessage()
                    }
                }

            })
    }
}
