/*
 * Turns a push payload into in-app navigation through ARouter, and for activity pushes fetches the
 * activity before choosing a report screen. navigateFromPush parses the raw data into a
 * PushExtraBean and picks a route by substring matches on its model code; the activity branch runs
 * loadActiveEvaluation, whose subscription calls openEvaluationReport, which checks report types
 * with getReportType or hasPublishedReport. ThemeColors' parent-package flag switches between
 * parent and teacher variants throughout.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.model.CommonModel;
import app.net.rx.RxSchedulers;

import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.ActiveRequest;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.PushExtraBean;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.UserEntity;
import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.entity.evaluate.ReportEntity;

import java.util.List;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;

public class PushNavigator {

    /**
     * Holds the pending activity load so a later call can cancel it.
     */
    public Disposable subscription;
    public UserBean userBean;
    public TermEntity termEntity;

    /**
     * Read once when InstanceHolder builds the shared instance; nothing in this class reassigns
     * userBean or termEntity afterwards.
     */
    public PushNavigator() {
        userBean = Commons.Companion.getInstance().getUserBean();
        termEntity = Commons.Companion.getInstance().getTermEntity();
    }

    public static PushNavigator getInstance() {
        return InstanceHolder.instance;
    }

    public void navigateFromPush(
            Context context,
            String rawData,
            String title
    ) throws Exception {
        // The branches test model codes with contains in this order and stop at the first match,
        // so a code holding both Notice and HomeWork opens the notice screen.
        PushExtraBean bean = PushExtraBean.objectFromData(rawData);
        // 通知
        if (bean.getModelCode().contains("Notice")) {
            ARouter.getInstance()
                    .build("/notice/NoticeInfoActivity")
                    .withString("noticeId", bean.getContentId())
                    .withInt("recordType", 1)
                    .navigation(context);
        }
        // 荣誉
        else if (bean.getModelCode().contains("Hornor")) {
            ARouter.getInstance().build("/honor/HonorInfoActivity")
                    .withString("awardId", bean.getContentId())
                    .navigation();
        }
        // 选修
        else if (bean.getModelCode().contains("CurriculaVariable")) {
            // 报名预览
            if (bean.getSecondModelCode().contains("SigUpPreview")) {
                // Keeps the title up to its first 的, so abc的xyz becomes abc; a title without 的 is
                // passed whole.
                ARouter.getInstance()
                        .build("/elective/ElectiveSignUpActivity")
                        .withString("title", title.indexOf("的") >= 0 ? title.substring(0, title.indexOf("的")) : title)
                        .navigation();
            }
            // 选修报告 家长
            else if (bean.getSecondModelCode().contains("Evaluation")) {
                // The JZGLXX value serves both as studentId and as the key for looking up
                // studentName in Commons.
                ARouter.getInstance().build("/elective/ElectiveStudentReportActivity")
                        .withString("curriculaId", bean.getContentId())
                        .withString("curriculaName", bean.getDescription())
                        .withString("studentId", userBean.getJZGLXX())
                        .withString("termId", termEntity.getId())
                        .withString("studentName", Commons.Companion.getInstance().getUserEntityByUserId(userBean.getJZGLXX()).getName())
                        .withInt("peroidType", 1)
                        .navigation();
            }
        }
        // 综合 活动
        else if (bean.getModelCode().contains("General")) {
            // Parent builds first fetch a user entity of type 2 for JZGLXX, handing the result to
            // a UserConsumer built around this navigator; other builds load the evaluation
            // activity directly.
            if (ThemeColors.getInstance().isParentPackage()) {
                Commons.Companion.getInstance().getUserEntity(2, userBean.getJZGLXX(), new UserConsumer(this));
            } else {
                loadActiveEvaluation(context, bean.getContentId(), bean.getDescription());
            }
        }
        // 计划
        else if (bean.getModelCode().contains("HomesShooling")) {
            // Without a content id the plan list opens, titled with the model name; with one the
            // plan detail opens, where a description ending in HomesShooling is replaced by the
            // model name.
            if (TextUtils.isEmpty(bean.getContentId())) {
                ARouter.getInstance().build("/plan/PlaningListActivity").withString("title", bean.getModelName()).navigation();
            } else {
                // 计划详情
                ARouter.getInstance().build("/plan/PlanTeacherDetailActivity")
                        .withString("planId", bean.getContentId())
                        .withString("planName", bean.getDescription().endsWith("HomesShooling")?bean.getModelName():bean.getDescription()).navigation();
            }
        }
        //作业
        else if (bean.getModelCode().contains("HomeWork")) {
            ARouter.getInstance().build("/homework/HomeworkListByParentActivity").withString("title", "作业").navigation();
        }
    }

    /**
     * Public entry to navigateToWeldaVia, typed as Kotlin Unit; the value returned is null.
     */
    public Unit openWeldaVia(UserEntity userEntity) {
        return navigateToWeldaVia(userEntity);
    }

    /**
     * Student and class ids come from the captured userBean; only the name comes from the
     * userEntity argument.
     */
    private Unit navigateToWeldaVia(UserEntity userEntity) {
        ARouter.getInstance()
                .build("/parent/WeldaViaActivity")
                .withString("studentId", userBean.getJZGLXX())
                .withString("studentName", userEntity.getName())
                .withString("classId", userBean.getClassId())
                .navigation();
        return null;
    }

    /**
     * An activity with no id stops here; otherwise the isReport cache flag is set before either
     * branch, including the ones that end in the toast.
     */
    private void openEvaluationReport(final Context context, String title, String activeId, ActiveEntity activeEntity) throws Exception {
        if (activeEntity.getId() == null) return;
        AppDataManager.getInstance().putCached("isReport", true);
        if (ThemeColors.getInstance().isParentPackage()) {
            // Parent builds need a report whose BBXZ is 1, 5 or 7; that value picks the teacher
            // report, and 0 means none was found.
            int bbxz = getReportType(activeEntity.getEvalutionReportList());
            if (bbxz != 1 && bbxz != 5 && bbxz != 7) {
                ToastUtils.showShort("暂无内容");
                return;
            }
            ReportRouter.openTeacherReport(context, activeEntity, bbxz, title);
        } else {
            if (!hasPublishedReport(activeEntity.getEvalutionReportList())) {
                ToastUtils.showShort("暂无内容");
                return;
            }
            // Other builds need a BBXZ 9 entry, then open the class total detail for the linked
            // teacher class, named through its org entity.
            String teacherClass = Commons.Companion.getInstance().getLinkedClass().getTeacherClass();
            String gradeName = Commons.Companion.getInstance().getOrgEntityById(teacherClass).getName();
            ReportRouter.openClassesTotalDetail(
                    context,
                    termEntity.getId(),
                    activeId,
                    title,
                    null,
                    1,
                    teacherClass,
                    gradeName
            );
        }
    }

    /**
     * Scans in list order and returns the first BBXZ among 1, 5 and 7, or 0 for a null or
     * non-matching list; entries with BBXZ 9, 7, 5 give 7.
     */
    public final int getReportType(List<ReportEntity> reportEntities) {
        if (reportEntities != null) {
            for (ReportEntity reportEntity : reportEntities) {
                if (reportEntity.getBBXZ() == 1 || reportEntity.getBBXZ() == 5 || reportEntity.getBBXZ() == 7) {
                    return reportEntity.getBBXZ();
                }
            }
        }
        return 0;
    }


    /**
     * True as soon as any entry has BBXZ 9; a null or empty list gives false.
     */
    public final boolean hasPublishedReport(List<ReportEntity> reportEntities) {
        if (reportEntities == null) {
            return false;
        }
        for (ReportEntity reportEntity : reportEntities) {
            if (reportEntity.getBBXZ() == 9) {
                return true;
            }
        }
        return false;
    }

    public final void loadActiveEvaluation(final Context context, final String activeId, final String title) throws Exception {
        ActiveRequest activeRequest = new ActiveRequest();
        activeRequest.setEvalutionActiveId(activeId);
        activeRequest.setTermId(termEntity.getId());
        if (ThemeColors.getInstance().isParentPackage()) {
            activeRequest.setUserId(userBean.getJZGLXX());
            activeRequest.setUserType(2);
        } else {
            activeRequest.setUserId(userBean.getUserId());
            activeRequest.setUserType(userBean.getUserType());
        }
        activeRequest.setTermBeginTime(termEntity.getBeginTime());
        activeRequest.setTermEndTime(termEntity.getEndTime());
        activeRequest.setSchoolId(userBean.getOrgId());
        if (userBean.getUserType() == 3 || userBean.getUserType() == 2) {
            if (userBean != null) {
                OrgEntity orgEntity = Commons.Companion.getInstance().getOrgEntityById(userBean.getClassId());
                if (orgEntity != null) {
                    activeRequest.setGradeNumber(orgEntity.getGradeNumber());
                }
            }
        }
        // Cancels an earlier load still in flight, so two quick pushes cannot both open a report
        // screen.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // The load takes the captured user and term fields directly; the success callback opens
        // the report and the error callback ignores the throwable.
        subscription = new CommonModel()
                .loadActive(
                        userBean.getUserId(),
                        userBean.getUserType(),
                        userBean.getClassId(),
                        activeId,
                        termEntity.getId(),
                        termEntity.getBeginTime(),
                        termEntity.getEndTime(),
                        userBean.getOrgId(),
                        userBean.getSchoolCode(),
                        true)
                .compose(RxSchedulers.Companion.applySchedulers())
                .subscribe(activeEntity -> openEvaluationReport(
                        context,
                        title,
                        activeId,
                        activeEntity), throwable -> { });
    }

    /**
     * Initialized on first access, which builds the navigator and captures the user and term at
     * that moment.
     */
    public static class InstanceHolder {
        public static PushNavigator instance = new PushNavigator();
    }
}
