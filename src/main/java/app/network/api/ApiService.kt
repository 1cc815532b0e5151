/*
 * Declares a Retrofit service interface. A Retrofit instance built elsewhere turns it into a
 * proxy, and each method builds one HTTP POST whose body is the request object, serialized by the
 * converter registered on that instance. Most methods fix their path in @POST, and that path
 * resolves against the Retrofit base URL. Methods with a bare @POST take an @Url argument instead,
 * so the caller supplies the address at call time, and a full URL there replaces the base host. A
 * path with a leading slash replaces any path segment of the base URL, while one without it, such
 * as "v1/accountmanage/ClearFaceData", is appended to that segment; the two forms reach the same
 * endpoint only when the base URL ends at its host. Calling a method sends nothing: a Call waits
 * for execute() or enqueue(), an Observable waits for subscription, and callers unwrap the
 * BaseBean payload themselves.
 */
package app.network.api

import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.ActiveRequest
import com.albevik.base.entity.AreaBean
import com.albevik.base.entity.AuthCodeRequest
import com.albevik.base.entity.AwardCacheEntity
import com.albevik.base.entity.AwardCacheRequest
import com.albevik.base.entity.AwardCategory
import com.albevik.base.entity.AwardLevel
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.BindQrCodeRequest
import com.albevik.base.entity.CacheSeriesEntity
import com.albevik.base.entity.CacheSyncRequest
import com.albevik.base.entity.CourseRequest
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.CrashBean
import com.albevik.base.entity.CustomIndexRequest
import com.albevik.base.entity.DetectBean
import com.albevik.base.entity.DimensionEntity
import com.albevik.base.entity.DotBean
import com.albevik.base.entity.DotRequest
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.ElectivesRequest
import com.albevik.base.entity.ExamEntity
import com.albevik.base.entity.ExamResultEntity
import com.albevik.base.entity.ExamResultRequest
import com.albevik.base.entity.FrequencyRequest
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.GrowthCommentSetEntity
import com.albevik.base.entity.GrowthLableBean
import com.albevik.base.entity.GrowthLableRequest
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.GrowthSystemRequest
import com.albevik.base.entity.IndexInfo
import com.albevik.base.entity.InteractiveEntity
import com.albevik.base.entity.InteractiveRequest
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.ScanEvaluateInfo
import com.albevik.base.entity.ScanEvaluateRequest
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.SchoolExamRequest
import com.albevik.base.entity.StudentAddedRequest
import com.albevik.base.entity.StudentAddedResponse
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.SwitchSetRequest
import com.albevik.base.entity.SystemNoticeBean
import com.albevik.base.entity.SystemNoticeRequest
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TeacherGroupEntity
import com.albevik.base.entity.TeacherRole
import com.albevik.base.entity.TeacherRoleRequest
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.ToDoRequest
import com.albevik.base.entity.TodoRoot
import com.albevik.base.entity.TreeCoinRoot
import com.albevik.base.entity.TreeLevelEntity
import com.albevik.base.entity.TreeLevelRequest
import com.albevik.base.entity.TreeScoreAndCoinRequest
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.entity.UserInfoBean
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.MutualEntity
import com.albevik.base.entity.evaluate.QuestionEntity
import com.albevik.base.entity.evaluate.QuestionRequest
import com.albevik.base.entity.quarerix.QuareRixTemplateRequest
import com.albevik.base.entity.request.AreaRequest
import com.albevik.base.entity.request.BannerRequest
import com.albevik.base.entity.request.ChannelRequest
import com.albevik.base.entity.request.CommonRequest
import com.albevik.base.entity.request.EvaluateCountRequest
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvaluateMemberRequest
import com.albevik.base.entity.request.EvalutionIndexRequest
import com.albevik.base.entity.request.FaceRequest
import com.albevik.base.entity.request.ForgetPwdBean
import com.albevik.base.entity.request.ForgetPwdRequest
import com.albevik.base.entity.request.GroupMember
import com.albevik.base.entity.request.GroupRequest
import com.albevik.base.entity.request.LoginRequest
import com.albevik.base.entity.request.MutualRequest
import com.albevik.base.entity.request.ResetPwdRequest
import com.albevik.base.entity.request.ScanLoginBean
import com.albevik.base.entity.request.SchoolIndexRequest
import com.albevik.base.entity.request.StudentRequest
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.entity.request.VersionRequest

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Each method maps to one POST endpoint, and every response is wrapped in BaseBean. Most paths
 * appear twice: once returning retrofit2.Call for a blocking or callback-driven call, and once
 * returning Observable. Keep the path string and request type identical in both declarations, or the two
 * callers will reach different endpoints.
 */
interface ApiService {

    //检测版本更新
    @POST
    fun checkVersion(@Url url:String,@Body request: VersionRequest): Observable<BaseBean<VersionBean>>

    //登录
    @POST
    fun login(@Url url:String,@Body request: LoginRequest): Observable<BaseBean<UserBean>>
    //登录
    @POST
    fun requestLogin(@Url url:String,@Body request: LoginRequest): Call<BaseBean<String>>

    //获取区域列表
    @POST
    fun loadAreaList(@Url url:String,@Body request: AreaRequest): Observable<BaseBean<MutableList<AreaBean>>>

    //获取区域数据
    @POST
    fun fetchAreaList(@Url url:String,@Body request: AreaRequest): Observable<BaseBean<MutableList<AreaBean>>>

    /**
     * Same endpoint as loadUserMessage below. This variant returns Observable, and its request goes out
     * only when that object is consumed, not when this method is called.
     */
    @POST("/v1/accountmanage/getusermessage")
    fun getUserMessage(@Body request: CommonRequest): Observable<BaseBean<UserEntity>>

    /**
     * Call twin of getUserMessage above, posting the same CommonRequest and parsing the same
     * UserEntity payload. No request goes out until execute() or enqueue() runs on the returned
     * Call. execute() blocks the calling thread, so on Android it has to run off the main thread.
     * A single Call can run only once, so a retry needs clone() or a fresh call to this method.
     */
    @POST("/v1/accountmanage/getusermessage")
    fun loadUserMessage(@Body request: CommonRequest): Call<BaseBean<UserEntity>>

    //更新用户头像
    @POST("/v1/accountmanage/UpdateUserHeadImg")
    fun updateUserHeadImage(@Body request: UserInfoBean): Observable<BaseBean<String>>

    /**
     * Observable form of the basic school data request; loadSchoolMessageBasic below uses the same
     * path and CommonRequest body. Each subscription to the returned Observable sends its own
     * POST, so two subscribers mean two requests. If several observers need one response, share or
     * cache the Observable before subscribing.
     */
    @POST("/v1/accountmanage/GetSchoolMessageBasic")
    fun getSchoolMessageBasic(@Body request: CommonRequest): Observable<BaseBean<SchoolEntity>>

    /**
     * Call form of getSchoolMessageBasic. Both declare a single SchoolEntity payload rather than a
     * list, so a change to that type or to the path string has to be made in both declarations
     * together.
     */
    @POST("/v1/accountmanage/GetSchoolMessageBasic")
    fun loadSchoolMessageBasic(@Body request: CommonRequest): Call<BaseBean<SchoolEntity>>

    /**
     * Returns the school's org list as a Call. getSchoolOrgs below hits the same path and returns
     * Observable. An empty list inside BaseBean is a valid response, distinct from a failed call.
     */
    @POST("/v1/accountmanage/GetSchoolOrg")
    fun loadSchoolOrgs(@Body request: CommonRequest): Call<BaseBean<MutableList<OrgEntity>>>

    /**
     * Observable-returning twin of loadSchoolOrgs. It uses the same CommonRequest body.
     */
    @POST("/v1/accountmanage/GetSchoolOrg")
    fun getSchoolOrgs(@Body request: CommonRequest): Observable<BaseBean<MutableList<OrgEntity>>>

    /**
     * Call form of the curriculum request, with getSchoolCurriculum below as its Observable twin.
     * It takes CourseRequest, the same body type that getClassSchedule uses. That method posts to
     * a different path and parses one CourseTableEntity rather than a list of SchoolCourseEntity,
     * so the two results cannot be swapped even when the same request object is passed.
     */
    @POST("/v1/accountmanage/GetSchoolCurriculum")
    fun loadSchoolCurriculum(@Body request: CourseRequest): Call<BaseBean<MutableList<SchoolCourseEntity>>>

    /**
     * Observable-returning twin of loadSchoolCurriculum on the same path.
     */
    @POST("/v1/accountmanage/GetSchoolCurriculum")
    fun getSchoolCurriculum(@Body request: CourseRequest): Observable<BaseBean<MutableList<SchoolCourseEntity>>>

    /**
     * Only an Observable variant exists for this path. No Call twin is declared.
     */
    @POST("/v1/accountmanage/GetAreaDimensionality")
    fun getAreaDimensionality(@Body request: CommonRequest): Observable<BaseBean<MutableList<DimensionEntity>>>

    /**
     * Reads the student groups. Most list endpoints here declare MutableList, but this one
     * declares a read-only List. A caller that needs to add or remove entries, for example after
     * addStudentGroup succeeds, has to copy it first with toMutableList().
     */
    @POST("/v1/accountmanage/GetStudentGroup")
    fun getStudentGroups(@Body request: GroupRequest): Observable<BaseBean<List<GroupEntity>>>

    /**
     * Member list for a group, posted with the same GroupRequest body as the group reads and
     * writes around it. The element type GroupMember is imported from the request package rather
     * than the entity package, yet here it is parsed from the response payload, so changes to that
     * class affect this response too.
     */
    @POST("/v1/accountmanage/GetGroupMember")
    fun getGroupMembers(@Body request: GroupRequest): Observable<BaseBean<List<GroupMember>>>

    /**
     * The payload is parsed as a list of plain strings rather than GroupMember objects. Code that
     * compares it with getGroupMembers results therefore has to work on string values it takes
     * from those objects itself.
     */
    @POST("/v1/accountmanage/GetGroupedMember")
    fun getGroupedMembers(@Body request: GroupRequest): Observable<BaseBean<List<String>>>

    /**
     * First of the group writes that share GroupRequest and return only a String payload. These
     * POSTs change state on the server, and every subscription re-sends the request.
     * Resubscribing, for example through retry() or a second subscriber, can submit the same
     * member addition more than once.
     */
    @POST("/v1/accountmanage/AddGroupMember")
    fun addGroupMember(@Body request: GroupRequest): Observable<BaseBean<String>>

    /**
     * Deletes a whole group. The body type is the same GroupRequest used for group reads and
     * member edits, so one request object can be reused across these calls only if it carries the
     * fields each path expects.
     */
    @POST("/v1/accountmanage/DeleteGroup")
    fun deleteGroup(@Body request: GroupRequest): Observable<BaseBean<String>>

    /**
     * Removes a member from a group. Like the other writes here, nothing is sent until the
     * returned Observable is subscribed, so a call whose result is dropped without a subscription
     * has no effect on the server.
     */
    @POST("/v1/accountmanage/DeleteGroupMember")
    fun deleteGroupMember(@Body request: GroupRequest): Observable<BaseBean<String>>

    /**
     * Edits an existing group but yields only a String payload, not the edited group. A screen
     * that shows the updated group has to reload it, for instance through getStudentGroups, or
     * apply the change to its local copy.
     */
    @POST("/v1/accountmanage/EditStudentGroup")
    fun editStudentGroup(@Body request: GroupRequest): Observable<BaseBean<String>>

    /**
     * Creates a group. It is the only group write here whose payload is a GroupEntity rather than
     * a String, so the caller can insert the created group from the response instead of reloading
     * the whole list. Resubscribing can create a duplicate group, just as it can re-send the other
     * writes.
     */
    @POST("/v1/accountmanage/AddStudentGroup")
    fun addStudentGroup(@Body request: GroupRequest): Observable<BaseBean<GroupEntity>>

    /**
     * Call form of the user menu request; getUserMenus right below posts the same CommonRequest to
     * the same path and returns Observable. Both parse a MutableList of MenuEntity, so a path or
     * type change has to be made in both declarations.
     */
    @POST("/v1/menus/GetUserMenus")
    fun loadUserMenus(@Body request: CommonRequest): Call<BaseBean<MutableList<MenuEntity>>>
    //获取用户菜单
    @POST("/v1/menus/GetUserMenus")
    fun getUserMenus(@Body request: CommonRequest): Observable<BaseBean<MutableList<MenuEntity>>>

    //获取学期周次
    @POST("/v1/accountmanage/GetTermWeek")
    fun loadTermWeeks(@Body request: CommonRequest): Call<BaseBean<MutableList<WeekEntity>>>
    //获取学期周次
    @POST("/v1/accountmanage/GetTermWeek")
    fun getTermWeeks(@Body request: CommonRequest): Observable<BaseBean<MutableList<WeekEntity>>>

    //获取学期
    @POST("/v1/accountmanage/GetTerm")
    fun loadTerms(@Body request: CommonRequest): Call<BaseBean<MutableList<TermEntity>>>
    //获取学期
    @POST("/v1/accountmanage/GetTerm")
    fun getTerms(@Body request: CommonRequest): Observable<BaseBean<MutableList<TermEntity>>>

    //获取班级管理
    @POST("/v1/accountmanage/GetTeaherManageClass")
    fun loadTeacherManageClass(@Body request: CommonRequest): Call<BaseBean<LinkedClassEntity>>
    //获取班级管理
    @POST("/v1/accountmanage/GetTeaherManageClass")
    fun getTeacherManageClass(@Body request: CommonRequest): Observable<BaseBean<LinkedClassEntity>>

    //忘记密码
    @POST("/v1/home/ForgetPassword")
    fun forgetPassword(@Body request: ForgetPwdRequest): Observable<BaseBean<ForgetPwdBean>>

    //重置密码
    @POST("/v1/home/ResetPasswords")
    fun resetPasswords(@Body request: ForgetPwdRequest): Observable<BaseBean<String>>

    //批量重置密码
    @POST("/v1/accountmanage/BatchResetPassword")
    fun batchResetPassword(@Body request: ResetPwdRequest): Observable<BaseBean<String>>

    //发送验证码
    @POST("/v1/home/GetTellVerificationCode")
    fun getVerificationCode(@Body request: AuthCodeRequest): Observable<BaseBean<String>>
    //上传crash日志
    @POST
    fun uploadCrashReport(@Url url:String,@Body request: CrashBean): Call<BaseBean<String>>

    //获取学校人员班级树
    @POST("v1/accountmanage/GetSchoolPersonClassTree")
    fun getSchoolPersonClassTree(@Body request: TreeLevelRequest): Observable<BaseBean<List<TreeLevelEntity>>>

    //发送人脸照片
    @POST
    fun sendFaceImage(@Url url:String,@Body request: FaceRequest): Observable<BaseBean<String>>

    //发送人脸数据
    @POST
    fun sendFaceData(@Url url:String,@Body request: FaceRequest): Observable<BaseBean<String>>

    //更新人脸数据
    @POST
    fun updateFaceData(@Url url:String,@Body request: FaceRequest): Observable<BaseBean<String>>

    //检测人脸
    @POST
    fun detectFace(@Url url:String,@Body request: FaceRequest): Observable<BaseBean<DetectBean>>

    //清除人脸
    @POST("v1/accountmanage/ClearFaceData")
    fun clearFaceData(@Body request: FaceRequest): Observable<BaseBean<String>>

    //更新人脸数据采集状态
    @POST("v1/accountmanage/UpdateUserFaceCollState")
    fun updateUserFaceCollState(@Body request: FaceRequest): Observable<BaseBean<String>>

    //扫码登录
    @POST("/v1/home/QRCodeLogin")
    fun loginByQrCode(@Body request: ScanLoginBean): Observable<BaseBean<String>>

    //解析二维码内容
    @POST("/v1/qrcodegenerate/SolveQrCodeContent")
    fun solveQrCodeContent(@Body request: ScanEvaluateRequest): Observable<BaseBean<ScanEvaluateInfo>>

    //获取学生列表
    @POST("/v1/accountmanage/GetOrgStudent")
    fun loadOrgStudents(@Body request: StudentRequest): Call<BaseBean<List<StudentEntity>>>

    //获取学生列表
    @POST("/v1/accountmanage/GetOrgStudent")
    fun getOrgStudents(@Body request: StudentRequest): Observable<BaseBean<List<StudentEntity>>>

    //添加学生
    @POST("/v1/student/AddXSXXB")
    fun addStudent(@Body request: StudentAddedRequest): Observable<BaseBean<StudentAddedResponse>>

    //删除学生
    @POST("/v1/student/DeleteXSXXB")
    fun deleteStudent(@Body request: StudentAddedRequest): Observable<BaseBean<String>>

    //更新用户channelId
    @POST("/v1/home/UpdateUserChannelId")
    fun updateUserChannelId(@Body request: ChannelRequest): Observable<BaseBean<UserBean>>

    //获取轮播图数据列表
    @POST("/v1/pageview/GetList")
    fun getBannerList(@Body request: BannerRequest): Observable<BaseBean<MutableList<BannerEntity>>>

    //提交评价信息
    @POST("/v1/evaluationactivity/SaveUserEvalutionContent")
    fun saveUserEvaluationContent(@Body request: EvaluateInfo): Observable<BaseBean<Int>>

    //以模块获取学校评价或者活动
    @POST("/v1/accountmanage/GetSchoolModuleOrEva")
    fun getSchoolModuleOrEvaluation(@Body request: CommonRequest): Observable<BaseBean<MutableList<ActiveCacheEntity>>>

    //以模块获取学校评价或者活动
    @POST
    fun fetchActivities(@Url url:String,@Body request: ActiveRequest): Observable<BaseBean<MutableList<ActiveEntity>>>

    //获取缓存序列号
    @POST("/v1/home/GetSchoolCacheSeriesNO")
    fun getCacheSeriesNo(@Body request: CacheSyncRequest): Observable<BaseBean<List<CacheSeriesEntity>>>

    //获取特殊缓存序列号
    @POST("/v1/home/GetSchoolSpecialCacheSeriesNo")
    fun loadSpecialCacheSeriesNo(@Body request: CacheSyncRequest): Call<BaseBean<String>>

    //以模块获取评价活动
    @POST("/v1/evaluationactivity/GetActivityByBM")
    fun getActivityByBm(@Body request: ActiveRequest): Observable<BaseBean<MutableList<ActiveEntity>>>

    //获取用户评价数量
    @POST("/v1/evaluationactivity/GetUserEvalutionCount")
    fun getUserEvaluationCount(@Body request: EvaluateCountRequest): Observable<BaseBean<Int>>

    //获取教师标识
    @POST("v1/evaluationactivity/GetTeacherSign")
    fun getTeacherSign(@Body request: TeacherRoleRequest): Observable<BaseBean<TeacherRole>>

    //获取用户互评人员
    @POST("/v1/evaluationactivity/GetUserHPRY")
    fun getMutualEvaluations(@Body request: MutualRequest): Observable<BaseBean<MutableList<MutualEntity>>>

    //查询调查问卷信息
    @POST("/v1/evaluationactivity/GetQuestionnaire")
    fun getQuestionnaire(@Body request: QuestionRequest): Observable<BaseBean<List<QuestionEntity>>>

    //获取评价成员数据
    @POST("/v1/evaluationactivity/GetEvalutionHDXSData")
    fun getEvaluationInteractionData(@Body request: EvaluateMemberRequest): Observable<BaseBean<MutableList<EvaluateMemberInfo>>>

    //查询课程表
    @POST("/v1/evaluationactivity/GetClassSchedule")
    fun getClassSchedule(@Body request: CourseRequest): Observable<BaseBean<CourseTableEntity>>

    //查询学校评价指标
    @POST("/v1/evaluationactivity/GetSchoolEindex")
    fun getSchoolEvaluationIndexes(@Body request: SchoolIndexRequest): Observable<BaseBean<List<EvalutionIndexInfo>>>

    //查询自定义评价指标
    @POST("/v1/evaluationactivity/GetEvaCustomEindex")
    fun getCustomEvaluationIndexes(@Body request: EvalutionIndexRequest): Observable<BaseBean<List<EvalutionIndexInfo>>>

    //查询用户自定义评价指标
    @POST("/v1/evaluationactivity/GetUserCustomIndex")
    fun getUserCustomIndexes(@Body request: EvalutionIndexRequest): Observable<BaseBean<List<EvalutionIndexInfo>>>

    //增加自定义评价指标
    @POST("/v1/evaluationactivity/AddUserEvalutionIndex")
    fun addUserEvaluationIndex(@Body request: CustomIndexRequest): Observable<BaseBean<IndexInfo>>

    //删除自定义评价指标
    @POST("/v1/evaluationactivity/DeleteUserCustomIndex")
    fun deleteUserCustomIndex(@Body request: CustomIndexRequest): Observable<BaseBean<String>>

    //查询互动信息
    @POST("v1/customactivityset/GetInteractive")
    fun getInteractiveList(@Body request: InteractiveRequest): Observable<BaseBean<List<InteractiveEntity>>>

    //查询学校成长体系
    @POST("v1/accountmanage/GetSchoolGrowthSystem")
    fun getSchoolGrowthSystems(@Body request: GrowthSystemRequest): Observable<BaseBean<List<GrowthSystemEntity>>>

    //查询学校教师
    @POST("/v1/accountmanage/GetSchoolTeacher")
    fun getSchoolTeachers(@Body request: StudentRequest): Observable<BaseBean<List<TeacherEntity>>>

    //查询学校教师
    @POST("/v1/accountmanage/GetSchoolTeacher")
    fun loadSchoolTeachers(@Body request: StudentRequest): Call<BaseBean<List<TeacherEntity>>>

    //查询学校教师分组
    @POST("/v1/accountmanage/GetSchoolTeacherGroup")
    fun getSchoolTeacherGroups(@Body request: StudentRequest): Observable<BaseBean<List<TeacherGroupEntity>>>

    //获取荣誉等级列表
    @POST("/v1/awards/GetHJDJList")
    fun getHjdjList(@Body request: AwardRequest): Observable<BaseBean<MutableList<AwardLevel>>>

    //获取荣誉类别列表
    @POST("/v1/awards/GetHJLBList")
    fun getAwardCategories(@Body request: AwardRequest): Observable<BaseBean<MutableList<AwardCategory>>>

    //成长报告模板查询
    @POST("v1/Growth/GetTemplate")
    fun getGrowthTemplate(@Body request: QuareRixTemplateRequest): Observable<BaseBean<String>>

    //查询学校最新通知
    @POST("/v1/xxtzb/GetSchoolLatestMessage")
    fun getLatestSystemNotices(@Body request: SystemNoticeRequest): Observable<BaseBean<List<SystemNoticeBean>>>

    //绑定学生二维码
    @POST("v1/accountmanage/BindingStuQR")
    fun bindStudentQrCode(@Body request: BindQrCodeRequest): Observable<BaseBean<String>>

    //查询成员频次
    @POST("/v1/preview/GetMemberSystemFrequency")
    fun getMemberSystemFrequency(@Body request: FrequencyRequest): Observable<BaseBean<MutableList<RankFrequencyEntity>>>

    //获取红点提示
    @POST("/v1/preview/GetRedPoint")
    fun getRedPoint(@Body request: DotRequest): Observable<BaseBean<DotBean>>

    //获取学生评价或总积分
    @POST("v1/patriarchindex/GetStudentEvaOrTotalPointsAll")
    fun getStudentEvaOrTotalPoints(@Body request: TreeScoreAndCoinRequest): Observable<BaseBean<TreeCoinRoot>>

    ///v1/examination/GetStuExamResult
    @POST("v1/examination/GetStuExamResult")
    fun getStudentExamResults(@Body request: ExamResultRequest): Observable<BaseBean<MutableList<ExamResultEntity>>>

    //查询成长评语设置
    @POST("v1/customactivityset/GetGrowthCommentSet")
    fun getGrowthCommentSet(@Body request: SwitchSetRequest): Observable<BaseBean<GrowthCommentSetEntity>>

    //查询学生的报名记录
    @POST("v1/curriculavariablelite/GetStudentSigUpRecord")
    fun getStudentSignUpRecords(@Body request: ElectivesRequest): Observable<BaseBean<MutableList<ElectiveBean>>>

    //获取待办事项汇总
    @POST("/v1/patriarchindex/GetTotalAgenda")
    fun getTotalAgenda(@Body request: ToDoRequest): Observable<BaseBean<TodoRoot>>

    //查询学生晋级列表
    @POST("/v1/growthreport/GetStudentPormotedList")
    fun getStudentPromotedList(@Body request: GrowthLableRequest): Observable<BaseBean<MutableList<GrowthLableBean>>>

    ///v1/examination/GetSchoolExamination
    @POST("v1/examination/GetSchoolExamination")
    fun getSchoolExaminations(@Body request: SchoolExamRequest): Observable<BaseBean<MutableList<ExamEntity>>>

    //查询学校荣誉缓存设置
    @POST("/v1/awards/GetXXHJJCSZ")
    fun getAwardCacheSettings(@Body request: AwardCacheRequest): Observable<BaseBean<AwardCacheEntity>>

}
