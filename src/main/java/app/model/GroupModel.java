/*
 * Wraps the server calls that create, edit and delete student groups and members, and loads group
 * lists through a versioned database cache. loadGroupList does the loading; queryGroups,
 * loadGroups, loadClassGroups and loadEvaGroups only build a GroupRequest for it. The cached copy
 * is used while its stored version matches the current version from CacheSeriesStore.
 * fetchMembersWithStudents zips the student list with the group's members, and GroupMergeFunction
 * calls back into mergeResults to fill members with student details.
 */
package app.model;

import android.text.TextUtils;
import android.util.Log;

import app.net.rx.RxSchedulers;
import app.util.CacheSeriesStore;

import com.google.gson.Gson;
import com.albevik.base.base.BaseModel;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.GroupEntity;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.request.GroupMember;
import com.albevik.base.entity.request.GroupRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupModel extends BaseModel {

    public Observable<BaseBean<GroupEntity>> fetchGroups(GroupRequest groupRequest) {
        return apiServer.addStudentGroup(groupRequest)
                .compose(RxSchedulers.Companion.getTransformer());
    }

    public Observable<BaseBean<String>> submitGroup(GroupRequest groupRequest) {
        return apiServer.addGroupMember(groupRequest)
                .compose(RxSchedulers.Companion.getTransformer());
    }

    public Observable<BaseBean<String>> removeGroup(GroupRequest groupRequest) {
        return apiServer.deleteGroup(groupRequest)
                .compose(RxSchedulers.Companion.getTransformer());
    }

    public Observable<BaseBean<String>> renameGroup(GroupRequest groupRequest) {
        return apiServer.deleteGroupMember(groupRequest)
                .compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * Runs only when both beans succeeded; otherwise the group bean is returned unchanged. Each
     * member is matched to a student by id and copies its name, gender and photo. Members with no
     * matching student, or whose student is disabled, are left out; for example, 3 members with
     * one unknown id and one disabled student leave 1 member.
     */
    private BaseBean mergeGroupMembers(BaseBean studentBean, BaseBean groupBean) throws Exception {
        if (studentBean.isSuccessful() && groupBean.isSuccessful()) {
            List<StudentEntity> students = (List<StudentEntity>) studentBean.getTarget();
            List<GroupMember> groupMembers = (List<GroupMember>) groupBean.getTarget();
            List<GroupMember> validMembers = new ArrayList<>();

            for (GroupMember member : groupMembers) {
                // This is a linear search for each member, so the cost grows with members times
                // students.
                StudentEntity student = findStudent(students, member.getStudentId());
                if (student != null) {
                    member.setName(student.getName());
                    member.setGender(student.getGender());
                    member.setPhoto(student.getPhoto());
                    if (student.isEnable()) {
                        validMembers.add(member);
                    }
                }
            }

            // The group bean's target is replaced in place, so the caller's bean now holds the
            // filtered list.
            groupBean.setTarget(validMembers);
        }
        return groupBean;
    }

    /**
     * Returns the first student whose id equals the given id, or null if none matches. A student
     * with a null id throws NullPointerException.
     */
    public final StudentEntity findStudent(List<StudentEntity> students, String id) {
        for (StudentEntity e : students) {
            if (e.getId().equals(id)) {
                return e;
            }
        }
        return null;
    }

    /**
     * orgId is passed as the user id, and type 2 selects evaluation groups tied to evaId.
     */
    public Observable<BaseBean<List<GroupEntity>>> loadEvaGroups(String evaId, String orgId,
                                                        String classId, String courseId) {
        return loadGroups(evaId, classId, courseId, orgId, 2);
    }

    public List<GroupEntity> loadGroupsFromDb(GroupRequest groupRequest) {
        return Commons.Companion.getInstance().getGroupsFromDb(groupRequest.getUserId(),
                groupRequest.getGroupType(), groupRequest.getClassId(), groupRequest.getEvaId(),
                groupRequest.getCourseId(), groupRequest.isIgoreCourse());
    }

    public Observable<BaseBean<List<GroupMember>>> fetchGroupMembers(GroupRequest groupRequest) {
        return apiServer.getGroupMembers(groupRequest)
                .compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * For org type 2 the students are loaded for orgId, otherwise for the request's class id. The
     * term year comes from the term entity stored for the request's term id.
     */
    public Observable<BaseBean<List<GroupMember>>> fetchMembersWithStudents(GroupRequest groupRequest, String orgId, int sourceType, int orgType) {
        StudentModel studentModel = new StudentModel();
        TermEntity termEntity = Commons.Companion.getInstance().getTermEntity(groupRequest.getTermId());
        return Observable.zip(studentModel.fetchStudents(orgType == 2 ? orgId : groupRequest.getClassId(), sourceType, orgType, termEntity.getTermYear(), groupRequest.getSchoolId()),
                fetchGroupMembers(groupRequest), new GroupMergeFunction(this));
    }

    public Observable<BaseBean<List<GroupEntity>>> loadGroupList(GroupRequest groupRequest) {
        List<GroupEntity> fromDb = loadGroupsFromDb(groupRequest);
        // Series 2 versions class groups (group type 1) and series 7 versions all other groups.
        // The value is read once here and reused when saving fresh data.
        String cacheVersion = CacheSeriesStore.INSTANCE
                .getVersion(groupRequest.getGroupType() == 1 ? 2 : 7);
        if (fromDb != null && fromDb.size() > 0) {
            // Sorts by number in ascending order, so numbers 3, 1, 2 come out as 1, 2, 3.
            Collections.sort(fromDb, (o1, o2) -> {
                if (o1.getNumber() == o2.getNumber()) {
                    return 0;
                }
                if (o1.getNumber() < o2.getNumber()) {
                    return -1;
                } else
                    return 1;
            });
            BaseBean<List<GroupEntity>> bean = new BaseBean<>();
            bean.setCode(0);
            bean.setTarget(fromDb);
            Log.e("TAG>>>>>>>>>>>", new Gson().toJson(bean));
            // The cache is used only if the first group's stored version equals the current series
            // version. Otherwise the sorted list is discarded and the server is called.
            if (cacheVersion.equals(fromDb.get(0).getCacheVersion())) {
                return Observable.just(bean)
                        .compose(RxSchedulers.Companion.getTransformer());
            }
        }
        // Sets the delete flag on the caller's request object, then sends a copy built from it.
        groupRequest.setIsDelete(1);
        return apiServer.getStudentGroups(new GroupRequest(groupRequest))
                .compose(RxSchedulers.Companion.getTransformer())
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        List<GroupEntity> groupEntities = response.getTarget();
                        Collections.sort(groupEntities, (o1, o2) -> {
                            if (o1.getNumber() == o2.getNumber()) {
                                return 0;
                            }
                            if (o1.getNumber() < o2.getNumber()) {
                                return -1;
                            } else
                                return 1;
                        });

                        // The full list is saved before the course filtering below, so the
                        // database keeps groups of every course under the version captured
                        // earlier.
                        Commons.Companion.getInstance()
                                .saveGroups(groupEntities, groupRequest.getUserId(), groupRequest.getGroupType()
                                        , groupRequest.getClassId(), groupRequest.getEvaId(), cacheVersion);
                        // For non-class groups with a course id, only groups of that course are
                        // returned, and groups with a null course id are dropped. An unsuccessful
                        // response passes through unchanged.
                        if (!TextUtils.isEmpty(groupRequest.getCourseId()) && groupRequest.getGroupType() != 1) {
                            List<GroupEntity> filterGroups = new ArrayList<>();
                            for (GroupEntity groupEntity : groupEntities) {
                                if (groupEntity.getCourseId() != null &&
                                        groupEntity.getCourseId().equals(groupRequest.getCourseId())) {
                                    filterGroups.add(groupEntity);
                                }
                            }
                            response.setTarget(filterGroups);
                        }
                    }
                    return Observable.just(response);
                });
    }

    public Observable<BaseBean<List<GroupEntity>>> loadGroups(String evaId, String classId, String courseId,
                                                     String userId, int type) {
        return queryGroups(evaId, classId, courseId, userId, type, false);
    }

    public Observable<BaseBean<List<GroupEntity>>> queryGroups(String evaId, String classId, String courseId,
                                                      String userId, int type, boolean igonreCourse) {
        GroupRequest groupRequest = new GroupRequest();
        groupRequest.setUserId(userId);
        groupRequest.setClassId(classId);
        groupRequest.setCourseId(courseId);
        // Type 1 builds a class-group request without an evaluation id. Any other type builds a
        // group-type-2 request bound to evaId.
        if (type == 1) {
            groupRequest.setGroupType(1);
        } else {
            groupRequest.setEvaId(evaId);
            groupRequest.setGroupType(2);
        }
        groupRequest.setIgoreCourse(igonreCourse);
        return loadGroupList(groupRequest);
    }

    /**
     * Class groups are loaded with no evaluation id and no course id.
     */
    public Observable<BaseBean<List<GroupEntity>>> loadClassGroups(String classId, String userId) {
        return loadGroups(null, classId, null, userId, 1);
    }

    public Observable<BaseBean<String>> updateGroupMembers(GroupRequest groupRequest) {
        return apiServer.editStudentGroup(groupRequest)
                .compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * Entry point for GroupMergeFunction. It returns the same group bean that mergeGroupMembers
     * modified, and rethrows checked exceptions unchecked through sneakyThrow.
     */
    public BaseBean mergeResults(BaseBean studentBean, BaseBean groupBean) {
        try {
            mergeGroupMembers(studentBean, groupBean);
            return groupBean;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged without a throws
        // clause for checked types.
        throw (T) thrown;
    }
}
