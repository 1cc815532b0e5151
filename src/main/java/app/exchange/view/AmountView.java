/*
 * View contract that receives one total amount as a double.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;

public interface AmountView extends IView {
    
    void showAmount(double tolaAmount);
}
