/*
 * Presenter for evaluating an elective. submitEvaluate posts an evaluation, and the submitting
 * flag stops a second tap from sending another while one is pending. queryIndexes loads the
 * evaluation indexes for a curricula and teacher, using the school from the user bean. Results go
 * to ElectiveEvaluateView, and both calls show a loading dialog bound to the view's auto-dispose
 * scope.
 */
package app.elective.presenter;

import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ElectiveEvaluateView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveRequest;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.elective.bean.ElectiveEvaluateRequest;
import com.albevik.growthcompass4.elective.bean.ElectiveIndexBean;

import java.util.List;

public class EvaluatePresenter extends BasePresenter<ElectiveEvaluateView> {
    public ElectiveRepository model = new ElectiveRepository();
    public UserBean userBean = Commons.Companion.getInstance().getUserBean();
    // blocks a second submit while one is still pending
    public boolean submitting = false;

    public void submitEvaluate(ElectiveEvaluateRequest request) {
        if (submitting) {
            ToastUtils.showShort("请求正在提交,请稍后...");
            return;
        }
        // Set before subscribing and cleared only in onComplete, so every exit path has to reach
        // onComplete or all later submits stay blocked.
        submitting = true;
        model.evaluateElective(request).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<String>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.showShort(exception.toString());
                        // A stream that fails never calls onComplete, so it is called here by hand
                        // to clear the flag. Without it, one failed submit would block every later
                        // one.
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (bean.isSuccessful()) {
                            getView().onSubmitSuccess();
                        } else {
                            bean.showMessage();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // super keeps ApiObserver's own completion handling before the flag is
                        // cleared.
                        super.onComplete();
                        submitting = false;
                    }
                });
    }

    public void queryIndexes(String activityId, String id, String curriculaYearStr) {
        ElectiveRequest request = new ElectiveRequest();
        request.setCurriculaId(activityId);
        // The school id comes from the user's org id, not from a parameter.
        request.setSchoolId(userBean.getOrgId());
        request.setTeacherId(id);
        request.setTermYearStr(curriculaYearStr);
        model.loadIndexesWithSchool(request).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveIndexBean>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.showShort(exception.toString());
                    }

                    @Override
                    public void onNext(BaseBean<List<ElectiveIndexBean>> bean) {
                        if (bean.isSuccessful()) {
                            getView().showIndexes(bean.getTarget());
                        } else {
                            bean.showMessage();
                        }
                    }
                });
    }
}
