// Stand-in for the school's server: the message centre (evaluation, award and interaction messages; push history).
package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Entities.Account;
import stubserver.Entities.Award;
import stubserver.Entities.Evaluation;
import stubserver.Entities.Indicator;
import stubserver.Entities.Message;
import stubserver.Entities.Push;

/**
 * A message names what it reports (evaluations, an award); what the app shows of it is computed
 * from those records: who evaluated how many of whom, on which activity, with which indexes.
 */
final class MessageApi {

    private MessageApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/preview/GetGeneralMessage", MessageApi::general);
        routes.auth("v1/preview/GetInteractiveMessage", MessageApi::interactive);
        routes.auth("v1/preview/GetGeneralMessageDetail", MessageApi::detail);
        routes.auth("v1/preview/GetGeneralMessageDetailNew", MessageApi::detail);
        routes.auth("v1/preview/GetPushMessage", MessageApi::pushes);
    }

    /** The messages of a kind sent to TeacherId (the caller when absent), newest first. */
    private static List<Message> inbox(Req req, String... kinds) {
        Account user = req.user();
        String receiver = req.str("TeacherId") != null ? req.str("TeacherId") : user.Id;
        List<Message> result = new ArrayList<>();
        for (Message m : req.store.messages.values()) {
            if (receiver.equals(m.ReceiverId) && user.SchoolId.equals(m.SchoolId)) {
                for (String kind : kinds) {
                    if (kind.equals(m.Kind)) {
                        result.add(m);
                    }
                }
            }
        }
        result.sort((a, b) -> b.Time.compareTo(a.Time));
        return result;
    }

    /** MessageCommonBean list: evaluation and award messages. */
    static Object general(Req req) {
        List<Object> result = new ArrayList<>();
        for (Message m : inbox(req, "Evaluation", "Award")) {
            Map<String, Object> row = Views.map("Id", m.Id, "CJR", m.SenderId, "CJRLX", m.SenderType, "CJSJ", m.Time,
                    "GLId", m.Id);
            if ("Award".equals(m.Kind)) {
                Award award = req.store.awards.get(m.AwardId);
                row.put("HDId", "Hornor");
                row.put("DXLX", award == null ? 0 : award.MemberType);
                row.put("PJL", award == null ? 0 : 1);
            } else {
                List<Evaluation> evaluations = evaluations(req.store, m);
                row.put("HDId", evaluations.isEmpty() ? null : evaluations.get(0).ActivityId);
                row.put("DXLX", evaluations.isEmpty() ? 0 : objectType(evaluations.get(0)));
                row.put("PJL", members(evaluations).size());
            }
            result.add(row);
        }
        return result;
    }

    /** MessageInteractiveBean page: what students and parents said to the teacher. */
    static Object interactive(Req req) {
        List<Object> rows = new ArrayList<>();
        for (Message m : inbox(req, "Interaction")) {
            rows.add(Views.map("Id", m.Id, "CJR", m.SenderId, "CJSJ", m.Time, "HDNR", m.Content));
        }
        return Reply.page(rows, req);
    }

    /** MessageDetailBean of message Id: the evaluated objects and the index scores, or the award. */
    static Object detail(Req req) {
        Message m = req.store.messages.get(req.need("Id"));
        if (m == null || !m.ReceiverId.equals(req.user().Id)) {
            throw Fail.of("消息不存在");
        }
        Map<String, Object> detail = Views.map("Id", m.Id, "CJR", m.SenderId, "CJRLX", m.SenderType, "CJSJ", m.Time,
                "BZ", m.Remark);
        if ("Award".equals(m.Kind)) {
            Award award = req.store.awards.get(m.AwardId);
            if (award == null) {
                throw Fail.of("奖项不存在");
            }
            detail.put("HDId", "Hornor");
            detail.put("DXLX", award.MemberType);
            detail.put("Ids", List.of(award.MemberId));
            Entities.Student student = req.store.students.get(award.MemberId);
            detail.put("DXSSZZJG", award.ClassId != null ? award.ClassId : student != null ? student.ClassId : null);
            detail.put("BZ", award.Remark);
            detail.put("HJ", new Gson().toJson(Views.map("HJMC", award.Name, "HJLB", award.CategoryId,
                    "HJJB", award.LevelId, "DF", award.Score, "SHR", award.AuditUserId, "SHSJ", award.AuditTime)));
            return detail;
        }
        List<Evaluation> evaluations = evaluations(req.store, m);
        if (evaluations.isEmpty()) {
            throw Fail.of("消息不存在");
        }
        Evaluation first = evaluations.get(0);
        detail.put("HDId", first.ActivityId);
        detail.put("GLHDId", first.ActivityId);
        detail.put("DXLX", objectType(first));
        detail.put("DXSSZZJG", first.ClassId);
        detail.put("Ids", new ArrayList<>(members(evaluations)));
        // one row per index, its scores summed
        Map<String, Map<String, Object>> indexes = new LinkedHashMap<>();
        for (Evaluation e : evaluations) {
            Indicator indicator = req.store.indicators.get(e.IndicatorId);
            Map<String, Object> row = indexes.computeIfAbsent(e.IndicatorId, id -> Views.map("ZBId", id,
                    "ZBMC", indicator == null ? null : indicator.Name,
                    "ZBLX", indicator == null ? 1 : indicator.IndexClassify,
                    "ZBTP", indicator == null ? null : indicator.Picture, "ZBDF", 0.0));
            row.put("ZBDF", (Double) row.get("ZBDF") + e.Score);
        }
        detail.put("ZB", new Gson().toJson(new ArrayList<>(indexes.values())));
        return detail;
    }

    /** MessagePushBean list: pushes sent to the caller, to the device DeviceId or to ClassId, newest first. */
    static Object pushes(Req req) {
        Account user = req.user();
        String device = req.str("DeviceId");
        String classId = req.str("ClassId");
        List<Push> sent = new ArrayList<>();
        for (Push p : req.store.pushes.values()) {
            if (user.SchoolId.equals(p.SchoolId) && (user.Id.equals(p.UserId)
                    || (device != null && device.equals(p.DeviceId)) || (classId != null && classId.equals(p.ClassId)))) {
                sent.add(p);
            }
        }
        sent.sort((a, b) -> b.Time.compareTo(a.Time));
        List<Object> result = new ArrayList<>();
        for (Push p : sent) {
            result.add(Views.map("Id", p.Id, "YHId", p.UserId, "KHDId", p.DeviceId, "SSXX", p.SchoolId,
                    "TZBT", p.Title, "TZNR", p.Content, "XXNR", p.Content, "FJSX", p.Extras,
                    "YFSSJ", p.Time, "FSSJ", p.Time, "XXZT", 1));
        }
        return result;
    }

    private static List<Evaluation> evaluations(Store store, Message m) {
        List<Evaluation> result = new ArrayList<>();
        for (String id : m.EvaluationIds) {
            Evaluation e = store.evaluations.get(id);
            if (e != null) {
                result.add(e);
            }
        }
        return result;
    }

    private static Set<String> members(List<Evaluation> evaluations) {
        Set<String> ids = new LinkedHashSet<>();
        for (Evaluation e : evaluations) {
            ids.add(e.MemberId);
        }
        return ids;
    }

    /** The app's object type (1 student, 2 teacher, 3 class, 4 group) of an evaluated member. */
    private static int objectType(Evaluation e) {
        return e.MemberType == 2 ? 3 : e.MemberType;
    }
}
