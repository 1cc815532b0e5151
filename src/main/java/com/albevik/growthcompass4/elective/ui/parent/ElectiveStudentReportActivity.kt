/*
 * Shows one student's report for one elective. start packs the course, student, term and period
 * into intent extras, and handleIntent reads them back. initData then fires two presenter loads
 * that are answered separately. showReports turns index scores into lines of text, and
 * showReportRecords refills the list the adapter was built on. initView uses the title and name
 * read in handleIntent, so handleIntent has to run first.
 */
package com.albevik.growthcompass4.elective.ui.parent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.elective.presenter.ElectiveReportPresenter
import app.elective.view.ElectiveStudentReportView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.adapter.ElectiveReportAdapter
import com.albevik.growthcompass4.elective.bean.ElectiveIndexBean
import com.albevik.growthcompass4.elective.bean.ElectiveReportBean
import com.albevik.growthcompass4.elective.bean.ElectiveReportRecordBean

/**
 * A student's elective evaluation report: score per index, then the evaluation records.
 */
@Route(path = "/elective/ElectiveStudentReportActivity")
class ElectiveStudentReportActivity : BaseActivity<ElectiveStudentReportView, ElectiveReportPresenter>(),
    ElectiveStudentReportView {

    private var curriculaId: String? = null
    private var curriculaName: String? = null
    private var studentId: String? = null
    private var studentName: String? = null
    private var termId: String? = null
    /**
     * Defaults to 1 both here and when the extra is missing, and is passed unchanged to both
     * presenter loads.
     */
    private var peroidType = 1

    /**
     * This is the one list object the adapter reads. It must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private val records = mutableListOf<ElectiveReportRecordBean>()
    private lateinit var mAdapter: ElectiveReportAdapter

    companion object {
        fun start(
            context: Context, curriculaId: String?, curriculaName: String?, studentId: String?,
            studentName: String?, peroidType: Int, termId: String?
        ) {
            val intent = Intent(context, ElectiveStudentReportActivity::class.java)
            intent.putExtra("curriculaId", curriculaId)
            intent.putExtra("curriculaName", curriculaName)
            intent.putExtra("studentId", studentId)
            intent.putExtra("studentName", studentName)
            intent.putExtra("peroidType", peroidType)
            intent.putExtra("termId", termId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_elective_student_report

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            curriculaId = it.getStringExtra("curriculaId")
            curriculaName = it.getStringExtra("curriculaName")
            studentId = it.getStringExtra("studentId")
            studentName = it.getStringExtra("studentName")
            termId = it.getStringExtra("termId")
            // getIntExtra falls back to 1, matching the field default when the screen was opened
            // without start.
            peroidType = it.getIntExtra("peroidType", 1)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(curriculaName)
        findViewById<TextView>(R.id.tv_student_name).text = studentName
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets the records list itself, so later clear and addAll calls on that list
        // change what it shows.
        mAdapter = ElectiveReportAdapter(records)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        // Term year and school id come from the shared Commons instance. Either one is null when
        // no term or user is stored there, and that null is passed on to both loads.
        val termYear = Commons.instance.termEntity?.termYear
        val schoolId = Commons.instance.userBean?.orgId
        mPresenter.loadReport(curriculaId, termId, schoolId, studentId, peroidType, termYear)
        // Takes the report load's arguments plus a null after studentId and a trailing 1. Neither
        // load waits for the other, so their replies may arrive in either order, and each updates
        // only its own view.
        mPresenter.loadRecords(curriculaId, termId, schoolId, studentId, null, peroidType, termYear, 1)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun processClick(v: View?) {
    }

    override fun showReports(target: List<ElectiveReportBean>?) {
        // One line per index: name and the score it earned in the period.
        val text = target?.joinToString("\n") { "${it.zbmc}：${it.df}分" }
        // For a null list the safe call yields null, and for an empty list joinToString yields an
        // empty string; both show 暂无评价. For example, indexes A and B scoring 8 and 9 give two
        // lines, A：8分 and B：9分.
        findViewById<TextView>(R.id.tv_report).text = if (text.isNullOrEmpty()) "暂无评价" else text
    }

    override fun showReportRecords(target: List<ElectiveReportRecordBean>?) {
        // A null reply clears the list, so old records never stay on screen after a failed or
        // empty load.
        records.clear()
        target?.let { records.addAll(it) }
        // notifyDataSetChanged redraws every row because the whole list was replaced.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Index replies are not used on this screen.
     */
    override fun showReportIndexes(indexes: List<ElectiveIndexBean>?) {
    }
}
