/*
 * Screen callbacks for the avatar result, which is null on failure, and for a saved profile.
 */
package app.setting.account

import com.zenlavex.lib.base.IView

interface UserInfoView : IView {

    fun showHeadImg(headImg: String?)

    fun showUpdateSuccess()
}
