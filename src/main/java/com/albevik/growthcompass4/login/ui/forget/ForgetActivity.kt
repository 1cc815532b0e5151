/*
 * Runs password recovery as two pages in one container. ForgetPwdFragment checks the user and
 * reports success through onVerifyPassed with the filled ForgetPwdBean. This activity then swaps
 * in ResetPwdFragment built from that bean.
 */
package com.albevik.growthcompass4.login.ui.forget

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.request.ForgetPwdBean
import com.albevik.growthcompass4.login.R

/**
 * 忘记密码：先验证用户名（ForgetPwdFragment），再用验证码重置密码（ResetPwdFragment）
 */
@Route(path = "/login/ForgetActivity")
class ForgetActivity : BaseActivity<IView, BasePresenter<IView>>(), ForgetPwdFragment.ForgetPwdListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_forget
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "忘记密码"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        val fragment = ForgetPwdFragment.newInstance()
        // The listener is attached before the fragment is shown, so a passed check can reach
        // onVerifyPassed.
        fragment.setListener(this)
        fragmentReplace(R.id.container, fragment, false)
    }

    /**
     * The reset page goes on the back stack, so back (or a finished reset) closes this screen.
     */
    override fun onVerifyPassed(bean: ForgetPwdBean) {
        fragmentReplace(R.id.container, ResetPwdFragment.newInstance(bean), true)
    }
}
