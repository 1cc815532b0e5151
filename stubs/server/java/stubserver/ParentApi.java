// Stand-in for the school's server: the parent home (growth tree coins and points, interactions, pickups, to-dos, tree records).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Entities.Account;
import stubserver.Entities.Activity;
import stubserver.Entities.Award;
import stubserver.Entities.Evaluation;
import stubserver.Entities.GrowthSystem;
import stubserver.Entities.Homework;
import stubserver.Entities.HomeworkCompletion;
import stubserver.Entities.Indicator;
import stubserver.Entities.Interactive;
import stubserver.Entities.Parent;
import stubserver.Entities.Pickup;
import stubserver.Entities.Student;
import stubserver.Entities.Term;

/**
 * A student's coins are the evaluations of the term that no parent picked up yet; the points are
 * the term's evaluation scores per growth system.
 */
final class ParentApi {

    private ParentApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/patriarchindex/GetStudentEvaOrTotalPointsAll", ParentApi::coinsAndPoints);
        routes.auth("v1/patriarchindex/StudentPickupOrEva", ParentApi::pickUp);
        routes.auth("v1/patriarchindex/GetTotalAgenda", ParentApi::agenda);
        routes.auth("v1/customactivityset/GetInteractive", ParentApi::interactives);
        routes.auth("/v1/patriarchindex/GetStudentTreeDetailList", ParentApi::treeDetails);
    }

    /**
     * TreeCoinRoot: EvaTotalPoints per growth system (JFJsom its week scores W1.. and index counts),
     * TXAVGDataS the grade's average per system and week, StudentEvaDataS the coins (newest first,
     * at most Number).
     */
    static Object coinsAndPoints(Req req) {
        Student student = student(req, req.need("StudentId"));
        Term term = Scores.term(req, student.SchoolId);
        List<Evaluation> termEvaluations = Scores.evaluations(req.store, student.SchoolId, Scores.term(term));
        List<Evaluation> own = Scores.of(termEvaluations, 1, student.Id);
        List<Evaluation> grade = new ArrayList<>();
        int gradeSize = 0;
        for (Student s : req.store.students.values()) {
            if (student.GradeId != null && student.GradeId.equals(s.GradeId)) {
                gradeSize++;
                grade.addAll(Scores.of(termEvaluations, 1, s.Id));
            }
        }
        List<Store.Week> weeks = term == null ? new ArrayList<>() : req.store.weeks(term);
        List<Map<String, Object>> points = new ArrayList<>();
        List<Map<String, Object>> averages = new ArrayList<>();
        for (GrowthSystem system : Scores.systems(req.store, student.SchoolId, 2)) {
            Map<String, Object> mine = weekScores(req.store, system, own, weeks, 1);
            mine.put("ZBCS", new Gson().toJson(indexCounts(req.store, system, own)));
            points.add(Views.map("TXId", system.Id, "JF", mine.get("JF"), "systemName", system.Name,
                    "growthSystemType", system.GrowthSystemType, "logoPath", Views.url(req.baseUrl(), system.JCDJTB), "JFJsom", new Gson().toJson(mine)));
            averages.add(weekScores(req.store, system, grade, weeks, Math.max(1, gradeSize)));
        }
        List<Evaluation> coins = new ArrayList<>();
        for (Evaluation e : own) {
            if (!req.store.pickups.containsKey(e.Id)) {
                coins.add(e);
            }
        }
        coins.sort((a, b) -> b.Time.compareTo(a.Time));
        int number = req.integer("Number", 0);
        if (number > 0 && coins.size() > number) {
            coins = coins.subList(0, number);
        }
        List<Map<String, Object>> coinList = new ArrayList<>();
        for (Evaluation e : coins) {
            Indicator indicator = req.store.indicators.get(e.IndicatorId);
            Activity activity = req.store.activities.get(e.ActivityId);
            coinList.add(Views.map("Id", e.Id, "EvaId", e.ActivityId, "IndexId", e.IndicatorId,
                    "IndexName", indicator == null ? null : indicator.Name,
                    "activeName", activity == null ? null : activity.Name,
                    "Score", e.Score, "CreateTime", e.Time, "DataType", e.EvaluatorType));
        }
        return Views.map("EvaTotalPoints", points, "TXAVGDataS", averages, "StudentEvaDataS", coinList,
                "studentId", student.Id);
    }

    /** SystemScoreBean: TXId, JF and W{n} (score in term week n), each divided by divisor. */
    private static Map<String, Object> weekScores(Store store, GrowthSystem system, List<Evaluation> evaluations,
            List<Store.Week> weeks, int divisor) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("TXId", system.Id);
        result.put("JF", Scores.systemScore(store, system, evaluations) / divisor);
        for (Store.Week week : weeks) {
            Scores.Window window = new Scores.Window(week.BeginTime, week.EndTime);
            List<Evaluation> inWeek = new ArrayList<>();
            for (Evaluation e : evaluations) {
                if (window.contains(e.Time)) {
                    inWeek.add(e);
                }
            }
            result.put("W" + week.WeekNumber, Scores.systemScore(store, system, inWeek) / divisor);
        }
        return result;
    }

    /** IndexCountBean: how often each indicator under the system was given. */
    private static List<Map<String, Object>> indexCounts(Store store, GrowthSystem system, List<Evaluation> evaluations) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Evaluation e : evaluations) {
            if (system.IndicatorIds.contains(Scores.topIndicator(store, e.IndicatorId))) {
                counts.merge(e.IndicatorId, 1, Integer::sum);
            }
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            Indicator indicator = store.indicators.get(count.getKey());
            result.add(Views.map("indexName", indicator == null ? count.getKey() : indicator.Name, "count", count.getValue()));
        }
        return result;
    }

    /**
     * WeldaViaBean: the student's records of the term (SSXQ), newest first, a page (PagerInfo) at a
     * time. HDLX 1 takes the evaluations of all activities, 3 of the one activity HDId; 4 the plan
     * check-ins, 5 the homework handed in, 6 the passed awards, 7 the exam scores; the other modes
     * (electives, others) keep no records.
     */
    static Object treeDetails(Req req) {
        Student student = student(req, req.need("XSId"));
        int mode = req.integer("HDLX", 0);
        String activityId = req.str("HDId");
        Term term = req.str("SSXQ") == null ? null : req.store.terms.get(req.str("SSXQ"));
        List<Map<String, Object>> records = new ArrayList<>();
        if (mode == 1 || mode == 3) {
            for (Evaluation e : req.store.evaluations.values()) {
                if (e.MemberType == 1 && student.Id.equals(e.MemberId) && (term == null || term.Id.equals(e.TermId))
                        && (mode == 1 || e.ActivityId.equals(activityId))) {
                    Activity activity = req.store.activities.get(e.ActivityId);
                    Activity parent = activity == null || activity.FJId == null ? null : req.store.activities.get(activity.FJId);
                    List<Object> attachments = new ArrayList<>();
                    for (String path : e.Attachments) {
                        attachments.add(Views.map("FJLJ", Views.url(req.baseUrl(), path)));
                    }
                    records.add(Views.map("Id", e.Id, "DataTableType", 1, "DF", e.Score, "FSSJ", e.Time,
                            "HDMC", activity == null ? e.ActivityId : code(activity), "ZHDId", parent == null ? null : code(parent),
                            "XQ", e.IndicatorId, "MS", e.Remark, "CourseId", e.CourseId, "FJList", attachments));
                }
            }
        } else if (mode == 4) {
            for (PlanApi.CheckIn c : req.store.planCheckIns) {
                PlanApi.Plan p = req.store.plans.get(c.PlanId);
                if (student.Id.equals(c.StudentId) && p != null && (term == null || term.Id.equals(p.TermId))) {
                    records.add(Views.map("Id", c.Id, "FSSJ", c.WCRQ + " 00:00:00", "HDMC", p.JHMC, "XQ", c.WCNR, "MS", c.MS,
                            "FJList", c.FjList));
                }
            }
        } else if (mode == 5) {
            for (Homework h : HomeworkApi.sorted(req.store)) {
                HomeworkCompletion c = HomeworkApi.completion(req.store, h.Id, student.Id);
                if (c != null && (term == null || term.Id.equals(h.TermId))) {
                    records.add(Views.map("Id", c.Id, "FSSJ", c.Time, "HDMC", h.Content, "CourseId", h.CourseId,
                            "XQ", c.Level, "MS", c.Remark, "FJList", c.Attachments));
                }
            }
        } else if (mode == 6) {
            for (Award a : req.store.awards.values()) {
                if (a.MemberType == 1 && student.Id.equals(a.MemberId) && a.AuditStatus == 1
                        && (term == null || term.Id.equals(a.TermId))) {
                    records.add(Views.map("Id", a.Id, "DF", a.Score, "FSSJ", a.CreateTime, "HDMC", a.Name,
                            "XQ", a.LevelName, "MS", a.Remark));
                }
            }
        } else if (mode == 7) {
            for (ExamApi.Score s : req.store.examScores.values()) {
                ExamApi.Exam exam = req.store.exams.get(s.ExamId);
                if (student.Id.equals(s.StudentId) && exam != null && (term == null || term.Id.equals(exam.TermId))) {
                    records.add(Views.map("Id", s.Id, "DF", s.Score, "FSSJ", exam.EndTime, "HDMC", exam.Name,
                            "CourseId", s.CourseId));
                }
            }
        }
        records.sort((a, b) -> String.valueOf(b.get("FSSJ")).compareTo(String.valueOf(a.get("FSSJ"))));
        int size = Math.max(1, req.integer("PagerInfo.PageSize", 20));
        int from = Math.max(0, req.integer("PagerInfo.PageIndex", 1) - 1) * size;
        List<Map<String, Object>> result = records.subList(Math.min(from, records.size()), Math.min(from + size, records.size()));
        for (Map<String, Object> record : result) {
            record.put("TotalCount", records.size());
        }
        return result;
    }

    private static String code(Activity activity) {
        return activity.CodeOrId != null ? activity.CodeOrId : activity.Id;
    }

    /**
     * Picks up coins of a child of the calling parent: a batch entry takes every coin of its data
     * type up to its time, a single one only itself.
     */
    static Object pickUp(Req req) {
        Account caller = req.user();
        Student student = student(req, req.need("StudentId"));
        if (!(caller instanceof Parent) || !((Parent) caller).Children.contains(student.Id)) {
            throw Fail.of("只能采摘自己孩子的成长币");
        }
        JsonElement data = req.get("OperationDataS");
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
            throw Fail.of("请选择要采摘的成长币");
        }
        int picked = 0;
        for (JsonElement item : data.getAsJsonArray()) {
            JsonObject op = item.getAsJsonObject();
            Evaluation chosen = req.store.evaluations.get(text(op, "Id"));
            if (chosen == null || !student.Id.equals(chosen.MemberId) || chosen.MemberType != 1) {
                throw Fail.of("成长币不存在");
            }
            boolean batch = number(op, "IsBatch") == 1;
            for (Evaluation e : req.store.evaluations.values()) {
                boolean match = batch
                        ? e.MemberType == 1 && student.Id.equals(e.MemberId) && e.EvaluatorType == chosen.EvaluatorType
                        && e.Time.compareTo(chosen.Time) <= 0
                        : e == chosen;
                if (match && !req.store.pickups.containsKey(e.Id)) {
                    Pickup pickup = new Pickup();
                    pickup.EvaluationId = e.Id;
                    pickup.StudentId = student.Id;
                    pickup.ParentId = caller.Id;
                    pickup.OperationType = number(op, "OperationType");
                    pickup.OperationId = text(op, "OperationId");
                    pickup.Time = Store.now();
                    req.store.pickups.put(e.Id, pickup);
                    picked++;
                }
            }
        }
        return Reply.ok(String.valueOf(picked), "采摘成功");
    }

    /**
     * TodoRoot: the school's parent-evaluated activities (ActivityList: those with a parent's evaluating object,
     * PJCYDXLB 3), with the family's evaluations in it this term (IsEva; a parent's kept with the child as its
     * evaluator) and the last one's time; the notices sent to the child this term (TZGGList, ReadStatus 1
     * once read or answered); the class's plans running today not yet checked in for today (JXGYList); its
     * homework not handed in (HomeWorList); and GrowthFootPrintStatus: ZP and HP 1 once the family wrote a
     * comment of kind 2 / 3 this term, else 2, as the app's TodoObservable marks them.
     */
    static Object agenda(Req req) {
        Student student = student(req, req.need("StudentId"));
        Term term = Scores.term(req, student.SchoolId);
        List<Map<String, Object>> activities = new ArrayList<>();
        for (Activity activity : req.store.activities.values()) {
            if (!activity.SchoolId.equals(student.SchoolId) || activity.SFSC == 1 || activity.HDLX != 2
                    || activity.BPJDXLX != 1 || activity.UserEObjectList.stream()
                            .noneMatch(o -> Double.valueOf(3).equals(((Map<?, ?>) o).get("PJCYDXLB")))) {
                continue;
            }
            String last = null;
            int count = 0;
            for (Evaluation e : req.store.evaluations.values()) {
                if (activity.Id.equals(e.ActivityId) && student.Id.equals(e.EvaluatorId) && e.EvaluatorType == 2
                        && term != null && term.Id.equals(e.TermId)) {
                    count++;
                    if (last == null || e.Time.compareTo(last) > 0) {
                        last = e.Time;
                    }
                }
            }
            activities.add(Views.map("Id", activity.Id, "Name", activity.Name,
                    "BeginTime", term == null ? null : term.BeginTime, "EndTime", term == null ? null : term.EndTime,
                    "IsEva", count, "studentId", student.Id, "evaluateTime", last));
        }
        List<Object> notices = new ArrayList<>();
        for (NoticeApi.Notice n : req.store.notices.values()) {
            if (term != null && term.Id.equals(n.TermId) && NoticeApi.sent(n)
                    && NoticeApi.recipients(req.store, n).contains(student)) {
                notices.add(NoticeApi.view(req.store, n, student));
            }
        }
        List<Object> plans = new ArrayList<>();
        for (PlanApi.Plan p : req.store.plans.values()) {
            if (p.ClassIds.contains(student.ClassId) && GrowthReportApi.planState(p) == 1
                    && !PlanApi.checkedIn(req.store, p, student, PlanApi.today())) {
                plans.add(PlanApi.view(req.store, p));
            }
        }
        List<Object> homework = new ArrayList<>();
        for (Homework h : HomeworkApi.sorted(req.store)) {
            if (h.ClassIds.contains(student.ClassId) && HomeworkApi.completion(req.store, h.Id, student.Id) == null) {
                homework.add(HomeworkApi.ofStudent(req.store, h, student));
            }
        }
        int[] written = {2, 2, 2, 2};
        for (CommentApi.Comment c : req.store.comments.values()) {
            if (term != null && term.Id.equals(c.TermId) && student.Id.equals(c.CreateUserId) && (c.Type == 2 || c.Type == 3)) {
                written[c.Type] = 1;
            }
        }
        return Views.map("ActivityList", activities, "TZGGList", notices, "JXGYList", plans, "HomeWorList", homework,
                "GrowthFootPrintStatus", Views.map("ZP", written[2], "HP", written[3]));
    }

    /** The school's interactions (SSXX). */
    static Object interactives(Req req) {
        String schoolId = req.str("SSXX");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Interactive i : req.store.interactives.values()) {
            if (i.SchoolId.equals(schoolId)) {
                result.add(Views.map("Id", i.Id, "Name", i.Name, "Path", Views.url(req.baseUrl(), i.Path),
                        "schoolId", i.SchoolId));
            }
        }
        return result;
    }

    private static Student student(Req req, String id) {
        Student student = req.store.students.get(id);
        if (student == null) {
            throw Fail.of("未匹配到该学生!");
        }
        return student;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
