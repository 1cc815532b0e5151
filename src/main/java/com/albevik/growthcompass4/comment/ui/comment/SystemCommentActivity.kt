/*
 * Shows one student's system-generated comment for the current term and lets the user edit and
 * resubmit it. handleIntent stores the class, student id and student name from the launching
 * intent. initView and initData then read these, so the extras must be stored before either runs.
 * initData asks the presenter to load the comment, and the presenter answers through
 * showSystemComment, which fills the text field. The text field starts read-only, and the
 * `editing` flag ties the pieces together: it decides whether the options item enters edit mode or
 * submits, and whether toolbar navigation asks before leaving. onUpdateSuccess clears the flag.
 */
package com.albevik.growthcompass4.comment.ui.comment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import app.ui.w2.ShapeDrawableBuilder
import app.ui.w2.StateDrawableBuilder

import comment.ui.contract.CommentSystemView
import comment.ui.presenter.SystemCommentPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.comment.R
import com.albevik.growthcompass4.comment.bean.CommentSystemBean

@Route(path = "/comment/SystemCommentActivity")
 class SystemCommentActivity : BaseActivity<CommentSystemView, SystemCommentPresenter>(), CommentSystemView {
    private var termId: String? = null
    private var studentId: String? = null
    private var studentName: String? = null
    private var classId: String? = null
    /**
     * True from the first options-item tap until the presenter reports a successful update through
     * onUpdateSuccess, so a submit that does not succeed leaves the screen in edit mode.
     */
    private var editing = false
    /**
     * Null until onCreateOptionsMenu runs, so every retitle call on it is a safe-call that does
     * nothing before then.
     */
    private var saveMenuItem: MenuItem? = null

    override fun getLayoutId(): Int {
        return  R.layout.activity_system_comment
    }

    override fun  handleIntent( intent: Intent? ) {
        super.handleIntent(intent)
        if (intent != null) {
            setClassId(intent.getStringExtra("classId"))
            setStudentId(intent.getStringExtra("studentId"))
            setStudentName(intent.getStringExtra("studentName"))
        }
    }

    override fun initData() {
        termId = Commons.getInstance().termId
        // termId and studentId are passed as they are, even when null (no active term, or a
        // missing intent extra).
        mPresenter.loadSystemInfo(termId, studentId)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener (
             View.OnClickListener { v ->
                    onNavigationClick(v)
            })
    }

    /**
     * Leaving while editing needs a confirmation, which stops unsubmitted text from being dropped
     * silently. When not editing, this goes straight back.
     */
    fun onNavigationClick( view: View ) {
        if (editing) {
            showDiscardDialog()
        } else {
            onBackPressed()
        }
    }

    override fun initView( savedInstanceState: Bundle? ) {
        setTitle(this.studentName + "的评语")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        applyEditTextBackground()
        setEditTextEnabled(false)
    }

    private fun applyEditTextBackground() {
        val normalDrawable: Drawable = ShapeDrawableBuilder.getInstance().setSolidColorRes(R.color.colorWhite).setStroke(1, R.color.bg_main, 0f, 0f).build()
        val pressedDrawable: Drawable = ShapeDrawableBuilder.getInstance().setSolidColorRes(R.color.colorWhite).setStroke(1, R.color.gray, 0f, 0f).build()
        // The field gets a white fill with a width-1 stroke. The stroke is the gray colour while
        // the field is focused and bg_main otherwise.
        StateDrawableBuilder.getInstance().setFocusedDrawables(pressedDrawable, normalDrawable).applyBackground(findViewById<EditText>(R.id.etContent))
    }

    /**
     * All three flags are switched together. A read-only field can then take neither touch focus
     * nor input, and enabling the field restores all three.
     */
    fun setEditTextEnabled( enabled: Boolean ) {
        findViewById<View>(R.id.etContent).isFocusable = enabled
        findViewById<View>(R.id.etContent).isEnabled = enabled
        findViewById<View>(R.id.etContent).isFocusableInTouchMode = enabled
    }

    fun setClassId( classId: String? ) {
        this.classId = classId
    }

    fun setStudentId( studentId: String? ) {
        this.studentId = studentId
    }

    fun setStudentName( studentName: String? ) {
        this.studentName = studentName
    }

    override fun processClick( v: View? ) {
    }

    /**
     * A null bean leaves whatever text is already in the field.
     */
    override fun showSystemComment( bean: CommentSystemBean? ) {
        if (bean != null) {
            findViewById<EditText>(R.id.etContent).setText(bean.pynr)
        }
    }

    override fun onUpdateSuccess() {
        editing = false
        setEditTextEnabled(false)
    }

    private fun showDiscardDialog() {
        AlertDialog.Builder(this).setMessage("是否放弃修改内容?").setNegativeButton("取消", null as DialogInterface.OnClickListener?).setPositiveButton("确定",
             DialogInterface.OnClickListener { dialog, which ->
                onDiscardConfirmed(dialog, which)
        }).create().show()
    }

    /**
     * Confirming goes back without calling submitComment, so the edited text is never sent.
     */
    private fun onDiscardConfirmed( dialog: DialogInterface, which: Int ) {
        onBackPressed()
    }

    /**
     * The item is retitled to the edit label here because the screen always opens in read-only
     * mode.
     */
    override fun onCreateOptionsMenu( menu: Menu? ): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        saveMenuItem = menu?.findItem(R.id.menu_save)
        saveMenuItem?.setTitle("修改")
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The same item acts in two steps. The first tap sets `editing`, retitles the item to the
     * submit label and unlocks the field. Each later tap while editing tries to submit.
     */
    override fun onOptionsItemSelected( item: MenuItem ): Boolean {
        if (editing) {
            submitComment()
        } else {
            editing = !editing
            saveMenuItem?.setTitle("提交")
            setEditTextEnabled(true)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun submitComment() {
        val pynr = findViewById<EditText>(R.id.etContent).text.toString()
        // TextUtils.isEmpty checks only for zero length, so text made of spaces passes and is
        // submitted.
        if (TextUtils.isEmpty(pynr)) {
            ToastUtils.showShort("评语内容不能为空!")
            return
        }
        mPresenter.updateSystemInfo(this.termId, this.studentId, pynr)
    }
}
