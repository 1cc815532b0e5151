/*
 * Shows the rules of each growth system as tabs, one tab for each system that arrived in the
 * "systems" intent extra with a non-empty id. The rows of the selected tab go into the shared
 * ruleInfos list, which the adapter displays. When rankType is 1, the rows are the system's
 * level-list entries whose levelType is 1. For any other value, they are two rows built in code: a
 * basic row and an advanced row. Changing tabs refills that same list and passes it to the adapter
 * again.
 */
package com.albevik.grwothcompass4.home.ui.student_class_rank

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ThemeColors
import app.helper.image.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.widget.view.CircleImageView
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.GrowthSystemInfo
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.adapter.SystemRuleAdapter
import kotlinx.android.synthetic.main.activity_system_rule.*

@Route(path = "/home/SystemRuleActivity")
class SystemRuleActivity : BaseActivity<IView, BasePresenter<IView>>() {
    // Tabs are added in the same order as this list, so a tab's position indexes it directly.
    private val systemEntities = mutableListOf<GrowthSystemEntity>()
    // 1 picks the level-list rows; any other value picks the two built basic/advanced rows.
    private var rankType = 1
    private lateinit var mAdapter: SystemRuleAdapter
    // The adapter is created over this exact list instance, so fillRules changes it in place
    // instead of replacing it.
    private val ruleInfos = mutableListOf<GrowthSystemInfo>()

    /**
     * 填充数据
     */
    private fun fillRules(systemEntity: GrowthSystemEntity) {
        // Cleared first so that switching tabs does not append to the previous system's rows.
        ruleInfos.clear()
        if (rankType == 1) {
            // A null levelList leaves the rule list empty.
            systemEntity.levelList?.forEach {
                if (it.levelType == 1) {
                    ruleInfos.add(it)
                }
            }
        } else {
            ruleInfos.addAll(buildRuleList(systemEntity))
        }

        // Sorts ascending by levelCount; counts 5, 0, 2 become 0, 2, 5.
        if (ruleInfos.size > 1) {
            ruleInfos.sortWith(LevelCountComparator())
        }

    }

    // Both rows take the system's name and the remark "无". The basic row has count 0 and the
    // advanced row has advanceCount, so after sorting the basic row comes first whenever
    // advanceCount is positive.
    private fun buildRuleList(systemEntity: GrowthSystemEntity): List<GrowthSystemInfo> {
        val list = arrayListOf<GrowthSystemInfo>()
        val growthSystemInfo = GrowthSystemInfo()
        growthSystemInfo.levelIcon = systemEntity.basiceImage
        growthSystemInfo.levelName = systemEntity.name
        growthSystemInfo.levelCount = 0
        growthSystemInfo.remark = "无"
        list.add(growthSystemInfo)

        val growthSystemInfo2 = GrowthSystemInfo()
        growthSystemInfo2.levelIcon = systemEntity.advanceImage
        growthSystemInfo2.levelName = systemEntity.name
        growthSystemInfo2.levelCount = systemEntity.advanceCount
        growthSystemInfo2.remark = "无"
        list.add(growthSystemInfo2)
        return list
    }

    private fun setupTabs() {
        // Placeholder icons cycle by index modulo 4: the fifth tab (idx 4) uses the first one, and
        // the seventh (idx 6) uses the third.
        val resIds = intArrayOf(R.drawable.icon_qb, R.drawable.icon_qyby, R.drawable.icon_yddr, R.drawable.icon_ydx)
        // With no systems the tab bar is hidden and ruleInfos stays empty.
        if (systemEntities.size == 0) {
            tablayout.visibility = View.GONE
        } else {
            tablayout.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(this)
            val sysSize = systemEntities.size
            for (idx in 0 until sysSize) {
                val system = systemEntities[idx]
                // Inflated against the tab layout for layout params but not attached, because the
                // tab takes it as its custom view.
                val view = inflater.inflate(R.layout.item_rank_system, tablayout, false)
                val ivIcon = view.findViewById<CircleImageView>(R.id.item_menu_logo)
                val tvName = view.findViewById<TextView>(R.id.item_menu_text)
                tvName.text = system.name
                ImageLoader.getInstance().loadImage(this, system.logo, ivIcon, resIds[idx % 4])
                tablayout.addTab(tablayout.newTab().setCustomView(view))
                // Fills the first system's rows before the adapter is created in initView, so the
                // list has data on first display.
                if (idx == 0) {
                    fillRules(system)
                }
            }
            // Up to four tabs keep the default mode; five or more scroll.
            if (sysSize > 4) {
                tablayout.tabMode = TabLayout.MODE_SCROLLABLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_system_rule
    }

    override fun processClick(v: View?) {
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            // TextUtils.isEmpty treats null as empty, so systems with a missing or empty id get no
            // tab.
            it.getParcelableArrayListExtra<GrowthSystemEntity>("systems")?.forEach { entity ->
                if (!TextUtils.isEmpty(entity.id)) {
                    systemEntities.add(entity)
                }
            }
            // A missing extra falls back to 1.
            rankType = it.getIntExtra("rankType", 1)
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.position
                // Safe only because each tab was added in systemEntities order.
                val entity = systemEntities[index]
                fillRules(entity)
                mAdapter.notify(ruleInfos)
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "体系说明"
        ThemeColors.instance.tintTabLayout(tablayout)
        // Must come before the adapter is built, since setupTabs fills ruleInfos for the first
        // tab.
        setupTabs()
        ruleRecycler.layoutManager = LinearLayoutManager(this)
        mAdapter = SystemRuleAdapter(ruleInfos)
        ruleRecycler.adapter = mAdapter
    }

    override fun initData() {
    }

    // Orders rows ascending by levelCount using compareValues.
    class LevelCountComparator : Comparator<GrowthSystemInfo> {
        override fun compare(o1: GrowthSystemInfo, o2: GrowthSystemInfo): Int {
            return compareValues(o1.levelCount, o2.levelCount)
        }
    }
}
