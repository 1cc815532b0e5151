/*
 * Loads assistant activity evaluations and fills in each entry's logo, name and course name from
 * cached activity and school course lists. loadMergedActives zips the evaluation request with two
 * CommonModel requests for the same school. The merger runs once all three have emitted, changes
 * the evaluation beans in place and returns the first wrapper. Any error becomes an empty BaseBean
 * instead of reaching the subscriber.
 */
package app.assistant.presenter

import android.text.TextUtils
import android.util.Log
import app.assistant.model.AssistantModel
import app.model.CommonModel
import app.net.rx.RxSchedulers
import app.util.DbCacheManager
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.growthcompass4.assistant.bean.AssistantActiveBean
import com.albevik.growthcompass4.assistant.bean.AssistantRequest
import io.reactivex.Observable
import io.reactivex.functions.Function3

class AssistantPresenter : AssistantModel() {


    fun loadAssistantActives(request: AssistantRequest): Observable<BaseBean<List<AssistantActiveBean>>> {
         return api.getAssistantEvaluation(request).compose(RxSchedulers.switchSchedulers())
    }

    fun loadMergedActives(request: AssistantRequest): Observable<BaseBean<List<AssistantActiveBean>>> {
        // zip pairs the first emission of each source. An error from any one source ends the zip,
        // and onErrorReturn then emits a blank BaseBean, so the caller cannot tell which request
        // failed.
        return Observable.zip(loadAssistantActives(request),
            CommonModel().loadActiveCaches(request.schoolId),
            CommonModel().loadSchoolCourses(request.schoolId),
            AssistantActiveMerger()
        ).onErrorReturn {
            Log.e("TAG", it.toString())
            Log.e("TAG",it.message?:"")
            BaseBean<List<AssistantActiveBean>>()
        }
    }



     class AssistantActiveMerger:
        Function3<BaseBean<List<AssistantActiveBean>>,
                BaseBean<MutableList<ActiveCacheEntity>>,
                BaseBean<MutableList<SchoolCourseEntity>>,
                BaseBean<List<AssistantActiveBean>>> {
        override fun apply(
            t1: BaseBean<List<AssistantActiveBean>>,
            t2: BaseBean<MutableList<ActiveCacheEntity>>,
            t3: BaseBean<MutableList<SchoolCourseEntity>>
        ): BaseBean<List<AssistantActiveBean>> {
            // t1 comes back unchanged only when all three responses failed; if just one or two
            // failed, the loop below still runs over t1.target.
            if (!t1.isSuccessful && !t2.isSuccessful && !t3.isSuccessful) {
                return t1
            }

            val assistantActives = t1.target
            val activeCaches = t2.target
            val schoolCourses = t3.target
            for (assistantActive in assistantActives) {

                val activeCache = activeCaches?.firstOrNull {
                    // Matches on gdhdbm when it is set, otherwise on glid; e.g. an empty gdhdbm
                    // and a glid of "12" select the cache whose codeOrId is "12".
                    it.codeOrId == if (TextUtils.isEmpty(assistantActive.gdhdbm)) assistantActive.glid else assistantActive.gdhdbm
                }
                activeCache?.let {
                    assistantActive.logo = activeCache.logo
                    assistantActive.name = activeCache.name

                    // A non-empty zhdId names a child activity, whose name is appended to give
                    // "parent-child".
                    if (!TextUtils.isEmpty(assistantActive.zhdId)) {
                        // 子模块读取失败时从本地缓存获取
                        val childModule = try {
                            activeCache.childModule
                        } catch (e: Exception) {
                            e.printStackTrace()
                            DbCacheManager.getInstance().getActiveCaches(activeCache.codeOrId)
                        }
                        if (childModule?.isNotEmpty() == true) {
                            val child = childModule.firstOrNull {
                                it.codeOrId == assistantActive.zhdId
                            }
                            child?.let {
                                assistantActive.name = assistantActive.name + "-" + it.name
                            }
                        }
                    }
                }


                // Courses are matched by id against kcId; with no match, courseName keeps its
                // previous value.
                val course = schoolCourses?.firstOrNull { it.id == assistantActive.kcId }
                course?.let {
                    assistantActive.courseName = it.name
                }

            }


            t1.target = assistantActives

            return t1
        }
    }

}
