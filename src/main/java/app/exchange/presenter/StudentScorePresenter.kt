/*
 * Fetches one student's exchange amount and passes it to an AmountView once the response reports
 * success. The request combines the given student id and code with the school and term cached from
 * Commons when the presenter was built.
 */
package app.exchange.presenter

import app.exchange.model.ExchangeDataModel
import app.exchange.view.AmountView
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest

class StudentScorePresenter: BasePresenter<AmountView>(){


    var userBean: UserBean?=Commons.instance.userBean
    var termEntity: TermEntity? =Commons.instance.termEntity

    fun queryScore(studentId:String?,studentCode:String?){
        val request= ExchangeRequest()
        request.studentId=studentId
        request.studentCode=studentCode
        request.schoolId=userBean?.orgId
        request.termId=termEntity?.id
        request.termYearStr=termEntity?.termYear
        // A new ExchangeDataModel is created on each call rather than kept in a field.
        ExchangeDataModel()
            .queryExchangeAmount(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<Double>>(view.context){
                override fun onNext(t: BaseBean<Double>) {
                    super.onNext(t)
                    // On an unsuccessful response nothing is shown.
                    if (t.isSuccessful){
                        val score = t.target
                        view.showAmount(score)

                    }
                }
            })
    }

}
