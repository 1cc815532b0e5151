/*
 * Vital-capacity screen for one student. After handleIntent stores the routed extras, initView
 * fills the student header and styles the chart. initData then asks PhysiqueEnginePresenter for
 * data keyed by class, student, term and a computed grade. The presenter answers through
 * showEnergy and showLevels. showEnergy plots the student's scores against a same-age mean as two
 * line series, with item names on the x axis. showLevels turns the level bands for the student's
 * gender into a gauge, and sorting by kszs orders the gauge segments from the lowest band start to
 * the highest.
 */
package com.albevik.growthcompass4.quarerix.ui.physique

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.growth.physique.presenter.PhysiqueEnginePresenter
import app.report.physique.view.PhysiqueEnergyView
import app.util.AvatarLoader
import app.util.ChartColors
import app.util.ChartStyles
import app.chart.AxisLabelFormatter
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.widget.PanelView
import com.albevik.growthcompass4.quarerix.bean.PhysiqueEngineryBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueLevelBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueValueInfo
import com.albevik.growthcompass4.grwothreport.R
import kotlinx.android.synthetic.main.activity_physique_enginery.*
import java.util.Comparator

@Route(path = "/quarerix/PhysiqueEngineryActivity")
class PhysiqueEngineryActivity : BaseActivity<PhysiqueEnergyView, PhysiqueEnginePresenter>(),
    PhysiqueEnergyView {
    private var studentId: String? = null
    private var studentName: String? = null
    private var studentPhoto: String? = null
    private var classId: String? = null
    private var clazzName: String? = null
    private var termId: String? = null
    private var gender: Int = 1

    /**
     * 初始化折线 MPChart
     */
    fun renderLineChart(lineChart: LineChart, list: List<PhysiqueValueInfo>?) {
        // A null or empty list leaves the chart untouched.
        if (list == null || list.isEmpty()) return
        val valueList = ArrayList<String>()
        val entriesStudent = ArrayList<Entry>()
        val entriesClass = ArrayList<Entry>()
        // Index i is the x value for both series and for label i, so a list of 3 items puts points
        // and labels at x 0, 1 and 2.
        for (i in list.indices) {
            val allInfo = list[i]
            entriesStudent.add(Entry(i.toFloat(), allInfo.score.toFloat()))
            entriesClass.add(Entry(i.toFloat(), allInfo.nScore.toFloat()))
            valueList.add(allInfo.mc)
        }
        val dataSetStudent = LineDataSet(entriesStudent, "个人肺活量")
        // Palette index 0 colours the student's line and index 1 the mean line.
        styleDataSet(dataSetStudent, 0)
        val dataSetClass = LineDataSet(entriesClass, "同龄肺活量均值")
        styleDataSet(dataSetClass, 1)

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(dataSetStudent)
        dataSets.add(dataSetClass)

        val xAxis = lineChart.xAxis
        xAxis.valueFormatter = AxisLabelFormatter(valueList)
        // Requests one label more than there are points, e.g. 4 labels for 3 items.
        xAxis.setLabelCount(valueList.size + 1)

        val lineData = LineData(dataSets)
        lineChart.data = lineData
        lineChart.invalidate()
        // Animates both axes over 500 ms each, after the new data has been set.
        lineChart.animateXY(500, 500)
    }

    fun loadStudentInfo() {
        AvatarLoader.loadStudentAvatar(this, studentPhoto, ivStudentHead, 1)
        tvStudentName.text = studentName
        tvStudentClass.text = clazzName
    }

    /**
     * 设置等级表信息
     */
    override fun showLevels(list: List<PhysiqueLevelBean>?, score: Double) {
        if (list == null || list.isEmpty()) return
        // Only the bands whose xsxb equals this student's gender count; if none match, the gauge
        // keeps its previous state.
        val levels = list.filter {
            it.xsxb == gender
        }
        if (levels.isEmpty()) return

        // The sort is stable, so bands with equal kszs keep their filtered order.
        val sortAscList = levels.sortedWith(KszsComparator())

        val centerText1 = score.toString()
        var centerText2: String? = null

        var percent = 0f
        val segments = ArrayList<PanelView.PanelSegment>()

        val count = sortAscList.size
        for (i in 0 until count) {
            val level = sortAscList[i]
            // Band width taken as an absolute value, so it stays positive even if jszs is below
            // kszs.
            val weight = Math.abs(level.jszs - level.kszs).toFloat()
            segments.add(PanelView.PanelSegment(level.djmc, weight))
            // Each band is half-open, [kszs, jszs). If bands overlap, the last matching band wins.
            if (score >= level.kszs && score < level.jszs) {
                centerText2 = level.djmc
                // Each band gets an equal 1/count share of the needle's range, whatever its
                // weight. E.g. with 4 bands and a score of 65 in band 2 (kszs 60, width 20),
                // percent = 2/4 + 1/4 × 5/20 = 0.5625.
                percent = (1.0f * i / count + 1.0f / count * Math.abs(level.kszs - score) / weight).toFloat()
            }
        }
        val lastLevel = sortAscList.last()
        // A score at or above the top of the last level pins the needle at the end, and a score
        // exactly at that top takes the last level's name. A score below the
        // first level matches no level, so it keeps percent 0 and has no level name.
        if (score >= lastLevel.jszs) {
            percent = 1.0f
            if (score <= lastLevel.jszs) centerText2 = lastLevel.djmc
        }

        panelView.setData(segments)
        panelView.setMean(true)
        panelView.setPercent(percent)
        panelView.setCenterText1(centerText1)
        // Stays null when the score matched no band and is below the last band's end.
        panelView.setCenterText2(centerText2)
    }

    /**
     * 设置 肺活量数据
     */
    override fun showEnergy(bean: PhysiqueEngineryBean?) {
        // A null bean leaves the chart and text as they were.
        if (bean != null) {
            val lineChart = findViewById<LineChart>(R.id.engineryChart)
            renderLineChart(lineChart, bean.infoList)
            // A null or empty analysis shows a fixed placeholder string.
            tvContent.text = if (TextUtils.isEmpty(bean.analysisContent)) "无" else bean.analysisContent
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_physique_enginery

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            studentId = intent.getStringExtra("studentId")
            studentName = intent.getStringExtra("studentName")
            studentPhoto = intent.getStringExtra("studentPhoto")
            classId = intent.getStringExtra("classId")
            clazzName = intent.getStringExtra("clazzName")
            termId = intent.getStringExtra("termId")
            gender = intent.getIntExtra("gender", 1)
        }
    }

    override fun initData() {
        //初始化数据
        val termEntity = Commons.getInstance().getTermEntity(termId)
        // If no org entity is found, grade number 0 goes to getRealGradeNum. If the term entity is
        // missing, the grade is sent as null and the term type as 1.
        val orgEntity = Commons.getInstance().getOrgEntityById(classId)
        mPresenter.loadPhysiqueEnergy(
                classId,
                studentId,
                termId,
                termEntity?.termYear,
                termEntity?.termType ?: 1,
                termEntity?.getRealGradeNum(orgEntity?.gradeNumber ?: 0),
                2)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("我的身体机能")
        loadStudentInfo()
        // The chart is styled here, before any data arrives through showEnergy.
        ChartStyles.styleLineChart(findViewById(R.id.engineryChart))
    }

    /**
     * i indexes ChartColors.toColorList(), so it must be within that palette's size.
     */
    fun styleDataSet(lineDataSet: LineDataSet, i: Int) {
        val color = ChartColors.toColorList()[i]
        lineDataSet.lineWidth = 2.5f
        lineDataSet.circleRadius = 3f
        // Line, value text and circles share one colour, so each series reads as a single colour.
        lineDataSet.color = color
        lineDataSet.valueTextColor = color
        lineDataSet.setCircleColor(color)
        lineDataSet.valueTextSize = 8f
    }

    override fun processClick(v: View?) {

    }

    /**
     * Orders level bands by ascending kszs, the band's start value, which both the segment order
     * and the needle index rely on.
     */
    private class KszsComparator : Comparator<PhysiqueLevelBean> {
        override fun compare(o1: PhysiqueLevelBean, o2: PhysiqueLevelBean): Int {
            return compareValues(o1.kszs, o2.kszs)
        }
    }
}
