/*
 * Shows one homework item's content and attachments, and submits or updates the parent's
 * attachments through the presenter. handleIntent fills the fields and the attachments list from
 * the launching intent, and initView uses them to set up mediaRecyclerView. The menu's confirm
 * item leads to submitHomework, which submits when recordId is empty and updates otherwise. The
 * presenter answers through onSubmitSuccess or onUpdateSuccess, which set submitted, hide the
 * confirm item and show llFinishedView. Back, the toolbar arrow and tvBack all go through
 * onBackPressed, which returns a result only once submitted is true.
 */
package com.albevik.growthcompass4.homework.ui.parent

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.util.ThemeColors
import app.util.TodoObservable
import app.homework.parent.HomeworkSubmitPresenter
import app.homework.parent.HomeworkSubmitView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.Attachment
import com.albevik.growthcompass4.homework.R
import kotlinx.android.synthetic.main.activity_homework_finished.*

/**
 * Desc: 作业完成情况
 */
@Route(path = "/homework/HomeworkFinishedActivity")
class HomeworkFinishedActivity : BaseActivity<HomeworkSubmitView, HomeworkSubmitPresenter>(),
    HomeworkSubmitView {

    var termId: String? = null
    var courseName: String? = null
    var homeworkId: String? = null
    var homeworkContent: String? = null
    // Read from the "type" extra, default 0. It picks the selectType in initView, and only the
    // value 1 lets submitHomework go on with no attachments.
    var type: Int = 0
    var fjbs: String? = null
    // A non-empty recordId means edit mode: saved attachments are shown, submitHomework calls
    // updateHomework, and prepareResult also returns "fjList".
    var recordId: String? = null
    private var menuSureItem: MenuItem? = null
    // Set only by the two success callbacks; onBackPressed reads it to decide whether to set a
    // result.
    private var submitted = false

    override fun getLayoutId(): Int = R.layout.activity_homework_finished
    override fun initData() {}

    // Filled only from the "fjList" extra, and handed to mediaRecyclerView only when recordId is
    // non-empty.
    val attachments: MutableList<Attachment> = mutableListOf()

    override fun onUpdateSuccess() {
        submitted = true
        menuSureItem?.isVisible = false
        llFinishedView.visibility = View.VISIBLE
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            termId = getStringExtra("termId")
            courseName = getStringExtra("courseName")
            homeworkId = getStringExtra("homeworkId")
            homeworkContent = getStringExtra("homeworkContent")
            // Qualified because inside intent?.run a bare type would resolve to the Intent's own
            // type property, not this field.
            this@HomeworkFinishedActivity.type = getIntExtra("type", 0)
            fjbs = getStringExtra("fjbs")
            recordId = getStringExtra("recordId")
            // The list is appended to attachments; a missing extra leaves attachments empty.
            val list = getParcelableArrayListExtra<Attachment>("fjList")
            list?.let {
                attachments.addAll(list)
            }
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(tvBack)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(courseName ?: "提交内容")
        // Maps type to the recycler's selectType, e.g. type 3 gives 2. Any value other than 2, 3
        // or 4 (such as the default 0) hides mediaRecyclerView and uses 1.
        val selectType = when (type) {
            2 -> 1
            3 -> 2
            4 -> 4
            else -> {
                mediaRecyclerView.visibility = View.GONE
                1
            }
        }
        tvContent.text = homeworkContent
        mediaRecyclerView.run {
            setSelectType(selectType)
            setHasAdded(true)
        }
        ThemeColors.getInstance().applyTextColor(tvBack, Color.WHITE)
        ThemeColors.getInstance().applyThemeBackground(tvBack, 6f)
        //已提交作业，显示作业回显
        if (!recordId.isNullOrEmpty()) {
            mediaRecyclerView.setAttachments(attachments)
        }
    }


    fun submitHomework(attachments: ArrayList<Attachment>?) {
        // Null and empty lists are both refused unless type is 1; with type 1 even a null list
        // goes on to the presenter.
        if ((attachments == null || attachments.isEmpty()) && type != 1) {
            ToastUtils.showShort("请提交作业附件!")
            return
        }
        if (recordId.isNullOrEmpty()) {
            //提交作业
            mPresenter.submitHomework(termId, homeworkId, attachments)
        } else {
            //修改作业提交内容
            val entity = Commons.getInstance().getTermEntity(termId)
            mPresenter.updateHomework(
                recordId,
                homeworkId,
                fjbs,
                termId,
                entity?.termYear,
                attachments
            )
        }
    }

    // Writes onto the activity's own launching intent and returns it. In edit mode "fjList" is
    // taken from mediaRecyclerView's current list, so edits made here reach the caller.
    fun prepareResult() {
        //返回作业Id
        intent.putExtra("homeworkId", homeworkId)
        if (!recordId.isNullOrEmpty()){
            //返回编辑过的附件列表
            intent.putParcelableArrayListExtra(
                "fjList",
                mediaRecyclerView.attachments as ArrayList<Attachment>
            )
        }
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onBackPressed() {
        // Without a successful submit no result is set, so the caller gets the default
        // RESULT_CANCELED.
        if (submitted) {
            prepareResult()
        }
        finish()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_sure, menu)
        // Kept so the success callbacks can hide the confirm item after submitting.
        menuSureItem = menu?.findItem(R.id.menu_sure)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With pending uploads the submit call is handed to tipDialog as its callback instead of
        // running here.
        if (mediaRecyclerView.hasPendingUploads()) {
            mediaRecyclerView.tipDialog { _, _ ->
                submitHomework(mediaRecyclerView.attachments as ArrayList<Attachment>)
            }
        } else {
            submitHomework(mediaRecyclerView.attachments as ArrayList<Attachment>?)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
        onBackPressed()
    }

    override fun onSubmitSuccess(todoId: String?) {
        submitted = true
        menuSureItem?.isVisible = false
        llFinishedView.visibility = View.VISIBLE
        TodoObservable.markTodoDone(todoId)
    }

}
