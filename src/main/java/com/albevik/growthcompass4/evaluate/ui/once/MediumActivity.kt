/*
 * Shows a single evaluation. It reads the active id and the evaluation info from the launching
 * intent, titles the toolbar with the info's evationName and places a MediumFragment built from
 * those two values into medium_container. The toolbar's back icon triggers onBackPressed.
 */
package com.albevik.growthcompass4.evaluate.ui.once

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R

@Route(path = "/evaluate/MediumActivity")
class MediumActivity : BaseActivity<IView, BasePresenter<IView>>() {

    var activeId:String?=null
    var evaluateInfo: EvaluateInfo?=null

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_medium
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            activeId=getStringExtra("activeId")
            // Either field stays null if its extra is missing, and the fragment then receives that
            // null.
            evaluateInfo=getParcelableExtra("evaluateInfo")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no evaluation info, null is passed as the title.
        setTitle(evaluateInfo?.evationName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // isEvaluateByMe is not passed, so the fragment gets its default of true.
        smartFragmentReplace(R.id.medium_container,MediumFragment.newInstance(activeId,evaluateInfo))
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun processClick(v: View) {

    }

}
