/*
 * Loads student lists for an organization, term and school. It answers from the database while
 * cache series 6 has no newer version and the stored students' versions match. Otherwise it
 * fetches from the server, stamps each student with request context and a unique id, and saves
 * them. loadStudentsByType adds filters on top: ungrouped students by empty group id, or students
 * missing from a group's member-id list. Other methods forward add, delete and member-id requests,
 * and the Call-returning methods build requests for callers that run Retrofit calls themselves.
 */
package app.model;

import android.text.TextUtils;
import android.util.Log;

import app.net.rx.RxSchedulers;
import app.util.CacheSeriesStore;
import app.util.DbCacheManager;
import app.util.DebugLog;

import com.google.gson.Gson;
import com.albevik.base.base.BaseModel;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.StudentAddedRequest;
import com.albevik.base.entity.StudentAddedResponse;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.request.GroupRequest;
import com.albevik.base.entity.request.StudentRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class StudentModel extends BaseModel {

    /**
     * Static so UngroupedStudentMapper can use it. It keeps students whose group id is null or
     * empty and replaces the bean's target in place; unsuccessful beans pass through unchanged.
     */
    public static BaseBean filterUngrouped(BaseBean baseBean) throws Exception {
        if (baseBean.isSuccessful()) {
            List<StudentEntity> students = (List<StudentEntity>) baseBean.getTarget();
            List<StudentEntity> result = new ArrayList<>();
            for (StudentEntity student : students) {
                if (TextUtils.isEmpty(student.getGroupId())) {
                    result.add(student);
                }
            }
            baseBean.setTarget(result);
        }
        return baseBean;
    }

    public Observable<BaseBean<StudentAddedResponse>> addStudents(StudentAddedRequest studentAddedRequest) {
        return apiServer
                .addStudent(studentAddedRequest)
                .compose(RxSchedulers.Companion.getTransformer());
    }

    public Observable<BaseBean<String>> deleteStudents(StudentAddedRequest studentAddedRequest) {
        return apiServer
                .deleteStudent(studentAddedRequest)
                .compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * Returns the smallest cache version by String comparison, not numeric comparison, so "10"
     * sorts before "9". The first non-empty version seeds the result, and a later null version
     * counts as "-1", which sorts below any digit. For versions "5", "3", null the result is "-1".
     * A null list, or one whose versions are all empty or null, gives "".
     */
    public final String findOldestCacheVersion(List<StudentEntity> students) {
        String version = "";
        if (students != null) {
            for (StudentEntity student : students) {
                if (TextUtils.isEmpty(version)) {
                    version = student.getCacheVersion();
                } else {
                    String cacheVersion = student.getCacheVersion();
                    if (cacheVersion == null) {
                        cacheVersion = "-1";
                    }
                    if (cacheVersion.compareTo(version) < 0) {
                        version = cacheVersion;
                    }
                }
            }
        }
        return version;
    }

    public final Observable<BaseBean<List<String>>> fetchStudentIds(String groupId, String courseId) {
        GroupRequest groupRequest = new GroupRequest();
        // The group id is sent as FJID.
        groupRequest.setFJID(groupId);
        groupRequest.setCourseId(courseId);
        return apiServer.getGroupedMembers(groupRequest)
                .compose(RxSchedulers.Companion.getTransformer());
    }

    public Observable<BaseBean<List<StudentEntity>>> loadStudentsByType(String schoolOrOrgId, String organizationId,
                                                               int sourceType, int orgType,
                                                               String termYear, String tenantId,
                                                               String courseId, int loadType) {
        // loadType 1 keeps only students without a group id. loadType 2 removes students whose id
        // appears in the group's member-id list. Any other value returns the full list.
        if (loadType == 1) {
            return fetchStudents(schoolOrOrgId, sourceType, orgType, termYear, tenantId)
                    .map(UngroupedStudentMapper.INSTANCE);
        } else if (loadType == 2) {
            // organizationId is used as the group id when fetching member ids for the course.
            return Observable.zip(fetchStudents(schoolOrOrgId, sourceType, orgType, termYear, tenantId),
                    fetchStudentIds(organizationId, courseId),
                    (studentBean, groupStudentBean) -> {
                        Log.e("TAG", "=================><");
                        // When both beans succeed, a new bean with code 0 is emitted; otherwise
                        // the student bean passes through. Errors become an empty BaseBean.
                        if (studentBean.isSuccessful() && groupStudentBean.isSuccessful()) {
                            List<StudentEntity> allStudents = studentBean.getTarget();
                            List<String> groupedStudents = groupStudentBean.getTarget();
                            List<StudentEntity> result = new ArrayList<>();
                            for (StudentEntity student : allStudents) {
                                // contains on a list is linear, so the cost is students times
                                // member ids.
                                if (!groupedStudents.contains(student.getId())) {
                                    result.add(student);
                                }
                            }
                            studentBean = new BaseBean();
                            studentBean.setCode(0);
                            studentBean.setTarget(result);
                        }
                        return studentBean;
                    }).onErrorReturn(throwable -> {
                        DebugLog.Companion.log(throwable.getMessage());
                        return new BaseBean();
                    });
        }
        return fetchStudents(schoolOrOrgId, sourceType, orgType, termYear, tenantId);
    }

    public Observable<BaseBean<List<StudentEntity>>> loadStudents(StudentRequest studentRequest) {
        Log.e("TAG>>>>>>>>>>> 33", new Gson().toJson(studentRequest));
        // The cache lookup key is the request's org id, org type, source type, term year and
        // school id.
        List<StudentEntity> fromDb = DbCacheManager.getInstance()
                .getStudents(studentRequest.getSchoolOrgId(),
                        studentRequest.getOrgType(), studentRequest.getSourceType(),
                        studentRequest.getTermYearStr(), studentRequest.getSchoolId());
        CacheSeriesStore instance = CacheSeriesStore.INSTANCE;
        String cacheVersion = instance.getVersion(6);
        // The cache is only considered when series 6 reports no newer version and at least one
        // student is stored.
        if (!instance.hasNewVersionFor(6)
                && fromDb != null && fromDb.size() > 0) {
            boolean needRefresh = false;
            // For org type 0 the oldest stored version is compared with the current one; for other
            // types only the first student's version is compared. An empty version never forces a
            // refresh.
            if (studentRequest.getOrgType() == 0) {
                String oldestCacheVersion = findOldestCacheVersion(fromDb);
                if (!TextUtils.isEmpty(oldestCacheVersion) && !oldestCacheVersion.equals(cacheVersion)) {
                    needRefresh = true;
                }
            } else {
                String latestCacheVersion = fromDb.get(0).getCacheVersion();
                if (!TextUtils.isEmpty(latestCacheVersion) && !latestCacheVersion.equals(cacheVersion)) {
                    needRefresh = true;
                }
            }
            if (!needRefresh) {
                BaseBean bean = new BaseBean();
                bean.setCode(0);
                bean.setTarget(fromDb);
                Log.e("TAG>>>>>>>>>>>", "students from cache: " + fromDb.size());
                return Observable.just(bean);
            }
        }
        // The version is read before the request, so students are stamped with it even if the
        // series changes while the request is in flight.
        return fetchStudentsRemote(studentRequest, cacheVersion);
    }

    /**
     * Adds the scheduler transformer; the cached path of loadStudents does not apply one of its
     * own.
     */
    public Observable<BaseBean<List<StudentEntity>>> loadStudentsAsync(StudentRequest studentRequest) {
        return loadStudents(studentRequest)
                .compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * Builds a request from the arguments and takes the cache-aware loadStudents path.
     */
    public Observable<BaseBean<List<StudentEntity>>> fetchStudents(String schoolOrOrgId, int sourceType, int orgType, String termYear, String tenantId) {
        StudentRequest studentRequest = new StudentRequest();
        studentRequest.setSchoolOrgId(schoolOrOrgId);
        studentRequest.setSchoolId(tenantId);
        studentRequest.setOrgType(sourceType);
        studentRequest.setSourceType(orgType);
        studentRequest.setTermYearStr(termYear);
        Log.e(">>>>>>>>> 90", new Gson().toJson(studentRequest));
        return loadStudentsAsync(studentRequest);
    }

    /**
     * Returns an unexecuted Retrofit Call, which the caller must execute or enqueue. No caching or
     * stamping happens.
     */
    public Call<BaseBean<List<StudentEntity>>> createStudentCall(StudentRequest studentRequest) {
        return apiServer.loadOrgStudents(studentRequest);
    }

    /**
     * Fills the request the same way as fetchStudents but bypasses the cache.
     */
    public Call<BaseBean<List<StudentEntity>>> buildStudentCall(String schoolOrOrgId, int sourceType, int orgType, String termYear, String tenantId) {
        StudentRequest studentRequest = new StudentRequest();
        studentRequest.setSchoolOrgId(schoolOrOrgId);
        studentRequest.setSchoolId(tenantId);
        studentRequest.setOrgType(sourceType);
        studentRequest.setSourceType(orgType);
        studentRequest.setTermYearStr(termYear);
        return createStudentCall(studentRequest);
    }

    public final Observable<BaseBean<List<StudentEntity>>> fetchStudentsRemote(StudentRequest studentRequest, String cacheVersion) {
        return apiServer.getOrgStudents(studentRequest)
                .flatMap(studentEntityBaseBean -> {
                    if (studentEntityBaseBean.isSuccessful()) {
                        List<StudentEntity> students = studentEntityBaseBean.getTarget();
                        int currentOrgType = studentRequest.getOrgType();
                        String currentOrgId = studentRequest.getSchoolOrgId();
                        String currentTermYear = studentRequest.getTermYearStr();
                        int currentSourceType = studentRequest.getSourceType();
                        // Each student is stamped with the request's term year, school id and
                        // source type and with the cache version captured earlier.
                        for (StudentEntity student : students) {
                            student.setTermYear(currentTermYear);
                            student.setSchoolId(studentRequest.getSchoolId());
                            student.setSourceType(currentSourceType);
                            student.setCacheVersion(cacheVersion);
                            // Source type 1: org types 1 to 4 set the grade, class or group id
                            // from the org id, and the unique id is the id plus the class id.
                            // Other source types store the org id as the curricula id and append
                            // it to the unique id, so "s1" + "c2" + "k3" gives "s1c2k3". Java
                            // string concatenation writes a null class id as "null".
                            if (currentSourceType == 1) {
                                if (currentOrgType == 1) {
                                    student.setGradeId(currentOrgId);
                                } else if (currentOrgType == 2) {
                                    student.setClassId(currentOrgId);
                                } else if (currentOrgType == 3) {
                                    student.setGroupId(currentOrgId);
                                } else if (currentOrgType == 4) {
                                    student.setGroupId(currentOrgId);
                                }
                                student.setUniqueId(student.getId() + student.getClassId());
                            } else {
                                student.setCurriculaId(currentOrgId);
                                if (TextUtils.isEmpty(student.getCurriculaId())) {
                                    student.setUniqueId(student.getId() + student.getClassId());
                                } else {
                                    student.setUniqueId(student.getId() + student.getClassId() + student.getCurriculaId());
                                }
                            }

                        }

                        // Saves only after stamping, then marks series 6 updated.
                        DbCacheManager.getInstance().saveStudents(students);
                        CacheSeriesStore.INSTANCE
                                .markUpdated(6);
                    }
                    return Observable.just(studentEntityBaseBean);
                }).onErrorReturn(throwable -> {
                    // Errors are logged and replaced by an empty BaseBean, so the stream completes
                    // normally.
                    DebugLog.Companion.log(throwable.getMessage());
                    return new BaseBean<>();
                })
                .compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * Calls the server directly, with no cache read, no stamping and no save; errors reach the
     * subscriber.
     */
    public Observable<BaseBean<List<StudentEntity>>> fetchStudentsDirect(String classId, int sourceType, int orgType, String termYear, String tenantId) {
        StudentRequest studentRequest = new StudentRequest();
        studentRequest.setOrgType(sourceType);
        studentRequest.setSchoolOrgId(classId);
        studentRequest.setSchoolId(tenantId);
        studentRequest.setTermYearStr(termYear);
        studentRequest.setSourceType(orgType);
        return apiServer
                .getOrgStudents(studentRequest)
                .compose(RxSchedulers.Companion.getTransformer());
    }
}
