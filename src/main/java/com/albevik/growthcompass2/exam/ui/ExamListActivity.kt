/*
 * Shows the exams of one term, filtered to the grades the current user may see, and opens an
 * exam's results or the assistant screen when an exam is tapped. The intent extras set the title,
 * permission type and assistant mode. Term, organisation and linked-class state are read from the
 * shared Commons instance. loadExamList asks the presenter for the term's data, and the presenter
 * answers through showExamRoot, which filters the exams with hasCourseInTeachingGrades and
 * refreshes the adapter. examAdapter is lateinit and is created in initView, so initView must run
 * before initData and initListener touch it.
 */
package com.albevik.growthcompass2.exam.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import growth.exam.presenter.ExamRootPresenter
import growth.exam.view.ExamRootView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass2.exam.R
import com.albevik.growthcompass2.exam.adapter.ExamListAdapter
import com.albevik.growthcompass2.exam.bean.ExamCourseGradeBean
import com.albevik.growthcompass2.exam.bean.ExamListBean
import com.albevik.growthcompass2.exam.bean.ExamRoot

import kotlinx.android.synthetic.main.activity_exam_list.*

import java.util.ArrayList

@Route(path = "/exam/ExamListActivity")
class ExamListActivity : BaseActivity<ExamRootView, ExamRootPresenter>(),ExamRootView{

    private var title:String?=null
    //数据权限类型
    private var permissionType=5

    //协助管理
    private var isAssistantSetting = false
    private  lateinit var examAdapter: ExamListAdapter
    private var termId:String?=null
    private var termYear:String?=null

    private var orgList: List<OrgEntity>? =null
    //关联班级
    private var linkedClass: LinkedClassEntity?=null
    private var termPicker: OptionsPickerView<TermEntity>? = null
    /**
     * The adapter is built around this same instance, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private var examList= mutableListOf<ExamListBean>()
    private var termList = mutableListOf<TermEntity>()
    /**
     * Filled only from the first presenter response; later term changes keep the first course
     * list.
     */
    private var courseList= mutableListOf<SchoolCourseEntity>()


    override fun getLayoutId(): Int {
        return R.layout.activity_exam_list
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            title=intent.getStringExtra("title")
            // A missing extra falls back to 5, the same as the field's initial value.
            permissionType=intent.getIntExtra("permissionType",5)
            isAssistantSetting = intent.getBooleanExtra("isAssistantSetting",false)
        }
    }
    override fun initData() {
        linkedClass = Commons.getInstance().linkedClass

        val termEntities = Commons.getInstance().getTermEntities()
        if (termEntities!=null){
            termList.addAll(termEntities)
        }
        // With no current term, termId stays null and the first load is made with a null term.
        val termEntity = Commons.getInstance().termEntity
        if (termEntity != null) {
            termId = termEntity.id
            termYear = termEntity.termYear
            tvTerm.text = termEntity.name
        }
        orgList= Commons.getInstance().orgEntities
        // The org list is given to the adapter before the first load, so the adapter has it when
        // rows first bind.
        examAdapter.setOrgList(orgList)
        loadExamList()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }

        setOnClick(llTerm)
        setOnClick(tvTerm)
        // The position indexes examList directly, which is valid because the adapter shows that
        // same list.
        examAdapter.setOnItemClickListener { view, i ->
            val examListBean = examList[i]
            if (isAssistantSetting){
                // In assistant mode the tapped exam is not used; every row opens the same screen.
                ARouter.getInstance().build("/assistant/AssistantTeacherActivity")
                    .withString("title","考试列表")
                    .withString("childId",null)
                    .withInt("evaType",9)
                    .withBoolean("hasCourse",true)
                    .navigation()
            } else {
                ARouter.getInstance().build("/exam/ExamResultActivity")
                    .withString("examId",examListBean.examId)
                    .withString("termYear",termYear)
                    .withString("examName",examListBean.examName)
                    .withString("termId",termId)
                    .withInt("permissionType",permissionType)
                        .withParcelableArrayList("ExamCourseGradeList",examListBean.courseGradeList as ArrayList<out Parcelable>)
                        .navigation()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(if(TextUtils.isEmpty(title)) "成绩管理" else title)
        recyclerView.apply {
            layoutManager= LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context,1, R.color.bg_main))
            examAdapter= ExamListAdapter(examList)
            adapter=examAdapter
        }
    }

    fun showTermPicker(){
        // With no terms loaded the picker is never built, and a tap on the term row does nothing.
        if (termList.isEmpty()){
            return
        }
        // Built only once and reused. The item list is set only at creation, from termList as it
        // was filled in initData.
        termPicker?: let {
            termPicker= OptionsPickerBuilder(this,OnOptionsSelectListener { options1, option2, options3, v ->
                val termEntity:TermEntity=termList[options1]
                tvTerm.text=termEntity.name
                termId=termEntity.id
                termYear=termEntity.termYear
                loadExamList()
            }).setTitleText("选择学期")
                    .setContentTextSize(20)
                    .build()
            termPicker?.setPicker(termList)
        }
        termPicker?.show()
    }

    override fun processClick(v: View?) {
        showTermPicker()
    }


    override fun showExamRoot(examRoot: ExamRoot) {

        if(courseList.isEmpty()){
            examRoot.courseList?.let { it1 -> courseList.addAll(it1) }
            examAdapter.setCourseList(courseList)
        }
        // The filtered result replaces the previous term's exams entirely.
        val examListNew = examRoot.examList
        //过滤不是授课班级和年级的考试
        examList.clear()
        examListNew.forEach {
            val hasCourseInTeachingGradesExam: Boolean = hasCourseInTeachingGrades(it.courseGradeList)
            if (hasCourseInTeachingGradesExam) {
                examList?.let { it1 -> it1.add(it) }
            }
        }
        examAdapter.notify(examList)
    }
    /**
     * Collects the allowed grade numbers from orgList. Type 1 takes every org's grade. Type 2
     * takes grades that have a class the linked class leads, type 3 grades with a class it
     * lectures, and type 5 either. The method returns true if any course-grade entry falls in that
     * set. A null orgList or linkedClass yields an empty set, so the result is false. For example,
     * with type 3, grade 7 has a lectured class and grade 8 does not, so the set is {7}. An exam
     * with grades [8, 7] then returns true.
     */
    fun hasCourseInTeachingGrades(list: MutableList<ExamCourseGradeBean>): Boolean{
        val teachingGrades=ArrayList<Int>()
        orgList?.let {
            it.forEach {
                if (permissionType==1){
                    teachingGrades.add(it.gradeNumber)
                }else{
                    // Orgs without child classes add nothing unless the type is 1.
                    if (it.chidOrgList!=null){
                        it.chidOrgList.forEach {classInfo->
                            if (permissionType==3){
                                if (linkedClass!=null&&linkedClass!!.isLecturer(classInfo.id)){
                                    if (!teachingGrades.contains(it.gradeNumber)){
                                        teachingGrades.add(it.gradeNumber)
                                    }
                                }
                            }else if (permissionType==2){
                                if (linkedClass!=null&&linkedClass!!.isLeader(classInfo.id)){
                                    if (!teachingGrades.contains(it.gradeNumber)){
                                        teachingGrades.add(it.gradeNumber)
                                    }
                                }
                            }else if (permissionType==5){
                                if (linkedClass!=null&&linkedClass!!.isLecturerOrLeader(classInfo.id)){
                                    if (!teachingGrades.contains(it.gradeNumber)){
                                        teachingGrades.add(it.gradeNumber)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stops at the first match; an empty list returns false.
        list.forEach {
            if (teachingGrades.contains(it.gradeNumber)){
                return true
            }
        }
        return false
    }

    fun loadExamList() {
        mPresenter.loadData(termId)
    }
}
