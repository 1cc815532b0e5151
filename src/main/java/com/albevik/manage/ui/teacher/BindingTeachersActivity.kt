/*
 * Shows a pinyin-indexed grid of teachers for picking one or several, and returns the picks to the
 * caller. initParams reads the mode and the preselected ids from the intent, initView builds the
 * four-column grid and its adapter, and initListener observes the view model's teacher LiveData.
 * Each emission goes through displayTeachers, which filters the teachers, marks preselected ones,
 * sorts them and rebuilds the shared teachers list with divider rows, then hands that same list to
 * the adapter and the index bar. In single-choice mode a tap finishes at once; in multi-choice
 * mode taps toggle isSelect and the menu item finishes with the selected teachers under the
 * "selects" extra.
 */
package com.albevik.manage.ui.teacher

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.listener.ItemClickListener
import app.ui.listener.OnItemChildClickListener
import app.index.impl.PinyinHelper
import app.index.impl.PinyinIndexProcessor

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.indexrecyclerview.decoration.LevitationDecoration
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.manage.R
import com.albevik.manage.adapter.BindingTeachersAdapter
import com.albevik.manage.databinding.ActivityTeachersBindingBinding

@Route(path = "/manage/TeachersActivity")
class BindingTeachersActivity :
    BaseVMActivity<ActivityTeachersBindingBinding, TeachersBindingViewModel>(),
    ChainDialogFragment.OnChainSelectListener {
    /**
     * Set from the "orgId" extra and replaced by the last level of a chain selection.
     */
    private var orgId:String?=null
    private var singleChoice:Boolean = true
    private var checkedList: ArrayList<String>?=null
    /**
     * Backing list shared by the adapter, the span lookup and the index bar. It mixes real
     * teachers with divider entries, so an index into it is an adapter position.
     */
    private var teachers = mutableListOf<TeacherEntity>()
    /**
     * Assigned only in initView, so initListener and displayTeachers must run after it or the
     * lateinit access throws.
     */
    private lateinit var mAdapter:BindingTeachersAdapter
    private var term:TermEntity?=null
    private var orgs: MutableList<OrgEntity>? = null

    override fun initVariableId(): Int {
        return -1
    }
    override fun initContentView(savedInstanceState: Bundle?): Int
            = R.layout.activity_teachers_binding

    override fun initData() {
        term = Commons.instance.termEntity
        loadTeachers()
    }

    private fun loadTeachers() {
        viewModel?.loadTeachers()
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Each emission replaces the shown list through displayTeachers.
        viewModel?.teachersLiveData?.observe(this, Observer {
            displayTeachers(it.toMutableList())
        })
        setOnClick(findViewById<FrameLayout>(R.id.flClassName))
        setOnClick(findViewById<TextView>(R.id.tvClassName))
        // Divider rows take a whole row, so in the four-column grid a divider is 4 cells wide and
        // each teacher is 1 cell. 4 is also the fallback when no layout manager is passed.
        mAdapter.setSpanSizeLookup(object :BaseRecyclerViewBindingAdapter.SpanSizeLookup(){
            override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
                return if (teachers[position].isDivider) {
                    gridLayoutManager?.spanCount ?: 4
                } else {
                    1
                }
            }
        })

        mAdapter.setOnItemChildClickListener(object :OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseRecyclerViewBindingAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Follows the same toggle-or-finish rule as the item click below. A null child
                // view only skips the checkbox update, not the isSelect change.
                mAdapter.getItem(position)!!.let { student ->
                    student.apply {
                        if (singleChoice) {
                            finishWithSelection(arrayListOf(student))
                        } else {
                            isSelect=!isSelect
                            view?.findViewById<AppCompatCheckBox>(R.id.item_student_check)?.isChecked = isSelect
                        }
                    }
                }
            }

        })

        mAdapter.setOnItemClickListener(object :ItemClickListener{
            override fun onItemClickListener(view: View, position: Int) {
                mAdapter.getItem(position)!!.let {
                    val teacher = it
                    // Divider rows are headers rather than teachers, so tapping one does nothing.
                    if (teacher.isDivider) {
                        return
                    }
                    teacher.apply {
                        if (singleChoice) {
                            finishWithSelection(arrayListOf(teacher))
                        } else {
                            isSelect=!isSelect
                             view.findViewById<AppCompatCheckBox>(R.id.item_student_check).isChecked = isSelect
                        }
                    }
                }
            }

        })
    }

    override fun initParams() {
        intent?.let {
            orgId=it.getStringExtra("orgId")
            // Callers must use this exact key spelling, and the mode defaults to single choice
            // when the extra is absent.
            singleChoice = it.getBooleanExtra("singleChoise", true)
            // Teachers whose ids are in this list are marked selected when data arrives. A null
            // list means nothing is preselected.
            checkedList = it.getStringArrayListExtra("checkedList")
        }
    }

    override fun initView() {

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "选择教师"
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(LevitationDecoration(context))
            // The adapter receives the teachers list itself and is kept in mAdapter. Edit mode is
            // turned on only for multi-choice.
            adapter  = BindingTeachersAdapter(teachers).also {
                mAdapter=it
            }.apply {
                mAdapter.setEdit(!singleChoice)
            }

        }
        binding.indexBar.run {
            attachRecyclerView(this@BindingTeachersActivity.findViewById<RecyclerView>(R.id.recyclerView))
            setTextView(this@BindingTeachersActivity.findViewById<TextView>(R.id.tvSideBarHint))
        }

    }

    private fun displayTeachers(it: MutableList<TeacherEntity>) {
        Log.e("TAG", Gson().toJson(it))

        teachers.clear()
        // Keeps only entries whose enable() is true. A kept teacher whose id is in checkedList
        // gets isSelect = true; any other teacher keeps the isSelect it already had.
        val mTeachers = it.filter { teacher->
            teacher.enable()
        }.map {item->
            item.apply {
                if (checkedList?.contains(id) == true) {
                    isSelect = true
                }
            }
        }.toMutableList()
        // The list is sorted again by TeacherNameComparator in fillIndexedTeachers. sortWith is
        // stable, so teachers with equal sort keys keep the order this pass gives them.
        PinyinIndexProcessor().sortDatas(mTeachers)
        // Dividers are inserted before the index bar and the adapter are refreshed, so both see
        // the same positions.
        fillIndexedTeachers(mTeachers.toMutableList())
        (binding.indexBar).refreshIndex()
        (binding.indexBar).setOrderly(true)
        (binding.indexBar).setSourceDatas(teachers)
        mAdapter.notify(teachers)
    }

    // Sorts by pinyin and puts a divider entry before each new initial.
    private fun fillIndexedTeachers(mTeachers: MutableList<TeacherEntity>?) {
        teachers.clear()
        if (mTeachers?.size?:0>1){
            mTeachers?.sortWith(TeacherNameComparator())
        }
        // Example: sorted teachers A, B, C, where pinyinOf(A) equals pinyinOf(B) but differs from
        // pinyinOf(C), give [divider, A, B, divider, C], five entries from three. Each divider's
        // name is the upper-cased pinyinOf of the next teacher's name, or of "#" when that name is
        // null or empty. A null or empty input leaves teachers empty.
        mTeachers?.forEachIndexed { index, teacher ->
            if (index == 0) {
                teachers.add(TeacherEntity().apply {
                    isDivider = true
                    name = PinyinHelper.converter.pinyinOf(if (teacher.name.isNullOrEmpty()) "#" else teacher.name)
                        ?.toUpperCase()
                })
                teacher.isChar = true
                teachers.add(teacher)
            } else {
                if (teachers.last().isDivider) {
                    teacher.isChar = true
                    teachers.add(teacher)
                } else {
                    // The check compares pinyinOf of the previous teacher's raw name with this
                    // teacher's raw name; the "#" fallback applies only to divider titles.
                    if (!isSameInitial(teachers.last().name, teacher.name)) {
                        teachers.add(TeacherEntity().apply {
                            isDivider = true
                            name = PinyinHelper.converter.pinyinOf(if (teacher.name.isNullOrEmpty()) "#" else teacher.name)
                                ?.toUpperCase()
                        })
                    }
                    teachers.add(teacher)
                }
            }
        }
    }

    private fun isSameInitial(name1: String?, name2: String?):Boolean{
        val converter = PinyinHelper.converter
        return converter.pinyinOf(name1) == converter.pinyinOf(name2)
    }

    class TeacherNameComparator:Comparator<TeacherEntity>{
        override fun compare(o1: TeacherEntity, o2: TeacherEntity): Int {
            val converter = PinyinHelper.converter
            // compareValues orders a null key before any non-null key, so teachers whose sortKey
            // is null come first.
            return compareValues(converter.sortKey(o1.name), converter.sortKey(o2.name))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (!singleChoice){
            menuInflater.inflate(R.menu.menu_complete,menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Any selected menu item finishes with the current selection. The completion menu is inflated
     * only in multi-choice mode.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finishWithSelection(getSelectedTeachers())
        return super.onOptionsItemSelected(item)
    }

    private fun getSelectedTeachers(): ArrayList<TeacherEntity> {
        val selectedTeachers = arrayListOf<TeacherEntity>()
        val ids = arrayListOf<String>()
        // Scans the adapter data, which includes dividers. Entries with a null or empty id are
        // skipped, and a repeated id is taken only once, so the first entry with that id wins.
        mAdapter.datas.forEach {
            it.apply {
                if (isSelect && !id.isNullOrEmpty() && !ids.contains(id)) {
                    ids.add(id!!)
                    selectedTeachers.add(this)
                }
            }
        }
        return selectedTeachers
    }

    /**
     * A null or empty selection shows a toast and keeps the screen open. Otherwise the launching
     * intent, with its original extras, is returned as the result with the picks under "selects".
     */
    private fun finishWithSelection(it: ArrayList<TeacherEntity>?) {
        if (it.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.choose_at_least_one_student))
        } else {
            val i = intent
            setResult(Activity.RESULT_OK, i)
            i.putParcelableArrayListExtra("selects", it)
            onBackPressed()
        }
    }

    override fun processClick(v: View?) {
        // The header frame and its label both open the chain dialog; when orgs is null or empty a
        // toast is shown instead.
        if (v==findViewById<FrameLayout>(R.id.flClassName)||v==findViewById<TextView>(R.id.tvClassName)){
            if (orgs.isNullOrEmpty()) {
                ToastUtils.showShort("无可选班级")
                return
            }
            ChainDialogFragment.newInstance(orgs, 2)
                .setSelectListener(this)
                .show(supportFragmentManager, null)
        }
    }

    override fun onChainSelected(it: ArrayList<OrgEntity>?) {
        // Only null is guarded, so an empty list makes last() throw NoSuchElementException. The
        // deepest picked level supplies the new orgId and the header text, and then teachers are
        // reloaded.
        it?.last()?.apply {
            orgId=id
            findViewById<TextView>(R.id.tvClassName).text=name
            loadTeachers()
        }

    }

}
