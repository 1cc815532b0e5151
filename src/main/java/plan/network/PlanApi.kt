/*
 * Declares the Retrofit POST endpoints for the plan feature. Each method sends its request object
 * as the body and returns an RxJava Observable of a BaseBean wrapping the payload. PlanRepository
 * gets an implementation from RetrofitClient and wraps every call. Finished data has separate
 * parent and teacher endpoints that take the same PlanRequest but return different bean types.
 */
package plan.network

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.plan.bean.AttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanAttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanCompletionBean
import com.albevik.growthcompass4.plan.bean.PlanFinishedBean
import com.albevik.growthcompass4.plan.bean.PlanInfo
import com.albevik.growthcompass4.plan.bean.PlanOptionRequest
import com.albevik.growthcompass4.plan.bean.PlanRecordBean
import com.albevik.growthcompass4.plan.bean.PlanRequest
import com.albevik.growthcompass4.plan.bean.PlanStatisticsBean
import com.albevik.growthcompass4.plan.bean.UpdateFinishedPlanRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PlanApi {

    /**
     * There is no fixed path here. The caller passes the whole endpoint in url, which Retrofit
     * uses in place of a relative path, so one method can serve several plan-list endpoints.
     */
    @POST
    fun fetchPlans(
        @Url url: String,
        @Body request: PlanRequest,
    ): Observable<BaseBean<List<PlanInfo>>>

    @POST("/v1/extracurricular/GetJXGYForApp")
    fun fetchPlanDetail(@Body request: PlanRequest): Observable<BaseBean<PlanInfo>>

    @POST("v1/extracurricular/EditFinishJXGY")
    fun editFinished(@Body request: UpdateFinishedPlanRequest): Observable<BaseBean<String>>

    @POST("/v1/extracurricular/FinishJXGY")
    fun finishPlan(@Body request: PlanFinishedBean): Observable<BaseBean<AttendanceBean>>

    @POST("/v1/extracurricular/TeacherRemind")
    fun remindTeacher(@Body request: PlanOptionRequest): Observable<BaseBean<String>>

    @POST("/v1/extracurricular/TeacherComment")
    fun commentPlan(@Body request: PlanOptionRequest): Observable<BaseBean<String>>

    /**
     * The parent and teacher variants share PlanRequest. The repository merges student data into
     * the teacher-finished and recent-parent results.
     */
    @POST("/v1/extracurricular/GetFinishedForParent")
    fun fetchAttendanceForParent(@Body request: PlanRequest): Observable<BaseBean<List<PlanAttendanceBean>>>

    @POST("/v1/extracurricular/GetFinishedForTeacher")
    fun fetchFinishedForTeacher(@Body request: PlanRequest): Observable<BaseBean<List<PlanCompletionBean>>>

    @POST("/v1/extracurricular/GetFinishedRecentListForParent")
    fun fetchRecentFinishedForParent(@Body request: PlanRequest): Observable<BaseBean<List<PlanRecordBean>>>

    @POST("/v1/extracurricular/GetFinishedRecentListForTeacher")
    fun fetchRecentFinishedForTeacher(@Body request: PlanRequest): Observable<BaseBean<List<PlanStatisticsBean>>>

}
