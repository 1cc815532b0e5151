/*
 * Maps a report item type string to an ARouter destination and opens it, passing the student's
 * identifiers and details from ReportUserInfo as extras. navigate returns true when one of the
 * five known types matched and navigation was requested. It returns false for an empty or null
 * type or for any unrecognized type.
 */
package quarerix.helper;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo;

public class ReportNavigator {
    /**
     * Matching is exact and case-sensitive on the strings as written, including "HomesShooling"
     * and "Hornor". reportUserInfo is read without a null check, so it must be non-null for any
     * matched type.
     */
    public static boolean navigate(String type, ReportUserInfo reportUserInfo) {
        if (TextUtils.isEmpty(type)) return false;
        switch (type) {
            case "HomesShooling":
                // Sends the student id under the key userId together with a fixed userType of 2.
                ARouter.getInstance().build("/quarerix/ReportPlanActivity")
                        .withString("userId", reportUserInfo.getStudentId())
                        .withString("termId", reportUserInfo.getTermId())
                        .withInt("userType", 2)
                        .navigation();
                break;
            case "Hornor":
                // Passes the student's id, name, photo, class and term, plus isReport set to true.
                ARouter.getInstance().build("/honor/HonorChartActivity")
                        .withString("studentId", reportUserInfo.getStudentId())
                        .withString("studentName", reportUserInfo.getStudentName())
                        .withString("studentPhoto", reportUserInfo.getStudentPhoto())
                        .withString("classId", reportUserInfo.getClassId())
                        .withString("termId", reportUserInfo.getTermId())
                        .withBoolean("isReport", true)
                        .navigation();

                break;
            case "HomeWork":
                // The title is the student name followed by "的作业", so a name "A" gives "A的作业".
                ARouter.getInstance().build("/homework/HomeworkListByTeacherActivity")
                        .withString("title", reportUserInfo.getStudentName() + "的作业")
                        .withString("studentId", reportUserInfo.getStudentId())
                        .withString("termId", reportUserInfo.getTermId())
                        .navigation();
                break;
            case "CurriculaVariable":
                ARouter.getInstance().build("/quarerix/ReportElectiveActivity")
                        .withString("studentPhoto", reportUserInfo.getStudentPhoto())
                        .withString("studentId", reportUserInfo.getStudentId())
                        .withString("studentName", reportUserInfo.getStudentName())
                        .withString("classId", reportUserInfo.getClassId())
                        .withString("clazzName", reportUserInfo.getClazzName())
                        .withString("termId", reportUserInfo.getTermId())
                        .navigation();
                break;
            case "Physique":
                // Takes the same six extras as the elective screen, plus gender as an int.
                ARouter.getInstance().build("/quarerix/PhysiqueActivity")
                        .withString("studentPhoto", reportUserInfo.getStudentPhoto())
                        .withString("studentId", reportUserInfo.getStudentId())
                        .withString("studentName", reportUserInfo.getStudentName())
                        .withString("classId", reportUserInfo.getClassId())
                        .withString("clazzName", reportUserInfo.getClazzName())
                        .withString("termId", reportUserInfo.getTermId())
                        .withInt("gender", reportUserInfo.getGender())
                        .navigation();
                break;
            default:
                return false;
        }
        // Reached only after a matched case's break, because the default case has already returned
        // false.
        return true;
    }
}
