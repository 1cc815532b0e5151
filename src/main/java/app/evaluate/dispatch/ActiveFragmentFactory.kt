/*
 * Chooses which evaluation fragment to build for an activity and fills the shared EvaluateInfo
 * along the way. createTeacherEvaluateFragment branches on the activity's evaluatedObject code.
 * Code 1 defers to createFragmentByActiveType. Code 2 fills class fields and picks a direct
 * evaluate page, teacher navigation or a member list. Any other code shows a toast and yields
 * null. createFragmentByActiveType gets the class list through findEvaluateClasses, then fills
 * class and grade fields and picks a summary, member or active-type fragment. The EvaluateInfo
 * passed in is changed in place, so callers see the filled fields after the call.
 */
package app.evaluate.dispatch

import android.content.Context
import android.os.Bundle
import app.evaluate.types.EvaluateTypes
import app.util.EvaluationUtils
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.ui.activetype.ActiveTypeFragment
import com.albevik.growthcompass4.evaluate.ui.member.EvaluateMemberFragment

/**
 * 创建层工具：根据活动实体创建评价用的 Fragment。
 */
class ActiveFragmentFactory : EvaluateRouteFactory() {

    override fun createTeacherEvaluateFragment(
        context: Context,
        activeId: String?,
        termId: String?,
        activeEntity: ActiveEntity?,
        info: EvaluateInfo?,
        bundle: Bundle?
    ): BaseFragment<*, out BasePresenter<*>>? {
        var fragment: BaseFragment<*, out BasePresenter<*>>? = null
        // The evaluated-object code is copied into info before branching, so whichever fragment is
        // built receives it.
        info?.evaluatedObject = activeEntity?.evaluatedObject as Int
        when (activeEntity!!.evaluatedObject) {
            1 -> {
                fragment = createFragmentByActiveType(context, activeId, termId, activeEntity, info, bundle)
            }
            2 -> {
                info?.hdxx = 4
                // On this path the class id comes from the logged-in user rather than from the
                // activity's class list.
                val userBean = Commons.instance.userBean
                val classId = userBean?.classId
                info?.classId = classId
                // The direct evaluate page is opened only when every role is type three, the
                // format is 3, and the indexes carry course ids for class-level hdxx 4. Otherwise it
                // falls back to teacher navigation or the member list.
                if (EvaluationUtils.allRolesAreTypeThree(activeEntity.userEObjectList) &&
                    activeEntity.evalutionFormat == 3 &&
                    EvaluationUtils.hasIndexCourseIds(activeEntity, classId, info?.evationId, 4, info?.courseId)
                ) {
                    fragment = startEvaluateActivity(context, activeId, info, EvaluateTypes.value4, bundle)
                } else if (!navigateIfTeacherEva(context, activeId, termId, activeEntity, info, bundle)) {
                    fragment = EvaluateMemberFragment.newInstance(
                        info?.evationName,
                        activeId,
                        info,
                        bundle?.getBoolean("isHistory", false)
                    )
                }
            } else -> {
                // No fragment is created on this branch, so the method returns null after the
                // toast.
                ToastUtils.showShort("无权限操作此活动!")
            }
        }
        return fragment
    }

    override fun createFragmentByActiveType(
        context: Context,
        activeId: String?,
        termId: String?,
        activeEntity: ActiveEntity?,
        info: EvaluateInfo?,
        bundle: Bundle?
    ): BaseFragment<*, out BasePresenter<*>>? {
        var fragment: BaseFragment<*, out BasePresenter<*>>? = null
        val evaClassList = findEvaluateClasses(activeEntity, info?.evationId)
        // A null or empty class list is treated as no permission: a toast is shown and null is
        // returned.
        if (evaClassList.isNullOrEmpty()) {
            ToastUtils.showShort("无权限操作!")
            return null
        }
        // Only the first class in the list is used; any further entries are ignored.
        val classId = evaClassList.get(0)
        val orgEntity = Commons.instance.getOrgEntityById(classId)
        var activeType = activeEntity?.activeType
        // For evaluatedObject 1, activeType 5 is handled like 1. For example, an activity of type
        // 5 gets hdxx 1 and a summary fragment instead of ActiveTypeFragment.
        if (activeEntity?.evaluatedObject == 1 && activeType == 5) {
            activeType = 1
        }
        when (activeType) {
            1 -> {
                info?.hdxx = 1
                // If Commons has no org entity for the class, the class and grade fields in info
                // keep their previous values.
                if (orgEntity != null) {
                    info?.classId = orgEntity.id
                    info?.className = orgEntity.name
                    info?.gradeId = orgEntity.parentId
                    // The evaluated people list is replaced with a single entry for the current
                    // teacher.
                    info?.collegePeopleList = mutableListOf(getCurrentTeacher())
                }
                fragment = createSummaryFragment(context, activeId, activeEntity, info, bundle)
            }
            2 -> {
                info?.hdxx = 2
                if (orgEntity != null) {
                    info?.classId = orgEntity.id
                    info?.className = orgEntity.name
                    info?.gradeId = orgEntity.parentId
                }
                if (!navigateIfTeacherEva(context, activeId, termId, activeEntity, info, bundle)) {
                    fragment = EvaluateMemberFragment.newInstance(
                        info?.evationName,
                        activeId,
                        info,
                        bundle?.getBoolean("isHistory", false)
                    )
                }
            } else -> {
                // Any other type, including null, opens ActiveTypeFragment with a null type passed
                // as 4. Missing bundle keys default to permissionType 4, reportMode 0 and not
                // history, while a null bundle passes null for each.
                fragment = ActiveTypeFragment.newInstance(
                    activeId,
                    info,
                    activeType ?: 4,
                    bundle?.getInt("permissionType", 4),
                    bundle?.getInt("reportMode", 0),
                    bundle?.getBoolean("isHistory", false)
                )
            }
        }
        return fragment
    }

    /**
     * Returns the top-level activity's own class list when its id matches activeId. Otherwise it
     * returns the list of the first child in evaChildList with that id, or null when none matches.
     */
    fun findEvaluateClasses(activeEntity: ActiveEntity?, activeId: String?): List<String>? {
        if (activeEntity?.id == activeId) {
            return activeEntity?.evaClassList
        }
        return activeEntity?.evaChildList?.firstOrNull { it.id == activeId }?.evaClassList
    }

    /**
     * Builds a CollegePeople from getUserEntity(2, jzglxx) for the logged-in user; if no entity is
     * found, both id and name are null.
     */
    fun getCurrentTeacher(): CollegePeople {
        val jzglxx = Commons.instance.userBean?.jzglxx
        val userEntity = Commons.instance.getUserEntity(2, jzglxx)
        return CollegePeople(userEntity?.userId, userEntity?.name)
    }

}
