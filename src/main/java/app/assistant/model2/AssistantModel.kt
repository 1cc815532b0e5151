/*
 * Wraps the assistant API calls in observables composed with RxSchedulers.switchSchedulers, and
 * builds the assistant menu list. Menus come from the Commons cache when it holds any for the
 * user. Otherwise they are fetched through CommonModel and passed through filterMenus, which
 * flattens the menu tree into the qualifying entries.
 */
package app.assistant.model2

import app.model.CommonModel
import app.net.rx.RxSchedulers
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.MenuEntity
import com.albevik.growthcompass4.assistant.bean.AssistantElectiveClassBean
import com.albevik.growthcompass4.assistant.bean.AssistantElectiveRequest
import com.albevik.growthcompass4.assistant.bean.AssistantRequest
import com.albevik.growthcompass4.assistant.bean.AssistantStudentBean
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * api is inherited from the parent AssistantModel, and every request method here composes it with
 * the same scheduler switch.
 */
class AssistantModel:app.assistant.model.AssistantModel() {
    fun addAssistant(assistantRequest: AssistantRequest): Observable<BaseBean<String>> {
        return api.addAssistant(assistantRequest)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun deleteAssistant(assistantRequest: AssistantRequest): Observable<BaseBean<String>> {
        return api.deleteAssistant(assistantRequest)
            .compose(RxSchedulers.switchSchedulers())
    }



    fun loadStudents(assistantRequest: AssistantRequest): Observable<BaseBean<List<AssistantStudentBean>>> {
        return api.getTeacherAssistants(assistantRequest)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadMenus(orgId: String?, userId: String?, userType: Int, viewType: Int):Observable<List<MenuEntity>>{
        val menus = Commons.instance.getAssistantMenuEntities(userId, userType)
        // A non-empty cache is emitted as is, without filtering; note that CommonModel.loadMenus
        // takes userType before userId, the reverse of this method's parameter order.
        return if (!menus.isNullOrEmpty()){
            Observable.just(menus)
        }else{
            CommonModel()
                    .loadMenus(orgId, userType, userId, viewType)
                    .flatMap { bean -> mapMenus(this, bean) }
        }
    }

    private fun mapMenus(model: AssistantModel, bean: BaseBean<*>): ObservableSource<MutableList<MenuEntity>> {
        // A null target yields an empty list, since filterMenus treats null as nothing to add.
        val list=bean.target as List<MenuEntity>?
        val filterMenus:MutableList<MenuEntity> = model.filterMenus(list)
        return Observable.just(filterMenus)
    }


    /**
     * 过滤菜单
     */
    fun filterMenus(list: List<MenuEntity>?): MutableList<MenuEntity> {
        val list1 = mutableListOf<MenuEntity>()
        // Only menuType 2 entries are ever kept; any other type is treated as a group and searched
        // recursively, so the result is flat with groups removed. Example: a group holding a
        // HomeWork leaf and a leaf with moduleType 1 and another code contributes just the
        // HomeWork entry.
        list?.forEach { menuEntity ->
            if (menuEntity.menuType==2){
                if (menuEntity.moduleType==2
                    ||menuEntity.codeOREId=="HomeWork"
                    ||menuEntity.codeOREId=="CurriculaVariable"
                    ||menuEntity.codeOREId=="ScoreManager"){
                    list1.add(menuEntity)
                }
            }else{
                val filterMenus = filterMenus(menuEntity.childMenusList)
                if (filterMenus.isNotEmpty()){
                    list1.addAll(filterMenus)
                }
            }
        }
        return list1
    }

    fun loadElectiveClasses(assistantElectiveRequest: AssistantElectiveRequest): Observable<BaseBean<List<AssistantElectiveClassBean>>> {
        return api.getElectiveClasses(assistantElectiveRequest)
            .compose(RxSchedulers.switchSchedulers())
    }
}
