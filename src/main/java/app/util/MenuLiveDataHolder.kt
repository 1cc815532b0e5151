/*
 * Holds two app-wide SingleLiveData menu lists, primary and secondary; clear assigns a new empty
 * list to each instead of null.
 */
package app.util

import android.util.Log
import com.albevik.base.entity.MenuEntity
import com.albevik.base.event.SingleLiveData

object MenuLiveDataHolder {
    val primaryMenus = SingleLiveData<List<MenuEntity>>()
    val secondaryMenus = SingleLiveData<List<MenuEntity>>()
    fun clear() {
        Log.e("eee", "clear=========================menusLiveData.observe")
        primaryMenus.value = ArrayList()
        secondaryMenus.value = ArrayList()
    }
}
