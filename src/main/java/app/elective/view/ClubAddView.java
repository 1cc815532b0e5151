/*
 * Single callback that ClubAddPresenter calls after a club is added successfully.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;

public interface ClubAddView extends IView {
    void onAddSuccess();
}
