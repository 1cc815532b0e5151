/*
 * Loads an award chart and the award permission and category data for the school, and hands the
 * results to observers through single-event live data. The user and school are read from the
 * Commons singleton once, at construction. loadPermissionAndCategories posts an audit-passed flag
 * and the category list, and getCategories later reads that list back. loadAwardChart adds term
 * details to a request and posts the chart. Both calls subscribe through LifecyclerSubscriber,
 * which is given this view model's lifecycle.
 */
package com.albevik.growthcompass2.honor.ui.chart.viewmodel

import android.app.Application
import app.honor.model.chart.AwardChartModel
import app.model.CommonModel
import app.net.exception.ApiException
import com.zenlavex.lib.utils.LogUtils
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardCacheEntity
import com.albevik.base.entity.AwardCategoryBean
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass2.honor.bean.AwardChartBean

class HonorChartViewModel(application: Application) : BaseViewModel(application) {

    private val chartLiveData = SingleLiveData<AwardChartBean>()
    private val categoryLiveData = SingleLiveData<List<AwardCategoryBean>>()
    private val auditPassedLiveData = SingleLiveData<Boolean>()
    /**
     * Returns the last category list posted by loadPermissionAndCategories. Before any post, or
     * when that list is empty, a new empty list is returned.
     */
    fun getCategories(): ArrayList<AwardCategoryBean> {
        val list = categoryLiveData.value
        if (list == null || list.isEmpty()) {
            return ArrayList()
        }
        return list as ArrayList<AwardCategoryBean>
    }

    fun getChartLiveData(): SingleLiveData<AwardChartBean> {
        return chartLiveData
    }

    /**
     * The model is built on the first getApi call and the same instance is reused after that.
     */
    private val apiLazy = lazy {
        AwardChartModel()
    }
    fun getApi(): AwardChartModel {
        return apiLazy.value
    }

    fun getAuditPassedLiveData(): SingleLiveData<Boolean> {
        return auditPassedLiveData
    }

    private var user: UserBean ?= null
    fun getUser(): UserBean ?{
        return user
    }

    private var school: SchoolEntity ?= null

    /**
     * These are read only once, so if Commons later holds a different user or school, this view
     * model keeps the objects it read here.
     */
    init {
        user = Commons.getInstance().userBean
        school = Commons.getInstance().schoolEntity
    }

    fun loadPermissionAndCategories() {
        // Without a school, a null school id is sent.
        CommonModel().loadAwardCache(school?.schoolId, 1)
            .subscribe(object : LifecyclerSubscriber<AwardCacheEntity>(lifecycle) {

                override fun handleError(exception: ApiException?) {
                    LogUtils.e("*********=======>${exception?.message}")
                }

                override fun onNext(t: AwardCacheEntity) {
                    super.onNext(t)
                    // The flag is true only if at least one permission entry has type 1 and status
                    // 2. An empty permission list gives false.
                    val passed = t.permissionList.find {
                        it.awardPermissionType == 1 && it.awradPermissionStatus == 2
                    }
                    auditPassedLiveData.postValue(passed != null)
                    //荣誉类型
                    categoryLiveData.postValue(t.categoryList)
                }
            })
    }

    fun loadAwardChart(termId: String?, studentId: String?) {
        val request = AwardRequest()
        request.schoolId = school?.schoolId
        request.termId = termId
        request.studentId = studentId
        // Term year and type are filled only when Commons has an entity for this termId. Otherwise
        // they stay unset and only the id is sent.
        Commons.getInstance().getTermEntity(termId)?.let {
            request.termYear = it.termYear
            request.termType = it.termType
        }
        getApi().getAwardChart(request)
            .subscribe(object : LifecyclerSubscriber<BaseBean<AwardChartBean>>(lifecycle) {
                override fun handleError(exception: ApiException?) {

                }

                override fun onNext(t: BaseBean<AwardChartBean>) {
                    super.onNext(t)
                    // The target is posted before the success check, so observers get whatever
                    // came back even when the call failed, and the message is shown afterwards.
                    chartLiveData.postValue(t.target)
                    if (!t.isSuccessful) {
                        t.showMessage()
                    }
                }
            })
    }
}
