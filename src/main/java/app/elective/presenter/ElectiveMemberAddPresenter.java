/*
 * Manages the members of an elective activity: adding students, loading a class's members, the
 * per-grade limits and the members of a category, with each result reported to the grade view.
 * Every call builds a request object and goes through the shared repository, bound to the view's
 * lifecycle and shown with a loading dialog. The error paths that are handled turn the exception
 * into a short toast. addMemberList is the most involved path. It rejects an empty selection,
 * sends the members with their class, category and teacher, and decodes the result code into a
 * message. On a full success it converts and locally caches the students through toStudentEntities
 * before showing them.
 */
package app.elective.presenter;

import android.text.TextUtils;

import app.net.exception.ApiException;
import app.net.observer.ApiObserver;
import app.util.DbCacheManager;
import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ElectiveGradeView;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.base.entity.ElectiveRequest;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.elective.bean.ElectiveGradeLimit;
import com.albevik.growthcompass4.elective.bean.ElectiveMemberRequest;
import com.albevik.growthcompass4.elective.bean.ElectiveResultBean;
import com.albevik.growthcompass4.elective.ui.teacher.ElectiveMemberActivity;

import java.util.ArrayList;
import java.util.List;

public class ElectiveMemberAddPresenter extends BasePresenter<ElectiveGradeView> {
    public ElectiveRepository api;
    /**
     * Current user, taken once from Commons when the presenter is constructed.
     */
    public UserBean userBean;

    public ElectiveMemberAddPresenter() {
        this.api = new ElectiveRepository();
        userBean = Commons.Companion.getInstance().getUserBean();
    }


    /**
     * studentCodes is a single string sent as the request's ids. A null or empty string stops here
     * with a toast and no request. The activity id fills both the curricula and activity fields,
     * and teacherId travels as the group id.
     */
    public void addMembers(String activityId,String termId,String schoolId,String teacherId,String studentCodes){
        if (TextUtils.isEmpty(studentCodes)) {
            ToastUtils.showShort("未选择要添加的成员");
            return;
        }
        ElectiveRequest request = new ElectiveRequest();
        request.setCurriculaId(activityId);
        request.setActivityId(activityId);
        request.setActivityType(ElectiveMemberActivity.defaultType);
        request.setTermId(termId);
        request.setSchoolId(schoolId);
        request.setIds(studentCodes);
        request.setGroupId(teacherId);
        api.manageElectiveGroups(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<String>>(getView().getContext(),
                        new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.isSuccessful()) {
                            // Success only notifies the view through onGradeSaved; the returned
                            // string is not read.
                            getView().onGradeSaved();
                        } else {
                            stringBaseBean.showMessage();
                        }
                    }
                });
    }


    /**
     * 添加到对应的班级中
     */
    public void addMemberList(String activityId,String termId, String schoolId,
                              final List<ElectiveMember> students, String groupId, String groupName, String classId, String teacherId, String teacherName, String yearStr){
        // A null or empty list gives a toast and returns before any network call.
        if (students == null || students.size() == 0) {
            ToastUtils.showShort("未选择要添加的成员");
            return;
        }
        ElectiveRequest request = new ElectiveRequest();
        request.setCurriculaId(activityId);
        request.setTermId(termId);
        request.setSchoolId(schoolId);
        // The same students list is captured by the observer and converted later only if the add
        // fully succeeds.
        request.setMemberList(students);
        request.setClassId(classId);
        request.setCategoryId(groupId);
        request.setCategoryName(groupName);
        request.setTeacherId(userBean.getUserId());
        request.setTeacherName(userBean.getXSM());
        // These setters replace the user-bean values set just above, so the request carries the
        // teacherId and teacherName arguments.
        request.setTeacherId(teacherId);
        request.setTeacherName(teacherName);
        request.setTermYearStr(yearStr);
        api.updateElectiveMember(request).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<ElectiveResultBean>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<ElectiveResultBean> listBaseBean) {
                        // Decoding is nested. The base bean must report success, then its code
                        // picks the branch, and for code 0 the target's result code picks the
                        // message. An unsuccessful bean shows nothing at all.
                        if(listBaseBean.isSuccessful()) {
                            if (listBaseBean.getCode() == 0) {
                                ElectiveResultBean resultBean = listBaseBean.getTarget();
                                // Result code 1 is the only one that reports success and failure
                                // counts. Codes 2 to 6 each map to one fixed message, and any
                                // other result code falls through without feedback.
                                if (resultBean.getResultCode() == 1) {
                                    // The result counts the failed students but does not name
                                    // them, so the requested students are shown and cached only
                                    // when none failed.
                                    if (resultBean.getFailed() == 0) {
                                        List<StudentEntity> students2 = toStudentEntities(students, schoolId, activityId,yearStr);

                                        getView().showStudents(students2);
                                    }
                                    // Example: success 4 and failed 1 toasts both counts but skips
                                    // showing the students, because the check above requires zero
                                    // failures.
                                    ToastUtils.showShort("操作成功!添加成功"+resultBean.getSuccess()+"人，添加失败"+resultBean.getFailed() +"人");
                                } else if (resultBean.getResultCode() == 2) {
                                    ToastUtils.showShort("学生的该类别已经超出限制");
                                } else if (resultBean.getResultCode() == 3) {
                                    ToastUtils.showShort("学生的选课总数超出限制");
                                } else if (resultBean.getResultCode() == 4) {
                                    ToastUtils.showShort("活动的总人数已满");
                                } else if (resultBean.getResultCode() == 5) {
                                    ToastUtils.showShort("活动的该生所在年级人数已满");
                                } else if (resultBean.getResultCode() == 6) {
                                    ToastUtils.showShort("学生已经选课该课程了");
                                }
                            } else if (listBaseBean.getCode() == 2) {
                                ToastUtils.showShort("选择人数已超过剩余人数");
                            } else {
                                ToastUtils.showShort(listBaseBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Maps each ElectiveMember to a StudentEntity for the view. It writes the whole list to
     * DbCacheManager before returning it, so every call has a storage side effect. An empty input
     * yields an empty list, which is still saved.
     */
    public final List<StudentEntity> toStudentEntities(List<ElectiveMember> students, String schoolId, String activityId, String yearStr) {
        List<StudentEntity> otherStudents = new ArrayList<>();
        for (ElectiveMember electiveMember : students) {
            StudentEntity otherStudent = new StudentEntity();
            // The unique id joins the member's id, class id and activity id, giving one key per
            // member, class and activity combination.
            otherStudent.setUniqueId(electiveMember.getId()+electiveMember.getClassId()+activityId);
            otherStudent.setTermYear(yearStr);
            otherStudent.setSchoolId(schoolId);
            otherStudent.setSourceType(2);
            otherStudent.setCurriculaId(activityId);

            // The entity's own id comes from getMemberId, not from the getId used in the unique id
            // above.
            otherStudent.setId(electiveMember.getMemberId());
            otherStudent.setName(electiveMember.getMemberName());
            otherStudent.setPhoto(electiveMember.getPhoto());
            otherStudent.setGender(electiveMember.getGender());
            otherStudent.setGroupId(electiveMember.getGroupId());

            otherStudent.setClassId(electiveMember.getClassId());
            otherStudent.setGradeId(electiveMember.getGradeId());
            otherStudent.setXH(electiveMember.getStudentCode());

            otherStudent.setUserType(2);
            otherStudents.add(otherStudent);
        }
        // cache the converted students locally
        DbCacheManager.getInstance().saveStudents(otherStudents);
        return otherStudents;
    }

    /**
     * Asks only for members with join type 1 in the given class and term. There is no onError
     * override here, unlike the other calls in this presenter.
     */
    public void loadMembersForClass(String activityId,String termId, String schoolId, String classId, String yearStr) {
        ElectiveMemberRequest electiveRequest = new ElectiveMemberRequest();
        electiveRequest.setCurriculaId(activityId);
        electiveRequest.setTermId(termId);
        electiveRequest.setSchoolId(schoolId);
        electiveRequest.setClassId(classId);
        electiveRequest.setJoinType(1);
        electiveRequest.setTermYearStr(yearStr);
        api.loadStudentMembers(electiveRequest)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveMember>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<List<ElectiveMember>> listBaseBean) {
                        if (listBaseBean.isSuccessful()) {
                            getView().showElectiveMembers(listBaseBean.getTarget());
                        } else {
                            listBaseBean.showMessage();
                        }
                    }
                });
    }

    /**
     * Only the activity id and term year are sent; the view receives the limit list exactly as
     * returned.
     */
    public void loadGradeLimits(String activityId, String yearStr) {
        ElectiveRequest request = new ElectiveRequest();
        request.setCurriculaId(activityId);
        request.setTermYearStr(yearStr);
        api.loadGradeLimits(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveGradeLimit>>>(getView().getContext(),
                        new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<List<ElectiveGradeLimit>> gradeLimitBaseBean) {
                        if (gradeLimitBaseBean.isSuccessful()) {
                            List<ElectiveGradeLimit> gradeLimits = gradeLimitBaseBean.getTarget();
                            getView().showGradeLimits(gradeLimits);
                        } else {
                            gradeLimitBaseBean.showMessage();
                        }
                    }
                });
    }

    /**
     * Filters members by category through the category id, together with class, term and school.
     */
    public void loadMembersByCategory(String activityId,String groupId,String termId, String schoolId, String classId, String yearStr, String schCode) {
        ElectiveRequest request = new ElectiveRequest();
        request.setCurriculaId(activityId);
        request.setTermId(termId);
        request.setSchoolId(schoolId);
        request.setClassId(classId);
        request.setCategoryId(groupId);
        request.setTermYearStr(yearStr);
        request.setEndTime(schCode);
        api.loadMembersSimple(request).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveMember>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<List<ElectiveMember>> listBaseBean) {
                        if (listBaseBean.isSuccessful()) {
                            List<ElectiveMember> records = listBaseBean.getTarget();
                            getView().showMemberRecords(records);
                        } else {
                            listBaseBean.showMessage();
                        }
                    }
                });
    }
}
