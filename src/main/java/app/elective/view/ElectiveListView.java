/*
 * Single callback for showing a list of elective beans.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;
import com.albevik.base.entity.ElectiveBean;

import java.util.List;

public interface ElectiveListView extends IView {
    void showElectives(List<ElectiveBean> data);
}
