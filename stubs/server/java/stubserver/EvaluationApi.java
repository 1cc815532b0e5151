// Stand-in for the school's server: evaluation activities, indicators and records (v1/evaluationactivity).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.Entities.Activity;
import stubserver.Entities.CustomIndicator;
import stubserver.Entities.Evaluation;
import stubserver.Entities.Indicator;
import stubserver.Entities.Org;
import stubserver.Entities.School;

final class EvaluationApi {

    private EvaluationApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/evaluationactivity/GetSchoolEindex", EvaluationApi::schoolIndicators);
        routes.auth("v1/evaluationactivity/SaveUserEvalutionContent", EvaluationApi::save);
        routes.auth("v1/evaluationactivity/GetUserEvalutionCount", EvaluationApi::count);
        routes.auth("v1/evaluationactivity/GetEvaluationActivity", EvaluationApi::activities);
        routes.auth("v1/evaluationactivity/GetChaildEvaluationActivity", EvaluationApi::childActivities);
        routes.auth("v1/evaluationactivity/GetEvalutionHDXSData", EvaluationApi::memberScores);
        routes.auth("v1/evaluationactivity/GetUserCustomIndex", EvaluationApi::customIndicators);
        routes.auth("v1/evaluationactivity/AddUserEvalutionIndex", EvaluationApi::addCustomIndicator);
        routes.auth("v1/evaluationactivity/DeleteUserCustomIndex", EvaluationApi::deleteCustomIndicator);
        routes.auth("v1/evaluationactivity/GetUserEvalutionDataByDay", EvaluationApi::dayRecords);
        routes.auth("v1/evaluationactivity/RevocationUserEvalutionData", EvaluationApi::revoke);
        routes.auth("v1/evaluationactivity/GetUserEvalutionRecord", EvaluationApi::myRecords);
        routes.auth("v1/evaluationactivity/GetSchoolZDYHDSZB", EvaluationApi::scanActivities);
        routes.auth("v1/qrcodegenerate/SolveQrCodeContent", EvaluationApi::scanCode);
    }

    /** ActiveEntity per id of EvaIds: the stored activity with its configuration. */
    static Object activities(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        List<Object> result = new ArrayList<>();
        for (String id : req.strings("EvaIds")) {
            Activity a = req.store.activities.get(id);
            if (a == null || !a.SchoolId.equals(school.Id) || a.SFSC == 1) {
                throw Fail.of("活动不存在");
            }
            List<String> classes = new ArrayList<>();
            for (Org org : req.store.orgs.values()) {
                if (org.SchoolId.equals(school.Id) && org.Hierarchy == 2
                        && (a.GradeNumber.isEmpty() || a.GradeNumber.contains(String.valueOf(org.GradeNumber)))) {
                    classes.add(org.Id);
                }
            }
            result.add(Views.map("Id", a.Id, "Bm", a.CodeOrId, "Name", a.Name, "EvaluatedObject", a.BPJDXLX,
                    "ActiveType", a.ActiveType, "CourseTableType", a.CourseTableType, "EvalutionFormat", a.EvalutionFormat,
                    "IndexViewType", a.IndexViewType, "IsChaildActive", a.IsChaildActive, "HDLX", a.HDLX, "HDMRF", a.HDMRF,
                    "EvaClassList", classes, "GradeNumber", a.GradeNumber, "AllCourse", a.AllCourse,
                    "UserEObjectList", a.UserEObjectList, "EvaltionButtonList", a.EvaltionButtonList,
                    "EvaChildList", a.EvaChildList.isEmpty() ? children(req, school, a.Id) : a.EvaChildList,
                    "ActEvaStageList", a.ActEvaStageList,
                    "EvalutionReportList", a.EvalutionReportList, "GroupParticipationType", a.GroupParticipationType,
                    "SFQM", a.SFQM, "QZSCFJ", a.QZSCFJ, "WJSZGZ", a.WJSZGZ, "HPFW", a.HPFW, "HPCS", a.HPCS));
        }
        return result;
    }

    /** ActiveChildEntity per child activity of EvalutionActiveId begun in the term (TermId, else the current one). */
    static Object childActivities(Req req) {
        return children(req, SchoolApi.school(req, "SchoolId"), req.need("EvalutionActiveId"));
    }

    /** The stored activities whose FJId is the activity, begun (KSSJ) in the term the call names; SFJSSY 1: ended. */
    private static List<Object> children(Req req, School school, String activityId) {
        Scores.Window term = Scores.term(Scores.term(req, school.Id));
        String now = Store.now();
        List<Object> result = new ArrayList<>();
        for (Activity a : req.store.activities.values()) {
            if (activityId.equals(a.FJId) && a.SchoolId.equals(school.Id) && a.SFSC != 1 && term.contains(a.KSSJ)) {
                result.add(Views.map("Id", a.Id, "Name", a.Name, "BeginTime", a.KSSJ,
                        "SFJSSY", a.JSSJ != null && a.JSSJ.compareTo(now) < 0 ? 1 : 0, "GradeNumber", a.GradeNumber,
                        "AllCourse", a.AllCourse, "UserEObjectList", a.UserEObjectList, "ActEvaStageList", a.ActEvaStageList));
            }
        }
        return result;
    }

    /**
     * EvaluateMemberInfo per member evaluated in the activity (EvaltionId) within SSZZJG (a class,
     * else the school): the score summed over all evaluators and the user's (UserId) submissions.
     */
    static Object memberScores(Req req) {
        String activityId = req.need("EvaltionId");
        String org = req.str("SSZZJG");
        String user = req.str("UserId");
        Map<String, Double> scores = new LinkedHashMap<>();
        Map<String, Set<String>> mine = new LinkedHashMap<>();
        for (Evaluation e : req.store.evaluations.values()) {
            if (activityId.equals(e.ActivityId) && (org == null || org.equals(e.ClassId) || org.equals(e.SchoolId))) {
                scores.merge(e.MemberId, e.Score, Double::sum);
                Set<String> batches = mine.computeIfAbsent(e.MemberId, k -> new HashSet<>());
                if (user != null && user.equals(e.EvaluatorId)) {
                    batches.add(e.BatchId != null ? e.BatchId : e.Id);
                }
            }
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Double> m : scores.entrySet()) {
            result.add(Views.map("CollegeObjectId", m.getKey(), "Score", m.getValue(),
                    "UserEvaCount", mine.get(m.getKey()).size(), "Appraiser", user));
        }
        return result;
    }

    /** EvalutionIndexInfo list: the user's own indicators in an activity (EvaltionId). */
    static Object customIndicators(Req req) {
        String user = req.str("UserId") != null ? req.str("UserId") : req.user().Id;
        String activityId = req.str("EvaltionId");
        List<Object> result = new ArrayList<>();
        for (CustomIndicator c : req.store.customIndicators.values()) {
            if (c.UserId.equals(user) && (activityId == null || activityId.equals(c.EvaId))) {
                result.add(Views.map("Id", c.Id, "Name", c.Name, "Score", c.Score, "DefaultScore", c.Score,
                        "IndexType", c.IndexType, "ScoringManner", c.ScoringManner, "EvaId", c.EvaId,
                        "IndexClassify", 2, "schoolId", c.SchoolId, "CJR", c.UserId, "ParentId", c.ParentId));
            }
        }
        return result;
    }

    /** CustomIndexRequest: IndexInfo (ZBMC name, DF score, HDId activity, CJR creator, FJId parent) kept as the user's. */
    static Object addCustomIndicator(Req req) {
        JsonElement info = req.get("IndexInfo");
        if (info == null || !info.isJsonObject()) {
            throw Fail.of("请填写指标");
        }
        JsonObject o = info.getAsJsonObject();
        String name = text(o, "ZBMC");
        if (name == null || name.trim().isEmpty()) {
            throw Fail.of("请输入指标名称");
        }
        CustomIndicator c = new CustomIndicator();
        c.Id = "CIX" + UUID.randomUUID().toString().substring(0, 8);
        c.SchoolId = text(o, "SSXX") != null ? text(o, "SSXX") : req.user().SchoolId;
        c.UserId = text(o, "CJR") != null ? text(o, "CJR") : req.user().Id;
        c.EvaId = text(o, "HDId");
        c.Name = name.trim();
        c.Score = o.has("DF") && !o.get("DF").isJsonNull() ? o.get("DF").getAsDouble() : 0;
        c.IndexType = o.has("ZBLX") ? o.get("ZBLX").getAsInt() : 1;
        c.ScoringManner = o.has("PJFS") ? o.get("PJFS").getAsInt() : 1;
        c.Time = Store.now();
        c.ParentId = text(o, "FJId");
        req.store.customIndicators.put(c.Id, c);
        return Views.map("Id", c.Id, "ZBMC", c.Name, "DF", c.Score, "HDId", c.EvaId, "CJR", c.UserId, "SSXX", c.SchoolId);
    }

    /** Deletes one of the user's own indicators (Id). */
    static Object deleteCustomIndicator(Req req) {
        CustomIndicator c = req.store.customIndicators.get(req.need("Id"));
        if (c == null || !c.UserId.equals(req.user().Id)) {
            throw Fail.of("指标不存在");
        }
        req.store.customIndicators.remove(c.Id);
        return "删除成功";
    }

    /**
     * EvalutionRecordInfo list, one row per submission (SJBS) of today by the evaluator (UserId)
     * in the activity (EvaltionId), newest first: its first record with PJRC people and ZBS
     * indicators; a page after the row DataId (the last one the app holds).
     */
    static Object dayRecords(Req req) {
        String evaluator = req.str("UserId") != null ? req.str("UserId") : req.user().Id;
        String activityId = req.str("EvaltionId");
        String after = req.str("DataId");
        String day = Store.now().substring(0, 10);
        Map<String, List<Evaluation>> batches = new LinkedHashMap<>();
        for (Evaluation e : req.store.evaluations.values()) {
            if (evaluator.equals(e.EvaluatorId) && (activityId == null || activityId.equals(e.ActivityId))
                    && e.Time != null && e.Time.startsWith(day)) {
                batches.computeIfAbsent(e.BatchId != null ? e.BatchId : e.Id, k -> new ArrayList<>()).add(e);
            }
        }
        List<List<Evaluation>> rows = new ArrayList<>(batches.values());
        Collections.reverse(rows);
        int from = 0;
        for (int i = 0; after != null && i < rows.size(); i++) {
            if (after.equals(rows.get(i).get(0).Id)) {
                from = i + 1;
            }
        }
        List<Object> result = new ArrayList<>();
        for (List<Evaluation> batch : rows.subList(from, rows.size())) {
            Set<String> people = new HashSet<>();
            Set<String> indexes = new HashSet<>();
            for (Evaluation e : batch) {
                people.add(e.MemberId);
                indexes.add(e.IndicatorId);
            }
            Map<String, Object> row = record(req.store, batch.get(0));
            row.put("PJRC", people.size());
            row.put("ZBS", indexes.size());
            result.add(row);
        }
        return result;
    }

    /**
     * Revokes one submission (SJBS, as the records carry it) of the evaluator (PJR) in the
     * activity. BPJDXDataList: the records taken back; ResidueNumber: submissions left.
     */
    static Object revoke(Req req) {
        String batch = req.need("SJBS");
        String evaluator = req.str("PJR") != null ? req.str("PJR") : req.user().Id;
        List<Evaluation> taken = new ArrayList<>();
        for (Evaluation e : req.store.evaluations.values()) {
            if (evaluator.equals(e.EvaluatorId) && batch.equals(e.BatchId != null ? e.BatchId : e.Id)) {
                taken.add(e);
            }
        }
        if (taken.isEmpty()) {
            throw Fail.of("评价记录不存在");
        }
        List<Object> revoked = new ArrayList<>();
        for (Evaluation e : taken) {
            // RevocationInfo: whom, of which kind, and the score taken back
            revoked.add(Views.map("BPJDXId", e.MemberId, "BPJDXLX", e.MemberType, "DF", e.Score));
            req.store.evaluations.remove(e.Id);
        }
        Evaluation first = taken.get(0);
        return Views.map("BPJDXDataList", revoked,
                "ResidueNumber", submissions(req.store, first.SchoolId, evaluator, first.ActivityId, first.HDXX));
    }

    /**
     * ScanEvaluateRequest: the evaluation code Id scanned for the student XSId (BJId class, NJId
     * grade) kept as one submission of the scanning user; ScanEvaluateInfo of what was given.
     */
    static Object scanCode(Req req) {
        Entities.EvaluationCode code = req.store.evaluationCodes.get(req.need("Id"));
        if (code == null || !code.SchoolId.equals(req.user().SchoolId)) {
            throw Fail.of("二维码已失效!");
        }
        Activity activity = req.store.activities.get(code.ActivityId);
        Indicator indicator = req.store.indicators.get(code.IndicatorId);
        Evaluation e = new Evaluation();
        e.Id = "EV" + (req.store.evaluations.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8);
        e.SchoolId = code.SchoolId;
        e.TermId = req.str("SSXQ");
        e.ActivityId = code.ActivityId;
        e.IndicatorId = code.IndicatorId;
        e.IndicatorName = indicator.Name;
        // a deduction (IndexType 2) keeps its amount; its record counts it as a minus, as the app's pages send it
        e.Score = indicator.IndexType == 2 ? -indicator.Score : indicator.Score;
        e.EvaluatorId = req.user().Id;
        e.EvaluatorType = req.user().userType() == 3 ? 2 : req.user().userType() == 2 ? 3 : 1;
        e.MemberId = req.need("XSId");
        e.ClassId = req.str("BJId");
        e.GradeId = req.str("NJId");
        e.BatchId = UUID.randomUUID().toString();
        e.Time = Store.now();
        req.store.evaluations.put(e.Id, e);
        return Views.map("DataSign", e.Id, "EvaName", activity == null ? null : activity.Name,
                "EvationId", e.ActivityId, "IndexId", e.IndicatorId, "IndexName", e.IndicatorName,
                "IndexType", indicator.IndexType, "Score", e.Score);
    }

    /** Ids of the school's activities that evaluate by scanning (a button of type 6, 扫一扫). */
    static Object scanActivities(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        List<Object> result = new ArrayList<>();
        for (Activity a : req.store.activities.values()) {
            if (a.SchoolId.equals(school.Id) && a.SFSC != 1 && hasButton(a, 6)) {
                result.add(a.CodeOrId);
            }
        }
        return result;
    }

    private static boolean hasButton(Activity a, int type) {
        for (Object b : a.EvaltionButtonList) {
            Object t = b instanceof Map ? ((Map<?, ?>) b).get("ButtonType") : null;
            if (t instanceof Number && ((Number) t).intValue() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * EvalutionRecordInfo list: the evaluator's (UserId) records in the activity (EvaltionId),
     * of a class (OrgId) when given, of this week (PeroidType 1) or the term, newest first; Id is the
     * record's place in the store, a page follows the record DataId (0: from the newest).
     */
    static Object myRecords(Req req) {
        String evaluator = req.str("UserId") != null ? req.str("UserId") : req.user().Id;
        String activityId = req.str("EvaltionId");
        String org = req.str("OrgId");
        int after = req.integer("DataId", 0);
        Entities.Term term = Scores.term(req, req.user().SchoolId);
        Scores.Window window = req.integer("PeroidType", 1) == 1 ? Scores.week(req.store, term) : Scores.term(term);
        List<Evaluation> all = new ArrayList<>(req.store.evaluations.values());
        List<Object> result = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Evaluation e = all.get(i);
            if (evaluator.equals(e.EvaluatorId) && (activityId == null || activityId.equals(e.ActivityId))
                    && (org == null || org.equals(e.ClassId)) && (after == 0 || i + 1 < after) && window.contains(e.Time)) {
                Map<String, Object> row = record(req.store, e);
                row.put("Id", i + 1);
                row.put("indexName", row.get("IndexName"));
                row.put("PJNR", e.Description != null ? e.Description : e.Remark);
                List<Object> files = new ArrayList<>();
                for (String path : e.Attachments) {
                    files.add(Views.map("FJLJ", path));
                }
                row.put("AttachList", files);
                result.add(row);
            }
        }
        return result;
    }

    private static Map<String, Object> record(Store store, Evaluation e) {
        Entities.Account member = store.account(e.MemberId);
        Org org = member == null ? store.orgs.get(e.MemberId) : null;
        Indicator indicator = e.IndicatorId == null ? null : store.indicators.get(e.IndicatorId);
        CustomIndicator own = e.IndicatorId == null ? null : store.customIndicators.get(e.IndicatorId);
        String indexName = e.IndicatorName != null ? e.IndicatorName
                : indicator != null ? indicator.Name : own != null ? own.Name : null;
        return Views.map("Id", e.Id, "classId", e.ClassId, "CollegePeopleId", e.MemberId,
                "CollegePeopleName", member != null ? member.Name : org != null ? org.Name : null,
                "CourseId", e.CourseId, "CreateTime", e.Time, "IndexId", e.IndicatorId, "IndexName", indexName,
                "Score", e.Score, "SSZZJG", e.ClassId, "SJBS", e.BatchId != null ? e.BatchId : e.Id, "BPJDXLX", e.MemberType);
    }

    /** The school's indicators, flat; IndexType 0 for all, else those of that classify. */
    static Object schoolIndicators(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        int classify = req.integer("IndexType", 0);
        List<Object> result = new ArrayList<>();
        for (Indicator indicator : req.store.indicators.values()) {
            if (indicator.SchoolId.equals(school.Id) && (classify == 0 || indicator.IndexClassify == classify)) {
                result.add(Views.indicator(req.store, indicator));
            }
        }
        return result;
    }

    /**
     * EvaluateInfo: one record per evaluated person and indicator (the person's own list, else the
     * shared one), kept as one submission of the evaluator (PJR, the teacher a student assistant
     * evaluates for, else UserId). Target: the evaluator's submissions in the activity.
     */
    static Object save(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        String activityId = req.need("EvationId");
        String evaluator = req.str("PJR") != null ? req.str("PJR") : req.str("UserId") != null ? req.str("UserId") : req.user().Id;
        int hdxx = req.integer("HDXX", 4);
        JsonElement people = req.get("CollegePeopleList");
        if (people == null || !people.isJsonArray() || people.getAsJsonArray().size() == 0) {
            throw Fail.of("请选择评价对象");
        }
        JsonElement shared = req.get("EalvtionindexList");
        String batch = UUID.randomUUID().toString();
        // FJBS: the attachment set the app kept from an earlier record, else this submission's
        String sign = req.str("FJBS") != null ? req.str("FJBS") : batch;
        String now = Store.now();
        // the day the evaluator chose (yyyy-MM-dd), else today
        String day = req.str("EvalutionTime");
        String termId = req.str("TermId");
        if (termId == null && req.store.currentTerm(school.Id) != null) {
            termId = req.store.currentTerm(school.Id).Id;
        }
        List<Evaluation> made = new ArrayList<>();
        for (JsonElement p : people.getAsJsonArray()) {
            JsonObject person = p.getAsJsonObject();
            JsonElement own = person.get("EalvtionindexList");
            JsonArray indexes = own != null && own.isJsonArray() && own.getAsJsonArray().size() > 0
                    ? own.getAsJsonArray() : shared != null && shared.isJsonArray() ? shared.getAsJsonArray() : new JsonArray();
            for (JsonElement i : indexes) {
                JsonObject index = i.getAsJsonObject();
                Evaluation e = new Evaluation();
                e.Id = "EV" + (req.store.evaluations.size() + made.size() + 1) + "-" + batch.substring(0, 8);
                e.SchoolId = school.Id;
                e.TermId = termId;
                e.ActivityId = activityId;
                e.IndicatorId = text(index, "Id");
                e.IndicatorName = text(index, "IndexName");
                e.Description = text(index, "Description");
                e.ParentIndicatorId = text(index, "PIndexId");
                e.QuestionCourseId = text(index, "WJCourseId");
                e.IndexType = index.has("IndexType") ? index.get("IndexType").getAsInt() : 0;
                e.Score = index.has("Score") && !index.get("Score").isJsonNull() ? index.get("Score").getAsDouble() : 0;
                e.EvaluatorId = evaluator;
                e.EvaluatorType = req.integer("UserType", req.user().userType()) == 3 ? 2 : 1;
                e.MemberType = req.integer("EvaluatedObject", 1) == 3 ? 2 : 1;
                e.MemberId = text(person, "CollegePeopleId");
                e.ClassId = req.str("ClassId");
                e.GradeId = req.str("GradeId");
                e.CourseId = req.str("CourseId");
                e.StageId = req.str("StageId");
                e.HDXX = hdxx;
                e.Remark = req.str("Remark");
                e.Signature = req.str("QM");
                e.BatchId = batch;
                e.Time = day != null && day.length() >= 10 ? day.substring(0, 10) + now.substring(10) : now;
                JsonElement files = index.get("AattachmentList");
                if (files == null || !files.isJsonArray() || files.getAsJsonArray().size() == 0) {
                    // the submission's own attachments (the star page's), shared by its indicators
                    files = req.get("AattachmentList");
                }
                e.AttachmentSign = files != null && files.isJsonArray() && files.getAsJsonArray().size() > 0 ? sign : null;
                if (files != null && files.isJsonArray()) {
                    for (JsonElement f : files.getAsJsonArray()) {
                        String path = f.isJsonObject() ? text(f.getAsJsonObject(), "FJLJ") : null;
                        e.Attachments.add(path != null ? path : f.toString());
                    }
                }
                JsonElement members = person.get("GroupMember");
                if (members != null && members.isJsonArray()) {
                    for (JsonElement m : members.getAsJsonArray()) {
                        e.GroupMembers.add(m.getAsString());
                    }
                }
                made.add(e);
            }
        }
        if (made.isEmpty()) {
            throw Fail.of("请选择评价指标");
        }
        for (Evaluation e : made) {
            req.store.evaluations.put(e.Id, e);
        }
        return submissions(req.store, school.Id, evaluator, activityId, hdxx);
    }

    /** EvaluateCountRequest: how many times the user has evaluated in the activity. */
    static Object count(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        String user = req.str("UserId") != null ? req.str("UserId") : req.user().Id;
        return submissions(req.store, school.Id, user, req.need("EvaltionId"), req.integer("HDXS", 4));
    }

    static int submissions(Store store, String schoolId, String evaluator, String activityId, int hdxx) {
        Set<String> batches = new HashSet<>();
        for (Evaluation e : store.evaluations.values()) {
            if (e.SchoolId.equals(schoolId) && evaluator.equals(e.EvaluatorId) && activityId.equals(e.ActivityId)
                    && e.HDXX == hdxx) {
                batches.add(e.BatchId != null ? e.BatchId : e.Id);
            }
        }
        return batches.size();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
