/*
 * Loads exchange-detail records and submits a batch transaction over selected record ids,
 * reporting results to an ExchangeDetailView. Both calls fill their request from userBean, send it
 * through the lazily created ExchangeRecordModel, scope the subscription with the view's
 * bindAutoDispose, and pass the response to the view from an ApiObserver callback.
 */
package app.exchange.presenter

import android.util.Log
import app.exchange.model.ExchangeRecordModel
import app.exchange.view.ExchangeDetailView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryDetailBean
import com.albevik.growthcompass4.exchange.bean.TransactionByMoreRequet

class ExchangeDetailPresenter:BasePresenter<ExchangeDetailView>(){

    /**
     * Created on the first getService call and reused for every later request from this presenter.
     */
    val serviceLazy = lazy { ExchangeRecordModel() }

    fun getService()=serviceLazy.value

    /**
     * Read once when the presenter is constructed; a null user sends null org, school and user
     * fields in every request.
     */
    var userBean: UserBean?=Commons.instance.userBean


    fun queryDetails(termId:String?,classId:String?,studentId:String?,startDate:String?,endDate:String?,pageIndex:Int){
        getService().queryExchangeDetailList(userBean?.orgId,userBean?.schoolCode,termId,classId,studentId,startDate,endDate,pageIndex)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<ExchangeQueryDetailBean>>(view.context){
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("error",e?.message.toString())
                }
                override fun onNext(t: List<ExchangeQueryDetailBean>) {
                    super.onNext(t)
                    view.showDetails(t)
                }
            })
    }


    fun transactByIds(idList:List<String>,schoolYear:String?,semester: Int){
        // An empty list shows a toast and returns before any request is built.
        if (idList.isEmpty()){
            ToastUtils.showShort("请只是选择一个学生进行交易!")
            return
        }
        getService().queryTransactionRecords(TransactionByMoreRequet().apply {
            this.idList=idList
            xxbm=userBean?.schoolCode
            xqlx=semester
            ssxn=schoolYear
            jyr=userBean?.userId
            jyrxm=userBean?.xsm
        })
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context){
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    // The view is told only when the response reports success; a failed response
                    // produces no view callback here.
                    if (t.isSuccessful){
                        view.showTransactSuccess(idList)

                    }
                }
            })
    }
}
