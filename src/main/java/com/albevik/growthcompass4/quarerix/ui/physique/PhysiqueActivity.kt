/*
 * Health summary screen for one student and term. handleIntent copies the student, class and term
 * extras into fields. initData then resolves the term through Commons and asks PhysiquePresenter
 * for scores. The scores come back through showPhysique, which fills three progress rings and the
 * analysis text. initView labels the rings, and initListener registers them and the medical report
 * text as click targets. processClick routes each target to its detail screen and forwards the
 * same extras, so every detail screen works on the identity this screen was opened with.
 */
package com.albevik.growthcompass4.quarerix.ui.physique

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.report.physique.presenter.PhysiquePresenter
import app.report.physique.view.PhysiqueView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.quarerix.bean.PhysiqueBean
import com.albevik.growthcompass4.grwothreport.R
import kotlinx.android.synthetic.main.activity_physique.*

/**
 * @describe  身体健康页面
 */
@Route(path = "/quarerix/PhysiqueActivity")
class PhysiqueActivity : BaseActivity<PhysiqueView, PhysiquePresenter>(), PhysiqueView {
    private var studentId: String? = null
    private var studentName: String? = null
    private var studentPhoto: String? = null
    private var classId: String? = null
    private var clazzName: String? = null
    private var termId: String? = null
    // Defaults to 1 when the extra is missing, and that value is forwarded to the detail screens.
    private var gender: Int = 1

    /**
     * 显示身心健康数据
     */
    override fun showPhysique(bean: PhysiqueBean?) {
        // A null bean leaves the rings and analysis text as they were.
        if (bean != null) {
            // toInt truncates the ring's animated value, while the sub text shows the full score,
            // e.g. 87.6 draws as 87 but reads "87.6".
            formProgress.setAnimProgress(bean.heightWeightBMIScore.toInt())
            formProgress.setSubText(bean.heightWeightBMIScore.toString())
            engineryProgress.setAnimProgress(bean.vitalCapacityScore.toInt())
            engineryProgress.setSubText(bean.vitalCapacityScore.toString())
            qualityProgress.setAnimProgress(bean.stszScore.toInt())
            qualityProgress.setSubText(bean.stszScore.toString())
            // A null or empty analysis falls back to a fixed placeholder string.
            tvHealthAnalysis.text = if (TextUtils.isEmpty(bean.analysisContent)) "暂无" else bean.analysisContent
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_physique

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            studentId = intent.getStringExtra("studentId")
            studentName = intent.getStringExtra("studentName")
            studentPhoto = intent.getStringExtra("studentPhoto")
            classId = intent.getStringExtra("classId")
            clazzName = intent.getStringExtra("clazzName")
            termId = intent.getStringExtra("termId")
            gender = intent.getIntExtra("gender", 1)
        }
    }

    override fun initData() {
        val termEntity = Commons.getInstance().getTermEntity(termId)
        // Without a cached term entity, the term year is sent as null and the term type falls back
        // to 1.
        mPresenter.requestPhysique(classId, studentId, termId, termEntity?.termYear, termEntity?.termType ?: 1)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // These four views are exactly the four that processClick maps to routes.
        setOnClick(formProgress)
        setOnClick(engineryProgress)
        setOnClick(qualityProgress)
        setOnClick(tvMedicalReport)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("身心健康")
        formProgress.setCenterText("身体形态")
        formProgress.setMax(100)
        engineryProgress.setCenterText("身体机能")
        engineryProgress.setMax(100)
        qualityProgress.setCenterText("身体素质")
        qualityProgress.setMax(100)
    }

    override fun processClick(v: View?) {
        // v is matched by equality against the synthetic view properties; any other view gives
        // null, and nothing is navigated.
        val routerBuilder =
                when (v) {
                    formProgress -> ARouter.getInstance().build("/quarerix/PhysiqueFormActivity") // 身体形态
                    engineryProgress -> ARouter.getInstance().build("/quarerix/PhysiqueEngineryActivity") // 身体机能
                    qualityProgress -> ARouter.getInstance().build("/quarerix/PhysiqueQualityActivity") // 身体素质
                    tvMedicalReport -> ARouter.getInstance().build("/quarerix/PhysiqueExaminationActivity") // 医疗检查
                    else -> null
                }
        if (routerBuilder != null) {
            // Every route gets the same extras, and PhysiqueEngineryActivity's handleIntent reads
            // exactly these keys, with the same default gender of 1.
            routerBuilder
                    .withString("studentPhoto", studentPhoto)
                    .withString("studentId", studentId)
                    .withString("studentName", studentName)
                    .withString("classId", classId)
                    .withString("clazzName", clazzName)
                    .withString("termId", termId)
                    .withInt("gender", gender)
                    .navigation()
        }
    }

}
