/*
 * Loads the current user's menu list from the server and saves a menu order the user picks to the
 * local cache. Both paths publish to MenuLiveDataHolder.secondaryMenus, so observers of that
 * holder see either result the same way. The user and school are read from Commons once, at
 * construction, so later changes to Commons are not seen by an existing instance.
 */
package com.albevik.grwothcompass4.home.ui.used

import android.app.Application

import app.model.CommonModel
import app.util.DbCacheManager
import app.util.MenuLiveDataHolder

import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.UsedMenuEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.subscriber.LifecyclerSubscriber

import app.net.exception.ApiException

class CommonUsedViewModel(application: Application) : BaseViewModel(application) {
    var userBean: UserBean? = null
    var schoolEntity: SchoolEntity? = null

    init {
        userBean = Commons.instance.userBean
        schoolEntity = Commons.instance.schoolEntity
    }

    fun loadUsedMenus() {
        // A missing user type or section falls back to 1, while a missing school id or user id is
        // passed on as null.
        CommonModel().loadAllMenus(
            schoolEntity?.schoolId,
            userBean?.userType ?: 1,
            userBean?.userId,
            userBean?.section ?: 1,
        ).subscribe(object : LifecyclerSubscriber<List<MenuEntity>>(lifecycle) {
            override fun onNext(t: List<MenuEntity>) {
                super.onNext(t)
                MenuLiveDataHolder.secondaryMenus.postValue(t)
            }

            // Errors are swallowed, so after a failed load secondaryMenus keeps whatever value it
            // already had.
            override fun handleError(e: ApiException?) {
            }
        })
    }

    fun saveUsedMenus(usedMenus: List<MenuEntity>) {
        val list = ArrayList<UsedMenuEntity>()
        usedMenus.forEachIndexed { index, menuEntity ->
            val usedMenuEntity = UsedMenuEntity()
            usedMenuEntity.schoolId = schoolEntity?.schoolId
            usedMenuEntity.setUserIdAndMenuId(userBean?.userId, menuEntity.menuId)
            // The index in the given list becomes orderNum, so saving [A, B, C] stores A=0, B=1,
            // C=2.
            usedMenuEntity.orderNum = index
            list.add(usedMenuEntity)
        }
        DbCacheManager.instance.saveUsedMenus(list, userBean?.userId)
        // The caller's list is posted unchanged, so observers see the new order without a reload
        // from the server.
        MenuLiveDataHolder.secondaryMenus.postValue(usedMenus)
    }
}
