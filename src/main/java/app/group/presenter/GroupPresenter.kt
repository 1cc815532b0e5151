/*
 * Drives the group list screen through three flows: loading groups, saving an edited list in one
 * request, and deleting groups. Each flow builds a GroupRequest with the user's ids from Commons,
 * sends it through GroupModel bound to the view's lifecycle, and handles the reply in an
 * ApiObserver. On success, the save and delete callbacks mirror the change into DbCacheManager
 * before telling the view, while loading filters the list and passes it straight on. saveGroups
 * and syncGroupStudents hand their list, ids, type and position to private callback classes, since
 * the reply body is only a String.
 */
package app.group.presenter

import android.content.Context
import android.util.Log
import app.audio.LoadingDialogFactory
import app.group.view.GroupView
import app.model.GroupModel
import app.net.observer.ApiObserver
import app.util.DbCacheManager
import com.zenlavex.lib.base.BasePresenter
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.request.GroupBean
import com.albevik.base.entity.request.GroupRequest

/**
 * 分组主 Presenter
 *
 * 负责分组列表加载、批量保存、分组删除（远端及本地缓存）三个流程。
 */
class GroupPresenter : BasePresenter<GroupView>() {

    /** 分组网络模型 */
    private val service = GroupModel()

    /**
     * 从远端加载分组列表
     */
    fun loadGroups(
        classId: String?,
        subjectId: String?,
        evaId: String?,
        userId: String?,
        groupType: Int
    ) {
        val request = GroupRequest().apply {
            this.classId = classId
            // The subject id is sent to the server as courseId.
            this.courseId = subjectId
            this.evaId = evaId
            this.userId = userId
            this.groupType = groupType
        }
        service.loadGroupList(request)
            .`as`(view.bindAutoDispose())
            .subscribe(
                object : ApiObserver<BaseBean<List<GroupEntity>>>(
                    view.context, LoadingDialogFactory()
                ) {
                    override fun onNext(t: BaseBean<List<GroupEntity>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            val list = t.target
                            Log.e("GROUPS", Gson().toJson(list))
                            // 只保留启用状态的分组
                            val enableGroups = mutableListOf<GroupEntity>()
                            // Groups keep the server's order, and those whose isEnable() is false
                            // are dropped. For example, three groups with the middle one disabled
                            // give a two-element list.
                            list.forEach {
                                if (it.isEnable()) {
                                    enableGroups.add(it)
                                }
                            }
                            view.showGroupList(enableGroups)
                        } else {
                            t.showMessage()
                        }
                    }
                }
            )
    }

    /**
     * 批量保存编辑后的分组列表
     *
     * @param list 分组列表
     * @param classId 班级 ID
     * @param groupType 分组类型
     * @param evaId 方案 ID
     * @param subjectId 科目 ID
     */
    fun saveGroups(
        list: List<GroupEntity>?,
        classId: String?,
        groupType: Int,
        evaId: String?,
        subjectId: String?
    ) {
        // A null or empty list never reaches the server. The view gets the same showNoSelection
        // callback it receives after a successful save.
        if (list == null || list.isEmpty()) {
            view.showNoSelection()
            return
        }
        // eIdOrCId is taken from the first group only, and the later cache write applies this one
        // value to every group in the list.
        val eIdOrCId = list[0].eIdOrCId
        val request = GroupRequest().apply {
            userId = Commons.instance.getUserBean()?.userId
            this.groupType = groupType
            this.evaId = evaId
            this.classId = classId
            schoolId = Commons.instance.getUserBean()?.orgId
            // Each entity becomes a GroupBean carrying its id, name, order number, the shared
            // groupType and the current user's id.
            groupList = buildGroupBeans(list, groupType)
        }
        service.updateGroupMembers(request)
            .`as`(view.bindAutoDispose())
            .subscribe(
                GroupSaveCallback(
                    list, eIdOrCId, groupType, subjectId, this,
                    view.context, LoadingDialogFactory()
                )
            )
    }

    /**
     * 根据传入分组列表构建服务器请求对象列表
     *
     * @param groups 分组实体列表
     * @param groupType 分组类型
     */
    fun buildGroupBeans(groups: List<GroupEntity>?, groupType: Int): List<GroupBean> {
        // The result follows the input order, and id and number are copied as they are. Null input
        // returns an empty list.
        val beans: MutableList<GroupBean> = ArrayList()
        val userId = Commons.instance.getUserBean()?.userId
        groups?.forEach { item ->
            val bean = GroupBean().apply {
                id = item.id
                GroupName = item.name
                this.GroupType = groupType
                OrderNumber = item.number
                this.userId = userId
            }
            beans.add(bean)
        }
        return beans
    }

    /**
     * 分组同步：删除远端分组及本地关联缓存
     *
     * @param classId 班级 ID
     * @param groupIds 要删除的分组 ID
     * @param evaId 方案 ID
     * @param groupType 分组类型（为 1 时同时清除学生分组关联缓存）
     * @param subjectId 科目 ID
     * @param position 删除成功后回传给视图的位置
     */
    fun syncGroupStudents(
        classId: String?,
        groupIds: String?,
        evaId: String?,
        groupType: Int,
        subjectId: String?,
        position: Int
    ) {
        val request = GroupRequest().apply {
            // groupIds is passed through as one string. The same string later goes to deleteGroup
            // and clearStudentGroup, so the cache removals match what the server was asked to
            // remove.
            ids = groupIds
            this.groupType = groupType
            this.evaId = evaId
            this.classId = classId
            userId = Commons.instance.getUserBean()?.userId
            schoolId = Commons.instance.getUserBean()?.orgId
            courseId = subjectId
        }
        service.removeGroup(request)
            .`as`(view.bindAutoDispose())
            .subscribe(
                MemberSyncCallback(
                    groupIds, groupType, this, position,
                    view.context, LoadingDialogFactory()
                )
            )
    }

    // region 回调类
    private class GroupSaveCallback(
        val groups: List<GroupEntity>,
        val eIdOrCId: String?,
        val groupType: Int,
        val courseId: String?,
        val presenter: GroupPresenter,
        context: Context?,
        dialogFactory: LoadingDialogFactory
    ) : ApiObserver<BaseBean<String>>(context, dialogFactory) {
        override fun onNext(t: BaseBean<String>) {
            super.onNext(t)
            if (t.isSuccessful) {
                val user = Commons.instance.getUserBean()
                // The cache is written from the list held by the callback, which holds the same
                // entities that were sent. The subject id is stored as courseId.
                DbCacheManager.instance.saveGroups(
                    groups,
                    user?.orgId,
                    eIdOrCId,
                    user?.userId,
                    groupType,
                    courseId
                )
                // The view is notified only after the cache save. A failure only shows the server
                // message and leaves the cache unchanged.
                presenter.view.showNoSelection()
            } else {
                t.showMessage()
            }
        }
    }

    /** 分组同步（删除）回调 */
    private class MemberSyncCallback(
        val groupIds: String?,
        val groupType: Int,
        val presenter: GroupPresenter,
        private val position: Int,
        context: Context?,
        dialogFactory: LoadingDialogFactory
    ) : ApiObserver<BaseBean<String>>(context, dialogFactory) {
        override fun onNext(t: BaseBean<String>) {
            super.onNext(t)
            if (t.isSuccessful) {
                val cacheManager = DbCacheManager.instance
                val user = Commons.instance.getUserBean()
                // Group rows are removed first. For groupType 1 the student links to those groups
                // are cleared too; other types leave student links untouched.
                cacheManager.deleteGroup(groupIds, user?.orgId)
                if (groupType == 1) {
                    cacheManager.clearStudentGroup(groupIds)
                }
                // position is returned unchanged so the view can drop that row.
                presenter.view.showGroupDeleted(position)
            } else {
                t.showMessage()
            }
        }
    }
    // endregion
}
