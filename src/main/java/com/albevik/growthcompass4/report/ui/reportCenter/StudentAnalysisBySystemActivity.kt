/*
 * Hosts a two-step screen in the R.id.container fragment slot. It first shows the system picker
 * fragment; when a system is picked, it sets the toolbar subtitle to that system's name and swaps
 * in the data fragment for the system's id, which may be null. Returning from a fragment clears
 * the subtitle, and the navigation icon goes back.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.growthcompass4.report.R

@Route(path = "/report/StudentAnalysisBySystemActivity")
class StudentAnalysisBySystemActivity : BaseActivity<IView, BasePresenter<IView>>() {
    /**
     * 获取布局
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_student_analysis_by_system
    }

    /**
     * 初始化监听器
     */
    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
    }

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle("学生榜单分析")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    /**
     * 处理点击事件
     */
    override fun processClick(v: View?) {
    }

    /**
     * 初始化fragment
     */
    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)

        var fragment = StudentAnalysisSystemFragment.newInstance()
        // The picked entry may be null, in which case the subtitle is set from a null name and the
        // data fragment receives a null id.
        fragment.setSelectListener {
            setSubTitle(it?.name)
            onSystemSelected(it)
        }
        fragmentReplace(R.id.container, fragment, true)
    }

    /**
     * 初始化数据
     */
    override fun initData() {

    }

    /**
     * 系统选择事件
     */
    private fun onSystemSelected(item: GrowthSystemEntity?) {
        showAnalysisFragment(item)
    }

    private fun showAnalysisFragment(item: GrowthSystemEntity?) {
        var fragment = StudentAnalysisDatasFragment.newInstance(item?.id)
        fragmentReplace(R.id.container, fragment, true)
    }

    /**
     * Clears the subtitle that the picker's selection set, after the base class has handled the
     * fragment back step.
     */
    override fun onFragmentBack() {
        super.onFragmentBack()
        setSubTitle(null)
    }

    /**
     * 导航图标点击
     */
    private fun onNavigationClick(v: View?) {
        onBackPressed()
    }
}
