/*
 * Shows an activity's evaluation indexes in a four-column grid, optionally split into tabs by
 * top-level group, and turns a tap on an index into a scored EvaluateInfo handed to
 * onIndexSelectListener. newInstance packs the groups, data key, flags and EvaluateInfo into
 * arguments that onCreate unpacks. initView builds the views, initData loads the ActiveEntity and
 * fills the grid, and initListener wires tabs, taps and long presses. Every tap ends in
 * submitScore: directly, after a score dialog, or after the attachment screen returns through
 * onActivityResult. The options menu offers report and revoke actions whose visibility depends on
 * the ActiveEntity, the EvaluateInfo and the readOnly and reportable flags.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluate.action.ButtonListUtil
import app.evaluate.action.ButtonRequestCodes
import app.evaluate.request.EvaluateListener
import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.util.ReportRouter
import app.util.ThemeColors
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvalutionIndex
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.HorizontalEvalutionAdapter
import com.albevik.growthcompass4.evaluate.widget.TimeView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class HorizontalEvalutionFragment : BaseFragment<IView,BasePresenter<IView>>() {
    /**
     * Top-level index groups; the childList of each group holds the indexes shown in the grid
     * while its tab is selected.
     */
    private var indexInfoList: List<EvalutionIndexInfo>? = null
    /**
     * Key used by initData to fetch the ActiveEntity from ActiveEntityCache; it is also passed on
     * to the revoke page.
     */
    private var dataKey: String? = null
    /**
     * Shared request object: buildEvaluateInfo overwrites its index list, remark and time on each
     * submission, and onActivityResult may set a signature path on it.
     */
    var evaluateInfo: EvaluateInfo? = null
    private var activeEntity: ActiveEntity? = null
    /**
     * When true, onCreateOptionsMenu inflates no menu and updateMenuReportVisibility does nothing.
     */
    var readOnly = false
    /**
     * Decides report item visibility when hdxx is 2; updateMenuReportVisibility sets it to true.
     */
    var reportable = false
    var onIndexSelectListener:  EvaluateListener?=null
    private lateinit var timeView:TimeView
    private lateinit var indexTab:TabLayout
    private lateinit var indexRecycler: RecyclerView

    private lateinit var mAdapter: HorizontalEvalutionAdapter
    /**
     * Time of the last accepted submission, shared by every path into submitScore, so at most one
     * submission per second gets through.
     */
    private var lastClickTime = 0L
    /**
     * Assigned only by onCreateOptionsMenu when not readOnly, so updateMenuReportVisibility must
     * run after the menu is created.
     */
    private lateinit var menuReport:MenuItem

    /**
     * Uses request code 790, which onActivityResult matches; the signature flag is false when no
     * ActiveEntity is loaded.
     */
    private fun openIndexAttachment(position: Int, info: EvalutionIndexInfo, isMustAttachment: Boolean = false) {
        ARouter.getInstance().build("/evaluate/IndexAttachmentActivity")
            .withInt("position", position)
            .withParcelable("indexBean", info)
            .withBoolean("isMustAttachment", isMustAttachment)
            .withBoolean("needSignature", activeEntity?.isNeedSign ?: false)
            .navigation(mActivity, 790)
    }

    /**
     * Drops a call made within 1000 ms of the previous accepted one, so calls at 5000 and 5600 ms
     * send only the first. Arguments are evaluated left to right, so buildEvaluateInfo sets
     * lastIndexType before it is read; with a null info the previous type, or -999, is sent.
     */
    private fun submitScore(info: EvalutionIndexInfo?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 1000) return
        lastClickTime = currentTime

        onIndexSelectListener?.onEvaluateSelected(buildEvaluateInfo(info), lastIndexType)
    }

    /**
     * Holds the indexType of the most recently built index and starts at -999.
     */
    private var lastIndexType = -999

    /**
     * Wraps one index in a single-element list; with a null info the list holds one EvalutionIndex
     * with no fields set. Each attachment is tagged with the index's indexType before the list is
     * attached.
     */
    private fun buildEvalutionIndexes(info: EvalutionIndexInfo?): MutableList<EvalutionIndex> {
        val indexes = mutableListOf<EvalutionIndex>()
        val index = EvalutionIndex()
        indexes.add(index)

        info?.let {
            index.pIndexId = it.parentId
            index.id = it.id

            it.attachments?.forEach {
                it.sslx = info.indexType
            }
            index.AattachmentList = it.attachments
            index.Description = it.inputText
            index.MarkType = it.indexType
            index.indexType = it.indexClassify
            index.indexName = it.name
            index.indexPicture = it.picture
            index.objectId = it.objectId

            // A non-zero inputScore takes precedence over score. For indexType 2 a non-negative
            // score is negated, so 3 becomes -3 while -2 stays -2; other types keep the sign.
            val score = if (info.inputScore != 0.0) info.inputScore else info.score
            index.Score = if (info.indexType == 2 && score >= 0) -score else score

            lastIndexType = it.indexType
        }

        return indexes
    }

    /**
     * Asks for a numeric score, checks it and, if accepted, stores it on the index and submits it.
     */
    private fun showScoreDialog(info: EvalutionIndexInfo) {
        val dialogView = LayoutInflater.from(mActivity)
            .inflate(R.layout.view_dialog_evaluation, null)

        // The lower bound is 0 for indexType 1 and -maxScore otherwise; the tip's upper bound is 0
        // for indexType 2 and maxScore otherwise.
        val minScore = if (info.indexType == 1) 0.0 else -info.maxScore
        dialogView.findViewById<TextView>(R.id.tv_tip).text =
            "请输入分数(${minScore}~ ${if (info.indexType == 2) 0.0 else info.maxScore}分".toString()

        val scoreInput = dialogView.findViewById<EditText>(R.id.et_score)
            .apply {
                hint = "请输入分数"
                // A zero score leaves the field empty so the hint shows instead of 0.0.
                if (info.score != 0.0) {
                    setText(info.score.toString())
                } else {
                    setText(null)
                }
            }

        val dialog = AlertDialog.Builder(mActivity)
            .setView(dialogView)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val scoreText = scoreInput.text.toString()
                // Checks run in order, and the first failure shows a toast and skips the submit;
                // the dialog still closes because AlertDialog buttons dismiss it. Bounds apply
                // only when maxScore is non-zero: for indexType 1 with maxScore 5, 6 and -1 are
                // refused and 3 is accepted, while with maxScore 0 any number passes.
                when {
                    scoreText.toDoubleOrNull() == null -> {
                        ToastUtils.showShort("请输入分数!")
                        return@setPositiveButton
                    }

                    info.maxScore != 0.0 && scoreText.toDouble() > info.maxScore -> {
                        ToastUtils.showShort("输入分数不能超过最大分数!")
                        return@setPositiveButton
                    }

                    info.maxScore != 0.0 && scoreText.toDouble() < minScore -> {
                        ToastUtils.showShort("输入分数不能低于最小分数!")
                        return@setPositiveButton
                    }

                    else -> {
                        // Storing the value in score matters because buildEvalutionIndexes falls
                        // back to it only when inputScore is 0.
                        info.score = scoreText.toDouble()
                        submitScore(info)
                    }
                }
            }
            .create()

        // Calculate and set dialog width
        val displayMetrics = DisplayMetrics().apply {
            mActivity.windowManager.defaultDisplay.getMetrics(this)
        }
        // For example, a display 1080 pixels wide gives a dialog 648 pixels wide.
        val dialogWidth = (displayMetrics.widthPixels * 0.6).toInt()

        dialog.window!!.apply {
            attributes = attributes.apply {
                width = dialogWidth
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawableResource(R.drawable.bg_dialog)
        }
        dialog.show()
    }

    /**
     * Returns null when no EvaluateInfo was passed in; otherwise it mutates and returns that same
     * object each time.
     */
    private fun buildEvaluateInfo(info: EvalutionIndexInfo?): EvaluateInfo? {
        evaluateInfo?.ealvtionindexList = buildEvalutionIndexes(info)
        evaluateInfo?.remark = null
        evaluateInfo?.evalutionTime = evaluationDate
        return evaluateInfo
    }
    /**
     * The adapter is built on this same list, so tab changes clear and refill it in place and then
     * notify the adapter.
     */
    private val currentIndexes = ArrayList<EvalutionIndexInfo>()

    override fun getLayoutId(): Int = R.layout.fragment_horizontal_evalution

    /**
     * Uses timeView and mAdapter, so initView must have run first. The time picker shows only when
     * EvaluationUtils.hasButtonTypeEight accepts the ActiveEntity.
     */
    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(dataKey)
        timeView.visibility = if(EvaluationUtils.hasButtonTypeEight(activeEntity)) View.VISIBLE else View.GONE

        // A null or empty list is replaced by an empty one and no tabs are built, so the grid
        // stays empty.
        if (indexInfoList.isNullOrEmpty()) {
            indexInfoList = arrayListOf()
        } else {
            initIndexTabs()
        }

        mAdapter.notify(currentIndexes)
    }

    override fun initListener() {
        timeView.setOnTimeSelectListener { date ->
            evaluationDate = date
        }
        // Selecting a tab replaces the grid with that group's childList; a group without children
        // leaves the grid empty.
        indexTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                val info = indexInfoList?.get(position)
                currentIndexes.clear()
                info?.let {
                    it.childList?.let { it1 -> currentIndexes.addAll(it1) }
                }

                mAdapter.notify(currentIndexes)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A required attachment takes priority. Otherwise scoringManner 1 submits the index's
        // existing score directly, and any other value asks for a score.
        mAdapter.setOnItemClickListener { view, position ->
            val item = mAdapter.getItem(position)
            if (activeEntity?.isMustAttachment == true) {
                openIndexAttachment(position, item, true)
            } else if (item.scoringManner == 1) {
                submitScore(item)
            } else {
                showScoreDialog(item)
            }
        }
        mAdapter.setOnItemLongClickListener { view, position ->
            showEvaluateChoice(position, mAdapter.getItem(position))
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    /**
     * Lets the user add material first, or score straight away by the same scoringManner rule as a
     * tap.
     */
    private fun showEvaluateChoice(position: Int, info: EvalutionIndexInfo) {
        AlertDialog.Builder(mActivity)
            .setTitle("评价提醒")
            .setMessage("此评价可以添加材料，是否添加?")
            .setPositiveButton("添加材料") { dialog, _ ->
                openIndexAttachment(position, info)
                dialog.dismiss()
            }
            .setNegativeButton("直接评价") { dialog, _ ->
                if (info.scoringManner == 1) {
                    submitScore(info)
                } else {
                    showScoreDialog(info)
                }
                dialog.dismiss()
            }
            .create().show()
    }

    /**
     * Creates the adapter on currentIndexes inside a four-column grid, and starts the TimeView at
     * evaluationDate.
     */
    override fun initView() {
        timeView = findView(R.id.timeView) as TimeView
        timeView.setDefault(evaluationDate)

        indexTab = findView(R.id.indexTab) as TabLayout
        ThemeColors.getInstance().tintTabLayout(indexTab)

        indexRecycler = findView(R.id.indexRecycler) as RecyclerView
        indexRecycler.layoutManager = GridLayoutManager(mActivity, 4)
        mAdapter = HorizontalEvalutionAdapter(currentIndexes)
        indexRecycler.adapter = mAdapter
    }


    /**
     * Handles only request 790 with RESULT_OK. A non-empty signature path is stored on
     * evaluateInfo before the returned index is submitted, so it travels with that submission; the
     * one-second guard in submitScore still applies.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                790 -> {
                    data?.let {
                        val indexBean = it.getParcelableExtra<EvalutionIndexInfo?>("indexBean")
                        val signPath = it.getStringExtra("signature")
                        if (!signPath.isNullOrEmpty()) {
                            evaluateInfo?.setQM(signPath)
                        }
                        submitScore(indexBean)
                    }
                }
            }
        }
    }

    /**
     * The keys param1 to param5 must match the reads in onCreate.
     */
    companion object {
        @JvmStatic
        fun newInstance(infoList: ArrayList<EvalutionIndexInfo>?,dataKey:String?,readOnly:Boolean,reportable:Boolean,evaluateInfo:EvaluateInfo?) =
            HorizontalEvalutionFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("param1", infoList)
                    putString("param2",dataKey)
                    putParcelable("param3",evaluateInfo)
                    putBoolean("param4",readOnly)
                    putBoolean("param5",reportable)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            indexInfoList = it.getParcelableArrayList("param1")
            dataKey = it.getString("param2")
            evaluateInfo = it.getParcelable("param3")
            readOnly = it.getBoolean("param4")
            reportable = it.getBoolean("param5")
        }
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }
    /**
     * In readOnly mode nothing is inflated and menuReport stays unassigned.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if(readOnly)
            return
        inflater.inflate(R.menu.menu_report_revoke,menu)
        val revoke = menu.findItem(R.id.menu_revoke)
        menuReport = menu.findItem(R.id.menu_report)
        // hdxx defaults to 1 when no EvaluateInfo is present.
        revoke.isVisible = EvaluationUtils.shouldShowSubmit(evaluateInfo?.hdxx?:1,activeEntity)
        val collegePeopleList = evaluateInfo?.collegePeopleList
        val hasRemark = ButtonListUtil.hasButtonType12(activeEntity?.evaltionButtonList)
        // Report stays hidden unless hasButtonType12 finds a match in the button list. After that,
        // a parent user viewing evaluatedObject 2 hides it; otherwise it shows only for exactly
        // one evaluated person and an evaluatedObject other than 3, and is further gated by
        // reportable when hdxx is 2.
        if (hasRemark) {
            if (ThemeColors.getInstance().isParentUser &&
                activeEntity?.evaluatedObject == 2) {
                menuReport.isVisible = false
            } else if (activeEntity?.evaluatedObject != 3
                && !collegePeopleList.isNullOrEmpty() && collegePeopleList.size == 1) {
                if (evaluateInfo?.hdxx == 2) {
                    menuReport.isVisible = reportable
                } else {
                    menuReport.isVisible = true
                }
            }else{
                menuReport.isVisible = false
            }
        }else{
            menuReport.isVisible = false
        }
    }


    /**
     * The superclass result is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_report -> {
                val termId = Commons.getInstance().termId
                // The first person's id and name are null when the list is empty.
                ReportRouter.openReportForEntity(
                    mActivity,
                    activeEntity,
                    termId,
                    evaluateInfo?.evationId,
                    evaluateInfo?.redundancy,
                    getFirstCollegePeopleId(),
                    getFirstCollegePeopleName(),
                    evaluateInfo?.hdxx ?: 1,
                    evaluateInfo?.classId,
                    evaluateInfo?.stageId
                )
            }
            // Format and evaluatedObject default to 1 when no ActiveEntity is loaded.
            R.id.menu_revoke -> {
                ButtonRequestCodes.openRevokePage(
                    dataKey,
                    evaluateInfo?.evationId,
                    evaluateInfo?.pjr,
                    evaluateInfo?.redundancy,
                    evaluateInfo?.classId,
                    evaluateInfo?.gradeId,
                    evaluateInfo?.stageId,
                     activeEntity?.evalutionFormat?:1,
                    1,
                    activeEntity?.evaluatedObject ?: 1,
                    mActivity
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun loadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun processClick(view: View?) {
    }
    /**
     * Unlike onCreateOptionsMenu, it does not check the button list. Outside hdxx 2 the item is
     * visible exactly when there is one person and evaluatedObject is not 3, so two people hide
     * it.
     */
    fun updateMenuReportVisibility() {
        if (readOnly) return

        val isParentRestricted = ThemeColors.getInstance().isParentUser &&
                activeEntity?.evaluatedObject == 2
        if (isParentRestricted) return

        // reportable becomes true even when the checks below return early.
        reportable = true
        val collegePerson = evaluateInfo?.collegePeopleList
        // For hdxx 2 the item is shown only when it is not already visible and there is exactly
        // one evaluated person with an evaluatedObject other than 3.
        if (evaluateInfo?.hdxx == 2) {
            if (menuReport.isVisible == reportable
                || activeEntity?.evaluatedObject == 3
                || collegePerson.isNullOrEmpty() || collegePerson.size != 1) {
                return
            }
            menuReport.isVisible = reportable
        } else {
            menuReport.isVisible = !(activeEntity?.evaluatedObject == 3
                    || collegePerson.isNullOrEmpty()
                    || collegePerson.size != 1
                    )
        }
    }

    /**
     * Returns null when evaluateInfo or its list is null or empty; the size check guarantees that
     * evaluateInfo is non-null and that index 0 exists.
     */
    fun getFirstCollegePeopleId(): String? = if ((evaluateInfo?.collegePeopleList?.size ?: 0) > 0) {
        evaluateInfo!!.collegePeopleList[0].collegePeopleId
    } else {
        null
    }

    fun getFirstCollegePeopleName(): String? = if ((evaluateInfo?.collegePeopleList?.size ?: 0) > 0) {
        evaluateInfo!!.collegePeopleList[0].peopleName
    } else {
        null
    }

    /**
     * One group hides the tab bar and shows its children directly. More than four groups switch
     * the bar to scrollable mode, so six groups give six scrolling tabs; two to four keep the
     * layout's mode. The first group's children are loaded here, so the grid is filled without
     * depending on a tab selection callback.
     */
    private fun initIndexTabs() {
        if (indexInfoList?.size == 1) {
            indexTab.visibility = View.GONE
            currentIndexes.clear()
            indexInfoList?.get(0)?.childList?.let {
                currentIndexes.addAll(it)
            }
        } else {
            if ((indexInfoList?.size ?: 0) > 4) {
                indexTab.tabMode = TabLayout.MODE_SCROLLABLE
            }
            indexInfoList?.forEachIndexed { index, info ->
                indexTab.addTab(indexTab.newTab().setText(info.name))
                if (index == 0) {
                    currentIndexes.clear()
                    info.childList?.let { currentIndexes.addAll(it) }
                }
            }
        }
    }
        /**
         * Set to the creation day's date in year-month-day form, replaced by each TimeView
         * selection, and stamped onto evaluateInfo by buildEvaluateInfo.
         */
        private var evaluationDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
}
