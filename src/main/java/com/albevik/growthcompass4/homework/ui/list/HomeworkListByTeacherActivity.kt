/*
 * Shows a teacher's homework as a paged list limited to a date range, with an optional course
 * filter. handleIntent reads the title, teacher id and filter. initData then defaults the range
 * and term to the current term from Commons and loads page 1 through the presenter, which answers
 * in showTeacherHomework. Pull-down reloads page 1, pull-up asks for the next page, and each date
 * pick reloads from page 1. Tapping a row opens the detail screen for a result. When that screen
 * returns RESULT_OK with a position, the row at that position is removed locally.
 */
package com.albevik.growthcompass4.homework.ui.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import app.util.ChartColors
import app.util.DateHelper
import app.homework.teacher.TeacherHomeworkPresenter
import app.homework.teacher.TeacherHomeworkView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.adapter.HomeworkListByTeacherAdapter
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo

@Route(path = "/homework/HomeworkListByTeacherActivity")
class HomeworkListByTeacherActivity
    : BaseActivity<TeacherHomeworkView, TeacherHomeworkPresenter>(), TeacherHomeworkView {

    // Passed to navigation when opening the detail screen, so that screen's result comes back
    // through onActivityResult.
    private val requestCode = 1795
    private var title: String? = null
    private var teacherId: String? = null
    private var filterCourse : String? = null
    private var adapter: HomeworkListByTeacherAdapter? = null
    private var homeworkList:MutableList<HomeworkTeacherInfo> = mutableListOf()
    // One-based page index. Page 1 makes showTeacherHomework replace the list, while higher pages
    // append to it.
    private var pageNumber = 1
    private var beginDate: String? = null
    private var endDate: String? = null
    private var termId: String? = null
    private var timePicker: TimePickerView? = null
    // Set by processClick before the picker opens and read by the picker's callback to choose
    // which date to update.
    private var selectingBegin = true
    override fun getLayoutId(): Int {
        return R.layout.activity_homework_list_by_teacher
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            title = intent.getStringExtra("title")
            teacherId = intent.getStringExtra("teacherId")
            filterCourse = intent.getStringExtra("filterCourse")
        }
    }

    override fun initData() {
        // Without a term entity, the term id and both dates stay as they were, and loadHomeworks
        // still runs with them.
        val termEntity = Commons.instance.getTermEntity()
        termEntity?.let {
            setTermId(it.id)
            setBeginDate(DateHelper.toDashDate(termEntity.beginTime))
            setEndDate(DateHelper.toDashDate(termEntity.endTime))
            findViewById<TextView>(R.id.beginTime).text = beginDate
            findViewById<TextView>(R.id.endTime).text = endDate
        }
        loadHomeworks()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findViewById<TextView>(R.id.beginTime))
        setOnClick(findViewById<TextView>(R.id.endTime))

        val swipe = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // Pull-down starts over from page 1, so the response replaces the whole list.
        swipe.setOnRefreshListener {
            pageNumber = 1
            loadHomeworks()
        }
        // Pull-up increments the page, so the response is appended below the rows already shown.
        swipe.setOnPullUpRefreshListener{
            pageNumber += 1
            loadHomeworks()
        }
        // The position indexes homeworkList, which holds only the rows that passed the course
        // filter. The same index is sent along so the result can remove that row.
        adapter?.setOnItemClickListener { _, position ->
            val homeworkTeacherInfo = homeworkList[position]
            ARouter
                .getInstance()
                .build("/homework/HomeworkInfoActivity")
                .withString("teacherId", teacherId)
                .withParcelable("homeworkInfo", homeworkTeacherInfo)
                .withInt("position", position)
                .navigation(this, requestCode)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(title ?: "作业检查")

        val swipe = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        swipe.setMode(SwipeRefresh.Mode.BOTH)
        ChartColors.applySwipeColors(swipe)
        // The presenter receives the refresh layout it works with while loading.
        mPresenter.refreshLayout = swipe

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The adapter is built over the activity's own homeworkList instance, which
        // showTeacherHomework later clears and fills.
        setAdapter(HomeworkListByTeacherAdapter(getHomeworkList()))
        recyclerView.adapter = getAdapter()
        recyclerView.addItemDecoration(DiyDecoration(recyclerView.context, 6, R.color.bg_main))
    }

    fun setTitleStr(title: String?) {
        this.title = title
    }

    fun setAdapter(adapter: HomeworkListByTeacherAdapter?) {
        this.adapter = adapter
    }

    fun setTeacherId(teacherId: String?) {
        this.teacherId = teacherId
    }

    fun setFilterCourse(filterCourse: String?) {
        this.filterCourse = filterCourse
    }

    fun getFilterCourse() : String? {
        return this.filterCourse
    }

    // Filtering happens on the client. With a filter of K1 and a page containing items with KCId
    // K1 and K2, only the K1 item is added, so a page can add fewer rows than it returned, or
    // none.
    override fun showTeacherHomework(list: List<HomeworkTeacherInfo>?) {
        if (pageNumber == 1) {
            homeworkList.clear()
        }

        list?.forEach {
            // An empty or null filter keeps every item.
            if (TextUtils.isEmpty(getFilterCourse())) {
                homeworkList.add(it)
            } else {
                if (getFilterCourse() == it.KCId) {
                    homeworkList.add(it)
                }
            }
        }

        adapter?.notify(this.homeworkList)
    }

    fun getHomeworkList(): MutableList<HomeworkTeacherInfo> {
        return homeworkList
    }

    fun getAdapter(): HomeworkListByTeacherAdapter? {
        return adapter
    }

    fun getBeginDate(): String? {
        return beginDate
    }

    fun getEndDate(): String? {
        return endDate
    }

    // The end date gets " 23:59:59" appended so the whole end day is inside the range. The begin
    // date is sent unchanged, and a null end date stays null.
    fun loadHomeworks() {
        mPresenter.loadHomework(
                beginDate,
                endDate?.let { "$it 23:59:59" },
                teacherId,
                termId,
                pageNumber
        )
    }

    fun setBeginDate(beginDate: String?) {
        this.beginDate = beginDate
    }

    fun setEndDate(endDate: String?) {
        this.endDate = endDate
    }

    /**
     * 显示日期
     */
    fun showTimePicker() {
        if (timePicker == null) {
            // The picker is built once and reused. selectingBegin, set by the click that opened
            // it, decides which date a pick updates. Every pick reloads the list from page 1.
            timePicker = TimePickerBuilder(this) { date, _ ->
                if (selectingBegin) {
                    beginDate = DateHelper.formatDate(date)
                    findViewById<TextView>(R.id.beginTime).text = beginDate
                } else {
                    endDate = DateHelper.formatDate(date)
                    findViewById<TextView>(R.id.endTime).text = endDate
                }
                pageNumber = 1
                loadHomeworks()
            }.setType(booleanArrayOf(true, true, true, false, false, false)).build()
        }
        timePicker?.show()
    }

    override fun processClick(v: View?) {
        when (v) {
            // The clicked view is matched by identity against the two date views, which are looked
            // up again on each click.
            findViewById<TextView>(R.id.beginTime) -> {
                selectingBegin = true
                showTimePicker()
            }
            findViewById<TextView>(R.id.endTime) -> {
                selectingBegin = false
                showTimePicker()
            }
        }
    }

    fun setTermId(termId: String?) {
        this.termId = termId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK) {
           // A missing extra defaults to -1, which skips removal. A present position assumes
           // homeworkList has not changed since the detail screen was opened.
           val position = data.getIntExtra("position", -1)
            if (position > -1) {
                getHomeworkList().removeAt(position)
                getAdapter()?.notify(getHomeworkList())
            }
        }
    }
}
