/*
 * Shows completion statistics for one activity, one row per student, with a week/term switch in
 * the toolbar and two sort toggles in the header. The activity id, name and both total counts come
 * from the intent. Org, term and class come from the Commons singleton, and the presenter is asked
 * for statistics for the current peroidType. The result arrives in showStatistics, which refills
 * the beans list. Sorting reorders that same list in place before handing it to the adapter, and
 * tapping a row opens the record screen for that student with the current period.
 */
package com.albevik.growthcompass4.plan.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.adapter.PlanStatisticsAdapter
import com.albevik.growthcompass4.plan.bean.PlanStatisticsBean
import growth.plan.presenter.PlanStatisticsPresenter
import plan.view.PlanStatisticsView

@Route(path = "/plan/PlanStatisticsActivity")
class PlanStatisticsActivity : BaseActivity<PlanStatisticsView, PlanStatisticsPresenter>(), PlanStatisticsView {

    private var activeId: String? = null
    private var activeName: String? = null
    private var totalCount: Int = 0
    private var weekTotalCount: Int = 0
    /**
     * Value 2 means week and 1 means term. It drives both the request and which total is copied
     * into each bean. It starts at week, so initPeroidView checks the first radio button.
     */
    private var peroidType = 2
    private var peroidGroup: RadioGroup? = null
    private var adapter: PlanStatisticsAdapter? = null
    private var userBean: UserBean? = null
    private var termEntity: TermEntity? = null
    private var linkedClass: LinkedClassEntity? = null
    /**
     * showStatistics and both sort methods mutate this one list and then pass it to
     * adapter.notify, so sorting always works on the last loaded data.
     */
    private val beans: MutableList<PlanStatisticsBean> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_plan_staticies
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            activeId = intent.getStringExtra("activeId")
            activeName = intent.getStringExtra("activeName")
            // Both totals default to 0 when absent. A missing total therefore yields
            // notFinishCount = 0 - finishedCount - lagCount in showStatistics.
            totalCount = intent.getIntExtra("totalCount", 0)
            weekTotalCount = intent.getIntExtra("weekTotalCount", 0)
        }
    }

    override fun initData() {
        userBean = Commons.getInstance().userBean
        termEntity = Commons.getInstance().termEntity
        linkedClass = Commons.getInstance().linkedClass
        loadData()
    }

    fun loadData() {
        // termType falls back to 1 when no term is stored. The other nullable values are passed on
        // as they are.
        mPresenter.loadStatistics(userBean?.orgId, termEntity?.id, termEntity?.termYear, termEntity?.termType
                ?: 1, activeId, linkedClass?.teacherClass, peroidType)
    }

    override fun initListener() {

        mToolbar.setNavigationOnClickListener { onBackPressed() }

        // This does nothing while peroidGroup is null, so initPeroidView must have run first. An
        // id matching neither button keeps the old peroidType but still reloads.
        peroidGroup?.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (checkedId == R.id.peroidWeek) {
                peroidType = 2
            } else if (checkedId == R.id.peroidTerm) {
                peroidType = 1
            }

            loadData()
        }

        // Both headers go through setOnClick to processClick, which tells them apart by comparing
        // against these same views.
        setOnClick(findViewById<FrameLayout>(R.id.orderOnTimeView))
        setOnClick(findViewById<FrameLayout>(R.id.orderNoView))


        // The adapter is created in initView, so this listener is attached only if initView ran
        // first. The record screen gets onlyMine true, the current period, and teacherClass as
        // orgId rather than the user's orgId.
        adapter?.setOnItemClickListener { _, position ->
            val bean = adapter?.getItem(position)
            ARouter.getInstance().build("/plan/PlanRecordActivity")
                    .withString("activeId", activeId)
                    .withString("activeName", activeName)
                    .withString("studentId", bean?.xsId)
                    .withString("orgId", linkedClass?.teacherClass)
                    .withBoolean("onlyMine", true)
                    .withInt("peroidType", peroidType)
                    .navigation()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        setTitle(activeName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        initPeroidView()

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context, 1, R.color.color_f2))
            // Inside apply, adapter names the RecyclerView's property, so also stores the same
            // instance in the activity's field for later notify calls.
            adapter = PlanStatisticsAdapter(beans)
                    .also {
                        this@PlanStatisticsActivity.adapter = it
                    }
        }
    }

    fun initPeroidView() {
        // The toolbar is given as parent only to resolve layout params, with attachToRoot false.
        // The view is then added explicitly, right-aligned and as tall as the toolbar.
        val localView = LayoutInflater.from(this).inflate(R.layout.layout_peroid, mToolbar, false)
        peroidGroup = localView.findViewById(R.id.peroidGroup)
        val localLayoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        localLayoutParams.gravity = Gravity.RIGHT
        localView.layoutParams = localLayoutParams
        mToolbar.addView(localView)

        // Index 0 is the week button and index 1 the term button. The cast throws if the group is
        // null or the child is not a RadioButton.
        val child = peroidGroup?.getChildAt(if (peroidType == 2) 0 else 1) as RadioButton
        child.isChecked = true
    }

    override fun showStatistics(list: List<PlanStatisticsBean>?) {
        beans.clear()
        list?.let {
            for (bean in list) {
                // Example: in week mode with weekTotalCount 10, finishedCount 6 and lagCount 1,
                // notFinishCount becomes 3. A null list just leaves beans empty.
                bean.totalCount = if (peroidType == 2) weekTotalCount else totalCount
                bean.notFinishCount = bean.totalCount - bean.finishedCount - bean.lagCount
                beans.add(bean)
            }
        }
        adapter?.notify(beans)
    }

    override fun processClick(v: View?) {
        if (v == findViewById<FrameLayout>(R.id.orderOnTimeView)) {
            val tv = findViewById<TextView>(R.id.orderOnTime)
            // Each tap flips the header's selected state. Selected sorts descending and unselected
            // sorts ascending, so successive taps alternate the order.
            tv.isSelected = !tv.isSelected
            sortByFinished(tv.isSelected)
        } else if (v == findViewById<FrameLayout>(R.id.orderNoView)) {
            val tv = findViewById<TextView>(R.id.orderNo)
            tv.isSelected = !tv.isSelected
            sortByNotFinished(tv.isSelected)
        }
    }

    fun sortByNotFinished(isDesc: Boolean) {
        if (isDesc) {
            // Lists of zero or one item skip sorting, but the adapter is still notified.
            if (beans.size > 1)
                beans.sortWith(NotFinishedDescComparator())
        } else {
            if (beans.size > 1)
                beans.sortWith(NotFinishedAscComparator())
        }
        adapter?.notify(beans)
    }

    fun sortByFinished(isDesc: Boolean) {
        if (isDesc) {
            if (beans.size > 1)
                beans.sortWith(FinishedDescComparator())
        } else {
            if (beans.size > 1)
                beans.sortWith(FinishedAscComparator())
        }
        adapter?.notify(beans)
    }

    /**
     * All four comparators order by a single Int field. The Desc variants swap the arguments to
     * compareValues to reverse the order.
     */
    class FinishedAscComparator : Comparator<PlanStatisticsBean> {
        override fun compare(p0: PlanStatisticsBean, p1: PlanStatisticsBean): Int {
            return compareValues(p0.finishedCount, p1.finishedCount)
        }
    }

    class FinishedDescComparator : Comparator<PlanStatisticsBean> {
        override fun compare(p0: PlanStatisticsBean, p1: PlanStatisticsBean): Int {
            return compareValues(p1.finishedCount, p0.finishedCount)
        }
    }

    class NotFinishedAscComparator : Comparator<PlanStatisticsBean> {
        override fun compare(p0: PlanStatisticsBean, p1: PlanStatisticsBean): Int {
            return compareValues(p0.notFinishCount, p1.notFinishCount)
        }
    }

    class NotFinishedDescComparator : Comparator<PlanStatisticsBean> {
        override fun compare(p0: PlanStatisticsBean, p1: PlanStatisticsBean): Int {
            return compareValues(p1.notFinishCount, p0.notFinishCount)
        }
    }

}
