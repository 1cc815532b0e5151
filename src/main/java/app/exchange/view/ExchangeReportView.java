/*
 * View contract receiving one report bean, the type queryExchangeReport returns.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.exchange.bean.ExchangeReportBean;

public interface ExchangeReportView extends IView {
    void showExchangeReport(ExchangeReportBean exchangeReportBean);
}
