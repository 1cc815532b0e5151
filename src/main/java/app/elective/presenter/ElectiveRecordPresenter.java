/*
 * Loads a teacher's paged elective records and revokes selected electives, reporting results to
 * the record view. Both calls subscribe through the view's auto-dispose binding with a loading
 * dialog. An optional SwipeRefreshLayout, set through setSwipeRefresh, is cleared whenever a
 * record load completes or fails. Revoking does not touch the refresh layout; it only reports the
 * affected position back to the view.
 */
package app.elective.presenter;

import app.net.exception.ApiException;
import app.net.observer.ApiObserver;
import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ElectiveRecordView;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveRequest;
import com.albevik.base.entity.ElectiveRevokeInfo;
import com.albevik.base.entity.PagerInfo;
import com.albevik.growthcompass4.elective.bean.ElectiveRecordBean;

import java.util.List;

public class ElectiveRecordPresenter extends BasePresenter<ElectiveRecordView> {
    public ElectiveRepository api;
    /**
     * Null until setSwipeRefresh runs; onComplete checks for that before using it.
     */
    public SwipeRefreshLayout swipeRefresh;

    public ElectiveRecordPresenter() {
        this.api = new ElectiveRepository();
    }

    /**
     * The request carries the filters plus a PagerInfo holding only the page index; no page size
     * is set here. The view receives each page's list exactly as returned.
     */
    public void loadRecords(String teacherId,String schoolId, String schCode, String term,
                            String curriculaId, String categoryName, String classId, String date, String yearStr, int termType, int pageIndex) {
        ElectiveRequest request = new ElectiveRequest();
        request.setTeacherId(teacherId);
        request.setClassId(classId);
        request.setSchoolId(schoolId);
        request.setTermId(term);
        request.setCurriculaId(curriculaId);
        request.setCategoryName(categoryName);
        request.setTermYearStr(yearStr);
        request.setTermType(termType);
        request.setDate(date);
        request.setSchCode(schCode);
        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.setPageIndex(pageIndex);
        request.setPagerInfo(pagerInfo);
        api.loadRecords(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveRecordBean>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                        // Calls onComplete by hand so the refresh indicators are cleared after a
                        // failure too.
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseBean<List<ElectiveRecordBean>> listBaseBean) {
                        // An unsuccessful response neither shows records nor a message; the
                        // refresh state is still reset in onComplete.
                        if (listBaseBean.isSuccessful()) {
                            getView().showRecords(listBaseBean.getTarget());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != swipeRefresh) {
                            swipeRefresh.setRefreshing(false);
                            swipeRefresh.setPullUpRefreshing(false);
                        }
                    }
                });
    }

    public void setSwipeRefresh(SwipeRefreshLayout swipeRefresh) {
        this.swipeRefresh = swipeRefresh;
    }


    /**
     * Sends the revoke list as the evaluation id list and the remark as SJBS. position is not sent
     * to the server. The observer holds it and hands it back unchanged to showRecordCount on
     * success.
     */
    public void revokeElectives(String activityId,String activityName, String teacherId, String remark,String schoolId,String termId, List<ElectiveRevokeInfo> revokeList,
                                String classId,String termYearStr,String schCode, int position) {
        ElectiveRequest request = new ElectiveRequest();
        request.setCurriculaId(activityId);
        request.setSchoolId(schoolId);
        request.setTermId(termId);
        request.setTermYearStr(termYearStr);
        request.setClassId(classId);
        request.setSchCode(schCode);
        request.setCurriculaName(activityName);
        request.setTeacherId(teacherId);
        request.setSJBS(remark);
        request.setEvaluationIdList(revokeList);
        api.revokeElective(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<String>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<String> listBaseBean) {
                        // An unsuccessful response is silent here; only the error path shows a
                        // toast.
                        if (listBaseBean.isSuccessful()) {
                            getView().showRecordCount(position);
                        }
                    }
                });
    }
}
