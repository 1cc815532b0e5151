/*
 * Loads an elective activity's report list for one class and term, then merges per-member absence
 * counts into it before handing it to the view. loadReport builds the request and subscribes
 * through the view's auto-dispose binding with a loading dialog. In onNext it pairs each record
 * with its attendance entry through findAttendanceBean. An error becomes a short toast, and an
 * unsuccessful response shows its own message.
 */
package app.elective.presenter;

import app.net.exception.ApiException;
import app.net.observer.ApiObserver;
import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ElectiveReportListView;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveRequest;
import com.albevik.growthcompass4.elective.bean.ElectiveAtttendanceBean;
import com.albevik.growthcompass4.elective.bean.ElectiveReportListBean;
import com.albevik.growthcompass4.elective.bean.ElectiveReportListRoot;

import java.util.ArrayList;
import java.util.List;

public class ElectiveAttendancePresenter extends BasePresenter<ElectiveReportListView> {
    /**
     * Repository created in the constructor; every request of this presenter goes through it.
     */
    public ElectiveRepository api;

    public ElectiveAttendancePresenter() {
        this.api = new ElectiveRepository();
    }

    /**
     * The activity id is sent as the curricula id. A view must be attached, since both the dispose
     * binding and the observer context come from getView().
     */
    public void loadReport(String schoolId,String activityId, String termId , int periodType, String classId, int memberType,  int memberJoinType, String yearStr) {
        ElectiveRequest request = new ElectiveRequest();
        request.setSchoolId(schoolId);
        request.setClassId(classId);
        request.setCurriculaId(activityId);
        request.setTermId(termId);
        request.setPeriodType(periodType);
        request.setMemberJoinType(memberJoinType);
        request.setMemberType(memberType);
        request.setTermYearStr(yearStr);
        api.loadElectiveReports(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<ElectiveReportListRoot>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<ElectiveReportListRoot> listBaseBean) {
                        if (listBaseBean.isSuccessful()) {
                            ElectiveReportListRoot reportListRoot = listBaseBean.getTarget();
                            List<ElectiveAtttendanceBean> attendances = reportListRoot.getAttendanceList();
                            List<ElectiveReportListBean> reports = reportListRoot.getRecordList();
                            // Every record is copied to the new list whether or not a match was
                            // found; records without an attendance entry keep the not-attend count
                            // they arrived with.
                            List<ElectiveReportListBean> reports2 = new ArrayList<>();
                            for (ElectiveReportListBean report : reports) {
                                ElectiveAtttendanceBean attendance = findAttendanceBean(attendances,report.getMemberId());
                                if (null != attendance) {
                                    // Example: a record whose memberId matches an attendance entry
                                    // with count 3 ends up with notAttendCount 3.
                                    report.setNotAttendCount(attendance.getCount());
                                }
                                reports2.add(report);
                            }
                            getView().showReportList(reports2);
                        } else {
                            listBaseBean.showMessage();
                        }
                    }
                });
    }

    /**
     * Linear search returning the first attendance whose XS id equals xsId, or null when none
     * does. xsId must not be null because equals is called on it. Each record triggers one full
     * pass over attendances, so the merge above costs records times attendances comparisons.
     */
    public final ElectiveAtttendanceBean findAttendanceBean(List<ElectiveAtttendanceBean> attendances, String xsId) {
        for (ElectiveAtttendanceBean attendance : attendances) {
            if (xsId.equals(attendance.getXSId())) {
                return attendance;
            }
        }
        return null;
    }
}
