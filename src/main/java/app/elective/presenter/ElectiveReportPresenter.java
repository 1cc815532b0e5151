/*
 * Loads the data behind a student's elective report: the list of indexes, the summary evaluations,
 * and the paged evaluation records for one index. Each method fills an ElectiveRequest from its
 * arguments, calls the repository, and subscribes with the view's auto-dispose binding and a
 * loading-dialog observer. Successful responses are passed to the matching show method on the
 * view. The optional refresh layout, set through setRefreshLayout, is used only by the record
 * loader, which stops its pull-down and pull-up indicators when the request ends either way.
 */
package app.elective.presenter;

import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ElectiveStudentReportView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveRequest;
import com.albevik.base.entity.PagerInfo;
import com.albevik.growthcompass4.elective.bean.ElectiveIndexBean;
import com.albevik.growthcompass4.elective.bean.ElectiveReportBean;
import com.albevik.growthcompass4.elective.bean.ElectiveReportRecordBean;

import java.util.List;

public class ElectiveReportPresenter extends BasePresenter<ElectiveStudentReportView> {
    /**
     * Null until setRefreshLayout is called; the record callbacks check for null, so the presenter
     * also works without one.
     */
    public SwipeRefreshLayout refreshLayout;

    public ElectiveRepository repository=new ElectiveRepository();

    /**
     * 加载指标
     * @param curriculaId 课程id
     * @param termId 学期id
     * @param termYearStr 年份段
     */
    public void loadIndex(String curriculaId,String termId,String termYearStr){
        ElectiveRequest request=new ElectiveRequest();
        request.setCurriculaId(curriculaId);
        request.setTermId(termId);
        request.setTermYearStr(termYearStr);
        // The school id comes from the logged-in user's org id rather than from a parameter,
        // unlike loadReport and loadRecords.
        request.setSchoolId(Commons.Companion.getInstance().getUserBean().getOrgId());
        // Only a successful response reaches the view; errors here have no override, so
        // ApiObserver's own onError applies.
        new ElectiveRepository().loadIndexes(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveIndexBean>>>(getView().getContext(),new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<List<ElectiveIndexBean>> indexBean) {
                        if (indexBean.isSuccessful()){
                            getView().showReportIndexes(indexBean.getTarget());
                        }
                    }
                });
    }

    /**
     * 加载汇总评价
     * @param curriculaId 课程id
     * @param termId 学期id
     * @param schoolId 学校id
     * @param studentId 学生id
     * @param periodType 课次类型
     * @param termYearStr 年份段
     */
    public void loadReport(String curriculaId, String termId, String schoolId,String studentId, int periodType, String termYearStr) {
        ElectiveRequest request = new ElectiveRequest();
        request.setCurriculaId(curriculaId);
        request.setTermId(termId);
        request.setSchoolId(schoolId);
        request.setStudentId(studentId);
        request.setMemberId(studentId);
        // A period type of 0 is replaced by 5 before sending, so a call with 0 requests period
        // type 5 while 3 is sent as 3.
        request.setPeriodType(periodType==0?5:periodType);
        request.setTermYearStr(termYearStr);
        repository.loadStudentReports(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveReportBean>>>(getView().getContext(),new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<List<ElectiveReportBean>> reportBean) {
                        if (reportBean.isSuccessful()){
                            getView().showReports(reportBean.getTarget());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors surface only as a toast of the exception text, and the view's
                        // show method is not called.
                        ToastUtils.showShort(e.toString());
                    }
                });


    }

    /**
     * 加载指标 详情的评价记录
     * @param curriculaId 课程id
     * @param termId 学期id
     * @param schoolId 机构id
     * @param studentId 学生id
     * @param indexId 指标id
     * @param periodType 课次
     * @param termYearStr 年份段
     * @param pageIndex 页码 1
     */
    public void loadRecords(String curriculaId, String termId, String schoolId, String studentId,
                            String indexId, int periodType, String termYearStr, int pageIndex) {
        ElectiveRequest request = new ElectiveRequest();
        request.setCurriculaId(curriculaId);
        request.setTermId(termId);
        request.setSchoolId(schoolId);
        request.setStudentId(studentId);
        request.setMemberId(studentId);
        // Same period-type defaulting as loadReport: 0 is sent as 5.
        request.setPeriodType(periodType==0?5:periodType);
        request.setIndexId(indexId);
        request.setTermYearStr(termYearStr);
        // Only the page index is set on the pager; per the parameter docs the first page is 1, and
        // every other pager field keeps PagerInfo's default.
        PagerInfo pagerInfo=new PagerInfo();
        pagerInfo.setPageIndex(pageIndex);
        request.setPagerInfo(pagerInfo);
        repository.loadReportRecords(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveReportRecordBean>>>(getView().getContext(),new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<List<ElectiveReportRecordBean>> reportRecordBean) {
                        // A page with an unsuccessful flag is dropped without notice, but
                        // onComplete still clears the indicators.
                        if (reportRecordBean.isSuccessful()){
                            getView().showReportRecords(reportRecordBean.getTarget());
                        }
                    }

                    // Errors show the exception text as a short toast and clear the refresh indicators.
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setPullUpRefreshing(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The refresh indicators are cleared here when the stream completes, and
                        // in onError when it fails.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setPullUpRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Holds the layout that drives the record list so loadRecords can stop its spinners; it stays
     * until replaced by another call.
     */
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
