/*
 * Shows a single notice and reports back to the screen that opened it. handleIntent reads the
 * extras, and initData picks scope and target ids from the logged-in user. initData then attaches
 * a status layout with a content view and a removed-message view, and asks the presenter to load.
 * The presenter answers through showNoticeInfo, which switches between those two views and fills
 * the content. Leaving by back arrow, after an edit, or after a delete puts a result code and the
 * list position into the activity's own intent and returns RESULT_OK. The loaded bean is kept in
 * notice for the edit menu and the report page.
 */
package com.albevik.growthcompass4.notice.ui.info

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.util.TodoObservable
import app.core.module.notice.ui.detail.NoticeResultCodes
import notice.detail.presenter.NoticeDetailPresenter
import notice.detail.view.NoticeDetailView
import app.status.layout.PageStatusManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.NoticeBean

@Route(path = "/notice/NoticeInfoActivity")
class NoticeInfoActivity : BaseActivity<NoticeDetailView, NoticeDetailPresenter>(),
    NoticeDetailView {


    /**
     * Used to load and delete the notice, and returned on delete so the caller knows which one
     * went.
     */
    private var noticeId: String? = null

    /**
     * Chosen in initData from the user type and passed with scopeId to loadNoticeInfo; both stay
     * null when there is no user bean.
     */
    private var targetId: String? = null
    private var scopeId: String? = null
    /**
     * Row index in the calling list, -1 when not supplied; it is handed back unchanged so the list
     * can update that row.
     */
    private var position = -1
    /**
     * Only forwarded to the create screen when the notice is edited.
     */
    private var permissionType = 0
    private var recordType = 1
    /**
     * Decides whether the edit and delete menu is inflated.
     */
    private var isCreator = false

    private var user: UserBean? = null
    private var statusManager: PageStatusManager? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_notice_info
    }


    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // With a null intent every field keeps its default.
        intent?.let {
            noticeId = it.getStringExtra("noticeId")
            recordType = it.getIntExtra("recordType", 1)
            position = it.getIntExtra("position", -1)
            permissionType = it.getIntExtra("permissionType", 0)
            isCreator = it.getBooleanExtra("isCreator", false)
        }
    }

    override fun initData() {
        // Runs on every open, before the notice has loaded.
        TodoObservable.markTodoDone(noticeId)
        user = Commons.getInstance().userBean
        // A user type of 3 takes the first branch; a missing user takes the else branch and leaves
        // both ids null.
        val isTeacher = user?.userType == 3
        if (isTeacher) {
            targetId = user?.classId
            scopeId = user?.jzglxx
        } else {
            targetId = user?.orgId
            scopeId = user?.userId
        }

        // The two layouts given here are the states that showNoticeInfo switches between.
        statusManager = PageStatusManager.StatusLayoutBuilder(this)
            .setContentLayout(findViewById<LinearLayout>(R.id.noticeContentView))
            .setEmptyLayout(createRemovedView())
            .build()
        statusManager?.let {
            it.attach(this)
        }
        // Loading starts only after the status manager is attached, so the result has layouts to
        // switch.
        loadNotice()
    }

    override fun initListener() {
        // The back arrow returns the read code, so the list marks the row at position as read;
        // position -1 makes the list skip it.
        mToolbar.setNavigationOnClickListener {
            intent.putExtra("position", position)
            intent.putExtra("code", NoticeResultCodes.readCode())
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

        // A tap on the read counts goes to processClick, which opens the report page.
        setOnClick(findViewById<TextView>(R.id.readText))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar comes from this layout and is stored in mToolbar, which initListener uses
        // for the back arrow.
        findView<Toolbar>(R.id.toolbar).also {
            mToolbar = it
            setSupportActionBar(it)
            title = "公告详情"
            it.setNavigationIcon(R.drawable.icon_nav_back)
            it.popupTheme = R.style.OverflowMenuStyle
        }
        findViewById<MediaRecyclerView>(R.id.noticeMedia).apply {
            hasAdded = false
            spanCount = 1
            lifecycle.addObserver(this)
        }
    }

    /**
     * A null bean means the notice is gone, so the removed message replaces the content.
     */
    override fun showNoticeInfo(bean: NoticeBean?) {
        if (bean == null) {
            statusManager?.showEmptyLayout()
        } else {
            statusManager?.showContentLayout()
            showNotice(bean)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, whatever the request code, is reported as an edit, and the list then
        // reloads from page 1.
        if (resultCode == Activity.RESULT_OK) {//编辑公告结果
            intent.putExtra("code", NoticeResultCodes.editCode())
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (isCreator) {
            menuInflater.inflate(R.menu.menu_notice_info, menu)
            return super.onCreateOptionsMenu(menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Edit passes the loaded bean, which is null before loading, and starts the create
            // screen with the edit code as request code so its result reaches onActivityResult.
            R.id.menu_edit -> {
                ARouter.getInstance()
                    .build("/notice/NoticeCreateActivity")
                    .withParcelable("noticeBean", notice)
                    .withInt("permissionType", permissionType)
                    .navigation(
                        this,
                        NoticeResultCodes.editCode()
                    )
            }
            R.id.menu_delete -> showDeleteConfirm()
            else -> {
            }
        }
        // The super result is returned even when an item was handled here.
        return super.onOptionsItemSelected(item)
    }
    override fun processClick(v: View?) {
        openReportPage()
    }

    /**
     * The list removes the row at position when it sees the delete code.
     */
    override fun onDeleteSuccess() {
        intent.putExtra("noticeId", noticeId)
        intent.putExtra("position", position)
        intent.putExtra("code", NoticeResultCodes.deleteCode())
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    /**
     * Stays null until showNotice runs.
     */
    private var notice: NoticeBean? = null

    @SuppressLint("SetTextI18n")
    private fun showNotice(notice: NoticeBean) {
        this.notice = notice
        findViewById<TextView>(R.id.noticeTitle).text = notice.title
        findViewById<TextView>(R.id.noticeTime).text = notice.createTime
        val createUserId = notice.createUserId
        // The read counts are shown only to the notice's creator.
        if (createUserId == user?.userId) {
            findViewById<TextView>(R.id.readText).visibility = VISIBLE
        } else {
            findViewById<TextView>(R.id.readText).visibility = GONE
        }
        val readCount = notice.readCount
        val unReadCount = notice.unReadCount
        // For example, readCount 5 and unReadCount 3 put 5 and 3 into the two slots of this text.
        findViewById<TextView>(R.id.readText).text =
            "${readCount}人已阅,${unReadCount}人未阅。"

        findViewById<TextView>(R.id.noticeContent).text = notice.content
        findViewById<MediaRecyclerView>(R.id.noticeMedia).attachments = notice.fjList

    }

    /**
     * Used as the empty layout that the status manager shows for a deleted notice.
     */
    private fun createRemovedView(): View {
        return TextView(context).apply {
            // The removed message fills the content area.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
            textSize = 12f
            setBackgroundColor(Color.WHITE)
            text = "内容已被发布者删除"
        }
    }

    private fun loadNotice() {
        mPresenter.loadNoticeInfo(
            noticeId,
            recordType,
            scopeId,
            targetId
        )
    }

    private fun showDeleteConfirm() {
        AlertDialog.Builder(this)
            .setMessage("是否删除此公告信息?")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                mPresenter.deleteNotice(noticeId)
            }.create().show()
    }

    /**
     * receiveType falls back to 2 when no notice has loaded. The receive list is attached only
     * when receiveType is not 2 and attendList is non-empty. With a null notice the check below
     * passes, since null is not 2, but attendList is null, so nothing is added.
     */
    private fun openReportPage() {
        val postcard = ARouter.getInstance()
            .build("/notice/NoticeReportActivity")
            .withInt("receiveType", notice?.receiveType ?: 2)
            .withString("noticeId", noticeId)
            .withString("title", notice?.title)
        if (notice?.receiveType != 2) {
            notice?.attendList?.let {
                if (it.isNotEmpty()) {
                    postcard.withParcelableArrayList("receiveList", it as ArrayList<out Parcelable>)
                }
            }
        }
        postcard.navigation()
    }
}
