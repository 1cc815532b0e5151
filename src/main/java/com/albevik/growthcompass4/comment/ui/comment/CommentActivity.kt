/*
 * Shows one student's term comment of a given type and lets the user add, edit or revoke it
 * through CommentPresenter. handleIntent fills the fields from extras, and initData and
 * onCreateOptionsMenu read those fields, so it must run first. initData either locks the text box
 * and asks the presenter to load the comment, or sets up an empty add form. The save item's title,
 * '修改' or '保存', records whether a tap switches to editing or submits. showComment decides which
 * menu items become visible once data arrives. Success callbacks return the caller's list position
 * through setResult and close the screen.
 */
package com.albevik.growthcompass4.comment.ui.comment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog

import app.ui.w2.ShapeDrawableBuilder
import app.ui.w2.StateDrawableBuilder
import app.util.DateHelper
import app.util.ThemeColors
import app.util.TodoObservable
import app.util.XmlCharUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.KeyboardUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.comment.R
import com.albevik.growthcompass4.comment.bean.CommentBean
import comment.ui.contract.CommentView
import comment.ui.presenter.CommentPresenter
import kotlinx.android.synthetic.main.activity_comment.*

/**
 * @描述 评语查看、添加与修改界面
 */
@Route(path = "/comment/CommentActivity")
class CommentActivity : BaseActivity<CommentView, CommentPresenter>(), CommentView {
    // Set only from a loaded comment in showComment. revokeComment sends it, so it stays null if
    // no comment was loaded.
    private var commentId: String? = null

    private var classId: String? = null
    private var studentId: String? = null
    private var studentName: String? = null

    //toolbar menu item
    private var saveMenuItem: MenuItem? = null
    // Both items are captured in onCreateOptionsMenu and compared by reference in
    // onOptionsItemSelected. Before the menu exists they are null, and the ?. calls on them do
    // nothing.
    private var revokeMenuItem: MenuItem? = null

    // 是否是编辑、新增模式
    private var editing = false

    //评语类型 1 老师评  2 学生自评 3 家长评语 4 系统评语
    private var commentType = 1

    // Row index in the caller's list, echoed back in the result so the caller can refresh that
    // row. It is -1 when the extra is missing.
    private var position = -1

    //状态 1 有评语  2 无评语，可添加
    private var statusType = 1
    //用户类型 role 1:老师 2：学生 3：家长
    private var userType = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_comment
    }

    // Status 1 (a comment exists), or comment type 3, opens read-only and asks the presenter to
    // load the comment; showComment later fills the text and may switch to editing. Any other case
    // starts an empty add form whose title is growth_dialogue_text formatted with the student
    // name.
    override fun initData() {
        termId = Commons.getInstance().getTermId()
        if (isNormalStatus() || commentType == 3) {
            etContent.setFocusable(false)
            etContent.setEnabled(false)
            etContent.setFocusableInTouchMode(false)
            tvTitle.setText("$studentName" + "本学期的评价:")
            tvDescription.setVisibility(View.VISIBLE)
            KeyboardUtils.hideSoftInput(this@CommentActivity)
            mPresenter.loadCommentByType(termId, studentId, commentType)
        } else {
            var resources = resources
            var string = resources.getString(R.string.growth_dialogue_text)
            var format = String.format(string, studentName)
            tvTitle.text = format
            tvDescription.visibility = View.GONE
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = studentName
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        initEditBackground()
    }

    // Revoke always starts hidden and only showComment can reveal it. For an existing comment of
    // type 3, or of type 1 or 2 viewed by a teacher (userType 1), the save item becomes '修改' and
    // stays hidden until showComment shows it. In every other case the item keeps what the menu
    // resource defines.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_save_revoke, menu)
        saveMenuItem = menu?.findItem(R.id.menu_save)
        revokeMenuItem = menu?.findItem(R.id.menu_revoke)
        revokeMenuItem?.isVisible = false
        if (isNormalStatus()) {
            //commentType 1 老师评语 2 学生自评
            if (commentType == 3 || (commentType == 2 && userType == 1) || (commentType == 1 && userType == 1)) {
                saveMenuItem?.title = "修改"
                saveMenuItem?.isVisible = false
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    // Items are matched by reference, so this only works after onCreateOptionsMenu has stored
    // them. The base handler still runs for every item.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item == saveMenuItem -> onSaveOrEdit()
            item == revokeMenuItem -> showRevokeDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {

    }

    // 取消
    fun onNavigationClick(view: View) {
        KeyboardUtils.hideSoftInput(this@CommentActivity)
        // Both checks are needed. showComment also sets the title '保存' for a parent's new comment
        // without setting editing, so that case backs out directly with no dialog.
        if (saveMenuItem?.title == "保存" && editing) {
            // 如果在编辑状态，提示用户是否取消修改
            showDiscardDialog()
        } else {
            onBackPressed()
        }
    }

    /**
     * 显示是否取消修改
     */
    private fun showDiscardDialog() {
        // The negative button only dismisses the dialog; confirming leaves without saving.
        AlertDialog.Builder(this)
                .setMessage("是否放弃修改内容?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { dialog, which -> onDiscardConfirmed(dialog, which) }
                .create().show()
    }

    /**
     * 评价保存或编辑
     */
    private fun onSaveOrEdit() {
        // A tap on '修改' only switches to edit mode; the next tap, now titled '保存', validates and
        // sends. Empty text is rejected first. Only after that is the keyboard hidden and text
        // flagged by XmlCharUtils rejected.
        if (saveMenuItem?.title == "修改") {
            editing = true
            saveMenuItem?.title = "保存"
            enableEditing()
        } else {
            val comment = etContent.text.toString()
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.showShort("请输入评语内容!")
                return
            }
            KeyboardUtils.hideSoftInput(this@CommentActivity)
            if (XmlCharUtils.containsInvalidXmlChar(comment)) {
                ToastUtils.showShort("请勿输入特殊符号或表情!")
                return
            }
            // Status 1 updates the existing comment; status 2, from the intent or set by
            // showComment, adds a new one.
            if (isNormalStatus()) {
                updateComment(comment)
            } else {
                addComment(comment)
            }
        }
    }

    /**
     * 显示是否撤回评价
     */
    private fun showRevokeDialog() {
        // Confirming calls revokeComment, which sends the commentId stored by showComment.
        AlertDialog.Builder(this)
                .setMessage("是否撤回对$studentName" + "得学期评价?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { dialog, which -> onRevokeConfirmed(dialog, which) }
                .create().show()
    }

    // 取消保存评语
    private fun onDiscardConfirmed(dialog: DialogInterface, which: Int) {
        onBackPressed()
    }

    // 撤回评语确定
    private fun onRevokeConfirmed(dialog: DialogInterface, which: Int) {
        revokeComment()
    }

    // Add and update send the same term, student, type, text and class. The presenter answers
    // through onAddSuccess or onUpdateSuccess.
    private fun addComment(comment: String) {
        mPresenter.addComment(termId, studentId, commentType, comment, classId)
    }

    private fun updateComment(comment: String) {
        mPresenter.updateComment(termId, studentId, commentType, comment, classId)
    }

    private fun revokeComment() {
        mPresenter.revokeComment(commentId)
    }

    /**
     * 撤销评价成功
     */
    override fun onRevokeSuccess() {
        // Reuses the launching intent as the result data and adds isRevoke, so the caller can tell
        // a revoke apart from a save at the same position.
        intent.putExtra("position", position)
        intent.putExtra("isRevoke", true)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    override fun onUpdateSuccess() {
        finishWithResult()
    }

    override fun onAddSuccess() {
        finishWithResult()
    }

    override fun showComment(commentBean: CommentBean?) {
        // A null result only changes the screen for parents (userType 3). It switches to add mode
        // with the save item shown as '保存' and sets statusType to 2, so onSaveOrEdit adds rather
        // than updates. For other users a null result leaves the read-only view.
        if (commentBean == null) {
            if (userType == 3) {
                //家长看评语 手动点评
                var resources = resources
                var string = resources.getString(R.string.growth_dialogue_text)
                var format = String.format(string, "你自己")
                tvTitle.text = format
                saveMenuItem?.isVisible = true
                saveMenuItem?.title = "保存"
                enableEditing()
                statusType = 2
            }
        } else {
            commentId = commentBean.id
            //评语不为空
            statusType = 1
            etContent.setText(commentBean.content)
            // The author's name and the creation time are joined by two tab characters.
            tvDescription.text = commentBean.createUserName + "\t\t" + commentBean.createTime
            // canSave is true only in the parent package, and only when the creator id equals the
            // user's jzglxx. Save is also shown when the creator equals userId, or when a teacher
            // views type 1 or 2. Revoke appears only in the parent package and only while
            // canRevoke holds.
            var canSave = false
            if (ThemeColors.getInstance().isParentPackage()) {
                if (commentBean.createUserId == mPresenter.user?.jzglxx) {
                    canSave = true
                }
            }
            if (canSave || commentBean.createUserId == mPresenter.user?.userId || (commentType == 2 && userType == 1) || (commentType == 1 && userType == 1))
                saveMenuItem?.isVisible = true

            if (ThemeColors.getInstance().isParentPackage() && canRevoke(commentBean))
                revokeMenuItem?.isVisible = true
        }
    }

    //返回数据给调用者（刷新数据）
    private fun finishWithResult() {
        intent.putExtra("position", position)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
        TodoObservable.updateCommentStatus(commentType)
    }

    //状态为1表示有评语
    private fun isNormalStatus(): Boolean {
        return statusType == 1
    }

    /**
     * 是否可以撤销（当天可以撤销）
     */
    private fun canRevoke(commentBean: CommentBean): Boolean {
        // True only for an existing comment of type 2 that was created by the user's jzglxx within
        // the last 24 hours.
        if (isNormalStatus()) {
            if (commentType == 2 && commentBean.createUserId == mPresenter.user?.jzglxx && isWithinOneDay(commentBean.createTime)) {
                return true
            }
        }
        return false
    }

    private fun isWithinOneDay(time: String): Boolean {
        val now = System.currentTimeMillis()
        val prevMillis = DateHelper.parseToMillis(time).toLong()
        // The check uses a 24-hour window of 86,400,000 ms, not the calendar day. A creation time
        // 23 h ago gives true and 25 h ago gives false. A future time gives a negative difference,
        // which is also true.
        return now - prevMillis <= 60 * 60 * 24 * 1000L
    }

    /**
     * 设置为编辑模式
     */
    private fun enableEditing() {
        // Reverses the read-only settings from initData, focuses the text box and opens the
        // keyboard.
        etContent.setEnabled(true)
        etContent.setFocusable(true)
        etContent.setFocusableInTouchMode(true)
        etContent.requestFocus()
        KeyboardUtils.showSoftInput(this@CommentActivity)
    }

    /**
     * 设置文本框的focus背景
     */
    private fun initEditBackground() {
        // Both shapes are white with a 1-unit stroke: bg_main for shape and gray for shape1.
        // StateDrawableBuilder swaps between them as etContent gains or loses focus.
        val shape = ShapeDrawableBuilder.getInstance().setSolidColorRes(R.color.colorWhite).setStroke(1, R.color.bg_main, 0f, 0f).build()
        val shape1 = ShapeDrawableBuilder.getInstance().setSolidColorRes(R.color.colorWhite).setStroke(1, R.color.gray, 0f, 0f).build()
        StateDrawableBuilder.getInstance().setFocusedDrawables(shape1, shape).applyBackground(etContent)
    }

    private fun setStudentName(stringExtra: String?) {
        this.studentName = stringExtra
    }

    private fun setStudentId(stringExtra: String?) {
        this.studentId = stringExtra
    }

    private fun setClassId(stringExtra: String?) {
        this.classId = stringExtra
    }

    fun setStatusType(statusType: Int) {
        this.statusType = statusType
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setUserType(userType: Int) {
        this.userType = userType
    }

    fun setCommentType(commentType: Int) {
        this.commentType = commentType
    }

    // Read from Commons in initData, not from the intent, and passed to every load, add and update
    // call.
    private var termId: String? = null

    // Missing extras fall back to comment type 1, status 1, position -1 and userType 1; missing
    // string extras stay null.
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            setClassId(this.getStringExtra("classId"))
            setStudentId(this.getStringExtra("studentId"))
            setStudentName(this.getStringExtra("studentName"))
            setCommentType(this.getIntExtra("commentType", 1))
            setStatusType(this.getIntExtra("statusType", 1))
            setPosition(this.getIntExtra("position", -1))
            setUserType(this.getIntExtra("userType", 1))
        }

    }
}
