/*
 * Requests a contribution record through ContributionModel and gives a successful reply's target
 * to ContributionView. The observer is built with a LoadingDialogFactory, and the subscription is
 * tied to the view's lifetime through bindAutoDispose.
 */
package app.setting.contribution

import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.ContributionBean

/**
 * 个人贡献度
 */
class ContributionPresenter : BasePresenter<ContributionView>() {
    private val model by lazy { ContributionModel() }

    /**
     * 获取个人贡献度
     *
     * @param userId 用户id
     * @param classId 班级id
     * @param type 获取类型
     */
    fun loadContribution(userId: String?, classId: String?, type: Int) {
        model.loadContribution(userId, classId, type)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<ContributionBean>>(
                view.context, LoadingDialogFactory()
            ) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // Logs the whole exception through toString rather than only its message, so a
                    // null exception logs the text null.
                    Log.e("tag", e.toString())
                }

                override fun onNext(t: BaseBean<ContributionBean>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // target may be null here, and the view callback accepts a nullable bean.
                        view.onContributionLoaded(t.target)
                    } else t.showMessage()
                }
            })
    }
}
