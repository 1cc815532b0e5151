/*
 * Loads one student's exchange history for a given term and passes it to
 * ExchangeStudentListView.showExchangeDetails. The school id comes from the user cached at
 * construction. Each call creates a new ExchangeDataModel for the history query, and the request
 * carries no paging information.
 */
package app.exchange.presenter;

import app.audio.LoadingDialogFactory;
import app.exchange.model.ExchangeDataModel;
import app.exchange.model.ExchangeRecordModel;
import app.exchange.view.ExchangeStudentListView;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

import java.util.List;

public class ExchangeStudentListPresenter extends BasePresenter<ExchangeStudentListView> {
    public ExchangeRecordModel model;
    public UserBean user;

    public ExchangeStudentListPresenter() {
        this.model = new ExchangeRecordModel();
        // Read once from the Commons singleton. loadStudentRecords calls getOrgId on it without a
        // null check.
        this.user = Commons.Companion.getInstance().getUserBean();
    }

    public void loadStudentRecords(String studentId, String termId, String termYear, int termType) {
        ExchangeRequest req = new ExchangeRequest();
        req.setStudentId(studentId);
        req.setTermId(termId);
        req.setSchoolId(user.getOrgId());
        // Uses the same fixed validity value as the class history query, which goes to the same
        // queryExchangeHistory call.
        req.setValidityEndStatus(2);

        req.setTermYearStr(termYear);
        req.setTermType(termType);

        ExchangeDataModel recordModel = new ExchangeDataModel();
        recordModel.queryExchangeHistory(req)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ExchangeBean>>>(getView().getContext(), new LoadingDialogFactory()) {

                    @Override
                    public void onNext(BaseBean<List<ExchangeBean>> baseBean) {
                        // There is no onError or onComplete override, so failures are left to
                        // ApiObserver's inherited handling.
                        if (baseBean.isSuccessful()) {
                            List<ExchangeBean> datas = baseBean.getTarget();
                            getView().showExchangeDetails(datas);
                        }
                    }
                });
    }
}
