/*
 * Shows one plan's progress on a report page. onCreate reads the plan, user and active-info
 * parcelables from the fragment arguments. initView later finds the views, sets the tvIndex
 * heading from the active info and fills the remark text and the pie chart from the plan. Tapping
 * the detail text passes the user info to ReportNavigator. Any field whose argument key is missing
 * stays null, and the view it would fill is left as it is.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.util.ChartColors
import app.util.ChartStyles
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.albevik.base.base.BaseFragment
import com.albevik.growthcompass4.quarerix.bean.QuareRixActiveInfo
import com.albevik.growthcompass4.quarerix.bean.PlanInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R
import quarerix.helper.ReportNavigator

class PlanFragment : BaseFragment<IView, BasePresenter<IView>>() {

    private var planInfo: PlanInfo? = null

    private var userInfo: ReportUserInfo? = null

    private var activeInfo: QuareRixActiveInfo? = null

    private lateinit var tvIndex: TextView
    private lateinit var growthPie: PieChart
    private lateinit var growthTv: TextView
    private lateinit var growthDetailTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle all three fields stay null, so the heading ends up empty and
        // bindPlanData draws nothing.
        arguments?.let {
            planInfo = it.getParcelable("planInfo")
            userInfo = it.getParcelable("userInfo")
            activeInfo = it.getParcelable("activeInfo")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_plan
    }

    override fun initListener() {
        // growthDetailTv is lateinit, so initView must have assigned it before this runs or the
        // access throws.
        setOnClick(growthDetailTv)
    }

    override fun processClick(v: View?) {
        // Every click handled here opens the same target whatever v is, and userInfo is passed on
        // even when it is null.
        ReportNavigator.navigate("HomesShooling", userInfo)
    }

    override fun initView() {
        tvIndex = findView(R.id.tvIndex) as TextView
        growthPie = findView(R.id.PlanPie) as PieChart
        ChartStyles.stylePieChart(growthPie)
        growthTv = findView(R.id.planContent) as TextView
        growthDetailTv = findView(R.id.planDetail) as TextView
        // A null activeInfo or name sets the heading to null, which shows as empty.
        tvIndex.text = activeInfo?.name
        bindPlanData()
    }

    override fun initData() {
    }

    override fun loadData() {
    }

    private fun bindPlanData() {
        // Slices come in a fixed order: finished, unfinished, processing. Each slice's size is its
        // raw count, and its label repeats that count. Counts of 3, 1 and 0 give a three-to-one
        // split with a third slice of zero size.
        planInfo?.let {
            growthTv.text = it.remark
            val list = mutableListOf<PieEntry>()
            list.add(PieEntry(it.finishCount.toFloat(), "已完成:${it.finishCount}"))
            list.add(PieEntry(it.unFinishCount.toFloat(), "未完成:${it.unFinishCount}"))
            list.add(PieEntry(it.processingCount.toFloat(), "进行中:${it.processingCount}"))

            val dataSet = PieDataSet(list, "")
            // MPAndroidChart picks each slice's colour by its index modulo the list size, so
            // colours follow the entry order above.
            dataSet.colors = ChartColors.toColorList()

            val data = PieData(dataSet)
            data.setValueFormatter(PercentFormatter())
            data.setValueTextSize(11f)
            data.setValueTextColor(Color.WHITE)

            // Pie chart animations.
            growthPie.animateXY(2000, 2000)
            growthPie.data = data
            growthPie.invalidate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }

}
