/*
 * Stateless helpers that decide how an evaluation activity is handled and open the matching screen
 * through ARouter. hasSpecialActiveType and canEvaluateByType are pure checks on activeType and
 * evaluatedObject. navigateByFragment uses a fragment only as a type tag: it reads nothing from
 * the instance and starts the route for its class, copying EvaluateInfo fields into extras.
 * evaluateForCurrentStudent fills EvaluateInfo from the cached student and hands off to
 * EvaluateRouter.routeEvaluate.
 */
package app.evaluate.dispatch

import android.content.Context
import android.os.Bundle
import app.evaluate.action.EvaluateRouter
import app.util.AppDataManager
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.ui.activetype.ActiveTypeFragment
import com.albevik.growthcompass4.evaluate.ui.classes.ClassListFragment
import com.albevik.growthcompass4.evaluate.ui.course.CourseTableFragment
import com.albevik.growthcompass4.evaluate.ui.member.EvaluateMemberFragment

/**
 * 路由层工具：按活动类型判断，按 Fragment 类型跳转目标页面等。
 */
object ActiveNavigator {

    fun hasSpecialActiveType(entity: ActiveEntity?): Boolean {
        // Only activeType 5, 6 or 7 count; a null entity or a null type gives false.
        return entity?.activeType == 5 ||
                entity?.activeType == 6 ||
                entity?.activeType == 7
    }

    /**
     * type 为 1 或 2、evaluatedObject 为 1 且为特殊 activeType 时返回 true。
     */
    fun canEvaluateByType(entity: ActiveEntity?, type: Int?): Boolean {
        // A null or other type value, or any evaluatedObject other than 1, falls through to false.
        if ((type == 1 || type == 2) && entity?.evaluatedObject == 1) {
            if (hasSpecialActiveType(entity)) {
                return true
            }
        }
        return false
    }

    /**
     * 按 Fragment 实例类型跳转到目标页面。
     */
    fun navigateByFragment(
        context: Context,
        fragment: BaseFragment<*, *>?,
        evaluateInfo: EvaluateInfo,
        entity: ActiveEntity?,
        bundle: Bundle?
    ) {
        // A null fragment, or one of any other class, hits the empty else branch, so nothing is
        // opened. Every route here passes isHistory false whatever the bundle holds.
        when (fragment) {
            is ActiveTypeFragment -> {
                // activeType falls back to 4 when the entity or its type is null, the same default
                // ActiveFragmentFactory uses.
                ARouter.getInstance()
                    .build("/evaluate/ActiveTypeActivity")
                    .withString("activeId", evaluateInfo.mainEvationId)
                    .withParcelable("evaluateInfo", evaluateInfo)
                    .withInt("activeType", entity?.activeType ?: 4)
                    .withBoolean("isHistory", false)
                    .navigation(context)
            }
            is ClassListFragment -> {
                // permissionType defaults to 5 both when the bundle is null and when the key is
                // absent.
                ARouter.getInstance()
                    .build("/evaluate/ClassListAcvitity")
                    .withParcelable("evaluateInfo", evaluateInfo)
                    .withString("activeId", evaluateInfo.mainEvationId)
                    .withString("termId", evaluateInfo.termId)
                    .withBoolean("isHistory", false)
                    .withInt("permissionType", bundle?.getInt("permissionType", 5) ?: 5)
                    .withString("evaluateName", evaluateInfo.evationName)
                    .navigation(context)
            }
            is CourseTableFragment -> {
                // The builder is kept in a variable so that course extras can be added to it
                // conditionally before navigating.
                val routerNavigator = ARouter.getInstance()
                    .build("/evaluate/CourseTableActivity")
                    .withString("activeId", evaluateInfo.mainEvationId)
                    .withString("title", evaluateInfo.evationName)
                    .withString("termId", evaluateInfo.termId)
                    .withParcelable("evaluateInfo", evaluateInfo)
                    .withBoolean("isHistory", false)

                // courseTableType 3 sends pjr as the request id with courseType 1. Type 2 sends
                // classId with courseType 2. Any other value sends neither extra.
                if (entity?.courseTableType == 3) {
                    routerNavigator.withString("courseRequestId", evaluateInfo.pjr)
                        .withInt("courseType", 1)
                } else if (entity?.courseTableType == 2) {
                    routerNavigator.withString("courseRequestId", evaluateInfo.classId)
                        .withInt("courseType", 2)
                }
                routerNavigator.navigation(context)
            }
            is EvaluateMemberFragment -> {
                // Member fragments are not routed through ARouter here but handed to
                // EvaluateRouter with the main activity id.
                EvaluateRouter.openMemberEvaluate(
                    context,
                    entity,
                    evaluateInfo,
                    evaluateInfo.mainEvationId,
                    false
                )
            }
            else -> {}
        }
    }

    /**
     * 用缓存的学生信息填充评价对象后打开评价页面。
     */
    fun evaluateForCurrentStudent(
        context: Context,
        activeId: String?,
        entity: ActiveEntity?,
        info: EvaluateInfo?
    ) {
        // The cached value is cast to a nullable StudentEntity, so a missing cache entry leaves
        // the class, name and id fields null in info.
        val studentEntity = AppDataManager.getInstance().getCachedValue("studentInfo") as StudentEntity?
        val orgEntityById = Commons.instance.getOrgEntityById(studentEntity?.classId)
        info?.classId = studentEntity?.classId
        info?.className = orgEntityById?.name
        info?.gradeId = orgEntityById?.parentId
        // hdxx 4 is the same value the factory sets on its class-level branch.
        info?.hdxx = 4
        // The evaluated people list becomes a single entry for the cached student.
        info?.collegePeopleList = mutableListOf(
            CollegePeople(studentEntity?.id, studentEntity?.name)
        )
        EvaluateRouter.routeEvaluate(
            context,
            activeId,
            entity,
            info,
            false,
            false,
            true
        )
    }

}
