/*
 * Drives an admin exchange screen. It looks up a student by code and revokes an exchange record,
 * either through a cached user entity or directly by exchange id. Outcomes go to a UserInfoView or
 * appear as short toasts. Each call builds an ExchangeRequest from the term and user captured in
 * the constructor and sends it through a model observable bound to the view's auto-dispose
 * lifecycle, handling only onNext. The record-revoke path first resolves a UserEntity and flatMaps
 * it into the request, so student data exists before the request is built.
 */
package app.exchange.presenter;

import app.exchange.model.ExchangeDataModel;
import app.exchange.model.ExchangeRecordModel;
import app.exchange.view.UserInfoView;
import app.audio.LoadingDialogFactory;
import app.model.CommonModel;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.UserEntity;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

public class ExchangeAdminPresenter extends BasePresenter<UserInfoView> {

    public ExchangeDataModel service;
    public TermEntity term;
    public UserBean user;
    /**
     * Reads term and user from the Commons singleton once. Later calls reuse these references and
     * dereference them without null checks, so both must be set before the presenter is built.
     */
    public ExchangeAdminPresenter() {
        this.service = new ExchangeDataModel();
        term = Commons.Companion.getInstance().getTermEntity();
        user = Commons.Companion.getInstance().getUserBean();
    }

    /**
     * 撤销兑换
     */
    public void revokeExchangeRecord(String orderId, String recordId, String studentId, double score) {
        // The lookup id depends on user type. For type 1 the caller's studentId is used; for any
        // other type studentId is ignored and user.getJZGLXX() is looked up instead. Inside the
        // lambda, user names the loaded UserEntity, which the helper receives as student while it
        // still reads the field user.
        new CommonModel().loadCachedUserEntity(user.getUserType() != 1 ? user.getJZGLXX() : studentId, 2)
                .flatMap(user -> buildRevokeRecordRequest(orderId, recordId, score, user))
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<ExchangeBean>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<ExchangeBean> bean) {
                        if (bean.isSuccessful()) {
                            ExchangeBean bean1 = bean.getTarget();
                            // A successful envelope still carries a result code. Only 0 counts as
                            // revoked and passes the record id to the view; any other code shows
                            // the revoke-failed toast.
                            if (bean1.getResult() == 0) {
                                getView().showMessage(bean1.getRecordId());
                            } else {
                                ToastUtils.showShort("撤销失败!");
                            }
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                });
    }

    private io.reactivex.ObservableSource<BaseBean<ExchangeBean>> buildRevokeRecordRequest(String orderId, String recordId, double score, UserEntity student) throws Exception {
        ExchangeRequest exchangeRequest = new ExchangeRequest();
        exchangeRequest.setExchangeArticleId(orderId);
        exchangeRequest.setRecordId(recordId);
        exchangeRequest.setSchoolId(user.getOrgId());
        exchangeRequest.setChangeNumber(1); //兑换数量默认为1
        exchangeRequest.setTermId(term.getId());
        exchangeRequest.setPrice(score);  //兑换价格
        exchangeRequest.setStudentCode(student.getUserName());
        exchangeRequest.setStudentId(student.getUserId());
        exchangeRequest.setStudentName(student.getName());
        // For user type 3 the revoker recorded is the loaded student itself; for every other type
        // it is the presenter's own user, named by getXSM().
        if (user.getUserType() == 3) {
            exchangeRequest.setRevokeExchangeUserId(student.getUserId()); //撤销兑换者ID
            exchangeRequest.setRevokeExchangeUserName(student.getName());
        } else {
            exchangeRequest.setRevokeExchangeUserId(user.getUserId());
            exchangeRequest.setRevokeExchangeUserName(user.getXSM());
        }
        return service.queryExchangeDetail(exchangeRequest);
    }

    public void loadStudent(String studentCode) {
        new CommonModel().loadUserEntityDefault(studentCode, 2, true)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<UserEntity>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<UserEntity> vipUserBeanBaseBean) {
                        if (vipUserBeanBaseBean.isSuccessful()) {
                            UserEntity userEntityEntity = vipUserBeanBaseBean.getTarget();
                            // A successful response with no entity shows nothing; a failed one
                            // lets the envelope display its own message.
                            if (userEntityEntity != null) {
                                getView().showUserInfo(vipUserBeanBaseBean.getTarget());
                            }
                        } else vipUserBeanBaseBean.showMessage();
                    }
                });
    }

    //撤销兑换(根据兑换ID)
    public void revokeExchangeById(String exchangeId) {
        // Identifies the exchange only by its id and fills the revocation fields from the
        // presenter's user; the term year and type go along with the term id.
        ExchangeRequest request = new ExchangeRequest();
        request.setExchangeId(exchangeId);
        request.setTermId(term.getId());
        request.setSchoolId(user.getOrgId());
        request.setRevocationChangeId(user.getUserId());
        request.setRevocationChangeName(user.getXSM());
        request.setTermYearStr(term.getTermYear());
        request.setTermType(term.getTermType());
        new ExchangeRecordModel().queryExchangeRecords(request).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // On success the view is only told to show loading; nothing is read from
                        // the raw envelope besides its success flag.
                        if (bean.isSuccessful())
                            getView().showLoading();
                        else ToastUtils.showShort(bean.getMessage());
                    }
                });
    }
}
