// Stand-in for the school's server: student attendance (arrived / left school) and its report.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import stubserver.Entities.Account;
import stubserver.Entities.AttendanceRecord;
import stubserver.Entities.Org;
import stubserver.Entities.Student;

/** Keys as the app's AttendanceRequest, AttendanceStudentBean and AttendanceReportRoot name them. */
final class AttendanceApi {

    private AttendanceApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/studentattendance/GetNoAttendList", AttendanceApi::dayList);
        routes.auth("v1/studentattendance/StudentAttendanceSet", AttendanceApi::set);
        routes.auth("v1/studentattendance/GetRecord", AttendanceApi::report);
    }

    /** The class's students with what was recorded for them on the day of Date. */
    static Object dayList(Req req) {
        Org cls = classOf(req);
        // Date may be a date or a date-time; day() keeps its first ten characters, and without
        // Date the current time from Store.now() is used.
        String day = day(req.str("Date") != null ? req.str("Date") : Store.now());
        List<Object> result = new ArrayList<>();
        // Only students whose SFBY and SFSC are both not 1 are listed.
        for (Student s : students(req.store, cls.Id)) {
            AttendanceRecord r = find(req.store, s.Id, day);
            // A student with no record for the day shows 0 for both arrival and departure.
            result.add(Views.map("StudentId", s.Id, "StudentName", s.Name, "StudentPhoto", s.HeadImg,
                    "gender", s.Gender, "isInSchool", r == null ? 0 : r.InSchool,
                    "isLeaveSchool", r == null ? 0 : r.LeaveSchool));
        }
        return result;
    }

    /** Records arrivals or departures; a student must have arrived before leaving. */
    static Object set(Req req) {
        // Two passes: every item is checked before any record is written, so one bad student
        // leaves the whole request without effect.
        Account user = req.user();
        Org cls = classOf(req);
        com.google.gson.JsonElement list = req.get("Students");
        // A missing, non-array or empty Students list is refused.
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw Fail.of("未选择考勤学生");
        }
        List<com.google.gson.JsonObject> items = new ArrayList<>();
        for (com.google.gson.JsonElement e : list.getAsJsonArray()) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            Student s = req.store.students.get(str(o, "StudentId"));
            if (s == null || !cls.Id.equals(s.ClassId)) {
                throw Fail.of("学生不在该班级");
            }
            String day = day(str(o, "RecordDate") != null ? str(o, "RecordDate") : Store.now());
            AttendanceRecord r = find(req.store, s.Id, day);
            // Leaving needs an arrival in the same item or in a record already stored for that
            // day. The check sees only stored records, so in one request an item marking a
            // student's arrival followed by an item marking their departure fails.
            if (num(o, "LeaveSchool") == 1 && num(o, "InSchool") != 1 && (r == null || r.InSchool != 1)) {
                throw Fail.of(s.Name + "尚未入校");
            }
            items.add(o);
        }
        for (com.google.gson.JsonObject o : items) {
            // The full text is kept as the time of arrival or departure; only its day part keys
            // the record.
            String time = str(o, "RecordDate") != null ? str(o, "RecordDate") : Store.now();
            String day = day(time);
            AttendanceRecord r = find(req.store, str(o, "StudentId"), day);
            // One record per student and day; the first write creates it with the caller's school
            // and the request's TermId.
            if (r == null) {
                r = new AttendanceRecord();
                r.Id = UUID.randomUUID().toString();
                r.SchoolId = user.SchoolId;
                r.TermId = req.str("TermId");
                r.ClassId = cls.Id;
                r.StudentId = str(o, "StudentId");
                r.Date = day;
                req.store.attendance.add(r);
            }
            // The teacher is overwritten by whoever recorded last.
            r.TeacherId = user.Id;
            // Marking again keeps the first time: arriving twice leaves InTime at the first
            // arrival.
            if (num(o, "InSchool") == 1 && r.InSchool != 1) {
                r.InSchool = 1;
                r.InTime = time;
            }
            if (num(o, "LeaveSchool") == 1 && r.LeaveSchool != 1) {
                r.LeaveSchool = 1;
                r.LeaveTime = time;
            }
        }
        return Reply.ok("考勤成功", "考勤成功");
    }

    /**
     * Per student of the class: days arrived and days left between BeginTime and EndTime;
     * TotalDays is the number of days on which the class's attendance was taken.
     */
    static Object report(Req req) {
        Org cls = classOf(req);
        // Days compare as text, which orders zero-padded yyyy-MM-dd correctly; the two fixed
        // strings sort below and above any such day, so a missing bound leaves that side open.
        String begin = req.str("BeginTime") == null ? "0000-00-00" : day(req.str("BeginTime"));
        String end = req.str("EndTime") == null ? "9999-99-99" : day(req.str("EndTime"));
        TreeSet<String> days = new TreeSet<>();
        // Keyed by student in the order students() returned them; each array holds arrivals, then
        // departures.
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Student s : students(req.store, cls.Id)) {
            counts.put(s.Id, new int[2]);
        }
        for (AttendanceRecord r : req.store.attendance) {
            if (!cls.Id.equals(r.ClassId) || r.Date.compareTo(begin) < 0 || r.Date.compareTo(end) > 0) {
                continue;
            }
            days.add(r.Date);
            // Records of students no longer listed, such as one whose ClassId has changed, still
            // add their day to TotalDays but get no row.
            int[] c = counts.get(r.StudentId);
            if (c != null) {
                // Adding the flags counts days: a record with an arrival but no departure adds 1
                // and 0.
                c[0] += r.InSchool;
                c[1] += r.LeaveSchool;
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            Student s = req.store.students.get(e.getKey());
            rows.add(Views.map("StudentId", s.Id, "StudentName", s.Name, "StudentCode", s.XH,
                    "InSchoolCount", e.getValue()[0], "LeaveSchoolCount", e.getValue()[1]));
        }
        return Views.map("Students", rows, "TotalDays", days.size());
    }

    /**
     * Only an org whose Hierarchy is 2 is accepted as the class; any other or unknown ClassId ends
     * the call with an error.
     */
    private static Org classOf(Req req) {
        Org cls = req.store.orgs.get(req.need("ClassId"));
        if (cls == null || cls.Hierarchy != 2) {
            throw Fail.of("班级不存在");
        }
        return cls;
    }

    /** Students of a class still at school. */
    static List<Student> students(Store store, String classId) {
        List<Student> result = new ArrayList<>();
        for (Student s : store.students.values()) {
            if (classId.equals(s.ClassId) && s.SFBY != 1 && s.SFSC != 1) {
                result.add(s);
            }
        }
        return result;
    }

    /**
     * Linear scan of the attendance list; the first record for the student and day wins.
     */
    private static AttendanceRecord find(Store store, String studentId, String day) {
        for (AttendanceRecord r : store.attendance) {
            if (r.StudentId.equals(studentId) && r.Date.equals(day)) {
                return r;
            }
        }
        return null;
    }

    /** yyyy-MM-dd of a date or date-time text. */
    static String day(String time) {
        // Text shorter than ten characters is returned unchanged.
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    private static String str(com.google.gson.JsonObject o, String key) {
        com.google.gson.JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * An absent or null flag counts as 0, i.e. not marked.
     */
    private static int num(com.google.gson.JsonObject o, String key) {
        com.google.gson.JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
