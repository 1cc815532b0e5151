/*
 * Declares the Retrofit endpoints behind the growth report screens. Each method POSTs its request
 * object as the body and returns an RxJava Observable of a BaseBean wrapping the typed payload, so
 * callers check success on the wrapper before they read the target. No request is sent until
 * someone subscribes. ReportModel builds the proxy, and its subclasses add scheduling and error
 * handling.
 */
package app.growth.api

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean
import com.albevik.growthcompass4.quarerix.bean.ElectiveRoot
import com.albevik.growthcompass4.quarerix.bean.GrowthElectiveRequest
import com.albevik.growthcompass4.quarerix.bean.QuareRixDataRequest
import com.albevik.growthcompass4.quarerix.bean.QuareRixRequest
import com.albevik.growthcompass4.quarerix.bean.PhysiqueBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueEngineryBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueExamBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueFormBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueLevelBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueQualityBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueRequest
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import com.albevik.growthcompass4.quarerix.bean.ReportDataEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit's create implements this interface at runtime. Paths that start with a slash resolve
 * from the host root. The data-template path has no leading slash, so it resolves relative to the
 * base URL's path.
 */
interface ReportApi {

    // 模板和数据
    @POST("v1/Growth/GetDataTemplate")
    fun loadDataTemplate(@Body request: QuareRixDataRequest): Observable<BaseBean<ReportDataEntity>>

    // 总分列表
    @POST("/v1/evaluationreport/GrowthReportTotalScoreList")
    fun loadTotalScoreList(@Body xx: QuareRixRequest): Observable<BaseBean<List<ChartActiveIndexDetailBean>>>

    // 体骨格
    @POST("/v1/growthreport/GetStudentHeightWeight")
    fun loadHeightWeight(@Body xx: PhysiqueRequest): Observable<BaseBean<PhysiqueFormBean>>

    // 学期肺活量
    @POST("/v1/growthreport/GetStudentTermVitalCapacity")
    fun loadTermVitalCapacity(@Body xx: PhysiqueRequest): Observable<BaseBean<PhysiqueEngineryBean>>

    // 体质等级
    @POST("/v1/accountmanage/GetSchoolPhysicalFitnessLevel")
    fun loadSchoolFitnessLevels(@Body xx: PhysiqueRequest): Observable<BaseBean<List<PhysiqueLevelBean>>>

    // 体质
    @POST("/v1/growthreport/GetStudentPhysicalFitness")
    fun loadPhysicalFitness(@Body xx: PhysiqueRequest): Observable<BaseBean<PhysiqueQualityBean>>

    // 体检菜单
    @POST("/v1/growthreport/GetPhysicaExaminationFream")
    fun loadPhysicalExamFrame(@Body xx: PhysiqueRequest): Observable<BaseBean<PhysiqueBean>>

    /**
     * Uses the same PhysiqueRequest as the other physique calls, but returns the exam report body
     * instead of the menu frame.
     */
    @POST("/v1/growthreport/GetPhysicaExaminationReport")
    fun loadPhysicalExamReport(@Body xx: PhysiqueRequest): Observable<BaseBean<PhysiqueExamBean>>

    /**
     * The only endpoint here that takes a GrowthElectiveRequest. ElectiveModel.loadElective calls
     * it and adds scheduling.
     */
    @POST("/v1/curriculavariable/GetGrowthReporLevel")
    fun loadQuareRixLevel(@Body request: GrowthElectiveRequest): Observable<BaseBean<ElectiveRoot>>

    /// 计划
    @POST("/v1/extracurricular/GetGrowthPlan")
    fun loadGrowthPlan(@Body request: QuareRixRequest): Observable<BaseBean<List<PlanBean>>>
}
