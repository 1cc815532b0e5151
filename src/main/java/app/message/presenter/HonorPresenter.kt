/*
 * Builds the detail of an honor message for a HonorView. loadHonor parses the honor data carried
 * by a MessageDetailBean and fetches award categories, award levels and teachers together, turning
 * the ids it holds into display names. It then looks up the message creator and records who
 * created it and when. One MessageHonorInfo object is filled in step by step and handed once to
 * the view's showHonorInfo.
 */
package app.message.presenter

import android.util.Log
import app.model.CommonModel
import app.model.TeacherDataModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardCategory
import com.albevik.base.entity.AwardLevel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TeacherEntity
import com.albevik.growthcompass4.message.bean.MessageDetailBean
import com.albevik.growthcompass4.message.bean.MessageHonorInfo
import io.reactivex.Observable
import io.reactivex.functions.Function3
import message.ui.HonorView

class HonorPresenter : BasePresenter<HonorView>() {
    val model by lazy { CommonModel() }

    /**
     * Read once when the presenter is built; its orgId scopes the category, level and teacher
     * lookups in loadHonor.
     */
    var userBean = Commons.getInstance().userBean

    fun loadHonor(bean: MessageDetailBean?) {
        // dxlx values 1 to 4 pass through unchanged, and anything else, including a null bean,
        // gives 0; for example dxlx 3 gives xjlx 3, while dxlx 7 gives 0.
        var xjlx = 0
        if (bean?.dxlx == 1) {
            xjlx = 1
        }else if (bean?.dxlx == 2) {
            xjlx = 2
        }else if (bean?.dxlx == 3){
            xjlx = 3
        }else if (bean?.dxlx == 4) {
            xjlx = 4
        }
        // When no honor info comes out of the hj field, the method returns before any request is
        // made and the view is not updated.
        val honorInfo = MessageHonorInfo.objectFromData(bean?.hj) ?: return
        val id = userBean?.orgId
        // Resolve category, level and auditor names, then load the creator's details
        Observable.zip(
            model.loadAwardCategories(id, xjlx),
            model.loadAwardLevels(id, xjlx),
            TeacherDataModel().getTeachers(id),
            Function3<BaseBean<*>, BaseBean<*>, BaseBean<*>, Observable<MessageHonorInfo>> { bean1, bean2, bean3 ->
                if (bean1.isSuccessful) {
                    val list = bean1.target as MutableList<AwardCategory>
                    // Category and level take the first entry whose id matches, while the auditor
                    // takes the last matching teacher; no match or an unsuccessful response leaves
                    // that name null.
                    val firstOrNull = list.firstOrNull { it.id == honorInfo.hjlb }
                    honorInfo.categoryName = firstOrNull?.categoryName
                }
                if (bean2.isSuccessful) {
                    val list = bean2.target as MutableList<AwardLevel>
                    val firstOrNull = list.firstOrNull { it.id == honorInfo.hjjb }
                    honorInfo.levelName = firstOrNull?.levaeName
                }
                if (bean3.isSuccessful) {
                    val list = bean3.target as MutableList<TeacherEntity>
                    val firstOrNull = list.lastOrNull { it.id == honorInfo.shr }
                    honorInfo.auditName = firstOrNull?.name
                }
                // The creator lookup runs only after all three lists have arrived, inside the zip
                // function; a missing creator type falls back to 1.
                CommonModel().loadUserEntityDefault(bean?.cjr, bean?.cjrlx
                    ?: 1, true).flatMap { entityBaseBean ->
                    if (entityBaseBean.isSuccessful) {
                        val entity = entityBaseBean.target
                        honorInfo.createUserId = entity.userId
                        // user type 2 is a parent account
                        if (entity.userType == 2) {
                            honorInfo.createUserName = entity.name + "家长"
                        } else {
                            honorInfo.createUserName = entity.name
                        }
                        honorInfo.createTime = bean?.cjsj
                    }
                    // honorInfo is emitted even when the creator lookup is unsuccessful, so the
                    // view still receives whatever names were resolved above.
                    Observable.just(honorInfo)
                }
            }
        )
            .flatMap { it }
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<MessageHonorInfo>(view.context) {
                override fun onError(error: ApiException?) {
                    super.onError(error)
                    val message = error?.message ?: ""
                    Log.e("Error", message)
                }

                override fun onNext(t: MessageHonorInfo) {
                    super.onNext(t)
                    view.showHonorInfo(t)
                }
            })
    }
}
