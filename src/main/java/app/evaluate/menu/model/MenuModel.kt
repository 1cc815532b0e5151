/*
 * Builds the evaluation menu list by combining the school's menus with the activity ids returned
 * for a scan request. loadActiveMenus fetches both with Observable.zip and passes them to
 * filterMenus, which walks the menu tree and returns a flat list of the menus whose ids were
 * returned.
 */
package app.evaluate.menu.model

import app.model.CommonModel
import app.net.rx.RxSchedulers
import app.repository.EvaluateModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.MenuEntity
import com.albevik.growthcompass4.evaluate.bean.ScanActiveRequest
import io.reactivex.Observable

class MenuModel : EvaluateModel() {


    /**
     * 筛选菜单
     */
    fun filterMenus(
        activeIds: List<String>?,
        menus: List<MenuEntity>?
    ): List<MenuEntity> {
        val resultData = mutableListOf<MenuEntity>()
           menus?.forEach {
                // A menu is kept only if its codeOREId is in activeIds and reportModel is 0;
                // otherwise its children are searched. For example, parent A with children B
                // (matching) and C (not matching) yields [B] without A.
                if (activeIds?.contains(it.codeOREId) == true&&it.reportModel==0) {
                    resultData.add(it)
                } else {
                    val childMenus = try {
                        filterMenus(activeIds, it.childMenusList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If filtering the children throws, the menus that Commons holds under
                        // this parent are added unfiltered.
                        Commons.getInstance()
                            .getMenuEntitesByParentId(it.codeOREId)
                    }
                    if (!childMenus.isNullOrEmpty())
                        resultData.addAll(childMenus)
                }
           }

        return resultData
    }

    /**
     * 获取筛选后的菜单
     */
    fun loadActiveMenus(
        request:ScanActiveRequest,
        termId: String?,
        section:Int
    ): Observable<List<MenuEntity>> {
        return Observable.zip(
            CommonModel().loadMenus(request.schoolId,1, termId,section),
            requestScanActive(request)
        ) { t1, t2 ->
            val resultData = mutableListOf<MenuEntity>()

            // If either response is unsuccessful, the zip emits an empty list instead of an error.
            if (t1.isSuccessful && t2.isSuccessful) {
                val resultRecords =
                    filterMenus(t2.target, t1.target)
                resultData.addAll(resultRecords)
            }
            resultData
        }
    }
    /**
     * 获取活动ID
     */
    private fun requestScanActive(body: ScanActiveRequest):
            Observable<BaseBean<List<String>>> {
        return api.getSchoolActiveIndicators(body)
            .compose(RxSchedulers.switchSchedulers())
    }
}
