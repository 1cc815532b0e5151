/*
 * Shows the detail rows behind one star chart entry. onCreate reads ids, format and hasChildren
 * from the arguments, and showChartDetails later rebuilds detailInfos from a list of index detail
 * beans. When hasChildren is set, the beans are grouped by hdId and each group gets a summed df
 * total; otherwise the whole list forms one group under a blank info. Each group is then split
 * into at most three rows, for hdxs values 1, 2 and 4. A row tap opens another page through
 * ReportRouter, but only when format is 2.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ReportRouter
import app.util.SerializationUtils
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.base.BaseFragment
import com.albevik.growthcompass4.quarerix.bean.ChartActiveDetailInfo
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean
import quarerix.presenter.ReportChartPresenter
import quarerix.view.ChartDetailView
import com.albevik.growthcompass4.grwothreport.R

/**
 * 成长星级报表图表法-详情页面
 */
class ReportChartActiveStarDetailFragment : BaseFragment<ChartDetailView, ReportChartPresenter>(),
    ChartDetailView {

    private lateinit var recyclerView:RecyclerView
    private lateinit var mAdapter:BaseRecyclerViewAdapter<ChartActiveDetailInfo,BaseViewHolder>

    /**
     * Ids read from the arguments in onCreate; each stays null if its key is absent and is passed
     * unchanged to ReportRouter.
     */
    private var activeId: String? = null
    private var studentId: String? = null
    private var studentName: String? = null
    private var termId: String? = null
    private var classId: String? = null
    private var stageId: String? = null
    private var courseId: String? = null

    /**
     * Rows given to the adapter; each showChartDetails call builds them again from scratch.
     */
    private val detailInfos = mutableListOf<ChartActiveDetailInfo>()

    companion object {
        const val PARAMS_TERM_ID = "termId" // 学期Id
        const val PARAMS_ACTIVE_ID = "activeId" // 活动列表Id
        const val PARAMS_STUDENT_ID = "studentId" // 学生Id
        const val PARAMS_STUDENT_NAME = "studentName" // 学生姓名
        const val PARAMS_FORMAT = "format" // 统计方式样式
        const val PARAMS_CLASSID = "classId" //班级Id
        const val PARAMS_STAGEID = "stageId" //学段Id
        const val PARAMS_COURSEID = "courseId" //科目id
        const val PARAMS_HAS_CHILDREN = "hasChildren" // 是否有子节点
    }

    /**
     * Defaults to 1; only the value 2 makes row taps navigate.
     */
    private var format:Int = 1
    /**
     * Chooses between grouping by hdId and treating the whole list as one group in
     * showChartDetails.
     */
    private var hasChildren = false

    override fun initView() {
        recyclerView = findView(R.id.recyclerView)
        recyclerView.isNestedScrollingEnabled=true

        val linearLayoutManager = LinearLayoutManager(mActivity)
        recyclerView.layoutManager = linearLayoutManager

        setupAdapter()
        recyclerView.adapter = mAdapter


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report_chart_active_star_detail
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { view, pos -> onItemClick(view, pos) }
    }

    /**
     * 点击条目-跳转到个人页
     */
    private fun onItemClick(view: View?, pos: Int) {
        val item = mAdapter.getItem(pos)
        // With any format other than 2 a tap does nothing; the row's own activeId is passed next
        // to the fragment's activeId.
        if (format == 2) {
            ReportRouter.openPage(mActivity, 2, 1, termId, activeId, item.activeId,
                courseId, studentId, studentName, 0, stageId, classId)
        }
    }

    private fun setupAdapter() {
    }

    override fun loadData() {
    }

    /**
     * mutableMapOf keeps insertion order, so groups, and therefore rows, follow the order in which
     * each hdId first appears.
     */
    private val indexGroups = mutableMapOf<String, MutableList<ChartActiveIndexDetailBean>>()
    /**
     * Keeps one header info per hdId, built from the first bean seen with that id.
     */
    private val infoByHdId = mutableMapOf<String, ChartActiveDetailInfo>()

    /**
     * 展示图表详情数据
     */
    override fun showChartDetails(list: List<ChartActiveIndexDetailBean>?) {
        // Without this clear, rows from the previous call would stay ahead of the new ones.
        detailInfos.clear()

        if (hasChildren) {
            groupIndexDetails(list)
        } else {
            // The whole list is split by type under a fresh info, so these rows get no totalScore.
            addTypedInfos(list, ChartActiveDetailInfo())
        }

        mAdapter.notify(detailInfos)
    }

    /**
     * 按活动分组指标明细，再按类型拆分为多个条目
     */
    private fun groupIndexDetails(list: List<ChartActiveIndexDetailBean>?) {
        // Both maps are fields, so groups from an earlier call would come back if they were not
        // cleared here.
        indexGroups.clear()
        infoByHdId.clear()
        if (list != null) {
            list.forEach {
                // getOrElse returns a new list that is not yet in the map; the assignment two
                // lines below stores it.
                val indexList = indexGroups.getOrElse(it.hdId) { mutableListOf() }
                indexList.add(it)
                indexGroups[it.hdId] = indexList

                // Only the first bean of an hdId supplies hdmc and hdtp; later beans with other
                // values for them are ignored.
                if (!infoByHdId.containsKey(it.hdId)) {
                    val detailInfo = ChartActiveDetailInfo(it.hdId, it.hdmc, it.hdtp)
                    infoByHdId[it.hdId] = detailInfo
                }
            }
        }
        indexGroups.forEach { (hdId, indexList) ->
            val detailInfo = infoByHdId[hdId]
            // For example, df values 3, 4 and 5 under one hdId give totalScore 12; it is set
            // before the typed copies are made, so every row of the group carries it.
            detailInfo?.totalScore = indexList.sumOf { it.df }
            addTypedInfos(indexList, detailInfo)
        }
    }

    /**
     * 按类型1、2、4分别添加子项
     */
    private fun addTypedInfos(list: List<ChartActiveIndexDetailBean>?, info: ChartActiveDetailInfo?) {
        // Rows come out in the fixed order type 1, 2, 4; beans with any other hdxs value produce
        // no row.
        buildTypedInfo(list, 1, info)?.let { detailInfos.add(it) }
        buildTypedInfo(list, 2, info)?.let { detailInfos.add(it) }
        buildTypedInfo(list, 4, info)?.let { detailInfos.add(it) }
    }

    /**
     * 根据类型过滤并构造详情项
     */
    private fun buildTypedInfo(
        list: List<ChartActiveIndexDetailBean>?,
        hdxs: Int,
        info: ChartActiveDetailInfo?
    ): ChartActiveDetailInfo? {
        // A missing group info yields no row.
        if (info == null) return null
        val indexList = list?.filter { it.hdxs == hdxs }
        // A null list or no bean of this type skips the row, so empty types never appear.
        if (indexList.isNullOrEmpty()) return null
        // Each call gets the same info for types 1, 2 and 4; writing activeType and indexList
        // straight onto it would leave every row pointing at one object holding the last type.
        val newInfo = SerializationUtils.deepCopy(info)
        newInfo.activeType = hdxs
        newInfo.indexList = indexList
        return newInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            activeId = it.getString(PARAMS_ACTIVE_ID)
            studentId = it.getString(PARAMS_STUDENT_ID)
            studentName = it.getString(PARAMS_STUDENT_NAME)
            termId = it.getString(PARAMS_TERM_ID)
            classId = it.getString(PARAMS_CLASSID)
            stageId = it.getString(PARAMS_STAGEID)
            courseId = it.getString(PARAMS_COURSEID)
            // Falls back to 1 when the key is missing.
            format = it.getInt(PARAMS_FORMAT, 1)
            hasChildren = it.getBoolean(PARAMS_HAS_CHILDREN, false)
        }
    }

    override fun initData() {
    }

    override fun processClick(v: View?) {

    }
}
