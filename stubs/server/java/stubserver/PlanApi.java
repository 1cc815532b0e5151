// Stand-in for the school's server: home-school plans, families' check-ins, teachers' praise and reminders.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Entities.Account;
import stubserver.Entities.Parent;
import stubserver.Entities.Student;

/** Keys as the app's PlanRequest, PlanFinishedBean, PlanOptionRequest and Plan* beans name them. */
public final class PlanApi {

    private PlanApi() {
    }

    /** A plan (JXGY) set for classes. */
    public static class Plan {
        public String Id;
        public String SchoolId;
        public String TermId;
        public String JHMC;
        public String JHNR;
        /** Start and end, "yyyy-MM-dd HH:mm:ss". */
        public String KSRQ;
        public String JFRQ;
        public String CJR;
        public String CJSJ;
        public String JFLBId;
        /** Weekdays of a daily plan, Monday first: "1111100". */
        public String ZXPC = "1111111";
        /** 1 on the flagged days, 2 MZSJ times a week. */
        public int XZZXPC = 1;
        public int MZSJ = 1;
        /** 1 everyone sees all check-ins, 2 a family sees its own. */
        public int GKZS = 1;
        public List<String> ClassIds = new ArrayList<>();
        public List<Map<String, Object>> SRFSList = new ArrayList<>();
        public List<Object> FJList = new ArrayList<>();
    }

    /** One check-in of a student for a day (YWCRQ "yyyy-MM-dd"), made on WCRQ; numbered from 1. */
    public static class CheckIn {
        public int Id;
        public String PlanId;
        public String StudentId;
        public String ClassId;
        public String YWCRQ;
        public String WCRQ;
        /** 1 on its day, 2 made up later. */
        public int WCZT;
        public String WCNR;
        public String MS;
        public List<Object> FjList = new ArrayList<>();
        /** 1 praised by JSId at HDSJ. */
        public int JSHD;
        public String JSId;
        public String HDSJ;
    }

    /** A teacher's reminder of a plan's families, once a day. */
    public static class Reminder {
        public String PlanId;
        public String TeacherId;
        public String Day;
        public List<String> StudentIds = new ArrayList<>();
    }

    static void register(Routes routes) {
        routes.auth("v1/extracurricular/GetJXGYListForTeacher", PlanApi::listForClass);
        routes.auth("v1/extracurricular/GetJXGYListForParent", PlanApi::listForClass);
        routes.auth("v1/extracurricular/GetJXGYForApp", PlanApi::detail);
        routes.auth("v1/extracurricular/FinishJXGY", PlanApi::finish);
        routes.auth("v1/extracurricular/EditFinishJXGY", PlanApi::editFinish);
        routes.auth("v1/extracurricular/GetFinishedForParent", PlanApi::finishedForParent);
        routes.auth("v1/extracurricular/GetFinishedForTeacher", PlanApi::finishedForTeacher);
        routes.auth("v1/extracurricular/GetFinishedRecentListForParent", PlanApi::recent);
        routes.auth("v1/extracurricular/GetFinishedRecentListForTeacher", PlanApi::statistics);
        routes.auth("v1/extracurricular/TeacherComment", PlanApi::praise);
        routes.auth("v1/extracurricular/TeacherRemind", PlanApi::remind);
    }

    static String today() {
        return Store.now().substring(0, 10);
    }

    private static String day(String time) {
        return time == null || time.length() < 10 ? time : time.substring(0, 10);
    }

    private static Plan plan(Req req) {
        Plan p = req.store.plans.get(req.need("HDId"));
        if (p == null) {
            throw Fail.of("计划不存在");
        }
        return p;
    }

    /** The student a family acts for: XSId, else the logged-in parent's first child. */
    private static Student student(Req req) {
        Student s = req.store.students.get(req.str("XSId"));
        if (s == null && req.user() instanceof Parent && !((Parent) req.user()).Children.isEmpty()) {
            s = req.store.students.get(((Parent) req.user()).Children.get(0));
        }
        if (s == null && req.user() instanceof Student) {
            s = (Student) req.user();
        }
        if (s == null) {
            throw Fail.of("学生不存在");
        }
        return s;
    }

    static Map<String, Object> view(Store store, Plan p) {
        Account creator = store.account(p.CJR);
        Map<String, Object> v = Views.map("Id", p.Id, "JHMC", p.JHMC, "JHNR", p.JHNR, "KSRQ", p.KSRQ, "JFRQ", p.JFRQ,
                "CJR", p.CJR, "CJRMC", creator != null ? creator.Name : null, "CJSJ", p.CJSJ, "SSXX", p.SchoolId,
                "XQId", p.TermId, "JFLBId", p.JFLBId, "ZXPC", p.ZXPC, "XZZXPC", p.XZZXPC, "MZSJ", p.MZSJ,
                "GKZS", p.GKZS, "SRFSList", p.SRFSList, "FJList", p.FJList);
        return v;
    }

    /** The plans of a class (BJId) in the term, newest first, paged. */
    static Object listForClass(Req req) {
        String classId = req.str("BJId");
        String termId = req.str("SSXQ");
        List<Plan> plans = new ArrayList<>();
        for (Plan p : req.store.plans.values()) {
            if ((classId == null || p.ClassIds.contains(classId)) && (termId == null || termId.equals(p.TermId))) {
                plans.add(p);
            }
        }
        plans.sort(Comparator.comparing((Plan p) -> String.valueOf(p.KSRQ)).reversed());
        Reply page = Reply.page(plans, req);
        List<Object> rows = new ArrayList<>();
        for (Object p : (List<?>) page.target) {
            rows.add(view(req.store, (Plan) p));
        }
        return Reply.pageOf(rows, page);
    }

    static Object detail(Req req) {
        return view(req.store, plan(req));
    }

    /** A check-in for a day of the plan, up to today; one a day; made on its day it is on time. */
    static Object finish(Req req) {
        Plan p = plan(req);
        Student s = student(req);
        String when = day(req.need("WCRQ"));
        if (when.compareTo(day(p.KSRQ)) < 0 || when.compareTo(day(p.JFRQ)) > 0 || when.compareTo(today()) > 0) {
            throw Fail.of("不在计划打卡日期内");
        }
        if (checkedIn(req.store, p, s, when)) {
            throw Fail.of("该日期已打卡");
        }
        CheckIn c = new CheckIn();
        c.Id = req.store.planCheckIns.size() + 1;
        c.PlanId = p.Id;
        c.StudentId = s.Id;
        c.ClassId = s.ClassId;
        c.YWCRQ = when;
        c.WCRQ = today();
        c.WCZT = when.equals(today()) ? 1 : 2;
        c.WCNR = req.str("WCNR");
        c.MS = req.str("MS");
        String files = req.str("FJStr");
        if (files != null) {
            for (JsonElement e : JsonParser.parseString(files).getAsJsonArray()) {
                c.FjList.add(new Gson().fromJson(e, Object.class));
            }
        }
        req.store.planCheckIns.add(c);
        return Reply.ok(Views.map("time", c.YWCRQ, "onTime", c.WCRQ, "state", c.WCZT), "打卡成功");
    }

    /** Whether the student checked in for the day ("yyyy-MM-dd"). */
    static boolean checkedIn(Store store, Plan p, Student s, String day) {
        for (CheckIn c : store.planCheckIns) {
            if (c.PlanId.equals(p.Id) && c.StudentId.equals(s.Id) && c.YWCRQ.equals(day)) {
                return true;
            }
        }
        return false;
    }

    static Object editFinish(Req req) {
        String id = req.need("Id");
        for (CheckIn c : req.store.planCheckIns) {
            if (String.valueOf(c.Id).equals(id)) {
                c.MS = req.str("MS");
                c.WCNR = req.str("WCNR");
                if (req.has("FJList")) {
                    c.FjList.clear();
                    for (JsonElement e : req.get("FJList").getAsJsonArray()) {
                        c.FjList.add(new Gson().fromJson(e, Object.class));
                    }
                }
                return Reply.ok(c.Id, "更新成功");
            }
        }
        throw Fail.of("打卡记录不存在");
    }

    private static Map<String, Object> record(CheckIn c) {
        return Views.map("Id", c.Id, "HDId", c.PlanId, "XSId", c.StudentId, "BJId", c.ClassId, "YWCRQ", c.YWCRQ,
                "WCRQ", c.WCRQ, "WCZT", c.WCZT, "WCNR", c.WCNR, "MS", c.MS, "FjList", c.FjList, "JSHD", c.JSHD,
                "JSId", c.JSId, "HDSJ", c.HDSJ);
    }

    private static boolean inRange(String day, String start, String end) {
        return (start == null || day.compareTo(day(start)) >= 0) && (end == null || day.compareTo(day(end)) <= 0);
    }

    /** A student's check-ins of a plan between StartDate and EndDate. */
    static Object finishedForParent(Req req) {
        Plan p = plan(req);
        Student s = student(req);
        List<Object> rows = new ArrayList<>();
        for (CheckIn c : req.store.planCheckIns) {
            if (c.PlanId.equals(p.Id) && c.StudentId.equals(s.Id) && inRange(c.YWCRQ, req.str("StartDate"), req.str("EndDate"))) {
                rows.add(record(c));
            }
        }
        return rows;
    }

    /** Per student of the class and status (1 on time, 2 late), the count of check-ins in the range. */
    static Object finishedForTeacher(Req req) {
        Plan p = plan(req);
        String classId = req.str("BJId");
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (CheckIn c : req.store.planCheckIns) {
            if (!c.PlanId.equals(p.Id) || classId != null && !classId.equals(c.ClassId)
                    || !inRange(c.YWCRQ, req.str("StartDate"), req.str("EndDate"))) {
                continue;
            }
            Map<String, Object> row = rows.computeIfAbsent(c.StudentId + "/" + c.WCZT, k -> record(c));
            row.merge("TotalCount", 1, (a, b) -> (Integer) a + (Integer) b);
        }
        return new ArrayList<>(rows.values());
    }

    /** Check-ins of a class (BJId) or of one student (XSId), newest first, paged. */
    static Object recent(Req req) {
        Plan p = plan(req);
        String classId = req.str("BJId");
        String studentId = req.str("XSId");
        List<CheckIn> list = new ArrayList<>();
        for (CheckIn c : req.store.planCheckIns) {
            if (c.PlanId.equals(p.Id) && (studentId != null ? studentId.equals(c.StudentId)
                    : classId == null || classId.equals(c.ClassId)) && inPeriod(c.YWCRQ, req.integer("RQLX", 1))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((CheckIn c) -> c.YWCRQ).reversed());
        Reply page = Reply.page(list, req);
        List<Object> rows = new ArrayList<>();
        for (Object c : (List<?>) page.target) {
            rows.add(record((CheckIn) c));
        }
        return Reply.pageOf(rows, page);
    }

    /** RQLX 2: this week (Monday first); else the whole plan. */
    private static boolean inPeriod(String day, int period) {
        if (period != 2) {
            return true;
        }
        Calendar monday = Calendar.getInstance();
        int weekDay = monday.get(Calendar.DAY_OF_WEEK) - 1;
        monday.add(Calendar.DAY_OF_MONTH, 1 - (weekDay == 0 ? 7 : weekDay));
        String from = Store.format(monday.getTime()).substring(0, 10);
        return day.compareTo(from) >= 0;
    }

    /** Each student of the class: check-ins on time and late in the period (RQLX). */
    static Object statistics(Req req) {
        Plan p = plan(req);
        String classId = req.str("BJId");
        List<Object> rows = new ArrayList<>();
        for (Student s : req.store.students.values()) {
            if (!(classId != null ? classId.equals(s.ClassId) : p.ClassIds.contains(s.ClassId)) || s.SFBY == 1) {
                continue;
            }
            int onTime = 0;
            int late = 0;
            for (CheckIn c : req.store.planCheckIns) {
                if (c.PlanId.equals(p.Id) && c.StudentId.equals(s.Id) && inPeriod(c.YWCRQ, req.integer("RQLX", 1))) {
                    if (c.WCZT == 1) {
                        onTime++;
                    } else {
                        late++;
                    }
                }
            }
            rows.add(Views.map("XSId", s.Id, "XSXM", s.Name, "ZP", s.HeadImg, "FinishedCount", onTime, "LagCount", late));
        }
        return rows;
    }

    /** Praise (one tap) of the listed students' check-ins between StartYWCRQ and EndYWCRQ. */
    static Object praise(Req req) {
        Plan p = plan(req);
        List<String> students = req.strings("XSList");
        String teacher = req.str("CJR") != null ? req.str("CJR") : req.user().Id;
        int praised = 0;
        for (CheckIn c : req.store.planCheckIns) {
            if (c.PlanId.equals(p.Id) && students.contains(c.StudentId) && c.JSHD != 1
                    && inRange(c.YWCRQ, req.str("StartYWCRQ"), req.str("EndYWCRQ"))) {
                c.JSHD = 1;
                c.JSId = teacher;
                c.HDSJ = Store.now();
                praised++;
            }
        }
        if (praised == 0) {
            throw Fail.of("无可点赞学生");
        }
        return Reply.ok(String.valueOf(praised), "点赞成功");
    }

    /** A reminder to the listed students' families: once a day per plan. */
    static Object remind(Req req) {
        Plan p = plan(req);
        List<String> students = req.strings("XSList");
        if (students.isEmpty()) {
            throw Fail.of("无可提醒学生");
        }
        for (Reminder r : req.store.planReminders) {
            if (r.PlanId.equals(p.Id) && r.Day.equals(today())) {
                throw Fail.of("今日已提醒");
            }
        }
        Reminder r = new Reminder();
        r.PlanId = p.Id;
        r.TeacherId = req.str("CJR") != null ? req.str("CJR") : req.user().Id;
        r.Day = today();
        r.StudentIds.addAll(students);
        req.store.planReminders.add(r);
        return Reply.ok(null, "提醒成功");
    }
}
