/*
 * Shows one study course as a grid of module totals above a list of module charts. handleIntent
 * must supply courseBean before initView, because the grid span count depends on its courseInfos.
 * initData looks up the course template in ReportState, sets the title and the chart suffix, and
 * then calls showCourseInfo. That call fills topItems and chartItems, which are the same lists the
 * adapters created in initView hold.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.quarerix.StudyCourseInfo
import com.albevik.growthcompass4.quarerix.adapter.CourseModelAdapter
import com.albevik.growthcompass4.quarerix.adapter.StudyDetailAdapter
import com.albevik.growthcompass4.quarerix.bean.ReportChartStudyCourseBean
import com.albevik.growthcompass4.quarerix.bean.ReportChartStudyCourseInfo
import com.albevik.growthcompass4.grwothreport.R
import quarerix.helper.ReportState

@Route(path = "/quarerix/ReportChartStudyDetailActivity")
class ReportChartStudyDetailActivity : BaseActivity<IView, BasePresenter<IView>>() {

    private lateinit var topAdapter: CourseModelAdapter
    private lateinit var chartAdapter: StudyDetailAdapter
    private var classId: String? = null
    private var termId: String? = null
    private var courseBean: ReportChartStudyCourseBean? = null
    private val topItems = mutableListOf<ReportChartStudyCourseInfo>()
    private val chartItems = mutableListOf<ReportChartStudyCourseInfo>()
    override fun getLayoutId()= R.layout.activity_report_chart_study_detail

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            classId = getStringExtra("classId")
            termId = getStringExtra("termId")
            courseBean = getParcelableExtra("courseBean")
        }
    }

    override fun initData() {
        // If no course is found, both the title and the modules are null. showCourseInfo then adds
        // only the summary entry.
        val studyCourse = ReportState.findStudyCourse(courseBean?.id, classId, termId)
        setTitle(studyCourse?.name)
        chartAdapter.suffix = courseBean?.id
        showCourseInfo(studyCourse)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        findViewById<RecyclerView>(R.id.topRecycler).run {
            // The span count is min(courseInfos size, 3) + 1. Five entries give 4 and two entries
            // give 3. An empty list gives 1, and a null list falls back to 1 + 1 = 2.
            layoutManager = GridLayoutManager(
                this@ReportChartStudyDetailActivity,
                (if ((courseBean?.courseInfos?.size ?: 0)>3) 3 else courseBean?.courseInfos?.size
                    ?: 1) + 1, GridLayoutManager.VERTICAL,false)
            adapter = CourseModelAdapter(topItems).apply {
                topAdapter = this
            }
        }
        findViewById<RecyclerView>(R.id.chartRecycler).run {
            layoutManager = LinearLayoutManager(this@ReportChartStudyDetailActivity)
            adapter = StudyDetailAdapter(chartItems).apply {
                chartAdapter = this
            }
        }
    }

    override fun processClick(v: View?) {}

    fun showCourseInfo(studyCourse: StudyCourseInfo?) {
        val modelBeans = studyCourse?.modelBeans
        // Entries from the parcelled bean are changed in place, taking their name, orderNum and
        // template from the matching module. Entries with no module are skipped.
        courseBean?.courseInfos?.forEach { courseInfo ->
            val studyModelBean = modelBeans?.find { it.id==courseInfo.id }?: return@forEach
            courseInfo.name = studyModelBean.name
            courseInfo.orderNum = studyModelBean.orderNUm
            courseInfo.template = studyModelBean
            topItems.add(courseInfo)
            // The chart list is a subset of the top items and keeps only entries with a non-empty
            // zdmk.
            if (!courseInfo.zdmk.isNullOrEmpty()) {
                chartItems.add(courseInfo)
            }
        }
        // The sort is stable, so entries with equal orderNum keep the order they had in the bean.
        if (topItems.size>1) {
            topItems.sortWith(CourseOrderComparator())
        }
        // The summary entry is appended after sorting, so it always stays last whatever its
        // orderNum.
        topItems.add(ReportChartStudyCourseInfo().apply {
            name = "学业总评"
            value = courseBean?.xValue
        })
        topAdapter.notify(topItems)
        if (chartItems.size>1) {
            chartItems.sortWith(ChartOrderComparator())
        }
        chartAdapter.notify(chartItems)
    }


}
