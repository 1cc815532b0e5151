/*
 * A questionnaire report for one chosen class, marked deprecated in favour of
 * ReportStarClassActivity. It lists per-student records and opens the personal detail screen when
 * a row is tapped. initData resolves the cached ActiveEntity, fills the class orgs from it, shows
 * the evaluation tabs that match its activeType and creates the adapter. A title view in the
 * toolbar opens a wheel picker over those orgs, and choosing a class sets selectedId and loads
 * records through the presenter. Records live in the records list held by the adapter, which
 * showRecordList refills.
 */
package com.albevik.growthcompass4.report.ui.question

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ActiveEntityCache
import app.util.OrgGradeFilter
import app.util.OrgPickerFactory
import app.report.question.QuestionRecordView
import app.report.presenter.RecordReportPresenter
import com.bigkoo.pickerview.view.OptionsPickerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.WheelBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportQuestionRecordAdapter
import com.albevik.growthcompass4.report.bean.ReportQuestionRecordInfo
import kotlinx.android.synthetic.main.activity_report_question_personal_list.*

@Deprecated("弃用此报表", ReplaceWith("ReportStarClassActivity"))
@Route(path = "/report/ReportQuestionPersonalListActivity")
class ReportQuestionPersonalListActivity : BaseActivity<QuestionRecordView, RecordReportPresenter>(),
    QuestionRecordView {
    var termId: String? = null
    var activeId: String? = null
    var evaluationId: String? = null
    var courseId: String? = null
    // Null until a class is picked; loadRecords is only called from the picker callback, so no
    // records load before that.
    private var selectedId: String? = null
    private var activeEntity: ActiveEntity? = null

    private var titleView: TextView? = null

    // Filled once in initData and used as the only source of picker entries.
    private val orgs= mutableListOf<OrgEntity>()

    val records = mutableListOf<ReportQuestionRecordInfo>()

    var adapter: ReportQuestionRecordAdapter? = null

    private var wheelPicker: OptionsPickerView<WheelBean>? = null

    // Built lazily and reused. initListener reads the titleView field directly, so it only
    // registers a click if this has already run (initView calls it).
    private fun getTitleView(): TextView {
        if (titleView == null) {
            titleView = TextView(this)
            titleView?.gravity = Gravity.RIGHT
            titleView?.setTextColor(Color.WHITE)
            titleView?.setSingleLine()
            titleView?.setCompoundDrawables(
                null,
                null,
                ResHelper.getDrawable(this, R.drawable.icon_bott_drag),
                null
            )
            titleView?.compoundDrawablePadding = 6
            titleView?.ellipsize = TextUtils.TruncateAt.END
            val params = Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER
            titleView?.layoutParams = params

        }
        // Never null at this point, because the branch above assigns it when it is missing.
        return titleView as TextView
    }
     private fun loadRecords() {
        mPresenter?.loadRecords(
            selectedId,evaluationId,termId, courseId)
    }

    private fun showWheelPicker() {
        // If orgs is empty at the first open, a toast shows and wheelPicker stays null, so the
        // next click checks again.
        if (wheelPicker == null) {
            if (orgs.isEmpty()) {
                ToastUtils.showShort("无班级可筛选")
                return
            }
            // Only the second level of the selection (the class) is used; the first and third
            // values are ignored.
            wheelPicker = OrgPickerFactory.createPicker(this, orgs){ wheelBean, wheelBean2, wheelBean3 ->
                LogUtils.e(wheelBean2.toString())
                selectedId = wheelBean2.id
                titleView?.text = wheelBean2?.name
                loadRecords()
            }
        }
        wheelPicker?.show()
    }


    override fun processClick(v: View?) {
        // Every click routed through processClick opens the picker, and the title view is the only
        // view registered for it.
        showWheelPicker()
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            termId = getStringExtra("termId")
            activeId = getStringExtra("activeId")
            // Read as "evaltionId" (ReportRouter sets it to the activity id) and forwarded to the
            // detail screen as "evalutionId".
            evaluationId = getStringExtra("evaltionId")
            courseId = getStringExtra("courseId")
        }
    }

    /**
     * 根据评价内容切换对应的显示tab
     * 1：自评，2：互评，4：综评，7：自评+互评+综评，其他：不处理
     */
    private fun updateViewsByType(type: Int?) {
        // Any other value, including null or 3, returns and leaves the three tabs as the layout
        // declares them.
        if (type ==1) {
            findViewById<TextView>(R.id.selfView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.zpView).visibility = View.GONE
            findViewById<TextView>(R.id.hpView).visibility = View.GONE
        } else if (type == 2) {
            findViewById<TextView>(R.id.selfView).visibility = View.GONE
            findViewById<TextView>(R.id.zpView).visibility = View.GONE
            findViewById<TextView>(R.id.hpView).visibility = View.VISIBLE
        } else if (type == 4) {
            findViewById<TextView>(R.id.selfView).visibility = View.GONE
            findViewById<TextView>(R.id.zpView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hpView).visibility = View.GONE
        } else if (type == 7) {
            findViewById<TextView>(R.id.selfView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.zpView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hpView).visibility = View.VISIBLE
        } else {
            return
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_question_personal_list
    }

    override fun showRecordList(list: List<ReportQuestionRecordInfo>?) {
        // A null list leaves the previous records on screen, unlike the detail screens, which
        // clear.
        list?.apply {
            records.clear()
            records.addAll(this)
            adapter?.notify(records)
        }
    }

    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance()
            .getActiveEntity(activeId)
        // Must come after the activeEntity lookup, because the orgs are derived from it and from
        // evaluationId.
        OrgGradeFilter.fillEvaClassOrgs(orgs,activeEntity,evaluationId)
        updateViewsByType(activeEntity?.activeType)
        // The adapter is created here rather than in initView, and initListener attaches the row
        // click to it, so it must exist before initListener runs.
        adapter = ReportQuestionRecordAdapter(records)
        adapter?.apply {
            // If activeEntity is null, displayMode keeps the adapter's own default.
            activeEntity?.apply {
                displayMode = activeType
            }
        }
        questionRecycler.adapter = adapter
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        setOnClick(titleView)
        // The detail screen is not given classId, activeType or permissionType, so there they fall
        // back to null, 0 and 1. For a non-course-table activity with no courseId, it therefore
        // requests course tables with a null classId.
        adapter?.setOnItemClickListener { view, position ->
            val info = records[position]
            ARouter.getInstance().build("/report/ReportQuestionPersonalDetailActivity")
                .withString("termId", termId)
                .withString("activeId", activeId)
                .withString("evalutionId", evaluationId)
                .withString("courseId", courseId)
                .withString("personId", info.getXSId())
                .withString("personName", info.getXSXM())
                .navigation()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "问卷报表"
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        mToolbar?.addView(getTitleView())
        questionRecycler.layoutManager = LinearLayoutManager(this)
        // Adds a 1-unit divider in the color_f7 resource between record rows.
        questionRecycler.addItemDecoration(DiyDecoration(this, 1, R.color.color_f7))
    }
}
