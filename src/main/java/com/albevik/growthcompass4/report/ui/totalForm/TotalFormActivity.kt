/*
 * Opens the total-form screen for a class chosen according to the permission type passed in the
 * intent. handleIntent has to set permissionType before initData builds classIds from the Commons
 * linked class, and initData has to run before initFragment reads classIds. With exactly one class
 * id the form list opens directly. Otherwise the class picker is shown, and its callback opens the
 * form list for the tapped class.
 */
package com.albevik.growthcompass4.report.ui.totalForm

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.growthcompass4.report.R

@Route(path = "/report/TotalFormActivity")
class TotalFormActivity : BaseActivity<IView, BasePresenter<IView>>(){

    private var classSelectFragment: ClassSelectListFragment? = null
    /**
     * Defaults to 4 when the intent carries no value, and it decides which linked classes go into
     * classIds.
     */
    private var permissionType: Int = 4
    private var linkedClass: LinkedClassEntity? = null
    /**
     * Passed to the picker as its allow-list, so it stays empty for types that add nothing here.
     */
    private val classIds = arrayListOf<String>()

    private fun showFormList(classId: String?, className: String?) {
        fragmentReplace(R.id.totalFormContainer, TotalFormListFragment.newInstance(classId, className), true)
    }

    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }

    override fun processClick(v: View?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_total_form
    }

    override fun initListener() {

    }

    override fun initView(bundle: Bundle?) {

    }

    override fun initData() {
        linkedClass = com.albevik.base.common.Commons.instance.linkedClass
        linkedClass?.let {
            if (permissionType == 5) {
                classIds.addAll(it.lecturerClass)
            }
            // Types 3 and 5 add the lecturer classes, type 2 adds only the teacher class, and
            // types such as 1 or 4 leave classIds empty.
            if (permissionType == 3 || permissionType == 5) {
                classIds.addAll(it.lecturerClass)
            }
            if (permissionType == 2) {
                classIds.add(it.teacherClass)
            }
        }
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // With exactly one id the picker is skipped, and the class name comes from Commons, so it
        // may be null if the id is not found.
        if (classIds.size ==1 ){
            val classId = classIds[0]
            //查询班级
            val classEntity = com.albevik.base.common.Commons.instance.getOrgEntityById(classId)
            showFormList(classId,classEntity?.name)
        }else {
            // With zero ids, only permission type 1 gets a usable list, because every other type
            // is stopped with a toast inside the picker.
            classSelectFragment = ClassSelectListFragment.newInstance(permissionType,classIds)
            classSelectFragment?.setOnClassSelectedListener { clazz ->
                showFormList(clazz?.id,clazz?.name)
            }
            fragmentReplace(R.id.totalFormContainer,classSelectFragment,true)
        }

    }


    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            // Falls back to 4 when the extra is absent.
            permissionType = it.getIntExtra("permissionType", 4)
        }
    }


}
