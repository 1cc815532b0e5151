/*
 * Adds no methods: showExchangeBeans comes from ExchangeBeanListView, and IView is listed again.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;

public interface ExchangeRecordListView extends IView, ExchangeBeanListView {
}
