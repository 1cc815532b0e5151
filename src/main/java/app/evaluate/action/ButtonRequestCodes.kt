/*
 * Holds the request codes used when screens are started for a result, together with the evaluation
 * button logic. filterButtons decides which buttons to show, and dispatchButtonAction turns a
 * tapped button into navigation. Depending on buttonType, a tapped button opens the revoke page or
 * the record page, or asks for camera permission before opening the capture screen. The revoke and
 * capture screens, like EvaluateRouter's evaluate page, are started with a request code from this
 * object, so the calling Activity can tell their results apart.
 */
package app.evaluate.action

import android.Manifest
import android.app.Activity
import android.content.Context
import app.util.ThemeColors
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.permission_kt.AndPermisstion
import com.zenlavex.permission_kt.PermissionCallback
import com.albevik.base.entity.evaluate.ButtonEntity

/**
 * 按钮请求码和按钮操作逻辑封装
 */
class ButtonRequestCodes {

    /**
     * 按钮操作助手 - 包含按钮点击处理逻辑
     */
    companion object ButtonActionHelper {

        /**
         * Request code for the evaluate page; EvaluateRouter.openEvaluatePage passes it when it
         * starts that page for a result.
         */
        val evaluateRequestCode = 0x306
        val reportRequestCode = 3
        val scanRequestCode = 6
        val revokeRequestCode = 0x703
        val captureRequestCode = 7

        /**
         * 分发按钮操作
         */
        fun dispatchButtonAction(
            context: Context,
            data: ButtonEntity,
            evaluatType: Int,
            evaltionId: String?,
            teacherId: String?,
            courseId: String?,
            activeType: Int,
            activeId: String?,
            evaluatedObject: Int,
            classId: String?,
            gradeId: String?,
            stageId: String?
        ) {
            // Only button types 2, 5 and 6 act here; any other type falls into the empty branch
            // and nothing happens. Types 2 and 6 cast context to Activity, so callers must pass an
            // Activity or the cast throws ClassCastException.
            when (data.buttonType) {
                2 -> {
                    openRevokePage(activeId, evaltionId, teacherId, courseId, classId, gradeId, stageId,
                        evaluatType, activeType, evaluatedObject, context)
                }
                5 -> {
                    // gradeId and stageId are not forwarded; the record page receives only the
                    // arguments listed in openRecordPage.
                    openRecordPage(evaltionId, activeId, courseId, teacherId, classId, evaluatType, evaluatedObject, activeType)
                }
                6 -> {
                    // The capture screen is started only from onGranted, after the camera
                    // permission is granted; onDenied takes no action.
                    AndPermisstion
                        .getInstance()
                        .newBuilder()
                        .permissions(Manifest.permission.CAMERA)
                        .request(object : PermissionCallback {
                            override fun onGranted() {
                                ARouter.getInstance().build("/base/CodeCaptureActivity")
                                    .withString("title", "扫一扫")
                                    .withString("code", "EVALUATE")
                                    .navigation(context as Activity, captureRequestCode)
                            }

                            override fun onDenied(list: MutableList<String>) {
                            }
                        })
                }
                else -> {

                }
            }
        }

        /**
         * 按占位类型及活动配置过滤按钮
         */
        fun filterButtons(
            buttons: List<ButtonEntity>?,
            placeholderType: Int,
            activeType: Int? = 4,
            userType: Int? = 1,
            evaluatedObject: Int? = 2,
            evalutionFormat: Int? = 1
        ): List<ButtonEntity>? {

            // A button is considered only if its placeholderType matches; it is then kept or
            // dropped by buttonType, and types not named below are always kept. A null buttons
            // list yields an empty list, never null. Example: with activeType 4 and userType 2, a
            // type 13 button is kept; with userType 1 it is dropped.
            val filterButtonList = ArrayList<ButtonEntity>()
            buttons?.forEach {
                if (placeholderType == it.placeholderType) {
                    if (it.buttonType == 1) {
                        if (evalutionFormat != 3) {
                            filterButtonList.add(it)
                        }
                    } else if (it.buttonType == 9) {
                        // Type 9 needs both activeType 4 and a non-parent user according to
                        // ThemeColors.
                        if (activeType == 4) {
                            if (!ThemeColors.getInstance().isParentUser)
                                filterButtonList.add(it)
                        }
                    } else if (it.buttonType == 13) {
                        if (userType != 1 && activeType == 4) {
                            filterButtonList.add(it)
                        }

                    } else if (it.buttonType==2){//撤销评价

                        //评价班级时过滤掉撤销按钮
                        if (evaluatedObject!=3){
                            filterButtonList.add(it)
                        }
                    }else if (it.buttonType==10|| it.buttonType==11){
                        // Types 10 and 11 ignore the activity settings and depend only on whether
                        // ThemeColors reports a parent user.
                        if (!ThemeColors.getInstance().isParentUser)
                            filterButtonList.add(it)
                    }
                    else {

                        filterButtonList.add(it)
                    }
                }
            }
            return filterButtonList
        }

        /**
         * 打开撤销评价页面
         */
        fun openRevokePage(
            activeId: String?,
            evaltionId: String?,
            teacherId: String?,
            courseId: String?,
            classId: String?,
            gradeId: String?,
            stageId: String?,
            evaluatType: Int,
            activeType: Int,
            evaluatedObject: Int,
            context: Context
        ) {
            // Started for a result with revokeRequestCode, which requires context to be an
            // Activity; eObjType carries evaluatedObject.
            ARouter.getInstance()
                .build("/evaluate/RevokeEvaluateActivity")
                .withString("activeId", activeId)
                .withString("evaltionId", evaltionId)
                .withString("teacherId", teacherId)
                .withString("courseId", courseId)
                .withString("classId", classId)
                .withString("gradeId", gradeId)
                .withString("stageId", stageId)
                .withInt("evaluatType", evaluatType)
                .withInt("activeType", activeType)
                .withInt("eObjType", evaluatedObject)
                .navigation(context as Activity, revokeRequestCode)
        }

        /**
         * 打开评价记录页面
         */
        fun openRecordPage(
            evaltionId: String?,
            activeId: String?,
            courseId: String?,
            teacherId: String?,
            classId: String?,
            evaluateType: Int,
            evaluatedObject: Int,
            activeType: Int
        ) {
            // The builder is kept in a local so classId can be added conditionally before
            // navigating; peroidType is always sent as 1.
            val context = ARouter.getInstance()
                .build("/report/EvalutionRecordActivity")
                .withString("evaltionId", evaltionId)
                .withString("activeId", activeId)
                .withString("courseId", courseId)
                .withString("teacherId", teacherId)
                .withInt("evaluateType", evaluateType)
                .withInt("eObjType", evaluatedObject)
                .withInt("peroidType", 1)
                .withInt("activeType", activeType)
            // When evaluatedObject is 3 the classId extra is left out entirely instead of being
            // sent as null.
            if (evaluatedObject != 3)
                context.withString("classId", classId).navigation()
            else context.navigation()
        }
    }
}
