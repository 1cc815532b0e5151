/*
 * Serves a teacher's screen with two lists. Exchange history from
 * ExchangeDataModel.queryExchangeHistory is shown with showExchangeItems. Today's transactions
 * from ExchangeRecordModel.queryExchangeBeanList are shown with showExchangeHistory. Both requests
 * use the teacher and school from the cached user and the cached term, and each asks for page 1
 * with a page size of 9999 so one response holds the whole list. Only the history load stops the
 * optional SwipeRefreshLayout.
 */
package app.exchange.presenter;

import app.audio.LoadingDialogFactory;
import app.exchange.model.ExchangeDataModel;
import app.exchange.model.ExchangeRecordModel;
import app.exchange.view.ExchangeBeanView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.PagerInfo;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExchangeTeacherPresenter extends BasePresenter<ExchangeBeanView> {
    public ExchangeDataModel model;
    public SwipeRefreshLayout refreshLayout;
    public TermEntity term;
    public UserBean user;
    public ExchangeRecordModel recordModel;
    /**
     * Formats the date part only, and loadTransactions appends fixed times to it. SimpleDateFormat
     * is not thread-safe, so this instance should be used from one thread at a time.
     */
    public SimpleDateFormat dateFormat;

    public ExchangeTeacherPresenter() {
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.model = new ExchangeDataModel();
        this.recordModel = new ExchangeRecordModel();
        this.term = Commons.Companion.getInstance().getTermEntity();
        this.user = Commons.Companion.getInstance().getUserBean();
    }


    public void loadTeacherExchanges(String className) {
        ExchangeRequest req = new ExchangeRequest();
        // User and term are null-checked here, so a missing value leaves those filters unset
        // instead of throwing. loadTransactions has no such checks.
        if (user != null) {
            req.setTeacherId(user.getUserId());
            req.setSchoolId(user.getOrgId());
        }
        if (term != null) {
            req.setTermId(term.getId());
            req.setTermYearStr(term.getTermYear());
            req.setTermType(term.getTermType());
        }
        // Three fixed status filter values, sent on every history call.
        req.setValidityEndStatus(2);
        req.setExChangeStatus(0);
        req.setCancelStatus(1);

        PagerInfo pagerInfo = new PagerInfo();
        // Page 1 with size 9999 fetches the list in one request, so no paging state is kept and at
        // most 9999 items come back.
        pagerInfo.setPageIndex(1);
        pagerInfo.setPageSize(9999);
        req.setPagerInfo(pagerInfo);

        model.queryExchangeHistory(req)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ExchangeBean>>>(getView().getContext(), new LoadingDialogFactory()) {
                    // Stops the refresh indicators on failure too, without showing the error.
                    @Override
                    public void onError(ApiException ex) {
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseBean<List<ExchangeBean>> baseBean) {
                        // The entire list goes to showExchangeItems in one call; a failed response
                        // changes nothing.
                        if (baseBean.isSuccessful()) {
                            List<ExchangeBean> datas = baseBean.getTarget();
                            getView().showExchangeItems(datas);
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
     * Requests transactions with status 1 for the cached teacher, school and term, limited to the
     * current day.
     */
    public void loadTransactions(String className) {
        ExchangeRequest req = new ExchangeRequest();
        req.setTransactionStatus(1);
        req.setTeacherId(user.getUserId());
        req.setSchoolId(user.getOrgId());
        req.setTermId(term.getId());
        req.setTermYearStr(term.getTermYear());
        req.setTermType(term.getTermType());
        // The current date formatted as yyyy-MM-dd gets 00:00 for the start and 23:59 for the end,
        // covering one whole day.
        req.setBeginTime(dateFormat.format(new Date()) + " 00:00");
        req.setEndTime(dateFormat.format(new Date()) + " 23:59");

        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.setPageIndex(1);
        pagerInfo.setPageSize(9999);
        req.setPagerInfo(pagerInfo);

        recordModel.queryExchangeBeanList(req)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ExchangeBean>>>(getView().getContext(), new LoadingDialogFactory()) {

                    @Override
                    public void onNext(BaseBean<List<ExchangeBean>> baseBean) {
                        // This observer does not touch the refresh layout, so only
                        // loadTeacherExchanges clears its spinner.
                        if (baseBean.isSuccessful()) {
                            List<ExchangeBean> datas = baseBean.getTarget();
                            getView().showExchangeHistory(datas);
                        }
                    }

                });
    }

    /**
     * Read only by the history load's completion and error paths.
     */
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

}
