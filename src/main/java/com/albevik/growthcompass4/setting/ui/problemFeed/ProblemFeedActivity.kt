/*
 * Collects a feedback or complaint text with media attachments and submits both through the
 * presenter. The "isHome" intent extra, read in handleIntent, chooses between two titles in
 * initView, so handleIntent must run before initView for the title to reflect it. The upload view
 * is registered as a lifecycle observer. When a menu item is chosen, pending uploads first raise a
 * tip dialog whose click path submits; otherwise submission happens at once.
 */
package com.albevik.growthcompass4.setting.ui.problemFeed

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.feedback.FeedbackPresenter
import app.feedback.FeedbackView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.KeyboardUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.setting.R

@Route(path = "/setting/ProblemFeedActivity")
class ProblemFeedActivity : BaseActivity<FeedbackView, FeedbackPresenter>(), FeedbackView {
    var isFromHome = false
    override fun processClick(v: View) {}

    override fun getLayoutId(): Int {
        return R.layout.activity_problem_feed
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            // A null intent or a missing extra leaves this false, which selects the feedback
            // title.
            isFromHome = it.getBooleanExtra("isHome", false)
        }
    }

    override fun initData() {}
    override fun initListener() {
        mToolbar!!.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar!!.setNavigationIcon(R.drawable.icon_nav_back)
        title = if (isFromHome) "投诉举报" else "意见反馈"
        val uploadview = findViewById<MediaRecyclerView>(R.id.uploadview)
        uploadview.setHasAdded(true)
        // Registering the upload view lets it receive this activity's lifecycle events.
        lifecycle.addObserver(uploadview)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item routed here triggers a submit attempt before the default handling runs.
        checkAndSubmit()
        return super.onOptionsItemSelected(item)
    }

    private fun checkAndSubmit() {
        KeyboardUtils.hideSoftInput(this)
        val uploadview = findViewById<MediaRecyclerView>(R.id.uploadview)
        // While uploads are still pending, submission waits for the tip dialog. Its click callback
        // sends the text together with whatever attachments the view holds at that moment.
        if (uploadview.hasPendingUploads()) {
            uploadview.tipDialog { _: DialogInterface?, _: Int ->
                mPresenter.submitFeedback(findViewById<AppCompatEditText>(R.id.etContent).text.toString(), uploadview.attachments)
            }
        } else mPresenter.submitFeedback(findViewById<AppCompatEditText>(R.id.etContent).text.toString(), uploadview.attachments)
    }
}
