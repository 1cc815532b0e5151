/*
 * Shows a parent the exams of one term and lets them switch terms or open an exam's results.
 * initData collects the class's terms from Commons, keeps the one flagged current, shows its name
 * as the subtitle and asks the presenter for that term's exams. The presenter answers through
 * showExamList, which refills the same `exams` list the adapter was built on. The options menu
 * opens a term picker over `terms`, and choosing a term repeats the load. mAdapter is assigned in
 * initView, so initListener and showExamList need initView to have run first.
 */
package com.albevik.growthcompass2.exam.ui.parent

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.view.OptionsPickerView
import app.util.ThemeColors
import growth.exam.view.ExamListView
import app.exam.presenter.ExamListPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.ExamEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass2.exam.R
import com.albevik.growthcompass2.exam.adapter.ExamListByParentAdapter

/**
 *
 * @Package:        com.albevik.growthcompass2.exam.ui.parent
 * @ClassName:      ExamListByParentActivity
 * @Description:    家长版考试列表
 */
@Route(path = "/exam/ExamListByParentActivity")
class ExamListByParentActivity : BaseActivity<ExamListView, ExamListPresenter>(), ExamListView {
    private var title: String? = null
    private lateinit var mAdapter: ExamListByParentAdapter
    /**
     * The adapter is given this exact list object, so it is changed in place and never reassigned.
     */
    private var exams = mutableListOf<ExamEntity>()
    /**
     * Stays null when no term has isCurrent == 1; the exams are then requested with a null id and
     * no subtitle is set.
     */
    private var currentTerm: TermEntity? = null
    /**
     * Picker rows follow this order, so a picker index can be used directly as an index here.
     */
    private var terms = mutableListOf<TermEntity>()
    private var termPicker: OptionsPickerView<TermEntity>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_exam_list_by_parent
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            title = getStringExtra("title")
        }
    }

    override fun initData() {
        // The class id comes from the presenter's user, read with a safe call.
        val termEntities = Commons.getInstance().getTermEntities(mPresenter.userBean?.classId)
        termEntities?.forEach {
            // If several terms are flagged current, the last one wins, because every match
            // overwrites the field and the subtitle.
            if (it.isCurrent == 1) {
                currentTerm = it
                setSubTitle(currentTerm?.name)
            }
            // Every term is added, the current one included, so the picker lists them all.
            terms.add(it)
        }
        // Runs after the loop, so it uses the final choice of current term.
        mPresenter.loadExams(currentTerm?.id)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onNavigationClick(it) }
        mAdapter.setOnItemClickListener { view, position -> onItemClick(view, position) }
    }

    private fun onItemClick(view: View, position: Int) {
        val item = mAdapter.getItem(position)
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/exam/ExamResultByStudentActivity")
                .withString("examId", item.id)
                .withString("examName", item.examName)
                .withString("termId", currentTerm?.id)
                .withString("termYear", currentTerm?.termYear)
                .withInt("termType", currentTerm?.termType ?: 1)
                .withInt("dataType", item.dataType)
                .navigation()
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    /**
     * 创建时重写(加载菜单栏)
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filter_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item opens the term picker before falling through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        showTermPicker()
        return super.onOptionsItemSelected(item)
    }

    /**
     * 显示学期选择器
     */
    private fun showTermPicker() {
        // The picker is built only on the first call. Later calls reuse it together with the terms
        // list it was given here.
        termPicker ?: let {
            termPicker = com.bigkoo.pickerview.builder.OptionsPickerBuilder(this) { options1, options2, options3, v ->
                onTermSelected(options1, options2, options3, v)
            }
                    .setTitleText("选择学期")
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setSubmitColor(Color.BLUE)
                    .setCancelColor(Color.BLACK)
                    .setContentTextSize(20)
                    .isDialog(true)
                    .build<TermEntity>()
            termPicker?.setOnDismissListener {
                onPickerDismiss(it)
            }
            termPicker?.setPicker(terms)
        }
        // The status bar is tinted before the dialog appears; onPickerDismiss puts back the plain
        // theme colour.
        applyStatusBarColorAlpha()
        termPicker!!.show()
    }

    /**
     * 学期选择结果
     */
    private fun onTermSelected(options1: Int, options2: Int, options3: Int, v: View?) {
        // Only the first picker column is used, and its index selects the term.
        val term = terms[options1]
        currentTerm = term
        mPresenter.loadExams(currentTerm?.id)
        setSubTitle(currentTerm?.name)
        termPicker?.dismiss()
    }

    private fun applyStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    private fun applyStatusBarColorAlpha() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 95, false)
    }

    /**
     * 选择器关闭后恢复状态栏颜色
     */
    private fun onPickerDismiss(data: Any?) {
        applyStatusBarColor()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        setTitle(title)

        val examRecycler = findViewById<RecyclerView>(R.id.examRecycler)
        examRecycler.run {
            layoutManager = LinearLayoutManager(this@ExamListByParentActivity)
            addItemDecoration(DiyDecoration(this@ExamListByParentActivity, 1, R.color.lineColor
            ))
            // The adapter wraps `exams`, and also() keeps a reference for later notify and getItem
            // calls.
            adapter = ExamListByParentAdapter(exams).also {
                this@ExamListByParentActivity.mAdapter = it
            }
        }
    }

    override fun processClick(v: View?) {
    }

    override fun showExamList(list: List<ExamEntity>?) {
        // A null list leaves the screen empty, because the old items are cleared first.
        exams.clear()
        list?.let {
            exams.addAll(it)
        }
        mAdapter.notify(exams)
    }
}
