/*
 * Submit-success callback that EvaluatePresenter reaches through ElectiveEvaluateView.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;

public interface EvaluateSubmitView  extends IView {
    void onSubmitSuccess();
}
