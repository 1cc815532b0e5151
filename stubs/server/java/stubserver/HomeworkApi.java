// Stand-in for the school's server: homework set by teachers, handed in by families, checked and reported.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.Entities.Account;
import stubserver.Entities.Course;
import stubserver.Entities.Homework;
import stubserver.Entities.HomeworkCompletion;
import stubserver.Entities.HomeworkLevel;
import stubserver.Entities.Lesson;
import stubserver.Entities.Org;
import stubserver.Entities.Student;

/** Keys as the app's HomeworkRequest and the Homework*Info beans name them. */
final class HomeworkApi {

    private HomeworkApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/homework/Add", HomeworkApi::add);
        routes.auth("v1/homework/Delete", HomeworkApi::delete);
        routes.auth("v1/homework/GetListForTeacher", HomeworkApi::teacherList);
        routes.auth("v1/homework/GetXSZYBById", HomeworkApi::detail);
        routes.auth("v1/homework/GetZYFinishedList", HomeworkApi::finishedList);
        routes.auth("v1/homework/TeacherFinishHomeWork", HomeworkApi::teacherFinish);
        routes.auth("v1/homework/GetHomeWorkJudge", HomeworkApi::levels);
        routes.auth("v1/homework/TeacherVerifyHomeWork", HomeworkApi::verify);
        routes.auth("v1/homework/GetHomeworkList", HomeworkApi::studentList);
        routes.auth("v1/homework/FinishHomeWork", HomeworkApi::finish);
        routes.auth("v1/homework/EditFinishHomeWork", HomeworkApi::editFinish);
        routes.auth("v1/homework/GetReportList", HomeworkApi::report);
        // the teacher's course table, from which homework is set (CourseTableEntity)
        routes.auth("v1/evaluationactivity/GetClassSchedule", HomeworkApi::classSchedule);
    }

    static Object add(Req req) {
        Account user = req.user();
        String content = req.str("ZYNR");
        if (content == null || content.trim().isEmpty()) {
            throw Fail.of("请输入作业内容");
        }
        Course course = req.store.courses.get(req.need("KCId"));
        if (course == null) {
            throw Fail.of("课程不存在");
        }
        Homework h = new Homework();
        h.Id = UUID.randomUUID().toString();
        h.SchoolId = user.SchoolId;
        h.TermId = req.str("SSXQ");
        h.CourseId = course.Id;
        h.Content = content;
        // the form's yyyy-MM-dd HH:mm, kept with seconds as the server's other times
        String deadline = req.str("JZRQ");
        h.Deadline = deadline != null && deadline.length() == 16 ? deadline + ":00" : deadline;
        h.TJNR = req.integer("TJNR", 1);
        h.CreatorId = req.str("CJR") != null ? req.str("CJR") : user.Id;
        h.CreateTime = Store.now();
        for (JsonElement e : json(req.str("BJIds"))) {
            String classId = e.getAsJsonObject().get("BjId").getAsString();
            if (req.store.orgs.get(classId) == null) {
                throw Fail.of("班级不存在");
            }
            h.ClassIds.add(classId);
        }
        if (h.ClassIds.isEmpty()) {
            throw Fail.of("请选择班级");
        }
        for (JsonElement e : json(req.str("FJArr"))) {
            h.Attachments.add(new Gson().fromJson(e, Object.class));
        }
        req.store.homework.put(h.Id, h);
        return Reply.ok(h.Id, "发布成功");
    }

    /** Only homework nobody has handed in yet can be deleted. */
    static Object delete(Req req) {
        Homework h = homework(req, req.need("Id"));
        for (HomeworkCompletion c : req.store.homeworkCompletions) {
            if (c.HomeworkId.equals(h.Id)) {
                throw Fail.of("已有学生完成,不能删除");
            }
        }
        req.store.homework.remove(h.Id);
        return Reply.ok(null, "删除成功");
    }

    /** Homework the teacher (CJR) set, newest first, created between BeginTime and EndTime. */
    static Object teacherList(Req req) {
        String creator = req.str("CJR") != null ? req.str("CJR") : req.user().Id;
        List<Object> result = new ArrayList<>();
        for (Homework h : sorted(req.store)) {
            if (creator.equals(h.CreatorId) && inRange(req, h)) {
                result.add(teacherInfo(req.store, h));
            }
        }
        return Reply.page(result, req);
    }

    static Object detail(Req req) {
        return teacherInfo(req.store, homework(req, req.need("Id")));
    }

    /** Every student of the class: ZYWCQK 1 not done, 2 done, 3 reviewed. */
    static Object finishedList(Req req) {
        Homework h = homework(req, req.need("ZYId"));
        String classId = req.str("BJId") != null ? req.str("BJId") : h.ClassIds.get(0);
        List<Object> result = new ArrayList<>();
        for (Student s : AttendanceApi.students(req.store, classId)) {
            HomeworkCompletion c = completion(req.store, h.Id, s.Id);
            result.add(Views.map("XSId", s.Id, "XSXM", s.Name, "ZP", s.HeadImg,
                    "ZYWCQK", c == null ? 1 : c.Status, "WCRQ", c == null ? null : c.Time,
                    "DJ", c == null ? null : c.Level, "SHBZ", c == null ? null : c.Remark,
                    "FjList", c == null ? null : c.Attachments));
        }
        return result;
    }

    /** The teacher marks students (XSIds "a,b") as having done it. */
    static Object teacherFinish(Req req) {
        Homework h = homework(req, req.need("ZYId"));
        List<String> ids = req.strings("XSIds");
        if (ids.isEmpty()) {
            throw Fail.of("请选择学生");
        }
        for (String id : ids) {
            if (completion(req.store, h.Id, id) == null) {
                req.store.homeworkCompletions.add(newCompletion(h, id));
            }
        }
        return Reply.ok(null, "操作成功");
    }

    static Object levels(Req req) {
        String school = req.user().SchoolId;
        List<Object> result = new ArrayList<>();
        for (HomeworkLevel l : req.store.homeworkLevels.values()) {
            if (school.equals(l.SchoolId)) {
                result.add(Views.map("Id", l.Id, "DJ", l.DJ, "ZDF", l.ZDF, "ZGF", l.ZGF));
            }
        }
        return result;
    }

    /** Gives a level and remark to completions handed in; a student who has not done it can't be reviewed. */
    static Object verify(Req req) {
        Account user = req.user();
        Homework h = homework(req, req.need("ZYId"));
        HomeworkLevel level = req.store.homeworkLevels.get(req.need("ZYDJId"));
        if (level == null) {
            throw Fail.of("请选择评价等级");
        }
        List<HomeworkCompletion> done = new ArrayList<>();
        for (String id : req.strings("XSIds")) {
            HomeworkCompletion c = completion(req.store, h.Id, id);
            if (c == null) {
                throw Fail.of("学生尚未完成作业");
            }
            done.add(c);
        }
        if (done.isEmpty()) {
            throw Fail.of("请选择学生");
        }
        for (HomeworkCompletion c : done) {
            c.Status = 3;
            c.LevelId = level.Id;
            c.Level = level.DJ;
            c.Remark = req.str("SHBZ");
            c.VerifierId = req.str("SHR") != null ? req.str("SHR") : user.Id;
            c.VerifyTime = Store.now();
        }
        return Reply.ok(null, "评价成功");
    }

    /** A student's homework (XSId, else the caller's child or self) with what was handed in. */
    static Object studentList(Req req) {
        Student s = student(req);
        List<Object> result = new ArrayList<>();
        for (Homework h : sorted(req.store)) {
            if (h.ClassIds.contains(s.ClassId) && inRange(req, h)) {
                result.add(ofStudent(req.store, h, s));
            }
        }
        return Reply.page(result, req);
    }

    /** A homework as its student sees it, with what was handed in (ZYWCQK 1 not yet). */
    static Map<String, Object> ofStudent(Store store, Homework h, Student s) {
        Course course = store.courses.get(h.CourseId);
        HomeworkCompletion c = completion(store, h.Id, s.Id);
        return Views.map("ZYId", h.Id, "KCId", h.CourseId, "KCMC", course == null ? null : course.Name,
                "ZYNR", h.Content, "ZYTJJZRQ", h.Deadline, "TJNR", h.TJNR, "FjList", h.Attachments,
                "ZYWCQK", c == null ? 1 : c.Status, "ZYWCId", c == null ? null : c.Id,
                "WCFjList", c == null ? null : c.Attachments, "DJ", c == null ? null : c.Level,
                "SHBZ", c == null ? null : c.Remark, "ZYSHR", c == null ? null : c.VerifierId,
                "SHRQ", c == null ? null : c.VerifyTime);
    }

    /** A family hands in a homework (with attachments unless TJNR is 1). */
    static Object finish(Req req) {
        Student s = student(req);
        Homework h = homework(req, req.need("ZYId"));
        if (!h.ClassIds.contains(s.ClassId)) {
            throw Fail.of("该作业不属于该学生");
        }
        if (completion(req.store, h.Id, s.Id) != null) {
            throw Fail.of("作业已提交");
        }
        HomeworkCompletion c = newCompletion(h, s.Id);
        for (JsonElement e : json(req.str("FJJson"))) {
            c.Attachments.add(new Gson().fromJson(e, Object.class));
        }
        if (h.TJNR != 1 && c.Attachments.isEmpty()) {
            throw Fail.of("请提交作业附件");
        }
        req.store.homeworkCompletions.add(c);
        return Reply.ok(c.Id, "提交成功");
    }

    /** Replaces the attachments of a completion not yet reviewed. */
    static Object editFinish(Req req) {
        HomeworkCompletion c = null;
        for (HomeworkCompletion x : req.store.homeworkCompletions) {
            if (x.Id.equals(req.need("Id"))) {
                c = x;
            }
        }
        if (c == null) {
            throw Fail.of("提交记录不存在");
        }
        if (c.Status == 3) {
            throw Fail.of("老师已评价,不能修改");
        }
        c.Attachments.clear();
        JsonElement list = req.get("FjList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                c.Attachments.add(new Gson().fromJson(e, Object.class));
            }
        }
        c.Time = Store.now();
        return Reply.ok(null, "修改成功");
    }

    /**
     * Per student of the class (BJId): homework of the course (KCId) set in the period, how many
     * done and how many not. RQLX 1 this week, else the whole term.
     */
    static Object report(Req req) {
        String classId = req.need("BJId");
        String courseId = req.str("KCId");
        String from = "0000";
        if (req.integer("RQLX", 1) == 1) {
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setFirstDayOfWeek(java.util.Calendar.MONDAY);
            cal.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
            from = AttendanceApi.day(Store.format(cal.getTime()));
        }
        List<Homework> set = new ArrayList<>();
        for (Homework h : req.store.homework.values()) {
            if (h.ClassIds.contains(classId) && (courseId == null || courseId.equals(h.CourseId))
                    && AttendanceApi.day(h.CreateTime).compareTo(from) >= 0
                    && (req.str("SSXQ") == null || req.str("SSXQ").equals(h.TermId))) {
                set.add(h);
            }
        }
        List<Object> result = new ArrayList<>();
        for (Student s : AttendanceApi.students(req.store, classId)) {
            int done = 0;
            for (Homework h : set) {
                if (completion(req.store, h.Id, s.Id) != null) {
                    done++;
                }
            }
            result.add(Views.map("XSId", s.Id, "XSXM", s.Name, "Finished", done,
                    "NotFinished", set.size() - done, "TotalCount", set.size()));
        }
        return result;
    }

    /** The lessons a teacher (UserId) or a class (ClassId) has in the term, placed by day and period. */
    static Object classSchedule(Req req) {
        String teacherId = req.str("UserId");
        String classId = req.str("ClassId");
        List<Object> rows = new ArrayList<>();
        int days = 0;
        int periods = 0;
        for (Lesson l : req.store.lessons) {
            if ((req.str("TermId") != null && !req.str("TermId").equals(l.TermId))
                    || (teacherId != null && !teacherId.equals(l.TeacherId))
                    || (classId != null && !classId.equals(l.ClassId))) {
                continue;
            }
            Org cls = req.store.orgs.get(l.ClassId);
            Course course = req.store.courses.get(l.CourseId);
            rows.add(Views.map("ClassId", l.ClassId, "ClassName", cls == null ? null : cls.Name,
                    "CourseId", l.CourseId, "CourseName", course == null ? null : course.Name,
                    "CourseCode", course == null ? null : course.BM, "TeacherId", l.TeacherId,
                    "XQJ", l.XQJ, "JC", l.JC, "KKLX", l.KKLX));
            days = Math.max(days, l.XQJ);
            periods = Math.max(periods, l.JC);
        }
        return Views.map("MaxWeekNumber", days, "MaxJC", periods, "ClassScheduleList", rows);
    }

    // ---- helpers ----

    static Map<String, Object> teacherInfo(Store store, Homework h) {
        Course course = store.courses.get(h.CourseId);
        List<Object> classes = new ArrayList<>();
        for (String id : h.ClassIds) {
            Org cls = store.orgs.get(id);
            classes.add(Views.map("ZYId", h.Id, "BJId", id, "BJMC", cls == null ? null : cls.Name));
        }
        return Views.map("Id", h.Id, "KCId", h.CourseId, "KCMC", course == null ? null : course.Name,
                "ZYNR", h.Content, "ZYTJJZRQ", h.Deadline, "CJSJ", h.CreateTime, "CJR", h.CreatorId,
                "SSXX", h.SchoolId, "XQId", h.TermId, "TJNR", h.TJNR, "SFSC", 2, "FjList", h.Attachments,
                "BJList", classes);
    }

    private static Homework homework(Req req, String id) {
        Homework h = req.store.homework.get(id);
        if (h == null) {
            throw Fail.of("作业不存在");
        }
        return h;
    }

    static List<Homework> sorted(Store store) {
        List<Homework> list = new ArrayList<>(store.homework.values());
        list.sort(Comparator.comparing((Homework h) -> h.CreateTime).reversed());
        return list;
    }

    private static boolean inRange(Req req, Homework h) {
        String day = AttendanceApi.day(h.CreateTime);
        String begin = req.str("BeginTime");
        String end = req.str("EndTime");
        return (begin == null || day.compareTo(AttendanceApi.day(begin)) >= 0)
                && (end == null || day.compareTo(AttendanceApi.day(end)) <= 0);
    }

    static HomeworkCompletion completion(Store store, String homeworkId, String studentId) {
        for (HomeworkCompletion c : store.homeworkCompletions) {
            if (c.HomeworkId.equals(homeworkId) && c.StudentId.equals(studentId)) {
                return c;
            }
        }
        return null;
    }

    private static HomeworkCompletion newCompletion(Homework h, String studentId) {
        HomeworkCompletion c = new HomeworkCompletion();
        c.Id = UUID.randomUUID().toString();
        c.HomeworkId = h.Id;
        c.StudentId = studentId;
        c.Time = Store.now();
        return c;
    }

    /** The student a family call is about: XSId, else the caller if a student. */
    private static Student student(Req req) {
        Account user = req.user();
        String id = req.str("XSId") != null ? req.str("XSId") : user.Id;
        Student s = req.store.students.get(id);
        if (s == null) {
            throw Fail.of("学生不存在");
        }
        if (user instanceof Entities.Parent && !((Entities.Parent) user).Children.contains(s.Id)) {
            throw Fail.of("无权查看该学生");
        }
        return s;
    }

    private static Iterable<JsonElement> json(String text) {
        if (text == null || text.equals("null")) {
            return new ArrayList<>();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonArray() ? e.getAsJsonArray() : new ArrayList<>();
    }
}
