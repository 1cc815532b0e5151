/*
 * Combines the submit-success callback from EvaluateSubmitView with showing the index list that
 * EvaluatePresenter loads.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.elective.bean.ElectiveIndexBean;

import java.util.List;

public interface ElectiveEvaluateView extends IView, EvaluateSubmitView {
    void showIndexes(List<ElectiveIndexBean> target);
}
