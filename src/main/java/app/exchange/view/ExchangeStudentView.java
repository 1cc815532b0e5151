/*
 * View contract receiving exchange student entries, such as the merged list from
 * queryStudentRanking.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.exchange.bean.ExchangeStudentBean;

import java.util.List;

public interface ExchangeStudentView extends IView {

    void showExchangeStudents(List<ExchangeStudentBean> students);

}
