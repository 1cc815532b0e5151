/*
 * Callbacks of a student-report screen: report records arrive through showReportRecords, reports
 * through showReports, and index lists through the inherited method.
 */
package app.elective.view;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.elective.bean.ElectiveReportBean;
import com.albevik.growthcompass4.elective.bean.ElectiveReportRecordBean;

import java.util.List;

/**
 * Also inherits showReportIndexes from ElectiveReportIndexView.
 */
public interface ElectiveStudentReportView  extends IView, ElectiveReportIndexView{

    void showReportRecords(List<ElectiveReportRecordBean> target);

    void showReports(List<ElectiveReportBean> target);
}
