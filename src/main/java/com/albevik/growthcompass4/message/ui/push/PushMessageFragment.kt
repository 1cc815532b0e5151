/*
 * Shows one paged list of push messages. requestMessages sends pageIndex to the presenter's
 * loadPushList, and the presenter answers through showPushList, which refills or extends the list
 * that mAdapter was built on. Pull-down restarts at page 1, pull-up moves on to the next page, and
 * a tap hands the item's fjsx and xxnr to PushNavigator. initView assigns the lateinit views and
 * adapter, so it has to run before initListener, initData or the callback.
 */
package com.albevik.growthcompass4.message.ui.push

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.ListenerRegistry
import app.util.PushNavigator
import app.util.ChartColors
import app.util.ThemeColors
import message.ui.PushPresenter
import message.ui.PushView
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.message.R
import com.albevik.growthcompass4.message.adapter.PushMessageAdapter
import com.albevik.growthcompass4.message.bean.MessagePushBean

@Route(path = "/message/PushMessageFragment")
class PushMessageFragment : BaseFragment<PushView, PushPresenter>(), PushView {

    private lateinit var toolbar: Toolbar
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: PushMessageAdapter
    private val pushMessages: MutableList<MessagePushBean> = mutableListOf()
    /**
     * Page sent with the next request; while it is 1 showPushList clears the list first.
     */
    private var pageIndex = 1

    /**
     * Page 1 clears the list, even on a null response, and later pages append. A non-empty page 1
     * also fires the registry listener with 2, stores the first item's id in the "dot_tip"
     * preferences and sets tip_message to false.
     */
    override fun showPushList(list: List<MessagePushBean>?) {

        if(pageIndex == 1){
            pushMessages.clear()
            if(!list.isNullOrEmpty()){
                ListenerRegistry.getInstance().listener.onValueChanged(2)
                val messageBean = list[0]
                val spUtils = SPUtils.getInstance("dot_tip")
                spUtils.put("tip_message_id",messageBean.id)
                spUtils.put("tip_message",false)
            }
        }
        list?.let {
            pushMessages.addAll(it)
        }
        mAdapter.notify(pushMessages)
    }

    /**
     * 请求消息
     */
    private fun requestMessages(){
        mPresenter.loadPushList(pageIndex)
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
        // The cast relies on every adapter item being a MessagePushBean, which holds while the
        // adapter wraps pushMessages.
        mAdapter.setOnItemClickListener { _, position ->

            val pushMessageBean = mAdapter.getItem(position) as MessagePushBean
            PushNavigator.getInstance().navigateFromPush(activity, pushMessageBean.fjsx, pushMessageBean.xxnr)
        }

        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            requestMessages()
        }

        refreshLayout.setOnPullUpRefreshListener {
            // pageIndex advances before the request, so after pages 1 and 2 have been shown the
            // next pull asks for page 3.
            pageIndex++
            requestMessages()
        }
    }

    override fun initView()
    {
        toolbar = findView(R.id.toolbar)
        toolbar.title = ""
        toolbar.setBackgroundColor(ThemeColors.getInstance().themeColor)
        refreshLayout = findView(R.id.refreshLayout)
        refreshLayout.mode = SwipeRefresh.Mode.PULL_FROM_START
        ChartColors.applySwipeColors(refreshLayout)
        mPresenter.refreshLayout = refreshLayout
        recyclerView = findView(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mAdapter = PushMessageAdapter(pushMessages)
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
