/*
 * Implementers receive ExchangeBean lists, the same bean type ExchangeApi's history and item
 * queries return.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.List;

/**
 * Callback that receives a list of detail beans.
 */
public interface ExchangeStudentListView extends IView {
    void showExchangeDetails(List<ExchangeBean> exchangeBeans);
}
