/*
 * Loads the exchange detail rows for one article and term, and lets the user select rows and
 * transact them. The query parameters arrive as intent extras in handleIntent, and initData passes
 * them to the presenter. The presenter reports back through showDetails and showTransactSuccess,
 * which both rewrite the shared items list that the adapter was built over. A successful
 * transaction drops the transacted rows and adds their number to a running count, which is
 * returned to the caller when the screen closes.
 */
package com.albevik.growthcompass4.exchange.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlavex.lib.utils.ResHelper
import com.albevik.base.base.BaseActivity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.adapter.ExchangeQueryDetailAdapter
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryDetailBean
import app.exchange.presenter.ExchangeDetailPresenter
import app.exchange.view.ExchangeDetailView
import kotlinx.android.synthetic.main.activity_exchange_query_detail.*

class ExchangeQueryDetailActivity : BaseActivity<ExchangeDetailView, ExchangeDetailPresenter>(),
    ExchangeDetailView {

    private var articleId: String? = null
    private var articleName: String? = null
    private var termId: String? = null
    private var termYear: String? = null
    // Falls back to 1 when the caller sends no termType extra, matching the default in
    // handleIntent.
    private var termType: Int = 1
    private var startTime: String? = null
    private var endTime: String? = null

    // Not used by this screen; it is taken from the caller and sent back unchanged so the caller
    // can find the row it opened.
    private var position: Int = 0
    // Running total over all successful transactions while this screen is open, not just the last
    // one.
    private var count: Int = 0

    private lateinit var mAdapter: ExchangeQueryDetailAdapter
    private var selectAll: Boolean = false
    // The adapter holds this same list, so it is only ever cleared, filled or filtered in place,
    // never replaced.
    private val items: MutableList<ExchangeQueryDetailBean> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_query_detail
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            articleId = getStringExtra("articleId")
            articleName = getStringExtra("articleName")
            termId = getStringExtra("termId")
            termYear = getStringExtra("termYear")
            termType = getIntExtra("termType", 1)
            startTime = getStringExtra("startTime")
            endTime = getStringExtra("endTime")
            position = getIntExtra("position", 0)
        }
    }

    override fun initData() {
        mPresenter.queryDetails(articleId, startTime, endTime, termId, termYear, termType)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener(this::onNavigationClick)
        // mAdapter is lateinit and assigned in initView, so reaching this line before initView has
        // run would throw.
        mAdapter.setOnItemClickListener(this::onItemClick)
        setOnClick(ivAll)
        setOnClick(btnTransaction)
    }

    private fun onNavigationClick(view: View){
        onBackPressed()
    }

    private fun onItemClick(view: View,position: Int){
        mAdapter.toggleSelection(position)
        // Reads the state back from the adapter so the select-all icon follows single clicks, e.g.
        // selecting the last unselected row turns it on.
        selectAll = mAdapter.isAllSelected()
        ivAll.setCompoundDrawables(
            ResHelper.getDrawable(this, if (selectAll) R.drawable.icon_opt_sty else R.drawable.icon_opt),
            null,
            null,
            null
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ExchangeQueryDetailActivity)
            addItemDecoration(DiyDecoration(this@ExchangeQueryDetailActivity,1,R.color.color_14d089))
            adapter = ExchangeQueryDetailAdapter(items).also { mAdapter = it }
        }
    }

    // Hands the number of processed items and the list position back to the caller
    override fun onBackPressed() {
        intent.putExtra("count",count)
        intent.putExtra("position",position)
        setResult(Activity.RESULT_OK,intent)
        super.onBackPressed()
    }

    override fun processClick(v: View?) {
        v?.apply {
            when {
                this == ivAll -> {
                    // Flips the whole list from the toolbar state, whatever the individual rows
                    // were.
                    selectAll = !selectAll
                    ivAll.setCompoundDrawables(
                        ResHelper.getDrawable(this@ExchangeQueryDetailActivity, if (selectAll) R.drawable.icon_opt_sty else R.drawable.icon_opt),
                        null,
                        null,
                        null
                    )
                    mAdapter.selectAll(selectAll)
                }
                this == btnTransaction -> {
                    mPresenter.transactByIds(mAdapter.getSelectedIds(), termYear, termType)
                }
            }
        }
    }

    override fun showTransactSuccess(ids: List<String>?) {
        // A null list adds 0, e.g. successes of 3 ids and then 2 ids leave count at 5.
        count += ids?.size?:0
        // The == true check makes a null ids list remove nothing.
        this.items.removeAll { item ->
            ids?.contains(item.id) == true
        }
        mAdapter.notify(this.items)
    }

    override fun showDetails(items: List<ExchangeQueryDetailBean>?) {
        // Clears and refills instead of assigning a new list, because the adapter keeps a
        // reference to this one; null input leaves the list empty.
        this.items.clear()
        items?.apply { this@ExchangeQueryDetailActivity.items.addAll(this) }
        mAdapter.notify(this.items)
    }
}
