/*
 * Supplies the network calls behind revocation, each moved onto other schedulers by
 * RxSchedulers.switchSchedulers. loadRecords zips the school's index list with the day's records,
 * so it emits only after both sources emit and fails if either fails. The zipped pair then goes
 * through fillIndexNames, which names each record from the index list, while revoke forwards its
 * request unchanged.
 */
package app.evaluate.revoke.model

import android.text.TextUtils
import app.model.EvaluateIndexModel
import app.net.rx.RxSchedulers
import app.repository.EvaluateModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.evaluate.bean.EvalutionRecordInfo
import com.albevik.growthcompass4.evaluate.bean.RevocationBean
import com.albevik.growthcompass4.evaluate.bean.RevokeRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class RevocationModel : EvaluateModel() {

    fun loadRecords(request: RevokeRequest): Observable<BaseBean<List<EvalutionRecordInfo>>> {
        return Observable.zip(
            EvaluateIndexModel().queryIndexes(request.schoolId, 0),
            api.getEvalutionDataByDay(request),
            BiFunction { t1: List<EvalutionIndexInfo>, t2: BaseBean<List<EvalutionRecordInfo>> ->
                fillIndexNames(t1, t2)
            })
            .compose(RxSchedulers.switchSchedulers())
    }

    fun revoke(request: RevokeRequest): Observable<BaseBean<RevocationBean>> {
        return api.revokeEvalutionData(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    companion object {
        private fun fillIndexNames(
            t1: List<EvalutionIndexInfo>,
            t2: BaseBean<List<EvalutionRecordInfo>>
        ): BaseBean<List<EvalutionRecordInfo>> {
            // Records are edited in place, e.g. a record with an empty indexName and indexId "7"
            // takes the name of the index whose id is "7", while a record with no match keeps its
            // empty name.
            if (t2.isSuccessful) {
                val records = t2.target
                records.forEach { record ->
                    if (TextUtils.isEmpty(record.indexName)) {
                        /**
                         * find returns the first match, so duplicate index ids resolve to the
                         * earlier entry.
                         */
                        val index = t1.find { index -> index.id == record.indexId }
                        index?.let { record.indexName = index.name }
                    }
                }
                t2.target = records
            }
            return t2
        }
    }

}
