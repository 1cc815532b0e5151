/*
 * Shows a student's honor statistics for one term as two donut pie charts: one of promotion (star)
 * counts and one of award counts. Parameters come from the launching intent. In report mode the
 * chart loads at once with them; otherwise the term list is fetched and, for userType 3, the
 * student and current term are looked up before loading. The view model's chart LiveData redraws
 * both pies, and its audit-passed LiveData reveals the hidden "添加获奖" menu item. The detail links
 * and that item route to other screens carrying the current student, class and term ids.
 */
package com.albevik.growthcompass2.honor.ui.chart

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.audio.DropMenu
import app.util.ChartColors
import app.util.ChartStyles
import app.util.ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.albevik.base.R.drawable
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.bean.AwardChartBean
import com.albevik.growthcompass2.honor.bean.AwardChartPrizeBean
import com.albevik.growthcompass2.honor.bean.AwardChartStarBean
import com.albevik.growthcompass2.honor.bean.AwardMemberBean
import com.albevik.growthcompass2.honor.databinding.ActivityHonorChartBinding
import com.albevik.growthcompass2.honor.ui.chart.viewmodel.HonorChartViewModel
import kotlinx.android.synthetic.main.activity_honor_chart.*

/**
 * 我的荣誉
 */
@Route(path = "/honor/HonorChartActivity")
class HonorChartActivity : BaseVMActivity<ActivityHonorChartBinding, HonorChartViewModel>() {

    // Set from intent extras in initParams and overwritten by the user lookup in initData when
    // userType is 3; used by the chart load and the detail navigation.
    private var studentId: String? = null
    private var studentName: String? = null
    private var studentPhoto: String? = null
    private var classId: String? = null
    private var termId: String? = null
    // When true, the term tab is hidden and the chart loads with the intent's termId and studentId
    // as given.
    private var isReport: Boolean = false

    // Created on the first tab click and then reused, so its items are the term list as it stood
    // at that click.
    private var termPopup: DropMenu<TermEntity>? = null

    // Kept so the audit observer can show it later; while it is null, the safe call drops the
    // update.
    private var menuCommit: MenuItem? = null

    // Filled by the getTermEntities callback; while empty, the picker shows a toast instead of
    // opening.
    private val termEntities = mutableListOf<TermEntity>()

    override fun initVariableId(): Int = -1

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_honor_chart

    override fun initParams() {
        intent?.apply {
            studentId = getStringExtra("studentId")
            studentName = getStringExtra("studentName")
            studentPhoto = getStringExtra("studentPhoto")
            classId = getStringExtra("classId")
            termId = getStringExtra("termId")
            isReport = getBooleanExtra("isReport", false)
        }
    }

    override fun initData() {
        if (isReport){
            binding.dropTabView.visibility = View.GONE
            refreshChart()
        }else{
            binding.dropTabView.visibility = View.VISIBLE

            Commons.getInstance().getTermEntities { terms -> termEntities.addAll(terms) }

            // For userType 3 the student comes from a lookup keyed by jzglxx rather than from the
            // intent; other user types load no chart here until a term is picked.
            if (viewModel?.getUser()?.userType == 3) {
                Commons.getInstance().getUserEntity(2, viewModel?.getUser()?.jzglxx) { student ->
                    studentId = student.userId
                    studentName = student.name
                    studentPhoto = student.map
                    classId = student.classId

                    // The current term is fetched only after the student is known, so refreshChart
                    // runs with both ids set.
                    Commons.getInstance().getTermEntity { term ->
                        termId = term.id

                        // Index 0 is the only tab, since initView sets the tab count to 1.
                        binding.dropTabView.setTabText(0, term.name)
                        refreshChart()
                    }
                }
            }
        }


    }

    override fun initView() {
        setNavigationIcon(drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().themeColor)
        setTitle("我的荣誉")
        binding.dropTabView.setTabCount(1)
        ChartStyles.stylePieChart(binding.starPie)
        ChartStyles.stylePieChart(binding.prizePie)
        // Both pies get a hole of 48 percent of their radius, set after stylePieChart so these
        // values take effect last.
        binding.starPie.setDrawHoleEnabled(true)
        binding.starPie.setHoleRadius(48f)
        binding.prizePie.setDrawHoleEnabled(true)
        binding.prizePie.setHoleRadius(48f)
    }

    override fun initListener() {
        // Only true shows the item; false or null leaves it unchanged, so nothing here hides it
        // again.
        viewModel?.getAuditPassedLiveData()?.observe(this) { on ->
            if ( on == true) {
                menuCommit?.isVisible = true
            }
        }
        viewModel?.getChartLiveData()?.observe(this) { bean ->
            showAwardChart(bean)
        }

        binding.dropTabView.setOnTabClickListener { view, _ ->
            showTermPicker(view)
        }
        setOnClick(binding.starDetail)
        setOnClick(binding.prizeDetail)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        menuCommit = menu.findItem(R.id.menu_commit)
        menuCommit?.title = "添加获奖"
        menuCommit?.isVisible = false

        // Runs after menuCommit is assigned, so the audit result it triggers can reach the item.
        viewModel?.loadPermissionAndCategories()

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected item leads to the award category screen, because the item id is not
        // checked.
        navigateToAwardCategory()
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
        // If v is neither detail view, the isStar extra is left unset.
        val cardOut = ARouter.getInstance().build("/honor/HonorParentListActivity")
            .withString("studentId", studentId)
            .withString("classId", classId)
            .withString("termId", termId)
        if (v == findViewById<TextView>(R.id.starDetail)) {
            cardOut.withBoolean("isStar", true)
        } else if (v == findViewById<TextView>(R.id.prizeDetail)) {
            cardOut.withBoolean("isStar", false)
        }
        cardOut.navigation()
    }

    private fun refreshChart() {
        viewModel?.loadAwardChart(termId,studentId)
    }

    private fun showAwardChart(bean: AwardChartBean?) {
        // A null bean leaves the previously drawn pies in place.
        if (bean == null) return

        showStarPie(bean.promotedList)
        showPrizePie(bean.awardList)
    }

    private fun showStarPie(list: List<AwardChartStarBean>?) {
        val pieEntries = ArrayList<PieEntry>()
        // Each slice's value is the count, labelled like "name:3次", with the bean attached as
        // data; counts 3 and 1 show as 75% and 25% through PercentFormatter.
        list?.forEach { entity ->
            pieEntries.add(PieEntry(entity.awardCount.toFloat(),"${entity.hjdjmc}:${entity.awardCount}次",entity))
        }
        // A null or empty list yields a data set with no entries.
        val set = PieDataSet(pieEntries, "")
        set.colors = ChartColors.toColorList()
        val data = PieData(set)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        // Animates 500 ms on each axis; invalidate redraws the chart with the new data.
        binding.starPie.animateXY(500, 500)
        binding.starPie.data = data
        binding.starPie.invalidate()

    }

    private fun showPrizePie(list: List<AwardChartPrizeBean>?) {
        val pieEntries = ArrayList<PieEntry>()
        // Same build as the star pie, but the label uses hjjb.
        list?.forEach { entity ->
            pieEntries.add(PieEntry(entity.awardCount.toFloat(),"${entity.hjjb}:${entity.awardCount}次",entity))
        }

        val set = PieDataSet(pieEntries, "")
        set.colors = ChartColors.toColorList()
        val data = PieData(set)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        binding.prizePie.animateXY(500, 500)
        binding.prizePie.data = data
        binding.prizePie.invalidate()

    }

    private fun navigateToAwardCategory() {
        // Sets fixed flags and the view model's categories; navigation happens only inside the
        // user callback, after the member is attached.
        ARouter.getInstance()
            .build("/honor/AwardCategoryActivity")
            .withInt("memberType", 1)
            .withInt("permissionStatus", 2)
            .withInt("auditPermissionStatus", 1)
            .withParcelableArrayList("categoryList", viewModel?.getCategories())
            .apply {
                // If this callback never runs, no navigation takes place.
                Commons.getInstance().getUserEntity(2, viewModel?.getUser()?.jzglxx) { userEntity ->
                    val awardMemberBean = AwardMemberBean()
                    awardMemberBean.id=userEntity.userId
                    awardMemberBean.xm=userEntity.name
                    awardMemberBean.bjId=userEntity.classId
                    awardMemberBean.njId=userEntity.gradeId
                    awardMemberBean.photo=userEntity.photo
                    withParcelable("member", awardMemberBean)
                    navigation()
                }
            }
    }


    private fun showTermPicker(view: View) {
        if (termEntities.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (termPopup == null) {
            termPopup = DropMenu(this)
            termPopup!!.setItems(termEntities)
            // The position indexes termEntities directly, which matches the list given to
            // setItems.
            termPopup!!.setOnItemClickListener { _, position ->
                val term = termEntities[position]

                binding.dropTabView.setTabText(0, term.name)
                // termId is updated before refreshChart, so the reload and later detail navigation
                // both use the chosen term.
                termId = term.id
                refreshChart()

            }
        }
        termPopup!!.showAnchored(view)
    }

}
