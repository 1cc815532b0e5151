/*
 * Loads the evaluation levels for the stored user's org and hands them to LevelView. The request
 * carries only SSXX, which is null when no user is stored. It uses the same ApiObserver pattern,
 * bound through bindAutoDispose, as the other presenters.
 */
package app.homework.detail

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.homework.bean.HomeworkLevelInfo
import com.albevik.growthcompass4.homework.bean.HomeworkRequest

class LevelPresenter : BasePresenter<LevelView>() {

    private val model: HomeworkDataModel = HomeworkDataModel()

    private val user: UserBean? = Commons.getInstance().getUserBean()

    fun loadLevels() {
        val request = HomeworkRequest()
        request.setSSXX(user?.orgId)
        model.loadLevels(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<MutableList<HomeworkLevelInfo>>>(view.context,
                        LoadingDialogFactory()) {

                    // Logs the failure after the base handling has run; the logged message is null
                    // when exception is null.
                    override fun onFailure(exception: ApiException?) {
                        super.onFailure(exception)
                        LogUtils.e(exception?.message)
                    }

                    override fun onNext(t: BaseBean<MutableList<HomeworkLevelInfo>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            // target may be null and reaches showLevels unchanged.
                            view.showLevels(t.target)
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }
}
