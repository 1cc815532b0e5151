/*
 * View contract that receives the loaded award team list, which may be null.
 */
package app.honor.award.view2

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass2.honor.bean.AwardTeam

interface AwardTeamView: IView {
    fun showTeams(teams:List<AwardTeam>?)
}
