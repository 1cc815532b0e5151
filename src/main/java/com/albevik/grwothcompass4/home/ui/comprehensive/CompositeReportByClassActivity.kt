/*
 * Shows, for one grade in the current term, per-class evaluation results as two bar charts: a
 * count chart that sums each class's evaluation records, optionally limited to one activity, and a
 * grouped chart that sets each class's summed dimension score beside an average. initData picks
 * the first grade in gradeNumber order, fills mClassList from that grade's child list and asks the
 * presenter for data. showClassReport stores each result by grade id in mClassBeanMap and draws it
 * only when it belongs to the grade now shown. The grade and activity popups change gradeId or
 * activeId and redraw, either from the cache or after a new request. Card clicks and short taps on
 * the charts put the current grade's data into AppDataManager and route to a detail screen.
 */
package com.albevik.grwothcompass4.home.ui.comprehensive

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.chart.AxisLabelFormatter
import app.util.AppDataManager
import app.util.ChartStyles
import app.util.ChartColors
import home.presenter.CompositeClassPresenter
import home.view.CompositeClassView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.IBaseActivity
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SimplePopInfo
import com.albevik.base.entity.TermEntity
import com.albevik.base.widget.ListPopupWindow
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.ClassEvaluationCountRecordBean
import com.albevik.grwothcompass4.home.bean.CompositeClassBean
import com.albevik.grwothcompass4.home.bean.CompositeClassRecordBean
import com.albevik.grwothcompass4.home.bean.CompositeClassReportBean
import com.albevik.grwothcompass4.home.bean.ReportByDimensionBean
import kotlinx.android.synthetic.main.activity_composite_report_by_class.*
import kotlin.math.abs

@Route(path = "/home/CompositeReportByClassActivity")
class CompositeReportByClassActivity : IBaseActivity<CompositeClassView, CompositeClassPresenter>(), CompositeClassView {
    override fun getLayoutId(): Int = R.layout.activity_composite_report_by_class

    /**
     * 当前学期
     */
    private var currentTerm: TermEntity? = null

    /**
     * 所有年级集合
     */
    private val mGradeList by lazy { mutableListOf<OrgEntity>() }

    /**
     * 年级下的班级集合
     */
    private val mClassList by lazy { mutableListOf<OrgEntity>() }
    /**
     * Holds every loaded result by grade id, so switching back to a grade redraws without a new
     * request; the key may be null when no grade exists.
     */
    private val mClassBeanMap by lazy { mutableMapOf<String?, CompositeClassBean>() }

    /**
     * 当前年级id
     */
    private var gradeId: String? = null

    /**
     * 当前年级名称
     */
    private var gradeName: String? = null
    /**
     * Null or empty means all activities; otherwise the count chart only adds records whose
     * activityId equals this value.
     */
    private var activeId: String? = null
    /**
     * Entries for the activity popup; after refreshActiveList the entry at index 0 is always the
     * "全部" item with no id.
     */
    private val mActiveList by lazy { mutableListOf<SimplePopInfo>() }

    /**
     * Grades are sorted by gradeNumber (null numbers first, per compareValues) and the first
     * becomes the default; with no grades gradeId stays null and the request is still sent.
     */
    override fun initData() {
        currentTerm = Commons.getInstance().termEntity
        val orgEntities = Commons.getInstance().orgEntities
        if (orgEntities != null) {
            mGradeList.addAll(orgEntities.sortedWith(GradeNumberComparator()))
        }
        if (mGradeList.isNotEmpty()) {
            val orgEntity = mGradeList.first()
            gradeId = orgEntity.id
            gradeName = orgEntity.name
            tvGrade.text = orgEntity.name
            orgEntity.chidOrgList?.let { mClassList.addAll(it) }
        }
        requestReport()

    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
        // The shared listener never consumes events, so the charts keep their own gestures while
        // short taps are turned into clicks through mHandler.
        countChart.setOnTouchListener(mTouchListener)
        pandectChart.setOnTouchListener(mTouchListener)

        setOnClick(cardCount)
        setOnClick(cardpPandect)
        setOnClick(llGrade)
        setOnClick(tvGrade)
        setOnClick(llActive)
        setOnClick(tvActive)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar = findView<Toolbar>(R.id.toolbar)

        setSupportActionBar(mToolbar)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "班级分析报告"
        ChartStyles.styleBarChart(countChart)
        ChartStyles.styleBarChart(pandectChart)

    }

    override fun processClick(v: View?) {
        when (v) {
            llGrade, tvGrade -> {
                showGradePopup()
            }
            llActive, tvActive -> {
                showActivityPopup()
            }
            cardCount, countChart -> {
                // If the request for this grade has not returned yet, the lookup gives null and
                // null is what gets cached for the detail screen.
                val compositeClassBean = mClassBeanMap[gradeId]
                AppDataManager.getInstance().putCached("datas", compositeClassBean?.record)
                // Only the count detail receives the activity list, because the activity filter
                // applies to record counts alone.
                AppDataManager.getInstance().putCached("activeList", mActiveList)
                ARouter.getInstance().build("/home/CompositeReportByClassCountDetailActivity")
                        .withString("gradeName", gradeName)
                        .withString("gradeId", gradeId)
                        .navigation()
            }
            cardpPandect, pandectChart -> {
                val compositeClassBean = mClassBeanMap[gradeId]
                AppDataManager.getInstance().putCached("datas", compositeClassBean?.report)
                ARouter.getInstance().build("/home/CompositeReportByClassPendectDetailActivity")
                        .withString("gradeName", gradeName)
                        .withString("gradeId", gradeId)
                        .navigation()
            }
        }
    }

    /**
     * gradeId is the grade this response belongs to; the result is cached before the grade check,
     * so a late reply for another grade can still be reused later, while a null result changes
     * nothing.
     */
    override fun showClassReport(compositeClassBean: CompositeClassBean?, gradeId: String?) {
        if (compositeClassBean == null) return
        mClassBeanMap[gradeId] = compositeClassBean
        if (gradeId != this.gradeId) return
        renderCountChart(compositeClassBean.record)
        renderPandectChart(compositeClassBean.report)
        mActiveList.clear()

        // New data resets the activity filter to all, and refreshActiveList then rebuilds the
        // popup entries from this grade's records.
        tvActive.text = "全部"
        activeId = null
        refreshActiveList(compositeClassBean.record, compositeClassBean.activeList)
    }

    /**
     * Created on first touch, which happens on the main thread, so messages are handled there.
     */
    private val mHandler by lazy { MessageHandler() }
    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    private var lastTouchTime: Long = 0

    /**
     * 图表上的短按经 mHandler 转为点击事件
     */
    private val mTouchListener by lazy {
        @Suppress("ClickableViewAccessibility")
        View.OnTouchListener { v, event ->
            return@OnTouchListener when (event.action) {
                // Remember when and where the press started so the release can decide whether it
                // was a tap.
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()
                    touchDownX = event.x
                    touchDownY = event.y
                    false
                }
                MotionEvent.ACTION_UP -> {
                    val currentTime = System.currentTimeMillis()
                    // A tap must last more than 40 ms and move less than 100 px on each axis. For
                    // example, a press at (50,50) released at (120,90) after 200 ms gives diffs of
                    // 70 and 40, so a click is posted; a release at (200,50) gives a diff of 150,
                    // so nothing is posted.
                    if (currentTime - lastTouchTime > 40) {
                        val xDiffer = abs(touchDownX - event.x)
                        val yDiffer = abs(touchDownY - event.y)
                        if (xDiffer < 100 && yDiffer < 100) {
                            val message = mHandler.obtainMessage()
                            // The view id travels in what, so MessageHandler can tell which chart
                            // was tapped; the message is handled 10 ms later.
                            message.what = v.id
                            mHandler.sendMessageDelayed(message, 10)
                        }
                    }
                    false
                }
                else -> false
            }
        }
    }

    /**
     * Maps the posted view id back to its chart and reuses processClick, so a chart tap does the
     * same as a click on its card.
     */
    private inner class MessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val msgWhat = msg.what
            when (msgWhat) {
                countChart.id -> processClick(countChart)
                pandectChart.id -> processClick(pandectChart)
            }
        }
    }

    /**
     * Draws one bar per class at x equal to its index in mClassList; a class with no matching
     * record gets a zero bar, and each entry carries the matched record bean as its data.
     */
    private fun renderCountChart(reportBeen: List<CompositeClassRecordBean>?) {
        val barEntries = mutableListOf<BarEntry>()
        val xLabels = mutableListOf<String>()
        val dataSetList = mutableListOf<IBarDataSet>()
        mClassList.forEachIndexed { index, classItem ->
            val compositeClassBean = reportBeen?.find { it.classId == classItem.id }
            val classEvaluationCountRecord = compositeClassBean?.classEvaluationCountRecord
            // The bar height follows the activity filter. For example, counts 3 for activity A and
            // 5 for B give 8 with no filter and 3 when activeId is A.
            val sum = classEvaluationCountRecord.countActivityRecords()
            barEntries.add(BarEntry(index.toFloat(), sum.toFloat(), compositeClassBean))
            xLabels.add(classItem.name)
        }

        Log.e("TAG", "$barEntries")
        val dataSet = BarDataSet(barEntries, "评价量")
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)
        dataSet.color = ChartColors.toColorList()[0]
        dataSetList.add(dataSet)
        val lineData = BarData(dataSetList)
        lineData.setValueTextSize(10f)
        lineData.barWidth = 0.6f
        val xAxis = countChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // Granularity 1 with labelCount equal to the class count makes every integer x show one
        // class name from xLabels.
        xAxis.granularity = 1f
        xAxis.labelCount = xLabels.size
        xAxis.valueFormatter = AxisLabelFormatter(xLabels)
        val axisLeft = countChart.axisLeft
        axisLeft.setDrawGridLines(false)

        countChart.legend.position = Legend.LegendPosition.ABOVE_CHART_LEFT
        countChart.legend.form = Legend.LegendForm.CIRCLE
        countChart.data = lineData
        countChart.animateXY(500, 500)
    }

    /**
     * Returns 0 for a null list; otherwise it adds count for each record that passes the current
     * activeId filter.
     */
    private fun List<ClassEvaluationCountRecordBean>?.countActivityRecords(): Int {
        var sum = 0
        if (this != null) {
            forEach {
                if (TextUtils.isEmpty(activeId) || activeId == it.activityId) {

                    sum += it.count
                }
            }
        }
        return sum
    }

    /**
     * Draws two grouped sets per class: the class score and the same average repeated for every
     * class.
     */
    private fun renderPandectChart(reportBeen: List<CompositeClassReportBean>?) {
        // With no report data the pandect chart is cleared and the method returns early.
        if (reportBeen == null || reportBeen.isEmpty()) {
            pandectChart.data = null
            pandectChart.invalidate()
            return
        }
        val xIndex = mClassList.size

        // Group width is 2 × (barWidth + barSpace) + groupSpace = 2 × 0.45 + 0 + 0.1 = 1.0, so
        // each class takes exactly one x unit; with 4 classes the axis runs from 0 to 4.
        val groupSpace = 0.1f
        val barSpace = 0f
        val barWidth = 0.9f / 2
        val start = 0f

        val xLabels = mutableListOf<String>()
        val oneBarEntries = mutableListOf<BarEntry>()
        val twoBarEntries = mutableListOf<BarEntry>()
        // The total over all report beans is divided by the number of classes in mClassList, so a
        // class with no report counts as zero. For example, scores of 80 and 60 with 3 classes
        // give 140 / 3 ≈ 46.67; with 0 classes the plain total is returned.
        val average = calcAverageScore(reportBeen, mClassList.size)
        mClassList.forEachIndexed { index, classItem ->
            val compositeClassBean = reportBeen.find { it.classId == classItem.id }
            // A class with no matching report, or with no dimension list, gets a score of 0.
            val sumScore = compositeClassBean?.getClassEvaluationReportByDimension.sumDimensionScores()

            oneBarEntries.add(BarEntry(index.toFloat(), sumScore.toFloat(), compositeClassBean))
            twoBarEntries.add(BarEntry(index.toFloat(), average.toFloat()))
            xLabels.add(classItem.name)
        }

        val xAxis = pandectChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.labelCount = xIndex
        // Centered labels put each class name under the middle of its group rather than at the
        // group's left edge.
        xAxis.setCenterAxisLabels(true)
        xAxis.setDrawLabels(true)
        xAxis.valueFormatter = AxisLabelFormatter(xLabels)


        pandectChart.legend.position = Legend.LegendPosition.ABOVE_CHART_LEFT
        pandectChart.legend.form = Legend.LegendForm.CIRCLE
        pandectChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        pandectChart.xAxis.setDrawGridLines(false)
        pandectChart.axisRight.isEnabled = false
        pandectChart.axisLeft.setDrawGridLines(false)

        val chartData = pandectChart.data
        // When the chart already holds data, the two existing sets are refilled by index and the
        // chart is notified, instead of building a new BarData.
        if (chartData != null && chartData.dataSetCount > 0) {
            val setOne = chartData.getDataSetByIndex(0) as BarDataSet
            val setTwo = chartData.getDataSetByIndex(1) as BarDataSet

            setOne.values = oneBarEntries
            setTwo.values = twoBarEntries

            chartData.notifyDataChanged()
            pandectChart.notifyDataSetChanged()
        } else {
            val set1 = BarDataSet(oneBarEntries, "班级得分")
            set1.color = ChartColors.toColorList()[0]
            val set2 = BarDataSet(twoBarEntries, "均值")
            set2.color = ChartColors.toColorList()[1]

            set1.setDrawValues(false)
            set2.setDrawValues(false)
            // make this BarData object grouped
            val barData = BarData(set1, set2)
            barData.setValueTextSize(10f)
            // This width is replaced below by barWidth, which groupBars needs in order to lay out
            // the pairs.
            barData.barWidth = 0.6f
            // Values would be shown with two decimals, though both sets hide their values.
            barData.setValueFormatter(DefaultValueFormatter(2))

            pandectChart.data = barData

        }
        pandectChart.description = null
        pandectChart.barData.barWidth = barWidth
        pandectChart.xAxis.axisMinimum = start
        // The axis maximum equals the group count times the group width, so every group fits, and
        // groupBars then shifts the bars from start into pairs.
        pandectChart.xAxis.axisMaximum = start + pandectChart.barData.getGroupWidth(groupSpace, barSpace) * xIndex
        pandectChart.groupBars(start, groupSpace, barSpace)
        pandectChart.invalidate()
        pandectChart.animateXY(500, 500)
    }

    /**
     * Adds the score of every dimension; a null list gives 0.0.
     */
    private fun List<ReportByDimensionBean>?.sumDimensionScores(): Double {
        var sum = 0.0
        if (this != null) {
            forEach {
                sum += it.score
            }
        }
        return sum
    }

    /**
     * 计算均值
     */
    private fun calcAverageScore(reportBeen: List<CompositeClassReportBean>?, classCount: Int): Double {
        val average: Double
        var sumScore = 0.0
        reportBeen?.forEach {
            val sumClassScore = it.getClassEvaluationReportByDimension.sumDimensionScores()
            sumScore += sumClassScore
        }
        average = if (classCount == 0) sumScore else sumScore / classCount
        return average
    }

    private fun requestReport() {
        val termCode = currentTerm?.id
        // termType defaults to 1 when no term is set, while the term code and year may be sent as
        // null.
        val termType = currentTerm?.termType ?: 1
        mPresenter.loadClassReport(termCode, termType, currentTerm?.termYear, gradeId)
    }

    private var mActivePopup: ListPopupWindow<SimplePopInfo>? = null

    /**
     * Collects each distinct activityId across all class records in first-seen order, naming it
     * from activeList by codeOrId or with an empty string if no match, then puts the "全部" entry
     * with no id at the front.
     */
    private fun refreshActiveList(record: List<CompositeClassRecordBean>?, activeList: List<ActiveCacheEntity>?) {
        mActiveList.clear()
        record?.forEach { compositeClassRecordBean ->
            val classEvaluationCountRecord = compositeClassRecordBean.classEvaluationCountRecord  ?: return@forEach
            classEvaluationCountRecord.forEach {
                if (mActiveList.none { item -> item.id == it.activityId }) {
                    val activeCacheEntity = activeList?.find { item -> item.codeOrId == it.activityId }
                    val simplePopInfo = SimplePopInfo()
                    simplePopInfo.id = it.activityId
                    simplePopInfo.name = activeCacheEntity?.name ?: ""
                    mActiveList.add(simplePopInfo)
                }
            }

        }
        val simplePopInfoAll = SimplePopInfo()
        simplePopInfoAll.name = "全部"
        mActiveList.add(0, simplePopInfoAll)
    }

    private fun showActivityPopup() {
        // The popup is built again on each show, so it always lists the current mActiveList.
        mActivePopup = ListPopupWindow<SimplePopInfo>(this, 0.5f, ViewGroup.LayoutParams.WRAP_CONTENT)
        mActivePopup?.setGravity(Gravity.CENTER)
        mActivePopup?.setItemClickListener { view, position -> onActivityPopupItemClick(view, position) }
        mActivePopup?.setItems(mActiveList)

        val container = findView<View>(R.id.container)
        mActivePopup?.showBelow(container.parent as View, llActive)
    }

    /**
     * position indexes mActiveList; entry 0 has no id, so choosing it clears the filter. Only the
     * count chart is redrawn, because the score chart does not depend on the activity.
     */
    fun onActivityPopupItemClick(view: View, position: Int) {
        val orgEntity = mActiveList[position]
        activeId = orgEntity.id
        if (TextUtils.isEmpty(activeId)) {
            tvActive.text = "全部"
        } else {
            tvActive.text = orgEntity.name
        }
        val compositeClassBean = mClassBeanMap[gradeId]
        renderCountChart(compositeClassBean?.record)
        mActivePopup?.dismiss()
    }

    private var mGradePopup: ListPopupWindow<OrgEntity>? = null

    private fun showGradePopup() {
        // Built once and reused, since mGradeList does not change after initData.
        if (mGradePopup == null) {
            mGradePopup = ListPopupWindow<OrgEntity>(this, 0.5f, ViewGroup.LayoutParams.WRAP_CONTENT)
            mGradePopup?.setItems(mGradeList)
            mGradePopup?.setGravity(Gravity.CENTER)
            mGradePopup?.setItemClickListener { view, position -> onGradePopupItemClick(view, position) }
        }
        val container = findView<View>(R.id.container)
        mGradePopup?.showBelow(container.parent as View, llGrade)
    }


    /**
     * The class list is swapped before any drawing, so both charts follow the new grade's classes
     * on the x axis.
     */
    fun onGradePopupItemClick(view: View, position: Int) {
        val orgEntity = mGradeList[position]
        tvGrade.text = orgEntity.name
        gradeId = orgEntity.id
        gradeName = orgEntity.name
        mClassList.clear()
        orgEntity.chidOrgList?.let { mClassList.addAll(it) }
        // On the cached path the current activeId and its label are kept while the entries are
        // rebuilt; on the request path showClassReport later resets the filter to all.
        if (mClassBeanMap.containsKey(gradeId)) {
            val compositeClassBean = mClassBeanMap[gradeId]
            renderCountChart(compositeClassBean?.record)
            renderPandectChart(compositeClassBean?.report)
            refreshActiveList(compositeClassBean?.record,compositeClassBean?.activeList)
        } else {
            requestReport()
        }
        mGradePopup?.dismiss()
    }

    fun onNavigationClick(view: View) {
        onBackPressed()
    }

    /**
     * compareValues puts grades with a null gradeNumber before numbered ones.
     */
    private class GradeNumberComparator : Comparator<OrgEntity> {
        override fun compare(o1: OrgEntity?, o2: OrgEntity?): Int {
            return compareValues(o1?.gradeNumber, o2?.gradeNumber)
        }
    }
    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }

}
