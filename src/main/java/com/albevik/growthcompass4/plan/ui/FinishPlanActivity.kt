/*
 * Provides the screen where a user completes a plan check-in, or edits an existing check-in
 * record. The launching intent supplies the plan name and id, a list of input types, and
 * optionally a record and its list position. The input types decide which sections are shown: type
 * 4 shows the description, type 5 the count, types 1 to 3 the media picker and type 6 the tags. On
 * confirm, with no record the entries go straight back through setResult. With a record they go to
 * the presenter, which calls back onFinishedPlanUpdated.
 */
package com.albevik.growthcompass4.plan.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import plan.view.UpdateFinishedView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.Attachment
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.adapter.TagAdapter
import com.albevik.growthcompass4.plan.bean.PlanInputType
import com.albevik.growthcompass4.plan.bean.PlanRecordBean
import com.albevik.growthcompass4.plan.bean.UpdateFinishedPlanRequest
import growth.plan.presenter.PlanFinishPresenter

/**
 * Implementing UpdateFinishedView lets the presenter report a saved record back through
 * onFinishedPlanUpdated.
 */
@Route(path = "/plan/FinishPlanActivity")
class FinishPlanActivity : BaseActivity<UpdateFinishedView, PlanFinishPresenter>(),
    UpdateFinishedView {

    var planName: String? = null
    var planId: String? = null
    /**
     * When null, the screen creates a new completion and returns it locally; otherwise it edits
     * this record through the presenter.
     */
    var record: PlanRecordBean? = null
    /**
     * Keeps -1 when the intent has no position and is returned unchanged after an update.
     */
    var recordPosition = -1
    val infoList = mutableListOf<PlanInputType>()

    /**
     * Created in initView, so initListener and bindRecord must run after initView or this property
     * access throws.
     */
    lateinit var tagAdapter: TagAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_finish_plan
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            planName = it.getStringExtra("planName")
            planId = it.getStringExtra("planId")
            // When the extra is absent, infoList stays empty and bindRecord hides every optional
            // section. Entries are appended, so handling another intent would add them again.
            it.getParcelableArrayListExtra<PlanInputType>("inputList")?.let { list ->
                infoList.addAll(list)
            }
            record = it.getParcelableExtra("recordInfo")
            recordPosition = it.getIntExtra("position", -1)
        }
    }

    override fun initData() {
        bindRecord()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // processClick tells these two views apart by comparing them with fresh findViewById
        // lookups of the same ids.
        setOnClick(findViewById<TextView>(R.id.textCancle))
        setOnClick(findViewById<TextView>(R.id.textSure))
        tagAdapter.setOnItemClickListener { _, position ->
            tagAdapter.setSelectedPosition(position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(planName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        findViewById<RecyclerView>(R.id.singleRecycler).apply {
            // A flexbox layout lets the tag items wrap across rows.
            layoutManager = FlexboxLayoutManager(context)
            tagAdapter = TagAdapter(infoList)
            adapter = tagAdapter
        }
        val mediaView = findViewById<MediaRecyclerView>(R.id.mediaView)
        mediaView.setHasAdded(true)
        // Registering the media view as an observer passes this activity's lifecycle events to it.
        lifecycle.addObserver(mediaView)
    }

    override fun processClick(v: View?) {
        if (v == findViewById<TextView>(R.id.textCancle)) {
            onBackPressed()
        } else if (v == findViewById<TextView>(R.id.textSure)) {
            val mediaView = findViewById<MediaRecyclerView>(R.id.mediaView)
            // With uploads still pending, finishPlan runs only from the dialog's callback;
            // otherwise it runs at once.
            if (mediaView.hasPendingUploads()) {
                mediaView.tipDialog { _, _ ->
                    finishPlan()
                }
            } else {
                finishPlan()
            }
        }
    }

    /**
     * Returns the first stored entry without checking it when there are two or more entries. For
     * example, ["Run", "3km"] gives "Run". A single entry such as ["3km"] counts as a tag only if
     * some tag input's fjnr equals it; otherwise the result is null.
     */
    fun findSelectedTag(contents: List<String>?, inputs: List<PlanInputType>): String? {
        if (contents.isNullOrEmpty()) {
            return null
        }
        val value = contents[0]
        if (contents.size > 1 || inputs.any { it.fjnr == value }) {
            return value
        }
        return null
    }

    fun submitResult() {
        val countNumber = findViewById<EditText>(R.id.countText).text.toString()
        val signleTag = tagAdapter.getSelectedTag()
        // The count and the unit are joined with no separator: "3" and "km" give "3km". An empty
        // count gives null.
        val inputTag = if (!TextUtils.isEmpty(countNumber)) {
            countNumber + findViewById<TextView>(R.id.unitText).text
        } else null

        val content = findViewById<EditText>(R.id.planContent).text.toString()
        val attachments = findViewById<MediaRecyclerView>(R.id.mediaView).getAttachments()
        // The results are written into the intent that started this activity, which is then
        // returned as the result.
        intent.putExtra("singleTag", signleTag)
        intent.putExtra("inputTag", inputTag)
        intent.putExtra("content", content)
        intent.putParcelableArrayListExtra("attachments", attachments as ArrayList<Attachment>)
        setResult(RESULT_OK, intent)
        onBackPressed()
    }

    fun finishPlan() {
        if (record == null) {
            submitResult()
        } else {
            submitToPresenter()
        }
    }

    // Input types 1, 2 and 3 map to media selection flag bits 1, 2 and 4
    fun getInputTypeFlags(): Int {
        // Any repeat of a type leaves the mask unchanged because of the OR. Types 1 and 3 give 5,
        // and other types add nothing.
        var flags = 0
        infoList.forEach {
            when (it.srfslx) {
                1 -> flags = flags or 1
                2 -> flags = flags or 2
                3 -> flags = flags or 4
            }
        }
        return flags
    }

    fun findInputType(type: Int): PlanInputType? {
        // Returns only the first input of the type, or null.
        return infoList.find { it.srfslx == type }
    }

    fun bindRecord() {
        // The stored content is split on commas and empty pieces are dropped: "Run,3km" gives
        // ["Run", "3km"] and "," gives an empty list.
        val contents = (record?.wcnr)?.split(",")?.filter { it.isNotEmpty() }
        findViewById<EditText>(R.id.planContent).apply {
            // 加载描述
            visibility = if (findInputType(4) != null) View.VISIBLE else View.GONE
            // The text is filled in even when the field is hidden, and a null record sets no text.
            findViewById<EditText>(R.id.planContent)?.setText(record?.ms)
        }
        findInputType(5)?.let {
            // 加载次数
            findViewById<LinearLayout>(R.id.countView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.unitText).text = it.fjnr
            if (!contents.isNullOrEmpty()) {
                // With two entries the count is the second; with one it is the first. It is filled
                // only when it ends with the unit, so "3km" with unit "km" fills "3".
                if (contents.size > 1) {
                    val value = contents[1]
                    if (value.endsWith(it.fjnr)) {
                        findViewById<EditText>(R.id.countText)
                            .setText(value.substring(0, value.indexOf(it.fjnr)))
                    }
                } else {
                    val value = contents[0]
                    if (value.endsWith(it.fjnr)) {
                        findViewById<EditText>(R.id.countText)
                            .setText(value.substring(0, value.indexOf(it.fjnr)))
                    }
                }
            }
        } ?: run {
            findViewById<LinearLayout>(R.id.countView).visibility = View.GONE
        }
        getInputTypeFlags().let { flags ->
            if (flags == 0) {
                // A zero mask means no media input type is configured.
                findViewById<MediaRecyclerView>(R.id.mediaView).visibility = View.GONE
            } else {
                findViewById<MediaRecyclerView>(R.id.mediaView).apply {
                    setSelectType(flags)
                    visibility = View.VISIBLE
                    setAttachments(record?.fjList)
                }
            }
        }
        val tagInputs = collectTagInputs()
        if (tagInputs.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.singleRecycler).visibility = View.VISIBLE
            tagAdapter.notify(tagInputs)
            // The same split content supplies both the tag selection and the count above.
            val selectTag = findSelectedTag(contents, tagInputs)
            tagAdapter.selectTag(selectTag)
        } else {
            findViewById<RecyclerView>(R.id.singleRecycler).visibility = View.GONE
        }
    }

    fun collectTagInputs(): List<PlanInputType> {
        return infoList.filter { it.srfslx == 6 }
    }

    fun submitToPresenter() {
        val countNumber = findViewById<EditText>(R.id.countText).text.toString()
        val signleTag = tagAdapter.getSelectedTag()
        val inputTag = if (!TextUtils.isEmpty(countNumber)) {
            countNumber + findViewById<TextView>(R.id.unitText).text
        } else null
        val wcnr = findViewById<EditText>(R.id.planContent).text.toString()
        val attachments = findViewById<MediaRecyclerView>(R.id.mediaView).getAttachments()
        // The third argument is the description text. The fourth joins the tag and then the count
        // with commas, skipping empty ones, so "Run" and "3km" give "Run,3km". This is the order
        // that bindRecord reads back.
        mPresenter.submitFinishedPlan(
            record, planId, wcnr,
            TextUtils.join(",", mutableListOf<CharSequence?>().apply {
                if (!signleTag.isNullOrEmpty()) {
                    add(signleTag)
                }
                if (!inputTag.isNullOrEmpty()) {
                    add(inputTag)
                }
            }), attachments
        )
    }

    override fun onFinishedPlanUpdated(request: UpdateFinishedPlanRequest) {
        // The returned record takes the request's values, so the caller receives the edited record
        // under "recordInfo" and its position under "recordPosition".
        record?.let {
            it.wcnr = request.wcnr
            it.ms = request.ms
            it.fjList = request.getfJList()
        }
        intent.putExtra("recordInfo", record)
        intent.putExtra("recordPosition", recordPosition)
        setResult(RESULT_OK, intent)
        onBackPressed()
        ToastUtils.showShort("更新打卡成功!")
    }
}
