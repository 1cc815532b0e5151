/*
 * Shows one student's arts and hobby report: a header with avatar, name and class, a term grade,
 * and a list of elective items. The launching intent supplies the student, class and term ids.
 * initData turns those ids into school id, user name, term year, parent id and area id through the
 * Commons caches and passes them to the presenter. The presenter answers through showElectiveRoot,
 * which refills the list that the adapter wraps. Tapping an item routes to the per-course student
 * report. mAdapter is lateinit and is created in initView, so initListener and showElectiveRoot
 * can only run after initView.
 */
package com.albevik.growthcompass4.quarerix.ui.elective

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AvatarLoader
import app.growth.elective.presenter.ElectivePresenter
import app.growth.elective.view.ElectiveView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.quarerix.adapter.ReportElectiveAdapter
import com.albevik.growthcompass4.quarerix.bean.ElectiveBean
import com.albevik.growthcompass4.quarerix.bean.ElectiveRoot
import com.albevik.growthcompass4.grwothreport.R

/**
 * 艺术爱好
 *
 */
@Route(path = "/quarerix/ReportElectiveActivity")
class ReportElectiveActivity :
    BaseActivity<ElectiveView, ElectivePresenter>(), ElectiveView{

    /**
     * Filled only by handleIntent; a missing extra stays null and is passed on as null to the
     * Commons lookups, the presenter and the route.
     */
    private var studentId: String? = null
    private var studentName: String? = null
    private var studentPhoto: String? = null
    private var classId: String? = null
    private var clazzName: String? = null
    private var termId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_report_elective
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            studentId = getStringExtra("studentId")
            studentName = getStringExtra("studentName")
            studentPhoto = getStringExtra("studentPhoto")
            classId = getStringExtra("classId")
            clazzName = getStringExtra("clazzName")
            termId = getStringExtra("termId")
        }
    }

    /**
     * Reads only fields set from the intent, so it needs handleIntent to have run first; a null
     * name or class sets null text on the TextView.
     */
    fun bindStudentHeader() {
        AvatarLoader.loadStudentAvatar(
            this, studentPhoto,
            findViewById<CircleImageView>(R.id.ivStudentHead), 1
        )
        findViewById<TextView>(R.id.tvStudentName).text = studentName
        findViewById<TextView>(R.id.tvStudentClass).text = clazzName
    }

    override fun initData() {
        // Each Commons lookup may return null, and the safe calls then send null for schoolId,
        // userName, termYear, parentId or areaId instead of failing, so the presenter can receive
        // partial arguments.
        val userBean=Commons.instance.getUserEntityByUserId(studentId,2)
        val term = Commons.instance.getTermEntity(termId)
        val streamEntity = Commons.instance.getOrgEntityById(classId)
        mPresenter.loadElective(
            userBean?.schoolId,studentId,userBean?.userName,termId,term?.termYear,streamEntity?.parentId,classId,streamEntity?.areaId
        )
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The clicked row is cast to ElectiveBean, and its id and name become the course id and
        // course name for the next screen.
        mAdapter.setOnItemClickListener { view, position ->
            val bean = mAdapter.getItem(position) as ElectiveBean
            val peroidType=1
            // This local copy shadows the field with the same value.
            val termId = termId
            ARouter.getInstance()
                .build("/elective/ElectiveStudentReportActivity")
                .withString("curriculaId", bean.id)
                .withString("curriculaName", bean.name)
                .withString("studentId", studentId)
                .withString("termId", termId)
                .withString("studentName", studentName)
                .withInt("peroidType", peroidType)
                .navigation()
        }
    }

    override fun processClick(v: View?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("艺术爱好")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        bindStudentHeader()

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets the same electiveBeans instance that showElectiveRoot later clears
            // and refills, so that list must never be reassigned.
            mAdapter = ReportElectiveAdapter(electiveBeans)
            adapter = mAdapter
        }
    }
    val electiveBeans=ArrayList<ElectiveBean>()
    private lateinit var mAdapter: ReportElectiveAdapter
    /**
     * The list is cleared before the null check, so a null root leaves the backing list empty
     * while notify, the score text and the rest stay as they were.
     */
    override fun showElectiveRoot(root: ElectiveRoot?) {
        electiveBeans.clear()
        root?.run {
            findViewById<TextView>(R.id.tvStudentScore).text="学期总评:\n ${level.toString()}"
            electiveBeans.addAll(activityList)
            // Passes the refilled shared list back to the adapter so the rows match the new
            // activityList.
            mAdapter.notify(electiveBeans)
        }
    }
}
