/*
 * Shows a student's reading report screen. The launching intent's string extras are copied into
 * nullable fields. The toolbar gets a back arrow and the title 我的阅读. The readRadar chart view is
 * handed to ChartStyles for styling, and the report_read_detail text view is registered for clicks
 * through the base class's setOnClick.
 */
package com.albevik.growthcompass4.quarerix.ui.read

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.util.ChartStyles

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.IView
import com.github.mikephil.charting.charts.RadarChart
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.grwothreport.R

@Route(path = "/quarerix/ReportReadActivity")
class ReportReadActivity: BaseActivity<IView, com.zenlavex.lib.base.BasePresenter<IView>>(), IView {

    /**
     * Each of these fields stays null when the intent lacks the matching extra, because
     * getStringExtra returns null for a missing key.
     */
    var studentId: String? = null
    var studentName: String? = null
    var studentPhoto: String? = null
    var classId: String? = null
    var clazzName: String? = null
    var termId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_report_read
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // With a null intent the method returns early, so all six fields keep their null defaults.
        intent ?: return
        studentId = intent.getStringExtra("studentId")
        studentName = intent.getStringExtra("studentName")
        studentPhoto = intent.getStringExtra("studentPhoto")
        classId = intent.getStringExtra("classId")
        clazzName = intent.getStringExtra("clazzName")
        termId = intent.getStringExtra("termId")
    }

    override fun initListener() {
        // Tapping the toolbar arrow behaves the same as the system back button.
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setOnClick(findViewById<TextView>(R.id.report_read_detail))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("我的阅读")
        // 样式化雷达图
        ChartStyles.styleRadarChart(findViewById<RadarChart>(R.id.readRadar))
    }

    override fun initData() {

    }

    override fun processClick(v: View?) {
    }
}
