/*
 * Loads award cache data for the signed-in user's school and publishes each result through a
 * SingleLiveData that the screen observes. The user and school are read from Commons once, when
 * the view model is built. The model is created lazily on first use. Any load failure is only
 * logged.
 */
package com.albevik.growthcompass2.honor.ui.manage.viewmodel

import android.app.Application
import app.model.CommonModel
import app.net.exception.ApiException
import com.zenlavex.lib.utils.LogUtils
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardCacheEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber

class AwardManageViewModel(application: Application) : BaseViewModel(application) {
    private val awardData: SingleLiveData<AwardCacheEntity> = SingleLiveData()
    private val commonModel by lazy {
        CommonModel()
    }
    /**
     * Captured at construction, so a user or school change in Commons afterwards is not seen by
     * this instance.
     */
    private var user = Commons.getInstance().userBean
    private var school = Commons.getInstance().schoolEntity

    fun getAwardData(): SingleLiveData<AwardCacheEntity> {
        return awardData
    }

    fun getModel(): CommonModel {
        return commonModel
    }

    fun getUser(): UserBean? {
        return user
    }

    fun loadAwards() {
        // Missing school or user values are passed as null, and userType falls back to 1 when
        // there is no user.
        getModel().loadAwardCacheWithRole(school?.schoolId, 0, user?.userId, school?.schoolCode, user?.userType ?: 1)
            .subscribe(object : LifecyclerSubscriber<AwardCacheEntity>(lifecycle) {
                override fun onNext(t: AwardCacheEntity) {
                    super.onNext(t)
                    // postValue lets the subscriber hand results over from whatever thread it runs
                    // on.
                    awardData.postValue(t)
                }

                override fun handleError(e: ApiException?) {
                    // Failures are only logged, so observers of awardData get no value and no
                    // error signal.
                    LogUtils.e(e?.message.toString())
                }
            })
    }
}
