/*
 * Lets the user pick students from one class, either one student that closes the screen at once or
 * several confirmed from a menu action. Launch extras set the starting class, the ids to pre-check
 * and an optional list of class ids that limits the class picker. The class id goes to the view
 * model, and its LiveData list is filtered to enabled students, sorted by pinyin and interleaved
 * with full-width letter dividers in the shared students list. That list backs both the grid
 * adapter and the side index bar. Picking a class in the chain dialog reloads the list, and the
 * chosen students return to the caller under "selects".
 */
package com.albevik.manage.ui.member

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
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

import app.index.impl.PinyinHelper
import app.index.impl.PinyinIndexProcessor
import app.ui.listener.ItemClickListener
import app.ui.listener.OnItemChildClickListener
import app.util.OrgGradeFilter
import app.util.ThemeColors
import app.core.common.type.constants.ClassTypeHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.indexrecyclerview.decoration.LevitationDecoration
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.manage.R
import com.albevik.manage.adapter.BindingStudentsAdapter
import com.albevik.manage.databinding.ActivityStudentsBindingBinding

import java.util.Locale

@Route(path = "/manage/BindingStudentsActivity")
class BindingStudentsActivity : BaseVMActivity<ActivityStudentsBindingBinding, StudentsViewModel>(), ChainDialogFragment.OnChainSelectListener {

    /**
     * Class whose students are loaded; set from the intent, by showOrgName's default, or by the
     * chain dialog.
     */
    private var orgId: String? = null
    /**
     * Student ids that start out selected each time a list is shown.
     */
    private var checkedIds: ArrayList<String>? = null
    /**
     * When non-empty, only these classes are offered in the picker instead of every org from
     * Commons.
     */
    private var leaderClassIds: ArrayList<String>? = null
    private lateinit var adapter: BindingStudentsAdapter
    private var termEntity: TermEntity? = null
    private var orgEntities: MutableList<OrgEntity>? = null
    /**
     * True means a tap returns that one student at once; false shows checkboxes and the completion
     * menu.
     */
    private var singleChoice = true

    private var classType: Int = ClassTypeHelper.initialType()

    /** 数据源：包含分组 */
    private val students: MutableList<StudentEntity> = mutableListOf()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_students_binding

    /**
     * showOrgName runs before loadStudents so that a default orgId is chosen before the first
     * request.
     */
    override fun initData() {
        termEntity = Commons.getInstance().getTermEntity()
        if (!leaderClassIds.isNullOrEmpty()) {
            orgEntities = OrgGradeFilter.filterOrgsByIds(leaderClassIds).toMutableList()
            showOrgName()
        } else {
            orgEntities = Commons.getInstance().getOrgEntities().toMutableList()
            showOrgName()
        }
        loadStudents()
    }

    override fun initListener() {
        // 使用 LiveData 更新数据
        viewModel?.getStudentsLiveData()?.observe(this, Observer { list ->
            displayStudents(list.toMutableList())
        })

        setOnClick(findViewById<FrameLayout>(R.id.flClassName))
        setOnClick(findViewById<TextView>(R.id.tvClassName))

        adapter.setSpanSizeLookup(object : BaseRecyclerViewBindingAdapter.SpanSizeLookup() {
            // A divider returns the grid's span count, falling back to 4 to match the layout
            // manager built in initView, so each letter header fills its own row.
            override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
                // 只有真正的首字母分隔项才占满一行
                return if (students[position].isDivider) gridLayoutManager?.spanCount ?: 4 else 1
            }
        })

        // Unlike the row click listener below, this one does not skip dividers.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseRecyclerViewBindingAdapter<*, *>?, view: View?, position: Int) {
                val student = this@BindingStudentsActivity.adapter.getItem(position)!!
                if (singleChoice) {
                    finishWithSelection(arrayListOf(student))
                } else {
                    // Multi-choice toggles the flag and updates only the visible checkbox, with no
                    // adapter refresh.
                    student.setSelect(!student.isSelect)
                    view?.findViewById<AppCompatCheckBox>(R.id.item_student_check)?.isChecked = student.isSelect
                }
            }
        })

        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                val student = this@BindingStudentsActivity.adapter.getItem(position)!!
                if (student.isDivider) return // 通过 isDivider 判断首字母分隔项
                if (singleChoice) {
                    finishWithSelection(arrayListOf(student))
                } else {
                    student.setSelect(!student.isSelect)
                    view.findViewById<AppCompatCheckBox>(R.id.item_student_check).isChecked = student.isSelect
                }
            }
        })
    }

    private fun loadStudents() {
        viewModel?.loadStudents(orgId)
    }

    /**
     * Rebuilds the shared students list in place and then tells both the index bar and the
     * adapter, which hold that same list.
     */
    private fun displayStudents(list: MutableList<StudentEntity>?) {
        Log.e("TAG", Gson().toJson(list))
        students.clear()

        val studentList: MutableList<StudentEntity> = mutableListOf()
        list?.forEach { student ->
            if (student.isEnable) {
                // Pre-selection is by id match against checkedIds, so a student stays selected on
                // every reload of the same list.
                val isChecked = checkedIds?.any { it == student.id } ?: false
                if (isChecked) student.setSelect(true)
                studentList.add(student)
            }
        }

        // 使用拼音排序
        val indexProcessor = PinyinIndexProcessor()
        indexProcessor.sortDatas(studentList)

        // buildSectionedList sorts again by PinyinHelper's sort key, so that sort decides the
        // final order.
        buildSectionedList(studentList)

        binding.indexBar.refreshIndex()
        binding.indexBar.setOrderly(true)
        binding.indexBar.setSourceDatas(students)
        adapter.notify(students)
    }

    /** 构建带首字母分隔项的列表 */
    private fun buildSectionedList(students: MutableList<StudentEntity>?) {
        this.students.clear()
        if (students == null) return
        // 按姓名拼音排序
        students.sortBy { PinyinHelper.converter.sortKey(it.name) }
        for (index in students.indices) {
            val student = students[index]
            // The first student always opens a section, so the output starts with a divider, and
            // only this student is marked with setChar.
            if (index == 0) {
                val divider = StudentEntity()
                divider.setDivider(true) // 标记为首字母分隔项
                divider.setName(PinyinHelper.converter.toPinyin(if (student.name.isNullOrEmpty()) "#" else student.name)?.uppercase(Locale.getDefault()))
                this.students.add(divider)
                student.setChar(true)
                this.students.add(student)
            } else {
                val previousStudent = this.students.last()
                if (previousStudent.isDivider) {
                    student.setChar(true)
                    this.students.add(student)
                } else {
                    // A divider is added whenever the converted name differs from the previous
                    // student's. For example, two names that give equal toPinyin output stay in
                    // one section, and a third with different output gets its own header before
                    // it.
                    if (!isSameInitial(previousStudent.name, student.name)) {
                        val divider = StudentEntity()
                        divider.setDivider(true)
                        divider.setName(PinyinHelper.converter.toPinyin(if (student.name.isNullOrEmpty()) "#" else student.name)?.uppercase(Locale.getDefault()))
                        this.students.add(divider)
                    }
                    this.students.add(student)
                }
            }
        }
    }

    /** 是否为同一首字母 */
    private fun isSameInitial(name1: String?, name2: String?): Boolean {
        val c = PinyinHelper.converter
        val p1 = c.toPinyin(name1)
        val p2 = c.toPinyin(name2)
        // The names match only when the converter's toPinyin results for both are equal; nulls are
        // passed through to the converter unchanged.
        return p1 == p2
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The completion menu exists only in multi-choice mode, since single choice returns on
        // tap.
        if (!singleChoice) menuInflater.inflate(R.menu.menu_complete, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun processClick(v: View?) {
        if (v == binding.flClassName || v == binding.tvClassName) {
            if (orgEntities.isNullOrEmpty()) {
                ToastUtils.showShort("无可选班级")
                return
            }

            // The picker opens on the same orgEntities that showOrgName scanned, which may be
            // limited by leaderClassIds.
            ChainDialogFragment.newInstance(orgEntities, 2).setSelectListener(this).show(supportFragmentManager, null)
        }
    }

    override fun onChainSelected(list: ArrayList<OrgEntity>?) {
        // Only the deepest org in the selected chain is used as the class; a null list leaves the
        // current class unchanged.
        var lastOrg = list?.last()
        if (lastOrg == null) return
        orgId = lastOrg.id
        binding.tvClassName.text = lastOrg.name
        loadStudents()
    }

    private fun showOrgName() {
        // A class given in the intent is kept and its name shown. Otherwise every group with
        // children overwrites orgId, so the first child of the last such group becomes the default class.
        if (!orgId.isNullOrEmpty()) {
            binding.tvClassName.text = Commons.getInstance().getOrgEntityById(orgId)?.name
            return
        }
        orgEntities?.forEach {
            if (it.chidOrgList?.isNotEmpty() == true) {
                val child: OrgEntity = it.chidOrgList!![0]
                orgId = child.id
                findViewById<TextView>(R.id.tvClassName).text = child.name
            }
        }
    }

    override fun initParams() {
        intent?.let {
            orgId = it.getStringExtra("orgId")
            // The key is read exactly as spelled here; callers must use the same spelling.
            singleChoice = it.getBooleanExtra("singleChoise", true)
            checkedIds = it.getStringArrayListExtra("checkedList")
            leaderClassIds = it.getStringArrayListExtra("leaderClassList")
            // Missing extras leave the defaults above, for example single choice true.
            classType = it.getIntExtra("classType", ClassTypeHelper.defaultType())
        }
    }

    override fun initVariableId(): Int = -1

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().themeColor)
        title = "学生"

        binding.recyclerView.apply {
            // Four columns; student cells take one span each and dividers take the full row.
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(LevitationDecoration(context))
            // The adapter wraps the activity's students list itself, which displayStudents later
            // clears and refills.
            this@BindingStudentsActivity.adapter = BindingStudentsAdapter(students)
            this@BindingStudentsActivity.adapter.setEdit(!singleChoice)
            adapter = this@BindingStudentsActivity.adapter
        }

        // The index bar follows the grid and shows the current letter in the hint view.
        binding.indexBar.attachRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
        binding.indexBar.setTextView(findViewById<TextView>(R.id.tvSideBarHint))
    }

    /**
     * Collects selected rows from the adapter's data, skipping those with an empty id and keeping
     * only the first row for each repeated id.
     */
    fun getSelectedStudents(): ArrayList<StudentEntity>? {
        val result = ArrayList<StudentEntity>()
        val added = ArrayList<String?>()
        for (student in adapter.getDatas() as MutableList<StudentEntity>) {
            if (student.isSelect) {
                if (!TextUtils.isEmpty(student.id) && !added.contains(student.id)) {
                    added.add(student.id)
                    result.add(student)
                }
            }
        }
        return result
    }

    fun finishWithSelection(selected: ArrayList<StudentEntity>?) {
        // Nothing selected shows a toast and keeps the screen open, so the caller gets no result.
        if (selected.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.choose_at_least_one_student))
            return
        }
        val data = intent
        // The launching intent is reused as the result, and "selects" is put on that same Intent
        // object after setResult is called.
        setResult(Activity.RESULT_OK, data)
        data.putParcelableArrayListExtra("selects", selected)
        onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item confirms the current selection; in single choice no menu is inflated.
        finishWithSelection(getSelectedStudents())
        return super.onOptionsItemSelected(item)
    }
}
