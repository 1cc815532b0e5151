/*
 * Builds a paged exchange-history request for the logged-in user and sends it through
 * ExchangeDataModel. Successful lists go to the view. The attached refresh layout's pull-down and
 * pull-up spinners are stopped when the call ends or fails. The user is captured once in the
 * constructor, so a later change of login is not seen by this instance. setRefreshLayout must be
 * called before a load finishes, or the spinners are not reset.
 */
package app.exchange.presenter;

import app.audio.LoadingDialogFactory;
import app.exchange.model.ExchangeDataModel;
import app.exchange.view.ExchangeItemView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.PagerInfo;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

import java.util.List;

/**
 * Presenter for the logged-in student's own exchanges, twenty per page.
 */
public class ExchangeHistoryPresenter extends BasePresenter<ExchangeItemView> {
    public ExchangeDataModel model;
    public SwipeRefreshLayout refreshLayout;
    public UserBean user;

    public ExchangeHistoryPresenter() {
        this.model = new ExchangeDataModel();
        // Read only once. loadStudentExchanges reads several fields of it without a check, so it
        // needs a non-null user.
        this.user = Commons.Companion.getInstance().getUserBean();
    }


    /**
     * pageIndex is passed through unchanged, and each call builds a fresh request, so nothing
     * carries over between pages.
     */
    public void loadStudentExchanges(String termId, String termYear, int termType,int status, int pageIndex) {
        ExchangeRequest req = new ExchangeRequest();
        // The student id is taken from the user's JZGLXX field, not from getUserId.
        req.setStudentId(user.getJZGLXX());
        req.setTermId(termId);
        req.setTermYearStr(termYear);
        req.setTermType(termType);
        // A status of 0 sends validity end status 2; any other status sends 0. The status itself
        // is also sent as the exchange status.
        req.setValidityEndStatus(status == 0 ? 2 : 0);
        req.setSchoolId(user.getOrgId());
        req.setExChangeStatus(status);

        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.setPageIndex(pageIndex);
        // The page size is fixed at twenty, half of what the manager record presenter asks for.
        pagerInfo.setPageSize(20);
        req.setPagerInfo(pagerInfo);

        // The subscription is scoped by the view's bindAutoDispose, and a LoadingDialogFactory is
        // handed to ApiObserver with the view's context.
        model.queryExchangeHistory(req)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ExchangeBean>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException ex) {
                        // Reuses onComplete so the spinners stop on failure as well as on success.
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseBean<List<ExchangeBean>> baseBean) {
                        // An unsuccessful response is dropped without telling the view, so it
                        // keeps whatever it showed before.
                        if (baseBean.isSuccessful()) {
                            List<ExchangeBean> datas = baseBean.getTarget();
                            getView().showExchangeItems(datas);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Both spinners are reset because the same load serves pull-down refresh
                        // and pull-up paging. Nothing happens if no layout was attached.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setPullUpRefreshing(false);
                        }
                    }

                });
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
