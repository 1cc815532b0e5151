/*
 * Callbacks for a class-member screen: one lists classes, and two others deliver loaded or saved
 * members as ArrayLists.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.growthcompass4.elective.bean.ClassBean;

import java.util.ArrayList;
import java.util.List;

public interface ClassMemberView extends IView {
    void showClasses(List<ClassBean> target);

    void onMembersLoaded(ArrayList<ElectiveMember> members);

    void onMembersSaved(ArrayList<ElectiveMember> members);

}
