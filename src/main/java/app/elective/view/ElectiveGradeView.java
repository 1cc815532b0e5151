/*
 * Callbacks for a grade screen. Students, member records, grade limits and elective members each
 * have their own show method, plus a notice once grades are saved.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.base.entity.StudentEntity;
import com.albevik.growthcompass4.elective.bean.ElectiveGradeLimit;

import java.util.List;

public interface ElectiveGradeView extends IView {
    void showStudents(List<StudentEntity> data);

    void showMemberRecords(List<ElectiveMember> data);

    void showGradeLimits(List<ElectiveGradeLimit> limits);

    void showElectiveMembers(List<ElectiveMember> members);

    void onGradeSaved();
}
