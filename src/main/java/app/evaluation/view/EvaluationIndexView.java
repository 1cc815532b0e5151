/*
 * Callbacks the evaluation-index presenter uses to hand over a loaded index list and to report a
 * finished change at a list position.
 */
package app.evaluation.view;

import com.zenlavex.lib.base.IView;
import com.albevik.base.entity.evaluate.EvalutionIndexInfo;

import java.util.List;

public interface EvaluationIndexView extends IView {
    void showIndexList(List<EvalutionIndexInfo> indexList);
    void onIndexSaved(int position);
}
