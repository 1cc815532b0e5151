// Stand-in for the school's server: whom a self / mutual / teacher evaluation is of, and the questionnaire answers given.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Entities.Evaluation;
import stubserver.Entities.Indicator;
import stubserver.Entities.Lesson;
import stubserver.Entities.Org;
import stubserver.Entities.Parent;
import stubserver.Entities.Student;
import stubserver.Entities.Teacher;
import stubserver.Entities.TeacherGroup;
import stubserver.Entities.Term;

final class TeacherEvaluationApi {

    private TeacherEvaluationApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/evaluationactivity/GetEvTeacherByGroup", TeacherEvaluationApi::teachersByGroup);
        routes.auth("v1/evaluationactivity/GetUserQuestionnaireAnswer", TeacherEvaluationApi::answers);
        routes.auth("v1/evaluationactivity/GetUserHPRY", TeacherEvaluationApi::mutualPeople);
    }

    /**
     * TeacherRootByGroup for TeacherRoleOrJGList: GetDataType 1 (a role, RoleTeacher) names a
     * course (its teachers by the timetable, with KCId), a teacher group, or a role (the
     * teachers of that Role); GetDataType 2 (an organisation, JGTeacher) a class or grade (head teacher ZZLB 1,
     * its other teachers 2) or a teacher group (ZZLB 2). ClassId narrows courses.
     */
    static Object teachersByGroup(Req req) {
        String schoolId = req.str("SchoolId") != null ? req.str("SchoolId") : req.user().SchoolId;
        String classId = req.str("ClassId");
        String termId = req.str("TermId");
        List<Object> roles = new ArrayList<>();
        List<Object> orgs = new ArrayList<>();
        JsonElement list = req.get("TeacherRoleOrJGList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement r : list.getAsJsonArray()) {
                JsonObject role = r.getAsJsonObject();
                String id = text(role, "RoleOrJGId");
                int dataType = role.has("GetDataType") ? role.get("GetDataType").getAsInt() : 1;
                Map<String, Map<String, Object>> teachers = new LinkedHashMap<>();
                if (dataType == 2) {
                    Org org = id == null ? null : req.store.orgs.get(id);
                    if (org != null) {
                        for (Org c : req.store.orgs.values()) {
                            if (c.SFSC != 1 && (c.Id.equals(org.Id) || org.Id.equals(c.ParentId))) {
                                add(req.store, teachers, c.BZRID, 1, null);
                                for (Lesson l : req.store.lessons) {
                                    if (c.Id.equals(l.ClassId) && (termId == null || termId.equals(l.TermId))) {
                                        add(req.store, teachers, l.TeacherId, 2, null);
                                    }
                                }
                            }
                        }
                    }
                    groupMembers(req.store, teachers, id);
                    orgs.add(Views.map("JGId", id, "TeacherList", new ArrayList<>(teachers.values())));
                } else {
                    if (id != null && req.store.courses.containsKey(id)) {
                        for (Lesson l : req.store.lessons) {
                            if (id.equals(l.CourseId) && (classId == null || classId.equals(l.ClassId))
                                    && (termId == null || termId.equals(l.TermId))) {
                                add(req.store, teachers, l.TeacherId, 2, id);
                            }
                        }
                    } else if (id != null) {
                        // a role, as GetTeacherSign gives a teacher's (RoleIds)
                        for (Teacher t : req.store.teachers.values()) {
                            if (t.SchoolId.equals(schoolId) && t.SFSC != 1 && id.equals(String.valueOf(t.Role))) {
                                add(req.store, teachers, t.Id, 2, null);
                            }
                        }
                    }
                    groupMembers(req.store, teachers, id);
                    roles.add(Views.map("RoleId", id, "TeacherList", new ArrayList<>(teachers.values())));
                }
            }
        }
        return Views.map("RoleTeacher", roles, "JGTeacher", orgs);
    }

    private static void groupMembers(Store store, Map<String, Map<String, Object>> teachers, String groupId) {
        TeacherGroup group = groupId == null ? null : store.teacherGroups.get(groupId);
        if (group != null) {
            for (String t : group.Teachers) {
                add(store, teachers, t, 2, null);
            }
        }
    }

    /** TeacherInfo once per teacher; the first duty (ZZLB) found stands. */
    private static void add(Store store, Map<String, Map<String, Object>> teachers, String id, int duty, String courseId) {
        Teacher t = id == null ? null : store.teachers.get(id);
        if (t != null && !teachers.containsKey(id)) {
            teachers.put(id, Views.map("Id", t.Id, "Name", t.Name, "Picture", t.HeadImg, "Sex", t.Gender,
                    "ZZLB", duty, "KCId", courseId));
        }
    }

    /**
     * QuestionRecordBean per answer the user (UserId) gave in the activity (EvaId) as HDXS, to a
     * question of the questionnaire WJId (kept as in QuestionnaireApi: options under questions
     * under the questionnaire); narrowed by course KCId, stage StageId and term TermYear/TermType.
     */
    static Object answers(Req req) {
        String evaluator = req.str("UserId") != null ? req.str("UserId") : req.user().Id;
        String activityId = req.need("EvaId");
        String questionnaire = req.str("WJId");
        int role = req.integer("HDXS", 0);
        String course = req.str("KCId");
        String stage = req.str("StageId");
        String year = req.str("TermYear");
        int termType = req.integer("TermType", 0);
        List<Object> result = new ArrayList<>();
        for (Evaluation e : req.store.evaluations.values()) {
            if (!evaluator.equals(e.EvaluatorId) || !activityId.equals(e.ActivityId) || role != 0 && role != e.HDXX
                    || notEmpty(course) && !course.equals(e.CourseId) || notEmpty(stage) && !stage.equals(e.StageId)) {
                continue;
            }
            Term term = e.TermId == null ? null : req.store.terms.get(e.TermId);
            if (notEmpty(year) && (term == null || !year.equals(term.SSXN) || termType != 0 && termType != term.XQLX)) {
                continue;
            }
            Indicator picked = e.IndicatorId == null ? null : req.store.indicators.get(e.IndicatorId);
            Indicator parent = picked == null || picked.IndexClassify != 3 || picked.ParentId == null
                    ? null : req.store.indicators.get(picked.ParentId);
            if (parent == null) {
                continue;
            }
            // an option hangs under its question; a text question is answered itself
            Indicator question = parent.ParentId != null ? parent : picked;
            if (questionnaire != null && !questionnaire.equals(question.ParentId)) {
                continue;
            }
            result.add(Views.map("FXId", picked.Id, "SSLB", question.IndexType, "KCId", e.CourseId,
                    "BJId", e.ClassId, "NJId", e.GradeId, "TMId", question.Id, "DF", e.Score,
                    "MS", e.Description, "BPJR", e.MemberId, "HDXS", e.HDXX));
        }
        return result;
    }

    /**
     * MutualEntity per person the evaluator (PJR) evaluates in a mutual evaluation: a student's
     * classmates, a parent's children's classes (the app keeps a parent from their own child), a
     * teacher's colleagues; those the PJR already evaluated in the activity (EvaId)
     * and stage (JDId) this term come last.
     */
    static Object mutualPeople(Req req) {
        String evaluator = req.str("PJR") != null ? req.str("PJR") : req.user().Id;
        String activityId = req.str("EvaId");
        String stage = req.str("JDId");
        List<Map<String, Object>> open = new ArrayList<>();
        List<Map<String, Object>> done = new ArrayList<>();
        Student self = req.store.students.get(evaluator);
        Teacher teacher = req.store.teachers.get(evaluator);
        Parent parent = req.store.parents.get(evaluator);
        List<String> classes = new ArrayList<>();
        if (parent != null) {
            for (String child : parent.Children) {
                Student c = req.store.students.get(child);
                if (c != null && c.ClassId != null) {
                    classes.add(c.ClassId);
                }
            }
        }
        if (self != null || parent != null) {
            for (Student s : req.store.students.values()) {
                if (s.SFSC != 1 && s.SFBY != 1 && (self != null ? !s.Id.equals(self.Id) && self.ClassId != null
                        && self.ClassId.equals(s.ClassId) : classes.contains(s.ClassId))) {
                    (evaluated(req.store, evaluator, s.Id, activityId, stage) ? done : open)
                            .add(Views.map("Id", s.Id, "name", s.Name, "gender", s.Gender, "photo", s.HeadImg, "userType", 2));
                }
            }
        } else if (teacher != null) {
            for (Teacher t : req.store.teachers.values()) {
                if (!t.Id.equals(teacher.Id) && t.SFSC != 1 && t.SchoolId.equals(teacher.SchoolId)) {
                    (evaluated(req.store, evaluator, t.Id, activityId, stage) ? done : open)
                            .add(Views.map("Id", t.Id, "name", t.Name, "gender", t.Gender, "photo", t.HeadImg, "userType", 1));
                }
            }
        } else {
            throw Fail.of("评价人不存在");
        }
        open.addAll(done);
        return open;
    }

    private static boolean evaluated(Store store, String evaluator, String member, String activityId, String stage) {
        for (Evaluation e : store.evaluations.values()) {
            if (evaluator.equals(e.EvaluatorId) && member.equals(e.MemberId) && e.HDXX == 2
                    && (activityId == null || activityId.equals(e.ActivityId)) && (stage == null || stage.equals(e.StageId))) {
                return true;
            }
        }
        return false;
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
