/*
 * Shows evaluation counts for a chosen period as a pie chart of evaluations per activity and a bar
 * chart of evaluations per enabled grade. initData reads the org list from Commons and asks the
 * presenter for the current period's numbers. The result comes back through showEvaluationNumbers,
 * which stores the teacher groups and activity caches and then fills both cards. Activities whose
 * id has no named cache entry are merged into one "其他" slice, and their ids are kept in otherIds.
 * Choosing a period in the popup sets periodType and reloads, and the menu action hands the cached
 * lists and otherIds to the detail list screen.
 */
package com.albevik.grwothcompass4.home.ui.number_of_evaluations

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.alibaba.android.arouter.launcher.ARouter
import app.chart.AxisLabelFormatter
import app.util.AppDataManager
import app.util.ChartColors
import app.util.ChartStyles
import home.evaluation.view.EvaluationNumberView
import app.evaluation.presenter.EvaluationPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TeacherGroupEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.widget.ListPopupWindow
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.ActivityEvaCountBean
import com.albevik.grwothcompass4.home.bean.EvalutionNumberRoot
import com.albevik.grwothcompass4.home.bean.GradeEvaCountBean

/**
 * 评价量分析
 * 默认为本周，展示活动评价分布、年级评价分布（按照年级升序），没有评价时隐藏卡片
 */

@Route(path = "/home/NumberOfEvaluationsActivity")
class NumberOfEvaluationsActivity :
    BaseActivity<EvaluationNumberView, EvaluationPresenter>(),
    EvaluationNumberView {

    private var termEntity: TermEntity? = null
    /**
     * Org entries supply grade names, order and enabled state for the grade chart; while this is
     * null the grade chart gets no rows.
     */
    private var orgEntities: List<OrgEntity>? = null
    private var periodPopup: ListPopupWindow<String>? = null
    private val evaluationRoots = mutableListOf<EvalutionNumberRoot>()
    /**
     * Replaced on every showEvaluationNumbers call and handed to the detail screen through the
     * AppDataManager cache.
     */
    private var teacherGroups: MutableList<TeacherGroupEntity> = mutableListOf()
    /**
     * Replaced on every showEvaluationNumbers call; stored under "activeCacheList", which the
     * detail screen takes and then removes.
     */
    private var activeCaches: MutableList<ActiveCacheEntity> = mutableListOf()

    /**
     * The index in this list is the popup position: position 0 maps to periodType 1 and any other
     * position to 2, and the same two labels are formatted into the chart descriptions.
     */
    private val periodNames = mutableListOf("本周", "本期")
    // 1：本周，2：本期
    private var periodType: Int = 1

    override fun getLayoutId(): Int = R.layout.activity_number_of_evaluations

    /**
     * The org list is read before the request is made, because bindGradeCounts builds its rows
     * from it when the result arrives.
     */
    override fun initData() {
        termEntity = Commons.getInstance()
            .getTermEntity()
        orgEntities = Commons.getInstance().getOrgEntities()
        loadData()
    }

     /**
      * Both the period row and its label are routed to processClick, so tapping either one opens
      * the period popup.
      */
     override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackClicked(it) }
        setOnClick(findViewById<LinearLayout>(R.id.llPeroid))
        setOnClick(findViewById<TextView>(R.id.tvPeroid))
    }

     override fun initView(savedInstanceState: Bundle?) {
        title = "评价量分析"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // 饼图样式
        ChartStyles.stylePieChart(findViewById(R.id.evalutionNumberPieChart))
        // 柱状图样式
        ChartStyles.styleBarChart(findViewById(R.id.teacherGroupBarChart))
        // Tap highlighting is turned off on both bar charts, so tapping does not mark a bar.
        findViewById<BarChart>(R.id.teacherGroupBarChart).setHighlightFullBarEnabled(
            false
        )
        findViewById<BarChart>(R.id.teacherGroupBarChart).setHighlightPerTapEnabled(
            false
        )
        ChartStyles.styleBarChart(findViewById(R.id.gradeBarChart))
        findViewById<BarChart>(R.id.gradeBarChart)
            .setHighlightFullBarEnabled(false)
        findViewById<BarChart>(R.id.gradeBarChart).setHighlightPerTapEnabled(
            false
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        menu.findItem(R.id.menu_commit).title = "详情"
        return super.onCreateOptionsMenu(menu)
    }
    /**
     * Every selected item is handled as the detail action. The unmatched activity ids travel as
     * one comma-separated extra: [x, y] becomes "x,y", and an empty list becomes an empty string.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AppDataManager.getInstance().putCached("groupList",teacherGroups)
        AppDataManager.getInstance().putCached("activeCacheList",activeCaches)
        ARouter.getInstance()
            .build("/home/NumberOfEvaluiationListActivity")
            .withString("otherIds", TextUtils.join(",", otherIds))
            .navigation()
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
        showPeriodPopup()
    }

    /**
     * The stored lists are refreshed even when root is null; in that case the cards keep their
     * previous content. Once a root arrives, the group card is always hidden.
     */
    override fun showEvaluationNumbers(
        root: EvalutionNumberRoot?,
        groups: List<TeacherGroupEntity>?,
        caches: List<ActiveCacheEntity>?
    ) {
        teacherGroups.clear()
        if (groups != null) {
            teacherGroups.addAll(groups)
        }
        activeCaches.clear()
        if (caches !=null){
            activeCaches.addAll(caches)
        }
        root?.let { evalutionRoot ->
            bindActivityCounts(evalutionRoot,caches)
            findViewById<CardView>(R.id.cardGroup).visibility = View.GONE
            bindGradeCounts(evalutionRoot)
        }
    }

    /**
     * Merges teacher and parent counts per activity into a map keyed "id:name", which showPieChart
     * splits into labels. Example: teacher [a1:3, x:2] and parent [a1:1, y:4], with only a1 cached
     * as 阅读, give {a1:阅读=4, other:其他=6}, otherIds [x, y], a teacher total of 5 and a parent total
     * of 5.
     */
    private fun bindActivityCounts(root: EvalutionNumberRoot, caches: List<ActiveCacheEntity>?) {
        // otherIds is rebuilt for each result, so ids from an earlier period are not passed on.
        otherIds.clear()
        val evas = root.activityEvaCount
        val parentEvas = root.parentEvaCount
        val dic =  mutableMapOf<String,Int>()
        evas.forEach {
            val key = it.activityId
            // An activity counts as named only when a cache entry has a matching codeOrId and a
            // non-empty name.
            val active = caches.findActiveByCode(key)
            if (active!=null && !TextUtils.isEmpty(active.name)){
                dic["${key}:${active.name}"] = it.count
            }else{
                if (!otherIds.contains(key)){
                    otherIds.add(key)
                }
                dic["other:其他"] = (dic["other:其他"] ?: 0) +  it.count
            }
        }
        // Parent counts are optional; they add to the count already stored for the same key
        // instead of replacing it.
        parentEvas?.forEach {
            val key = it.activityId
            val active = caches.findActiveByCode(key)
            if (active!=null && !TextUtils.isEmpty(active.name)){
                val id = "${key}:${active.name}"
                dic[id] = (dic[id] ?:0) + it.count
            }else{
                if (!otherIds.contains(key)){
                    otherIds.add(key)
                }
                dic["other:其他"] = (dic["other:其他"] ?: 0) +  it.count
            }
        }
        // The card is hidden only when neither list produced an entry; an entry with a zero count
        // still keeps it visible.
        if (dic.isEmpty()){
            findViewById<CardView>(R.id.cardNumber).visibility = View.GONE
        }else{
            findViewById<CardView>(R.id.cardNumber).visibility = View.VISIBLE
        }
        val teacherCount = evas.sumCounts()
        val parentCount = parentEvas.sumCounts()

        showPieChart(dic,teacherCount,parentCount)
    }

    private fun showPieChart(dic: Map<String, Int>, teacherCount: Int, parentCount: Int) {
        val pieChart: PieChart = findViewById(R.id.evalutionNumberPieChart)
        val entries = mutableListOf<PieEntry>()
        dic.forEach {
            // Each slice value is the raw count, and its label is the name part of the key plus
            // the count, so "a1:阅读" with 4 becomes "阅读:4".
            val keys = it.key.split(":")
            entries.add(PieEntry(it.value.toFloat(),keys[1]+":"+it.value))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.colors = ChartColors.toColorList()

        val pieData = PieData(dataSet)
        pieData.setValueFormatter(PercentFormatter())
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(Color.WHITE)
        pieChart.animateXY(500,500)
        pieChart.data = pieData
        pieChart.invalidate()

        // 获取数据描述TextView
        val descriptionActivity: TextView = findViewById(R.id.evalutionNumberDescription)

        // The format arguments are, in order, the period label, the combined total, the teacher
        // total and the parent total.
        val dvalue = getString(R.string.evaluate_count_str_pre)
        var  descriptionText = String.format(dvalue,
            if (periodType == 1) "本周" else "本期",parentCount+teacherCount,teacherCount,parentCount)
        // 设置数据描述文本
        descriptionActivity.text = descriptionText
    }

    /**
     * Draws one bar per grade at x = 0, 1, 2… and writes a description naming the grades with the
     * most and the fewest evaluations; a null or empty list leaves both the chart and the text
     * unchanged.
     */
    private fun showGradeBarChart(gradeList: List<GradeEvaCountBean>?, chart: BarChart) {
        if (gradeList.isNullOrEmpty()) {
            return
        }
        val labels = mutableListOf<String>()
        val entries = mutableListOf<BarEntry>()
        // 统计评价量最多和最少的年级，数量相同时用逗号拼接
        val first = gradeList[0]
        // Max and min start from the first grade, which the loop then skips in its comparisons.
        var maxCount = first.count
        var maxGrade = first.gradeName
        var minCount = first.count
        var minGrade = first.gradeName
        var x = 0
        gradeList.forEachIndexed { index, grade ->
            var name = grade.gradeName ?: "-"
            labels.add(name)
            entries.add(BarEntry(x.toFloat(), grade.count.toFloat()))
            x++
            if (index != 0) {
                // After the first grade, a zero count never becomes or joins the maximum; an equal
                // count appends the grade name, and a higher one replaces it.
                if (grade.count >= maxCount && grade.count != 0) {
                    maxGrade = if (grade.count > maxCount) name else "$maxGrade,$name"
                    maxCount = grade.count
                }
                // For the minimum, name is rebuilt only after its label was added, so the joined
                // text affects just the description. Trace [A:3, B:0, C:0, D:5]: the min becomes
                // B, then "B,C" at 0, and the max becomes D at 5.
                if (grade.count <= minCount) {
                    if (grade.count >= minCount) {
                        name = "$minGrade,$name"
                    }
                    minCount = grade.count
                    minGrade = name
                }
            }
        }
        val dataSet = BarDataSet(entries, "")
        val barData = BarData(dataSet)
        // Labels are index-aligned with the bar x values, so the axis must be built from the same
        // list order as the entries.
        setupXAxis(labels, chart)
        chart.animateXY(500, 500)
        chart.data = barData
        chart.invalidate()

        val descriptionGrade: TextView = findViewById(R.id.gradeBarChartDescription)
        val dvalue = getString(R.string.evaluate_count_by_grade_new)
        val descriptionText = String.format(dvalue,
            if (periodType == 1) "本周" else "本期", maxGrade, maxCount, minGrade, minCount)
        descriptionGrade.text = Html.fromHtml(descriptionText)
    }

    /**
     * Granularity 1 and one label per grade keep the axis to whole x positions, each matching one
     * entry in labels.
     */
    private fun setupXAxis(labels: List<String>, chart: BarChart) {
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setGranularity(1f)
        xAxis.setLabelCount(labels.size)
        xAxis.setValueFormatter(AxisLabelFormatter(labels))
    }

    /**
     * Builds one row per enabled org, taking its count from the grade entry with the same id and
     * leaving the bean's default count when none matches, then sorts the rows and draws them. With
     * no enabled org entries, the list stays empty and showGradeBarChart draws nothing.
     */
    private fun bindGradeCounts(root: EvalutionNumberRoot) {
        val gradeEvas = root.gradeEvaCount
        // An empty grade list hides the card and skips the chart.
        if (gradeEvas.isEmpty()) {
            findViewById<CardView>(R.id.cardGrade).visibility = View.GONE
            return
        } else {
            findViewById<CardView>(R.id.cardGrade).visibility = View.VISIBLE
        }
        val gradeList = mutableListOf<GradeEvaCountBean>()
        // 获取年级列表
        orgEntities?.let {
            it.forEach {org ->
                if (org.isEnable()){
                    val gradeEva = gradeEvas.firstOrNull {data-> data.gradeId == org.id }
                    val entity = GradeEvaCountBean()
                    entity.gradeName = org.name
                    entity.order = org.gradeNumber
                    entity.gradeId = org.id
                    gradeEva?.let {data->
                        entity.count = data.count
                    }
                    gradeList.add(entity)
                }
            }
        }
        // Rows are ordered ascending by the org's gradeNumber; a single row needs no sort.
        if (gradeList.size>1){
            gradeList.sortWith(GradeOrderComparator())
        }

        var originalDataBarChart:BarChart = findViewById(R.id.gradeBarChart)
        showGradeBarChart(gradeList,originalDataBarChart)
    }
    class GradeOrderComparator : Comparator<GradeEvaCountBean> {
        override fun compare(entity1: GradeEvaCountBean, entity2: GradeEvaCountBean): Int {
            return compareValues(entity1.order, entity2.order)
        }
    }

    /**
     * A null list counts as 0.
     */
    private fun List<ActivityEvaCountBean>?.sumCounts(): Int {
        var total = 0
        this?.forEach {
            total += it.count
        }
        return total
    }

    /**
     * Returns the first cache entry whose codeOrId equals code, or null when the list is null or
     * has no match.
     */
    private fun List<ActiveCacheEntity>?.findActiveByCode(code: String?): ActiveCacheEntity? {
        return this?.firstOrNull { it.codeOrId == code }
    }

    /**
     * 周期下拉框条目点击
     */
    private fun onPeriodSelected(view: View, position: Int) {
        // 更新按钮文字
        findViewById<TextView>(R.id.tvPeroid).text = periodNames[position]
        // periodType is set before the reload because the description texts read it when the new
        // result is drawn.
        periodType = if (position == 0) 1 else 2
        // 按所选周期重新加载
        mPresenter.loadPeriodNumbers(periodType)
        // 关闭下拉框
        periodPopup?.dismiss()
    }

    /**
     * 刷新数据
     */
    private fun loadData() {
        mPresenter.loadPeriodNumbers(periodType)
    }

    private fun onBackClicked(it: View) {
        onBackPressed()
    }


    // 显示下拉框
    private fun showPeriodPopup() {
        // The popup is built once and reused, so its items and click handler are set only on the
        // first show.
        if (periodPopup == null) {
            periodPopup = ListPopupWindow<String>(this, 1.0f, WindowManager.LayoutParams.WRAP_CONTENT)
            periodPopup?.setItems(periodNames)
            periodPopup?.setGravity(Gravity.CENTER)
            periodPopup?.setItemClickListener { view, position ->
                onPeriodSelected(view, position)
            }
        }

        val anchorView: View = mBaseLayout
        val anchor: View = findViewById<LinearLayout>(R.id.llPeroid)
        periodPopup?.showBelow(anchorView, anchor)
    }

    // 未匹配到活动名称的评价ID，归入“其他”
    var otherIds = mutableListOf<String>()


}
