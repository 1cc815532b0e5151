/*
 * Lets the user pick a grade and then a class, and opens the per-class student report list for the
 * chosen class. Grades come from Commons in initData, and the first grade's classes are shown in a
 * two-column grid. Tapping the grade row opens a popup that swaps classList for the chosen grade's
 * classes. Tapping a class routes to CompositeReportByStudentActivity with its id, its name and
 * the htmlPath received here. The activity installs its own toolbar because it opts out of the
 * base and toolbar layouts.
 */
package com.albevik.grwothcompass4.home.ui.comprehensive

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IBaseActivity
import com.zenlavex.lib.base.IView
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.widget.ListPopupWindow
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.adapter.ComprehensiveReportClassAdapter

class CompositeReportClassSelectActivity : IBaseActivity<IView, BasePresenter<IView>>() {
    private lateinit var classAdapter: ComprehensiveReportClassAdapter
    private var gradePopup: ListPopupWindow<OrgEntity>? = null
    private val gradeList = mutableListOf<OrgEntity>()
    /**
     * At first this is the list handed to the adapter. After a grade is chosen it refers to that
     * grade's chidOrgList, which is passed to the adapter through notify.
     */
    private var classList = mutableListOf<OrgEntity>()
    private var htmlPath: String? = null

    /**
     * Only llGrade and tvGrade are registered in initListener, so every click here opens the grade
     * popup.
     */
    override fun processClick(v: View?) {
        showGradePopup()
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onClassItemClick(view: View, position: Int) {
        // position indexes the current classList, which matches what the adapter last received.
        val itemData = classList[position]
        ARouter.getInstance().build("/home/CompositeReportByStudentActivity")
            .withString("classId", itemData.id)
            .withString("className", itemData.name)
            .withString("htmlPath", htmlPath)
            .navigation()
    }

    private fun onGradeItemClick(view: View, position: Int) {
        val gradeBean = gradeList[position]
        findViewById<TextView>(R.id.tvGrade).text = gradeBean.name
        // classList now refers to the grade's own list, so later class taps index into it.
        classList = gradeBean.chidOrgList
        classAdapter.notify(classList)
        gradePopup?.dismiss()
    }

    private fun showGradePopup() {
        // Built once over gradeList. gradeList is already filled in initData before any click.
        if (gradePopup == null) {
            gradePopup = ListPopupWindow(this, 1f, WindowManager.LayoutParams.WRAP_CONTENT)
            gradePopup?.setItems(gradeList)
            gradePopup?.setGravity(Gravity.CENTER)
            gradePopup?.setItemClickListener { view, position ->
                onGradeItemClick(view, position)
            }
        }
        gradePopup?.apply {
            val grade = findViewById<LinearLayout>(R.id.llGrade)
            // The popup is shown below the parent view of llGrade.
            val anchor = grade.parent as View
            showBelow(anchor, grade)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_composite_report_class_select
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        htmlPath = intent?.getStringExtra("htmlPath")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Looked up and installed here because hasToolbarLayout returns false.
        mToolbar = findView(R.id.toolbar) as Toolbar
        setSupportActionBar(mToolbar)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        mToolbar.setBackgroundColor(Color.TRANSPARENT)
        setTitle("个人分析报告")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        classAdapter = ComprehensiveReportClassAdapter(classList)
        recyclerView.adapter = classAdapter
    }

    override fun initData() {
        // Only the first grade's classes are preloaded. A null or empty result leaves the grid
        // empty and tvGrade unchanged.
        Commons.getInstance().orgEntities?.apply {
            gradeList.addAll(this)
            if (gradeList.isNotEmpty()) {
                val itemData = gradeList.first()
                itemData.chidOrgList?.let { orgList ->
                    classList.addAll(orgList)
                }
                findViewById<TextView>(R.id.tvGrade).text = itemData.name
                classAdapter.notify(classList)
            }
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { view ->
            onBackClick(view)
        }
        setOnClick(findViewById(R.id.llGrade))
        setOnClick(findViewById(R.id.tvGrade))
        // classAdapter is lateinit and assigned in initView, which must run first.
        classAdapter.setOnItemClickListener { view, position ->
            onClassItemClick(view, position)
        }
    }

    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }
}
