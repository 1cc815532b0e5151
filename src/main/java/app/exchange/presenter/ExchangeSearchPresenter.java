/*
 * Runs a filtered exchange search and delivers each page of ExchangeBean results to
 * ExchangeBeanListView.showExchangeBeans. The filters cover transaction status, school, term,
 * teacher, class, date range and search text. Every filter comes from the caller and none comes
 * from cached user state. Dates are widened to whole days, and results are requested 20 per page.
 * An attached SwipeRefreshLayout is stopped on completion or error.
 */
package app.exchange.presenter;

import android.text.TextUtils;

import app.audio.LoadingDialogFactory;
import app.exchange.model.ExchangeRecordModel;
import app.exchange.view.ExchangeBeanListView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.PagerInfo;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

import java.util.List;

public class ExchangeSearchPresenter extends BasePresenter<ExchangeBeanListView> {
    public ExchangeRecordModel model;
    public SwipeRefreshLayout refreshLayout;

    public ExchangeSearchPresenter() {
        model = new ExchangeRecordModel();
    }

    /**
     * transactionStatus and termType are primitives, so they are always sent. The string filters
     * are passed through even when null.
     */
    public void loadSearchResults(int transactionStatus, String schoolId, String termId, String termYear, int termType,
                                  String teacherId, String classId, String startDate, String endDate, String searchKey, int pageIndex) {
        ExchangeRequest req = new ExchangeRequest();
        req.setSchoolId(schoolId);
        req.setTransactionStatus(transactionStatus);
        req.setTermId(termId);
        req.setTermYearStr(termYear);
        req.setTermType(termType);
        req.setClassId(classId);
        req.setTeacherId(teacherId);
        // A null or empty date leaves that bound unset instead of sending a malformed time.
        // Otherwise the start gets 00:00 and the end 23:59, so a start and end day in yyyy-MM-dd
        // form cover both whole days.
        req.setBeginTime(TextUtils.isEmpty(startDate) ? null : startDate + " 00:00");
        req.setEndTime(TextUtils.isEmpty(endDate) ? null : endDate + " 23:59");
        req.setSearchName(searchKey);

        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.setPageIndex(pageIndex);
        pagerInfo.setPageSize(20);
        req.setPagerInfo(pagerInfo);

        model.queryExchangeBeanList(req)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ExchangeBean>>>(getView().getContext(), new LoadingDialogFactory()) {
                    // Errors are turned into onComplete so the spinner stops. No error is shown by
                    // this override.
                    @Override
                    public void onError(ApiException ex) {
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseBean<List<ExchangeBean>> baseBean) {
                        // Only successful responses reach the view, and a failed one keeps the
                        // previous list on screen.
                        if (baseBean.isSuccessful()) {
                            List<ExchangeBean> datas = baseBean.getTarget();
                            getView().showExchangeBeans(datas);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setPullUpRefreshing(false);
                        }
                    }

                });
    }

    /**
     * Optional. When it is not set, completion and errors only skip the indicator reset.
     */
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

}
