/*
 * Lists a parent's homework records page by page for a term's date range, which the user can
 * change with a date picker. handleIntent reads title, student, class and term. initListener needs
 * initView to have run first, because it uses the lateinit listAdapter. loadData sends the filters
 * and pageIndex to the presenter, which replies through showParentHomework; pageIndex and
 * loadedPage together decide whether results replace dataList or extend it. Tapping an item whose
 * getZYWCQK() is 1 or 2 opens HomeworkFinishedActivity. Its result comes back in onActivityResult,
 * which either reloads or patches one item's attachments in place.
 */
package com.albevik.growthcompass4.homework.ui.parent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ChartColors
import app.util.DateHelper
import app.homework.parent.ParentHomeworkPresenter
import app.homework.parent.ParentHomeworkView
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.Attachment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.adapter.HomeworkListByParentAdapter
import com.albevik.growthcompass4.homework.bean.HomeworkParentInfo
import kotlinx.android.synthetic.main.activity_homework_list_by_parent.*
import kotlinx.android.synthetic.main.activity_homework_list_by_parent.beginTime as tvBeginTime
import kotlinx.android.synthetic.main.activity_homework_list_by_parent.endTime as tvEndTime

/**
 * Desc: 家长查看作业列表
 */
@Route(path = "/homework/HomeworkListByParentActivity")
class HomeworkListByParentActivity :
    BaseActivity<ParentHomeworkView, ParentHomeworkPresenter>(), ParentHomeworkView {
    /**
     * Set by setTitleStr from the "title" extra; when null, initView falls back to a default
     * title.
     */
    private var title: String? = null
    /**
     * beginTime and endTime start from the term's dates, are replaced by picker choices, and go to
     * the presenter as they are.
     */
    var beginTime: String? = null
    var endTime: String? = null
    var termId: String? = null
    var studentId: String? = null
    var classId: String? = null
    /**
     * Created in initView; initListener and showParentHomework both use it.
     */
    lateinit var listAdapter: HomeworkListByParentAdapter
    val dataList: MutableList<HomeworkParentInfo> = mutableListOf()
    /**
     * The page the next loadData asks for; 1 means the reply replaces dataList.
     */
    var pageIndex = 1
    /**
     * The last page whose reply was non-null. Pull-up builds on it, so a failed page is asked for
     * again: with loadedPage 2, pull-up requests 3, and if that reply is null the next pull-up
     * requests 3 again.
     */
    private var loadedPage = 1
    /**
     * The two request codes tell onActivityResult whether to reload or to patch attachments.
     */
    val finishedRequestCode = 1795
    val attachRequestCode = 1030
    override fun getLayoutId(): Int {
        return R.layout.activity_homework_list_by_parent
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            setTitleStr(getStringExtra("title"))
            studentId = getStringExtra("studentId")
            classId = getStringExtra("classId")
            termId = getStringExtra("termId")
        }
    }

    override fun initData() {
        // termId is replaced by entity.id. If no entity is found, both dates stay null and
        // loadData still runs with them.
        Commons.getInstance().getTermEntity(termId)?.let { entity ->
            termId = entity.id
            beginTime = DateHelper.toDashDate(entity.beginTime)
            endTime = DateHelper.toDashDate(entity.endTime)
            tvBeginTime.text = beginTime
            tvEndTime.text = endTime
        }
        loadData()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(tvBeginTime)
        setOnClick(tvEndTime)
        refreshLayout.setOnRefreshListener {
            // Pull-down starts again from page 1, so the reply replaces the list.
            pageIndex = 1
            loadData()
        }
        refreshLayout.setOnPullUpRefreshListener {
            // Pull-up asks for the page after the last one that arrived; the result is appended
            // because pageIndex is no longer 1.
            pageIndex = loadedPage + 1
            loadData()
        }
        listAdapter.setOnItemChildClickListener { _, _, position ->
            val item = dataList[position]
            // Only items whose getZYWCQK() is 1 or 2 open the detail screen; taps on other items
            // do nothing.
            if ((item.getZYWCQK() == 1||item.getZYWCQK()==2)) {
                val postcard =
                    ARouter.getInstance().build("/homework/HomeworkFinishedActivity")
                        .withString("termId", termId)
                        .withString("homeworkId", item.getZYId())
                        .withString("courseName", item.getKCMC())
                        .withString("homeworkContent", item.getZYNR())
                        .withInt("type", item.getTJNR())
                // With value 2 the extra fields put HomeworkFinishedActivity in edit mode, and
                // attachRequestCode makes the result patch this item. With value 1,
                // finishedRequestCode makes the result reload the list.
                if (item.getZYWCQK()==2){
                    postcard.withString("fjbs", item.getZYWCFJBS())
                    postcard.withString("recordId", item.getZYWCId())
                    val attachments = item.getWCFjList()
                    // "fjList" is left out when the list is null or empty, so the target starts
                    // with no attachments.
                    if (!attachments.isNullOrEmpty()){
                        postcard.withParcelableArrayList("fjList", attachments as ArrayList<out Parcelable>)
                    }
                    postcard.navigation(this@HomeworkListByParentActivity, attachRequestCode)
                }else{
                    postcard.navigation(this@HomeworkListByParentActivity, finishedRequestCode)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(title ?: "提交作业")
        // BOTH turns on the pull-down and pull-up listeners set in initListener.
        refreshLayout.setMode(SwipeRefresh.Mode.BOTH)
        ChartColors.applySwipeColors(refreshLayout)
        mPresenter.refreshLayout = refreshLayout
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        listAdapter = HomeworkListByParentAdapter(dataList)
        listAdapter.setFinishedHidden(!TextUtils.isEmpty(studentId))
        recyclerView.adapter = listAdapter
        recyclerView.addItemDecoration(DiyDecoration(recyclerView.context,6,R.color.bg_main))
    }

    override fun showParentHomework(list: List<HomeworkParentInfo>?) {
        // Page 1 replaces the list; later pages append. A null list adds nothing, but the adapter
        // is still notified.
        if (pageIndex == 1) {
            dataList.clear()
        }
        list?.run {
            // loadedPage moves forward only when a non-null list arrives.
            loadedPage = pageIndex
            dataList.addAll(this)
        }
        listAdapter.notify(dataList)
    }

    fun loadData() {
        // Uses whatever pageIndex holds, so callers set it first.
        mPresenter.loadParentHomework(studentId, classId, termId, beginTime, endTime, pageIndex)
    }

    fun setTitleStr(title: String?) {
        this.title = title
    }

    /**
     * Built once and shared by both date fields; selectingBegin decides which field the callback
     * writes.
     */
    private var pickerView: TimePickerView? = null
    private var selectingBegin = true

    fun showDatePicker() {
        if (pickerView == null) {
            pickerView = TimePickerBuilder(
                this
            ) { date, _ ->
                if (selectingBegin) {
                    beginTime = DateHelper.formatDate(date)
                    tvBeginTime.text = beginTime
                } else {
                    endTime = DateHelper.formatDate(date)
                    tvEndTime.text = endTime
                }
                // Changing either date reloads from page 1.
                pageIndex = 1
                loadData()
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
        }
        pickerView?.show()
    }

    override fun processClick(v: View?) {
        when (v) {
            tvBeginTime -> {
                selectingBegin = true
                showDatePicker()
            }
            tvEndTime -> {
                selectingBegin = false
                showDatePicker()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Replies that are not OK, or that carry no data, are ignored.
        if (Activity.RESULT_OK==resultCode&&data!=null){
            val homeworkId = data.getStringExtra("homeworkId")
            when(requestCode){
                // Reloads with the current pageIndex, which is not reset here.
                finishedRequestCode->loadData()
                attachRequestCode->{
                    // Edited attachments are patched into the list locally instead of reloading.
                    val attachments = data.getParcelableArrayListExtra<Attachment>("fjList")
                    updateAttachments(homeworkId, attachments)
                }
            }
        }
    }

    /**
     * Replaces the attachment list of every item whose getZYId() equals homeworkId and refreshes
     * those rows. A null list sets null, and when nothing matches, nothing changes.
     */
    fun updateAttachments(homeworkId: String?, attachments: ArrayList<Attachment>?) {
        dataList.forEachIndexed { index, homeworkParentInfo ->
            if (homeworkParentInfo.getZYId()==homeworkId){
                homeworkParentInfo.setWCFjList(attachments?.toMutableList())
                listAdapter.notifyItemChanged(index)
            }
        }
    }
}
