/*
 * Loads chart detail rows for a report request and, depending on a theme setting, fills in each
 * row's index name from a separately queried index list. Both paths end on the same scheduler
 * switch. In the second path the two requests are zipped, so the result waits for both and pairs
 * their first emissions.
 */
package quarerix.model

import app.model.EvaluateIndexModel
import app.util.ThemeColors
import app.growth.model.ReportModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean
import com.albevik.growthcompass4.quarerix.bean.QuareRixRequest
import io.reactivex.Observable

class ReportChartModel : ReportModel() {
    fun loadChartDetails(request: QuareRixRequest): Observable<BaseBean<List<ChartActiveIndexDetailBean>>> {
        val options = ThemeColors.getInstance()
        // When hasNewerVersion is false, rows are returned as the server sent them, without index
        // names filled in.
        return if (!options.hasNewerVersion()) {
            apiServer.loadTotalScoreList(request)
                .compose(RxSchedulers.switchSchedulers())
        } else {
            // Indexes are queried by the request's schoolId, with 0 passed as the second argument.
            val indexSObservable = EvaluateIndexModel().queryIndexes(request.schoolId, 0)
            val observable = apiServer.loadTotalScoreList(request)
            return Observable.zip(indexSObservable, observable
            ) { indexes, result -> attachIndexNames(indexes, result) }.compose(RxSchedulers.switchSchedulers())
        }

    }

    companion object {
        // Fills in each detail's index name from the index with the matching id.
        private fun attachIndexNames(
            indexes: List<EvalutionIndexInfo>,
            result: BaseBean<List<ChartActiveIndexDetailBean>>
        ): BaseBean<List<ChartActiveIndexDetailBean>> {
            // Failed results pass through unchanged.
            if (result.isSuccessful) {
                val target = result.target
                target?.forEach {
                    // The first index with a matching id wins; rows with no match keep their
                    // existing zbmc.
                    indexes.firstOrNull { index ->
                        index.id == it.zbId
                    }?.let { index ->
                        it.zbmc = index.name
                    }
                }
                // This assigns back the same list that was changed in place above.
                result.target = target
            }
            return result
        }
    }
}
