/*
 * Lists exchange records for one term, optionally filtered by a keyword. Queries go out through
 * the presenter's queryRecords, and results come back through the showRecords view callback, which
 * refills the list shared with the adapter. The term window defaults to the current term from
 * Commons in initData. A picker opened from the toolbar menu replaces the term window and queries
 * again. Tapping a record opens the detail screen with the record and term data, and its result
 * either lowers that row's count in place or triggers a full re-query.
 */
package com.albevik.growthcompass4.exchange.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.exchange.presenter.ExchangeQueryRecordPresenter
import app.exchange.view.ExchangeQueryRecordView
import app.util.ThemeColors

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.adapter.ExchangeQueryAdapter
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryRecordBean

/**
 * 兑换记录
 */
@Route(path = "/exchange/ExchangeQueryActivity")
class ExchangeQueryActivity : BaseActivity<ExchangeQueryRecordView, ExchangeQueryRecordPresenter>(),
    ExchangeQueryRecordView {

    /**
     * Set through setTitleStr from handleIntent and shown on the toolbar by initView.
     */
    private var title: String?=null
    /**
     * Null until the search button is pressed; after that it holds the search box text, which may
     * be empty.
     */
    private var keyword:String? = null

    /**
     * The list given to the adapter; showRecords and updateRecordCount change it in place and then
     * call notify, so its indexes match adapter positions.
     */
    private var records = mutableListOf<ExchangeQueryRecordBean>()
    lateinit var adapter: ExchangeQueryAdapter
    /**
     * Tags detail-screen launches; onActivityResult compares against it as this.requestCode
     * because its parameter has the same name.
     */
    private val requestCode = 1795

    /**
     * beginTime through termType form the term window sent with every query and forwarded to the
     * detail screen; termType is 1 until a term sets it.
     */
    private var beginTime:String?= null
    private var endTime:String?=null
    private var termId:String?=null
    private var termYear:String? = null
    private var termType:Int = 1
    /**
     * The picker's option order; onTermSelected indexes this list by options1.
     */
    private val terms = mutableListOf<TermEntity>()
    /**
     * Built on the first showTermPicker call and reused afterwards.
     */
    private var termPicker: OptionsPickerView<TermEntity>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_query
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            setTitleStr(it.getStringExtra("title"))
        }
    }



    override fun initView(savedInstanceState: Bundle?) {
        setTitle(title)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(
            DiyDecoration(
                this,
                1,
                R.color.color_14d089
            )
        )
        adapter = ExchangeQueryAdapter(records)
        mRecyclerView.adapter = adapter
    }

    override fun initData() {
        // Every term is added to the picker list. If several are marked current, the last one sets
        // the window; if none is, the fields keep their defaults and no subtitle is set. The query
        // still runs in both cases.
        Commons.getInstance().getTermEntities()?.forEach {
            if (it.isCurrent==1){
                termId = it.id
                termYear = it.termYear
                termType = it.termType
                beginTime = it.beginTime
                endTime = it.endTime
                setSubTitle(it.name)
            }

            terms.add(it)
        }
        queryRecords()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
        // processClick does not check which view was clicked; it always reads the search box and
        // queries.
        findViewById<AppCompatButton>(R.id.btnSearch).run {
            setOnClick(this)
        }
        adapter.setOnItemClickListener { view, position ->
            onRecordClick(view, position)
        }
    }

    override fun processClick(v: View?) {
        // Only the keyword changes here; the selected term window is kept.
        keyword = findViewById<AppCompatEditText>(R.id.etSearch).text.toString()
        queryRecords()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Any selected menu item opens the term picker, because the item id is not checked.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        showTermPicker()
        return super.onOptionsItemSelected(item)
    }

    override fun showRecords(data: List<ExchangeQueryRecordBean>?) {
        this.records.clear()
        // A null result clears the list.
        this.records.addAll(data ?: mutableListOf())
        this.adapter.notify(records)
    }

    private fun queryRecords() {
        mPresenter.queryRecords(
            keyword,
            beginTime,
            endTime,
            termId,
            termYear,
            termType
        )
    }

    private fun onRecordClick(view: View, position: Int) {
        val record = adapter.getItem(position)
        val intent = Intent(this, ExchangeQueryDetailActivity::class.java)
        intent.putExtra("articleId", record.wpId)
        intent.putExtra("articleName", record.wpmc)
        // The position is sent so the detail screen can return it and the matching row can be
        // updated without a full query.
        intent.putExtra("position", position)
        intent.putExtra("termId", termId)
        intent.putExtra("termYear", termYear)
        intent.putExtra("termType", termType)
        intent.putExtra("startTime", beginTime)
        intent.putExtra("endTime", endTime)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from this detail screen with RESULT_OK count; a null data intent is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            run {
                data?.let {
                    // A missing position defaults to -1, which triggers a full re-query. A missing
                    // count defaults to 0.
                    val position = it.getIntExtra("position", -1)
                    val count = it.getIntExtra("count", 0)
                    if (position < 0) {
                        queryRecords()
                    } else {
                        updateRecordCount(position, count)
                    }
                }
            }
        }
    }

    /**
     * The position must still be a valid index in records. Example: jysl 5 and count 2 leave 3 and
     * the row stays; count 5 leaves 0, so the row is removed.
     */
    private fun updateRecordCount(position: Int, count: Int) {
        val record = records[position]
        record.jysl = record.jysl - count
        if (record.jysl <= 0) {
            records.removeAt(position)
        } else {
            records[position] = record
        }
        this.adapter.notify(records)
    }

    fun setTitleStr(title: String?) {
        this.title = title
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Only options1 is used because the picker is single-level.
     */
    private fun onTermSelected(options1: Int, options2: Int, options3: Int, v: View?) {
        val term = terms[options1]
        termId = term.id
        termYear = term.termYear
        termType = term.termType
        beginTime = term.beginTime
        endTime = term.endTime
        setSubTitle(term.name)

        queryRecords()
        termPicker?.dismiss()
    }

    /**
     * Restores the theme status bar colour that setStatusBarAlpha changed before the picker
     * opened.
     */
    private fun onTermPickerDismiss(o: Any?) {
        setStatusBarColor()
    }
    private fun setStatusBarColor() {
        BarUtils.setColorBar(
            this,
            ThemeColors.getInstance().themeColor,
            false
        )
    }
    /**
     * Recolours the status bar with the theme colour and an alpha argument of 95 while the picker
     * dialog is shown.
     */
    fun setStatusBarAlpha() {
        BarUtils.setColorBar(
            this,
            ThemeColors.getInstance().themeColor,
            95,
            false
        )
    }
    private fun showTermPicker() {
        if (termPicker == null) {
            termPicker = OptionsPickerBuilder(this) { options1, options2, options3, v ->
                onTermSelected(options1, options2, options3, v)
            }  .setTitleText("选择学期")
    .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.BLUE)
            .setCancelColor(Color.BLACK)
                .setContentTextSize(20).isDialog(true).build()
            termPicker?.setOnDismissListener {
                onTermPickerDismiss(it)
            }
            // The picker's options are set from terms only once, when it is first built.
            termPicker?.setPicker(terms)
        }
        // Applied on every show; dismissing the picker restores the colour through
        // onTermPickerDismiss.
        setStatusBarAlpha()
        termPicker?.show()
    }


}
