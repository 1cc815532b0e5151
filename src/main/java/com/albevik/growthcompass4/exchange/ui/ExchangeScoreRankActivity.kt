/*
 * Fetches the term scores of students through the presenter and shows them as a ranking, highest
 * score first. initData starts the query, and showScores receives the result, sorts it and copies
 * it into the scores list that backs the adapter. The toolbar's back arrow is the only
 * interaction.
 */
package com.albevik.growthcompass4.exchange.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.adapter.ExchangeScoreRankAdapter
import com.albevik.growthcompass4.exchange.bean.StudentScoreInfo
import app.exchange.presenter.TermScorePresenter
import app.exchange.view.StudentScoreView
import kotlinx.android.synthetic.main.activity_exchange_score_rank.*

@Route(path = "/exchange/ExchangeScoreRankActivity")
class ExchangeScoreRankActivity : BaseActivity<StudentScoreView, TermScorePresenter>(),
    StudentScoreView {

    private lateinit var mAdapter: ExchangeScoreRankAdapter
    private val scores: MutableList<StudentScoreInfo> = ArrayList()

    // Orders by score, highest first
    internal class ScoreComparator<T> : Comparator<StudentScoreInfo> {
        override fun compare(o: StudentScoreInfo, o1: StudentScoreInfo): Int {
            // Swapping the arguments reverses the natural order, e.g. 80 against 95 gives
            // compareValues(95, 80) > 0, so 95 comes first; compareValues ranks null lowest, so
            // null scores end up last.
            return compareValues(o1.score, o.score)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_score_rank
    }

    override fun initData() {
        mPresenter.queryTermScores()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener(this::onNavigationClick)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The literal is the screen title shown in the toolbar.
        title = "积分榜"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        recyclerView.apply {
            addItemDecoration(DiyDecoration(this@ExchangeScoreRankActivity, 1, R.color.color_e6))
            layoutManager = LinearLayoutManager(this@ExchangeScoreRankActivity)
            // The adapter is created over scores, so showScores must fill this same list before it
            // calls notify; made here, as initData's scores may come at once.
            adapter = ExchangeScoreRankAdapter(scores).also { mAdapter = it }
        }
    }

    override fun processClick(v: View?) {
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    override fun showScores(items: MutableList<StudentScoreInfo>?) {
        scores.clear()
        // Sorting is skipped for null or one-element input. sortWith reorders the caller's list in
        // place before it is copied.
        if (items != null && items.size > 1) {
            items.sortWith(ScoreComparator<Any?>())
        }
        // Null input leaves the ranking empty.
        items?.apply { scores.addAll(this) }
        mAdapter.notify(scores)
    }
}
