/*
 * View contract receiving an integer score point together with an xnid string.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;

public interface ScorePointView extends IView {
    
    void showScorePoint(int scorePoint,String xnid);
}
