/*
 * Callbacks that ElectiveMemberPresenter uses to show members and to confirm saved records.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;
import com.albevik.base.entity.ElectiveMember;

import java.util.List;

public interface ElectiveMemberView extends IView {
    void showMembers(List<ElectiveMember> data);

    void onAddMembersSuccess();
}
