/*
 * Lists star-total records for one activity and class, filterable by advancement level. Ids arrive
 * from the intent the summary screen builds; initData hides columns according to evaluatedObject,
 * then requests the level list and the first page of records. The presenter answers through
 * showAdvanceInfo, which fills advanceList, and showStarTotals, which fills the personalList
 * shared with the adapter. Choosing a level in the drop menu stores its id and reloads the
 * records.
 */
package com.albevik.growthcompass4.report.ui.star

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.DropMenu
import app.report.presenter3.ReportAdvancePresenter
import app.report.view.StarTotalView
import app.util.ActiveEntityCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportStarClassTotalDetailAdapter
import com.albevik.growthcompass4.report.bean.ReportAdvanceInfo
import com.albevik.growthcompass4.report.bean.ReportStarTotalPersonalInfo
import kotlinx.android.synthetic.main.activity_report_star_class_total_detail.*

@Route(path = "/report/ReportStarClassTotalDetailActivity")
class ReportStarClassTotalDetailActivity : BaseActivity<StarTotalView, ReportAdvancePresenter>(), StarTotalView {

    private var termId: String? = null
    private var activeId: String? = null
    private var courseId: String? = null
    private var classId:String? = null
    private var className: String? = null
    // Stays null until a level is chosen in the drop menu.
    private var selectedAdvanceId: String? = null
    private var activeType: Int = 0
    private var activeEntity: ActiveEntity? = null
    private lateinit var adapter: ReportStarClassTotalDetailAdapter
    private var advancePopup: DropMenu<ReportAdvanceInfo>? = null
    // Page number sent with each request; only page 1 clears the list before adding.
    private var pageIndex = 1
    private var orgList: MutableList<OrgEntity> = mutableListOf()
    private var advanceList: MutableList<ReportAdvanceInfo> = mutableListOf()
    private var personalList: MutableList<ReportStarTotalPersonalInfo> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_report_star_class_total_detail
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            termId = it.getStringExtra("termId")
            activeId = it.getStringExtra("activeId")
            courseId = it.getStringExtra("courseId")
            classId = it.getStringExtra("classId")
            className = it.getStringExtra("className")
            activeType = it.getIntExtra("activeType",0)

        }
    }

    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        // evaluatedObject 3 hides tipName, 2 hides tvClass, and the adapter receives the same
        // value to adjust its rows.
        if (activeEntity?.evaluatedObject == 3) {
            tipName.visibility = View.GONE
        }else if(activeEntity?.evaluatedObject == 2){
            tvClass.visibility = View.GONE
        }
        adapter.visibilityMode = activeEntity?.evaluatedObject

        // Two independent requests, answered through showAdvanceInfo and showStarTotals.
        mPresenter.loadAdvanceInfo(activeId)

        loadPersonalData()
    }

    override fun showAdvanceInfo(list: List<ReportAdvanceInfo>?) {
        list?.let {
            // Appends; a null list adds nothing.
            advanceList.addAll(list)
        }
    }

    override fun showStarTotals(list: List<ReportStarTotalPersonalInfo>?) {

        // Page 1 replaces the rows, later pages append.
        if(pageIndex == 1){
            personalList.clear()
        }
        list?.let {
            personalList.addAll(list)
        }
        adapter.notify(personalList)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { navigateBack(it) }
        setOnClick(textIndex)
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "详情"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        starTotalRecycler.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context, LinearLayout.VERTICAL, R.color.color_f7))
            adapter = ReportStarClassTotalDetailAdapter(personalList).also { this@ReportStarClassTotalDetailActivity.adapter = it }
        }
    }

    override fun processClick(v: View?) {
        when(v){
            textIndex->{
                showAdvancePopup()
            }
        }
    }

    private fun showAdvancePopup(){
        if (advancePopup == null) {
            // Checked only while the menu is unbuilt; if the list is empty, the toast shows and
            // the next tap tries again.
            if (advanceList.isNullOrEmpty()) {
                ToastUtils.showShort("无晋级可筛选")
                return
            }
            // The "全部" entry is inserted into advanceList itself, so menu positions line up with
            // list indices and it is added only once.
            val advanceInfo = ReportAdvanceInfo()
            advanceInfo.jjmc = "全部"
            advanceList.add(0, advanceInfo)
            advancePopup = DropMenu<ReportAdvanceInfo>(this).apply {
                setItems(advanceList)
            }
            advancePopup?.setOnItemClickListener { view, position ->
                onAdvanceItemClick(view, position)
            }
        }
        advancePopup?.showAnchored(textIndex)
    }

    private fun onAdvanceItemClick(view: View, position: Int) {
        // position indexes advanceList, so 0 is the "全部" entry, which has only jjmc set.
        advanceList[position].let {
            selectedAdvanceId = it.id
            textIndex.text = it.jjmc
            loadPersonalData()
        }

    }

    private fun loadPersonalData() {
        // Sends the current pageIndex and selectedAdvanceId along with the ids from the intent.
        mPresenter.loadStarTotalInfo(activeId,courseId,termId,classId,selectedAdvanceId,activeType,pageIndex)
    }

    fun navigateBack(view: View) {
        onBackPressed()
    }
}
