/*
 * Receives the whole successful response bean from CustomIndexPresenter, typed only as Object.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;

public interface CustomIndexView extends IView {
    void showIndexDetail(Object obj);
}
