/*
 * Loads evaluation records by running two requests side by side: one for the indexes of the
 * request's evaluation format and school, and one for the user's records from the API.
 * Observable.zip pairs their results, and fillIndexNames gives any record without an index name
 * one from the index list. The combined stream then gets the schedulers from
 * RxSchedulers.switchSchedulers.
 */
package app.report.record.model

import app.model.EvaluateIndexModel
import app.net.rx.RxSchedulers
import app.report.model.ScheduleModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.bean.EvalutionRecordInfo
import com.albevik.growthcompass4.report.bean.EvalutionRecordRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class RecordModel : ScheduleModel() {
    fun loadRecords(
        request: EvalutionRecordRequest
    ): Observable<BaseBean<List<EvalutionRecordInfo>>> {
        // zip emits only after both sources have emitted, and an error from either source fails
        // the whole result.
        return Observable.zip(
                EvaluateIndexModel().loadIndexesByType(request.evalutionFormat, request.schoolId),
                api.getUserEvaluationRecords(request),
                BiFunction(::fillIndexNames)
        ).compose(RxSchedulers.switchSchedulers())
    }

    companion object {

        // Records without an index name take it from the matching index, or "-" when none matches
        private fun fillIndexNames(
            indexes: List<EvalutionIndexInfo>,
            beanBean: BaseBean<List<EvalutionRecordInfo>>
        ): BaseBean<List<EvalutionRecordInfo>> {
            // A failed response passes through unchanged, and its target list is never read.
            if (beanBean.isSuccessful) {
                val list = beanBean.target
                list.forEach {
                    if (it.indexName == null) {
                        it.indexName = indexes.firstOrNull { index -> index.id == it.indexId }?.name ?: "-"
                    }
                }
                beanBean.target = list
            }
            return beanBean
        }
    }

}
