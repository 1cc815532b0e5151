/*
 * Picks one of two fragments for the awardParentContainer view from the isStar extra and passes
 * the term, student and, for the list variant, class ids through. handleIntent stores the extras
 * that initFragment and initView then read. HonorParentStarFragment receives termId and studentId,
 * and HonorParentListFragment also receives classId. The toolbar title follows the same flag, so
 * the title always matches the fragment shown. Back navigation is wired to the toolbar icon.
 */
package com.albevik.growthcompass2.honor.ui.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass2.honor.R

@Route(path = "/honor/HonorParentListActivity")
class HonorParentListActivity : BaseActivity<IView, BasePresenter<IView>>() {

    private var studentId: String? = null
    private var classId: String? = null
    private var termId: String? = null
    /**
     * Defaults to true, so an intent without the isStar extra, or no intent at all, shows the star
     * fragment.
     */
    private var isStar: Boolean = true


    override fun getLayoutId(): Int {
        return R.layout.activity_honor_parent_list
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            studentId = getStringExtra("studentId")
            classId = getStringExtra("classId")
            termId = getStringExtra("termId")
            isStar = getBooleanExtra("isStar", true)
        }
    }

    override fun initData() {
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // classId is used only by the list variant; the star fragment receives just termId and
        // studentId.
        if (isStar)
            smartFragmentReplace(
                R.id.awardParentContainer, HonorParentStarFragment.newInstance(
                    termId, studentId
                )
            )
        else
            smartFragmentReplace(
                R.id.awardParentContainer,
                HonorParentListFragment.newInstance(
                    termId,
                    studentId, classId
                )
            )
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Follows the same isStar flag that chose the fragment.
        setTitle(if (isStar) "我的星级个人" else "我的获奖详情")
        mToolbar!!.setNavigationIcon(R.drawable.icon_nav_back)

    }


    override fun processClick(v: View?) {

    }
}
