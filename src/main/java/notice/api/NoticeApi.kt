/*
 * Declares the Retrofit service for notices, receipts and surveys. Each call is a POST that sends
 * its request object as the body and returns an RxJava Observable of BaseBean wrapping the result:
 * a String for write operations, and a list or a single bean for reads. NoticeModel creates the
 * implementation through RetrofitClient, and the feature models pass their requests to it. Notice
 * endpoints take NoticeRequest or NoticeCreateRequest, and receipt calls take QuestionRequest.
 * Survey calls take SurveyRequest, except getSurvey, which takes a NoticeRequest.
 */
package notice.api

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.notice.bean.NoticeBean
import com.albevik.growthcompass4.notice.bean.NoticeCreateRequest
import com.albevik.growthcompass4.notice.bean.NoticeQuestionBean
import com.albevik.growthcompass4.notice.bean.NoticeReportBean
import com.albevik.growthcompass4.notice.bean.NoticeRequest
import com.albevik.growthcompass4.notice.bean.QuestionAnserBean
import com.albevik.growthcompass4.notice.bean.QuestionRequest
import com.albevik.growthcompass4.notice.bean.SurveyRequest
import com.albevik.growthcompass4.notice.bean.SurveyResultBean
import com.albevik.growthcompass4.notice.bean.SurveyRoot
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
interface NoticeApi {

    /**
     * 提交问卷
     */
    @POST("/v1/survey/SaveSurve")
    fun saveSurvey(@Body request: SurveyRequest): Observable<BaseBean<String>>

    /**
     * 获取我的调查结果
     */
    @POST("/v1/survey/GetMySurveResult")
    fun getSurveyResult(@Body request: SurveyRequest): Observable<BaseBean<SurveyResultBean>>


    /**
     * 获取我收到的通知列表
     */
    @POST("/v1/notice/GetListForMe")
    fun getNoticeList(@Body request: NoticeRequest): Observable<BaseBean<List<NoticeBean>>>


    /**
     * 获取通知回执信息
     */
    @POST("/v1/notice/GetQuestionnaireAnswer")
    fun getQuestionnaireAnswer(@Body request: QuestionRequest): Observable<BaseBean<List<QuestionAnserBean>>>


    /**
     * 获取通知阅读报告
     */
    @POST("/v1/notice/GetReadReport")
    fun getReadReport(@Body request: NoticeRequest): Observable<BaseBean<List<NoticeReportBean>>>


    /**
     * 提交回执
     */
    @POST("/v1/notice/SaveQuestionnaire")
    fun saveQuestionnaire(@Body request: QuestionRequest): Observable<BaseBean<String>>

    /**
     * 新增通知
     */
    @POST("/v1/notice/Add")
    fun createNotice(@Body request: NoticeCreateRequest): Observable<BaseBean<String>>


    /**
     * 修改通知
     */
    @POST("/v1/notice/Edit")
    fun updateNotice(@Body request: NoticeCreateRequest): Observable<BaseBean<String>>


    /**
     * 删除通知
     */
    @POST("/v1/notice/Delete")
    fun deleteNotice(@Body request: NoticeRequest): Observable<BaseBean<String>>


    /**
     * 加载通知或者问卷信息
     */
    @POST("/v1/notice/GetSingle")
    fun loadNoticeInfo(@Body request: NoticeRequest): Observable<BaseBean<NoticeBean>>


    /**
     * 加载问卷详情
     */
    @POST("/v1/notice/GetQuestionnaireDetail")
    fun getQuestionnaireDetail(@Body request: NoticeRequest): Observable<BaseBean<NoticeQuestionBean>>


    /**
     * 加载调查信息
     */
    @POST("/v1/survey/GetSurveyForAppNew")
    fun getSurvey(@Body request: NoticeRequest): Observable<BaseBean<SurveyRoot>>


}
