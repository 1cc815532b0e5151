/*
 * Fetches question and stage evaluation records from the evaluate API and turns each reply into a
 * plain mutable list, switching schedulers through RxSchedulers.switchSchedulers. A failed reply
 * gives an empty list, not an error, so a subscriber cannot tell a failure from having no records.
 */
package app.evaluate.types.repository

import app.net.rx.RxSchedulers
import app.repository.EvaluateModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.QuestionRecordBean
import com.albevik.growthcompass4.evaluate.bean.QuestionRecordRequest
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean
import com.albevik.growthcompass4.evaluate.bean.StageRecordRequest
import io.reactivex.Observable

class RecordRepository : EvaluateModel() {

    /**
     * 问题评价记录
     * @param request QuestionRecordRequest 请求
     * @return Observable<MutableList<QuestionRecordBean>>
     */
    fun loadQuestionRecords(request: QuestionRecordRequest): Observable<MutableList<QuestionRecordBean>> {
        // Subscribers receive only the extracted list, and the reply's code and message are
        // dropped here.
        return api.getQuestionnaireAnswers(request)
            .map { extractQuestionRecords(it) }
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 阶段评价记录
     * @param request StageRecordRequest 请求
     * @return Observable<MutableList<StageRecordBean>>
     */
    fun loadStageRecords(request: StageRecordRequest): Observable<MutableList<StageRecordBean>> {
        return api.getStageRecords(request)
            .map { extractStageRecords(it) }
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 提取问题评价记录
     * @param it BaseBean<*> 返回结果
     * @return MutableList<QuestionRecordBean>
     */
    private fun extractQuestionRecords(it: BaseBean<*>): MutableList<QuestionRecordBean> {
        // A fresh list is built on each call and stays empty unless the reply succeeded. On
        // success the target is cast to a collection without a check, so a null or non-collection
        // target throws, and because this runs inside map, that throw reaches the subscriber as
        // onError.
        val list: MutableList<QuestionRecordBean> = mutableListOf()
        if (it.isSuccessful) {
            list.addAll(it.target as Collection<QuestionRecordBean>)
        }
        return list
    }

    /**
     * 提取阶段评价记录
     * @param it BaseBean<*> 返回结果
     * @return MutableList<StageRecordBean>
     */
    private fun extractStageRecords(it: BaseBean<*>): MutableList<StageRecordBean> {
        // Follows the same rule as extractQuestionRecords, for stage records.
        val list: MutableList<StageRecordBean> = mutableListOf()
        if (it.isSuccessful) {
            list.addAll(it.target as Collection<StageRecordBean>)
        }
        return list
    }
}
