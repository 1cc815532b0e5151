/*
 * View contract that receives a balance record list, the same element type queryBalanceRecords
 * wraps.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.exchange.bean.BlanceRecordBean;

import java.util.List;

public interface BalanceRecordView extends IView {
    void showBalanceRecords(List<BlanceRecordBean> blanceRecordBeans);
}
