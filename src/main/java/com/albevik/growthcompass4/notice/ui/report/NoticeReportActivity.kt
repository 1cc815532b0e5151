/*
 * Hosts the report screen for one notice and chooses what to show from the receiveType extra. For
 * receiveType 3 it first shows NoticeReportCheckFragment, whose choice arrives through
 * onTypeSelected and sets the tab; any other type picks the tab directly. loadReportFragment then
 * swaps NoticeReportFragment into the container with the notice id, tab, type and receiver list.
 */
package com.albevik.growthcompass4.notice.ui.report

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.NoticeReceiveBean

@Route(path = "/notice/NoticeReportActivity")
class NoticeReportActivity : BaseActivity<IView, BasePresenter<IView>>(), NoticeReportCheckFragment.OnFragmentInteractionListener {
    private var titleStr: String? = null
    private var noticeId: String? = null
    /**
     * Defaults to 2 when the extra is absent, which leads straight to the report with tab 1.
     */
    private var receiveType: Int = 2
    private var receiveList: ArrayList<NoticeReceiveBean>? = null
    private var receiveTab = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_notice_report
    }

    override fun processClick(v: View?) {
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            this@NoticeReportActivity.titleStr = getStringExtra("title")
            this@NoticeReportActivity.noticeId = getStringExtra("noticeId")
            this@NoticeReportActivity.receiveType = getIntExtra("receiveType", 2)
            this@NoticeReportActivity.receiveList = getParcelableArrayListExtra("receiveList")
        }
    }

    override fun initData() {

    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        if (receiveType == 3) {
            fragmentReplace(R.id.noticeContainer, NoticeReportCheckFragment.create(), true)
        } else {
            // Type 2 maps to tab 1, and any other type except 3, such as 1, maps to tab 2.
            receiveTab = if (receiveType == 2) 1 else 2
            loadReportFragment()
        }
    }


    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(titleStr)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun onTypeSelected(type: Int) {
        // Receives 1 or 2 from the check fragment's two buttons.
        receiveTab = type
        loadReportFragment()
    }

    private fun loadReportFragment() {
        fragmentReplace(R.id.noticeContainer, NoticeReportFragment.create(noticeId, receiveTab, receiveType,receiveList), true)
    }


}
