/*
 * Receives question evaluation records as a non-null list, which matches RecordRepository
 * returning an empty list on failure.
 */
package app.evaluate.types.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.QuestionRecordBean

interface QuestionRecordView: IView {
    /**
     * 获取到问题评价记录
     * @param records MutableList<QuestionRecordBean> 问题评价记录
     */
    fun showQuestionRecords(records: MutableList<QuestionRecordBean>)
}
