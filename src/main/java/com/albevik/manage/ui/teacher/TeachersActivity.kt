/*
 * Lets the user pick teachers from the logged-in user's organization and returns them to the
 * caller. initData asks the presenter to load teachers for that user's orgId, and the presenter
 * answers through the TeacherView callback showTeachers, which refills the list shared with the
 * adapter. In single-choice mode a tap returns that teacher at once; in multi-choice mode taps
 * toggle isSelect and the completion menu returns the selected teachers under the "selects" extra.
 */
package com.albevik.manage.ui.teacher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.teacher.presenter.TeacherPresenter
import app.teacher.view.TeacherView

import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.UserBean
import com.albevik.manage.R
import com.albevik.manage.adapter.TeachersAdapter

class TeachersActivity : BaseActivity<TeacherView, TeacherPresenter>(), TeacherView {

    var singleChoice:Boolean = true
    private var user:UserBean?=null
    var checkedList: ArrayList<String>?=null
    /**
     * Assigned only in initView, which must run before initListener and showTeachers use it.
     */
    lateinit var teacheradapter:TeachersAdapter
    val teachers = mutableListOf<TeacherEntity>()

    override fun getLayoutId(): Int = R.layout.activity_teachers

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            // Callers must use this exact key spelling; the mode defaults to single choice.
            singleChoice = it.getBooleanExtra("singleChoise", true)
            checkedList = it.getStringArrayListExtra("checkedList")
        }
    }

    override fun initData() {
        user= Commons.instance.userBean
        // A null user or orgId is passed to the presenter as null.
        mPresenter.loadTeachers(user?.orgId)
    }

    override fun processClick(v: View?) {
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // A tap in single-choice mode finishes with that teacher. Otherwise it flips isSelect and
        // mirrors the new state on the row's checkbox.
        teacheradapter.setOnItemClickListener { view, position ->
            teacheradapter.getItem(position)!!.let {
                it.apply {
                    if (singleChoice) {
                        finishWithSelection(arrayListOf(it))
                    } else {
                        isSelect=!isSelect
                       view.findViewById<AppCompatCheckBox>(R.id.item_student_check).isChecked = isSelect
                    }
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        title = "选择教师"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = GridLayoutManager(context, 4)
            adapter = TeachersAdapter(teachers).apply {
                teacheradapter = this
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (!singleChoice){
            menuInflater.inflate(R.menu.menu_complete,menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Any selected menu item finishes with the current selection; the completion menu exists only
     * in multi-choice mode.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finishWithSelection(getSelectedTeachers())
        return super.onOptionsItemSelected(item)
    }

    private fun getSelectedTeachers(): ArrayList<TeacherEntity> {
        val selectedTeachers = arrayListOf<TeacherEntity>()
        // Every entry with isSelect set is returned in list order, with no check for repeated ids.
        // A null datas gives an empty list, which finishWithSelection turns into a toast.
        teacheradapter.datas?.forEach {
            it.apply {
                if (isSelect) {
                    selectedTeachers.add(this)
                }
            }
        }
        return selectedTeachers
    }

    /**
     * The launching intent, with its original extras, is sent back as the result with the picks
     * under "selects". A null or empty list shows the choose-at-least-one-teacher toast instead
     * and keeps the screen open.
     */
    private fun finishWithSelection(it: ArrayList<TeacherEntity>?) {
        if (it.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.choose_at_least_one_teacher))
        } else {
            val i = intent
            setResult(Activity.RESULT_OK, i)
            i.putParcelableArrayListExtra("selects", it)
            onBackPressed()
        }
    }

    override fun showTeachers(data: List<TeacherEntity>?) {
        // The list is replaced, not merged, and a null data leaves it empty.
        teachers.clear()
        // Only teachers not yet in checkedList are listed.
        data?.forEach {
            // With checkedList null, the comparison is null != true, which is true, so every
            // teacher is added.
            if (checkedList?.contains(it.id) != true){
                teachers.add(it)
            }
        }
        teacheradapter.notify(teachers)
    }

}
