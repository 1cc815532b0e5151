/*
 * Manages the members of a group: adding checked students, removing one student, and loading a
 * page of members. Each method builds a GroupRequest from its arguments plus the logged-in user's
 * ids, sends it through GroupModel bound to the view's lifecycle, and reacts in an ApiObserver.
 * Successful adds and removals also update the local student-to-group links through
 * DbCacheManager.assignGroupToStudents, passing the group id on add and null on remove. Loading
 * only forwards the returned list to the view.
 */
package app.group.presenter

import android.content.Context
import android.util.Log
import app.audio.LoadingDialogFactory
import app.group.helper.GroupMemberHelper
import app.group.view.GroupMemberView
import app.model.GroupModel
import app.net.observer.ApiObserver
import app.util.DbCacheManager
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.request.GroupMember
import com.albevik.base.entity.request.GroupRequest

/**
 * 分组成员 Presenter
 */
class GroupMemberPresenter : BasePresenter<GroupMemberView>() {

    /** 懒加载网络模型 */
    private val service by lazy { GroupModel() }

    /**
     * 将勾选的学生写入分组（远端 + 本地关联缓存）
     */
    fun addStudentsToGroup(
        groupId: String?,
        students: ArrayList<StudentEntity>?,
        groupType: Int?,
        classId: String?,
        fjid: String?,
        courseId: String?
    ) {
        // The same member list is sent to the server and kept by MemberAddCallback, so the cache
        // and the view get exactly the entries that were submitted.
        val members = GroupMemberHelper.toGroupMembers(students, classId)
        val request = GroupRequest().apply {
            this.groupId = groupId
            userId = Commons.instance.userBean?.userId
            // groupType must be non-null here; otherwise the !! throws before any request is sent.
            this.groupType = groupType!!
            groupStudentList = members
            this.fjid = fjid
            this.courseId = courseId
            schoolId = Commons.instance.userBean?.orgId
        }
        service.submitGroup(request)
            .`as`(view.bindAutoDispose())
            .subscribe(
                MemberAddCallback(members, groupId, this, view.context, LoadingDialogFactory())
            )
    }

    /**
     * 从分组中移除单个学生
     */
    fun removeStudentFromGroup(
        groupId: String?,
        studentId: String?,
        groupType: Int?,
        position: Int
    ) {
        val request = GroupRequest().apply {
            this.groupId = groupId
            // The single student id goes into ids; this request carries no member list.
            ids = studentId
            userId = Commons.instance.userBean?.userId
            this.groupType = groupType!!
            schoolId = Commons.instance.userBean?.orgId
        }
        service.renameGroup(request)
            .`as`(view.bindAutoDispose())
            .subscribe(
                object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            // position comes unchanged from the caller, and the view drops that
                            // row before the cache is updated.
                            view.showMemberRemoved(position)
                            // 关联缓存同步移除
                            val emptyGroup = mutableListOf<GroupMember>().apply {
                                val temp = GroupMember()
                                temp.studentId = studentId
                                add(temp)
                            }
                            // A one-element list holding only the student id, paired with a null
                            // group id, reuses the add-side cache call to drop that student's
                            // group link.
                            DbCacheManager.instance.assignGroupToStudents(emptyGroup, null)
                        }
                        // This runs on both branches, so the server's own message is shown for
                        // success and failure alike. The add callback instead shows its own
                        // success text.
                        t.showMessage()
                    }
                }
            )
    }

    /**
     * 加载分组成员列表（分页）
     */
    fun loadGroupMembers(
        groupId: String?,
        classId: String?,
        termId: String?,
        schoolId: String?,
        groupType: Int?,
        studentIds: String?,
        skip: Int,
        take: Int
    ) {
        val request = GroupRequest().apply {
            this.groupId = groupId
            this.schoolId = schoolId
            this.classId = classId
            this.termId = termId
            this.groupType = groupType!!
        }
        // skip and take go to the model unchanged for paging. studentIds travels beside the
        // request object, not inside it.
        service.fetchMembersWithStudents(request, studentIds, skip, take)
            .`as`(view.bindAutoDispose())
            .subscribe(
                object : ApiObserver<BaseBean<List<GroupMember>>>(view.context, LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<List<GroupMember>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            // On an unsuccessful response nothing reaches the view and no message
                            // is shown.
                            view.showMembers(t.target as MutableList<GroupMember>)
                        }
                    }
                }
            )
    }

    /** 添加成员回调 */
    private class MemberAddCallback(
        private val members: List<GroupMember>,
        private val groupId: String?,
        private val presenter: GroupMemberPresenter,
        context: Context?,
        dialogFactory: LoadingDialogFactory
    ) : ApiObserver<BaseBean<String>>(context, dialogFactory) {
        override fun onNext(t: BaseBean<String>) {
            super.onNext(t)
            Log.e("TAG", ">>>>>>>>>>>>>>>>>" + t.message)
            if (t.isSuccessful) {
                // Links are written with the group id supplied by the caller, since the response
                // body here is only a String.
                DbCacheManager.instance.assignGroupToStudents(members, groupId)
                presenter.view.showAddedMembers(members)
                t.showMessage("添加成功!")
            } else {
                t.showMessage()
            }
        }
    }
}
