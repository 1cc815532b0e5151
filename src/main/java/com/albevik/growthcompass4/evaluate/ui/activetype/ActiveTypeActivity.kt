/*
 * Hosts ActiveTypeFragment in R.id.container_activeType and configures it from the launching
 * intent's extras. handleIntent copies the extras into public fields. initView titles the toolbar
 * from the parcelled EvaluateInfo, and initFragment builds the fragment from the same fields.
 * Those fields hold intent values only if handleIntent runs before initView and initFragment;
 * otherwise their initial values are used.
 */
package com.albevik.growthcompass4.evaluate.ui.activetype

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R

@Route(path = "/evaluate/ActiveTypeActivity")
class ActiveTypeActivity : BaseActivity<IView, BasePresenter<IView>>() {

    var activeId: String? = null
    var evaluateInfo: EvaluateInfo? = null
    /**
     * The initial value 5 survives only when the intent is null; a non-null intent without the
     * extra sets this to 4 in handleIntent.
     */
    var permissionType = 5
    var activeType = 7
    var isHistory: Boolean =false
    var reportMode=0

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(evaluateInfo?.evationName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_active_type
    }

    override fun processClick(v: View?) {
    }


    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            activeId = intent.getStringExtra("activeId")
            evaluateInfo = intent.getParcelableExtra("evaluateInfo")
            activeType = intent.getIntExtra("activeType", 7)
            isHistory = it.getBooleanExtra("isHistory",false)
            permissionType = it.getIntExtra("permissionType",4)
            // The extra is read under the key "repotMode", so an intent lacking that exact key
            // leaves reportMode at 0.
            reportMode =it.getIntExtra("repotMode",0)
        }
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        smartFragmentReplace(R.id.container_activeType,
                ActiveTypeFragment.newInstance(activeId,evaluateInfo, activeType,permissionType,reportMode, isHistory = isHistory))
    }

    override fun initData() {
    }
}
