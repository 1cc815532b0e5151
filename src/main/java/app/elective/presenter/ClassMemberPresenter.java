/*
 * Each load method fills a request object from its parameters, sends it through the shared
 * ElectiveRepository and hands the result to one view callback: members to onMembersSaved or
 * onMembersLoaded, classes to showClasses. Every subscription takes the view's context and a
 * LoadingDialogFactory, and getView() is read when the call is made, so a view must be attached
 * then. The methods differ in the endpoint they hit, the request fields they set and how a failure
 * reaches the screen.
 */
package app.elective.presenter;

import android.util.Log;

import app.net.exception.ApiException;
import app.net.observer.ApiObserver;
import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ClassMemberView;

import com.zenlavex.lib.base.BasePresenter;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.base.entity.ElectiveRequest;
import com.albevik.growthcompass4.elective.bean.ClassBean;
import com.albevik.growthcompass4.elective.bean.ElectiveMemberRequest;
import com.albevik.growthcompass4.elective.ui.teacher.ElectiveMemberActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for a class's elective members. Every request binds to the view's auto-dispose scope,
 * so a response arriving after the view is gone is dropped rather than delivered to a dead view.
 */
public class ClassMemberPresenter extends BasePresenter<ClassMemberView> {
    /**
     * Public and assigned in the constructor, so one repository serves every call of this
     * presenter.
     */
    public ElectiveRepository api;

    public ClassMemberPresenter() {
        this.api = new ElectiveRepository();
    }

    /**
     * Builds the member query for the signed-in teacher. The activity id is sent both as curricula
     * id and as activity id, so the one value fills both fields the request carries.
     */
    public void loadElectiveMembers(String activityId, String schoolId,String schCode, String termId, String classId, String yearStr, int memberJoinType, int termType) {
        // A new request object per call, so no value carries over from an earlier query.
        ElectiveRequest electiveRequest = new ElectiveRequest();
        electiveRequest.setCurriculaId(activityId);
        electiveRequest.setActivityId(activityId);
        electiveRequest.setSchoolId(schoolId);
        electiveRequest.setClassId(classId);
        electiveRequest.setTermId(termId);
        // The activity type is always ElectiveMemberActivity.defaultType, whatever screen makes
        // the call.
        electiveRequest.setActivityType(ElectiveMemberActivity.defaultType);
        electiveRequest.setTermYearStr(yearStr);
        // The teacher id always comes from the current user, not from a parameter, so this call
        // only lists members for whoever is logged in.
        electiveRequest.setTeacherId(Commons.Companion.getInstance().getUserBean().getUserId());
        electiveRequest.setMemberJoinType(memberJoinType);
        electiveRequest.setSchCode(schCode);
        electiveRequest.setTermType(termType);
        // The response feeds onMembersSaved; loadMemberList feeds onMembersLoaded instead.
        api.loadMembers(electiveRequest)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveMember>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged and the view is not notified, so the screen keeps
                        // whatever it showed before.
                        Log.e("TAG",  "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<List<ElectiveMember>> listBaseBean) {
                        if (listBaseBean.isSuccessful()) {
                            // The cast assumes the target is an ArrayList; a different List
                            // implementation would throw ClassCastException here.
                            getView().onMembersSaved((ArrayList<ElectiveMember>) listBaseBean.getTarget());
                        } else {
                            // A failed response reaches the view as null, so onMembersSaved must
                            // accept null.
                            getView().onMembersSaved(null);
                        }
                    }
                });
    }


    /**
     * Same query shape as loadElectiveMembers but uses the student-member endpoint; join type goes
     * into setJoinType here rather than setMemberJoinType.
     */
    public void loadMemberList(String activityId,String schoolId,String schCode, String termId, String classId, int memberJoinType, String yearStr, int termType) {
        // A different request type with no teacher id or activity id set, unlike
        // loadElectiveMembers. The parameters also differ: memberJoinType comes before yearStr
        // here, the reverse of loadElectiveMembers.
        ElectiveMemberRequest electiveRequest = new ElectiveMemberRequest();
        electiveRequest.setCurriculaId(activityId);
        electiveRequest.setSchoolId(schoolId);
        electiveRequest.setJoinType(memberJoinType);
        electiveRequest.setClassId(classId);
        electiveRequest.setTermId(termId);
        electiveRequest.setTermYearStr(yearStr);
        electiveRequest.setSchCode(schCode);
        electiveRequest.setTermType(termType);
        api.loadStudentMembers(electiveRequest)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveMember>>>(getView().getContext(), new LoadingDialogFactory()) {
                    // An error is dropped with no log and no view call.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(BaseBean<List<ElectiveMember>> listBaseBean) {
                        // Unlike loadElectiveMembers, a failed response shows the server message
                        // and leaves the view untouched.
                        if (listBaseBean.isSuccessful()) {
                            // Only a successful response reaches onMembersLoaded, so it is never
                            // called with null from here.
                            getView().onMembersLoaded((ArrayList<ElectiveMember>) listBaseBean.getTarget());
                        } else {
                            listBaseBean.showMessage();
                        }
                    }

                    // Overridden with an empty body and no super call, so any completion handling
                    // in ApiObserver does not run for this request.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Lists the classes a given teacher holds in this activity; the teacher id is taken from the
     * caller here, not from the logged-in user.
     */
    public void loadClasses(String activityId,String schoolId,  String termId, String teacherId, String yearStr){
        // Only five fields are set: no class, school code, term type or activity type goes into
        // this request.
        ElectiveRequest request = new ElectiveRequest();
        request.setCurriculaId(activityId);
        request.setSchoolId(schoolId);
        request.setTermId(termId);
        request.setTeacherId(teacherId);
        request.setTermYearStr(yearStr);
        api.loadTeacherClasses(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ClassBean>>>(getView().getContext(), new LoadingDialogFactory()) {
                    // As in loadMemberList, an error is dropped silently.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(BaseBean<List<ClassBean>> listBaseBean) {
                        if (listBaseBean.isSuccessful()) {
                            // The target is passed on as a List with no cast, unlike the member
                            // loaders.
                            getView().showClasses(listBaseBean.getTarget());
                        } else {
                            // A failed class query shows the server's message and leaves the class
                            // list as it was.
                            listBaseBean.showMessage();
                        }
                    }
                });
    }
}
