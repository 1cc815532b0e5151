/*
 * Shows a ranking of classes ordered by their jf value, highest first, with a toolbar filter that
 * narrows the ranking to one organisation. initData asks the presenter for ranks using the
 * selected org id, which starts out null, and the presenter answers through showClassRank. That
 * method refills the list that the adapter shares, sorts it, refreshes the adapter and switches
 * the status layout between content and empty. Choosing an org in the chain dialog stores its id,
 * updates the filter label and reloads, and the status layout's retry also leads back to
 * loadRankData.
 */
package com.albevik.grwothcompass4.zone.ui.rank

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classrank.presenter.ClassRankPresenter
import app.classrank.view.ClassRankView
import app.status.layout.PageStatusManager
import app.status.layout.annotation.OnRetry
import app.util.ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.SizeUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.adapter.ClassTreeRankAdapter
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean

@Route(path = "/zone/RankListByClassesActivity")
class RankListByClassesActivity : BaseActivity<ClassRankView, ClassRankPresenter>(),
        ClassRankView, ChainDialogFragment.OnChainSelectListener {
    private var statusLayout: PageStatusManager? = null
    /**
     * The same list object is passed to the adapter in initView, so showClassRank changes the
     * adapter's data in place.
     */
    private val rankList = ArrayList<ClassesRankBean>()
    private lateinit var mAdapter: ClassTreeRankAdapter
    private var filterView: TextView? = null
    private var selectedOrgId: String? = null
    override fun initData() {
        loadRankData()
    }

    /**
     * Marked for the retry binding made with bindRetry in initView; it reloads using the currently
     * selected org id.
     */
    @OnRetry
    fun loadRankData() {
        mPresenter.loadClassRanks(selectedOrgId)
    }
    override fun showClassRank(list: List<ClassesRankBean>?) {
        rankList.clear()
        list?.let { rankList.addAll(it) }
        // Sorting is skipped for zero or one item. For example, jf values 10, 30 and 20 end up
        // ordered 30, 20, 10.
        if (rankList.size > 1) {
            rankList.sortWith(JfComparator())
        }
        mAdapter.notify(rankList)
        // mAdapter is lateinit, so initView must have run before this method is called.
        if (rankList.isNullOrEmpty()) {
            statusLayout?.showEmpty()
        } else {
            statusLayout?.showContent()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_rank_list_by_classes

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { navigateBack() }
        setOnClick(filterView)
    }

    /**
     * 返回导航
     */
    private fun navigateBack() {
        onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("排行榜")
        // The lazily built filter label sits on the right of the toolbar, and tapping it opens the
        // class selection dialog.
        mToolbar.addView(getFilterView())

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DiyDecoration(this, 1, R.color.color_e6))
        mAdapter = ClassTreeRankAdapter(rankList)
        recyclerView.adapter = mAdapter

        // Wraps the RecyclerView so that the empty-record view can stand in for it when there are
        // no ranks.
        statusLayout = PageStatusManager.StatusLayoutBuilder(this)
                .setContentLayout(recyclerView)
                .setEmptyView(layoutInflater.inflate(R.layout.view_empty_record, null))
                .build()
        statusLayout?.bindRetry(this)
    }

    /**
     * 获取筛选按钮
     */
    private fun getFilterView(): TextView {
        // Built once and cached, so initListener and processClick refer to the same view that sits
        // in the toolbar.
        if (filterView == null) {
            filterView = TextView(this).apply {
                text = "全部"
                gravity = Gravity.RIGHT
                ThemeColors.getInstance().applyTextColorRes(this, R.color.colorWhite)
                setSingleLine()
                setCompoundDrawables(null, null, ResHelper.getDrawable(this@RankListByClassesActivity, R.drawable.icon_bott_drag), null)
                val padding = SizeUtils.dp2px(8f)
                compoundDrawablePadding = padding
                setPadding(padding, padding, padding, padding)
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER
                // Toolbar.LayoutParams gravity RIGHT keeps the label at the end of the toolbar,
                // with an 8dp right margin.
                layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.RIGHT
                    rightMargin = padding
                }
            }
        }
        return filterView as TextView
    }

    override fun processClick(v: View?) {
        when (v) {
            filterView -> showClassFilter()
        }
    }

    /**
     * 显示班级选择弹框
     */
    private fun showClassFilter() {
        // The presenter supplies the org list, which includes an "all" entry, and this activity
        // receives the choice in onChainSelected.
        val list = mPresenter.getOrgListWithAll()
        val dialog = ChainDialogFragment.newInstance(list, 1).setSelectListener(this)
        dialog.show(supportFragmentManager, null)
    }

    override fun onChainSelected(list: ArrayList<OrgEntity>?) {
        // Only the first selected org is used. A null list leaves the id and label null, and the
        // reload then runs with a null org id.
        val org = list?.get(0)
        selectedOrgId = org?.id
        filterView?.text = org?.name
        mPresenter.loadClassRanks(selectedOrgId)
    }

    /**
     * Arguments are swapped in compareValues to give descending jf order; every element must be a
     * ClassesRankBean or the cast throws.
     */
    class JfComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o2 as ClassesRankBean).jf, (o1 as ClassesRankBean).jf)
        }
    }
}
