/*
 * Serves an award list screen with two separate loads: the school's award categories and a page of
 * awards. loadCategories asks CommonModel for the school's award cache and publishes its category
 * list to categories. loadAwards builds an AwardRequest whose term, org, category, member, type,
 * search and page values all come from the caller, adding only the school and the current user's
 * id. The two calls share nothing but the captured school and user, so they can run in either
 * order.
 */
package com.albevik.growthcompass2.honor.ui.list.viewmodel

import android.app.Application
import app.honor.award.model.AwardModel
import app.model.CommonModel
import app.net.exception.ApiException
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardCacheEntity
import com.albevik.base.entity.AwardCategoryBean
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass2.honor.bean.AwardBean

class HonorListViewModel(application: Application) : BaseViewModel(application) {
    val categories = com.albevik.base.event.SingleLiveData<List<AwardCategoryBean>>()
    val awards = com.albevik.base.event.SingleLiveData<List<AwardBean>>()
    /**
     * Each model is created lazily by the first call that needs it.
     */
    private val service: AwardModel by lazy { AwardModel() }
    private val categoryService:CommonModel by lazy { CommonModel() }
    /**
     * Captured from Commons.instance once, at construction.
     */
    var user: UserBean? = Commons.instance.userBean
    var school: SchoolEntity? = Commons.instance.schoolEntity


    fun loadCategories(selectType: Int) {
        // A null school sends a null schoolId, and selectType is passed through unchanged.
        categoryService.loadAwardCache(school?.schoolId, selectType)
            .subscribe(object : LifecyclerSubscriber<AwardCacheEntity>(lifecycle) {
                override fun onNext(t: AwardCacheEntity) {
                    super.onNext(t)
                    categories.postValue(t.categoryList)
                }
                // On failure categories gets null, so the list loads without a category filter.
                override fun handleError(e: ApiException?) {
                    categories.postValue(null)
                }
            })
    }

    fun loadAwards(
        termId: String?,
        termYear: String?,
        termType: Int,
        orgId: String?,
        categoryId: String?,
        memberType: Int,
        awardType: Int,
        userId: String?,
        content: String?,
        inx:Int
    ) {
        val requestEntity = AwardRequest()
        requestEntity.schoolId = school?.schoolId
        // The term values come from the caller rather than from a captured term, so any term can
        // be listed.
        requestEntity.termId = termId
        requestEntity.termYear = termYear
        requestEntity.termType = termType
        requestEntity.orgId = orgId
        requestEntity.categoryId = categoryId
        requestEntity.memberType = memberType
        requestEntity.awardType = awardType
        requestEntity.memberId = userId
        // memberId is the listed member taken from userId, while createUserId is always the
        // signed-in user's id, or null when there is none.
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
                    // An unsuccessful response still posts its target before its message is shown.
                    awards.postValue(t.target)
                    if (!t.isSuccessful)t.showMessage()
                }
                // Errors post null, so observers stop their spinners.
                override fun handleError(e: ApiException?) {
                    awards.postValue(null)
                }
            })

    }
}
