/*
 * One callback serves both list and add results, and a position of -1 marks a list result.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;

public interface IndexView extends IView{
    void showIndexResult(int position, Object obj);
}
