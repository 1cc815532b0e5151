/*
 * Shows a teacher's weekly report as a list of cards and lets the user switch weeks from a popup
 * opened from the toolbar. initData builds the list of weeks to choose from, takes the current
 * week and the linked class from Commons, and calls loadReport. The presenter answers through
 * showTeacherReport, which rebuilds reportItems and refreshes the adapter. Picking a week in the
 * popup updates weekNumber and the toolbar label, then reloads the report. Tapping the award audit
 * card opens the honor list screen through ARouter.
 */
package com.albevik.grwothcompass4.home.ui.comprehensive

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.util.dateTimeFormat
import home.presenter.TeacherReportPresenter
import home.view.TeacherReportView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.widget.ListPopupWindow
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.adapter.TeacherReportAdapter
import com.albevik.grwothcompass4.home.bean.TeacherReportBean
import com.albevik.grwothcompass4.home.bean.TeacherReportUIInfo
import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = "/home/TeacherReportActivity")
class TeacherReportActivity : BaseActivity<TeacherReportView, TeacherReportPresenter>(), TeacherReportView {
    private var termEntity: TermEntity? = null
    /**
     * Weeks offered in the popup; the popup's click handler reads this list by the position that
     * was tapped.
     */
    private var weeks: MutableList<WeekEntity> = mutableListOf()
    /**
     * Stays 0 until a current week is found; loadReport sends it as the week to load.
     */
    private var weekNumber = 0
    private var weekText = ""

    private var linkedClass: LinkedClassEntity? = null

    private val reportItems = mutableListOf<TeacherReportUIInfo>()
    private lateinit var reportAdapter: TeacherReportAdapter
    lateinit var actionView: TextView
    private var weekPopup: ListPopupWindow<WeekEntity>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_teacher_report
    }

    override fun initData() {
        termEntity = Commons.instance.getTermEntity()
        val allWeeks = Commons.instance.getWeeks(termEntity?.id)
        allWeeks?.forEach {
            // A week is kept when compareTime on its beginTime returns 0 or more; otherwise it is
            // still kept when the same check on its endTime returns 0 or more.
            if (TimeUtils.compareTime(it.beginTime, dateTimeFormat) > -1) {
                weeks.add(it)
            } else {
                if (TimeUtils.compareTime(it.endTime, dateTimeFormat) > -1) {
                    weeks.add(it)
                }
            }
        }
        // The sorted copy, as a mutable list, replaces the original, so the week
        // list is ordered from the lowest week number up.
        weeks = weeks.sortedWith(WeekNumberComparator()).toMutableList()
        // When there is no current week, weekNumber stays 0 and the label text stays empty.
        Commons.instance.getCurrentWeek(termEntity?.id)?.let {
            weekNumber = it.weekNumber
            weekText = it.itemText
        }
        linkedClass=Commons.instance.getLinkedClass()

        loadReport()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // Only cards whose id is award_audit react here; cards with any other id do nothing on
        // click.
        reportAdapter.setOnItemClickListener { v, pos ->
            when (reportItems[pos].id) {
                "award_audit" -> {
                    ARouter.getInstance().build("/honor/HonorListActivity")
                        .withString("title", "获奖审核")
                        .withInt("memberType", 1)
                        .withInt("listType", 2)
                        .withInt("auditPermission", 3)
                        .navigation()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title="我的报告"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // reportItems is handed over here and handed again to notify after every rebuild.
        reportAdapter = TeacherReportAdapter(reportItems)
        recyclerView.adapter = reportAdapter

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        val menuItem = menu.findItem(R.id.menu_filter)
        menuItem.setActionView(R.layout.layout_menu_text)
        // actionView is lateinit and exists only after this runs; the popup click handler writes
        // the chosen week's text into it.
        actionView = menuItem.actionView as TextView
        // A custom action view takes the tap itself, so the click is passed to
        // onOptionsItemSelected by hand.
        actionView.setOnClickListener {
            onOptionsItemSelected(menuItem)
        }
        actionView.text = weekText
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item opens the week popup.
        showWeekPopup()
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
    }

    override fun showTeacherReport(report: TeacherReportBean?) {
        // Cleared first so that a reload, such as after picking another week, replaces the cards;
        // a null report leaves the list empty.
        reportItems.clear()
        report?.run {
            TeacherReportUIInfo(
                "本周贡献度",
                evaluationCount,
                false,
                "打败了${improveTeacherCout}位教师"
            ).apply {
                reportItems.add(this)
            }
            val noEvaluation = noEvaluationCount
            TeacherReportUIInfo(
                "本周未评课堂",
                noEvaluation,
                showAction = false,
                actionTitle = if (noEvaluation == 0) "给你大大的赞!" else "期待你的关注!"
            ).apply {
                reportItems.add(this)
            }
            TeacherReportUIInfo(
                "本周班上学生被评",
                studentByEvaluationCount,
                showAction = false,
                actionTitle = "超越了${improveClassCout}个班级"
            ).apply {
                reportItems.add(this)
            }
            // Activity score cards are added only when the linked class has a non-empty
            // teacherClass; type 1 selects the student wording and any other type the class
            // wording.
            if (hasTeacherClass()) {
                headTeacherActivityEvaluationScore?.forEach { headTeacherScoreBean ->
                    TeacherReportUIInfo(
                        "本周${if (headTeacherScoreBean.type == 1) "学生" else "班级"}在${headTeacherScoreBean.activityName}上获得",
                        headTeacherScoreBean.score.toInt(),
                        true,
                        "去看看"
                    ).apply {
                        id = headTeacherScoreBean.activityId
                        reportItems.add(this)
                    }
                }
            }
            // Appended last in every non-null report, even when the count is 0, with the fixed id
            // that initListener matches.
            TeacherReportUIInfo(
                "你在荣誉管理里有${awardAuditCount}个奖项需要去审核",
                awardAuditCount, false,
                actionTitle = "去看看",
            ).apply {
                id = "award_audit"
                reportItems.add(this)
            }
        }
        reportAdapter.notify(reportItems)
    }

    fun loadReport() {
        // teacherClass is null when no class is linked, and it is passed on as null.
        mPresenter.loadTeacherReport(termEntity?.id, weekNumber, linkedClass?.teacherClass)
    }

    fun showWeekPopup() {
        // Built once and reused; later calls only show it again at the current anchor position.
        if (weekPopup == null) {
            weekPopup = ListPopupWindow<WeekEntity>(this, 0.4f, 0.5f).apply {
                setItems(weeks)
                setGravity(Gravity.CENTER)
                setItemClickListener { view, i ->
                    val item = weeks[i]
                    weekNumber = item.weekNumber
                    actionView.text = item.itemText
                    loadReport()
                    weekPopup?.dismiss()
                }
            }
        }
        // The on-screen position of tv_tip is used as the x and y offsets for END or TOP gravity,
        // so x is counted from the right edge of the container.
        val location = IntArray(2)
        findViewById<TextView>(R.id.tv_tip).getLocationOnScreen(location)
        weekPopup?.showAtLocation(
            findView<View>(R.id.container),
            Gravity.END or Gravity.TOP,
            location[0],
            location[1]
        )
    }



    class WeekNumberComparator : Comparator<WeekEntity> {
        override fun compare(o1: WeekEntity, o2: WeekEntity): Int {
            // Swapping the operands puts higher week numbers first: weeks 3, 1, 2 become 3, 2, 1.
            return (o2.weekNumber).compareTo(o1.weekNumber)
        }
    }

    fun hasTeacherClass(): Boolean {
        // False when no class is linked or when its teacherClass is null or empty.
        return !TextUtils.isEmpty(linkedClass?.teacherClass)
    }
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

}
