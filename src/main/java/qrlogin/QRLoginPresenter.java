/*
 * Confirms a web sign-in for a scanned QR code. The code and the current user are wrapped in a
 * ScanLoginBean and sent through signInOnWeb, bound to the view's lifecycle. The response code
 * then decides which toast appears and whether the view is told of success.
 */
package qrlogin;

import app.model.ScanLoginModel;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.QRCodeBean;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.request.ScanLoginBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QRLoginPresenter extends BasePresenter<QRLoginView> {

    public ScanLoginModel loginRepository=new ScanLoginModel();


    public void loginByQrCode(QRCodeBean qrCode, UserBean userBean){

        ScanLoginBean loginBean=new ScanLoginBean(qrCode,userBean);

        loginRepository.signInOnWeb(loginBean)
                .as(getView().bindAutoDispose())
                .subscribe(new Observer<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                      // Code 0 means success and -3 means bad parameters; any other code is shown
                      // as an expired QR code to refresh. Only success reaches the view, which is
                      // checked for null first in case it has detached.
                      if(stringBaseBean.getCode()==0){
                          ToastUtils.showShort("扫描登陆成功!");
                          if (getView()!=null){
                              getView().onLoginSuccess();
                          }

                      }else if(stringBaseBean.getCode()==-3){
                          ToastUtils.showShort("参数不正确!");
                      }else{
                          ToastUtils.showShort("二维码已过期,刷新重试!");
                      }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
