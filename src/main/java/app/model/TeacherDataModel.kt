/*
 * Supplies a school's teachers and teacher groups, preferring the DbCacheManager copy. Each
 * Observable method returns the cached list in a BaseBean with code 0 unless the cache is empty or
 * its SwitchConfig flag is set; otherwise it calls the API, stores the result and sets that flag.
 * Network errors are logged and replaced by an empty BaseBean, so subscribers get a value rather
 * than an error.
 */
package app.model

import android.util.Log
import app.net.rx.RxSchedulers
import app.util.DbCacheManager
import app.util.SwitchConfig
import com.google.gson.Gson
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TeacherGroupEntity
import com.albevik.base.entity.request.StudentRequest
import io.reactivex.Observable
import retrofit2.Call

/**
 * 教师 数据模型
 *
 */
class TeacherDataModel : BaseModel() {

    /**
     * 获取教师组
     *
     */
    fun getTeacherGroups(orgId: String?): Observable<BaseBean<List<TeacherGroupEntity>>> {
        val cacheManager = DbCacheManager.getInstance()
        val dbCache = cacheManager.getTeacherGroups(orgId)
        val hasCache = !dbCache.isNullOrEmpty()
        val force = SwitchConfig.getInstance().isOption5()
        // The cached branch returns Observable.just without applySchedulers, so it emits
        // synchronously on the subscribing thread.
        if (hasCache && !force) {
            val baseBean = BaseBean<List<TeacherGroupEntity>>()
            baseBean.code = 0
            baseBean.target = dbCache
            return Observable.just(baseBean)
        }
        val studentRequest = StudentRequest()
        studentRequest.schoolId = orgId
        return apiServer
            .getSchoolTeacherGroups(studentRequest)
            .map {
                // Groups are cached only when the response carries a non-empty list, so an empty
                // reply keeps the old cache.
                if (!it.target.isNullOrEmpty()) {
                    val groups = it.target
                    if (groups != null) {
                        DbCacheManager.getInstance().saveTeacherGroups(orgId, groups)
                        // Enabling the flag read by isOption5 means that, while it stays enabled,
                        // later calls bypass the cache and go to the network.
                        SwitchConfig.getInstance().enableOption5()
                    }
                }
                return@map it
            }
            .onErrorReturn { thr: Throwable ->
                Log.e(
                    "TAG",
                    thr.toString()
                )
                return@onErrorReturn BaseBean<List<TeacherGroupEntity>>()
            }
            .compose(RxSchedulers.applySchedulers())
    }

    /**
     * 获取教师
     *
     */
    fun getTeachers(orgId: String?): Observable<BaseBean<List<TeacherEntity>>> {
        val cacheManager = DbCacheManager.getInstance()
        val teachers = cacheManager.getTeachers(orgId)
        val hasCache = !teachers.isNullOrEmpty()
        val force = SwitchConfig.getInstance().isOption4()
        if (hasCache && !force) {
            val baseBean = BaseBean<List<TeacherEntity>>()
            baseBean.code = 0
            Log.e("TAG", Gson().toJson(teachers))
            baseBean.target = teachers
            return Observable.just(baseBean)
        }
        val studentRequest = StudentRequest()
        studentRequest.schoolId = orgId
        studentRequest.setIsDelete(1)

        return apiServer
            .getSchoolTeachers(studentRequest)
            .map {
                val data = it.target
                if (data != null) {
                    for (datum in data) {
                        // Each teacher is stamped with the requested orgId before saving, so
                        // cached rows carry the school they were fetched for.
                        datum.schoolId = orgId
                    }
                }
                // Unlike the group path, teachers are saved and the isOption4 flag set whatever
                // target holds, including null or an empty list.
                DbCacheManager.getInstance().saveTeachers(it.target)
                SwitchConfig.getInstance().enableOption4()
                return@map it
            }
            .onErrorReturn { thr: Throwable ->
                Log.e(
                    "TAG",
                    thr.toString()
                )
                return@onErrorReturn BaseBean<List<TeacherEntity>>()
            }
            .compose(RxSchedulers.applySchedulers())
    }

    /**
     * Builds the same request as the network branch of getTeachers but returns a raw Retrofit
     * Call, with no cache read or write; the caller must execute or enqueue it.
     */
    fun getTeachersCall(orgId: String?): Call<BaseBean<List<TeacherEntity>>> {
        val studentRequest = StudentRequest()
        studentRequest.schoolId = orgId
        studentRequest.setIsDelete(1)
        return apiServer.loadSchoolTeachers(studentRequest)
    }
}
