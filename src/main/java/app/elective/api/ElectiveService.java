/*
 * Declares the Retrofit endpoints for elective courses and clubs: sign-up and cancellation, course
 * lists, member auditing, adding and removing members, evaluation indexes and scores, attendance,
 * records, revocation and group reports. Every method is a POST that sends its single argument as
 * the request body and decodes the reply into a BaseBean wrapping the typed payload. Each call
 * returns an RxJava Observable, and the HTTP request is sent only on subscription, once per
 * subscription. Paths that start with a slash resolve against the host root of the base URL, while
 * the others are appended to the base URL's own path.
 */
package app.elective.api;

import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveBean;
import com.albevik.base.entity.ElectiveByGradeRequest;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.base.entity.ElectiveRequest;
import com.albevik.base.entity.ElectiveRuleRequest;
import com.albevik.base.entity.ElectiveSignCountRequest;
import com.albevik.base.entity.ElectiveSignCountRoot;
import com.albevik.base.entity.ElectiveSignRequest;
import com.albevik.base.entity.ElectiveSignedBean;
import com.albevik.base.entity.ElectivesRequest;
import com.albevik.growthcompass4.elective.bean.ClassBean;
import com.albevik.growthcompass4.elective.bean.ClubDetailRequest;
import com.albevik.growthcompass4.elective.bean.CustomIndexRequest;
import com.albevik.growthcompass4.elective.bean.ElectiveEvaluateRequest;
import com.albevik.growthcompass4.elective.bean.ElectiveGradeLimit;
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportBean;
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankDetailInfo;
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankInfo;
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRequest;
import com.albevik.growthcompass4.elective.bean.ElectiveIndexBean;
import com.albevik.growthcompass4.elective.bean.ElectiveMemberRequest;
import com.albevik.growthcompass4.elective.bean.ElectiveRecordBean;
import com.albevik.growthcompass4.elective.bean.ElectiveReportBean;
import com.albevik.growthcompass4.elective.bean.ElectiveReportListRoot;
import com.albevik.growthcompass4.elective.bean.ElectiveReportRecordBean;
import com.albevik.growthcompass4.elective.bean.ElectiveResultBean;
import com.albevik.growthcompass4.elective.bean.ElectiveRule;
import com.albevik.growthcompass4.elective.bean.IndexBean;
import com.albevik.growthcompass4.elective.bean.IndexRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit's create builds a dynamic proxy from these annotations. Any method added here needs an
 * HTTP method annotation, or Retrofit rejects it when the method is called.
 */
public interface ElectiveService {
    /**
     * 报名
     */
    @POST("v1/curriculavariablelite/SignUp")
    Observable<BaseBean<ElectiveResultBean>> signUp(@Body ElectiveSignRequest body);

    /**
     * 撤销报名
     */
    @POST("/v1/curriculavariable/cancelsigup")
    Observable<BaseBean<ElectiveResultBean>> cancelSignUp(@Body ElectiveRequest body);

    /**
     * 根据年级类型获取课程
     */
    @POST("v1/curriculavariablelite/GetActivities")
    Observable<BaseBean<List<ElectiveBean>>> getActivities(@Body ElectiveByGradeRequest body);
    /**
     * 根据教师获取课程
     */
    @POST("v1/curriculavariablelite/GetCurriculalistByTeacher")
    Observable<BaseBean<List<ElectiveBean>>> getCurriculaListByTeacher(@Body ElectivesRequest body);

    /**
     * 获取社团审核列表
     */
    @POST("/v1/curriculavariable/getauditmember")
    Observable<BaseBean<List<ElectiveMember>>> getAuditMember(@Body ElectiveRequest body);

    /**
     * 社团审核
     */
    @POST("/v1/curriculavariable/auditmember")
    Observable<BaseBean<String>> auditMember(@Body ElectiveRequest body);

    /**
     * 获取参加社团班级
     */
    @POST("/v1/curriculavariable/getjoinclass")
    Observable<BaseBean<List<ClassBean>>> getJoinClass(@Body ElectiveRequest body);

    /**
     * 获取允许添加社团成员名单
     */
    @POST("/v1/curriculavariable/getallowaddmemberlist")
    Observable<BaseBean<List<ElectiveMember>>> getAllowAddMemberList(@Body ElectiveRequest body);

    /**
     * 获取可取消添加的社团成员名单
     */
    @POST("/v1/curriculavariable/getcanceladdmemberlist")
    Observable<BaseBean<List<ElectiveMember>>> getCancelAddMemberList(@Body ElectiveRequest body);

    /**
     * 添加社团成员
     */
    @POST("/v1/curriculavariable/addmember")
    Observable<BaseBean<ElectiveResultBean>> addMember(@Body ElectiveRequest body);

    /**
     * 取消添加社团成员
     */
    @POST("/v1/curriculavariable/canceladdmember")
    Observable<BaseBean<ElectiveResultBean>> cancelAddMember(@Body ElectiveRequest body);

    /**
     * 获取社团评价指标
     */
    @POST("v1/curriculavariable/GetIndexNew")
    Observable<BaseBean<List<ElectiveIndexBean>>> getIndexNew(@Body ElectiveRequest body);

    /**
     * 获取社团评价指标
     */
    @POST("/v1/curriculavariable/getindex")
    Observable<BaseBean<List<ElectiveIndexBean>>> getIndex(@Body ElectiveRequest body);

    /**
     * Unlike the other index lookups, this takes an IndexRequest and returns plain IndexBean
     * entries; deleteCustomIndex sends the same request type.
     */
    @POST("/v1/evaluation/getcustomizeindexlist")
    Observable<BaseBean<List<IndexBean>>> getCustomIndexList(@Body IndexRequest body);

    /**
     * 获取社团成员评价成绩
     */
    @POST("/v1/curriculavariable/GetMemberScore")
    Observable<BaseBean<List<ElectiveMember>>> getMemberScore(@Body ElectiveMemberRequest body);

    /**
     * 获取报名时间和角色规则
     */
    @POST("v1/curriculavariablelite/SignUpDateAndRole")
    Observable<BaseBean<ElectiveRule>> getSignUpDateAndRole(@Body ElectiveRuleRequest body);



    /**
     * 保存社团成员考勤记录数据
     */
    @POST("/v1/curriculavariable/saveassociationmemberattendancerecorddata")
    Observable<BaseBean<String>> saveAttendanceRecord(@Body ElectiveRequest rule);

    /**
     * 获取学生报名记录
     */
    @POST("v1/curriculavariablelite/GetStudentSigUpRecordLite")
    Observable<BaseBean<List<ElectiveSignedBean>>> getStudentSignUpRecord(@Body ElectivesRequest body);

    /**
     * 获取活动报名数量及学生报名进度
     */
    @POST("v1/curriculavariablelite/GetActivitiesSigUpCountAndStudentSigUpProgress")
    Observable<BaseBean<ElectiveSignCountRoot>> getActivitySignUpCount(@Body ElectiveSignCountRequest body);

    /**
     * 评价
     */
    @POST("/v1/curriculavariable/evaluation")
    Observable<BaseBean<String>> evaluate(@Body ElectiveEvaluateRequest body);

    /**
     * 获取允许的年级
     */
    @POST("/v1/curriculavariable/getallowgrade")
    Observable<BaseBean<List<ElectiveGradeLimit>>> getAllowGrade(@Body ElectiveRequest body);

    /**
     * 创建社团
     */
    @POST("/v1/schoolactivities/AddAssociationGroupAPP")
    Observable<BaseBean<String>> addAssociationGroup(@Body ClubDetailRequest request);

    /**
     * 添加社团成员
     */
    @POST("/v1/schoolactivities/addgroupassociationmembert")
    Observable<BaseBean<String>> addGroupAssociationMember(@Body ElectiveRequest request);

    /**
     * 获取上级指标
     */
    @POST("/v1/curriculavariable/getparentindex")
    Observable<BaseBean<List<ElectiveIndexBean>>> getParentIndex(@Body ElectiveRequest request);

    /**
     * Returns the parent indexes as bare strings, whereas getParentIndex decodes full
     * ElectiveIndexBean entries from a root-relative path.
     */
    @POST("v1/curriculavariable/getparentindexNew")
    Observable<BaseBean<List<String>>> getParentIndexNew(@Body ElectiveRequest request);

    /**
     * Decodes one ElectiveReportListRoot object rather than a list, so the server payload must map
     * to a single object.
     */
    @POST("/v1/curriculavariable/getrecordlist")
    Observable<BaseBean<ElectiveReportListRoot>> getRecordList(@Body ElectiveRequest request);

    /**
     * Shares its payload type with getRecordDetailNew. The two differ only in path, and this one
     * is resolved against the host root.
     */
    @POST("/v1/curriculavariable/getrecorddetail")
    Observable<BaseBean<List<ElectiveReportRecordBean>>> getRecordDetail(@Body ElectiveRequest request);

    /**
     * Gets back a single created IndexBean rather than the status string that deleteCustomIndex
     * returns.
     */
    @POST("/v1/evaluation/addcustomizeindex")
    Observable<BaseBean<IndexBean>> addCustomIndex(@Body CustomIndexRequest body);

    /**
     * Reuses IndexRequest, the body type of getCustomIndexList, and replies with only a string
     * payload.
     */
    @POST("/v1/evaluation/delcustomizeindex")
    Observable<BaseBean<String>> deleteCustomIndex(@Body IndexRequest body);

    /**
     * 获取记录报表
     */
    @POST("/v1/curriculavariable/getrecord")
    Observable<BaseBean<List<ElectiveReportBean>>> getRecord(@Body ElectiveRequest request);

    /**
     * The path has no leading slash, so it is appended to the base URL's path, unlike
     * getRecordDetail.
     */
    @POST("v1/curriculavariable/getrecorddetailNew")
    Observable<BaseBean<List<ElectiveReportRecordBean>>> getRecordDetailNew(@Body ElectiveRequest request);

    /**
     * Same payload type as getRevokeList, but the path is relative to the base URL's path.
     */
    @POST("v1/curriculavariable/getrevokelistNew")
    Observable<BaseBean<List<ElectiveRecordBean>>> getRevokeListNew(@Body ElectiveRequest request);

    /**
     * Replies with only a string payload, so an updated list is not returned and must be requested
     * again with getRevokeList or getRevokeListNew.
     */
    @POST("/v1/curriculavariable/revoke")
    Observable<BaseBean<String>> revoke(@Body ElectiveRequest request);

    /**
     * Returns ElectiveRecordBean entries, the same type as getRevokeListNew, from a root-relative
     * path.
     */
    @POST("/v1/curriculavariable/getrevokelist")
    Observable<BaseBean<List<ElectiveRecordBean>>> getRevokeList(@Body ElectiveRequest request);

    /**
     * Attendance comes back as ElectiveMember entries, the same type as the member lists.
     * saveAttendanceRecord sends changes back using an ElectiveRequest.
     */
    @POST("/v1/curriculavariable/getattendance")
    Observable<BaseBean<List<ElectiveMember>>> getAttendance(@Body ElectiveRequest request);

    /**
     * 获取社团报表
     */
    @POST("v1/curriculavariable/GetGroupReport")
    Observable<BaseBean<ElectiveGroupReportBean>> getGroupReport(@Body ElectiveGroupReportRequest request);

    /**
     * Takes the same request type as getGroupReport and getGroupReportDetail, and returns the
     * ranking as a list.
     */
    @POST("/v1/curriculavariable/GetGroupRankReport")
    Observable<BaseBean<List<ElectiveGroupReportRankInfo>>> getGroupRankReport(@Body ElectiveGroupReportRequest request);

    /**
     * Returns detail rows as a list, while getGroupReport returns a single
     * ElectiveGroupReportBean.
     */
    @POST("/v1/curriculavariable/GetGroupReportDetail")
    Observable<BaseBean<List<ElectiveGroupReportRankDetailInfo>>> getGroupReportDetail(@Body ElectiveGroupReportRequest request);

    /**
     * 获取社团成员
     */
    @POST("/v1/curriculavariable/Getmembers")
    Observable<BaseBean<List<ElectiveMember>>> getMembers(@Body ElectiveMemberRequest request);
}
