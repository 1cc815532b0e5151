/*
 * Builds a filtered, paged request for exchange records and fetches it through
 * ExchangeRecordModel. The whole ExchangeRecordRoot of a successful response is handed to the
 * view. Term, class, selection type, search name and a day-bounded date range are all sent
 * together on every call. Completion and failure both stop the attached refresh layout's spinners.
 * setRefreshLayout has to be called beforehand for that to take effect.
 */
package app.exchange.presenter;

import app.audio.LoadingDialogFactory;
import app.exchange.model.ExchangeRecordModel;
import app.exchange.view.ExchangeRecordView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.PagerInfo;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRecordRoot;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

/**
 * Presenter for exchange records with student details, paged forty at a time.
 */
public class ExchangeRecordByManagerPresenter extends BasePresenter<ExchangeRecordView> {
    public ExchangeRecordModel model;
    public SwipeRefreshLayout refreshLayout;
    /**
     * The user is read when the instance is created, before the constructor body runs.
     */
    public UserBean user = Commons.Companion.getInstance().getUserBean();

    public ExchangeRecordByManagerPresenter() {
        this.model = new ExchangeRecordModel();
    }

    /**
     * @param beginDate  开始时间
     * @param endDate    结束时间
     * @param termYear   学年
     * @param termId     学期
     * @param termType   学期类型
     * @param selectType 查询类型
     * @param searchName 搜索名
     */
    public void loadRecords(String termId, String beginDate, String endDate, String termYear, int termType, String classId,
                            int selectType, String searchName, int pageIndex) {
        // Dates are expected as bare days; times are appended here, so "2024-03-01" becomes
        // "2024-03-01 00:00:00". Unlike the other presenters, seconds are included.
        ExchangeRequest req = new ExchangeRequest();
        req.setTermId(termId);
        req.setClassId(classId);
        // The user's orgId is read without a null check, so loading needs a logged-in user.
        req.setSchoolId(user.getOrgId());
        req.setSelectType(selectType);
        // selectType and searchName are sent exactly as given. An empty search name gets no
        // special handling here.
        req.setSearchName(searchName);
        // A null or empty date still gets the time suffix, giving for example "null 00:00:00".
        req.setStartDate(beginDate + " 00:00:00");
        // Ending at 23:59:59 makes the end day count in full, so giving the same day as start and
        // end covers that whole day.
        req.setEndDate(endDate + " 23:59:59");
        req.setTermYearStr(termYear);
        req.setTermType(termType);


        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.setPageIndex(pageIndex);
        // Forty records per page, twice the size the student history presenter uses.
        pagerInfo.setPageSize(40);
        req.setPagerInfo(pagerInfo);

        model.queryExchangeRecordWithStudents(req)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<ExchangeRecordRoot>>(getView().getContext(), new LoadingDialogFactory()) {

                    @Override
                    public void onNext(BaseBean<ExchangeRecordRoot> baseBean) {
                        // An unsuccessful response is dropped silently, leaving the view's
                        // previous records in place.
                        if (baseBean.isSuccessful()) {
                            ExchangeRecordRoot datas = baseBean.getTarget();
                            getView().showExchangeRecord(datas);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Both spinners are cleared, since either a refresh or a page-up load may
                        // have started this request.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setPullUpRefreshing(false);
                        }
                    }

                    // Errors also reset both spinners through onComplete.
                    @Override
                    public void onError(ApiException ex) {
                        onComplete();
                    }

                });
    }

    /**
     * A null layout is accepted, and it simply turns the spinner reset into a no-op.
     */
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
