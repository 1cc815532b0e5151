/*
 * Shows per-class counts of evaluations made by parents, filtered by time period, grade and
 * evaluation index. initData builds the grade list and asks the presenter for counts for the
 * current roleType. The presenter answers through showParentEvaCount, which keeps the raw beans,
 * rebuilds the index options and calls refreshList. A period choice reloads data from the
 * presenter. Grade and index choices only re-aggregate the beans already held, and the order
 * toggle only re-sorts rows inside the adapter.
 */
package com.albevik.grwothcompass4.home.ui.number_of_evaluations

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluation.presenter.ParentEvaCountPresenter
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SimplePopInfo
import com.albevik.base.widget.ListPopupWindow
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.adapter.EvaluationNumberByParentAdapter
import com.albevik.grwothcompass4.home.bean.ParentEvaCountBean
import com.albevik.grwothcompass4.home.bean.ParentEvaCountInfo
import home.evaluation.view.ParentEvaCountView

class NumberOfEvaluiationListByParentFragment :
    BaseFragment<ParentEvaCountView, ParentEvaCountPresenter>(), ParentEvaCountView {

    /** 传入的其他参数 */
    private var otherIds: String? = null

    /** 时间范围 - 本周 / 本期 */
    private lateinit var llPeroid: View
    private lateinit var tvPeroid: TextView

    /** 年级筛选 */
    private lateinit var llGroup: View
    private lateinit var tvGroup: TextView

    /** 测评指数（活动）筛选 */
    private lateinit var llIndex: View
    private lateinit var tvIndex: TextView

    /** 测评数量排序：升序 / 降序 */
    private lateinit var flOrder: View
    private lateinit var tvOrder: TextView

    /** 列表 */
    private lateinit var recyclerView: RecyclerView
    private lateinit var listAdapter: EvaluationNumberByParentAdapter

    /** 时间范围弹窗 */
    private var peroidWindow: ListPopupWindow<String>? = null

    /** 年级弹窗 */
    private var groupWindow: ListPopupWindow<OrgEntity>? = null
    /**
     * Id of the chosen grade, set in showGroup; refreshList applies no grade filter while this is
     * null or empty.
     */
    private var selectedId: String? = null

    /** 测评指数弹窗 */
    private var indexWindow: ListPopupWindow<SimplePopInfo>? = null

    /** 年级机构列表（按 gradeNumber 升序，首项为"全部"） */
    private val groups = mutableListOf<OrgEntity>()

    /** 时间范围选项：本周 / 本期 → 对应 roleType 1/2 */
    private val peroids = mutableListOf("本周", "本期")
    /**
     * Sent to loadParentEvaCount: 1 for the first period option, 2 for the second.
     */
    private var roleType = 1

    /** 测评指数选项（由接口返回的 activityId 去重得来，含"全部"项 id=""） */
    private val indexOptions = mutableListOf<SimplePopInfo>()

    /** 当前选择的测评指数 id（""=全部） */
    private var selectedIndexId: String? = ""

    /** 测评数量排序方向 */
    private var isAsc = true

    /** 接口返回的原始数据（用于按 activityId 筛选二次展示） */
    private val parentEvaCountBeans = mutableListOf<ParentEvaCountBean>()

    /** 传入的活动缓存列表，用于补充指数名称 */
    private val activeCaches = mutableListOf<ActiveCacheEntity>()

    companion object {
        @JvmStatic
        fun newInstance(
            otherIds: String?,
            activeCaches: List<ActiveCacheEntity>?
        ): NumberOfEvaluiationListByParentFragment {
            return NumberOfEvaluiationListByParentFragment().apply {
                arguments = Bundle().apply {
                    putString("otherIds", otherIds)
                    // A null list reaches putParcelableArrayList as null and onCreate then leaves
                    // activeCaches empty.
                    putParcelableArrayList("activeCaches", activeCaches?.let { ArrayList<ActiveCacheEntity>(it) })
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_number_of_evaluiation_list_by_teacher
    }

    override fun initView() {
        llPeroid = findView(R.id.llPeroid)
        tvPeroid = findView(R.id.tvPeroid)
        llGroup = findView(R.id.llGroup)
        tvGroup = findView(R.id.tvGroup)
        llIndex = findView(R.id.llIndex)
        tvIndex = findView(R.id.tvIndex)
        flOrder = findView(R.id.flOrder)
        tvOrder = findView(R.id.tvOrder)
        recyclerView = findView(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Starts with no data; refreshList fills it through notify.
        listAdapter = EvaluationNumberByParentAdapter(null)
        recyclerView.adapter = listAdapter
    }

    override fun initData() {
        // 加载机构，按 gradeNumber 升序，并补一项"全部"
        Commons.getInstance().getOrgEntities(false)?.let { orgs ->
            orgs.forEach { groups.add(it as OrgEntity) }
        }
        // Grades are sorted before "全部" is inserted, so "全部" stays at position 0 whatever its
        // gradeNumber.
        groups.sortBy { it.gradeNumber }
        // Its class list is empty, so when refreshList walks the grades this entry adds no rows.
        groups.add(0, OrgEntity().apply { name = "全部"; chidOrgList = ArrayList() })

        // 加载数据
        mPresenter.loadParentEvaCount(roleType)
    }

    override fun initListener() {
        setOnClick(llPeroid)
        setOnClick(tvPeroid)
        setOnClick(llGroup)
        setOnClick(tvGroup)
        setOnClick(llIndex)
        setOnClick(tvIndex)
        setOnClick(flOrder)
        setOnClick(tvOrder)
    }

    /**
     * Empty because initData already starts the first load.
     */
    override fun loadData() {}

    /**
     * 接收接口返回的测评数量数据，整理测评指数选项并刷新列表
     */
    override fun showParentEvaCount(beans: List<ParentEvaCountBean>?) {
        // Both lists are rebuilt on every response, so a reload for a new period replaces old
        // beans and options.
        parentEvaCountBeans.clear()
        indexOptions.clear()
        beans?.forEach { bean ->
            parentEvaCountBeans.add(bean)
            // The index name comes from the activity cache matched by codeOrId, and is null when
            // no cache entry matches.
            val name = activeCaches.find { it.codeOrId == bean.activityId }?.name
            val op = SimplePopInfo(bean.activityId, name)
            // Options without a name are skipped. An activity with no cache entry therefore cannot
            // be picked on its own, but its counts still appear under "全部".
            if (!indexOptions.contains(op) && !TextUtils.isEmpty(op.name)) indexOptions.add(op)
        }
        // 补一项"全部"，用于查看所有指数返回的数据
        indexOptions.add(0, SimplePopInfo("", "全部"))
        refreshList()
    }

    /**
     * 按当前测评指数 + 年级筛选，构建班级级别展示列表。
     * - 先累加各活动内各班级的测评数量
     * - 再以 groups 中各年级的班级为骨架，未统计到的补 0（停用且为 0 的班级不展示）
     * - 按测评数量降序排列
     */
    private fun refreshList() {
        // Keyed by class id (bJId), pjl is summed across every matching activity. Example: class A
        // with pjl 3 in one activity and 4 in another yields 7.
        val agg = mutableMapOf<String, ParentEvaCountInfo>()
        parentEvaCountBeans.forEach { bean ->
            if (TextUtils.isEmpty(selectedIndexId) || selectedIndexId == bean.activityId) {
                bean.getnJList().forEach { nj ->
                    if (TextUtils.isEmpty(selectedId) || nj.nJId == selectedId) {
                        // The first hit for a class creates its entry. Later hits for the same
                        // class reuse it and add to its count.
                        val cur = agg[nj.bJId] ?: ParentEvaCountInfo().also {
                            it.bJId = nj.bJId
                            it.nJId = nj.nJId
                        }
                        cur.pjl += nj.pjl
                        agg[nj.bJId] = cur
                    }
                }
            }
        }

        val result = ArrayList<ParentEvaCountInfo>()
        // The rows come from the grades' class lists, so counts for class ids missing from groups
        // are dropped. Classes with no counts appear with 0.
        groups.forEach { grade ->
            if (TextUtils.isEmpty(selectedId) || grade.id == selectedId) {
                grade.chidOrgList?.forEach { cls ->
                    val pjl = agg[cls.id]?.pjl ?: 0
                    // A disabled class is listed only when it has at least one counted evaluation.
                    if (cls.isEnable() || pjl > 0) {
                        result.add(ParentEvaCountInfo().apply {
                            bJId = cls.id
                            nJId = cls.parentId
                            this.pjl = pjl
                            className = cls.name
                            state = getState(cls)
                        })
                    }
                }
            }
        }

        // Rows start in descending order here, whatever isAsc holds; each filter change sorts this
        // way again.
        result.sortByDescending { it.pjl }
        listAdapter.notify(result)
    }

    private fun getState(org: OrgEntity): Int = when {
        // An enabled class gives 1. A disabled class gives 2 if isDelete is 1. Otherwise it gives
        // 3 if getIsEnable() returns 1, and 1 in every other case.
        !org.isEnable() -> if (org.isDelete == 1) 2 else if (org.getIsEnable() == 1) 3 else 1
        else -> 1
    }

    private fun showPeriod() {
        // The window is created once with a fixed item list, and later taps reuse it.
        if (peroidWindow == null) {
            peroidWindow = ListPopupWindow(mActivity, 1f / 3, ViewGroup.LayoutParams.WRAP_CONTENT)
            peroidWindow!!.setItems(peroids)
            peroidWindow!!.setGravity(Gravity.CENTER)
            peroidWindow!!.setItemClickListener { _, p ->
                roleType = if (p == 0) 1 else 2
                tvPeroid.text = peroids[p]
                // Reloading passes back through showParentEvaCount. The grade and index selections
                // are kept and applied to the new data.
                mPresenter.loadParentEvaCount(roleType)
                peroidWindow?.dismiss()
            }
        }
        peroidWindow!!.showBelow(mRootView, llPeroid)
    }

    private fun showGroup() {
        // initData always adds "全部", so groups is empty only before initData has run.
        if (groups.isEmpty()) {
            ToastUtils.showShort("无可筛选条件")
            return
        }
        if (groupWindow == null) {
            groupWindow = ListPopupWindow(mActivity, 1f / 3, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Items are set only once, which is enough because groups does not change after
            // initData.
            groupWindow!!.setItems(groups)
            groupWindow!!.setGravity(Gravity.CENTER)
            groupWindow!!.setItemClickListener { _, p ->
                val org = groups[p]
                selectedId = org.id
                tvGroup.text = org.name
                refreshList()
                groupWindow?.dismiss()
            }
        }
        groupWindow!!.showBelow(mRootView, llGroup)
    }

    private fun showIndex() {
        if (indexOptions.isEmpty()) {
            ToastUtils.showShort("无可筛选条件")
            return
        }
        if (indexWindow == null) {
            // Unlike the other pop-ups, the height is a fraction of the screen rather than
            // WRAP_CONTENT.
            indexWindow = ListPopupWindow(mActivity, 1f / 3, 1f / 3)
            indexWindow!!.setGravity(Gravity.CENTER)
            indexWindow!!.setItemClickListener { _, p ->
                val op = indexOptions[p]
                selectedIndexId = op.id
                tvIndex.text = op.name
                // 按当前选择重新聚合
                refreshList()
                indexWindow?.dismiss()
            }
        }
        // Items are reset on every show, because indexOptions is rebuilt after each load.
        indexWindow!!.setItems(indexOptions)
        indexWindow!!.showBelow(mRootView, llIndex)
    }

    /** 测评数量升序/降序切换 */
    private fun toggleOrder() {
        // The flag flips first, and the icon follows it: desc_btn while isAsc is true, asc_btn
        // otherwise.
        isAsc = !isAsc
        tvOrder.setCompoundDrawables(
            null, null,
            ResHelper.getDrawable(mActivity, if (isAsc) R.drawable.desc_btn else R.drawable.asc_btn),
            null
        )
    }

    override fun processClick(v: View?) {
        when {
            v === llPeroid || v === tvPeroid -> showPeriod()
            v === llGroup || v === tvGroup -> showGroup()
            v === llIndex || v === tvIndex -> showIndex()
            v === flOrder || v === tvOrder -> {
                toggleOrder()
                // Only the adapter's current rows are re-sorted. The next refreshList puts them
                // back into descending order.
                listAdapter.sortByPjl(isAsc)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            otherIds = it.getString("otherIds")
            // An empty string is normalised to null, so later code needs only a null check.
            if (otherIds.isNullOrEmpty()) otherIds = null
            // A missing list leaves activeCaches empty. Index names then cannot be found, and only
            // "全部" is offered.
            it.getParcelableArrayList<ActiveCacheEntity>("activeCaches")?.let { list ->
                activeCaches.addAll(list)
            }
        }
    }
}
