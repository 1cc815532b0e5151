/*
 * Declares the Retrofit endpoints for the zone screens: album photos and records, class honours
 * and growth-tree ranking and score, the dynamic-message feed and its actions, and diaries. Every
 * method POSTs its request object as the JSON body and returns an RxJava Observable of BaseBean
 * wrapping the typed payload. ZoneModel turns this interface into a service instance, and
 * ZoneInteractor or other callers add thread scheduling on top.
 */
package app.zone.api

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ClassTreeScoreEntity
import com.albevik.grwothcompass4.zone.bean.AlbumRecordBean
import com.albevik.grwothcompass4.zone.bean.AlbumRecordDeleteRequest
import com.albevik.grwothcompass4.zone.bean.ClassRankRequest
import com.albevik.grwothcompass4.zone.bean.ClassTreeRequest
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean
import com.albevik.grwothcompass4.zone.bean.DailyAddedRequest
import com.albevik.grwothcompass4.zone.bean.DailyBean
import com.albevik.grwothcompass4.zone.bean.ZoneBean
import com.albevik.grwothcompass4.zone.bean.ZoneRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime. Paths that start with a slash resolve from the
 * host root of the base URL, while the v1/patriarchindex paths, which have none, resolve against
 * the base URL's own path.
 */
interface ZoneApi {


    /**
     * 相册
     */
    @POST("/v1/picturemanager/GetPictures")
    fun loadAlbumPhotos(@Body client: ZoneRequest): Observable<BaseBean<MutableList<AlbumRecordBean>>>

    /**
     * 删除照片
     */
    @POST("/v1/picturemanager/DelPictures")
    fun deletePhotos(@Body client: ZoneRequest): Observable<BaseBean<String>>

    /*
     * 删除相册记录
     * */
    @POST("/v1/picturemanager/DelRecord")
    fun deletePhotoRecord(@Body client: AlbumRecordDeleteRequest): Observable<BaseBean<String>>

    /**
     * 添加相册记录
     */
    @POST("/v1/picturemanager/SavePictures")
    fun addedPhotos(@Body client: ZoneRequest): Observable<BaseBean<String>>

    /**
     * 获得当前的奖状
     */
    @POST("v1/patriarchindex/GetClassHonorList")
    fun getClassHonorList(@Body request: ClassRankRequest): Observable<BaseBean<List<ClassesRankBean>>>

    /**
     * 获得当前班级排行榜
     *
     */
    @POST("v1/patriarchindex/GetClassGrowthTreeRankList")
    fun getClassGrowthTreeRankList(@Body request: ClassRankRequest): Observable<BaseBean<MutableList<ClassesRankBean>>>



    /**
     * 根据条件查询空间动态信息
     */
    @POST("/v1/dynamicmessage/GetDynamicData")
    fun getZoneData(@Body zoneRequest: ZoneRequest): Observable<BaseBean<List<ZoneBean>>>

    /**
     * Uses the same ZoneRequest body type as the feed query, but the reply carries only a string
     * payload.
     */
    @POST("/v1/dynamicmessage/ExcuteAction")
    fun executeAction(@Body zoneRequest: ZoneRequest): Observable<BaseBean<String>>



    /**
     * 添加修改删除日记本
     */
    @POST("/v1/diarymanager/AddDiary")
    fun addDiary(@Body dailyAddedRequest: DailyAddedRequest): Observable<BaseBean<DailyBean>>

    /**
     * Takes the same request type as AddDiary, but returns only a string, whereas AddDiary returns
     * the saved DailyBean.
     */
    @POST("/v1/diarymanager/UpdateDiary")
    fun updateDiary(@Body dailyAddedRequest: DailyAddedRequest): Observable<BaseBean<String>>

    /**
     * Deletion is keyed through a ZoneRequest, not through DailyAddedRequest.
     */
    @POST("/v1/diarymanager/DelDiary")
    fun deleteDiary(@Body zoneRequest: ZoneRequest): Observable<BaseBean<String>>

    /**
     * Returns DailyBean items, the same element type that AddDiary returns for a single diary.
     */
    @POST("/v1/diarymanager/GetDiary")
    fun getDiaries(@Body zoneRequest: ZoneRequest): Observable<BaseBean<List<DailyBean>>>



    /**
     * 班级成长树得分
     */
    @POST("v1/patriarchindex/GetClassGrowthTreeScore")
    fun getClassGrowthTreeScore(@Body request: ClassTreeRequest): Observable<BaseBean<ClassTreeScoreEntity>>


    /**
     * The reply has the same List<ZoneBean> shape as getZoneData.
     */
    @POST("/v1/dynamicmessage/GetMyCollect")
    fun getMyCollect(@Body zoneRequest: ZoneRequest): Observable<BaseBean<List<ZoneBean>>>
}
