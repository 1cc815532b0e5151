/*
 * Single callback that receives the list of report list beans to show.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.elective.bean.ElectiveReportListBean;

import java.util.List;

public interface ElectiveReportListView extends IView {
    void showReportList(List<ElectiveReportListBean> list);
}
