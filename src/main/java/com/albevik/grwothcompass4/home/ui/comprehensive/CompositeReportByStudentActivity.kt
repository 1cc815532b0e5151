/*
 * Shows the students of one class for a chosen term in a list with an index bar and floating
 * section headers, and opens a per-student report when one is tapped. handleIntent reads the class
 * id, class name and optional page path, and initView builds the list, its decorations and the
 * index bar over one shared students list. initData loads the class's terms and the current term,
 * then asks the presenter for students. Results arrive through showStudentReports, which refills
 * that shared list in place. Any options-menu selection opens a term picker, which updates the
 * term fields and reloads.
 */
package com.albevik.grwothcompass4.home.ui.comprehensive

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ThemeColors
import home.view.CompositeStudentView
import home.presenter.CompositeStudentPresenter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.indexrecyclerview.widget.IndexBar
import com.zenlavex.lib.utils.BarUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.base.widget.SuspensionDecoration
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.adapter.CompositeReportByStudentAdapter
import com.albevik.grwothcompass4.home.bean.CompositeStudentBean

@Route(path = "/home/CompositeReportByStudentActivity")
class CompositeReportByStudentActivity : BaseActivity<CompositeStudentView, CompositeStudentPresenter>(), CompositeStudentView {
    /**
     * The list is cleared and refilled rather than replaced, because the adapter and the
     * SuspensionDecoration were built over this same instance in initView. A null result leaves
     * the list empty. The index bar and decoration are then given the new contents.
     */
    override fun showStudentReports(list: List<CompositeStudentBean>?) {
        students.clear()
        list?.let {
            students.addAll(list)
        }
        studentAdapter.notify(students)
        val indexBar = findViewById<IndexBar>(R.id.indexBar)
        indexBar.setSourceDatas(students)
        mDecoration.setDatas(students)
    }

    /**
     * One list instance is shared by the adapter and the decoration, so it is only ever mutated in
     * place.
     */
    private val students = arrayListOf<CompositeStudentBean>()
    private lateinit var studentAdapter: CompositeReportByStudentAdapter
    private lateinit var mManager: LinearLayoutManager
    private lateinit var mDecoration: SuspensionDecoration
    /**
     * Decides on tap whether the web report or the native report is opened.
     */
    private var htmlPath: String? = null
    private var classId: String? = null
    private var className: String? = null
    private val terms = mutableListOf<TermEntity>()
    private var termYear: String? = null
    /**
     * Stays 1 until a term from Commons or the picker replaces it.
     */
    private var termType: Int = 1
    private var termId: String? = null
    /**
     * Built on the first menu selection and reused afterwards.
     */
    private var termPicker: OptionsPickerView<TermEntity>? = null

    override fun processClick(v: View?) {

    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * position indexes the adapter's items. The extras chained after the if/else go onto whichever
     * route was built, with userType fixed at 2.
     */
    private fun onStudentItemClick(view: View, position: Int) {
        val itemData = studentAdapter.getItem(position)
        val path = htmlPath
        // Open the web report when a page path was passed in, the native report otherwise
        if (path.isNullOrEmpty()) {
            ARouter.getInstance().build("/quarerix/GrwothReportActivity")
        } else {
            ARouter.getInstance().build("/quarerix/QuareRixWebActivity")
                .withString("htmlPath", htmlPath)
        }.withString("userId", itemData.studentId)
            .withString("userName", itemData.studentName)
            .withInt("userType", 2)
            .withString("photoPath", itemData.photo)
            .withInt("gender", itemData.gender)
            .withString("classId", classId)
            .withString("clazzName", className)
            .navigation()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_composite_report_by_student
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            // Read as "className" here but forwarded to the report as "clazzName".
            classId = getStringExtra("classId")
            className = getStringExtra("className")
            htmlPath = getStringExtra("htmlPath")
        }
    }

    override fun initData() {
        // The terms offered by the picker come from Commons for this class. A null result adds
        // nothing and leaves the picker empty.
        Commons.getInstance().getTermEntities(classId)?.apply {
            terms.addAll(this)
        }
        // If Commons has no current term, the first load sends null termYear and termId with
        // termType 1.
        Commons.getInstance().termEntity?.let { termEntity ->
            termYear = termEntity.termYear
            termType = termEntity.termType
            termId = termEntity.id
            setSubTitle(termEntity.name)
        }
        loadStudents()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { view ->
            onBackClick(view)
        }
        // studentAdapter is lateinit and assigned in initView, so initView must run before this.
        studentAdapter.setOnItemClickListener { view, position ->
            onStudentItemClick(view, position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(className)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        mManager = linearLayoutManager
        recyclerView.layoutManager = mManager
        // The decoration and the adapter receive the same students list; showStudentReports
        // depends on this.
        mDecoration =
            SuspensionDecoration(recyclerView.context, students)
        studentAdapter =
            CompositeReportByStudentAdapter(students)
        recyclerView.adapter = studentAdapter
        recyclerView.addItemDecoration(mDecoration)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
        val indexBarContent = findViewById<IndexBar>(R.id.indexBar)
        // Only binds the index bar to the list; its source data is supplied later in
        // showStudentReports.
        indexBarContent.attachRecyclerView(recyclerView)
        indexBarContent.setTextView(findViewById<TextView>(R.id.tvSideBarHint))
        indexBarContent.refreshIndex()
        indexBarContent.setOrderly(true)
    }

    private fun showTermPicker() {
        if (termPicker == null) {
            // The callback indexes terms with options1, the position in the same list passed to
            // setPicker below, so terms must keep its order once the picker exists.
            termPicker = OptionsPickerBuilder(this) { options1, option2, options3, v ->
                val date = terms[options1]
                termYear = date.termYear
                termType = date.termType
                termId = date.id
                setSubTitle(date.name)
                loadStudents()
            }.setTitleText("选择学期")
                .setContentTextSize(20)
                .build()
            termPicker?.setPicker(terms)
            // The status bar is tinted with alpha 95 while the picker is showing, and restored to
            // the plain theme color on dismiss.
            termPicker?.setOnDismissListener {
                setStatusBarColor()
            }
        }
        termPicker?.show()
        setStatusBarColorWithAlpha()
    }

    fun loadStudents() {
        mPresenter.loadCompositeStudents(classId, termYear, termType, termId)
    }

    private fun setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    private fun setStatusBarColorWithAlpha() {
        BarUtils.setColorBar(
            this, ThemeColors.getInstance().themeColor, 95,
            false
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The item is not checked, so any menu item opens the term picker before deferring to the base
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        showTermPicker()
        return super.onOptionsItemSelected(item)
    }
}
