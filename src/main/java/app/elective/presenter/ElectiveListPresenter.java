/*
 * Loads the elective activities available to a student and the elective rule for a grade, passing
 * each to the view. Both calls subscribe through the view's auto-dispose binding with a loading
 * dialog. An optional SwipeRefreshLayout, set beforehand through setSwipeRefresh, has its
 * pull-down and pull-up indicators cleared when the electives load finishes or fails. The rule
 * load leaves the refresh layout alone.
 */
package app.elective.presenter;

import app.net.exception.ApiException;
import app.net.observer.ApiObserver;
import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ElectiveView;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveBean;
import com.albevik.base.entity.ElectiveRuleRequest;
import com.albevik.base.entity.ElectivesRequest;
import com.albevik.growthcompass4.elective.bean.ElectiveRule;

import java.util.List;

public class ElectiveListPresenter extends BasePresenter<ElectiveView> {
    public ElectiveRepository api;
    /**
     * Null until setSwipeRefresh is called; onComplete checks for that before touching it.
     */
    public SwipeRefreshLayout swipeRefresh;

    public ElectiveListPresenter() {
        this.api = new ElectiveRepository();
    }

    /**
     * The user id is sent as the student id.
     */
    public void loadElectives(String schoolId, String gradeId, String userId, String classId, String schCode, String yearStr, String studentCode, int termType) {
        ElectivesRequest request = new ElectivesRequest();
        request.setSchoolId(schoolId);
        request.setTermYearStr(yearStr);
        request.setStudentId(userId);
        request.setStudentCode(studentCode);
        request.setSchCode(schCode);
        request.setClassId(classId);
        // The grade id sent is the parent id of the org entity found for classId. This lookup runs
        // before the request is made and depends on Commons knowing that class.
        request.setGradeId(Commons.Companion.getInstance().getOrgEntityById(classId).getParentId());
        api.loadElectives(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveBean>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                        // Calls onComplete itself so the refresh indicators stop after a failure
                        // as well as after a normal finish.
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseBean<List<ElectiveBean>> electivesRoot) {
                        if (electivesRoot.isSuccessful()) {
                            getView().showElectives(electivesRoot.getTarget());
                        } else {
                            electivesRoot.showMessage();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clears both refresh states regardless of which gesture started the load.
                        if (null != swipeRefresh) {
                            swipeRefresh.setRefreshing(false);
                            swipeRefresh.setPullUpRefreshing(false);
                        }
                    }
                });
    }

    public void setSwipeRefresh(SwipeRefreshLayout swipeRefresh) {
        this.swipeRefresh = swipeRefresh;
    }

    public void loadRule(String schoolId, String schCode, String gradeId){
        ElectiveRuleRequest request = new ElectiveRuleRequest();
        request.setSchoolId(schoolId);
        request.setSchCode(schCode);
        request.setGradeId(gradeId);
        api.loadRule(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<ElectiveRule>>(getView().getContext(),new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                        // On failure the view receives null, so showRule must handle a missing
                        // rule.
                        getView().showRule(null);
                    }

                    @Override
                    public void onNext(BaseBean<ElectiveRule> rulePagerBaseBean) {
                        // An unsuccessful response shows no message and never calls showRule,
                        // unlike the error path.
                        if (rulePagerBaseBean.isSuccessful()) {
                            getView().showRule(rulePagerBaseBean.getTarget());
                        }
                    }

                    // Left empty, so nothing runs when the rule call completes.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
