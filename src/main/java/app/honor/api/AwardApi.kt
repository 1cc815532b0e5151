/*
 * Declares the Retrofit endpoints of the awards service. Every method is a POST that sends its
 * single argument as the request body and returns an RxJava Observable of a BaseBean wrapper. Most
 * take an AwardRequest; adding an award and reading custom groups use their own request types. The
 * paths start with a slash, so Retrofit resolves them against the root of the base URL's host.
 */
package app.honor.api

import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.bean.AwardChartBean
import com.albevik.growthcompass2.honor.bean.AwardPromotedBean
import com.albevik.growthcompass2.honor.bean.AwardTeam
import com.albevik.growthcompass2.honor.bean.HonorAddedRequest
import com.albevik.growthcompass2.honor.bean.HonorAddedResponse
import com.albevik.growthcompass2.honor.bean.TeamRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface AwardApi {

    @POST("/v1/awards/GetPromotedCountReportList")
    fun getPromotedCountReportList(@Body awardRequest: AwardRequest): Observable<BaseBean<List<AwardBean>>>

    /**
     * This call and GetAwardCountReport both return the same AwardPromotedBean list type.
     */
    @POST("/v1/awards/GetPromotedCountReport")
    fun getPromotedCountReport(@Body awardRequest: AwardRequest): Observable<BaseBean<List<AwardPromotedBean>>>

    @POST("/v1/awards/GetAwardCountReport")
    fun getAwardCountReport(@Body awardRequest: AwardRequest): Observable<BaseBean<List<AwardPromotedBean>>>


    /**
     * The wrapped payload is declared nullable, so callers must allow for a response with no
     * value.
     */
    @POST("/v1/awards/VerifyAward")
    fun verifyAward(@Body awardRequest: AwardRequest): Observable<BaseBean<String?>>


    @POST("/v1/awards/AddAward")
    fun addAward(@Body awardRequest: HonorAddedRequest): Observable<BaseBean<HonorAddedResponse>>

    @POST("/v1/awards/GetAwardListForVerify")
    fun getAwardListForVerify(@Body awardRequest: AwardRequest): Observable<BaseBean<List<AwardBean>>>

    @POST("/v1/awards/GetAwardForStudent")
    fun getAwardForStudent(@Body awardRequest: AwardRequest): Observable<BaseBean<List<AwardBean>>>

    @POST("/v1/awards/GetAwardCount")
    fun getAwardCount(@Body awardRequest: AwardRequest): Observable<BaseBean<AwardChartBean>>

    @POST("/v1/awards/GetCustomGroup")
    fun getCustomGroup(@Body teamRequest: TeamRequest): Observable<BaseBean<List<AwardTeam>>>


    /**
     * Returns at most one award, and it may be null.
     */
    @POST("/v1/awards/GetAward")
    fun getAward(@Body request: AwardRequest): Observable<BaseBean<AwardBean?>>
}
