/*
 * Shows a ranked list of classes for a chosen growth system and grade group, and marks which
 * classes earn a star. The presenter delivers systems through showGrowthSystems, which picks the
 * first system and its first group and then requests class data. showClassData merges that data
 * with the class tree from Commons and sorts it by score. refreshList then ranks and stars the
 * classes in the selected grades. The system tab reloads data from the presenter, the group tab
 * only re-ranks locally, and tapping a class opens the detail screen with the current system and
 * the period received in showHeader.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ThemeColors
import app.audio.DropMenu
import app.report.analysis.view.ClassAnalysisView
import app.report.presenter2.GrowthSystemPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.GrowthSystemGroup
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ClassDatasAnalysisAdapter
import com.albevik.growthcompass4.report.bean.ClassAnalysisDataBean
import kotlinx.android.synthetic.main.activity_class_datas_analysis.*

/**
 *@描述  班级多体系数据分析
 */
@Route(path = "/report/ClassDatasAnalysisActivity")
class ClassDatasAnalysisActivity : BaseActivity<ClassAnalysisView, GrowthSystemPresenter>(),
    ClassAnalysisView {

    private lateinit var mAdapter:ClassDatasAnalysisAdapter
    private var startTime:String?=null
    private var endTime:String?=null

    private var systemPopup: DropMenu<GrowthSystemEntity>?=null
    private var groupPopup: DropMenu<GrowthSystemGroup>?=null

    private var systemId:String?=null
    // Score threshold taken from the system's qsf and compared with each score group in
    // refreshList.
    private var qsfValue=0.0
    // Star quota from the selected group: a fraction of the selected classes when groupType is 2,
    // otherwise an absolute count.
    private var quota=0.0
    //计算方式
    private var inclusive=true
    // Grade numbers of the active group; refreshList keeps only classes whose gradeNum is listed
    // here, so an empty list shows nothing.
    private var selectedGrades:MutableList<Int> =mutableListOf()
    private var groupType = 2

    // All merged classes, sorted by descending score; displayDatas holds the filtered, ranked
    // subset handed to the adapter.
    private val classDatas= arrayListOf<ClassAnalysisDataBean>()
    private val displayDatas= arrayListOf<ClassAnalysisDataBean>()
    private val systemEntities= mutableListOf<GrowthSystemEntity>()
    private val groupList= mutableListOf<GrowthSystemGroup>()


    override fun getLayoutId(): Int {
        return R.layout.activity_class_datas_analysis
    }

    override fun initData() {
        //初始化体系
        mPresenter.loadGrowthSystems()

    }

    // Relies on initView having already assigned the lateinit mAdapter; otherwise setting its
    // click listener throws.
    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        dropView?.setOnTabClickListener { v, position ->
            if (position == 0) {
                showSystemPopup(v)
            } else if (position == 1) {
                showGroupPopup(v)
            }
        }
        //班级点击
        mAdapter.setOnItemClickListener { _, position ->
            val item = mAdapter.getItem(position)
            // Passes the current system and period so the detail screen queries the same range;
            // startTime and endTime stay null until showHeader runs.
            ARouter.getInstance()
                .build("/report/ClassDatasDetailAnalysisActivity")
                .withString("classId", item.classId)
                .withString("className", item.className)
                .withString("systemId", systemId)
                .withString("startTime", startTime)
                .withString("endTime", endTime)
                .navigation()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "班级体系分析"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        ll.setBackgroundColor(ThemeColors.getInstance().themeColor)
        recyclerView.run {
            layoutManager= LinearLayoutManager(this@ClassDatasAnalysisActivity)
            addItemDecoration(DiyDecoration(this@ClassDatasAnalysisActivity,1,R.color.lineColor))
            // The adapter wraps classDatas, the list that showClassData rebuilds, while
            // refreshList later pushes displayDatas through notify.
            mAdapter = ClassDatasAnalysisAdapter(classDatas)
            mAdapter.setEmptyView(createEmptyView())
            adapter = mAdapter
        }
        dropView?.setTabs(2, arrayOf("全部", "全部"))
    }


    override fun processClick(v: View?) {

    }

    override fun showHeader(title: String?, startTime: String?, endTime: String?) {
        // Appends to whatever title is current, so a second call adds another suffix rather than
        // replacing the first.
        this.title = "${getTitle()}-$title"
        this.startTime = startTime
        this.endTime = endTime
    }

    override fun showGrowthSystems(list: List<GrowthSystemEntity>?) {
        // Entities are appended without clearing, so the first entry of the accumulated list
        // becomes the default system.
        list?.let { systemEntities.addAll(it) }
        val firstOrNull = systemEntities.firstOrNull()
        firstOrNull?.let {
            //获取第一个体系
            systemId= it.id
            qsfValue = it.qsf
            // A qsflx of 1 means a score must be strictly above the threshold; any other value
            // lets a score equal to qsf qualify.
            inclusive = it.qsflx != 1
            dropView.setTabText(0,it.name)
            applySystem(it)
        }
        // Runs even when no system arrived, in which case systemId is still null when it is passed
        // to the presenter.
        loadAnalysis()
       }

    private fun loadAnalysis() {
        //加载班级分析数据
        mPresenter.loadClassData(systemId)
    }

    override fun showClassData(datas: List<ClassAnalysisDataBean>?) {
        classDatas.clear()
        Commons.instance.getOrgEntities().forEach {orgEntity->
            val orgs = orgEntity.chidOrgList ?: return@forEach
            orgs.forEach {orgClass->
                val bean= ClassAnalysisDataBean()
                bean.className = orgClass.name
                bean.classId = orgClass.id
                bean.gradeNum = orgEntity.gradeNumber
                datas?.let {
                    // Reversing first means the last entry in datas wins when several share a
                    // classId; classes with no entry keep the bean's default score.
                    val firstOrNull = datas.reversed()
                        .firstOrNull { data -> data.classId == orgClass.id }
                    firstOrNull?.let { data->
                        bean.id = data.id
                        bean.score = data.score
                    }
                }
                classDatas.add(bean)
            }
        }
        // Every class from the org tree has already been added with its matched score. Only
        // entries from datas whose class is not already listed are appended.
        datas?.let { d -> classDatas.addAll(d.filter { data -> classDatas.none { it.classId == data.classId } }) }
        if (classDatas.size > 1) {
            classDatas.sortWith(ScoreDescComparator())
        }
        refreshList()
    }

    inner class ScoreDescComparator : Comparator<ClassAnalysisDataBean> {
        override fun compare(o1: ClassAnalysisDataBean, o2: ClassAnalysisDataBean): Int {
            // The arguments are swapped so higher scores sort first, e.g. 92 before 85.
            return compareValues(o2.score, o1.score)
        }
    }

    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.view_empty_record, null)
    }

    private fun showSystemPopup(view: View) {
        if (systemEntities.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (systemPopup == null) {
            // Built once around the live systemEntities list. A choice resets the groups through
            // applySystem and reloads data, and re-ranking happens when showClassData arrives.
            systemPopup = DropMenu<GrowthSystemEntity>(this).apply {
                setItems(this@ClassDatasAnalysisActivity.systemEntities)
                setOnItemClickListener { _, position ->
                    val entity = this@ClassDatasAnalysisActivity.systemEntities[position]
                    dropView?.setTabText(0, entity.name)
                    systemId = entity.id
                    qsfValue = entity.qsf
                    inclusive = entity.qsflx != 1
                    applySystem(entity)
                    loadAnalysis()
                }
            }
        }

        systemPopup?.showAnchored(view)
    }

    private fun applySystem(entity: GrowthSystemEntity) {
        groupList.clear()
        selectedGrades.clear()
        entity.group?.forEach {
            // Only the first group that contributes grade numbers becomes the active group; every
            // group still goes into groupList for the group menu.
            if (selectedGrades.isEmpty()) {
                selectedGrades.addAll(it.gradeNumbers)
                groupType = it.type
                quota = it.numbers

                dropView.setTabText(1, it.name)
            }

            groupList.add(it)
        }
    }


    private fun showGroupPopup(view: View) {
        if (groupList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (groupPopup == null) {
            groupPopup = DropMenu<GrowthSystemGroup>(this).apply {
                setItems(this@ClassDatasAnalysisActivity.groupList)
                setOnItemClickListener { _, position ->

                    val systemGroup = this@ClassDatasAnalysisActivity.groupList[position]

                    selectedGrades.clear()

                    //年级
                    dropView?.setTabText(1, systemGroup.name)
                    selectedGrades.addAll(systemGroup.gradeNumbers)
                    groupType = systemGroup.type
                    quota = systemGroup.numbers
                    // Switching groups only re-ranks the data already loaded; no new request goes
                    // to the presenter.
                    refreshList()
                }
            }
        } else {
            // Items are reset on each open because applySystem rebuilds groupList whenever the
            // system changes.
            groupPopup?.setItems(this@ClassDatasAnalysisActivity.groupList)
        }

        groupPopup?.showAnchored(view)
    }

    private fun refreshList() {
        displayDatas.clear()
        val retainedBeans = mutableListOf<ClassAnalysisDataBean>()
        var selectedCount = 0
        // LinkedHashMap keeps groups in the order first seen, which is descending score because
        // classDatas is already sorted; classes with equal scores share one group.
        val scoreGroups = LinkedHashMap<Double, MutableList<ClassAnalysisDataBean>>()
        classDatas.forEach { item ->
            if (selectedGrades.contains(item.gradeNum)) {
                selectedCount++
                retainedBeans += item
                scoreGroups.getOrPut(item.score) { mutableListOf() } += item
            }
        }
        // Example: with groupType 2, quota 0.3 and 10 selected classes, 3 stars are allowed; any
        // other type uses quota directly, truncated to an integer.
        var remainingAllowed = if (groupType == 2) {
            (quota * selectedCount).toInt()
        } else {
            quota.toInt()
        }
        // Order numbers advance per item, so tied classes still get distinct ranks.
        var sequence = 1
        scoreGroups.forEach { (score, groupItems) ->
            val qualified = (if (inclusive) score >= qsfValue else score > qsfValue) && remainingAllowed > 0
            groupItems.forEach { item ->
                item.order = sequence++
                item.setStar(qualified)
            }
            displayDatas += groupItems
            if (qualified) {
                remainingAllowed -= groupItems.size
            }
        }
        mAdapter.notify(displayDatas)

    }


}
