/*
 * Receives the contribution record, possibly null, after a successful reply.
 */
package app.setting.contribution

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.setting.bean.ContributionBean

/**
 * 个人贡献度
 */
interface ContributionView : IView {

    fun onContributionLoaded(contribution: ContributionBean?)
}
