// Stand-in for the school's server: term comments (teacher, peer, self) and the system comments of a term.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.Entities.Account;
import stubserver.Entities.Student;

/**
 * Teacher, peer and self comments are kept in store.comments and system comments in
 * store.systemComments, and the searches in this class scan all their entries; school comment
 * settings come from store.commentSets by school id.
 */
public final class CommentApi {

    private CommentApi() {
    }

    /** The comment kinds a school opens (GrowthCommentSetEntity): labels of teacher, peer, self comments. */
    public static final class CommentSet {
        public String SchoolId;
        public int Id;
        public String FJSX;      // "enable" while comments are open
        public int XZSZ;
        public int HPZT;
        public String SP;
        public String HP;
        public String ZP;
    }

    /** A comment on a student: PJRLX 1 teacher, 2 classmate / parent, 3 self. */
    public static final class Comment {
        public String Id;
        public String SchoolId;
        public String TermId;
        public String ClassId;
        public String StudentId;
        public int Type;
        public String Content;
        public String CreateUserId;
        public String Time;
    }

    /** The comment the system wrote for a student in a term; SCZT 1 once written. */
    public static final class SystemComment {
        public String Id;
        public String SchoolId;
        public String TermId;
        public String StudentId;
        public String Content;
        public String EditUserId;
    }

    static void register(Routes routes) {
        routes.auth("v1/customactivityset/GetGrowthCommentSet", CommentApi::commentSet);
        routes.auth("/v1/growthfootprint/AddCZZJ", CommentApi::add);
        routes.auth("/v1/growthfootprint/EditCZZJ", CommentApi::edit);
        routes.auth("/v1/growthfootprint/RevocationCZZJ", CommentApi::revoke);
        routes.auth("/v1/growthfootprint/GetCZZJByStudent", CommentApi::ofStudent);
        routes.auth("/v1/growthfootprint/GetCZZJByClass", CommentApi::ofClass);
        routes.auth("/v1/growthfootprint/GetStuCZZJ", CommentApi::writtenBy);
        routes.auth("/v1/comment/GetCommentList", CommentApi::systemList);
        routes.auth("/v1/comment/GetCommentForStudent", CommentApi::systemOfStudent);
        routes.auth("/v1/comment/EditCommentForStudent", CommentApi::editSystem);
    }

    /**
     * Unlike the other handlers here, this one calls no req.user() before reading.
     */
    static Object commentSet(Req req) {
        // Settings are looked up by SchoolId alone; a school without an entry gets an error rather
        // than defaults.
        CommentSet set = req.store.commentSets.get(req.need("SchoolId"));
        if (set == null) {
            throw Fail.of("未设置成长评语");
        }
        return Views.map("Id", set.Id, "FJSX", set.FJSX, "XZSZ", set.XZSZ, "HPZT", set.HPZT,
                "SP", set.SP, "HP", set.HP, "ZP", set.ZP);
    }

    static Object add(Req req) {
        req.user();
        String content = req.str("MS");
        if (content == null) {
            throw Fail.of("评语内容不能为空");
        }
        Comment c = new Comment();
        c.Id = UUID.randomUUID().toString();
        c.SchoolId = req.need("SSXX");
        c.TermId = req.need("SSXQ");
        c.StudentId = req.need("XSId");
        c.ClassId = req.str("BJId");
        // A missing PJLX makes it a teacher comment (1).
        c.Type = req.integer("PJLX", 1);
        c.CreateUserId = req.need("PJR");
        // One teacher comment and one self comment per student and term, whoever writes them; peer
        // comments (2) are limited to one per writer. E.g. a second classmate may still comment
        // after the first, but a second teacher is refused.
        if (find(req.store, c.SchoolId, c.TermId, c.StudentId, c.Type, c.CreateUserId) != null) {
            throw Fail.of("本学期已评价");
        }
        c.Content = content;
        c.Time = Store.now();
        req.store.comments.put(c.Id, c);
        // Returns the same view as ofStudent, with the writer's name resolved.
        return view(req.store, c);
    }

    /** The comment of the student, term and kind (a teacher comment or self evaluation whoever wrote it, a peer comment the writer's own). */
    static Object edit(Req req) {
        req.user();
        String content = req.str("MS");
        if (content == null) {
            throw Fail.of("评语内容不能为空");
        }
        // PJR matters only for peer comments; for those, a missing PJR finds nothing, since no
        // CreateUserId equals null.
        Comment c = find(req.store, req.need("SSXX"), req.need("SSXQ"), req.need("XSId"),
                req.integer("PJLX", 1), req.str("PJR"));
        if (c == null) {
            throw Fail.of("评语不存在");
        }
        // Content and time change but the writer does not, so a teacher comment edited by another
        // teacher still names its first writer.
        c.Content = content;
        c.Time = Store.now();
        return "修改成功";
    }

    static Object revoke(Req req) {
        req.user();
        // Removes by Id alone, whatever kind of comment it is.
        if (req.store.comments.remove(req.need("Id")) == null) {
            throw Fail.of("评语不存在");
        }
        return "撤回成功";
    }

    static Object ofStudent(Req req) {
        req.user();
        String schoolId = req.need("SSXX");
        String termId = req.need("SSXQ");
        String studentId = req.need("XSId");
        List<Object> rows = new ArrayList<>();
        for (Comment c : req.store.comments.values()) {
            // All three kinds are returned together; the caller tells them apart by PJRLX.
            if (c.SchoolId.equals(schoolId) && c.TermId.equals(termId) && c.StudentId.equals(studentId)) {
                rows.add(view(req.store, c));
            }
        }
        return rows;
    }

    /** Every student of the class with the state (1 commented, 2 not) of each kind of comment. */
    static Object ofClass(Req req) {
        req.user();
        String schoolId = req.need("SSXX");
        String termId = req.need("SSXQ");
        String classId = req.need("BJId");
        List<Object> rows = new ArrayList<>();
        for (Student s : req.store.students.values()) {
            // Students with SFSC 1 are skipped; SFBY is not checked here.
            if (!classId.equals(s.ClassId) || s.SFSC == 1) {
                continue;
            }
            // Index 0 is teacher, 1 peer, 2 self, each starting at 2 (none); e.g. a teacher
            // comment plus a self comment gives SP 1, XP 2, ZI 1.
            int[] state = {2, 2, 2};
            for (Comment c : req.store.comments.values()) {
                // Types outside 1 to 3 are ignored, so they cannot index past the array.
                if (c.SchoolId.equals(schoolId) && c.TermId.equals(termId) && c.StudentId.equals(s.Id)
                        && c.Type >= 1 && c.Type <= 3) {
                    state[c.Type - 1] = 1;
                }
            }
            rows.add(Views.map("Id", s.Id, "XM", s.Name, "XH", s.XH, "ZP", s.HeadImg, "ZPSLT", s.HeadImg,
                    "gender", s.Gender, "SP", state[0], "XP", state[1], "ZI", state[2]));
        }
        return rows;
    }

    /** The comments a student wrote in a term (CommentedBean: XSId is the student commented on). */
    static Object writtenBy(Req req) {
        req.user();
        String studentId = req.need("StudentId");
        String termId = req.str("TermId");
        List<Object> rows = new ArrayList<>();
        for (Comment c : req.store.comments.values()) {
            // The writer is matched through CreateUserId, which add fills from PJR; without
            // TermId, every term is included.
            if (studentId.equals(c.CreateUserId) && (termId == null || termId.equals(c.TermId))) {
                rows.add(Views.map("Id", c.Id, "PJNR", c.Content, "PJRLX", c.Type, "PJRQ", c.Time,
                        "XSId", c.StudentId));
            }
        }
        return rows;
    }

    /** The system comments of the students of a class (SSBJ) in a term. */
    static Object systemList(Req req) {
        req.user();
        String schoolId = req.need("SSXX");
        String termId = req.need("SSXQ");
        String classId = req.need("SSBJ");
        List<Object> rows = new ArrayList<>();
        for (SystemComment c : req.store.systemComments.values()) {
            Account student = req.store.students.get(c.StudentId);
            // Class membership is the student's current ClassId, not a class stored on the
            // comment; system comments of students missing from the store are left out.
            if (c.SchoolId.equals(schoolId) && c.TermId.equals(termId) && student != null
                    && classId.equals(((Student) student).ClassId)) {
                rows.add(view(c, student));
            }
        }
        return rows;
    }

    static Object systemOfStudent(Req req) {
        req.user();
        SystemComment c = findSystem(req.store, req.need("SSXX"), req.need("SSXQ"), req.need("XSId"));
        if (c == null) {
            throw Fail.of("系统评语未生成");
        }
        // The student may be gone from the store; the view then has a null name and photo.
        return view(c, req.store.students.get(c.StudentId));
    }

    static Object editSystem(Req req) {
        req.user();
        SystemComment c = findSystem(req.store, req.need("SSXX"), req.need("SSXQ"), req.need("XSId"));
        if (c == null) {
            throw Fail.of("系统评语未生成");
        }
        // A null PYNR is refused; EditUserId takes YHId, which may be absent and then becomes
        // null.
        String content = req.str("PYNR");
        if (content == null) {
            throw Fail.of("评语内容不能为空");
        }
        c.Content = content;
        c.EditUserId = req.str("YHId");
        return "保存成功";
    }

    /**
     * First match wins; the writer is compared only for peer comments (type 2), which lets add and
     * edit treat teacher and self comments as one per student and term.
     */
    private static Comment find(Store store, String schoolId, String termId, String studentId, int type, String writerId) {
        for (Comment c : store.comments.values()) {
            if (c.SchoolId.equals(schoolId) && c.TermId.equals(termId) && c.StudentId.equals(studentId)
                    && c.Type == type && (type != 2 || c.CreateUserId.equals(writerId))) {
                return c;
            }
        }
        return null;
    }

    /**
     * The first system comment matching school, term and student is returned.
     */
    private static SystemComment findSystem(Store store, String schoolId, String termId, String studentId) {
        for (SystemComment c : store.systemComments.values()) {
            if (c.SchoolId.equals(schoolId) && c.TermId.equals(termId) && c.StudentId.equals(studentId)) {
                return c;
            }
        }
        return null;
    }

    private static Map<String, Object> view(Store store, Comment c) {
        // The writer's name is null when CreateUserId matches no account.
        Account writer = store.account(c.CreateUserId);
        return Views.map("Id", c.Id, "PJRLX", c.Type, "PJNR", c.Content, "PJR", c.CreateUserId,
                "PJRXM", writer == null ? null : writer.Name, "PJRQ", c.Time, "termId", c.TermId,
                "SSXX", c.SchoolId, "XSId", c.StudentId);
    }

    private static Map<String, Object> view(SystemComment c, Account student) {
        // An empty or null Content reads as not written, SCZT 2; any text gives 1.
        boolean written = c.Content != null && !c.Content.isEmpty();
        return Views.map("PYNR", c.Content, "SCZT", written ? 1 : 2, "XSId", c.StudentId,
                "XSXM", student == null ? null : student.Name, "ZPSLT", student == null ? null : student.HeadImg);
    }
}
