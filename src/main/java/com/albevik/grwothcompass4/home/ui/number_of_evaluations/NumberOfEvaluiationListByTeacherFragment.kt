/*
 * Shows how many evaluations each teacher has recorded, filtered by a period, a teacher group and
 * an activity index, and ordered by count. Its arguments supply extra ids and cached activities.
 * The presenter loads the active-teacher lists and the per-teacher counts, and delivers them
 * through the TeacherEvaCountView callbacks. refreshList then turns the stored counts into adapter
 * rows, using the current groupPosition, indexId and orderType. A period change asks the presenter
 * for new counts, while group and index changes only re-filter the data already held in memory.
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
import app.evaluation.presenter.TeacherEvaCountPresenter
import app.util.AppDataManager
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.SimplePopInfo
import com.albevik.base.entity.TeacherGroupEntity
import com.albevik.base.widget.ListPopupWindow
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.adapter.EvaluationNumberAdapter
import com.albevik.grwothcompass4.home.bean.ActiveTeacherBean
import com.albevik.grwothcompass4.home.bean.ActivityEvaCountBean
import com.albevik.grwothcompass4.home.bean.TeacherEvaCountBean
import home.evaluation.view.TeacherEvaCountView

class NumberOfEvaluiationListByTeacherFragment : BaseFragment<TeacherEvaCountView, TeacherEvaCountPresenter>(),TeacherEvaCountView {
    companion object{
        @JvmStatic
        fun newInstance(otherIds:String?,activeCaches: List<ActiveCacheEntity>?):NumberOfEvaluiationListByTeacherFragment{
            return NumberOfEvaluiationListByTeacherFragment().apply {
                arguments=Bundle().apply {
                    putString("otherIds",otherIds)
                    putParcelableArrayList("activeCaches",activeCaches?.let { ArrayList<ActiveCacheEntity>(it) })
                }
            }
        }
    }

    /**
     * Holds a single string used both as the id of the "其他" index entry and as the text that
     * activity ids are matched against; an empty argument is turned into null.
     */
    private var otherIds:String?=null
    /**
     * Comma-joined codeOrId values of the cached activities; it is empty when there are none.
     */
    private var activeIds:String?=null
    private lateinit var llPeroid: View
    private lateinit var tvPeroid: TextView
    private lateinit var llGroup: View
    private lateinit var tvGroup: TextView
    private lateinit var llIndex: View
    private lateinit var tvIndex: TextView
    private lateinit var flOrder: View
    private lateinit var tvOrder: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var listAdapter: EvaluationNumberAdapter

    private var peroidPop: ListPopupWindow<String>? = null
    private var groupPop: ListPopupWindow<TeacherGroupEntity>? = null
    /**
     * Index into groupList; 0 is the "全部" entry, which turns group filtering off.
     */
    private var groupPosition: Int = 0
    private var indexPop: ListPopupWindow<SimplePopInfo>? = null
    private var activeTeacherBeans = mutableListOf<ActiveTeacherBean>()
    private val teacherEvaCountBeans = mutableListOf<TeacherEvaCountBean>()
    private val groupList = mutableListOf<TeacherGroupEntity>()

    private val activeCaches = mutableListOf<ActiveCacheEntity>()
    private val peroidData = mutableListOf("本周", "本期")
    /**
     * Period code sent to the presenter: 1 for the first period entry, 2 for the second.
     */
    private var peType: Int = 1
    private val indexData = mutableListOf<SimplePopInfo>()
    /**
     * Selected activity id; empty means no activity filter, so every activity counts.
     */
    private var indexId: String? = ""
    /**
     * true selects the desc_btn icon; the value is passed to the adapter on every refresh and
     * sort.
     */
    private var orderType = true

    /**
     * 获取布局文件
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_number_of_evaluiation_list_by_teacher
    }

    /**
     * 初始化参数
     */
    override fun initData() {

        // The group list is handed over through AppDataManager and removed right after reading, so
        // a later initData finds no cache and the group list stays empty.
        val cache = AppDataManager.getInstance().getCachedValue("groupList")
        if (cache != null) {
            groupList.addAll(cache as MutableList<TeacherGroupEntity>)
            val allGroup = TeacherGroupEntity()
            allGroup.name = "全部"
            groupList.add(0, allGroup)
        }
        AppDataManager.getInstance().removeCached("groupList")
        mPresenter.loadActiveTeachers(activeIds)
        mPresenter.loadTeacherEvaCounts(peType)
    }

    /**
     * 初始化控件
     */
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

        // The adapter is given the same teacherEvaCountBeans list that showTeacherEvaCount clears
        // and refills.
        listAdapter = EvaluationNumberAdapter(teacherEvaCountBeans)
        recyclerView.adapter = listAdapter

    }

    /**
     * 加载数据
     */
    override fun loadData() {
    }

    /**
     * 初始化监听
     */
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            otherIds = it.getString("otherIds")
            if (TextUtils.isEmpty(otherIds)){
                otherIds=null
            }
            // Each cached activity is kept whole for name lookups in showTeacherEvaCount, and its
            // codeOrId is also added to activeIds.
            val activeCaches: ArrayList<ActiveCacheEntity>? = it.getParcelableArrayList("activeCaches")
            val activeCodes = mutableListOf<String>()
            activeCaches?.forEach {
                activeCodes.add(it.codeOrId)
                this.activeCaches.add(it)
            }
            this.activeIds= activeCodes.joinToString(separator = ",")

        }
    }

    override fun processClick(v: View?) {
        when (v) {
            llPeroid, tvPeroid -> showPeroidPop()
            llGroup, tvGroup -> showGroupPop()
            llIndex, tvIndex -> showIndexPop()
            flOrder, tvOrder -> {
                toggleOrderType()
                // Runs after the toggle, so the adapter sorts by the new direction.
                listAdapter.sortByCount(orderType)
            }
        }
    }

    private fun toggleOrderType() {
        orderType = !orderType
        val drawable = ResHelper.getDrawable(
            mActivity,
            if (orderType) R.drawable.desc_btn else R.drawable.asc_btn
        )
        tvOrder.setCompoundDrawables(null, null, drawable, null)
    }

    private fun showGroupPop() {
        // groupList is only filled when initData found a cached list, so without that cache this
        // popup shows a toast instead.
        if (groupList.isNullOrEmpty()) {
            ToastUtils.showShort("无可筛选条件")
            return
        }
        if (groupPop == null) {
            // Built once: its items are set here only, and groupList is not reloaded afterwards.
            groupPop = ListPopupWindow(mActivity, 1 / 3f, ViewGroup.LayoutParams.WRAP_CONTENT)
            groupPop!!.setItems(groupList)
            groupPop!!.setGravity(Gravity.CENTER)
            groupPop!!.setItemClickListener { view, position ->
                val group = groupList[position]
                groupPosition = position
                tvGroup.text = group.name
                // Only re-filters the counts already loaded; the presenter is not called again.
                refreshList()
                groupPop?.dismiss()
            }
        }
        groupPop?.showBelow(mRootView, llGroup)
    }

    private fun showPeroidPop() {
        if (peroidPop == null) {
            peroidPop = ListPopupWindow(
                mActivity,
                1 / 3f,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            peroidPop?.setItems(peroidData)
            peroidPop?.setGravity(Gravity.CENTER)
            peroidPop?.setItemClickListener { view, position ->
                peType = if (position == 0) {
                    1
                } else {
                    2
                }
                tvPeroid.text = peroidData[position]
                // The new counts come back through showTeacherEvaCount, which rebuilds the index
                // entries and refreshes the list.
                mPresenter.loadTeacherEvaCounts(peType)
                peroidPop?.dismiss()
            }
        }
        peroidPop?.showBelow(mRootView, llPeroid)
    }

    private fun showIndexPop() {
        if (indexData.isNullOrEmpty()) {
            ToastUtils.showShort("无可筛选条件")
            return
        }
        if (indexPop == null) {
            indexPop =
                ListPopupWindow(mActivity, 1 / 3f, 1 / 3f)
            indexPop?.setGravity(Gravity.CENTER)
            indexPop?.setItemClickListener { view, position ->
                val item = indexData[position]
                indexId=item.id
                tvIndex.text = item.name
                refreshList()
                indexPop?.dismiss()
            }
        }
        // Items are set on every show because indexData is rebuilt each time new counts arrive.
        indexPop?.setItems(indexData)
        indexPop?.showBelow(mRootView, llIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showActiveTeachers(list: List<ActiveTeacherBean>?) {
        if (list!=null){
            // Appends without clearing, so each delivery adds to the beans already held.
            activeTeacherBeans.addAll(list)
        }
    }

    override fun showTeacherEvaCount(list: List<TeacherEvaCountBean>?) {
        // indexId is not reset here, so an earlier activity selection still applies to the new
        // data.
        indexData.clear()
        teacherEvaCountBeans.clear()
        if (list!=null){
            list.forEach {
                teacherEvaCountBeans.add(it)
                it.activityEvaCount?.forEach {
                    // Only activities that have a cached entry with a non-empty name become index
                    // entries; the name comes from activeCaches, matched by codeOrId.
                    val activeTeacherBean = activeCaches.firstOrNull { ac -> ac.codeOrId==it.activityId }
                    val activityName = SimplePopInfo(it.activityId,activeTeacherBean?.name)
                    if (!indexData.contains(activityName) && !TextUtils.isEmpty(activityName.name)){
                        indexData.add(activityName)
                    }
                }
            }
        }
        // The "全部" entry with an empty id is always first, and "其他" with otherIds as its id is
        // last, so choosing "其他" sets indexId to otherIds.
        indexData.add(0,SimplePopInfo("", "全部"))
        if (otherIds?.isNotEmpty() == true) {
            indexData.add(SimplePopInfo(otherIds, "其他"))
        }
        refreshList()
    }

    private fun refreshList() {
        // Builds fresh row objects holding only id, name and a count filtered by the current
        // index, so the loaded beans stay unchanged.
        val listData = ArrayList<TeacherEvaCountBean>()
        teacherEvaCountBeans.forEach {
            val evaluationNum = TeacherEvaCountBean()
            evaluationNum.teacherId = it.teacherId
            evaluationNum.teacherName = it.teacherName
            //过滤分组
            if (groupPosition != 0) {
                val teachers = groupList[groupPosition].teachers
                // A teacher is dropped when the selected group has no teacher list or does not
                // contain this teacherId.
                if (teachers == null || teachers.isEmpty() || !teachers.contains(it.teacherId)) {
                    return@forEach
                }
            }

            //统计评价次数
            evaluationNum.count = countEvaluations(it.activityEvaCount)

            //index过滤
            if (!TextUtils.isEmpty(indexId) && it.teacherId != "QRCode" ) {
                // A teacher is dropped only when a matching active bean exists and its evaTeacherS
                // list lacks the teacher. If no bean is found or the list is null, the teacher
                // stays. The "QRCode" row skips this check.
                val activeBean = activeTeacherBeans.firstOrNull { atb-> atb.evaIdOrCode==indexId }
                if (activeBean?.evaTeacherS != null && activeBean.evaTeacherS?.contains(it.teacherId)==false) {
                    return@forEach
                }
            }

            // Rows with a zero count are hidden for "QRCode", for the four event-code indexes and
            // for the "其他" index. In every other case, zero-count teachers stay visible.
            if (evaluationNum.count == 0 && it.teacherId == "QRCode" ) {
                return@forEach
            }

            if (evaluationNum.count == 0 && isEventCodeIndex()){
                return@forEach
            }

            if (evaluationNum.count == 0 && indexId == otherIds) {
                return@forEach
            }

            listData.add(evaluationNum)
        }
        if (listData.size > 1) {
            // TeacherCountComparator orders rows from highest to lowest count before handing them
            // to the adapter together with orderType.
            listData.sortWith(TeacherCountComparator())
        }
        listAdapter.updateData(orderType, listData)
    }

    /**
     * Sums the counts of the activities that match indexId. Example: activities {A:3, B:2}. An
     * empty indexId gives 5, indexId "A" gives 3, and indexId equal to otherIds "B,C" gives 2,
     * because only "B" passes matchesOtherIds.
     */
    private fun countEvaluations(list: List<ActivityEvaCountBean>?): Int {
        var count = 0
        list?.forEach {
            if (TextUtils.isEmpty(indexId)
                || it.activityId == indexId
                || (indexId == otherIds && matchesOtherIds(it.activityId))
            ) {
                count += it.count
            }
        }
        return count
    }

    private fun isEventCodeIndex(): Boolean {
        return "CashManagement" == indexId
                || "HomeWork" == indexId
                || "CommentManagement" == indexId
                || "Hornor" == indexId
    }

    /**
     * The parameter is an activity id that shadows the field of the same name. A match is a
     * substring test against the whole otherIds string, not a split on commas.
     */
    private fun matchesOtherIds(indexId: String?): Boolean {
        if (indexId.isNullOrEmpty()) return false
        if (TextUtils.isEmpty(otherIds)) return false
        if (otherIds?.contains(indexId) == true) {
            return true
        }
        return false
    }

    inner class TeacherCountComparator : Comparator<TeacherEvaCountBean> {
        override fun compare(o1: TeacherEvaCountBean?, o2: TeacherEvaCountBean?): Int {
            // Swapping the arguments gives descending order, e.g. counts 2 and 5 sort as 5, 2; a
            // null element throws.
            return compareValues(o2!!.count, o1!!.count)
        }
    }
}
