// Stand-in for the school's server: student assistants a teacher appoints per class, course, activity, elective or exam.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import stubserver.Entities.Account;
import stubserver.Entities.Student;

/**
 * Every handler calls req.user() first and then reads its parameters; appointments live in
 * store.assistants, keyed by their random Id.
 */
public final class AssistantApi {

    private AssistantApi() {
    }

    /**
     * One student appointed by one teacher. QXLX: 1 evaluation activity (GLID, child ZHDId),
     * 2 homework of a course (KCId), 3 elective (GLID), 9 exam (GLID).
     */
    public static final class Assistant {
        public String Id;
        /**
         * Taken from XZSSZInfo.SSXX, or from the student's own school when that is missing or
         * blank.
         */
        public String SchoolId;
        public String TeacherId;
        public String StudentId;
        public int QXLX;
        public String BJId;
        public String NJId;
        public String KCId;
        public String GLID;
        public String ZHDId;
    }

    static void register(Routes routes) {
        routes.auth("/v1/accountmanage/GetAssistantEva", AssistantApi::ofStudent);
        routes.auth("/v1/accountmanage/GetTeacherAssistant", AssistantApi::ofTeacher);
        routes.auth("/v1/accountmanage/TeacherAddAssistant", AssistantApi::add);
        routes.auth("/v1/accountmanage/TeacherDeleteAssistant", AssistantApi::delete);
    }

    /** What the student assists with, one row per appointment (AssistantActiveBean). */
    static Object ofStudent(Req req) {
        req.user();
        String studentId = req.need("StudentId");
        String schoolId = req.str("SchoolId");
        List<Object> rows = new ArrayList<>();
        for (Assistant a : req.store.assistants.values()) {
            // Without SchoolId, every appointment of the student is returned, whatever school it
            // was made in.
            if (a.StudentId.equals(studentId) && (schoolId == null || schoolId.equals(a.SchoolId))) {
                // GDHDBM comes from moduleCode, so an evaluation appointment (QXLX 1) or any
                // unlisted type yields an empty string.
                rows.add(Views.map("GDHDBM", moduleCode(a.QXLX), "GLID", a.GLID, "ZHDId", a.ZHDId,
                        "KCId", a.KCId, "TeacherId", a.TeacherId));
            }
        }
        return rows;
    }

    /** A teacher's assistants of one kind, narrowed by class, course and activity when given. */
    static Object ofTeacher(Req req) {
        req.user();
        String teacherId = req.need("TeacherId");
        // A missing EvaType means evaluation assistants; unlike the other filters, the type is
        // always compared.
        int type = req.integer("EvaType", 1);
        String classId = req.str("ClassId");
        String courseId = req.str("CourseId");
        String evaId = req.str("EvaId");
        List<Object> rows = new ArrayList<>();
        for (Assistant a : req.store.assistants.values()) {
            // ClassId, CourseId and EvaId each narrow the result only when sent; e.g. ClassId
            // alone returns every assistant of that class and type, whatever their course or
            // activity.
            if (a.TeacherId.equals(teacherId) && a.QXLX == type
                    && (classId == null || classId.equals(a.BJId))
                    && (courseId == null || courseId.equals(a.KCId))
                    && (evaId == null || evaId.equals(a.GLID))) {
                // The student may be missing from the store; the row then carries a null name and
                // photo and gender 1.
                Account student = req.store.students.get(a.StudentId);
                rows.add(Views.map("Id", a.Id, "StudentId", a.StudentId,
                        "StudentName", student == null ? null : student.Name,
                        "ZP", student == null ? null : student.HeadImg,
                        "XBM", student == null ? 1 : student.Gender));
            }
        }
        return rows;
    }

    /** StudentTrs: comma-joined student ids; XZSSZInfo: where they assist. A student already appointed there is kept once. */
    static Object add(Req req) {
        req.user();
        String teacherId = req.need("UserId");
        JsonElement info = req.get("XZSSZInfo");
        if (info == null || !info.isJsonObject()) {
            throw Fail.of("缺少参数XZSSZInfo");
        }
        JsonObject o = info.getAsJsonObject();
        // Each id is trimmed before lookup, so "s1, s2" works like "s1,s2".
        List<String> studentIds = new ArrayList<>(Arrays.asList(req.need("StudentTrs").split(",")));
        for (String studentId : studentIds) {
            Student student = req.store.students.get(studentId.trim());
            // An unknown id ends the request with an error, but appointments already put for
            // earlier ids in the list stay stored.
            if (student == null) {
                throw Fail.of("学生不存在");
            }
            Assistant a = new Assistant();
            a.Id = UUID.randomUUID().toString();
            a.TeacherId = teacherId;
            a.StudentId = student.Id;
            a.SchoolId = string(o, "SSXX") == null ? student.SchoolId : string(o, "SSXX");
            // A missing QXLX means an evaluation activity (1).
            a.QXLX = o.has("QXLX") ? o.get("QXLX").getAsInt() : 1;
            a.BJId = string(o, "BJId");
            a.NJId = string(o, "NJId");
            a.KCId = string(o, "KCId");
            a.GLID = string(o, "GLID");
            a.ZHDId = string(o, "ZHDId");
            // Duplicates are skipped without an error, and this also holds within one request:
            // "s1,s1" stores s1 once, because the first is already in the store when the second is
            // checked.
            if (!appointed(req.store, a)) {
                req.store.assistants.put(a.Id, a);
            }
        }
        return "添加成功";
    }

    /** Ids: comma-joined appointment ids of the calling teacher. */
    static Object delete(Req req) {
        req.user();
        String teacherId = req.need("UserId");
        // As in add, ids removed before a failing one stay removed; repeating an id, as in "a,a",
        // removes a and then fails on the second.
        for (String id : req.need("Ids").split(",")) {
            Assistant a = req.store.assistants.get(id.trim());
            // Only an appointment whose TeacherId equals the UserId parameter may be removed.
            if (a == null || !a.TeacherId.equals(teacherId)) {
                throw Fail.of("小助手不存在");
            }
            req.store.assistants.remove(a.Id);
        }
        return "删除成功";
    }

    /**
     * Two appointments are the same when teacher, student, type, class, course, GLID and ZHDId all
     * match; SchoolId and NJId are not compared.
     */
    private static boolean appointed(Store store, Assistant n) {
        for (Assistant a : store.assistants.values()) {
            if (a.TeacherId.equals(n.TeacherId) && a.StudentId.equals(n.StudentId) && a.QXLX == n.QXLX
                    && same(a.BJId, n.BJId) && same(a.KCId, n.KCId) && same(a.GLID, n.GLID) && same(a.ZHDId, n.ZHDId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(String a, String b) {
        // Null-aware equality: two nulls match, null and a value do not.
        return a == null ? b == null : a.equals(b);
    }

    private static String moduleCode(int type) {
        switch (type) {
            case 2:
                return "HomeWork";
            case 3:
                return "CurriculaVariable";
            case 9:
                return "ScoreManager";
            default:
                return "";
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // JSON null, an absent key and empty text all read as null, so same() treats a blank field
        // and a missing one as equal.
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }
}
