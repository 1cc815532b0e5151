/*
 * Chooses which evaluation screen to open from an activity's settings and starts it through
 * ARouter. routeByEvaluatedObject sends evaluatedObject 1 and 3 to the class list. It sends 2
 * through routeByActiveType, which leads to either member evaluation or the activity type page.
 * routeEvaluate checks the stage, then the evaluation format and index view type, and ends in
 * EvaluateActivity; routeStudentEvaluate first fills evaluateInfo from the cached student and then
 * calls it. Several methods write into the shared evaluateInfo, such as hdxx or evaluatedObject,
 * before navigating, so the target page receives those values in its Parcelable.
 */
package app.evaluate.action

import android.app.Activity
import android.content.Context
import app.evaluate.types.EvaluateTypes
import app.util.AppDataManager
import app.util.EvaluationUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.request.EvaluateInfo

/**
 * 评价路由跳转逻辑封装
 */
open class EvaluateRouter {

    /**
     * 路由助手 - 包含所有路由跳转逻辑
     */
    companion object RouterHelper {

        /**
         * 路由到评价流程
         */
        fun routeEvaluate(
            context: Context, activeId: String?,
            active: ActiveEntity?,
            evaluateInfo: EvaluateInfo?,
            isGroupEvaluate: Boolean,
            isEvaluated: Boolean = true,
            isTeacherScan: Boolean = false
        ) {
            // For activities with activeMode 2, the stage in evaluateInfo must be the current one
            // according to EvaluationUtils.isCurrentStage; otherwise a toast is shown and no page
            // opens.
            if (active?.activeMode == 2) {
                if (!EvaluationUtils.isCurrentStage(active, evaluateInfo?.stageId, evaluateInfo?.evationId)) {
                    ToastUtils.showShort("不能评价已经结束的阶段!")
                    return
                }
            }
            // Format 1 is further split by indexViewType; formats 2 and 3 go straight to the
            // evaluate page with isTeacherScan left at its default false. A null active or any
            // other format opens nothing.
            when (active?.evalutionFormat) {
                1 -> {
                    LogUtils.e("通用评价方式")
                    routeByIndexViewType(context, activeId, active, evaluateInfo, isGroupEvaluate, isEvaluated, isTeacherScan)
                }
                2 -> openEvaluatePage(context, activeId, evaluateInfo, isGroupEvaluate, EvaluateTypes.formatTwoType, isEvaluated)
                3 -> openEvaluatePage(context, activeId, evaluateInfo, isGroupEvaluate, EvaluateTypes.formatThreeType, isEvaluated)
            }
        }

        /**
         * 路由到学生端评价
         */
        fun routeStudentEvaluate(
            context: Context, activeId: String?,
            active: ActiveEntity?,
            evaluateInfo: EvaluateInfo?
        ) {
            // The student is read from the app data cache under studentInfo; the cast yields null
            // when nothing is cached, and then the class, name and id values below are null too.
            val studentBean = AppDataManager.getInstance().getCachedValue("studentInfo") as StudentEntity?
            val classEntity = Commons.getInstance()
                .getOrgEntityById(studentBean?.classId)
            evaluateInfo?.classId = studentBean?.classId
            evaluateInfo?.className = classEntity?.name
            // The grade id is taken as the parentId of the student's class entity.
            evaluateInfo?.gradeId = classEntity?.parentId
            evaluateInfo?.hdxx = 4
            evaluateInfo?.collegePeopleList = mutableListOf(CollegePeople(studentBean?.id, studentBean?.name))
            // The student evaluates alone: not a group evaluation, with isEvaluated false,
            // isTeacherScan true and the single-member collegePeopleList built above.
            routeEvaluate(context, activeId, active, evaluateInfo, false, isEvaluated = false, isTeacherScan = true)
        }

        /**
         * 根据视图类型路由
         */
        fun routeByIndexViewType(
            context: Context, activeId: String?,
            active: ActiveEntity?,
            evaluateInfo: EvaluateInfo?,
            isGroupEvaluate: Boolean,
            isEvaluated: Boolean,
            isTeacherScan: Boolean
        ) {
            // Example: indexViewType 1 opens the single-index page and 2 or 3 the multi-index
            // page; a null active or any other value only shows a data error toast.
            when (active?.indexViewType) {
                1 -> openEvaluatePage(context, activeId, evaluateInfo, isGroupEvaluate, EvaluateTypes.singleIndexType, isEvaluated, isTeacherScan)
                2, 3 -> openEvaluatePage(context, activeId, evaluateInfo, isGroupEvaluate, EvaluateTypes.multiIndexType, isEvaluated, isTeacherScan)
                else -> ToastUtils.showShort("数据异常!")
            }
        }

        /**
         * 根据活动类型路由
         */
        fun routeByActiveType(
            context: Context, activeId: String?,
            active: ActiveEntity?,
            evaluateInfo: EvaluateInfo?,
            isHistory: Boolean?
        ) {
            // Type 4 always goes to member evaluation. Otherwise member evaluation needs userType
            // 1, evaluatedObject 1 or 2, and activeType 5, 6 or 7. For example, activeType 6 with
            // userType 1 and evaluatedObject 2 goes to member evaluation, while the same with
            // userType 2 opens ActiveTypeActivity.
            if (active?.activeType == 4) {
                LogUtils.e("主评")
                evaluateInfo?.hdxx = 4
                openMemberEvaluate(context, active, evaluateInfo, activeId, isHistory)
            } else if (evaluateInfo?.userType == 1 && active?.evaluatedObject == 1 && isSpecialActiveType(active)) {
                evaluateInfo.hdxx = 4
                openMemberEvaluate(context, active, evaluateInfo, activeId, isHistory)
            } else if (evaluateInfo?.userType == 1 && active?.evaluatedObject == 2 && isSpecialActiveType(active)) {
                evaluateInfo.hdxx = 4
                openMemberEvaluate(context, active, evaluateInfo, activeId, isHistory)
            } else {
                openActiveTypePage(context, activeId, active, evaluateInfo, isHistory)
            }
        }

        /**
         * 检查是否为特殊活动类型
         */
        fun isSpecialActiveType(active: ActiveEntity?): Boolean {
            return active?.activeType == 5 || active?.activeType == 6 || active?.activeType == 7
        }

        /**
         * 根据被评价对象类型路由
         */
        fun routeByEvaluatedObject(
            context: Context, activeId: String?, termId: String?,
            active: ActiveEntity?,
            evaluateInfo: EvaluateInfo?,
            isHistory: Boolean?,
            permission: Int
        ) {
            // The !! throws NullPointerException when active or its evaluatedObject is null, so
            // callers must pass a loaded activity; the value is copied into evaluateInfo before
            // any page reads it.
            evaluateInfo?.evaluatedObject = active?.evaluatedObject!!
            when (active?.evaluatedObject) {
                1 -> {
                    openClassList(context, activeId, termId, evaluateInfo, isHistory, permission)
                    LogUtils.e("评价学生")
                }
                2 -> {
                    LogUtils.e("评价教师")
                    routeByActiveType(context, activeId, active, evaluateInfo, isHistory)
                }
                3 -> {
                    LogUtils.e("评价班级")
                    // hdxx is set before openClassList so the value is already in evaluateInfo
                    // when it is attached to the route.
                    evaluateInfo?.hdxx = 4
                    openClassList(context, activeId, termId, evaluateInfo, isHistory, permission)
                }
            }
        }

        /**
         *打开评价页面
         */
        fun openEvaluatePage(
            context: Context,
            activeId: String?,
            evaluateInfo: EvaluateInfo?,
            isGroupEvaluate: Boolean,
            evalutionType: Int,
            isEvaluated: Boolean = true,
            isTeacherScan: Boolean = false
        ) {
            // context must be an Activity because the page is started for a result with
            // ButtonRequestCodes.evaluateRequestCode; isEvaluated defaults to true and
            // isTeacherScan to false.
            ARouter.getInstance().build("/evaluate/EvaluateActivity")
                .withString("activeId", activeId)
                .withParcelable("evaluateInfo", evaluateInfo)
                .withInt("evalutionType", evalutionType)
                .withBoolean("isGroupEvaluate", isGroupEvaluate)
                .withBoolean("isEvaluated", isEvaluated)
                .withBoolean("isTeacherScan", isTeacherScan)
                .navigation(context as Activity, ButtonRequestCodes.evaluateRequestCode)
        }

        /**
         * 打开 Medium 页面
         */
        fun openMediumPage(activeId: String?, evaluateInfo: EvaluateInfo?) {
            ARouter.getInstance().build("/evaluate/MediumActivity")
                .withString("activeId", activeId)
                .withParcelable("evaluateInfo", evaluateInfo)
                .navigation()
        }

        /**
         * 打开活动类型页面
         */
        fun openActiveTypePage(
            context: Context, activeId: String?, active: ActiveEntity?, evaluateInfo: EvaluateInfo?,
            isHistory: Boolean?
        ) {
            // activeType falls back to 4 when it cannot be read from active, and isHistory falls
            // back to false.
            ARouter.getInstance().build("/evaluate/ActiveTypeActivity")
                .withString("activeId", activeId)
                .withParcelable("evaluateInfo", evaluateInfo)
                .withInt("activeType", active?.activeType ?: 4)
                .withBoolean("isHistory", isHistory ?: false)
                .navigation(context)
        }

        /**
         * 打开班级列表页面
         */
        fun openClassList(
            context: Context, activeId: String?, termId: String?,
            evaluateInfo: EvaluateInfo?,
            isHistory: Boolean?,
            permission: Int
        ) {
            val post = ARouter.getInstance().build("/evaluate/ClassListAcvitity")
                .withParcelable("evaluateInfo", evaluateInfo)
                .withString("activeId", activeId)
                .withString("termId", termId)
                .withBoolean("isHistory", isHistory ?: false)
                .withInt("permissionType", permission)
            // evaluateInfo!! throws NullPointerException when evaluateInfo is null, so this method
            // requires it even though the parameter is nullable.
            post.withString("evaluateName", evaluateInfo!!.evationName)
                .navigation(context)
        }

        /**
         * 打开成员评价页面
         */
        fun openMemberEvaluate(
            context: Context, active: ActiveEntity?,
            evaluateInfo: EvaluateInfo?,
            activeId: String?,
            isHistory: Boolean?
        ) {
            // When isTeacherEva is true, the member list is skipped and the evaluate page opens
            // directly in formatThreeType as a non-group evaluation.
            if (active?.isTeacherEva == true) {
                openEvaluatePage(context, activeId, evaluateInfo, false, EvaluateTypes.formatThreeType)
            } else {
                ARouter.getInstance().build("/evaluate/EvaluateMemberActivity")
                    .withString("evaluateName", evaluateInfo?.evationName)
                    .withString("activeId", activeId)
                    .withBoolean("isHistory", isHistory ?: false)
                    .withParcelable("evaluateInfo", evaluateInfo)
                    .navigation(context)
            }
        }
    }
}
