/*
 * Narrows an evaluation activity down to what one class or one teacher should see.
 * buildEvaluateEntity and buildTeacherEntity deep-copy the incoming ActiveEntity and take the
 * child-activity path when isChildActive is 1. On the copy they replace the evaluated-class list
 * and the user evaluation objects with filtered ones, reading the source lists from the original
 * entity. On the teacher path, filterByRole runs first. collectEvaClasses then fills both the
 * class ids and a caller-owned mutable list of grade ids, and filterByGrades consumes those grade
 * ids, so the three must run in that order.
 */
package app.util

import android.util.Log
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TeacherRole
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.RoleOrCourse
import com.albevik.base.entity.evaluate.UserEObjectEntity

object EvaluateObjectFilter {


    /**
     * 按照组织ID过滤用户评价对象
     */
    fun filterUserObjectsByOrg(
        userEObjectList: List<UserEObjectEntity>?,
        id: String?,
        evaluatedObject: Int
    ): List<UserEObjectEntity> {
        // A null input list yields an empty list, never null.
        val result = mutableListOf<UserEObjectEntity>()
        userEObjectList?.forEach { obj ->
            val objectGradeNums = obj.gradeNumbers
            // The org lookup depends only on id, so it is the same for every object. For an
            // unknown id, org is null and its string form is "null", so normally no object
            // matches.
            val org = Commons.getInstance().getOrgEntityById(id)?.gradeNumber
            // The raw grade string is split on commas, so each grade is matched whole and a grade
            // of 1 does not match a list holding 10 or 11.
            if (objectGradeNums.split(",").contains(org.toString())) {
                // evaluatedObject 1 keeps every object whose type is not 4, and 2 keeps only type
                // 4. Any other value keeps nothing. For example, with evaluatedObject 2 and
                // objects of types 1 and 4, only the type-4 object is returned.
                when {
                    evaluatedObject == 1 && obj.objectType != 4 -> result += obj
                    evaluatedObject == 2 && obj.objectType == 4 -> result += obj
                }
            }
        }
        return result
    }

    /**
     * 按照评价对象编码过滤用户评价对象
     */
    fun filterUserObjectsByBm(activeEntity: ActiveEntity, evObBm: String?): ActiveEntity {
        Commons.getInstance().orgEntities
        val classes = mutableListOf<UserEObjectEntity>()
        // Unlike the build methods, this mutates and returns the entity passed in rather than a
        // copy. Equality is Kotlin ==, so a null evObBm keeps only objects whose eObjectBM is also
        // null.
        activeEntity.userEObjectList.forEach { obj ->
            if (evObBm == obj.eObjectBM) {
                classes += obj
            }
        }
        activeEntity.userEObjectList = classes
        return activeEntity
    }

    fun buildEvaluateEntity(evaClassId: String?, activeEntity: ActiveEntity): ActiveEntity {
        // Both branches return a deep copy, so the stage sort below never reorders the caller's
        // entity.
        val entity = if (activeEntity.isChildActive == 1) {
            // 如果子活动为开启状态 需要对子活动进行筛选过滤
            buildChildOrgEntity(evaClassId, activeEntity)
        } else {
            buildOrgEntity(evaClassId, activeEntity)
        }
        // The whole filtered entity is serialized to JSON and logged at error level on every call.
        Log.e("Handler", Gson().toJson(entity))
        // Sorting is skipped for null, empty or single-stage lists. Otherwise stages are ordered
        // by kssj through StageKssjComparator.
        entity.actEvaStageList?.takeIf { it.size > 1 }?.sortWith(StageKssjComparator())
        return entity
    }

    fun buildTeacherEntity(teacherRole: TeacherRole, courseTable: CourseTableEntity?, activeEntity: ActiveEntity): ActiveEntity {
        val orgEntities = Commons.getInstance().orgEntities
        val entity = if (activeEntity.isChildActive == 1) {
            // 如果子活动为开启状态 需要对子活动进行筛选过滤
            buildChildRoleEntity(teacherRole, courseTable, activeEntity, orgEntities)
        } else {
            buildRoleEntity(teacherRole, courseTable, activeEntity, orgEntities)
        }
        Log.e("Handler", Gson().toJson(entity))
        entity.actEvaStageList?.takeIf { it.size > 1 }?.sortWith(StageKssjComparator())
        // teacherRole is stored on the returned copy only after filtering, so the filtering steps
        // never see it on the entity.
        entity.teacherRole = teacherRole
        return entity
    }


    /**
     * 过滤创建相关的班级集合
     */
    private fun buildRoleEntity(roles: TeacherRole, courseTable: CourseTableEntity?, activeEntity: ActiveEntity, orgEntities: List<OrgEntity>?): ActiveEntity {
        // The copy's fields are overwritten, while every input is read from the original
        // activeEntity.
        return SerializationUtils.deepCopy(activeEntity).apply {
            // 过滤与老师相关的评价ID集合
            userEObjectList = filterByRole(activeEntity.userEObjectList, courseTable, roles)
            // 评价的年级
            val userObjectGradeIds: MutableList<Int> = mutableListOf()
            // userObjectGradeIds starts empty and is filled by collectEvaClasses as a side effect.
            // When evaluatedObject is 2, collectEvaClasses returns at once and the list stays
            // empty.
            evaClassList = collectEvaClasses(roles, courseTable, orgEntities, userEObjectList, activeEntity.gradeNumber, userObjectGradeIds, activeEntity)
            // This must run before filterByGrades. Once the list is null, filterByGrades returns
            // it unchanged, so the cleared state survives.
            if (activeEntity.evaluatedObject != 2 &&
                evaClassList.isNullOrEmpty()) {
                // 评价对象不为2且筛选不到班级时，清空评价项
                userEObjectList = null
            }
            // With no grade ids collected, filterByGrades returns the role-filtered list
            // untouched.
            userEObjectList = filterByGrades(userEObjectList, userObjectGradeIds)
        }
    }

    /**
     * 过滤机构年级下的班级集合
     */
    private fun buildOrgEntity(evaClassId: String?, activeEntity: ActiveEntity): ActiveEntity {
        return SerializationUtils.deepCopy(activeEntity).apply {
            // The result is either empty or exactly [evaClassId], depending on the grade check in
            // buildEvaClassList.
            evaClassList = buildEvaClassList(evaClassId, activeEntity.evaluatedObject, activeEntity.gradeNumber)
            // When evaluatedObject is 2, the class list is always empty, so this falls to the else
            // branch and objects are filtered by org grade alone.
            if (evaClassList.isNullOrEmpty() && activeEntity.evaluatedObject != 2) {
                // 评价对象不为2且筛选不到班级时，清空评价项
                userEObjectList = null
            } else {
                userEObjectList = filterUserObjectsByOrg(activeEntity.userEObjectList, evaClassId, activeEntity.evaluatedObject)
            }
        }
    }

    /**
     * 按教师角色以及评价年级,汇总评价对象班级
     */
    private fun collectEvaClasses(roles: TeacherRole, courseTable: CourseTableEntity?,
                                  orgEntities: List<OrgEntity>?, userEObjectList: List<UserEObjectEntity>,
                                  gradeNumber: List<String>?, userObjectGradeIds: MutableList<Int>,
                                  activeEntity: ActiveEntity
    ): List<String> {
        val classIds = mutableListOf<String>()
        // Grade ids are left empty here, which later makes filterByGrades a pass-through.
        if (activeEntity.evaluatedObject == 2) {
            return classIds
        }
        // Only objects of type 4 add classes or grades. Objects of every other type are skipped.
        userEObjectList.forEach { obj ->
            if (obj.objectType == 4) {
                // pjcydxlb chooses where candidate classes come from. 1 uses the course table, 2
                // uses the listed role types, and any other value uses every org whose grade is
                // listed.
                when (obj.pjcydxlb) {
                    1 -> {
                        courseTable?.classScheduleList?.forEach { schedule ->
                            val classGrade = Commons.getInstance().getOrgEntityById(schedule.classId)?.gradeNumber
                            // When courseTableType is 1, every scheduled course counts. Otherwise,
                            // the schedule's courseId must appear in activeEntity.allCourse.
                            val isHave = if (activeEntity.courseTableType == 1) true else activeEntity.allCourse.contains(schedule.courseId)
                            // 年级过滤
                            if (obj.gradeNumbers?.split(",")?.contains(classGrade.toString()) == true && isHave) {
                                // Duplicate class ids and grades are skipped, because one class
                                // can appear in several schedules. For example, gradeNumbers "7,8"
                                // with a class of grade 8 adds that class once and adds 8 once.
                                if (!classIds.contains(schedule.classId)) classIds += schedule.classId
                                classGrade?.toInt()?.let {
                                    if (!userObjectGradeIds.contains(it)) userObjectGradeIds += it
                                }
                            }
                        }
                    }
                    2 -> {
                        obj.roleOrCourse?.forEach { roleCoordinate ->
                            when (roleCoordinate.roleType) {
                                // Role type 1 draws on the classes listed in the teacher's
                                // classTeacher.
                                1 -> {
                                    roles.classTeacher?.forEach { org ->
                                        val classGrade = Commons.getInstance().getOrgEntityById(org)?.gradeNumber
                                        // 年级过滤
                                        if (obj.gradeNumbers?.split(",")?.contains(classGrade.toString()) == true) {
                                            if (!classIds.contains(org)) classIds += org
                                            classGrade?.toInt()?.let {
                                                if (!userObjectGradeIds.contains(it)) userObjectGradeIds += it
                                            }
                                        }
                                    }
                                }
                                // Role type 3 accepts any scheduled class in a listed grade, with
                                // no course check, unlike pjcydxlb 1.
                                3 -> {
                                    // 评价对象的年级进行过滤
                                    courseTable?.classScheduleList?.forEach {
                                        val classGrade = Commons.getInstance().getOrgEntityById(it.classId)?.gradeNumber
                                        // 年级过滤
                                        if (obj.gradeNumbers?.split(",")?.contains(classGrade.toString()) == true) {
                                            if (!classIds.contains(it.classId)) classIds += it.classId
                                            classGrade?.toInt()?.let {
                                                if (!userObjectGradeIds.contains(it)) userObjectGradeIds += it
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // 评价对象的年级进行过滤
                                    val gradeIds = obj.gradeNumbers.split(",")
                                    collectGradeOrgs(orgEntities, gradeIds, classIds, userObjectGradeIds)
                                }
                            }
                        }
                    }
                    else -> {
                        // 评价对象的年级进行过滤
                        val gradeIds = obj.gradeNumbers.split(",")
                        collectGradeOrgs(orgEntities, gradeIds, classIds, userObjectGradeIds)
                    }
                }
            }
        }
        return classIds
    }

    /**
     * 汇总评价年级对应的班级
     */
    private fun collectGradeOrgs(orgEntities: List<OrgEntity>?, gradeIds: List<String>?, classIds: MutableList<String>, userObjectGradeIds: MutableList<Int>) {
        // A null org list adds nothing. Each matching org contributes its own grade, and every
        // child org id goes into classIds once.
        orgEntities?.forEach { orgEntity ->
            val isGradeBelow = gradeIds?.contains(orgEntity.gradeNumber.toString()) == true
            if (isGradeBelow) {
                if (!userObjectGradeIds.contains(orgEntity.gradeNumber)) {
                    userObjectGradeIds += orgEntity.gradeNumber!!
                }
                orgEntity.chidOrgList?.forEach { chid ->
                    if (!classIds.contains(chid.id)) classIds += chid.id!!
                }
            }
        }
    }

    /**
     * 过滤与用户相关的评价ID集合
     */
    private fun filterByRole(userEObjectList: List<UserEObjectEntity>, courseTable: CourseTableEntity?, roles: TeacherRole): MutableList<UserEObjectEntity> {
        // Items whose pjcydxlb is not 1, 2 or 4 are dropped.
        val result = mutableListOf<UserEObjectEntity>()
        userEObjectList.forEach { item ->
            when (item.pjcydxlb) {
                2 -> { // 指定角色
                    val matchedRoles = filterRelatedRoles(roles, item.roleOrCourse)
                    if (hasMatchingType(matchedRoles, item.objectType)) {
                        // The item is deep-copied so that assigning roleOrCourse on the copy
                        // leaves the original item as it was.
                        val new = SerializationUtils.deepCopy(item)
                        // The copy is given the original's roleOrCourse list object, the one
                        // passed to filterRelatedRoles, rather than the matched subset.
                        new.roleOrCourse = item.roleOrCourse
                        result.add(new)
                    }
                }
                1 -> { // 指定课程
                    // An item is kept only if at least one of its courses is in the teacher's
                    // course table. The copy then carries just those courses.
                    val matchingCourses = filterCourses(courseTable, item.roleOrCourse)
                    if (matchingCourses.isNotEmpty()) {
                        val new = SerializationUtils.deepCopy(item)
                        new.roleOrCourse = matchingCourses
                        result.add(new)
                    }
                }
                4 -> { // 指定评价班级
                    // Entries are matched using the item's objectType, and the copy keeps only the
                    // related entries.
                    val relatedOrgs = filterRelatedOrgs(roles, item.roleOrCourse, item.objectType)
                    if (hasMatchingType(relatedOrgs, item.objectType)) {
                        val new = SerializationUtils.deepCopy(item)
                        new.roleOrCourse = relatedOrgs
                        result.add(new)
                    }
                }
            }
        }
        return result
    }

    /**
     * 检查角色是否与给定ID相关
     */
    private fun filterRelatedRoles(roles: TeacherRole, itemsRole: List<RoleOrCourse>?): List<RoleOrCourse> {
        val result = mutableListOf<RoleOrCourse>()
        itemsRole?.forEach {
            // Membership is decided entirely by TeacherRole.isRelatedRoles for each roleCourseId.
            if (roles.isRelatedRoles(it.roleCourseId)) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * 检查组织是否与角色相关
     */
    private fun filterRelatedOrgs(roles: TeacherRole, itemsRole: List<RoleOrCourse>?, objectType: Int): List<RoleOrCourse> {
        val result = mutableListOf<RoleOrCourse>()
        itemsRole?.forEach {
            // The check also passes the entry's orgEvaType and the item's objectType to
            // TeacherRole.isRelatedOrg.
            if (roles.isRelatedOrg(it.roleCourseId, it.orgEvaType, objectType)) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * 检查评价对象类型是否与给定类型匹配
     */
    private fun hasMatchingType(itemsRole: List<RoleOrCourse>, objectType: Int): Boolean {
        // For objectType 2, an entry with pjlx 2 is required. For objectType 4, an entry with pjlx
        // 1 is required. For other types, any entry is enough. For example, with objectType 4 and
        // entries with pjlx [2, 2], the result is false.
        return when (objectType) {
            2 -> itemsRole.any { it.pjlx == 2 }
            4 -> itemsRole.any { it.pjlx == 1 }
            else -> itemsRole.isNotEmpty()
        }
    }

    /**
     * 构建评价班级列表
     * @param evaClassId 评价班级ID
     * @param evaluatedObject 评价对象
     * @param gradeNumber 评价年级集合
     */
    private fun buildEvaClassList(evaClassId: String?, evaluatedObject: Int, gradeNumber: List<String>?): List<String> {
        val _evaClassList = mutableListOf<String>()
        // When evaluatedObject is 2, the list is empty regardless of the class id.
        if (evaluatedObject == 2) {
            return _evaClassList
        }
        // A null grade list gives false. Otherwise the class's org grade, as a string, must be one
        // of the listed grades. For example, with ["7","8"] and a class in grade 8, the result is
        // [evaClassId].
        val grades = gradeNumber?.contains(Commons.getInstance().getOrgEntityById(evaClassId)?.gradeNumber.toString()) ?: false
        evaClassId?.takeIf { grades }?.let { _evaClassList.add(it) }
        return _evaClassList
    }

    /**
     * 判断评价年级是否有年级被匹配
     */
    private fun containsAnyGrade(gradeNumbers: String, userObjectGradeIds: List<Int>): Boolean {
        // The first grade id found among the comma-separated grades ends the search with true. An
        // empty id list gives false.
        userObjectGradeIds.forEach {
            // The grade string is split on commas, so grade id 1 does not match "10,11".
            if (gradeNumbers.split(",").contains(it.toString())) {
                return true
            }
        }
        return false
    }

    /**
     * 筛选评价角色与评价项对应的班级组合
     */
    private fun filterByGrades(entityList: List<UserEObjectEntity>?, userObjectGradeIds: List<Int>): List<UserEObjectEntity>? {
        // A null or empty list, or an empty grade list, is returned as is, which may be null.
        // Filtering only happens when both have content.
        if (entityList.isNullOrEmpty() || userObjectGradeIds.isEmpty()) return entityList
        val result = mutableListOf<UserEObjectEntity>()
        entityList.forEach { entity ->
            if (containsAnyGrade(entity.gradeNumbers, userObjectGradeIds)) {
                result.add(entity)
            }
        }
        return result
    }

    /**
     * 筛选课程评级项
     */
    private fun filterCourses(courseTable: CourseTableEntity?, coordinates: List<RoleOrCourse>?): List<RoleOrCourse> {
        val filteredCoordinates = mutableListOf<RoleOrCourse>()
        coordinates?.forEach { coordinate ->
            courseTable?.courseList?.takeIf {
                it.contains(coordinate.roleCourseId)
            }?.let { _ ->
                filteredCoordinates.add(coordinate)
            }
        }
        return filteredCoordinates
    }

    /**
     * 按照角色和时间过滤子活动
     */
    private fun buildChildRoleEntity(roles: TeacherRole, courseTable: CourseTableEntity?, activeEntity: ActiveEntity, orgEntities: List<OrgEntity>?): ActiveEntity {
        val childList = activeEntity.evaChildList
        // The children are taken from the original entity before copying, and the copy's child
        // lists are replaced at the end.
        return SerializationUtils.deepCopy(activeEntity).apply {
            val filteredChildren = mutableListOf<ActiveChildEntity>()
            val filteredTitles = mutableListOf<ActiveChildEntity>()
            // childList is read from the source entity, not from the copy. Children that have
            // not begun are dropped entirely.
            childList?.forEach { child ->
                if (EvaluationUtils.hasBegun(child.beginTime)) {
                    // 复制子活动
                    val _child = SerializationUtils.deepCopy(child)
                    // 过滤与老师相关的评价ID集合
                    _child.userEObjectList = filterByRole(_child.userEObjectList, courseTable, roles)
                    // 评价的年级
                    val userObjectGradeIds: MutableList<Int> = mutableListOf()
                    // Grade ids are collected separately for each child. The parent activeEntity
                    // is passed so that evaluatedObject, courseTableType and allCourse come from
                    // the parent, not the child.
                    _child.evaClassList = collectEvaClasses(roles, courseTable, orgEntities, _child.userEObjectList, _child.gradeNumber, userObjectGradeIds, activeEntity)
                    if (activeEntity.evaluatedObject != 2 &&
                        _child.evaClassList.isNullOrEmpty()) {
                        // 评价对象不为2且筛选不到班级时，清空评价项
                        _child.userEObjectList = null
                    }
                    _child.userEObjectList = filterByGrades(_child.userEObjectList, userObjectGradeIds)
                    // 如果评价项过滤后不为空，则继续展示子活动
                    if (!_child.userEObjectList.isNullOrEmpty()) {
                        filteredChildren += _child
                    }
                    // Every child that has begun gets a title entry, even when it has no items
                    // left after filtering.
                    filteredTitles += ActiveChildEntity().apply {
                        id = child.id
                        name = child.name
                    }
                }
            }
            // Both lists are replaced even when empty, so a parent whose children have not begun
            // ends up with no children.
            reportTitleChildList = filteredTitles
            evaChildList = filteredChildren
        }
    }

    /**
     * 按照时间和机构过滤
     */
    private fun buildChildOrgEntity(orgId: String?, activeEntity: ActiveEntity): ActiveEntity {
        val childList = activeEntity.evaChildList
        return SerializationUtils.deepCopy(activeEntity).apply {
            val filteredChildren = mutableListOf<ActiveChildEntity>()
            childList?.forEach { child ->
                if (EvaluationUtils.hasBegun(child.beginTime)) {
                    // 复制子活动
                    val _child = SerializationUtils.deepCopy(child)
                    // The class grade check uses the child's own gradeNumber, while
                    // evaluatedObject comes from the parent.
                    _child.evaClassList = buildEvaClassList(orgId, activeEntity.evaluatedObject, child.gradeNumber)
                    _child.userEObjectList = filterUserObjectsByOrg(child.userEObjectList, orgId, activeEntity.evaluatedObject)
                    // When evaluatedObject is not 2, the child is shown only if orgId passed its
                    // grade check. A null orgId leaves the class list empty and fails this test.
                    // For example, when evaluatedObject is 1 and the org's grade is not among the
                    // child's grades, the child is dropped.
                    if (activeEntity.evaluatedObject == 2 || _child.evaClassList.contains(orgId)) {
                        // 如果评价项筛选后存在数据则展示子活动
                        if (!_child.userEObjectList.isNullOrEmpty()) {
                            filteredChildren += _child
                        }
                    }
                }
            }
            // reportTitleChildList is not set on this path and keeps the copied value.
            evaChildList = filteredChildren
        }
    }


}
