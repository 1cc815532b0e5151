/*
 * Hosts CourseTableFragment in R.id.courseContainer and configures it from the launching intent's
 * extras. handleIntent copies the extras into fields and routes the "title" extra through
 * setTitleStr into a private field. initView shows that string as the toolbar title, and
 * initFragment passes the remaining fields to CourseTableFragment.Factory.newInstance. The fields
 * carry intent values only if handleIntent runs before initView and initFragment.
 */
package com.albevik.growthcompass4.evaluate.ui.course

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R

@Route(path = "/evaluate/CourseTableActivity")
class CourseTableActivity : BaseActivity<IView, BasePresenter<IView>>() {

    override fun initView(savedInstanceState: Bundle?) {
        // This resolves to the private title field, not Activity.getTitle(), so the toolbar shows
        // the "title" extra, or null when it was absent.
        setTitle(title)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * This is the public way to set the private title. Calling it after initView does not update
     * the toolbar, since the title is applied only there.
     */
    fun setTitleStr(title: String?) {
        this.title = title
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_table
    }

    override fun processClick(v: View?) {
    }

    var activeId: String? = null
    var evaluateInfo: EvaluateInfo? = null
    var termId: String? = null
    var courseRequestId: String? = null
    // private so no accessors clash with Activity.getTitle()/setTitle()
    private var title: String? = null
    var isHistory: Boolean = false
    var courseType = 1
    var isCourseTable = false
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            activeId = intent.getStringExtra("activeId")
            setTitleStr(intent.getStringExtra("title"))
            isHistory = it.getBooleanExtra("isHistory",false)
            isCourseTable = it.getBooleanExtra("isCourseTable",false)
            courseType = it.getIntExtra("courseType",1)
            termId= intent.getStringExtra("termId")
            courseRequestId = intent.getStringExtra("courseRequestId")
            evaluateInfo = it.getParcelableExtra("evaluateInfo")
        }
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        smartFragmentReplace(R.id.courseContainer,
                CourseTableFragment.Factory.newInstance(activeId,termId,courseType,courseRequestId,evaluateInfo, isHistory,isCourseTable))
    }

    override fun initData() {
    }
}
