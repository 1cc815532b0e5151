// Stand-in for the school's server: school notices and questionnaires, who they reach, who read them.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.Entities.Account;
import stubserver.Entities.Org;
import stubserver.Entities.Parent;
import stubserver.Entities.Student;
import stubserver.Entities.Teacher;

/** Keys as the app's NoticeRequest, NoticeCreateRequest, QuestionRequest and Notice* beans name them. */
public final class NoticeApi {

    private NoticeApi() {
    }

    /** A notice (XXFL 1) or a questionnaire (XXFL 2). */
    public static class Notice {
        public String Id;
        public String SchoolId;
        public String TermId;
        public String Title;
        public String Content;
        public int Kind = 1;
        /** 1 students (of the grades / classes in Receivers), 2 teachers, 3 whole school, 4 one class. */
        public int ReceiveType = 3;
        public List<Receiver> Receivers = new ArrayList<>();
        public int SendType = 1;
        public String SendTime;
        public String CreatorId;
        public String CreateTime;
        public List<Object> Attachments = new ArrayList<>();
        /** Questions of a questionnaire (QuestionBean shape: Id, FXMC, FXLX, WJDAList). */
        public List<Map<String, Object>> Questions = new ArrayList<>();
        /** Ids of the accounts (teacher, student) that opened it. */
        public Set<String> ReadBy = new LinkedHashSet<>();
        /** Questionnaire answers: one row per chosen option or typed text. */
        public List<Answer> Answers = new ArrayList<>();
        /** A survey (XXFL 3): its options (WJDAList rows, by SSLB), open from SurveyStart to SurveyEnd. */
        public List<Map<String, Object>> Options = new ArrayList<>();
        public String SurveyStart;
        public String SurveyEnd;
        /** Survey results, one per student (SurveyResultBean shape). */
        public List<Map<String, Object>> Results = new ArrayList<>();
    }

    public static class Receiver {
        public int JSDXLX;
        public String DXId;
        public String DXMC;
    }

    public static class Answer {
        public String UserId;
        public String QuestionId;
        public String AnswerId;
        public String Text;
    }

    static void register(Routes routes) {
        routes.auth("v1/notice/GetListForMe", NoticeApi::listForMe);
        routes.auth("v1/notice/GetSingle", NoticeApi::single);
        routes.auth("v1/notice/Add", NoticeApi::add);
        routes.auth("v1/notice/Edit", NoticeApi::edit);
        routes.auth("v1/notice/Delete", NoticeApi::delete);
        routes.auth("v1/notice/GetReadReport", NoticeApi::readReport);
        routes.auth("v1/notice/GetQuestionnaireDetail", NoticeApi::questionnaire);
        routes.auth("v1/notice/GetQuestionnaireAnswer", NoticeApi::answers);
        routes.auth("v1/notice/SaveQuestionnaire", NoticeApi::saveAnswers);
    }

    // ---- who a notice reaches

    /** The account ids a notice reaches: teachers, or students (a parent reads for the child). */
    static List<Account> recipients(Store store, Notice n) {
        List<Account> out = new ArrayList<>();
        if (n.ReceiveType == 2 || n.ReceiveType == 3) {
            for (Teacher t : store.teachers.values()) {
                if (n.SchoolId == null || n.SchoolId.equals(t.SchoolId)) {
                    out.add(t);
                }
            }
        }
        if (n.ReceiveType != 2) {
            for (Student s : store.students.values()) {
                if ((n.SchoolId == null || n.SchoolId.equals(s.SchoolId)) && s.SFBY != 1 && reaches(store, n, s)) {
                    out.add(s);
                }
            }
        }
        return out;
    }

    /** Name of the receiver picker's select-all entry (NoticeCreateActivity). */
    private static final String ALL = "全选";

    private static boolean reaches(Store store, Notice n, Student s) {
        if (n.ReceiveType == 3) {
            return true;
        }
        Org org = store.orgs.get(s.ClassId);
        String grade = org != null ? org.ParentId : null;
        for (Receiver r : n.Receivers) {
            // the picker's "全选" entry (no id) stands for every student of the school
            if (r.DXId == null || r.DXId.equals(s.ClassId) || r.DXId.equals(grade)) {
                return true;
            }
        }
        return false;
    }

    static boolean sent(Notice n) {
        return n.SendType != 2 || n.SendTime == null || n.SendTime.compareTo(Store.now()) <= 0;
    }

    /** The reader: a teacher by YHId; a family by its child (YHId is the child's id). */
    private static Account reader(Req req) {
        String id = req.str("YHId");
        Account a = id != null ? req.store.account(id) : null;
        if (a == null || a instanceof Parent) {
            Account user = req.user();
            if (user instanceof Parent && !((Parent) user).Children.isEmpty()) {
                return req.store.students.get(((Parent) user).Children.get(0));
            }
            return user;
        }
        return a;
    }

    static Notice find(Req req, String key) {
        Notice n = req.store.notices.get(req.need(key));
        if (n == null) {
            throw Fail.of("内容已被发布者删除");
        }
        return n;
    }

    // ---- views

    static Map<String, Object> view(Store store, Notice n, Account reader) {
        List<Account> to = recipients(store, n);
        int read = 0;
        for (Account a : to) {
            if (n.ReadBy.contains(a.Id)) {
                read++;
            }
        }
        List<Map<String, Object>> attend = new ArrayList<>();
        for (Receiver r : n.Receivers) {
            attend.add(Views.map("TZId", n.Id, "JSDXLX", r.JSDXLX, "DXId", r.DXId, "DXMC", r.DXMC));
        }
        Account creator = store.account(n.CreatorId);
        return Views.map("Id", n.Id, "BT", n.Title, "NR", n.Content, "CJR", n.CreatorId,
                "CJRXM", creator != null ? creator.Name : null, "CJSJ", n.CreateTime,
                "SSXX", n.SchoolId, "SSXQ", n.TermId, "JSDXLX", n.ReceiveType, "XXFL", n.Kind,
                "SFCG", 2, "FSLX", n.SendType, "FSSJ", n.SendTime, "SFSC", 2,
                "YDS", read, "WDS", to.size() - read,
                "ReadStatus", reader != null && n.ReadBy.contains(reader.Id) ? 1 : 0,
                "FJList", n.Attachments, "AttendList", attend);
    }

    // ---- endpoints

    /** Sent notices that reach the reader or that the reader wrote, newest first, paged. */
    static Object listForMe(Req req) {
        Account reader = reader(req);
        List<Notice> mine = new ArrayList<>();
        for (Notice n : req.store.notices.values()) {
            boolean own = reader != null && reader.Id.equals(n.CreatorId);
            if (own || (sent(n) && recipients(req.store, n).contains(reader))) {
                mine.add(n);
            }
        }
        mine.sort(Comparator.comparing((Notice n) -> String.valueOf(n.CreateTime)).reversed());
        Reply page = Reply.page(mine, req);
        List<Object> rows = new ArrayList<>();
        for (Object n : (List<?>) page.target) {
            rows.add(view(req.store, (Notice) n, reader));
        }
        return Reply.pageOf(rows, page);
    }

    /** One notice; RecordRead 1 records that the reader opened it. */
    static Object single(Req req) {
        Notice n = find(req, "Id");
        Account reader = reader(req);
        if (req.integer("RecordRead", 0) == 1 && reader != null && recipients(req.store, n).contains(reader)) {
            n.ReadBy.add(reader.Id);
        }
        return view(req.store, n, reader);
    }

    static Object add(Req req) {
        Notice n = new Notice();
        n.Id = UUID.randomUUID().toString();
        n.CreatorId = req.str("CJR") != null ? req.str("CJR") : req.user().Id;
        n.SchoolId = req.str("SSXX") != null ? req.str("SSXX") : req.user().SchoolId;
        n.TermId = req.str("SSXQ");
        n.CreateTime = Store.now();
        fill(req, n);
        req.store.notices.put(n.Id, n);
        return Reply.ok(n.Id, "发送成功");
    }

    /** Only the writer edits a notice; who has read it is kept. */
    static Object edit(Req req) {
        Notice n = find(req, "Id");
        if (!n.CreatorId.equals(req.user().Id)) {
            throw Fail.of("只能编辑自己发布的公告");
        }
        fill(req, n);
        return Reply.ok(n.Id, "修改成功");
    }

    private static void fill(Req req, Notice n) {
        String title = req.str("Title");
        String content = req.str("Content");
        if (title == null || title.trim().isEmpty()) {
            throw Fail.of("标题不能为空");
        }
        if (content == null || content.trim().isEmpty()) {
            throw Fail.of("内容不能为空");
        }
        List<Receiver> receivers = new ArrayList<>();
        for (JsonElement e : json(req.str("JSDX"))) {
            Receiver r = new Gson().fromJson(e, Receiver.class);
            if (r.DXId != null || ALL.equals(r.DXMC)) {
                receivers.add(r);
            }
        }
        int receiveType = req.integer("JSDXLX", 3);
        if ((receiveType == 1 || receiveType == 4) && receivers.isEmpty()) {
            throw Fail.of("请选择通知接收对象");
        }
        n.Title = title;
        n.Content = content;
        n.ReceiveType = receiveType;
        n.SendType = req.integer("FSLX", 1);
        n.SendTime = n.SendType == 2 ? req.need("FSSJ") : null;
        n.Receivers.clear();
        n.Receivers.addAll(receivers);
        n.Attachments.clear();
        for (JsonElement e : json(req.str("FJStr"))) {
            n.Attachments.add(new Gson().fromJson(e, Object.class));
        }
    }

    static Object delete(Req req) {
        Notice n = find(req, "Id");
        if (!n.CreatorId.equals(req.user().Id)) {
            throw Fail.of("只能删除自己发布的公告");
        }
        req.store.notices.remove(n.Id);
        return Reply.ok(null, "删除成功");
    }

    /**
     * The teachers (YHLB 1) or students (YHLB 2) of a notice who have read it (YDZT 1) or not (2),
     * narrowed to a class (ZZJGId); WDS / YDS count the unread / read people of the answer.
     */
    static Object readReport(Req req) {
        Notice n = find(req, "TZId");
        int kind = req.integer("YHLB", 2);
        int status = req.integer("YDZT", 0);
        String classId = req.str("ZZJGId");
        List<Account> people = new ArrayList<>();
        for (Account a : recipients(req.store, n)) {
            boolean isTeacher = a instanceof Teacher;
            if ((kind == 1) != isTeacher) {
                continue;
            }
            if (classId != null && !(a instanceof Student && classId.equals(((Student) a).ClassId))) {
                continue;
            }
            boolean read = n.ReadBy.contains(a.Id);
            if (status == 1 && !read || status == 2 && read) {
                continue;
            }
            people.add(a);
        }
        int read = 0;
        for (Account a : people) {
            if (n.ReadBy.contains(a.Id)) {
                read++;
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Account a : people) {
            Org org = a instanceof Student ? req.store.orgs.get(((Student) a).ClassId) : null;
            rows.add(Views.map("CYId", a.Id, "CYMC", a.Name, "SSBJ", org != null ? org.Id : null,
                    "ZZJGMC", org != null ? org.Name : null, "TotalCount", people.size(),
                    "WDS", people.size() - read, "YDS", read));
        }
        return rows;
    }

    static Object questionnaire(Req req) {
        Notice n = find(req, "TZId");
        Map<String, Object> v = view(req.store, n, reader(req));
        v.put("WJTMList", n.Questions);
        return v;
    }

    /** The reader's answers (QuestionAnserBean rows). */
    static Object answers(Req req) {
        Notice n = find(req, "TZGGId");
        Account reader = reader(req);
        List<Object> rows = new ArrayList<>();
        for (Answer a : n.Answers) {
            if (reader != null && reader.Id.equals(a.UserId)) {
                rows.add(Views.map("CJR", a.UserId, "TZGGId", n.Id, "FXId", a.QuestionId, "DAId", a.AnswerId, "HDNR", a.Text));
            }
        }
        return rows;
    }

    /** DAArrStr: [{TMId, NR, DAList: [{DAId, DANR, DF}]}]; once per reader; answering reads it. */
    static Object saveAnswers(Req req) {
        Notice n = find(req, "TZGGId");
        Account reader = reader(req);
        for (Answer a : n.Answers) {
            if (a.UserId.equals(reader.Id)) {
                throw Fail.of("您已提交过回执");
            }
        }
        List<Answer> given = new ArrayList<>();
        for (JsonElement e : json(req.str("DAArrStr"))) {
            JsonObject q = e.getAsJsonObject();
            String questionId = q.has("TMId") && !q.get("TMId").isJsonNull() ? q.get("TMId").getAsString() : null;
            if (questionId == null) {
                continue;
            }
            if (q.has("NR") && !q.get("NR").isJsonNull()) {
                given.add(answer(reader, questionId, null, q.get("NR").getAsString()));
            }
            if (q.has("DAList") && q.get("DAList").isJsonArray()) {
                for (JsonElement d : q.getAsJsonArray("DAList")) {
                    JsonObject o = d.getAsJsonObject();
                    given.add(answer(reader, questionId, o.has("DAId") && !o.get("DAId").isJsonNull() ? o.get("DAId").getAsString() : null,
                            o.has("DANR") && !o.get("DANR").isJsonNull() ? o.get("DANR").getAsString() : null));
                }
            }
        }
        if (given.isEmpty()) {
            throw Fail.of("请填写回执");
        }
        n.Answers.addAll(given);
        n.ReadBy.add(reader.Id);
        return Reply.ok(null, "提交成功");
    }

    private static Answer answer(Account reader, String questionId, String answerId, String text) {
        Answer a = new Answer();
        a.UserId = reader.Id;
        a.QuestionId = questionId;
        a.AnswerId = answerId;
        a.Text = text;
        return a;
    }

    private static JsonArray json(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonArray();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
