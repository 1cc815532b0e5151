/*
 * Loads evaluation counts for the current user's school and hands them to the view together with
 * group and activity lists that are cached in the presenter. loadPeriodNumbers builds the request
 * from the user bean and subscribes to loadNumbers. loadNumbers zips groups, activities and counts
 * into one result while either cached list is empty. Otherwise it fetches only the counts and
 * reuses the cached lists. The two mutable lists are shared state, filled inside the zip and
 * handed by reference to every result bean.
 */
package app.evaluation.presenter

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.model.TeacherDataModel
import home.evaluation.model.EvaluationModel
import home.evaluation.view.EvaluationNumberView
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TeacherGroupEntity
import com.albevik.grwothcompass4.home.bean.EvaluationNumberBean
import com.albevik.grwothcompass4.home.bean.EvalutionNumberRoot
import com.albevik.grwothcompass4.home.bean.HomeRequest
import io.reactivex.Observable

class EvaluationPresenter : BasePresenter<EvaluationNumberView>() {
    val mModel: EvaluationModel by lazy { EvaluationModel() }

    /**
     * Read once when the presenter is created; a null user sends null orgId and schoolCode into
     * every request built here.
     */
    var user = Commons.instance.userBean
    var groupList = mutableListOf<TeacherGroupEntity>()
    var activeList = mutableListOf<ActiveCacheEntity>()

    fun loadNumbers(request: HomeRequest): Observable<EvaluationNumberBean> {
        // 群组或活动列表尚未缓存时，与评价数一并加载
        return if (groupList.isEmpty() || activeList.isEmpty()) {
            // zip emits only after all three sources have emitted, so an error in any one of them
            // fails the whole result.
            Observable.zip(loadGroups(user?.orgId),
                    loadActiveList(user?.orgId),
                    mModel.loadEvaluationNumber(request),
                    { t1: BaseBean<List<TeacherGroupEntity>>, t2: BaseBean<MutableList<ActiveCacheEntity>>, t3: BaseBean<EvalutionNumberRoot> ->
                        groupList.clear()
                        t1.target?.let { groupList.addAll(it) }
                        activeList.clear()
                        t2.target?.let { activeList.addAll(it) }
                        EvaluationNumberBean().apply {
                            // The bean gets the presenter's own list instances, so a later
                            // reload's clear() also changes lists already given to the view.
                            groupList = this@EvaluationPresenter.groupList
                            activeList = this@EvaluationPresenter.activeList
                            numberRoot = t3.target
                        }
                    })
        } else {
            // Cached path: only the counts are requested, and each response is wrapped with the
            // existing lists.
            mModel.loadEvaluationNumber(request)
                    .map { t ->
                        EvaluationNumberBean().apply {
                            groupList = this@EvaluationPresenter.groupList
                            activeList = this@EvaluationPresenter.activeList
                            numberRoot = t.target
                        }
                    }
        }
    }

    fun loadPeriodNumbers(type: Int) {
        val request = HomeRequest().apply {
            schoolId = user?.orgId
            schCode = user?.schoolCode
            peroidType = type
        }
        // The period type goes into peroidType; the view receives the number root and both lists
        // only in onNext.
        loadNumbers(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<EvaluationNumberBean>(view.context, LoadingDialogFactory()) {
                    override fun onNext(t: EvaluationNumberBean) {
                        super.onNext(t)
                        view.showEvaluationNumbers(t.numberRoot,
                                t.groupList,
                                t.activeList)

                    }
                })
    }

    /**
     * 获取群组列表
     */
    fun loadGroups(orgId: String?) = TeacherDataModel().getTeacherGroups(orgId)

    /**
     * 获取活动列表
     */
    fun loadActiveList(orgId: String?) = CommonModel().loadActiveCaches(orgId)
}
