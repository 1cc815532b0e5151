/*
 * Declares the Retrofit endpoints for message data: three list queries (general, interactive,
 * push) and two general-message detail queries. Each takes a MessageRequest as the request body
 * and returns an RxJava Observable of a BaseBean-wrapped result. MessageModel creates the
 * implementation, and MessageRepository calls it and applies its scheduler switch.
 */
package app.message.api

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.message.bean.MessageCommonBean
import com.albevik.growthcompass4.message.bean.MessageDetailBean
import com.albevik.growthcompass4.message.bean.MessageInteractiveBean
import com.albevik.growthcompass4.message.bean.MessagePushBean
import com.albevik.growthcompass4.message.bean.MessageRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both detail methods return MessageDetailBean, so MessageRepository can choose either one behind
 * a single return type.
 */
interface MessageApi {

    /**
     * 通用消息列表
     */
    @POST("v1/preview/GetGeneralMessage")
    fun fetchGeneralMessage(@Body base: MessageRequest): Observable<BaseBean<MutableList<MessageCommonBean>>>

    /**
     * 通用消息详情
     */
    @POST("v1/preview/GetGeneralMessageDetail")
    fun fetchGeneralMessageDetail(@Body base: MessageRequest): Observable<BaseBean<MessageDetailBean>>

    /**
     * 通用消息详情（新接口）
     */
    @POST("v1/preview/GetGeneralMessageDetailNew")
    fun fetchGeneralMessageDetailNew(@Body base: MessageRequest): Observable<BaseBean<MessageDetailBean>>

    /**
     * 互动消息列表
     */
    @POST("v1/preview/GetInteractiveMessage")
    fun fetchInteractiveMessage(@Body base: MessageRequest): Observable<BaseBean<MutableList<MessageInteractiveBean>>>

    /**
     * 推送消息列表
     */
    @POST("v1/preview/GetPushMessage")
    fun fetchPushMessage(@Body base: MessageRequest): Observable<BaseBean<MutableList<MessagePushBean>>>
}
