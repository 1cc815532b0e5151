/*
 * View contract with two callbacks, exchange items and exchange history, both taking ExchangeBean
 * lists.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.List;

public interface ExchangeBeanView extends IView {
    
    void showExchangeItems(List<ExchangeBean> extraScoreBeans);
    
    void showExchangeHistory(List<ExchangeBean> extraScoreBeans);
}
