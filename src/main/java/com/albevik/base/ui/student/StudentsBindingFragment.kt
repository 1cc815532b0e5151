/*
 * Lists an organisation's students in a four-column grid grouped under pinyin header rows, with a
 * side index bar for jumping between groups. onCreate reads the arguments, initView creates the
 * adapter over the shared displayList, and initListener attaches the LiveData observer and click
 * handling; initData then asks the view model to load. Each load is filtered, sorted and rebuilt
 * into displayList, which the adapter, the span lookup and the index bar all read. Selections
 * leave the fragment only through the callback set with setOnSelectedListener.
 */
package com.albevik.base.ui.student

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import app.index.impl.PinyinHelper
import app.index.impl.PinyinIndexProcessor
import app.ui.listener.ItemClickListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.indexrecyclerview.decoration.LevitationDecoration
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.R
import com.albevik.base.adapter.StudentsBindingAdapter
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.base.vm.BaseVMFragment
import com.albevik.base.databinding.FragmentStudentsBindingBinding
import com.albevik.base.entity.StudentEntity
import com.albevik.base.viewmodel.StudentViewModel

@Route(path = "/base/StudentsBindingFragment")
class StudentsBindingFragment : BaseVMFragment<FragmentStudentsBindingBinding, StudentViewModel>() {

    private var orgId: String? = null
    private var onSelectedCallback: ((List<StudentEntity>) -> Unit)? = null

    /**
     * Assigned only in initView when the binding's recyclerView exists; initListener dereferences
     * it, so initView must have run first.
     */
    private lateinit var mAdapter: StudentsBindingAdapter
    private var orgType: Int = 2
    private var checkable: Boolean = true
    /**
     * Ids of students that are left out of the list even when they are enabled.
     */
    private val excludedIds: MutableList<String> = mutableListOf()
    /**
     * Holds header rows and students in display order; span sizes and clicks index into it by
     * adapter position.
     */
    private val displayList: MutableList<StudentEntity> = mutableListOf()

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_students_binding

    override fun initData() {
        loadStudents()
    }

    private fun loadStudents() {
        viewModel?.loadStudents(orgId, orgType)
    }

    override fun initListener() {
        viewModel?.getStudents()?.observe(this, Observer { list ->
            onStudentsLoaded(list)
        })
        mAdapter.setSpanSizeLookup(object : BaseRecyclerViewBindingAdapter.SpanSizeLookup() {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
                // Header rows fill a whole row (the manager's span count, or 4 when it is null),
                // while students take one cell.
                return if (displayList[position].isDivider)
                    gridLayoutManager?.spanCount ?: 4
                else
                    1
            }
        })

        mAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                val data = mAdapter.getItem(position) as StudentEntity
                if (data.isDivider) return
                // In checkable mode a tap reports just that student at once; otherwise it only
                // toggles isSelect and the row's check box, and nothing is reported.
                if (checkable) {
                    notifySelected(mutableListOf(data))
                } else {
                    data.isSelect = !data.isSelect
                    view.findViewById<AppCompatCheckBox>(R.id.item_student_check)
                        .isChecked = data.isSelect
                }
            }
        })
    }

    override fun initVariableId(): Int = -1

    override fun initView() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            recyclerView.addItemDecoration(LevitationDecoration(recyclerView.context))
            mAdapter = StudentsBindingAdapter(displayList)
            recyclerView.adapter = mAdapter
        }
        binding?.indexBar?.attachRecyclerView(binding?.recyclerView)
        binding?.indexBar?.setTextView(binding?.tvSideBarHint)
    }

    fun notifySelected(selectedList: List<StudentEntity>?) {
        // Null or empty input shows a toast and skips the callback; a non-empty list is dropped
        // silently when no callback is set.
        if (selectedList == null || selectedList.isEmpty()) {
            ToastUtils.showShort("请至少选择一个学生!")
            return
        }
        onSelectedCallback?.invoke(selectedList)
    }

    private fun isSameInitial(a: String?, b: String?): Boolean {
        val converter = PinyinHelper
        // Two names share a group when PinyinHelper.toPinyin returns equal results for them.
        return converter.toPinyin(a) == converter.toPinyin(b)
    }

    /**
     * 处理加载到的学生数据并构建显示列表（过滤、排序、构建分组）
     */
    private fun onStudentsLoaded(list: List<StudentEntity>?) {
        // Null input leaves the display list empty, and that empty list is still pushed to the
        // index bar and the adapter.
        displayList.clear()
        val filtered = mutableListOf<StudentEntity>()
        // A student is kept only when enabled and not listed in excludedIds.
        list?.forEach { student ->
            if (student.isEnable && !excludedIds.contains(student.id)) {
                filtered.add(student)
            }
        }
        val sorter = PinyinIndexProcessor()
        // PinyinIndexProcessor orders the list here, then buildIndexedList orders it again by
        // toSortKey before grouping.
        sorter.sortDatas(filtered)
        buildIndexedList(filtered)
        // The index bar is refreshed after displayList is rebuilt, so it sees the header rows too.
        binding?.indexBar?.refreshIndex()
        binding?.indexBar?.setOrderly(true)
        binding?.indexBar?.setSourceDatas(displayList)
        mAdapter.notify(displayList)
    }

    /**
     * 构建带索引标题的显示列表
     */
    private fun buildIndexedList(list: MutableList<StudentEntity>?) {
        displayList.clear()
        if (list == null) return
        val converter = PinyinHelper

        // 先对列表按拼音排序
        if (list.size > 1) {
            // Sorting by toSortKey puts students of the same group next to each other; the single
            // pass below relies on this because it compares each student only with the one before.
            list.sortWith(compareBy { PinyinHelper.toSortKey(it.name) })
        }

        var idx = 0
        for (stu in list) {
            val name = stu.name
            if (idx == 0) {
                // 第一个项目，添加标题项和学生项
                val indexItem = StudentEntity()
                indexItem.isDivider = true
                // Header text is the uppercased toPinyin of the first name, with "#" used for an
                // empty or null name.
                val pinyinName = converter.toPinyin(if (name.isNullOrEmpty()) "#" else name)
                indexItem.name = pinyinName?.toUpperCase()
                displayList.add(indexItem)
                stu.isChar = true
                displayList.add(stu)
            } else {
                // Example: for three names whose toPinyin results are X, X and Y, the list becomes
                // header X, student 1, student 2, header Y, student 3.
                val previousItem = displayList.last()
                if (previousItem.isDivider) {
                    // 上一个项目是标题项，直接添加当前学生项
                    stu.isChar = true
                    displayList.add(stu)
                } else {
                    // 当前学生与上一个学生的拼音不同时分组
                    if (!isSameInitial(previousItem.name, name)) {
                        // 添加新的标题项
                        val indexItem = StudentEntity()
                        indexItem.isDivider = true
                        val pinyinName2 = converter.toPinyin(if (name.isNullOrEmpty()) "#" else name)
                        indexItem.name = pinyinName2?.toUpperCase()
                        displayList.add(indexItem)
                    }
                    // 添加学生项
                    displayList.add(stu)
                }
            }
            idx++
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orgId = it.getString("orgId")
            // Bundle.getInt returns 0 when the key is absent, so the default of 2 survives only
            // when there are no arguments at all.
            orgType = it.getInt("orgType")
            // The "checkedList" flag defaults to true, and the "isSingle" list fills excludedIds,
            // replacing any earlier entries.
            checkable = it.getBoolean("checkedList",true)
            excludedIds.clear()
            it.getStringArrayList("isSingle")?.let { ids -> excludedIds.addAll(ids) }
        }
    }

    /**
     * 设置选择回调
     */
    fun setOnSelectedListener(block: ((List<StudentEntity>) -> Unit)) {
        // Replaces any earlier callback, so only the latest one receives selections.
        this.onSelectedCallback = block
    }

    override fun processClick(view: View?) {
    }

    companion object
}
