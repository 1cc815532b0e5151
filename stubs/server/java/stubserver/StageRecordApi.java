// Stand-in for the school's server: stage evaluation records and description templates (v1/evaluationactivity).
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Entities.Evaluation;
import stubserver.Entities.Indicator;

/**
 * Stage records are read back from what SaveUserEvalutionContent stored, whatever the form
 * (stars, questionnaire); templates are the school's, for an activity and optionally one user.
 */
final class StageRecordApi {

    private StageRecordApi() {
    }

    /** A description template (TemplateInfo): for the activity EvaId, for everyone or only UserId. */
    static class Template {
        String Id;
        String SchoolId;
        String EvaId;
        String UserId;
        String Describe;
    }

    static void register(Routes routes) {
        routes.auth("v1/evaluationactivity/GetDescribeTemplate", StageRecordApi::templates);
        routes.auth("v1/evaluationactivity/GetBPRStageEvaluationRecord", StageRecordApi::stageRecords);
    }

    /** TemplateRequest: the school's templates of the activity EvaltionId for the user UserId. */
    static Object templates(Req req) {
        Entities.School school = SchoolApi.school(req, "SchoolId");
        String activityId = req.need("EvaltionId");
        String user = req.str("UserId") != null ? req.str("UserId") : req.user().Id;
        List<Object> result = new ArrayList<>();
        for (Template t : req.store.describeTemplates.values()) {
            if (t.SchoolId.equals(school.Id) && activityId.equals(t.EvaId) && (t.UserId == null || t.UserId.equals(user))) {
                result.add(Views.map("EvaId", t.EvaId, "Describe", t.Describe));
            }
        }
        return result;
    }

    /**
     * StageRecordBean list: what the evaluator (UserId) last gave the person BPJDXId in the
     * activity (EvaltionId), stage (StageId) and role (PJFS), one row per indicator or answer,
     * newest submission first.
     */
    static Object stageRecords(Req req) {
        Entities.School school = SchoolApi.school(req, "SchoolId");
        String activityId = req.need("EvaltionId");
        String member = req.need("BPJDXId");
        String evaluator = req.str("UserId") != null ? req.str("UserId") : req.user().Id;
        String stage = req.str("StageId");
        int role = req.integer("PJFS", 0);
        List<Evaluation> all = new ArrayList<>(req.store.evaluations.values());
        Set<String> given = new HashSet<>();
        List<Object> result = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Evaluation e = all.get(i);
            if (!school.Id.equals(e.SchoolId) || !activityId.equals(e.ActivityId) || !member.equals(e.MemberId)
                    || !evaluator.equals(e.EvaluatorId) || (stage != null && !stage.equals(e.StageId))
                    || (role != 0 && role != e.HDXX)) {
                continue;
            }
            // a later submission replaces what an earlier one gave the same indicator or answer
            if (!given.add(e.ParentIndicatorId + "/" + e.IndicatorId + "/" + e.QuestionCourseId)) {
                continue;
            }
            Indicator indicator = e.IndicatorId == null ? null : req.store.indicators.get(e.IndicatorId);
            String parent = e.ParentIndicatorId != null ? e.ParentIndicatorId : indicator != null ? indicator.ParentId : null;
            List<Object> files = new ArrayList<>();
            for (String path : e.Attachments) {
                files.add(Views.map("Id", path, "FJLJ", path));
            }
            result.add(Views.map("IndexId", e.IndicatorId, "PrentId", parent, "DF", e.Score,
                    "PJNR", e.Description != null ? e.Description : e.Remark, "WDDA", e.Description,
                    "CouserId", e.QuestionCourseId != null ? e.QuestionCourseId : e.CourseId, "SSLB", e.IndexType,
                    "FJBS", e.AttachmentSign, "AttachList", files));
        }
        return result;
    }
}
