/*
 * Declares the Retrofit service for the homework backend. Each method POSTs its request object as
 * the body to one fixed path and returns an Observable of BaseBean, wrapping either a String or
 * the typed list or detail for that endpoint. Most endpoints share HomeworkRequest, so the caller
 * decides which of its fields a call fills. HomeworkModel creates the implementation, and its
 * subclasses add scheduler switching before presenters subscribe.
 */
package app.homework.api

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.homework.bean.HomeworkDetailInfo
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo
import com.albevik.growthcompass4.homework.bean.HomeworkLevelInfo
import com.albevik.growthcompass4.homework.bean.HomeworkParentInfo
import com.albevik.growthcompass4.homework.bean.HomeworkReportBean
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo
import com.albevik.growthcompass4.homework.bean.HomeworkUpdateRequest
import com.albevik.growthcompass4.homework.bean.HomeworkVertifyRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Write endpoints return BaseBean<String>, and callers check isSuccessful and show its message.
 * Read endpoints return typed targets instead. editFinishHomework and verifyHomework take their
 * own request types rather than HomeworkRequest. Under Retrofit's RxJava adapter these Observables
 * are cold, so a request is sent only when something subscribes, and it is sent again for each new
 * subscription.
 */
interface HomeworkApi {

    //删除作业
    @POST("/v1/homework/Delete")
    fun deleteHomework(@Body request: HomeworkRequest):
            Observable<BaseBean<String>>

    //教师端获取作业列表
    @POST("/v1/homework/GetListForTeacher")
    fun getTeacherList(@Body request: HomeworkRequest):
            Observable<BaseBean<List<HomeworkTeacherInfo>>>

    //新增作业
    @POST("/v1/homework/Add")
    fun addHomework(@Body request: HomeworkRequest):
            Observable<BaseBean<String>>

    //老师标记学生完成作业
    @POST("/v1/homework/TeacherFinishHomeWork")
    fun teacherFinishHomework(@Body request: HomeworkRequest):
            Observable<BaseBean<String>>

    //完成作业
    @POST("/v1/homework/FinishHomeWork")
    fun finishHomework(@Body request: HomeworkRequest):
            Observable<BaseBean<String>>

    //获取作业完成情况
    @POST("/v1/homework/GetZYFinishedList")
    fun getFinishedList(@Body request: HomeworkRequest):
            Observable<BaseBean<MutableList<HomeworkFinishedInfo>>>

    //获取单个作业
    @POST("/v1/homework/GetXSZYBById")
    fun getHomeworkDetail(@Body request: HomeworkRequest):
            Observable<BaseBean<HomeworkDetailInfo>>

    //获取作业完成评价等级
    @POST("/v1/homework/GetHomeWorkJudge")
    fun getHomeworkLevels(@Body request: HomeworkRequest):
            Observable<BaseBean<MutableList<HomeworkLevelInfo>>>

    //编辑完成情况
    @POST("v1/homework/EditFinishHomeWork")
    fun editFinishHomework(@Body request: HomeworkUpdateRequest):
            Observable<BaseBean<String>>

    //家长端获取作业列表
    @POST("/v1/homework/GetHomeworkList")
    fun getHomeworkList(@Body request: HomeworkRequest):
            Observable<BaseBean<List<HomeworkParentInfo>>>

    //获取反馈信息
    @POST("/v1/homework/GetReportList")
    fun getReportList(@Body request: HomeworkRequest):
            Observable<BaseBean<List<HomeworkReportBean>>>

    //老师审核作业
    @POST("/v1/homework/TeacherVerifyHomeWork")
    fun verifyHomework(@Body request: HomeworkVertifyRequest):
            Observable<BaseBean<String>>
}
