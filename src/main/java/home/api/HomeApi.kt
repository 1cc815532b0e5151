/*
 * Declares the Retrofit POST endpoints behind the home screens, each taking a JSON request body
 * and returning an RxJava Observable of a BaseBean that wraps the payload. HomeModel creates the
 * implementation through RetrofitClient, and HomeInteractor adds scheduler switching before
 * presenters subscribe. Most calls share HomeRequest as their body, while the active-teacher and
 * preview calls use their own request types.
 */
package home.api

import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.ActiveTeacherBean
import com.albevik.grwothcompass4.home.bean.ActiveTeachersRequest
import com.albevik.grwothcompass4.home.bean.CompositeClassBean
import com.albevik.grwothcompass4.home.bean.CompositeStudentBean
import com.albevik.grwothcompass4.home.bean.CompositeTopBean
import com.albevik.grwothcompass4.home.bean.EvalutionNumberRoot
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.ParentEvaCountBean
import com.albevik.grwothcompass4.home.bean.PreviewBean
import com.albevik.grwothcompass4.home.bean.PreviewRequest
import com.albevik.grwothcompass4.home.bean.RankRoot
import com.albevik.grwothcompass4.home.bean.SportReadAnalyzeBean
import com.albevik.grwothcompass4.home.bean.TeacherEvaCountBean
import com.albevik.grwothcompass4.home.bean.TeacherReportBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface HomeApi {
    @POST("/v1/preview/GetPreviewMemberHallListRw")
    fun getRankList(@Body bean: HomeRequest): Observable<BaseBean<List<RankRoot>>>

    @POST("/v1/evaluationactivity/GetEvaluationActivityTeacher")
    fun getActiveTeachers(@Body bean: ActiveTeachersRequest): Observable<BaseBean<MutableList<ActiveTeacherBean>>>

    @POST("/v1/preview/GetParentEvaluationCountDetail")
    fun getParentEvaCount(@Body bean: HomeRequest): Observable<BaseBean<MutableList<ParentEvaCountBean>>>


    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path, whereas
     * the slash-led paths replace that path and keep only the host.
     */
    @POST("v1/preview/StudentComprehensiveReport")
    fun getStudentComprehensive(@Body bean: HomeRequest): Observable<BaseBean<MutableList<CompositeStudentBean>>>

    @POST("/v1/preview/GetEvaluationCountAnalysis")
    fun getEvaluationCount(@Body bean: HomeRequest): Observable<BaseBean<EvalutionNumberRoot>>

    @POST("/v1/preview/GetMyReport")
    fun getTeacherReport(@Body bean: HomeRequest): Observable<BaseBean<TeacherReportBean>>

    /**
     * Like the comprehensive-report path, this relative path is appended to the base URL's path
     * rather than to its host alone.
     */
    @POST("v1/preview/GetEvaluationCountDetailNew")
    fun getTeacherEvaCount(@Body bean: HomeRequest): Observable<BaseBean<MutableList<TeacherEvaCountBean>>>

    @POST("/v1/preview/GetClassEvaluationReport")
    fun getClassReport(@Body bean: HomeRequest): Observable<BaseBean<CompositeClassBean>>

    @POST
    fun getSportReadAnalyze(@Body bean: HomeRequest,@Url url: String): Observable<BaseBean<List<List<SportReadAnalyzeBean>>>>

    @POST("/v1/preview/GetStudentOrClassTopThree")
    fun getTopThree(@Body bean: HomeRequest): Observable<BaseBean<MutableList<CompositeTopBean>>>

    @POST("/v1/preview/GetPreviewData")
    fun getPreviewData(@Body bean: PreviewRequest): Observable<BaseBean<PreviewBean>>

}
