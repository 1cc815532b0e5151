/*
 * Callbacks for a record screen: one shows a list of records, the other a total count.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.elective.bean.ElectiveRecordBean;

import java.util.List;

public interface ElectiveRecordView extends IView {
    void showRecords(List<ElectiveRecordBean> target);


    void showRecordCount(int total);
}
