/*
 * Loads a class ranking of students for the current term and teacher and passes it to an
 * ExchangeStudentView, or lets a failed envelope show its own message.
 */
package app.exchange.presenter;

import app.exchange.model.ExchangeDataModel;
import app.exchange.view.ExchangeStudentView;
import app.audio.LoadingDialogFactory;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;
import com.albevik.growthcompass4.exchange.bean.ExchangeStudentBean;

import java.util.List;

public class ExchangeStudentPresenter extends BasePresenter<ExchangeStudentView> {

    public ExchangeDataModel service;
    public TermEntity term;
    public UserBean user;
    /**
     * term and user come from Commons once. loadStudents dereferences both without null checks, so
     * they must be set before it runs.
     */
    public ExchangeStudentPresenter(){
        this.service = new ExchangeDataModel();
        term = Commons.Companion.getInstance().getTermEntity();
        user = Commons.Companion.getInstance().getUserBean();
    }

    /**
     * 读取班级排行榜
     */
    public void loadStudents(String classId) {
        // The request is scoped by term id and term year string but, unlike the other presenters'
        // term queries, carries no term type.
        ExchangeRequest exchangeRequest = new ExchangeRequest();
        exchangeRequest.setTermId(term.getId());
        exchangeRequest.setTeacherId(user.getUserId());
        exchangeRequest.setClassId(classId);
        exchangeRequest.setSchoolId(user.getOrgId());
        exchangeRequest.setTermYearStr(term.getTermYear());
        service.queryStudentRanking(exchangeRequest).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ExchangeStudentBean>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<List<ExchangeStudentBean>> eachListBaseBean) {
                        // A successful envelope's target list is handed over as is, with no
                        // filtering or sorting here.
                        if (eachListBaseBean.isSuccessful()) {
                            getView().showExchangeStudents(eachListBaseBean.getTarget());
                        } else eachListBaseBean.showMessage();

                    }
                });
    }
}
