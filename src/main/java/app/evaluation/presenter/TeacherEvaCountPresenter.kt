/*
 * Loads two teacher lists for TeacherEvaCountView: active teachers for a given idOrCodeS, and
 * per-teacher evaluation counts for a period. The counts path zips the school's teacher roster
 * with the count response, so nothing is emitted until both requests have delivered.
 * mergeTeacherCounts then turns the pair into one list in roster order. Request fields come from
 * the user and term snapshots taken from Commons when the presenter is created.
 */
package app.evaluation.presenter

import app.model.TeacherDataModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TeacherEntity
import com.albevik.grwothcompass4.home.bean.ActiveTeacherBean
import com.albevik.grwothcompass4.home.bean.ActiveTeachersRequest
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.TeacherEvaCountBean
import io.reactivex.Observable
import home.evaluation.model.EvaluationModel
import home.evaluation.view.TeacherEvaCountView

class TeacherEvaCountPresenter : BasePresenter<TeacherEvaCountView>() {

    private val model by lazy { EvaluationModel() }
    var user = Commons.instance.userBean
    var term = Commons.instance.termEntity

    fun loadActiveTeachers(idOrCodeS: String?) {
        val request = ActiveTeachersRequest()
        // With a null term, all five term fields stay unset on the request and the call still goes
        // out.
        term?.let {
            request.termBeginTime = it.beginTime
            request.termEndTime = it.endTime
            request.termId = it.id
            request.termType = it.termType
            request.termYear = it.termYear
        }
        // With a null user, schoolCode and schoolId stay unset.
        user?.let {
            request.schoolCode = it.schoolCode
            request.schoolId = it.orgId
        }
        request.idOrCodeS = idOrCodeS

        model.loadActiveTeachers(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<ActiveTeacherBean>>>(view.context) {
                override fun onNext(t: BaseBean<MutableList<ActiveTeacherBean>>) {
                    super.onNext(t)
                    // Only successful responses reach the view; an unsuccessful one gets no view
                    // call here.
                    if (t.isSuccessful) {
                        view.showActiveTeachers(t.target)
                    }
                }
            })
    }

    fun loadTeacherEvaCounts(peroidType: Int) {
        val request = HomeRequest()
        request.schoolId = user?.orgId
        request.schoolCode = user?.schoolCode
        request.peroidType = peroidType
        // zip pairs the first emission of each source. If either source errors, the combined
        // stream errors and no merged list reaches onNext.
        Observable.zip(
            TeacherDataModel().getTeachers(user?.orgId),
            model.loadTeacherEvaCount(request)
        ) { t1: BaseBean<List<TeacherEntity>>, t2: BaseBean<MutableList<TeacherEvaCountBean>> ->
            return@zip mergeTeacherCounts(t1, t2)
        }
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<TeacherEvaCountBean>>(view.context) {
                override fun onNext(t: List<TeacherEvaCountBean>) {
                    super.onNext(t)
                    view.showTeacherEvaCount(t)
                }
            })

    }

    companion object {
        /**
         * Builds one entry per enabled roster teacher, taking name and id from the roster and
         * count, activityEvaCount and groupIds from the count row with the same teacherId. A
         * teacher with no matching row keeps TeacherEvaCountBean's defaults. Example: a roster of
         * A (enabled), B (disabled) and C (enabled), with count rows for A and QRCode, gives [A
         * with counts, C with defaults, the QRCode row].
         */
        private fun mergeTeacherCounts(
            t1: BaseBean<List<TeacherEntity>>, t2: BaseBean<MutableList<TeacherEvaCountBean>>
        ): MutableList<TeacherEvaCountBean> {
            val teachers = t1.target
            val counts = t2.target
            val list = mutableListOf<TeacherEvaCountBean>()
            // If either response is unsuccessful, the result is an empty list, not a partial one.
            if (t1.isSuccessful && t2.isSuccessful) {
                teachers.forEach { entity ->
                    if (entity.isEnable()) {
                        val teacherEvaCountBean = TeacherEvaCountBean()
                        teacherEvaCountBean.teacherName = entity.name
                        teacherEvaCountBean.teacherId = entity.id
                        // This is a linear search for each teacher, so the cost is roster size
                        // times row count. If several rows share a teacherId, the first one wins.
                        val find = counts.find { it.teacherId == entity.id }
                        find?.let {
                            teacherEvaCountBean.count = it.count
                            teacherEvaCountBean.activityEvaCount = it.activityEvaCount
                            teacherEvaCountBean.groupIds = find.groupIds
                        }
                        list.add(teacherEvaCountBean)
                    }
                }
                // The row whose teacherId is "QRCode" is appended last, without an enable check.
                // It is the response's own object, renamed in place to 其他.
                val other = counts.find { it.teacherId == "QRCode" }
                other?.let {
                    it.teacherName = "其他"
                    list.add(other)
                }
            }
            return list
        }
    }



}
