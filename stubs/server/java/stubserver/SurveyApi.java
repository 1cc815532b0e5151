// Stand-in for the school's server: satisfaction surveys sent as notices (XXFL 3), answered once per student.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Keys as the app's NoticeRequest, SurveyRequest, SurveyRoot and SurveyResultBean name them. */
public final class SurveyApi {

    private SurveyApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/survey/GetSurveyForAppNew", SurveyApi::survey);
        routes.auth("v1/survey/GetMySurveResult", SurveyApi::result);
        routes.auth("v1/survey/SaveSurve", SurveyApi::save);
    }

    /** The survey: its questions and options; subjects (XKList): the courses taught in the grade (GradeId) in its term. */
    static Object survey(Req req) {
        NoticeApi.Notice n = NoticeApi.find(req, "Id");
        String gradeId = req.str("GradeId");
        Map<String, Object> subjects = new LinkedHashMap<>();
        for (Entities.Lesson l : req.store.lessons) {
            Entities.Org cls = req.store.orgs.get(l.ClassId);
            Entities.Course course = req.store.courses.get(l.CourseId);
            if (l.TermId.equals(n.TermId) && cls != null && course != null && (gradeId == null || gradeId.equals(cls.ParentId))) {
                subjects.putIfAbsent(cls.ParentId + "/" + course.Id, Views.map("KCId", course.Id, "KCMC", course.Name, "NJId", cls.ParentId));
            }
        }
        return Views.map("Id", n.Id, "HDMC", n.Title, "BZ", n.Content, "KSSJ", n.SurveyStart, "JSSJ", n.SurveyEnd,
                "SSXX", n.SchoolId, "SSXQ", n.TermId, "CJR", n.CreatorId, "CJSJ", n.CreateTime, "SFSC", 2,
                "WJTMList", n.Questions, "WJDAList", n.Options, "XKList", new ArrayList<>(subjects.values()), "WJDataList", new ArrayList<>());
    }

    /** The student's earlier result, or none. */
    static Object result(Req req) {
        NoticeApi.Notice n = NoticeApi.find(req, "DCId");
        return Reply.ok(mine(n, req.str("XSId")), null);
    }

    private static Map<String, Object> mine(NoticeApi.Notice n, String student) {
        for (Map<String, Object> r : n.Results) {
            if (student != null && student.equals(r.get("XSId"))) {
                return r;
            }
        }
        return null;
    }

    /** DCNR: [{SSLB, KCId, JSId, TMId, DAList: [{DAId, DANR, DF}]}]; inside its time, once per student. */
    static Object save(Req req) {
        NoticeApi.Notice n = NoticeApi.find(req, "DCId");
        String student = req.need("XSId");
        String now = Store.now();
        if (n.SurveyStart != null && now.compareTo(n.SurveyStart) < 0) {
            throw Fail.of("调查未开始");
        }
        if (n.SurveyEnd != null && now.compareTo(n.SurveyEnd) > 0) {
            throw Fail.of("调查已结束");
        }
        if (mine(n, student) != null) {
            throw Fail.of("您已提交过调查");
        }
        String id = UUID.randomUUID().toString();
        List<Object> answers = new ArrayList<>();
        JsonElement given = JsonParser.parseString(req.need("DCNR"));
        for (JsonElement e : given.getAsJsonArray()) {
            Map<?, ?> q = new Gson().fromJson(e, Map.class);
            Object options = q.get("DAList");
            for (Object o : options instanceof List ? (List<?>) options : new ArrayList<>()) {
                Map<?, ?> d = (Map<?, ?>) o;
                answers.add(Views.map("Id", UUID.randomUUID().toString(), "JLId", id, "DCId", n.Id, "XSId", student,
                        "BJId", req.str("BJId"), "SSLB", q.get("SSLB"), "KCId", q.get("KCId"), "JSId", q.get("JSId"),
                        "PJXId", q.get("TMId"), "ZBId", d.get("DAId"), "PJNR", d.get("DANR"), "DF", d.get("DF")));
            }
        }
        if (answers.isEmpty()) {
            throw Fail.of("请完成调查");
        }
        n.Results.add(Views.map("Id", id, "DCId", n.Id, "XSId", student, "BJId", req.str("BJId"), "CJR", req.user().Id,
                "CJSJ", now, "SSXX", req.str("SSXX"), "SSXQ", req.str("SSXQ"), "YJTJY", req.str("YJTJY"),
                "AnswerList", answers));
        n.ReadBy.add(student);
        return Reply.ok(id, "提交成功");
    }
}
