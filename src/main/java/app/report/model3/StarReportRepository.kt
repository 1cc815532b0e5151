/*
 * Fetches star-rating report data and, where the server response carries only ids, joins it with
 * student, teacher, evaluation-index and course lists fetched in parallel. Each public loader
 * returns an Observable with RxSchedulers.switchSchedulers() applied. The single-source loaders
 * pass the api response through unchanged. The combined loaders use Observable.zip, so the merge
 * runs only once every source has emitted, and an error from any source fails the whole result.
 * The companion helpers rewrite the target of the star-list or record bean in place and return
 * that same bean, so its success flag and message reach the caller.
 */
package app.report.model3

import app.model.CommonModel
import app.model.EvaluateIndexModel
import app.model.StudentModel
import app.model.TeacherDataModel
import app.net.rx.RxSchedulers
import app.report.model.ScheduleModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.bean.ReportAdvanceInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import com.albevik.growthcompass4.report.bean.ReportStarCharInfo
import com.albevik.growthcompass4.report.bean.ReportStarPersonalInfo
import com.albevik.growthcompass4.report.bean.ReportStarPersonalRecordRoot
import com.albevik.growthcompass4.report.bean.ReportStarTotalPersonalInfo
import io.reactivex.Observable

class StarReportRepository : ScheduleModel() {

    fun loadAdvanceInfo(request: ReportRequest): Observable<BaseBean<List<ReportAdvanceInfo>>> = api
            .getAdvanceList(request)
            .compose(RxSchedulers.switchSchedulers())

    /**
     * personType 2 selects the teacher path; any other value, including 0 or an unknown code,
     * takes the student path.
     */
    fun loadStarPersonalInfo(request: ReportRequest, personType: Int): Observable<BaseBean<List<ReportStarPersonalInfo>>> {
        return if (personType == 2) {
            loadTeacherPersonalInfo(request)
        } else {
            loadStudentPersonalInfo(request)
        }
    }

    /**
     * 加载学生及星级列表
     */
    private fun loadStudentPersonalInfo(request: ReportRequest): Observable<BaseBean<List<ReportStarPersonalInfo>>> {
        // zip pairs the first student list with the first star list, so the merged bean appears
        // only after both requests answer; an error from either reaches the subscriber instead.
        val studentReport = Observable.zip(StudentModel().fetchStudents(request.classId, 2, 1, request.termYear, request.schoolId),
                api.getStudentStarList(request))
        { baseBeanStudent: BaseBean<List<StudentEntity>>, baseBeanStarPersonal: BaseBean<List<ReportStarPersonalInfo>> ->
            mergeStudentPersonalInfo(baseBeanStudent, baseBeanStarPersonal)
        }
        return studentReport
                .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 加载教师及星级列表
     */
    private fun loadTeacherPersonalInfo(request: ReportRequest): Observable<BaseBean<List<ReportStarPersonalInfo>>> {
        // Teacher rows also come from getStudentStarList; the teacher list only supplies names,
        // matched by teacher id against each row's xsId.
        return Observable.zip(TeacherDataModel().getTeachers(request.schoolId),
                api.getStudentStarList(request))
        { baseTeacherBeanList: BaseBean<List<TeacherEntity>>, byScoreBaseBean: BaseBean<List<ReportStarPersonalInfo>> ->
            fillTeacherNames(baseTeacherBeanList, byScoreBaseBean)
        }
                .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 加载班级汇总星级列表
     */
    fun loadClassStarTotals(request: ReportRequest): Observable<BaseBean<List<ReportStarTotalPersonalInfo>>> = api
            .getStarTotalDetail(request)
            .compose(RxSchedulers.switchSchedulers())

    /**
     * 加载班级星级图表
     */
    fun loadClassStarCharts(request: ReportRequest): Observable<BaseBean<List<ReportStarCharInfo>>> = api
            .getStarTotalList(request)
            .compose(RxSchedulers.switchSchedulers())

    /**
     * 加载个人档案记录
     */
    fun loadPersonalRecord(request: ReportRequest): Observable<BaseBean<ReportStarPersonalRecordRoot>> {
        // Five sources are zipped, so the record is emitted only after indexes, recent records,
        // teachers, students and school courses have all arrived; the index list arrives as a
        // plain list, unlike the four BaseBean results.
        return Observable.zip(EvaluateIndexModel().queryIndexes(request.schoolId, 2),
                api.getStudentStarRecent(request),
                TeacherDataModel().getTeachers(request.schoolId),
                StudentModel().fetchStudents(request.classId, 2, 1, request.termYear, request.schoolId),
                CommonModel().loadSchoolCourses(request.schoolId))
        { indexs: List<EvalutionIndexInfo>, personalRecords: BaseBean<ReportStarPersonalRecordRoot>, teachers: BaseBean<List<TeacherEntity>>, students: BaseBean<List<StudentEntity>>, courses: BaseBean<MutableList<SchoolCourseEntity>> ->
            fillRecordDetails(indexs, personalRecords, teachers, students, courses)

        }.compose(RxSchedulers.switchSchedulers())
    }

    companion object {

        /**
         * Builds a new row for each enabled student, in roster order, and copies the score fields
         * from the first star row with the same id. For example, students A, B (disabled) and C,
         * with stars only for A, give [A with scores, C with unset scores], and B is dropped. Star
         * rows whose ids are not in the roster are discarded. If either bean is unsuccessful, the
         * target becomes an empty list, but t2 keeps its own status.
         */
        private fun mergeStudentPersonalInfo(t1: BaseBean<List<StudentEntity>>, t2: BaseBean<List<ReportStarPersonalInfo>>): BaseBean<List<ReportStarPersonalInfo>> {
            val mList = ArrayList<ReportStarPersonalInfo>()
            if (t1.isSuccessful && t2.isSuccessful) {
                val studentEntityList = t1.target
                val personalEvalutionList = t2.target
                for (info in studentEntityList) {
                    if (info.isEnable) {
                        val personalEvalution = ReportStarPersonalInfo()
                        personalEvalution.xsId = info.id
                        personalEvalution.xsxm = info.name
                        personalEvalution.xstb = info.photo
                        // Because of firstOrNull, a duplicated xsId in the star list contributes
                        // only its first row.
                        val first = personalEvalutionList.firstOrNull {
                            it.xsId == info.id
                        }
                        if (first != null) {
                            personalEvalution.zp = first.zp
                            personalEvalution.zip = first.zip
                            personalEvalution.hp = first.hp
                            personalEvalution.zs = first.zs
                            personalEvalution.jjjl = first.jjjl
                            personalEvalution.hdxs = first.hdxs
                            personalEvalution.jjmc = first.jjmc
                        }
                        mList.add(personalEvalution)
                    }
                }
            }
            // Reusing t2 rather than a new bean lets the success flag and message of the star
            // request pass through to the presenter.
            t2.target = mList
            return t2
        }

        private fun fillTeacherNames(t1: BaseBean<List<TeacherEntity>>, t2: BaseBean<List<ReportStarPersonalInfo>>): BaseBean<List<ReportStarPersonalInfo>> {
            if (t1.isSuccessful && t2.isSuccessful) {
                val mList = t1.target
                val reportStarPersonalInfoList = t2.target
                // Rows keep their server order; a row whose xsId matches no teacher gets a null
                // xsxm, which replaces any name it had.
                reportStarPersonalInfoList?.forEach { info ->
                    val first = mList.firstOrNull {
                        it.id == info.xsId
                    }
                    info.xsxm = first?.name

                }
            }
            return t2
        }
        /**
         * 整合档案记录详情
         */
        private fun fillRecordDetails(indexs: List<EvalutionIndexInfo>, personalRecords: BaseBean<ReportStarPersonalRecordRoot>,
                                      teachers: BaseBean<List<TeacherEntity>>,
                                      students: BaseBean<List<StudentEntity>>,
                                      courses: BaseBean<MutableList<SchoolCourseEntity>>): BaseBean<ReportStarPersonalRecordRoot> {
            // Only the record response's success is checked; the teacher, student and course beans
            // are read whatever their status.
            if (personalRecords.isSuccessful) {
                val teacherList = teachers.target
                val studentList = students.target
                val courseList = courses.target
                val detailList = personalRecords.target.detail
                detailList?.forEach {
                    val indexList = it.indexList
                    indexList?.forEach {
                        // Index entries whose zbId is not found in indexs keep the name and
                        // picture they came with.
                        val index = indexs.firstOrNull { index ->
                            index.id == it.zbId
                        }
                        if (index != null) {
                            it.zbmc = index.name
                            it.zbtb = index.picture
                        }
                    }
                    it.indexList = indexList
                    // pjcydxlx picks the roster used to turn the pjr id into a name: 1 means
                    // teachers, 2 means students. When no match is found, pjr keeps the raw id;
                    // for any other type it is cleared.
                    if (it.pjcydxlx == 1) {
                        val teacher = teacherList?.firstOrNull { teacher -> teacher.id == it.pjr }
                        if (teacher != null) {
                            it.pjr = teacher.name
                        }
                    } else if (it.pjcydxlx == 2) {
                        val student = studentList?.firstOrNull { student -> student.id == it.pjr }
                        if (student != null) {
                            it.pjr = student.name
                        }
                    } else {
                        it.pjr = ""
                    }
                    // fjid is matched against school course ids; with no match, courseName stays
                    // as it came.
                    val course = courseList.firstOrNull { course -> course.id == it.fjid }
                    if (course != null) {
                        it.courseName = course.name
                    }
                }
                personalRecords.target.detail = detailList
            }
            return personalRecords
        }
    }
}
