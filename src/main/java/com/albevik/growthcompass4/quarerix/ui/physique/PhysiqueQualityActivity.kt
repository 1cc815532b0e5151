/*
 * Shows one student's physical-fitness report for a term. handleIntent reads the student, class
 * and term ids from the intent, and initData passes them to the presenter, which answers through
 * showQuality. showQuality sets the analysis text and draws a chart with two lines, the student's
 * scores against the grade's. It also appends the per-item scores to infoList, the same list
 * mAdapter was built on. Because mAdapter is a lateinit set in initView, initView must have run
 * before showQuality is called.
 */
package com.albevik.growthcompass4.quarerix.ui.physique

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.chart.AxisLabelFormatter
import app.util.AvatarLoader
import app.util.ChartColors
import app.util.ChartStyles
import app.growth.physique.presenter.PhysiqueQualityPresenter
import app.report.physique.view.PhysiqueQualityView

import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.quarerix.adapter.PhysiqueQualityAdapter
import com.albevik.growthcompass4.quarerix.bean.PhysiqueQualityBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueQualityInfo
import com.albevik.growthcompass4.quarerix.bean.PhysiqueValueInfo
import com.albevik.growthcompass4.grwothreport.R
import kotlinx.android.synthetic.main.activity_physique_quality.*

/**
 * 身体素质
 */
@Route(path = "/quarerix/PhysiqueQualityActivity")
class PhysiqueQualityActivity : BaseActivity<PhysiqueQualityView, PhysiqueQualityPresenter>(), PhysiqueQualityView {

    // These six fields are set only in handleIntent, one per intent extra; any extra that is
    // missing stays null and is passed on unchanged.
    private var studentId: String? = null
    private var studentName: String? = null
    private var studentPhoto: String? = null
    private var classId: String? = null
    private var clazzName: String? = null
    private var termId: String? = null

    private lateinit var mAdapter: PhysiqueQualityAdapter

    // This is the live backing list of mAdapter. showQuality appends to it without clearing, so
    // each call adds its scores after any rows already held.
    private var infoList = mutableListOf<PhysiqueQualityInfo>()

    override fun getLayoutId(): Int {
        return R.layout.activity_physique_quality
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
        }
    }

    override fun initData() {
        // The term entity supplies the term year and type; if none is found for termId, the year
        // goes to the presenter as null and the type defaults to 1.
        val termEntity = Commons.getInstance().getTermEntity(termId)
        mPresenter.loadPhysiqueQuality(classId,studentId, termId,termEntity?.termYear,termEntity?.termType ?: 1)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { navigateBack() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("我的身体素质")
        ChartStyles.styleLineChart(qualityChart)

        recyclerView.run {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.isSmoothScrollbarEnabled = true
            layoutManager.isAutoMeasureEnabled = true
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            setLayoutManager(layoutManager)
            addItemDecoration(DiyDecoration(context, 1, R.color.bg_main))
            // The adapter is handed infoList itself, so the rows change when showQuality adds to
            // that list and calls notify.
            mAdapter = PhysiqueQualityAdapter(infoList)
            setAdapter(mAdapter)
        }

        loadStudentInfo()
    }

    override fun showQuality(body: PhysiqueQualityBean?) {
        body?.run {
            // All fields of the report are read inside run; a null body leaves the whole screen as
            // it was.
            tvContent.text = analysisContent
            qualityChart.drawChart(qualitytList)
            // The card holding the score list is hidden when scoreList is null or empty and shown
            // otherwise.
            if (scoreList.isNullOrEmpty()){
                cardList.visibility=View.GONE
            }else{
                cardList.visibility=View.VISIBLE
                infoList.addAll(scoreList)
                mAdapter.notify(infoList)
            }
        }
    }

    /**
     * 设置学生信息
     */
    private fun loadStudentInfo() {
        AvatarLoader.loadStudentAvatar(this,studentPhoto,ivStudentHead,1)
        tvStudentName.text = studentName
        tvStudentClass.text = clazzName
    }

    // A null or empty list returns early and leaves the chart unchanged. Each item becomes two
    // points at x equal to its index: score on the personal line and nScore on the grade line. Its
    // mc becomes the x label at that index, so with three items the points sit at x 0, 1 and 2
    // under their three labels.
    private fun LineChart.drawChart(list: List<PhysiqueValueInfo>?) {
        list?.let {
            if (it.isEmpty()) {
                return
            }
            val labelList = ArrayList<String>()
            val valueList = ArrayList<Entry>()
            val gradeList = ArrayList<Entry>()
            it.forEachIndexed { index, info ->
                valueList.add(Entry(index.toFloat(), info.score.toFloat()))
                gradeList.add(Entry(index.toFloat(), info.nScore.toFloat()))
                labelList.add(info.mc)
            }

            val personSet = LineDataSet(valueList, "个人身体素质")
            personSet.styleDataSet(0)

            val gradeSet = LineDataSet(gradeList, "年级身体素质")
            gradeSet.styleDataSet(1)

            val dataSetList: MutableList<ILineDataSet> = ArrayList()
            dataSetList.add(personSet)
            dataSetList.add(gradeSet)

            xAxis.run {
                valueFormatter = AxisLabelFormatter(labelList)
                // labelCount is one more than the number of labels, so three items give 4.
                labelCount = labelList.size+1
            }

            // Both data sets are installed together, drawn, and then animated on both axes over
            // 500 ms.
            data = LineData(dataSetList)
            invalidate()
            animateXY(500, 500)
        }
    }

    // position indexes ChartColors.toColorList(), so 0 styles the personal line and 1 the grade
    // line, and the palette must hold at least two colors.
    private fun LineDataSet.styleDataSet(position: Int) {
        val color = ChartColors.toColorList()[position]
        lineWidth = 2.5f
        circleRadius = 3f
        setColor(color)
        valueTextColor = color
        setCircleColor(color)
        valueTextSize = 8f
    }


    override fun processClick(v: View?) {

    }

    /**
     * 导航返回
     */
    private fun PhysiqueQualityActivity.navigateBack() {
        // The toolbar's navigation icon acts exactly like the system back button.
        onBackPressed()
    }
}
