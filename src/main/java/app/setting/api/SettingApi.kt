/*
 * Retrofit declaration of the settings and account endpoints. Every call is a POST that carries
 * its request object as the body and returns an RxJava Observable of a BaseBean wrapping the
 * payload. SettingModel builds the implementation through RetrofitClient, and the models add the
 * scheduler switch on top.
 */
package app.setting.api

import com.albevik.base.entity.AddressBookEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserInfoBean
import com.albevik.growthcompass4.setting.bean.AddressBookRequest
import com.albevik.growthcompass4.setting.bean.BindPhoneRequest
import com.albevik.growthcompass4.setting.bean.ContributionBean
import com.albevik.growthcompass4.setting.bean.ContributionRequest
import com.albevik.growthcompass4.setting.bean.LinkedAccountRequest
import com.albevik.growthcompass4.setting.bean.ProblemRequest
import com.albevik.growthcompass4.setting.bean.UpdatePwdRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * mergeParentUser and removeParentBinding omit the leading slash, so Retrofit resolves them
 * against the base URL's path, while the slash-prefixed paths resolve from the host root. The two
 * forms reach the same place only when the base URL has no path. verifyUser, mergeParentUser and
 * removeParentBinding share LinkedAccountRequest, and only mergeParentUser returns a UserBean.
 */
interface SettingApi {

    /**
     * 更新用户头像
     */
    @POST("/v1/accountmanage/UpdateUserHeadImg")
    fun updateAvatar(@Body request: UserInfoBean): Observable<BaseBean<String>>

    /**
     * 提交建议
     */
    @POST("/v1/preview/SubmitSuggest")
    fun submitSuggest(@Body request: ProblemRequest): Observable<BaseBean<String>>

    /**
     * 贡献
     */
    @POST("/v1/preview/TeacherContribution")
    fun teacherContribution(@Body request: ContributionRequest): Observable<BaseBean<ContributionBean>>

    /**
     * 核对用户信息
     */
    @POST("/v1/accountmanage/VerifyUser")
    fun verifyUser(@Body request: LinkedAccountRequest): Observable<BaseBean<String>>

    /**
     * 家长与学生绑定
     */
    @POST("v1/accountmanage/MergeParentUser")
    fun mergeParentUser(@Body request: LinkedAccountRequest): Observable<BaseBean<UserBean>>

    /**
     * 绑定手机号
     */
    @POST("/v1/accountmanage/UpdateUserPhoneNumber")
    fun bindPhone(@Body request: BindPhoneRequest): Observable<BaseBean<String>>


    /**
     * 家长与学生解绑
     */
    @POST("v1/accountmanage/RemovePaBindStu")
    fun removeParentBinding(@Body request: LinkedAccountRequest): Observable<BaseBean<String>>


    /**
     * 更新用户信息
     */
    @POST("/v1/accountmanage/UpdateUserMessage")
    fun updateUserInfo(@Body request: UserInfoBean): Observable<BaseBean<String>>

    /**
     *修改密码
     */
    @POST("/v1/accountmanage/UpdateUserPassword")
    fun updatePassword(@Body request: UpdatePwdRequest): Observable<BaseBean<String>>

    /**
     * 获取通讯录
     */
    @POST("/v1/preview/GetAddressBook")
    fun loadAddressBook(@Body request:AddressBookRequest): Observable<BaseBean<List<AddressBookEntity>>>
}
