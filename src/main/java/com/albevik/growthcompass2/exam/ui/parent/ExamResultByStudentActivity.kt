/*
 * Shows one student's scores for one exam as a grid of per-course results and a bar chart.
 * handleIntent reads the exam and term extras sent by the list screen, and initData passes them to
 * the presenter. The presenter replies through showExamResults, which refills the shared `results`
 * list, resizes the grid and rebuilds the chart. dataType picks the comparison series drawn beside
 * the student's bars: 1 adds the class average, 2 the grade average, 3 both, and any other value
 * none. mLayoutManager and mAdapter are assigned in initView and used when results arrive.
 */
package com.albevik.growthcompass2.exam.ui.parent

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chart.AxisLabelFormatter
import app.util.ChartStyles
import growth.exam.view.ExamResultView
import app.exam.presenter.ExamResultPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.ExamResultEntity
import com.albevik.growthcompass2.exam.R
import com.albevik.growthcompass2.exam.adapter.ExamResultByParentAdapter

@Route(path = "/exam/ExamResultByStudentActivity")
class ExamResultByStudentActivity : BaseActivity<ExamResultView, ExamResultPresenter>(), ExamResultView {


    /**
     *考试名称
     */
    private var examName: String? = null

    /**
     *考试id
     */
    private var examId: String? = null

    /**
     *学年
     */
    private var termYear: String? = null

    /**
     *学期id
     */
    private var termId: String? = null

    /**
     *学期类型
     */
    private var termType: Int = 1

    /**
     *数据类型
     */
    private var dataType: Int = 3

    override fun getLayoutId(): Int {
        return R.layout.activity_exam_result_by_student
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            examId = getStringExtra("examId")
            examName = getStringExtra("examName")
            termYear = getStringExtra("termYear")
            termId = getStringExtra("termId")
            termType = getIntExtra("termType", 1)
            // A missing extra gives 0 here, not the field's initial 3, so only the student's own
            // bars are charted.
            dataType = getIntExtra("dataType", 0)
        }
    }

    override fun initData() {
        mPresenter.loadResults(termId, termYear, termType, examId)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onNavigationClick(it) }

    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(examName)
        // The grid starts with 5 columns, and showExamResults narrows it to the number of results.
        findViewById<RecyclerView>(R.id.topRecycler).apply {
            layoutManager = GridLayoutManager(this@ExamResultByStudentActivity, 5, RecyclerView
            .VERTICAL, false).also {
                this@ExamResultByStudentActivity.mLayoutManager = it
            }
            adapter = ExamResultByParentAdapter(results).also {
                this@ExamResultByStudentActivity.mAdapter = it
            }
        }
        ChartStyles.styleBarChart(findViewById<BarChart>(R.id.barChart))
    }

    override fun processClick(v: View?) {
    }

    private lateinit var mLayoutManager: GridLayoutManager
    private lateinit var mAdapter: ExamResultByParentAdapter
    /**
     * Property initialisers run at construction, so this list exists before initView hands it to
     * the adapter.
     */
    private var results = mutableListOf<ExamResultEntity>()

    /**
     * 展示结果
     * @param list List<ExamResultEntity>?
     */
    override fun showExamResults(list: List<ExamResultEntity>?) {
        results.clear()
        list?.let {
            results.addAll(it)
        }
        when {
            // The column count is capped at 5: 8 results give 5 columns over two rows, 3 results
            // give 3 columns. An empty result keeps the previous count, since GridLayoutManager
            // rejects a span count below 1.
            results.size > 5 -> {
                mLayoutManager.spanCount = 5
            }
            results.size != 0 -> {
                mLayoutManager.spanCount = results.size
            }
        }
        mAdapter.notify(results)
        populateChart()
    }

    private fun populateChart() {
        // With no results the chart is left untouched and keeps its previous visibility.
        if (results.isEmpty()) return
        val chart = findViewById<BarChart>(R.id.barChart)
        chart.visibility = View.VISIBLE
        val xValues = mutableListOf<String>()
        val individualEntries = mutableListOf<BarEntry>()
        val classEntries = mutableListOf<BarEntry>()
        val gradeEntries = mutableListOf<BarEntry>()
        // Each course's x position is its list index, and xValues keeps the same order for the
        // axis labels.
        results.forEachIndexed { index, entity ->

            xValues.add(entity.courseName)
            individualEntries.add(BarEntry(index.toFloat(), entity.score.toFloat()))
            classEntries.add(BarEntry(index.toFloat(), entity.classAvg.toFloat()))
            gradeEntries.add(BarEntry(index.toFloat(), entity.gradeAVG.toFloat()))
        }
        setupChart(chart, xValues, individualEntries, classEntries, gradeEntries)

    }

    private fun setupChart(chart: BarChart, xValues: MutableList<String>, individualEntries: MutableList<BarEntry>, classEntries: MutableList<BarEntry>, gradeEntries: MutableList<BarEntry>) {
        chart.xAxis.apply {
            //to shift the group center we set the axis center of this values
            setDrawGridLines(false)
            granularity = 1F
            labelCount = xValues.size
            // Labels are centred only when bars are grouped, which is the same dataType 1..3 range
            // that makes count greater than 1.
            setCenterAxisLabels(dataType in 1..3)
            setDrawLabels(true)
            valueFormatter = AxisLabelFormatter(xValues)
        }


        chart.legend.apply {
            position = Legend.LegendPosition.BELOW_CHART_CENTER
            form = Legend.LegendForm.CIRCLE
        }

        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
        }



        chart.axisLeft.apply {
            // The hidden left axis still starts at 0, so bars are measured from zero.
            axisMinimum = 0f
            isEnabled = false
        }

        chart?.axisRight?.apply {
            isEnabled = false
        }
        chart?.axisLeft?.apply {
            setDrawGridLines(false)
        }

        val individualDataSet = BarDataSet(individualEntries, "个人").apply {
            color = resources.getColor(R.color.color_gc_student)
            setDrawValues(false)
        }
        val classDataSet = BarDataSet(classEntries, "班级").apply {
            color = resources.getColor(R.color.color_gc_class)
            setDrawValues(false)
        }
        val gradeDataSet = BarDataSet(gradeEntries, "年级").apply {
            color = resources.getColor(R.color.color_gc_grade)
            setDrawValues(false)
        }



        val barSpace: Float
        var startSpace = 0f
        val groupSpace: Float
        // count is the number of data sets the chart will hold: the student's set plus the
        // comparison sets chosen below.
        val count = when (dataType) {
            1 -> {
                2
            }
            2 -> {
                2
            }
            3 -> {
                3
            }
            else -> 1
        }

        val data = BarData(individualDataSet).apply {
            setValueFormatter(DefaultValueFormatter(2))
            // A width of 0.3 applies only to ungrouped bars; the grouping branch overwrites it.
            barWidth = 0.3f
            setValueTextSize(10f)
        }


        when (dataType) {
            1 -> {
                data.addDataSet(classDataSet)
            }
            2 -> {
                data.addDataSet(gradeDataSet)
            }
            3 -> {
                data.addDataSet(classDataSet)
                data.addDataSet(gradeDataSet)
            }
        }

        chart.data = data
        chart.description = null
        // 有对比数据时按组排列柱子, 组间距随课程数变化
        if (count > 1) {
            startSpace = 0f
            when (xValues.size) {
                1 -> {
                    groupSpace = 0.6f
                    // barSpace holds the bar width, and startSpace (0) is passed as the gap
                    // between bars. With 1 course and count 3: width (1 − 0.6) / 3 ≈ 0.133, group
                    // width 3 × 0.133 + 0.6 = 1, so the axis runs from 0 to 1.
                    barSpace = (1f - groupSpace) / count - startSpace
                    chart.barData.barWidth = barSpace
                    chart.xAxis.axisMinimum = startSpace

                    chart.xAxis.axisMaximum = startSpace + chart.barData.getGroupWidth(groupSpace, startSpace) * xValues.size
                }
                2 -> {
                    groupSpace = 0.3f
                    // With 2 courses and count 2: width (1 − 0.3) / 2 = 0.35, group width 2 × 0.35
                    // + 0.3 = 1, so the axis runs from 0 to 2.
                    barSpace = (1f - groupSpace) / count - startSpace
                    chart.barData.barWidth = barSpace
                    chart.xAxis.axisMinimum = startSpace

                    chart.xAxis.axisMaximum = startSpace + chart.barData.getGroupWidth(groupSpace, startSpace) * xValues.size
                }
                else -> {
                    // With 4 courses and count 3: width 0.9 / 3 = 0.3, group width 1, so the axis
                    // runs from 0 to 4. Each group therefore fills exactly one unit per course.
                    groupSpace = 0.1f
                    barSpace = (1f - groupSpace) / count - startSpace
                    chart.barData.barWidth = barSpace
                    chart.xAxis.axisMinimum = startSpace

                    chart.xAxis.axisMaximum = startSpace + chart.barData.getGroupWidth(groupSpace, startSpace) * xValues.size
                }
            }
            // The bars are regrouped from x = 0 after the width is set, so each group is centred
            // on the label.
            chart.groupBars(0f, groupSpace, startSpace)
        }


        chart.invalidate()
        // Both axes animate for 500 ms each.
        chart.animateXY(500,500)
    }


}
