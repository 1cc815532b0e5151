/*
 * Hosts ClassListFragment in R.id.container_classes and passes along the extras of the launching
 * intent. handleIntent stores them in public fields. initView titles the toolbar with the
 * evaluateName extra, and initFragment hands the fields to ClassListFragment.newInstance. The
 * fields carry intent values only if handleIntent runs before the other two; otherwise their
 * initial values reach the fragment.
 */
package com.albevik.growthcompass4.evaluate.ui.classes

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R

@Route(path = "/evaluate/ClassListAcvitity")
class ClassListAcvitity : BaseActivity<IView, BasePresenter<IView>>() {

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(evaluateName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_class_list_acvitity
    }

    override fun processClick(v: View?) {
    }

    var activeId: String? = null
    var evaluateInfo: EvaluateInfo? = null
    var termId: String? = null
    var evaluateName: String? = null
    var evalutionId: String? = null
    var reportMode=0
    var isHistory: Boolean =false
    var permissionType= 5

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // A null intent leaves every field at its initial value: strings null, reportMode 0,
        // permissionType 5 and isHistory false.
        intent?.let {
            activeId = intent.getStringExtra("activeId")
            evaluateName = intent.getStringExtra("evaluateName")
            termId = intent.getStringExtra("termId")
            evalutionId = intent.getStringExtra("evalutionId")
            reportMode =it.getIntExtra("reportMode",0)
            permissionType =it.getIntExtra("permissionType",5)
            isHistory= it.getBooleanExtra("isHistory",false)
            evaluateInfo = it.getParcelableExtra("evaluateInfo")
        }
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // The arguments are positional, so their order must match newInstance's parameters:
        // activeId, evaluateInfo, termId, isHistory, reportMode, evalutionId, permissionType.
        smartFragmentReplace(R.id.container_classes,
                ClassListFragment.newInstance(activeId,evaluateInfo, termId,isHistory,reportMode,evalutionId,permissionType))
    }

    override fun initData() {
    }
}
