/*
 * Shows a score table in an ExcelPanel, built from the student records, activity list and optional
 * activity filter passed as intent extras. loadData turns each record into one row on an IO
 * coroutine. Every row starts with two cells holding the record itself, then has one summed-score
 * cell per matching activity, then a last total cell. Column titles are collected only while the
 * first row is built. The finished titles and rows go to the TotalFormAdapter on the main thread.
 */
package com.albevik.growthcompass4.report.ui.totalForm

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.zhouchaoyuan.excelpanel.ExcelPanel

import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.MenuType
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.TotalFormActiveBean
import com.albevik.growthcompass4.report.bean.TotalFormBean
import com.albevik.growthcompass4.report.bean.TotalFormInfo
import report.adapter.TotalFormAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TotalFormDetailActivity : BaseActivity<IView, com.zenlavex.lib.base.BasePresenter<IView>>(), IView {

    override fun getLayoutId(): Int {
        return R.layout.activity_total_form_detail
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            filterActiveId = intent.getStringExtra("filterActiveId")
            classId = intent.getStringExtra("classId")
            courseId = intent.getStringExtra("courseId")
            className = intent.getStringExtra("className")
            activeId = intent.getStringExtra("activeId")
            beginTime = intent.getStringExtra("beginTime")
            endTime = intent.getStringExtra("endTime")
            weekId = intent.getStringExtra("weekId")
            // A missing memberType extra gives 0, not the field's initial 1; a missing groupType
            // extra gives 1.
            memberType = intent.getIntExtra("memberType", 0)
            groupType = intent.getIntExtra("groupType", 1)
            // The lists are appended to, not replaced; loadData reads actives and datas, so they
            // must be filled before initData calls it.
            val parcelableArrayListExtra = intent.getParcelableArrayListExtra<TotalFormActiveBean>("actives")
            parcelableArrayListExtra?.let {
                actives.addAll(parcelableArrayListExtra)
            }
            val parcelableArrayListExtra1 = intent.getParcelableArrayListExtra<TotalFormBean>("datas")
            parcelableArrayListExtra1?.let {
                datas.addAll(parcelableArrayListExtra1)
            }
        }
    }

    override fun initData() {
        // The lateinit adapter is assigned only here, and loadData's main-thread step uses it, so
        // this must run before loadData.
        adapter = TotalFormAdapter(this@TotalFormDetailActivity)
        val excelPanel = findViewById<ExcelPanel>(R.id.excelPanel)
        excelPanel.setAdapter(adapter)
        loadData()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(className)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun processClick(v: View?) {
    }


    var classId: String? = null
    var courseId: String? = null
    var className: String? = null
    var activeId: String? = null
    var beginTime: String? = null
    var endTime: String? = null
    var weekId: String? = null
    var memberType: Int = 1
    var groupType: Int = 1

    private var filterActiveId: String? = null //外部传入的过滤条件

    private lateinit var adapter: TotalFormAdapter
    private var actives = mutableListOf<TotalFormActiveBean>()
    private var datas = mutableListOf<TotalFormBean>()

    /**
     * Each inner list is one table row whose cells line up by position with titles.
     */
    val rows = mutableListOf<MutableList<TotalFormBean>>()
    private var pendingTitles = mutableListOf<String>()

    private var titles = mutableListOf<String>()


    /**
     * Titles are taken while the first row is built, one per cell, so the first row fixes the column
     * order and later rows only line up with it by position.
     */
    private fun addTitle(title: String){
        if(rows.isEmpty()){
            titles.add(title)
        }
    }

    private fun loadData() {

        // Rows are built off the main thread; only the adapter update switches back to Main.
        GlobalScope.launch(Dispatchers.IO) {
            for (data in datas) {

                val row = mutableListOf<TotalFormBean>()

                // The same record object fills both the serial-number cell and the name cell.
                row.add(data)
                addTitle("序号")

                row.add(data)
                addTitle("姓名")

                //所有活动及分数列表
                val activiList = data.activiList

                for (active in actives) {
                    // An activity with an empty hdId gets no column and no title.
                    if (TextUtils.isEmpty(active.hdId)) {

                    } else {
                        //过滤活动
                        if (filterActiveId == null || active.hdId==filterActiveId) {
                            addTitle(active.activeName ?: "")
                            val activeRow = TotalFormBean()
                            //获取记录
                            val infos = mutableListOf<TotalFormInfo>()

                            //删选活动的记录
                            for ( info in activiList) {
                                // Records are matched by comparing their activeId with the value
                                // MenuType.findTypeByCode returns for the hdId, not with hdId
                                // itself.
                                if (info.activeId ==  MenuType.findTypeByCode(active.hdId)) {
                                    infos.add(info)
                                }
                            }
                            var activeTotalDf = 0.0
                            //累加分值
                            for ( d in infos) {
                                // For example, records with df 2.5 and 3.0 for this activity give
                                // a cell with df 5.5; no matching records give 0.0.
                                activeTotalDf += d.df
                            }
                            activeRow.df = activeTotalDf
                            row.add(activeRow)
                        }
                    }
                }

                // With a non-empty filter, the last cell is a fresh sum for the first activity
                // whose hdId equals the filter, and if none matches no cell is appended here. An
                // empty filter matches no activity in the loop above, because empty hdIds are
                // skipped, and so it takes the else branch, where the record itself is the total
                // cell.
                if (!filterActiveId.isNullOrEmpty()){
                    actives.find { it.hdId == filterActiveId }?.let { active ->
                        val activeRow = TotalFormBean()
                        //获取记录
                        val infos = mutableListOf<TotalFormInfo>()

                        //删选活动的记录
                        for ( info in activiList) {
                            if (info.activeId ==  MenuType.findTypeByCode(active.hdId)) {
                                infos.add(info)
                            }
                        }
                        var activeTotalDf = 0.0
                        //累加分值
                        for ( d in infos) {
                            activeTotalDf += d.df
                        }
                        activeRow.df = activeTotalDf
                        row.add(activeRow)
                    }
                }else{
                    //总分
                    row.add(data)
                }

                // This comes after the last cell, so the title list ends with the total column
                // whichever branch filled it.
                addTitle("总分")

                //加入行
                rows.add(row)
            }

            // An empty datas list leaves titles empty and passes null rows to the adapter.
            withContext(Dispatchers.Main) {
                adapter.setAllData(
                    null, titles,
                    if (rows.isEmpty()) null else rows
                )
            }
        }
    }

}
