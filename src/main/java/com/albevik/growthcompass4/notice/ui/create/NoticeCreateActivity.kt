/*
 * Android screen for writing a new notice or editing an existing one. It reads a permission level
 * and an optional existing notice from the intent, offers matching receiver choices, and shows a
 * grid of selectable classes or organisations for student-type notices. receiveType,
 * shownReceivers and allReceivers are shared by initData, fillNoticeForm, the receiver dialog and
 * switchReceiveType, which keep the label, the type and the grid in step. initView must run before
 * initData and initListener, because both use receiverAdapter, which initView creates.
 * submitNotice validates the form, builds the receiver JSON and calls updateNotice when a notice
 * is being edited, or createNotice otherwise.
 */
package com.albevik.growthcompass4.notice.ui.create

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import app.util.DateHelper
import app.ui.w2.StateDrawableBuilder
import app.util.ThemeColors
import notice.create.presenter.CreateNoticePresenter
import notice.create.view.CreateNoticeView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.KeyboardUtils
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.adapter.ReceiverAdapter
import com.albevik.growthcompass4.notice.bean.NoticeBean
import com.albevik.growthcompass4.notice.bean.NoticeCreateRequest
import com.albevik.growthcompass4.notice.bean.NoticeReceiveBean
import kotlinx.android.synthetic.main.activity_notice_create.*
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 描述     :通知公告添加页面
 */
@Route(path = "/notice/NoticeCreateActivity")
class NoticeCreateActivity : BaseActivity<CreateNoticeView, CreateNoticePresenter>(),
    CreateNoticeView {
    /**
     * Built on the first call to showSendTimePicker and reused after that.
     */
    private var timePicker: TimePickerView? = null
    /**
     * Read from the "permissionType" extra, defaulting to 0; it chooses the receiver options in
     * initData and can override the receiveType sent on submit.
     */
    var permissionType: Int = 0

    //1:学生 2:教师 3:全校 4:班级
    var receiveType: Int = 1
    //1:立即发送 2:定时发送
    private var sendType: Int = 1
    /**
     * Set from the picker through DateHelper, or copied from the edited notice; it is only checked
     * and sent when sendType is 2.
     */
    private var sendTime: String? = null

    /**
     * Labels for the receiver dialog; every branch of initData assigns it, so the dialog needs
     * initData to have run.
     */
    lateinit var receiveArrays:Array<String>

    private var linkedClass: LinkedClassEntity? = null
    /**
     * May be null; then permission 1 offers three choices instead of four, and permission 2 shows
     * an empty label.
     */
    private var teacherClassName: String? = null


    lateinit var receiverAdapter: ReceiverAdapter
    /**
     * The list the adapter displays; switchReceiveType fills it from allReceivers only for "学生"
     * and leaves it empty for the other labels.
     */
    private val shownReceivers: MutableList<NoticeReceiveBean> = mutableListOf()
    /**
     * Everything the loaders produced; when present, index 0 is the "全选" entry with receiveType 1.
     */
    private val allReceivers: MutableList<NoticeReceiveBean> = mutableListOf()
    private var selectedItems: MutableList<NoticeReceiveBean> = mutableListOf()
    /**
     * Non-null means an existing notice is being edited, which changes both prefill and the submit
     * call.
     */
    var noticeBean: NoticeBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_notice_create
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            permissionType = intent.getIntExtra("permissionType", 0)
            noticeBean = intent.getParcelableExtra("noticeBean")
        }
    }

    override fun initData() {
        linkedClass = Commons.getInstance().linkedClass
        teacherClassName = Commons.getInstance().getOrgEntityById(linkedClass?.teacherClass)?.name
        // For permission 1 with class name "X", the options are 学生, X, 教师, 全校师生; picking X falls
        // into the else branch of switchReceiveType, giving receiveType 4.
        when (permissionType) {
            1 -> {
                receiveArrays = if(teacherClassName.isNullOrEmpty()){
                    arrayOf("学生", "教师", "全校师生")
                }else{
                    arrayOf("学生",teacherClassName!!, "教师", "全校师生")
                }
                tvReceiveName.setText("学生")
                loadAllReceivers()
            }
            2 -> {
                // Only the teacher's own class is offered, so type 4 is set directly and no list
                // is loaded.
                receiveArrays = arrayOf(teacherClassName?:"")
                tvReceiveName.setText(teacherClassName)
                receiveType = 4
            }
            3 -> {
                receiveArrays = arrayOf("学生")
                tvReceiveName.text = "学生"
                // Loads only the classes in the linked entity's lecturerClass, as class-type
                // entries.
                loadClassReceivers()
            }
            5 -> {
                receiveArrays = arrayOf("学生",teacherClassName?:"")
                tvReceiveName.text = "学生"
                loadClassReceivers()
            }
            else -> {
                // Any other permission value allows only whole-school notices, so receiveType is
                // set to 3 here.
                receiveArrays = arrayOf("全校师生")
                tvReceiveName.text = "全校师生"
                receiveType = 3
            }
        }
        // Runs last so that values from an edited notice replace the defaults set above.
        fillNoticeForm()
    }

    fun fillNoticeForm() {
        noticeBean?.let {
            etTitle.setText(it.title)
            etContent.setText(it.content)
            mediaRecycler.setAttachments(it.fjList)
            // Only scheduled sending is restored; otherwise the immediate-send default stays.
            if (it.sendType == 2) {
                rbWait.isChecked = true
                sendType = 2
                sendTime = it.sendTime
                tvSendTime.text = it.sendTime
                llSendTime.visibility = View.VISIBLE
            }
            val item = it.attendList
            if (it.receiveType == 1) {
                tvReceiveName.text = "学生"
            } else if (it.receiveType == 2) {
                tvReceiveName.text = "教师"
            } else if (it.receiveType == 3) {
                tvReceiveName.text = "全校师生"
            }else if (it.receiveType == 4) {
                tvReceiveName.text = item?.first()?.receiveName
                // With permission 3, or with permission 5 unless the one attended receiver is the
                // teacher's own class, class receivers are shown as the 学生 list. Example:
                // permission 5 with two attended classes gives the label 学生, which becomes type 1.
                if (permissionType == 3 || (permissionType == 5 && (item?.size != 1 || tvReceiveName.text.toString() != teacherClassName))) {
                    tvReceiveName.text = "学生"
                }
            }
            receiveType = it.receiveType
            // The receiver type is worked out again from the displayed label, which also refills
            // shownReceivers. For type 4 the label is the class name, which lands in the else
            // branch and gives 4 again, unless chosen classes are shown under "学生".
            switchReceiveType(tvReceiveName.text.toString())
            // Earlier selections are restored only for the list-based type 1.
            if(receiveType == 1){
                receiverAdapter?.selectReceivers(item)
            }
        }

    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(tvReceiveName)
        setOnClick(tvSendTime)
        setOnClick(sendNotice)
        // Switching back to immediate keeps any chosen sendTime, but submitNotice reads it only
        // when sendType is 2.
        rbSelect.setOnCheckedChangeListener { group, checkedId ->
            KeyboardUtils.hideSoftInput(this)
            val rb = group.findViewById<RadioButton>(checkedId)
            if (rb == rbNow) {
                sendType = 1
                llSendTime.visibility = View.GONE
            } else if (rb == rbWait) {
                sendType = 2
                llSendTime.visibility = View.VISIBLE
            }
        }

        receiverAdapter.setOnItemClickListener { view, position ->
            KeyboardUtils.hideSoftInput(this)
            // Position 0 is the "全选" entry that both loaders insert at index 0.
            if (position == 0) {
                receiverAdapter.toggleSelectAll()
            } else {
                receiverAdapter.toggleSelection(position)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "添加公告"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        mediaRecycler.setHasAdded(true)
        this.lifecycle.addObserver(mediaRecycler)

        val colorStateList = StateDrawableBuilder.getInstance()
            .setStateColors(android.R.attr.state_checked,
                ThemeColors.getInstance()
                    .themeColor, Color.LTGRAY).createColorStateList()
        rbNow.buttonTintList = colorStateList
        rbWait.buttonTintList = colorStateList
        //发送班级
        rvClass.layoutManager = GridLayoutManager(rvClass.context, 4)
        // The adapter holds shownReceivers itself, so every change to that list is followed by
        // notify.
        receiverAdapter = ReceiverAdapter(shownReceivers)
        rvClass.adapter = receiverAdapter
        //设置发送
        ThemeColors.getInstance()
            .applyTextColor(sendNotice, Color.WHITE)
        ThemeColors.getInstance()
            .applyThemeBackground(sendNotice, 6f)
    }

    /**
     * 构建接收人集合JSON
     */
    fun buildReceiveUsersJson(): String? {
        // Whole-school notices carry no receiver list; submitNotice accepts the null only for type
        // 3.
        if (receiveType == 3) return null
        // Type 4 always sends just the teacher's own class, whatever the grid shows.
        if (receiveType == 4) {
            val oList = mutableListOf<NoticeReceiveBean>()
            val noticeReceive = NoticeReceiveBean()
            noticeReceive.receiveId = linkedClass?.teacherClass
            noticeReceive.receiveName = teacherClassName
            noticeReceive.receiveType = 4
            oList.add(noticeReceive)
            return Gson().toJson(oList)
        }
        // The teacher type sends one entry with no id and receiveType 1.
        if(receiveType == 2 ){
            val el = NoticeReceiveBean()
            el.receiveType = 1
            return Gson().toJson(mutableListOf(el))
        }
        // Type 1 takes the adapter's selection; a null result makes submitNotice show the "choose
        // receivers" toast.
        val selectedReceivers = receiverAdapter.getSelectedReceivers(receiveType,permissionType)
        return selectedReceivers?.let { Gson().toJson(it) }

    }

    fun loadClassReceivers() {
        val orgEntities = Commons.getInstance().orgEntities
        val linkedClass = Commons.getInstance().linkedClass
        val lecturerClass = linkedClass?.lecturerClass
        orgEntities?.forEach {
            val chidOrgList = it.chidOrgList
            chidOrgList?.forEach {
                // Keeps only child organisations whose id is in lecturerClass; with no
                // lecturerClass nothing is added.
                if (lecturerClass?.contains(it.id) == true) {
                    val noticeReceive = NoticeReceiveBean()
                    noticeReceive.receiveId = it.id
                    noticeReceive.receiveName = it.name
                    noticeReceive.receiveType = 4
                    allReceivers.add(noticeReceive)
                }
            }
        }
        // "全选" is added only when at least one class was found, so an empty result leaves the grid
        // empty.
        if(allReceivers.isNotEmpty()){
            val noticeBean = NoticeReceiveBean()
            noticeBean.receiveName = "全选"
            noticeBean.receiveType = 1
            allReceivers.add(0,noticeBean)
        }
        shownReceivers.clear()
        shownReceivers.addAll(allReceivers)
        receiverAdapter.notify(shownReceivers)
    }

    fun loadAllReceivers() {
        val orgEntities = Commons.getInstance().orgEntities
        orgEntities?.forEach {
            val noticeReceive = NoticeReceiveBean()
            noticeReceive.receiveId = it.id
            noticeReceive.receiveName = it.name
            // Top-level organisations are listed with receiveType 3, and "全选" is always prepended.
            noticeReceive.receiveType = 3
            allReceivers.add(noticeReceive)
        }
        val noticeBean = NoticeReceiveBean()
        noticeBean.receiveName = "全选"
        noticeBean.receiveType = 1
        allReceivers.add(0,noticeBean)
        shownReceivers.clear()
        shownReceivers.addAll(allReceivers)
        receiverAdapter.notify(shownReceivers)
    }

    /**
     * 显示选择通知发送对象对话框
     */
    fun showReceiverDialog() {
        val build = AlertDialog.Builder(this)
        build.setTitle("请选择发送对象")
        build.setItems(
            receiveArrays
        ) { dialog, which ->
            tvReceiveName.text = "" + receiveArrays[which]
            switchReceiveType(receiveArrays[which])
        }
        build.show()
    }

    override fun onSubmitSuccess() {
        ToastUtils.showShort("发送成功!")
        // Returns RESULT_OK to the caller along with the launching intent.
        setResult(RESULT_OK, intent)
        onBackPressed()
    }

    fun submitNotice() {
        val title = etTitle.text.toString()
        val content = etContent.text.toString()
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("标题不能为空!")
            return
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("内容不能为空!")
            return
        }
        val receiveUsers = buildReceiveUsersJson()
        // An empty or null JSON is accepted only for whole-school notices.
        if (TextUtils.isEmpty(receiveUsers) && receiveType != 3) {
            ToastUtils.showShort("请选择通知接收对象!!")
            return
        }

        val noticeCreateRequest = NoticeCreateRequest().apply {
            this.title = title
            this.content = content
            setFJStr(mediaRecycler.getAttachments())
            // Permission 5 always sends type 4, and permission 3 turns type 1 into 4. Example:
            // permission 3 with classes chosen under 学生 sends receiveType 4 with those class
            // entries.
            if((this@NoticeCreateActivity.receiveType == 1 && this@NoticeCreateActivity.permissionType == 3)
                || this@NoticeCreateActivity.permissionType == 5){
                this.receiveType = 4
            }else{
                this.receiveType = this@NoticeCreateActivity.receiveType
            }
            this.sendType = this@NoticeCreateActivity.sendType
            if (this@NoticeCreateActivity.sendType == 2) {
                if (TextUtils.isEmpty(this@NoticeCreateActivity.sendTime)) {
                    ToastUtils.showShort("请选择定时发送时间!")
                    // A return inside apply leaves submitNotice itself, so no request is sent.
                    return
                }
                val compareTime =
                    TimeUtils.compareTime(this@NoticeCreateActivity.sendTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA))
                // Any result from compareTime above -1 is rejected with the "time earlier than
                // now" message.
                if (compareTime > -1) {
                    ToastUtils.showShort("定时发送时间不能早于当前时间!")
                    return
                }
                this.sendTime = this@NoticeCreateActivity.sendTime
            }

            this.isDraft = 2
            this.receiveUsers = receiveUsers
        }

        // When editing, the notice's id, fjbs, creator, school and term are copied so the
        // presenter updates the notice instead of creating one.
        noticeBean?.let {
            noticeCreateRequest.id = it.id
            noticeCreateRequest.fjbs = it.fjbs
            noticeCreateRequest.createUserId = it.createUserId
            noticeCreateRequest.schoolId = it.schoolId
            noticeCreateRequest.termId = it.termId
            mPresenter.updateNotice(noticeCreateRequest)
        } ?: mPresenter.createNotice(noticeCreateRequest)
    }

    /**
     * 时间选择器
     */
    fun showSendTimePicker() {
        if (timePicker == null) {
            timePicker = TimePickerBuilder(
                this
            ) { date, v ->
                sendTime = DateHelper.formatDateTime(date)
                tvSendTime.text = sendTime
            }
                .build()
            // 选择器关闭后恢复状态栏颜色
            timePicker?.setOnDismissListener {
                BarUtils.setColorBar(this@NoticeCreateActivity,
                    ThemeColors.getInstance()
                        .themeColor, false)
            }
        }
        timePicker?.show()
        // Recolours the status bar each time the picker is shown; the dismiss listener above
        // restores the plain theme colour.
        BarUtils.setColorBar(
            this@NoticeCreateActivity,
            ThemeColors.getInstance()
                .themeColor,
            95,
            false
        )
    }

    override fun processClick(v: View?) {
        KeyboardUtils.hideSoftInput(this)
        if (v == tvReceiveName) {
            showReceiverDialog()
        } else if (v == tvSendTime) {
            showSendTimePicker()
        } else if (v == sendNotice) {
            // With uploads still pending, submitting waits for the confirm callback of tipDialog.
            if(mediaRecycler.hasPendingUploads()){
                mediaRecycler.tipDialog { _, _ ->
                    submitNotice()
                }
            }else{
                submitNotice()
            }
        }
    }

    fun switchReceiveType(name: String) {
        // Clearing first means only the 学生 label shows a grid; every other choice leaves it empty.
        shownReceivers.clear()
        when (name) {
            "学生" -> {
                shownReceivers.addAll(allReceivers)
                receiveType = 1
            }
            "教师" -> {
                receiveType = 2
            }
            "全校师生" -> {
                receiveType = 3
            }
            else -> {
                receiveType = 4
            }
        }
        receiverAdapter.notify(shownReceivers)
    }
}
