/*
 * Presenter for adding a club. addClub sends the request through a new ClubModel, tells
 * ClubAddView when it succeeds and toasts when it fails, with the call tied to the view's
 * auto-dispose scope.
 */
package app.elective.presenter;

import app.audio.LoadingDialogFactory;
import app.elective.data.ClubModel;
import app.elective.view.ClubAddView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.entity.BaseBean;
import com.albevik.growthcompass4.elective.bean.ClubDetailRequest;

public class ClubAddPresenter extends BasePresenter<ClubAddView> {


    public void addClub(ClubDetailRequest request) {
        new ClubModel().addClub(request).as(getView().bindAutoDispose())
        .subscribe(new ApiObserver<BaseBean<String>>(getView().getContext(),new LoadingDialogFactory()) {
            @Override
            public void onError(ApiException exception) {
                // Runs the base ApiObserver error handling first and then also toasts the
                // exception text.
                super.onError(exception);
                ToastUtils.showShort(exception.toString());
            }

            @Override
            public void onNext(BaseBean<String> bean) {
                if (bean.isSuccessful()){
                    getView().onAddSuccess();
                }else {
                    // A response that is not successful gets a fixed "add failed" toast instead of
                    // the bean's own message.
                    ToastUtils.showLong("添加失败");
                }
            }
        });
    }
}
