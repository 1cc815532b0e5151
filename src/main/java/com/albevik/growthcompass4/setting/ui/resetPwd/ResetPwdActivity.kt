/*
 * Checks a new student password typed twice and, only if it passes, hands it to the presenter to
 * reset; the presenter calls onResetSuccess when it succeeds, and this shows a toast. initView
 * styles the confirm button. initListener wires the back arrow and the button. processClick runs
 * the checks and calls the presenter.
 */
package com.albevik.growthcompass4.setting.ui.resetPwd

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util.ThemeColors
import app.password.PasswordPresenter
import app.password.PasswordView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.setting.R
import kotlinx.android.synthetic.main.activity_reset_pwd.*

/**
 * 重置学生密码
 */
class ResetPwdActivity : BaseActivity<PasswordView, PasswordPresenter>(), PasswordView {

    // Empty input or fewer than six characters counts as too short: "12345" (length 5) fails,
    // "123456" passes.
    private fun isPwdTooShort(pwd:String): Boolean {
        return TextUtils.isEmpty(pwd) || pwd.length < 6
    }

    override fun getLayoutId(): Int = R.layout.activity_reset_pwd

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(btnSure)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("重置学生密码")
        ThemeColors.getInstance().applyThemeBackground(btnSure, 6f)
        ThemeColors.getInstance().applyTextColor(btnSure, Color.WHITE)
    }

    override fun initData() = Unit

    override fun processClick(v: View?) {
        val pwd = etPwd.text.toString()
        val repeat = etPwdRepeat.text.toString()
        // The checks run in order and stop at the first failure, so each click marks at most one
        // field, and a mismatch is reported on the repeat field.
        if (isPwdTooShort(pwd)) {
            etPwd.error = getString(R.string.pwd_length_error)
            return
        }
        if (isPwdTooShort(repeat)) {
            etPwdRepeat.error = getString(R.string.pwd_length_error)
            return
        }
        if (pwd != repeat) {
            etPwdRepeat.error = getString(R.string.Inconsistent_password_input_twice)
            return
        }
        mPresenter.resetPassword(pwd)
    }

    override fun onResetSuccess() {
        ToastUtils.showShort("学生密码修改成功!")
    }
}
