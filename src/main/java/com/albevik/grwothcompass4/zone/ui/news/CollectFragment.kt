/*
 * Shows the user's collected zone posts in a paged list with pull-down refresh and pull-up
 * load-more, and lets the user toggle likes or remove a post from the collection. A refresh, a
 * load-more or loadData sets page and asks the presenter for that page; the presenter answers
 * through showZoneList, which rebuilds or extends zoneList and passes it to the adapter. A tap
 * changes the item on screen at once and posts a ZoneRequest to a handler with a 500 ms delay. Any
 * request still pending is dropped, so only the last tap in that window reaches
 * submitLikeOrCollect. Action results go out to OnCollectActionListener, and updateItemState
 * brings changes made elsewhere back into this list.
 */
package com.albevik.grwothcompass4.zone.ui.news

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ChartColors
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.adapter.ZoneAdapter
import com.albevik.grwothcompass4.zone.bean.ZoneBean
import com.albevik.grwothcompass4.zone.bean.ZoneRequest
import zone.presenter.ZoneActionPresenter
import zone.view.ZoneListView

/**
 * 收藏列表
 */
class CollectFragment : BaseFragment<ZoneListView, ZoneActionPresenter>(),
    ZoneListView {

    private var param1: String? = null
    /**
     * Read from the arguments in onCreate and passed unchanged to loadZoneList on every fetch; it
     * is null when no list was supplied.
     */
    private var param2: List<String>? = null

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    override fun getLayoutId(): Int {
        return R.layout.fragment_collect
    }

    override fun initView() {
        refreshLayout = findView(R.id.refreshLayout) as SwipeRefreshLayout
        // The presenter gets the refresh layout here, before initListener registers the refresh
        // callbacks that lead to any fetch.
        mPresenter.refreshLayout = refreshLayout
        // BOTH turns on pull-down and pull-up, which initListener wires to onReferesh and
        // onRefreshLoadMore.
        refreshLayout.setMode(SwipeRefresh.Mode.BOTH)
        ChartColors.applySwipeColors(refreshLayout)
        recyclerView = findView(R.id.recyclerView) as RecyclerView
        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager

        // The adapter is built over zoneList; showZoneList and updateItemState pass zoneList to
        // notify after every change.
        zoneAdapter = ZoneAdapter( zoneList)
        recyclerView.adapter = zoneAdapter
    }

    private lateinit var zoneAdapter: ZoneAdapter
    /**
     * Stays null until initData runs; while it is null, requests go out with a null term id and
     * term year.
     */
    private var termEntity:TermEntity?=null
    private var collectListener: OnCollectActionListener? = null
    override fun initData() {
        termEntity=Commons.instance.getTermEntity()
    }

    override fun initListener() {
        refreshLayout.setOnPullUpRefreshListener { onRefreshLoadMore() }
        refreshLayout.setOnRefreshListener { onReferesh() }
        zoneAdapter.setOnItemChildClickListener { _, view, i ->
            val zone = zoneAdapter.getItem(i)
            when(view.id){
                R.id.tvCollcetion -> {//收藏
                    showRemoveDialog(i, zone)
                }
                R.id.tvLike -> {//点赞
                    // Optimistic toggle: a post with 5 likes that is not liked becomes liked with
                    // 6, and a second tap returns it to 5.
                    zone.isIsLike = !zone.isIsLike
                    zone.likeCount = if (zone.isIsLike) zone.likeCount + 1 else zone.likeCount - 1
                    val tvLike: TextView = view.findViewById(R.id.tvLike)
                    tvLike.text = zone.likeCount.toString()
                    val likeDrawable: Drawable = ResHelper.getDrawable(
                            mActivity,
                            if (zone.isIsLike) R.drawable.fabulous_icon_hover else R.drawable.fabulous_icon
                    )
                    tvLike.setCompoundDrawables(
                            likeDrawable,
                            null, null,
                            null
                    )
                    // Action type 1 is a like; execute type 1 sets the like and 2 removes it,
                    // matching the new state.
                    scheduleZoneRequest(zone.classId,1, if (zone.isIsLike) 1 else 2, zone.id,zone.snowFlakeIds,zone.msgType)
                }
            }
        }
    }

    /**
     * On confirm, this schedules a collection cancel (action 2, execute 2) and removes row i at
     * once, without waiting for the server's answer.
     */
    private fun showRemoveDialog(i: Int, zone: ZoneBean) {
        val dialog = AlertDialog.Builder(mActivity)
        dialog.setMessage("是否从收藏中移除?")
            .setPositiveButton("确定") { _, _ ->
                scheduleZoneRequest(zone.classId,2,2, zone.id,zone.snowFlakeIds,zone.msgType)
                zoneAdapter.removeItem(i)
            }
            .setNegativeButton("取消", null)
        dialog.create().show()
    }


    /**
     * page is the page being requested; loadedPage is the last page whose non-null list arrived.
     */
    private var page = 1
    private var loadedPage = 1
    private fun onReferesh() {
        page = 1
        fetchCollectList()
    }

    private fun onRefreshLoadMore() {
        // The next page counts from the last page that arrived, so a failed page is asked for
        // again; page 1 is reset only by a pull-down refresh.
        page = loadedPage + 1
        fetchCollectList()
    }

    /**
     * Message code that marks these delayed requests, so removeMessages cancels only them.
     */
    private val requestWhat=1795
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, and
     * handleMessage runs on that thread.
     */
    private val handler=object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what==requestWhat){
                val request = msg.obj as ZoneRequest
                mPresenter.submitLikeOrCollect(request)
            }
        }
    }

    private fun scheduleZoneRequest(
        classId: String,
        actionType: Int,//1点赞2收藏
        excuteType: Int,//1确定2取消
        id: String,
        snowFlakeIds: List<String>,
        msgType: Int
    ) {
        val request = ZoneRequest()
        request.setClassId(classId)
        request.setClassIds(mutableListOf(classId))
        request.setTermId(termEntity?.id)
        request.setActionType(actionType)
        request.setExcuteType(excuteType)
        request.setId(id)
        request.setSnowFlakeIds(snowFlakeIds)
        request.setMsgType(msgType)
        // A like followed by an unlike within 500 ms sends only the unlike.
        handler.removeMessages(requestWhat)
        val message=handler.obtainMessage()
        message.what=requestWhat
        message.obj=request
        handler.sendMessageDelayed(message,500)
    }

    override fun loadData() {
        fetchCollectList()
    }

    /**
     * A result with a null or empty id is dropped, and nothing is forwarded until a listener is
     * set.
     */
    override fun showActionResult(id: String?, action: Int, result: Int) {
        if (!TextUtils.isEmpty(id)){
            collectListener?.onAction(id!!,action, result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getStringArrayList(ARG_PARAM2)
        }
    }

    /**
     * The listener receives every action result that has a non-empty id, through showActionResult.
     */
    fun setOnCollectLikeOrCollectListener(listener: OnCollectActionListener){
        collectListener=listener
    }

    /**
     * Set by the first list response; updateItemState does nothing until then.
     */
    private var dataLoaded = false
    private var zoneList= mutableListOf<ZoneBean>()

    private fun fetchCollectList(){
        mPresenter.loadZoneList(param2,termEntity?.termYear,page)
    }

    /**
     * A page 1 response replaces the list, and a later page is appended; for example, page 3 adds
     * to the items from pages 1 and 2.
     */
    override fun showZoneList(list: List<ZoneBean>?) {
        dataLoaded=true
        if (page==1){
            zoneList.clear()
        }
        // A null list keeps the current items and leaves loadedPage unchanged, so the next
        // load-more asks for the same page again.
        list?.let { loadedPage = page; zoneList.addAll(it) }
        zoneAdapter.notify(zoneList)
    }

    override fun processClick(v: View?) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This fetches whenever visibility changes, both when shown and when hidden, starting
        // again from page 1.
        onReferesh()
    }

    /**
     * Implemented by the caller to mirror like and collection results from this list into other
     * views.
     */
    interface OnCollectActionListener{
        fun onAction(id: String, action: Int, result: Int)
    }


    /**
     * 同步列表状态
     */
    fun updateItemState(id:String,action: Int, execution: Int) {
        // Until the first list has arrived there is nothing to sync, and that first fetch already
        // returns the current state.
        if (!dataLoaded){
            return
        }
        // Action 2 can change which items belong in the collection, so the list is fetched again
        // from page 1 rather than patched in place.
        if (action==2){
            onReferesh()
        }else{
            // Execution 1 marks matching items liked and adds one like; any other value marks them
            // not liked and takes one away.
            zoneList.forEach {
                if (it.id==id){
                    it.isIsLike=execution==1
                    it.likeCount=if (execution==1)it.likeCount+1 else it.likeCount-1
                }
            }
            zoneAdapter.notify(zoneList)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String?, param2: ArrayList<String>?): CollectFragment {
            return CollectFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putStringArrayList(ARG_PARAM2, param2)
                }
            }
        }
    }
}
