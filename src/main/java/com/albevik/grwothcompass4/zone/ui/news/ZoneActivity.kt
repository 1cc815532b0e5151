/*
 * Builds a class circle screen from the classId and className in the launching intent. Its
 * collapsing toolbar is titled from className, and the header container holds a ClassTreeFragment
 * built from the same id and name. The tab layout, fragment manager, menu, clicks and pause/resume
 * are handed to an ActivityHelper. initView reads the fields that handleIntent fills in.
 */
package com.albevik.grwothcompass4.zone.ui.news

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment

import app.util.ThemeColors
import app.zone.ActivityHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.ui.tree.ClassTreeFragment

@Route(path = "/zone/ZoneActivity")
class ZoneActivity : BaseActivity<IView, BasePresenter<IView>>() {

    //班级主页id
    private var classId: String? = null
    private var className: String? = null

    /**
     * Receives init and initView in that order inside initView, and afterwards gets every menu,
     * click and lifecycle event.
     */
    private val helper = ActivityHelper()

    override fun getLayoutId(): Int = R.layout.activity_zone

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            classId = it.getStringExtra("classId")
            className = it.getStringExtra("className")
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    /**
     * Returning false goes with initView finding and installing its own toolbar from the layout.
     */
    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar = findView(R.id.toolbar)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // A missing or empty className gives the generic title "圈子"; otherwise the title is
        // "<className>的班级圈".
        supportActionBar?.setTitle(if (TextUtils.isEmpty(className)) "圈子" else "${className}的班级圈")
        val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout)
        toolbarLayout.setContentScrimColor(ThemeColors.getInstance().themeColor)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // tab设置
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        helper.init(tabLayout, this@ZoneActivity, supportFragmentManager, R.id.coordinatorLayout)
        helper.initView()
        val treeFragment = ClassTreeFragment.newInstance(classId, className)
        showFragment(R.id.containerHead, treeFragment)
    }

    /**
     * The tag is the fragment's simple class name. If a fragment with that tag is already present,
     * the given instance is shown rather than added a second time.
     */
    private fun showFragment(id: Int, fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val name = fragment.javaClass.simpleName
        if (supportFragmentManager.findFragmentByTag(name) != null) {
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.add(id, fragment, name)
        }
        fragmentTransaction.commit()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // menu!! throws if the framework passes null.
        helper.inflateMenu(menu!!, menuInflater)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes back; any other item goes to helper.openDailyAdd. super is called in both
        // cases.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else{
            helper.openDailyAdd(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
        helper.onViewCreated(v)
    }

    override fun onPause() {
        super.onPause()
        // The helper is told about the pause only after super.onPause has run.
        helper.onHostPause()
    }

    override fun onResume() {
        super.onResume()
        // The helper is told about the resume only after super.onResume has run.
        helper.onHostResume()
    }
}
