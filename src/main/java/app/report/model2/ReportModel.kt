/*
 * Fetches class and student report data, with each call returning an Observable of a BaseBean
 * whose scheduling is set by RxSchedulers.switchSchedulers(). The plain calls pass the api
 * response straight through. Others zip the response with evaluation indexes, teachers or students
 * and hand the results to companion helpers, which write names onto the response entries in place
 * and return the same bean. Class totals are rebuilt from the organization tree held by Commons,
 * not from the response list. For the pie and ring charts, ThemeColors.hasNewerVersion() chooses
 * between a simple endpoint enriched locally and a full endpoint passed through as is.
 */
package app.report.model2

import app.model.EvaluateIndexModel
import app.model.StudentModel
import app.model.TeacherDataModel
import app.net.rx.RxSchedulers
import app.report.model.ScheduleModel
import app.util.ThemeColors
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.bean.ReportChartInfo
import com.albevik.growthcompass4.report.bean.ReportClassesRecordDetailInfo
import com.albevik.growthcompass4.report.bean.ReportClassesRecordInfo
import com.albevik.growthcompass4.report.bean.ReportPersonRankInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import com.albevik.growthcompass4.report.bean.ReportTimeOrCountInfo
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4

class ReportModel : ScheduleModel() {

    fun loadRecordDetail(request: ReportRequest): Observable<BaseBean<List<ReportClassesRecordDetailInfo>>> {
        // zip waits for one emission from each of the four sources and pairs them in order. An
        // error from any source ends the combined stream, so a failed teacher or student fetch
        // also loses the record details.
        return Observable.zip(
            EvaluateIndexModel()
                .queryIndexes(request.schoolId, 0),
            api.getClassTotalScoreDetailList(request),
            TeacherDataModel().getTeachers(request.schoolId),
            StudentModel().fetchStudents(request.classId, 2, 1, request.termYear, request.schoolId),
            Function4 { t1, t2, t3, t4 ->
                fillClassRecordDetails(t1, t2, t3, t4)
            })
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadClassTotals(request: ReportRequest): Observable<BaseBean<List<ReportClassesRecordInfo>>> {
        return api.getClassTotalScoreList(request)
            .map { buildClassTotals(request, it) }
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadTimeCountList(request: ReportRequest): Observable<BaseBean<List<ReportTimeOrCountInfo>>> {
        return api.getStudentCountList(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadPersonRank(request: ReportRequest): Observable<BaseBean<List<ReportPersonRankInfo>>> {
        return api.getStudentRankList(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadTimeCountSummary(request: ReportRequest): Observable<BaseBean<List<ReportTimeOrCountInfo>>> {
        return api.getStudentTimeList(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadPieChart(request: ReportRequest): Observable<BaseBean<List<ReportChartInfo>>> {
        // When hasNewerVersion() is true, the simple endpoint is used, and names, parent id and
        // picture are resolved locally from the school's indexes. Otherwise the full pie
        // endpoint's list is passed through unchanged.
        return if (ThemeColors.getInstance().hasNewerVersion()) {
            Observable.zip(
                EvaluateIndexModel()
                    .queryIndexes(request.schoolId, 0),
                api.getClassPieChartSimple(request),
                BiFunction { t1, t2 ->
                    fillChartParentNames(t1, t2)
                })
                .compose(RxSchedulers.switchSchedulers())
        } else {
            api.getClassPieChart(request)
                .compose(RxSchedulers.switchSchedulers())
        }
    }

    fun loadRingChart(request: ReportRequest): Observable<BaseBean<List<ReportChartInfo>>> {
        // This makes the same split as loadPieChart, but the ring chart helper fills only name and
        // picture, not the parent fields.
        return if (ThemeColors.getInstance().hasNewerVersion()) {
            Observable.zip(
                EvaluateIndexModel()
                    .queryIndexes(request.schoolId, 0),
                api.getClassRingChartSimple(request),
                BiFunction { t1, t2 ->
                    fillChartNames(t1, t2)
                })
                .compose(RxSchedulers.switchSchedulers())
        } else {
            api.getClassRingChart(request)
                .compose(RxSchedulers.switchSchedulers())
        }
    }

    companion object {

        // Copies the index name and picture onto each chart entry with a matching id.
        private fun fillChartNames(
            indexes: List<EvalutionIndexInfo>,
            bean: BaseBean<List<ReportChartInfo>>
        ): BaseBean<List<ReportChartInfo>> {
            // An unsuccessful bean is returned untouched, so its target keeps whatever the server
            // sent.
            if (bean.isSuccessful) {
                val target = bean.target
                // Entries are edited in place, and find takes the first index with an equal id. An
                // entry with no match keeps its server values. For example, entry id 12 meeting
                // index id 12 named Math gets the name Math and that index's picture.
                target?.forEach {
                    val index = indexes.find { i ->
                        i.id == it.id
                    }
                    index?.let { bean ->
                        it.name = bean.name
                        it.picture = bean.picture
                    }
                }
                // This reassigns the same list object, since the entries were already changed
                // inside the loop.
                bean.target = target
            }
            return bean
        }

        // Like fillChartNames, additionally filling in the parent index id and name.
        private fun fillChartParentNames(
            Indexes: List<EvalutionIndexInfo>,
            bean: BaseBean<List<ReportChartInfo>>
        ): BaseBean<List<ReportChartInfo>> {
            if (bean.isSuccessful) {
                val target = bean.target
                target?.forEach {
                    val index = Indexes.find { i ->
                        i.id == it.id
                    }
                    // The parent is the index whose id equals the matched index's parentId. It is
                    // only read inside the let below, so when the child has no match this lookup
                    // has no effect.
                    val parent = Indexes.find { p ->
                        p.id == index?.parentId
                    }
                    index?.let { bean ->
                        it.name = bean.name
                        it.parentId = bean.parentId
                        // If no index carries that parent id, parentName is set to null,
                        // overwriting any server value, while parentId is still copied.
                        it.parentName = parent?.name
                        it.picture = bean.picture
                    }
                }
                bean.target = target
            }
            return bean
        }


        // Resolves index names and replaces the evaluator id with the teacher's or student's name.
        private fun fillClassRecordDetails(
            indexes: List<EvalutionIndexInfo>,
            detailBean: BaseBean<List<ReportClassesRecordDetailInfo>>,
            teacherBean: BaseBean<List<TeacherEntity>>,
            studentBean: BaseBean<List<StudentEntity>>
        ): BaseBean<List<ReportClassesRecordDetailInfo>> {
            if (detailBean.isSuccessful) {
                val details = detailBean.target
                val teachers = teacherBean.target
                val students = studentBean.target
                // Each detail gets its index and parent index names first, so the early returns
                // below only skip the evaluator name, never these.
                details?.forEach { d ->
                    val index = indexes.find { i ->
                        i.id == d.getZBId()
                    }
                    index?.let {
                        d.setZBMC(it.name)
                    }
                    val parent = indexes.find { i ->
                        i.id == d.getZBSJId()
                    }
                    parent?.let {
                        d.setZBSJMC(it.name)
                    }
                    // Type 1 resolves PJR against teachers, and every other value resolves against
                    // students.
                    if (d.getPJCYDXLX() == 1) {
                        // return@forEach leaves only the current detail. With no teacher list, or
                        // no teacher whose id equals PJR, PJR keeps the id. The teacher bean's
                        // success flag is not checked, and only a null target stops the lookup.
                        val teacherList = teachers?:return@forEach
                        val teacher =
                            teacherList.find { t ->
                                t.id == d.getPJR()
                            }?:return@forEach
                        // From here on, PJR holds a display name rather than an id.
                        d.setPJR(teacher.name)
                    } else {
                        val studentList = students?:return@forEach
                        val student =
                            studentList.find { s ->
                                s.id == d.getPJR()
                            }?:return@forEach
                        d.setPJR(student.name)
                    }
                }
                detailBean.target = details
            }
            return detailBean
        }

        // Builds one entry per class of the requested grade (or all grades), score defaulting to 0.
        private fun buildClassTotals(
            request: ReportRequest,
            bean: BaseBean<List<ReportClassesRecordInfo>>
        ): BaseBean<List<ReportClassesRecordInfo>> {
            // The bean's success flag is not checked here. A null target just gives every class a
            // score of 0.0.
            val target = bean.target
            val classTotal = arrayListOf<ReportClassesRecordInfo>()
            // Output order follows the org tree, and any class in the response that is absent from
            // the tree is dropped.
            Commons.getInstance().getOrgEntities().forEach { org ->
                if (request.gradeId.isNullOrEmpty() || org.id == request.gradeId) {
                    org.chidOrgList?.forEach { cls ->
                        val total = ReportClassesRecordInfo()
                        total.setBJId(cls.id)
                        total.setBJMC(cls.name)
                        // The first response entry with the same class id supplies the score, and
                        // 0.0 is used otherwise. For example, a grade with classes A and B, and a
                        // response holding only A at 87.5, yields A 87.5 and B 0.0.
                        total.setDF(
                            target?.find {
                                it.getBJId() == cls.id
                            }?.getDF() ?: 0.0
                        )
                        classTotal.add(total)
                    }
                }
            }
            // The response list is replaced by the built list, so callers never see the server's
            // own entries.
            bean.target = classTotal
            return bean
        }
    }

}
