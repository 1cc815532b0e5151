/*
 * Reports whether a possibly null button list contains any button of buttonType 12; a null list
 * gives false.
 */
package app.evaluate.action

import com.albevik.base.entity.evaluate.ButtonEntity

/**
 * ButtonEntity 列表工具
 *
 * 提取按钮列表的处理逻辑
 */
class ButtonListUtil {

    /**
     * 按钮列表助手
     */
    companion object ButtonListChecker {

        /**
         * 检查是否包含 buttonType == 12 的按钮
         */
        fun hasButtonType12(buttons: List<ButtonEntity>?): Boolean {
            return buttons?.any { it.buttonType == 12 } ?: false
        }
    }
}
