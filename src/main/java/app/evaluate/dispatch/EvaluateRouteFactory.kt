/*
 * Chooses the evaluation screen for an activity. It either returns a fragment for the caller to
 * show, or launches the evaluation activity through ARouter and returns null. Teacher entry
 * dispatches on evaluatedObject: values 1 and 2 go by activeType, and 3 goes to one class or to
 * the self path. Most paths end in createOrgEvaluateFragment, which picks the screen by
 * courseTableType. The methods share one mutable EvaluateInfo, filling in hdxx, classId,
 * className, gradeId and collegePeopleList before later steps and target screens read them, so
 * those writes must happen before the branch that consumes them.
 */
package app.evaluate.dispatch

import android.app.Activity
import android.content.Context
import android.os.Bundle

import app.util.EvaluationUtils
import app.evaluate.types.EvaluateTypes
import app.evaluate.action.ButtonRequestCodes

import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.ui.activetype.ActiveTypeFragment
import com.albevik.growthcompass4.evaluate.ui.classes.ClassListFragment
import com.albevik.growthcompass4.evaluate.ui.course.CourseTableFragment
import com.albevik.growthcompass4.evaluate.ui.member.EvaluateMemberFragment

open class EvaluateRouteFactory : FragmentCreator {

    /** 按班级情况进入班级评价、课表或班级列表 */
    override fun createSelfEvaluateFragment(
        context: Context,
        activeId: String?,
        termId: String?,
        activeEntity: ActiveEntity?,
        evaluateInfo: EvaluateInfo?,
        args: Bundle?
    ): BaseFragment<*, out BasePresenter<*>>? {
        // 单班评价
        if (EvaluationUtils.hasSingleClass(evaluateInfo?.evationId, activeEntity)) {
            // For a single class, that class id is resolved to an OrgEntity through Commons.
            // createOrgEvaluateFragment then copies the entity's id, name and parentId into
            // evaluateInfo.
            val classId = EvaluationUtils.getFirstClassId(activeEntity, evaluateInfo?.evationId)
            val orgEntity = Commons.instance.getOrgEntityById(classId)
            return createOrgEvaluateFragment(
                context,
                activeId,
                termId,
                activeEntity,
                evaluateInfo,
                orgEntity,
                args
            )
        }
        // Reached when there is not exactly one class. A self-evaluated course skips class data by
        // passing a null orgEntity, so evaluateInfo keeps whatever class fields it already had.
        if (EvaluationUtils.isSelfEvaluatedCourse(activeEntity)) {
            return createOrgEvaluateFragment(
                context,
                activeId,
                termId,
                activeEntity,
                evaluateInfo,
                null,
                args
            )
        } else {
            // Unlike the other paths, this goes through FragmentFactory and passes evaluateInfo's
            // termId rather than the termId parameter.
            return if (activeEntity?.evaluatedObject == 2 && activeEntity?.courseTableType != 2) {
                FragmentFactory.getInstance().createOrgEvaluateFragment(
                    context,
                    activeId,
                    evaluateInfo?.termId,
                    activeEntity,
                    evaluateInfo,
                    null,
                    args
                )
            } else {
                // Falls back to the class list. permissionType defaults to 4 both when the key is
                // absent and when args is null, but isHistory becomes null when args is null.
                ClassListFragment.newInstance(
                    activeId,
                    evaluateInfo,
                    termId,
                    args?.getBoolean("isHistory", false),
                    0,
                    evaluateInfo?.evationId,
                    args?.getInt("permissionType", 4) ?: 4
                )
            }
        }
    }

    /** 根据评价对象分派 */
    override fun createTeacherEvaluateFragment(
        context: Context,
        activeId: String?,
        termId: String?,
        activeEntity: ActiveEntity?,
        evaluateInfo: EvaluateInfo?,
        args: Bundle?
    ): BaseFragment<*, out BasePresenter<*>>? {
        // This defaults to 1 when activeEntity or its evaluatedObject is null, yet the when below
        // then matches no branch and returns null.
        evaluateInfo?.apply {
            evaluatedObject = activeEntity?.evaluatedObject ?: 1
        }
        // A null activeEntity, or any value other than 1, 2 or 3, falls through to return null.
        when (activeEntity?.evaluatedObject) {
            1, 2 -> {
                return createFragmentByActiveType(
                    context,
                    activeId,
                    termId,
                    activeEntity,
                    evaluateInfo,
                    args
                )
            }
            3 -> {
                evaluateInfo?.apply {
                    // hdxx 4 marks this evaluatedObject-3 case; createFragmentByActiveType writes
                    // the same value for its canEvaluateByType branch.
                    hdxx = 4
                }
                val classIds = activeEntity?.evaClassList
                // A null evaClassList compares unequal to 1, so it takes the else branch. For
                // example, a list of three class ids also goes to createSelfEvaluateFragment.
                return if (classIds?.size == 1) {
                    //直接一个班
                    createOrgEvaluateFragment(
                        context,
                        activeId,
                        termId,
                        activeEntity,
                        evaluateInfo,
                        Commons.instance.getOrgEntityById(classIds?.get(0)),
                        args
                    )
                } else {
                    // createSelfEvaluateFragment never calls back into this method, so this cannot
                    // loop.
                    createSelfEvaluateFragment(
                        context,
                        activeId,
                        termId,
                        activeEntity,
                        evaluateInfo,
                        args
                    )
                }
            }
        }
        return null
    }

    /** 设置班级信息后，按课表类型进入评价人员列表或课表 */
    override fun createOrgEvaluateFragment(
        context: Context,
        activeId: String?,
        termId: String?,
        activeEntity: ActiveEntity?,
        evaluateInfo: EvaluateInfo?,
        orgEntity: OrgEntity?,
        args: Bundle?
    ): BaseFragment<*, out BasePresenter<*>>? {
        // With a null orgEntity, the class fields in evaluateInfo stay as they were. The type 2
        // course table below then reads that earlier classId.
        orgEntity?.let {
            evaluateInfo?.classId = it.id
            evaluateInfo?.className = it.name
            // The class's parentId is stored as the grade id.
            evaluateInfo?.gradeId = it.parentId
            if (activeEntity?.evaluatedObject == 3) {
                evaluateInfo?.hdxx = 4
                // The people list is replaced, not appended to, with one entry standing for the
                // class itself.
                evaluateInfo?.collegePeopleList =
                    mutableListOf(CollegePeople(it.id, it.name))
            }
        }
        // A null activeEntity gives a null courseTableType, which matches no branch.
        when (activeEntity?.courseTableType) {
            1 -> {
                if (activeEntity?.evaluatedObject == 3) {
                    // createSummaryFragment only navigates, so this branch hands null back to the
                    // caller.
                    return createSummaryFragment(context, activeId, activeEntity, evaluateInfo, args)
                }
                // 非老师评价时进入人员列表
                if (!navigateIfTeacherEva(
                    context, activeId, termId, activeEntity, evaluateInfo, args
                )
                ) {
                    /*评价人员列表*/
                    return EvaluateMemberFragment.newInstance(
                        evaluateInfo?.evationName,
                        activeId,
                        evaluateInfo,
                        args?.getBoolean("isHistory", false)
                    )
                }
                // Reached only after navigateIfTeacherEva has already launched the hierarchy
                // evaluation activity. No fragment is needed.
                return null
            }
            3 -> { // 课程表
                // Mode 1 keys the table on evaluateInfo.pjr, while mode 2 below keys it on
                // classId. The two boolean flags default to false when args is null.
                return CourseTableFragment.newInstance(
                    activeId,
                    termId,
                    1,
                    evaluateInfo?.pjr,
                    evaluateInfo,
                    args?.getBoolean("isHistory", false) ?: false,
                    args?.getBoolean("isTeacherScan", false) ?: false
                )
            }
            2 -> { // 班级课表
                return CourseTableFragment.newInstance(
                    activeId,
                    termId,
                    2,
                    evaluateInfo?.classId,
                    evaluateInfo,
                    args?.getBoolean("isHistory", false) ?: false,
                    args?.getBoolean("isTeacherScan", false) ?: false
                )
            }
        }
        // A courseTableType outside 1, 2 and 3, or a null activeEntity, yields no fragment.
        return null
    }

    /*** 检查是否可以评价 */
    override fun isEvaluateAllowed(context: Context, activeId: String?, remark: String?, roles: Int, stageId: String?, activeEntity: ActiveEntity?): Boolean {
        // Only activeMode 2 can return true; every other mode, and a null activeEntity, returns
        // false. For example, with sorted stages [A not current, B current], the list has two
        // entries and the first is not current, so the result is false. A single stage gives true
        // whether or not it is current.
        if (activeEntity?.activeMode == 2) {
            val stageInfo = EvaluationUtils.findSortedStages(remark, activeEntity)
            // A null or empty stage list shows a toast and returns false before index 0 is read.
            if (stageInfo.isNullOrEmpty()) {//阶段是空 异常
                ToastUtils.showShort("活动信息异常!无活动开展阶段!")
                return false
            }
            val firstStageDto = stageInfo[0]
            // 只有一个阶段或第一个阶段为当前阶段时可评价
            if (stageInfo.size == 1 || firstStageDto.isCurrentStage) {
                return true
            }
        }
        return false
    }


    /** 按评价方式打开评价页面，始终返回 null */
    override fun createSummaryFragment(
        context: Context,
        activeId: String?,
        activeEntity: ActiveEntity?,
        evaluateInfo: EvaluateInfo?,
        args: Bundle?
    ): BaseFragment<*, BasePresenter<*>>? {
        //评价方式
        when (activeEntity?.evalutionFormat) {
            // Format 1 defers the choice of page to indexViewType. Formats 2 and 3 open a fixed
            // evaluation type directly.
            1 -> {//通用评价方式
                LogUtils.e("通用评价方式")
                navigateByIndexViewType(context, activeId, activeEntity, evaluateInfo, args)
            }
            2 -> {
                startEvaluateActivity(context, activeId, evaluateInfo, EvaluateTypes.encourage(), args)
            }
            3 -> {
                startEvaluateActivity(context, activeId, evaluateInfo, EvaluateTypes.hierarchy(), args)
            }
            else ->{
                // An unknown format only shows a toast. The method still returns null and opens
                // nothing.
                ToastUtils.showShort("数据异常!")
            }
        }
        return null
    }

    /** 按活动类型分派 */
    open fun createFragmentByActiveType(
        context: Context,
        activeId: String?,
        termId: String?,
        activeEntity: ActiveEntity?,
        evaluateInfo: EvaluateInfo?,
        args: Bundle?
    ): BaseFragment<*, out BasePresenter<*>>? {
        // Only activeType 1, 2 and 4 take this branch, and the type itself is copied into hdxx.
        val type = activeEntity?.activeType
        return if (type != null && (type == 4
            || type == 1
            || type == 2)
        ) {
            evaluateInfo?.hdxx = type
            // This test matches the one in createSelfEvaluateFragment. Here it sends the caller to
            // createOrgEvaluateFragment with no class.
            if (activeEntity?.evaluatedObject == 2 && activeEntity?.courseTableType != 2) {
                if (activeEntity?.activeType == 1 && evaluateInfo != null) {
                    // For activeType 1, the current user becomes the single person evaluated,
                    // using userBean's userId and xsm. Both are null when there is no userBean.
                    val collegePeople = CollegePeople()
                    collegePeople.collegePeopleId = Commons.instance.userBean?.userId
                    collegePeople.name = Commons.instance.userBean?.xsm
                    evaluateInfo?.collegePeopleList = mutableListOf(collegePeople)
                }
                createOrgEvaluateFragment(
                    context,
                    activeId,
                    termId,
                    activeEntity,
                    evaluateInfo,
                    null,
                    args
                )

            } else {
                createSelfEvaluateFragment(context, activeId, termId, activeEntity, evaluateInfo, args)
            }
        } else if (ActiveNavigator.canEvaluateByType(activeEntity, evaluateInfo?.userType)) {
            evaluateInfo?.hdxx = 4

            createSelfEvaluateFragment(context, activeId, termId, activeEntity, evaluateInfo, args)
        } else {
            //进入活动类型列表
            ActiveTypeFragment.newInstance(
                activeId,
                evaluateInfo,
                activeEntity?.activeType ?: 4,
                args?.getInt("permissionType", 4),
                args?.getInt("reportMode", 0),
                args?.getBoolean("isHistory", false)
            )
        }
    }

    /** 按指标显示方式打开评价页面 */
    open fun navigateByIndexViewType(context: Context, activeId: String?, activeEntity: ActiveEntity?, evaluateInfo: EvaluateInfo?, args: Bundle?) {
        // Views 2 and 3 share the grade-level page, and view 1 uses the star page. Any other
        // value, including a null entity, shows a toast and opens nothing.
        when (activeEntity?.indexViewType) {
            1 -> {
                startEvaluateActivity(context, activeId, evaluateInfo, EvaluateTypes.star(), args)
            }
            2, 3 -> {
                startEvaluateActivity(context, activeId, evaluateInfo, EvaluateTypes.gradeLevel(), args)
            }
            else ->{
                ToastUtils.showShort("数据异常!")
            }
        }
    }

    /** 打开评价页面，始终返回 null */
    fun startEvaluateActivity(context: Context, activeId: String?, evaluateInfo: EvaluateInfo?, evalutionType: Int, args: Bundle?): BaseFragment<*, BasePresenter<*>>? {
        // with(args) comes first, so the activeId, evaluateInfo and evalutionType set after it win
        // over same-named keys in args. The context is cast to Activity so the result returns with
        // revokeRequestCode; a context that is not an Activity throws ClassCastException.
        ARouter.getInstance().build("/evaluate/EvaluateActivity").apply {
            with(args)
            withString("activeId", activeId)
            withParcelable("evaluateInfo", evaluateInfo)
            withInt("evalutionType", evalutionType)
        }.navigation(context as Activity?, ButtonRequestCodes.revokeRequestCode)
        return null
    }

    /**
     * Returns true only when isTeacherEva is true, after launching the hierarchy evaluation. False
     * tells the caller to supply its own screen.
     */
    fun navigateIfTeacherEva(
        context: Context,
        activeId: String?,
        termId: String?,
        activeEntity: ActiveEntity?,
        evaluateInfo: EvaluateInfo?,
        args: Bundle?
    ): Boolean {
        if (activeEntity?.isTeacherEva == true) {//老师评价方式
            startEvaluateActivity(
                context, activeId,
                evaluateInfo, EvaluateTypes.hierarchy(), args
            )
            return true
        }
        return false
    }
}
