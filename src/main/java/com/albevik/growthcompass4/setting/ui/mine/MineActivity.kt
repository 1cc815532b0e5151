/*
 * Hosts the mine screen by setting a back icon and title on the toolbar from the base class,
 * placing a new MineFragment in mineContainer, and sending toolbar navigation clicks to back
 * handling.
 */
package com.albevik.growthcompass4.setting.ui.mine

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.setting.R

@Route(path = "/setting/MineActivity")
class MineActivity : BaseActivity<IView, BasePresenter<IView>>(){

    override fun getLayoutId(): Int {
        return R.layout.activity_mine
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "我的"
        // The activity only frames this fragment, and its click and data hooks are left empty.
        smartFragmentReplace(R.id.mineContainer,MineFragment.create())
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun processClick(v: View?) {
    }

    override fun initData() {
    }
}
