/*
 * Lets the user change their password. The confirm button runs local checks on the current, new
 * and repeated password fields, and only when all of them pass does it hand the current and new
 * values to the presenter. The presenter reports success through onPasswordChanged, which waits
 * one second, sets RESULT_OK and leaves the screen. The timer subscription is kept so onDestroy
 * can dispose it if the activity is destroyed first. A separate link routes to the forgot-password
 * screen.
 */
package com.albevik.growthcompass4.setting.ui.password

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.setting.password.PasswordPresenter
import app.setting.password.PasswordView
import app.util.ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.textfield.TextInputLayout
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.setting.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@Route(path = "/setting/UpdatePasswordActivity")
class UpdatePasswordActivity : BaseActivity<PasswordView, PasswordPresenter>(), PasswordView {

    private var passwordLayout: TextInputLayout? = null
    private var passwordEdit: EditText? = null
    private var newPasswordLayout: TextInputLayout? = null
    private var newPasswordEdit: EditText? = null
    private var rePasswordLayout: TextInputLayout? = null
    private var rePasswordEdit: EditText? = null
    private var confirmButton: Button? = null
    /**
     * Holds the one-second delay started after a successful change; disposing it in onDestroy
     * stops the callback from running against a destroyed activity.
     */
    var timerDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_update_password
    }

    override fun onPasswordChanged() {
        timerDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribe {
                    intent.putExtra("isUpdatePwd", true)
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
    }

    override fun initData() {

    }

    override fun initListener() {
        setOnClick(confirmButton)
        setOnClick(findViewById(R.id.tv_forget_password))
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Rejects empty strings and anything shorter than 6 characters. For example, "abc12" (5) fails
     * and "abc123" (6) passes. Length counts UTF-16 chars.
     */
    private fun isInvalidPassword(s: String): Boolean {
        return TextUtils.isEmpty(s) || s.length < 6
    }

    private fun submitPasswordUpdate() {
        // If the EditText reference is null, the safe call yields null and toString gives "null",
        // which has 4 characters and so still fails the length check.
        val password = passwordEdit?.text.toString()
        val newPassword = newPasswordEdit?.text.toString()
        val rePassword = rePasswordEdit?.text.toString()
        // Checks run in field order and stop at the first failure, so a tap shows at most one new
        // error. Each field that passes has its error cleared before the next check runs.
        if (isInvalidPassword(password)) {
            passwordLayout?.error = getString(R.string.pwd_length_error)
            return
        }
        passwordLayout?.isErrorEnabled = false
        if (isInvalidPassword(newPassword)) {
            newPasswordLayout?.error = getString(R.string.pwd_length_error)
            return
        }
        newPasswordLayout?.isErrorEnabled = false
        if (isInvalidPassword(rePassword)) {
            rePasswordLayout?.error = getString(R.string.pwd_length_error)
            return
        }
        rePasswordLayout?.isErrorEnabled = false
        // This comparison is reached only after both new entries pass the length rule, so the
        // mismatch message appears only for two entries of valid length.
        if (newPassword != rePassword) {
            rePasswordLayout?.error = getString(R.string.Inconsistent_password_input_twice)
            return
        }
        rePasswordLayout?.isErrorEnabled = false
        //修改密码
        mPresenter.changePassword(password, newPassword)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = getString(R.string.update_pwd)
        passwordLayout = findView(R.id.input_password)
        passwordEdit = findView(R.id.et_password)
        newPasswordLayout = findView(R.id.input_password_new)
        newPasswordEdit = findView(R.id.et_password_new)
        rePasswordLayout = findView(R.id.input_repassword_new)
        rePasswordEdit = findView(R.id.et_repassword_new)
        confirmButton = findView(R.id.btn_positive)
        ThemeColors.getInstance().applyThemeBackground(confirmButton, 6f)
    }

    override fun processClick(v: View?) {
        // Compares identity against the stored button, while the forgot-password link is looked up
        // again on each click.
        if (v === confirmButton) {
            submitPasswordUpdate()
        } else if (v === findViewById<View>(R.id.tv_forget_password)) {
            ARouter.getInstance().build("/login/ForgetActivity").navigation()
        }
    }
}
