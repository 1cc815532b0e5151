/*
 * Shows one user's paged list of diary entries and lets the owner add, edit and delete them.
 * newInstance stores the arguments, and onCreate reads them back. initView builds the adapter over
 * dailyList, and initData then fills the adapter's name and photo and asks the presenter for a
 * page. The presenter answers through showDailyList and showDeletedDaily, which change the shared
 * dailyList and re-notify the adapter. Add and edit open a routed screen with a request code, and
 * onActivityResult merges the returned bean back into the list.
 */
package com.albevik.grwothcompass4.zone.ui.daily

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zone.daily.presenter.DailyListPresenter
import app.zone.daily.view.DailyListView
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.albevik.base.base.BaseFragment
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.adapter.DailyAdapter
import com.albevik.grwothcompass4.zone.bean.DailyBean
import com.albevik.grwothcompass4.zone.bean.ZoneRequest

class DailyListFragment : BaseFragment<DailyListView, DailyListPresenter>(), DailyListView {

    var userId: String? = null
    var userName: String? = null
    var photoPath: String? = null
    var isVisitor: Boolean = false

    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var dailyAdapter: DailyAdapter
    private var dailyList: MutableList<DailyBean> = mutableListOf()
    /**
     * pageIndex is the page being requested, while loadedPage is the last page that actually
     * returned a list. For example, with loadedPage 2 a pull-up requests page 3, and if that
     * answer is null, loadedPage stays 2, so the next pull-up asks for page 3 again.
     */
    private var pageIndex = 1
    private var loadedPage = 1
    /**
     * The add and edit request codes have different values so that onActivityResult can tell which
     * screen is returning.
     */
    private val addRequestCode = 1795
    private val editRequestCode = 0x314

    override fun getLayoutId(): Int {
        return R.layout.fragment_daily_list
    }

    /**
     * This must run after initView, because it reads the lateinit dailyAdapter.
     */
    override fun initData() {
        dailyAdapter.run {

            name = userName
            photo = photoPath
        }
        loadList()
    }

    override fun initListener() {
        refreshLayout.run {
            // Pull-up asks for the page after the last one that arrived; pull-down resets
            // it to 1 so showDailyList replaces rows instead of appending.
            setOnPullUpRefreshListener {
                pageIndex = loadedPage + 1
                loadList()
            }
            setOnRefreshListener {
                pageIndex = 1
                loadList()
            }
        }

        //列表
        dailyAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = dailyAdapter.getItem(position) as DailyBean
            when (view.id) {
                //更多
                R.id.ivMore -> {
                    // The adapter position is forwarded so that an edit result can replace the
                    // same row.
                    showMoreSheet(position, dailyAdapter.getItem(position) as DailyBean)
                }
                //点赞
                R.id.tvLike -> {

                }
            }
        }
    }

    override fun initView() {
        refreshLayout = findView(R.id.refreshLayout)
        recyclerView = findView(R.id.recyclerView)
        mPresenter.setRefreshLayout(refreshLayout)
        refreshLayout.mode = SwipeRefresh.Mode.BOTH

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The adapter is built on dailyList, and every later change to dailyList is followed by
        // dailyAdapter.notify(dailyList).
        dailyAdapter = DailyAdapter(dailyList)
        recyclerView.adapter = dailyAdapter
    }

    /**
     * 显示删除弹窗
     */
    private fun showDeleteDialog(id: String?, bJIds: List<String>?) {
        // Deletion is only requested after the positive button is pressed, and the row stays in
        // place until showDeletedDaily runs.
        var builder: AlertDialog.Builder = AlertDialog.Builder(mActivity)
        builder.setMessage("是否删除这条日志?")
                .setPositiveButton("确定") { dialog, which ->
                    deleteDaily(id, bJIds)
                }
                .setNegativeButton("取消", null)
        builder.create().show()
    }


    override fun loadData() {
        loadList()
    }
    override fun showDailyList(list: List<DailyBean>?) {
        // Page 1 clears the rows even when the list is null, so a pull-down refresh with a null
        // answer leaves the list empty.
        if (pageIndex == 1) {
            dailyList.clear()
        }
        if (list != null) {
            // A non-null but empty list still advances loadedPage, so the next pull-up moves past
            // that page.
            loadedPage = pageIndex
            dailyList.addAll(list)
        }
        dailyAdapter.notify(dailyList)
    }


    private fun navigateToAddDaily(position: Int, bean: DailyBean?, requestCode: Int) {
        val postcard = ARouter.getInstance()
                .build("/zone/DailyAddedActivity")
        // For an add, neither dailyBean nor position is sent, so the target screen receives no
        // extras.
        if (bean != null) {
            postcard.withParcelable("dailyBean", bean)
                    .withInt("position", position)
        }
        postcard.navigation(mActivity, requestCode)
    }

    override fun showRemovedDaily(id: String?) {

    }

    override fun showDeletedDaily(id: String?) {
        // Every entry whose id matches is removed, and the iterator lets rows be removed while the
        // list is being walked.
        val iterator = dailyList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.id == id) {
                iterator.remove()
            }
        }
        dailyAdapter.notify(dailyList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are ignored unless they are RESULT_OK and carry an Intent.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == addRequestCode) {
                val dailyBean = data.getParcelableExtra<DailyBean>("dailyBean")
                if (dailyBean != null) {
                    // A new entry goes to the top of the list, and the adapter is re-notified even
                    // if no bean came back.
                    dailyList.add(0, dailyBean)
                }
                dailyAdapter.notify(dailyList)
            } else if (requestCode == editRequestCode) {
                val dailyBean = data.getParcelableExtra<DailyBean>("dailyBean")
                val position = data.getIntExtra("position", -1)
                // -1 is the default when the extra is absent, and in that case the list is left
                // unchanged.
                if (position > -1) {
                    if (dailyBean != null) {
                        dailyList.set(position, dailyBean)
                    }
                    dailyAdapter.notify(dailyList)
                }
            }
        }
    }

    /**
     * 加载日志列表
     */
    private fun loadList() {
        // Callers must set pageIndex first, because it selects both the page requested and whether
        // showDailyList replaces or appends rows.
        mPresenter.loadDailyPage(userId, pageIndex)
    }

    private fun deleteDaily(id: String?,bJIds:List<String>?) {
        mPresenter.deleteDaily(id,bJIds,userId,userName)
    }

    override fun processClick(v: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When there is no bundle, the fields keep their defaults of null and false.
        var bundle = arguments
        if (bundle != null) {
            userId = bundle.getString("userId")
            userName = bundle.getString("userName")
            photoPath = bundle.getString("photoPath")
            isVisitor = bundle.getBoolean("isVisitor")
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Visitors get no create icon.
        if (isVisitor) {
            return
        }
        inflater.inflate(R.menu.menu_create_icon, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Besides this visitor check, the item id is not checked, so any selected item opens the
        // add screen with no bean.
        if (isVisitor) {
            return false
        }
        navigateToAddDaily(-1, null,addRequestCode)
        return super.onOptionsItemSelected(item)
    }

    /**
     * 显示底部更多操作菜单
     */
    private fun showMoreSheet(position: Int, bean: DailyBean?) {
        // Each action in the sheet dismisses it, and delete still goes through the confirm dialog.
        var dialog = BottomSheetDialog(mActivity)
        var view = LayoutInflater.from(mActivity).inflate(R.layout.layout_zone_bottom_more, null)
        //关闭
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dialog.dismiss()
        }
        //编辑
        view.findViewById<View>(R.id.tvEdit).setOnClickListener {

            navigateToAddDaily(position, bean,editRequestCode)
            dialog.dismiss()
        }
        //删除
        view.findViewById<View>(R.id.tvDelete).setOnClickListener {
            showDeleteDialog(bean?.id,bean?.bjIds)

            dialog.dismiss()
        }
        //取消
        view.findViewById<View>(R.id.tvCancle).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val requestWhat = 1795
    /**
     * Messages whose what equals requestWhat must carry a ZoneRequest in obj, which is passed to
     * uploadDaily, and other what values are ignored.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == requestWhat) {
                var request = msg.obj as ZoneRequest
                mPresenter.uploadDaily(request)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(userId: String?, userName: String?, photoPath: String?, isVisitor: Boolean): DailyListFragment {
            // The bundle keys here must match the ones onCreate reads back.
            val fragment = DailyListFragment()
            var bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putString("userName", userName)
            bundle.putString("photoPath", photoPath)
            bundle.putBoolean("isVisitor", isVisitor)
            fragment.arguments = bundle
            return fragment
        }
    }

}
