/*
 * Hosts the interaction-circle screen: onCreate reads the optional classId and className arguments
 * and turns on the options menu, and initView builds the themed collapsing toolbar, sets the title
 * and hands the tab layout to an ActivityHelper. Tabs, menu inflation, menu clicks, view clicks
 * and visibility changes are all forwarded to that helper. When a class id is present, a
 * ClassTreeFragment for that class is also placed in the head container.
 */
package com.albevik.grwothcompass4.zone.ui.news

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.AbsBaseActivity
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseFragment
import app.zone.ActivityHelper
import app.util.ThemeColors
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.ui.tree.ClassTreeFragment

/**
 * 互动圈
 */
@Route(path = "/zone/ZoneFragment")
class ZoneFragment : BaseFragment<IView, BasePresenter<IView>>() {

    companion object {}

    /**
     * Set up by initView, first init() with the tab layout, host activity, child fragment manager
     * and coordinator id, then initView(); the menu, click and visibility callbacks below all
     * forward to it.
     */
    private val zoneController = ActivityHelper()

    private var toolbar: Toolbar? = null

    /**
     * Filled only from the arguments in onCreate; a missing or empty value gives the default title
     * and no class head.
     */
    private var classId: String ?=null

    private var className: String ?=null

    override fun getLayoutId(): Int = R.layout.fragment_zone

    override fun initData() {


    }

    override fun initListener() {

    }

    override fun initView() {

        toolbar = findView<Toolbar>(R.id.toolbar)
        toolbar?.setBackgroundColor(ThemeColors.getInstance().themeColor)
        // Installed as the activity's support action bar so the menu from onCreateOptionsMenu
        // shows on it; its own title is blanked because tvTitle carries the text.
        mActivity.setSupportActionBar(toolbar!!)
        mActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        mActivity.supportActionBar?.title = ""

        // For example, className "三年二班" gives "三年二班的班级圈", and an empty or null name gives "圈子".
        findView<TextView>(R.id.tvTitle).text =
            if (TextUtils.isEmpty(className)) "圈子" else className+"的班级圈"
        findView<CollapsingToolbarLayout>(R.id.toolbarLayout)
            .setContentScrimColor(ThemeColors.getInstance().themeColor)

        zoneController.init(findView<TabLayout>(R.id.tabLayout), mActivity as AbsBaseActivity, childFragmentManager, R.id.coordinatorLayout)

        zoneController.initView()

        // The class tree header is shown only when the screen was opened for a specific class.
        if (!TextUtils.isEmpty(classId)){
            val mClassTreeFragment = ClassTreeFragment.newInstance(classId,className)
            showChildFragment(R.id.containerHead,mClassTreeFragment)
        }
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            classId = it.getString("classId")
            className = it.getString("className")
        }
        // Without this the framework never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        zoneController.inflateMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The helper reacts to the item, but the result returned is always the one from super.
        zoneController.openDailyAdd(item)
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
        zoneController.onViewCreated(v)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forwarded after super so the helper learns each time this fragment becomes visible or
        // hidden to the user.
        zoneController.onVisibilityChanged(isVisibleToUser)
    }

    /**
     * 显示子Fragment
     */
    fun showChildFragment(containerId: Int, fragment: Fragment) {
        // The fragment's simple class name serves as its tag: if a fragment with that tag is
        // already registered, the given instance is shown, otherwise it is added to containerId.
        val transaction = childFragmentManager.beginTransaction()
        val tag = fragment.javaClass.simpleName
        val f = childFragmentManager.findFragmentByTag(tag)
        if (f != null) transaction.show(fragment)
        else transaction.add(containerId, fragment, tag)
        transaction.commit()
    }

    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        Log.e("TAG", "zone============>onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.e("TAG", "zone============>onPause")
    }
}
