/*
 * View contract for ExchangeDetailPresenter: shows fetched detail records and confirms the ids of
 * a successful transaction.
 */
package app.exchange.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryDetailBean

interface ExchangeDetailView:IView {

    fun showDetails(details:List<ExchangeQueryDetailBean>?)

    fun showTransactSuccess(idList:List<String>?)
}
