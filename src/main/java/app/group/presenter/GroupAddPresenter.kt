/*
 * Sends a new-group request to the server and, when the server answers successfully, fills the
 * returned group with ids from the request and the logged-in user, stores it in the local cache
 * and hands it to the view. addGroup starts the call and sets a submitting flag that it shares
 * with the private GroupAddCallback. The callback clears that flag in onComplete or onError, so
 * only one request runs at a time. For groupType 1 the callback also links the request's students
 * to the new group in the cache.
 */
package app.group.presenter

import android.content.Context
import app.group.view.GroupAddView
import app.model.GroupModel
import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import app.util.CacheSeriesStore
import app.util.DbCacheManager
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.request.GroupRequest

/**
 * 分组新增 Presenter
 */
class GroupAddPresenter : BasePresenter<GroupAddView>() {

    /** 懒加载网络模型 */
    private val service by lazy { GroupModel() }

    /** 正在提交，用于防抖 */
    private var submitting = false

    /**
     * 远端新增分组，成功后写入本地缓存
     */
    fun addGroup(groupInfo: GroupRequest) {
        // Taps are ignored while a request is in flight. The callback sets the flag back to false
        // when the request completes or fails.
        if (submitting) {
            ToastUtils.showShort("请求正在处理,请稍后!")
            return
        }
        submitting = true
        service.fetchGroups(groupInfo)
            .`as`(view.bindAutoDispose())
            .subscribe(
                GroupAddCallback(groupInfo, this, view.context, LoadingDialogFactory())
            )
    }

    /** 新增分组回调 */
    private class GroupAddCallback(
        private val request: GroupRequest,
        private val presenter: GroupAddPresenter,
        context: Context?,
        dialogFactory: LoadingDialogFactory
    ) : ApiObserver<BaseBean<GroupEntity>>(context, dialogFactory) {

        override fun onNext(response: BaseBean<GroupEntity>) {
            super.onNext(response)
            if (response.isSuccessful) {
                response.showMessage("添加成功")
                val group = response.target
                val userBean = Commons.instance.userBean
                val version = CacheSeriesStore.instance.getVersion(2)
                group.apply {
                    schoolId = userBean?.orgId
                    classId = request.classId
                    eIdOrCId = request.evaId
                    userId = request.userId
                    groupType = request.groupType
                    courseId = request.courseId
                    // Only groupType 1 groups carry the version read from CacheSeriesStore. Any
                    // other type is saved with "0". For example, groupType 2 yields cacheVersion
                    // "0" whatever the store holds.
                    cacheVersion = if (request.groupType != 1) {
                        "0"
                    } else {
                        version
                    }
                }
                // The group is saved before students are linked. group.id comes from the server
                // response, so the links written next point to the id the server assigned.
                DbCacheManager.instance.saveGroup(group)
                if (request.groupType == 1) {
                    DbCacheManager.instance.assignGroupToStudents(
                        request.groupStudentList,
                        group.id
                    )
                }
                // The view is told only after both cache writes finish. A failed response only
                // shows the server message and leaves the cache untouched.
                presenter.view.showGroupAdded(group)
            } else {
                response.showMessage()
            }
        }

        override fun onComplete() {
            super.onComplete()
            presenter.submitting = false
        }

        override fun onError(e: Throwable) {
            // Cleared before the base error handling runs, so the presenter accepts a new addGroup
            // call after any failed request.
            presenter.submitting = false
            super.onError(e)
        }
    }
}
