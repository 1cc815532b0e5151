/*
 * Shows one student's physical examination report: a header with avatar, name and class, an
 * analysis text, and a list of exam items. handleIntent stores the student, class and term extras
 * in fields. initView then builds the header from them and binds the list to the shared infoList.
 * initData sends the ids and the term's year and type to the presenter. The presenter answers
 * through showExam, which fills the text and appends items to infoList, so mAdapter must already
 * exist when that callback arrives.
 */
package com.albevik.growthcompass4.quarerix.ui.physique

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.growth.physique.presenter.PhysiqueExamPresenter
import app.report.physique.view.PhysiqueExamView
import app.util.AvatarLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.quarerix.adapter.PhysiqueExaminationAdapter
import com.albevik.growthcompass4.quarerix.bean.PhysiqueExamBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueExamInfo
import com.albevik.growthcompass4.grwothreport.R

/**
 *
 * @说明: 我的体检报告
 */
@Route(path = "/quarerix/PhysiqueExaminationActivity")
class PhysiqueExaminationActivity : BaseActivity<PhysiqueExamView, PhysiqueExamPresenter>(), PhysiqueExamView {

    /**
     * Each field is null when its extra is absent; the ids go to the presenter, while photo, name
     * and class name only feed the header.
     */
    private var studentId: String? = null
    private var studentName: String? = null
    private var studentPhoto: String? = null
    private var classId: String? = null
    private var clazzName: String? = null
    private var termId: String? = null

    /**
     * Assigned in initView and used by showExam, so a presenter result delivered before initView
     * would fail on this uninitialized property.
     */
    lateinit var mAdapter: PhysiqueExaminationAdapter
    /**
     * The adapter holds this same list instance, so showExam adds items here and then tells the
     * adapter.
     */
    val infoList = mutableListOf<PhysiqueExamInfo>()


    override fun getLayoutId(): Int {
        return R.layout.activity_physique_examination
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            studentId = it.getStringExtra("studentId")
            studentName = it.getStringExtra("studentName")
            studentPhoto = it.getStringExtra("studentPhoto")
            classId = it.getStringExtra("classId")
            clazzName = it.getStringExtra("clazzName")
            termId = it.getStringExtra("termId")
        }
    }

    override fun initData() {
        // When no term matches termId, the term year is passed as null and the term type falls
        // back to 1.
        val termEntity = Commons.getInstance().getTermEntity(termId)
        mPresenter.loadPhysiqueExam(
            classId,
            studentId,
            termId,
            termEntity?.termYear,
            termEntity?.termType ?: 1
        )
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackClick(it) }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("我的体检报告")

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.apply {
            val layoutManager = LinearLayoutManager(context).apply {
                setSmoothScrollbarEnabled(true)
                isAutoMeasureEnabled = true}

            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            setLayoutManager(layoutManager)
            addItemDecoration(DiyDecoration(context, RecyclerView.VERTICAL, R.color.bg_main))
            // Handing over infoList itself, not a copy made here, lets later additions in showExam
            // show up after notify.
            mAdapter = PhysiqueExaminationAdapter(infoList)
            setAdapter(mAdapter)
        }

        loadStudentHeader()
    }

    override fun processClick(v: View?) {

    }

    private fun loadStudentHeader() {
        val ivHead = findViewById<CircleImageView>(R.id.ivStudentHead)
        AvatarLoader.loadStudentAvatar(this, studentPhoto, ivHead, 1)
        findViewById<TextView>(R.id.tvStudentName).text = studentName
        findViewById<TextView>(R.id.tvStudentClass).text = clazzName
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * A null bean leaves the screen untouched; a null infoList still updates the analysis text but
     * adds no rows; each call appends to whatever rows are already held.
     */
    override fun showExam(bean: PhysiqueExamBean?) {
        bean?.let {
            findViewById<TextView>(R.id.tvContent).text = it.analysisContent
            it.infoList?.let { it1 -> infoList.addAll(it1) }
            mAdapter.notify(infoList)
        }
    }


}
