/*
 * Hosts ElectiveTeacherFragment, built from the intent's teacher id and its history and assistant
 * flags. When the fragment reports its option was chosen, this opens another copy of the same
 * screen in history mode with the same title and teacher id. The fragment is created in initView,
 * so the listener in initListener attaches only if initView ran first; while fragment is null, the
 * safe call skips it.
 */
package com.albevik.growthcompass4.elective.ui.teacher

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.elective.R

/**
 * Teacher (or student assistant) elective list: hosts ElectiveTeacherFragment; its menu entry
 * opens this screen again for past terms.
 */
@Route(path = "/elective/ElectiveTeacherActivity")
class ElectiveTeacherActivity : BaseActivity<IView, BasePresenter<IView>>() {

    private var title: String? = null
    private var teacherId: String? = null
    private var isHistory = false
    private var isAssistantSetting = false
    private var fragment: ElectiveTeacherFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_elective_teacher

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            // The title falls back to 选修课程 when the extra is missing. With a null intent, every
            // field keeps its default and the title stays null.
            title = it.getStringExtra("title") ?: "选修课程"
            teacherId = it.getStringExtra("teacherId")
            isHistory = it.getBooleanExtra("isHistory", false)
            isAssistantSetting = it.getBooleanExtra("isAssistantSetting", false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(title)
        // Each initView call builds a new fragment and replaces whatever occupied the container.
        fragment = ElectiveTeacherFragment.newInstance(teacherId, isHistory, isAssistantSetting)
        smartFragmentReplace(R.id.container_elective_teacher, fragment)
    }

    override fun initData() {
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        fragment?.setOptionSelectListener {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("teacherId", teacherId)
            // isAssistantSetting is not put in the bundle, so the history screen reads it as false
            // even when this screen had it true.
            bundle.putBoolean("isHistory", true)
            gotoActivity(ElectiveTeacherActivity::class.java, bundle)
        }
    }

    override fun processClick(v: View?) {
    }
}
