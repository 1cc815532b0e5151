/*
 * Builds one index query from the course, term and year the caller gives plus the user's
 * organisation, and passes the returned index list to showReportIndexes.
 */
package app.elective.presenter;

import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ElectiveReportIndexView;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveRequest;
import com.albevik.growthcompass4.elective.bean.ElectiveIndexBean;

import java.util.List;

/**
 * Presenter for the elective index list screen; the school id is taken from the logged-in user.
 */
public class ElectiveReportIndexPresenter extends BasePresenter<ElectiveReportIndexView> {

    /**
     * 加载指标列表
     * @param curriculaId 课程id
     * @param termId 学期id
     * @param termYearStr 年份段
     */
    public void loadIndex(String curriculaId,String termId, String termYearStr) {
        // Only these four fields are set; class, teacher and school code stay unset.
        ElectiveRequest request=new ElectiveRequest();
        request.setCurriculaId(curriculaId);
        request.setTermId(termId);
        request.setTermYearStr(termYearStr);
        // The school comes from the current user's org id instead of a parameter, so a user must
        // be logged in before this call.
        request.setSchoolId(Commons.Companion.getInstance().getUserBean().getOrgId());
        // A new repository is made for each call, and the subscription is bound to the view's
        // auto-dispose scope, so a view must be attached when this runs.
        new ElectiveRepository().loadIndexes(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveIndexBean>>>(getView().getContext(),new LoadingDialogFactory()) {
                    // Only onNext is overridden, so errors and completion go to ApiObserver's own
                    // handling.
                    @Override
                    public void onNext(BaseBean<List<ElectiveIndexBean>> listBaseBean) {
                        // Only a successful response updates the view; failures leave it
                        // unchanged.
                        if (listBaseBean.isSuccessful()){
                            getView().showReportIndexes(listBaseBean.getTarget());
                        }
                    }
                });
    }
}
