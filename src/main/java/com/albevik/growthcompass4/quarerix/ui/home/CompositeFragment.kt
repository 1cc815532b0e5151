/*
 * Shows one composite-evaluation page of a report: it reads the report template and the report
 * data from ReportState, draws either a radar chart or a pie chart of per-dimension scores, and
 * fills a comment text and a photo grid. initView must bind every lateinit view before
 * refreshReport runs, so the first refresh happens at the end of initView; later refreshReport
 * calls reuse the same views. Chart selections and radar touches all feed postChartEntity, which
 * debounces through chartHandler. The delayed message then opens a dimension screen through
 * ARouter, passing along the userInfo read from the fragment arguments.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.AxisLabelFormatter
import app.util.ChartColors
import app.util.ChartStyles
import app.util.RadarLabelUtils
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.quarerix.ChartBean
import com.albevik.growthcompass4.quarerix.adapter.ReportPhotoAdapter
import com.albevik.growthcompass4.quarerix.bean.ReportChartDataEntity
import com.albevik.growthcompass4.quarerix.bean.ReportDataEntity
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R
import quarerix.helper.ReportState
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.math.abs
import kotlin.math.min

/**
 *《综合评价》
 *
 */
class CompositeFragment : BaseFragment<IView, BasePresenter<IView>>() {
    /**
     * Factory that packs the user info into the arguments bundle under "userInfo", the same key
     * onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(userInfo: ReportUserInfo?) = CompositeFragment().apply {
            arguments = Bundle().apply {
                putParcelable("userInfo", userInfo)
            }
        }
    }

    /**
     * Null when the fragment was built without arguments or with a null user; it is still
     * forwarded as-is to the opened screen.
     */
    private var userInfo: ReportUserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userInfo = it.getParcelable("userInfo")
        }
    }

    /**
     * Assigned only in initView; touching any of these before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvComposite: TextView
    private lateinit var radarChart: RadarChart
    private lateinit var pieChart: PieChart
    private lateinit var tvContent: TextView
    private lateinit var photoRecycler: RecyclerView
    private lateinit var photoAdapter: ReportPhotoAdapter

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_composite
    }

    override fun initView() {
        tvComposite = findView(R.id.tvComposite) as TextView
        radarChart = findView(R.id.radarChart) as RadarChart
        pieChart = findView(R.id.pieChart) as PieChart
        ChartStyles.styleRadarChart(radarChart)
        ChartStyles.stylePieChart(pieChart)
        tvContent = findView(R.id.tvContent) as TextView
        photoRecycler = findView(R.id.photoRecycler) as RecyclerView
        // Photos are laid out three per row.
        val layoutManager = GridLayoutManager(mActivity, 3)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        photoRecycler.layoutManager = layoutManager
        photoRecycler.setHasFixedSize(true)
        // Nested scrolling is off so the grid does not take scroll gestures from the page that
        // contains it.
        photoRecycler.isNestedScrollingEnabled = false
        photoRecycler.isFocusableInTouchMode = false
        // Starts with no photos; showComments supplies the list later through notify.
        photoAdapter = ReportPhotoAdapter(null)
        photoRecycler.adapter = photoAdapter

        // Runs only after all views and the adapter are assigned, because both helpers write to
        // them.
        refreshReport()
    }

    /**
     * Re-reads the current template and data from ReportState on every call, so a caller can
     * invoke it again after that state changes.
     */
    fun refreshReport() {
        val template = ReportState.getReportTemplate()
        val chartBean = template?.chartBean
        val entity = ReportState.getReportData()
        updateChartType(chartBean, entity)
        showComments(chartBean, entity)
    }

    /**
     * Fills the comment area from the report data's chartCommentEntity, using the template
     * comments as patterns.
     */
    private fun showComments(chartBean: ChartBean?, entity: ReportDataEntity?) {
        val third = entity?.chartCommentEntity

        // An empty or missing image list hides the grid entirely rather than leaving an empty
        // area.
        val photos = third?.images
        if (photos != null && photos.isNotEmpty()) {
            photoRecycler.visibility = View.VISIBLE
            photoAdapter.notify(photos)
        } else {
            photoRecycler.visibility = View.GONE
        }

        val oldData = chartBean?.comments
        val newData = third?.remarks
        // When either list is missing or empty, the method returns early and tvContent keeps
        // whatever text it already had.
        if (oldData.isNullOrEmpty() || newData.isNullOrEmpty()) {
            return
        }
        // Only pairs that exist in both lists are used; extra template lines or extra remarks are
        // dropped.
        val size = min(oldData.size, newData.size)
        val list = ArrayList<String>()
        for (i in 0 until size) {
            var replaceStr = oldData[i]
            val data2 = newData[i]
            // Every "&&" in a template line is replaced by the remark at the same index, e.g.
            // template "A && B" with remark "x" gives "A x B".
            replaceStr = replaceStr.replace("&&", data2)
            list.add(replaceStr)
        }
        // Lines are joined with no separator, so ["A x B", "C y"] becomes "A x BC y"; any spacing
        // has to come from the template text.
        tvContent.text = TextUtils.join("", list)
    }

    /**
     * Radar gets both a value-selected listener and a raw touch listener; the pie chart only gets
     * the value-selected one.
     */
    override fun initListener() {
        setupRadarListeners()
        setupPieListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRadarListeners() {
        radarChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight) {
                // Every entry built in showRadarChart and showPieChart carries a
                // ReportChartDataEntity as its data, so this cast matches those entries.
                val data = e?.data as ReportChartDataEntity?
                postChartEntity(data)
            }

            override fun onNothingSelected() {

            }
        })
        // Returning true from onRadarTouch consumes the event before the chart's own touch
        // handling sees it.
        radarChart.setOnTouchListener { v, event -> this@CompositeFragment.onRadarTouch(v, event) }
    }

    private fun setupPieListeners() {
        pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val data = e?.data as ReportChartDataEntity?
                postChartEntity(data)
            }

            override fun onNothingSelected() {

            }
        })
    }

    override fun loadData() {

    }

    /**
     * Sets the title, then picks the chart: no template hides both charts, chartType 1 shows the
     * radar, and any other value shows the pie.
     */
    fun updateChartType(chartBean: ChartBean?, entity: ReportDataEntity?) {
        tvComposite.text = chartBean?.name
        if (chartBean == null) {
            radarChart.visibility = View.GONE
            pieChart.visibility = View.GONE
            return
        }
        // For example chartType 2 or 0 both fall into the pie branch.
        if (chartBean.chartType == 1) {
            radarChart.visibility = View.VISIBLE
            pieChart.visibility = View.GONE
            showRadarChart(chartBean, entity?.chartEntity)
        } else {
            radarChart.visibility = View.GONE
            pieChart.visibility = View.VISIBLE
            showPieChart(chartBean, entity?.chartEntity)
        }
    }

    /**
     * Builds one entry per template dimension, in template order, so entry index i always matches
     * label i and radar corner i.
     */
    private fun showRadarChart(chartBean: ChartBean, entityList: List<ReportChartDataEntity>?) {
        val labelList = mutableListOf<String>()
        val listPerson = ArrayList<RadarEntry>()
        val listClass = ArrayList<RadarEntry>()
        val listGrade = ArrayList<RadarEntry>()
        val dimensionBeanList = chartBean.dimensionBean
        dimensionBeanList?.forEach {
            labelList.add(it.name)
            // Scores are matched to dimensions by id; when several entities share an id, only the
            // first one is used.
            val myData = entityList?.firstOrNull { e -> it.id == e.id }
            if (myData != null) {
                myData.isStudy = it.isStudy
                // Negative personal scores are clamped to 0, e.g. df -3 is drawn as 0; the class
                // and grade values are drawn unclamped.
                listPerson.add(RadarEntry(myData.df.toFloat().coerceAtLeast(0f), myData))
                listClass.add(RadarEntry(myData.cavg.toFloat(), myData))
                listGrade.add(RadarEntry(myData.gavg.toFloat(), myData))
            } else {
                // A dimension with no score still gets a zero entry holding a fresh entity with
                // its id and isStudy, so a tap on it can still open that dimension.
                val myData = ReportChartDataEntity().apply {
                    id = it.id
                    isStudy = it.isStudy
                }
                listPerson.add(RadarEntry(0f, myData))
                listClass.add(RadarEntry(0f, myData))
                listGrade.add(RadarEntry(0f, myData))
            }
        }
        // Axis labels are positional, so their order must stay the same as the entry order built
        // above.
        radarChart.xAxis.valueFormatter = AxisLabelFormatter(labelList)

        val dataSetPerson = RadarDataSet(listPerson, "个人")
        dataSetPerson.color = mActivity.resources.getColor(R.color.color_gc_student)
        dataSetPerson.fillColor = mActivity.resources.getColor(R.color.color_gc_student)
        dataSetPerson.setDrawFilled(true)
        // Fill alpha is on a 0–255 scale, so 85 is roughly one-third opacity, letting the
        // overlapping sets show through each other.
        dataSetPerson.fillAlpha = 85
        dataSetPerson.lineWidth = 2f
        dataSetPerson.isDrawHighlightCircleEnabled = true
        dataSetPerson.setDrawHighlightIndicators(false)

        val dataSetClass = RadarDataSet(listClass, "班级")
        dataSetClass.color = mActivity.resources.getColor(R.color.color_gc_class)
        dataSetClass.fillColor = mActivity.resources.getColor(R.color.color_gc_class)
        dataSetClass.setDrawFilled(true)
        dataSetClass.fillAlpha = 85
        dataSetClass.lineWidth = 2f
        dataSetClass.isDrawHighlightCircleEnabled = true
        dataSetClass.setDrawHighlightIndicators(false)

        val dataSetGrade = RadarDataSet(listGrade, "年级")
        dataSetGrade.color = mActivity.resources.getColor(R.color.color_gc_grade)
        dataSetGrade.fillColor = mActivity.resources.getColor(R.color.color_gc_grade)
        dataSetGrade.setDrawFilled(true)
        dataSetGrade.fillAlpha = 85
        dataSetGrade.lineWidth = 2f
        dataSetGrade.isDrawHighlightCircleEnabled = true
        dataSetGrade.setDrawHighlightIndicators(false)

        // The personal set is always first; onRadarTouch depends on that by reading dataSets[0].
        val sets = ArrayList<IRadarDataSet>()
        sets.add(dataSetPerson)
        // dataType 1 adds the class set, 2 adds the grade set, 3 adds both, and any other value
        // leaves only the personal set.
        when (chartBean.dataType) {
            1 -> {
                sets.add(dataSetClass)
            }
            2 -> {
                sets.add(dataSetGrade)
            }
            3 -> {
                sets.add(dataSetClass)
                sets.add(dataSetGrade)
            }
        }

        val radarData = RadarData(sets)
        radarData.setValueTextSize(8f)
        // Numeric values are hidden on the radar; the text size and color set around this only
        // apply if values are turned back on.
        radarData.setDrawValues(false)
        radarData.setValueTextColor(Color.WHITE)
        radarChart.legend.isEnabled = true;
        radarChart.legend.position = Legend.LegendPosition.BELOW_CHART_CENTER
        radarChart.data = radarData
        radarChart.invalidate()
    }


    /**
     * One slice per template dimension, labelled with the dimension name; the slice colors come
     * from ChartColors.
     */
    private fun showPieChart(chartBean: ChartBean, entityList: List<ReportChartDataEntity>?) {
        val entries = ArrayList<com.github.mikephil.charting.data.PieEntry>()
        val dimensionBeanList = chartBean.dimensionBean
        dimensionBeanList?.forEach {
            val myData = entityList?.firstOrNull { e -> it.id == e.id }
            if (myData != null) {
                myData.isStudy = it.isStudy
                // Slices use the absolute score, e.g. df -2.5 becomes a slice of 2.5, because pie
                // slices cannot be negative.
                entries.add(PieEntry(abs(myData.df.toFloat()), it.name, myData))
            } else {
                val my = ReportChartDataEntity().apply {
                    id = it.id
                    isStudy = it.isStudy
                }
                // Dimensions without a score get a zero-size slice that still carries its id, so
                // the name and tap target stay tied to that dimension.
                entries.add(com.github.mikephil.charting.data.PieEntry(0f, it.name, my))
            }
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(ChartColors.toColorList())
        val data = PieData(dataSet)
        // PercentFormatter controls how slice values are written as percentage text.
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        pieChart.isDrawHoleEnabled = true
        pieChart.holeRadius = 60f
        pieChart.isHighlightPerTapEnabled = true
        radarChart.legend.position = Legend.LegendPosition.BELOW_CHART_CENTER
        pieChart.data = data
        pieChart.invalidate()
        // Animates the slices in over 500 ms along both axes after the new data has been set.
        pieChart.animateXY(500, 500)
    }

    override fun processClick(v: View?) {

    }

    /**
     * Coordinates of the last ACTION_DOWN on the radar; onRadarTouch tests these, not the lift
     * position, against the corner areas.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    private var touchDownTime = 0L
    private var tapStartX = 0f
    private var tapStartY = 0f

    private val clickHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == pieChart.id) {
                processClick(pieChart)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
                tapStartX = event.x
                tapStartY = event.y
            }
            MotionEvent.ACTION_UP -> {
                if (System.currentTimeMillis() - touchDownTime > 40 && abs(tapStartX - event.x) < 100 && abs(
                        tapStartY - event.y
                    ) < 100
                ) {
                    val msg = clickHandler.obtainMessage()
                    msg.what = v.id
                    clickHandler.sendMessageDelayed(msg, 10)
                }
            }
            else -> {

            }
        }
        return@OnTouchListener false
    }

    /**
     * Shared message code so postChartEntity can cancel any pending open before queueing a new
     * one.
     */
    private val chartUpdateWhat = 788
    /**
     * Handler with no explicit Looper, so it binds to the Looper of the thread that creates the
     * fragment, and navigation runs there.
     */
    private val chartHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val reportData = msg.obj as ReportChartDataEntity?
            openDimensionActivity(reportData)
        }
    }

    /**
     * Detects taps on a radar corner and opens that dimension.
     */
    private fun onRadarTouch(v: View, event: MotionEvent): Boolean {
        // Corner areas are rebuilt from the chart's current geometry on every event, so they
        // follow resizing and new data.
        val pointList = RadarLabelUtils.buildRadarPoints(radarChart)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
            }
            MotionEvent.ACTION_UP -> {
                pointList.forEachIndexed { index, radarPointBean ->
                    if (radarPointBean.isIn(touchDownX, touchDownY)) {
                        try {
                            val radarData = radarChart.data
                            // Any failure here, such as no data or an index past the set's size,
                            // is logged and swallowed, and the UP event is still consumed.
                            val dataSet = radarData.dataSets[0]
                            val entry = dataSet.getEntryForIndex(index) as RadarEntry
                            val reportChartDataEntity = entry.data as ReportChartDataEntity?
                            postChartEntity(reportChartDataEntity)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("error", e.message.toString())
                        }
                        // Consuming the UP on a hit keeps the chart from also handling it; misses
                        // return false so the chart's normal selection still works.
                        return true
                    }
                }
            }
            else -> {

            }
        }
        return false
    }

    /**
     * Both the chart selection listeners and onRadarTouch can fire for one tap, so each call first
     * cancels any pending message.
     */
    private fun postChartEntity(reportData: ReportChartDataEntity?) {
        chartHandler.removeMessages(chartUpdateWhat)
        val msg = chartHandler.obtainMessage()
        msg.what = chartUpdateWhat
        msg.obj = reportData
        // Within the 200 ms window only the last posted entity opens a screen; a null entity is
        // still posted and navigates with a null id.
        chartHandler.sendMessageDelayed(msg, 200)
    }

    /**
     * Chooses the target route from isStudy: true opens the special screen, and false or null
     * opens the general dimension screen.
     */
    private fun openDimensionActivity(reportData: ReportChartDataEntity?) {
        val dimensionBean = ReportState.findDimension(reportData?.id)
        val path = if (reportData?.isStudy == true) {
            "/quarerix/ReportChartChildSpecialActivity"
        } else {
            "/quarerix/ReportChartChildDimensionActivity"
        }
        // dimensionName comes from ReportState's template lookup by id; when nothing matches, a
        // null name is passed along.
        ARouter.getInstance().build(path)
            .withParcelable("userInfo", userInfo)
            .withString("dimensionId", reportData?.id)
            .withString("dimensionName", dimensionBean?.name)
            .navigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
