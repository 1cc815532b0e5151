/*
 * Declares two Retrofit POST endpoints, one for the tree detail list and one for the pick-up
 * submission; each sends its request object as the body and returns an RxJava Observable of a
 * BaseBean.
 */
package parent.api

import com.albevik.base.entity.BaseBean
import com.albevik.parent.bean.PickUpCoinRequest
import com.albevik.parent.bean.WeldaViaBean
import com.albevik.parent.bean.WeldaViaRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface PatriarchApi {
    /**
     * 加载成长树详情列表
     */
    @POST("/v1/patriarchindex/GetStudentTreeDetailList")
    fun getTreeDetailList(@Body request: WeldaViaRequest) : Observable<BaseBean<MutableList<WeldaViaBean>>>

    /**
     * 家长提交采摘
     */
    @POST("v1/patriarchindex/StudentPickupOrEva")
    fun pickUpCoins(@Body request: PickUpCoinRequest): Observable<BaseBean<String>>
}
