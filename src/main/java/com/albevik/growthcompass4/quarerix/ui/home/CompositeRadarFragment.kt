/*
 * Shows one report's composite radar chart, with a title, a text block and a three-column photo
 * grid, built from Fragment arguments that onCreate copies into fields. renderContent reads those
 * fields once from initView, turning each ReportChartInfo into one axis with up to three series
 * chosen by radarType. Taps reach navigateToChartDetail in two ways: through the chart's
 * value-selection listener, and through a raw touch listener that hit-tests the label points from
 * RadarLabelUtils. A dimension with exactly one non-special child is routed by that child's
 * idOrMC, with a fallback that loads an active entity first; every other dimension opens an
 * ARouter detail page carrying the report context.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chart.AxisLabelFormatter
import app.util.RadarLabelUtils
import app.util.ActiveVacancyManager
import app.util.ChartStyles
import app.util.ChartColors
import quarerix.helper.ReportNavigator

import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.quarerix.adapter.ReportPhotoAdapter
import com.albevik.growthcompass4.quarerix.bean.ReportChartInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R

/** 综合评定雷达图子页面 */
class CompositeRadarFragment : BaseFragment<IView, BasePresenter<IView>>() {

    private lateinit var tvComposite: TextView
    private lateinit var reportRadar: RadarChart
    private lateinit var tvContent: TextView
    private lateinit var photoRecycler: RecyclerView

    private var userInfo: ReportUserInfo? = null
    private var showName: String? = null
    private var content: String? = null
    /**
     * Order matters: index i is radar axis i, and also matches touch point i in the touch
     * listener, so the list must not be reordered after rendering.
     */
    private val chartInfos = ArrayList<ReportChartInfo>()
    private var reportType: Int = 1
    private var childMode: Int = 3
    private var specialJson: String? = null
    private var specialRemark: String? = null
    private var specialActiveId: String? = null

    /**
     * The adapter is given this same list instance in initView, so the images added in onCreate
     * are what the grid shows.
     */
    private var imageList: MutableList<String> = ArrayList()
    private lateinit var photoAdapter: ReportPhotoAdapter
    /**
     * Picks the series to draw: 1 personal, 2 class average, 4 grade average, 3 personal plus
     * class, 5 personal plus grade, 6 class plus grade, and any other value all three.
     */
    private var radarType = 1
    /**
     * Only forwarded to the detail page when the tapped dimension has isSpecial equal to 1.
     */
    private var specialRadarType = 1

    // 触摸坐标
    private var touchX = 0f
    /**
     * Set on ACTION_DOWN and read on ACTION_UP, so a tap is matched by where the finger went down,
     * not where it lifted.
     */
    private var touchY = 0f

    override fun getLayoutId(): Int = R.layout.fragment_composite_radar

    override fun initView() {
        tvComposite = findView(R.id.tvComposite)
        reportRadar = findView(R.id.radarChart)
        // Styling is applied before renderContent sets data, so later dataset settings override
        // any matching defaults.
        ChartStyles.styleRadarChart(reportRadar)
        tvContent = findView(R.id.tvContent)
        photoRecycler = findView(R.id.photoRecycler)

        photoRecycler.apply {
            layoutManager = GridLayoutManager(mActivity, 3).apply {
                isSmoothScrollbarEnabled = true
                isAutoMeasureEnabled = true
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
        }
        // Passing imageList itself lets renderContent refresh the adapter with notify on the same
        // list.
        photoAdapter = ReportPhotoAdapter(imageList)
        photoRecycler.adapter = photoAdapter

        // Relies on the fields set in onCreate; nothing re-renders later if they change.
        renderContent()
    }

    override fun initData() {}

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        reportRadar.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight) {
                // Each RadarEntry stores its ReportChartInfo as data in renderContent, so the
                // tapped dimension is recovered from the entry directly.
                val info = e?.data as ReportChartInfo?
                navigateToChartDetail(info)
            }

            override fun onNothingSelected() {}
        })
        reportRadar.setOnTouchListener { _, event ->
            val pointBeans = RadarLabelUtils.buildRadarPoints(reportRadar)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchX = event.x
                    touchY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    // A point whose area contains the down position sends the chart info at the
                    // same index to navigation; with an empty chartInfos nothing happens.
                    pointBeans.forEachIndexed { index, point ->
                        if (point.isIn(touchX, touchY) && chartInfos.isNotEmpty()) {
                            navigateToChartDetail(chartInfos[index])
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the chart still handles it and value
            // selection keeps working.
            false
        }
    }

    override fun loadData() {}

    private fun renderContent() {
        tvComposite.text = showName
        if (imageList.isEmpty()) {
            photoRecycler.visibility = android.view.View.GONE
        } else {
            photoRecycler.visibility = android.view.View.VISIBLE
        }
        photoAdapter.notify(imageList)

        val labels = mutableListOf<String>()
        val entries = mutableListOf<RadarEntry>()
        val entries2 = mutableListOf<RadarEntry>()
        val entries3 = mutableListOf<RadarEntry>()
        // Builds three parallel series plus labels: df for the personal score, cavg for the class
        // average, gavg for the grade average, mc as the axis name. Five chart infos give five
        // entries per series and five labels.
        chartInfos.forEach {
            entries.add(RadarEntry(it.df.toFloat(), it))
            entries2.add(RadarEntry(it.cavg.toFloat(), it))
            entries3.add(RadarEntry(it.gavg.toFloat(), it))
            labels.add(it.mc)
        }

        // The formatter maps each axis index to the label at that index in the list.
        reportRadar.xAxis.valueFormatter = AxisLabelFormatter(labels)
        val dataSet = RadarDataSet(entries, "个人")
        // Series colours come from palette slots 0, 1 and 3, so personal, class and grade stay
        // distinguishable whichever subset is drawn.
        dataSet.color = ChartColors.toColorList()[0]
        dataSet.fillColor = ChartColors.toColorList()[0]
        dataSet.setDrawFilled(true)
        // Fill alpha is out of 255, so 85 is about one third opaque and overlapping series stay
        // visible.
        dataSet.fillAlpha = 85
        dataSet.lineWidth = 2f
        dataSet.setDrawHighlightCircleEnabled(true)
        dataSet.setDrawHighlightIndicators(false)

        val dataSet2 = RadarDataSet(entries2, "班级平均值")
        dataSet2.color = ChartColors.toColorList()[1]
        dataSet2.fillColor = ChartColors.toColorList()[1]
        dataSet2.setDrawFilled(true)
        dataSet2.fillAlpha = 85
        dataSet2.lineWidth = 2f
        dataSet2.setDrawHighlightCircleEnabled(true)
        dataSet2.setDrawHighlightIndicators(false)

        val dataSet3 = RadarDataSet(entries3, "年级平均值")
        dataSet3.color = ChartColors.toColorList()[3]
        dataSet3.fillColor = ChartColors.toColorList()[3]
        dataSet3.setDrawFilled(true)
        dataSet3.fillAlpha = 85
        dataSet3.lineWidth = 2f
        dataSet3.setDrawHighlightCircleEnabled(true)
        dataSet3.setDrawHighlightIndicators(false)

        val dataSets = ArrayList<IRadarDataSet>()

        // For example, radarType 5 draws the personal and grade series, and radarType 7 falls to
        // the else branch and draws all three.
        when(radarType) {
            1->{
                dataSets.add(dataSet)
            }
            2->{
                dataSets.add(dataSet2)
            }
            4->{
                dataSets.add(dataSet3)
            }
            3->{
                dataSets.add(dataSet)
                dataSets.add(dataSet2)
            }
            5->{
                dataSets.add(dataSet)
                dataSets.add(dataSet3)

            }
            6->{
                dataSets.add(dataSet2)
                dataSets.add(dataSet3)
            }
            else->{
                // Datasets are drawn in list order, so the personal series, added last, is painted
                // on top of both averages.
                dataSets.add(dataSet3)
                dataSets.add(dataSet2)
                dataSets.add(dataSet)
            }
        }
        val data = RadarData(dataSets)
        data.setValueTextSize(8f)
        // With values hidden, the text size and colour set around this line have no visible
        // effect.
        data.setDrawValues(false)
        data.setValueTextColor(Color.WHITE)

        reportRadar.legend.isEnabled = true
        reportRadar.data = data
        reportRadar.invalidate()

        tvContent.text = content
    }

    private fun navigateToChartDetail(info: ReportChartInfo?) {
        val children = info?.sData
        // The shortcut applies only when the dimension has exactly one child and is not special. A
        // null info or null sData falls through to the generic route.
        if (children != null && children.size == 1 && info?.isSpecial != 1){
            val child = children[0]
            // idOrMC is treated as an id only when it holds no CJK ideograph. A Chinese name falls
            // through to the generic detail route.
            if (!containsChinese(child.idOrMC)){
                val post = ReportNavigator.navigate(
                    child.idOrMC,
                    userInfo
                )
                // When ReportNavigator reports that it did not handle the id, the active entity is
                // fetched and opened instead. Either way, the generic route is skipped.
                if (post.not()) loadActiveEntity(child.idOrMC)
                return
            }
        }

        val path = getDetailRoute(info)
        val postcard = ARouter.getInstance().build(path)
            .withParcelable("userInfo", userInfo)
            .withParcelable("chartInfo", info)
            .withString("dimensionName", info?.mc)
            .withInt("reportType", reportType)
            .withInt("childMode", childMode)
        // Special extras are added only for special dimensions, matching the special route chosen
        // by getDetailRoute.
        if (info?.isSpecial == 1) {
            postcard
                .withString("specialJson", specialJson)
                .withString("specialRemark", specialRemark)
                .withString("specialActiveId", specialActiveId)
                .withInt("specialRadarType", specialRadarType)
        }
        postcard.navigation()
    }

    private fun getDetailRoute(info: ReportChartInfo?): String {
        // Branch order matters: a special dimension gets the special page even when reportType is
        // 2.
        return when {
            info?.isSpecial == 1 -> "/quarerix/ReportChartChildSpecialActivity"
            reportType == 2 -> "/quarerix/ReportChartChildDimensionActivity"
            else -> "/quarerix/ReportChartChildSetupActivity"
        }
    }

    override fun processClick(v: View?) {}

    private fun containsChinese(text: String?): Boolean {
        // A null string yields false, and so does an empty one, because the loop never runs.
        if (text == null) return false
        for (char in text.toCharArray()) {
            if (isChineseChar(char)) {
                return true // 如果找到中文字符，立即返回true
            }
        }
        return false // 遍历完整个字符串都没有找到中文字符，返回false
    }

    private fun isChineseChar(c: Char): Boolean {
        // CJK Unified Ideographs (Common ideographs; most common Chinese characters)
        if (c in '\u4E00'..'\u9FA5') return true
        return false
    }

    private fun loadActiveEntity(activeId:String?){
        // The manager is bound to this fragment and the listener receives the loaded ActiveEntity.
        // Navigation happens only when that callback fires, using the term and student ids from
        // userInfo.
        ActiveVacancyManager.getInstance().bindFragment(this)
            .setListener {
                navigateToActiveDetail(activeId, it)
            }
            .submitVacancy(activeId, userInfo?.termId, userInfo?.studentId, 2)
    }

    private fun navigateToActiveDetail(activeId: String?,data:ActiveEntity){
        // Logs the whole entity as JSON at error level before navigating.
        Log.e("tag", Gson().toJson(data))
        ARouter.getInstance()
            .build("/quarerix/ReportChartChildSetupDetailActivity")
            .withParcelable("userInfo", userInfo)
            .withString("activeId", activeId)
            .withString("activeName", data.name)
            .withInt("format",data.evalutionFormat)
            .withBoolean("hasCourse",data.allCourse.isNullOrEmpty().not())
            .navigation()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field keeps its declared default and the chart renders empty.
        arguments?.let {
            userInfo = it.getParcelable("userInfo")
            showName = it.getString("showName")
            content = it.getString("content")
            reportType = it.getInt("reportType", 1)
            childMode = it.getInt("childMode", 3)
            val list = it.getParcelableArrayList<ReportChartInfo>("chartList")
            // addAll appends, so chartInfos keeps the order of the passed list, which fixes the
            // axis order.
            list?.let { chartInfos.addAll(it) }
            specialJson = it.getString("specialJson")
            specialRemark = it.getString("specialRemark")
            specialActiveId = it.getString("specialActiveId")
            val images = it.getString("images")
            if (images != null && !TextUtils.isEmpty(images)){
                // Split on commas only: "a.jpg,b.jpg" gives two entries, and "a,,b" gives three,
                // the middle one empty.
                val photos = images.split(",")
                imageList.addAll(photos)
            }

            // Both default to 1 when absent, so a plain call shows only the personal series.
            radarType = it.getInt("radarType",1)
            specialRadarType = it.getInt("specialRadarType",1)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
