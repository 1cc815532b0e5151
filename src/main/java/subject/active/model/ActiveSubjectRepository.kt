/*
 * Loads subject-activity report data and, for class lists, joins the report rows with a roster so
 * that the list follows roster members. loadPersonalChart passes the request straight to the api.
 * loadClassSubjects picks either a teacher roster or a student roster, zips that roster call with
 * getSubjectActivityReport, and hands both results to a companion merge function. Each merge
 * returns the report wrapper t2 with its target replaced, so t2 keeps its status and message
 * fields. Every returned stream has RxSchedulers.switchSchedulers applied before the presenter
 * subscribes.
 */
package subject.active.model

import app.model.StudentModel
import app.model.TeacherDataModel
import app.net.rx.RxSchedulers
import app.report.model.ScheduleModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.growthcompass4.report.bean.ClassSubjectActiveBean
import com.albevik.growthcompass4.report.bean.PersonalSubjectActiveInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ActiveSubjectRepository : ScheduleModel()  {

    fun loadPersonalChart(request: ReportRequest): Observable<BaseBean<PersonalSubjectActiveInfo>>{
        return api.getGrowthTotalScoreList(request)
                .compose(RxSchedulers.switchSchedulers())

    }

    /**
     * activeType 2 takes the teacher path; any other value, including 0 or an unknown one, falls
     * through to the student path.
     */
    fun loadClassSubjects(request: ReportRequest,activeType:Int): Observable<BaseBean<List<ClassSubjectActiveBean>>>{
        return when (activeType) {
            2 -> {//教师参与
                queryTeacherActive(request)
            }
            else -> {//学生活动
                queryStudentActive(request)
            }
        }
    }

    private fun queryStudentActive(request: ReportRequest): Observable<BaseBean<List<ClassSubjectActiveBean>>> {
        val studentModel = StudentModel()
        // zip emits only after both sources have emitted, pairing their first items; if either
        // source errors, the combined stream errors and no merge runs.
        return Observable.zip<BaseBean<MutableList<StudentEntity>>, BaseBean<List<ClassSubjectActiveBean>>, BaseBean<List<ClassSubjectActiveBean>>>(
            studentModel.fetchStudents(request.schoolId,0,1,request.termYear,request.schoolId),
            api.getSubjectActivityReport(request),
            BiFunction { t1, t2 ->
                //归属班级
                return@BiFunction mergeStudentData(request,t1, t2)
            }
        ).compose(RxSchedulers.switchSchedulers())
    }



    private fun queryTeacherActive(request: ReportRequest): Observable<BaseBean<List<ClassSubjectActiveBean>>> {
        val model = TeacherDataModel()
        return Observable.zip(model.getTeachers(request.schoolId), api.getSubjectActivityReport(request),
            BiFunction {t1, t2 ->
                return@BiFunction mergeTeacherData(request,t1, t2)
            }).compose(RxSchedulers.switchSchedulers())
    }

    companion object {

        /**
         * Walks the roster in roster order, so the result follows roster order rather than report
         * order. Report rows whose getXSId matches no enabled student are dropped. Example: roster
         * [A enabled, B disabled, C enabled in class c1], report rows [A, B, X], request.classId
         * c1 gives [row A, placeholder C].
         */
        fun mergeStudentData(
            request: ReportRequest,
            t1: BaseBean<MutableList<StudentEntity>>,
            t2: BaseBean<List<ClassSubjectActiveBean>>
        ): BaseBean<List<ClassSubjectActiveBean>> {
            // When either call failed, t2 comes back untouched; if only the roster failed, the
            // presenter still receives the raw, unmerged report list.
            if (!t1.isSuccessful || !t2.isSuccessful) {
                return t2
            }
            val targetList = mutableListOf<ClassSubjectActiveBean>()
            val studentList = t1.target
            val activeList = t2.target
            //student
            studentList.forEach { student ->
                if (student.isEnable) {
                    val filterList = mutableListOf<ClassSubjectActiveBean>()
                    // This full scan of the report runs once per enabled student, so the cost
                    // grows with roster size times row count.
                    activeList.forEach {
                        if (it.getXSId() == student.id) {
                            filterList.add(it)
                        }
                    }
                    if (filterList.isNotEmpty()) {
                        //活动
                        filterList.forEach {
                            if (it.getXSXM().isNullOrEmpty()) {
                                it.setXSXM(student.name)
                            }
                            // This mutates the report's own row objects and always overwrites
                            // classId with the roster's value.
                            it.classId = student.classId
                            targetList.add(it)
                        }
                    } else {
                        // A placeholder row for a student with no activity is added only under a
                        // class filter, and only for that class; without classId, such students
                        // are left out.
                        if (!request.classId.isNullOrEmpty()) {
                            if (student.classId == request.classId) {
                                val bean = ClassSubjectActiveBean()
                                bean.setXSId(student.id)
                                bean.setXSXM(student.name)
                                bean.classId = student.classId
                                targetList.add(bean)
                            }
                        }
                    }
                }
            }
            // target is replaced on the same wrapper so that isSuccessful and the message fields
            // of the report response are kept.
            t2.target = targetList
            return t2
        }

        /**
         * Same join as mergeStudentData, matching getXSId against teacher.id, with three
         * differences: there is no enabled check, no classId is stamped, and a placeholder is
         * added for every teacher without rows whenever request.classId is non-empty, with no
         * class comparison.
         */
        fun mergeTeacherData(
            request: ReportRequest,
            t1: BaseBean<List<TeacherEntity>>,
            t2: BaseBean<List<ClassSubjectActiveBean>>
        ): BaseBean<List<ClassSubjectActiveBean>> {
            if (!t1.isSuccessful || !t2.isSuccessful) {
                return t2
            }
            val targetList = mutableListOf<ClassSubjectActiveBean>()
            val teacherList = t1.target
            val activeList = t2.target
            //teacher
            teacherList.forEach { teacher ->
                val filterList = mutableListOf<ClassSubjectActiveBean>()
                activeList.forEach {
                    if (it.getXSId() == teacher.id) {
                        filterList.add(it)
                    }
                }
                if (filterList.isNotEmpty()) {
                    //活动
                    filterList.forEach {
                        if (it.getXSXM().isNullOrEmpty()) {
                            it.setXSXM(teacher.name)
                        }
                        targetList.add(it)
                    }
                } else {
                    if (!request.classId.isNullOrEmpty()) {
                        val bean = ClassSubjectActiveBean()
                        bean.setXSId(teacher.id)
                        bean.setXSXM(teacher.name)
                        targetList.add(bean)
                    }
                }
            }
            t2.target = targetList
            return t2
        }

    }
}
