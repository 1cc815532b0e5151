// Stand-in for the school's server: the parent home (growth tree coins and points, interactions, pickups, to-dos).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Entities.Account;
import stubserver.Entities.Activity;
import stubserver.Entities.Evaluation;
import stubserver.Entities.GrowthSystem;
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
    }

    /** TreeCoinRoot: EvaTotalPoints per growth system, StudentEvaDataS the coins (newest first, at most Number). */
    static Object coinsAndPoints(Req req) {
        Student student = student(req, req.need("StudentId"));
        Term term = Scores.term(req, student.SchoolId);
        List<Evaluation> own = Scores.of(Scores.evaluations(req.store, student.SchoolId, Scores.term(term)), 1, student.Id);
        List<Map<String, Object>> points = new ArrayList<>();
        for (GrowthSystem system : Scores.systems(req.store, student.SchoolId, 2)) {
            points.add(Views.map("TXId", system.Id, "JF", Scores.systemScore(req.store, system, own)));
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
        return Views.map("EvaTotalPoints", points, "StudentEvaDataS", coinList, "studentId", student.Id);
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

    /** TodoRoot: the school's parent-evaluated activities (ActivityList), with today's evaluation time. */
    static Object agenda(Req req) {
        Student student = student(req, req.need("StudentId"));
        Term term = Scores.term(req, student.SchoolId);
        List<Map<String, Object>> activities = new ArrayList<>();
        for (Activity activity : req.store.activities.values()) {
            if (!activity.SchoolId.equals(student.SchoolId) || activity.SFSC == 1 || activity.HDLX != 2
                    || activity.BPJDXLX != 1) {
                continue;
            }
            String last = null;
            int count = 0;
            for (Evaluation e : req.store.evaluations.values()) {
                if (activity.Id.equals(e.ActivityId) && student.Id.equals(e.MemberId) && e.EvaluatorType == 2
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
        return Views.map("ActivityList", activities, "TZGGList", new ArrayList<>(), "JXGYList", new ArrayList<>(),
                "HomeWorList", new ArrayList<>());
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
