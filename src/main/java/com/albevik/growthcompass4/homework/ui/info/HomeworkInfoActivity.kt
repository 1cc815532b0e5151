/*
 * Displays one homework assignment with its attachments and splits its completion entries into
 * finished and unfinished tabs for the current class, and lets entries be marked finished or the
 * homework be deleted. Intent extras supply the homework, teacher id and list position, and the
 * presenter is asked for the detail and the completion list. The presenter's view callbacks then
 * refresh the attachments, both tab fragments, the tab counts and the delete menu item. The shared
 * classId starts as the first entry of the homework's bjList and can be changed through a picker,
 * which reloads the completion list.
 */
package com.albevik.growthcompass4.homework.ui.info

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import app.util.ThemeColors
import app.homework.detail.DetailPresenter
import app.homework.detail.DetailView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ResHelper
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkClassInfo
import com.albevik.growthcompass4.homework.bean.HomeworkDetailInfo
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo

import java.lang.reflect.Field

@Route(path = "/homework/HomeworkInfoActivity")
class HomeworkInfoActivity : BaseActivity<DetailView, DetailPresenter>(), DetailView,
    HomeworkUnFinishedFragment.OnSelectedListener {

    var titleStr: String? = null
    var teacherId: String? = null
    var homeworkInfo: HomeworkTeacherInfo? = null
    /**
     * Holds the caller's list index so that a successful delete can hand it back; it is -1 when
     * the extra is missing.
     */
    var position: Int? = null
    private var subtitleView: TextView? = null

    var finishedFragment: HomeworkFinishedFragment? = null
    var unFinishedFragment: HomeworkUnFinishedFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_homework_info
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            titleStr = it.getStringExtra("title")
            teacherId = it.getStringExtra("teacherId")
            homeworkInfo = it.getParcelableExtra("homeworkInfo")
            // The default of -1 means the field is never null after an intent has been handled,
            // even if no position was passed.
            position = it.getIntExtra("position", -1)
        }
    }

    override fun initData() {
        term = Commons.getInstance().termEntity
        user = Commons.getInstance().userBean
        // When no teacher id is passed and the signed-in user has userType 1, the user's own id is
        // used as the teacher id for later finish requests.
        if (teacherId == null && user != null && user!!.userType == 1) {
            teacherId = user!!.userId
        }
        mPresenter.loadDetail(homeworkInfo?.id, term?.id)
        loadHomeworkStatus()
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // The finished fragment receives teacherId, the homework and term ids, and classId as they
        // stand when it is created; later class changes do not rebuild it.
        finishedFragment = HomeworkFinishedFragment.newInstance(
            teacherId,
            homeworkInfo?.id,
            term?.id,
            classId
        )
        unFinishedFragment = HomeworkUnFinishedFragment.newInstance()
        // Registering this activity as the listener is what routes selections made on the
        // unfinished tab into onSelected.
        unFinishedFragment?.let {
            it.setListener(this)
        }
        smartFragmentReplace(R.id.homework_info_container, finishedFragment)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab 0 is the finished list, and every other tab shows the unfinished list,
                    // which matches the titles set in updateTabTitles.
                    if (tab.position == 0) {
                        smartFragmentReplace(R.id.homework_info_container, finishedFragment)
                    } else {
                        smartFragmentReplace(R.id.homework_info_container, unFinishedFragment)
                    }
                }

            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = homeworkInfo?.courseName
        lifecycle.addObserver(findViewById<MediaRecyclerView>(R.id.mediaRecyclerView))
        homeworkInfo?.let {
            val courseName = it.courseName
            val courseNameView = findViewById<TextView>(R.id.courseName)
            setCourseBackground(courseName, courseNameView)
            findViewById<TextView>(R.id.courseContent).text = it.zynr
            findViewById<TextView>(R.id.courseCreateTime).text = "作业创建时间:${it.cjsj}"
            findViewById<TextView>(R.id.courseDeadTime).text = "作业截止时间:${it.zytjjzrq}"
            findViewById<com.albevik.base.widget.MediaRecyclerView>(R.id.mediaRecyclerView).setAttachments(it.fjList)
            findViewById<com.albevik.base.widget.MediaRecyclerView>(R.id.mediaRecyclerView).visibility =
                if (it.fjList.isNullOrEmpty()) View.GONE else View.VISIBLE
            val bjList = it.bjList
            // The classes from the homework become the picker's options and the source of the
            // default classId, so initClassSubtitle must run after this step.
            classList.addAll(bjList)
        }
        ThemeColors.getInstance().tintTabLayout(findViewById(R.id.tabLayout))
        initClassSubtitle()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        deleteItem = menu?.findItem(R.id.menu_delete)
        // The delete item starts hidden and only becomes visible in showFinishedList, once a
        // loaded list contains no finished entries.
        deleteItem?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, not only delete, opens the confirmation dialog.
        showDeleteDialog()
        return super.onOptionsItemSelected(item)
    }

    fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("是否删除该作业?").setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog, which ->
                deleteHomework()
            }
        builder.show()

    }

    fun deleteHomework() {
        // The result arrives later through onDeleteSuccess, and only the positive button leads
        // here.
        mPresenter.deleteHomework(homeworkInfo?.id, term?.id)
    }

    var term: TermEntity? = null
    var user: UserBean? = null
    /**
     * Selected class id, null until initClassSubtitle or the picker assigns one, and passed to
     * every status load and finish request.
     */
    var classId: String? = null

    private var picker: OptionsPickerView<HomeworkClassInfo>? = null
    val classList: MutableList<HomeworkClassInfo> = arrayListOf()
    var deleteItem: MenuItem? = null

    /**
     * Tab counters that showFinishedList resets and onFinishSuccess shifts between the two tabs.
     */
    var finishedCount: Int = 0

    var unFinishedCount: Int = 0


    override fun processClick(v: View?) {
        // The clicked view is ignored, so any view registered through setOnClick opens the class
        // picker.
        showClassPicker()
    }

    override fun showDetail(data: HomeworkDetailInfo?) {
        findViewById<MediaRecyclerView>(R.id.mediaRecyclerView).setAttachments(data?.fjList)
        findViewById<MediaRecyclerView>(R.id.mediaRecyclerView).visibility =
            if (data?.fjList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDeleteSuccess() {
        // Putting the position back on the launching intent lets the caller know which row was
        // deleted when it reads the RESULT_OK data.
        intent.putExtra("position", position)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    override fun onFinishSuccess(homeworkFinisheInfos: List<HomeworkFinishedInfo>?) {
        homeworkFinisheInfos?.let {
            finishedFragment?.markFinished(it)
            unFinishedFragment?.removeFinished(it)
            // The counts are adjusted instead of reloaded; for example, with 3 finished and 5
            // unfinished, finishing 2 entries gives 5 finished and 3 unfinished.
            finishedCount += it.size
            unFinishedCount -= it.size
            updateTabTitles()
        }
    }

    override fun showFinishedList(homeworkFinishedInfos: List<HomeworkFinishedInfo>?) {
        val finished: MutableList<HomeworkFinishedInfo> = mutableListOf()
        val unFinished: MutableList<HomeworkFinishedInfo> = mutableListOf()
        // A completion state of 1 puts the entry on the unfinished tab
        homeworkFinishedInfos?.forEach {
            if (it.zywcqk == 1) {
                unFinished.add(it)
            } else {
                finished.add(it)
            }
        }
        // Deletion is offered only when no entry in the loaded list is finished, which includes an
        // empty or null list.
        deleteItem?.isVisible = finished.isEmpty()
        finishedFragment?.replaceFinishedInfos(finished)
        unFinishedFragment?.updateData(unFinished)
        // Both counts are replaced rather than added to, so reloading for another class starts the
        // tab titles fresh.
        finishedCount = finished.size
        unFinishedCount = unFinished.size
        updateTabTitles()
    }

    override fun onSelected(homeworkFinisheInfos: List<HomeworkFinishedInfo>?) {
        // The selection is sent with the currently selected classId, and the outcome comes back
        // through onFinishSuccess.
        mPresenter.finishHomework(
            homeworkInfo?.id,
            term?.id,
            teacherId,
            classId,
            homeworkFinisheInfos
        )
    }

    fun setCourseBackground(course: String, view: TextView) {
        view.setTextColor(resources.getColor(R.color.colorWhite))
        view.text = course
        // Three specific course names each get their own title background, and any other name
        // falls back to title_other.
        when (course) {
            "语文" -> {
                view.setBackgroundResource(R.drawable.title_chinese)
            }
            "数学" -> {
                view.setBackgroundResource(R.drawable.title_math)
            }
            "英语" -> {
                view.setBackgroundResource(R.drawable.title_english)
            }
            else -> {
                view.setBackgroundResource(R.drawable.title_other)
            }
        }
    }

    fun initClassSubtitle() {
        if (classList.isNotEmpty()) {
            val homeworkClassInfo = classList[0]
            mToolbar.subtitle = homeworkClassInfo.bjmc
            classId = homeworkClassInfo.bjId
            // The dropdown icon and click handler are added only when there is more than one class
            // to choose from; a single class just shows its name.
            if (classList.size > 1) {
                subtitleView = findSubtitleView(mToolbar)
                // If reflection finds no subtitle view, the subtitle stays plain text and the
                // picker cannot be opened from it.
                subtitleView?.let {
                    setOnClick(it)
                    it.setCompoundDrawables(
                        null,
                        null,
                        ResHelper.getDrawable(this, R.drawable.icon_bott_drag),
                        null
                    )
                    it.compoundDrawablePadding = 6
                }
            }
        }
    }

    // Reads the toolbar's private subtitle view by reflection
    fun findSubtitleView(toolbar: Toolbar): TextView? {
        val cls = toolbar.javaClass
        try {
            // The field name must match the Toolbar implementation in use; if it is absent, the
            // NoSuchFieldException branch logs it and null is returned.
            val subTitle: Field = cls.getDeclaredField("mSubtitleTextView")
            subTitle.setAccessible(true)
            return subTitle.get(toolbar) as TextView
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return null
    }

    fun showClassPicker() {
        // The picker is built once and keeps the classList it was given here, so classes added
        // afterwards are not shown.
        if (picker == null) {
            picker = OptionsPickerBuilder(this) { options1, option2, options3, v ->
                val homeworkClassInfo = classList[options1]
                classId = homeworkClassInfo.bjId
                mToolbar.subtitle = homeworkClassInfo.bjmc
                loadHomeworkStatus()
            }.setTitleText("选择班级")
                .setCancelText("取消").setSubmitText("确定")
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLACK).setContentTextSize(20)
                .isDialog(true)
                .build()
            picker?.setPicker(classList)
        }
        picker?.show()
    }

    fun updateTabTitles() {
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.let {
            // Titles read, for example, "已完成(5)" and "未完成(3)" for counts of 5 finished and 3
            // unfinished; a missing tab is skipped.
            it.text = "已完成(${finishedCount})"
        }
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.let {
            it.text = "未完成(${unFinishedCount})"
        }
    }

    fun loadHomeworkStatus() {
        // This is called from initData and after each picker choice, so it always uses whatever
        // classId is current at the time of the call.
        mPresenter.loadFinishedList(homeworkInfo?.id, classId, term?.id)
    }
}
