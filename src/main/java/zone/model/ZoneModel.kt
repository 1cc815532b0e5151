/*
 * Builds the zone feed observables that the presenters use. Each load zips one feed request with
 * lookup lists for activities, evaluation indexes and, for one of the loads, award levels. It
 * fills display names into the feed entries, switches schedulers through RxSchedulers, and turns
 * any failure into an empty BaseBean. The companion merge functions do the naming in place, and
 * they can be passed straight to zip as combiners because they are plain functions.
 */
package zone.model

import android.util.Log
import app.model.CommonModel
import app.model.EvaluateIndexModel
import app.net.rx.RxSchedulers
import com.google.gson.Gson
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.AwardLevel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.grwothcompass4.zone.bean.ZoneBean
import com.albevik.grwothcompass4.zone.bean.ZoneRequest
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5

class ZoneModel : app.zone.model.ZoneModel() {
    /**
     * Supplies the activity and award level lists for a school id.
     */
    private val dictCache = CommonModel()
    /**
     * Supplies the evaluation index lists; both calls below pass 0 as the second argument.
     */
    private val indexCache = EvaluateIndexModel()

    /**
     * 点赞或收藏
     */
    fun getPictures(request: ZoneRequest): Observable<BaseBean<String>> {
        // Sends the like or collect action and returns the server reply as it is; no error
        // fallback is attached here, so failures reach the subscriber's onError.
        return apiServer.executeAction(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 加载圈页详情
     */
    fun loadZoneDetails(request: ZoneRequest): Observable<BaseBean<List<ZoneBean>>> {
        // zip waits for one item from each of the five sources, so a result is emitted only after
        // every lookup has answered. An error in any source replaces the whole result through
        // onMergeError. The two award level calls differ only in their last argument: 1 feeds t4
        // and 3 feeds t5.
        return Observable.zip(
            apiServer.getMyCollect(request),
            dictCache.loadActiveCaches(request.schoolId),
            indexCache.queryIndexes(request.schoolId, 0),
            dictCache.loadAwardLevels(request.schoolId, 1),
            dictCache.loadAwardLevels(request.schoolId, 3),
            Function5(::mergeZoneNames)
        ).compose(RxSchedulers.switchSchedulers())
            .onErrorReturn(::onMergeError)
    }
    /**
     * 我的收藏
     */
    fun getMyCollect( request: ZoneRequest): Observable<BaseBean<List<ZoneBean>>>{
        // Follows the same pattern with three sources and no award levels; mergeZoneActivityInfo
        // names the entries.
        return Observable.zip(
            apiServer.getZoneData(request),
            dictCache.loadActiveCaches(request.schoolId),
            indexCache.queryIndexes(request.schoolId, 0),
            Function3(::mergeZoneActivityInfo)
        ).compose(RxSchedulers.switchSchedulers())
            .onErrorReturn(::onListError)
    }

    companion object {
        /**
         * 处理名称合并
         */
        fun mergeZoneNames(
            t1: BaseBean<List<ZoneBean>>,
            t2: BaseBean<MutableList<ActiveCacheEntity>>,
            t3: List<EvalutionIndexInfo>,
            t4: BaseBean<MutableList<AwardLevel>>,
            t5: BaseBean<MutableList<AwardLevel>>
        ): BaseBean<List<ZoneBean>> {
            // Entries are changed in place and the same t1 is returned; for a failed feed nothing
            // is looked up. The lookup lists are read only through target, so a null target just
            // leaves the names null.
            if (t1.isSuccessful) {
                t1.target?.forEach {
                    // Example: a msgType 3 entry whose awardLevelId equals an id in t4.target
                    // takes that level's levaeName. With no match the name is set to null, and
                    // with duplicate ids the first match wins.
                    when (it.msgType) {
                        //活动获奖
                        3 -> it.awardLevelName =
                            t4.target?.firstOrNull { award -> award.id == it.awardLevelId }?.levaeName//奖励名称
                        //我的成绩
                        4 -> it.awardLevelName =
                            t5.target?.firstOrNull { award -> award.id == it.awardLevelId }?.levaeName//奖励名称
                        7 -> {
                            it.activityName = t2.target?.firstOrNull { act -> act.codeOrId == it.activityId }?.name//活动名称
                            val indexList = it.indexDataList
                            indexList?.forEach { bean ->
                                val temp = t3.firstOrNull { index -> index.id == bean.indexId }
                                bean.indexName = temp?.name
                            }
                            // The index list, now carrying names, is also stored as a JSON string;
                            // a null list serializes as the text "null".
                            it.indexData = Gson().toJson(indexList)

                        }
                    }
                }
            }
            return t1
        }

        fun mergeZoneActivityInfo(
            t1: BaseBean<List<ZoneBean>>,
            t2: BaseBean<MutableList<ActiveCacheEntity>>,
            t3:List<EvalutionIndexInfo>
        ):BaseBean<List<ZoneBean>>{
            // Follows the same in-place rules as mergeZoneNames, for msgType 5, 6 and 7.
            if (t1.isSuccessful){
                t1.target?.forEach { zone->
                    when(zone.msgType){
                        //活动创建
                        5->{
                            val activityTemp= t2.target?.firstOrNull { it.codeOrId==zone.activityId }
                            zone.activityLogo=activityTemp?.logo//活动log
                            zone.activityName=activityTemp?.name//活动名
                        }
                        //系统信息
                        6->{
                            // Every msgType 6 entry gets the logo of the activity whose codeOrId
                            // is "Notice", whatever its own activityId is.
                            val activityTemp= t2.target?.firstOrNull { it.codeOrId=="Notice" }
                            zone.activityLogo=activityTemp?.logo
                        }
                        //修改评价指标
                        7->{
                            zone.activityName = t2.target?.firstOrNull { act -> act.codeOrId == zone.activityId }?.name//活动名称
                            val indexList = zone.indexDataList
                            indexList?.forEach { bean ->
                                val temp = t3.firstOrNull { index -> index.id == bean.indexId }
                                bean.indexName = temp?.name
                            }
                            zone.indexData = Gson().toJson(indexList)
                        }
                    }
                }
            }
            return t1
        }

        /**
         * Logs the message, or an empty string when it is null, and emits a fresh BaseBean so the
         * stream ends normally instead of erroring.
         */
        fun onMergeError(e: Throwable): BaseBean<List<ZoneBean>> {
            Log.e("eee", e.message ?: "")
            return BaseBean<List<ZoneBean>>()
        }

        /**
         * Gives the same fallback as onMergeError and is used by getMyCollect.
         */
        fun onListError(e: Throwable): BaseBean<List<ZoneBean>>{
            Log.e("eee", e.message ?: "")
            return BaseBean<List<ZoneBean>>()
        }
    }
}
