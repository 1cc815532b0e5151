/*
 * Callbacks that CancelPresenter uses: one shows the cancellable members, and the other receives
 * the ids of the members just withdrawn.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;
import com.albevik.base.entity.ElectiveMember;

import java.util.ArrayList;
import java.util.List;

public interface ElectiveCancelView extends IView {
    void showCancelableMembers(ArrayList<ElectiveMember> members);

    void onCancelSuccess(List<String> memberIds);
}
