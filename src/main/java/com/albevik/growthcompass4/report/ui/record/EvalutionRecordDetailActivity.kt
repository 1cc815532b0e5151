/*
 * Shows one evaluation record, read-only. The record arrives as a Parcelable intent extra, and
 * initView writes its title, time, content and attachments into the layout. initData is empty, so
 * nothing is fetched and the screen shows only what the list screen passed.
 */
package com.albevik.growthcompass4.report.ui.record

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.EvalutionRecordInfo

@Route(path = "/report/EvalutionRecordDetailActivity")
class EvalutionRecordDetailActivity : BaseActivity<IView, BasePresenter<IView>>() {
    override fun getLayoutId() = R.layout.activity_evalution_record_detail
    var activeId: String? = null
    var recordInfo: EvalutionRecordInfo? = null

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            activeId = it.getStringExtra("activeId")
            // recordInfo stays null if the extra is missing, and then bindRecord leaves every view
            // as the layout defines it.
            recordInfo = it.getParcelableExtra("recordInfo")
        }
    }
    override fun initListener() {
        mToolbar.setNavigationOnClickListener(this::onBackClick)
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "详情"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        // 不可编辑
        findViewById<MediaRecyclerView>(R.id.mediaRecyclerView).setHasAdded(false)
        // The media view is registered as a lifecycle observer so that it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(findViewById<MediaRecyclerView>(R.id.mediaRecyclerView))

        // This needs handleIntent to have set recordInfo first; otherwise nothing is bound.
        bindRecord()

    }
    private fun onBackClick(view: View) {
        onBackPressed()
    }
    /**
     * Joins the person name, index name and score with tabs, so the three values come out as one
     * line in the form name, tab, index, tab, score.
     */
    fun buildTitle(info: EvalutionRecordInfo):String? {
        return info.collegePeople+ "\t"+info.indexName + "\t" + info.score
    }
    private fun bindRecord() {
        recordInfo?.let{
            findViewById<TextView>(R.id.evalutionRecordTitle).text =  buildTitle(it)
            findViewById<TextView>(R.id.evalutionRecordTime).text = it.createTime
            findViewById<TextView>(R.id.evalutionRecordContent).also { tv->
                tv.text = it.pjnr
                // TextUtils.isEmpty is true for both null and an empty string, so in either case
                // the content view is removed from the layout and not left blank.
                tv.visibility = if (TextUtils.isEmpty(it.pjnr)) View.GONE else View.VISIBLE
            }
            findViewById<MediaRecyclerView>(R.id.mediaRecyclerView).setAttachments(it.attachList)
        }
    }
    override fun processClick(v: View?) {
    }

    override fun initData() {
    }
}
