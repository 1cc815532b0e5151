package app.login

import app.ui.view.VersionView
import com.zenlavex.lib.base.IView

/**
 * 登录
 */
interface LoginView: IView, VersionView {

    /**
     * 已经完成人脸删除
     * */
    fun onFaceDeleted()

    /**
     * 计时器时间
     * */
    fun onTimerTick()


    /**
     * 登录出错
     * */
    fun onLoginError()


}
