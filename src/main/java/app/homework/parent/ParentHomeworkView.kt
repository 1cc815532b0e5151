/*
 * Receives the page of homework loaded for the parent; the list is nullable, taken straight from
 * the response.
 */
package app.homework.parent

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.homework.bean.HomeworkParentInfo

interface ParentHomeworkView: IView {


    /**
     *  显示家长端的作业列表
     * @param list List<HomeworkParentInfo>?
     */
    fun showParentHomework(list: List<HomeworkParentInfo>?)

}
