/*
 * Submits an elective evaluation request through the repository and reports the outcome to the
 * bound view. The request stream is subscribed with the view's auto-dispose binding and an
 * observer that shows a loading dialog from the view's context. A successful response triggers
 * onSubmitSuccess, while an API error only shows a toast of the exception text.
 */
package app.elective.presenter;

import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.EvaluateSubmitView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.entity.BaseBean;
import com.albevik.growthcompass4.elective.bean.ElectiveEvaluateRequest;

public class ElectiveEvaluatePresenter extends BasePresenter<EvaluateSubmitView> {

    public ElectiveRepository repository=new ElectiveRepository();

    /**
     * 保存评价
     * @param request 请求
     */
    public void submitEvaluate(ElectiveEvaluateRequest request) {
        repository.evaluateElective(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<String>>(getView().getContext(),new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean stringBaseBean) {
                        // An unsuccessful response that raises no error reaches neither branch, so
                        // the view gets no signal in that case.
                        if (stringBaseBean.isSuccessful()){
                            getView().onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
