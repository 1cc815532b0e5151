/*
 * Loads the active entities for the current term and organisation and, in parallel, the cached
 * entries for the same organisation. Observable.zip waits for both, then gives each entity the
 * logo of the cache entry with the same id. The merged list goes to the view through
 * showActiveItems. The subscription is bound to the view's lifecycle through bindAutoDispose. Term
 * and user are read once from Commons when the presenter is created.
 */
package app.report.presenter2

import android.util.Log
import app.model.CommonModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.analysis.data.AnalysisRepository
import app.report.analysis.view.ActiveView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.ActiveEntity
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ActivePresenter : BasePresenter<ActiveView>() {

    private val model by lazy { AnalysisRepository() }
    /**
     * 学期信息
     */
    internal var termEntity = Commons.instance.getTermEntity()
    /**
     * 用户信息
     */
    private var userBean = Commons.instance.userBean

    fun loadActiveEntities() {
        val commonService = CommonModel()
        val cacheSource = commonService.loadActiveCaches(userBean?.orgId)
        // Term and user may be null, and their ids and dates are then passed on as null.
        val source = model.loadActiveEntities(2, termEntity?.id, termEntity?.beginTime, termEntity?.endTime, userBean?.orgId)
        Observable.zip(cacheSource, source, BiFunction<BaseBean<MutableList<ActiveCacheEntity>>, List<ActiveEntity>, List<ActiveEntity>>
        { t1, t2 ->
            if (t1.isSuccessful()) {
                val list = t1.target
                t2.forEach { entity ->
                    val firstOrNull = list.firstOrNull { it.id == entity.id }
                    // An entity with no cache entry of the same id gets its logo set to null,
                    // overwriting any earlier value.
                    entity.logo = firstOrNull?.logo
                }
            }
            t2
        }).`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<List<ActiveEntity>>(view.context) {
            override fun onError(e: ApiException?) {
                super.onError(e)
                Log.e("Error", "loadActiveEntities==>${e?.message}")
            }

            override fun onNext(t: List<ActiveEntity>) {
                super.onNext(t)
                view.showActiveItems(t)
            }
        })

    }

}
