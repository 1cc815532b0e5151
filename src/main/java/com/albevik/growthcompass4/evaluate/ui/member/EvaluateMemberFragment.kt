/*
 * Shows the members and groups of one evaluation activity in a two-tab grid, lets the user pick
 * one or several of them, and sends the choice on to the evaluation screen or to reports. onCreate
 * reads the arguments, initView binds the views, and initData builds both adapters, which
 * initListener needs because it touches the lateinit adapters. When dismissProgress fires, the
 * title is refreshed and the member and group lists are requested. The presenter returns them
 * through showGroupMembers and showMutualMembers, which fill the shared lists members and
 * groupMembers. Results from the screens this fragment launches come back in onActivityResult and
 * add their scores into those same lists.
 */
package com.albevik.growthcompass4.evaluate.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ActiveEntityCache
import app.util.AppDataManager
import app.util.EvaluationUtils
import app.util.ReportRouter
import app.util.ThemeColors
import app.audio.MultiSelectPopup
import app.evaluate.action.ButtonRequestCodes
import app.evaluate.action.EvaluateRouter
import app.evaluate.dispatch.EvaluateQuota
import member.evaluate.presenter.EvaluateMemberPresenter
import app.evaluate.member.view.EvaluateMemberView
import app.index.impl.PinyinHelper
import app.index.impl.PinyinIndexProcessor

import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.indexrecyclerview.decoration.LevitationDecoration
import com.zenlavex.indexrecyclerview.widget.IndexBar
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.widget.BottomManagerDialog
import com.albevik.base.widget.EvaluateBottomView
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.EvaluateGroupAdapter
import com.albevik.growthcompass4.evaluate.adapter.EvaluateMemberAdapter
import com.albevik.growthcompass4.evaluate.adapter.GroupMemberAdapter

class EvaluateMemberFragment : BaseFragment<EvaluateMemberView, EvaluateMemberPresenter>(), EvaluateMemberView {
    var param1: String? = null
    /**
     * Filled from the fragment arguments in onCreate. activeEntity is not an argument: initData
     * looks it up from the cache by activeId.
     */
    var activeId: String? = null
    var isHistory: Boolean = false
    /**
     * Evaluation context passed to the evaluation screen. This fragment changes its
     * evaluatedObject when the tab switches and its collegePeopleList before routing.
     */
    var param3: EvaluateInfo? = null
    var activeEntity: ActiveEntity? = null

    private lateinit var tabLayout: TabLayout
    private lateinit var memberRecycler: RecyclerView
    private lateinit var bottomView: EvaluateBottomView
    private lateinit var indexBar: IndexBar

    /**
     * Created in initData. Any listener or callback that runs before initData throws, because the
     * property is not yet initialized.
     */
    lateinit var memberAdapter: EvaluateMemberAdapter
    lateinit var groupAdapter: EvaluateGroupAdapter
    /**
     * Set in initData. It holds the history term when isHistory is true, otherwise the current
     * global term.
     */
    var termId: String? = null

    /**
     * Created lazily on first use by showMultiSelectPopup and then reused. It is dismissed but
     * never set back to null.
     */
    var popupWindow: MultiSelectPopup? = null
    /**
     * Flipped by the popup's more button and handed to memberAdapter.checkAll. Leaving edit mode
     * does not reset it.
     */
    var checkAll: Boolean = false
    /**
     * Flat list for the member tab, with divider rows placed between name groups. The adapter and
     * the span lookup both index into this list, so every position in it must line up with an
     * adapter position.
     */
    val members = mutableListOf<EvaluateMemberInfo>()
    /**
     * Group entries for the group tab. showMutualMembers replaces them, and a group returned from
     * the add-group screen is appended.
     */
    val groupMembers = mutableListOf<EvaluateMemberInfo>()
    override fun getLayoutId() = R.layout.fragment_evaluate_member

    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        termId = if (isHistory) {
            param3?.historyTerm
        } else {
            Commons.getInstance().termId
        }
        // Bottom buttons are filtered from the activity's button list using the participation
        // flag, group participation type and evaluation format.
        bottomView.setButtonEntities(
                ButtonRequestCodes.filterButtons(activeEntity?.evaltionButtonList,
                        3, param3?.hdxx, activeEntity?.groupParticipationType,
                        activeEntity?.evalutionFormat))
        memberAdapter = EvaluateMemberAdapter(members)
        memberAdapter.setEvaluateInfo(param3)
        memberAdapter.setActiveEntity(activeEntity)
        // Evaluated markers are shown only when activeMode is 2. The same rule is applied to the
        // group adapter below.
        memberAdapter.setShowEvaluated(activeEntity?.activeMode == 2)
        memberAdapter.setSpanSizeLookup(object : BaseRecyclerViewAdapter.SpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
                // A divider row takes all spanCount columns (4, set in initView), so each heading
                // sits on its own line. A member row takes one cell.
                return if (members[position].isDivider) gridLayoutManager.spanCount else 1
            }
        })

        groupAdapter = EvaluateGroupAdapter(groupMembers)
        groupAdapter.setShowEvaluated(activeEntity?.activeMode == 2)
        // The member tab is attached first, which matches tab 0 being selected.
        memberRecycler.adapter = memberAdapter
    }


    override fun initListener() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Tab 0 puts the member adapter back and restores evaluatedObject from the activity.
            // Tab 1 sets evaluatedObject to 4 so that later routing targets groups, and it leaves
            // an open multi-select because multi-select only works on the member tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        memberRecycler.adapter = memberAdapter
                        param3?.evaluatedObject = activeEntity?.evaluatedObject!!
                    }
                    1 -> {
                        memberRecycler.adapter = groupAdapter
                        if (popupWindow != null && popupWindow!!.isShowing) {
                            memberAdapter.isEdit = false
                            popupWindow?.dismiss()
                            bottomView.setItemTitle(bottomView.indexOfButtonType(1), "多选")
                        }
                        param3?.evaluatedObject = 4
                    }
                }
            }
        })
        memberAdapter.setOnItemClickListener { _, position ->
            if (EvaluateQuota.remainingQuota(param3, activeEntity) < 1) {
                ToastUtils.showShort("剩余评价次数不足!")
                return@setOnItemClickListener
            }
            val memberInfo = memberAdapter.getItem(position)

            evaluateMember(memberInfo)
        }
        groupAdapter.setOnItemClickListener { _, position ->
            if (EvaluateQuota.remainingQuota(param3, activeEntity) < 1) {
                ToastUtils.showShort("剩余评价次数不足!")
                return@setOnItemClickListener
            }
            // Group clicks check start before end and then open the member-picker sheet instead of
            // routing straight away.
            if (!EvaluationUtils.isChildStarted(activeEntity, param3?.evationId)) {
                ToastUtils.showShort("活动未开始!")
                return@setOnItemClickListener
            }
            val memberInfo = groupAdapter.getItem(position)
            if (isHistory || EvaluationUtils.isChildEnded(activeEntity, param3?.evationId)) {
                ToastUtils.showShort("活动已结束!")
                return@setOnItemClickListener
            }
            showGroupMemberDialog(memberInfo)
        }
        bottomView.setOnItemClickListener { item, position ->
            if (!EvaluationUtils.isChildStarted(activeEntity, param3?.evationId)) {
                ToastUtils.showShort("活动未开始!")
                return@setOnItemClickListener
            }
            if (isHistory || EvaluationUtils.isChildEnded(activeEntity, param3?.evationId)) {
                //除了查看报表，其他按钮全部不可点击
                if (item.buttonType in 1..8) {
                    ToastUtils.showShort("活动已结束!")
                    return@setOnItemClickListener
                }
            }
            when (item.buttonType) {
                1 -> {
                    // Multi-select applies only to the member tab. The current edit state is
                    // passed in and flipped.
                    if (tabLayout.selectedTabPosition == 0)
                        toggleMultiSelect(position, memberAdapter.isEdit)
                }
                9 -> {
                    // Report choice in priority order: the class chart if a type-three report
                    // exists, otherwise total score if a type-twelve report exists, otherwise the
                    // star class report.
                    if (EvaluationUtils.hasReportTypeThree(activeEntity?.evalutionReportList)) {
                        ReportRouter.openClassChartActivity(
                                activeId,
                                termId,
                                param3?.evationId,
                                param3?.classId,
                                param3?.className,
                                param3?.redundancy,
                                param3?.hdxx ?: 0)
                    } else if (EvaluationUtils.hasReportTypeTwelve(activeEntity?.evalutionReportList)) {
                        ReportRouter.openTotalScore(
                                activeId,param3?.evationId,param3?.stageId
                        )
                    } else {
                        ReportRouter.openStarClassReport(
                                termId,
                                activeId,
                                param3?.evationId,
                                param3?.classId,
                                param3?.className,
                                param3?.redundancy,
                                param3?.hdxx ?: 0,
                                param3?.stageId)
                    }
                }
                13 -> {
                    ReportRouter.openGroupRank(termId,
                            activeId,
                            param3?.evationId,
                            param3?.classId,
                            param3?.className,
                            param3?.redundancy,
                            param3?.hdxx ?: 0,
                            activeEntity?.evalutionFormat ?: 0

                    )
                }
                5, 2 -> {
                    // Members (divider rows included) and groups are merged and cached under
                    // "members" before dispatching, so the launched screen can read them.
                    val list = mutableListOf<EvaluateMemberInfo>()
                    list.addAll(members)
                    list.addAll(groupMembers)
                    AppDataManager.getInstance().putCached("members", list)
                    param3?.let {
                        ButtonRequestCodes.dispatchButtonAction(
                                mActivity,
                                item,
                                activeEntity?.evalutionFormat!!,
                                it.evationId,
                                it.pjr,
                                it.redundancy,
                                it.hdxx,
                                activeId,
                                it.evaluatedObject,
                                it.classId,
                                it.gradeId,
                                it.stageId)
                    }
                }
                else -> {
                    // Any other button is dispatched without caching. Nothing happens when param3
                    // is null.
                    param3?.let {
                        ButtonRequestCodes.dispatchButtonAction(mActivity,
                                item,
                                activeEntity?.evalutionFormat!!,
                                it.evationId,
                                it.pjr,
                                it.redundancy,
                                it.hdxx,
                                activeId,
                                it.evaluatedObject,
                                it.classId,
                                it.gradeId,
                                it.stageId)
                    }
                }
            }
        }
    }

    override fun initView() {
        tabLayout = findView<TabLayout>(R.id.tabLayout)
        ThemeColors.getInstance().tintTabLayout(tabLayout)
        memberRecycler = findView(R.id.memberRecycler)
        // Four columns. This count is the spanCount that divider rows fill and that the group
        // dialog uses as well.
        memberRecycler.layoutManager = GridLayoutManager(mActivity, 4)
        memberRecycler.addItemDecoration(LevitationDecoration(mActivity))
        bottomView = findView(R.id.bottomView)
        indexBar = findView(R.id.indexBar)
        // The index bar scrolls memberRecycler. Its data is supplied later in showGroupMembers.
        indexBar.attachRecyclerView(memberRecycler)
        indexBar.setTextView(view?.findViewById<TextView>(R.id.tvSideBarHint))
    }

    private fun toggleMultiSelect(position: Int, checked: Boolean) {
        // position is the bottom-bar index whose title is changed. A negative index is ignored, so
        // edit mode stays untouched.
        if (position < 0) return
        memberAdapter.isEdit = !checked
        if (memberAdapter.isEdit) {
            // The popup is built if needed and then shown above the fragment's root view.
            showMultiSelectPopup()
            popupWindow?.showAtTop(view)
            bottomView.setItemTitle(position, "取消多选")
        } else {
            popupWindow?.dismiss()
            bottomView.setItemTitle(position, "多选")
        }
    }

    private fun showMultiSelectPopup() {
        // Builds and wires the popup only once. Later calls do nothing, and the caller shows it.
        if (popupWindow == null) {
            popupWindow = MultiSelectPopup(mActivity)
            popupWindow?.setOnViewClickListener(object : MultiSelectPopup.SelectionListener {
                override fun onMoreClicked() {
                    // Toggles between checking and unchecking every member and swaps the button
                    // text to offer the opposite action.
                    checkAll = !checkAll
                    memberAdapter.checkAll(checkAll)
                    if (checkAll) {
                        popupWindow?.setMoreText(resources.getString(R.string.unCheckAll))
                    } else {
                        popupWindow?.setMoreText(resources.getString(R.string.checkAll))
                    }
                }

                override fun onDefineClicked() {
                    // Confirming evaluates the checked entries, then leaves edit mode and resets
                    // the multi-select button title found by button type 1.
                    evaluateSelected()
                    popupWindow?.dismiss()
                    memberAdapter.isEdit = false
                    bottomView.setItemTitle(bottomView.indexOfButtonType(1), "多选")
                }
            })
        }
    }


    //===================================自定义方法================
    private fun evaluateSelected() {
        val selectedList = mutableListOf<CollegePeople>()
        // Takes the checked people from whichever tab is visible. In practice this is the member
        // tab, since edit mode is turned off on tab 1.
        if (tabLayout.selectedTabPosition == 0) {
            selectedList.addAll(memberAdapter.getCheckedPeople())
        } else {
            selectedList.addAll(groupAdapter.getCheckedPeople())
        }
        val remainingQuota = EvaluateQuota.remainingQuota(param3, activeEntity)
        // The quota must cover the whole selection. For example, with 2 evaluations left and 3
        // people checked, a toast is shown and nobody is routed.
        if (remainingQuota < selectedList.size) {
            ToastUtils.showShort("剩余评价次数不足!")
            return
        }
        evaluateMembers(selectedList, false)
    }

    /**
     * 是否包含自己
     */
    private fun containsSelf(people: MutableList<CollegePeople>?): Boolean {
        // Applies only when hdxx is 2. For a parent user each id is compared with the user bean's
        // jzglxx, otherwise with param3.pjr. Any match blocks the evaluation.
        param3?.let {
            if (it.hdxx == 2 && people != null) {
                for (collegePeople in people) {
                    if (if (ThemeColors.getInstance().isParentUser) collegePeople.collegePeopleId == Commons.getInstance().userBean?.jzglxx else collegePeople.collegePeopleId == param3?.pjr) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun loadMemberList() {
        param3?.let {
            // Requests the member list with scores. Its answer fills the member tab through
            // showGroupMembers.
            mPresenter.loadMembersWithScores(
                    activeEntity,
                    it.evationId,
                    it.stageId,
                    it.pjr,
                    termId,
                    param3?.redundancy,
                    it.evaluatedObject,
                    it.classId,
                    it.hdxx)

        }
    }

    private fun initTabs() {
        // Tabs are rebuilt from scratch on each call, because dismissProgress can run more than
        // once.
        tabLayout.removeAllTabs()
        tabLayout.addTab(tabLayout.newTab().setText("成员"))
        tabLayout.addTab(tabLayout.newTab().setText("小组"))

    }

    private fun setupTabs() {
        loadMemberList()
        initTabs()
        // With a null activeEntity, run yields null, and null != true counts as true, so the tab
        // bar is shown. Only groupParticipationType 1 hides it.
        if (activeEntity?.run {
                    groupParticipationType == 1
                } != true) {
            tabLayout.visibility = View.VISIBLE
            setupTabsByGroupType()
        } else {
            tabLayout.visibility = View.GONE
        }
    }

    private fun setupTabsByGroupType() {
        // Participation type 2 loads groups with type 1, and type 3 loads them with type 2. The
        // same mapping is used when reloading after group management.
        when (activeEntity?.groupParticipationType) {
            1 ->
                tabLayout.removeTabAt(1)
            2 -> {
                loadGroupMembers(1)
            }
            3 -> {
                loadGroupMembers(2)
            }
        }
    }

    private fun loadGroupMembers(type: Int) {
        param3?.let {
            // Passes 4 as the object type, the same value tab 1 writes into evaluatedObject.
            // evFrequency and activeMode fall back to 1 when missing.
            mPresenter.showMutualMembers(
                    it.evationId,
                    activeEntity?.evalutionFormat,
                    activeEntity?.userEvaId,
                    it.pjr,
                    termId,
                    param3?.redundancy,
                    4,
                    it.classId,
                    type,
                    it.hdxx,
                    activeEntity?.evFrequency ?: 1,
                    it.stageId,
                    activeEntity?.activeMode ?: 1
            )
            //小组成员
        }
    }

    override fun loadData() {
        // Asks for the evaluation count for the first object type. dismissProgress later continues
        // the setup.
        mPresenter.loadEvaluateCount(activeEntity, param3, termId,
                EvaluationUtils.getFirstObjectType(activeEntity, param3?.hdxx, param3?.evationId, param3?.courseId, param3?.classId))
    }

    private fun evaluateMember(memberInfo: EvaluateMemberInfo) {
        // Divider rows are headings, so clicks on them are ignored. The ended check runs before
        // the started check.
        if (memberInfo.isDivider) return
        if (isHistory || EvaluationUtils.isChildEnded(activeEntity, param3?.evationId)) {
            ToastUtils.showShort("活动已结束!")
            return
        }
        if (!EvaluationUtils.isChildStarted(activeEntity, param3?.evationId)) {
            ToastUtils.showShort("活动未开始!")
            return
        }
        // With frequency 2, a member who has already been evaluated opens a report instead of a
        // second evaluation, if a report exists.
        if (isFrequencyTwo(activeEntity?.evFrequency) && memberInfo.isEvaluate) {
            if (hasReport()) {
                viewReport(memberInfo)
            } else {
                ToastUtils.showShort("无相应报表可查看!")
            }
        } else {
            // A single member is routed as one CollegePeople. hasReport is true when the member
            // already has evaluations by this user.
            val col = CollegePeople(memberInfo.collegeObjectId, memberInfo.name).also {
                it.courseName = memberInfo.courseName
            }
            evaluateMembers(mutableListOf(col), memberInfo.userEvaCount > 0)
        }
    }

    private fun isFrequencyTwo(evFrequency: Int?): Boolean {
        // Null counts as not 2.
        evFrequency?.let {
            return it == 2
        }
        return false
    }

    /**
     * 是否有可查看的报表
     */
    private fun hasReport(): Boolean {
        // Only report types 5, 1 and 7 count as viewable here. A missing list counts as no
        // reports.
        for (report in activeEntity?.evalutionReportList ?: mutableListOf()) {
            if (report.bbxz == 5 || report.bbxz == 1 || report.bbxz == 7) {
                return true
            }
        }
        return false
    }

    private fun viewReport(memberInfo: EvaluateMemberInfo) {
        // Parent users cannot open reports on teachers (evaluatedObject 2). With hdxx 2, only
        // members this user has evaluated (userEvaCount > 0) can be opened.
        if (ThemeColors.getInstance().isParentUser && activeEntity?.evaluatedObject == 2) {
            ToastUtils.showShort("不支持查看教师的报表信息!")
            return
        }
        if (param3?.hdxx == 2) {
            if (memberInfo.userEvaCount > 0) {
                navigateToReport(memberInfo)
            } else {
                ToastUtils.showShort("只能查看自己评价人的数据!")
            }
        } else {
            navigateToReport(memberInfo)
        }
    }

    private fun navigateToReport(memberInfo: EvaluateMemberInfo) {
        // Opens the per-member report. hdxx defaults to 1 when param3 is missing.
        ReportRouter.openReportForEntity(mActivity,
                activeEntity,
                termId,
                param3?.evationId
                , param3?.redundancy
                , memberInfo.collegeObjectId
                , memberInfo.name
                , param3?.hdxx ?: 1
                , param3?.classId, param3?.stageId)
    }

    fun evaluateMembers(people: MutableList<CollegePeople>?, hasReport: Boolean) {
        // A null or empty list and any list containing the current user stop here with a toast.
        // Nothing is written to param3 in that case.
        if (people == null || people.isEmpty()) {
            ToastUtils.showShort("请选择至少一个成员或小组!")
            return
        }
        if (containsSelf(people)) {
            ToastUtils.showShort("不能评价自己!")
            return
        }
        // The chosen people are stored on param3, which is handed to the router. The group flag
        // comes from whichever tab is selected.
        param3?.collegePeopleList = people
        EvaluateRouter
                .routeEvaluate(mActivity, activeId, activeEntity, param3, tabLayout.selectedTabPosition == 1, hasReport)
    }

    override fun showGroupMembers(list: MutableList<EvaluateMemberInfo>?) {
        // The tab title shows the raw list size, so divider rows are not counted.
        tabLayout.getTabAt(0)?.text = "成员(${list?.size})"

        // The first load sorts the list, builds the indexed list with dividers and feeds the index
        // bar. Later loads keep the existing order and only copy in scores by id, using 0.0 for
        // members missing from the new list.
        if (members.isEmpty()) {
            list?.let {
                PinyinIndexProcessor().sortDatas(it)
                buildIndexedList(it)
            }
            indexBar.refreshIndex()
            indexBar.setOrderly(true)
            indexBar.setSourceDatas(members)
        } else {
            for (member in members) {
                val filter = list?.firstOrNull { it.collegeObjectId == member.collegeObjectId }
                member.score = filter?.score ?: 0.0
            }
        }

        refreshAdapters()
    }

    override fun showMutualMembers(list: MutableList<EvaluateMemberInfo>?) {
        // A null list is ignored. Otherwise the groups are replaced wholesale and the tab count is
        // updated.
        list?.let { collegePeopleList ->
            tabLayout.getTabAt(1)?.text = "小组(${collegePeopleList.size})"

            groupMembers.clear()
            groupMembers.addAll(collegePeopleList)
            refreshAdapters()
        }
    }

    private fun refreshAdapters() {
        // Only the adapter currently attached to the recycler is notified. The other one picks up
        // its list when its tab is selected again.
        if (memberRecycler.adapter is EvaluateMemberAdapter) {
            memberAdapter.notify(members)
        }

        if (memberRecycler.adapter is EvaluateGroupAdapter) {
            groupAdapter.notify(groupMembers)
        }
    }

    private fun sumButtonCount(): Int {
        // Each type-3 button adds 3 and each type-4 button adds 4. For example, one of each gives
        // 7. The sum is passed to createItemsFor in the manager menu.
        var sum = 0;
        activeEntity?.evaltionButtonList?.let {
            for (entity in it) {
                if (entity.buttonType == 3) {
                    sum += 3
                } else if (entity.buttonType == 4) {
                    sum += 4
                }
            }
        }
        return sum
    }

    /**
     * 按拼音排序，并在首字母变化处插入分隔项
     */
    private fun buildIndexedList(people: MutableList<EvaluateMemberInfo>?) {
        // Sorting happens only when there are at least two people.
        members.clear()
        if (people != null && people.size > 1) {
            people.sortWith(MemberNameComparator())
        }
        // Builds a flat list where each divider is followed by its members. For example, converter
        // outputs A, A, B become [divider A, m1, m2, divider B, m3].
        people?.forEachIndexed { index, member ->
            if (index == 0) {
                val entity = EvaluateMemberInfo()
                entity.isDivider = true
                // The heading text is the upper-cased converter output for the name, with "#" used
                // for a null or empty name.
                entity.name = PinyinHelper.converter.toPinyin(if (member.name.isNullOrEmpty()) "#" else member.name)?.toUpperCase()

                members.add(entity)
                member.isChar = true
                members.add(member)
            } else {
                val last = members.last()
                if (last.isDivider) {
                    member.isChar = true
                    members.add(member)
                } else {
                    // A new divider is inserted whenever the converter output for this name
                    // differs from the previous member's. Null names compare as empty strings.
                    if (!isSameInitial(last.name ?: "", member.name ?: "")) {
                        val initial = EvaluateMemberInfo()
                        initial.isDivider = true
                        initial.name = PinyinHelper.converter.toPinyin(if (member.name.isNullOrEmpty()) "#" else member.name)?.toUpperCase()

                        members.add(initial)
                    }
                    members.add(member)
                }
            }
        }
    }

    private fun isSameInitial(first: String, second: String): Boolean {
        // Compares the converter's output for both whole names. The strings themselves are not
        // compared.
        return PinyinHelper.converter
                .toPinyin(first) == PinyinHelper.converter.toPinyin(second)
    }

    override fun dismissProgress() {
        // Runs after the count load finishes. It refreshes the title and then requests both lists,
        // so every call reloads them.
        updateTitle()
        setupTabs()
    }

    /**
     * 小组显示评分
     */
    fun applyGroupScores(users: ArrayList<EvaluateMemberInfo>?) {
        //评价小组 如果在tab小组的时候评价小组 刷新小组和刷新成员
        // 如果在小组tab 评价的是小组
        if (tabLayout.selectedTabPosition == 0) {
            // On the member tab, returned scores are added to members matched by id, and those
            // members are marked evaluated. For example, 2.0 plus 1.5 gives 3.5.
            for (member in members) {
                val filter = users?.firstOrNull {
                    it.collegeObjectId == member.collegeObjectId
                }
                if (filter != null) {
                    member.score = member.score + filter.score
                    member.isEvaluate = true
                }
            }
            memberAdapter.notify(members)
        } else {
            // On the group tab, scores are added both to the groups matched by id and to every
            // member whose groupId matches a returned group. Only the group adapter is notified
            // here.
            for (group in groupMembers) {
                val filter = users?.firstOrNull {
                    it.collegeObjectId == group.collegeObjectId
                }
                filter?.let {
                    group.score = group.score + it.score
                    group.isEvaluate = true
                }
            }
            for (member in members) {
                val filter = users?.firstOrNull {
                    it.collegeObjectId == member.groupId
                }
                filter?.let {
                    member.score = member.score + filter.score
                    member.isEvaluate = true
                }
            }
            groupAdapter.notify(groupMembers)
        }
    }

    private fun applyScores(users: ArrayList<EvaluateMemberInfo>?) {
        // For revoke results, the returned score is added to the matching groups and members, and
        // their evaluated mark is cleared. Entries without a match keep their values.
        for (group in groupMembers) {
            val filter = users?.firstOrNull {
                it.collegeObjectId == group.collegeObjectId
            }
            filter?.let {
                group.score = group.score + it.score
                group.isEvaluate = false
            }
        }
        for (member in members) {
            val filter = users?.firstOrNull {
                it.collegeObjectId == member.collegeObjectId
            }
            filter?.let {
                member.score = member.score + it.score
                member.isEvaluate = false
            }
        }
        groupAdapter.notify(groupMembers)
        //如果是在成员tab
        if (tabLayout.selectedTabPosition == 0) {
            memberAdapter.notify(members)
        } else {
            groupAdapter.notify(groupMembers)
        }
    }

    private fun copyGroupMembers(collegeObjectId: String?): MutableList<EvaluateMemberInfo> {
        // The local list shadows the field of the same name. Copying only id, name, image and
        // gender keeps selections in the dialog from touching the main list, and divider rows are
        // skipped.
        val groupMembers = mutableListOf<EvaluateMemberInfo>()
        members.forEach {
            if (!it.isDivider && it.groupId == collegeObjectId) {
                val copy = EvaluateMemberInfo()
                copy.collegeObjectId = it.collegeObjectId
                copy.name = it.name
                copy.image = it.image
                copy.gender = it.gender
                groupMembers.add(copy)
            }
        }
        return groupMembers
    }

    private fun updateTitle() {
        // Title remainder is lessons minus evaCount, clamped at 0. For example, 10 and 3 give
        // "(余7次)". Int.MAX_VALUE means there is no limit, so only the name is shown.
        val sumCount = EvaluationUtils.countTotalLessons(activeEntity, param3?.hdxx, param3?.evationId, param3?.courseId, param3?.classId, param3?.hourList)
        val total = sumCount - (param3?.evaCount ?: 0)
        val hint = if (total >= 0) total else 0
        mActivity.title =
                if (sumCount == Int.MAX_VALUE) param3?.evationName
                else "${param3?.evationName}(余${hint}次)"
    }


    private fun showGroupMemberDialog(memberInfo: EvaluateMemberInfo) {
        val groupMembers = copyGroupMembers(memberInfo.collegeObjectId)
        if (groupMembers.isEmpty()) {
            ToastUtils.showShort("该小组没有小组成员!")
            return
        }
        val adapter = GroupMemberAdapter(groupMembers)
        val dialog = BottomSheetDialog(mActivity)
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_group_member, null)
        val groupMemberRecycler = inflate.findViewById<RecyclerView>(R.id.groupMemberRecycler)
        groupMemberRecycler.layoutManager = GridLayoutManager(mActivity, 4)
        groupMemberRecycler.adapter = adapter
        inflate.findViewById<TextView>(R.id.tvGroupName).text = memberInfo.name
        inflate.findViewById<TextView>(R.id.tvEvaluate).setOnClickListener {
            if (adapter.getCheckedCollegeIds().isNullOrEmpty()) {
                ToastUtils.showShort("请至少选择一个小组成员!")
                return@setOnClickListener
            }
            // The group is routed as one CollegePeople, and its groupMember field carries the ids
            // of the checked group members.
            val col = CollegePeople(memberInfo.collegeObjectId, memberInfo.name)
            col.groupMember = adapter.getCheckedCollegeIds()
            evaluateMembers(mutableListOf(col), memberInfo.userEvaCount > 0)
            dialog.dismiss()
        }
        dialog.setContentView(inflate)
        dialog.setOnShowListener {
            // Heights are only known once the sheet has laid out, so they are read in the show
            // callback. Above 12 members (three rows of four), the grid is capped at 3.25 row
            // heights, so a 100 px row gives 325 px.
            if (groupMembers.size > 12) {
                val view = groupMemberRecycler.getChildAt(0)
                view?.let { childView ->
                    val realHeight = childView.height
                    val layoutParams = groupMemberRecycler.layoutParams
                    layoutParams.height = (realHeight * 3.25).toInt()
                    groupMemberRecycler.layoutParams = layoutParams
                }
            }
        }

        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun processClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written by newInstance.
        arguments?.let {
            param1 = it.getString("param1")
            activeId = it.getString("activeId")
            isHistory = it.getBoolean("isHistory", false)
            param3 = it.getParcelable("param3")
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (hasMoreMenu()) {
            inflater.inflate(R.menu.menu_more, menu)
        }
    }

    private fun hasMoreMenu(): Boolean {
        // The menu is shown only for a placeholder-1 button of type 3 when hdxx is 4, or of type 4
        // when group participation is 3.
        activeEntity?.evaltionButtonList?.forEach {
            if (it.placeholderType == 1) {
                if (it.buttonType == 3 && param3?.hdxx == 4) return true
                if (it.buttonType == 4 && activeEntity?.groupParticipationType == 3) return true
            }
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item opens the manager sheet, because the sheet is the only action the menu
        // offers.
        showManagerMenu()
        return super.onOptionsItemSelected(item)
    }

    private fun showManagerMenu() {
        if (isHistory || EvaluationUtils.isChildEnded(activeEntity, param3?.evationId)) {
            ToastUtils.showShort("活动已结束!")
            return
        }
        val dialog = BottomManagerDialog(mActivity)
        // The defaults cover a missing activeEntity: format 1, evaluated object 3, group type 1.
        val formatId = activeEntity?.evalutionFormat ?: 1
        val sumButtonCount = sumButtonCount()
        val evaluatedObject = activeEntity?.evaluatedObject ?: 3

        val groupType = activeEntity?.groupParticipationType ?: 1
        val items = BottomManagerDialog.createItemsFor(formatId, sumButtonCount, evaluatedObject, groupType)
        if (items.isNullOrEmpty()) return
        dialog.updateItems(items)
        dialog.setOnItemClickListener { _, pos ->
            val id = items[pos].id
            when (id) {
                1 -> {
                    // Adding a group waits for a result under reportRequestCode, and
                    // onActivityResult appends the returned group to the group tab.
                    ARouter.getInstance().build("/manage/AddedGroupActivity")
                            .withInt("groupType", if (activeEntity?.groupParticipationType == 2) 1 else 2)
                            .withString("evaltionId", param3?.evationId)
                            .withString("classId", param3?.classId)
                            .withString("orgId", param3?.classId)
                            .withString("courseId", param3?.redundancy)
                            .navigation(mActivity, ButtonRequestCodes.reportRequestCode)
                }
                2 -> {
                    // Managing groups returns under scanRequestCode, and the groups are reloaded
                    // when "isChange" is true.
                    ARouter.getInstance().build("/manage/GroupsActivity")
                            .withInt("groupType", if (activeEntity?.groupParticipationType == 2) 1 else 2)
                            .withString("evaluationId", param3?.evationId)
                            .withString("classId", param3?.classId)
                            .withString("courseId", param3?.redundancy)
                            .withBoolean("isManage", true)
                            .navigation(mActivity, ButtonRequestCodes.scanRequestCode)
                }
                3 -> {
                    ARouter.getInstance().build("/manage/GroupsActivity")
                            .withInt("groupType", if (activeEntity?.groupParticipationType == 2) 1 else 2)
                            .withString("evaluationId", param3?.evationId)
                            .withString("classId", param3?.classId)
                            .withString("orgId", param3?.classId)
                            .withString("courseId", param3?.redundancy)
                            .withBoolean("isManage", false)
                            .navigation()
                }
                5 -> {
                    ARouter.getInstance().build("/index/IndexActivity")
                            .withString("activeId", activeId)
                            .withString("evaltionId", param3?.evationId)
                            .withString("teacherId", param3?.pjr)
                            .withString("classId", param3?.classId)
                            .withString("gradeId", param3?.gradeId)
                            .withString("courseId", param3?.redundancy)
                            .withInt("activeType", 4)
                            .navigation()
                }
                6 -> {
                    ARouter.getInstance().build("/index/CustomIndexManagerActivity")
                            .withString("evaltionId", param3?.evationId)
                            .withString("teacherId", param3?.pjr)
                            .withString("courseId", param3?.redundancy)
                            .withParcelableArrayList("eObjects", EvaluationUtils.filterUserObjectsOf(
                                    activeEntity, 4, param3?.evationId, param3?.redundancy, param3?.gradeId) as ArrayList<out Parcelable>
                            )
                            .navigation()
                }
            }
            dialog.dismiss()
        }
        dialog.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == ButtonRequestCodes.captureRequestCode) {
            val studentId = data?.getStringExtra("studentId")
            // A scanned id evaluates the student only if they are in the member list. The same
            // started, ended and quota rules as a tap apply, except that the quota is not checked.
            val member = members.firstOrNull { it.collegeObjectId == studentId }
            if (member != null) {
                evaluateMember(member)
            } else {
                ToastUtils.showShort("不能评价非当前班级学生!")
            }
        } else if (requestCode == ButtonRequestCodes.revokeRequestCode) {
            val it = data?.getParcelableArrayListExtra<EvaluateMemberInfo>("scores")
            applyScores(it)
        } else if (requestCode == ButtonRequestCodes.evaluateRequestCode) {
            val it = data?.getParcelableArrayListExtra<EvaluateMemberInfo>("scores")
            applyGroupScores(it)
        } else if (requestCode == ButtonRequestCodes.reportRequestCode) {
            data?.let {
                // The new group starts at score 0.0 and is appended. Both the tab count and the
                // attached adapter are refreshed.
                val groupEntity: GroupEntity? = it.getParcelableExtra("data")
                val info = EvaluateMemberInfo()
                info.collegeObjectId = groupEntity?.id
                info.name = groupEntity?.name
                info.score = 0.0
                groupMembers.add(info)
                tabLayout.getTabAt(1)?.text = "小组(${groupMembers.size})"
                refreshAdapters()
            }
        } else if (requestCode == ButtonRequestCodes.scanRequestCode) {
            val isChange = data?.getBooleanExtra("isChange", false)
            if (isChange == true) {
                // Uses the same participation-to-type mapping as setupTabsByGroupType.
                loadGroupMembers(if (activeEntity?.groupParticipationType == 2) 1 else 2)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String?, activeId: String?, param3: EvaluateInfo?, isHistory: Boolean?): EvaluateMemberFragment {
            val fragment = EvaluateMemberFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("activeId", activeId)
            args.putBoolean("isHistory", isHistory ?: false)
            args.putParcelable("param3", param3)
            fragment.arguments = args
            return fragment
        }
    }
}
