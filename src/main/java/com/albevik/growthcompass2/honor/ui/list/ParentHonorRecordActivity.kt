/*
 * Lists the current user's award submission records in a paged, pull-to-refresh list and opens a
 * detail screen when a record is tapped. memberType comes from the launching intent, and records
 * are requested from ParentHonorRecordViewModel by memberType and page. Results arrive through
 * awardLiveData into showRecords. pageIndex is the page requested and loadedPage is the last page
 * received, and records is merged in place into the adapter's list.
 */
package com.albevik.growthcompass2.honor.ui.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listener.ItemClickListener
import app.util.ChartColors
import app.util.ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.HonorRecordAdapter
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.databinding.ActivityParentHonorRecordBinding
import com.albevik.growthcompass2.honor.ui.list.viewmodel.ParentHonorRecordViewModel
import kotlinx.android.synthetic.main.activity_parent_honor_record.*

@Route(path = "/honor/ParentHonorRecordActivity")
class ParentHonorRecordActivity: BaseVMActivity<ActivityParentHonorRecordBinding, ParentHonorRecordViewModel>() {

    // Defaults to 1 and is overwritten from the intent extra in initParams.
    private var memberType = 1
    private var termType = 1
    private var termId: String? = null
    private var termYear: String? = null

    private var pageIndex = 1
    private var loadedPage = 1
    private lateinit var mAdapter: HonorRecordAdapter
    // This is the backing list for HonorRecordAdapter; it is cleared and appended to in place.
    private var records = mutableListOf<AwardBean>()
    var user:UserBean?=null
    override fun initVariableId(): Int {
       return -1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_parent_honor_record
    }


    override fun initData() {
        // Term fields are copied only when a term entity is present; otherwise they keep their
        // defaults.
        Commons.instance.termEntity?.let {
            termId = it.id
            termYear = it.termYear
            termType = it.termType
        }
        user =Commons.instance.userBean
        loadRecords()
    }

    override fun initListener() {
        viewModel?.awardLiveData?.observe(this) {
            showRecords(it)
        }

        binding.refreshLayout.setOnPullUpRefreshListener {
            // The next page counts from the last page that arrived, so a failed page is asked
            // for again.
            pageIndex = loadedPage + 1
            loadRecords()
        }

        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadRecords()
        }

        mAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                // The tapped record is passed as a Parcelable under "awardBean", and memberType is
                // fixed at 1 in the extras.
                val item = mAdapter.getItem(position) as AwardBean
                ARouter.getInstance().build("/honor/HonorInfoActivity")
                    .withParcelable("awardBean", item)
                    .withInt("memberType", 1)
                    .navigation()
            }
        })
    }

    override fun processClick(v: View?) {
    }

    override fun initParams() {
        intent?.apply {
            memberType = getIntExtra("memberType",1)
        }
    }

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.instance.themeColor)
        setTitle("我的提交记录")

        binding.refreshLayout.mode = SwipeRefresh.Mode.BOTH
        ChartColors.applySwipeColors(refreshLayout)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context,1,R.color.bg_main))
            // mAdapter is lateinit and created here, so initView must run before initListener
            // registers the click listener on it.
            mAdapter = HonorRecordAdapter(records)
            adapter = mAdapter
        }

    }

    private fun loadRecords() {
        // Shows the spinner only for a first-page load that is not already refreshing, as happens
        // after a pull-down; later pages rely on the pull-up indicator.
        if (refreshLayout != null && pageIndex == 1 && !refreshLayout.isRefreshing) refreshLayout.isRefreshing = true
        viewModel?.loadRecords(memberType, pageIndex)
    }

    private fun showRecords(list: List<AwardBean>?) {
        refreshLayout?.apply {
            // Both indicators are stopped before merging, whether or not data came back.
            isRefreshing = false
            setPullUpRefreshing(false)
        }
        if (pageIndex == 1) records.clear()
        // A null result leaves loadedPage unchanged, so the next pull-up asks for the same page
        // again.
        if (list != null) loadedPage = pageIndex
        list?.let { records.addAll(it) }
        mAdapter.notify(records)
    }
}
