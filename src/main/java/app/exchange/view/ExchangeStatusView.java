/*
 * View contract with two parameterless callbacks, one for success and one for an empty result.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;

public interface ExchangeStatusView extends IView {
    
    void showSuccess();
    
    void showEmpty();
}
