/*
 * Starts password recovery. It takes a user name or phone number, asks the presenter to look it
 * up, and checks the returned userType against the app package. processClick rejects empty input
 * and sends the request. The presenter answers through onForgetPwdLoaded, which shows a toast for
 * refused cases. It calls ForgetPwdListener.onVerifyPassed only when the type fits the package and
 * a phone number is on record. The host must call setListener, or a passing account leads nowhere.
 */
package com.albevik.growthcompass4.login.ui.forget

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.util.ThemeColors
import app.password.presenter.ForgetPwdPresenter
import app.password.view.ForgetPwdView
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.material.textfield.TextInputLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.request.ForgetPwdBean
import com.albevik.growthcompass4.login.R

/**
 * 忘记密码
 */
class ForgetPwdFragment : BaseFragment<ForgetPwdView, ForgetPwdPresenter>(), ForgetPwdView {

    private lateinit var inputUserName: TextInputLayout
    private lateinit var etUserName: EditText
    private lateinit var btnVertity: Button

    /**
     * Stays null until setListener is called, and the safe calls below then drop a passing result
     * silently.
     */
    private var listener: ForgetPwdListener? = null

    companion object Factory {
        @JvmStatic
        fun newInstance(): ForgetPwdFragment {
            val fragment = ForgetPwdFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    fun setListener(listener: ForgetPwdListener) {
        this.listener = listener
    }

    override fun onForgetPwdLoaded(bean: ForgetPwdBean?) {
        bean?.let {
            // Type 1 is accepted only outside the parent package and type 3 only inside it. Type 2
            // always gets a toast, and any other value does nothing.
            when (it.userType) {
                1 -> if(ThemeColors.getInstance().isParentPackage()){
                    ToastUtils.showShort("用户名错误!")
                }else{
                    // TextUtils.isEmpty treats null and "" alike, so an account without a phone
                    // number never reaches the listener.
                    if(TextUtils.isEmpty(it.cellPhone)){
                        ToastUtils.showShort("该用户名未绑定手机号码。请联系教务处重置密码!")
                    }else{
                        listener?.onVerifyPassed(it)
                    }
                }
                2 -> ToastUtils.showShort("请家长使用家长端里的我的->设置->重置学生密码进行密码重置!")
                3 -> if(!ThemeColors.getInstance().isParentPackage()){
                    ToastUtils.showShort("用户名错误!")
                }else{
                    if(TextUtils.isEmpty(it.cellPhone)){
                        ToastUtils.showShort("该用户名未绑定手机号码。请联系班主任重置密码!")
                    }else{
                        listener?.onVerifyPassed(it)
                    }
                }
                else -> {}
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_forget_pwd
    }

    override fun initData() {
    }

    override fun initListener() {
        // processClick ignores v, so any view registered here would send the request.
        setOnClick(btnVertity)
    }

    override fun initView() {
        inputUserName = findView(R.id.inputUserName)
        etUserName = findView(R.id.etUserName)
        btnVertity = findView(R.id.btnVertify)
        ThemeColors.getInstance().applyThemeBackground(btnVertity,6f)
        ThemeColors.getInstance().applyTextColor(btnVertity,Color.WHITE)
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun processClick(v: View?) {
        var username = etUserName.text.toString()
        // Only a truly empty field is refused; a name of three spaces is not empty and is sent as
        // is.
        if (TextUtils.isEmpty(username)) {
            inputUserName.error = "用户名、手机号码不能为空!"
            return
        }
        // Clears an error left by an earlier empty submit before the request goes out.
        inputUserName.isErrorEnabled = false
        mPresenter.requestForgetPwd(username)
    }

    /**
     * Implemented by the host, which receives the looked-up account once it passes the checks in
     * onForgetPwdLoaded.
     */
    interface ForgetPwdListener {
        fun onVerifyPassed(bean: ForgetPwdBean)
    }
}
