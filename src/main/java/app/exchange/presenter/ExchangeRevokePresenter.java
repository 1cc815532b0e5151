/*
 * Revokes or completes a single exchange for an ExchangeStatusView through ExchangeRecordModel,
 * using the term and user captured when the presenter is built. Both calls fill an ExchangeRequest
 * with the exchange id plus school and term data. Each reports successful envelopes to the view,
 * and revoke also toasts the failure case.
 */
package app.exchange.presenter;

import app.exchange.model.ExchangeRecordModel;
import app.exchange.view.ExchangeStatusView;
import app.audio.LoadingDialogFactory;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

public class ExchangeRevokePresenter extends BasePresenter<ExchangeStatusView> {

    public ExchangeRecordModel service;
    public TermEntity term;
    public UserBean user;

    public ExchangeRevokePresenter() {
        this.service = new ExchangeRecordModel();
        term = Commons.Companion.getInstance().getTermEntity();
        user = Commons.Companion.getInstance().getUserBean();
    }

    /**
     * 撤销兑换
     */
    public void revokeExchange(String recordId) {
        // The recordId argument is sent as the exchange id. The request matches the one built by
        // ExchangeAdminPresenter.revokeExchangeById field for field.
        ExchangeRequest exchangeRequest = new ExchangeRequest();
        exchangeRequest.setExchangeId(recordId);
        exchangeRequest.setTermId(term.getId());
        exchangeRequest.setSchoolId(user.getOrgId());
        exchangeRequest.setRevocationChangeId(user.getUserId());
        exchangeRequest.setRevocationChangeName(user.getXSM());
        exchangeRequest.setTermType(term.getTermType());
        exchangeRequest.setTermYearStr(term.getTermYear());
        service.queryExchangeRecords(exchangeRequest).as(getView().bindAutoDispose()).subscribe(new ApiObserver<BaseBean>(getView().getContext(), new LoadingDialogFactory()) {
            @Override
            public void onNext(BaseBean baseBean) {
                // On success the view switches to its empty state after the toast. On failure only
                // a fixed toast appears, never the server's message.
                if (baseBean.isSuccessful()) {
                    ToastUtils.showShort("撤销成功!");
                    getView().showEmpty();
                } else
                    ToastUtils.showShort("撤销失败!");
            }
        });
    }

    /**
     * 完成兑换
     */
    public void completeExchange(String exchangeId, String gradeId) {
        // The current user is recorded as the teacher completing the exchange, and the grade id
        // passed in is sent alongside it.
        ExchangeRequest exchangeRequest = new ExchangeRequest();
        exchangeRequest.setExchangeId(exchangeId);
        exchangeRequest.setTeacherId(user.getUserId());
        exchangeRequest.setTeacherName(user.getXSM());
        exchangeRequest.setSchoolId(user.getOrgId());
        exchangeRequest.setTermId(term.getId());
        exchangeRequest.setTermYearStr(term.getTermYear());
        exchangeRequest.setTermType(term.getTermType());
        exchangeRequest.setGradeId(gradeId);
        service.queryExchangeReports(exchangeRequest).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // A failed envelope produces no feedback from this override.
                        if (bean.isSuccessful())
                            getView().showSuccess();
                    }
                });
    }
}
