/*
 * Single callback that receives the list of report index beans.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.elective.bean.ElectiveIndexBean;

import java.util.List;

public interface ElectiveReportIndexView extends IView {

    void showReportIndexes(List<ElectiveIndexBean> target);
}
