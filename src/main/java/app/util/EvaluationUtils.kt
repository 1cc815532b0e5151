/*
 * Helpers that pick which UserEObjectEntity entries of an ActiveEntity apply to the current user,
 * class and role, and derive flags, ids, stage and class choices and evaluation counts from them.
 * Most lookups first compare the id with the activity itself and then with each child in
 * evaChildList, and return null or an empty list when nothing matches. Filtering runs in two
 * steps: filterUserObjectsOf or findUserObjects pick the node, then filterUserObjectsByGrade or
 * filterUserObjectsForOrg keep entries by pjfs, grade, object type and role. The collect* methods
 * add the class leader or lecturer checks on top. Shared data is read from Commons.instance, and
 * some stage lists are sorted in place.
 */
package app.util

import android.text.TextUtils
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.ClassHourInfo
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ActiveStageEntity
import com.albevik.base.entity.evaluate.ButtonEntity
import com.albevik.base.entity.evaluate.EvaIndex
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.ReportEntity
import com.albevik.base.entity.evaluate.RoleOrCourse
import com.albevik.base.entity.evaluate.TeacherRoleEntity
import com.albevik.base.entity.evaluate.UserEObjectEntity

/**
 * 评价业务判断/计算工具。
 */
class EvaluationUtils {

    /**
     * Every helper lives in the companion object, so callers use EvaluationUtils.name(...) without
     * an instance. The object holds no fields; all state comes from the arguments and
     * Commons.instance.
     */
    companion object {

        // region 评价对象与角色解析

        fun filterUserObjectsByGrade(list: List<UserEObjectEntity>?, evaluatedObject: Int?, objectType: Int?, roleId: String?, orgId: String?, pjfsType: Int?): MutableList<UserEObjectEntity> {
            // An entry is kept only if all of these hold: its pjfs equals pjfsType, so a null
            // pjfsType keeps nothing; its gradeNumbers contain the class grade, unless
            // evaluatedObject is 2; its objectType equals objectType, unless objectType is 7 or 0;
            // and, when a role filter applies, it has a role with that id. Kept entries are added
            // unchanged, with all of their roles.
            val userObjectList: MutableList<UserEObjectEntity> = ArrayList()
            // The org is looked up once for the whole list. With no org entity,
            // gradeNumber.toString() yields "null", so the grade test then passes only through
            // evaluatedObject == 2.
            val orgEntity = Commons.instance.getOrgEntityById(orgId)
            list?.forEach { userObject ->
                val pjfs = userObject.pjfs
                if (pjfsType != null && pjfs == pjfsType) {
                    val gradeNumbers = userObject.gradeNumbers
                    // 总的评价对象
                    val gradeMatch = evaluatedObject == 2 || (gradeNumbers?.split(",")?.contains(orgEntity?.gradeNumber.toString()) == true)
                    if (gradeMatch) {
                        // 评价对象类型
                        if ((objectType == 7 || objectType == 0 || userObject.objectType == objectType)) {
                            // 一对一角色
                            if (!TextUtils.isEmpty(roleId) && !hasNoDataTypeOne(userObject.roleOrCourse) && userObject.roleOrCourse?.isNotEmpty() == true) {
                                 // The role filter applies only when roleId is non-empty and the
                                 // entry has at least one dataType 1 role. One matching role keeps
                                 // the whole entry, which differs from filterUserObjectsForOrg,
                                 // where the role list is trimmed.
                                 val roles= userObject.roleOrCourse?.any { roleOrCourse -> roleOrCourse.roleCourseId == roleId }==true
                                if (roles) {
                                    userObjectList.add(userObject)
                                }
                            } else {
                                // 非一对一角色,不需要过滤
                                userObjectList.add(userObject)
                            }
                        }
                    }
                }
            }
            // The result is a new list. It is empty, never null, when list is null or nothing
            // passes.
            return userObjectList
        }

        //查找用户配置
        fun findUserObjects(entity: ActiveEntity?, objectType: Int?, entityId: String?, roleId: String?, orgId: String?): MutableList<UserEObjectEntity>? {
            //父节点
            if (entity?.id == entityId) {
                // If entityId equals the activity's own id, the activity's list is filtered. When
                // both the entity and entityId are null they compare equal, so this branch runs on
                // a null list and returns an empty list.
                return filterUserObjectsForOrg(entity?.userEObjectList, objectType, entity?.evalutionFormat, roleId, orgId)
            }
            // A matching child supplies its own entry list, but evalutionFormat still comes from
            // the parent activity. An id that matches no node returns null, which is different
            // from the empty list of a matching node that has no entries.
            entity?.evaChildList?.forEach {
                if (it.id == entityId) {
                    return filterUserObjectsForOrg(it.UserEObjectList, objectType, entity.evalutionFormat, roleId, orgId)
                }
            }
            return null
        }

        /**
         * This applies the same pjfs and object-type rules as filterUserObjectsByGrade, but the
         * grade comes from orgId alone and the roles of each entry are trimmed. An entry is kept
         * only while at least one role survives filterRoleOrCourses.
         */
        fun filterUserObjectsForOrg(list: List<UserEObjectEntity>?, objectType: Int?, pjfsType: Int?, roleId: String?, orgId: String?): MutableList<UserEObjectEntity> {
                val userObjectList: MutableList<UserEObjectEntity> = ArrayList()
            // A null or empty orgId, or an org with no gradeNumber, gives 0. A grade of 0 turns
            // grade filtering off, which is how countTotalLessons skips it by passing a null
            // orgId.
            val gradeNum =  if (!orgId.isNullOrEmpty()) Commons.instance.getOrgEntityById(orgId)?.gradeNumber ?: 0 else 0
            list?.forEach { userObject ->
                val pjfs = userObject.pjfs
                if (pjfsType != null && pjfs == pjfsType) {
                    val gradeNumbers = userObject.gradeNumbers
                    // 总的评价对象
                    val gradeMatch = gradeNum==0 || (gradeNumbers?.split(",")?.contains(gradeNum.toString()) != false)
                    if (gradeMatch) {
                        // 评价对象类型
                        if ((objectType == 7 || objectType == 0 || userObject.objectType == objectType)) {
                            var roleOrCourses: MutableList<RoleOrCourse>? = null
                            // 一对一角色
                            if (!TextUtils.isEmpty(roleId)) {
                                // Trace with roles A and B of dataType 1 and C of dataType 2:
                                // roleId A keeps [A, C], and roleId X keeps [C]. The entry
                                // survives in both cases because the list is not empty.
                                roleOrCourses = filterRoleOrCourses(userObject.roleOrCourse, roleId)
                                if (!roleOrCourses.isNullOrEmpty()) {
                                    // The trimmed role list is set on the value returned by
                                    // SerializationUtils.deepCopy rather than on userObject, and
                                    // that value is what gets added. Without a roleId, the
                                    // original entry object is added as it is.
                                    val clone: UserEObjectEntity = SerializationUtils.deepCopy(userObject)
                                    clone.roleOrCourse=roleOrCourses
                                    userObjectList.add(clone)
                                }
                            } else {
                                // 非一对一角色,不需要过滤
                                userObjectList.add(userObject)
                            }
                        }
                    }
                }
            }
            // The result is empty, never null, when list is null or no entry passes.
            return userObjectList
        }

        /**
         * Returns the smallest xzcslx among the filtered entries, or 0 when there are none. The
         * value 3 is reported as 4 when isAccumulativeEvaNum is 2. For example, entries with
         * xzcslx 3 and 2 give 2, and a single entry with 3 under isAccumulativeEvaNum 2 gives 4.
         */
        fun getFirstObjectType(entity: ActiveEntity?, objectType: Int?, entityId: String?, roleId: String?, orgId: String?): Int {
            val eObList = findUserObjects(entity, objectType, entityId, roleId, orgId)
            eObList?.let {
                //排序
                if(eObList.size>1){
                    // The sort reorders only the list built by filterUserObjectsForOrg, not the
                    // entity's own entry list.
                    eObList.sortBy { userObject -> userObject.xzcslx }
                }
            }
            val item = eObList?.firstOrNull()
            return if (item?.xzcslx == 3 && entity?.isAccumulativeEvaNum == 2) 4 else item?.xzcslx ?: 0
        }

        /**
         * True for any non-null entity whose courseTableType is not 1, including 0, 2 and 3. A
         * null entity gives false.
         */
        fun isNotCourseTableType(activeEntity: ActiveEntity?): Boolean {
            return activeEntity != null && activeEntity.courseTableType != 1
        }

        // endregion

        // region 提交按钮 / 评价指标 / 对象状态

        fun hasIndexCourseIds(entity: ActiveEntity?, orgId: String?, activityId: String?, objectType: Int, roleOrCourseId: String?): Boolean {
            // collectCourseIds fills indexIds with glIds as a side effect; only the returned
            // course-id string is used here.
            val indexIds = ArrayList<String>()
            // The entries pass through the grade, role and leader or lecturer checks of
            // collectUserObjects.
            val userObjects = collectUserObjects(entity, objectType, activityId, roleOrCourseId, orgId)
            val ids =  collectCourseIds(userObjects, indexIds)
            // True when at least one remaining index carries a non-empty courseIds string. No
            // entries, or no indexes with courseIds, give an empty join and therefore false.
            return ids.isNotEmpty()
        }

        fun hasEvaluationButton(entity: ActiveEntity?): Boolean {
            // A null entity or a null button list gives false.
            return containsButtonTypeTwo(entity?.evaltionButtonList)
        }

        fun containsButtonTypeTwo(buttons: List<ButtonEntity>?): Boolean {
            // The return inside forEach leaves the whole function at the first button with
            // buttonType 2.
            buttons?.forEach { button ->
                if (button.buttonType == 2) {
                    return true
                }
            }
            return false
        }

        fun hasButtonTypeEight(entity: ActiveEntity?): Boolean {
            // The result is true at the first button with buttonType 8. A null entity or a null
            // button list gives false.
            if (entity == null) {
                return false
            }
            entity.evaltionButtonList?.forEach { button ->
                if (button.buttonType == 8) {
                    return true
                }
            }
            return false
        }

        fun isSpecialCourseEvaluation(entity: ActiveEntity?): Boolean {
            // Both courseTableType 2 and evaluatedObject 3 must hold.
            return entity != null && entity.courseTableType == 2 && entity.evaluatedObject == 3
        }

        fun hasReportTypeSix(reports: MutableList<ReportEntity>?): Boolean {
            // True at the first report whose bbxz is 6. A null list gives false.
            reports?.forEach { report ->
                if (report.bbxz==6) {
                    return true
                }
            }
            return false
        }

        fun isCurrentStage(activeEntity: ActiveEntity?, stageId: String?, ableChooseId: String?): Boolean {
            // findStages returns the node's own list, so sorting by kssj reorders that stored list
            // for every later reader. The boolean result does not depend on the order: it is true
            // only when a stage flagged isCurrentStage has the id stageId.
            val stageList = findStages(activeEntity, ableChooseId)
             //排序
            if(stageList?.size?:0>1){
                stageList?.sortBy { stage->stage.kssj }
            }
            stageList?.forEach { stage ->
                if (stage.isCurrentStage && stage.id == stageId) {
                    return true
                }
            }
            return false
        }

        fun isChildEnded(entity: ActiveEntity?, ableChooseId: String?): Boolean {
            // The activity itself is never reported as ended, and an id that matches no child also
            // gives false. Only a matching child reports its own isEnd.
            if (entity?.id == ableChooseId) {
                return false
            }
            entity?.evaChildList?.forEach { child ->
                if (child.id == ableChooseId) {
                    return child.isEnd
                }
            }
            return false
        }

        fun isSelfEvaluatedCourse(entity: ActiveEntity?): Boolean {
            // Both evaluatedObject 1 and courseTableType 3 must hold.
            return entity != null && entity.evaluatedObject == 1 && entity.courseTableType == 3
        }

        /**
         * 该活动/环节的评价班级是否仅有一个。
         * @param ableChooseId 活动或环节 ID
         * @param activeEntity 当前活动实体
         */
        fun hasSingleClass(ableChooseId: String?, activeEntity: ActiveEntity?): Boolean {
            // This is the quick answer for the activity's own id. Every other id goes through
            // getEvaClassListById, which falls back to the parent's evaClassList, so an unknown id
            // still gives true when the parent has exactly one class.
            if (activeEntity?.id == ableChooseId && activeEntity?.evaClassList?.size == 1) {
                return true
            }
            val evaClassList = getEvaClassListById(ableChooseId, activeEntity)
            return evaClassList != null && evaClassList.size == 1
        }

        fun hasNoDataTypeOne(roleOrCourses: List<RoleOrCourse>): Boolean {
            // True when no role has dataType 1, which includes an empty list. Callers negate it to
            // decide whether one-to-one role filtering applies.
            return roleOrCourses.none { roleOrCourse ->
                roleOrCourse.dataType==1
            }
        }

        /**
         * 角色/评价主体所属年级是否在当前教师的年级范围内。
         * objType 为 0、1、4 时不限年级；2 看所带班级，3 看任课班级，5 两者之一即可。
         * @param objType 评价对象类型
         * @param gradeNumbers 评价对象适用的年级编号集合
         */
        fun isInGradeScope(objType: Int, gradeNumbers: List<String>?): Boolean {
            // Both values are read from the current user's linked classes on every call.
            // teacherClass is a single org id, and lecturerClass is iterated as a collection of
            // org ids.
            val linkedClass = Commons.instance.linkedClass
            val teacherClass = linkedClass?.teacherClass
            when (objType) {
                // These three types pass regardless of gradeNumbers, even when gradeNumbers is
                // null.
                0, 1, 4 -> return true
                // The when has no else, so types 3 and 5 and any unknown type go on to the checks
                // below. A grade match here returns true for both 2 and 5.
                2, 5 -> if (!teacherClass.isNullOrEmpty() && gradeNumbers!=null) {
                    // An org that is not found, or has no grade, gives "0". That matches only if
                    // gradeNumbers lists "0".
                    val gradeNum = Commons.instance.getOrgEntityById(teacherClass)?.gradeNumber ?: 0
                    if (gradeNumbers.contains(gradeNum.toString())) {
                        return true
                    }
                }
            }
            // Type 2 depends only on teacherClass, so it stops here when the grade did not match.
            if (objType == 2) {
                return false
            }
            if (objType == 3 || objType == 5) {
                // Types 3 and 5 return true if any lecturer class's grade is in gradeNumbers. For
                // example, with type 5, a teacherClass in grade 7, gradeNumbers ["8"] and one
                // lecturer class in grade 8, the result is true.
                linkedClass?.lecturerClass?.forEach {
                    if (gradeNumbers!=null) {
                        val gradeNum = Commons.instance.getOrgEntityById(it)?.gradeNumber ?: 0
                        if (gradeNumbers.contains(gradeNum.toString())) {
                            return true
                        }
                    }

                }
            }
            // Any other type, such as 6, ends here as false, as do 3 and 5 without a grade match.
            return false
        }

        fun isEvFrequencyTwo(entity: ActiveEntity?): Boolean {
            // A null entity gives false.
            return entity != null && entity.evFrequency == 2
        }

        /**
         * 是否所有主体都只担任单一角色类型 3。
         */
        fun allRolesAreTypeThree(eObList: List<UserEObjectEntity>): Boolean {
             // Every entry must have exactly one role, and that role must have roleType 3. A null
             // role list counts as no match. Because all is true on an empty collection, an empty
             // eObList gives true.
             return eObList.all { eObj ->
                eObj.roleOrCourse?.let { roles -> roles.size == 1 && roles[0].roleType == 3 }?:false
            }
        }

        /**
         * 是否仅有单一角色且角色类型为 1。
         */
        fun isSingleRoleTypeOne(roleOrCourses: MutableList<RoleOrCourse>?): Boolean {
            // A null list compares null == 1, which is false, so the index access runs only after
            // the size check has passed.
            return roleOrCourses?.size == 1 && roleOrCourses[0].roleType == 1
        }
        fun isSingleRoleTypeThree(roleOrCourses: MutableList<RoleOrCourse>?): Boolean {
            // True only when the list holds exactly one role and that role has roleType 3. A null
            // list gives false.
            return roleOrCourses?.size == 1 && roleOrCourses?.get(0)?.roleType == 3
        }


        fun canEvaluateObjectThree(activeEntity: ActiveEntity?): Boolean {
            // Requires ThemeColors.getInstance().isParentUser() to be true, a non-null entity and
            // evaluatedObject 3.
            return ThemeColors.getInstance().isParentUser() && activeEntity != null && activeEntity.evaluatedObject == 3
        }


        fun hasReportTypeTwelve(reports: MutableList<ReportEntity>?): Boolean {
            // True at the first report whose bbxz is 12. A null list gives false.
            reports?.forEach { report ->
                if (report.bbxz==12) {
                    return true
                }
            }
            return false
        }

        fun hasReportTypeThree(reports: MutableList<ReportEntity>?): Boolean {
            // True at the first report whose bbxz is 3. A null list gives false.
            reports?.forEach { report ->
                if (report.bbxz==3) {
                    return true
                }
            }
            return false
        }


        fun isSingleOption(evaNodeMode: Int): Boolean {
            // Only mode 1 counts. shouldShowSubmit combines this with the button check.
            return evaNodeMode == 1
        }


        fun isRatingType(integer: Int?): Boolean {
            // Since && binds tighter than ||, each clause is a null check plus one equality. The
            // result is true for 1, 2 or 4, and null gives false.
            return integer != null && integer == 1 || (integer != null && integer == 2) || (integer != null && integer == 4)
        }

        // endregion

        // region 阶段 / 周次计算

        fun getEvaClassListById(entityId: String?, entity: ActiveEntity?): MutableList<String>? {
            // A matching child wins. Any other id, including the activity's own id or an unknown
            // one, returns the activity's evaClassList.
            entity?.evaChildList?.forEach {
                if (it.id == entityId) {
                    return it.evaClassList
                }
            }
            return entity?.evaClassList
        }

        /**
         * A child counts as started once hasBegun(child.beginTime) holds, and the loop stops at
         * the first child with a matching id.
         */
        fun isChildStarted(entity: ActiveEntity?, ableChooseId: String?): Boolean {
            if (entity?.id == ableChooseId) {
                // The activity id itself always counts as started. Unknown ids return false.
                return true
            }
            entity?.evaChildList?.forEach { child ->
                if (child.id == ableChooseId) {
                    return hasBegun(child.beginTime)
                }
            }
            return false
        }

        /**
         * Counts lessons from week 1 to weekNumber. doubleWeek is added for each odd week (1, 3,
         * ...) and singleWeek for each even week, and a null value counts as 1. For example,
         * weekNumber 3 with (2, 1) gives 2*3-1 = 5, since weeks 1 and 3 give 2 each and week 2
         * gives 1. weekNumber 4 gives 2*3 = 6, and 0 gives 0.
         */
        fun countLessons(weekNumber: Int, doubleWeek: Int?, singleWeek: Int?): Int {
            val double= doubleWeek?:1
            val single= singleWeek?:1
             return if ((weekNumber % 2 == 1)) ((weekNumber+1) / 2) * (double + single) - single else weekNumber/ 2 * (double + single)
        }

        /**
         * beginTime is read with DateHelper.dateTimeFormat, so it must follow that pattern.
         */
        fun hasBegun(beginTime: String): Boolean {
            // True when the current time is at or after beginTime, given the ordering of
            // TimeUtils.compareTime.
            return TimeUtils.compareTime(beginTime, DateHelper.dateTimeFormat) >= 0
        }

        // endregion

        // region 评价对象 / 索引收集

        fun fillIndexInfo(list: List<EvaIndex>?, cardIndexInfos: MutableList<EvalutionIndexInfo>, roleId: String?, eObjId: String?) {
            // Appends to the caller's cardIndexInfos without clearing it. Each index adds one
            // EvalutionIndexInfo built from its glId and eObjId. An index is skipped when it is a
            // QR-code index or when the role filter rejects it, and a null courseIds or a null
            // roleId turns the role filter off.
            list?.forEach { evaIndex ->
                val roles = evaIndex.courseIds
                // 一对一角色过滤
                if (roles != null && roleId != null && !roles.contains(roleId)) {
                    // courseIds is a String here, because collectCourseIds adds it to a String
                    // list, so contains is a substring test. For example, "12,34" contains the
                    // roleId "34". return@forEach moves on to the next index.
                    return@forEach
                }
                if (!evaIndex.isQRcodeIndex) {//二维码指标不计入指标集合
                    val cardIndexInfo = EvalutionIndexInfo()
                    cardIndexInfo.id = evaIndex.glId
                    cardIndexInfo.objectId = eObjId
                    cardIndexInfos.add(cardIndexInfo)
                }
            }
        }

        fun isTypeElevenFourSixEight(queryType: Int): Boolean {
            // True only for the four query types 11, 4, 6 and 8.
            return queryType == 11 || queryType == 4 || queryType == 6 || queryType == 8
        }

        /**
         * Menu report models that open as a report; 0 (no report) and the per-person models 1, 5, 7
         * and 10 do not (see ReportRouter.routeEvaluate).
         */
        fun isReportModel(reportModel: Int): Boolean {
            return reportModel == 2 || reportModel == 3 || reportModel == 4 || reportModel == 6 || reportModel == 8
                    || reportModel == 9 || reportModel == 11 || reportModel == 12
        }

        fun collectGlIds(list: List<EvaIndex>?, glIds: MutableList<String>, roleId: String?, eObjId: String?) {
            // Uses the same role filter as fillIndexInfo, but QR-code indexes are included here.
            // glIds is appended without removing duplicates.
            list?.forEach { evaIndex ->
                val roles = evaIndex.courseIds
                // 一对一角色过滤
                if (roles != null && roleId != null && !roles.contains(roleId)) {
                    return@forEach
                }
                glIds.add(evaIndex.glId)
            }
        }

        fun shouldShowSubmit(evaNodeMode: Int, ableEntity: ActiveEntity?): Boolean {
            // Either single-option mode or canEvaluateObjectThree is enough, but a buttonType 2
            // button is always required as well.
            return (isSingleOption(evaNodeMode) || canEvaluateObjectThree(ableEntity)) && hasEvaluationButton(ableEntity)
        }

        fun filterRoleOrCourses(roleOrCourses: List<RoleOrCourse>?, roleId: String?): MutableList<RoleOrCourse> {
            // Roles that are not dataType 1 are always kept. dataType 1 roles are kept only when
            // their roleCourseId equals roleId, so a null roleId keeps just the dataType 1 roles
            // whose id is null. A null input gives an empty list.
            val copyRoleOrCourses = ArrayList<RoleOrCourse>()
            roleOrCourses?.forEach { roleOrCourse ->
                if (roleOrCourse.dataType == 1) {
                    if (roleOrCourse.roleCourseId == roleId) {
                        copyRoleOrCourses.add(roleOrCourse)
                    }
                } else {
                    copyRoleOrCourses.add(roleOrCourse)
                }
            }
            return copyRoleOrCourses
        }

        fun getEvaWeekNumber(entity: ActiveEntity?): Int {
            // The count is 1 week unless isAccumulativeEvaNum is 1. In that case it is the current
            // week number, or 0 when there is no current week.
            var evaWeekNumber = 1
            if (entity?.isAccumulativeEvaNum == 1) {
                evaWeekNumber = Commons.instance.getCurrentWeek()?.weekNumber ?: 0
            }
            return evaWeekNumber
        }

        fun findClassList(entity: ActiveEntity?, ableChooseId: String?): MutableList<String>? {
            // This works like getEvaClassListById, but an id that matches no node returns null
            // instead of the parent's list.
            if (entity?.id == ableChooseId) {
                return entity?.evaClassList
            }
            entity?.evaChildList?.forEach {
                if (it.id == ableChooseId) {
                    return it.evaClassList
                }
            }
            return null
        }

        fun countTotalLessons(entity: ActiveEntity?, xzcslx: Int?, activityId: String?, roleOrCourseId: String?, orgId: String?, gradeList: MutableList<ClassHourInfo>?): Int {
            // This value is the evaluation limit. Int.MAX_VALUE stands for "no limit" and is
            // returned directly for activeMode 2.
            var gradeScopeTotal = Int.MAX_VALUE
            val entityConf = entity
            if (entityConf?.activeMode == 2) {
                return gradeScopeTotal
            }
            // For any xzcslx other than 1 or 4, the loop is skipped and the limit stays 0.
            gradeScopeTotal = 0
            if (xzcslx == 4 || xzcslx == 1) {
                // 当前班级的评价对象配置（过滤年级）
                val currentOrgId = if (entityConf?.courseTableType == 3) {
                        //单科时需过滤年级
                        orgId
                } else {
                        //其他不需要过滤年级
                        null
                }
                // currentOrgId is null except for single-course tables, and a null org makes
                // filterUserObjectsForOrg skip the grade check. roleOrCourseId is passed as the
                // role filter.
                val eObList = findUserObjects(entityConf, xzcslx, activityId, roleOrCourseId, currentOrgId)
                val evaWeekNumber = getEvaWeekNumber(entityConf)
                val termWeek = getTermWeekNumber(entityConf)
                eObList?.forEach { eOb ->
                    when (eOb.xzcslx) {
                        // Entry type 3 counts per week. For whole-class evaluation (xzcslx 1) the
                        // limit grows by pjcs times the week count. For example, pjcs 2 with
                        // isAccumulativeEvaNum 1 in week 5 adds 10.
                        3 -> {
                            if (xzcslx == 1) {
                                // 整体评价
                                gradeScopeTotal += eOb.pjcs * evaWeekNumber
                            } else {
                                // 一对多、一对一评价
                                val eOR = eOb.roleOrCourse
                                eOR?.forEach { curRole ->
                                    if (entityConf?.courseTableType == 3) {
                                        //单科时需过滤年级
                                        val gradeNumbers = eOb.gradeNumbers
                                        // For each role, every grade in gradeNumbers that has a
                                        // ClassHourInfo in gradeList adds its lessons times
                                        // limitCount. A grade missing from gradeList, or a null
                                        // gradeList, adds nothing.
                                        gradeNumbers.split(",").forEach { gradeNum ->
                                            //某个节点下的某个年级下的课时数
                                            gradeList?.find { it.gradeNum.toString() == gradeNum }?.let { classHourInfo ->
                                                gradeScopeTotal += if (entityConf?.isAccumulativeEvaNum == 2) {
                                                    // With isAccumulativeEvaNum 2, only this week's
                                                    // lessons count: singularLesson in odd weeks and
                                                    // evenLesson in even weeks. A missing current week
                                                    // counts as week 1. For example, limitCount 2 in
                                                    // week 4 with evenLesson 3 adds 6.
                                                    if ((Commons.instance.getCurrentWeek()?.weekNumber ?: 1) % 2 == 1) curRole.limitCount * classHourInfo.singularLesson else classHourInfo.evenLesson * curRole.limitCount
                                                } else {
                                                    // Otherwise the lessons from week 1 to evaWeekNumber
                                                    // count. evaWeekNumber is 1 unless
                                                    // isAccumulativeEvaNum is 1, and then
                                                    // countLessons(1, s, e) = s. For example, week 3
                                                    // with singular 2, even 1 and limitCount 1 adds 5.
                                                    countLessons(evaWeekNumber,classHourInfo.singularLesson,classHourInfo.evenLesson) * curRole.limitCount
                                                }
                                            }
                                        }
                                    } else {
                                        // Without a single-course table, each role adds limitCount
                                        // for each counted week.
                                        gradeScopeTotal += curRole.limitCount * evaWeekNumber
                                    }
                                }
                            }
                        }
                        // Entry type 2 counts once per term. Whole-class evaluation adds pjcs
                        // once, and other modes add limitCount per role.
                        2 -> {
                            if (xzcslx == 1) {
                                // 整体评价
                                gradeScopeTotal += eOb.pjcs
                            } else {
                                // 一对多、一对一评价
                                val eOR = eOb.roleOrCourse
                                eOR?.forEach { curRole ->
                                    if (entity?.courseTableType == 3) {
                                        //单科时需过滤年级
                                        val gradeNumbers = eOb.gradeNumbers
                                        gradeNumbers.split(",").forEach { gradeNum ->
                                            //某个节点下的某个年级下的课时数
                                            gradeList?.find { it.gradeNum.toString() == gradeNum }?.let { classHourInfo ->
                                                gradeScopeTotal += curRole.limitCount* countLessons(termWeek,  classHourInfo.singularLesson,classHourInfo.evenLesson)

                                            }
                                        }
                                    } else {
                                        // Without a single-course table, each role adds its
                                        // limitCount once.
                                        gradeScopeTotal += curRole.limitCount
                                    }
                                }
                            }
                        }
                        else -> {
                            // The first entry of any other type ends the method with no limit,
                            // whatever was summed so far.
                            return Int.MAX_VALUE // 不限次数
                        }
                    }
                }
            }
            // The result is 0 when no entries match.
            return gradeScopeTotal
        }

        fun findAllCourse(entity: ActiveEntity?, activityId: String?): List<String>? {
            // Returns the activity's allCourse for its own id, otherwise a matching child's
            // allCourse, and null for an unknown id.
            if (entity?.id == activityId) {
                return entity?.allCourse
            }
            entity?.evaChildList?.forEach {
                if (it.id == activityId) {
                    return it.allCourse
                }
            }
            return null
        }

        fun collectIndexIds(entity: ActiveEntity?, objectType: Int?, activityId: String?, roleOrCourseId: String?, orgId: String?): MutableList<String> {
            // When evaluatedObject is 2, every filtered entry contributes. Otherwise an entry with
            // one roleType 1 role counts only if the user leads the orgId class, one with a single
            // roleType 3 role only if the user teaches that class, and any other entry always
            // counts. The glIds are appended in entry order and may repeat.
            val glIds = ArrayList<String>()
            filterUserObjectsOf(entity, objectType, activityId, roleOrCourseId, orgId)?.forEach { eObject ->
                if (entity?.evaluatedObject == 2) {
                    collectGlIds(eObject.evaIndexList, glIds, roleOrCourseId, eObject.eObjectId)
                } else {
                    val isChairman = isSingleRoleTypeOne(eObject?.roleOrCourse)
                    if (isChairman) {
                        // 是否是当前班级班主任
                        val isLeader = Commons.instance.linkedClass?.isLeader(orgId) == true
                        if (isLeader) {
                            collectGlIds(eObject.evaIndexList, glIds, roleOrCourseId, eObject.eObjectId)
                        }
                    } else {
                        if (isSingleRoleTypeThree(eObject?.roleOrCourse)) {
                            // 是否是当前班级的评价教师
                            val isLecturer = Commons.instance.linkedClass?.isLecturer(orgId) == true
                            if (isLecturer) {
                                collectGlIds(eObject.evaIndexList, glIds, roleOrCourseId, eObject.eObjectId)
                            }
                        } else {
                            collectGlIds(eObject.evaIndexList, glIds, roleOrCourseId, eObject.eObjectId)
                        }
                    }
                }
            }
            return glIds
        }

        fun collectIndexInfos(entity: ActiveEntity?, objectType: Int?, activityId: String?, roleOrCourseId: String?, orgId: String?): MutableList<EvalutionIndexInfo> {
            // Applies the same leader and lecturer checks as collectIndexIds, but fillIndexInfo
            // leaves out QR-code indexes and keeps the object id with each index.
            val cardIndexInfos = ArrayList<EvalutionIndexInfo>()
            filterUserObjectsOf(entity, objectType, activityId, roleOrCourseId, orgId)?.forEach { eObject ->
                if (entity?.evaluatedObject == 2) {
                    fillIndexInfo(eObject.evaIndexList, cardIndexInfos, roleOrCourseId, eObject.eObjectId)
                } else {
                    val isChairman = isSingleRoleTypeOne(eObject?.roleOrCourse)
                    if (isChairman) {
                        // 是否是当前班级班主任
                        val isLeader = Commons.instance.linkedClass?.isLeader(orgId) == true
                        if (isLeader) {
                            fillIndexInfo(eObject.evaIndexList, cardIndexInfos, roleOrCourseId, eObject.eObjectId)
                        }
                    } else {
                        if (isSingleRoleTypeThree(eObject?.roleOrCourse)) {
                            val isLecturer = Commons.instance.linkedClass?.isLecturer(orgId) == true
                            if (isLecturer) {
                                fillIndexInfo(eObject.evaIndexList, cardIndexInfos, roleOrCourseId, eObject.eObjectId)
                            }
                        } else {
                            fillIndexInfo(eObject.evaIndexList, cardIndexInfos, roleOrCourseId, eObject.eObjectId)
                        }
                    }
                }
            }
            return cardIndexInfos
        }

        fun collectUserObjects(entity: ActiveEntity?, objectType: Int?, activityId: String?, roleOrCourseId: String?, orgId: String?): MutableList<UserEObjectEntity> {
            // Applies the same leader and lecturer checks as collectIndexIds and returns the
            // surviving entries themselves, in their filtered order.
            val userObjects = ArrayList<UserEObjectEntity>()
            filterUserObjectsOf(entity, objectType, activityId, roleOrCourseId, orgId)?.forEach { eObject ->
                if (entity?.evaluatedObject == 2) {
                    userObjects.add(eObject)
                } else {
                    val isChairman = isSingleRoleTypeOne(eObject?.roleOrCourse)
                    if (isChairman) {
                        // 是否是当前班级班主任
                        val isLeader = Commons.instance.linkedClass?.isLeader(orgId) == true
                        if (isLeader) {
                            userObjects.add(eObject)
                        }
                    } else {
                        if (isSingleRoleTypeThree(eObject?.roleOrCourse)) {
                            // 是否是当前班级的评价教师
                            val isLecturer = Commons.instance.linkedClass?.isLecturer(orgId) == true
                            if (isLecturer) {
                                userObjects.add(eObject)
                            }
                        } else {
                            userObjects.add(eObject)
                        }
                    }
                }
            }
            return userObjects
        }

        fun getFirstStageId(entity: ActiveEntity?, activityId: String?): String? {
            // For a child, the stages are sorted by kssj first, so the id returned is the earliest
            // one. For the activity itself, the stored order decides. An empty or missing list
            // gives null.
            val actEvaStageList = findSortedStages(activityId, entity)
            if (!actEvaStageList.isNullOrEmpty()) {
                return actEvaStageList[0].id
            }
            return null
        }

        fun getFirstClassId(entity: ActiveEntity?, activityId: String?): String? {
            if (entity?.id == activityId) {
                // The class list must not be empty, because get(0) on an empty list throws
                // IndexOutOfBoundsException. A null list gives null.
                return entity?.evaClassList?.get(0)
            } else {
                // Any other id uses getEvaClassListById, so an unknown id yields the parent's
                // first class. The same non-empty precondition applies.
                getEvaClassListById(activityId, entity)?.let {
                    return it[0]
                }
            }
            return null
        }

        fun findPrimaryReportType(reports: MutableList<ReportEntity>?): Int {
            // Returns the bbxz of the first report, in list order, whose type is 1, 5 or 7, and -1
            // when there is none.
            reports?.forEach { report ->
                if (report.bbxz == 1 || report.bbxz == 5 || report.bbxz == 7) {
                    return report.bbxz
                }
            }
            return -1
        }

        fun collectCourseIds(result: MutableList<UserEObjectEntity>?, indexs: MutableList<String>): String {
            val courseIds = ArrayList<String>()
            // Each glId not already in indexs is appended there. Distinct courseIds strings are
            // gathered and joined with ",". Duplicates are found by comparing whole strings, so
            // "a" and "a" give "a", "a" and "b" give "a,b", and "a,b" followed by "b" gives
            // "a,b,b".
            result?.forEach { userObject ->
                userObject.evaIndexList?.forEach { evaIndex ->
                    if (!indexs.contains(evaIndex.glId)) {
                        indexs.add(evaIndex.glId)
                    }
                    evaIndex.courseIds?.let {
                        if (!courseIds.contains(it)) {courseIds.add(it)}
                    }
                }
            }
            return TextUtils.join(",", courseIds)
        }

        fun buildTeacherRoles(
                entity: ActiveEntity?,
                objectType: Int,
                activityId: String?,
                roleOrCourseId: String?,
                orgId: String?,
                glId: String? = null
        ): MutableList<TeacherRoleEntity> {
            // Turns the roles of each filtered entry into TeacherRoleEntity items. When glId is
            // given, only entries that have an index with that glId contribute, and the role
            // mapping is identical in both branches.
            val teacherRoles = ArrayList<TeacherRoleEntity>()
            filterUserObjectsOf(entity, objectType, activityId, roleOrCourseId, orgId)?.forEach { userEObject ->
                if (!glId.isNullOrEmpty()) {
                    // 按 GLId 过滤评价对象
                    val indexList = userEObject.evaIndexList
                    // An entry with no index whose glId matches adds nothing.
                    if (indexList.map { it.glId }.contains(glId)) {
                        userEObject.roleOrCourse?.forEach { roleOrCourse ->
                            when (roleOrCourse.dataType) {
                                2 -> {
                                    // A dataType 2 role becomes a teacher role only when pjlx is
                                    // 2. Such a role always gets getDataType 1 and carries its
                                    // roleType and roleCourseId.
                                    if (roleOrCourse.pjlx == 2) {
                                        TeacherRoleEntity().apply {
                                            getDataType = 1
                                            jslx = roleOrCourse.roleType
                                            roleOrJGId = roleOrCourse.roleCourseId
                                        }.run {
                                            teacherRoles.add(this)
                                        }
                                    }
                                }
                                4 -> {
                                    // A dataType 4 role expands into one item for each org in the
                                    // activity's teacherRole.JGIds whose jgId starts with
                                    // roleCourseId. For example, the prefix "01" matches "0102"
                                    // and "01", but not "1001".
                                    entity?.teacherRole?.JGIds?.forEach { org ->
                                        if (org.jgId.startsWith(roleOrCourse.roleCourseId)) {
                                            teacherRoles.add(TeacherRoleEntity().apply {
                                                getDataType = 2
                                                roleOrJGId = org.jgId
                                                orgEvaType = roleOrCourse.orgEvaType
                                            })
                                        }
                                    }
                                }
                                else -> {
                                    TeacherRoleEntity().apply {
                                        // Any other dataType gets getDataType 1 when the entry's
                                        // pjcydxlb is 2, and 2 otherwise.
                                        getDataType = if (userEObject.pjcydxlb == 2) 1 else 2
                                        jslx = roleOrCourse.roleType
                                        roleOrJGId = roleOrCourse.roleCourseId
                                    }.run {
                                        teacherRoles.add(this)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    userEObject.roleOrCourse?.forEach { roleOrCourse ->
                        when (roleOrCourse.dataType) {
                            2 -> {
                                if (roleOrCourse.pjlx == 2) {
                                    TeacherRoleEntity().apply {
                                        getDataType = 1
                                        jslx = roleOrCourse.roleType
                                        roleOrJGId = roleOrCourse.roleCourseId
                                    }.run {
                                        teacherRoles.add(this)
                                    }
                                }
                            }
                            4 -> {
                                entity?.teacherRole?.JGIds?.forEach { org ->
                                    if (org.jgId.startsWith(roleOrCourse.roleCourseId)) {
                                        teacherRoles.add(TeacherRoleEntity().apply {
                                            getDataType = 2
                                            roleOrJGId = org.jgId
                                            orgEvaType = roleOrCourse.orgEvaType
                                        })
                                    }
                                }
                            }
                            else -> {
                                TeacherRoleEntity().apply {
                                    getDataType = if (userEObject.pjcydxlb == 2) 1 else 2
                                    jslx = roleOrCourse.roleType
                                    roleOrJGId = roleOrCourse.roleCourseId
                                }.run {
                                    teacherRoles.add(this)
                                }
                            }
                        }
                    }
                }

            }
            // The result is empty when no entries or roles match. Items are added in entry order
            // and then role order.
            return teacherRoles
        }

        fun getCurrentStageId(entity: ActiveEntity?, activityId: String?): String? {
            // Returns the first stage of the node whose hdId equals activityId and whose kssj to
            // jssj range, read with DateHelper.dateTimeFormat, contains the current time. A
            // child's stages are checked in kssj order.
            findSortedStages(activityId, entity)?.forEach { stage ->
                if (stage.hdId == activityId && TimeUtils.nowTimeBelong(stage.kssj, stage.jssj, DateHelper.dateTimeFormat)) {
                    return stage.id
                }
            }
            return null
        }

        // Ids of the user's evaluation objects in the activity or child, comma separated (EObjects of a record query).
        fun buildQueryParams(entity: ActiveEntity?, objectType: Int, activityId: String?, courseId: String?, classId: String?): String {
            // courseId is used as the role filter and classId as the org for the grade check. Null
            // eObjectIds are dropped, and an unknown node gives an empty string.
            return findUserObjects(entity, objectType, activityId, courseId, classId)
                ?.mapNotNull { it.eObjectId }
                ?.joinToString(",") ?: ""
        }

        fun findStages(entity: ActiveEntity?, ableChooseId: String?): MutableList<ActiveStageEntity>? {
            // Returns the node's stored stage list as it is, or null when the id matches neither
            // the activity nor any child.
            if (entity?.id == ableChooseId) {
                return entity?.actEvaStageList
            }
            entity?.evaChildList?.forEach {
                if (it.id == ableChooseId) {
                    return it.actEvaStageList
                }
            }
            return null
        }

        /**
         * A child's stage list is sorted in place by kssj, which also changes what findStages
         * returns later. The activity's own list is returned in its stored order, and an unknown
         * id gives null.
         */
        fun findSortedStages(activityId: String?, entity: ActiveEntity?): MutableList<ActiveStageEntity>? {
            if (entity?.id == activityId) {
                return entity?.actEvaStageList
            }
            entity?.evaChildList?.forEach {
                if (it.id == activityId) {
                    if(it.actEvaStageList?.size?:0 > 1) {
                        it.actEvaStageList?.sortBy { s -> s.kssj }
                    }
                    return it.actEvaStageList
                }
            }
            return null
        }

        fun getTermWeekNumber(entity: ActiveEntity?): Int {
            // Uses the number of weeks in the term only for single-course tables (courseTableType
            // 3). Any other type, or a missing term, gives 1.
            return if (entity?.courseTableType == 3) {
                Commons.instance.getTermEntity()?.weekNumber ?: 1
            } else {
                1
            }

        }

        // endregion

        // region 评价对象 ID 拼接

        fun collectEObjectIds(entity: ActiveEntity?, objectType: Int?, activityId: String?, roleOrCourseId: String?, orgId: String?): MutableList<String> {
            // evaluatedObject always comes from the parent activity, even for a child. An unknown
            // id gives an empty list rather than null.
            if (entity?.id == activityId) {
                return filterEObjectIds(entity?.userEObjectList, entity?.evaluatedObject, objectType, roleOrCourseId, orgId)
            }
            entity?.evaChildList?.forEach {
                if (it.id == activityId) {
                    return filterEObjectIds(it.userEObjectList, entity.evaluatedObject, objectType, roleOrCourseId, orgId)
                }
            }
            return ArrayList()
        }

        /**
         * Applies the same grade, object-type and role rules as filterUserObjectsByGrade, with
         * current acting as evaluatedObject and xzcslx as objectType, but there is no pjfs check.
         * Only the eObjectId of each kept entry is collected.
         */
        fun filterEObjectIds(list: List<UserEObjectEntity>?, current: Int?, xzcslx: Int?, roleOrCourseId: String?, orgId: String?): MutableList<String> {
            val transList = ArrayList<String>()

            val orgEntity = Commons.instance.getOrgEntityById(orgId)

            list?.forEach { userObject ->
                //评价班级年级是否在评价对象的年级范围内
                val gradeMatch = current == 2 ||  userObject.gradeNumbers.split(",").contains(orgEntity?.gradeNumber.toString())
                if (gradeMatch) {
                    if (xzcslx == 7 || xzcslx == 0 || userObject.objectType == xzcslx) {
                        // 一对一角色
                        if (!TextUtils.isEmpty(roleOrCourseId) && !hasNoDataTypeOne(userObject.roleOrCourse) && userObject.roleOrCourse?.isNotEmpty() == true) {
                            // An entry that has dataType 1 roles is kept only if one of them
                            // carries roleCourseId. An entry with no dataType 1 role skips the
                            // role check.
                            if (userObject.roleOrCourse?.any { roleOrCourse -> roleOrCourse.roleCourseId == roleOrCourseId }==true) {
                                transList.add(userObject.eObjectId)
                            }

                        } else {
                            transList.add(userObject.eObjectId)
                        }
                    }

                }
            }
            return transList
        }

        fun joinEObjectIds(entity: ActiveEntity?, objectType: Int?, activityId: String?, roleOrCourseId: String?, orgId: String?): String? {
            // No ids give an empty string rather than null.
            return TextUtils.join(",", collectEObjectIds(entity, objectType, activityId, roleOrCourseId, orgId))
        }

        // endregion

        // 按活动或子节点查找评价对象配置，并按年级与角色过滤
        fun filterUserObjectsOf(entity: ActiveEntity?, objectType: Int?, entityId: String?, roleId: String?, orgId: String?): MutableList<UserEObjectEntity>? {
            // The counterpart of findUserObjects that uses filterUserObjectsByGrade: entries keep
            // all their roles, and evaluatedObject 2 skips the grade check. evaluatedObject and
            // evalutionFormat come from the parent even for children, and an unknown id gives
            // null.
            if (entity?.id == entityId) {
                return filterUserObjectsByGrade(entity?.userEObjectList, entity?.evaluatedObject, objectType, roleId, orgId, entity?.evalutionFormat)
            }
            entity?.evaChildList?.forEach {
                if (it.id == entityId) {
                    return filterUserObjectsByGrade(it.userEObjectList, entity.evaluatedObject, objectType, roleId, orgId, entity.evalutionFormat)
                }
            }
            return null
        }
    }
}
