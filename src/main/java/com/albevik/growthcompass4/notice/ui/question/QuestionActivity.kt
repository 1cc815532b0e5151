/*
 * Shows a notice's questionnaire as a list and submits the user's answers. handleIntent reads the
 * notice, organisation, title and caller's list position from extras. initView binds the adapter
 * to the shared questions list, and initData asks the presenter to load questions, which come back
 * through showQuestion. The commit menu item triggers submitAnswers, and on presenter success the
 * activity returns RESULT_OK to its caller and closes.
 */
package com.albevik.growthcompass4.notice.ui.question

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.question.presenter.QuestionPresenter
import app.question.view.QuestionView
import app.util.TodoObservable
import app.core.module.notice.ui.detail.NoticeResultCodes
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.adapter.NoticeQuestionAdapter
import com.albevik.growthcompass4.notice.bean.NoticeQuestionBean
import com.albevik.growthcompass4.notice.bean.QuestionAnserBean
import com.albevik.growthcompass4.notice.bean.QuestionBean

@Route(path = "/notice/QuestionActivity")
class QuestionActivity : BaseActivity<QuestionView, QuestionPresenter>(), QuestionView {

    private var noticeId: String? = null
    private var orgId: String? = null
    private var titleStr: String? = null
    private lateinit var mAdapter: NoticeQuestionAdapter
    private var commitMenuItem: MenuItem? = null
    /**
     * Caller's list position, echoed back in the result; stays -1 when the launching intent has no
     * "position" extra.
     */
    private var position = -1

    /**
     * Must run after initView, because mAdapter is lateinit and only assigned there.
     */
    override fun showQuestion(bean: NoticeQuestionBean?, list: List<QuestionAnserBean>?) {
        bean?.wjtmList?.forEach {
            questions.add(it)
        }
        // Submission is offered only when no answers exist yet; if the options menu has not been
        // created, the item is null and its visibility is left unchanged.
        commitMenuItem?.isVisible = list == null || list.isEmpty()

        mAdapter.notifyWithAnswers(questions, list)
    }
    /**
     * The same list object is handed to the adapter in initView, so showQuestion appends to it
     * rather than replacing it.
     */
    private val questions = mutableListOf<QuestionBean>()
    override fun getLayoutId() = R.layout.activity_question

    override fun processClick(v: View?) {

    }

    private fun submitAnswers(){
        val list = mAdapter.getQuestionInfos()
        // Nothing is sent when the adapter returns null or no answers.
        if (list.isNullOrEmpty()) {
            return
        }
        mPresenter.submitAnswers(noticeId, orgId, list)
    }

    override fun onSubmitSucceeded() {
        ToastUtils.showShort("提交成功")
        // The launching intent itself becomes the result, with the position and result code added.
        intent.putExtra("position", position)
        intent.putExtra("code", NoticeResultCodes.code)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
        TodoObservable.markTodoDone(noticeId)
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
           this@QuestionActivity.position = getIntExtra("position", -1)
           this@QuestionActivity.noticeId = getStringExtra("noticeId")
            this@QuestionActivity.orgId = getStringExtra("orgId")
            this@QuestionActivity.titleStr = getStringExtra("titleStr")
        }
    }

    override fun initData() {
        mPresenter.loadQuestion(noticeId)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(titleStr)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        val questionRecycler = findViewById<RecyclerView>(R.id.questionRecycler)
        questionRecycler.layoutManager = LinearLayoutManager(this)
        mAdapter = NoticeQuestionAdapter(questions)
        questionRecycler.adapter = mAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        commitMenuItem = menu.findItem(R.id.menu_commit)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected option item submits, not only menu_commit; the toolbar back arrow uses its
        // own listener from initListener.
        submitAnswers()
        return super.onOptionsItemSelected(item)
    }
}
