// Stand-in for the school's server: the report centre (v1/ReportCenter), computed from stored activities and evaluations.
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Entities.Activity;
import stubserver.Entities.Evaluation;
import stubserver.Entities.GrowthSystem;
import stubserver.Entities.Indicator;
import stubserver.Entities.Org;
import stubserver.Entities.School;
import stubserver.Entities.Student;

final class ReportCenterApi {

    private ReportCenterApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/ReportCenter/GetActivity", ReportCenterApi::activities);
        routes.auth("v1/ReportCenter/GetClassAnalysisReport_New", ReportCenterApi::classroomAnalysis);
        routes.auth("v1/ReportCenter/GetActivityAnalysisReport_New", req -> analysis(req, "ActivityAnalysisReport"));
        routes.auth("v1/ReportCenter/GetStageAnalysisReport_New", ReportCenterApi::stageAnalysis);
        routes.auth("v1/ReportCenter/GetStudentAnalysisDetail_New", ReportCenterApi::studentAnalysis);
        routes.auth("v1/ReportCenter/GetClassAnalysis_New", ReportCenterApi::classAnalysis);
        routes.auth("v1/ReportCenter/GetClassAnalysisDetail_New", ReportCenterApi::classAnalysisDetail);
        routes.auth("v1/extracurricular/GetJXGYForTeacher", ReportCenterApi::plansForTeacher);
        routes.auth("v1/ReportCenter/GetJXGYAnalysis", ReportCenterApi::planAnalysis);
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
     * students were evaluated in the activity (hdId, any when absent) between startDate and endDate,
     * in an evaluation role of pjlx (a bit set: 1 self, 2 mutual, 4 main; 0 any).
     */
    static Object analysis(Req req, String key) {
        School school = SchoolApi.school(req, "ssxx");
        String gradeId = req.str("njId");
        String activityId = req.str("hdId");
        String start = req.str("startDate");
        String end = req.str("endDate");
        int role = req.integer("pjlx", 0);
        List<Object> rows = new ArrayList<>();
        for (Org org : req.store.orgs.values()) {
            if (!org.SchoolId.equals(school.Id) || org.Hierarchy != 2 || org.SFSC == 1
                    || (gradeId != null && !gradeId.isEmpty() && !gradeId.equals(org.ParentId))) {
                continue;
            }
            Set<String> evaluated = new HashSet<>();
            for (Evaluation e : req.store.evaluations.values()) {
                if (org.Id.equals(e.ClassId) && (activityId == null || activityId.isEmpty() || activityId.equals(e.ActivityId))
                        && inRange(e.Time, start, end) && (role == 0 || (role & e.HDXX) != 0)) {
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
            rows.add(Views.map("BJID", org.Id, "BJMC", org.Name, "YPS", done,
                    "WPS", total - done, "totalCount", total));
        }
        return Views.map(key, rows);
    }

    /**
     * EvaluateAnalysisRoot of the classroom analysis: per lesson (class, course, teacher) of the term in the
     * classes of the grade njId, how many of the class's students its teacher evaluated in the activity hdId
     * between startDate and endDate (ClassAnalysisReport), and each class's head count and lessons
     * (TimetableInfoReport).
     */
    static Object classroomAnalysis(Req req) {
        School school = SchoolApi.school(req, "ssxx");
        Entities.Term term = Scores.term(req, school.Id);
        List<Evaluation> inRange = evaluations(req, school.Id, req.str("hdId"), null);
        List<Object> rows = new ArrayList<>();
        List<Object> timetables = new ArrayList<>();
        for (Org org : classes(req, school.Id, req.str("njId"))) {
            List<Student> students = studentsOf(req, org.Id);
            List<Object> timetable = new ArrayList<>();
            Set<String> lessons = new HashSet<>();
            for (Entities.Lesson lesson : req.store.lessons) {
                if (!org.Id.equals(lesson.ClassId) || (term != null && !term.Id.equals(lesson.TermId))
                        || !lessons.add(lesson.CourseId + "/" + lesson.TeacherId)) {
                    continue;
                }
                Set<String> evaluated = new HashSet<>();
                for (Evaluation e : inRange) {
                    if (e.MemberType == 1 && org.Id.equals(e.ClassId) && lesson.TeacherId.equals(e.EvaluatorId)
                            && (e.CourseId == null || lesson.CourseId.equals(e.CourseId))) {
                        evaluated.add(e.MemberId);
                    }
                }
                timetable.add(Views.map("KCId", lesson.CourseId, "JSId", lesson.TeacherId));
                rows.add(Views.map("BJID", org.Id, "BJMC", org.Name, "XKID", lesson.CourseId, "JSID", lesson.TeacherId,
                        "YPS", evaluated.size(), "WPS", students.size() - evaluated.size(), "totalCount", students.size()));
            }
            timetables.add(Views.map("BJId", org.Id, "BJNum", students.size(), "Timetable", timetable));
        }
        return Views.map("ClassAnalysisReport", rows, "TimetableInfoReport", timetables);
    }

    /** Live classes of the school, of the grade gradeId when given. */
    private static List<Org> classes(Req req, String schoolId, String gradeId) {
        List<Org> result = new ArrayList<>();
        for (Org org : req.store.orgs.values()) {
            if (org.SchoolId.equals(schoolId) && org.Hierarchy == 2 && org.SFSC != 1
                    && (gradeId == null || gradeId.isEmpty() || gradeId.equals(org.ParentId))) {
                result.add(org);
            }
        }
        return result;
    }

    private static List<Student> studentsOf(Req req, String classId) {
        List<Student> result = new ArrayList<>();
        for (Student s : req.store.students.values()) {
            if (classId.equals(s.ClassId) && s.SFBY != 1) {
                result.add(s);
            }
        }
        return result;
    }

    /** Evaluations of the school in the activity/stage (when given) and date range. */
    private static List<Evaluation> evaluations(Req req, String schoolId, String activityId, String stageId) {
        List<Evaluation> result = new ArrayList<>();
        for (Evaluation e : req.store.evaluations.values()) {
            if (schoolId.equals(e.SchoolId) && (empty(activityId) || activityId.equals(e.ActivityId))
                    && (empty(stageId) || stageId.equals(e.StageId))
                    && inRange(e.Time, req.str("startDate"), req.str("endDate"))) {
                result.add(e);
            }
        }
        return result;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Score of evaluations in the growth system systemId, or all of them without one. */
    private static double score(Req req, String systemId, List<Evaluation> evaluations) {
        GrowthSystem system = empty(systemId) ? null : req.store.growthSystems.get(systemId);
        return system == null ? Scores.sum(evaluations) : Scores.systemScore(req.store, system, evaluations);
    }

    /** StageAnalysisReport: per class how many students were evaluated in the stage, per course (sfczkc 1) or overall; SFWC 1 finished, 2 not. */
    static Object stageAnalysis(Req req) {
        School school = SchoolApi.school(req, "ssxx");
        List<Evaluation> stageEvaluations = evaluations(req, school.Id, req.str("hdId"), req.str("jdId"));
        boolean byCourse = req.integer("sfczkc", 0) == 1;
        List<Object> rows = new ArrayList<>();
        for (Org org : classes(req, school.Id, req.str("njId"))) {
            List<Student> students = studentsOf(req, org.Id);
            List<Object> detailed = new ArrayList<>();
            Set<String> courses = new java.util.LinkedHashSet<>();
            if (byCourse) {
                for (Evaluation e : stageEvaluations) {
                    if (e.CourseId != null) {
                        courses.add(e.CourseId);
                    }
                }
            } else {
                courses.add(null);
            }
            int evaluatedAll = evaluated(stageEvaluations, org.Id, null).size();
            for (String course : courses) {
                int missing = students.size() - evaluated(stageEvaluations, org.Id, course).size();
                detailed.add(Views.map("XKID", course, "WPS", missing, "SFWC", missing == 0 ? 1 : 2));
            }
            int missing = students.size() - evaluatedAll;
            rows.add(Views.map("BJID", org.Id, "BJMC", org.Name, "YPS", evaluatedAll, "WPS", missing,
                    "SFWC", missing == 0 ? 1 : 2, "Detailed", detailed));
        }
        return Views.map("StageAnalysisReport", rows);
    }

    private static Set<String> evaluated(List<Evaluation> evaluations, String classId, String courseId) {
        Set<String> result = new HashSet<>();
        for (Evaluation e : evaluations) {
            if (e.MemberType == 1 && classId.equals(e.ClassId) && (courseId == null || courseId.equals(e.CourseId))) {
                result.add(e.MemberId);
            }
        }
        return result;
    }

    /** StudentAnalysisDetail: the grade's students by score in the growth system (txid), ranked. */
    static Object studentAnalysis(Req req) {
        School school = SchoolApi.school(req, "ssxx");
        List<Evaluation> all = evaluations(req, school.Id, null, null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Org org : classes(req, school.Id, req.str("njId"))) {
            for (Student s : studentsOf(req, org.Id)) {
                rows.add(Views.map("BJID", org.Id, "BJMC", org.Name, "XSId", s.Id, "XM", s.Name,
                        "DF", score(req, req.str("txid"), Scores.of(all, 1, s.Id))));
            }
        }
        rank(rows, "DF", "PM");
        return Views.map("StudentAnalysisDetail", rows);
    }

    /** ClassAnalysisDataBean per class: the class's evaluations (students' and its own) in the system, ranked. */
    static Object classAnalysis(Req req) {
        School school = SchoolApi.school(req, "ssxx");
        List<Evaluation> all = evaluations(req, school.Id, null, null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Org org : classes(req, school.Id, null)) {
            List<Evaluation> ofClass = new ArrayList<>();
            for (Evaluation e : all) {
                if (org.Id.equals(e.ClassId) || (e.MemberType == 2 && org.Id.equals(e.MemberId))) {
                    ofClass.add(e);
                }
            }
            rows.add(Views.map("Id", org.Id, "BJId", org.Id, "BJMC", org.Name, "ZF", score(req, req.str("txid"), ofClass)));
        }
        rank(rows, "ZF", "XH");
        return rows;
    }

    /** ClassAnalysisDetailBean per evaluation of the class (bjid): of its students (dxlx 1) or itself (2). */
    static Object classAnalysisDetail(Req req) {
        School school = SchoolApi.school(req, "ssxx");
        String classId = req.str("bjid");
        int memberType = req.integer("dxlx", 1);
        List<Object> rows = new ArrayList<>();
        for (Evaluation e : evaluations(req, school.Id, null, null)) {
            boolean mine = memberType == 2 ? e.MemberType == 2 && classId.equals(e.MemberId)
                    : e.MemberType == 1 && classId.equals(e.ClassId);
            if (mine) {
                Indicator indicator = req.store.indicators.get(e.IndicatorId);
                rows.add(Views.map("BPJDXID", e.MemberId, "DF", e.Score, "ZBId", e.IndicatorId,
                        "ZBMC", indicator == null ? e.IndicatorName : indicator.Name,
                        "FZBId", Scores.topIndicator(req.store, e.IndicatorId), "PJR", e.EvaluatorId,
                        "PJCYDXLX", e.EvaluatorType, "PJSJ", e.Time, "TWMS", e.Remark));
            }
        }
        return Reply.page(rows, req);
    }

    /** AnalysisPlanInfo per home-school plan of the term (SSXQ), of the class or grade BJId when given. */
    static Object plansForTeacher(Req req) {
        String classId = req.str("BJId");
        String termId = req.str("SSXQ");
        List<Object> rows = new ArrayList<>();
        for (PlanApi.Plan p : req.store.plans.values()) {
            if ((empty(classId) || forOrg(req, p, classId)) && (empty(termId) || termId.equals(p.TermId))) {
                rows.add(Views.map("Id", p.Id, "JHMC", p.JHMC, "JHNR", p.JHNR, "KSRQ", p.KSRQ, "JFRQ", p.JFRQ,
                        "CJR", p.CJR, "CJSJ", p.CJSJ, "SSXX", p.SchoolId, "XQId", p.TermId));
            }
        }
        return rows;
    }

    /** Whether the plan is set for the class, or for a class of the grade, orgId. */
    private static boolean forOrg(Req req, PlanApi.Plan plan, String orgId) {
        for (String classId : plan.ClassIds) {
            Org org = req.store.orgs.get(classId);
            if (classId.equals(orgId) || (org != null && orgId.equals(org.ParentId))) {
                return true;
            }
        }
        return false;
    }

    /** JXGYAnalysisReport: per class of the plan (hdid) in the grade (njid) its check-ins between the dates. */
    static Object planAnalysis(Req req) {
        School school = SchoolApi.school(req, "ssxx");
        PlanApi.Plan plan = req.store.plans.get(req.str("hdid"));
        List<Object> rows = new ArrayList<>();
        for (Org org : classes(req, school.Id, req.str("njid"))) {
            if (plan == null || !plan.ClassIds.contains(org.Id)) {
                continue;
            }
            List<Student> students = studentsOf(req, org.Id);
            Set<String> done = new HashSet<>();
            int checkIns = 0;
            for (PlanApi.CheckIn c : req.store.planCheckIns) {
                if (plan.Id.equals(c.PlanId) && org.Id.equals(c.ClassId) && inRange(c.YWCRQ, req.str("startDate"), req.str("endDate"))) {
                    done.add(c.StudentId);
                    checkIns++;
                }
            }
            int notDone = 0;
            for (Student s : students) {
                if (!done.contains(s.Id)) {
                    notDone++;
                }
            }
            rows.add(Views.map("BJID", org.Id, "className", org.Name, "XSZS", students.size(),
                    "WWCXSS", notDone, "YWCCI", checkIns));
        }
        return Views.map("JXGYAnalysisReport", rows);
    }

    /** Sorts rows by key, highest first, and numbers them 1.. under rankKey (ties share a rank). */
    private static void rank(List<Map<String, Object>> rows, String key, String rankKey) {
        rows.sort((a, b) -> Double.compare((Double) b.get(key), (Double) a.get(key)));
        for (int i = 0; i < rows.size(); i++) {
            boolean tie = i > 0 && rows.get(i).get(key).equals(rows.get(i - 1).get(key));
            rows.get(i).put(rankKey, tie ? rows.get(i - 1).get(rankKey) : i + 1);
        }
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
