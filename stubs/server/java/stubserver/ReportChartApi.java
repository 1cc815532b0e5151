// Stand-in for the school's server: class, student and group reports of an activity (v1/evaluationreport), computed from the stored evaluations.
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Entities.Account;
import stubserver.Entities.Evaluation;
import stubserver.Entities.Indicator;
import stubserver.Entities.Org;
import stubserver.Entities.School;
import stubserver.Entities.Student;
import stubserver.Entities.Term;
import stubserver.ManageApi.StudentGroup;

final class ReportChartApi {

    private ReportChartApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/evaluationreport/GetClassPieChart", req -> indexCounts(req, true));
        routes.auth("v1/evaluationreport/GetClassPieChartSimple", req -> indexCounts(req, false));
        routes.auth("v1/evaluationreport/ClassRingdiagram", req -> dimensionScores(req, true));
        routes.auth("v1/evaluationreport/ClassRingdiagramSimple", req -> dimensionScores(req, false));
        routes.auth("v1/evaluationreport/GetStudentCountList", ReportChartApi::studentCounts);
        routes.auth("v1/evaluationreport/GetStudentTimeList", ReportChartApi::studentTimes);
        routes.auth("v1/evaluationreport/GetStudentRankList", ReportChartApi::studentRank);
        routes.auth("v1/evaluationreport/GetWater_New", ReportChartApi::personalRecords);
        routes.auth("v1/evaluationreport/GetClassTotalScoreList_New", ReportChartApi::classTotals);
        routes.auth("v1/evaluationreport/GetClassTotalScoreDetailListSimple_New", ReportChartApi::classTotalDetail);
        routes.auth("v1/evaluationreport/GetGroupRankList_New", ReportChartApi::groupRank);
        routes.auth("v1/evaluationreport/GetGroupRankDetailList", ReportChartApi::groupRankDetail);
        routes.auth("v1/evaluationreport/GetGroupBarChart", ReportChartApi::groupBars);
        routes.auth("v1/evaluationreport/GetGroupRingdiagram", req -> groupIndexScores(req, true));
        routes.auth("v1/evaluationreport/GetGroupRingdiagramSimple", req -> groupIndexScores(req, false));
    }

    /** The term a report names (SSXQ / TermId), else the school's current one. */
    private static Term term(Req req, String schoolId) {
        String termId = req.str("SSXQ") != null ? req.str("SSXQ") : req.str("TermId");
        Term term = termId == null ? null : req.store.terms.get(termId);
        return term != null && term.SchoolId.equals(schoolId) ? term : req.store.currentTerm(schoolId);
    }

    /** StartDate..EndDate when given, else the period RQLX (1 the term, 2 the current week). */
    private static Scores.Window window(Req req, String schoolId) {
        String start = req.str("StartDate");
        String end = req.str("EndDate");
        if (start != null || end != null) {
            return new Scores.Window(start == null ? null : day(start, " 00:00:00"), end == null ? null : day(end, " 23:59:59"));
        }
        Term term = term(req, schoolId);
        return req.integer("RQLX", 1) == 2 ? Scores.week(req.store, term) : Scores.term(term);
    }

    private static String day(String date, String time) {
        return date.length() <= 10 ? date + time : date;
    }

    /**
     * The school's evaluations in the report's window, of the activity (HDId), course (KCId),
     * indicator (ZBId) and class (BJId) when given.
     */
    private static List<Evaluation> evaluations(Req req, School school, String classId) {
        String activityId = req.str("HDId");
        String courseId = req.str("KCId");
        String indexId = req.str("ZBId");
        List<Evaluation> result = new ArrayList<>();
        for (Evaluation e : Scores.evaluations(req.store, school.Id, window(req, school.Id))) {
            if ((activityId == null || activityId.equals(e.ActivityId)) && (courseId == null || courseId.equals(e.CourseId))
                    && (indexId == null || indexId.equals(e.IndicatorId) || indexId.equals(Scores.topIndicator(req.store, e.IndicatorId)))
                    && (classId == null || classId.equals(e.ClassId))) {
                result.add(e);
            }
        }
        return result;
    }

    private static String name(Req req, Evaluation e) {
        Indicator i = e.IndicatorId == null ? null : req.store.indicators.get(e.IndicatorId);
        return e.IndicatorName != null ? e.IndicatorName : i != null ? i.Name : null;
    }

    private static String memberName(Req req, String id) {
        Account a = req.store.account(id);
        Org org = a == null ? req.store.orgs.get(id) : null;
        return a != null ? a.Name : org != null ? org.Name : null;
    }

    /** ReportChartInfo per indicator evaluated in the class: RS people evaluated on it, DF its score. */
    static Object indexCounts(Req req, boolean named) {
        School school = SchoolApi.school(req, "SSXX");
        Map<String, Set<String>> people = new LinkedHashMap<>();
        Map<String, Double> scores = new LinkedHashMap<>();
        Map<String, Evaluation> first = new LinkedHashMap<>();
        for (Evaluation e : evaluations(req, school, req.str("BJId"))) {
            people.computeIfAbsent(e.IndicatorId, k -> new HashSet<>()).add(e.MemberId);
            scores.merge(e.IndicatorId, e.Score, Double::sum);
            first.putIfAbsent(e.IndicatorId, e);
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Set<String>> p : people.entrySet()) {
            Indicator i = p.getKey() == null ? null : req.store.indicators.get(p.getKey());
            Map<String, Object> row = Views.map("ZBId", p.getKey(), "RS", p.getValue().size(), "DF", scores.get(p.getKey()),
                    "SJZBId", i != null ? i.ParentId : null);
            if (named) {
                Indicator parent = i == null || i.ParentId == null ? null : req.store.indicators.get(i.ParentId);
                row.put("ZBMC", name(req, first.get(p.getKey())));
                row.put("TP", i != null ? i.Picture : null);
                row.put("SJZBMC", parent != null ? parent.Name : null);
            }
            result.add(row);
        }
        return result;
    }

    /** ReportChartInfo per top-level indicator (dimension): DF the class's summed score under it. */
    static Object dimensionScores(Req req, boolean named) {
        School school = SchoolApi.school(req, "SSXX");
        Map<String, Double> scores = new LinkedHashMap<>();
        Map<String, Set<String>> people = new LinkedHashMap<>();
        for (Evaluation e : evaluations(req, school, req.str("BJId"))) {
            String top = Scores.topIndicator(req.store, e.IndicatorId);
            scores.merge(top, e.Score, Double::sum);
            people.computeIfAbsent(top, k -> new HashSet<>()).add(e.MemberId);
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Double> s : scores.entrySet()) {
            Indicator i = s.getKey() == null ? null : req.store.indicators.get(s.getKey());
            Map<String, Object> row = Views.map("ZBId", s.getKey(), "DF", s.getValue(), "RS", people.get(s.getKey()).size());
            if (named) {
                row.put("ZBMC", i != null ? i.Name : null);
                row.put("TP", i != null ? i.Picture : null);
            }
            result.add(row);
        }
        return result;
    }

    /** ReportTimeOrCountInfo per student of the class evaluated (on the indicator ZBId): CS times. */
    static Object studentCounts(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Evaluation e : evaluations(req, school, req.str("BJId"))) {
            counts.merge(e.MemberId, 1, Integer::sum);
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            Account a = req.store.account(c.getKey());
            result.add(Views.map("XSId", c.getKey(), "Name", memberName(req, c.getKey()), "Count", c.getValue(),
                    "Photo", a != null ? a.HeadImg : null));
        }
        result.sort((x, y) -> Integer.compare((Integer) ((Map<?, ?>) y).get("Count"), (Integer) ((Map<?, ?>) x).get("Count")));
        return Reply.page(result, req);
    }

    /** ReportTimeOrCountInfo per evaluation in the class (on the indicator ZBId): who and when, newest first. */
    static Object studentTimes(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        List<Evaluation> list = evaluations(req, school, req.str("BJId"));
        List<Object> result = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Evaluation e = list.get(i);
            Account a = req.store.account(e.MemberId);
            result.add(Views.map("Name", memberName(req, e.MemberId), "Time", e.Time, "Count", 1,
                    "Photo", a != null ? a.HeadImg : null));
        }
        return Reply.page(result, req);
    }

    /** ReportPersonRankInfo per student of the class: DF summed score, PM rank (ties share a rank). */
    static Object studentRank(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        String classId = req.str("BJId");
        Map<String, Double> scores = new LinkedHashMap<>();
        for (Student s : req.store.students.values()) {
            if (s.SchoolId.equals(school.Id) && s.SFBY != 1 && s.SFSC != 1 && (classId == null || classId.equals(s.ClassId))) {
                scores.put(s.Id, 0.0);
            }
        }
        for (Evaluation e : evaluations(req, school, classId)) {
            if (scores.containsKey(e.MemberId)) {
                scores.merge(e.MemberId, e.Score, Double::sum);
            }
        }
        List<Map.Entry<String, Double>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort((x, y) -> Double.compare(y.getValue(), x.getValue()));
        List<Object> result = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            Map.Entry<String, Double> s = sorted.get(i);
            int rank = i > 0 && sorted.get(i - 1).getValue().equals(s.getValue())
                    ? (Integer) ((Map<?, ?>) result.get(i - 1)).get("PM") : i + 1;
            Account a = req.store.account(s.getKey());
            result.add(Views.map("Id", s.getKey(), "MC", a.Name, "TB", a.HeadImg, "DF", s.getValue(), "PM", rank));
        }
        return result;
    }

    /**
     * ReportPersonalRecordRoot of a student (XSId) this term, of the indicator or its children
     * (FZBId) when given: ZF the summed score, Detail the records, newest first.
     */
    static Object personalRecords(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        String student = req.need("XSId");
        String activityId = req.str("HDId");
        String courseId = req.str("KCId");
        String stageId = req.str("JDId");
        String parentId = req.str("FZBId");
        Term term = term(req, school.Id);
        Scores.Window window = Scores.term(term);
        List<Evaluation> all = new ArrayList<>(req.store.evaluations.values());
        List<Object> detail = new ArrayList<>();
        double total = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            Evaluation e = all.get(i);
            if (e.SchoolId.equals(school.Id) && student.equals(e.MemberId) && window.contains(e.Time)
                    && (activityId == null || activityId.equals(e.ActivityId)) && (courseId == null || courseId.equals(e.CourseId))
                    && (stageId == null || stageId.equals(e.StageId))) {
                Indicator indicator = e.IndicatorId == null ? null : req.store.indicators.get(e.IndicatorId);
                if (parentId != null && !parentId.equals(e.IndicatorId) && (indicator == null || !parentId.equals(indicator.ParentId))) {
                    continue;
                }
                total += e.Score;
                List<Object> files = new ArrayList<>();
                for (String path : e.Attachments) {
                    files.add(Views.map("FJLJ", path));
                }
                // a questionnaire's answer is a record of the questionnaire (its answers: GetBPRQuestionnaireAnswer)
                String indexId = indicator != null && indicator.IndexClassify == 3
                        ? QuestionnaireApi.questionnaireOf(req.store, indicator) : e.IndicatorId;
                detail.add(Views.map("ZBId", indexId, "ZBMC", name(req, e), "FZBId", indicator != null ? indicator.ParentId : null,
                        "ZBTP", indicator != null ? indicator.Picture : null, "DF", e.Score, "PJSJ", e.Time, "HDId", e.ActivityId,
                        "PJR", e.EvaluatorId, "userName", memberName(req, e.EvaluatorId), "PJCYDXLX", e.EvaluatorType,
                        "BZ", e.Description != null ? e.Description : e.Remark, "QM", e.Signature, "FJBS", files,
                        "HDXS", e.HDXX, "SJGLBSId", e.BatchId, "FJID", e.CourseId));
            }
        }
        return Views.map("ZF", total, "Detail", detail);
    }

    /** ReportClassesRecordInfo per class of the grade (NJId, all when absent): DF summed score, PM rank. */
    static Object classTotals(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        String gradeId = req.str("NJId");
        List<Org> classes = new ArrayList<>();
        for (Org org : req.store.orgs.values()) {
            if (org.SchoolId.equals(school.Id) && org.Hierarchy == 2 && org.SFSC != 1
                    && (gradeId == null || gradeId.equals(org.ParentId))) {
                classes.add(org);
            }
        }
        List<Evaluation> list = evaluations(req, school, null);
        Map<String, Double> scores = new LinkedHashMap<>();
        for (Org org : classes) {
            double sum = 0;
            for (Evaluation e : list) {
                if (org.Id.equals(e.ClassId) || org.Id.equals(e.MemberId)) {
                    sum += e.Score;
                }
            }
            scores.put(org.Id, sum);
        }
        List<Object> result = new ArrayList<>();
        for (Org org : classes) {
            int rank = 1;
            for (double other : scores.values()) {
                if (other > scores.get(org.Id)) {
                    rank++;
                }
            }
            result.add(Views.map("BJId", org.Id, "BJMC", org.Name, "DF", scores.get(org.Id), "PM", rank));
        }
        return result;
    }

    /**
     * ReportClassesRecordDetailInfo per evaluation of the class (BJId), newest first: the
     * indicator and its parent by id, the evaluator (PJR) by id and kind (PJCYDXLX 1 teacher).
     */
    static Object classTotalDetail(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        String classId = req.need("BJId");
        List<Evaluation> list = evaluations(req, school, null);
        List<Object> result = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Evaluation e = list.get(i);
            if (classId.equals(e.ClassId) || classId.equals(e.MemberId)) {
                Indicator indicator = e.IndicatorId == null ? null : req.store.indicators.get(e.IndicatorId);
                List<Object> files = new ArrayList<>();
                for (String path : e.Attachments) {
                    files.add(Views.map("FJLJ", path));
                }
                result.add(Views.map("DF", e.Score, "ZBId", e.IndicatorId, "FZBId", indicator != null ? indicator.ParentId : null,
                        "PJR", e.EvaluatorId, "PJCYDXLX", e.EvaluatorType, "PJSJ", e.Time,
                        "TWMS", e.Description != null ? e.Description : e.Remark, "FjList", files));
            }
        }
        return result;
    }

    /** The groups of a class, and whether an evaluation counts for a group: on the group or one of its members. */
    private static List<StudentGroup> groups(Req req, String classId) {
        List<StudentGroup> result = new ArrayList<>();
        for (StudentGroup g : req.store.studentGroups.values()) {
            if (g.SFSC != 1 && (classId == null || classId.equals(g.ClassId))) {
                result.add(g);
            }
        }
        return result;
    }

    private static boolean counts(StudentGroup g, Evaluation e) {
        return g.Id.equals(e.MemberId) || g.Members.contains(e.MemberId);
    }

    private static double groupScore(StudentGroup g, List<Evaluation> list) {
        double sum = 0;
        for (Evaluation e : list) {
            if (counts(g, e)) {
                sum += e.Score;
            }
        }
        return sum;
    }

    /** ReportGroupRankInfo per group of the class (SSZZJG): DF the summed score of the group and its members. */
    static Object groupRank(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        String classId = req.str("SSZZJG");
        List<Evaluation> list = evaluations(req, school, null);
        List<Object> result = new ArrayList<>();
        for (StudentGroup g : groups(req, classId)) {
            result.add(Views.map("Id", g.Id, "MC", g.Name, "DF", groupScore(g, list)));
        }
        return result;
    }

    /** ReportGroupRankDetailInfo per evaluation counted for the group (XZId), newest first. */
    static Object groupRankDetail(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        StudentGroup g = req.store.studentGroups.get(req.need("XZId"));
        if (g == null) {
            throw Fail.of("小组不存在");
        }
        List<Evaluation> list = evaluations(req, school, null);
        List<Object> result = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Evaluation e = list.get(i);
            if (counts(g, e)) {
                Indicator indicator = e.IndicatorId == null ? null : req.store.indicators.get(e.IndicatorId);
                result.add(Views.map("MC", name(req, e), "TB", indicator != null ? indicator.Picture : null, "DF", e.Score,
                        "SJ", e.Time, "BPJDXLX", g.Id.equals(e.MemberId) ? 2 : 1));
            }
        }
        return result;
    }

    /** ReportChartInfo per group of the class (BJId): DF its score, PJF the class's average group score. */
    static Object groupBars(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        List<Evaluation> list = evaluations(req, school, null);
        List<StudentGroup> groups = groups(req, req.str("BJId"));
        double sum = 0;
        for (StudentGroup g : groups) {
            sum += groupScore(g, list);
        }
        double average = groups.isEmpty() ? 0 : sum / groups.size();
        List<Object> result = new ArrayList<>();
        for (StudentGroup g : groups) {
            result.add(Views.map("XZId", g.Id, "XZMC", g.Name, "DF", groupScore(g, list), "PJF", average));
        }
        return result;
    }

    /** ReportChartInfo per indicator and group of the class (BJId): DF the group's score on it. */
    static Object groupIndexScores(Req req, boolean named) {
        School school = SchoolApi.school(req, "SSXX");
        List<Evaluation> list = evaluations(req, school, null);
        List<Object> result = new ArrayList<>();
        for (StudentGroup g : groups(req, req.str("BJId"))) {
            Map<String, Double> scores = new LinkedHashMap<>();
            for (Evaluation e : list) {
                if (counts(g, e)) {
                    scores.merge(e.IndicatorId, e.Score, Double::sum);
                }
            }
            for (Map.Entry<String, Double> s : scores.entrySet()) {
                Indicator i = s.getKey() == null ? null : req.store.indicators.get(s.getKey());
                Map<String, Object> row = Views.map("ZBId", s.getKey(), "XZId", g.Id, "XZMC", g.Name, "DF", s.getValue());
                if (named) {
                    row.put("ZBMC", i != null ? i.Name : null);
                    row.put("TP", i != null ? i.Picture : null);
                }
                result.add(row);
            }
        }
        return result;
    }
}
