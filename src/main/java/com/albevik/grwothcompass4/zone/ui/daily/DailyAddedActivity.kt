/*
 * Creates a new daily log or edits an existing one passed in the intent as dailyBean. initView
 * must run before initData, because initData notifies classAdapter, which initView creates over
 * the classNames list. initData fills classNames from the linked class ids found in the org tree.
 * It shows either the class list or a public toggle depending on user type, and prefills the form
 * when editing. The menu action checks the content, picks target classes, waits for a confirm
 * dialog when uploads are pending, then adds or edits through the presenter. showAddedDaily
 * returns the saved bean to the caller and closes the screen.
 */
package com.albevik.grwothcompass4.zone.ui.daily

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.zone.daily.presenter.DailyPresenter
import app.zone.daily.view.DailyAddView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.adapter.LectureClassAdapter
import com.albevik.grwothcompass4.zone.bean.DailyBean
import kotlinx.android.synthetic.main.activity_daily_added.*

@Route(path = "/zone/DailyAddedActivity")
class DailyAddedActivity : BaseActivity<DailyAddView, DailyPresenter>(), DailyAddView {

    // Null means a new log; non-null means edit mode, and updateDaily writes the new values into
    // this same object.
    var dailyBean: DailyBean? = null
    var position = -1

    private lateinit var classAdapter: LectureClassAdapter
    private val classNames = mutableListOf<String>()
    // Starts true and follows tglSound. New logs pass it straight to the presenter, while edits
    // map it to sfgk.
    private var sharePublic = true

    private fun submitNewDaily(content: String, classIds: List<String>) {
        mPresenter.addDaily(sharePublic, content, classIds, uploadview.attachments)
    }

    private fun submitDaily(content: String, classList: List<String>?) {
        // A null or empty class list stops with a toast; otherwise dailyBean decides between add
        // and edit.
        if (classList.isNullOrEmpty()) {
            ToastUtils.showShort("请选择发布班级!")
        }else {
            if (dailyBean == null) {
                submitNewDaily(content, classList)
            } else {
                updateDaily(content, classList)
            }
        }
    }

    /**
     * 编辑日志操作
     */
    private fun updateDaily(content: String, classIds: List<String>) {
        dailyBean?.rznr = content
        // Stored as JSON array text, e.g. ids "a" and "b" become ["a","b"].
        dailyBean?.bjId = Gson().toJson(classIds)
        // true maps to 1 and false to 2; initData reads sfgk == 1 back as the toggle being
        // checked.
        dailyBean?.sfgk = if (sharePublic) 1 else 2
        dailyBean?.fjList = uploadview.attachments
        mPresenter.editDaily(dailyBean)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_added
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            dailyBean = intent.getParcelableExtra("dailyBean")
            position = intent.getIntExtra("position", -1)
        }
    }

    override fun initData() {
        // Builds the id list from the lecturer classes with the teacher class inserted at index 0.
        // If linkedClass is null, a fresh empty list receives that null entry.
        val list = (Commons.instance.linkedClass?.lecturerClass ?: mutableListOf()).also {
            it.add(0, Commons.instance.linkedClass?.teacherClass)
        }
        Commons.instance.orgEntities?.forEach { entity ->
            entity.chidOrgList?.forEach { child ->
                if (list.contains(child.id)) {
                    // Each matching child org adds its name and id joined by a colon, e.g. name
                    // "Class 1" and id "42" give "Class 1:42".
                    classNames.add("${child.name}:${child.id}")
                }
            }
        }

        // 用户类型为3时不显示班级列表，显示公开开关
        if (mPresenter.getUser()?.userType == 3) {
            tvShow.visibility = View.GONE
            recyclerView.visibility = View.GONE
            rlShow.visibility = View.VISIBLE
        } else {
            tvShow.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            rlShow.visibility = View.GONE
            // Only this branch refreshes the adapter with the collected names.
            classAdapter.notify(classNames)
        }

        // Edit
        if (dailyBean != null) {
            // Edit mode fills the text and attachments from the bean. The public toggle is
            // restored only for user type 3, and the bean's bjIds go to the adapter.
            dailyContent.setText(dailyBean?.rznr)
            uploadview.attachments = dailyBean?.fjList
            uploadview.hasAdded = true
            if (mPresenter.getUser()?.userType == 3) {
                tglSound.isChecked = dailyBean?.sfgk == 1
            }
            classAdapter.appendItems(dailyBean?.bjIds)
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        tglSound.setOnCheckedChangeListener { _: CompoundButton?, b: Boolean -> sharePublic = b }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reads dailyBean, so handleIntent must already have run for edit mode to get its title.
        title = if (dailyBean == null) "写日志" else "编辑"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context).apply {
                isSmoothScrollbarEnabled = true
                isAutoMeasureEnabled = true
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false

            classAdapter = LectureClassAdapter(classNames)
            adapter = classAdapter
        }

        uploadview.apply {
            setHasAdded(true)
            // Registers uploadview on this activity's lifecycle so it receives its lifecycle
            // events.
            lifecycle.addObserver(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create, menu)
        // Renames the create item before the menu is passed to the superclass.
        return super.onCreateOptionsMenu(menu.apply { findItem(R.id.menu_create).title = "发布" })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val dailyCon = dailyContent.text.toString()
        val classList: List<String>
        // Only user type 1 picks classes from the checked list. Other users always send a
        // one-element list with their own classId, or "" when it is null, so the emptiness check
        // in submitDaily never stops them.
        if (mPresenter.getUser()?.userType == 1) {
            classList = classAdapter.getCheckedItems()
        } else {
            classList = listOf(mPresenter.getUser()?.classId ?: "")
        }
        if (TextUtils.isEmpty(dailyCon)) {
            ToastUtils.showShort("日志内容不能为空")
            // Empty content returns false without submitting anything.
            return false
        }
        // With pending uploads, submission waits for the dialog callback; otherwise it runs at
        // once. In both cases the method returns straight away.
        if (uploadview.hasPendingUploads()) {
            uploadview.tipDialog { _, _ -> submitDaily(dailyCon, classList) }
        } else
            submitDaily(dailyCon, classList)
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
    }

    override fun showAddedDaily(bean: DailyBean?) {
        Log.e("tag", Gson().toJson(bean))
        intent.apply {
            putExtra("dailyBean", bean)
        }
        // The result reuses the launching intent, so the caller gets the new bean under
        // "dailyBean" together with any extras it sent in, such as position.
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }
}
