/*
 * Builds and submits a new homework assignment. handleIntent stores the teacher, course filter and
 * assistant settings. initView sets up the attachment list, a wrapping course list and a class
 * list. initData requests the course table, and showCourseTable groups its entries into a map from
 * course key to class strings. Picking a course fills the class list, the radio group sets the
 * submission type, and the date picker sets the deadline. Selecting the menu item validates the
 * form and sends a HomeworkRequest through the presenter.
 */
package com.albevik.growthcompass4.homework.ui.added

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homework.edit.EditPresenter
import app.homework.edit.EditView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.KeyboardUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.adapter.CourseAdapter
import com.albevik.growthcompass4.homework.adapter.CourseClassAdapter
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = "/homework/HomeworkAddedActivity")
class HomeworkAddedActivity : BaseActivity<EditView, EditPresenter>(), EditView {

    private var titleStr:String? = null

    private var teacherId:String? = null

    private var filterCourse:String? = null

    private var assistanClass:String? = null

    private var isAssistant = false


    fun setTitleStr(b:String?) {
        titleStr = b
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_homework_added
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            setTitleStr(getStringExtra("title"))
            setTeacherId(getStringExtra("teacherId"))
            isAssistant = getBooleanExtra("isAssistan", false)
            assistanClass = getStringExtra("assistanClass")
            filterCourse = getStringExtra("filterCourse")
        }
    }


    override fun initData() {
        userBean = Commons.instance.userBean
        termId = Commons.instance.termId
        // Uses the teacherId stored by handleIntent and the term read just above.
        mPresenter.loadCourseTable(1, teacherId,termId)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener(View.OnClickListener {
            onBackClick(it)
        })
        setOnClick(findViewById<TextView>(R.id.deadline))
        // courseAdapter is created in initView; if it is still null here, the safe call attaches
        // no click listener.
        courseAdapter?.setOnItemClickListener{ v, position ->
            onCourseItemClick(v, position)
        }
        findViewById<RadioGroup>(R.id.rgCommit).setOnCheckedChangeListener { _, checkedId ->
            onCommitTypeChanged(findViewById<RadioGroup>(R.id.rgCommit), checkedId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(title ?: "新增作业")
        // The media list is added as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        findViewById<MediaRecyclerView>(R.id.mediaRecyclerView).run {
            setHasAdded(true)
            lifecycle.addObserver(this)
        }
        // Course items flow left to right and wrap onto new lines rather than scrolling sideways.
        val recyclerSubject = findViewById<RecyclerView>(R.id.recyclerSubject)
        val flexboxLayoutManager = FlexboxLayoutManager(recyclerSubject.context)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        recyclerSubject.layoutManager = flexboxLayoutManager
        recyclerSubject.setHasFixedSize(true)
        // With nested scrolling off, scrolling is left to the parent rather than to the list
        // itself.
        recyclerSubject.isNestedScrollingEnabled = false
        recyclerSubject.isFocusableInTouchMode = false
        courseAdapter = CourseAdapter(null)
        recyclerSubject.adapter = courseAdapter
        val recyclerClasses = findViewById<RecyclerView>(R.id.recyclerClasses)
        val layoutManager = LinearLayoutManager(recyclerClasses.context)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        recyclerClasses.layoutManager = layoutManager
        recyclerClasses.setHasFixedSize(true)
        recyclerClasses.isNestedScrollingEnabled = false
        recyclerClasses.isFocusableInTouchMode = false
        // The class adapter starts from selectedClasses, the same list that onCourseItemClick
        // clears, refills and passes back through notify.
        classAdapter = CourseClassAdapter(selectedClasses)
        recyclerClasses.adapter = classAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_sure, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The item id isn't checked, so any menu item starts submission; while attachments are still
     * uploading, the tip dialog's callback submits instead of submitting at once.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val mediaRecyclerView = findViewById<MediaRecyclerView>(R.id.mediaRecyclerView)
        if(mediaRecyclerView.hasPendingUploads()){
            mediaRecyclerView.tipDialog{ di, i ->
                onSubmitConfirmed(di, i)
            }
        }else{
            submitHomework()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
        KeyboardUtils.hideSoftInput(this)
        when (v) {
            findViewById<TextView>(R.id.deadline) -> {
                showDatePicker()
            }
        }
    }

    /**
     * Maps the radio choice to the TJNR code sent with the request: rbCommitNone gives 1,
     * rbCommitPhoto 2, rbCommitVoice 3 and rbCommitVedio 4, and any other id falls back to 1.
     */
    private fun onCommitTypeChanged(group: RadioGroup, i: Int) {
        KeyboardUtils.hideSoftInput(this)
        when (i) {
            R.id.rbCommitNone -> commitType = 1
            R.id.rbCommitPhoto -> commitType = 2
            R.id.rbCommitVoice -> commitType = 3
            R.id.rbCommitVedio -> commitType = 4
            else -> commitType = 1
        }
    }

    private fun onSubmitConfirmed(di: DialogInterface, i: Int) {
        submitHomework()
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun onCourseItemClick(v: View, position: Int) {
        courseAdapter?.setSelectedPosition(position)
        val selectedItem = courseAdapter?.getSelectedItem()
        // course items are keyed as "courseName:courseId"
        if (selectedItem != null) {
            // For example, the key Math:42 yields courseId 42, the value later sent as KCId.
            courseId = selectedItem.split(":")[1]
        }
        // The class list is emptied on every pick, but notify runs only when the key has an entry
        // in courseClassMap.
        val classes = courseClassMap[selectedItem]
        selectedClasses.clear()
        if (classes != null) {
            selectedClasses.addAll(classes)
            classAdapter?.notify(selectedClasses)
        }
    }

    /**
     * Stays null until a date is picked, and submitHomework refuses to send while it is null.
     */
    var deadline: String? = null
    private var termId: String? = null
    private var courseId: String? = null
    private var classAdapter: CourseClassAdapter? = null
    private var courseAdapter: CourseAdapter? = null
    private var userBean: UserBean? = null
    private var timePicker: TimePickerView? = null
    /**
     * Defaults to 1, the same code used for rbCommitNone and for unknown ids.
     */
    private var commitType = 1
    /**
     * A LinkedHashMap keeps courses in the order they first appear in the schedule, and that order
     * is passed to the course list.
     */
    private val courseClassMap: MutableMap<String, MutableList<String>> = LinkedHashMap()
    private val selectedClasses: MutableList<String> = ArrayList<String>()
    fun getClassAdapter(): CourseClassAdapter? {
        return classAdapter
    }

    fun getSelectedClasses(): MutableList<String> {
        return selectedClasses
    }

    fun getCourseClassMap(): MutableMap<String, MutableList<String>> {
        return courseClassMap
    }

    fun getCourseAdapter(): CourseAdapter? {
        return courseAdapter
    }

    /**
     * Assistants keep an entry when its course matches filterCourse or its class matches
     * assistanClass; only entries matching neither are skipped. For example, with filterCourse 7,
     * an entry for course 9 in the assistant's class is kept. Each course key collects its
     * distinct className:classId strings, and the contains check drops repeats from repeated
     * schedule slots.
     */
    override fun showCourseTable(courseTableEntity: CourseTableEntity) {
        courseTableEntity.classScheduleList?.forEach {
            if(isAssistant && it.courseId != filterCourse && assistanClass != it.classId){
                return@forEach
            }
            val key = it.courseName + ":" + it.courseId
            var values = if (courseClassMap.containsKey(key)) courseClassMap[key] else ArrayList()
            val value = it.className + ":" + it.classId
            values?.run {
                if(!values.contains(value)) values.add(value)
                courseClassMap[key] = values
            }

        }
        Log.e("TAG",Gson().toJson(courseTableEntity))
        Log.e("TAG",Gson().toJson(courseClassMap))
        // The course adapter receives a fresh list of the map's keys, in insertion order.
        courseAdapter?.notify(courseClassMap.keys.toMutableList())
    }

    override fun onAddSuccess() {
        onBackPressed()
    }

    fun setClassAdapter(classAdapter: CourseClassAdapter?) {
        this.classAdapter = classAdapter
    }

    fun setCourseAdapter(courseAdapter: CourseAdapter?) {
        this.courseAdapter = courseAdapter
    }

    fun setTeacherId(b: String?) {
        teacherId = b
    }

    /**
     * Deadline text has minute precision, matching the picker built in showDatePicker, whose type
     * array enables year through minute but not seconds.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    private fun onDateSelected(selectTime: Date, v: View) {
        deadline = dateFormat.format(selectTime)
        val deadline = findViewById<TextView>(R.id.deadline)
        deadline.setText(this@HomeworkAddedActivity.deadline)
    }

    fun showDatePicker() {
        // The picker is built once and reused on later clicks.
        if (timePicker == null) {
            timePicker = TimePickerBuilder(this) { date, v ->
                onDateSelected(date, v)
            }
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .build()
        }
        timePicker?.show()
    }

    /**
     * Checks run in the order content, deadline, course, classes; the first failure shows a toast
     * and returns without sending anything.
     */
    private fun submitHomework() {
        val content = findViewById<EditText>(R.id.homeworkContent).text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("作业内容不能为空!")
            return
        }
        if (deadline == null) {
            ToastUtils.showShort("请选择作业截止时间!")
            return
        }
        if (courseId == null) {
            ToastUtils.showShort("请选择作业的课程!")
            return
        }
        val checkedClasses = classAdapter?.getCheckedClasses()
        if (checkedClasses == null || checkedClasses.isEmpty()) {
            ToastUtils.showShort("请选择班级!")
            return
        }

        // Each checked class id becomes an object holding BjId and NjId, the parent id of its org
        // entry. With org.json, putting a null value removes the key, so a class with no org entry
        // is sent with BjId only.
        val jsonArray = JSONArray()
        checkedClasses.forEach {
            val json = JSONObject()
            json.put("BjId", it)
            val orgEntityById = Commons.instance.getOrgEntityById(it)
            json.put("NjId", orgEntityById?.parentId)
            jsonArray.put(json)
        }
        val data = HomeworkRequest()
        data.BJIds = jsonArray.toString()
        data.ZYNR = content
        val mediaRecyclerView = findViewById<MediaRecyclerView>(R.id.mediaRecyclerView)
        val attachments = mediaRecyclerView.attachments
        data.setFJArr(attachments)
        data.JZRQ = deadline
        data.KCId = courseId
        data.TJNR = commitType
        data.SSXQ = termId
        data.SSXX = userBean?.orgId
        // Falls back to the logged-in user only when teacherId is null; an empty string is sent as
        // it is.
        data.CJR = teacherId ?: userBean?.userId
        mPresenter.submitHomework(data)
    }
}
