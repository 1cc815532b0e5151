/*
 * Supplies the evaluation screen's lists as Observables built on other models: students from
 * StudentModel, teachers by zipping the group, school-teacher and course responses, groups merged
 * with their members' scores, and mutual-evaluation lists either filtered locally from the class
 * or fetched from the server. loadEvaluateScore also stores the evaluation count in EvaluateQuota
 * as it passes through. loadStudentMembers, loadTeacherMembers and loadGroupMembers apply
 * RxSchedulers.switchSchedulers; the other loaders return their stream without it.
 */
package app.evaluate.member.presenter

import android.util.Log
import app.evaluate.dispatch.EvaluateQuota
import app.model.CommonModel
import app.model.GroupModel
import app.model.StudentModel
import app.model.TeacherDataModel
import app.net.rx.RxSchedulers
import app.repository.EvaluateModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TeacherRootByGroup
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.MutualEntity
import com.albevik.base.entity.evaluate.TeacherRoleEntity
import com.albevik.base.entity.request.TeacherRoleRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

/**
 * Builds the member, group and mutual-evaluation lists for the evaluation screen; each loader
 * turns a failed response into an empty list instead of an error.
 */
class EvaluateMemberModel : EvaluateModel() {

    /**
     * 评价对象 个人
     */
    fun loadStudentMembers(termId: String?,
                           schoolId: String?,
                           classId: String?,
                           termYear: String?): Observable<List<EvaluateMemberInfo>> {
        // Scheduler switching happens before map, so the filtering runs on whatever thread
        // switchSchedulers observes on. Disabled students are dropped, and a failed or null target
        // yields an empty list.
        return StudentModel().fetchStudents(classId,
                2, 1, termYear, schoolId)
                .compose(RxSchedulers.switchSchedulers())
                .map {
                    val list = mutableListOf<EvaluateMemberInfo>()
                    if (it.isSuccessful) {
                        it.target?.forEach { student ->
                            if (student.isEnable) {
                                // One member per enabled student, in the class list's order.
                                val member = EvaluateMemberInfo.student2Member(student)
                                list.add(member)
                            }
                        }
                    }
                    list
                }
    }

    /**
     * 评价对象 老师
     */
    fun loadTeacherMembers(roles: List<TeacherRoleEntity>?,
                           schoolId: String?,
                           classId: String?,
                           termId: String?,
                           roleType: Int): Observable<MutableList<EvaluateMemberInfo>> {
        // The group request carries roles, class and term; schoolId goes only to the teacher and
        // course loaders.
        val request = TeacherRoleRequest()
        request.teacherRoleList = roles
        request.classId = classId
        request.termId = termId
        // zip waits for all three requests and fails as a whole if any one of them errors. The
        // course response is not checked for success, so a failed course load only leaves
        // courseName unset.
        return Observable.zip(api.getTeacherByGroup(request),
                TeacherDataModel().getTeachers(schoolId),
                CommonModel().loadSchoolCourses(schoolId),
                Function3 { teachersByGroup: BaseBean<TeacherRootByGroup>,
                            allTeachers: BaseBean<List<TeacherEntity>>,
                            schoolCourses: BaseBean<MutableList<SchoolCourseEntity>> ->
                    /**
                     * 1、处理组长
                     * 2、设置课程信息
                     */
                    val list = mutableListOf<EvaluateMemberInfo>()
                    // If either the group or the school-teacher response failed, the result is an
                    // empty list, not an error.
                    if (teachersByGroup.isSuccessful && allTeachers.isSuccessful) {
                        val data = teachersByGroup.target
                        val teachers = allTeachers.target
                        // courses may be null, so every course lookup below is null-safe and then
                        // leaves the name unset.
                        val courses = schoolCourses.target
                        val ids = mutableListOf<String>()
                        // Group-role teachers come first, so their group-leader flag and course
                        // names win over any duplicate found later in jGTeacher.
                        data.roleTeacher?.forEach { roleTeacher ->
                            roleTeacher.teacherList.forEach { teacher ->
                                val teacherRecord = teachers.firstOrNull { record ->
                                    teacher.id == record.id
                                }
                                // A teacher missing from the school teacher list, or disabled
                                // there, is skipped even if the group response lists them.
                                if (teacherRecord != null && teacherRecord.isEnable()) {
                                    // ids holds every teacher already added, so each teacher
                                    // appears once across both sections.
                                    if (!ids.contains(teacher.id)) {
                                        //过滤重复
                                        ids.add(teacher.id)
                                        // The group-leader flag comes from the group response, the
                                        // rest from the school teacher record.
                                        val member = EvaluateMemberInfo
                                                .teacher2Member(teacherRecord, teacher.isGroupLeader)
                                        // A course is matched on the teacher's kcId against the
                                        // school course id.
                                        val courseRecord = courses?.firstOrNull { course ->
                                            teacher.kcId == course.id
                                        }
                                        // courseName is null when no course matched or the course
                                        // list is absent.
                                        member.courseName = courseRecord?.name
                                        list.add(member)
                                    } else {
                                        // A repeat of the same teacher under another role adds
                                        // that role's course to the existing entry. For example,
                                        // "Math" then "Physics" gives "Math,Physics". If the first
                                        // course was not found, the result starts with "null,".
                                        list.find { memberInfo ->
                                            return@find memberInfo.collegeObjectId == teacherRecord.id
                                        }?.let { info ->
                                            courses?.firstOrNull { course ->
                                                teacher.kcId == course.id
                                            }?.let { course ->
                                                course.name?.let { coureKC ->
                                                    info.courseName = "${info.courseName},$coureKC"
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                        //根据角色的 orgEvaType 收集需要匹配的职责类别
                        val isStudentTeacher = mutableListOf<Int>()
                        // orgEvaType 1 maps to duty category 2 and anything else maps to 1. An
                        // empty or null roles list leaves this empty, so with roleType 4 no
                        // jGTeacher entry passes.
                        roles?.forEach {
                            if (it.orgEvaType == 1) {
                                isStudentTeacher.add(2)
                            } else {
                                isStudentTeacher.add(1)
                            }
                        }
                        // Unlike the role section, teachers here are not checked for isEnable and
                        // get no course name.
                        data.jgTeacher?.forEach {
                            // Example: roles with orgEvaType 1 and 3 give [2, 1], so with roleType
                            // 4 teachers whose zzlb is 1 or 2 pass and any other zzlb is dropped;
                            // with another roleType every entry is considered.
                            it.teacherList.forEach { teacher ->
                                //roleType 为 4 时只保留职责类别匹配的老师
                                if (roleType != 4 ||
                                        (roleType == 4 &&
                                                isStudentTeacher.contains(teacher.zzlb))) {
                                    // A teacher absent from the school teacher list is skipped
                                    // here too.
                                    val teacherRecord = teachers.firstOrNull { record ->
                                        teacher.id == record.id
                                    }
                                    teacherRecord?.let {
                                        //过滤重复
                                        if (!ids.contains(teacher.id)) {
                                            // The id goes into the same ids list, so a teacher
                                            // listed in two jgTeacher groups is added once.
                                            ids.add(teacher.id)
                                            val member = EvaluateMemberInfo
                                                    .teacher2Member(teacherRecord, teacher.isGroupLeader)
                                            list.add(member)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Result order: role-section teachers in response order, then any new
                    // jgTeacher ones.
                    list
                })
                .compose(RxSchedulers.switchSchedulers())
                .doOnError { t: Throwable ->
                    Log.e("ERRR==>253", t.message.toString())
                }
    }

    /**
     * Emits the count response as it arrives; the stored count is the response's Int target,
     * passed to EvaluateQuota with the evaluateId and roleType it was asked for.
     */
    fun loadEvaluateScore(evaluateId: String?,
                          classId: String?,
                          roleType: Int,
                          termId: String?,
                          teacherId: String?,
                          subjectId: String?,
                          groupId: String?,
                          evaluateMode: Int,
                          studentId: String?,
                          isEvaluate: String?,
                          currentPage: Int): Observable<BaseBean<Int>> {
        // The count is cached in EvaluateQuota only on success. The response itself is passed on
        // unchanged either way.
        return CommonModel().queryEvaluateCount(evaluateId,
                classId,
                roleType,
                termId,
                teacherId,
                subjectId,
                groupId,
                evaluateMode,
                studentId,
                isEvaluate,
                currentPage)
                .map {
                    var i = 0
                    if (it.isSuccessful) {
                        i = it.target
                        //对数据进行缓存
                        EvaluateQuota.putCount(evaluateId, roleType, i)
                    }
                    // The same BaseBean goes on, so subscribers still check isSuccessful
                    // themselves.
                    it
                }
    }

    /**
     * 加载评价小组
     */
    fun loadGroups(evaluateId: String?,
                   pjrId: String?,
                   classId: String?,
                   courseId: String?,
                   groupType: Int): Observable<BaseBean<MutableList<GroupEntity>>> {
        // Replaces target with only the enabled groups, so downstream code never sees disabled
        // groups. A failed response passes through untouched.
        return GroupModel().loadGroups(evaluateId, classId, courseId, pjrId, groupType)
                .map {
                    // The filter changes target on the received BaseBean itself, and that same
                    // object is emitted.
                    if (it.isSuccessful) {
                        val targetRecord = it.target
                        val filteredData = mutableListOf<GroupEntity>()
                        // Keeps the server order of the enabled groups; an empty target stays
                        // empty.
                        targetRecord.forEach {
                            //过滤掉禁用
                            if (it.isEnable()) {
                                filteredData.add(it)
                            }
                        }
                        it.target = filteredData
                    }
                    it
                }
    }

    /**
     * 加载评价小组，并合并成员的评价信息
     */
    fun loadGroupMembers(evaluateId: String?,
                         schoolCode: String?,
                         pjrId: String?,
                         termId: String?,
                         courseId: String?,
                         evaluateMode: Int,
                         classId: String?,
                         schoolId: String?,
                         groupType: Int,
                         memberType: Int,
                         stageId: String?,
                         activeMode: Int): Observable<MutableList<EvaluateMemberInfo>> {
        // Both streams are built here and subscribed together by zip; pjrId, classId and courseId
        // go to both.
        val apiGroups = loadGroups(evaluateId, pjrId, classId, courseId, groupType)
        // This is the class's own loadMembers, so a failed member response arrives as an empty
        // list and the groups then carry no scores.
        val apiMembers = loadMembers(evaluateId,
                pjrId,
                evaluateMode,
                memberType,
                schoolId,
                schoolCode,
                termId,
                classId,
                courseId,
                stageId,
                activeMode)
        // Both requests must succeed for zip to emit. Groups come back as members, carrying the
        // scores found in the member list.
        return Observable.zip(apiGroups, apiMembers, GroupMemberMerger())
                .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 加载评价成员列表
     */
    fun loadMembers(evaluateId: String?,
                    pjrId: String?,
                    evaluateMode: Int,
                    memberType: Int,
                    schoolId: String?,
                    schoolCode: String?,
                    termId: String?,
                    classId: String?,
                    courseId: String?,
                    stageId: String?,
                    activeMode: Int): Observable<MutableList<EvaluateMemberInfo>> {
        // A failed response or a null target becomes an empty list, so callers can tell no members
        // apart from failure only through the error path.
        return CommonModel().queryEvaluateMembers(evaluateId,
                pjrId,
                evaluateMode,
                memberType,
                schoolId,
                schoolCode,
                termId,
                classId,
                courseId,
                stageId,
                activeMode)
                .map {
                    // A new list each time, so the caller may change it without touching the
                    // response.
                    val list = mutableListOf<EvaluateMemberInfo>()
                    if (it.isSuccessful) {
                        it.target?.let { target ->
                            list.addAll(target)
                        }
                    }
                    list
                }
    }

    /**
     * 加载互评列表信息
     */
    fun loadMutualMembers(evaluateMode: Int,
                          classId: String?,
                          schoolId: String?,
                          evaluateId: String?,
                          stageId: String?,
                          pjrId: String?,
                          termYear: String?,
                          termType: Int,
                          mutualMode: Int,
                          isEvaluate: Int): Observable<MutableList<MutualEntity>> {
        //模式为 1 且 isEvaluate 为 0 时，从班级学生中筛选
        return if (evaluateMode == 1 && isEvaluate == 0) {
            // mutualMode is passed as loadStudentMutual's evaluateMode: 1 means all other
            // students, 2 means the same group only.
            loadStudentMutual(classId,
                    termYear,
                    schoolId,
                    mutualMode,
                    pjrId)
        } else {
            // Otherwise the server's mutual list is used; mutualMode and isEvaluate are not sent,
            // so they matter only for the local path. For example evaluateMode 1 with isEvaluate 1
            // goes to the server.
            CommonModel().loadMutuals(evaluateMode,
                    classId,
                    schoolId,
                    evaluateId,
                    stageId,
                    pjrId,
                    termYear,
                    termType)
        }
    }

    /**
     * 加载班级学生列表
     * @param evaluateMode 1：排除自己的全部学生，2：同小组的学生
     */
    fun loadStudentMutual(classId: String?,
                          termYear: String?,
                          schoolId: String?,
                          evaluateMode: Int,
                          studentId: String?): Observable<MutableList<MutualEntity>> {
        // Same student query as loadStudentMembers, without the scheduler switch.
        return StudentModel().fetchStudents(classId,
                2, 1, termYear, schoolId)
                .map {
                    // Both modes keep the class list's order and copy only id, gender, name and
                    // photo, plus userType.
                    val list: MutableList<MutualEntity> = mutableListOf()
                    if (it.isSuccessful) {
                        val data = it.target
                        // Any mode other than 1 or 2 returns an empty list.
                        when (evaluateMode) {
                            1 -> {
                                // Example: a class of five enabled students and the evaluator's
                                // studentId gives the other four.
                                data?.forEach {
                                    //排除已禁用、自己等相关的学生
                                    if (it.isEnable && it.id != studentId) {
                                        // A fresh MutualEntity per student; its other fields keep
                                        // their defaults.
                                        val mutualEntity = MutualEntity()
                                        mutualEntity.id = it.id
                                        mutualEntity.gender = it.gender
                                        mutualEntity.name = it.name
                                        mutualEntity.photo = it.photo
                                        // userType 2 marks each entry as a student.
                                        mutualEntity.userType = 2
                                        list.add(mutualEntity)
                                    }
                                }
                            }
                            2 -> {
                                // If studentId is not in the class, groupId is null and only
                                // students with no group are kept.
                                val groupId = data?.firstOrNull {
                                    // Looks up the evaluator in the class list to read their
                                    // groupId.
                                    return@firstOrNull it.id == studentId
                                }?.groupId
                                // Logs the group id at error level on every call.
                                Log.e("groupId", "小组内互评 小组id " + " groupId=>$groupId")
                                //对拥有小组Id的学生，筛选
                                data?.forEach {
                                    //排除已禁用、小组id等相关的学生
                                    if (it.isEnable && it.id != studentId && it.groupId == groupId) {
                                        // Example: an evaluator in a group of four enabled
                                        // students gets the other three.
                                        val mutualEntity = MutualEntity()
                                        mutualEntity.id = it.id
                                        mutualEntity.gender = it.gender
                                        mutualEntity.name = it.name
                                        mutualEntity.photo = it.photo
                                        mutualEntity.userType = 2
                                        list.add(mutualEntity)
                                    }
                                }
                            }
                        }
                    }
                    list
                }
    }

    /**
     * 将成员的评价信息合并到对应的小组
     */
    class GroupMemberMerger : BiFunction<BaseBean<MutableList<GroupEntity>>, MutableList<EvaluateMemberInfo>, MutableList<EvaluateMemberInfo>> {
        /**
         * Groups are emitted only when the group response succeeded; otherwise the result is empty
         * even if members loaded.
         */
        override fun apply(t1: BaseBean<MutableList<GroupEntity>>, memberList: MutableList<EvaluateMemberInfo>): MutableList<EvaluateMemberInfo> {
            // A new list with one entry per group, in t1's order, whatever memberList holds.
            val list = mutableListOf<EvaluateMemberInfo>()
            if (t1.isSuccessful) {
                t1.target.forEach { group ->
                    val newGroup = EvaluateMemberInfo.group2Member(group)
                    // Matches a group to the first member whose collegeObjectId equals the group
                    // id. A group with no match stays unevaluated with default score fields.
                    memberList.find { member ->
                        return@find member.collegeObjectId == group.id
                    }?.let { member ->
                        newGroup.score = member.score
                        newGroup.appraiser = member.appraiser
                        // isEvaluate is set only on a match, so it marks the groups the member
                        // list already scored.
                        newGroup.isEvaluate = true
                        newGroup.userEvaCount = member.userEvaCount
                    }

                    // The image is always the group's logo, matched or not.
                    newGroup.image = group.logo
                    list.add(newGroup)
                }
            }
            return list
        }
    }
}
