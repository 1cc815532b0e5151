/*
 * Shows a centred dialog-style screen where a teacher grades one student's homework by picking a
 * level from a two-column grid and adding a remark, or, once graded, only views the remark.
 * handleIntent reads the ids, flags, level list and attachments from the launch intent. initView
 * then builds the window, the media list and the level grid from them. On confirm, the selected
 * level and the remark go to the presenter. Its success callback returns them to the caller as
 * RESULT_OK extras and closes the screen.
 */
package com.albevik.growthcompass4.homework.ui.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.homework.verify.HomeworkVerifyPresenter
import app.homework.verify.HomeworkVerifyView

import com.zenlavex.lib.utils.ScreenUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.Attachment
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.adapter.HomeworkLevelAdapter
import com.albevik.growthcompass4.homework.bean.HomeworkLevelInfo

class HomeworkVerifyActivity :BaseActivity<HomeworkVerifyView,HomeworkVerifyPresenter>(),HomeworkVerifyView {

    var levelList = mutableListOf<HomeworkLevelInfo>()
    var attachments = mutableListOf<Attachment>()
    /**
     * Assigned only in initView, and processClick reads it, so a click before initView would
     * throw.
     */
    lateinit var levelAdapter: HomeworkLevelAdapter
    /**
     * When true the screen is read-only: the level grid is hidden, the remark cannot be edited and
     * confirm just closes.
     */
    var isEvaluated: Boolean=false
    var remark: String? = null
    var classId: String?=null
    var teacherId: String?=null
    var homeworkId: String?=null
    var studentId: String?=null
    var termId: String?=null



    override fun getLayoutId() = R.layout.activity_homework_vertify

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            // Missing extras leave the defaults: false for the flag and null for the ids and
            // remark.
            isEvaluated = it.getBooleanExtra("isEvaluated", false)
            classId = it.getStringExtra("classId")
            teacherId = it.getStringExtra("teacherId")
            homeworkId = it.getStringExtra("homeworkId")
            studentId = it.getStringExtra("studentId")
            termId = it.getStringExtra("termId")
            remark = it.getStringExtra("remark")
            // Both lists stay empty when their extras are absent, and initView relies on that to
            // hide the media list.
            it.getParcelableArrayListExtra<HomeworkLevelInfo>("levelList")?.also {
                levelList.addAll(it)
            }
            it.getParcelableArrayListExtra<Attachment>("attachments")?.also {
                attachments.addAll(it)
            }
        }
    }


    override fun initListener() {
        setOnClick(findViewById<TextView>(R.id.tvSure))
    }

    override fun hasBaseLayout() = false
    override fun hasToolbarLayout() = false
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.apply {
            setGravity(Gravity.CENTER)
            decorView.setPadding(0,0, 0, 0)
        }
        // For example, a 1080 px wide screen gives a 972 px wide window, with height fitting the
        // content.
        window.attributes = window.attributes.apply {
            width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        val mediaRecyclerView = findViewById<MediaRecyclerView>(R.id.mediaRecyclerView)
        mediaRecyclerView.hasAdded = false
        // The media view is registered as an observer of this activity's lifecycle.
        mediaRecyclerView.let(lifecycle::addObserver)
        mediaRecyclerView.setAttachments(attachments)
        // With no attachments the media list takes no space at all.
        if (attachments.isEmpty()) {
            mediaRecyclerView.visibility = View.GONE
        }
        findViewById<RecyclerView>(R.id.levelRecycler).also {
            it.layoutManager = GridLayoutManager(it.context, 2)
            levelAdapter = HomeworkLevelAdapter(levelList)
            // Locks the adapter's selection in graded mode, so a stored level cannot be changed.
            levelAdapter.setSelectionLocked(isEvaluated)
            it.adapter = levelAdapter
            if (isEvaluated){
                it.visibility = View.GONE
                findViewById<EditText>(R.id.etRemark).apply {
                    // A null or empty remark is replaced by a fixed placeholder text before the
                    // field is disabled.
                    setText(if(TextUtils.isEmpty(remark)) "无" else remark)
                    isEnabled = false
                }
            }else{
                it.visibility = View.VISIBLE
            }
        }

    }


    override fun processClick(v: View?) {
        // In graded mode confirm closes without setting a result, so the caller sees no RESULT_OK.
        if(isEvaluated){
            this.onBackPressed()
            return
        }
        val selected: HomeworkLevelInfo? = levelAdapter.getSelectedItem()
        // With no level picked only a toast is shown, and the presenter is not called.
        if(selected == null){
            ToastUtils.showShort("未选择评价等级!")
        }
        selected?.also {
            mPresenter.verifyHomework(teacherId,
                homeworkId,
                termId,
                it.id,
                studentId,
                it.dj,
                classId,
                findViewById<EditText>(R.id.etRemark).text.toString()
            )
        }
    }

    override fun onVerifySuccess(levelName: String?, levelId: String?, studentId: String?, remark: String?) {
        // Extras are written onto the launching intent itself, so the returned intent also still
        // carries the extras it was started with.
        intent.putExtra("levelName",levelName)
        intent.putExtra("levelId",levelId)
        intent.putExtra("studentId",studentId)
        intent.putExtra("remark",remark)
        setResult(Activity.RESULT_OK,intent)
        onBackPressed()
    }

}
