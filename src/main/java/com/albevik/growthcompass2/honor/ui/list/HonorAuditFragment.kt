/*
 * Shows a paged list of awards, either awaiting audit or already approved, for the org and member
 * type passed in as arguments. A two-tab bar chooses between the two lists. Every load goes
 * through requestData, which sends the current tab's award type and pageIndex to the view model.
 * Results come back through the awards LiveData into appendAwards, which rebuilds awardList, the
 * same list the adapter shows. Tapping an item opens the detail screen for a result, and a
 * position sent back removes that item here.
 */
package com.albevik.growthcompass2.honor.ui.list

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.listener.ItemClickListener
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.vm.BaseVMFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.HonorAuditAdapter
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.databinding.FragmentHonorAuditBinding
import com.albevik.growthcompass2.honor.ui.list.viewmodel.HonorAuditListViewModel

/**
 * @Package:        com.albevik.growthcompass2.honor.ui.list
 * @ClassName:      HonorAuditFragment
 * @Description:     审核列表界面
 */
class HonorAuditFragment : BaseVMFragment<FragmentHonorAuditBinding, HonorAuditListViewModel>() {
    /**
     * Assigned in initView and read in initListener, so initView has to run first or the lateinit
     * access throws.
     */
    lateinit var auditAdapter: HonorAuditAdapter;
    private var memberType: Int = 1

    ///待审核
    val pendingType = 1

    ///审核通过
    val approvedType = 2
    /**
     * Sent as the award type with every request; the tab listener switches it between pendingType
     * and approvedType.
     */
    var awardType = pendingType

    /**
     * The adapter holds this same list, so click positions and returned positions index into it.
     */
    val awardList: MutableList<AwardBean> = mutableListOf()

    private var permission: Int = 1
    private var advancePermission: Int = 1
    private var orgId: String? = null

    var pageIndex = 1
    /**
     * Last page whose data actually arrived; pull-up computes the next page from this, not from
     * pageIndex.
     */
    private var loadedPage = 1

    /**
     * onActivityResult only acts on results carrying this request code.
     */
    private val detailRequestCode = 1795

    companion object {
        @JvmStatic
        fun newInstance(orgId: String?,memberType: Int,permission: Int,advancePermission: Int) =
            HonorAuditFragment().apply {
                // These keys must match the ones read back in onCreate, where a missing int falls
                // back to 1.
                arguments = Bundle().apply {
                    putString("orgId",orgId)
                    putInt("memberType",memberType)
                    putInt("permission",permission)
                    putInt("advancePermission",advancePermission)
                }
            }
    }

    override fun initVariableId(): Int {
        return -1
    }

    override fun initData() {
        requestData()
    }

    fun requestData() {
        val refreshLayout = binding?.refreshLayout
        // Only a first-page load turns on the pull-down spinner; later pages rely on the pull-up
        // state, which the observer clears.
        if (pageIndex == 1 && refreshLayout != null) {
            if (!refreshLayout.isRefreshing) {
                refreshLayout.isRefreshing = true
            }
        }
        viewModel?.loadAuditAwards(
            orgId, memberType, awardType, permission, advancePermission,
            pageIndex
        )
    }

    fun appendAwards(list: List<AwardBean>?) {
        // Page 1 replaces the list. A null result on page 1 still clears it and leaves the screen
        // empty, and loadedPage stays where it was.
        if (pageIndex == 1) {
            awardList.clear()
        }
        if (list != null) {
            loadedPage = pageIndex
            awardList.addAll(list);
        }
        auditAdapter.notify(awardList)
    }

    override fun initListener() {
        // Both refresh indicators are cleared on every result, before the data is merged.
        viewModel?.awards?.observe(this) {
            binding?.refreshLayout?.isRefreshing = false
            binding?.refreshLayout?.isPullUpRefreshing = false
            appendAwards(it)
        }
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the pending tab; every other position counts as approved.
                awardType = if (tab.position == 0) {
                    pendingType
                } else {
                    approvedType
                }
                // Switching tabs restarts paging, so page 1 clears the previous tab's items.
                pageIndex = 1
                requestData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding?.refreshLayout?.setOnPullUpRefreshListener {
            // The next page counts from the last page that arrived, so a failed page is asked
            // for again.
            pageIndex = loadedPage + 1
            requestData()
        }
        binding?.refreshLayout?.setOnRefreshListener {
            pageIndex = 1
            requestData()
        }
        auditAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                val bean = awardList[position]
                ARouter.getInstance().build("/honor/HonorInfoActivity")
                    .withBoolean("isAudit", binding?.tabLayout?.selectedTabPosition == 0)
                    .withParcelable("awardBean", bean).withInt("position", position)
                    .withInt("memberType", memberType)
                    .navigation(requireActivity(), detailRequestCode)
            }
        })
    }

    override fun initView() {
        binding?.refreshLayout?.mode = SwipeRefresh.Mode.BOTH
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context, RecyclerView.VERTICAL, R.color.bg_main))
            auditAdapter = HonorAuditAdapter(awardList)
            this.adapter = auditAdapter
        }
    }


    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_honor_audit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orgId = it.getString("orgId")
            memberType = it.getInt("memberType",1)
            permission = it.getInt("permission",1)
            advancePermission = it.getInt("advancePermission",1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing position extra gives -1 and is ignored. Otherwise the item at that index is
        // dropped, which needs awardList to be unchanged since the tap.
        if (resultCode == RESULT_OK && requestCode == detailRequestCode && data != null) {
            val position = data.getIntExtra("position", -1)
            if (position > -1) {
                awardList.removeAt(position)
                auditAdapter.notify(awardList)
            }
        }
    }

    override fun processClick(v: View?) {
    }
}
