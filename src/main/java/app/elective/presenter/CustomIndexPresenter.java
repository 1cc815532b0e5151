/*
 * Presenter that creates a custom index through a new IndexModel and hands the whole response bean
 * to CustomIndexView on success.
 */
package app.elective.presenter;

import app.audio.LoadingDialogFactory;
import app.elective.data.IndexModel;
import app.elective.view.CustomIndexView;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.albevik.base.entity.BaseBean;
import com.albevik.growthcompass4.elective.bean.CustomIndexRequest;
import com.albevik.growthcompass4.elective.bean.IndexBean;

public class CustomIndexPresenter extends BasePresenter<CustomIndexView> {
    public void addCustomIndex(CustomIndexRequest request) {
        new IndexModel().addCustomIndex(request).as(getView().bindAutoDispose())
        .subscribe(new ApiObserver<BaseBean<IndexBean>>(getView().getContext(),new LoadingDialogFactory()) {

            @Override
            public void onNext(BaseBean<IndexBean> bean) {
                // The base onNext runs first. Unsuccessful responses get nothing more here, and
                // errors fall to ApiObserver's default handling because onError is not overridden.
                super.onNext(bean);
                if (bean.isSuccessful()){
                    getView().showIndexDetail(bean);
                }
            }
        });
    }
}
