/*
 * Submits a commodity exchange for a student and revokes an exchange, reporting outcomes to a
 * CompositeExchangeView or as short toasts. Each operation first loads a cached UserEntity, then
 * flatMaps it into an ExchangeRequest built by a private helper and sent through
 * ExchangeDataModel. The public submitting flag blocks a second submit until the first finishes.
 * onComplete clears the flag, and onError routes through onComplete, so a failure clears it too.
 * Term and user are captured from Commons in the constructor and read without null checks.
 */
package app.exchange.presenter;

import android.text.TextUtils;

import app.exchange.model.ExchangeDataModel;
import app.exchange.view.CompositeExchangeView;
import app.audio.LoadingDialogFactory;
import app.model.CommonModel;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.UserEntity;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

public class ExchangeSubmitPresenter extends BasePresenter<CompositeExchangeView> {

    /**
     * True from the moment submitExchange passes its guard until its observer completes or errors.
     */
    public boolean submitting = false;
    public ExchangeDataModel service;
    public TermEntity term;
    public UserBean user;

    public ExchangeSubmitPresenter() {
        this.service = new ExchangeDataModel();
        term = Commons.Companion.getInstance().getTermEntity();
        user = Commons.Companion.getInstance().getUserBean();
    }

    /**
     * 兑换商品
     */
    public void submitExchange(String studentId, String studentName, String commodityId, String commodityName, String pictureUrl, double score, String classId, String className, String expire) {
        //防止连点
        if (submitting) {
            // A repeated tap while a submit is in flight only shows this toast; nothing is sent.
            ToastUtils.showShort("请求正在提交,请稍后...");
            return;
        }
        // Set before the request is built, so a second call arriving before any response is
        // rejected.
        submitting = true;
        new CommonModel().loadCachedUserEntity(studentId, 2)
                .flatMap(user -> buildSubmitRequest(studentId, studentName, commodityId, score, commodityName, pictureUrl, classId, className, expire, user))
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<ExchangeBean>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException exception) {
                        // Base error handling runs first, then onComplete resets submitting so the
                        // user can try again.
                        super.onError(exception);
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseBean<ExchangeBean> exchangeRecordsBeanBaseBean) {
                        ExchangeBean exchangeRecordsBean = exchangeRecordsBeanBaseBean.getTarget();
                        // The server's result code picks the outcome: 1 shows the out-of-stock
                        // toast, 2 the not-enough-points toast. Any other value, 0 included,
                        // counts as success and passes the record id to the view. A failed
                        // envelope or a null target shows the server message.
                        if (exchangeRecordsBeanBaseBean.isSuccessful() && exchangeRecordsBeanBaseBean.getTarget() != null) {
                            if (exchangeRecordsBean.getResult() == 1) {
                                ToastUtils.showShort("库存不足!");
                            } else if (exchangeRecordsBean.getResult() == 2) {
                                ToastUtils.showShort("积分不足!");
                            } else {
                                getView().showExchangeName(exchangeRecordsBean.getRecordId());
                            }
                        } else {
                            ToastUtils.showShort(exchangeRecordsBeanBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        submitting = false;
                    }
                });
    }

    /**
     * The loaded entity supplies only the student code and, for user type 3, the exchange user;
     * the student id and name come from the caller's arguments.
     */
    private io.reactivex.ObservableSource<BaseBean<ExchangeBean>> buildSubmitRequest(String studentId, String studentName, String commodityId, double score, String commodityName, String pictureUrl, String classId, String className, String expire, UserEntity student) throws Exception {
        ExchangeRequest exchangeRequest = new ExchangeRequest();
        exchangeRequest.setStudentId(studentId);
        exchangeRequest.setStudentName(studentName);
        exchangeRequest.setExchangeArticleId(commodityId);
        exchangeRequest.setSchoolId(user.getOrgId());
        exchangeRequest.setTermId(term.getId());
        exchangeRequest.setChangeNumber(1); //兑换数量默认为1
        exchangeRequest.setPrice(score);  //兑换价格
        exchangeRequest.setExchangeArticleName(commodityName);
        exchangeRequest.setPictureUrl(pictureUrl);
        //未传班级时使用当前用户的班级
        if (TextUtils.isEmpty(classId)) {
            // Example: with classId empty or null, the user's own class id is used both in the
            // request and for the grade lookup below, while className is still the one passed in.
            classId = user.getClassId();
        }
        exchangeRequest.setClassId(classId);
        exchangeRequest.setClassName(className);
        exchangeRequest.setCreateUserId(user.getUserId());
        exchangeRequest.setCreateUserName(user.getXSM());
        exchangeRequest.setStudentCode(student.getUserName());
        exchangeRequest.setExpiryDate(expire);
        OrgEntity orgEntity = Commons.Companion.getInstance().getOrgEntityById(classId);
        // When Commons knows the class, its parent id is sent as the grade id; an unknown class
        // leaves the grade unset.
        if (orgEntity != null) { //班级
            exchangeRequest.setGradeId(orgEntity.getParentId());
        }
        exchangeRequest.setUserType(user.getUserType());
        // For user type 3 the exchange is recorded under the loaded student, using its user name.
        // Other types record the presenter's own user, named by getXSM().
        if (user.getUserType() == 3) {
            exchangeRequest.setExchangeUserId(student.getUserId());
            exchangeRequest.setExchangeUserName(student.getUserName());
        } else {
            exchangeRequest.setExchangeUserId(user.getUserId());
            exchangeRequest.setExchangeUserName(user.getXSM());
        }
        return service.queryExchangeBeans(exchangeRequest);
    }

    /**
     * 撤销兑换
     */
    public void revokeExchange(String orderId, String recordId, String studentId, double score) {
        // As in ExchangeAdminPresenter, user type 1 looks up the given studentId, while any other
        // type looks up user.getJZGLXX() and ignores studentId.
        new CommonModel().loadCachedUserEntity(user.getUserType() != 1 ? user.getJZGLXX() : studentId, 2)
                .flatMap(user -> buildRevokeRequest(orderId, recordId, score, user))
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<ExchangeBean>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<ExchangeBean> bean) {
                        if (bean.isSuccessful()) {
                            ExchangeBean bean1 = bean.getTarget();
                            // Only result 0 counts as revoked; other codes show the revoke-failed
                            // toast.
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

    private io.reactivex.ObservableSource<BaseBean<ExchangeBean>> buildRevokeRequest(String orderId, String recordId, double score, UserEntity student) throws Exception {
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
        // The revoker is always the loaded student entity here, whatever the current user's type.
        exchangeRequest.setRevokeExchangeUserId(student.getUserId());
        exchangeRequest.setRevokeExchangeUserName(student.getName());

        return service.queryExchangeDetail(exchangeRequest);
    }
}
