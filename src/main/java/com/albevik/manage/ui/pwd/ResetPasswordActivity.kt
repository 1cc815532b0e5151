/*
 * Lets the user tick students in a four-column grid and, after a confirmation dialog, asks the
 * presenter to reset the passwords of the ticked accounts. handleIntent fills userType and the
 * students list, and initView then builds the adapter and the index bar over that same list. The
 * click handler in initListener uses studentAdapter, which is lateinit and assigned only in
 * initView, so initView must run before initListener. Selection is held in selectedIds: each click
 * toggles an id there, showResetConfirm passes the list to the presenter, and onResetSuccess
 * closes the screen once the presenter reports back.
 */
package com.albevik.manage.ui.pwd

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.resetpwd.presenter.ResetPwdPresenter
import app.resetpwd.view.ResetPwdView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.indexrecyclerview.decoration.LevitationDecoration
import com.zenlavex.indexrecyclerview.widget.IndexBar
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R
import com.albevik.manage.adapter.StudentsPwdAdapter

@Route(path = "/manage/ResetPwdActivity")
class ResetPasswordActivity: BaseActivity<ResetPwdView, ResetPwdPresenter>(),ResetPwdView {

    /**
     * Assigned only in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var studentAdapter:StudentsPwdAdapter
    // 3 selects parent accounts, any other value student accounts
    private var userType: Int = 3
    /**
     * The one backing list shared by the adapter, the span lookup and the index bar; divider rows
     * stay in it as section headers.
     */
    private val students = ArrayList<StudentEntity>()
    /**
     * Ids of the ticked students in click order; the toggle removes an id that is already present,
     * so an id never appears twice.
     */
    private val selectedIds = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_password
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            // A missing extra falls back to 3, which puts the screen in parent mode.
            userType = it.getIntExtra("userType", 3)
            it.getParcelableArrayListExtra<StudentEntity>("students")?.let { studentList ->
                students.addAll(studentList)
            }
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        studentAdapter.setOnItemClickListener { v, position ->
            val student = studentAdapter.getItem(position) as StudentEntity
            // Divider rows are section headers and cannot be selected.
            if (student.isDivider) return@setOnItemClickListener
            if (selectedIds.contains(student.id)) {
                selectedIds.remove(student.id)
            } else {
                selectedIds.add(student.id)
            }
            // The checkbox and the student's flag, which the adapter reads on rebind, are set from
            // selectedIds after the toggle, keeping the view in step with the list that is sent to
            // the presenter.
            student.isSelect = selectedIds.contains(student.id)
            v.findViewById<AppCompatCheckBox>(R.id.item_student_check).isChecked =
                selectedIds.contains(student.id)
        }
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title and the confirmation text both switch on userType, so the two stay in step.
        setTitle(if (userType == 3) "重置家长密码" else "重置学生密码")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(this@ResetPasswordActivity,4)
            addItemDecoration(LevitationDecoration(this@ResetPasswordActivity))
            studentAdapter = StudentsPwdAdapter(this@ResetPasswordActivity.students)
            studentAdapter.setEdit(true)
            adapter = studentAdapter
        }
        // A divider spans the whole row and a student takes one cell, so with spanCount 4 a header
        // line sits above rows of up to four students.
        studentAdapter.setSpanSizeLookup(object :BaseRecyclerViewAdapter.SpanSizeLookup{
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
                return if (students[position].isDivider){
                    gridLayoutManager.spanCount
                }else{
                    1
                }
            }

        })
        // The index bar jumps the RecyclerView to sections of the same students list and shows the
        // current letter in tvSideBarHint.
        val indexBar = findViewById<IndexBar>(R.id.indexBar)
        indexBar.attachRecyclerView(findViewById(R.id.recyclerView))
        indexBar.setTextView(findViewById(R.id.tvSideBarHint))
        indexBar.refreshIndex()
        indexBar.setOrderly(true)
        indexBar.setSourceDatas(students)
        studentAdapter.notify(students)
    }

    override fun processClick(v: View?) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_reset,menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item, the toolbar's own items included, opens the reset confirmation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        showResetConfirm()
        return super.onOptionsItemSelected(item)
    }

    private fun showResetConfirm() {
        // With nothing ticked, a toast is shown and no dialog opens.
        if (selectedIds.isEmpty()) {
            ToastUtils.showShort("请至少选择一个学生!")
            return
        }
        // The presenter is called only from the positive button; cancelling leaves selectedIds
        // unchanged.
        AlertDialog.Builder(this)
            .setMessage("你确定要将选中${if (userType == 3) "家长" else "学生"}密码重置为\"123456\"吗？")
            .setPositiveButton("确定") {_,_->
                mPresenter.resetPassword(userType, selectedIds)
            }
            .setNegativeButton("取消",null)
            .create()
            .show()
    }

    /**
     * Called by the presenter after a successful reset; the screen closes right away.
     */
    override fun onResetSuccess() {
        ToastUtils.showShort("重置成功!")
        onBackPressed()
    }
}
