/*
 * Shows the detail of one activity inside a report dimension, built from data that ReportState
 * returns for the dimension and activity ids. newInstance packs the ids and a format flag into the
 * arguments, and onCreate reads them back. initView creates the list, and initData then calls
 * loadContent. Because recyclerView is lateinit, initView must run before loadContent. Format 2
 * builds one star card per matching activity entry with its index scores and total; any other
 * format sums index values into per-name rows and may add a comment footer.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.quarerix.ReportActiveBean
import com.albevik.growthcompass4.quarerix.adapter.ReportPhotoAdapter
import com.albevik.growthcompass4.quarerix.adapter.SetupDetailCustomAdapter
import com.albevik.growthcompass4.quarerix.adapter.SetupDetailStarAdapter
import com.albevik.growthcompass4.quarerix.bean.ChartActiveDetailInfo
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean
import com.albevik.growthcompass4.quarerix.bean.ReportIndexDataBean
import com.albevik.growthcompass4.grwothreport.R
import quarerix.helper.ReportState
import quarerix.presenter.ReportChartPresenter
import quarerix.view.ChartDetailView

class ReportChartActiveDetailFragment : BaseFragment<ChartDetailView, ReportChartPresenter>(), ChartDetailView {
    companion object {
        @JvmStatic
        fun newInstance(dimensionId: String?, activeId: String?, termId: String?, classId: String?, format: Int): ReportChartActiveDetailFragment {
            val fragment = ReportChartActiveDetailFragment()
            val args = Bundle()
            args.putString("dimensionId", dimensionId)
            args.putString("activeId", activeId)
            args.putString("termId", termId)
            args.putString("classId", classId)
            args.putInt("format", format)
            fragment.arguments = args
            return fragment
        }
    }

    private var dimensionId: String? = null
    private var activeId: String? = null
    private var termId: String? = null
    private var classId: String? = null
    /**
     * Defaults to 1, and every value other than 2 takes the summary path in loadContent.
     */
    private var format: Int = 1
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dimensionId = it.getString("dimensionId")
            activeId = it.getString("activeId")
            termId = it.getString("termId")
            classId = it.getString("classId")
            // Uses the same default as the field, so a missing key keeps the summary layout.
            format = it.getInt("format", 1)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_report_chart_active_detail

    override fun initView() {
        recyclerView = findView(R.id.recyclerView)
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
    }

    override fun initData() {
        loadContent()
    }

    override fun initListener() {
    }

    override fun loadData() {
    }

    override fun processClick(v: View?) {
    }

    override fun showChartDetails(list: List<ChartActiveIndexDetailBean>?) {
    }

    private fun loadContent() {
        if (format == 2) buildStarList() else buildIndexSummary()
    }

    private fun buildIndexDetails(id: String?, name: String?, indexes: List<ReportIndexDataBean>?, active: ReportActiveBean?): List<ChartActiveIndexDetailBean> {
        val allIndex = active?.indexList
        val all = active?.childActives
        // A null index list gives an empty list rather than null, so callers can test emptiness
        // directly.
        return indexes?.map { item ->
            ChartActiveIndexDetailBean().apply {
                setHDId(id)
                setDF(item.value)
                setZBId(item.id)
                // Index names are matched by id against the active's full indexList; the name
                // stays null when no id matches.
                setZBMC(allIndex?.firstOrNull { it.id == item.id }?.name)
                // The activity name and image come from the child active with this id; only the
                // name falls back to the given name, so the image stays null when no child
                // matches.
                setHDMC(all?.firstOrNull { it.id == id }?.name ?: name)
                setHDTP(all?.firstOrNull { it.id == id }?.image)
                setActiveType(item.activeType)
            }
        } ?: mutableListOf()
    }

    private fun sumIndexScores(indexes: List<ChartActiveIndexDetailBean>?): Double {
        // The total is the plain sum of the DF values, for example 2.5 + 3.0 = 5.5, and 0.0 for a
        // null list.
        return indexes?.sumOf { it.getDF() } ?: 0.0
    }

    private fun createCommentView(content: String?, photos: List<String>?): View {
        // The view is inflated against the list without attaching, so the adapter can add it as a
        // footer with proper layout params.
        val view = layoutInflater.inflate(R.layout.item_chart_active_detail_custom_comment, recyclerView, false)
        val contentView = view.findViewById<TextView>(R.id.tvContent)
        contentView.text = content
        contentView.isVisible = content.isNullOrEmpty().not()

        // This local name hides the fragment's recyclerView and refers to the photo grid inside
        // the footer.
        val recyclerView = view.findViewById<RecyclerView>(R.id.photoRecycler)
        recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        recyclerView.adapter = ReportPhotoAdapter(photos)

        recyclerView.isVisible = photos.isNullOrEmpty().not()

        return view
    }

    private fun buildIndexSummary() {
        // Keyed by index name and then by activeType; the map keeps insertion order, so rows
        // follow the order in which names are first seen.
        val summary = mutableMapOf<String, MutableMap<Int?, Double>>()
        val data = mutableListOf<ReportIndexDataBean>()
        val active = ReportState.findDimensionActive(dimensionId, activeId)
        val chart = ReportState.findChart(dimensionId)
        val activeData = chart?.activeDataBeans?.firstOrNull { it.id == activeId }
        activeData?.indexdatas?.forEach { indexData ->
            val index = active?.indexList?.firstOrNull { it.id == indexData.id } ?: return@forEach
            indexData.name = index.name
            val value = summary[index.name] ?: mutableMapOf()
            // Values with the same name and type add up: two "Reading" entries of type 1 with
            // values 2.0 and 3.0 give 5.0 under key 1.
            value[indexData.activeType] = (value[indexData.activeType] ?: 0.0) + indexData.value
            summary[index.name] = value
        }

        summary.entries.forEach { (name, map) ->
            val item = ReportIndexDataBean().apply {
                setName(name)
                // Only types 1, 2 and 4 reach the row, and missing types show 0.0; values stored
                // under any other type are dropped here.
                selfScore = map[1] ?: 0.0
                mutualScore = map[2] ?: 0.0
                proactiveScore = map[4] ?: 0.0
            }
            data.add(item)
        }

        val adapter = SetupDetailCustomAdapter(data)
        recyclerView.adapter = adapter
        // The footer is added only when there is a remark or at least one image.
        if (activeData?.remark.isNullOrEmpty() && activeData?.images.isNullOrEmpty()) return
        adapter.addFootView(createCommentView(activeData?.remark, activeData?.images))
    }

    private fun buildStarList() {
        val detail = mutableListOf<ChartActiveDetailInfo>()
        val active = ReportState.findDimensionActive(dimensionId, activeId)
        val chart = ReportState.findChart(dimensionId)
        chart?.activeDataBeans?.forEach { activeData ->
            // keep the active itself when it has no child actives, otherwise the entries of its child actives
            if(!(activeData.id == activeId && active?.childActives.isNullOrEmpty()) && activeData.zhdId != activeId) return@forEach
            if(activeData.indexdatas.isNullOrEmpty()) return@forEach
            val item = ChartActiveDetailInfo().apply {
                activeId = activeData.id
                // When the active has no child actives, the card takes the active's name and has
                // no logo; otherwise the matching child supplies the name and logo.
                if(activeId == activeData.id && (active?.childActives.isNullOrEmpty())){
                    activeName = active?.name
                }else {
                    active?.childActives?.firstOrNull { it.id == activeData.id }?.apply {
                        activeName = this.name
                        activeLogo = this.image
                    }

                }
                // Falls back to 2 when the active can't be found.
                activeType = active?.activeType ?: 2
                indexList = buildIndexDetails(activeData.id, active?.name, activeData.indexdatas, active)
                totalScore = sumIndexScores(indexList)
                comment = activeData.remark
                images = activeData.images
            }
            // Cards whose indexes all produced nothing are not shown.
            if(item.indexList.isNullOrEmpty()) return@forEach
            detail.add(item)
        }
        val json = Gson().toJson(detail)
        Log.e("error", json)
        val adapter = SetupDetailStarAdapter(detail)
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
