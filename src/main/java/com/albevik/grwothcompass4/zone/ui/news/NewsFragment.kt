/*
 * Shows a paged list of zone posts in a RecyclerView and lets the user like or collect each one.
 * Pull-down resets pageNumber to 1 and pull-up increments it, and both then call requestZones. The
 * presenter answers through showZoneSummary, which replaces the list on page 1 and appends to it
 * on later pages. A like or collect tap changes the item and its TextView at once, then
 * sendActionRequest queues a ZoneRequest on the handler so that only the last tap within 500 ms
 * reaches the presenter. The result comes back through showActionResult to the host's
 * OnCollectOrLikeListener, and the host can push a change back in with updateItemState.
 */
package com.albevik.grwothcompass4.zone.ui.news

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ChartColors
import app.util.ListenerRegistry
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.adapter.ZoneAdapter
import com.albevik.grwothcompass4.zone.bean.ZoneBean
import com.albevik.grwothcompass4.zone.bean.ZoneRequest
import zone.presenter.ZoneListPresenter
import zone.view.ZoneSummaryView

import java.util.ArrayList

class NewsFragment : BaseFragment<ZoneSummaryView,ZoneListPresenter>(), ZoneSummaryView {
    /**
     * Only messages whose what equals requestWhat are handled, and their obj must be a ZoneRequest
     * or the cast throws.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == requestWhat) {
                val request = msg.obj as ZoneRequest
                mPresenter.submitLikeOrCollect(request)
            }
        }
    }

    /**
     * Shared by sendActionRequest and the handler; removeMessages uses it to drop a request that
     * has not been sent yet.
     */
    private val requestWhat = 1795

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var zoneAdapter: ZoneAdapter
    /**
     * Passed to ZoneAdapter in initView and then changed in place before each notify, so it must
     * stay the same list instance.
     */
    private var zoneList: MutableList<ZoneBean> = ArrayList()
    private var termEntity: TermEntity? = null

    private var classId: String? = null
    private var classIds: List<String>? = null

    private var listener: OnCollectOrLikeListener? = null

    /**
     * Page number of the next request, starting at 1; showZoneSummary reads it to choose between
     * replacing the list and appending to it.
     */
    private var pageNumber = 1

    override fun getLayoutId(): Int = R.layout.fragment_news

    /**
     * termYear is null when initData found no term entity; classId and classIds come from the
     * arguments read in onCreate.
     */
    private fun requestZones() {
        mPresenter.loadZoneList(
            classId,
            classIds,
            termEntity?.termYear,
            pageNumber
        )
    }

    override fun initData() {
        termEntity = Commons.getInstance().termEntity
    }

    override fun initListener() {
        // The page is advanced before the request, so from page 1 this asks for page 2, and
        // showZoneSummary appends the result.
        refreshLayout.setOnPullUpRefreshListener {
            pageNumber += 1
            requestZones()
        }
        // The reset happens before the request so that showZoneSummary clears the old items when
        // the reply arrives.
        refreshLayout.setOnRefreshListener {
            pageNumber = 1
            requestZones()
        }
        zoneAdapter.setOnItemChildClickListener { adapter, view, position ->
            val zoneBean = zoneAdapter.getItem(position) as ZoneBean
            when (view.id) {
                R.id.tvLike -> {//点赞
                    // The flag and count change before the server answers. For example, an unliked
                    // item with likeCount 5 shows 6 after a tap and 5 again after a second tap.
                    zoneBean.isIsLike = !zoneBean.isIsLike
                    zoneBean.likeCount = if (zoneBean.isIsLike) zoneBean.likeCount + 1 else zoneBean.likeCount - 1
                    val tvLike = view.findViewById<TextView>(R.id.tvLike)
                    tvLike.text = zoneBean.likeCount.toString()
                    val drawableLeft = ResHelper.getDrawable(
                        mActivity,
                        if (zoneBean.isIsLike) R.drawable.fabulous_icon_hover else R.drawable.fabulous_icon
                    )
                    tvLike.setCompoundDrawables(drawableLeft, null, null, null)
                    // actionType 1 marks a like; executeType is 1 after liking and 2 after
                    // unliking.
                    sendActionRequest(
                        zoneBean.classId,
                        1,
                        if (zoneBean.isIsLike) 1 else 2,
                        zoneBean.id,
                        zoneBean.snowFlakeIds,
                        zoneBean.msgType
                    )
                }
                R.id.tvCollcetion -> {//收藏
                    zoneBean.isCollect = !zoneBean.isCollect
                    zoneBean.collectCount= if (zoneBean.isCollect) zoneBean.collectCount + 1 else zoneBean.collectCount - 1
                    val tvCollection = view.findViewById<TextView>(R.id.tvCollcetion)
                    tvCollection.text = zoneBean.collectCount.toString()
                    val drawableLeft = ResHelper.getDrawable(
                        mActivity, if (zoneBean.isCollect) R.drawable.collection_icon_hover else R.drawable.collection_icon
                    )
                    tvCollection.setCompoundDrawables(drawableLeft, null, null, null)
                    // actionType 2 marks a collect and uses the same 1/2 executeType values as the
                    // like branch.
                    sendActionRequest(
                        zoneBean.classId,
                        2,
                        if (zoneBean.isCollect) 1 else 2,
                        zoneBean.id,
                        zoneBean.snowFlakeIds,
                        zoneBean.msgType
                    )
                }
            }
        }
    }

    override fun initView() {
        refreshLayout = findView(R.id.refreshLayout)
        mPresenter.refreshLayout = refreshLayout
        // BOTH enables the pull-down and pull-up listeners that initListener registers.
        refreshLayout.setMode(SwipeRefresh.Mode.BOTH)
        ChartColors.applySwipeColors(refreshLayout)
        recyclerView = findView(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.setSmoothScrollbarEnabled(true)
        linearLayoutManager.setAutoMeasureEnabled(true)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = linearLayoutManager
        zoneAdapter = ZoneAdapter(zoneList)
        recyclerView.adapter = zoneAdapter
    }

    override fun loadData() {
        requestZones()
    }

    override fun processClick(v: View?) {

    }

    override fun showZoneSummary(list: List<ZoneBean>?) {
        // On page 1 the list is cleared first. If items came back, registry value 1 is sent and
        // the first item's id is stored under tip_zone_id in the "dot_tip" preferences, with
        // tip_zone set to false.
        if (pageNumber == 1) {
            zoneList.clear()
            if (!list.isNullOrEmpty()) {
                //红点提示
                val counter = ListenerRegistry.getInstance().listener
                counter?.onValueChanged(1)
                val get = SPUtils.getInstance("dot_tip")
                val bean = list[0]
                get.put("tip_zone_id", bean.id)
                get.put("tip_zone", false)
            }
        }
        // On later pages, a null or empty reply adds nothing, but pageNumber stays advanced.
        if (list != null) {
            zoneList.addAll(list)
        }
       zoneAdapter.notify(zoneList)
    }

    /**
     * Applies a like or collect made elsewhere to every item with a matching id. For actionType 2
     * the item is always marked uncollected and its count goes down by one, whatever the state.
     * Otherwise state 1 likes the item and adds one, and any other state unlikes it and subtracts
     * one.
     */
    fun updateItemState(id: String, actionType: Int, state: Int) {
        zoneList.forEach { zoneBean ->
            if (zoneBean.id == id) {
                if (actionType == 2) {
                    zoneBean.isCollect  = false
                    zoneBean.collectCount = zoneBean.collectCount - 1
                } else {
                    zoneBean.isIsLike = state == 1
                    zoneBean.likeCount = if(state == 1) zoneBean.likeCount + 1 else zoneBean.likeCount - 1
                }
            }
        }
        zoneAdapter.notify(zoneList)
    }

    /**
     * A null or empty id is dropped; state is passed on as the listener's third argument.
     */
    override fun showActionResult(id: String?, actionType: Int, state: Int) {
        if (!TextUtils.isEmpty(id)) {
            if (listener != null) {
                listener?.onCollectOrLike(id!!, actionType, state)
            }
        }
    }

    private fun sendActionRequest(
        classId: String?,
        actionType: Int,
        executeType: Int,
        id: String?,
        snowFlakeIds: List<String>?,
        msgType: Int
    ) {
        val request = ZoneRequest()
        request.classId = classId
        // classIds holds only this item's classId, and termId is null when no term entity was
        // loaded.
        request.classIds = mutableListOf(classId)
        request.termId = termEntity?.id
        request.actionType = actionType
        request.excuteType = executeType
        request.id = id
        request.snowFlakeIds = snowFlakeIds
        request.msgType = msgType
        // only the last request within 500 ms is sent
        handler.removeMessages(requestWhat)
        // Each tap replaces the pending message. For example, taps at 0 ms and 300 ms send only
        // the second request, at about 800 ms.
        val message = handler.obtainMessage()
        message.what = requestWhat
        message.obj = request
        handler.sendMessageDelayed(message, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the values that newInstance stored under the same keys.
        arguments?.let {
            classId = it.getString(ARG_PARAM1)
            classIds = it.getStringArrayList(ARG_PARAM2)
        }
    }

    interface OnCollectOrLikeListener {
        fun onCollectOrLike(
            id: String,
            actionType: Int,
            executType: Int
        )
    }

    fun setOnNewsCollectOrLikeListener(listener: OnCollectOrLikeListener) {
        this.listener = listener
    }

    /**
     * Reloads the first page on every visibility change, shown or hidden. The adapter cache is
     * cleared only once initView has built the adapter.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e("error", "isVisibleToUser===========>$isVisibleToUser")
        pageNumber = 1
        requestZones()
        if (!isVisibleToUser && ::zoneAdapter.isInitialized) {
            zoneAdapter.clearCache()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        @JvmStatic
        fun newInstance(classId: String?, classIds: ArrayList<String>?) =
            NewsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, classId)
                    putStringArrayList(ARG_PARAM2, classIds)
                }
            }
    }
}
