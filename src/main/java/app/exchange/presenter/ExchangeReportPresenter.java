/*
 * Fetches an exchange report for a term and time range through
 * ExchangeRecordModel.queryExchangeReport and shows it with ExchangeReportView.showExchangeReport.
 * Requests carry 20-item paging and are bound to the view's lifecycle. Whenever a
 * SwipeRefreshLayout is attached, both success and failure stop its pull-down and pull-up
 * indicators.
 */
package app.exchange.presenter;

import app.audio.LoadingDialogFactory;
import app.exchange.model.ExchangeRecordModel;
import app.exchange.view.ExchangeReportView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.PagerInfo;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeReportBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

public class ExchangeReportPresenter extends BasePresenter<ExchangeReportView> {
    public ExchangeRecordModel model;
    public SwipeRefreshLayout refreshLayout;
    public UserBean user = Commons.Companion.getInstance().getUserBean();

    public ExchangeReportPresenter() {
        this.model = new ExchangeRecordModel();
    }

    /**
     * beginTime and endTime go into the request unchanged. Unlike the search presenter, nothing
     * appends a time of day here, so callers must pass complete values.
     */
    public void loadReports(String termId, String beginTime, String endTime, int pageIndex) {
        ExchangeRequest req = new ExchangeRequest();
        req.setTermId(termId);
        req.setBeginTime(beginTime);
        req.setEndTime(endTime);

        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.setPageIndex(pageIndex);
        pagerInfo.setPageSize(20);
        req.setPagerInfo(pagerInfo);

        model.queryExchangeReport(req)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<ExchangeReportBean>>(getView().getContext(), new LoadingDialogFactory()) {

                    @Override
                    public void onNext(BaseBean<ExchangeReportBean> baseBean) {
                        // The report arrives as a single bean rather than a list. An unsuccessful
                        // response leaves the view untouched.
                        if (baseBean.isSuccessful()) {
                            ExchangeReportBean datas = baseBean.getTarget();
                            getView().showExchangeReport(datas);
                        }
                    }

                    // Null-checked because setRefreshLayout is optional and may never be called.
                    @Override
                    public void onComplete() {
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setPullUpRefreshing(false);
                        }
                    }

                    // Forwarding to onComplete clears the refresh indicators on failure as well as
                    // on success.
                    @Override
                    public void onError(ApiException ex) {
                        onComplete();
                    }

                });
    }

    /**
     * onComplete and onError read this field only when the request finishes.
     */
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
