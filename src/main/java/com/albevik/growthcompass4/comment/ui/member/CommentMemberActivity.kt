/*
 * Shows a class's members in a four-column grid, grouped under initial-letter divider rows, and
 * opens the right comment screen when one is tapped. handleIntent reads the title, class id and
 * comment type. initView builds the grid around the shared members list, and initData loads the
 * user and term from Commons before asking the presenter for members. showMembers rebuilds members
 * with dividers and refreshes the index bar and adapter. A tapped row's position is sent to
 * CommentActivity, and onActivityResult uses the returned position to update that same row's
 * status.
 */
package com.albevik.growthcompass4.comment.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.index.impl.PinyinHelper
import app.index.impl.PinyinIndexProcessor
import app.util.ThemeColors
import growth.comment.member.presenter.CommentMemberPresenter
import growth.comment.member.view.CommentMemberView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.indexrecyclerview.decoration.LevitationDecoration
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.comment.R
import com.albevik.growthcompass4.comment.adapter.CommentMemberAdapter
import com.albevik.growthcompass4.comment.bean.CommentMember

import kotlinx.android.synthetic.main.activity_comment_member.*

import kotlin.comparisons.compareValues

/**
 * <pre>
 *     desc   : 评语-成员选择
 * </pre>
 */
@Route(path = "/comment/CommentMemberActivity")
class CommentMemberActivity : BaseActivity<CommentMemberView, CommentMemberPresenter>(), CommentMemberView {

    /**
     * 当前用户
     */
    private var user : UserBean? = null

    /**
     * 标题
     */
    private var title: String? = null

    /**
     * 班级编号
     */
    private var classId: String? = null

    /**
     * 成员列表适配器
     */
    lateinit var memberAdapter: CommentMemberAdapter

    /**
     * 当前学期编号
     */
    private var termId: String? = null

    /**
     * 当前学期学年
     */
    private var termYear: String? = null

    /**
     * 是否已经完成评价
     */
    private var commented = false

    /**
     * 评语类型,1教师评语,2学生评语,3学生自评,4系统评语
     */
    private var commentType = 1

    /**
     * 成员列表
     */
    val members: MutableList<CommentMember> = mutableListOf()

    /**
     * Passed with the CommentActivity navigation. onActivityResult reads only the returned
     * position and revoke flag, not this code.
     */
    private val requestCode = 1795

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_member
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            title = getStringExtra("title")
            classId = getStringExtra("classId")
            // A missing extra falls back to type 1, the teacher comment.
            commentType = getIntExtra("commentType",1)
        }
    }

    /**
     * onActivityResult also sets this flag after a student comment is saved and clears it on
     * revoke.
     */
    override fun markCommented(commented: Boolean) {
        // The flag is read by the student-comment click check.
        this.commented =commented
    }

    /**
     * When data is null, members is not rebuilt, so the index bar and adapter are refreshed with
     * the previous list.
     */
    override fun showMembers(data: List<CommentMember>?) {
        data?.apply {
            PinyinIndexProcessor().sortDatas(this.toMutableList())
            buildGroupedMembers(this as MutableList<CommentMember>)
        }
        indexBar.refreshIndex()
        indexBar.setOrderly(true)
        // The index bar gets the grouped list, divider rows included, so its positions line up
        // with the adapter's.
        indexBar.setSourceDatas(members)
        memberAdapter.notify(members)
    }

    /**
     * loadMembers reads user, termId and termYear, so they must be set before it is called.
     */
    override fun initData() {
        user = Commons.instance.userBean
        termId = Commons.instance.termId
        termYear = Commons.instance.termEntity?.termYear
        loadMembers()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Divider rows fill the whole row (four columns) and members take one cell each. A group
        // of five therefore uses a header row, a full row of four and a row of one.
        memberAdapter.setSpanSizeLookup(
            object : BaseRecyclerViewAdapter.SpanSizeLookup {
                override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
                    if (members[position].isDivider) {
                        return gridLayoutManager.spanCount
                    }
                    return 1
                }

            })
        // Checks run in order: dividers are ignored, type 4 is handled entirely here, a type 3
        // member with self-comment status 2 is blocked, then parent-package rules apply to type 2
        // before navigating.
        memberAdapter.setOnItemClickListener { v, position ->
            val member = members[position]
            if (member.isDivider) return@setOnItemClickListener
            when(commentType){
                4 -> {
                    // Only status 1 opens the system comment screen. Any other value just shows a
                    // toast.
                    if (member.systemCommentType == 1) {
                        ARouter.getInstance()
                            .build("/comment/SystemCommentActivity")
                            .withString("studentId", member.id)
                            .withString("classId", classId)
                            .withString("studentName", member.name)
                            .navigation()
                    } else {
                        ToastUtils.showShort("系统评语未生成!")
                    }
                    return@setOnItemClickListener
                }
                3 ->{
                    if (member.selfCommentType == 2){
                        ToastUtils.showShort("该学生还没有自评!!")
                        return@setOnItemClickListener
                    }
                }
            }

            // The checks below apply only to student comments in the parent package. Status 1
            // means the member already has a comment, and status 2 means it has none.
            if (ThemeColors.getInstance().isParentPackage()){
                if (commentType == 2){
                    if (member.studentCommentType == 1){
                        val commentedUserId = member.commentedUserId
                        if (commentedUserId != user?.jzglxx){
                            //已经评价过的,只允许评价人,查看评价;没评价过的,可以去评价
                            ToastUtils.showShort("你不能查看其他同学的评语!")
                            return@setOnItemClickListener
                        }
                    }else{
                        // A user who has already commented may not start a second comment. The
                        // toast names the member found through findCommentedMember, if there is
                        // one.
                        if (commented){
                            val commentedMember = findCommentedMember()
                            if (commentedMember != null) {
                                ToastUtils.showShort("你已经对${commentedMember.name}完成评价!")
                            }else{
                                ToastUtils.showShort("你已经完成评价!")
                            }
                            return@setOnItemClickListener
                        }
                    }
                }
            }
            // The position is the index in members, dividers included, and comes back in the
            // result so the same row can be updated. userType is added only for user type 1.
            ARouter.getInstance()
                .build("/comment/CommentActivity")
                .withInt("statusType", getCommentStatus(member))
                .withInt("commentType", commentType)
                .withInt("position", position)
                .withString("studentId", member.id)
                .withString("classId", classId)
                .withString("studentName", member.name)
                .apply {
                    if (user?.userType == 1){
                        withInt("userType",1)
                    }
                }
                .navigation(this,requestCode)
        }
    }

    /**
     * Returns the first member whose commentedUserId equals the current user's jzglxx, or null if
     * none matches.
     */
    private fun findCommentedMember(): CommentMember? {
        return members.find {
            it.commentedUserId == user?.jzglxx
        }
    }

    /**
     * memberAdapter is lateinit and assigned only here, so initListener and showMembers depend on
     * this having run. The adapter wraps members itself, so changes to that list show up after
     * notify.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(title)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        recyclerView.addItemDecoration(LevitationDecoration(recyclerView.context))
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        memberAdapter = CommentMemberAdapter(members)
        memberAdapter.setStatusType(commentType)
        recyclerView.adapter = memberAdapter
        indexBar.attachRecyclerView(recyclerView)
        indexBar.setTextView(tvSideBarHint)
    }

    /**
     * 获取评语状态
     */
    private fun getCommentStatus(member: CommentMember) = when (commentType) {
        1 -> {
            member.teacherCommentType
        }
        2 -> {
            member.studentCommentType
        }
        else -> {
            member.selfCommentType
        }
    }

    /**
     * Clears members and sorts the input in place by PinyinHelper.sortKey when it holds more than
     * one entry. It then adds a divider before the first member and before each member whose
     * initial differs from the previous member's. Example: with sorted initials A, A, B the result
     * is [A divider, m1, m2, B divider, m3].
     */
    private fun buildGroupedMembers(data: MutableList<CommentMember>?) {
        members.clear()
        if (data != null && data.size > 1) {
            data?.sortWith(Comparator { o1, o2 ->
                compareValues(
                    PinyinHelper.sortKey(o1.name),
                    PinyinHelper.sortKey(o2.name)
                )
            })
        }
        data?.forEachIndexed outside@{ index, member ->
            if (commentType == 2 && user?.userType == 3){
                if (user?.jzglxx == member.id && member.studentCommentType == 2) return@outside
            }
            //区分成员分组,使用分组标记
            if (members.isEmpty()) {
                val divider = CommentMember()
                divider.isDivider = true
                // The divider label is the uppercased first character from PinyinHelper. Null or
                // empty names use "#".
                divider.name = PinyinHelper.convertToFirstChar(
                    if (member.name.isNullOrEmpty()) "#" else member.name
                )?.toUpperCase()
                members.add(divider)
                // Only the first member added after the opening divider gets isChar set on this
                // path.
                member.isChar = true
                members.add(member)
                return@outside
            }
            val lastMember = members.last()
            if (lastMember.isDivider) {
                member.isChar = true
                members.add(member)
                return@outside
            }
            //说明是同一首字母分组,直接添加信息
            val isSameGroup = isSameInitial(lastMember.name, member.name)
            if (!isSameGroup) {
                val divider = CommentMember()
                divider.isDivider = true
                divider.name = PinyinHelper.convertToFirstChar(
                    if (member.name.isNullOrEmpty()) "#" else member.name
                )?.toUpperCase()
                members.add(divider)
            }
            members.add(member)
        }
    }

    /**
     * All arguments may be null. They come from the fields filled in handleIntent and initData.
     */
    private fun loadMembers() {
        mPresenter.loadComments(
            user?.orgId,
            user?.jzglxx,
            termId,
            termYear,
            classId,
            commentType
        )
    }

    /**
     * 是否是相同的首字母
     */
    private fun isSameInitial(name1: String?, name2: String?): Boolean {
        return PinyinHelper.convertToFirstChar(name1) == PinyinHelper.convertToFirstChar(name2)
    }

    /**
     * Only RESULT_OK with data and a non-negative position is handled. The position indexes
     * members directly, as it was sent at click time.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val position = data.getIntExtra("position", -1)
            if (position < 0) return
            val isRevoke = data.getBooleanExtra("isRevoke", false)
            val member = members[position]
            when(commentType){
                1 ->{
                    member.teacherCommentType = 1
                }
                // A saved student comment marks the row as commented by the current user and sets
                // commented. When isRevoke is true, status 2 and a null commentedUserId are
                // restored and the flag is cleared, so the user can comment again.
                2 -> {
                    member.studentCommentType = 1
                    member.commentedUserId = user?.jzglxx
                    commented = true
                    if (isRevoke){
                        member.studentCommentType = 2
                        member.commentedUserId = null
                        commented = false
                    }
                }
                3 -> {
                    member.selfCommentType = 1
                }
            }
            // Type 4 changes nothing above, but the row is still redrawn.
            memberAdapter.notifyItemChanged(position)
        }
    }

    override fun processClick(v: View?) {
    }


}
