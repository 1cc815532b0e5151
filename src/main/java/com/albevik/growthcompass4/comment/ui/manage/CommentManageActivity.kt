/*
 * Builds a four-column grid of comment categories from the organisation's comment settings and
 * opens the matching comment screen when a category is tapped. initData reads the current user
 * from Commons and, for user type 3, resolves that user's entity through jzglxx. It then asks the
 * presenter to load the settings for the user's orgId. The presenter's reply reaches
 * bindCommentSet, which stores the settings and appends entries to commentMenus. commentMenus is
 * the same list the adapter displays, so the adapter must already exist from initView when that
 * happens. A tap is accepted only while the settings report isEnable. openMenu then routes through
 * ARouter using the entry's code, the user type and the class id worked out by getClassId.
 */
package com.albevik.growthcompass4.comment.ui.manage

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter

import growth.comment.set.presenter.CommentSetPresenter
import growth.comment.set.view.CommentSetView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.GrowthCommentSetEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.growthcompass4.comment.R
import com.albevik.growthcompass4.comment.adapter.CommentMenuAdapter
import com.albevik.growthcompass4.comment.bean.CommentMenu

@Route(path = "/comment/CommentManageActivity")
class CommentManageActivity : BaseActivity<CommentSetView, CommentSetPresenter>(), CommentSetView {
    private var userBean: UserBean? = null
    var titleStr: String? = null
    /**
     * Shared by reference with commentAdapter. Entries are appended here and then pushed to the
     * adapter with notify, so a tap position is also an index into this list.
     */
    val commentMenus: MutableList<CommentMenu> = ArrayList()
    private var userEntity: UserEntity? = null
    /**
     * Stays null until the presenter answers, and a null value makes every tap show the
     * not-yet-open toast.
     */
    private var commentSetEntity: GrowthCommentSetEntity? = null
    lateinit var commentAdapter: CommentMenuAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_manage
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            titleStr = intent.getStringExtra("title")
        }
    }

    override fun initData() {
        userBean = Commons.getInstance().run {
            userBean
        }
        val orgId = userBean?.orgId
        // For user type 3, jzglxx serves as a user id to look up the user entity. openMenu later
        // sends the same value as the studentId.
        if (userBean?.userType == 3) {
            val jzglxx = userBean?.jzglxx
            userEntity = Commons.getInstance().run {
                getUserEntityByUserId(jzglxx)
            }
        }
        // orgId is null when Commons holds no user, and it is passed on unchanged.
        mPresenter.loadCommentSet(orgId)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        commentAdapter?.setOnItemClickListener { view, i ->
            if (commentSetEntity?.isEnable == true) {
                openMenu(i)
            } else
                ToastUtils.showShort("未到活动开启时间!")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(titleStr ?: "评语管理")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val gridLayoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView?.layoutManager = gridLayoutManager
        commentAdapter = CommentMenuAdapter(commentMenus)
        recyclerView.adapter = commentAdapter
    }

    override fun processClick(v: View?) {
    }

    override fun showCommentSet(setEntity: GrowthCommentSetEntity?) {
        bindCommentSet(setEntity)
    }

    private fun bindCommentSet(setEntity: GrowthCommentSetEntity?) {
        commentSetEntity = setEntity
        // commentSetEntity is stored even when this check fails. In that case nothing is added and
        // the adapter is not notified.
        if (userBean != null && setEntity != null) {
            // The teacher entry is offered only to user type 1. The student and self entries are
            // offered to any user type with a non-empty label. The order is teacher, student,
            // self, so for example a type-3 user with hp and zp set gets student at index 0 and
            // self at index 1.
            if (userBean!!.userType == 1 && !TextUtils.isEmpty(setEntity.sp)) {
                commentMenus.add(CommentMenu(setEntity.sp, "teacher", R.drawable.teacher_comment))
            }
            if (!TextUtils.isEmpty(setEntity.hp)) {
                commentMenus.add(CommentMenu(setEntity.hp, "student", R.drawable.student_comments))
            }
            if (!TextUtils.isEmpty(setEntity.zp)) {
                commentMenus.add(CommentMenu(setEntity.zp, "self", R.drawable.student_my))
            }
            commentAdapter?.notify(commentMenus)
        }
    }

    private fun openMenu(i: Int) {
        val commentMenu = commentMenus.get(i)
        // These codes must match the strings used in bindCommentSet, and a code not listed here
        // does nothing. commentType is 1 for teacher, 2 for student, 3 for self and 4 for system.
        when (commentMenu.code) {
            "teacher" -> {
                ARouter.getInstance().build("/comment/CommentMemberActivity")
                    .withInt("commentType", 1)
                    .withString("title", commentMenu.name)
                    .withString("classId", getClassId())
                    .navigation()
            }
            "student" -> {
                ARouter.getInstance().build("/comment/CommentMemberActivity")
                    .withInt("commentType", 2)
                    .withString("classId", getClassId())
                    .withString("title", commentMenu.name)
                    .navigation()
            }
            "self" -> {
                // A type-1 user picks from a member list for their class. Any other user opens
                // their own comment directly: studentId comes from jzglxx, while name and classId
                // come from userEntity. userEntity is set only for user type 3, so for other types
                // those two extras are null.
                if (userBean?.userType == 1) {
                    ARouter.getInstance().build("/comment/CommentMemberActivity")
                        .withInt("commentType", 3)
                        .withString("classId", getClassId())
                        .withString("title", commentMenu.name)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/comment/CommentActivity")
                        .withInt("commentType", 3)
                        .withInt("userType", userBean?.userType ?: 3)
                        .withString("studentId", userBean?.jzglxx)
                        .withString("title", commentMenu.name)
                        .withString("studentName", userEntity?.name)
                        .withString("classId", userEntity?.classId)
                        .navigation()
                }
            }
            "system" -> {
                ARouter.getInstance().build("/comment/CommentMemberActivity")
                    .withInt("commentType", 4)
                    .withString("title", commentMenu.name)
                    .withString("classId", getClassId())
                    .navigation()
            }

        }
    }

    /**
     * Type 3 takes the class from the user record, type 1 takes the teacher's linked class from
     * Commons, and any other type, or no user at all, gives null.
     */
    fun getClassId(): String? {
        return when {
            userBean?.userType == 3 -> {
                userBean?.classId
            }
            userBean?.userType == 1 -> {
                Commons.getInstance().run {
                    linkedClass?.teacherClass
                }
            }
            else -> {
                null
            }
        }
    }
}
