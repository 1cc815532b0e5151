/*
 * Receives ExchangeQueryRecordBean lists from ExchangeQueryRecordPresenter.queryRecords, alongside
 * the members it inherits from IView.
 */
package app.exchange.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryRecordBean

interface ExchangeQueryRecordView:IView {
    /**
     * Called only when the response reports success, with its target, which may be null.
     */
    fun showRecords(records:List<ExchangeQueryRecordBean>?)

}
