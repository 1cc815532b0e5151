/*
 * Entry screen for homework management that takes its title, teacher id, course filter, assistant
 * class and assistant flag from the launching Intent. It turns three text buttons into ARouter
 * navigations to the add, list-by-teacher and report routes. handleIntent stores the extras,
 * initView applies the title and hides the report button for assistants, and processClick forwards
 * the stored values to the target route.
 */
package com.albevik.growthcompass4.homework.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.homework.R

@Route(path = "/homework/HomeworkManagerActivity")
class HomeworkManagerActivity : BaseActivity<IView, BasePresenter<IView>>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_homework_manager
    }

    private var titleStr:String? = null

    private var teacherId:String? = null

    private var filterCourse:String? = null

    private var assistanClass:String? = null

    private var isAssistant = false

    fun setTitleStr(b:String?) {
        titleStr = b
    }

    /**
     * Copies the launch extras into fields; initView reads titleStr and isAssistant, so they must
     * be set before initView runs for the title and the report button to reflect them.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            setTitleStr(getStringExtra("title"))
            teacherId = getStringExtra("teacherId")
            isAssistant = getBooleanExtra("isAssistan", false)
            assistanClass = getStringExtra("assistanClass")
            filterCourse = getStringExtra("filterCourse")
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener(View.OnClickListener {
            onBackClick(it)
        })
        setOnClick(findViewById<TextView>(R.id.tvAdded))
        setOnClick(findViewById<TextView>(R.id.tvVertify))
        setOnClick(findViewById<TextView>(R.id.tvReport))
    }

    override fun initView(savedInstanceState: Bundle?) {

        setTitle(titleStr?:"作业管理")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        if(isAssistant){
            // INVISIBLE hides the report entry for assistants while keeping its space in the
            // layout.
            findViewById<TextView>(R.id.tvReport).visibility = View.INVISIBLE
        }
    }

    /**
     * Each branch looks its button up again and matches it against the clicked view; all three
     * pass teacherId, replaced by the logged-in user's id when it is null or empty.
     */
    override fun processClick(v: View?) {
        when(v){
            findViewById<TextView>(R.id.tvAdded)->{
                ARouter.getInstance().build("/homework/HomeworkAddedActivity")
                        .withString("teacherId",
                                if(teacherId.isNullOrEmpty()) Commons.instance.userBean?.userId else teacherId)
                        .withString("assistanClass", assistanClass)
                        .withString("filterCourse", filterCourse)
                        .withBoolean("isAssistan", isAssistant)
                        .navigation()
            }
            // Unlike the add route, this route gets no isAssistan flag, only the class and course
            // filters.
            findViewById<TextView>(R.id.tvVertify)->{
                ARouter.getInstance().build("/homework/HomeworkListByTeacherActivity")
                        .withString("teacherId",
                                if(teacherId.isNullOrEmpty()) Commons.instance.userBean?.userId else teacherId)
                        .withString("assistanClass", assistanClass)
                        .withString("filterCourse", filterCourse)
                        .navigation()

            }
            // The report route receives only the teacher id.
            findViewById<TextView>(R.id.tvReport)->{
                ARouter.getInstance().build("/homework/HomeworkReportActivity")
                        .withString("teacherId",
                                if(teacherId.isNullOrEmpty()) Commons.instance.userBean?.userId else teacherId)
                        .navigation()

            }
        }
    }

    private fun onBackClick(view:View){
        onBackPressed()
    }
}
