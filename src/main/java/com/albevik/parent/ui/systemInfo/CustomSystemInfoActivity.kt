/*
 * Shows one growth system's detail screen: a grouped weekly bar chart of the child's score against
 * the grade average, a single-group chart of the two totals, and a level progress bar with tip
 * text and level icon. initParams must fill the four fields from the intent before initData reads
 * them. initData builds both charts once, while updateLevel runs from a layout listener because it
 * needs the measured width of progressBgImage. Level thresholds come from TreeCoinData, matched by
 * systemId.
 */
package com.albevik.parent.ui.systemInfo

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import app.chart.AxisLabelFormatter
import app.util.ChartScrollBinder
import app.util.ChartStyles
import app.util.ThemeColors
import app.util.TreeCoinData
import app.helper.image.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.google.gson.Gson
import com.albevik.base.R.drawable
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.GrowthSystemInfo
import com.albevik.base.entity.SystemScoreBean
import com.albevik.base.entity.TreeScoreBean
import com.albevik.base.entity.WeekEntity
import com.albevik.parent.R
import com.albevik.parent.databinding.ActivityCustomSystemInfoBinding
import com.albevik.parent.ui.systemInfo.viewmodel.SystemViewModel
import org.json.JSONObject
import kotlin.math.min

@Route(path = "/parent/CustomSystemInfoActivity")
class CustomSystemInfoActivity :
    BaseVMActivity<ActivityCustomSystemInfoBinding, SystemViewModel>() {
    /**
     * Read from the "treeScoreBean" extra; its score drives the total bar and the level progress,
     * and its jfJsom is JSON text keyed by week.
     */
    var treeScoreBean: TreeScoreBean? = null
    /**
     * Read from the "avgBean" extra; jf is the average total, and the whole bean is serialized by
     * Gson so its week keys can be read like myScoreMap.
     */
    var avgScoreBean: SystemScoreBean? = null
    var systemName: String? = null
    var systemId: String? = null
    override fun initVariableId() = -1
    override fun processClick(view: View?) {
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_custom_system_info
    }

    override fun initData() {
        val listWeeks = arrayListOf<WeekEntity>()
        // Weeks are sorted by ascending weekNumber, and only those with isAfter set or for which
        // inWeek() is true are kept; a null list from getWeeks leaves listWeeks empty, and the
        // weekly chart is then skipped.
        Commons.instance.getWeeks()?.sortedWith(WeekComparator())?.forEach {
            if (it.isAfter || it.inWeek()) {
                listWeeks.add(it)
            }
        }
        // JSONObject(String) throws JSONException on text that is not a JSON object, which would
        // fail initData.
        val myScoreMap = treeScoreBean?.jfJsom?.let { JSONObject(it) }
        // Keys of this object are the bean's serialized field names, so the weekly lookup finds a
        // value only where a field is named like "W12".
        val avgScoreMap = avgScoreBean?.let { JSONObject(Gson().toJson(it)) }
        if (listWeeks.isNotEmpty()) {
            bindWeekBarChart(
                listWeeks = listWeeks,
                // 我的得分
                myScoreMap = myScoreMap,
                // 平均分
                avgScoreMap = avgScoreMap
            )
        }

        // The listener is never removed, so updateLevel runs on every global layout pass; before
        // the first layout the background width is zero and the bar could not be sized.
        binding.progressBgImage.viewTreeObserver.addOnGlobalLayoutListener {
            updateLevel()
        }

        // A missing bean gives a score of 0.0 for that bar.
        val myScore = treeScoreBean?.score ?: 0.0
        val avgScore = avgScoreBean?.jf ?: 0.0

        bindScoreBarChart(
            myScore = myScore,
            avgScore = avgScore
        )
    }

    override fun initParams() {
        intent?.apply {
            treeScoreBean = getParcelableExtra<TreeScoreBean>("treeScoreBean")
            avgScoreBean = getParcelableExtra<SystemScoreBean>("avgBean")
            systemName = getStringExtra("systemName")
            systemId = getStringExtra("systemId")
        }
    }

    override fun initListener() {
    }

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().themeColor)
        setTitle(systemName)
        initLevelChart()

        // The horizontal total chart is styled separately in initLevelChart.
        ChartStyles.styleBarChart(binding.barChart)
        binding.barChart.setHighlightPerTapEnabled(false)
    }


    /**
     *  绑定
     */
    private fun bindWeekBarChart(
        listWeeks: ArrayList<WeekEntity>,
        // 我的得分
        myScoreMap: JSONObject?,
        // 平均分
        avgScoreMap: JSONObject?
    ) {
        Log.e("bindBarDatas", Gson().toJson(listWeeks))

        // For each count, the group width 2 × (barWidth + 0.05) + groupSpace equals 1, so each
        // week takes one x unit. With 1 week, groupSpace 0.6 gives barWidth 0.15; with 2 weeks,
        // 0.3 gives 0.3; otherwise 0.1 gives 0.4.
        val groupSpace = when (listWeeks.size) {
            1 -> 0.6f
            2 -> 0.3f
            else -> 0.1f
        }
        val barWidth = (1f - groupSpace) / 2 - 0.05f

        val weeks = arrayListOf<String>()
        val myScoreEntity = arrayListOf<BarEntry>()
        val avgScoreEntity = arrayListOf<BarEntry>()
        listWeeks.forEachIndexed { index, weekEntity ->
            val key = "W${weekEntity.weekNumber}"
            // The 0.0 fallback applies only when the whole map is null; a week key absent from a
            // present map is left to optDouble's own default.
            val myScore = myScoreMap?.optDouble(key) ?: 0.0
            myScoreEntity.add(BarEntry(index.toFloat(), myScore.toFloat()))
            val avgScore = avgScoreMap?.optDouble(key) ?: 0.0
            avgScoreEntity.add(BarEntry(index.toFloat(), avgScore.toFloat()))
            // Labels are added in the same index order as the entries, so AxisLabelFormatter can
            // map x position to week text.
            weeks.add(weekEntity.itemText)
        }
        Log.e("bindBarDatas", Gson().toJson(weeks))
        val xAxis = binding.barChart.xAxis
        //不绘制网格线
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.labelCount = listWeeks.size
        // Centred labels sit under the middle of each one-unit group that groupBars lays out from
        // x = 0.
        xAxis.setCenterAxisLabels(true)
        xAxis.setDrawLabels(true)
        xAxis.valueFormatter = AxisLabelFormatter(weeks)

        val legend = binding.barChart.legend
        //设置显示的位置
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER)
        //设置显示的形状为圆形
        legend.form = Legend.LegendForm.CIRCLE

        binding.barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        binding.barChart.getXAxis().setDrawGridLines(false)
        binding.barChart.getAxisRight().setEnabled(false)
        binding.barChart.getAxisLeft().setDrawGridLines(false)

        //实例化 BarDataSet
        val barDataSet1 = BarDataSet(myScoreEntity, "我的得分")
        barDataSet1.color = Color.parseColor("#FF7ED3F4")
        val barDataSet2 = BarDataSet(avgScoreEntity, "年级平均分")
        barDataSet2.color = Color.parseColor("#FFEE6666")

        barDataSet1.setDrawValues(false)
        barDataSet2.setDrawValues(false)

        val data = BarData(barDataSet1, barDataSet2)
        data.setValueTextSize(10f)

        // This width is replaced by the computed barWidth before groupBars runs, and groupBars
        // uses whatever width is set at that moment.
        data.barWidth = 0.3f;

        data.setValueFormatter(DefaultValueFormatter(2))

        binding.barChart.data = data

        binding.barChart.setDescription(null)

        binding.barChart.barData.barWidth = barWidth
        binding.barChart.getXAxis().setAxisMinimum(0f)
        // Axis maximum is group width times week count, so 5 weeks end the axis at 5.
        binding.barChart.getXAxis()
            .setAxisMaximum(0 + binding.barChart.barData.getGroupWidth(groupSpace, 0.05f) * listWeeks.size)
        // groupBars moves the entries so that group i spans [i, i+1]; it must follow the barWidth
        // assignment above, or the groups would not match the axis range.
        binding.barChart.groupBars(0f, groupSpace, 0.05f)
        binding.barChart.invalidate()
        binding.barChart.animateXY(500, 500)

        binding.barChart.setScaleEnabled(false)
        // The ratio of week count to six, so 12 weeks pass 2.0, is given to ChartScrollBinder
        // together with blockView.
        val size = listWeeks.size / 6f
        // 柱状图与滚动条联动
        ChartScrollBinder(binding.barChart, binding.blockView, size)
    }

    /**
     *  绑定
     */
    private fun bindScoreBarChart(
        // 我的得分
        myScore: Double,
        // 平均分
        avgScore: Double
    ) {
        // With barWidth 0.3 and bar space 0.05, the single group width is 2 × 0.35 + 0.3 = 1.0,
        // matching the axis maximum set below.
        val groupSpace = 0.3f

        // Stays empty, so the formatter has no label for the single group.
        val weeks = arrayListOf<String>()
        val myScoreEntity = arrayListOf<BarEntry>()
        val avgScoreEntity = arrayListOf<BarEntry>()
        myScoreEntity.add(BarEntry(0f, myScore.toFloat()))
        avgScoreEntity.add(BarEntry(0f, avgScore.toFloat()))

        val xAxis = binding.horizontalBarChart.xAxis
        //不绘制网格线
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.labelCount = 1
        xAxis.setCenterAxisLabels(true)
        xAxis.setDrawLabels(true)
        xAxis.valueFormatter = AxisLabelFormatter(weeks)

        val legend = binding.horizontalBarChart.legend
        //设置显示的位置
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER)
        //设置显示的形状为圆形
        legend.form = Legend.LegendForm.CIRCLE

        binding.horizontalBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        binding.horizontalBarChart.getXAxis().setDrawGridLines(false)
        binding.horizontalBarChart.getAxisRight().setEnabled(false)
        binding.horizontalBarChart.getAxisLeft().setDrawGridLines(false)

        //实例化 BarDataSet
        val barDataSet1 = BarDataSet(myScoreEntity, "我的得分:$myScore")
        barDataSet1.color = Color.parseColor("#FF7ED3F4")
        val barDataSet2 = BarDataSet(avgScoreEntity, "年级平均分:$avgScore")
        barDataSet2.color = Color.parseColor("#FF91CC75")

        barDataSet1.setDrawValues(false)
        barDataSet2.setDrawValues(false)

        val data = BarData(barDataSet1, barDataSet2)
        data.setValueTextSize(10f)

        // 0.7 / 2 − 0.05 = 0.3.
        val barWidth = 0.7f / 2 - 0.05f;
        data.barWidth = barWidth;

        data.setValueFormatter(DefaultValueFormatter(2))

        binding.horizontalBarChart.data = data

        binding.horizontalBarChart.barData.barWidth = barWidth
        binding.horizontalBarChart.getXAxis().setAxisMinimum(0f)
        binding.horizontalBarChart.getXAxis()
            .setAxisMaximum(0 + binding.horizontalBarChart.barData.getGroupWidth(groupSpace, 0.05f) * 1)
        binding.horizontalBarChart.groupBars(0f, groupSpace, 0.05f)
        binding.horizontalBarChart.invalidate()
        binding.horizontalBarChart.animateXY(500, 500)
    }

    /**
     * Runs from initView before bindScoreBarChart sets data; the left axis is hidden on this chart
     * only.
     */
    private fun initLevelChart() {
        ChartStyles.styleBarChart(binding.horizontalBarChart)
        binding.horizontalBarChart.setHighlightPerTapEnabled(false)
        binding.horizontalBarChart.axisLeft.setEnabled(false)
    }

    /**
     * Uses only levelType 2 entries of the system whose id equals systemId. When there are none,
     * the tip gets the −1 marker, which selects the top-level message, and the bar is drawn full.
     */
    private fun updateLevel() {
        val myScore = treeScoreBean?.score ?: 0.0

        val systemEntity =
            TreeCoinData.getSystemEntities()?.find { it.id == systemId }
        val listLevel = systemEntity?.levelList?.filter { it.levelType==2 }?.toMutableList()

        if (listLevel.isNullOrEmpty()) {
            showLevelTips(-1.0, null)
            updateProgress(100, myScore)
            return
        }
        if (listLevel.size == 1) {
            val levelInfo = listLevel.first()
            if (levelInfo.levelType == 2) {
                showLevelInfo(levelInfo, myScore)
            } else {
                showLevelTips(-1.0, null)
                updateProgress(100, myScore)
            }
            return
        }

        if (listLevel.size > 1) {
            // ScoreComparator sorts by descending startScore, so index 0 is the highest threshold.
            listLevel.sortWith(ScoreComparator())
        }

        // Walks from the highest threshold down and stops at the first one the score reaches. If
        // that is index 0, the top level is shown; otherwise the next higher level, at i − 1, is
        // shown as the target. A score below every threshold shows the lowest level. Example:
        // thresholds 300, 200, 100 and score 150 stop at i = 2, so the 200 level is shown with a
        // gap of +50.
        for (i in 0 until listLevel.size) {
            val levelInfo = listLevel[i]
            if (myScore >= levelInfo.startScore) {
                if (i == 0) {
                    showLevelInfo(
                        levelInfo = levelInfo,
                        levelScore = myScore
                    )
                } else {
                    val lastLevelInfo =
                        listLevel[i - 1]
                    showLevelInfo(
                        levelInfo = lastLevelInfo,
                        levelScore = myScore
                    )
                }
                break
            } else {
                if (i == listLevel.size - 1) {
                    showLevelInfo(
                        levelInfo = listLevel[listLevel.size - 1],
                        levelScore = myScore
                    )
                }
            }
        }
    }

    private fun showLevelInfo(
        levelInfo: GrowthSystemInfo,
        levelScore: Double
    ) {
        // Percent of the shown level's threshold, rounded by adding 0.5; 150 of 200 gives 75.5,
        // which becomes 75. A score above the threshold gives more than 100, which updateProgress
        // clamps.
        val score = (100 * levelScore / levelInfo.startScore + 0.5).toInt()

        // The gap to the threshold; zero or negative means the top level is reached.
        showLevelTips(
            levelInfo.startScore - levelScore, levelInfo.levelName
        )

        updateProgress(score, levelScore)
        ImageLoader.getInstance().loadImage(this, levelInfo.levelIcon, binding.logoImage, drawable.icon_group_default)
    }

    private fun showLevelTips(
        dvaluScore: Double,
        levelName: String?
    ) {
        // The −1 marker and any non-positive gap both show the top-level message; otherwise the
        // string resource is filled with "+gap" and the level name and parsed as HTML.
        if (dvaluScore <= 0) {
            binding.tipsText.text = "你已经成长为最高等级"
        } else {
            val format = getString(R.string.system_info_tips)
            val tips =
                java.lang.String.format(
                    format,
                    "+$dvaluScore",
                    levelName
                )
            binding.tipsText.text = Html.fromHtml(tips)
        }
    }

    /**
     * 等级进度显示
     */
    private fun updateProgress(
        i: Int,
        score: Double
    ) {
        // Progress is capped at 100 but not floored, so a negative value would shrink the bar
        // below zero width before the text-width minimum applies.
        val progress = min(100, i)
        binding.progressText.text = "${score.toInt()}"
        val maxWidth = binding.progressBgImage.width
        val lp = binding.progressImage.layoutParams

        // Equals maxWidth × progress / 100; a 400 px background at 75 gives 300 px.
        val barWidth =
            (maxWidth.toFloat() - maxWidth.toFloat() * (1 - progress / 100f)).toInt()
        // The bar is never narrower than progressText, so the score text fits inside it.
        lp.width =
            if (barWidth < binding.progressText.width) binding.progressText.width else barWidth
        binding.progressImage.layoutParams = lp
        binding.progressImage.postInvalidate()
    }

    internal class WeekComparator : Comparator<WeekEntity> {
        override fun compare(o1: WeekEntity, o2: WeekEntity): Int {
            // Sorts by ascending week number.
            return compareValues(o1.weekNumber, o2.weekNumber)
        }
    }

    internal class ScoreComparator : Comparator<GrowthSystemInfo> {
        override fun compare(o1: GrowthSystemInfo, o2: GrowthSystemInfo): Int {
            // Arguments are swapped, so levels sort by descending startScore.
            return compareValues(o2.startScore, o1.startScore)
        }
    }
}
