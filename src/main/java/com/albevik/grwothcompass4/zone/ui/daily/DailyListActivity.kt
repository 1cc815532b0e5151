/*
 * Shows the signed-in user's own logs by placing a DailyListFragment in the container. initData
 * copies the user from Commons, and initFragment reads it. If the user is null or initData has not
 * run, the fragment gets null id, name and map arguments.
 */
package com.albevik.grwothcompass4.zone.ui.daily

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserEntity
import com.albevik.grwothcompass4.zone.R

/**
 * 日志 - 我的日志展示界面
 * 所有身份用户
 *
 */
@Route(path = "/zone/DailyListActivity")
class DailyListActivity : BaseActivity<IView, BasePresenter<IView>>() {

    private var userEntity: UserEntity? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_list
    }

    override fun initData() {
        userEntity = Commons.instance.userEntity
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // manageable holds the user's id string, which is passed as the fragment's first argument.
        val manageable = userEntity?.userId
        val personName = userEntity?.name
        smartFragmentReplace(R.id.dailyContainer, DailyListFragment.newInstance(manageable, personName, userEntity?.map, false))
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "我的日志"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun processClick(v: View?) {
    }
}
