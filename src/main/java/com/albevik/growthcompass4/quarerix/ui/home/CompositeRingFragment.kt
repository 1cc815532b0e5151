/*
 * Shows a composite report page: a title, a pie chart of chart entries, a text block and a
 * three-column photo grid, all fed from the fragment arguments. onCreate copies the arguments into
 * fields, initView finds the views and calls refreshViews to fill them, and initListener then
 * hooks slice taps. Tapping a slice goes to navigateToChart, which either jumps straight to a
 * single sub-item through ReportNavigator or ActiveVacancyManager, or opens a child chart screen
 * chosen by resolveRoute. The special* fields are forwarded only when the tapped entry is special.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ActiveVacancyManager
import app.util.ChartColors
import app.util.ChartStyles
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.albevik.base.base.BaseFragment
import com.albevik.growthcompass4.quarerix.adapter.ReportPhotoAdapter
import com.albevik.growthcompass4.quarerix.bean.ReportChartInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R
import quarerix.helper.ReportNavigator

class CompositeRingFragment : BaseFragment<IView, BasePresenter<IView>>() {

    private lateinit var tvComposite: TextView
    private lateinit var reportPie: PieChart
    private lateinit var tvContent: TextView
    private lateinit var photoRecycler: RecyclerView
    private lateinit var photoAdapter: ReportPhotoAdapter

    private var userInfo: ReportUserInfo? = null
    private var showName: String? = null
    private var content: String? = null
    /**
     * The photo adapter is built from this same list instance, and refreshViews also hands it over
     * again through notify.
     */
    private var imageList: MutableList<String> = mutableListOf()
    private var chartList: MutableList<ReportChartInfo> = mutableListOf()

    private var reportType: Int = 1
    private var childMode: Int = 3
    /**
     * These four values are never shown here; they are only forwarded to the special child screen
     * when the tapped slice has isSpecial == 1.
     */
    private var specialJson: String? = null
    private var specialRemark: String? = null
    private var specialActiveId: String? = null
    private var specialRadarType: Int = 7

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userInfo = it.getParcelable("userInfo")
            showName = it.getString("showName")
            content = it.getString("content")
            reportType = it.getInt("reportType", 1)
            childMode = it.getInt("childMode", 3)
            // Entries are appended, not replaced, so chartList holds one ReportChartInfo per pie
            // slice.
            it.getParcelableArrayList<ReportChartInfo>("chartList")?.let { list ->
                chartList.addAll(list)
            }
            specialJson = it.getString("specialJson")
            specialRemark = it.getString("specialRemark")
            specialActiveId = it.getString("specialActiveId")
            // The images argument is one comma-separated string, e.g. "a.jpg,b.jpg" gives two
            // items; an empty string adds nothing, so the photo grid stays hidden.
            it.getString("images")?.let { s ->
                if (!TextUtils.isEmpty(s)) {
                    s.split(",").let { arr -> imageList.addAll(arr) }
                }
            }
            specialRadarType = it.getInt("specialRadarType")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_composite_ring

    override fun processClick(v: View?) {
    }

    override fun initView() {
        tvComposite = findView(R.id.tvComposite)
        reportPie = findView(R.id.reportPie)
        // The shared style is applied first, and the hole and tap-highlight settings after it
        // override it; tap highlighting lets a tap select a slice and reach the listener set in
        // initListener.
        ChartStyles.stylePieChart(reportPie)
        reportPie.isDrawHoleEnabled = true
        reportPie.isHighlightPerTapEnabled = true
        tvContent = findView(R.id.compositeContent)
        photoRecycler = findView(R.id.photoRecycler)
        photoRecycler.layoutManager = GridLayoutManager(mActivity, 3)
        photoAdapter = ReportPhotoAdapter(imageList)
        photoRecycler.adapter = photoAdapter
        // refreshViews needs both the fields filled in onCreate and the views found above, so it
        // must come last.
        refreshViews()
    }

    override fun initListener() {
        // reportPie is lateinit and is assigned in initView, so this must run after initView or it
        // throws.
        reportPie.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The entry data is the ReportChartInfo attached to each PieEntry in refreshViews;
                // the cast yields null when nothing was attached.
                val info = e?.data as ReportChartInfo?
                navigateToChart(info)
            }

            override fun onNothingSelected() {}
        })
    }

    private fun refreshViews() {
        tvComposite.text = showName
        if (imageList.isEmpty()) {
            photoRecycler.visibility = View.GONE
        } else {
            photoRecycler.visibility = View.VISIBLE
        }
        photoAdapter.notify(imageList)
        val entries = mutableListOf<PieEntry>()
        // Each chart info becomes one slice with df as its value, mc as its label and the info
        // itself as data, so a tap can recover it.
        chartList.forEach { info ->
            entries.add(PieEntry(info.df.toFloat(), info.mc.toString(), info))
        }
        val dataSet = PieDataSet(entries, "")
        // Slice colors come from ChartColors in list order.
        dataSet.colors = ChartColors.toColorList()
        val pieData = PieData(dataSet).apply {
            setValueFormatter(PercentFormatter())
            setValueTextSize(11f)
            setValueTextColor(Color.WHITE)
        }
        reportPie.data = pieData
        reportPie.invalidate()
        reportPie.animateXY(500, 500)
        tvContent.text = content
    }

    private fun navigateToChart(info: ReportChartInfo?) {
        val sData = info?.sData
        // The direct jump is taken only when there is exactly one sub-item and the entry is not
        // special; since sData is non-empty here, info is never null at that point.
        if (!sData.isNullOrEmpty() && sData.size == 1 && (info == null || info.isSpecial != 1)) {
            val data = sData[0]
            // An idOrMC containing a CJK ideograph is treated as not navigable and falls through
            // to the child chart screen.
            if (!containsChinese(data.idOrMC)) {
                // If ReportNavigator cannot handle the id, the active's details are fetched and
                // the setup detail screen opens once they arrive.
                if (!ReportNavigator.navigate(data.idOrMC, userInfo)) {
                    loadActiveDetail(data.idOrMC)
                }
                return
            }
        }
        // Every other case opens a child chart screen, with the tapped entry and its mc as the
        // dimension name.
        val route = resolveRoute(info)
        val post = ARouter.getInstance()
            .build(route)
            .withParcelable("userInfo", userInfo)
            .withString("dimensionName", info?.mc)
            .withParcelable("chartInfo", info)
            .withInt("reportType", reportType)
            .withInt("childMode", childMode)

        if (info?.isSpecial == 1) {
            post.withString("specialJson", specialJson)
                .withString("specialRemark", specialRemark)
                .withString("specialActiveId", specialActiveId)
                .withInt("specialRadarType", specialRadarType)
        }
        post.navigation()
    }

    private fun resolveRoute(info: ReportChartInfo?): String {
        // The checks run in order, so a special entry always takes the special route whatever
        // reportType is; reportType 2 picks the dimension route, anything else the setup route.
        return when {
            info?.isSpecial == 1 -> "/quarerix/ReportChartChildSpecialActivity"
            reportType == 2 -> "/quarerix/ReportChartChildDimensionActivity"
            else -> "/quarerix/ReportChartChildSetupActivity"
        }
    }

    private fun containsChinese(str: String?): Boolean {
        if (str.isNullOrEmpty()) {
            return false
        }
        return str.any { isChineseChar(it) }
    }

    private fun isChineseChar(c: Char): Boolean {
        // Tests only the CJK Unified Ideographs range U+4E00 to U+9FA5, so CJK punctuation and
        // extension characters are not counted.
        return c in '\u4e00'..'\u9fa5'
    }

    /**
     * The request is sent by submitVacancy below; the listener runs when the active entity comes
     * back and opens the detail screen with its name, format and whether it has any course.
     */
    private fun loadActiveDetail(activeId: String?) {
        val vacancyManager = ActiveVacancyManager.getInstance()
            .bindFragment(this)
            .setListener { activeEntity ->
                Log.e("tag", Gson().toJson(activeEntity))
                ARouter.getInstance()
                    .build("/quarerix/ReportChartChildSetupDetailActivity")
                    .withParcelable("userInfo", userInfo)
                    .withString("activeId", activeId)
                    .withString("activeName", activeEntity.name)
                    .withInt("format", activeEntity.evalutionFormat)
                    .withBoolean("hasCourse", !activeEntity.allCourse.isNullOrEmpty())
                    .navigation()
            }
        // The ids come from userInfo, so a null userInfo sends null term and student ids.
        vacancyManager.submitVacancy(activeId, userInfo?.termId, userInfo?.studentId, 2)
    }

    override fun initData() {
    }

    override fun loadData() {
    }

    companion object
}
