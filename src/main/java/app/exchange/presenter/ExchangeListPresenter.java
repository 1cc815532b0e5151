/*
 * Loads the exchange catalogue for the current school and term. It fetches categories for
 * filtering and the items matching a search name, category and score, and drops expired items
 * before display. Results go to an ExchangeCategoryView. An optional SwipeRefreshLayout, set
 * through setRefreshLayout, is reset when the item request ends, whether it completes or fails.
 */
package app.exchange.presenter;

import app.exchange.model.ExchangeDataModel;
import app.exchange.view.ExchangeCategoryView;
import app.audio.LoadingDialogFactory;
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
import com.albevik.growthcompass4.exchange.bean.ExchangeCategory;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

import java.util.ArrayList;
import java.util.List;

public class ExchangeListPresenter extends BasePresenter<ExchangeCategoryView> {

    public ExchangeDataModel service;

    //刷新控制器
    public SwipeRefreshLayout refreshLayout;

    public TermEntity term;

    public UserBean user;

    public ExchangeListPresenter() {
        this.service = new ExchangeDataModel();
        term = Commons.Companion.getInstance().getTermEntity();
        user = Commons.Companion.getInstance().getUserBean();
    }

    /**
     * May be left unset; the item request checks for null before touching it.
     */
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    //加载兑换商品列表
    public void loadExchanges(String searchName, String categoryId, double scoreMin, int pageIndex) {
        ExchangeRequest exchangeRequest = new ExchangeRequest();
        exchangeRequest.setSearchName(searchName);
        exchangeRequest.setCategoryId(categoryId);
        exchangeRequest.setScoreMatch(scoreMin);
        // A null term or user is sent as an empty id rather than failing here.
        exchangeRequest.setTermId(term == null ? "" : term.getId());
        exchangeRequest.setSchoolId(user == null ? "" : user.getOrgId());
        PagerInfo pagerInfo = new PagerInfo();
        //商品列表全部加载
        pagerInfo.setPageSize(99999);
        // pageIndex is passed through unchanged; with the page size above, pages after the first
        // hold items only when more than 99999 match.
        pagerInfo.setPageIndex(pageIndex);
        exchangeRequest.setPagerInfo(pagerInfo);
        service.queryExchangeItems(exchangeRequest).as(getView().bindAutoDispose()).subscribe(new ApiObserver<BaseBean<List<ExchangeBean>>>(getView().getContext(), new LoadingDialogFactory()) {
            @Override
            public void onError(ApiException exception) {
                // Errors are not passed on to the base observer here. The only effect is resetting
                // the refresh indicator through onComplete, so no error message comes from this
                // override.
                onComplete();
            }

            @Override
            public void onNext(BaseBean<List<ExchangeBean>> listBaseBean) {
                if (listBaseBean.isSuccessful()) {
                    List<ExchangeBean> exchangeBeans = new ArrayList<>();
                    // Expired items are filtered out of the server list: with five items of which
                    // two are expired, the view receives three. A failed envelope never reaches
                    // the view.
                    for (ExchangeBean exchangeBean : listBaseBean.getTarget()) {
                        if (!exchangeBean.isExpired())
                            exchangeBeans.add(exchangeBean);
                    }
                    getView().showExchangeList(exchangeBeans);
                }
            }

            @Override
            public void onComplete() {
                // Clears both the pull-down and pull-up refresh states, so neither spinner stays
                // on, whichever gesture started the load.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setPullUpRefreshing(false);
                }
            }
        });
    }

    //兑换分类
    public void loadCategories() {
        ExchangeRequest exchangeRequest = new ExchangeRequest();
        // Categories are scoped only by school id; a failed response is dropped without feedback.
        exchangeRequest.setSchoolId(user.getOrgId());
        service.queryExchangeCategories(exchangeRequest)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ExchangeCategory>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<List<ExchangeCategory>> listBaseBean) {
                        if (listBaseBean.isSuccessful()) {
                            getView().showExchangeCategories(listBaseBean.getTarget());
                        }
                    }
                });
    }
}
