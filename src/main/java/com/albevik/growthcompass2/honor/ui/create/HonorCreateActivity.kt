/*
 * Drives a form for recording an award for one or more students or teachers, then hands the result
 * to the view model for creation. Launch extras set the member type, the permission and audit
 * modes, the award category, and either a fixed member or a list of leader classes. initView then
 * builds the member and percentage lists and sets the date to today. Members come back from picker
 * screens through onActivityResult. The level comes from a ChainDialog fed by a tree built from
 * the category's level list, and is reported back through onSelected. submit checks the shared
 * form state in a fixed order, derives the score and audit status, and calls createHonor; the
 * create result observer then closes the screen.
 */
package com.albevik.growthcompass2.honor.ui.create

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.listener.ItemClickListener
import app.util.SerializationUtils
import app.util.ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.KeyboardUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardCategoryBean
import com.albevik.base.entity.AwardLevelBean
import com.albevik.base.entity.IChainData
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.ui.ChainDialog
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.AwardMemberAdapter
import com.albevik.growthcompass2.honor.adapter.AwardPercentAdapter
import com.albevik.growthcompass2.honor.bean.AwardMemberBean
import com.albevik.growthcompass2.honor.bean.HonorAddedRequest
import com.albevik.growthcompass2.honor.databinding.ActivityHonorCreateBinding
import com.albevik.growthcompass2.honor.ui.create.viewmodel.HonorCreateViewModel
import java.util.Calendar

@Route(path = "/honor/HonorCreateActivity")
class HonorCreateActivity : BaseVMActivity<ActivityHonorCreateBinding, HonorCreateViewModel>(),
    ChainDialog.OnChainSelectedListener {

    /**
     * Request codes link each picker launched in openMemberPicker to its branch in
     * onActivityResult.
     */
    companion object {
        private const val REQUEST_SELECT_STUDENT = 1795
        private const val REQUEST_SELECT_TEACHER = 774
        private const val REQUEST_SELECT_OTHER = 1030
    }

    /**
     * Comes from the launch intent and supplies the title, the score percentage options and the
     * level list that buildLevelTree turns into a tree; when it is null the default title shows,
     * percentages are hidden and no levels exist.
     */
    var awardCategory: AwardCategoryBean? = null
    lateinit var memberAdapter: AwardMemberAdapter
    lateinit var percentAdapter: AwardPercentAdapter
    /**
     * Date text in year-month-day form without zero padding, set in initView and by the date
     * picker, and required by submit.
     */
    private var awardTime: String? = null
    /**
     * Id, display name and base score of the chosen level are reset and refilled together by
     * onSelected.
     */
    private var awardLevel:String? = null
    private var awardLevelName:String? = null
    private var score: Double = 0.0

    var user: UserBean? = null
    var term: TermEntity? = null
    /**
     * 1 selects the student picker and 2 the teacher picker in openMemberPicker; 1 also hides the
     * helper input.
     */
    private var memberType = 1
    /**
     * The same list object backs memberAdapter and is later put on the request, so any change to
     * its contents must be followed by notify.
     */
    var members: MutableList<AwardMemberBean> = mutableListOf()
    /**
     * Status 2 locks the member list to the one passed in the intent; status 3 sends leaderClasses
     * to the student picker.
     */
    var permissionStatus = 2
    /**
     * Read only by submit, to derive auditStatus.
     */
    var createAuditMode = 3
    var leaderClasses: MutableList<String> = mutableListOf()
    /**
     * Root levels with their children attached, filled lazily by buildLevelTree.
     */
    private var awardLevels: MutableList<AwardLevelBean> = mutableListOf()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_honor_create
    }

    override fun initVariableId(): Int {
        return -1
    }

    override fun initData() {
        user = Commons.getInstance().userBean
        term = Commons.getInstance().termEntity
    }

    override fun initParams() {
        intent?.let {
            // The extra defaults match the fields' initial values, so a missing extra changes
            // nothing.
            setMemberType(it.getIntExtra("memberType", 1))
            permissionStatus = it.getIntExtra("permissionStatus", 2)
            createAuditMode = it.getIntExtra("createAuditMode", 3)
            awardCategory = it.getParcelableExtra("categoryBean")
            when(permissionStatus){
                3->{
                    // Leader classes are read only in status 3; in other statuses leaderClasses
                    // stays empty.
                    val classList = it.getStringArrayListExtra("classList")
                    classList?.let { leaderClasses.addAll(it) }
                }
                2->{
                    // In status 2 the single member is preset here, and openMemberPicker refuses
                    // to change it.
                    val member = it.getParcelableExtra<AwardMemberBean>("member")
                    member?.let { members.add(it) }
                }
                else->{}
            }
        }
    }

    override fun initListener() {
        // memberAdapter is created in initView, so this must run after it or the lateinit access
        // throws. Tapping any member chip reopens the picker, which returns a whole new selection.
        memberAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                openMemberPicker()
            }
        })
        // Any emission, whatever its value, closes the screen through onBackPressed, which reports
        // RESULT_OK to the caller.
        viewModel?.getCreateResultLiveData()?.observe(this, Observer {
            onBackPressed()
        })
        setOnClick(binding.tvSelectMember)
        setOnClick(binding.tvAwardTime)
        setOnClick(binding.tvAwardLevel)
        setOnClick(binding.tvCommit)
    }

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().themeColor)
        setTitle(awardCategory?.categoryName ?: "新增获奖")
        binding.mediaRecycler.setHasAdded(true)
        // Registered so the media list receives this activity's lifecycle events.
        lifecycle.addObserver(binding.mediaRecycler)
        val fblManager2: FlexboxLayoutManager
        with(binding.memberRecycler) {
            // Member chips flow in wrapping rows laid out right to left.
            fblManager2 = FlexboxLayoutManager(context)
            fblManager2.flexWrap = FlexWrap.WRAP
            fblManager2.flexDirection = FlexDirection.ROW_REVERSE
            fblManager2.alignItems = AlignItems.STRETCH
            fblManager2.justifyContent = JustifyContent.FLEX_START
            layoutManager = fblManager2
            memberAdapter = AwardMemberAdapter(members)
            adapter = memberAdapter
            // Shows the select prompt only while the list, possibly preset from the intent, is
            // empty.
            updateMemberPlaceholder()
        }
        Calendar.getInstance().also {
            // Calendar.MONTH is zero-based, hence the +1; no padding is added, so the fifth of
            // March gives year-3-5.
            awardTime = "${it.get(Calendar.YEAR)}-${it.get(Calendar.MONTH) + 1}-${it.get(Calendar.DAY_OF_MONTH)}"
            binding.tvAwardTime.text = awardTime
        }
        val flexboxLayoutManager: FlexboxLayoutManager
        with(binding.percentRecycler) {
            flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.flexDirection = FlexDirection.ROW_REVERSE
            flexboxLayoutManager.alignItems = AlignItems.STRETCH
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager = flexboxLayoutManager
            // The list passed here may be null; the adapter's selection is read back in submit.
            percentAdapter = AwardPercentAdapter(awardCategory?.scorePercentList)
            adapter = percentAdapter
        }
        // With no percentages submit sends the base score unscaled.
        if (awardCategory?.scorePercentList.isNullOrEmpty()) {
            binding.percentLayout.visibility = View.GONE
        } else {
            binding.percentLayout.visibility = View.VISIBLE
        }
        if (memberType == 1) {
            binding.helperLayout.visibility = View.GONE
        } else {
            binding.helperLayout.visibility = View.VISIBLE
        }
        ThemeColors.getInstance().applyThemeBackground(binding.tvCommit, 8f)
        ThemeColors.getInstance().applyTextColorRes(binding.tvCommit, R.color.colorWhite)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a missing result still reaches notify below, leaving members
        // unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SELECT_STUDENT -> {
                    val selects =
                        data.getParcelableArrayListExtra<StudentEntity>("selects")
                    // A result replaces the members rather than merging with them; a null selects
                    // list leaves the list empty.
                    members.clear()
                    selects?.forEach {
                        members.add(AwardMemberBean().apply {
                            photo = it.photo
                            id = it.id
                            xm = it.name
                            // Only students carry class and grade ids; teacher members leave them
                            // unset.
                            bjId = it.classId
                            njId = it.gradeId
                        })
                    }
                }
                REQUEST_SELECT_TEACHER -> {
                    val selects =
                        data.getParcelableArrayListExtra<TeacherEntity>("selects")
                    members.clear()
                    selects?.forEach {
                        members.add(AwardMemberBean().apply {
                            photo = it.picture
                            id = it.id
                            xm = it.name
                        })
                    }
                }
            }
        }
        memberAdapter.notify(members)
        updateMemberPlaceholder()
    }

    fun openMemberPicker() {
        // Status 2 keeps the preset member fixed.
        if (permissionStatus == 2) {
            return
        }
        when (memberType) {
            1 -> {
                // The current member ids go along as checkedList, and leaderClasses (empty unless
                // status 3) go as leaderClassList.
                ARouter.getInstance()
                    .build("/manage/BindingStudentsActivity")
                    .withBoolean("singleChoise", false)
                    .withStringArrayList("checkedList", getMemberIds())
                    .withStringArrayList("leaderClassList", ArrayList(leaderClasses))
                    .navigation(
                        this,
                        REQUEST_SELECT_STUDENT
                    )
            }
            2 -> {
                ARouter.getInstance().build("/manage/TeachersActivity")
                    .withStringArrayList("checkedList", getMemberIds())
                    .withBoolean("singleChoise", false)
                    .navigation(
                        this,
                        REQUEST_SELECT_TEACHER
                    )
            }
        }
    }

    /**
     * Builds a fresh ArrayList of ids, since withStringArrayList takes an ArrayList.
     */
    fun getMemberIds() = ArrayList(members.map { it.id }.toList())

    private fun updateMemberPlaceholder() {
        if (members.isEmpty()) {
            binding.tvSelectMember.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the prompt's space in the layout.
            binding.tvSelectMember.visibility = View.INVISIBLE
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checks only on ACTION_DOWN; super is always called afterwards, so the touch still
        // reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val x = ev.rawX.toInt()
            val y = ev.rawY.toInt()
            if (!isTouchInsideInputs(x, y)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * getGlobalVisibleRect yields screen coordinates, matching the rawX/rawY values from
     * dispatchTouchEvent; an input scrolled fully off screen gives an empty rect that contains no
     * point.
     */
    private fun isTouchInsideInputs(x: Int, y: Int): Boolean {
        val nameEditText = findViewById<EditText>(R.id.etHonorName)
        val remarkEditText = findViewById<EditText>(R.id.etHonorRemark)

        val rectName = Rect()
        val rectRemark = Rect()

        nameEditText.getGlobalVisibleRect(rectName)
        remarkEditText.getGlobalVisibleRect(rectRemark)

        return rectName.contains(x, y) || rectRemark.contains(x, y)
    }
    override fun onBackPressed() {
        // Returns the launch intent unchanged with RESULT_OK, both after a successful create and
        // on a plain back press.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    fun showDatePicker() {
        Calendar.getInstance().also {
            // The dialog opens on today rather than on the current awardTime; m is zero-based, so
            // the same +1 applies as in initView.
            val datePickerDialog = DatePickerDialog(
                this, { _, year, m, d ->
                    Log.e("showTime", year.toString() + "-" + m + "-" + d)
                    awardTime = "${year}-${m + 1}-$d"
                    binding.tvAwardTime.text = awardTime
                },
                it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH])
            datePickerDialog.show()

        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit_record, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item opens the record list for the current memberType.
        ARouter.getInstance()
            .build("/honor/ParentHonorRecordActivity")
            .withInt("memberType", memberType)
            .navigation()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Built once on first use and then cached; an empty result (no category or no levels) triggers
     * a rebuild on every call.
     */
    fun getLoadedAwardLevels(): List<AwardLevelBean> {
        if (awardLevels.isEmpty()) {
            buildLevelTree()
        }
        return awardLevels
    }
    /**
     * Sorts the category's level list in place by cj, so the first entry has the smallest depth.
     * Each entry sharing that depth becomes a root, and every deeper entry is bucketed by fid.
     * Each root takes the bucket keyed by its own id as its children, and deeper entries whose fid
     * matches no root id are left out. For example, cj values 1,1,2, where the third entry's fid
     * equals the second root's id, give two roots: the second gets one child and the first gets a
     * copy of itself.
     */
    fun buildLevelTree() {
        awardLevels.clear()
        awardCategory?.categoryLevelList?.also {
            if (it.size > 1) {
                it.sortWith { o1, o2 ->
                    compareValues(o1.cj, o2.cj)
                }
            }
        }
        awardCategory?.categoryLevelList?.also {
            it.firstOrNull()?.also { first ->
                // Entries on the first level are roots; the rest are grouped by their parent id
                val map = mutableMapOf<String, MutableList<AwardLevelBean>>()
                for (item in it) {
                    // Using <= makes every entry at the lowest depth a root, not just the first.
                    if (item.cj <= first.cj) {
                        awardLevels.add(item)
                    } else {
                        map[item.fid] = (map[item.fid] ?: mutableListOf()).also {
                            it.add(item)
                        }
                    }
                }
                awardLevels.forEach {
                    it.childrens = map[it.id]
                    // A root without children gets a copy of itself as its only child
                    if (it.childrens.isNullOrEmpty()) {
                        // The copy is taken before childrens is filled on the root, so the child
                        // has no children of its own and the tree holds no cycle.
                        it.childrens = mutableListOf(SerializationUtils.deepCopy(it))
                    }
                    it.childrens.also {
                        // Elvis binds tighter than >, so a null list counts as size 0 and is not
                        // sorted.
                        if (it?.size ?: 0 > 1) {
                            it?.sortWith { o1, o2 ->
                                compareValues(o1.orderNum, o2.orderNum)
                            }
                        }
                    }
                }
                // The roots' display order follows orderNum rather than the input order or depth.
                if (awardLevels.size > 1) {
                    awardLevels.sortWith { o1, o2 ->
                        compareValues(o1.orderNum, o2.orderNum)
                    }
                }
            }
        }
    }
    override fun processClick(v: View?) {
        if (v == binding.tvSelectMember) {
            openMemberPicker()
        } else if (v == binding.tvAwardTime) {
            showDatePicker()
        } else if (v == binding.tvAwardLevel) {

            // The level tree is built on the first open and reused on later ones.
            ChainDialog.newInstance(getLoadedAwardLevels(), 2, true)
                .setOnSelectedListener(this@HonorCreateActivity)
                .show(supportFragmentManager, null)
        } else if (v == binding.tvCommit) {
            val honorMediaRecyclerView: MediaRecyclerView = binding.mediaRecycler
            // With uploads pending, submission waits for the tipDialog callback; otherwise it runs
            // at once.
            if (honorMediaRecyclerView.hasPendingUploads()) {
                honorMediaRecyclerView.tipDialog { _, _ ->
                        submit() }
            } else {
                submit()
            }
        }
    }

    override fun onSelected(list: ArrayList<IChainData>?) {
        // Reset first so a new choice never appends to the previous name. Each item then
        // overwrites the score and the id, and appends its name only when its id differs from the
        // previous item's. Items X (id a) then Y (id b) give the label XY, Y's score and id b;
        // when two items share an id, the later name replaces the earlier.
        awardLevel = null
        awardLevelName = null
        score = 0.0
        list?.forEach {
            setScore(it.chainScore)
            if (getAwardLevel() != null && getAwardLevel() != it.chainId) {
                setAwardLevelName("${getAwardLevelName()}${it.chainName}")
            } else {
                setAwardLevelName(it.chainName)
            }
            setAwardLevel(it.chainId)
        }
        binding.tvAwardLevel.setTextColor(ContextCompat.getColor(this, R.color.textColorDark))
        binding.tvAwardLevel.text = getAwardLevelName()
    }

    private fun submit() {
        val option = HonorAddedRequest()
        // Checks members, name, date, level and then percentage in that order; the first failure
        // shows a toast and returns without sending.
        if (members.isEmpty()) {
            ToastUtils.showShort("请选择获奖人员!!")
            return
        }
        val honorName = binding.honorNameInput.text.toString()
        if (TextUtils.isEmpty(honorName)) {
            ToastUtils.showShort("获奖名称不能为空!")
            return
        }
        if (awardTime.isNullOrEmpty()) {
            ToastUtils.showShort("请选择获奖日期!")
            return
        }
        if (awardLevel.isNullOrEmpty()) {
            ToastUtils.showShort("请选择获奖等级!")
            return
        }
        val remark = binding.honorRemarkInput.text.toString()
        // A selected percentage scales the score: a base of 80 with percent 50 sends 40.0. If no
        // percentage is selected, the run block returns from submit itself.
        awardCategory?.scorePercentList.also {
            if (!it.isNullOrEmpty()) {
                percentAdapter.getSelectedItem()?.also {percent->
                    option.percentId = percent.id
                    option.percentName = percent.percentName
                    option.score = score * percent.percent / 100.0
                }?:run{
                    ToastUtils.showShort("请选择计分比例!")
                    return
                }
            } else {
                option.score = score
            }
        }

        option.awardName = honorName
        option.awardCategory = awardCategory?.id
        option.awardCategoryName = awardCategory?.categoryName
        option.remark = remark
        option.memberType = memberType
        option.members = members
        // Every branch of the when below overwrites this value: mode 1 gives 2, mode 2 gives 1 for
        // user type 3 and 2 otherwise, and any other mode gives 1.
        option.auditStatus = if (createAuditMode == 2) 2
            else 1
        when(createAuditMode){
            1->{
                option.auditStatus = 2
            }
            2->{
                // userType 3 gets status 1, everyone else status 2
                option.auditStatus = if (viewModel?.getUser()?.userType == 3) 1 else 2
            }
            else-> option.auditStatus = 1
        }
        option.awardTime = awardTime
        // These hold whatever onSelected left: the last item's id and the accumulated name.
        option.awardLevel = getAwardLevel()
        option.awardLevelName = getAwardLevelName()
        option.sponsor = binding.sponsorInput.text.toString()
        option.helper = binding.helperInput.text.toString()
        // Attachments are read at submit time, after any pending-upload prompt.
        option.attachments = binding.mediaRecycler.getAttachments()
        viewModel?.createHonor(option)
    }

    /**
     * onSelected and submit go through these accessors, so logic added here affects both the level
     * selection and the request.
     */
    fun setScore(score:Double){
        this.score = score
    }
    fun getAwardLevelName(): String? {
        return awardLevelName
    }

    fun setAwardLevelName(awardLevelName: String?) {
        this.awardLevelName = awardLevelName
    }

    fun getAwardLevel():String?{
        return awardLevel
    }

    fun setAwardLevel(awardLevel:String?){
        this.awardLevel = awardLevel
    }

    fun setMemberType(memberType: Int) {
        this.memberType = memberType
    }

    /**
     * Returns the live cached list, which stays empty until getLoadedAwardLevels or buildLevelTree
     * runs.
     */
    fun getAwardLevels(): MutableList<AwardLevelBean> {
        return awardLevels
    }

}
