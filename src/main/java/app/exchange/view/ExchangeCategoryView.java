/*
 * View contract with two callbacks, one for the category list and one for the exchange entries,
 * matching the result types of queryExchangeCategories and queryExchangeList.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeCategory;

import java.util.List;

public interface ExchangeCategoryView extends IView {
    
    void showExchangeCategories(List<ExchangeCategory> categories);
    
    void showExchangeList(List<ExchangeBean> exchangeList);
}
