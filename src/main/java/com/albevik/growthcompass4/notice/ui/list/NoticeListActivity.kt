/*
 * Shows notices page by page and routes a tapped row to the screen for its type. initView builds
 * the adapter over the shared notices list and gives the refresh layout to the presenter, and
 * initData asks for page 1. A pull-down resets to page 1, while a pull-up asks for the next page
 * with loadingMore set. The presenter answers through showNotices, which either replaces the list
 * or appends to it. Results from the detail and create screens come back through onActivityResult,
 * which patches one row or reloads from page 1.
 */
package com.albevik.growthcompass4.notice.ui.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.module.notice.ui.detail.NoticeResultCodes
import app.notice.presenter.NoticeListPresenter
import app.notice.view.NoticeListView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.adapter.NoticeAdapter
import com.albevik.growthcompass4.notice.bean.NoticeBean

@Route(path = "/notice/NoticeListActivity")
class NoticeListActivity : BaseActivity<NoticeListView, NoticeListPresenter>(),
    NoticeListView {


    private var title: String? = null
    private var permissionType = 0
    /**
     * Defaults to true when the extra is missing, so only an explicit false hides the create menu.
     */
    private var hasPermission = false

    private lateinit var noticeAdapter: NoticeAdapter
    /**
     * The same list backs the adapter; showNotices and onActivityResult change it and then notify
     * the adapter.
     */
    private val notices = ArrayList<NoticeBean>()

    /**
     * The last page shown; it moves forward only after a load-more that returned notices.
     */
    private var pageNo = 1
    /**
     * Makes loadNotices ask for pageNo + 1 instead of pageNo, and makes showNotices append instead
     * of replace.
     */
    private var loadingMore = false
    /**
     * These request codes tell onActivityResult whether a result came from creation or from a
     * detail screen.
     */
    private val createRequestCode = 1795
    private val detailRequestCode = 774

    override fun getLayoutId(): Int {
        return R.layout.activity_notice_list
    }


    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            title = it.getStringExtra("title")
            hasPermission = it.getBooleanExtra("hasPermission", true)
            permissionType = it.getIntExtra("permissionType", 0)
        }
    }

    override fun initData() {
        loadNotices()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // Type 1 opens the info screen and type 2 the question screen; any other type opens the
        // survey screen.
        noticeAdapter.setOnItemClickListener { _, position ->
            val bean = notices[position]
            if (bean.noticeType == 1) {
                ARouter.getInstance()
                    .build("/notice/NoticeInfoActivity")
                    .withString("noticeId", bean.id)
                    .withInt("position", position)
                    .withInt("permissionType", permissionType)
                    .withBoolean("isCreator", bean.isCreator)
                    .withInt(
                        "recordType",
                        resolveRecordType(bean.createUserId, bean.receiveType)
                    )
                    .navigation(this, detailRequestCode)
            } else if (bean.noticeType == 2) {
                // Started without a request code, so no result comes back for question notices.
                ARouter.getInstance()
                    .build("/notice/QuestionActivity")
                    .withString("noticeId", bean.id)
                    .withInt("position", position)
                    .withString("titleStr", bean.title)
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/notice/SurveyActivity")
                    .withString("noticeId", bean.id)
                    .withInt("position", position)
                    .withString("titleStr", bean.title)
                    .navigation(this, detailRequestCode)
            }
        }

        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            setOnPullUpRefreshListener {
                // The next page is asked for; showNotices appends it and advances pageNo only when
                // it brings notices.
                loadingMore = true
                loadNotices()
            }
            // A pull-down starts again at page 1, and showNotices then clears the list before
            // adding.
            setOnRefreshListener {
                loadingMore = false
                pageNo = 1
                loadNotices()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(title ?: "校园公告")
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            addItemDecoration(
                DiyDecoration(
                    context,
                    1, R.color.bg_main
                )
            )
            noticeAdapter = NoticeAdapter(notices)
            adapter = noticeAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Mode BOTH enables both pull-down refresh and pull-up loading.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).also {
            mPresenter.refreshLayout = it
            it.mode = SwipeRefresh.Mode.BOTH
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A created notice triggers a full reload from page 1.
                createRequestCode -> run {
                    loadingMore = false
                    pageNo = 1
                    loadNotices()
                }
                detailRequestCode -> {
                    if (data != null) {
                        val position = data.getIntExtra("position", -1)
                        // A missing code counts as read, and a missing position (-1) makes each
                        // branch below skip the row.
                        val code = data.getIntExtra("code", NoticeResultCodes.readCode())
                        when (code) {
                            NoticeResultCodes.readCode() -> run {
                                if (position > -1) {
                                    // Only this row is marked read and redrawn; nothing is
                                    // reloaded.
                                    notices[position].readStatus = 1
                                    noticeAdapter.notifyItemChanged(position)
                                }
                            }
                            NoticeResultCodes.deleteCode() -> run {
                                if (position > -1) {
                                    noticeAdapter.removeItem(position)
                                }
                            }
                            NoticeResultCodes.editCode() -> run {
                                // This resets to page 1, so showNotices clears the list before
                                // adding the fresh page.
                                loadingMore = false
                                pageNo = 1
                                loadNotices()
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The create item is added only with permission and a non-zero permissionType, and is
        // visible only for user type 1.
        if (hasPermission && permissionType != 0) {
            menuInflater.inflate(R.menu.menu_create_icon, menu)
            menu.findItem(R.id.menu_create).isVisible = mPresenter.userBean?.userType == 1
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Any selected item opens the create screen, and its result comes back with createRequestCode.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        ARouter.getInstance()
            .build("/notice/NoticeCreateActivity")
            .withInt("permissionType", permissionType)
            .navigation(this, createRequestCode)
        return super.onOptionsItemSelected(item)
    }


    private fun loadNotices() {
        // With pageNo 2, a pull-up asks for page 3, while a refresh asks for page 1.
        mPresenter.loadNotices(if (loadingMore) pageNo + 1 else pageNo)
    }

    // Every branch currently resolves to the same record type.
    private fun resolveRecordType(createUserId: String, receiveType: Int): Int {
        // A user type of 3 gets record type 1 at once.
        val isTeacher = mPresenter.userBean?.userType == 3
        if (isTeacher) {
            return 1
        }
        if (createUserId == mPresenter.userBean?.userId && receiveType == 4) {
        }
        return 1
    }

    /**
     * With loadingMore set and pageNo 2, a page of 10 notices makes pageNo 3 and is appended,
     * while an empty or null page leaves pageNo at 2. Without loadingMore and on page 1, the list
     * is cleared first, so a null result leaves it empty.
     */
    override fun showNotices(list: List<NoticeBean>?) {
        if (loadingMore) {
            if (!list.isNullOrEmpty()) pageNo++
        } else if (pageNo == 1) {
            notices.clear()
        }
        if (list != null) {
            notices.addAll(list)
        }
        noticeAdapter.notify(notices)
    }

    override fun processClick(v: View?) {

    }
}
