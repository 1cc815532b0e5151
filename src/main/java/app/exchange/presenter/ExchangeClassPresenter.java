/*
 * Loads pages of exchange records for a class and pushes each successful page to
 * ExchangeListView.showExchangeItems. There are two loaders: one for the filtered history list and
 * one for the broader list. Both build an ExchangeRequest from their arguments plus the term and
 * school cached at construction, request 20 items per page, and subscribe through ApiObserver
 * bound to the view's lifecycle. Both loaders share an optional SwipeRefreshLayout set through
 * setRefreshLayout. When a request completes or fails, it stops the layout's pull-down and pull-up
 * indicators.
 */
package app.exchange.presenter;

import app.audio.LoadingDialogFactory;
import app.exchange.model.ExchangeDataModel;
import app.exchange.view.ExchangeListView;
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

import java.util.List;

public class ExchangeClassPresenter extends BasePresenter<ExchangeListView> {
    public ExchangeDataModel model;
    /**
     * Null until setRefreshLayout is called. Every completion path checks it before use, so loads
     * also work without a layout.
     */
    public SwipeRefreshLayout refreshLayout;
    public TermEntity term;
    public UserBean user;
    public ExchangeClassPresenter() {
        this.model = new ExchangeDataModel();
        this.term = Commons.Companion.getInstance().getTermEntity();
        this.user = Commons.Companion.getInstance().getUserBean();
    }

    /**
     * Queries the class history for the cached term. pageIndex is passed straight through with a
     * page size of 20, so the caller has to track which page to request next.
     */
    public void loadClassExchanges(String classId, String searchName, int pageIndex) {
        ExchangeRequest req = new ExchangeRequest();
        req.setClassId(classId);
        req.setTermId(term.getId());
        req.setTermType(term.getTermType());
        req.setTermYearStr(term.getTermYear());
        req.setSearchName(searchName);
        // These fixed validity and exchange status values narrow this query. loadAllExchanges sets
        // neither of them.
        req.setValidityEndStatus(2);
        req.setSchoolId(user.getOrgId());
        req.setExChangeStatus(0);

        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.setPageIndex(pageIndex);
        pagerInfo.setPageSize(20);
        req.setPagerInfo(pagerInfo);

        model.queryExchangeHistory(req)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ExchangeBean>>>(getView().getContext(), new LoadingDialogFactory()) {
                    // Routing errors into onComplete stops the refresh indicators whether the
                    // request succeeds or fails. This override does not surface the error itself.
                    @Override
                    public void onError(ApiException ex) {
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseBean<List<ExchangeBean>> baseBean) {
                        // An unsuccessful response leaves the view unchanged, and the indicators
                        // are still cleared when the stream completes.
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
     * Unlike loadClassExchanges, this sends only class, term id, search text, school and paging.
     * It sets no term type, term year or status filters, and it calls queryExchangeList instead of
     * the history query.
     */
    public void loadAllExchanges(String classId, String searchName, int pageIndex) {
        ExchangeRequest req = new ExchangeRequest();
        req.setClassId(classId);
        req.setTermId(term.getId());
        req.setSearchName(searchName);
        req.setSchoolId(user.getOrgId());

        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.setPageIndex(pageIndex);
        pagerInfo.setPageSize(20);
        req.setPagerInfo(pagerInfo);

        model.queryExchangeList(req)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ExchangeBean>>>(getView().getContext(), new LoadingDialogFactory()) {
                    // Same error handling as the history loader: the indicators stop and nothing
                    // is shown.
                    @Override
                    public void onError(ApiException ex) {
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseBean<List<ExchangeBean>> baseBean) {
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
     * Both loaders read this field only when their request ends, so a layout attached while a
     * request is in flight still gets cleared.
     */
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
