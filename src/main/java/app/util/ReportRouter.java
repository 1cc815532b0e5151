/*
 * Opens evaluation report screens by ARouter path, and each method packs its arguments into
 * extras. The entry points routeEvaluate, openEvaluateDetail and openTeacherReport fill in user
 * data from Commons and hand off to dispatchReportByType, which maps a report type number onto one
 * specific opener. The path through openReportForEntity and openPageWithPeriod picks the final
 * screen from the activity's primary report type and its evaluated object type. Overloads without
 * a permissionType supply a fixed default, which differs by method: 1, 4 or 5.
 */
package app.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.lib.utils.LogUtils;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.UserEntity;
import com.albevik.base.entity.evaluate.ActiveEntity;

public class ReportRouter {

    /**
     * Types 1 and 2 open totals with permission 4 and no course. Type 1 reuses activeId as the
     * evaluation id, while type 2 sends none. Type 3 opens the question list with every permission
     * allowed, and any other type does nothing.
     */
    public static void openTotalReport(Context context, int type, String termId, String activeId){
        if (type == 1){
            openClassesTotal(context,termId,activeId,activeId,null,4);
        }else if(type == 2){
            openStarClassTotal(context,termId,activeId,null,null,0,4);
        }else if(type == 3){
            openQuestionPersonalList(context,termId,activeId,null);
        }
    }

    /**
     * Navigates without a context, so ARouter launches the screen from the application context it
     * was initialised with. evaluateType is sent under the "evaluatType" key and the evaluation id
     * under "evaltionId".
     */
    public static void openGroupRank(String termId, String activeId, String evaluationId, String classId, String className, String courseId, int activeType, int evaluateType){
        ARouter.getInstance().build("/report/ReportGroupRankActivity")
                .withString("termId",termId).withString("activeId",activeId).withString("evaltionId",evaluationId)
                .withString("classId",classId).withString("className",className).withString("courseId",courseId)
                .withInt("activeType",activeType).withInt("evaluatType",evaluateType)
                .navigation();
    }

    /**
     * Fills in permissionType 1.
     */
    public static void openClassChartActivity(String activeId, String termId, String evaluationId, String classId, String className, String weekId, int type){
        openClassChartActivity(activeId,termId,evaluationId,classId,className,weekId,type,1);
    }

    public static void openClassChartActivity(String activeId, String termId, String evaluationId, String classId, String className, String weekId, int type, int permissionType){
        // The weekId argument is sent under the "courseId" key, and type is sent as "activeType".
        ARouter.getInstance().build("/report/ReportClassesChartActivity")
                .withString("activeId",activeId).withString("termId",termId).withString("evaltionId",evaluationId)
                .withString("classId",classId).withString("className",className).withString("courseId",weekId)
                .withInt("activeType",type)
                .withInt("permissionType",permissionType)
                .navigation();
    }

    /**
     * Fills in permissionType 4.
     */
    public static void openStarClassReport(String termId, String activeId, String evaluationId, String classId, String className, String courseId, int activeType, String stageId){
        openStarClassReport(termId,activeId,evaluationId,classId,className,courseId,activeType,4,stageId);
    }

    public static void openStarClassReport(String termId, String activeId, String evaluationId, String classId, String className, String courseId, int activeType, int permissionType, String stageId){
        // Here the evaluation id goes under the "evalutionId" key, and stageId is passed through
        // even when it is null.
        ARouter.getInstance().build("/report/ReportStarClassActivity")
                .withString("termId",termId).withString("activeId",activeId).withString("evalutionId",evaluationId)
                .withString("courseId",courseId).withString("classId",classId).withString("className",className)
                .withInt("activeType",activeType)
                .withInt("permissionType", permissionType)
                .withString("stageId",stageId)
                .navigation();
    }

    /**
     * Week id and week name always go out as empty strings, whatever the caller holds.
     */
    public static void openClassesTotalDetail(Context context,String termId, String activeId, String evaluationId, String courseId, int activeType, String classId, String className){
        ARouter.getInstance().build("/report/ReportClassesTotalDetailActivity")
                .withString("weekId","")
                .withString("weekName","")
                .withString("termId",termId)
                .withString("evaluationId",evaluationId)
                .withString("activeId",activeId)
                .withInt("activeType",activeType)
                .withString("classId",classId)
                .withString("className",className)
                .withString("courseId",courseId)
                .navigation(context);
    }

    /**
     * Fills in permissionType 5.
     */
    public static void openClassesTotal(Context context,String termId, String activeId, String evaluationId, String courseId){
        openClassesTotal(context,termId,activeId,evaluationId,courseId,5);
    }

    public static void openClassesTotal(Context context,String termId, String activeId, String evaluationId, String courseId, int permissionType){
        ARouter.getInstance().build("/report/ReportClassesTotalActivity")
                .withString("termId",termId).withString("activeId",activeId)
                .withString("evaluationId",evaluationId).withString("courseId",courseId)
                .withInt("permissionType",permissionType)
                .navigation(context);
    }

    /**
     * Fills in permissionType 4.
     */
    public static void openStarClassTotal(Context context,String termId, String activeId, String evaluationId, String courseId, int activeType){
        openStarClassTotal(context,termId,activeId,evaluationId,courseId,activeType,4);
    }

    public static void openStarClassTotal(Context context,String termId, String activeId, String evaluationId, String courseId, int activeType, int permissionType){
        ARouter.getInstance().build("/report/ReportStarClassTotalActivity")
                .withString("termId",termId).withString("activeId",activeId).withString("evalutionId",evaluationId).withString("courseId",courseId)
                .withInt("activeType",activeType)
                .withInt("permissionType",permissionType)
                .navigation(context);
    }

    /**
     * 跳转到最终的报表页面
     * @param context 上下文
     * @param reportType 类型
     * @param personType 评价实体类型
     * @param termId 学期ID
     * @param activeId 活动ID
     * @param evaluationId 活动评价ID
     * @param courseId 科目ID
     * @param personId 个人ID
     * @param personName 个人姓名
     * @param activeType 活动类型
     * @param classId 班级ID
     * @param periodType 阶段/周/月类型
     * @param permissionType 权限类型
     * @param stageId 阶段ID
     */
    public static void openPageWithPeriod(Context context, int reportType, int personType, String termId, String activeId, String evaluationId,
                                    String courseId, String personId, String personName, int activeType, String classId,int periodType,int permissionType,String stageId){
        // The screen is chosen in this order: reportType 2 opens the star personal screen and 3
        // opens the question personal detail. Otherwise, personType 3 opens the class total detail
        // with the person treated as the class, and anything else opens the personal report.
        // Example: reportType 1 with personType 3 and personId "c7" opens the class detail and
        // also sends "c7" as classId.
        Postcard postcard=null;
        if (reportType == 2){
            postcard = ARouter.getInstance().build("/report/ReportStarPersonalActivity")
                    .withString("personId", personId)
                    .withString("personName", personName);
        }else if(reportType==3){
            postcard = ARouter.getInstance().build("/report/ReportQuestionPersonalDetailActivity")
                    .withString("personId", personId)
                    .withString("personName", personName);
        }else if(personType==3){
            // Replaces the caller's classId, so the shared extras below carry the person's id as
            // the class.
            classId = personId;
            postcard =  ARouter.getInstance().build("/report/ReportClassesTotalDetailActivity")
                    .withString("classId", personId)
                    .withString("className", personName)
                    .withString("weekId", "")
                    .withString("weekName", "");

        }else{
            postcard = ARouter.getInstance().build("/report/ReportPersonalActivity")
                    .withString("personId", personId)
                    .withString("personName", personName);
        }
        // These extras are shared by all four screens. They are added after the branch so that the
        // reassigned classId from the class case is the one sent.
        postcard.withString("termId", termId)
                .withString("evalutionId", evaluationId)
                .withString("activeId", activeId)
                .withString("classId", classId)
                .withString("courseId", courseId)
                .withString("stageId",stageId)
                .withInt("permissionType",permissionType)
                .withInt("activeType", activeType);
        // A period of 0 or less, such as the -1 from openPage, leaves the "peroidType" extra out
        // entirely.
        if(periodType>0){
            postcard.withInt("peroidType", periodType);
        }
        postcard.navigation(context);

    }

    /**
     * 跳转到最终的报表页面，权限类型为1
     * @param context 上下文
     * @param reportType 类型
     * @param personType 评价实体类型
     * @param termId 学期ID
     * @param activeId 活动ID
     * @param evaluationId 活动评价ID
     * @param courseId 科目ID
     * @param personId 个人ID
     * @param personName 个人姓名
     * @param activeType 活动类型
     * @param classId 班级ID
     * @param periodType 阶段/周/月类型
     * @param stageId 阶段ID
     */
    public static void openPageWithPeriod(Context context, int reportType, int personType, String termId, String activeId, String evaluationId,
                               String courseId, String personId, String personName, int activeType, String classId,int periodType,String stageId){
        openPageWithPeriod(context, reportType, personType, termId, activeId, evaluationId, courseId, personId, personName, activeType, classId, periodType, 1,stageId);
    }

    public static void openPage(Context context, int reportType, int personType, String termId, String activeId, String evaluationId,
                                String courseId, String personId, String personName, int activeType, String stageId,String classId){
        // Sends no period (-1) and, through the overload, permission 1. Here classId comes last,
        // but it comes before periodType in openPageWithPeriod.
        openPageWithPeriod(context, reportType, personType, termId, activeId, evaluationId, courseId, personId, personName, activeType, classId, -1,stageId);
    }

    /**
     * 按活动的主要报表类型打开报表页面
     */
    public static void openReportForEntity(Context context, ActiveEntity activeEntity, String termId, String evaluationId, String courseId, String personId, String personName, int activeType, String classId, int periodType,int permissionType,String stageId) {
        int reportType;
        // Only a primary report type of 5 maps to 2, the star personal screen. Every other value,
        // 1 included, maps to 1, which openPageWithPeriod sends to the personal or class detail
        // screen according to the evaluated object.
        if (EvaluationUtils.Companion.findPrimaryReportType(activeEntity.getEvalutionReportList()) != 1) {
            if (EvaluationUtils.Companion.findPrimaryReportType(activeEntity.getEvalutionReportList()) == 5) {
                reportType = 2;
            } else {
                EvaluationUtils.Companion.findPrimaryReportType(activeEntity.getEvalutionReportList());
                reportType = 1;
            }
        } else {
            reportType = 1;
        }
        // The activity's own id is sent as activeId, and its evaluated object type becomes
        // personType.
        openPageWithPeriod(context,reportType, activeEntity.getEvaluatedObject(), termId, activeEntity.getId(), evaluationId, courseId, personId, personName, activeType, classId, periodType,permissionType,stageId);
    }

    public static void openReportForEntity(Context context, ActiveEntity activeEntity, String termId, String evaluationId, String courseId, String personId, String personName, int activeType, String classId, int periodType,String stageId) {
        // Fills in permissionType 1.
        openReportForEntity(context, activeEntity, termId, evaluationId, courseId, personId, personName, activeType, classId, periodType, 1,stageId);
    }

    public static void openReportForEntity(Context context, ActiveEntity activeEntity, String termId, String evaluationId, String courseId, String personId, String personName, int activeType, String classId,String stageId) {
        // Sends no period (-1), so no period extra is added.
        openReportForEntity(context, activeEntity, termId, evaluationId, courseId, personId, personName, activeType, classId,-1,stageId);
    }

    public static void dispatchReportByType(Context context,ActiveEntity activeEntity,int reportType,String evaluationId,String personId,String classId,String className,String personName,int permissionType,String stageId){

        // The term comes from Commons, not from the caller, so every branch uses the currently
        // stored term.
        String termId = Commons.Companion.getInstance().getTermId();

        // 按报表类型分发到对应的报表页面
        switch (reportType){
            // Types 1, 5 and 7 go through openReportForEntity with activeType 0, no course and
            // permission 1. Types 2 to 12 each open one screen, and any other number is ignored.
            case 1:
            case 5:
            case 7:
                openReportForEntity(context,activeEntity,termId,evaluationId,null,personId,personName,0,classId,stageId);
                break;
            case 2:
                // The activity's evaluation format is passed as evaluateType, and activeType is 0.
                openGroupRank(termId,activeEntity.getId(),evaluationId,classId,className,null,0,activeEntity.getEvalutionFormat());
                break;
            case 3:
                openClassChartActivity(activeEntity.getId(),termId,evaluationId,classId,className,null,0,permissionType);
                break;
            case 4:
                // The activity id fills the evaluation id slot, so the evaluationId argument is
                // not used on this path.
                openStarClassTotal(context,termId,activeEntity.getId(),activeEntity.getId(),null,0,permissionType);
                break;
            case 6:
                openStarClassReport(termId,activeEntity.getId(),evaluationId,classId,className,null,0,permissionType,stageId);
                break;
            case 8:
                openClassesTotal(context,termId,activeEntity.getId(),evaluationId,null,permissionType);
                break;
            case 9:
                // Without a class this opens the class list screen, carrying 9 on as reportMode.
                // With a class it opens the class total detail directly.
                if(classId==null){
                    openClassListWithPermission(context,activeEntity,reportType,evaluationId,permissionType);
                }else{
                    openClassesTotalDetail(context,termId,activeEntity.getId(),evaluationId,null,0,classId,className);
                }
                break;
            case 10:
                // personId and personName go out as memberId and memberName.
                openPersonalSubjectActive(activeEntity.getId(),termId,personId,personName,classId,stageId);
                break;
            case 11:
                openClassSubjectActive(activeEntity.getId(),termId,permissionType);
                break;
            case 12:
                // This passes the term, whereas the three-argument openTotalScore sends a null
                // term.
                openTotalScore(activeEntity.getId(),evaluationId,termId,stageId);
                break;
            default:
                break;
        }
    }

    public static void openClassSubjectActive(String activeId,String termId,
                                              int permissionType){
        ARouter.getInstance().build("/report/ClassSubjectActiveActivity")
                .withString("activeId",activeId)
                .withString("termId",termId)
                .withInt("permissionType",permissionType)
                .navigation();
    }

    public static void openPersonalSubjectActive(String activeId,String termId,String memberId,
                                                 String memberName,String classId,String stageId){
        ARouter.getInstance().build("/report/PersonalSubjectActiveActivity")
                .withString("activeId", activeId)
                .withString("termId", termId)
                .withString("memberName", memberName)
                .withString("memberId", memberId)
                .withString("classId",classId)
                .withString("stageId",stageId)
                .navigation();
    }

    public static void openClassList(Context context,ActiveEntity entity, int reportMode, String evaluationId){
        // Fills in permissionType 4.
        openClassListWithPermission(context,entity,reportMode,evaluationId,4);
    }

    public static void openClassListWithPermission(Context context,ActiveEntity entity, int reportMode, String evaluationId,int permissionType){
        // The term comes from Commons, and the activity's name is sent as evaluateName.
        ARouter.getInstance()
                .build("/evaluate/ClassListAcvitity")
                .withString("activeId", entity.getId())
                .withString("evalutionId", evaluationId)
                .withString("termId", Commons.Companion.getInstance().getTermId())
                .withString("evaluateName", entity.getName())
                .withInt("reportMode", reportMode)
                .withInt("permissionType",permissionType)
                .navigation(context);
    }

    /**
     * Sends a null termId.
     */
    public static void openTotalScore(String activeId, String evaluateId, String stageId){
        openTotalScore(activeId,evaluateId,null,stageId);
    }

    public static void openTotalScore(String activeId, String evaluateId,String termId, String stageId){
        ARouter.getInstance()
                .build("/report/PersonalTotalScoreActivity")
                .withString("activeId", activeId)
                .withString("evaluateId", evaluateId)
                .withString("termId",termId)
                .withString("stageId", stageId).navigation();

    }


    public static void routeEvaluateEntry(Context context, ActiveEntity activeEntity, int reportType, String evaluationId, int permissionType){
       routeEvaluate(context,activeEntity,reportType,evaluationId,permissionType);
    }

    public static void routeEvaluate(Context context, ActiveEntity activeEntity, int reportType, String evaluationId, int permissionType) {
        // Evaluated object 1 or 3 (logged as students/classes) goes through the type checks below.
        // Object 2 (logged as teachers) always opens the detail directly, and any other value does
        // nothing.
        switch (activeEntity.getEvaluatedObject()){
            case 1:
            case 3:
                LogUtils.e("评价学生/班级");

                // Types accepted by isTypeElevenFourSixEight open directly. In the parent package
                // they are scoped to the user's own class, and its name falls back to "" when the
                // org is not found.
                if (EvaluationUtils.Companion.isTypeElevenFourSixEight(reportType)){
                    if (ThemeColors.getInstance().isParentPackage()){
                        String classId = Commons.Companion.getInstance().getUserBean().getClassId();
                        OrgEntity oe=Commons.Companion.getInstance().getOrgEntityById(classId);

                        openEvaluateDetail(context,activeEntity,reportType,evaluationId,classId,oe == null ? "" : oe.getName(),permissionType);
                    }else{
                        openEvaluateDetail(context,activeEntity,reportType,evaluationId,null,null,permissionType);
                    }
                }else if(reportType==1 || reportType==5 || reportType==7 || reportType==10){
                    ToastUtils.showShort("不支持的活动类型!");
                }else{
                    openClassListWithPermission(context,activeEntity,reportType,evaluationId,permissionType);
                }
                break;

            case 2:
                LogUtils.e("评价教师");
                openEvaluateDetail(context,activeEntity,reportType,evaluationId,null,null,permissionType);
                break;
        }
    }

    public static void openEvaluateDetail(Context context, ActiveEntity entity, int reportType, String evaluationId,String classId,String className,int permissionType){

        // The signed-in user's id goes out as personId and the value of getXSM as personName, with
        // no stage.
        String teacherId = Commons.Companion.getInstance().getUserBean().getUserId();
        String users = Commons.Companion.getInstance().getUserBean().getXSM();

        dispatchReportByType(context,entity,reportType,evaluationId,teacherId,classId,className,users,permissionType,null);

    }

    public static void openTeacherReport(Context context, ActiveEntity activeEntity, int reportType, String evaluationId){
        // Takes the id from getJZGLXX and looks up that user's name and the user's class name in
        // Commons, using "" when a lookup finds nothing. permissionType is fixed at 5.
        String teacherId = Commons.Companion.getInstance().getUserBean().getJZGLXX();
        String classId = Commons.Companion.getInstance().getUserBean().getClassId();
        OrgEntity oe = Commons.Companion.getInstance().getOrgEntityById(classId);
        String className = oe == null ? "" : oe.getName();
        UserEntity userEntity=Commons.Companion.getInstance().getUserEntityByUserId(teacherId);
        String users = userEntity == null ? "" : userEntity.getName();

        dispatchReportByType(context,activeEntity,reportType,evaluationId,teacherId,classId,className,users,5,null);
    }

    /**
     * Opens with hasAllPermission set to true.
     */
    public static void openQuestionPersonalList(Context context,String termId, String activeId, String courseId){
        openQuestionPersonalListFull(context, termId, activeId, courseId,true);
    }

    public static void openQuestionPersonalListFull(Context context, String termId, String activeId, String courseId,boolean hasAllPermission){
        // activeId is also sent as the evaluation id.
        ARouter.getInstance().build("/report/ReportQuestionPersonalListActivity")
                .withString("termId",termId).withString("activeId",activeId).withString("evaltionId",activeId)
                .withString("courseId",courseId)
                .withBoolean("hasAllPermission",hasAllPermission)
                .navigation(context);
    }
}
