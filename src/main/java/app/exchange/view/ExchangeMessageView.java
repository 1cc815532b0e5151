/*
 * View contract with one callback that shows a text message.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;

public interface ExchangeMessageView extends IView {
    void showMessage(String message);
}
