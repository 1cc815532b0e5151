/*
 * View contract for displaying a list of students, where the list may be null.
 */
package app.ui.view;

import androidx.annotation.Nullable;

import com.zenlavex.lib.base.IView;
import com.albevik.base.entity.StudentEntity;

import java.util.List;

public interface StudentListView extends IView {

    void showStudents(@Nullable List<StudentEntity> list);
}
