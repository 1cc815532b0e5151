// Stand-in for the school's server: elective courses (clubs), sign-up, members, scores and reports.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.Entities.Account;
import stubserver.Entities.Student;

/** Keys as the app's ElectiveBean, ElectiveRule, ElectiveSign*, ElectiveMember and report beans name them. */
public final class ElectiveApi {

    private ElectiveApi() {
    }

    /** An elective course; TeacherIds manage it, GradeIds may sign up, TotalCount places. */
    public static class Elective {
        public String Id;
        public String SchoolId;
        public String Name;
        public String Logo;
        public String TypeId;
        public String TypeName;
        public String Description;
        public String BeginTime;
        public String EndTime;
        public int TotalCount;
        public int MemberJoinType = 1;
        public int GenderLimit;
        public List<String> TeacherIds = new ArrayList<>();
        public List<String> GradeIds = new ArrayList<>();
    }

    /** A school's sign-up rule: total per student, per-category limits (-1 no limit), periods. */
    public static class Rule {
        public String SchoolId;
        public int Total;
        public List<Map<String, Object>> CategoryLimitList = new ArrayList<>();
        public List<Map<String, Object>> SignUpDaTeSetList = new ArrayList<>();
    }

    public static class SignUp {
        public String Id;
        public String CurriculaId;
        public String StudentId;
        public String CategoryId;
        public String SigUpDate;
    }

    public static class Score {
        public String Id;
        public String CurriculaId;
        public String MemberId;
        public String IndexId;
        public String IndexName;
        public double Score;
        public String TeacherId;
        public String Time;
        public String Description;
    }

    static void register(Routes routes) {
        routes.auth("v1/curriculavariablelite/GetCurriculalistByTeacher", ElectiveApi::byTeacher);
        routes.auth("v1/curriculavariablelite/GetActivities", ElectiveApi::byGrade);
        routes.auth("v1/curriculavariablelite/SignUpDateAndRole", ElectiveApi::rule);
        routes.auth("v1/curriculavariablelite/GetActivitiesSigUpCountAndStudentSigUpProgress", ElectiveApi::counts);
        routes.auth("v1/curriculavariablelite/SignUp", ElectiveApi::signUp);
        routes.auth("v1/curriculavariablelite/GetStudentSigUpRecordLite", ElectiveApi::signed);
        routes.auth("v1/curriculavariablelite/GetStudentSigUpRecord", ElectiveApi::signedCourses);
        routes.auth("v1/curriculavariable/cancelsigup", ElectiveApi::cancel);
        routes.auth("v1/curriculavariable/Getmembers", ElectiveApi::members);
        routes.auth("v1/curriculavariable/GetMemberScore", ElectiveApi::memberScores);
        routes.auth("v1/curriculavariable/evaluation", ElectiveApi::evaluate);
        routes.auth("v1/curriculavariable/getrecord", ElectiveApi::report);
        routes.auth("v1/curriculavariable/getrecorddetail", ElectiveApi::records);
        routes.auth("v1/curriculavariable/GetGroupReport", ElectiveApi::groupReport);
        routes.auth("v1/curriculavariable/GetGroupRankReport", ElectiveApi::groupRanks);
        routes.auth("v1/curriculavariable/GetGroupReportDetail", ElectiveApi::groupDetail);
    }

    /** Courses the teacher manages; with TermYearStr, those beginning in a term of that school year (SSXN). */
    static Object byTeacher(Req req) {
        String teacherId = req.str("TeacherId") != null ? req.str("TeacherId") : req.user().Id;
        String year = req.str("TermYearStr");
        List<Object> result = new ArrayList<>();
        for (Elective e : req.store.electives.values()) {
            if (e.TeacherIds.contains(teacherId) && (year == null || year.equals(schoolYear(req.store, e)))) {
                result.add(view(req.store, e));
            }
        }
        return Reply.page(result, req);
    }

    private static String schoolYear(Store store, Elective e) {
        for (Entities.Term t : store.terms(e.SchoolId)) {
            if (e.BeginTime != null && e.BeginTime.compareTo(t.BeginTime) >= 0 && e.BeginTime.compareTo(t.EndTime) <= 0) {
                return t.SSXN;
            }
        }
        return null;
    }

    /** Courses open to the grade. */
    static Object byGrade(Req req) {
        String gradeId = req.str("GradeId");
        List<Object> result = new ArrayList<>();
        for (Elective e : req.store.electives.values()) {
            if (gradeId == null || e.GradeIds.isEmpty() || e.GradeIds.contains(gradeId)) {
                result.add(view(req.store, e));
            }
        }
        return result;
    }

    static Object rule(Req req) {
        Rule rule = req.store.electiveRules.get(req.user().SchoolId);
        if (rule == null) {
            return Views.map("IsSet", 2, "Total", 0);
        }
        List<Map<String, Object>> periods = new ArrayList<>();
        for (Map<String, Object> p : rule.SignUpDaTeSetList) {
            Map<String, Object> period = new LinkedHashMap<>(p);
            String end = (String) p.get("EndDate");
            String begin = (String) p.get("BeginDate");
            period.put("IsEnd", end != null && end.compareTo(Store.now()) < 0 ? 1 : 0);
            period.put("SecondSpan", begin != null && begin.compareTo(Store.now()) > 0 ? 3600.0 : 0.0);
            periods.add(period);
        }
        return Views.map("IsSet", 1, "Total", rule.Total, "PreviewTimeSpan", 0.0,
                "CategoryLimitList", rule.CategoryLimitList, "SignUpDaTeSetList", periods);
    }

    /** Places taken per course, the student's sign-ups per category and in all. */
    static Object counts(Req req) {
        String studentId = req.str("StudentId");
        List<Object> activities = new ArrayList<>();
        for (String id : req.strings("ActivityIds")) {
            activities.add(Views.map("ActivityId", id, "Count", taken(req.store, id)));
        }
        Map<String, Integer> byCategory = new LinkedHashMap<>();
        int total = 0;
        for (SignUp s : req.store.electiveSigns) {
            if (s.StudentId.equals(studentId)) {
                byCategory.merge(s.CategoryId, 1, Integer::sum);
                total++;
            }
        }
        List<Object> categories = new ArrayList<>();
        for (Map.Entry<String, Integer> e : byCategory.entrySet()) {
            categories.add(Views.map("CategoryId", e.getKey(), "Count", e.getValue()));
        }
        return Views.map("Activities", activities, "CategorySigUpCount", categories, "SigUpCount", total);
    }

    /** Signs a student up; refuses a full course, a full category or the student's total. */
    static Object signUp(Req req) {
        Elective e = elective(req);
        String studentId = req.need("StudentId");
        for (SignUp s : req.store.electiveSigns) {
            if (s.StudentId.equals(studentId) && s.CurriculaId.equals(e.Id)) {
                return result(12, "已报名该课程");
            }
        }
        if (taken(req.store, e.Id) >= e.TotalCount) {
            return result(2, "报名失败，该课程已满员！");
        }
        Rule rule = req.store.electiveRules.get(e.SchoolId);
        if (rule != null) {
            int mine = 0;
            int inCategory = 0;
            for (SignUp s : req.store.electiveSigns) {
                if (s.StudentId.equals(studentId)) {
                    mine++;
                    if (s.CategoryId != null && s.CategoryId.equals(e.TypeId)) {
                        inCategory++;
                    }
                }
            }
            if (rule.Total > 0 && mine >= rule.Total) {
                return result(3, "报名失败，已达报名总数！");
            }
            for (Map<String, Object> limit : rule.CategoryLimitList) {
                int max = ((Number) limit.get("CategoryLimit")).intValue();
                if (e.TypeId != null && e.TypeId.equals(limit.get("CategoryId")) && max >= 0 && inCategory >= max) {
                    return result(4, "报名失败，类别数量已满！");
                }
            }
        }
        SignUp s = new SignUp();
        s.Id = UUID.randomUUID().toString();
        s.CurriculaId = e.Id;
        s.StudentId = studentId;
        s.CategoryId = e.TypeId;
        s.SigUpDate = Store.now();
        req.store.electiveSigns.add(s);
        return result(1, "报名成功");
    }

    static Object signed(Req req) {
        String studentId = req.need("StudentId");
        List<Object> result = new ArrayList<>();
        for (SignUp s : req.store.electiveSigns) {
            if (s.StudentId.equals(studentId)) {
                result.add(Views.map("ActivityId", s.CurriculaId, "SigUpResult", 1, "AuditStatus", 2,
                        "SigUpCount", taken(req.store, s.CurriculaId), "SigUpDate", s.SigUpDate));
            }
        }
        return result;
    }

    /** The courses the student is signed up for. */
    static Object signedCourses(Req req) {
        String studentId = req.need("StudentId");
        List<Object> result = new ArrayList<>();
        for (SignUp s : req.store.electiveSigns) {
            Elective e = req.store.electives.get(s.CurriculaId);
            if (s.StudentId.equals(studentId) && e != null) {
                Map<String, Object> v = view(req.store, e);
                v.put("SigUpResult", 1);
                result.add(v);
            }
        }
        return result;
    }

    static Object cancel(Req req) {
        Elective e = elective(req);
        String studentId = req.need("StudentId");
        boolean removed = req.store.electiveSigns.removeIf(s -> s.StudentId.equals(studentId) && s.CurriculaId.equals(e.Id));
        if (!removed) {
            throw Fail.of("未报名该课程");
        }
        return result(1, "取消成功");
    }

    /** Members of a course: its signed-up students. */
    static Object members(Req req) {
        Elective e = elective(req);
        List<Object> result = new ArrayList<>();
        for (SignUp s : req.store.electiveSigns) {
            if (s.CurriculaId.equals(e.Id)) {
                Student st = req.store.students.get(s.StudentId);
                result.add(Views.map("XSId", s.StudentId, "MemberId", s.StudentId,
                        "MemberName", st == null ? null : st.Name, "SigUpDate", s.SigUpDate));
            }
        }
        return result;
    }

    /** Each member's total score in the course. */
    static Object memberScores(Req req) {
        Elective e = elective(req);
        Map<String, Double> totals = new LinkedHashMap<>();
        for (SignUp s : req.store.electiveSigns) {
            if (s.CurriculaId.equals(e.Id)) {
                totals.put(s.StudentId, 0.0);
            }
        }
        for (Score sc : req.store.electiveScores) {
            if (sc.CurriculaId.equals(e.Id)) {
                totals.merge(sc.MemberId, sc.Score, Double::sum);
            }
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Double> t : totals.entrySet()) {
            result.add(Views.map("MemberId", t.getKey(), "Score", t.getValue()));
        }
        return result;
    }

    /** Stores a score for each listed member on one index. */
    static Object evaluate(Req req) {
        Elective e = elective(req);
        Account teacher = req.user();
        List<String> members = req.strings("MemberIds");
        if (members.isEmpty() && req.str("MemberId") != null) {
            members = List.of(req.str("MemberId"));
        }
        if (members.isEmpty()) {
            throw Fail.of("请选择评价成员");
        }
        for (String m : members) {
            Score sc = new Score();
            sc.Id = UUID.randomUUID().toString();
            sc.CurriculaId = e.Id;
            sc.MemberId = m;
            sc.IndexId = req.str("IndexId");
            sc.IndexName = req.str("IndexName");
            sc.Score = req.dbl("Score", 0);
            sc.TeacherId = teacher.Id;
            sc.Time = Store.now();
            sc.Description = req.str("Description");
            req.store.electiveScores.add(sc);
        }
        return "评价成功";
    }

    /** A student's score per index in a course. */
    static Object report(Req req) {
        Elective e = elective(req);
        String studentId = req.str("StudentId") != null ? req.str("StudentId") : req.str("MemberId");
        Map<String, Object[]> byIndex = new LinkedHashMap<>();
        for (Score sc : req.store.electiveScores) {
            if (sc.CurriculaId.equals(e.Id) && sc.MemberId.equals(studentId)) {
                Object[] row = byIndex.computeIfAbsent(String.valueOf(sc.IndexId), k -> new Object[]{sc.IndexName, 0.0});
                row[1] = (Double) row[1] + sc.Score;
            }
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Object[]> r : byIndex.entrySet()) {
            result.add(Views.map("ZBId", r.getKey(), "ZBMC", r.getValue()[0], "DF", r.getValue()[1]));
        }
        return result;
    }

    /** A student's evaluation records in a course, optionally of one index, newest first. */
    static Object records(Req req) {
        Elective e = elective(req);
        String studentId = req.str("StudentId") != null ? req.str("StudentId") : req.str("MemberId");
        String indexId = req.str("IndexId");
        List<Object> result = new ArrayList<>();
        for (int i = req.store.electiveScores.size() - 1; i >= 0; i--) {
            Score sc = req.store.electiveScores.get(i);
            if (sc.CurriculaId.equals(e.Id) && sc.MemberId.equals(studentId)
                    && (indexId == null || indexId.equals(sc.IndexId))) {
                result.add(Views.map("EvaluationId", sc.Id, "ZBId", sc.IndexId, "IndexName", sc.IndexName,
                        "Score", sc.Score, "EvaluationTime", sc.Time, "Description", sc.Description));
            }
        }
        return result;
    }

    // ---- group report: an elective's groups are student groups kept with the course as their org ----

    private static List<ManageApi.StudentGroup> groups(Req req, Elective e) {
        List<ManageApi.StudentGroup> result = new ArrayList<>();
        for (ManageApi.StudentGroup g : req.store.studentGroups.values()) {
            if (e.Id.equals(g.ClassId) && g.SFSC != 1) {
                result.add(g);
            }
        }
        return result;
    }

    /** Scores of the course in the period: RQLX 2 the last seven days, else the term. */
    private static List<Score> periodScores(Req req, Elective e) {
        java.util.Date from;
        java.util.Date to = null;
        if (req.integer("RQLX", 1) == 2) {
            from = new java.util.Date(System.currentTimeMillis() - 7L * 24 * 3600 * 1000);
        } else {
            String termId = req.str("TermId");
            Entities.Term term = termId == null ? req.store.currentTerm(e.SchoolId) : req.store.terms.get(termId);
            from = term == null ? new java.util.Date(0) : Store.parse(term.BeginTime);
            to = term == null ? null : Store.parse(term.EndTime);
        }
        List<Score> result = new ArrayList<>();
        for (Score sc : req.store.electiveScores) {
            java.util.Date time = Store.parse(sc.Time);
            if (sc.CurriculaId.equals(e.Id) && !time.before(from) && (to == null || !time.after(to))) {
                result.add(sc);
            }
        }
        return result;
    }

    private static double groupScore(ManageApi.StudentGroup g, List<Score> scores, String indexId) {
        double sum = 0;
        for (Score sc : scores) {
            if (g.Members.contains(sc.MemberId) && (indexId == null || indexId.equals(sc.IndexId))) {
                sum += sc.Score;
            }
        }
        return sum;
    }

    /** Each group's score and average per member (bar chart), and per index (rings). */
    static Object groupReport(Req req) {
        Elective e = elective(req);
        List<ManageApi.StudentGroup> groups = groups(req, e);
        List<Score> scores = periodScores(req, e);
        List<Object> bars = new ArrayList<>();
        List<Object> rings = new ArrayList<>();
        Map<String, String> indexes = new LinkedHashMap<>();
        for (Score sc : scores) {
            indexes.putIfAbsent(sc.IndexId, sc.IndexName);
        }
        for (ManageApi.StudentGroup g : groups) {
            double df = groupScore(g, scores, null);
            bars.add(Views.map("XZId", g.Id, "XZMC", g.Name, "DF", df,
                    "PJF", g.Members.isEmpty() ? 0 : df / g.Members.size()));
        }
        for (Map.Entry<String, String> index : indexes.entrySet()) {
            for (ManageApi.StudentGroup g : groups) {
                double df = groupScore(g, scores, index.getKey());
                rings.add(Views.map("XZId", g.Id, "XZMC", g.Name, "ZBId", index.getKey(), "ZBMC", index.getValue(),
                        "DF", df, "PJF", g.Members.isEmpty() ? 0 : df / g.Members.size()));
            }
        }
        return Views.map("GroupBarChart", bars, "GroupRingdiagram", rings);
    }

    /** Groups by score (of one index when given), highest first. */
    static Object groupRanks(Req req) {
        Elective e = elective(req);
        List<Score> scores = periodScores(req, e);
        String indexId = req.str("IndexId");
        List<Map<String, Object>> result = new ArrayList<>();
        for (ManageApi.StudentGroup g : groups(req, e)) {
            result.add(Views.map("Id", g.Id, "MC", g.Name, "DF", groupScore(g, scores, indexId)));
        }
        result.sort((a, b) -> Double.compare((Double) b.get("DF"), (Double) a.get("DF")));
        return result;
    }

    /** The scores a group's members got (of one index when given), newest first. */
    static Object groupDetail(Req req) {
        Elective e = elective(req);
        ManageApi.StudentGroup g = req.store.studentGroups.get(req.str("GroupId"));
        if (g == null) {
            throw Fail.of("小组不存在");
        }
        String indexId = req.str("IndexId");
        List<Score> scores = periodScores(req, e);
        List<Object> result = new ArrayList<>();
        for (int i = scores.size() - 1; i >= 0; i--) {
            Score sc = scores.get(i);
            if (g.Members.contains(sc.MemberId) && (indexId == null || indexId.equals(sc.IndexId))) {
                Student st = req.store.students.get(sc.MemberId);
                result.add(Views.map("MC", st == null ? null : st.Name, "SJ", sc.Time, "DF", sc.Score, "BPJDXLX", 1));
            }
        }
        return Reply.page(result, req);
    }

    private static Elective elective(Req req) {
        String id = req.str("CurriculaId") != null ? req.str("CurriculaId") : req.str("ActivityId");
        Elective e = id == null ? null : req.store.electives.get(id);
        if (e == null) {
            throw Fail.of("课程不存在");
        }
        return e;
    }

    private static int taken(Store store, String electiveId) {
        int n = 0;
        for (SignUp s : store.electiveSigns) {
            if (s.CurriculaId.equals(electiveId)) {
                n++;
            }
        }
        return n;
    }

    private static Map<String, Object> view(Store store, Elective e) {
        List<String> names = new ArrayList<>();
        for (String t : e.TeacherIds) {
            Account a = store.teachers.get(t);
            if (a != null) {
                names.add(a.Name);
            }
        }
        // the course's campus: the school's, as its classes carry it (SSXQ)
        Entities.School school = store.schools.get(e.SchoolId);
        return Views.map("Id", e.Id, "Name", e.Name, "Logo", e.Logo, "Managers", String.join(",", names),
                "SchoolAreaId", school == null ? null : school.AreaId,
                "CurrentCount", taken(store, e.Id), "TotalCount", e.TotalCount, "BeginTime", e.BeginTime,
                "EndTime", e.EndTime, "Description", e.Description, "TypeName", e.TypeName, "TypeId", e.TypeId,
                "MemberJoinType", e.MemberJoinType, "GenderLimit", e.GenderLimit, "AllowGradeList", e.GradeIds);
    }

    private static Map<String, Object> result(int code, String message) {
        return Views.map("ResultCode", code, "ResultMessage", message,
                "Success", code == 1 ? 1 : 0, "Failed", code == 1 ? 0 : 1);
    }
}
