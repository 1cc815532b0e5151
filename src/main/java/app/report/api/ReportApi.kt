/*
 * Declares the HTTP POST contract for the report module. Each function pairs one server path with
 * one request type and one BaseBean payload type, and Retrofit generates the implementation, which
 * ScheduleModel obtains through RetrofitClient.createService and exposes as api and apiServer.
 * Most calls reuse ReportRequest, while a few take their own request classes. Payloads are either
 * lists of rows for tables and charts or a single root object. Paths that begin with a slash
 * resolve from the root of the base URL's host, and the two that do not resolve against the base
 * URL's own path.
 */
package app.report.api

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ReportCenterEntity
import com.albevik.growthcompass4.report.bean.AnalysisPlanInfo
import com.albevik.growthcompass4.report.bean.AnalysisPlanRequest
import com.albevik.growthcompass4.report.bean.ClassAnalysisDataBean
import com.albevik.growthcompass4.report.bean.ClassAnalysisDetailBean
import com.albevik.growthcompass4.report.bean.ClassSubjectActiveBean
import com.albevik.growthcompass4.report.bean.CustomPersonalReportRequest
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRoot
import com.albevik.growthcompass4.report.bean.EvalutionRecordInfo
import com.albevik.growthcompass4.report.bean.EvalutionRecordRequest
import com.albevik.growthcompass4.report.bean.GroupReportRequest
import com.albevik.growthcompass4.report.bean.PersonalListByStageBean
import com.albevik.growthcompass4.report.bean.PersonalListByStageRequest
import com.albevik.growthcompass4.report.bean.PersonalSubjectActiveInfo
import com.albevik.growthcompass4.report.bean.PlanAnalysisRequest
import com.albevik.growthcompass4.report.bean.ReportAdvanceInfo
import com.albevik.growthcompass4.report.bean.ReportCenterRequest
import com.albevik.growthcompass4.report.bean.ReportChartInfo
import com.albevik.growthcompass4.report.bean.ReportClassesRecordDetailInfo
import com.albevik.growthcompass4.report.bean.ReportClassesRecordInfo
import com.albevik.growthcompass4.report.bean.ReportGroupRankDetailInfo
import com.albevik.growthcompass4.report.bean.ReportGroupRankInfo
import com.albevik.growthcompass4.report.bean.ReportPersonRankInfo
import com.albevik.growthcompass4.report.bean.ReportPersonalRecordRoot
import com.albevik.growthcompass4.report.bean.ReportQuestionDetailInfo
import com.albevik.growthcompass4.report.bean.ReportQuestionInfoRequest
import com.albevik.growthcompass4.report.bean.ReportQuestionRecordInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import com.albevik.growthcompass4.report.bean.ReportStarCharInfo
import com.albevik.growthcompass4.report.bean.ReportStarPersonalInfo
import com.albevik.growthcompass4.report.bean.ReportStarPersonalRecordRoot
import com.albevik.growthcompass4.report.bean.ReportStarTotalPersonalInfo
import com.albevik.growthcompass4.report.bean.ReportTimeOrCountInfo
import com.albevik.growthcompass4.report.bean.TotalFormActiveBean
import com.albevik.growthcompass4.report.bean.TotalFormBean
import com.albevik.growthcompass4.report.bean.TotalFormRequest
import com.albevik.growthcompass4.report.bean.TotalScoreBean
import com.albevik.growthcompass4.report.bean.TotalScoreRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoint declarations for the report screens. Each call posts its request object as the
 * JSON body and emits the server envelope BaseBean, whose payload is read from its target field.
 * Nothing is sent until the returned Observable is subscribed.
 */
interface ReportApi {
    /**
     * 班级学生星级
     */
    @POST("/v1/evaluationreport/GetStarTotalList")
    fun getStarTotalList(@Body request: ReportRequest): Observable<BaseBean<List<ReportStarCharInfo>>>

    /**
     * 个人累计加减分
     */
    @POST("/v1/evaluationreport/GetStudentTimeList")
    fun getStudentTimeList(@Body request: ReportRequest): Observable<BaseBean<List<ReportTimeOrCountInfo>>>

    /**
     * 查询学生星级
     */
    @POST("/v1/evaluationreport/GetStudentStarRecentSimple_New")
    fun getStudentStarRecent(@Body request: ReportRequest): Observable<BaseBean<ReportStarPersonalRecordRoot>>

    /**
     * 问卷调查学生答案汇总
     */
    @POST("/v1/evaluationreport/GetStudentQuestionnaireDetailSimple")
    fun getStudentQuestionnaireDetailSimple(@Body request: ReportRequest): Observable<BaseBean<List<ReportQuestionDetailInfo>>>

    /**
     * 学生成长指南针
     */
    @POST("/v1/evaluationreport/GetGRZFB")
    fun getTotalScoreList(@Body request: TotalScoreRequest): Observable<BaseBean<List<TotalScoreBean>>>

    /**
     * The payload type, ReportCenterEntity, comes from the shared base entity package rather than
     * the report bean package. ReportCenterRequest is taken by no other endpoint in this
     * interface, so changing that request class affects only this call.
     */
    @POST("/v1/ReportCenter/GetActivity")
    fun getReportActivities(@Body request: ReportCenterRequest): Observable<BaseBean<List<ReportCenterEntity>>>

    /**
     * 个人评价分析
     */
    @POST("/v1/ReportCenter/GetStudentAnalysisDetail_New")
    fun getStudentAnalysisDetail(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>>


    /**
     * 班级小组成绩排名详情
     */
    @POST("/v1/evaluationreport/GetGroupRankDetailList")
    fun getGroupRankDetailList(@Body request: ReportRequest): Observable<BaseBean<List<ReportGroupRankDetailInfo>>>

    /**
     * Sits under the evaluationactivity path rather than evaluationreport, and it is the only call
     * that takes EvalutionRecordRequest. The type names are spelled as the bean classes declare
     * them and must stay in step with those classes.
     */
    @POST("/v1/evaluationactivity/GetUserEvalutionRecord")
    fun getUserEvaluationRecords(@Body request: EvalutionRecordRequest): Observable<BaseBean<List<EvalutionRecordInfo>>>

    /**
     * 获取班级小组成绩 占比分析环形图
     */
    @POST("/v1/evaluationreport/GetGroupRingdiagramSimple")
    fun getGroupRingChartSimple(@Body request: ReportRequest): Observable<BaseBean<List<ReportChartInfo>>>


    /**
     * 班级累计加减分记录
     */
    @POST("/v1/evaluationreport/GetClassTotalScoreDetailListSimple_New")
    fun getClassTotalScoreDetailList(@Body request: ReportRequest): Observable<BaseBean<List<ReportClassesRecordDetailInfo>>>

    /**
     * 班级小组成绩排名
     */
    @POST("/v1/evaluationreport/GetGroupRankList_New")
    fun getGroupRankList(@Body request: GroupReportRequest): Observable<BaseBean<List<ReportGroupRankInfo>>>

    /**
     * 获取多维分析详情
     * /v1/ReportCenter/GetStageAnalysisReport_New
     */
    @POST("/v1/ReportCenter/GetStageAnalysisReport_New")
    fun getStageAnalysisReport(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>>

    /**
     * 个人成绩排名列表 每个指标成绩
     */
    @POST("/v1/evaluationreport/GetStudentRankList")
    fun getStudentRankList(@Body request: ReportRequest): Observable<BaseBean<List<ReportPersonRankInfo>>>
    /**
     * 获取班级分析详情
     */
    @POST("/v1/ReportCenter/GetClassAnalysisReport_New")
    fun getClassAnalysisReport(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>>

    /**
     * 问卷调查详情统计图
     */
    @POST("/v1/evaluationreport/GetStudentQuestionnaireDetail")
    fun getStudentQuestionnaireDetail(@Body request: ReportRequest): Observable<BaseBean<List<ReportQuestionDetailInfo>>>

    /**
     * 小学表现（幼儿园 活动）评价结果的 习惯的成长报告
     */
    @POST("/v1/evaluationreport/GetHDJJList")
    fun getAdvanceList(@Body request: ReportRequest): Observable<BaseBean<List<ReportAdvanceInfo>>>

    /**
     * 问卷调查列表
     */
    @POST("/v1/evaluationreport/GetStudentQuestionnaireList")
    fun getStudentQuestionnaireRecords(@Body request: ReportRequest): Observable<BaseBean<List<ReportQuestionRecordInfo>>>

    /**
     * 多维分析列表v3
     */
    @POST("/v1/extracurricular/GetJXGYForTeacher")
    fun getAnalysisPlansForTeacher(@Body request: AnalysisPlanRequest): Observable<BaseBean<List<AnalysisPlanInfo>>>

    /**
     * 小学每科成绩排名 成长报告
     */
    @POST("/v1/evaluationreport/QuareRixTotalScoreListSimple_new")
    fun getGrowthTotalScoreList(@Body request: ReportRequest): Observable<BaseBean<PersonalSubjectActiveInfo>>

    /**
     * 班级双环图
     */
    @POST("/v1/evaluationreport/ClassRingdiagramSimple")
    fun getClassRingChartSimple(@Body request: ReportRequest): Observable<BaseBean<List<ReportChartInfo>>>

    /**
     * 加分祝贺
     */
    @POST("/v1/patriarchindex/GetActivityList")
    fun getPatriarchActivityList(@Body request: TotalFormRequest): Observable<BaseBean<List<TotalFormActiveBean>>>

    /**
     * 星级排行
     */
    @POST("/v1/evaluationreport/GetStarTotalDetail")
    fun getStarTotalDetail(@Body request: ReportRequest): Observable<BaseBean<List<ReportStarTotalPersonalInfo>>>

    /**
     * 班级活动加分次数占比
     */
    @POST("/v1/evaluationreport/GetClassPieChartSimple")
    fun getClassPieChartSimple(@Body request: ReportRequest): Observable<BaseBean<List<ReportChartInfo>>>

    /**
     * 查询班级或小组的学生星级
     */
    @POST("/v1/evaluationreport/GetStudentStarList")
    fun getStudentStarList(@Body request: ReportRequest): Observable<BaseBean<List<ReportStarPersonalInfo>>>

    /**
     * 填报列表
     */
    @POST("v1/evaluationactivity/GetBPRQuestionnaireAnswer")
    fun getQuestionnaireAnswers(@Body request: ReportQuestionInfoRequest): Observable<BaseBean<List<ReportQuestionDetailInfo>>>

    /**
     * 班级累计加减分（小组加分详情）
     */
    @POST("/v1/evaluationreport/GetClassTotalScoreList_New")
    fun getClassTotalScoreList(@Body request: ReportRequest): Observable<BaseBean<List<ReportClassesRecordInfo>>>

    /**
     * 班级活动占比，加分饼图
     */
    @POST("/v1/evaluationreport/GetClassPieChart")
    fun getClassPieChart(@Body request: ReportRequest): Observable<BaseBean<List<ReportChartInfo>>>

    /**
     * 统计加减分次数
     */
    @POST("/v1/evaluationreport/GetStudentCountList")
    fun getStudentCountList(@Body request: ReportRequest): Observable<BaseBean<List<ReportTimeOrCountInfo>>>

    /**
     * 获取小组成绩柱状图
     */
    @POST("/v1/evaluationreport/GetGroupBarChart")
    fun getGroupBarChart(@Body request: ReportRequest): Observable<BaseBean<List<ReportChartInfo>>>

    /**
     * 获取班级成绩环形图
     */
    @POST("/v1/evaluationreport/ClassRingdiagram")
    fun getClassRingChart(@Body request:ReportRequest): Observable<BaseBean<List<ReportChartInfo>>>
    /**
     * 获取多维布上分析详情
     */
    @POST("/v1/ReportCenter/GetJXGYAnalysis")
    fun getJxgyAnalysis(@Body request: PlanAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>>

    /**
     * 每科参加活动次数
     */
    @POST("/v1/evaluationreport/SubaActivityReport_New")
    fun getSubjectActivityReport(@Body request: ReportRequest): Observable<BaseBean<List<ClassSubjectActiveBean>>>

    /**
     * 获取班级小组活动成绩占比 环形图
     */
    @POST("/v1/evaluationreport/GetGroupRingdiagram")
    fun getGroupRingChart(@Body request: ReportRequest): Observable<BaseBean<List<ReportChartInfo>>>

    /**
     * Star details come through the stage-based PersonalListByStageRequest. The other star
     * endpoints (getStarTotalList, getStudentStarRecent, getStarTotalDetail and
     * getStudentStarList) all take ReportRequest, so a caller cannot reuse a ReportRequest here.
     */
    @POST("/v1/evaluationreport/GetStudentStarDetails")
    fun getStudentStarDetails(@Body request: PersonalListByStageRequest): Observable<BaseBean<List<PersonalListByStageBean>>>

    /**
     * Returns one ReportPersonalRecordRoot rather than a list, so callers read a single root
     * object from the envelope's target. CustomPersonalReportRequest is accepted by no other
     * endpoint here.
     */
    @POST("/v1/evaluationreport/GetWater_New")
    fun getPersonalRecordReport(@Body request: CustomPersonalReportRequest): Observable<BaseBean<ReportPersonalRecordRoot>>

    /**
     * Takes the same EvaluateAnalysisRequest as getStudentAnalysisDetail, getStageAnalysisReport,
     * getClassAnalysisReport and getActivityAnalysisReport. Those calls return an
     * EvaluateAnalysisRoot, but this one returns a list of ClassAnalysisDataBean, so one request
     * object can drive both kinds of response.
     */
    @POST("/v1/ReportCenter/GetClassAnalysis_New")
    fun getClassAnalysisList(@Body request: EvaluateAnalysisRequest):Observable<BaseBean<List<ClassAnalysisDataBean>>>

    /**
     * Row-level companion of getClassAnalysisList on the same request type, with
     * ClassAnalysisDetailBean rows. A change to EvaluateAnalysisRequest reaches all six endpoints
     * that accept it.
     */
    @POST("/v1/ReportCenter/GetClassAnalysisDetail_New")
    fun getClassAnalysisDetailList(@Body request: EvaluateAnalysisRequest):Observable<BaseBean<List<ClassAnalysisDetailBean>>>

    /**
     * 获取活动分析
     */
    @POST("/v1/ReportCenter/GetActivityAnalysisReport_New")
    fun getActivityAnalysisReport(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>>

    /**
     * 祝贺一下接口
     */
    @POST("v1/ReportCenter/GetTotalAnnouncement")
    fun getTotalAnnouncement(@Body request: TotalFormRequest): Observable<BaseBean<List<TotalFormBean>>>
}
