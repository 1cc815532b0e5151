/*
 * Requests the student score list for the user's organisation and the current term year, and hands
 * the resulting mutable list to a StudentScoreView.
 */
package app.exchange.presenter

import app.exchange.model.ExchangeRecordModel
import app.exchange.view.StudentScoreView
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.exchange.bean.StudentScoreInfo
import app.audio.LoadingDialogFactory

class TermScorePresenter: BasePresenter<StudentScoreView>(){

    val serviceLazy = lazy { ExchangeRecordModel() }

    fun getService()=serviceLazy.value

    var userBean: UserBean?=Commons.instance.userBean
    /**
     * Both values are read from Commons once, at construction; a null term sends a null term year.
     */
    var termEntity: TermEntity? =Commons.instance.termEntity

    fun queryTermScores(){
        getService().queryStudentScores(userBean?.orgId,termEntity?.termYear)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<MutableList<StudentScoreInfo>>(view.context,LoadingDialogFactory(view.context, "正在加载...")){
                override fun onNext(t: MutableList<StudentScoreInfo>) {
                    super.onNext(t)
                    view.showScores(t)
                }
            })

    }
}
