/*
 * Hosts the member-evaluation screen: it reads the evaluation name, active id, history flag and
 * evaluation info from the launching intent, titles the toolbar with the name and places an
 * EvaluateMemberFragment built from those values into container_member. initFragment depends on
 * handleIntent having already stored the name, id and info. The EvaluateMemberView callbacks are
 * implemented here but do nothing.
 */
package com.albevik.growthcompass4.evaluate.ui.member

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.evaluate.member.view.EvaluateMemberView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R
import member.evaluate.presenter.EvaluateMemberPresenter

@Route(path = "/evaluate/EvaluateMemberActivity")
class EvaluateMemberActivity : BaseActivity<EvaluateMemberView, EvaluateMemberPresenter>(),
    EvaluateMemberView {

    var evaluateName: String? = null

    var activeId: String? = null

    var evaluateInfo: EvaluateInfo? = null

    /**
     * Stays false when the intent carries no "isHistory" extra.
     */
    var isHistory: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_evaluate_member
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            evaluateName = getStringExtra("evaluateName")
            activeId = getStringExtra("activeId")
            isHistory = getBooleanExtra("isHistory", false)
            evaluateInfo = getParcelableExtra("evaluateInfo")
        }
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // Each !! throws a NullPointerException if its extra was absent, so the launcher must
        // supply the name, the active id and the evaluation info.
        smartFragmentReplace(R.id.container_member,
            EvaluateMemberFragment.newInstance(evaluateName!!, activeId!!, evaluateInfo!!, isHistory))
    }

    override fun initListener() {
        // The toolbar's back arrow behaves like the system back button.
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(evaluateName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun initData() {
    }

    override fun dismissProgress() {
    }

    override fun processClick(v: View?) {
    }

    /**
     * Both member-list callbacks ignore the lists they receive.
     */
    override fun showGroupMembers(mutableList: MutableList<EvaluateMemberInfo>?) {
    }

    override fun showMutualMembers(mutableList: MutableList<EvaluateMemberInfo>?) {
    }
}
