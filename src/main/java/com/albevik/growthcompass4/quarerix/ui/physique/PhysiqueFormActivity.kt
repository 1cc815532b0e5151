/*
 * Shows one student's body-shape report: two line charts of the student's height and weight
 * against same-age values, a level panel that places a score among gender-specific bands, and an
 * analysis text. handleIntent reads the student, class, term and gender extras. initView styles
 * both charts, and initData asks the presenter for data using the term and the class's grade. The
 * presenter then calls showForm to fill the charts and text, and showLevels to fill the panel. The
 * gender read from the intent decides which level bands showLevels keeps.
 */
package com.albevik.growthcompass4.quarerix.ui.physique

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.growth.physique.presenter.PhysiqueFormPresenter
import app.report.physique.view.PhysiqueFormView
import app.util.AvatarLoader
import app.util.ChartColors
import app.util.ChartStyles
import app.chart.AxisLabelFormatter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.view.CircleImageView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.widget.PanelView
import com.albevik.growthcompass4.quarerix.bean.PhysiqueFormBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueLevelBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueValueInfo
import com.albevik.growthcompass4.grwothreport.R
import kotlin.math.abs

/**
 * 我的身体形态
 */
@Route(path = "/quarerix/PhysiqueFormActivity")
class PhysiqueFormActivity : BaseActivity<PhysiqueFormView, PhysiqueFormPresenter>(), PhysiqueFormView {

    private var studentId: String? = null
    private var studentName: String? = null
    private var studentPhoto: String? = null
    private var classId: String? = null
    private var clazzName: String? = null
    private var termId: String? = null
    /**
     * Defaults to 1 when the extra is missing; showLevels keeps only bands whose xsxb equals this
     * value.
     */
    private var gender: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_physique_form
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            studentId = it.getStringExtra("studentId")
            studentName = it.getStringExtra("studentName")
            studentPhoto = it.getStringExtra("studentPhoto")
            classId = it.getStringExtra("classId")
            clazzName = it.getStringExtra("clazzName")
            termId = it.getStringExtra("termId")
            gender = it.getIntExtra("gender", 1)
        }
    }

    override fun initData() {
        val term = Commons.getInstance().getTermEntity(termId)
        // When the class is not found, grade 0 goes into getRealGradeNum; when the term is not
        // found, the grade, term year and term type become null, null and 1.
        val classEntity = Commons.getInstance().getOrgEntityById(classId)
        mPresenter.loadPhysiqueForm(
            classId,
            studentId,
            termId,
            term?.termYear,
            term?.termType ?: 1,
            term?.getRealGradeNum(classEntity?.gradeNumber ?: 0),
            1
        )
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackClick(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("我的身体形态")
        loadStudentHeader()
        // Styling happens once here; setupChart later only swaps in data, labels and animation.
        ChartStyles.styleLineChart(findViewById(R.id.heightChart))
        ChartStyles.styleLineChart(findViewById(R.id.weightChart))
    }

    override fun processClick(v: View?) {

    }

    /**
     * Each item becomes two points at x = its index, score on the student line and nScore on the
     * peer line, with mc as the x label. For example, three items give points at x 0, 1 and 2, and
     * labelCount becomes 5. An empty or null list leaves the chart without data.
     */
    private fun setupChart(chart: LineChart, list: List<PhysiqueValueInfo>?) {
        if (list.isNullOrEmpty()) return
        val data = mutableListOf<String>()
        val entries1 = mutableListOf<Entry>()
        val entries2 = mutableListOf<Entry>()

        list.forEachIndexed { index, info ->
            entries1.add(Entry(index.toFloat(), info.score.toFloat()))
            entries2.add(Entry(index.toFloat(), info.nScore.toFloat()))

            data.add(info.mc)
        }
        // Labels are chosen by comparing the passed chart with the height chart view, so any other
        // chart gets the weight labels.
        val yAxisLabel = if (chart == findViewById<LineChart>(R.id.heightChart)) {
            "个人身高"
        } else {
            "个人体重"
        }
        val lineDataSet1 = LineDataSet(entries1, yAxisLabel)
        styleDataSet(lineDataSet1, 0)

        val yAxisLabel2 = if (chart == findViewById<LineChart>(R.id.heightChart)) {
            "同龄身高"
        } else {
            "同龄体重"
        }
        val lineDataSet2 = LineDataSet(entries2, yAxisLabel2)
        styleDataSet(lineDataSet2, 1)

        val lineDataSets = mutableListOf<ILineDataSet>()
        lineDataSets.add(lineDataSet1)
        lineDataSets.add(lineDataSet2)
        val xAxis = chart.xAxis
        xAxis.valueFormatter = AxisLabelFormatter(data)
        xAxis.labelCount = data.size + 2
        chart.data = LineData(lineDataSets)
        chart.invalidate()

        chart.animateXY(500, 500)
    }

    /**
     * pos indexes the shared color list: 0 colors the student's line and 1 the same-age line,
     * applied to line, circles and value text alike.
     */
    private fun styleDataSet(lineDataSet: LineDataSet, pos: Int) {
        val colors = ChartColors.toColorList().get(pos)
        lineDataSet.apply {
            lineWidth = 2.5f
            circleRadius = 3f
            color = colors
            valueTextColor = colors
            setCircleColor(colors)
            valueTextSize = 8f
        }
    }

    private fun loadStudentHeader() {
        val ivHead = findViewById<CircleImageView>(R.id.ivStudentHead)
        AvatarLoader.loadStudentAvatar(this, studentPhoto, ivHead, 1)
        findViewById<TextView>(R.id.tvStudentName).text = studentName
        findViewById<TextView>(R.id.tvStudentClass).text = clazzName
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Keeps only bands for this gender and sorts them by start score. Each band becomes a panel
     * segment weighted by its width, and the band holding the score gives the name and the needle
     * position. A null, empty or fully filtered list leaves the panel unchanged.
     */
    override fun showLevels(levelList: List<PhysiqueLevelBean>?, score: Double) {

        if (levelList.isNullOrEmpty()) return
        val data = levelList.filter {
            it.xsxb == gender
        }
        if (data.isEmpty()) {
            return
        }
        // Sorting makes the index match the band's position on the panel, which the percent
        // formula relies on.
        val sortedData = data.sortedWith(KszsComparator())

        var levelName: String? = null
        var heightPercent =  0f
        val mPanelList = mutableListOf<PanelView.PanelSegment>()
        sortedData.forEachIndexed { index, levelBean ->
            val heightChange = abs(levelBean.jszs - levelBean.kszs).toFloat()
            mPanelList.add(PanelView.PanelSegment(levelBean.djmc, heightChange))

            // A band covers scores from kszs inclusive up to jszs exclusive; the highest band also
            // takes its jszs.
            if (score >= levelBean.kszs && (score < levelBean.jszs || (index == sortedData.lastIndex && score <= levelBean.jszs))) {
                levelName = levelBean.djmc
                // The percent is the band's share of earlier bands plus the fraction covered
                // within this band. With three bands 0–10, 10–20 and 20–30 and a score of 15,
                // index 1 gives 1/3 + 1/3 × 5/10 = 0.5.
                heightPercent = (index * 1f / sortedData.size + 1f / sortedData.size * abs(levelBean.kszs - score) / heightChange).toFloat()

            }
        }

        val lastLevelDj = sortedData.last()

        // A score above the top band's end pins the needle at 1. A score below the first band
        // matches no band, so the percent stays 0 and levelName stays null.
        heightPercent = if (score > lastLevelDj.jszs) 1f else heightPercent

        val panelView = findViewById<PanelView>(R.id.panelView)
        panelView.setData(mPanelList)
        panelView.setMean(true)
        panelView.setPercent(heightPercent)
        panelView.setCenterText1("$score")
        panelView.setCenterText2(levelName)


    }

    override fun showForm(bean: PhysiqueFormBean?) {
        bean?.let {
            val heightChart = findViewById<LineChart>(R.id.heightChart)
            setupChart(heightChart, it.heightList)
            val weightChart = findViewById<LineChart>(R.id.weightChart)
            setupChart(weightChart, it.weightList)


            // The emptiness check reads AnalysisContent, while the text shown is analysisContent;
            // when the former is null or empty, "无" is shown.
            findViewById<TextView>(R.id.tvContent).text =
                if (TextUtils.isEmpty(it.AnalysisContent)) "无" else it.analysisContent

        }
    }

    /**
     * Orders bands by ascending kszs; sortedWith is stable, so bands with equal kszs keep their
     * input order.
     */
    internal class KszsComparator : Comparator<PhysiqueLevelBean> {
        override fun compare(o1: PhysiqueLevelBean, o2: PhysiqueLevelBean): Int {
            return compareValues(o1.kszs, o2.kszs)
        }
    }
}
