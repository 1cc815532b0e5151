/*
 * Backs the homework edit screen. It submits a new homework through AddHomeworkModel and loads a
 * course table through CommonModel for the view to show. Submission is guarded by the submitting
 * flag, which is set before the call and cleared in onComplete. onFailure routes through
 * onComplete, so a failed request clears the flag as well.
 */
package app.homework.edit

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.homework.bean.HomeworkRequest

class EditPresenter : BasePresenter<EditView>() {

    private val model: AddHomeworkModel = AddHomeworkModel()

    private val user: UserBean? = Commons.getInstance().getUserBean()

    /**
     * True from the moment a submit starts until the observer's onComplete runs. While it is set,
     * further submits only show a toast and return.
     */
    private var submitting: Boolean = false

    /**
     * 提交作业
     */
    fun submitHomework(request: HomeworkRequest) {
        if (submitting) {
            ToastUtils.showShort("请求正在提交,请稍后...")
            return
        }
        submitting = true
        model.addHomework(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>(view.context,
                        LoadingDialogFactory()) {

                    // Calling onComplete here is what clears submitting after a failure, because
                    // an Observable that errors never completes. Without this call, every later
                    // submit would be refused.
                    override fun onFailure(exception: ApiException?) {
                        super.onFailure(exception)
                        LogUtils.e(exception.toString())
                        onComplete()
                    }

                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        // The message is shown for both outcomes; only success reaches
                        // onAddSuccess.
                        t.showMessage()
                        if (t.isSuccessful) {
                            view.onAddSuccess()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        submitting = false
                    }
                })
    }

    /**
     * 获取课程数据
     */
    fun loadCourseTable(type: Int, userId: String?, date: String?) {
        // userId falls back to the stored user's id, the org id always comes from the stored user,
        // and type and date are passed to CommonModel unchanged.
        CommonModel().loadCourseTableByType(type,
                userId ?: user?.userId,
                user?.orgId,
                date)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<CourseTableEntity>>(view.context,
                        LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<CourseTableEntity>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            // A successful response hands target to the view only when it is
                            // present.
                            t.target?.let { view.showCourseTable(it) }
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }

}
