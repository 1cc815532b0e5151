/*
 * Shows sport or reading analysis as two bar charts, one over time (weekdays or months) and one
 * per organisation, each with a text summary of the total, highest and lowest bar. The intent
 * extra picks sport or reading, the toolbar radio group picks week or term, and requestData asks
 * the presenter for that period. The SportView callback showSportReadAnalysis takes two lists,
 * sorts them, draws each through bindChart and caches them by period. A period switch redraws from
 * dataCache while the last load is under five hours old, and otherwise requests again.
 */
package com.albevik.grwothcompass4.home.ui.sport_read

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.chart.AxisLabelFormatter
import app.util.ChartStyles
import app.sport.presenter.SportPresenter
import app.sport.view.SportView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TermEntity
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.SportReadAnalyzeBean

/**
 *运动量或者阅读量分析
 */
@Route(path = "/home/SportOrReadAnalyzeActivity")
class SportOrReadAnalyzeActivity : BaseActivity<SportView, SportPresenter>(), SportView {

    private var analyzeType  =1  // 1 运动量     2 阅读量
    private var periodType = 2  //1是学期  2是周
    /**
     * Responses keyed by the period type they were loaded for; each value holds the time list at
     * index 0 and the organisation list at index 1.
     */
    private val dataCache: MutableMap<Int,List<List<SportReadAnalyzeBean>>> = mutableMapOf()
    /**
     * One timestamp shared by all cache entries, set on every accepted load and compared against
     * by the period listener.
     */
    private var lastLoadTime: Long = 0
    private var periodGroup: RadioGroup? = null
    private var orgs: MutableList<OrgEntity> = mutableListOf()
    /**
     * The toast shows before validation, so it appears even for a null or malformed result. The i
     * argument becomes the cache key that the period listener looks up with periodType.
     */
    override fun showSportReadAnalysis(mutableList: List<List<SportReadAnalyzeBean>>?, i: Int) {
        ToastUtils.showShort("获取成功")
        if(mutableList == null || mutableList.size!=2) return
        val monthChart = findViewById<BarChart>(R.id.monthBarChart)
        val monthData = mutableList[0]
            .sortedWith(compareBy {timeOrder(it.label)})
        bindChart(monthChart, monthData)

        val gradeChart = findViewById<BarChart>(R.id.gradeBarChart)
        val gradeData = mutableList[1]
            .sortedWith(compareBy {it.label.hashCode()})
        bindChart(gradeChart, gradeData)
        lastLoadTime = System.currentTimeMillis()
        dataCache[i] = mutableList
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sport_or_read_analyze
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            val type = intent.getIntExtra("analyzeType",1)
            setAnalyzeType(type)
        }
    }

    private var term:TermEntity?=null

    override fun initData() {
        term= Commons.instance.termEntity
        // orgs must be filled before a grade chart is bound, since formatLabel looks organisation
        // names up in it.
        Commons.instance.orgEntities?.let { orgs.addAll(it) }
        requestData()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {  onBackPressed() }


        // periodGroup is assigned in addPeriodSelector; while it is null no listener is attached.
        periodGroup?.setOnCheckedChangeListener { _, i ->
                if(i==R.id.peroidWeek){
                    periodType = 2
                }else if(i==R.id.peroidTerm){
                    periodType = 1
                }
            // 5 * 60 * 60 * 1000 is 18,000,000 ms, five hours since the last load of any period.
            if(System.currentTimeMillis() - lastLoadTime > 5 * 60 * 60 * 1000){
                requestData()
            }else{
                if(dataCache.containsKey(periodType)){
                    val data = dataCache[periodType]
                    // An invalid cached entry leaves both charts as they are.
                    if(data==null || data.size!=2)return@setOnCheckedChangeListener
                    val monthChart = findViewById<BarChart>(R.id.monthBarChart)
                    // This uses the same time ordering as the fresh-load path, so a cached redraw
                    // matches the first draw; the grade chart keeps its hash ordering.
                    val monthData = data[0].sortedWith(Comparator { o, o1 -> compareValues(timeOrder(o.label), timeOrder(o1.label)) })
                    bindChart(monthChart, monthData)

                    val gradeChart = findViewById<BarChart>(R.id.gradeBarChart)
                    val gradeData = data[1].sortedWith(Comparator { o, o1 -> compareValues(o.label.hashCode(), o1.label.hashCode()) })
                    bindChart(gradeChart, gradeData)
                }else{
                    requestData()//切换数据源如果需要重新请求数据 直接请求数据
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        addPeriodSelector()

        if(analyzeType==1){
            setTitle("运动量分析")
            findViewById<TextView>(R.id.tvMonthTitle).text = "在校运动量"
            findViewById<TextView>(R.id.tvGradeTitle).text = "在校运动量"
        }else{
            setTitle("阅读量分析")
            findViewById<TextView>(R.id.tvMonthTitle).text = "在校阅读量"
            findViewById<TextView>(R.id.tvGradeTitle).text = "在校阅读量"
        }

        ChartStyles.styleBarChart(findViewById(R.id.monthBarChart))
        ChartStyles.styleBarChart(findViewById(R.id.gradeBarChart))
    }

    override fun processClick(v: View?) {

    }

    private fun addPeriodSelector(){
        // Inflating with the toolbar as root but attachToRoot false only resolves the layout;
        // addView below attaches it with END gravity so it sits at the toolbar's end side.
        val parent = LayoutInflater.from(this).inflate(R.layout.layout_peroid, mToolbar, false)
        periodGroup = parent.findViewById(R.id.peroidGroup)
        parent.layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .apply {
                gravity = Gravity.END
            }
        mToolbar.addView(parent)
        // Relies on the week button being child 0 and the term button child 1; the non-null cast
        // throws if the chosen child is missing.
        val child = periodGroup?.getChildAt(if(periodType==2) 0 else 1)
        (child as RadioButton).isChecked = true
    }

    private fun requestData(){
        // Week mode sends no term id and term mode sends the current term's id; both send the term
        // year, so a missing term passes null for both.
        mPresenter.loadSportOrRead(if(periodType==2) null else term?.id, term?.termYear, analyzeType,periodType)
    }

    private fun setAnalyzeType(type:Int){
        this.analyzeType = type
    }

    private fun bindChart(chart: BarChart, dataList: List<SportReadAnalyzeBean>?) {
        // Charts are told apart by reference, so bindChart only handles the two charts of this
        // layout.
        val isGrade = chart == findViewById<BarChart>(R.id.gradeBarChart)
        val labels = mutableListOf<String>()
        val bars = mutableListOf<BarEntry>()
        var min = 0.0
        var max = 0.0
        var maxLabel = ""
        var minLabel = ""
        var sum  =0.0

        // Bars sit at x = 0, 1, 2 in list order and labels keeps the same order, so each label
        // pairs with its bar index. Strict comparisons let ties keep the first label: values 3, 7,
        // 7, 2 give sum 19, max 7 at the second bar and min 2 at the fourth.
        dataList?.forEachIndexed { index, sportReadAnalyzeBean ->
            bars.add(BarEntry(index.toFloat(), sportReadAnalyzeBean.value.toFloat()))
            val format = formatLabel(isGrade, sportReadAnalyzeBean.label)
            labels.add(format)
            sum += sportReadAnalyzeBean.value

            if(index == 0){
                min = sportReadAnalyzeBean.value
                max = sportReadAnalyzeBean.value
                minLabel = format
                maxLabel = format
            }else{
                if(sportReadAnalyzeBean.value>max){
                    max = sportReadAnalyzeBean.value
                    maxLabel = format
                }
                if(sportReadAnalyzeBean.value<min){
                    min = sportReadAnalyzeBean.value
                    minLabel = format
                }
            }
        }


        // A null or empty list gives an empty data set, and the summary then reports 0 with empty
        // labels.
        val dataSet = BarDataSet(bars, "")
        val data = BarData(dataSet)

        // The axis is configured before the data is set, and invalidate then redraws with both.
        setupXAxis(labels, chart)



        chart.animateXY(200, 200)
        chart.data = data

        chart.invalidate()

        if(analyzeType==1){
            // toInt truncates, so a sum of 4.6 reports as 4.
            showSportSummary(chart, sum.toInt(), maxLabel, max.toInt(), minLabel, min.toInt())
        }else{
            showReadSummary(chart, sum.toInt(), maxLabel, max.toInt(), minLabel, min.toInt())
        }
    }

    private fun showReadSummary(
        chart: BarChart,
        sum: Int,
        maxLabel: String,
        max: Int,
        minLabel: String,
        min: Int
    ) {
        val monthChart = findViewById<BarChart>(R.id.monthBarChart)
        // The reference check picks the summary TextView; the read_content arguments go in the
        // order period word, sum, max label, max, min label, min.
        val isMonth = chart == monthChart
        if(isMonth){
            findViewById<TextView>(R.id.tv_month_content).text =
                    String.format(getString(R.string.read_content),if(periodType==1) "本期" else "本周",sum,maxLabel,max,minLabel,min)
        }else{
            findViewById<TextView>(R.id.tv_grade_content).text =
                    String.format(getString(R.string.read_content),if(periodType==1) "本期" else "本周",sum,maxLabel,max,minLabel,min)
        }
    }

    private fun showSportSummary(
        chart: BarChart,
        sum: Int,
        maxLabel: String,
        max: Int,
        minLabel: String,
        min: Int
    ) {
        val monthChart = findViewById<BarChart>(R.id.monthBarChart)
        val isMonth = chart == monthChart
        if(isMonth){
        findViewById<TextView>(R.id.tv_month_content).text =
                String.format(getString(R.string.sport_content),if(periodType==2) "本周" else "本期",sum,maxLabel,max,minLabel,min)
        }else{
            findViewById<TextView>(R.id.tv_grade_content).text =
                    String.format(getString(R.string.sport_content),if(periodType==2) "本周" else "本期",sum,maxLabel,max,minLabel,min)
        }
    }

    /**
     * A bar's place in time: the weekday number in week mode; in term mode the months counted from
     * the term's first month, so a term from September has January after December. A label that is
     * no number gives null, and the stable sort keeps such bars in the server's order.
     */
    private fun timeOrder(label: String): Int? {
        val number = label.toIntOrNull() ?: return null
        val firstMonth = term?.beginTime?.split("-")?.getOrNull(1)?.toIntOrNull()
        // With a term beginTime whose second dash-separated part is 9, label 9 gives 0, 12 gives 3
        // and 1 gives (1 - 9 + 12) % 12 = 4. Week mode, or a term without a parsable month, keeps
        // the number itself.
        return if (periodType == 1 && firstMonth != null) (number - firstMonth + 12) % 12 else number
    }

    private fun formatLabel(isGrade: Boolean, label: String): String {
        return if(isGrade){
            // Grade labels are organisation ids; the matching name from orgs is shown, or the id
            // itself when none matches.
            val entity = orgs.firstOrNull { it.id == label }
            if (entity != null) {
                entity.name
            } else label
        }else{
            // Time labels get a weekday prefix in week mode and a month suffix otherwise,
            // following the current periodType.
            if(periodType==2) "星期$label" else "${label}月"
        }
    }

    private fun setupXAxis(labels: List<String>, chart: BarChart) {
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // Granularity 1 with labelCount equal to the bar count gives one axis label per integer
        // bar position.
        xAxis.granularity = 1f
        xAxis.labelCount = labels.size
        xAxis.valueFormatter = AxisLabelFormatter(labels)
    }

}
