package app.lanvifen.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.GrowthLableBean

/**
 * @desc 成长标签
 */
interface LanviFenView :IView {

    //学生成长标签
    fun showGrowthLabels(labelList: List<GrowthLableBean>?)
}
