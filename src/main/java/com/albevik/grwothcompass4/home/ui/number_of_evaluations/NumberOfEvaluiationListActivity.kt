/*
 * Detail screen with two tabs, 教师 and 家长, each showing its own fragment in llContainer. The
 * comma-separated otherIds extra and the activity cache list that the summary screen left in
 * AppDataManager are read once and passed to both fragments when they are created. otherIds is
 * read in initFragment, so that step depends on handleIntent having run first.
 */
package com.albevik.grwothcompass4.home.ui.number_of_evaluations

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import app.util.AppDataManager
import home.evaluation.view.TeacherEvaCountView
import app.evaluation.presenter.TeacherEvaCountPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.ActiveTeacherBean
import com.albevik.grwothcompass4.home.bean.TeacherEvaCountBean

@Route(path = "/home/NumberOfEvaluiationListActivity")
class NumberOfEvaluiationListActivity : BaseActivity<TeacherEvaCountView, TeacherEvaCountPresenter>(),
    TeacherEvaCountView {

    /**
     * Holds the comma-joined ids of activities without a named cache entry; null when the extra is
     * missing or empty.
     */
    private var otherIds: String? = null

    override fun getLayoutId(): Int  = R.layout.activity_number_of_evaluiation_list

    override fun processClick(v: View?) {

    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            otherIds = it.getStringExtra("otherIds")
            // An empty string is turned into null, so the fragments receive either real ids or
            // null.
            if (TextUtils.isEmpty(otherIds)){
                otherIds = null
            }
        }
    }


    override fun initData() {

    }

    private var teacherFragment: Fragment? = null
    private var parentFragment: Fragment? = null
    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // The cache entry is taken and then removed, so it is read only once; when no entry is
        // stored under "activeCacheList" (e.g. after recreation) an empty list is used.
        val list = AppDataManager.getInstance().getCachedValue("activeCacheList") as? MutableList<ActiveCacheEntity> ?: mutableListOf()
        AppDataManager.getInstance().removeCached("activeCacheList")
        // Both fragments are created here once and reused on tab switches, so they share the same
        // otherIds and list; the teacher fragment is shown first, matching tab 0.
        teacherFragment = NumberOfEvaluiationListByTeacherFragment.newInstance(otherIds,list)
        parentFragment = NumberOfEvaluiationListByParentFragment.newInstance(otherIds,list)
        smartFragmentReplace(R.id.llContainer,teacherFragment)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackClicked(it) }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab position 0 is the 教师 tab added first in initView; any other position shows
                // the parent fragment.
                if (tab?.position==0){
                    smartFragmentReplace(R.id.llContainer,teacherFragment)
                }else{
                    smartFragmentReplace(R.id.llContainer,parentFragment)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "评价量分析详情"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // Tabs are added in a fixed order so that their positions match the check in the tab
        // listener.
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("教师"))
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("家长"))
    }

    private fun onBackClicked(it: View) {
        onBackPressed()
    }

    override fun showActiveTeachers(evaCoun: List<ActiveTeacherBean>?) {

    }

    override fun showTeacherEvaCount(evaCoun: List<TeacherEvaCountBean>?) {

    }
}
