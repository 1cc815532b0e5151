/*
 * Shows a teacher's evaluation members in a four-column grid, grouped under pinyin header rows,
 * with an index bar to jump between groups and a bottom button that switches multi-select on and
 * off. refreshMembers sorts the incoming members and builds memberList with header rows; the
 * adapter, span lookup and index bar all read that same list. A tapped member, or the checked set
 * confirmed in the popup, is turned into CollegePeople and passed to the selection listener.
 * initView must run before initData, and initData before initListener, because each step uses
 * lateinit views or the adapter set up by the step before.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.index.impl.PinyinHelper
import app.index.impl.PinyinIndexProcessor
import app.util.ActiveEntityCache
import app.audio.MultiSelectPopup

import com.zenlavex.indexrecyclerview.decoration.LevitationDecoration
import com.zenlavex.indexrecyclerview.widget.IndexBar
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ButtonEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.widget.EvaluateBottomView
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.TeacherEvaluateMemberAdapter

import kotlinx.android.synthetic.main.fragment_teacher_evalution_member.*

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class TeacherEvalutionMemberFragment : BaseFragment<IView, BasePresenter<IView>>(), IView {

    private lateinit var memberAdapter: TeacherEvaluateMemberAdapter
    private lateinit var memberRecycler: RecyclerView
    private lateinit var indexBar: IndexBar
    private lateinit var bottomView: EvaluateBottomView

    private var activeCode: String? = null
    private var allChecked: Boolean = false
    private var popupWindow: MultiSelectPopup? = null

    private val memberList: MutableList<EvaluateMemberInfo> = ArrayList()

    var activeEntity: ActiveEntity? = null

    private var selectionListener: ((List<CollegePeople>) -> Unit)? = null

    fun setSelectionListener(listener: ((List<CollegePeople>) -> Unit)?) {
        selectionListener = listener
    }

    /**
     * Copies each remark onto the non-divider row whose collegeObjectId equals the person's
     * collegePeopleId; if several people share an id, the first one wins. Rows with no match keep
     * their remark, and the adapter is redrawn either way.
     */
    fun syncRemarks(updatedPeople: List<CollegePeople>) {
        memberList.forEach { item ->
            if (!item.isDivider) {
                val matched = updatedPeople.firstOrNull { it.collegePeopleId == item.collegeObjectId }
                if (matched != null) {
                    item.remark = matched.remark
                }
            }
        }
        memberAdapter.notify(memberList)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_teacher_evalution_member
    }

    override fun initView() {
        memberRecycler = findView(R.id.memberRecycler)
        memberRecycler.apply {
            // Four columns per row; the span lookup in initData makes header rows fill all four.
            layoutManager = GridLayoutManager(mActivity, 4)
            addItemDecoration(LevitationDecoration(mActivity))
        }

        indexBar = findView(R.id.indexBar)
        indexBar.attachRecyclerView(memberRecycler)
        indexBar.setTextView(tvSideBarHint)

        bottomView = findView(R.id.bottomView)
        bottomView.setButtonEntities(mutableListOf(ButtonEntity().also {
            it.buttonType = 1
        }))
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // activeCode comes from the arguments read in onCreate, which runs first, so it is null if
        // newInstance got null.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeCode)
        memberAdapter = TeacherEvaluateMemberAdapter(memberList)
        // Checkboxes are only enabled when the cached entity has activeMode 2; a null entity gives
        // false.
        memberAdapter.selectable = activeEntity?.activeMode == 2
        memberAdapter.setSpanSizeLookup(object : BaseRecyclerViewAdapter.SpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
                // position indexes memberList directly, so it must be the same list the adapter
                // holds. For example, a header at position 0 returns 4, and a member returns 1.
                return if (memberList[position].isDivider)
                    gridLayoutManager.spanCount
                else
                    1
            }

        })
        memberRecycler.adapter = memberAdapter
    }

    override fun loadData() {

    }

    /**
     * 初始化事件
     */
    override fun initListener() {
        // The bottom bar is given a single button, so any tap toggles edit mode and the button and
        // position are ignored.
        bottomView.setOnItemClickListener { button, position ->
            onBottomButtonClick(button, position)
        }

        memberAdapter.setOnItemClickListener { itemView, position ->
            onMemberItemClick(itemView, position)
        }
    }

    private fun initPopupWindow() {
        // Creates the popup only once; later calls return early and reuse it with its listener.
        popupWindow?.run {
            return
        }
        popupWindow = MultiSelectPopup(mActivity)
        popupWindow?.setOnViewClickListener(object : MultiSelectPopup.SelectionListener {
            override fun onDefineClicked() {
                popupWindow?.dismiss()
                // Sends the adapter's checked members before leaving edit mode, so the selection
                // is read while it still exists.
                forwardSelection(memberAdapter.getCheckedMembers())
                memberAdapter.setEdit(false)
                bottomView.setItemTitle(0, "多选")
            }

            override fun onMoreClicked() {
                // Flips the select-all state, so two taps check everything and then clear it, and
                // the label follows.
                allChecked = !allChecked
                memberAdapter.selectAll(allChecked)
                if (allChecked)
                    popupWindow?.setMoreText(resources.getString(R.string.unCheckAll))
                else
                    popupWindow?.setMoreText(resources.getString(R.string.checkAll))
            }

        })
    }

    override fun processClick(view: View?) {
        return
    }

    fun getMemberAdapter(): TeacherEvaluateMemberAdapter {
        return memberAdapter
    }

    fun setMemberAdapter(memberAdapter: TeacherEvaluateMemberAdapter) {
        this.memberAdapter = memberAdapter
    }

    fun getAllChecked(): Boolean {
        return allChecked
    }

    /**
     * Only stores the flag; the adapter's checks and the popup label are not updated here.
     */
    fun setAllChecked(allChecked: Boolean) {
        this.allChecked = allChecked
    }

    fun getPopupWindow(): MultiSelectPopup? {
        return popupWindow
    }

    /**
     * 是否是同一个音
     * @param str String
     * @param ori String
     */
    fun isSameInitial(str: String?, ori: String?): Boolean {
        // Equal when both names give equal results from PinyinHelper.toPinyin; buildIndexedList
        // uses this to decide if a new header row is needed.
        val sort = PinyinHelper.toPinyin(str)
        val ori = PinyinHelper.toPinyin(ori)
        return sort.equals(ori)
    }


    /**
     * 按姓名排序的比较器
     */
    class PinyinComparator : Comparator<EvaluateMemberInfo> {
        override fun compare(pc1: EvaluateMemberInfo, pc2: EvaluateMemberInfo): Int {
            val str1 = PinyinHelper.toSortKey(pc1.name)
            val str2 = PinyinHelper.toSortKey(pc2.name)
            // compareValues puts a null sort key before any non-null key, so members whose key is
            // null sort first.
            return compareValues(str1, str2)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the code under the same key that newInstance writes.
            activeCode = it.getString(ARG_PARAM2)
        }
        setHasOptionsMenu(true)
    }

    /**
     * 点击编辑
     */
    private fun toggleEditMode(isEdit: Boolean) {
        // isEdit is the current state, so the adapter is set to the opposite. Entering edit mode
        // shows the popup above R.id.ll, and leaving it hides the popup.
        memberAdapter.setEdit(!isEdit)
        if (memberAdapter.isEdit) {
            initPopupWindow()
            popupWindow?.showAtTop(findView(R.id.ll))
            bottomView.setItemTitle(0, "取消多选")
        } else {
            popupWindow?.dismiss()
            bottomView.setItemTitle(0, "多选")
        }
    }

    fun refreshMembers(memberInfoList: List<EvaluateMemberInfo>?) {
        // An empty or null list clears the grid and notifies the adapter, but leaves the index bar
        // unchanged.
        memberList.clear()
        if (memberInfoList != null && memberInfoList.isNotEmpty()) {
            val pinyinIndexProcessor = PinyinIndexProcessor()
            // This sorts a copy, so memberInfoList itself is ordered by PinyinComparator inside
            // buildIndexedList.
            pinyinIndexProcessor.sortDatas(memberInfoList.toMutableList())
            buildIndexedList(memberInfoList)
            indexBar.refreshIndex()
            indexBar.setOrderly(true)
            // The index bar gets the list including header rows, after it is rebuilt.
            indexBar.setSourceDatas(memberList)
        }
        memberAdapter.notify(memberList)
    }

    private fun buildIndexedList(memberInfoList: List<EvaluateMemberInfo>?) {
        // Clears again so the method can be called directly without leaving rows behind.
        memberList.clear()
        memberInfoList?.apply {
            if (size > 1)
                // Sorts the caller's list in place; zero or one entry is already in order.
                Collections.sort(memberInfoList, PinyinComparator())
        }
        // Walks the sorted members, opening a divider row before the first member and before each
        // member whose pinyin initial differs from the row before it. Two names alike, "张三" then "张三",
        // share one group; a null or empty name takes its header from "#".
        memberInfoList?.forEachIndexed { index, evaluateMemberInfo ->
            if (index == 0) {
                //初始指示器
                val info = EvaluateMemberInfo()
                info.isDivider = true
                // The header text is the member's pinyin, uppercased with the device default
                // locale.
                info.name = PinyinHelper.toPinyin(
                    if (!evaluateMemberInfo.name.isNullOrEmpty())
                        evaluateMemberInfo.name
                    else
                        "#"
                )?.uppercase(Locale.getDefault())
                memberList.add(info)
                // isChar marks the first member of the first group.
                evaluateMemberInfo.isChar = true
                memberList.add(evaluateMemberInfo)
            } else {
                val last = memberList[memberList.size - 1]
                if (last.isDivider) {
                    evaluateMemberInfo.isChar = true
                    memberList.add(evaluateMemberInfo)
                } else {
                    // Compares the first letters of the pinyin, so names of one initial share a
                    // divider.
                    if (!isSameInitial(last.name, evaluateMemberInfo.name)) {
                        //创建新的指示器
                        val info = EvaluateMemberInfo()
                        info.isDivider = true
                        info.name = PinyinHelper.toPinyin(
                            if (!evaluateMemberInfo.name.isNullOrEmpty())
                                evaluateMemberInfo.name
                            else
                                "#"
                        )?.uppercase(Locale.getDefault())
                        // A new header goes before the current member, which is then added below
                        // it.
                        memberList.add(info)
                    }
                    memberList.add(evaluateMemberInfo)
                }
            }
        }
    }

    private fun onBottomButtonClick(button: ButtonEntity, position: Int) {
        toggleEditMode(memberAdapter.isEdit)
    }

    private fun onMemberItemClick(itemView: View?, position: Int) {
        // Header rows have no member data, so taps on them are ignored.
        val item = memberAdapter.getItem(position)
        if (item.isDivider) return
        val collegePeople = CollegePeople()
        collegePeople.collegePeopleId = item.collegeObjectId
        collegePeople.name = item.name
        collegePeople.head = item.image
        collegePeople.remark = item.remark
        collegePeople.gender = item.gender
        collegePeople.userType = item.userType
        // A tap is forwarded as a one-element list, the same shape as a confirmed multi-selection.
        forwardSelection(mutableListOf(collegePeople))
    }

    private fun forwardSelection(selectedMembers: List<CollegePeople>) {
        // With no listener set, selections are dropped without error.
        selectionListener?.invoke(selectedMembers)
    }

    companion object {
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(
            param2: String?,
        ) =
            TeacherEvalutionMemberFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
