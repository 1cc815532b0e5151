/*
 * Shows a two-level picker of grades and their classes, limited to what the caller's permission
 * type and class-id list allow. onCreate copies both values out of the arguments. initView builds
 * the adapters over the gradeOrgs and classOrgs list instances, and initData then fills those same
 * lists and refreshes them. Because initData uses the lateinit adapters, initView has to run
 * first. Tapping a grade swaps the class list in place, and tapping a class hands it to the host's
 * listener.
 */
package com.albevik.growthcompass4.report.ui.totalForm

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SerializationUtils
import app.util.ThemeColors
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.growthcompass4.evaluate.adapter.ClassesSelectAdapter
import com.albevik.growthcompass4.evaluate.adapter.GradeSelectAdapter
import com.albevik.growthcompass4.report.R

class ClassSelectListFragment :
    BaseFragment<IView, BasePresenter<IView>>() {

    /**
     * Set by the host through setOnClassSelectedListener; while it is null, class taps do nothing.
     */
    private var onClassSelected: ((OrgEntity?) -> Unit)? = null

    private lateinit var toolbar: Toolbar
    private lateinit var gradeRecycler: RecyclerView
    private lateinit var classRecycler: RecyclerView
    private lateinit var gradeAdapter: GradeSelectAdapter
    private lateinit var classesAdapter: ClassesSelectAdapter

    /**
     * When arguments exist but lack the key, onCreate replaces this with 5.
     */
    private var permissionType: Int = 4
    /**
     * An empty list means no filtering, but only permission type 1 gets past the check in
     * loadClassOrgs with it empty.
     */
    private val classIds = mutableListOf<String>()

    companion object {

        @JvmStatic
        fun newInstance(permissionType: Int, classIds: ArrayList<String>): ClassSelectListFragment {
            val fragment = ClassSelectListFragment()
            val args = Bundle()
            args.putInt("permissionType", permissionType)
            args.putStringArrayList("classIds", classIds)
            fragment.arguments = args
            return fragment
        }
    }

    fun setOnClassSelectedListener(listener: (OrgEntity?) -> Unit) {
        this.onClassSelected = listener
    }

    override fun processClick(v: View?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_class_select
    }


    /**
     * Holds deep copies of grades, each trimmed to its permitted classes, while classOrgs holds
     * the classes of the currently shown grade.
     */
    private val gradeOrgs = mutableListOf<OrgEntity>()
    private var gradeName=""
    private val classOrgs = mutableListOf<OrgEntity>()

    private val membersByClass = mutableMapOf<String, List<EvaluateMemberInfo>>()

    override fun initData() {
        loadClassOrgs()
        // The adapters were built over these same list instances, so notifying them is enough
        // after the lists are filled in place.
        gradeAdapter.notify(gradeOrgs)
        classesAdapter.notify(classOrgs)
    }

    override fun initListener() {
        toolbar.setNavigationOnClickListener {
            mActivity.onBackPressed()
        }
        // Clearing and refilling classOrgs, not replacing it, keeps the class adapter bound to the
        // same list.
        gradeAdapter.setOnItemClickListener { view, position ->
            gradeAdapter.setSelectedPosition(position)
            val gradeEntity = gradeOrgs[position]
            classOrgs.clear()
            classOrgs.addAll(gradeEntity.chidOrgList)
            classesAdapter.notify(classOrgs)
        }
        classesAdapter.setOnItemClickListener { view, position ->
            val classEntity = classOrgs[position]
            // The host receives the copied class, not the entity held in Commons.
            onClassSelected?.invoke(classEntity)
        }
    }

    override fun initView() {
        toolbar = findView(R.id.toolbar)
        toolbar.title = "选择班级"
        toolbar.setNavigationIcon(R.drawable.icon_nav_back)
        mActivity.setSupportActionBar(toolbar)
        toolbar.setBackgroundColor(ThemeColors.getInstance().themeColor)
        gradeRecycler = findView(R.id.gradeRecycler)
        gradeRecycler.layoutManager = LinearLayoutManager(mActivity)
        gradeAdapter = GradeSelectAdapter(gradeOrgs)
        gradeRecycler.adapter = gradeAdapter
        classRecycler = findView(R.id.classRecycler)
        classRecycler.layoutManager = LinearLayoutManager(mActivity)
        classesAdapter = ClassesSelectAdapter(classOrgs)
        classRecycler.adapter = classesAdapter
    }

    /**
     * Sorts grades by ascending gradeNumber; compareValues orders a null value before any non-null
     * one, so grades 3, null, 1 come out as null, 1, 3.
     */
    private class ClassGradeComparator : Comparator<OrgEntity> {
        override fun compare(o1: OrgEntity, o2: OrgEntity): Int {
            return compareValues(o1.gradeNumber, o2.gradeNumber)
        }
    }

    override fun loadData() {

    }

    /**
     * 加载班级
     */
    private fun loadClassOrgs() {
        // Any permission type other than 1 with no class ids shows a toast and leaves both lists
        // empty; for example type 5 with no ids ends here.
        if (permissionType != 1 && classIds.isEmpty()) {
            ToastUtils.showShort("无权限查看!")
            return
        }
        val orgEntities = com.albevik.base.common.Commons.instance.orgEntities
        if (orgEntities != null && orgEntities.size > 1) {
            // sortWith reorders the shared Commons list itself, so every other reader of
            // orgEntities sees the sorted order too.
            orgEntities.sortWith(ClassGradeComparator())
        }
        orgEntities?.forEach { grade ->
            val firstClassList = mutableListOf<OrgEntity>()
            // Copies are made so that the narrowed chidOrgList below does not change the grade
            // objects held in Commons.
            val newGrade = SerializationUtils.deepCloneObject<OrgEntity>(grade)
            grade.chidOrgList.forEach { clazz ->
                if (classIds.isEmpty() || classIds.contains(clazz.id)) {
                    val newClass = SerializationUtils.deepCloneObject<OrgEntity>(clazz)
                    firstClassList.add(newClass)
                }
            }
            // A grade with no permitted classes is left out, so it never shows up in the grade
            // list.
            if (firstClassList.isNotEmpty()) {
                newGrade?.chidOrgList = firstClassList
                gradeOrgs.add(newGrade!!)
            }
        }
        // The first grade's classes are shown up front, so the class list is not blank before any
        // grade is tapped.
        if (gradeOrgs.isNotEmpty()){
            val gradeEntity = gradeOrgs[0]
            classOrgs.addAll(gradeEntity.chidOrgList)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When the key is missing this defaults to 5, unlike the field's initial value of 4.
            permissionType = it.getInt("permissionType", 5)
            val ids = it.getStringArrayList("classIds")
            ids?.forEach {
                classIds.add(it)
            }
        }
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
