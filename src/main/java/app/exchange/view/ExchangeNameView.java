/*
 * View contract with one callback that receives an exchange name string.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;

public interface ExchangeNameView extends IView {
    void showExchangeName(String exchangeName);

}
