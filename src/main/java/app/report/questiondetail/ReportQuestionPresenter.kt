/*
 * Loads questionnaire data for reports on the api inherited from ScheduleModel, joining answer
 * records with names fetched from EvaluateIndexModel. Two loaders zip an answer request with a
 * name source and pass the pair to a companion helper that writes names into the answer entries in
 * place and returns the same BaseBean. loadQuestionDetails takes the zipped route only when
 * ThemeColors reports hasNewerVersion; otherwise, like loadQuestionRecords, it returns the api
 * result unchanged. Every returned Observable goes through RxSchedulers.switchSchedulers().
 */
package app.report.questiondetail

import app.model.EvaluateIndexModel
import app.net.rx.RxSchedulers
import app.report.model.ScheduleModel
import app.util.ThemeColors
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.QuestionEntity
import com.albevik.growthcompass4.report.bean.ReportQuestionDetailInfo
import com.albevik.growthcompass4.report.bean.ReportQuestionInfoRequest
import com.albevik.growthcompass4.report.bean.ReportQuestionRecordInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import io.reactivex.Observable

class ReportQuestionPresenter: ScheduleModel() {



    companion object{

        /**
         * 按指标id填入答案和题目的名称
         * @param indexes List<EvalutionIndexInfo>
         * @param t2 BaseBean<List<ReportQuestionDetailInfo>>
         * @return BaseBean<List<ReportQuestionDetailInfo>>
         */
        fun attachIndexNames(indexes: List<EvalutionIndexInfo>,
                              t2: BaseBean<List<ReportQuestionDetailInfo>>):
                BaseBean<List<ReportQuestionDetailInfo>>{
            // On a failed response the entries come back without names; indexes is searched in
            // order and the first match wins, for both daId and tmId.
            if (t2.isSuccessful){
                t2.target.forEach {
                    val index = indexes.firstOrNull { index -> index.id == it.daId }
                    if (index != null) {
                        it.da = index.name
                    }
                    val question = indexes.firstOrNull { question -> question.id == it.tmId }
                    // An entry with no tmId match keeps its earlier question value, though da may
                    // already have been set above.
                    if (question == null) {
                        return@forEach
                    }
                    it.question = question.name
                }
            }
            return t2
        }


        /**
         * 只保留该课程的回答，并填入题目和答案的名称
         */
        fun attachQuestionNames(request: ReportQuestionInfoRequest,
                              t1: BaseBean<List<QuestionEntity>>,
                              t2: BaseBean<List<ReportQuestionDetailInfo>>):
                BaseBean<List<ReportQuestionDetailInfo>>{
            // If either response failed, t2 is returned unfiltered and unnamed. Only the first
            // QuestionEntity in t1 supplies questions, through its tmLis.
            if (t1.isSuccessful && t2.isSuccessful){
                val result = arrayListOf<ReportQuestionDetailInfo>()
                val courseQuestion = t1.target.firstOrNull()
                val questions = courseQuestion?.tmLis
                t2.target.forEach {
                        //操作记录和问题对应的课程id一致
                    if (it.kcId == request.courseId){
                        val question = questions?.firstOrNull { question -> question.id == it.tmId }
                        if (question != null) {
                            it.question = question.tmmc
                            // For sslb other than 3 the option matching fxId gives da and
                            // answerOrder; with no match da becomes null and answerOrder 0.
                            if (question.sslb != 3){
                                val answer = question.answers.firstOrNull { answer -> answer.id == it.fxId }
                                it.da = answer?.damc
                                it.answerOrder = answer?.pxh?:0
                                // Example: an option with damc "Other", fxlx 2 and ms "late bus"
                                // yields da "Other-late bus".
                                if (answer?.fxlx == 2){
                                    //其他填空，则增加用户填写的内容
                                    it.da = it.da +"-"+ it.ms
                                }
                            }else{
                                //把主观题拿出来单独放置
                                it.sm = it.ms
                            }
                            result.add(it)
                        }
                    }
                }
                // Replaces the list, so callers see only the kept and named entries.
                t2.target = result
            }
            return t2
        }

    }

    /**
     * 获取问卷回答详情
     * @param request ReportRequest
     * @return Observable<BaseBean<List<ReportQuestionDetailInfo>>>
     */
    fun loadQuestionDetails(request: ReportRequest):
        Observable<BaseBean<List<ReportQuestionDetailInfo>>>{

        // Both branches emit the same type, so callers cannot tell which one ran.
        return if (ThemeColors.getInstance().hasNewerVersion()){
            //得到所有答案得数据
            Observable.zip(
                EvaluateIndexModel().queryIndexes(request.schoolId, 3),
                //得到学生回答问题的答案
                api.getStudentQuestionnaireDetailSimple(request)
            ){
                t1, t2 ->
                //对应关联其中的文字描述
                attachIndexNames(t1, t2)
            }.compose(RxSchedulers.switchSchedulers())
        }else{
            // On this path answers come from a different endpoint and no name lookup is done here.
            api.getStudentQuestionnaireDetail(request)
                .compose(RxSchedulers.switchSchedulers())
        }
    }


    /**
     * 获取每个课程的回答数据
     * @param request ReportQuestionInfoRequest
     * @param courseId String?
     * @return Observable<BaseBean<List<ReportQuestionDetailInfo>>>
     */
    fun loadCourseQuestionDetails(request: ReportQuestionInfoRequest, courseId: String?):
            Observable<BaseBean<List<ReportQuestionDetailInfo>>>{
        // zip waits for one emission from each source and pairs them; the questions are loaded for
        // the courseId argument while attachQuestionNames filters by request.courseId.
        return Observable.zip(
            //得到问题和答案数据
            EvaluateIndexModel().loadQuestions(mutableListOf(courseId)),
            //得到学生回答问题的答案
            api.getQuestionnaireAnswers(request)
        ){
            t1, t2 ->
            attachQuestionNames(request, t1, t2)
        }.compose(RxSchedulers.switchSchedulers())

    }


    /**
     * 获取学生问卷作答历史记录
     * @param request ReportRequest
     * @return Observable<BaseBean<List<ReportQuestionRecordInfo>>>
     */
    fun loadQuestionRecords(request: ReportRequest):
            Observable<BaseBean<List<ReportQuestionRecordInfo>>> {
        return api.getStudentQuestionnaireRecords(request)
            .compose(RxSchedulers.switchSchedulers())
    }

}
