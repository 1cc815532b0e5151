/*
 * Callbacks that AuditPresenter uses to show a page of audit members and to confirm an audit.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;
import com.albevik.base.entity.ElectiveMember;

import java.util.List;

public interface ElectiveAuditView extends IView {

     void showAuditMembers(List<ElectiveMember> data);

     void onAuditSuccess();
}
