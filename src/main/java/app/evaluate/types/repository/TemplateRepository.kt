/*
 * Loads evaluation templates, trying the local database cache keyed by user id and evaluation id
 * before making a network call.
 */
package app.evaluate.types.repository

import app.net.rx.RxSchedulers
import app.repository.EvaluateModel
import app.util.DbCacheManager
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.TemplateInfo
import com.albevik.growthcompass4.evaluate.bean.TemplateRequest
import io.reactivex.Observable

class TemplateRepository: EvaluateModel() {
    /**
     * 评价模版
     * @param request TemplateRequest 请求
     * @return Observable<BaseBean<MutableList<TemplateInfo>>>
     */
    fun loadTemplates(request: TemplateRequest): Observable<BaseBean<MutableList<TemplateInfo>>> {
        val cacheTemplate = DbCacheManager.getInstance().getTemplateInfos(request.UserId, request.EvaltionId)
        // A non-empty cache is wrapped in a BaseBean with code 0 and the cached list as target, so
        // callers handle it like a reply. A null or empty cache falls through to the API, and
        // nothing here writes that result back to the cache.
        if (cacheTemplate != null && cacheTemplate.size > 0) {
            val baseBean = BaseBean<MutableList<TemplateInfo>>().apply {
                code = 0
                target = cacheTemplate
            }
           return Observable.just(baseBean)
                .compose(RxSchedulers.switchSchedulers())
        }
        return api.getDescribeTemplate(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
