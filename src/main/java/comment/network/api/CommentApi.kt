/*
 * Declares the HTTP endpoints for student comments, class comment lists and system comments. Each
 * endpoint is a POST whose body is serialized by the Retrofit client's converter, and each returns
 * an RxJava Observable wrapping the reply in BaseBean. Every endpoint takes CommentRequest as its
 * body except getStudentCommentedList, which takes CommentedRequest. Callers set only the request
 * fields a given endpoint reads.
 */
package comment.network.api

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.comment.bean.CommentBean
import com.albevik.growthcompass4.comment.bean.CommentMember
import com.albevik.growthcompass4.comment.bean.CommentRequest
import com.albevik.growthcompass4.comment.bean.CommentSystemBean
import com.albevik.growthcompass4.comment.bean.CommentedBean
import com.albevik.growthcompass4.comment.bean.CommentedRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The return types differ by endpoint. getClassComments yields CommentMember items rather than
 * CommentBean, and getCommentList yields CommentSystemBean items. revokeComment, updateComment and
 * editSystemComment carry only a String payload, so callers look at the reply's success flag
 * rather than at the data.
 */
interface CommentApi {
    /**
     * 添加评语
     */
    @POST("/v1/growthfootprint/AddCZZJ")
    fun createComment(@Body request: CommentRequest): Observable<BaseBean<CommentBean>>

    /**
     * 通过学生获取评语
     */
    @POST("/v1/growthfootprint/GetCZZJByStudent")
    fun getStudentComments(@Body request: CommentRequest): Observable<BaseBean<List<CommentBean>>>

    /**
     * 通过班级获取评语
     */
    @POST("/v1/growthfootprint/GetCZZJByClass")
    fun getClassComments(@Body request: CommentRequest): Observable<BaseBean<List<CommentMember>>>

    /**
     * 获取系统评语
     */
    @POST("/v1/comment/GetCommentForStudent")
    fun getSystemComment(@Body request: CommentRequest): Observable<BaseBean<CommentSystemBean>>

    /**
     * 编辑系统评语
     */
    @POST("/v1/comment/EditCommentForStudent")
    fun editSystemComment(@Body request: CommentRequest): Observable<BaseBean<String>>



    /**
     * 获取学生评语记录
     */
    @POST("/v1/growthfootprint/GetStuCZZJ")
    fun getStudentCommentedList(@Body request: CommentedRequest): Observable<BaseBean<List<CommentedBean>>>

    /**
     * 获取评语列表
     */
    @POST("/v1/comment/GetCommentList")
    fun getCommentList(@Body request: CommentRequest): Observable<BaseBean<List<CommentSystemBean>>>


    /**
     * 撤销评语
     */
    @POST("/v1/growthfootprint/RevocationCZZJ")
    fun revokeComment(@Body request: CommentRequest) : Observable<BaseBean<String>>

    /**
     * 修改评语
     */
    @POST("/v1/growthfootprint/EditCZZJ")
    fun updateComment(@Body request: CommentRequest): Observable<BaseBean<String>>



}
