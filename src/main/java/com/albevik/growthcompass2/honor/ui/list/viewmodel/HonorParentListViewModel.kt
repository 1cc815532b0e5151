/*
 * Drives an honor screen with three independent loads: award categories, promoted awards for one
 * student, and a page of awards for a member. Each method builds its own request, subscribes with
 * the view model's lifecycle and posts results to its own SingleLiveData field. Categories and the
 * award list use the school captured from Commons, while promoted awards take their school id from
 * the user's orgId.
 */
package com.albevik.growthcompass2.honor.ui.list.viewmodel

import android.app.Application
import app.honor.award.model.AwardModel
import app.model.CommonModel
import app.net.exception.ApiException
import com.zenlavex.lib.utils.LogUtils
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardCacheEntity
import com.albevik.base.entity.AwardCategoryBean
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.bean.AwardPromotedBean

class HonorParentListViewModel(application: Application) : BaseViewModel(application) {
    var promotedAwards = SingleLiveData<List<AwardPromotedBean>>()
    var awards = com.albevik.base.event.SingleLiveData<List<AwardBean>>()
    var categories = com.albevik.base.event.SingleLiveData<List<AwardCategoryBean>>()
    /**
     * This model is created lazily, whereas loadCategories builds a new CommonModel on each call.
     */
    private val service: AwardModel by lazy { AwardModel() }
    var user: UserBean? = Commons.instance.userBean
    var school: SchoolEntity? = Commons.instance.schoolEntity

    fun loadCategories() {
        // The category selectType is fixed at 1 here, whereas HonorListViewModel takes it from the
        // caller.
        CommonModel().loadAwardCache(school?.schoolId, 1)
            .subscribe(object : LifecyclerSubscriber<AwardCacheEntity>(lifecycle) {
                override fun onNext(t: AwardCacheEntity) {
                    super.onNext(t)
                    categories.postValue(t.categoryList)
                }

                override fun handleError(e: ApiException?) {
                    // On failure only a log line is written and categories is not posted, so
                    // observers get no update.
                    LogUtils.e("loadCategory*********=======>" + e?.message)
                }

            })
    }

    fun loadPromotedAwards(
        term: String?,
        memberId: String?,
        levelId: String?,
        categoryId: String?
    ){
        val requestEntity = AwardRequest()
        // memberId is sent as studentId, and schoolId comes from user?.orgId rather than from
        // school.
        requestEntity.studentId = memberId
        requestEntity.termId = term
        requestEntity.schoolId = user?.orgId
        requestEntity.levelId=levelId
        requestEntity.categoryId=categoryId
        service.loadPromotedAwards(requestEntity)
            .subscribe(object : LifecyclerSubscriber<BaseBean<List<AwardPromotedBean>>>(lifecycle) {
                override fun onNext(t: BaseBean<List<AwardPromotedBean>>) {
                    super.onNext(t)
                    // The target is posted even for an unsuccessful response, followed by its
                    // message.
                    promotedAwards.postValue(t.target)
                    if (!t.isSuccessful)t.showMessage()
                }

                override fun handleError(e: ApiException?) {
                }

            })

    }

    fun loadAwards(
        termId: String?,
        termYear: String?,
        termType: Int,
        orgId: String?,
        categoryId: String?,
        userId: String?,
        content: String?,
        inx:Int
    ) {
        val requestEntity = AwardRequest()
        requestEntity.schoolId = school?.schoolId
        requestEntity.termId = termId
        requestEntity.termYear = termYear
        requestEntity.termType = termType
        requestEntity.orgId = orgId
        requestEntity.categoryId = categoryId
        // memberType and awardType are fixed at 1, so callers choose only term, org, category,
        // member, search text and page. Unlike HonorListViewModel, this request sets no
        // createUserId.
        requestEntity.memberType = 1
        requestEntity.awardType = 1
        requestEntity.memberId = userId
        requestEntity.audit = 2
        // Only pageIndex is set on the pager, and the other fields keep whatever PagerInfo() gives
        // them.
        requestEntity.pagerInfo= PagerInfo().apply {
            this.pageIndex=inx
        }
        service.loadAwardsWithMembers(requestEntity)
            .subscribe(object : LifecyclerSubscriber<BaseBean<List<AwardBean>>>(lifecycle) {
                override fun onNext(t: BaseBean<List<AwardBean>>) {
                    super.onNext(t)
                    awards.postValue(t.target)
                    if (!t.isSuccessful)t.showMessage()

                }

                override fun handleError(e: ApiException?) {
                }
            })

    }


}
