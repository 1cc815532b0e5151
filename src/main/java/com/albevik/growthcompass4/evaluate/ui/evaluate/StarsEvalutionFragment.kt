/*
 * Drives a star-rating evaluation screen made of rated indexes, a remark box, attachments and a
 * date. The indexes are either flat or grouped into parent tabs whose children are rated. onCreate
 * reads the newInstance arguments, and initView binds the views and an adapter over the shared
 * childIndexList. initData loads the cached ActiveEntity, and loadData asks the presenter for
 * stage records and templates, which return through showStageRecords and showTemplates. Selecting
 * a tab swaps the contents of childIndexList along with the shown attachments and text. Commit
 * builds an EvaluateInfo from the scored items and hands it to the registered EvaluateListener.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.util.ReportRouter
import app.util.ThemeColors
import app.evaluate.action.ButtonListUtil
import app.evaluate.action.ButtonRequestCodes
import app.evaluate.request.EvaluateListener
import evaluate.presenter.TemplatePresenter
import app.evaluate.types.view.TemplateView
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.Attachment
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.StarIndexRemarkBean
import com.albevik.base.entity.evaluate.TemplateInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvalutionIndex
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.StarsEvalutionAdapter
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean
import com.albevik.growthcompass4.evaluate.widget.TemplateDialog
import com.albevik.growthcompass4.evaluate.widget.TimeView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * A simple [Fragment] subclass.
 * Use the [StarsEvalutionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class StarsEvalutionFragment : BaseFragment<TemplateView, TemplatePresenter>(), TemplateView {

    /**
     * Assigned only in onCreateOptionsMenu, so updateReportMenu throws
     * UninitializedPropertyAccessException if called before the menu is created.
     */
    private lateinit var menuReport: MenuItem

    /**
     * Entries come from the "param1" argument. When hasChildIndexes is true, each entry becomes a
     * tab and its childList is what gets rated; otherwise the entries themselves are rated.
     */
    private var indexList: List<EvalutionIndexInfo>? = null
    private var evaluationId: String? = null
    private var evaluateInfo: EvaluateInfo? = null
    private var activeEntity: ActiveEntity? = null


    private var indexSelectListener: EvaluateListener? = null

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /**
     * Captured once at creation. It is replaced by the TimeView selection and sent as
     * evalutionTime.
     */
    private var currentDate = dateFormat.format(Date()) //当前日期


    private lateinit var timeView: TimeView
    private lateinit var starsTab: TabLayout
    private lateinit var starsRecycler: RecyclerView
    private lateinit var starsContent: EditText
    private lateinit var starsTemplate: ImageView
    private lateinit var uploadView: MediaRecyclerView
    private lateinit var imageCommit: ImageView
    private lateinit var llRemark: LinearLayout
    private lateinit var tvRemark: TextView
    private var remarkList: List<StarIndexRemarkBean>? = null

    /**
     * The same instance is handed to StarsEvalutionAdapter in initView, so it is refilled in place
     * rather than reassigned. It holds only the items currently shown, which are the ones rated
     * and submitted.
     */
    private var childIndexList: MutableList<EvalutionIndexInfo> = mutableListOf()
    private var templateList: MutableList<TemplateInfo> = mutableListOf()
    /**
     * Ids of the attachments last passed to setAttachments, in order, which isAttachmentChanged
     * compares against.
     */
    private var attachmentIds: MutableList<String> = mutableListOf()
    /**
     * Starts from "param4". onCreateOptionsMenu reads it when hdxx is 2, and updateReportMenu sets
     * it to true.
     */
    private var reportEnabled: Boolean = false

    private lateinit var starsAdapter: StarsEvalutionAdapter
    private var templateDialog: TemplateDialog? = null
    /**
     * Holds the first non-empty fjbs found in the stage records. buildEvaluateInfo reuses it only
     * when the attachments are unchanged.
     */
    private var fjbsText: String? = null

    companion object {
        @JvmStatic
        fun newInstance(
            indexList: ArrayList<EvalutionIndexInfo>?,
            evaluationId: String?,
            evaluateInfo: EvaluateInfo?,
            reportEnabled: Boolean
        ) =
            StarsEvalutionFragment().apply {
                // These keys must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putParcelableArrayList("param1", indexList)
                    putString("param2", evaluationId)
                    putParcelable("param3", evaluateInfo)
                    putBoolean("param4", reportEnabled)
                }
            }
    }

    /**
     * Copies saved scores back onto the indexes. With child indexes, a record matches on both
     * prentId (the parent id) and indexId (the child id). Matches under the first tab also fill
     * the visible attachment view and text box, so the last such match with data wins. Without
     * children, records match on indexId alone and every match overwrites the view. A null
     * recordList leaves every index untouched.
     */
    private fun bindStageRecords(recordList: List<StageRecordBean>?) {
        if (hasChildIndexes(indexList)) {
            indexList?.forEachIndexed { pIndex, parent ->
                parent.childList?.forEach { child ->
                    val recordBean = recordList?.firstOrNull { record ->
                        record.prentId == parent.id && record.indexId == child.id
                    }
                    if (recordBean != null) {
                        child.inputScore = recordBean.df
                        if (pIndex == 0) {
                            if (!recordBean.attachList.isNullOrEmpty()) {
                                setAttachments(recordBean.attachList)
                            }
                            if (!TextUtils.isEmpty(recordBean.pjnr)) {
                                setContentText(recordBean.pjnr)
                            }
                        }
                        // A parent keeps the attachments and text of its first matching child
                        // record. Later records only fill these if the earlier value was null or
                        // empty, and they are shown when that tab is selected.
                        if (parent.attachments.isNullOrEmpty()) {
                            parent.attachments = recordBean.attachList
                        }
                        if (parent.inputText.isNullOrEmpty()) {
                            parent.inputText = recordBean.pjnr
                        }
                        if (fjbsText.isNullOrEmpty()) {
                            fjbsText = recordBean.fjbs
                        }
                    }
                }
            }
        } else {
            indexList?.forEach { index ->
                val recordBean = recordList?.firstOrNull { record ->
                    record.indexId == index.id
                }
                if (recordBean != null) {
                    index.inputScore = recordBean.df
                    if (!recordBean.attachList.isNullOrEmpty()) {
                        setAttachments(recordBean.attachList)
                    }
                    if (!TextUtils.isEmpty(recordBean.pjnr)) {
                        setContentText(recordBean.pjnr)
                    }
                }
            }
        }
    }

    /**
     * Runs from initView before any tab exists. refreshTabsAndAdapter later sets the final
     * visibility.
     */
    private fun hideTabsIfEmpty() {
        if (indexList.isNullOrEmpty()) {
            starsTab.visibility = View.GONE
        }
    }

    /**
     * Builds request items only from childIndexList, which holds just the selected tab's children
     * when tabs are used. Items in other tabs are not included.
     */
    private fun getIndexList(): MutableList<EvalutionIndex> {
        val tempList = mutableListOf<EvalutionIndex>()

        for (index in childIndexList) {
            // Exactly 0.0 counts as unrated; any other value, negative ones included, is sent.
            if (index.inputScore == 0.0) continue // 跳过不传值的指标

            val evalutionIndex = EvalutionIndex()
            evalutionIndex.pIndexId = index.parentId
            evalutionIndex.id = index.id
            evalutionIndex.AattachmentList = index.attachments
            evalutionIndex.Description = index.inputText
            evalutionIndex.MarkType = index.indexType
            evalutionIndex.objectId = index.objectId
            evalutionIndex.indexType = index.indexClassify
            evalutionIndex.indexName = index.name
            evalutionIndex.indexPicture = index.picture
            evalutionIndex.starScore = index.score

            var score = index.inputScore
            // An indexType of 2 is sent as a negative score, so 3.0 becomes -3.0. A value that is
            // already negative is left as it is.
            if (index.indexType == 2 && score >= 0) {
                score = -score
            }
            evalutionIndex.Score = score
            tempList.add(evalutionIndex)
        }
        return tempList
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_stars_evalution
    }

    /**
     * Presenter callback after loadStageRecords. Records are bound before the adapter refresh so
     * that the restored scores are visible.
     */
    override fun showStageRecords(recordList: List<StageRecordBean>?) {
        bindStageRecords(recordList)
        refreshTabsAndAdapter()
    }

    /**
     * For a parent user rating object type 2, it returns without touching reportEnabled. Otherwise
     * it sets reportEnabled, and when hdxx is not 2 it recomputes the report item's visibility.
     */
    fun updateReportMenu() {
        val isParent = ThemeColors.getInstance().isParentUser
        if (isParent && activeEntity?.evaluatedObject == 2) {
            return
        }
        reportEnabled = true
        val collegePeople = evaluateInfo?.collegePeopleList
        if (evaluateInfo?.hdxx == 2) {
            // 此情况下不改变报告入口的显示
            if (menuReport.isVisible == reportEnabled &&
                activeEntity?.evaluatedObject != 3 &&
                !collegePeople.isNullOrEmpty()
            ) {
                collegePeople.size
            }
        } else {
            // True only for exactly one college person and an evaluatedObject other than 3. For
            // example, one person with object 1 gives true, while zero or two people give false.
            val hasSinglePerson = !(activeEntity?.evaluatedObject == 3 ||
                    collegePeople.isNullOrEmpty() ||
                    collegePeople.size != 1)
            menuReport.isVisible = hasSinglePerson
        }
    }

    fun setStarsContent(scoreRemark: String?) {
        starsContent.setText(scoreRemark)
    }

    /**
     * Report routing uses only the first college person. Returns null when the list is null or
     * empty.
     */
    private fun getCollegePeopleId(): String? {
        val peopleList = evaluateInfo?.collegePeopleList
        return if (!peopleList.isNullOrEmpty() && peopleList.size > 0) {
            peopleList[0].collegePeopleId
        } else {
            null
        }
    }

    private fun getCollegePeopleName(): String? {
        val peopleList = evaluateInfo?.collegePeopleList
        return if (!peopleList.isNullOrEmpty() && peopleList.size > 0) {
            peopleList[0].peopleName
        } else {
            null
        }
    }

    /**
     * Writes into the same evaluateInfo object received through the arguments rather than building
     * a new one. Returns null after a toast when no current item is scored, which makes
     * processClick stop.
     */
    private fun buildEvaluateInfo(): EvaluateInfo? {
        val ealvtionindexList = getIndexList()
        if (ealvtionindexList.isEmpty()) {
            ToastUtils.showShort("请给指标打星!")
            return null
        }
        evaluateInfo?.ealvtionindexList = ealvtionindexList
        evaluateInfo?.remark = starsContent.text.toString()
        val attachments = uploadView.attachments
        // Every uploaded attachment is tagged with sslx = 1 before it is sent.
        attachments?.forEach {
            it.sslx = 1
        }
        evaluateInfo?.aattachmentList = attachments
        evaluateInfo?.evalutionTime = currentDate
        // In activeMode 2, fjbs from the stage records is carried over only when the attachment
        // ids still match the loaded ones in order. Otherwise evaluateInfo keeps whatever fjbs it
        // already had.
        if (activeEntity?.activeMode == 2) {
            if (!isAttachmentChanged(attachments)) {
                evaluateInfo?.fjbs = fjbsText
            }
        }
        return evaluateInfo
    }

    override fun initListener() {
        timeView.setOnTimeSelectListener { currentDate = it }
        setOnClick(starsTemplate)
        setOnClick(imageCommit)

        starsTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabPosition = tab.position
                // Tab positions line up with indexList because refreshTabsAndAdapter adds one tab
                // per entry in order.
                val evalutionIndexInfo = indexList?.get(tabPosition)
                if (evalutionIndexInfo != null) {
                    // Refilling in place keeps the adapter's list reference valid. The parent's
                    // stored attachments and text then replace what the views showed.
                    childIndexList.clear()
                    if (!evalutionIndexInfo.childList.isNullOrEmpty()) {
                        childIndexList.addAll(evalutionIndexInfo.childList!!)
                    }
                    setAttachments(evalutionIndexInfo.attachments)
                    setContentText(evalutionIndexInfo.inputText)
                    starsAdapter.notify(childIndexList)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        // 指标打分监听
        starsAdapter.scoreChangeListener = setScoreChangeListener@{ starNumber, position ->
        val starIndexRemarkList = loadStarIndexRemarks()
            // Fills the remark box with the text configured for the chosen star count on this
            // index. With no remark table it does nothing; if the index or star count has no
            // entry, the box is set to null, which shows as empty.
            if (starIndexRemarkList.isNullOrEmpty()) return@setScoreChangeListener
            val indexInfo = starsAdapter.getItem(position) as EvalutionIndexInfo
            val starIndexInfo =
                starIndexRemarkList.firstOrNull { it.zbId == indexInfo.id }
            val indexStarList = starIndexInfo?.indexStarList
            val starRemark =
                indexStarList?.firstOrNull { it.number == starNumber }?.remark
            setStarsContent(starRemark)
        }
    }

    public override fun initView() {
        timeView = findView(R.id.timeView)
        // The date is shown but not editable. Its visibility is decided later in initData.
        timeView.setDefault(currentDate)
        llRemark = findView(R.id.llRemark)
        tvRemark = findView(R.id.tvRemark)
        timeView.setTimeEnabled(false)
        starsTab = findView(R.id.starsTab)
        ThemeColors.getInstance().tintTabLayout(starsTab)
        starsRecycler = findView(R.id.starsRecycler)

        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        linearLayoutManager.isAutoMeasureEnabled = true
        starsRecycler.layoutManager = linearLayoutManager
        starsRecycler.setHasFixedSize(true)
        starsRecycler.isNestedScrollingEnabled = false
        starsRecycler.isFocusableInTouchMode = false


        // The adapter shares childIndexList, so tab switches and restores only need a notify call.
        starsAdapter = StarsEvalutionAdapter(childIndexList)
        starsRecycler.adapter = starsAdapter

        starsContent = findView(R.id.starsContent)
        starsTemplate = findView(R.id.starsTemplate)
        uploadView = findView(R.id.uploadView)
        // uploadView observes the fragment lifecycle.
        lifecycle.addObserver(uploadView)
        uploadView.hasAdded = true
        uploadView.selectType = 7
        imageCommit = findView(R.id.imageCommit)
        hideTabsIfEmpty()
    }

    /**
     * Stage records are restored only in activeMode 2 with exactly one college person; other mode
     * 2 cases build the tabs directly. activeMode 1 builds its tabs in initData instead.
     */
    override fun loadData() {
        if (activeEntity?.activeMode == 2) {
            if ((evaluateInfo?.collegePeopleList?.size ?: 0) == 1) {
                mPresenter.loadStageRecords(activeEntity, evaluateInfo)
            } else {
                refreshTabsAndAdapter()
            }
        }
        val currentStarIndexRemarks = loadStarIndexRemarks()
        if (currentStarIndexRemarks.isNullOrEmpty()) {
            mPresenter.loadTemplates(evaluationId, evaluateInfo?.pjr)
        } else {
            // A star remark table takes the place of templates. INVISIBLE hides the template
            // button but keeps its layout space, and no templates are fetched.
            starsTemplate.visibility = View.INVISIBLE
        }
    }

    override fun initData() {
        // Later checks read activeEntity: activeMode, button lists, remark tables and
        // evaluatedObject.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(evaluationId)
        starsAdapter.remarkVisible = activeEntity?.isShowRemark ?: false
        timeView.visibility =
            if (EvaluationUtils.hasButtonTypeEight(activeEntity)) View.VISIBLE else View.GONE
        showRemark()
        if (activeEntity?.activeMode == 1) {
            refreshTabsAndAdapter()
        }
    }

    private fun showRemark() {
        // If evaluateInfo targets the fragment's own evaluationId, the top-level remark is used.
        // Otherwise the description comes from the child in evaChildList with that evationId. A
        // null or empty remark hides the row.
        val remark: String? = if (evaluateInfo?.evationId == evaluationId) {
            activeEntity?.remark
        } else {
            val evaChildList = activeEntity?.evaChildList
            evaChildList?.firstOrNull { it.id == evaluateInfo?.evationId }
                ?.description
        }
        if (remark.isNullOrEmpty()) {
            llRemark.visibility = View.GONE
        } else {
            llRemark.visibility = View.VISIBLE
            tvRemark.text = remark
        }
    }

    /**
     * Replaces the remembered ids in order. A null list clears them and passes null to the upload
     * view.
     */
    private fun setAttachments(attachments: List<Attachment>?) {
        attachmentIds.clear()
        attachments?.forEach {
            attachmentIds.add(it.id)
        }
        uploadView.hasAdded = true
        uploadView.attachments = attachments
    }

    /**
     * The check is order-sensitive: loaded [a, b] against current [b, a] counts as changed, and so
     * does any size difference.
     */
    private fun isAttachmentChanged(attachments: List<Attachment>): Boolean {
        if (attachments.size != attachmentIds.size) return true
        attachments.forEachIndexed { index, attachment ->
            if (attachment.id != attachmentIds[index]) {
                return true
            }
        }
        return false
    }

    /**
     * Refilled in place because an existing TemplateDialog keeps a reference to this same list.
     */
    override fun showTemplates(templates: List<TemplateInfo>) {
        templateList.clear()
        templateList.addAll(templates)
    }

    private fun showTemplateDialog() {
        if (templateList.isEmpty()) {
            ToastUtils.showShort("没有可使用模板!")
            return
        }
        // The dialog is built once and then reused; a chosen template replaces the remark box
        // text.
        if (templateDialog == null) {
            templateDialog = TemplateDialog(mActivity).setTemplates(templateList)
                .setOnTemplateSelectListener {
                    starsContent.setText(it.describe)
                }
        }
        templateDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys mirror newInstance; evaluateInfo is later modified directly by buildEvaluateInfo.
        arguments?.let {
            // getParcelableArrayList returns null when param1 is missing or null, which leaves
            // indexList null.
            indexList = it.getParcelableArrayList<EvalutionIndexInfo>("param1")
            evaluationId = it.getString("param2")
            evaluateInfo = it.getParcelable("param3")
            reportEnabled = it.getBoolean("param4")
        }
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
    }

    /**
     * Report stays hidden without button type 12, for a parent user with object type 2, for object
     * type 3, or unless there is exactly one college person. The early returns skip the remaining
     * checks but leave menuReport assigned.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_report_revoke, menu)
        val menuRevoke = menu.findItem(R.id.menu_revoke)
        menuReport = menu.findItem(R.id.menu_report)

        //撤销按钮的显示
        menuRevoke.isVisible = EvaluationUtils.shouldShowSubmit(evaluateInfo?.hdxx ?: 1, activeEntity)

        val collegePeopleList = evaluateInfo?.collegePeopleList //对象集合
        // Reads the button list of activeEntity, so the result depends on initData having run.
        val hasButtonType12 =
            ButtonListUtil.hasButtonType12(activeEntity?.evaltionButtonList)

        if (!hasButtonType12) {//报告权限
            menuReport.isVisible = false
        } else {
            // 家长用户且被评价对象类型为2时，不显示报告入口
            if (ThemeColors.getInstance().isParentUser && activeEntity?.evaluatedObject == 2) {
                menuReport.isVisible = false
                return
            }
            // 被评价对象类型为3时，不显示报告入口
            if (activeEntity?.evaluatedObject == 3) {
                menuReport.isVisible = false
                return
            }
            // 只有单个对象时，显示入口
            if (collegePeopleList.isNullOrEmpty() || collegePeopleList.size != 1) {
                menuReport.isVisible = false
            } else {
                if (evaluateInfo?.hdxx == 2) {
                    // hdxx为2时由reportEnabled决定是否显示
                    menuReport.isVisible = reportEnabled
                } else {
                    menuReport.isVisible = true
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Uses the first college person's id and name, and passes 0 when hdxx is null.
            R.id.menu_report -> {
                ReportRouter.openReportForEntity(
                    mActivity,
                    activeEntity, Commons.getInstance().termId, evaluateInfo?.evationId,
                    evaluateInfo?.redundancy, getCollegePeopleId(), getCollegePeopleName(),
                    evaluateInfo?.hdxx ?: 0, evaluateInfo?.classId, evaluateInfo?.stageId
                )
            }
            R.id.menu_revoke -> {
                ButtonRequestCodes.openRevokePage(
                    evaluationId,
                    evaluateInfo?.evationId,
                    evaluateInfo?.pjr, evaluateInfo?.redundancy, evaluateInfo?.classId,
                    evaluateInfo?.gradeId, evaluateInfo?.stageId,
                    activeEntity?.evalutionFormat ?: 2,
                    1,
                    activeEntity?.evaluatedObject ?: 1,
                    mActivity
                )
            }
        }
        // Returns the superclass result even after handling one of these items.
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
        when (v) {
            starsTemplate -> {// 评语模板
                showTemplateDialog()
            }
            imageCommit -> {// 完成打星
                // Nothing happens when no listener was registered through
                // setOnIndexSelectListener.
                indexSelectListener?.let {
                    // Returns from processClick itself when nothing is scored.
                    val evaluateInfo = buildEvaluateInfo() ?: return
                    // Attachments are checked only when the activity demands them, and only after
                    // a successful build.
                    if (activeEntity?.isMustAttachment == true) {
                        val attachments = evaluateInfo.aattachmentList
                        if (attachments.isNullOrEmpty()) {
                            ToastUtils.showShort("此活动需要提交附件,请先上传附件后在提交!")
                            return
                        }
                    }
                    // While uploads are still pending, the listener is called only from the tip
                    // dialog's callback.
                    if (uploadView.hasPendingUploads()) {
                        uploadView.tipDialog { dialog, _ ->
                            it.onEvaluateSelected(evaluateInfo, -999)
                        }
                    } else {
                        it.onEvaluateSelected(evaluateInfo, -999)
                    }
                }
            }
        }
    }

    /**
     * Copies and caches the first non-empty result. A null or empty result is looked up again on
     * every call.
     */
    private fun loadStarIndexRemarks(): List<StarIndexRemarkBean>? {
        if (remarkList.isNullOrEmpty()) {
            val start = getStarIndexRemarks()
            if (start != null) {
                val brushList: MutableList<StarIndexRemarkBean> = mutableListOf()
                brushList.addAll(start)
                remarkList = brushList
            }
        }
        return remarkList
    }

    /**
     * The return inside forEach leaves this method, so a matching child's starIndexRemark is
     * returned even if it is null. The elvis fallback to the top-level table applies only when
     * evaChildList is null or has no child with that evationId.
     */
    private fun getStarIndexRemarks(): List<StarIndexRemarkBean>? {
        return activeEntity?.evaChildList?.let {
            it.forEach {
                if (it.id == evaluateInfo?.evationId) {
                    return it.starIndexRemark
                }
            }
            null
        } ?: activeEntity?.starIndexRemark
    }

    fun setOnIndexSelectListener(indexSelectListener: EvaluateListener?) {
        this.indexSelectListener = indexSelectListener
    }

    private fun setContentText(inputText: String?) {
        starsContent.setText(inputText)
    }

    /**
     * In tab mode, childIndexList takes the first entry's children and the tab bar is hidden when
     * there is only one tab. In flat mode, every entry is shown directly.
     */
    private fun refreshTabsAndAdapter() {
        if (hasChildIndexes(indexList)) {
            indexList?.forEachIndexed { index, evalutionIndexInfo ->
                if (index == 0) {
                    childIndexList.clear()
                    if (!evalutionIndexInfo.childList.isNullOrEmpty()) {
                        childIndexList.addAll(evalutionIndexInfo.childList!!)
                    }
                }
                starsTab.addTab(starsTab.newTab().setText(evalutionIndexInfo.name))
            }
            // A single parent needs no tab bar, so it is hidden for one entry and shown otherwise.
            starsTab.visibility=if (indexList?.size==1) View.GONE  else View.VISIBLE
        }else{
            starsTab.visibility=View.GONE
            indexList?.let {
                childIndexList.addAll(it)
            }
        }
        starsAdapter.notify(childIndexList)
    }

    // 结果取决于列表中最后一个指标是否有子指标
    private fun hasChildIndexes(indexList: List<EvalutionIndexInfo>?): Boolean {
        // For example, [A with children, B without] gives false, while [A without, B with] gives
        // true.
        var hasChild = false
        indexList?.forEach {
            hasChild = !it.childList.isNullOrEmpty()
        }
        return hasChild
    }
}
