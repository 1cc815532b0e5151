/*
 * Loads exchange transactions matching caller-supplied status, school, term, teacher, class, date
 * range and search text, and passes successful results to
 * ExchangeRecordListView.showExchangeBeans. The request goes through
 * ExchangeRecordModel.queryExchangeBeanList with lifecycle binding and a loading dialog factory.
 * There is no refresh layout handling here.
 */
package app.exchange.presenter;

import app.audio.LoadingDialogFactory;
import app.exchange.model.ExchangeRecordModel;
import app.exchange.view.ExchangeRecordListView;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.PagerInfo;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

import java.util.List;

public class ExchangeTransactionPresenter extends BasePresenter<ExchangeRecordListView> {
    public ExchangeRecordModel model;
    public TermEntity term;
    public UserBean user;

    public ExchangeTransactionPresenter() {
        this.model = new ExchangeRecordModel();
        this.term = Commons.Companion.getInstance().getTermEntity();
        this.user = Commons.Companion.getInstance().getUserBean();
    }

    /**
     * pageIndex is forwarded, but the page size is 9999, so the first page normally returns
     * everything.
     */
    public void loadTransactions(int transactionStatus, String schoolId, String termId, String termYear, int termType,
                                 String teacherId, String classId, String startDate, String endDate,String searchName, int pageIndex) {
        ExchangeRequest req = new ExchangeRequest();
        req.setTransactionStatus(transactionStatus);
        req.setSchoolId(schoolId);
        req.setClassId(classId);
        req.setTermYearStr(termYear);
        req.setTermType(termType);
        req.setTermId(termId);
        req.setTeacherId(teacherId);
        // Times are always appended, so startDate and endDate should be non-empty day strings such
        // as yyyy-MM-dd. The resulting range runs from 00:00 on the first day to 23:59 on the
        // last.
        req.setBeginTime(startDate + " 00:00");
        req.setEndTime(endDate + " 23:59");
        req.setSearchName(searchName);

        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.setPageIndex(pageIndex);
        pagerInfo.setPageSize(9999);
        req.setPagerInfo(pagerInfo);

        model.queryExchangeBeanList(req)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ExchangeBean>>>(getView().getContext(), new LoadingDialogFactory()) {

                    @Override
                    public void onNext(BaseBean<List<ExchangeBean>> baseBean) {
                        // Only successful responses reach the view. There is no onError override,
                        // so failures go through ApiObserver's inherited handling.
                        if (baseBean.isSuccessful()) {
                            List<ExchangeBean> datas = baseBean.getTarget();
                            getView().showExchangeBeans(datas);
                        }
                    }

                });
    }

}
