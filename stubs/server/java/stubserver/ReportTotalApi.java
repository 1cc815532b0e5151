// Stand-in for the school's server: total-score, subject-activity and activity-summary reports, computed from the stored evaluations.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Entities.Account;
import stubserver.Entities.Activity;
import stubserver.Entities.Evaluation;
import stubserver.Entities.GrowthLevel;
import stubserver.Entities.GrowthSystem;
import stubserver.Entities.Indicator;
import stubserver.Entities.School;
import stubserver.Entities.Student;
import stubserver.Entities.Term;

final class ReportTotalApi {

    private ReportTotalApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/evaluationreport/GetGRZFB", ReportTotalApi::personalTotals);
        routes.auth("v1/evaluationreport/SubaActivityReport_New", ReportTotalApi::subjectActivity);
        routes.auth("v1/evaluationreport/QuareRixTotalScoreListSimple_new", ReportTotalApi::personalSubjects);
        routes.auth("v1/ReportCenter/GetTotalAnnouncement", ReportTotalApi::totalForm);
        routes.auth("v1/patriarchindex/GetActivityList", ReportTotalApi::totalFormActivities);
        routes.auth("v1/evaluationreport/GetStudentStarList", ReportTotalApi::roleScores);
        routes.auth("v1/evaluationreport/GetStudentQuestionnaireList", ReportTotalApi::roleScores);
        routes.auth("v1/evaluationreport/GetHDJJList", ReportTotalApi::advanceLevels);
        routes.auth("v1/evaluationreport/GetStarTotalList", ReportTotalApi::starTotals);
        routes.auth("v1/evaluationreport/GetStarTotalDetail", ReportTotalApi::starTotalDetail);
        routes.auth("v1/evaluationreport/GetStudentStarDetails", ReportTotalApi::stageStars);
    }

    /**
     * TotalScoreBean list of an activity (HDID) in the term of SSXN/XQLX: per member (YHID) and
     * top-level indicator (ZBId) the summed score; one student only when XSID is given.
     */
    static Object personalTotals(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        String activityId = req.need("HDID");
        String member = req.str("XSID");
        Scores.Window window = Scores.term(termOfYear(req, school.Id));
        Map<String, Map<String, Double>> sums = new LinkedHashMap<>();
        for (Evaluation e : Scores.evaluations(req.store, school.Id, window)) {
            if (inActivity(req.store, e, activityId) && (member == null || member.equals(e.MemberId))) {
                sums.computeIfAbsent(e.MemberId, k -> new LinkedHashMap<>())
                        .merge(Scores.topIndicator(req.store, e.IndicatorId), e.Score, Double::sum);
            }
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Double>> m : sums.entrySet()) {
            for (Map.Entry<String, Double> i : m.getValue().entrySet()) {
                Indicator indicator = req.store.indicators.get(i.getKey());
                result.add(Views.map("YHID", m.getKey(), "ZBId", i.getKey(),
                        "ZBXS", indicator == null ? 1 : indicator.IndexClassify, "DF", i.getValue()));
            }
        }
        return result;
    }

    /**
     * ClassSubjectActiveBean list: per student (of the class BJId, else the school) and activity
     * (HDId or one of its child activities) the summed score DF, the count and the student's total ZF.
     */
    static Object subjectActivity(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        String activityId = req.need("HDId");
        String classId = req.str("BJId");
        Map<String, Map<String, List<Evaluation>>> rows = new LinkedHashMap<>();
        for (Evaluation e : Scores.evaluations(req.store, school.Id, Scores.term(term(req, school.Id)))) {
            if (e.MemberType == 1 && inActivity(req.store, e, activityId)
                    && (classId == null || classId.equals(e.ClassId))) {
                rows.computeIfAbsent(e.MemberId, k -> new LinkedHashMap<>())
                        .computeIfAbsent(e.ActivityId, k -> new ArrayList<>()).add(e);
            }
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Evaluation>>> m : rows.entrySet()) {
            double total = 0;
            for (List<Evaluation> list : m.getValue().values()) {
                total += Scores.sum(list);
            }
            Account account = req.store.account(m.getKey());
            for (Map.Entry<String, List<Evaluation>> a : m.getValue().entrySet()) {
                Activity activity = req.store.activities.get(a.getKey());
                result.add(Views.map("XSId", m.getKey(), "XSXM", account == null ? null : account.Name,
                        "HDId", a.getKey(), "HDMC", activity == null ? null : activity.Name,
                        "DF", Scores.sum(a.getValue()), "ZF", total, "TotalCount", a.getValue().size()));
            }
        }
        return result;
    }

    /**
     * PersonalSubjectActiveInfo of a student (XSId) in an activity (HDId) and its child activities:
     * ZF the total; Detail per activity, with one PJList entry per submission and its indicators.
     */
    static Object personalSubjects(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        String activityId = req.need("HDId");
        String member = req.need("XSId");
        Map<String, Map<String, List<Evaluation>>> byActivity = new LinkedHashMap<>();
        double total = 0;
        for (Evaluation e : Scores.evaluations(req.store, school.Id, Scores.term(term(req, school.Id)))) {
            if (member.equals(e.MemberId) && inActivity(req.store, e, activityId)) {
                byActivity.computeIfAbsent(e.ActivityId, k -> new LinkedHashMap<>())
                        .computeIfAbsent(e.BatchId != null ? e.BatchId : e.Id, k -> new ArrayList<>()).add(e);
                total += e.Score;
            }
        }
        List<Object> detail = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Evaluation>>> a : byActivity.entrySet()) {
            Activity activity = req.store.activities.get(a.getKey());
            List<Object> submissions = new ArrayList<>();
            double sum = 0;
            for (List<Evaluation> batch : a.getValue().values()) {
                List<Object> indexes = new ArrayList<>();
                for (Evaluation e : batch) {
                    indexes.add(Views.map("ZBId", e.IndicatorId, "ZBMC", indicatorName(req.store, e), "DF", e.Score));
                    sum += e.Score;
                }
                Evaluation first = batch.get(0);
                Account evaluator = req.store.account(first.EvaluatorId);
                submissions.add(Views.map("PJR", first.EvaluatorId, "PJRXM", evaluator == null ? null : evaluator.Name,
                        "PJCYDXLX", first.EvaluatorType, "PJSJ", first.Time, "BZ", first.Remark, "HDXS", first.HDXX,
                        "ZBList", indexes));
            }
            detail.add(Views.map("HDID", a.getKey(), "HDMC", activity == null ? null : activity.Name,
                    "DX", sum, "PJList", submissions));
        }
        return Views.map("ZF", total, "Detail", detail);
    }

    /**
     * TotalFormBean list of a class (bjid) between startDate and endDate: per member (DXId: a
     * student, or a student group of the class when bpjdxlx is 4) and activity (HdId) the summed score DF.
     */
    static Object totalForm(Req req) {
        School school = SchoolApi.school(req, "ssxx");
        String classId = req.need("bjid");
        boolean groups = req.integer("bpjdxlx", 1) == 4;
        Scores.Window window = new Scores.Window(req.str("startDate"), req.str("endDate"));
        Map<String, String> owners = new LinkedHashMap<>();
        if (groups) {
            for (ManageApi.StudentGroup g : req.store.studentGroups.values()) {
                if (classId.equals(g.ClassId) && g.SFSC != 1) {
                    for (String m : g.Members) {
                        owners.putIfAbsent(m, g.Id);
                    }
                }
            }
        }
        Map<String, Map<String, Double>> sums = new LinkedHashMap<>();
        for (Evaluation e : Scores.evaluations(req.store, school.Id, window)) {
            if (e.MemberType != 1 || !classId.equals(classOf(req.store, e))) {
                continue;
            }
            String owner = groups ? owners.get(e.MemberId) : e.MemberId;
            if (owner != null) {
                sums.computeIfAbsent(owner, k -> new LinkedHashMap<>()).merge(e.ActivityId, e.Score, Double::sum);
            }
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Double>> m : sums.entrySet()) {
            for (Map.Entry<String, Double> a : m.getValue().entrySet()) {
                Activity activity = req.store.activities.get(a.getKey());
                String main = activity != null && activity.FJId != null ? activity.FJId : null;
                result.add(Views.map("DXId", m.getKey(), "HdId", a.getKey(), "ZHDId", main, "DF", a.getValue()));
            }
        }
        return result;
    }

    /** TotalFormActiveBean list: the school's (ssxx) live top-level activities, as the summary's columns. */
    static Object totalFormActivities(Req req) {
        School school = SchoolApi.school(req, "ssxx");
        List<Object> result = new ArrayList<>();
        int n = 0;
        for (Activity a : req.store.activities.values()) {
            if (a.SchoolId.equals(school.Id) && a.SFSC != 1 && a.FJId == null) {
                result.add(Views.map("Id", ++n, "HDId", a.CodeOrId, "SSXX", school.Id, "HDLX", a.HDLX,
                        "JZKBLX", a.CourseTableType, "SFYXZJHD", a.IsChaildActive));
            }
        }
        return result;
    }

    /**
     * ReportStarPersonalInfo / ReportQuestionRecordInfo list of an activity (HDId) in a class
     * (BJId, else the school): per student the scores by role, ZIP self, HP mutual, ZP main, ZS all.
     */
    static Object roleScores(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        String activityId = req.need("HDId");
        String classId = req.str("BJId");
        Map<String, double[]> scores = new LinkedHashMap<>();
        for (Evaluation e : Scores.evaluations(req.store, school.Id, Scores.term(term(req, school.Id)))) {
            if (e.MemberType == 1 && inActivity(req.store, e, activityId)
                    && (classId == null || classId.equals(classOf(req.store, e)))) {
                double[] s = scores.computeIfAbsent(e.MemberId, k -> new double[4]);
                s[e.HDXX == 1 ? 0 : e.HDXX == 2 ? 1 : 2] += e.Score;
                s[3] += e.Score;
            }
        }
        Activity activity = req.store.activities.get(activityId);
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, double[]> m : scores.entrySet()) {
            Student student = req.store.students.get(m.getKey());
            Entities.Org org = student == null ? null : req.store.orgs.get(student.ClassId);
            double[] s = m.getValue();
            result.add(Views.map("XSId", m.getKey(), "XSXM", student == null ? null : student.Name,
                    "BJMC", org == null ? null : org.Name, "ZIP", s[0], "HP", s[1], "ZP", s[2], "ZS", s[3],
                    "HDXS", activity == null ? 4 : activity.ActiveType));
        }
        return result;
    }

    /**
     * ReportAdvanceInfo list: the promotion levels of an activity (HDId), the levels of the school's
     * first growth system of the activity's evaluated object (2 students, 3 classes); Id system-level.
     */
    static Object advanceLevels(Req req) {
        String activityId = req.need("HDId");
        GrowthSystem system = advanceSystem(req.store, activityId);
        List<Object> result = new ArrayList<>();
        if (system != null) {
            for (int i = 0; i < system.Levels.size(); i++) {
                GrowthLevel level = system.Levels.get(i);
                result.add(Views.map("Id", system.Id + "-" + (i + 1), "HDId", activityId, "JJMC", level.DJMC,
                        "JJFS", level.QSF, "TB", level.JJTB, "SFSC", 2));
            }
        }
        return result;
    }

    /**
     * ReportStarCharInfo list of an activity (HDId) in a grade or class (NJId, else the school): per
     * promotion level the members whose activity total reaches it last (JJRS), its share BL of the
     * members taking part (ZRS); a last row for those below every level.
     */
    static Object starTotals(Req req) {
        String activityId = req.need("HDId");
        GrowthSystem system = advanceSystem(req.store, activityId);
        Map<String, Double> totals = activityTotals(req, activityId, req.str("NJId"));
        int levels = system == null ? 0 : system.Levels.size();
        int[] counts = new int[levels + 1];
        for (double score : totals.values()) {
            int level = level(system, score);
            counts[level < 0 ? levels : level]++;
        }
        List<Object> result = new ArrayList<>();
        for (int i = 0; i <= levels; i++) {
            double share = totals.isEmpty() ? 0 : counts[i] * 100.0 / totals.size();
            result.add(Views.map("JJMC", i < levels ? system.Levels.get(i).DJMC : "未晋级",
                    "JJTB", i < levels ? system.Levels.get(i).JJTB : null, "JJRS", counts[i],
                    "ZRS", totals.size(), "BL", share, "TJFS", 1));
        }
        return result;
    }

    /**
     * ReportStarTotalPersonalInfo list of an activity (HDId) in a grade or class (BJId, else the
     * school): per member its level JJMC and stars DXS, only those at the level JJId when given.
     */
    static Object starTotalDetail(Req req) {
        String activityId = req.need("HDId");
        String levelId = req.str("JJId");
        GrowthSystem system = advanceSystem(req.store, activityId);
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Double> m : activityTotals(req, activityId, req.str("BJId")).entrySet()) {
            int level = level(system, m.getValue());
            if (levelId != null && !levelId.equals(level < 0 ? null : system.Id + "-" + (level + 1))) {
                continue;
            }
            Student student = req.store.students.get(m.getKey());
            Entities.Org org = req.store.orgs.get(student == null ? m.getKey() : student.ClassId);
            result.add(Views.map("XSId", m.getKey(), "XSXM", student == null ? null : student.Name,
                    "BJId", org == null ? null : org.Id, "BJMC", org == null ? null : org.Name,
                    "JJMC", level < 0 ? "未晋级" : system.Levels.get(level).DJMC,
                    "DXS", system == null ? 0 : Scores.stars(system, m.getValue())));
        }
        return result;
    }

    /**
     * PersonalListByStageBean list of an activity (HdID) in a class (BJId) and stage (JDId, all when
     * absent), course XkID when given: per student of the class the summed score DF per indicator (Details).
     */
    static Object stageStars(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        String activityId = req.need("HdID");
        String classId = req.need("BJId");
        String stageId = req.str("JDId");
        String courseId = req.str("XkID");
        Map<String, Map<String, Double>> sums = new LinkedHashMap<>();
        for (Evaluation e : Scores.evaluations(req.store, school.Id, Scores.term(term(req, school.Id)))) {
            if (e.MemberType == 1 && inActivity(req.store, e, activityId) && classId.equals(classOf(req.store, e))
                    && (stageId == null || stageId.equals(e.StageId)) && (courseId == null || courseId.equals(e.CourseId))) {
                sums.computeIfAbsent(e.MemberId, k -> new LinkedHashMap<>()).merge(e.IndicatorId, e.Score, Double::sum);
            }
        }
        List<Object> result = new ArrayList<>();
        for (Student student : req.store.students.values()) {
            if (!classId.equals(student.ClassId) || student.SFBY == 1) {
                continue;
            }
            List<Object> details = new ArrayList<>();
            double total = 0;
            for (Map.Entry<String, Double> i : sums.getOrDefault(student.Id, new LinkedHashMap<>()).entrySet()) {
                details.add(Views.map("ZBId", i.getKey(), "DF", i.getValue()));
                total += i.getValue();
            }
            result.add(Views.map("XSId", student.Id, "studentName", student.Name, "df", total, "Details", details));
        }
        return result;
    }

    /** The growth system whose levels an activity's members are promoted by. */
    private static GrowthSystem advanceSystem(Store store, String activityId) {
        Activity activity = store.activities.get(activityId);
        if (activity == null) {
            return null;
        }
        List<GrowthSystem> systems = Scores.systems(store, activity.SchoolId, activity.BPJDXLX == 2 ? 3 : 2);
        return systems.isEmpty() ? null : systems.get(0);
    }

    /** The highest level a score reaches, -1 for none. */
    private static int level(GrowthSystem system, double score) {
        int reached = -1;
        for (int i = 0; system != null && i < system.Levels.size(); i++) {
            if (score >= system.Levels.get(i).QSF) {
                reached = i;
            }
        }
        return reached;
    }

    /** Per member the term's summed score in the activity, of a class or of a grade's classes. */
    private static Map<String, Double> activityTotals(Req req, String activityId, String orgId) {
        School school = SchoolApi.school(req, "SSXX");
        Map<String, Double> totals = new LinkedHashMap<>();
        for (Evaluation e : Scores.evaluations(req.store, school.Id, Scores.term(term(req, school.Id)))) {
            if (!inActivity(req.store, e, activityId)) {
                continue;
            }
            String classId = e.MemberType == 2 ? e.MemberId : classOf(req.store, e);
            Entities.Org org = classId == null ? null : req.store.orgs.get(classId);
            if (orgId == null || orgId.equals(classId) || org != null && orgId.equals(org.ParentId)) {
                totals.merge(e.MemberId, e.Score, Double::sum);
            }
        }
        return totals;
    }

    /** The evaluation is of the activity or of one of its child activities (FJId). */
    static boolean inActivity(Store store, Evaluation e, String activityId) {
        if (activityId.equals(e.ActivityId)) {
            return true;
        }
        Activity activity = store.activities.get(e.ActivityId);
        return activity != null && activityId.equals(activity.FJId);
    }

    private static String classOf(Store store, Evaluation e) {
        if (e.ClassId != null) {
            return e.ClassId;
        }
        Student student = store.students.get(e.MemberId);
        return student == null ? null : student.ClassId;
    }

    private static String indicatorName(Store store, Evaluation e) {
        if (e.IndicatorName != null) {
            return e.IndicatorName;
        }
        Indicator indicator = e.IndicatorId == null ? null : store.indicators.get(e.IndicatorId);
        return indicator == null ? null : indicator.Name;
    }

    /** The term a report names (SSXQ / XQId), else the school's current one. */
    static Term term(Req req, String schoolId) {
        String termId = req.str("SSXQ") != null ? req.str("SSXQ") : req.str("XQId");
        Term term = termId == null ? null : req.store.terms.get(termId);
        return term != null && term.SchoolId.equals(schoolId) ? term : req.store.currentTerm(schoolId);
    }

    /** The term of a school year (SSXN) and term type (XQLX), else the current one. */
    private static Term termOfYear(Req req, String schoolId) {
        String year = req.str("SSXN");
        int type = req.integer("XQLX", 0);
        for (Term t : req.store.terms.values()) {
            if (t.SchoolId.equals(schoolId) && t.SSXN != null && t.SSXN.equals(year) && t.XQLX == type) {
                return t;
            }
        }
        return req.store.currentTerm(schoolId);
    }
}
