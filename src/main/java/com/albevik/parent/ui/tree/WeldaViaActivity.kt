/*
 * Shows a student's records page by page, filtered by an activity chosen from a picker in the
 * toolbar. initData asks the presenter for the class's activities. showActiveTree adds two fixed
 * entries to that list and starts the first record load. showWeldaVia merges each returned page
 * into a list that it shares with the adapter. Paging state lives in pageIndex, loadedPage,
 * lastRecordId and dataTableType: pull-down refresh and picking an activity reset it to page one,
 * and pull-up asks for the next page.
 */
package com.albevik.parent.ui.tree

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.ChartColors
import app.util.ThemeColors
import app.weldavia.view.WeldaViaView
import app.weldavia.presenter.WeldaViaPresenter

import app.status.layout.PageStatusManager
import app.status.layout.annotation.OnRetry
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.SizeUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.albevik.base.base.BaseActivity
import com.albevik.parent.R
import com.albevik.parent.adapter.WeldaViaAdapter
import com.albevik.parent.bean.WeldaViaActiveBean
import com.albevik.parent.bean.WeldaViaBean

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_record_tree.*

@Route(path = "/parent/WeldaViaActivity")
class WeldaViaActivity : BaseActivity<WeldaViaView, WeldaViaPresenter>(), WeldaViaView {

    // Read from the launching intent in handleIntent; studentId goes with every page request, and
    // classId selects the activity list.
    private var studentId:String?=null
    private var studentName:String?=null
    private var classId:String?=null
    private lateinit var mAdapter: WeldaViaAdapter
    private var loadService :PageStatusManager?=null
    // Null until an activity is picked, so the first load sends no activity id.
    private var activityId:String?=null
    private var activeLabel:TextView?=null
    // Backing list given to the adapter in initView and refilled in place by showWeldaVia.
    private val records=ArrayList<WeldaViaBean>()
    // Cursor taken from the last record of the previous page in active modes; 0 means no cursor.
    private var lastRecordId:Int = 0
    private var dataTableType:Int = 0
    // Page requested by the next loadData; 1 means start over.
    var pageIndex:Int=1
    // Advances only when a response carries a non-null list, so a failed pull-up asks for the same
    // page again.
    private var loadedPage:Int=1
    // Mode of the chosen activity; isActiveTreeMode treats 1, 2 and 3 as active, and the trailing
    // fixed entry uses 0.
    var treeMode:Int = 1
    private val activities=ArrayList<WeldaViaActiveBean>()
    private var activityPicker: OptionsPickerView<WeldaViaActiveBean>?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_record_tree
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            studentId = it.getStringExtra("studentId")
            studentName=it.getStringExtra("studentName")
            classId=it.getStringExtra("classId")
        }
    }

    private fun createEmptyView():View{
        val emptyView =
                layoutInflater.inflate(R.layout.view_empty_record, null)
        return emptyView
    }

    // Builds the label once and returns the cached instance afterwards, so processClick can
    // compare views by identity.
    private fun createActiveLabel(): TextView {
        if (activeLabel == null) {
            val label = TextView(this)
            activeLabel = label
            label.text="评价活动"
            label.gravity = Gravity.RIGHT
            ThemeColors.getInstance().applyTextColorRes(label, R.color.colorWhite)
            label.setSingleLine()
            label.setCompoundDrawables(null, null, ResHelper.getDrawable(this, R.drawable.icon_bott_drag), null)
            val padding = SizeUtils.dp2px(8f)
            label.compoundDrawablePadding = padding
            label.setPadding(padding, padding, padding, padding)
            label.ellipsize = TextUtils.TruncateAt.END
            label.gravity = Gravity.CENTER
            val lp = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT)
            lp.gravity = Gravity.RIGHT
            lp.rightMargin = padding
            label.layoutParams = lp
        }
        return activeLabel as TextView
    }

    // True only for a non-empty string made entirely of ASCII digits: "1234" passes, but "-5" and
    // "12a" do not.
    private fun isNumeric(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) return false
        var pattern: java.util.regex.Pattern = java.util.regex.Pattern.compile("[0-9]+")
        var isNum: java.util.regex.Matcher = pattern.matcher(str)
        if (!isNum.matches()) {
            return false
        }
        return true
    }

    // Bound for retry through bindRetry in initListener; it sends the current mode, activity and
    // paging state unchanged.
    @OnRetry
    fun loadData(){
        mPresenter.loadRecordPage(studentId,activityId,treeMode,lastRecordId,dataTableType,pageIndex)
    }

    // The treeMode parameter shadows the property, so the mode checked here is the one delivered
    // with the page.
    override fun showWeldaVia(tree: List<WeldaViaBean>?, treeMode: Int) {
        // The list is cleared before the result is checked, so a null first page leaves the list
        // empty and shows the empty view.
        if(pageIndex==1) records.clear()
        if(tree!=null) loadedPage=pageIndex
        tree?.forEach {
            // In active modes, hdmc arrives as an activity id and is replaced with that activity's
            // name when activities has a match; unmatched ids stay as they are.
            if (isActiveTreeMode(treeMode)) {
                val activity = activities.find { activity -> activity.id==it.hdmc }
                activity?.run {
                    it.hdmc = name
                }
            }
            records.add(it)
        }
        mAdapter.notify(records)
        if(records.isEmpty()) loadService?.showEmpty() else loadService?.showContent()
        // 更新分页
        if (isActiveTreeMode(treeMode)) {
            // The next cursor comes from the last record overall: id "1234" gives lastRecordId
            // 1234, and a missing or non-numeric id gives 0.
            val lastRecord = records.lastOrNull()
            val lastId = lastRecord?.id
            lastRecordId =
                    if ( isNumeric(lastRecord?.id) && lastRecord != null && lastId != null) {
                        lastId.toInt()
                    } else {
                        0
                    }

            dataTableType = lastRecord?.dataTableType ?: 0
        } else {
            // Outside active modes no cursor is kept, so both values go back to 0.
            resetPaging()
        }
    }

    /**
     * 重置分页参数
     */
    private fun resetPaging() {
        lastRecordId = 0
        dataTableType = 0
    }

    // The activity list must arrive first, because showActiveTree is what triggers the first
    // record load.
    override fun initData() {
        mPresenter.loadActiveTreeForOrg(classId)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        refreshLayoutTree.setOnPullUpRefreshListener {
            // Pull-up asks for the page after the last one that arrived; lastRecordId and
            // dataTableType from the previous page go with the request.
            pageIndex=loadedPage+1
            loadData()
        }
        // Pull-down starts from page one without a cursor, so the next result replaces the list.
        refreshLayoutTree.setOnRefreshListener {
            pageIndex=1
            resetPaging()
            loadData()
        }

        // 初始化加载布局
        loadService= PageStatusManager.StatusLayoutBuilder(this@WeldaViaActivity)
                .setContentLayout(treeContainer)
                .setEmptyView(
                        createEmptyView()
                )
                .build()
        loadService?.bindRetry(this)
        // processClick matches clicks against activeLabel, which initView creates through
        // createActiveLabel.
        setOnClick(activeLabel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(studentName?:"")
        mToolbar.addView(createActiveLabel())
        refreshLayoutTree.setMode(SwipeRefresh.Mode.BOTH)
        ChartColors.applySwipeColors(refreshLayoutTree)
        mPresenter.refreshLayout = refreshLayoutTree
        treeRecycler.layoutManager=LinearLayoutManager(this)
        mAdapter= WeldaViaAdapter(records)
        treeRecycler.adapter=mAdapter
    }

    override fun processClick(v: View?) {
        when(v){
            activeLabel-> showActivityPicker()
        }
    }

    // Fetched activities are framed by two fixed entries: mode 1 at index 0 and mode 0 at the end.
    // With 3 fetched activities the picker shows 5 rows, and rows 0 and 4 are the fixed ones.
    override fun showActiveTree(ativeTrees: List<WeldaViaActiveBean>?) {
        activities.clear()
        ativeTrees?.let { activities.addAll(it) }
        WeldaViaActiveBean().apply {
            name = "评价活动"
            treeMode = 1
            activities.add(0, this)
        }

        WeldaViaActiveBean().apply {
            name = "其他"
            treeMode = 0
            activities.add(this)
        }
        // The first record load uses the initial mode 1 and no activity id.
        loadData()
    }

    // Modes 1, 2 and 3 are active; 0 and any other value are not.
    private fun isActiveTreeMode(treeMode: Int) : Boolean{
        return treeMode == 1 || treeMode == 3 || treeMode == 2
    }

    // Applied with alpha 95 while the picker dialog is open; setStatusBarColor restores the plain
    // theme colour when the dialog is dismissed.
    private fun setTransparentStatusBar() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 95, false)
    }

    private fun setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    // The picker is built once and bound to the activities list on that first call.
    private fun showActivityPicker() {
        if (activityPicker == null) {
            activityPicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
                val activity = activities[options1]
                pageIndex = 1
                resetPaging()
                this.treeMode = activity.treeMode
                activityId = activity.id
                this.activeLabel?.text = activity.name
                loadData()
            }
                .setTitleText("选择活动")
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setSubmitColor(Color.BLUE)
                    .setCancelColor(Color.BLACK)
                    .setContentTextSize(20)
                    .isDialog(true)
                    .build()
            activityPicker?.setPicker(activities)
            activityPicker?.setOnDismissListener { setStatusBarColor() }
        }
        activityPicker?.show()
        setTransparentStatusBar()
    }

}
