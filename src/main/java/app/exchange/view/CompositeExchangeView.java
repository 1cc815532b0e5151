/*
 * Joins the name and message contracts so one screen implements both callbacks.
 */
package app.exchange.view;

public interface CompositeExchangeView extends ExchangeNameView, ExchangeMessageView {
}
