// Stand-in for the school's server: evaluation questionnaires and the questionnaire report, computed from the stored answers.
package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Entities.Evaluation;
import stubserver.Entities.Indicator;
import stubserver.Entities.School;

/**
 * A questionnaire is kept as school indicators of IndexClassify 3: the questionnaire (no parent),
 * its questions (IndexType: 1 single choice, 2 multiple choice, 3 text) and their options
 * (IndexType: 1 plain, 2 with text of one's own; Score the option's score). An answer is an
 * evaluation (SaveUserEvalutionContent) of an option, or of a text question with its Description.
 */
final class QuestionnaireApi {

    private QuestionnaireApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/evaluationactivity/GetQuestionnaire", QuestionnaireApi::questionnaires);
        routes.auth("v1/evaluationreport/GetStudentQuestionnaireDetail", req -> answers(req, true));
        routes.auth("v1/evaluationreport/GetStudentQuestionnaireDetailSimple", req -> answers(req, false));
        routes.auth("v1/evaluationactivity/GetBPRQuestionnaireAnswer", QuestionnaireApi::submissionAnswers);
    }

    /** QuestionEntity per id of QuestionnaireIds (or QuestionnaireId): its questions (TMLis) with their options. */
    static Object questionnaires(Req req) {
        List<String> ids = req.strings("QuestionnaireIds");
        if (ids.isEmpty() && req.str("QuestionnaireId") != null) {
            ids.add(req.str("QuestionnaireId"));
        }
        List<Object> result = new ArrayList<>();
        for (String id : ids) {
            Indicator q = req.store.indicators.get(id);
            if (q == null || q.IndexClassify != 3 || q.SFSC == 1 || !q.SchoolId.equals(req.user().SchoolId)) {
                continue;
            }
            List<Object> questions = new ArrayList<>();
            for (Indicator t : children(req.store, q.Id)) {
                List<Object> options = new ArrayList<>();
                for (Indicator o : children(req.store, t.Id)) {
                    // TMQZ: the option's letter, A, B, ... in order
                    options.add(Views.map("Id", o.Id, "DAMC", o.Name, "DF", o.Score, "PXH", o.OrderNubmer,
                            "TB", o.Picture, "FXLX", o.IndexType == 2 ? 2 : 1, "TMQZ", String.valueOf((char) ('A' + options.size()))));
                }
                // JDXX: how many options may be picked (one, else any)
                questions.add(Views.map("Id", t.Id, "TMMC", t.Name, "PXH", t.OrderNubmer, "SSLB", t.IndexType,
                        "XZLX", t.IndexType, "JDXX", t.IndexType == 2 ? options.size() : 1,
                        "WJFXBJson", t.IndexType == 3 ? null : new Gson().toJson(options)));
            }
            result.add(Views.map("Id", q.Id, "Name", q.Name, "SSWD", q.DimensionalityId,
                    "CourseIds", new ArrayList<>(), "TMLis", questions));
        }
        return result;
    }

    /**
     * ReportQuestionDetailInfo per answer a student (XSId) was given in an activity (HDId) or its
     * child activities, in the term (SSXQ), of a course (KCId) when given: question TMId/PXH,
     * option DAId/FXId, score DF, typed text MS (SM for a text question), role HDXS, time PJSJ.
     * With names: the question's TMMC and the option's DA; without, the app looks them up.
     */
    static Object answers(Req req, boolean named) {
        School school = SchoolApi.school(req, "SSXX");
        String member = req.need("XSId");
        String activityId = req.need("HDId");
        String courseId = req.str("KCId");
        Scores.Window window = Scores.term(ReportTotalApi.term(req, school.Id));
        List<Object> result = new ArrayList<>();
        for (Evaluation e : Scores.evaluations(req.store, school.Id, window)) {
            Indicator picked = e.IndicatorId == null ? null : req.store.indicators.get(e.IndicatorId);
            if (!member.equals(e.MemberId) || !ReportTotalApi.inActivity(req.store, e, activityId) || picked == null
                    || picked.IndexClassify != 3 || picked.ParentId == null
                    || courseId != null && !courseId.isEmpty() && !courseId.equals(e.CourseId)) {
                continue;
            }
            result.add(answer(req.store, e, picked, named));
        }
        return result;
    }

    /** ReportQuestionDetailInfo per answer of one submission (GLId, as the record stream's SJGLBSId), of a course (CourseId) when given. */
    static Object submissionAnswers(Req req) {
        String batch = req.need("GLId");
        String courseId = req.str("CourseId");
        List<Object> result = new ArrayList<>();
        for (Evaluation e : req.store.evaluations.values()) {
            Indicator picked = e.IndicatorId == null ? null : req.store.indicators.get(e.IndicatorId);
            if (batch.equals(e.BatchId != null ? e.BatchId : e.Id) && e.SchoolId.equals(req.user().SchoolId) && picked != null
                    && picked.IndexClassify == 3 && picked.ParentId != null && (courseId == null || courseId.equals(e.CourseId))) {
                result.add(answer(req.store, e, picked, true));
            }
        }
        return result;
    }

    private static Object answer(Store store, Evaluation e, Indicator picked, boolean named) {
        // an option hangs under its question; a text question is answered itself
        Indicator parent = store.indicators.get(picked.ParentId);
        boolean option = parent != null && parent.ParentId != null;
        Indicator question = option ? parent : picked;
        String da = !option ? null : e.IndicatorName != null ? e.IndicatorName : picked.Name;
        if (option && picked.IndexType == 2 && e.Description != null && !e.Description.isEmpty()) {
            da = da + "-" + e.Description;
        }
        return Views.map("TMId", question.Id, "TMMC", named ? question.Name : null, "PXH", question.OrderNubmer,
                "DAId", picked.Id, "FXId", picked.Id, "DA", named ? da : null, "DF", e.Score,
                "MS", e.Description, "SM", option ? null : e.Description, "HDXS", e.HDXX,
                "PJSJ", e.Time, "KCId", e.CourseId);
    }

    /** The questionnaire (the item with no parent) an answered option or question belongs to. */
    static String questionnaireOf(Store store, Indicator item) {
        while (item.ParentId != null && store.indicators.containsKey(item.ParentId)) {
            item = store.indicators.get(item.ParentId);
        }
        return item.Id;
    }

    private static List<Indicator> children(Store store, String parentId) {
        List<Indicator> result = new ArrayList<>();
        for (Indicator i : store.indicators.values()) {
            if (parentId.equals(i.ParentId) && i.SFSC != 1) {
                result.add(i);
            }
        }
        result.sort(Comparator.comparingInt(i -> i.OrderNubmer));
        return result;
    }
}
