package com.albevik.manage.ui.student

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ThemeColors
import app.student.view.StudentGroupView
import app.student.presenter.StudentManagerPresenter
import app.index.impl.PinyinHelper
import app.index.impl.PinyinIndexProcessor

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.indexrecyclerview.decoration.LevitationDecoration
import com.zenlavex.indexrecyclerview.widget.IndexBar
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.widget.BottomManagerDialog
import com.albevik.manage.R
import com.albevik.manage.adapter.GroupAdapter
import com.albevik.manage.adapter.StudentsManagerAdapter

import java.util.Locale

/**
 * Registers this screen with ARouter under this path, so other screens can open it by the path
 * string instead of by class.
 */
@Route(path = "/manage/StudentManagerActivity")
class StudentManagerActivity : BaseActivity<StudentGroupView, StudentManagerPresenter>(), StudentGroupView {

    private lateinit var studentAdapter: StudentsManagerAdapter
    private lateinit var groupAdapter: GroupAdapter
    /**
     * Holds both real students and divider entries (isDivider = true). Adapter positions, the span
     * lookup and showCount all index into this combined list. Because it is created as an
     * ArrayList, the casts in showManagerDialog hold.
     */
    private val students: MutableList<StudentEntity> = ArrayList()
    private val groups: MutableList<GroupEntity> = ArrayList()

    private var classId: String? = null
    private var termYear: String? = null
    private var hasFace: Boolean = false

    /**
     * The four request codes are matched in onActivityResult to decide what to refresh when a
     * launched screen returns.
     */
    private val addGroupRequestCode = 1795
    private val groupsRequestCode = 788
    private val addStudentRequestCode = 774
    private val studentInfoRequestCode = 1810

    /**
     * Removes the entry at position, an index into the combined list that includes dividers, then
     * recounts. The tab label uses getStudentCount, so dividers never inflate the number.
     */
    override fun showCount(position: Int) {
        students.removeAt(position)
        studentAdapter.notify(students)
        val tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)
        tab?.text = "学生(" + getStudentCount() + ")"
    }

    /**
     * Entries are sorted by PinyinIndexProcessor first and then re-sorted by StudentNameComparator
     * inside buildIndexedStudentList. sortWith is stable, so students with equal sort keys keep
     * the order sortDatas gave them.
     */
    override fun showStudents(data: MutableList<StudentEntity>?) {
        students.clear()
        if (data != null) {
            PinyinIndexProcessor().sortDatas(data)
            buildIndexedStudentList(data)
        }
        val indexBar = findViewById<IndexBar>(R.id.indexBar)
        indexBar.refreshIndex()
        indexBar.setOrderly(true)
        // The index bar receives the list with dividers already inserted, and setOrderly(true) is
        // set before the data is handed over.
        indexBar.setSourceDatas(students)
        studentAdapter.notify(students)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // The adapter is swapped in only while the student tab is selected, so a reload that
        // finishes while the group tab is open does not replace the group list on screen.
        if (tabLayout.selectedTabPosition == 0) {
            findViewById<RecyclerView>(R.id.recyclerView).adapter = studentAdapter
        }
        tabLayout.getTabAt(0)?.text = "学生(" + getStudentCount() + ")"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_student_manager
    }

    /**
     * A null list leaves groups empty, the group tab label then reads a count of 0, and the
     * adapter is attached only if tab 1 is selected.
     */
    override fun showGroups(groupList: List<GroupEntity>?) {
        groups.clear()
        if (groupList != null) {
            groups.addAll(groupList)
        }
        groupAdapter.notify(groups)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        if (tabLayout.selectedTabPosition == 1) {
            findViewById<RecyclerView>(R.id.recyclerView).adapter = groupAdapter
        }
        tabLayout.getTabAt(1)?.text = "小组(" + groups.size + ")"
    }

    override fun processClick(v: View?) {
        // no-op
    }

    /**
     * classId and termYear must be read from Commons before the loads, because both presenter
     * calls take them; either may be null if Commons has no linked class or term. Groups load
     * right away whichever tab is showing.
     */
    override fun initData() {
        classId = Commons.instance.linkedClass?.teacherClass
        termYear = Commons.instance.termEntity?.termYear
        hasFace = isFaceRecognitionEnabled()
        fetchStudents()
        mPresenter.loadGroups(classId)
    }

    /**
     * initListener uses studentAdapter, which is lateinit and first assigned in initView, so
     * initView must run before this method.
     */
    override fun initListener() {
        // While student edit mode is on, the back arrow only leaves edit mode and hides the tip. A
        // second press then leaves the screen.
        mToolbar.setNavigationOnClickListener {
            if (studentAdapter.isEdit) {
                findViewById<TextView>(R.id.tvTip).visibility = View.GONE
                studentAdapter.setEdit(false)
            } else {
                onBackPressed()
            }
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Switching to the student tab always turns edit mode off, so deletion controls never
            // reappear after visiting the group tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                findViewById<TextView>(R.id.tvTip).visibility = View.GONE
                if (tab.position == 0) {
                    findViewById<RecyclerView>(R.id.recyclerView).adapter = studentAdapter
                    studentAdapter.setEdit(false)
                } else {
                    findViewById<RecyclerView>(R.id.recyclerView).adapter = groupAdapter
                }
            }
        })
        studentAdapter.setSpanSizeLookup(object : BaseRecyclerViewAdapter.SpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, i: Int): Int {
                // With the 4-column grid set in initView, a divider returns spanCount (4) and
                // fills a whole row, while each student takes one cell.
                return if (students[i].isDivider) gridLayoutManager.spanCount else 1
            }
        })
        // Opens the student detail screen for a result, and onActivityResult refetches students
        // when it returns OK.
        studentAdapter.setOnItemClickListener { _, position ->
            val student = studentAdapter.getItem(position) as StudentEntity
            ARouter.getInstance().build("/manage/StudentInfoActivity")
                    .withString("classId", classId)
                    .withString("studentId", student.id)
                    .withString("studentName", student.name)
                    .withString("studentPhoto", student.photo)
                    .withBoolean("hasFace", hasFace)
                    .navigation(this, studentInfoRequestCode)
        }
        // A child-view click and a long press both lead to the same delete confirmation.
        studentAdapter.setOnItemChildClickListener { _, _, position ->
            val student = studentAdapter.getItem(position) as StudentEntity
            confirmDeleteStudent(student, position)
        }
        studentAdapter.setOnItemLongClickListener { _, position ->
            val student = studentAdapter.getItem(position) as StudentEntity
            confirmDeleteStudent(student, position)
            // Returning true reports the long press as consumed.
            true
        }
    }

    /**
     * Every menu item opens the bottom manager dialog, whatever its id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        showManagerDialog()
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_more, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * studentAdapter and groupAdapter are first assigned here, so any other method that touches
     * them needs this one to have run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle("学生管理")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        ThemeColors.getInstance().tintTabLayout(tabLayout)
        tabLayout.addTab(tabLayout.newTab().setText("学生"))
        tabLayout.addTab(tabLayout.newTab().setText("小组"))

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Four columns per row, which getSpanSize relies on when dividers take the full row.
            layoutManager = GridLayoutManager(context, 4)
            val levitationDecoration = LevitationDecoration(context)
            addItemDecoration(levitationDecoration)
            studentAdapter = StudentsManagerAdapter(students)
            studentAdapter.setShowStatus(isFaceRecognitionEnabled())
            groupAdapter = GroupAdapter(groups)
            adapter = studentAdapter
        }
        // The index bar is bound to the same RecyclerView and hint TextView, so tapping a letter
        // scrolls the shared list.
        findViewById<IndexBar>(R.id.indexBar).run {
            attachRecyclerView(this@StudentManagerActivity.findViewById(R.id.recyclerView))
            setTextView(this@StudentManagerActivity.findViewById(R.id.tvSideBarHint))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // A new group is appended locally from the returned "data" extra instead of reloading
            // from the presenter. The tab count is updated even when the extra is missing.
            addGroupRequestCode -> {
                if (data != null) {
                    val groupEntity = data.getParcelableExtra<GroupEntity>("data")
                    if (groupEntity != null) {
                        groups.add(groupEntity)
                    }
                    findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.text =
                            "小组(" + groups.size + ")"
                    notifyAdapters()
                }
            }
            // Groups are reloaded only when the returned Intent carries isChange = true.
            groupsRequestCode -> {
                if (data != null) {
                    val changed = data.getBooleanExtra("isChange", false)
                    if (changed) {
                        mPresenter.loadGroups(classId)
                    }
                }
            }
            // Adding a student and returning from the detail screen both trigger a full student
            // reload, which rebuilds the dividers.
            addStudentRequestCode,
            studentInfoRequestCode -> fetchStudents()
        }
    }

    /**
     * Any selection first leaves edit mode. The item id then decides the action, and ids not
     * listed here only dismiss the dialog.
     */
    private fun showManagerDialog() {
        val dialog = BottomManagerDialog(this)
        dialog.updateItems(BottomManagerDialog.createStudentItems())
        dialog.setOnItemClickListener { _, position ->
            if (studentAdapter.isEdit) {
                findViewById<TextView>(R.id.tvTip).visibility = View.GONE
                studentAdapter.setEdit(false)
            }
            when (dialog.getItem(position).id) {
                1 -> ARouter.getInstance()
                        .build("/manage/AddedGroupActivity")
                        .withInt("groupType", 1)
                        .withString("classId", classId)
                        .withString("orgId", classId)
                        .navigation(this, addGroupRequestCode)
                2 -> ARouter.getInstance()
                        .build("/manage/GroupsActivity")
                        .withInt("groupType", 1)
                        .withString("classId", classId)
                        .withBoolean("isManage", true)
                        .navigation(this, groupsRequestCode)
                3 -> ARouter.getInstance()
                        .build("/manage/GroupsActivity")
                        .withInt("groupType", 1)
                        .withString("classId", classId)
                        .withString("orgId", classId)
                        .withBoolean("isManage", false)
                        .navigation()
                8 -> ARouter.getInstance()
                        .build("/manage/StudentAddedActivity")
                        .withString("classId", classId)
                        .navigation(this, addStudentRequestCode)
                // Edit mode is enabled only on the student tab; on the group tab this item does
                // nothing except close the dialog.
                9 -> {
                    val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                    if (tabLayout.selectedTabPosition == 0) {
                        findViewById<TextView>(R.id.tvTip).visibility = View.VISIBLE
                        studentAdapter.setEdit(true)
                    }
                }
                // The list passed on includes divider entries as well as real students.
                11 -> ARouter.getInstance()
                        .build("/manage/ResetPwdActivity")
                        .withInt("userType", 3)
                        .withParcelableArrayList("students", students as ArrayList<StudentEntity>)
                        .navigation()
                12 -> ARouter.getInstance()
                        .build("/manage/ResetPwdActivity")
                        .withInt("userType", 2)
                        .withParcelableArrayList("students", students as ArrayList<StudentEntity>)
                        .navigation()
                14 -> ARouter.getInstance()
                        .build("/manage/AccountNumberActivity")
                        .withParcelableArrayList("students", students as ArrayList<StudentEntity>)
                        .withString("classId", classId)
                        .navigation()
            }

            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Cancel does nothing. Confirm sends the student's id and the list position on to the
     * presenter.
     */
    private fun confirmDeleteStudent(student: StudentEntity, position: Int) {
        AlertDialog.Builder(this)
                .setMessage("是否将" + student.name + " 删除?")
                .setNegativeButton(getString(R.string.cancle), null)
                .setPositiveButton(getString(R.string.sure)) { _, _ ->
                    deleteStudent(student.id, position)
                }
                .create().show()
    }

    /**
     * Counts only real students. For example, [divider, Alice, Amy, divider, Bob] gives 3.
     */
    private fun getStudentCount(): Int {
        var count = 0
        for (student in students) {
            if (!student.isDivider) {
                count++
            }
        }
        return count
    }

    /**
     * termYear and classId come from initData. position is the index in the combined list, of the
     * same kind showCount removes.
     */
    private fun deleteStudent(studentId: String?, position: Int) {
        mPresenter.deleteStudent(studentId, classId, termYear, position)
    }

    /**
     * Only the adapter currently attached is refreshed; the other picks up its list when its tab
     * is selected again.
     */
    private fun notifyAdapters() {
        val adapter = findViewById<RecyclerView>(R.id.recyclerView).adapter
        if (adapter is StudentsManagerAdapter) {
            studentAdapter.notify(students)
        }
        if (adapter is GroupAdapter) {
            groupAdapter.notify(groups)
        }
    }

    private fun fetchStudents() {
        mPresenter.loadStudents(classId, termYear)
    }

    // Sorts the students by name and inserts a divider entry before each new initial.
    private fun buildIndexedStudentList(data: MutableList<StudentEntity>?) {
        // Clears the list again, because it is also called on its own. Sorting is skipped for zero
        // or one entry, and a null list leaves students empty.
        students.clear()
        if (data != null && data.size > 1) {
            data.sortWith(StudentNameComparator())
        }
        data ?: return
        for ((index, student) in data.withIndex()) {
            // The first student always gets a leading divider. Its label is PinyinHelper.toPinyin
            // of the student's name, or of "#" when the name is null or empty, uppercased with the
            // default locale.
            if (index == 0) {
                val divider = StudentEntity().apply {
                    isDivider = true
                    name = PinyinHelper.toPinyin(student.name?.takeIf { it.isNotEmpty() }
                            ?: "#")?.uppercase(Locale.getDefault())
                }
                students.add(divider)
                // isChar is set on the student that comes right after the leading divider.
                student.isChar = true
                students.add(student)
                continue
            }

            val lastStudent = students.last()
            if (lastStudent.isDivider) {
                student.isChar = true
                students.add(student)
            } else {
                // A new divider is added when PinyinHelper.toPinyin gives different strings for
                // the previous student's name and this one. The comparison uses the previous
                // student, not the divider label.
                if (!isSameInitial(lastStudent.name, student.name)) {
                    val divider = StudentEntity().apply {
                        isDivider = true
                        name = PinyinHelper.toPinyin(student.name?.takeIf { it.isNotEmpty() }
                                ?: "#")?.uppercase(Locale.getDefault())
                    }
                    students.add(divider)
                }
                students.add(student)
            }
        }
    }

    /**
     * Compares the whole toPinyin results of both names, so a null name is passed straight to
     * PinyinHelper.
     */
    private fun isSameInitial(lastStudentName: String?, name: String?): Boolean {
        return PinyinHelper.toPinyin(lastStudentName) ==
                PinyinHelper.toPinyin(name)
    }

    /**
     * True when Commons holds a menu entity with code "FaceRecognition". This sets the adapter's
     * status display and is forwarded to the detail screen as hasFace.
     */
    private fun isFaceRecognitionEnabled(): Boolean {
        return Commons.instance.getMenuEntityByCode("FaceRecognition") != null
    }

    /**
     * Orders students by PinyinHelper.sortKey of their names. compareValues puts a null key before
     * any non-null key.
     */
    private class StudentNameComparator : Comparator<StudentEntity> {
        override fun compare(o1: StudentEntity, o2: StudentEntity): Int {
            return compareValues(PinyinHelper.sortKey(o1.name), PinyinHelper.sortKey(o2.name))
        }
    }
}
