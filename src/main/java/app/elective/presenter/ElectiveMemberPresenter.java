/*
 * Presenter for an elective class's members and records. queryMembers loads the member list for a
 * given date and class and hands it to ElectiveMemberView. addMembers posts records for the chosen
 * students and tells the view when the save succeeds. Each call builds its own ElectiveRequest,
 * goes through the shared ElectiveRepository, shows a loading dialog and is bound to the view's
 * auto-dispose scope.
 */
package app.elective.presenter;

import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ElectiveMemberView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.entity.AfterSchoolAttendancesInfo;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.base.entity.ElectiveRequest;

import java.util.List;

public class ElectiveMemberPresenter extends BasePresenter<ElectiveMemberView> {
   public ElectiveRepository model = new ElectiveRepository();
    public void queryMembers(String xxId,
                             String currentTermId,
                             String activityId,
                             String id,
                             String date,
                             int type,
                             String termYear) {
        ElectiveRequest request = new ElectiveRequest();
        request.setSchoolId(xxId);
        request.setTermId(currentTermId);
        request.setCurriculaId(activityId);
        request.setDate(date);
        // type is sent as the member join type and id as the class id, each unchanged.
        request.setMemberJoinType(type);
        request.setClassId(id);
        request.setTermYearStr(termYear);
        model.loadAttendance(request).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveMember>>>(getView().getContext(), new LoadingDialogFactory()){

                    @Override
                    public void onError(ApiException exception) {
                        // Runs the base error handling before the toast, which the save path below
                        // does not do.
                        super.onError(exception);
                        ToastUtils.showShort(exception.toString());
                    }

                    @Override
                    public void onNext(BaseBean<List<ElectiveMember>> bean) {
                        if (bean.isSuccessful()){
                            getView().showMembers(bean.getTarget());
                        }else {
                            bean.showMessage();
                        }
                    }
                });

    }

    /**
     * Here the date goes into recordDate rather than date, and the activity id goes into
     * activityId rather than curriculaId as in queryMembers.
     */
    public void addMembers(String activityId,
                           String termId,
                           String userId,
                           String userName,
                           String xxId,
                           String date,
                           List<AfterSchoolAttendancesInfo> list,
                           String classId) {
        ElectiveRequest request = new ElectiveRequest();
        request.setActivityId(activityId);
        request.setTermId(termId);
        request.setCreateUserId(userId);
        request.setCreateUserName(userName);
        request.setClassId(classId);
        request.setRecordDate(date);
        request.setSchoolId(xxId);
        // Checked after the request is built but before any call is made, so a null or empty list
        // only shows a toast saying no student was chosen.
        if (list==null||list.size()==0){
            ToastUtils.showShort("未选择学生！");
            return;
        }
        request.setStudentRecordData(list);
        model.attendElective(request).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<String>>(getView().getContext(),new LoadingDialogFactory()){

                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.showShort(exception.toString());
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (bean.isSuccessful()){
                            getView().onAddMembersSuccess();
                        }else {
                            // On failure the view is left as it is and the bean shows its own
                            // message, so the same selection can be submitted again.
                            bean.showMessage();
                        }
                    }
                });
    }
}
