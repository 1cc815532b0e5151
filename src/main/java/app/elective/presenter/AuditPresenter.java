/*
 * Presenter behind the elective audit screen. queryAuditMembers loads one page of members filtered
 * by audit status and hands it to ElectiveAuditView, then stops the optional refresh layout's
 * indicators when the stream ends. addAuditMembers posts an audit decision for the selected
 * members and tells the view when it succeeds. Both requests are bound to the view's auto-dispose
 * scope and show a loading dialog through ApiObserver. The pull indicators are reset only if
 * setRefreshLayout was called before the query; otherwise the null check skips that step.
 */
package app.elective.presenter;

import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ElectiveAuditView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.base.entity.ElectiveRequest;
import com.albevik.base.entity.PagerInfo;
import com.albevik.base.entity.UserBean;

import java.util.List;

public class AuditPresenter extends BasePresenter<ElectiveAuditView> {
    public ElectiveRepository model = new ElectiveRepository();
    /**
     * Set through setRefreshLayout and may stay null, which onComplete allows for.
     */
    public SwipeRefreshLayout refreshLayout;
 /**
  * Fetched once when the presenter is built; addAuditMembers reads its id and name.
  */
 public UserBean userBean = Commons.Companion.getInstance().getUserBean();
    public void queryAuditMembers(String xxId, String termId, String activityId, int type, String beginTime, int current) {

        ElectiveRequest request = new ElectiveRequest();
        request.setSchoolId(xxId);
        request.setTermId(termId);
        request.setCurriculaId(activityId);
        // The status sent is type + 1. For example, type 0 sends audit status 1 and type 2 sends
        // 3.
        request.setAuditStatus(type+1);
        request.setTermYearStr(beginTime);
        PagerInfo pager = new PagerInfo();
        pager.setPageIndex(current);
        // Each page holds 50 members, and current is passed as the page index unchanged.
        pager.setPageSize(50);
        request.setPagerInfo(pager);
        model.loadElectiveAuditMembers(request).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveMember>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.showShort(exception.toString());
                        // Called by hand because an Rx stream ends with either onError or
                        // onComplete, never both. Without this call the refresh indicators would
                        // keep running after a failed load.
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseBean<List<ElectiveMember>> bean) {
                        // A response that arrives but is not successful lets the bean show its own
                        // message and leaves the shown list unchanged.
                        if (bean.isSuccessful()) {
                            getView().showAuditMembers(bean.getTarget());
                        } else {
                            bean.showMessage();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Resets both the pull-down and the pull-up indicator, since either
                        // gesture may have started this load.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setPullUpRefreshing(false);
                        }
                    }
                });
    }

    public void addAuditMembers(String xxId,
                                String term,
                                String curriculaId,
                                String categoryId, List<ElectiveMember> members,
                                int status,
                                String memo,String userId,String userName,String academicYear,String beginTime) {
        // Rejects a null or empty selection before any request is built, so an audit with no
        // members is never sent. The toast says that no audit members were chosen.
        if (members==null||members.size()==0){
            ToastUtils.showShort("未选择审核成员!");
            return;
        }
        ElectiveRequest request = new ElectiveRequest();
        request.setSchoolId(xxId);
        request.setTermId(term);
        request.setCurriculaId(curriculaId);
        request.setDescription(memo);
        request.setCategoryId(categoryId);
        request.setMemberList(members);
        request.setTeacherId(userBean.getUserId());
        request.setTeacherName(userBean.getXSM());
        // status is sent as given, unlike queryAuditMembers, which shifts its type by one.
        request.setAuditStat(status);
        // the passed-in teacher values replace the ones set above
        request.setTeacherId(userId);
        request.setTeacherName(userName);
        // The curricula id stays the one given in curriculaId.
        request.setCurriculaId(curriculaId);
        request.setTermYearStr(beginTime);

        model.auditElective(request).as(getView().bindAutoDispose()).subscribe(
                new ApiObserver<BaseBean<String>>(getView().getContext(),new LoadingDialogFactory()){

                    @Override
                    public void onError(ApiException exception) {
                        // Errors only toast here, because this observer has no onComplete work
                        // that would need to run.
                        ToastUtils.showShort(exception.toString());
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (bean.isSuccessful()){
                            // Success only notifies the view; this method neither touches the
                            // refresh layout nor reloads the list.
                            getView().onAuditSuccess();
                        }else {
                            bean.showMessage();
                        }
                    }
                }
        );
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
