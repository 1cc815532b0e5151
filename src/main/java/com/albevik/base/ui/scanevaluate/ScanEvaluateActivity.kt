/*
 * Shows the result of evaluating a scanned code. Intent extras decide whether the presenter binds
 * the code or submits an evaluation. The presenter then reports back through onResultSuccess or
 * onResultFailure, which fill the two text views and pick a background animation. initData reads
 * the flags that handleIntent fills in, so the extras must be parsed before it branches.
 */
package com.albevik.base.ui.scanevaluate

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.evaluate.EvaluatePresenter
import app.ui.view.OperationResultView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.albevik.base.R
import com.albevik.base.base.BaseActivity

@Route(path = "/base/ScanEvaluateActivity")
class ScanEvaluateActivity : BaseActivity<OperationResultView, EvaluatePresenter>(),
    OperationResultView {

    //二维码id
    private var codeId: String? = null

    //隶属课程id
    private var courseId: String? = null

    //是否是绑定的二维码
    private var isBind = false

    //是否是新的二维码
    private var isNewCode = false

    //活动Code
    private var activeCode: String? = null

    /**
     * Sent to the presenter only on the new-code submission path.
     */
    private var objCode: String? = null


    //类型，默认为3
    private var codeType: Int = 3

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_evaluate
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // With no intent or no extras, the defaults stay in place: both flags false and codeType
        // 3. The screen then makes a plain submitEvaluation call.
        intent?.let { i ->
            i.extras?.let { bundle ->
                codeId = bundle.getString("codeId")
                courseId = bundle.getString("courseId")
                activeCode = bundle.getString("activeCode")
                objCode = bundle.getString("objCode")
                isBind = bundle.getBoolean("isBind", false)
                isNewCode = bundle.getBoolean("isNewCode", false)
                codeType = bundle.getInt("codeType", 3)
            }
        }
    }

    override fun initData() {
        // A bound code is looked up by its id through bindQrCode. An unbound code is submitted as
        // a new evaluation.
        if (isBind) {
            loadEvaluation()
        } else {
            submitEvaluation()
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Assigns the shared toolbar field that initListener attaches the back navigation to.
        mToolbar = findView<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "详情"
    }

    private fun loadEvaluation() {
        mPresenter.bindQrCode(codeId)
    }

    override fun processClick(v: View) {

    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }

    /**
     * Code 0 shows the success label and the img_back_pjcg background. Any other code, for example
     * 1, shows the failure label and img_back_pjsb.
     */
    override fun onResultSuccess(code: Int, content: String?, result: String?) {
        if (code == 0) {
            findViewById<TextView>(R.id.tvResult).text = result
            findViewById<TextView>(R.id.tvContent).text = "评价成功"
            loadBackground(R.drawable.img_back_pjcg)
        } else {
            findViewById<TextView>(R.id.tvResult).text = result
            findViewById<TextView>(R.id.tvContent).text = "评价失败"
            loadBackground(R.drawable.img_back_pjsb)
        }
    }

    /**
     * Unlike the success callback, the label comes from the presenter's content rather than fixed
     * text. The background is still chosen only by whether code is 0.
     */
    override fun onResultFailure(code: Int, content: String?, result: String?) {
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvResult).text = result
        if (code == 0) {
            loadBackground(R.drawable.img_back_pjcg)
        } else {
            loadBackground(R.drawable.img_back_pjsb)
        }
    }

    /**
     * Each call starts a new Glide request into ivBg, tied to this activity's lifecycle.
     * GifPlayOnceListener stops the animation from looping.
     */
    private fun loadBackground(resId: Int) {
        Glide.with(this)
            .load(resId)
            .listener(GifPlayOnceListener())
            .into(findViewById<ImageView>(R.id.ivBg))
    }

    private fun submitEvaluation() {
        // A new code goes through the activity check and also sends activeCode and objCode. Other
        // codes submit only the id, course and type.
        if (isNewCode) {
            mPresenter.checkActivityAndSubmit(codeId, courseId, codeType, activeCode, objCode)
        } else {
            mPresenter.submitEvaluation(codeId, courseId, codeType)
        }
    }

}
