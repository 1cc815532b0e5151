/*
 * Loads a class evaluation report for the logged-in user's organisation and shows it through
 * CompositeClassView. The first load zips the report with the organisation's active caches and
 * keeps those caches in activeList, and later loads fetch only the report and attach the cached
 * list. Any failure becomes an empty CompositeClassBean, so the view is always called once per
 * load.
 */
package home.presenter

import app.model.CommonModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.grwothcompass4.home.bean.CompositeClassBean
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import home.interactor.HomeInteractor
import home.view.CompositeClassView

class CompositeClassPresenter : BasePresenter<CompositeClassView>() {

    private val interactor by lazy { HomeInteractor() }

    /**
     * The user is read once when the presenter is built, so a later change of user is not seen by
     * this instance.
     */
    private var user: UserBean? = Commons.instance.getUserBean()
    /**
     * Shared across loads and handed to every emitted bean by reference, so clearing or refilling
     * it changes lists already given to the view.
     */
    private var activeList: MutableList<ActiveCacheEntity> = mutableListOf()

    fun loadClassReport(termId: String?, termType: Int, termYearStr: String?,
                        gradeId: String?){
        // If the cache call returned an empty list, activeList stays empty and the next load zips
        // both requests again.
        val observable: Observable<CompositeClassBean> = if (activeList.isEmpty()) {
            // Zip emits only after both the report and the cache list arrive; an error from either
            // source skips the combiner and reaches onErrorReturn.
            val zip: Observable<CompositeClassBean> = Observable.zip(
                interactor.getClassReport(user?.orgId, user?.schoolCode, termId, termType, termYearStr, gradeId),
                CommonModel()
                    .loadActiveCaches(user?.orgId),BiFunction{ t: BaseBean<CompositeClassBean>,
                                                               u: BaseBean<MutableList<ActiveCacheEntity>> ->
                    val bean = if (t.isSuccessful) {
                        t.target
                    } else {
                        CompositeClassBean()
                    }
                    // Clearing before adding keeps the caches from doubling if this branch runs
                    // again.
                    activeList.clear()
                    activeList.addAll(u.target)
                    bean.activeList = activeList
                    bean
                })
            zip.onErrorReturn { CompositeClassBean() }
        } else {
            interactor.getClassReport(user?.orgId, user?.schoolCode, termId, termType, termYearStr, gradeId)
                .map {
                    val bean = if (it.isSuccessful) {
                        it.target
                    } else {
                        CompositeClassBean()
                    }
                    bean.activeList = activeList
                    bean
                }.onErrorReturn { CompositeClassBean() }
        }
        // Auto-dispose ties the subscription to the view's lifecycle, so showClassReport is not
        // called after the view is gone.
        observable.`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<CompositeClassBean>(view.getContext()){
                override fun onNext(it: CompositeClassBean) {
                    super.onNext(it)
                    view.showClassReport(it,gradeId)
                }

            })
    }
}
