// Stand-in for the school's server: evaluation indicators (v1/evaluationactivity).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import stubserver.Entities.Evaluation;
import stubserver.Entities.Indicator;
import stubserver.Entities.School;

final class EvaluationApi {

    private EvaluationApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/evaluationactivity/GetSchoolEindex", EvaluationApi::schoolIndicators);
        routes.auth("v1/evaluationactivity/SaveUserEvalutionContent", EvaluationApi::save);
        routes.auth("v1/evaluationactivity/GetUserEvalutionCount", EvaluationApi::count);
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
     * shared one), kept as one submission. Target: the evaluator's submissions in the activity.
     */
    static Object save(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        String activityId = req.need("EvationId");
        String evaluator = req.str("UserId") != null ? req.str("UserId") : req.user().Id;
        int hdxx = req.integer("HDXX", 4);
        JsonElement people = req.get("CollegePeopleList");
        if (people == null || !people.isJsonArray() || people.getAsJsonArray().size() == 0) {
            throw Fail.of("请选择评价对象");
        }
        JsonElement shared = req.get("EalvtionindexList");
        String batch = UUID.randomUUID().toString();
        String now = Store.now();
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
                e.BatchId = batch;
                e.Time = now;
                JsonElement files = index.get("AattachmentList");
                if (files != null && files.isJsonArray()) {
                    for (JsonElement f : files.getAsJsonArray()) {
                        String path = f.isJsonObject() ? text(f.getAsJsonObject(), "FJLJ") : null;
                        e.Attachments.add(path != null ? path : f.toString());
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
