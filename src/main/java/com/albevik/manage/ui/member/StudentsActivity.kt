/*
 * Shows a student picker for one class. The launching intent sets the class, the filters and
 * single or multiple choice, and the presenter fetches the students. showStudents then builds a
 * pinyin-sorted list with letter divider rows, and that list feeds both the grid adapter and the
 * side index bar. Picking a class in the chain dialog changes orgId and reloads the list. Choices
 * go back to the caller as a "selects" extra with RESULT_OK: single choice returns on the first
 * tap, multiple choice on the menu item.
 */
package com.albevik.manage.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager

import app.index.impl.PinyinHelper
import app.index.impl.PinyinIndexProcessor
import app.ui.view.StudentListView
import app.evaluate.StudentListPresenter
import app.util.OrgGradeFilter
import app.core.common.type.constants.ClassTypeHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.indexrecyclerview.decoration.LevitationDecoration
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.manage.R
import com.albevik.manage.adapter.StudentsAdapter

import kotlinx.android.synthetic.main.activity_students.*

import java.util.Locale

@Route(path = "/manage/StudentsActivity")
class StudentsActivity :BaseActivity<StudentListView,StudentListPresenter>(),StudentListView,
    ChainDialogFragment.OnChainSelectListener {

    private var orgId:String?=null
    private var evaluationId:String?=null
    private var courseId:String?=null
    /**
     * Ids from the caller's "checkedList"; students with these ids are left out of the list, and
     * null keeps everyone.
     */
    private var checkedIds: ArrayList<String>? = null
    private var groupType:Int = 0

    private var adapter: StudentsAdapter? = null
    private var term: TermEntity? = null

    private var orgs: List<OrgEntity>?=null
    /**
     * Passed straight to the presenter; it stays 2 when the intent has no "orgType".
     */
    var orgType:Int=2

    //单选 还是多选
    //true 单选
    //false 多选
    private var singleChoice:Boolean = true
    private var sourceType:Int = 1

    /**
     * Any value other than the default shows the class row; the grade and all-class values also
     * fill orgs and pick a starting class in initData.
     */
    private var classType = ClassTypeHelper.defaultClassType()


    override fun getLayoutId(): Int {
        return R.layout.activity_students
    }

    /**
     * Keys are read as written, including "evaltionId" and "singleChoise"; a null intent keeps
     * every field default.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null){
            orgId = intent.getStringExtra("orgId")
            evaluationId = intent.getStringExtra("evaltionId")
            courseId = intent.getStringExtra("courseId")
            orgType = intent.getIntExtra("orgType",2)
            sourceType = intent.getIntExtra("sourceType",1)
            singleChoice = intent.getBooleanExtra("singleChoise",true)
            checkedIds = intent.getStringArrayListExtra("checkedList")
            classType = intent.getIntExtra("classType", ClassTypeHelper.defaultClassType())
            groupType = intent.getIntExtra("groupType", 0)
        }
    }

    override fun initData() {
        term = Commons.instance.termEntity
        // For any other class type orgs stays null, so the class dialog only shows a toast and the
        // orgId from the intent is used.
        when (classType) {
            ClassTypeHelper.gradeClassType() -> {
                orgs = OrgGradeFilter.getLecturerOrgList(termId = term?.id)
                loadDefaultClass()
            }
            ClassTypeHelper.allClassType() -> {
                orgs = Commons.instance.orgEntities
                loadDefaultClass()
            }
        }
        loadStudents()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(flClassName)
        setOnClick(tvClassName)

        // Divider rows take all grid columns (4, set in initView) so each letter heading sits on
        // its own line; student rows take one column.
        adapter?.setSpanSizeLookup( object : BaseRecyclerViewAdapter.SpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
                return if (students[position].isDivider) {
                    gridLayoutManager.spanCount
                } else {
                    1
                }
            }
        })
        // In single choice a tap returns at once; in multiple choice it flips isSelect and sets
        // that row's checkbox directly instead of rebinding the row.
        adapter?.setOnItemChildClickListener { _, view, i ->
            val student = adapter?.getItem(i)!!
            if (singleChoice){
                returnSelected(arrayListOf(student))
            }else{
                student.isSelect = !student.isSelect
                view.findViewById<AppCompatCheckBox>(R.id.item_student_check).isChecked = student.isSelect
            }

        }
        adapter?.setOnItemClickListener { view, i ->
            val student = adapter?.getItem(i)!!
            //装饰条目不可点击
            if (student.isDivider) {
                return@setOnItemClickListener
            }
            if (singleChoice){
                returnSelected(arrayListOf(student))
            }else{
                student.isSelect = !student.isSelect
                view.findViewById<AppCompatCheckBox>(R.id.item_student_check).isChecked = student.isSelect
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("学生")

        if (classType!= ClassTypeHelper.defaultClassType()){
            flClassName.visibility=View.VISIBLE
        }

        recyclerView.layoutManager=GridLayoutManager(this,4)
        with(recyclerView){
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(LevitationDecoration(context))
            // The adapter wraps the shared students list, and its edit mode is on only for
            // multiple choice.
            this@StudentsActivity.adapter = StudentsAdapter(students)
            this@StudentsActivity.adapter?.isEdit = !singleChoice
            adapter = this@StudentsActivity.adapter
            indexBar.attachRecyclerView(this@with)
            indexBar.setTextView(tvSideBarHint)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (!singleChoice){
            menuInflater.inflate(R.menu.menu_complete,menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item returns the selection; the menu is inflated only in multiple choice.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        returnSelected(getSelectedStudents())
        return super.onOptionsItemSelected(item)
    }



    override fun processClick(v: View?) {
        if (v == flClassName  || v == tvClassName ){
            // A null or empty org list shows a toast instead of opening the dialog.
            if(orgs == null || orgs?.isEmpty() == true){
                ToastUtils.showShort("无可选班级")
                return
            }
            ChainDialogFragment
                .newInstance(orgs,2)
                .setSelectListener(this)
                .show(supportFragmentManager,null)
        }
    }

    override fun onChainSelected(data: ArrayList<OrgEntity>?) {
        // The last entry of the selected chain is taken as the chosen class.
        val mOrgEntity = data?.last()
        if (mOrgEntity != null){
            this.orgId = mOrgEntity.id
            tvClassName.text = mOrgEntity.name
            loadStudents()
        }
    }


    /**
     * Shared with the adapter, the span lookup and the index bar, so it is cleared and refilled
     * rather than replaced.
     */
    private val students = mutableListOf<StudentEntity>()


    override fun showStudents(data: List<StudentEntity>?) {
        Log.e("TAG", Gson().toJson(data))
        students.clear()

        val dataList = mutableListOf<StudentEntity>()
        data?.forEach {
            // Keeps only enabled students not in checkedIds; e.g. checkedIds ["7"] and three
            // enabled students, one with id 7, leaves two.
            if (it.isEnable && checkedIds?.contains(it.id) != true){
                dataList.add(it)
            }
        }
        //排序
        PinyinIndexProcessor().sortDatas(dataList)

        //根据index 生成新的数据  添加首字母 装饰条目
        buildIndexList(dataList)
        indexBar.refreshIndex()
        //如果是true 就说明集合是排好序的 如果是false  在排序时会重新排序
        indexBar.setOrderly(true)
        indexBar.setSourceDatas(students)
        adapter?.notify(students)
    }

    /**
     * Walks the adapter's rows and keeps selected ones with a non-empty id, skipping any row whose
     * id was already taken, so each id appears once; an empty result makes returnSelected show a
     * toast.
     */
    private fun getSelectedStudents():ArrayList<StudentEntity>?{
        val selectedStudents = ArrayList<StudentEntity>()
        val s = ArrayList<String>()
        adapter?.datas?.forEach {
            if (it.isSelect && !TextUtils.isEmpty(it.id) && !s.contains(it.id)){
                it.id?.let { it1 -> s.add(it1) }
                selectedStudents.add(it)
            }
        }
        return selectedStudents

    }

    /**
     * Sorts data by the converter's sort key, then puts a divider row before each group; e.g. if
     * toPinyin gives the same value for the first two names but not the third, students becomes
     * divider, first, second, divider, third, with the first student marked isChar.
     */
    private fun buildIndexList(data: MutableList<StudentEntity>?) {
        students.clear()
        if (data != null && data.size > 1) {
            data.sortWith(compareBy { PinyinHelper.converter.sortKey(it.name) })
        }

        data?.forEachIndexed { index, studentEntity ->
            if (index == 0) {
                val topStudent = StudentEntity()
                topStudent.isDivider = true
                val topStName = studentEntity.name
                // A divider's name is the uppercased converter output for its group's first name,
                // or for "#" when that name is null or empty.
                val pinyinFirstChar: String? =PinyinHelper.converter.toPinyin(if (topStName.isNullOrEmpty()) "#" else topStName)?.uppercase(Locale.getDefault())
                topStudent.name = pinyinFirstChar
                students.add(topStudent)
                studentEntity.isChar = true

                students.add(studentEntity)
            } else {
                val lastStudent = students.last()
                if (lastStudent.isDivider) {
                    studentEntity.isChar = true
                    students.add(studentEntity)
                } else {
                    //判断是否是同一字母开头
                    var lastStName = lastStudent.name
                    val curStName = studentEntity.name
                    val sameFirstChar = isSameInitial(lastStName, curStName)
                    //如果不是同一字母
                    if (!sameFirstChar) {
                        //如果首字母不一样表示开启新的分组，需要新增一个悬浮栏，用于首字母
                        val topStudent = StudentEntity()
                        topStudent.isDivider = true
                        val pinyinFirstChar: String? = PinyinHelper.converter.toPinyin(
                            if (curStName.isNullOrEmpty()) "#" else curStName
                        )?.uppercase(Locale.getDefault())
                        topStudent.name = pinyinFirstChar
                        students.add(topStudent)

                    }
                    students.add(studentEntity)
                }
            }
        }
    }


    /**
     * Every org with a non-empty child list overwrites orgId and the label, so the first child of
     * the last such org wins; e.g. orgs A (children x, y) and B (child z) end on z.
     */
    private fun loadDefaultClass(){
        orgs?.forEach { org ->
            org.chidOrgList?.let { chidOrgList ->
                if (chidOrgList.isNotEmpty()) {
                    val clz = chidOrgList[0]
                    orgId = clz.id
                    tvClassName.text = clz.name
                }
            }
        }
    }

    /**
     * Sends the current orgId, which stays null when neither the intent nor a default class set
     * it, plus the term year from Commons.
     */
    private fun loadStudents(){
        mPresenter.loadStudents(orgId,evaluationId,orgType,term?.termYear, sourceType,courseId, groupType)
    }

    /**
     * Compares the converter's whole output for both names, so a group breaks wherever that output
     * differs between neighbours.
     */
    private fun isSameInitial(s1: String?, s2: String?): Boolean {
        val s1Pinyin = PinyinHelper.converter.toPinyin(s1)
        val s2Pinyin = PinyinHelper.converter.toPinyin(s2)
        return s1Pinyin==s2Pinyin
    }

    /**
     * The launching intent is reused as the result data, and the screen is then left through
     * onBackPressed.
     */
    private fun returnSelected(students: ArrayList<StudentEntity>?){

        if (students.isNullOrEmpty()){
            ToastUtils.showShort(getString(R.string.choose_at_least_one_student))
            return
        }
        val intent = intent
        setResult(Activity.RESULT_OK,intent)
        intent.putParcelableArrayListExtra("selects", students)

        onBackPressed()
    }

}
