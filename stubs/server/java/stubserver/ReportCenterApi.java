// Stand-in for the school's server: the report centre (v1/ReportCenter), computed from stored activities and evaluations.
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Entities.Activity;
import stubserver.Entities.Evaluation;
import stubserver.Entities.Org;
import stubserver.Entities.School;
import stubserver.Entities.Student;

final class ReportCenterApi {

    private ReportCenterApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/ReportCenter/GetActivity", ReportCenterApi::activities);
        routes.auth("v1/ReportCenter/GetClassAnalysisReport_New", req -> analysis(req, "ClassAnalysisReport"));
        routes.auth("v1/ReportCenter/GetActivityAnalysisReport_New", req -> analysis(req, "ActivityAnalysisReport"));
    }

    /** ReportCenterEntity per live activity of the school: HdId, HdLX (3 classroom, 1 process, 2 stage). */
    static Object activities(Req req) {
        School school = SchoolApi.school(req, "ssxx");
        List<Object> result = new ArrayList<>();
        for (Activity a : req.store.activities.values()) {
            if (a.SchoolId.equals(school.Id) && a.SFSC != 1) {
                result.add(Views.map("HdId", a.Id, "HdLX", a.ModuleType));
            }
        }
        return result;
    }

    /**
     * EvaluateAnalysisRoot: per class of the grade (njId, all grades when absent) how many of its
     * students were evaluated in the activity (hdId, any when absent) between startDate and endDate.
     */
    static Object analysis(Req req, String key) {
        School school = SchoolApi.school(req, "ssxx");
        String gradeId = req.str("njId");
        String activityId = req.str("hdId");
        String start = req.str("startDate");
        String end = req.str("endDate");
        List<Object> rows = new ArrayList<>();
        for (Org org : req.store.orgs.values()) {
            if (!org.SchoolId.equals(school.Id) || org.Hierarchy != 2 || org.SFSC == 1
                    || (gradeId != null && !gradeId.isEmpty() && !gradeId.equals(org.ParentId))) {
                continue;
            }
            Set<String> evaluated = new HashSet<>();
            for (Evaluation e : req.store.evaluations.values()) {
                if (org.Id.equals(e.ClassId) && (activityId == null || activityId.isEmpty() || activityId.equals(e.ActivityId))
                        && inRange(e.Time, start, end)) {
                    evaluated.add(e.MemberId);
                }
            }
            int total = 0;
            int done = 0;
            for (Student s : req.store.students.values()) {
                if (org.Id.equals(s.ClassId) && s.SFBY != 1) {
                    total++;
                    if (evaluated.contains(s.Id)) {
                        done++;
                    }
                }
            }
            rows.add(Views.map("classId", org.Id, "className", org.Name, "evaCount", done,
                    "notEvaCount", total - done, "totalCount", total));
        }
        return Views.map(key, rows);
    }

    private static boolean inRange(String time, String start, String end) {
        if (time == null) {
            return true;
        }
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (start == null || start.isEmpty() || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }
}
