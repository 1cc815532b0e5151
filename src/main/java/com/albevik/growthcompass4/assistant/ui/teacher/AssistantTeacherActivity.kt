/*
 * Lets a teacher view, add and remove student assistants for one class or course, with the scope
 * read from the launching Intent. handleIntent fills the scope fields first; initData then finds
 * the class (and course) to show, either from a course table, an elective class list or an org
 * tree. Most of its paths end in loadAssistants once currentClassId is set. The presenter answers
 * through the show* callbacks, which rebuild studentList and refresh the grid adapter. Tab filters
 * change the current class or course and reload, and the picker result and delete dialog call the
 * presenter, whose success callbacks reload or trim the list.
 */
package com.albevik.growthcompass4.assistant.ui.teacher

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.growthcompass4.assistant.R
import com.albevik.growthcompass4.assistant.adapter.AssistantTeacherAdapter
import com.albevik.growthcompass4.assistant.bean.AssistantClassInfo
import com.albevik.growthcompass4.assistant.bean.AssistantElectiveClassBean
import com.albevik.growthcompass4.assistant.bean.AssistantInfo
import com.albevik.growthcompass4.assistant.bean.AssistantStudentBean

import app.util.ActiveEntityCache
import app.util.ThemeColors
import app.util.OrgGradeFilter
import app.audio.DropMenu
import app.assistant.view2.AssistantElectiveView
import app.assistant.presenter2.AssistantElectivePresenter

import kotlinx.android.synthetic.main.activity_assistant_teacher.*

/**
 * @描述 管理学生小助手
 */
@Route(path = "/assistant/AssistantTeacherActivity")
class AssistantTeacherActivity : BaseActivity<AssistantElectiveView, AssistantElectivePresenter>(),
    AssistantElectiveView, ChainDialogFragment.OnChainSelectListener {

    // Read from the Intent extra "title" and set as the toolbar title in initView.
    private var title: String? = null

    //权限类型 1普通班级 3选修课
    private var evaType: Int = 1

    // Passed with evaType to every loadAssistantStudents call.
    private var evaId: String? = null

    // Serves as the ActiveEntityCache key, the GLID of a new assistant, the elective id for
    // loadElectiveClasses, and the picker org when electives use joinType 1.
    private var mainId: String? = null

    // Sent as ZHDId when adding and used by OrgGradeFilter to pick the class orgs.
    private var childId: String? = null

    // Defaults to 2 and is forwarded unchanged to loadAssistantStudents.
    private var isChild: Int = 2

    // 选修课加入方式
    private var joinType = 2

    //有课程表
    private var hasCourse = false
    // Null until initData, a tab filter or the chain dialog picks a class; sent with every load
    // and add.
    private var currentClassId: String? = null
    // Set only on the hasCourse paths, so other evaluation types load with a null course.
    private var currentCourseId: String? = null

    /**
     * 适配器
     */
    private lateinit var mAdapter: AssistantTeacherAdapter


    // Created on the first class-tab tap and reused afterwards, holding classInfoList by
    // reference.
    private var classPopup: DropMenu<AssistantClassInfo>? = null

    private var coursePopup: DropMenu<CourseTableInfo>? = null

    // Kept so onOptionsItemSelected can switch its title between "管理" and "取消".
    private var manageMenuItem: MenuItem? = null

    /**
     * 数据
     */
    private var orgList = mutableListOf<OrgEntity>()
    // Filled by showElectiveClasses or showCourseTable; the first entry becomes the default class.
    private var classInfoList = mutableListOf<AssistantClassInfo>()
    // Courses of the current class only; the same list object is handed to coursePopup.
    private var courseList = mutableListOf<CourseTableInfo>()
    // Assistants from the presenter plus one empty bean appended last, which the grid shows as the
    // add cell.
    private var studentList = mutableListOf<AssistantStudentBean>()

    // Sent with the picker navigation and matched again in onActivityResult.
    private val requestCode = 0x703

    // Flipped on each options-menu selection and passed to the adapter to show delete controls.
    private var editMode = false


    //region 数据操作
    fun addAssistants(selects: ArrayList<StudentEntity>?) {
        // Only ids are sent; names and other StudentEntity fields are dropped.
        val students = arrayListOf<String>()
        selects?.forEach {
            students.add(it.id)
        }
        val assistantInfo = AssistantInfo()
        assistantInfo.BJId = currentClassId
        // The grade id is the parent of the current class org; it is null when Commons cannot find
        // that org.
        assistantInfo.NJId = Commons.getInstance().getOrgEntityById(currentClassId)?.parentId
        assistantInfo.setKCId(currentCourseId)
        assistantInfo.setGLID(mainId)
        assistantInfo.setZHDId(childId)
        assistantInfo.setQXLX(evaType)
        // On success the presenter calls showAddSuccess, which reloads the list.
        mPresenter.addAssistant(assistantInfo, students)
    }

    fun deleteAssistant(id: String) {
        mPresenter.deleteAssistants(arrayListOf(id))
    }

    // Duplicate student ids are skipped so the picker receives each already-chosen student once as
    // preselected.
    private fun getCheckedStudentIds(): ArrayList<String> {
        val ids = arrayListOf<String>()
        studentList.forEach {
            if (!ids.contains(it.studentId)) {
                ids.add(it.studentId)
            }
        }
        return ids
    }

    //endregion

    //region View
    override fun showElectiveClasses(classList: List<AssistantElectiveClassBean>?) {
        // Cleared first so a repeated callback does not duplicate classes.
        classInfoList.clear()
        classList?.forEach {
            val assistantClassInfo = AssistantClassInfo()
            assistantClassInfo.classId = it.classId
            assistantClassInfo.clazzName = it.clazzname
            classInfoList.add(assistantClassInfo)
        }
        // The first class becomes the default; with no classes nothing is loaded and the grid
        // stays as it was.
        if (classInfoList.isNotEmpty()) {
            val assistantClassInfo = classInfoList.first()
            currentClassId = assistantClassInfo.classId
            tabView.setTabText(TAB_Class, assistantClassInfo.clazzName)
            loadAssistants()
        }
    }

    override fun showStudents(students: List<AssistantStudentBean>?) {
        studentList.clear()
        students?.let {
            studentList.addAll(it)
        }
        // Appended after the real entries so it is always last; the item click listener relies on
        // that position.
        val assistantStudentBean = AssistantStudentBean()
        studentList.add(assistantStudentBean)
        mAdapter.notify(studentList)
    }

    //endregion
    /**
     * @desc   加载小助手列表
     */
    private fun loadAssistants() {
        // Every scope value is sent each time, so any changed filter is picked up on the next
        // call.
        mPresenter.loadAssistantStudents(evaType, evaId, currentClassId, currentCourseId, isChild)
    }

    /**
     * @desc   点击添加小助手，打开选人界面
     *
     */
    private fun openStudentPicker() {
        val post = ARouter.getInstance().build("/manage/StudentsActivity")
        // Electives joined in mode 1 pick students from the whole elective (mainId, sourceType 2);
        // every other case picks from the current class.
        if (evaType == 3 && joinType == 1){
            post.withString("orgId", mainId).withInt("sourceType", 2)
        }else{
            post.withString("orgId", currentClassId)
        }
        // Multiple selection is enabled, and current assistants are pre-checked.
        post.withBoolean("singleChoise", false)
            .withStringArrayList("checkedList", getCheckedStudentIds())
            .navigation(this, requestCode)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_assistant_teacher
    }

    /**
     * @desc   获取 Intent 中传入的参数
     *
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            title = getStringExtra("title")

            // Missing extras fall back to evaType 1, isChild 2, joinType 2 and hasCourse false.
            evaType = getIntExtra("evaType", 1)
            evaId = getStringExtra("evaId")

            mainId = getStringExtra("mainId")
            childId = getStringExtra("childId")
            isChild = getIntExtra("isChild", 2)

            joinType = getIntExtra("joinType", 2)

            hasCourse = getBooleanExtra("hasCourse", false)
        }
    }

    override fun initData() {
        // evaType 2 or 9, or 1 with hasCourse, loads the course table and continues in
        // showCourseTable.
        if (evaType == 2 || evaType == 9 || (evaType == 1 && hasCourse)) {
            //班级课程
            mPresenter.loadCourseTable()
        } else if (evaType == 3) {
            // Joined electives list their classes, with the course tab hidden; other join types
            // hide both tabs and load at once with a null class id.
            if (joinType == 2) {
                tabView.setTabVisibility(TAB_Course, View.GONE)
                mPresenter.loadElectiveClasses(mainId)
            } else {
                tabView.visibility = View.GONE
                loadAssistants()
            }
        } else if (evaType == 1) {
            tabView.visibility = View.VISIBLE
            tabView.setTabVisibility(TAB_Course, View.GONE)
            // Builds orgList from the cached entity; the first child of the first org becomes the
            // default class, e.g. grade G with classes [C1, C2] selects C1.
            val entity = ActiveEntityCache.getInstance().getActiveEntity(mainId)
            OrgGradeFilter.fillEvaClassOrgs(orgList, entity, childId)
            if (orgList.isNotEmpty()) {
                val org = orgList[0]
                val org2 = org?.chidOrgList
                if (org2 != null && org2.isNotEmpty()) {
                    val org3 = org2[0]
                    currentClassId = org3.id
                    tabView.setTabText(TAB_Class, org3.name)
                }
            }

            // Called even when no class was found, so the load then runs with a null class id.
            loadAssistants()
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        tabView.setOnTabClickListener { v, position ->
            when (position) {
                TAB_Class -> {
                    // The org chain dialog opens only when there is a real choice; one org with at
                    // most one child shows the "no filter" toast instead.
                    if (evaType == 1 && !hasCourse) {
                        if (orgList.isEmpty() || orgList.size == 1) {
                            val chidOrgList = orgList.firstOrNull()?.chidOrgList
                            if (chidOrgList == null || chidOrgList.isEmpty() || chidOrgList.size == 1) {
                                ToastUtils.showShort("无可筛选条件!")
                                return@setOnTabClickListener
                            }
                        }
                        ChainDialogFragment.newInstanceWithConfirm(orgList, 2, true)
                            .setSelectListener(this)
                            .show(supportFragmentManager, null)
                    } else {
                        showClassFilter(v)
                    }
                }

                TAB_Course -> showCourseFilter(v)
            }
        }
        mAdapter.setOnItemClickListener { v, position ->
            val bean = mAdapter.getItem(position) as AssistantStudentBean
            // Only the trailing placeholder, which has no student id, opens the picker; taps on
            // real assistants do nothing here.
            if (TextUtils.isEmpty(bean.studentId) && studentList.size - 1 == position) {
                processClick(v)
            }
        }
        // Child clicks come from the adapter's per-item control and always ask before deleting.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mAdapter.getItem(position) as AssistantStudentBean
            //弹框提示是否删除该人成为助手
            confirmDelete(item)
        }
        // The add button goes through processClick, the same entry as the placeholder cell.
        setOnClick(tvAddedAssistant)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(title)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        tabView.setTabCount(2)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Four assistants per row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        mAdapter = AssistantTeacherAdapter(studentList)
        recyclerView.adapter = mAdapter
        ThemeColors.getInstance().applyThemeBackground(tvAddedAssistant, 6f)
        ThemeColors.getInstance().applyTextColor(tvAddedAssistant, Color.WHITE)
    }

    override fun showCourseTable(courseList: List<CourseTableInfo>?) {
        // Groups rows by classId and drops repeated courseIds within a class, e.g.
        // (c1,k1),(c1,k1),(c1,k2),(c2,k1) gives c1:[k1,k2] and c2:[k1].
        val classCoursesMap = mutableMapOf<String, MutableList<CourseTableInfo>>()
        courseList?.forEach {
            val classCourses = if (classCoursesMap.containsKey(it.classId)) {
                classCoursesMap[it.classId]
            } else mutableListOf()
            val findFirst = classCourses?.firstOrNull { temp ->
                temp.courseId == it.courseId
            }
            if (findFirst == null) {
                classCourses?.add(it)
            }
            // Stored back on every row so a newly created list becomes part of the map.
            classCoursesMap[it.classId] = classCourses!!
        }
        // One class entry per group, named from its first row, appended to classInfoList without
        // clearing it first.
        classCoursesMap.values.forEach {
            if (it.isNotEmpty()) {
                val temp = it[0]
                val info = AssistantClassInfo()
                info.classId = temp.classId
                info.clazzName = temp.className
                info.courseList = it
                classInfoList.add(info)
            }
        }
        if (classInfoList.isNotEmpty()) {
            if (classInfoList.size > 1) {
                // Orders classes by classId; compareValues puts a null id first.
                classInfoList.sortWith(ClassIdComparator())
            }
            val assistantClassInfo = classInfoList.first()
            currentClassId = assistantClassInfo.classId
            tabView.setTabText(TAB_Class, assistantClassInfo.clazzName)
            // The default course and courseList are filled only with hasCourse; otherwise only the
            // class is set before loading.
            if (hasCourse) {
                val courseTableInfos = assistantClassInfo.courseList
                if (courseTableInfos != null && courseTableInfos.isNotEmpty()) {
                    currentCourseId = courseTableInfos[0]?.courseId
                    tabView.setTabText(TAB_Course, courseTableInfos[0]?.courseName)
                    this.courseList.addAll(courseTableInfos)
                }
            }
            loadAssistants()
        }
    }

    override fun showAddSuccess() {
        //添加成功之后，刷新列表
        loadAssistants()

    }

    private class ClassIdComparator : Comparator<AssistantClassInfo> {
        override fun compare(p0: AssistantClassInfo, p1: AssistantClassInfo): Int {
            return compareValues(p0.classId, p1.classId)
        }
    }

    companion object {
        /**
         * 选项卡
         */
        const val TAB_Class = 0
        const val TAB_Course = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: results from other requests or cancelled pickers are ignored.
        if (resultCode == Activity.RESULT_OK && this.requestCode == requestCode) {
            val selects = data?.getParcelableArrayListExtra<StudentEntity>("selects")
            // An empty selection sends nothing to the presenter.
            if (!selects.isNullOrEmpty()) {
                addAssistants(selects)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_manager, menu)
        manageMenuItem = menu.findItem(R.id.menu_manager)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selection toggles the mode, whatever item was chosen.
        editMode = !editMode
        mAdapter.setEdit(editMode)
        manageMenuItem?.title = if (editMode) "取消" else "管理"
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
        openStudentPicker()
    }

    override fun onChainSelected(result: ArrayList<OrgEntity>?) {
        if (!result.isNullOrEmpty()) {
            // The last entry of the chain is the deepest level chosen and is taken as the class.
            val last = result[result.size - 1]
            currentClassId = last.id
            tabView.setTabText(TAB_Class, last.name)
            loadAssistants()
        }
    }

    private fun showClassFilter(view: View) {
        if (classInfoList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        // Built once; later calls only show the existing popup.
        if (classPopup == null) {
            classPopup = DropMenu<AssistantClassInfo>(this).also {
                it.setItems(classInfoList)
                it.setOnItemClickListener { _, position ->
                    val assistantClassInfo = classInfoList[position]
                    tabView.setTabText(TAB_Class, assistantClassInfo.clazzName)
                    currentClassId = assistantClassInfo.classId
                    //切换班级时，如何选择了课程
                    if (hasCourse) {
                        // The same list object is refilled and coursePopup, once created, is
                        // given it again, so it shows the list read in its click handler.
                        this.courseList.clear()
                        assistantClassInfo.courseList?.let { list -> this.courseList.addAll(list) }
                        coursePopup?.setItems(this.courseList)
                        // If the new class has no courses, currentCourseId and the course tab text
                        // keep their previous values.
                        if (this.courseList.isNotEmpty()) {
                            currentCourseId = this.courseList.first().courseId
                            tabView.setTabText(TAB_Course, this.courseList.first().courseName)
                        }
                    }
                    loadAssistants()
                }
            }
        }
        classPopup?.showAnchored(view)
    }

    private fun showCourseFilter(view: View) {
        // With no courses (all non-hasCourse paths) the tab only shows a toast.
        if (courseList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (coursePopup == null) {
            // Built once, like classPopup; a class switch gives it that class's courses.
            coursePopup = DropMenu<CourseTableInfo>(this).also {
                it.setItems(courseList)
                it.setOnItemClickListener { _, position ->
                    val courseTableInfo = courseList[position]
                    tabView.setTabText(TAB_Course, courseTableInfo.courseName)
                    currentCourseId = courseTableInfo.courseId
                    loadAssistants()
                }
            }
        }
        coursePopup?.showAnchored(view)
    }

    // Only the positive button deletes; the negative button just closes the dialog.
    private fun confirmDelete(bean: AssistantStudentBean) {
        AlertDialog.Builder(this).also {
            it.setMessage("是否删${bean.studentName}的小助手权限?")
                .setPositiveButton("确定") { _: DialogInterface, _: Int ->
                    deleteAssistant(bean.id)
                }
                .setNegativeButton("取消", null)
        }.create().show()
    }

    // Removes the deleted ids locally instead of reloading; a null list removes nothing but still
    // refreshes the adapter.
    override fun showDeleteSuccess(ids: List<String>?) {
        val iterator = studentList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (ids?.contains(next.id) == true) {
                iterator.remove()
            }
        }
        mAdapter.notify(studentList)
    }
}
