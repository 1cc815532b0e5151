/*
 * Loads a teacher's elective list page by page and hands it to the view. loadElectives builds an
 * ElectivesRequest from the school, stage code, teacher, year span and page number, then
 * subscribes with the view's auto-dispose binding and a loading-dialog observer. A refresh layout
 * supplied through setRefreshLayout has its pull-down and pull-up indicators stopped when the
 * request completes or fails.
 */
package app.elective.presenter;

import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ElectiveListView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveBean;
import com.albevik.base.entity.ElectivesRequest;
import com.albevik.base.entity.PagerInfo;

import java.util.List;

public class TeacherElectiveListPresenter extends BasePresenter<ElectiveListView> {

    public ElectiveRepository repository=new ElectiveRepository();

    public SwipeRefreshLayout refreshLayout;

    /**
     * 加载选修课
     * @param schoolId 机构id
     * @param schCode 学段id
     * @param teacherId 教师id
     * @param termYearStr 年份段
     * @param pageIndex 页码
     */
    public void loadElectives(String schoolId, String schCode, String teacherId, String termYearStr, int pageIndex) {
        ElectivesRequest electivesRequest=new ElectivesRequest();
        electivesRequest.setSchoolId(schoolId);
        electivesRequest.setTeacherId(teacherId);
        electivesRequest.setTermYearStr(termYearStr);
        electivesRequest.setSchCode(schCode);
        // The page number is wrapped in a new PagerInfo; the caller decides whether this is a
        // refresh or a next-page load.
        electivesRequest.setPagerInfo(new PagerInfo(pageIndex));
        repository.loadElectiveList(electivesRequest)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveBean>>>(getView().getContext(),new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                        // onComplete is called by hand so a failed load also clears the refresh
                        // indicators, since an observer receives either an error or a completion,
                        // never both.
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseBean<List<ElectiveBean>> electivesBean) {
                        if (electivesBean.isSuccessful()){
                            getView().showElectives(electivesBean.getTarget());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The null check lets the presenter run without a refresh layout.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setPullUpRefreshing(false);
                        }
                    }
                });
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
