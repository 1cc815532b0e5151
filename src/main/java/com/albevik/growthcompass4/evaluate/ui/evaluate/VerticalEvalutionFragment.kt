/*
 * Shows evaluation indexes as one flat vertical list where the user checks items, adds text and
 * attachments to a row, picks a date and submits from the options menu. onCreate reads the
 * arguments, initView creates the views and hands indexDatas to the adapter, initData looks up the
 * ActiveEntity and fills indexDatas, and initListener wires the clicks. indexDatas is shared with
 * the adapter, so it is cleared and refilled rather than replaced. Pressing a menu item builds an
 * EvaluateInfo from the checked rows and passes it to the registered EvaluateListener.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.util.ReportRouter
import app.util.SerializationUtils
import app.evaluate.action.ButtonRequestCodes
import app.evaluate.request.EvaluateListener
import app.evaluate.types.view.StageRecordView
import evaluate.presenter.StageRecordPresenter
import com.alibaba.android.arouter.launcher.ARouter

import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.Attachment
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ButtonEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvalutionIndex
import com.albevik.base.widget.EvaluateBottomView
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.VerticalEvalutionAdapter
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean
import com.albevik.growthcompass4.evaluate.widget.TimeView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class VerticalEvalutionFragment : BaseFragment<StageRecordView, StageRecordPresenter>(), StageRecordView {

    /**
     * Top-level indexes from the arguments, each possibly holding a childList; only read and
     * flagged here, then copied into indexDatas.
     */
    private var sourceIndexList: MutableList<EvalutionIndexInfo>? = null
    private var activeId: String? = null
    private var evaluateInfo: EvaluateInfo? = null
    /**
     * Looked up from ActiveEntityCache by activeId in initData; while null, every check below
     * falls back to its default or false.
     */
    private var activeEntity: ActiveEntity? = null
    private var readOnly = false
    private var indexSelectListener: EvaluateListener? = null

    private lateinit var timeView: TimeView
    private lateinit var indexRecycler: RecyclerView
    private lateinit var bottomView: EvaluateBottomView
    private lateinit var indexAdapter: VerticalEvalutionAdapter

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /**
     * The same list object is given to VerticalEvalutionAdapter in initView, so it must be mutated
     * in place for the adapter to see the rows.
     */
    private var indexDatas: MutableList<EvalutionIndexInfo> = mutableListOf()
    /**
     * Starts as today's date at construction, formatted by dateFormat as year-month-day; later
     * replaced by whatever string TimeView reports.
     */
    private var evalutionDate: String = dateFormat.format(Date())

    companion object {
        @JvmStatic
        fun newInstance(
            indexList: ArrayList<EvalutionIndexInfo>?,
            activeId: String?,
            readOnly: Boolean,
            evaluateInfo: EvaluateInfo?
        ): VerticalEvalutionFragment {
            // The keys param1 to param4 must match the ones onCreate reads back.
            return VerticalEvalutionFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("param1", indexList)
                    putString("param2", activeId)
                    putParcelable("param3", evaluateInfo)
                    putBoolean("param4", readOnly)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_vertical_evalution

    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        indexAdapter.showRemark = activeEntity?.isShowRemark ?: false
        // The date picker is shown only when the entity has a button of type eight; otherwise
        // evalutionDate keeps its default.
        timeView.visibility = if (EvaluationUtils.hasButtonTypeEight(activeEntity)) View.VISIBLE else View.GONE
        flattenIndexInfos()
        // hdxx falls back to 1 when evaluateInfo is null; the bottom bar appears if any one of the
        // three checks passes.
        if (EvaluationUtils.canEvaluateObjectThree(activeEntity) ||
            EvaluationUtils.isSingleOption(evaluateInfo?.hdxx ?: 1) ||
            isSelfEvaluation()
        ) {
            bottomView.setButtonEntities(getButtonList())
            bottomView.visibility = View.VISIBLE
        } else {
            bottomView.visibility = View.GONE
        }
    }

    override fun initListener() {
        // The picked date is stored verbatim and only used when buildEvaluateInfo runs.
        timeView.setOnTimeSelectListener { date ->
            evalutionDate = date
        }
        setOnClick(timeView)
        // Opens the attachment page for a row with request code 1795; the position sent here comes
        // back in the result so onActivityResult can find the same row.
        indexAdapter.setOnItemChildClickListener { _, _, position ->
            val indexInfo = indexAdapter.getItem(position) as EvalutionIndexInfo
            ARouter.getInstance().build("/evaluate/IndexAttachmentActivity")
                .withInt("position", position)
                .withParcelable("indexBean", indexInfo)
                .withBoolean("isVertical", true)
                .navigation(mActivity, 1795)
        }
        // Only types 2 (revoke) and 12 (report) are handled, matching the only types getButtonList
        // keeps; any other type does nothing.
        bottomView.setOnItemClickListener { buttonEntity, position ->
            when (buttonEntity.buttonType) {
                2 -> {
                    ButtonRequestCodes.openRevokePage(
                        activeId,
                        evaluateInfo?.evationId,
                        evaluateInfo?.PJR,
                        evaluateInfo?.redundancy,
                        evaluateInfo?.classId,
                        evaluateInfo?.gradeId,
                        evaluateInfo?.stageId,
                        activeEntity?.evalutionFormat ?: 1,
                        1,
                        activeEntity?.evaluatedObject ?: 1,
                        mActivity
                    )
                }
                12 -> {
                    ReportRouter.openReportForEntity(
                        mActivity,
                        activeEntity,
                        Commons.instance.getTermId(),
                        evaluateInfo?.evationId,
                        evaluateInfo?.redundancy,
                        getFirstCollegePeopleId(),
                        getFirstCollegePeopleName(),
                        evaluateInfo?.hdxx ?: 1,
                        evaluateInfo?.classId,
                        evaluateInfo?.stageId
                    )
                }
            }
        }
    }

    /**
     * Keeps the entity's buttons in order but only types 12 and 2, dropping 2 for self-evaluation;
     * returns an empty list, not null, when the entity or its button list is null.
     */
    fun getButtonList(): List<ButtonEntity>? {
        val buttons = mutableListOf<ButtonEntity>()
        activeEntity?.evaltionButtonList?.forEach { button ->
            when (button.buttonType) {
                12 -> buttons.add(button)
                2 -> if (!isSelfEvaluation()) buttons.add(button)
            }
        }
        return buttons
    }

    fun getFirstCollegePeopleName(): String? {
        val list = evaluateInfo?.collegePeopleList
        // A null or empty list yields null instead of indexing into it.
        return if (list.isNullOrEmpty()) null else list[0].peopleName
    }

    fun getFirstCollegePeopleId(): String? {
        val list = evaluateInfo?.collegePeopleList
        return if (list.isNullOrEmpty()) null else list[0].collegePeopleId
    }

    /**
     * Shows a toast and returns null when no row is checked; otherwise writes the indexes, date
     * and a cleared remark into the same evaluateInfo object and returns it, which is null if no
     * evaluateInfo was passed in.
     */
    fun buildEvaluateInfo(): EvaluateInfo? {
        val indexes = collectEvalutionIndexes()
        if (indexes.isEmpty()) {
            ToastUtils.showShort("请至少勾选一项!")
            return null
        }
        evaluateInfo?.apply {
            ealvtionindexList = indexes
            evalutionTime = evalutionDate
            remark = null
        }
        return evaluateInfo
    }

    /**
     * Builds one EvalutionIndex per row the adapter reports as checked, in that order.
     */
    fun collectEvalutionIndexes(): List<EvalutionIndex> {
        val indexes = mutableListOf<EvalutionIndex>()
        indexAdapter.getCheckedItems().forEach { indexInfo ->
            EvalutionIndex().apply {
                pIndexId = indexInfo.parentId
                id = indexInfo.id
                val attachments = indexInfo.attachments
                // Tags each attachment with the row's indexType; this changes the attachment
                // objects the row itself holds.
                attachments?.forEach { attachment ->
                    attachment.setSSLX(indexInfo.indexType)
                }
                AattachmentList = attachments
                Description = indexInfo.inputText
                MarkType = indexInfo.indexType
                objectId = indexInfo.objectId
                indexType = indexInfo.indexClassify
                indexName = indexInfo.name
                indexPicture = indexInfo.picture
                // An inputScore of 0.0 means no score was entered, so the default applies: score 3
                // with input 0 gives 3, with input 5 gives 5. For type 2, 3 then becomes -3 while
                // -3 stays -3.
                val score = if (indexInfo.inputScore == 0.0) indexInfo.score else indexInfo.inputScore
                Log.e("score", "${indexInfo.score} -=====- ${indexInfo.inputScore}")
                // Index type 2 is stored with a negative score
                Score = if (indexInfo.indexType == 2 && !(score < 0.0)) -score else score
                indexes.add(this)
            }
        }
        return indexes
    }

    // Lists each top-level index (as a node) followed by its children
    fun flattenIndexInfos() {
        // Clearing first keeps repeated calls from duplicating rows.
        indexDatas.clear()
        Commons.instance.getSchoolIndexs()
        // A null sourceIndexList leaves the list empty.
        sourceIndexList?.forEach { indexInfo ->
            indexInfo.isNode = true
            // Copying lets childList be cut from the parent row without touching sourceIndexList.
            // Parents A(a1, a2) and B(b1) become A, a1, a2, B, b1.
            val deepCopy = SerializationUtils.deepCopy(indexInfo)
            val children = deepCopy.childList
            deepCopy.childList = null
            indexDatas.add(deepCopy)
            indexDatas.addAll(children)
        }
    }

    fun isSelfEvaluation(): Boolean {
        // All four conditions must hold; a null entity or evaluateInfo makes this false.
        return activeEntity?.activeMode == 1 &&
                activeEntity?.evaluatedObject == 2 &&
                activeEntity?.hdcpr == 1 &&
                evaluateInfo?.hdxx == 4
    }

    /**
     * Data comes only from the arguments, so loading, stage records and view clicks are left as
     * no-ops.
     */
    override fun loadData() {}

    override fun showStageRecords(list: List<StageRecordBean>?) {}

    override fun processClick(v: View?) {}

    /**
     * Assigns the lateinit views and adapter; initData and initListener use them and would throw
     * if they ran first.
     */
    override fun initView() {
        timeView = findView(R.id.timeView) as TimeView
        timeView.setDefault(evalutionDate)

        indexRecycler = findView(R.id.indexRecycler) as RecyclerView
        indexRecycler.layoutManager = LinearLayoutManager(mActivity)
        val divider = DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ColorDrawable(indexRecycler.resources.getColor(R.color.color_fa)))
        }
        indexRecycler.addItemDecoration(divider)
        indexAdapter = VerticalEvalutionAdapter(indexDatas)
        indexRecycler.adapter = indexAdapter

        bottomView = findView(R.id.bottomView) as EvaluateBottomView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1795 that carries data is applied.
        if (resultCode != Activity.RESULT_OK || requestCode != 1795 || data == null) return
        // A missing position reads as -1 and is skipped below.
        val position = data.getIntExtra("position", -1)
        val content = data.getStringExtra("content")
        val attachments = data.getParcelableArrayListExtra<Attachment>("attachment")
        if (position > -1) {
            // Writes the returned text and attachments onto the row, where collectEvalutionIndexes
            // later picks them up.
            val indexInfo = indexAdapter.datas?.get(position)
            indexInfo?.apply {
                this.attachments = attachments
                inputText = content
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its initial value.
        arguments?.let {
            // A param1 stored as null leaves sourceIndexList null, so no index rows are listed.
            sourceIndexList = it.getParcelableArrayList<EvalutionIndexInfo>("param1")
            activeId = it.getString("param2")
            evaluateInfo = it.getParcelable("param3")
            readOnly = it.getBoolean("param4")
        }
        // Without this call, onCreateOptionsMenu is not called and the commit menu never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_commit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item triggers submission, and -999 is always passed as the second argument. The
        // listener gets null when nothing is checked.
        indexSelectListener?.onEvaluateSelected(buildEvaluateInfo(), -999)
        return super.onOptionsItemSelected(item)
    }

    /**
     * With no listener set, a menu press still builds the info and may show the toast, but nothing
     * receives the result.
     */
    fun setOnIndexSelectListener(listener: EvaluateListener?) {
        indexSelectListener = listener
    }
}
