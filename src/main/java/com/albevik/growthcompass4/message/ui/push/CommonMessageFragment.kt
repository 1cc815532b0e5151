/*
 * Shows two paged message lists in one RecyclerView, and a two-tab TabLayout picks which one: tab
 * 0 shows MessageCommonBean items through mAdapter, and tab 1 shows MessageInteractiveBean items
 * through interactiveAdapter. requestMessages sends pageIndex to the presenter method for the
 * selected tab. The presenter answers through showCommonList or showInteractiveList, which refill
 * or extend the list that the matching adapter was built on. initView assigns every lateinit view
 * and adapter, so it has to run before initListener, initData or either callback.
 */
package com.albevik.growthcompass4.message.ui.push

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.util.ListenerRegistry
import app.util.ChartColors
import app.util.ThemeColors
import message.ui.InteractivePresenter
import message.ui.InteractiveView
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.message.R
import com.albevik.growthcompass4.message.adapter.CommonMessageAdapter
import com.albevik.growthcompass4.message.adapter.InteractiveMessageAdapter
import com.albevik.growthcompass4.message.bean.MessageCommonBean
import com.albevik.growthcompass4.message.bean.MessageInteractiveBean

@Route(path = "/message/CommonMessageFragment")
class CommonMessageFragment : BaseFragment<InteractiveView, InteractivePresenter>(), InteractiveView {

    private lateinit var toolbar: Toolbar
    private lateinit var tabLayout: TabLayout
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: CommonMessageAdapter
    private lateinit var interactiveAdapter: InteractiveMessageAdapter
    /**
     * The fragment owns these backing lists; each adapter is built on one of them in initView, and
     * the show callbacks change them in place before notifying.
     */
    private val commonMessages: MutableList<MessageCommonBean> = mutableListOf()
    private val interactiveMessages: MutableList<MessageInteractiveBean> = mutableListOf()
    /**
     * Page sent with the next request; while it is 1 the callbacks clear the list before adding.
     */
    private var pageIndex = 1
    /**
     * Last interactive page whose response list was non-null; only showInteractiveList sets it.
     */
    private var loadedPage = 1

    /**
     * Page 1 clears the list, even when the response is null, and later pages append, so 20 shown
     * items plus a 10-item page 2 gives 30. A non-empty page 1 also fires the registry listener
     * with 2 and stores the first item's id.
     */
    override fun showCommonList(list: List<MessageCommonBean>?) {
        if(pageIndex == 1){
            commonMessages.clear()
            if(!list.isNullOrEmpty()){
                ListenerRegistry.getInstance().listener.onValueChanged(2)
                val messageBean = list[0]
                // The id goes into the "dot_tip" preferences, and tip_message is set to false.
                val spUtils = SPUtils.getInstance("dot_tip")
                spUtils.put("tip_message_id",messageBean.id)
                spUtils.put("tip_message",false)
            }
        }
        list?.let {
            commonMessages.addAll(it)
        }
        mAdapter.notify(commonMessages)
    }

    /**
     * Follows the same refill-or-append rule as showCommonList, without the registry and
     * preference side effects.
     */
    override fun showInteractiveList(list: List<MessageInteractiveBean>?) {
        if(pageIndex == 1){
            interactiveMessages.clear()

        }
        list?.let {
            // An empty but non-null list still counts as loaded, while a null one leaves
            // loadedPage unchanged.
            loadedPage = pageIndex
            interactiveMessages.addAll(it)
        }
        interactiveAdapter.notify(interactiveMessages)
    }

    /**
     * 请求消息
     */
    private fun requestMessages(){
        // Chooses the loader by the tab selected at call time, so tab and pageIndex must already
        // be set.
        if(tabLayout.selectedTabPosition == 0){
            mPresenter.loadCommonPage(pageIndex)
        }else{
            mPresenter.loadInteractivePage(pageIndex)
        }
    }

    companion object
    {

    }

    override fun getLayoutId(): Int
    {
        return R.layout.fragment_push_message
    }

    override fun initData()
    {
        requestMessages()
    }

    override fun initListener()
    {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {

                val dataIndex = tab.position
                // Only the interactive tab enables pull-up paging; the common tab stays pull-down
                // only.
                if(0 == dataIndex){
                    refreshLayout.setMode(SwipeRefresh.Mode.PULL_FROM_START)
                    recyclerView.adapter = mAdapter
                }else{
                    refreshLayout.setMode(SwipeRefresh.Mode.BOTH)
                    recyclerView.adapter = interactiveAdapter
                }
                // Resets paging so the newly shown list is replaced, not appended to.
                pageIndex = 1
                requestMessages()
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

        })
        // This listener is registered only on mAdapter, so it handles common-tab taps. Items whose
        // isInteractive is true are skipped, and the rest open the detail route with the bean
        // passed as the "info" Parcelable.
        mAdapter.setOnItemClickListener { _, position ->

            val commonMessageBean = mAdapter.getItem(position) as MessageCommonBean
            if(commonMessageBean.isInteractive()){
                //互动消息不打开详情
                return@setOnItemClickListener
            }
            ARouter.getInstance()
                .build("/message/CommonMessageDetailActivity")
                .withParcelable("info", commonMessageBean)
                .navigation()
        }

        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            requestMessages()
        }

        refreshLayout.setOnPullUpRefreshListener {
            // Counts from the last page that arrived, so a failed page is asked for again.
            pageIndex = loadedPage + 1
            requestMessages()
        }
    }

    override fun initView()
    {
        toolbar = findView(R.id.toolbar)
        toolbar.title = ""
        toolbar.setBackgroundColor(ThemeColors.getInstance().themeColor)
        tabLayout = findView(R.id.tabLayout)
        tabLayout.addTab(tabLayout.newTab().setText("评价消息"))
        tabLayout.addTab(tabLayout.newTab().setText("互动消息"))
        refreshLayout = findView(R.id.refreshLayout)
        // Matches the common tab, which is selected first because it is the first tab added.
        refreshLayout.mode = SwipeRefresh.Mode.PULL_FROM_START
        ChartColors.applySwipeColors(refreshLayout)
        mPresenter.refreshLayout = refreshLayout
        recyclerView = findView(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mAdapter = CommonMessageAdapter(commonMessages)
        interactiveAdapter = InteractiveMessageAdapter(interactiveMessages)
        // One decoration serves both adapters, because a tab change swaps only the adapter.
        recyclerView.addItemDecoration(DiyDecoration(mActivity, 1, R.color.bg_main))
        recyclerView.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
    }

    override fun loadData()
    {

    }

    override fun processClick(v: View?)
    {

    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
