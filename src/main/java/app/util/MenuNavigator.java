/*
 * Turns a tapped menu entry into a screen opened through ARouter. onMenuClicked picks the path
 * from the entry's menu type and module type: a directory, a native screen via navigateToMenu, the
 * activity list, an evaluation report chosen after an asynchronous vacancy lookup, or a web page.
 * navigateToMenu maps the entry's codeOREId to a route and its extras, then adds the title and
 * permission extras shared by every route that reaches its end. The isPersonalReport and isReport
 * flags are kept in the AppDataManager cache; the module 2 and 3 paths clear them before the flow
 * sets new values.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import app.core.common.type.constants.ClassTypeHelper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.lib.utils.ToastUtils;
import com.zenlavex.permission_kt.AndPermisstion;
import com.zenlavex.permission_kt.PermissionCallback;
import com.google.gson.Gson;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.MenuEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.UserEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MenuNavigator {

    /**
     * Each recognised code either sets postcard, navigates by itself and returns, or returns with
     * nothing opened. An unrecognised code, and StudentExchangeArticle whose branch is empty,
     * leaves postcard null so nothing opens.
     */
    public static void navigateToMenu(MenuEntity menuEntity, String teacherId) {
        Postcard postcard = null;
        if ("CurriculaVariable".equals(menuEntity.getCodeOREId())) {
            //选社
            if (ThemeColors.getInstance().isParentPackage() && !menuEntity.isAssistant()) {
                postcard = ARouter.getInstance().build("/elective/ElectiveParentActivity");
            } else {
                postcard = ARouter.getInstance().build("/elective/ElectiveTeacherActivity");
                postcard.withString("teacherId", teacherId);
            }
        } else if ("Sports".equals(menuEntity.getCodeOREId()) || "Read".equals(menuEntity.getCodeOREId())) {
            // Sports and Read codes open nothing from this method.
            return;
        } else if ("HomesShooling".equals(menuEntity.getCodeOREId())) {
            //教育
            postcard = ARouter.getInstance().build("/plan/PlaningListActivity");
        } else if ("ScoreManager".equals(menuEntity.getCodeOREId())) {
            //成绩
            if (ThemeColors.getInstance().isParentPackage()) {
                postcard = ARouter.getInstance().build("/exam/ExamListByParentActivity");
            } else {
                postcard = ARouter.getInstance().build("/exam/ExamListActivity");
            }
        } else if ("StudentAttendance".equals(menuEntity.getCodeOREId())) {
            //考勤
            ARouter.getInstance().build("/attendance/AttendanceActivity").navigation();
            // Attendance navigates at once and returns, so it never gets the common title and
            // permission extras added at the end.
            return;
        } else if ("Notice".equals(menuEntity.getCodeOREId())) {
            //通知
            postcard = ARouter.getInstance().build("/notice/NoticeListActivity");
            // hasPermission is true when the entry has at least one child menu: two children give
            // true, an empty or null list gives false. If reading the entry's own children throws,
            // the children are looked up in Commons by menuId instead.
            try {
                List<MenuEntity> menuEntitesByParentId = menuEntity.getRealChildMenusList();
                postcard.withBoolean("hasPermission", menuEntitesByParentId != null && !menuEntitesByParentId.isEmpty());
            } catch (Exception e) {
                e.printStackTrace();
                List<MenuEntity> childMenus = Commons.Companion.getInstance().getMenuEntitesByParentId(menuEntity.getMenuId());
                postcard.withBoolean("hasPermission", childMenus != null && !childMenus.isEmpty());
            }
        } else if ("MySchedule".equals(menuEntity.getCodeOREId())) {
            //我的课表
            postcard = ARouter.getInstance().build("/evaluate/CourseTableActivity")
                    .withString("courseRequestId", Commons.Companion.getInstance().getUserBean().getUserId())
                    .withString("title", menuEntity.getName())
                    .withString("termId", Commons.Companion.getInstance().getTermId())
                    .withInt("courseType", 1)
                    .withBoolean("isCourseTable", true);
        } else if ("SignPics".equals(menuEntity.getCodeOREId())) {
            //签到
            String pathName = ThemeColors.getInstance().isParentPackage() ? "/assistant/AssistantStudentActivity" : "/assistant/AssistantManagerActivity";
            // The parent package opens the student sign-in screen, every other package the manager
            // screen.
            postcard = ARouter.getInstance().build(pathName);
        } else if ("Scan".equals(menuEntity.getCodeOREId()) || "StuEWMBD".equals(menuEntity.getCodeOREId())) {
            //扫一扫
            final Postcard finalPostcard = postcard = ARouter.getInstance().build("/base/CodeCaptureActivity");
            finalPostcard.withString("code", "Scan");
            finalPostcard.withString("title", menuEntity.getName());
            finalPostcard.withBoolean("isBind", "StuEWMBD".equals(menuEntity.getCodeOREId()));
            AndPermisstion.Companion.getInstance().newBuilder()
                    .permissions(Manifest.permission.CAMERA)
                    .setShowTip(true)
                    .request(new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            finalPostcard.navigation();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                        }

                    });

            // Returns so the common extras below are never added; the permission callback does the
            // navigation.
            return;
        } else if ("PersonalList".equals(menuEntity.getCodeOREId())) {
            //学生排行
            postcard = ARouter.getInstance().build("/home/StudentOrClassRankActivity");
            // rankType 1 is the student ranking; the ClassList branch uses 3 on the same screen.
            postcard.withInt("rankType", 1);
        } else if ("ClassList".equals(menuEntity.getCodeOREId())) {
            //班级排行
            postcard = ARouter.getInstance().build("/home/StudentOrClassRankActivity");
            postcard.withInt("rankType", 3);
        } else if ("PersonaReport".equals(menuEntity.getCodeOREId())) {
            //教师个人评价
            postcard = ARouter.getInstance().build("/home/TeacherReportActivity");
        } else if ("SynthesisReport".equals(menuEntity.getCodeOREId())) {
            //综合评价
            postcard = ARouter.getInstance().build("/home/ComprehensiveReportActivity");
        } else if ("CommentManagement".equals(menuEntity.getCodeOREId())) {
            //评语设置
            postcard = ARouter.getInstance().build("/comment/CommentManageActivity");
        } else if ("WinningAmount".equals(menuEntity.getCodeOREId()) || "ValueWeekAttendance".equals(menuEntity.getCodeOREId())) {
            // WinningAmount and ValueWeekAttendance open nothing from here.
            return;
        } else if ("CashManagement".equals(menuEntity.getCodeOREId())) {
            //兑换设置
            postcard = ARouter.getInstance().build("/exchange/ExchangeManagerActivity");
        } else if ("ExchangeCenter".equals(menuEntity.getCodeOREId())) {
            //兑换中心
            postcard = ARouter.getInstance().build("/exchange/ExchangeCenterActivity");
            try {
                // The child list is cast to ArrayList; if the read or the cast throws, the
                // children are fetched from Commons by menuId and cast the same way.
                postcard.withParcelableArrayList("childList", (ArrayList<? extends Parcelable>) menuEntity.getRealChildMenusList());
            } catch (Exception e) {
                e.printStackTrace();
                ArrayList<MenuEntity> childMenusList = (ArrayList<MenuEntity>) Commons.Companion.getInstance().getMenuEntitesByParentId(menuEntity.getMenuId());
                postcard.withParcelableArrayList("childList", childMenusList);
            }

        } else if ("ExchangeTransaction".equals(menuEntity.getCodeOREId())) {
            //扫描兑换
            final Postcard postcard1 = postcard = ARouter.getInstance().build("/base/CodeCaptureActivity");
            // Extras are written straight into the postcard's Bundle; code is EXCHANGE where the
            // Scan branch uses Scan.
            Bundle bundle = postcard.getExtras();
            bundle.putString("title", "完成交易");
            bundle.putString("code", "EXCHANGE");
            AndPermisstion.Companion.getInstance().newBuilder()
                    .permissions(Manifest.permission.CAMERA)
                    .setShowTip(true)
                    .request(new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            postcard1.navigation();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                        }

                    });
            // Returns like the Scan branch: navigation waits for camera permission and the common
            // extras are not added.
            return;
        } else if ("TransactionRecord".equals(menuEntity.getCodeOREId())) {
            //老师交易记录
            postcard = ARouter.getInstance().build("/exchange/ExchangeRecordByTeacherActivity");
        } else if ("CancelTransaction".equals(menuEntity.getCodeOREId())) {
            //撤销兑换
            postcard = ARouter.getInstance().build("/exchange/ExchanteTeacherRevokeActivity");
        } else if ("Scoreboard".equals(menuEntity.getCodeOREId())) {
            //积分榜
            postcard = ARouter.getInstance().build("/exchange/ExchangeScoreRankActivity");
        } else if ("ChangeTheQuery".equals(menuEntity.getCodeOREId())) {
            //查询兑换奖励
            postcard = ARouter.getInstance().build("/exchange/ExchangeQueryActivity");
        } else if ("Hornor".equals(menuEntity.getCodeOREId())) {
            //奖励管理
            if (ThemeColors.getInstance().isParentPackage()) {
                // The parent package gets the chart screen; others get the manager screen with the
                // child menus, read with the same Commons fallback.
                postcard = ARouter.getInstance().build("/honor/HonorChartActivity");
            } else {
                postcard = ARouter.getInstance().build("/honor/AwardManagerActivity");
                try {
                    postcard.withParcelableArrayList("childList", (ArrayList<? extends Parcelable>) menuEntity.getRealChildMenusList());
                } catch (Exception e) {
                    e.printStackTrace();
                    ArrayList<MenuEntity> childMenusList = (ArrayList<MenuEntity>) Commons.Companion.getInstance().getMenuEntitesByParentId(menuEntity.getMenuId());
                    postcard.withParcelableArrayList("childList", childMenusList);
                }
            }

        } else if ("QuareRix".equals(menuEntity.getCodeOREId())) {
            //成长报告
            if (ThemeColors.getInstance().isParentPackage()) {
                // An empty H5 path opens the native report screen, otherwise the web screen loads
                // that path.
                if (TextUtils.isEmpty(menuEntity.getH5Path())) {
                    postcard = ARouter.getInstance().build("/quarerix/GrwothReportActivity");
                } else {
                    postcard = ARouter.getInstance().build("/quarerix/QuareRixWebActivity")
                            .withString("htmlPath", menuEntity.getH5Path());
                }

                UserBean userBean = Commons.Companion.getInstance().getUserBean();
                // The linked student is found through the user's JZGLXX; if none is found the
                // screen opens without student extras. userType is fixed at 2 on this path.
                UserEntity userEntity = Commons.Companion.getInstance().getUserEntityByUserId(userBean.getJZGLXX());
                if (userEntity != null) {
                    postcard.withString("userId", userEntity.getUserId())
                            .withString("userName", userEntity.getName())
                            .withInt("userType", 2)
                            .withString("photoPath", userEntity.getMap())
                            .withInt("gender", userEntity.getGender())
                            .withString("classId", userEntity.getClassId())
                            .withString("clazzName", Commons.Companion.getInstance().getOrgEntityById(userEntity.getClassId()).getName());
                }
            } else {
                postcard = ARouter.getInstance().build("/home/CompositeReportByStudentActivity");
                // Non-parent packages use the teacher's own class; a null class id leaves out both
                // class extras.
                String classId = Commons.Companion.getInstance().getLinkedClass().getTeacherClass();
                if (classId != null) {
                    postcard.withString("classId", classId)
                            .withString("className", Commons.Companion.getInstance().getOrgEntityById(classId).getName());
                }
            }

        } else if ("Growthdialogue".equals(menuEntity.getCodeOREId())) {
            //成长对话
            postcard = ARouter.getInstance().build("/comment/CommentManageActivity");
        } else if ("EvaluationTotal".equals(menuEntity.getCodeOREId())) {
            //评价总数
            postcard = ARouter.getInstance().build("/home/NumberOfEvaluationsActivity");
        } else if ("TotalMovement".equals(menuEntity.getCodeOREId())) {
            //体育锻炼
            postcard = ARouter.getInstance().build("/home/SportOrReadAnalyzeActivity");
            // analyzeType 1 is exercise; the reading branch below opens the same screen with 2.
            postcard.withInt("analyzeType", 1);
        } else if ("ReadTotalAmount".equals(menuEntity.getCodeOREId())) {
            //阅读总量
            postcard = ARouter.getInstance().build("/home/SportOrReadAnalyzeActivity");
            postcard.withInt("analyzeType", 2);
        } else if ("StundentManage".equals(menuEntity.getCodeOREId())) {
            //学生管理
            postcard = ARouter.getInstance().build("/manage/StudentManagerActivity");
        } else if ("StudentExchangeArticle".equals(menuEntity.getCodeOREId())) {

        } else if ("HomeWork".equals(menuEntity.getCodeOREId())) {
            // Assistant menus get the cached assistant_filter as filterCourse, isAssistan true
            // and, when a UserBean exists, its class id; other entries pick the screen by whether
            // ThemeColors reports a parent user.
            if (menuEntity.isAssistant()) {
                postcard = ARouter.getInstance().build("/homework/HomeworkManagerActivity");
                postcard.withString("filterCourse", (String) AppDataManager.getInstance().getCachedValue("assistant_filter"));
                postcard.withString("teacherId", teacherId);
                postcard.withBoolean("isAssistan", true);
                UserBean userBean = Commons.Companion.getInstance().getUserBean();
                if (userBean != null)
                    postcard.withString("assistanClass", userBean.getClassId());
            } else {
                postcard = ARouter.getInstance().build(ThemeColors.getInstance().isParentUser() ?
                        "/homework/HomeworkListByParentActivity" : "/homework/HomeworkManagerActivity");
            }
            // Set on both branches; in the assistant branch this writes the same value a second
            // time.
            postcard.withString("teacherId", teacherId);
        } else if ("ActivityDataAll".equals(menuEntity.getCodeOREId())) {
            //活动数据汇总
            postcard = ARouter.getInstance().build("/report/TotalFormActivity");
            postcard.withString("titleStr", menuEntity.getName());
        } else if ("FaceRecognition".equals(menuEntity.getCodeOREId())) {
            //人脸识别
            postcard = ARouter.getInstance().build("/base/FaceDetectionActivity");
            postcard.withString("titleStr", menuEntity.getName())
                    .withBoolean("isSearch", true);
        } else if ("ReportCenter".equals(menuEntity.getCodeOREId())) {
            //报表中心
            postcard = ARouter.getInstance().build("/report/ReportCenterActivity");
            postcard.withString("titleStr", menuEntity.getName());
        } else if ("ClassroomAnalysis".equals(menuEntity.getCodeOREId())) {
            //班级课堂分析
            postcard = ARouter.getInstance().build("/report/EvaluateAnalysisByClassActivity");
            postcard.withString("titleStr", menuEntity.getName());
        } else if ("StuProcessEvaluation".equals(menuEntity.getCodeOREId())) {
            //学期过程评价
            postcard = ARouter.getInstance().build("/report/EvaluateAnalysisByProgressActivity");
            postcard.withString("titleStr", menuEntity.getName());
        } else if ("StuStageEvaluation".equals(menuEntity.getCodeOREId())) {
            //学期阶段评价
            postcard = ARouter.getInstance().build("/report/EvaluateAnalysisActivesActivity");
            postcard.withString("titleStr", menuEntity.getName());
        } else if ("StudentList".equals(menuEntity.getCodeOREId())) {
            //系统学生评价
            postcard = ARouter.getInstance().build("/report/StudentAnalysisBySystemActivity");
            postcard.withString("titleStr", menuEntity.getName());
        } else if ("StudentDataAnalysis".equals(menuEntity.getCodeOREId())) {
            //学生数据分析
            postcard = ARouter.getInstance().build("/report/StudentDatasAnalysisActivity");
            postcard.withString("titleStr", menuEntity.getName());
        } else if ("ClassDataAnalysis".equals(menuEntity.getCodeOREId())) {
            //班级数据分析
            postcard = ARouter.getInstance().build("/report/ClassDatasAnalysisActivity");
            postcard.withString("titleStr", menuEntity.getName());
        } else if ("HomeSchoolCoEducation".equals(menuEntity.getCodeOREId())) {
            //家校共育
            postcard = ARouter.getInstance().build("/report/PlanAnalysisActivity");
            postcard.withString("titleStr", menuEntity.getName());
        } else if ("TransactionFace".equals(menuEntity.getCodeOREId())) {
            //人脸兑换
            postcard = ARouter.getInstance().build("/base/FaceDetectionActivity");
            // Same face screen as FaceRecognition, but with isExchange true and isSearch false.
            postcard.withString("titleStr", menuEntity.getName())
                    .withBoolean("isExchange", true)
                    .withBoolean("isSearch", false);
        } else if ("TransactionClass".equals(menuEntity.getCodeOREId())) {
            //选择班级
            postcard = ARouter.getInstance().build("/base/ClassSelectActivity").withInt("type", ClassTypeHelper.defaultType());
            postcard.withString("titleStr", menuEntity.getName());
        }
        // Every postcard that reaches here gets these extras, and they overwrite keys of the same
        // name set above. permission is true only when QXDJ is 1: QXDJ 1 gives true, QXDJ 5 gives
        // false.
        if (postcard != null) {
            postcard.withString("title", menuEntity.getName())
                    .withInt("permissionType", menuEntity.getQXDJ())
                    .withBoolean("permission", menuEntity.getQXDJ() == 1)
                    .withString("htmlPath", menuEntity.getH5Path())
                    .navigation();
        }
    }

    /**
     * menuType 1 always opens a directory. Otherwise moduleType picks the flow: 1 native screens,
     * 2 the activity list, 3 evaluation reports, 4 a web page; any other module type does nothing.
     * teacherType is used only on the module 2 path.
     */
    public static void onMenuClicked(Context context, MenuEntity menuEntity, String teacherId, int teacherType) {
        if (menuEntity.getMenuType() == 1) {
            openDirectory(context, menuEntity);
        } else {
            if (menuEntity.getModuleType() == 1) {
                // A native entry with children opens its own screen only for the six codes below,
                // whose routes pass or check the children; any other entry with children opens as
                // a directory, and one without children navigates directly.
                if (hasChildMenus(menuEntity)) {
                    if ("Hornor".equals(menuEntity.getCodeOREId())) {
                        navigateToMenu(menuEntity, teacherId);
                    } else if ("ExchangeCenter".equals(menuEntity.getCodeOREId())) {
                        navigateToMenu(menuEntity, teacherId);
                    } else if ("Notice".equals(menuEntity.getCodeOREId())) {
                        navigateToMenu(menuEntity, teacherId);
                    } else if ("HomeWork".equals(menuEntity.getCodeOREId())
                            || "CurriculaVariable".equals(menuEntity.getCodeOREId())
                            || "ScoreManager".equals(menuEntity.getCodeOREId())) {
                        navigateToMenu(menuEntity, teacherId);
                    } else {
                        openDirectory(context, menuEntity);
                    }
                } else {
                    navigateToMenu(menuEntity, teacherId);
                }
            } else if (menuEntity.getModuleType() == 2) {
                // Both report flags are cleared before the activity list opens.
                AppDataManager.getInstance().removeCached("isPersonalReport");
                AppDataManager.getInstance().removeCached("isReport");
                openActiveList(menuEntity, teacherId, teacherType);
            } else if (menuEntity.getModuleType() == 3) {
                //评价
                Log.e("TAG==>", new Gson().toJson(menuEntity));
                // Only isPersonalReport is cleared here; isReport is set to true once the lookup
                // returns an item. context must be a FragmentActivity or the cast throws.
                AppDataManager.getInstance().removeCached("isPersonalReport");
                ActiveVacancyManager.getInstance()
                        .bindActivity((FragmentActivity) context)
                        .setListener(item -> {
                                    Log.e("TAG==>", new Gson().toJson(item));
                                    AppDataManager.getInstance().putCached("isReport", true);
                                    if (EvaluationUtils.Companion.isReportModel(menuEntity.getReportModel())) {
                                        //没有任课班级时无权限查看
                                        if (ThemeColors.getInstance().isParentUser() && menuEntity.getQXDJ() == 5 &&
                                                isCollectionEmpty(Commons.Companion.getInstance().getLinkedClass().getLecturerClass())) {
                                            // A parent user with QXDJ 5 and no lecturer class is
                                            // stopped here with a toast and nothing opens.
                                            ToastUtils.showShort("无权限查看此报表!");
                                            return;
                                        }
                                        // Except for report models 4 and 11, an item with child
                                        // evaluations opens the activity list as the current user:
                                        // model 3 with two children opens the list, while model 4
                                        // with children falls to the else.
                                        if (menuEntity.getReportModel() != 4 && menuEntity.getReportModel() != 11
                                                && item.getEvaChildList() != null && item.getEvaChildList().size() > 0) {
                                            openReportAsCurrentUser(menuEntity);
                                        } else {
                                            // Active mode 2 with report model 9 also opens the
                                            // list; every other case goes to the evaluate entry.
                                            if (item.getActiveMode() == 2 && menuEntity.getReportModel() == 9) {
                                                openReportAsCurrentUser(menuEntity);
                                                return;
                                            }
                                            ReportRouter.routeEvaluateEntry(context, item, menuEntity.getReportModel(), item.getId(), menuEntity.getQXDJ());
                                        }
                                    } else {
                                        //判断是否有子活动
                                        if (item.getEvaChildList() != null && item.getEvaChildList().size() > 0) {
                                            // Report model 10 routes by evaluated object: 1 opens
                                            // the teacher report for parent users only, 2 the
                                            // evaluate entry for non-parent users only; the other
                                            // pairing shows a toast, and any other object value
                                            // does nothing.
                                            if (menuEntity.getReportModel() == 10) {
                                                if (item.getEvaluatedObject() == 1) {
                                                    if (ThemeColors.getInstance().isParentUser()) {
                                                        ReportRouter.openTeacherReport(context, item, menuEntity.getReportModel(), item.getId());
                                                    } else {
                                                        ToastUtils.showShort("不支持的活动类型");
                                                    }
                                                } else if (item.getEvaluatedObject() == 2) {
                                                    if (ThemeColors.getInstance().isParentUser()) {
                                                        ToastUtils.showShort("不支持的活动类型");
                                                    } else {
                                                        ReportRouter.routeEvaluateEntry(context, item, menuEntity.getReportModel(), item.getId(), menuEntity.getQXDJ());
                                                    }
                                                }
                                            } else {
                                                // Other models set the personal report flag when the
                                                // model qualifies, then open the list as the current
                                                // user.
                                                markPersonalReport(menuEntity);
                                                openReportAsCurrentUser(menuEntity);
                                            }
                                        } else {
                                            // Without child evaluations, parent users get the
                                            // teacher report; others get the evaluate entry after
                                            // the flag is set when the model qualifies.
                                            if (ThemeColors.getInstance().isParentUser()) {
                                                ReportRouter.openTeacherReport(context, item, menuEntity.getReportModel(), item.getId());
                                            } else {
                                                markPersonalReport(menuEntity);
                                                ReportRouter.routeEvaluateEntry(context, item, menuEntity.getReportModel(), item.getId(), menuEntity.getQXDJ());
                                            }
                                        }
                                    }
                                }
                        )
                        .submitVacancy(menuEntity.getCodeOREId(), Commons.Companion.getInstance().getTermId(), getCurrentUserId(), getUserType());
            } else if (menuEntity.getModuleType() == 4) {
                // Module 4 passes the H5 path, the code as reportId, the name and QXDJ to the web
                // screen.
                ARouter.getInstance().build("/base/WebActivity")
                        .withString("webPath", menuEntity.getH5Path())
                        .withString("reportId", menuEntity.getCodeOREId())
                        .withString("reportName", menuEntity.getName())
                        .withInt("permissionType", menuEntity.getQXDJ())
                        .navigation();
            }
        }
    }

    /**
     * Sets isPersonalReport only for report models 1, 5 and 7; any other model leaves the flag as
     * it is, and the module 3 path has already cleared it.
     */
    public static void markPersonalReport(MenuEntity menuEntity) {
        if (menuEntity.getReportModel() == 1 || menuEntity.getReportModel() == 5 || menuEntity.getReportModel() == 7) {
            AppDataManager.getInstance().putCached("isPersonalReport", true);
        }
    }

    /**
     * null counts as empty.
     */
    public static <E> boolean isCollectionEmpty(Collection<E> col) {
        return col == null || col.isEmpty();
    }

    /**
     * Parent users are identified by the UserBean's JZGLXX and others by its userId; used with
     * getUserType for submitVacancy.
     */
    public static String getCurrentUserId() {
        String userId;
        if (ThemeColors.getInstance().isParentUser()) {
            userId = Commons.Companion.getInstance().getUserBean().getJZGLXX();
        } else {
            userId = Commons.Companion.getInstance().getUserBean().getUserId();
        }
        return userId;
    }

    /**
     * 2 for parent users, 1 for everyone else.
     */
    public static int getUserType() {
        int userType;
        if (ThemeColors.getInstance().isParentUser()) {
            userType = 2;
        } else {
            userType = 1;
        }
        return userType;
    }

    /**
     * If reading the entry's children throws, an empty menuId gives false without a lookup;
     * otherwise Commons is asked for children by menuId.
     */
    public static boolean hasChildMenus(MenuEntity menuEntity) {
        boolean hasChildMenus = false;
        try {
            List<MenuEntity> menuEntitesByParentId = menuEntity.getRealChildMenusList();
            hasChildMenus = menuEntitesByParentId != null && !menuEntitesByParentId.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            if (TextUtils.isEmpty(menuEntity.getMenuId())) {
                hasChildMenus = false;
            } else {
                List<MenuEntity> childMenus = Commons.Companion.getInstance().getMenuEntitesByParentId(menuEntity.getMenuId());
                hasChildMenus = childMenus != null && !childMenus.isEmpty();
            }
        }
        return hasChildMenus;
    }

    /**
     * Chooses the id by the UserBean's userType, where 3 uses JZGLXX, instead of the parent-user
     * test in getCurrentUserId, and passes that userType on as teacherType.
     */
    public static void openReportAsCurrentUser(MenuEntity menuEntity) {
        UserBean userBean = Commons.Companion.getInstance().getUserBean();
        String userId;
        if (userBean.getUserType() == 3) {
            userId = userBean.getJZGLXX();
        } else {
            userId = userBean.getUserId();
        }

        openActiveList(menuEntity, userId, userBean.getUserType());
    }

    /**
     * isTeacherScan is always false on this path.
     */
    public static void openActiveList(MenuEntity menuEntity, String teacherId, int teacherType) {
        openActiveListActivity(menuEntity, teacherId, teacherType, false);
    }

    /**
     * permissionType is 1 in the parent package; otherwise 4 when the report model is 0, else
     * QXDJ. Report model 0 with QXDJ 2 gives 4, report model 3 with QXDJ 2 gives 2. The term id is
     * read from Commons at call time.
     */
    public static void openActiveListActivity(MenuEntity menuEntity, String teacherId, int teacherType, boolean isTeacherScan) {
        String termId = Commons.Companion.getInstance().getTermId();

        ARouter.getInstance()
                .build("/evaluate/ActiveListActivity")
                .withString("activeId", menuEntity.getCodeOREId())
                .withString("menuName", menuEntity.getName())
                .withString("termId", termId)
                .withString("teacherId", teacherId)
                .withInt("userType", teacherType)
                .withInt("repotMode", menuEntity.getReportModel())
                .withInt("permissionType", ThemeColors.getInstance().isParentPackage() ?
                        1 : ((menuEntity.getReportModel() == 0) ? 4 : menuEntity.getQXDJ()))
                .withBoolean("isTeacherScan", isTeacherScan)
                .navigation();
    }

    /**
     * Opens the directory screen for the entry's children. If the child list can't be read or
     * cast, the screen opens with only parentId and title. Navigation goes through the given
     * context.
     */
    public static void openDirectory(Context context, MenuEntity menuEntity) {
        Postcard postcard = ARouter.getInstance().build("/base/DirectoryActivity")
                .withString("parentId", menuEntity.getMenuId())
                .withString("title", menuEntity.getName());
        try {
            postcard.withParcelableArrayList("childList", (ArrayList<? extends Parcelable>) menuEntity.getRealChildMenusList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        postcard.navigation(context);
    }
}
