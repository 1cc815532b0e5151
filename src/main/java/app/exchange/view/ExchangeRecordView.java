/*
 * View contract receiving the record root that queryExchangeRecordWithStudents emits.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.exchange.bean.ExchangeRecordRoot;

public interface ExchangeRecordView extends IView {

    void showExchangeRecord(ExchangeRecordRoot exchangeRecordRoot);
}
