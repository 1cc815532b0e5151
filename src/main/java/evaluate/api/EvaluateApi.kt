/*
 * Retrofit interface for the evaluation-activity service. Each method POSTs its request object as
 * the body and returns an Observable of the BaseBean wrapper around the typed result, so callers
 * check success on that wrapper.
 */
package evaluate.api

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.QuestionRecordBean
import com.albevik.base.entity.TeacherRootByGroup
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.TemplateInfo
import com.albevik.base.entity.request.TeacherRoleRequest
import com.albevik.growthcompass4.evaluate.bean.EvalutionRecordInfo
import com.albevik.growthcompass4.evaluate.bean.HistoryActiveRequest
import com.albevik.growthcompass4.evaluate.bean.QuestionRecordRequest
import com.albevik.growthcompass4.evaluate.bean.RevocationBean
import com.albevik.growthcompass4.evaluate.bean.RevokeRequest
import com.albevik.growthcompass4.evaluate.bean.ScanActiveRequest
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean
import com.albevik.growthcompass4.evaluate.bean.StageRecordRequest
import com.albevik.growthcompass4.evaluate.bean.TemplateRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface EvaluateApi {
    /**
     * Under Retrofit, a path without a leading slash is appended to the base URL's path, while one
     * starting with a slash resolves from the host root and drops any path in the base URL. Both
     * forms appear in this interface.
     */
    @POST("v1/evaluationactivity/GetEvTeacherByGroup")
    fun getTeacherByGroup(@Body request: TeacherRoleRequest): Observable<BaseBean<TeacherRootByGroup>>

    @POST("/v1/evaluationactivity/GetChaildEvaluationActivity")
    fun getActiveActivities(@Body request: HistoryActiveRequest): Observable<BaseBean<MutableList<ActiveChildEntity>>>

    @POST("v1/evaluationactivity/GetBPRStageEvaluationRecord")
    fun getStageRecords(@Body request: StageRecordRequest): Observable<BaseBean<List<StageRecordBean>>>

    /**
     * Fetching a day's records and revoking them take the same RevokeRequest type.
     */
    @POST("/v1/evaluationactivity/GetUserEvalutionDataByDay")
    fun getEvalutionDataByDay(@Body request: RevokeRequest): Observable<BaseBean<List<EvalutionRecordInfo>>>

    @POST("/v1/evaluationactivity/RevocationUserEvalutionData")
    fun revokeEvalutionData(@Body request: RevokeRequest): Observable<BaseBean<RevocationBean>>

    /**
     * 获取模板
     */
    @POST("/v1/evaluationactivity/GetDescribeTemplate")
    fun getDescribeTemplate(@Body request: TemplateRequest): Observable<BaseBean<MutableList<TemplateInfo>>>

    /**
     * Returns the indicators as a plain list of strings rather than typed entries.
     */
    @POST("/v1/evaluationactivity/GetSchoolZDYHDSZB")
    fun getSchoolActiveIndicators(@Body request: ScanActiveRequest): Observable<BaseBean<List<String>>>

    @POST("v1/evaluationactivity/GetUserQuestionnaireAnswer")
    fun getQuestionnaireAnswers(@Body request: QuestionRecordRequest): Observable<BaseBean<List<QuestionRecordBean>>>

}
