/*
 * Display contract for a rank screen: a nullable rank list with an organization name, frequency
 * options, and growth systems.
 */
package app.rank.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.grwothcompass4.home.bean.RankRoot

interface RankView : IView {
    fun showRanks(rankRoots: List<RankRoot>?, orgName: String?)
    fun showFrequencies(frequencyList: List<RankFrequencyEntity>?)
    fun showGrowthSystems(growthSystems: List<GrowthSystemEntity>?)
}
