/*
 * Queries exchange records filtered by term, class, item and date range for the current user's
 * school, and passes successful results to the view. The model is created on the first getService
 * call and reused afterwards. The user is read once when the presenter is built. A null user sends
 * null orgId and schoolCode instead of stopping the query.
 */
package app.exchange.presenter

import app.exchange.model.ExchangeRecordModel
import app.exchange.view.ExchangeQueryRecordView
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryRecordBean

class ExchangeQueryRecordPresenter: BasePresenter<ExchangeQueryRecordView>(){

    val serviceLazy = lazy { ExchangeRecordModel() }

    fun getService()=serviceLazy.value

    var userBean:UserBean?=Commons.instance.userBean


    /**
     * The itemId filter takes the place the detail query gives to studentId.
     */
    fun queryRecords(termId:String?,classId:String?,itemId:String?,startDate:String?,endDate:String?,pageIndex:Int){
        // The arguments are forwarded in the order the model takes them, together with the user's
        // orgId and schoolCode.
        getService().queryExchangeRecordList(userBean?.orgId,userBean?.schoolCode,termId,classId,itemId,startDate,endDate,pageIndex)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ExchangeQueryRecordBean>>>(view.context){
                override fun onNext(t: BaseBean<List<ExchangeQueryRecordBean>>) {
                    super.onNext(t)
                    // An unsuccessful response is dropped silently and the view keeps its old
                    // records.
                    if (t.isSuccessful){
                        view.showRecords(t.target)

                    }
                }
            })
    }
}
