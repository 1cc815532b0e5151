/*
 * Lets the user pick a grade and then one of its classes, and opens the student exchange screen
 * for the chosen class. initParams reads permissionType and type from the intent, initView builds
 * two vertical lists backed by gradeList and classList, initData fills those lists through
 * buildGradeList and refreshes the adapters, and initListener wires the taps. The adapters hold
 * the same list objects that are later cleared and refilled, so updates go through notify rather
 * than new adapters.
 */
package com.albevik.base.ui.classes

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.listener.ItemClickListener
import app.core.common.type.constants.ClassTypeHelper
import app.util.SerializationUtils
import app.util.ThemeColors
import com.albevik.base.R
import com.albevik.base.adapter.ClassesBindingAdapter
import com.albevik.base.adapter.GradeBindingAdapter
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.databinding.ActivityClassSelectBinding
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.OrgEntity

/**
 * 班级选择
 **/
@Route(path = "/base/ClassSelectActivity")
class ClassSelectActivity : BaseVMActivity<ActivityClassSelectBinding,ClassSelectViewModel>() {


    /**
     * Id of the grade whose classes are shown first; it is set only in buildGradeList.
     */
    private var selectedOrgId: String? = null
    /**
     * Chooses which classes buildGradeList keeps: 2, 3 and 5 filter by the linked class roles, and
     * any other value keeps every class. initParams overwrites this with 0 when the extra is
     * absent, which also keeps every class.
     */
    private var permissionType = 4

    /**
     * Both adapters are lateinit and created in initView, so initView must run before initData or
     * initListener use them.
     */
    lateinit var gradeAdapter:GradeBindingAdapter
    lateinit var classesAdapter: ClassesBindingAdapter

    private var type = ClassTypeHelper.defaultType()

    private val gradeList = ArrayList<OrgEntity>()
    private val classList = ArrayList<OrgEntity>()

    /**
     * Appends to gradeList without clearing it, so a second call would add every grade again. The
     * grades end up sorted by gradeNumber, and only grades with at least one kept class are
     * included.
     */
    private fun buildGradeList() {
        val orgEntities = Commons.instance.getOrgEntities().toMutableList()
        if (orgEntities.size > 1) {
            orgEntities.sortWith(GradeComparator())
        }
        val linkedClass: LinkedClassEntity? = Commons.instance.linkedClass

        for (gradeOrgEntity in orgEntities) {
            val chidOrgList = ArrayList<OrgEntity>()
            val gradeEntity: OrgEntity? = SerializationUtils.deepCloneObject(gradeOrgEntity)
            val classes = gradeOrgEntity.chidOrgList

            for (classEntity in classes) {
                // Example: with permissionType 3 a class is kept only when
                // linkedClass.isLecturer(id) is true. A null linkedClass keeps nothing for 2, 3 or
                // 5, leaving both lists empty.
                when (permissionType) {
                    2 -> {
                        //选择权限内班级
                        if (linkedClass != null && linkedClass.isLeader(classEntity.id)) {
                            chidOrgList.add(SerializationUtils.deepCloneObject(classEntity))
                        }
                    }
                    3 -> {
                        //选择权限内班级
                        if (linkedClass != null && linkedClass.isLecturer(classEntity.id)) {
                            chidOrgList.add(SerializationUtils.deepCloneObject(classEntity))
                        }
                    }
                    5 -> {
                        //选择权限内班级
                        if (linkedClass != null && linkedClass.isLecturerOrLeader(classEntity.id)) {
                            chidOrgList.add(SerializationUtils.deepCloneObject(classEntity))
                        }
                    }
                    else -> chidOrgList.add(SerializationUtils.deepCloneObject(classEntity))
                }
            }

            // A grade left with no allowed classes is dropped, so it never appears in the grade
            // list.
            if (chidOrgList.isNotEmpty()) {
                gradeEntity?.chidOrgList = chidOrgList
                gradeList.add(gradeEntity!!)
            }
        }

        //填充首个年级的班级信息
        if (gradeList.isNotEmpty()) {
            // The first sorted grade's classes are shown before any grade is tapped.
            val gradeEntity = gradeList[0]
            selectedOrgId = gradeEntity.id
            classList.addAll(gradeEntity.chidOrgList)
        }
    }

    override fun initParams() {
        intent?.run {
            permissionType = getIntExtra("permissionType", 0)
            this@ClassSelectActivity.type = getIntExtra("type", ClassTypeHelper.defaultType())
        }
    }


    override fun initData() {

        buildGradeList()
        gradeAdapter.notify(gradeList)
        classesAdapter.notify(classList)
    }

    override fun initListener() {
        gradeAdapter.setOnItemClickListener(object :ItemClickListener{
            override fun onItemClickListener(view: View, position: Int) {
                gradeAdapter.setSelectedPosition(position)
                val entity = gradeList[position]
                // Replaces classList contents in place, because classesAdapter was built on this
                // same list object.
                classList.clear()
                classList.addAll(entity.chidOrgList)
                classesAdapter.notify(classList)
            }
        })

        classesAdapter.setOnItemClickListener(object :ItemClickListener{
            override fun onItemClickListener(view: View, position: Int) {
                val entity = classesAdapter.getItem(position) as OrgEntity
                // Only the default type navigates, opening the exchange student screen with the
                // class id, its name and orgType 2. Any other type ignores the tap.
                when (type) {
                    ClassTypeHelper.defaultType() -> {
                        ARouter.getInstance().build("/exchange/TransactionStudentsActivity")
                            .withString("orgId", entity.id)
                            .withString("orgName", entity.name)
                            .withInt("orgType", 2)
                            .navigation()
                    }
                }
            }
        })
    }

    override fun initVariableId(): Int {
        return -1
    }

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().getThemeColor())
        setTitle("请选择")
        val rvGrade=binding.gradeRecycler
        rvGrade.layoutManager= LinearLayoutManager(this)
        gradeAdapter=GradeBindingAdapter(gradeList)
        rvGrade.adapter=gradeAdapter

        val rvClass=binding.classRecycler
        rvClass.layoutManager= LinearLayoutManager(this)
        classesAdapter= ClassesBindingAdapter(classList)
        rvClass.adapter=classesAdapter
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_class_select
    }

    override fun processClick(v: View?) {
    }
}
