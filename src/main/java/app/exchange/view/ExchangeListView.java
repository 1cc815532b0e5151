/*
 * Adds nothing to ExchangeItemView; implementers supply only showExchangeItems.
 */
package app.exchange.view;

public interface ExchangeListView extends ExchangeItemView {
}
