/*
 * Fetches the logged-in user's balance records for the current term and shows them in a
 * BalanceRecordView. An optional SwipeRefreshLayout is driven from the observer's start and
 * completion. The student is identified by user.getJZGLXX(), and a student code is added only when
 * Commons holds a matching user entity.
 */
package app.exchange.presenter;

import app.exchange.model.ExchangeDataModel;
import app.exchange.view.BalanceRecordView;
import app.audio.LoadingDialogFactory;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.PagerInfo;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.UserEntity;
import com.albevik.growthcompass4.exchange.bean.BlanceRecordBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

import java.util.List;

public class ExchangeRecordPresenter extends BasePresenter<BalanceRecordView> {

    public ExchangeDataModel service;

    //刷新控制器
    public SwipeRefreshLayout refreshLayout;
    public TermEntity term;
    public UserBean user;

    public ExchangeRecordPresenter() {
        this.service = new ExchangeDataModel();
        term = Commons.Companion.getInstance().getTermEntity();
        user = Commons.Companion.getInstance().getUserBean();
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    //兑换记录
    public void loadRecords(final int pageIndex) {
        // Scopes the query to the term by id, begin and end time, year string and type, all read
        // from the term captured at construction.
        ExchangeRequest exchangeRequest = new ExchangeRequest();
        exchangeRequest.setTermId(term.getId());
        exchangeRequest.setStudentId(user.getJZGLXX());
        exchangeRequest.setSchoolId(user.getOrgId());
        exchangeRequest.setBeginTime(term.getBeginTime());
        exchangeRequest.setEndTime(term.getEndTime());
        exchangeRequest.setTermYearStr(term.getTermYear());
        exchangeRequest.setTermType(term.getTermType());
        UserEntity student = Commons.Companion.getInstance().getUserEntityByUserId(user.getJZGLXX());
        // When no cached entity exists for that id, the request goes out without a student code
        // rather than failing.
        if (student != null)
            exchangeRequest.setStudentCode(student.getUserName());
        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.setPageIndex(pageIndex);
        // A page size of 9999 lets one page hold the full history for any list up to that size.
        pagerInfo.setPageSize(9999);
        exchangeRequest.setPagerInfo(pagerInfo);

        service.queryBalanceRecords(exchangeRequest).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<BlanceRecordBean>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException exception) {
                        // Shows the exception text as a toast in place of the base handling; this
                        // override does not call onComplete.
                        ToastUtils.showShort(exception.toString());
                    }

                    @Override
                    public void onNext(BaseBean<List<BlanceRecordBean>> listBaseBean) {
                        if (listBaseBean.isSuccessful()) {
                            getView().showBalanceRecords(listBaseBean.getTarget());
                        } else listBaseBean.showMessage();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only re-asserts the spinner when a refresh is already showing and the
                        // first page is loading. For pageIndex 2 or later, or when not refreshing,
                        // the indicator is left as it is.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            if (pageIndex == 1)
                                refreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Both spinner states are cleared on completion, so pull-down and pull-up
                        // loads end the same way.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setPullUpRefreshing(false);
                        }
                    }
                });
    }
}
