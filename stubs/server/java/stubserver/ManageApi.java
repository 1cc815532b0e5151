// Stand-in for the school's server: a class's students and student groups, password resets (student management).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;


import stubserver.Entities.Account;
import stubserver.Entities.Org;
import stubserver.Entities.Parent;
import stubserver.Entities.Student;

public final class ManageApi {

    private ManageApi() {
    }

    /** A group of students of a class (GroupType 1) or of an evaluation (2); Leader is a member id. */
    public static class StudentGroup {
        public String Id;
        public String SchoolId;
        public String ClassId;
        public String Name;
        public int GroupType = 1;
        public String UserId;
        public String Leader;
        public List<String> Members = new ArrayList<>();
        public int Number;           // its place among the class's groups
        public int SYZT = 1;
        public int SFSC = 2;
    }

    static void register(Routes routes) {
        routes.auth("v1/student/AddXSXXB", ManageApi::saveStudent);
        routes.auth("v1/student/DeleteXSXXB", ManageApi::deleteStudent);
        routes.auth("v1/accountmanage/BatchResetPassword", ManageApi::resetPasswords);
        routes.auth("v1/accountmanage/GetStudentGroup", ManageApi::groups);
        routes.auth("v1/accountmanage/AddStudentGroup", ManageApi::addGroup);
        routes.auth("v1/accountmanage/EditStudentGroup", ManageApi::editGroup);
        routes.auth("v1/accountmanage/DeleteGroup", ManageApi::deleteGroup);
        routes.auth("v1/accountmanage/GetGroupMember", ManageApi::members);
        routes.auth("v1/accountmanage/AddGroupMember", ManageApi::addMembers);
        routes.auth("v1/accountmanage/DeleteGroupMember", ManageApi::deleteMembers);
    }

    static final String DEFAULT_PASSWORD = "123456";

    /** A student of the caller's school. */
    static Student student(Req req, String id) {
        Student student = id == null ? null : req.store.students.get(id);
        if (student == null || !student.SchoolId.equals(req.user().SchoolId)) {
            throw Fail.of("学生不存在");
        }
        return student;
    }

    /**
     * Adds a student (no Id) or edits one (XSXXBInfo.Id). Name and class are needed; the student
     * number must be free in the school. Answers StudentAddedResponse.
     */
    static Object saveStudent(Req req) {
        Account user = req.user();
        String id = req.str("XSXXBInfo.Id");
        String name = req.str("XSXXBInfo.XM");
        String classId = req.str("XSXXBInfo.SSBJ");
        if (name == null || name.trim().isEmpty()) {
            throw Fail.of("学生姓名不能为空");
        }
        Student student;
        if (id == null) {
            Org cls = classId == null ? null : req.store.orgs.get(classId);
            if (cls == null || !cls.SchoolId.equals(user.SchoolId)) {
                throw Fail.of("班级不存在");
            }
            student = new Student();
            student.Id = "STU" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
            student.SchoolId = user.SchoolId;
            student.EWM = "EWM" + student.Id;
            student.PasswordMd5 = Store.md5Upper(DEFAULT_PASSWORD);
        } else {
            student = student(req, id);
        }
        String number = req.str("XSXXBInfo.XH");
        if (number != null) {
            for (Student other : req.store.students.values()) {
                if (other != student && other.SchoolId.equals(user.SchoolId) && number.equals(other.XH)) {
                    throw Fail.of("学号已存在");
                }
            }
            student.XH = number;
            if (student.LoginName == null) {
                student.LoginName = number;
            }
        }
        student.Name = name.trim();
        if (classId != null) {
            student.ClassId = classId;
            Org cls = req.store.orgs.get(classId);
            student.GradeId = cls == null ? req.str("XSXXBInfo.SSNJ") : cls.ParentId;
        }
        student.Gender = req.integer("XSXXBInfo.XBM", student.Gender);
        if (req.has("XSXXBInfo.SFZJH")) student.IdNumber = req.str("XSXXBInfo.SFZJH");
        if (req.has("XSXXBInfo.SJHM")) student.Phone = req.str("XSXXBInfo.SJHM");
        if (req.has("XSXXBInfo.JG")) student.NativePlace = req.str("XSXXBInfo.JG");
        if (req.has("XSXXBInfo.CSRQ")) student.Birthday = req.str("XSXXBInfo.CSRQ");
        if (req.has("XSXXBInfo.XZZ")) student.Address = req.str("XSXXBInfo.XZZ");
        if (req.has("XSXXBInfo.MZ")) student.Nationality = req.str("XSXXBInfo.MZ");
        if (req.has("XSXXBInfo.ZP")) student.HeadImg = req.str("XSXXBInfo.ZP");
        req.store.students.put(student.Id, student);
        req.store.bump(user.SchoolId, Store.MODE_STUDENT);
        List<Parent> parents = req.store.parentsOf(student.Id);
        return Views.map("Id", student.Id, "XM", student.Name, "XH", student.XH, "XBM", student.Gender,
                "SSBJ", student.ClassId, "SSNJ", student.GradeId, "SSXX", student.SchoolId, "EWM", student.EWM,
                "ZP", student.HeadImg, "CSRQ", student.Birthday, "JG", student.NativePlace, "MZ", student.Nationality,
                "SFZJH", student.IdNumber, "SJHM", student.Phone, "XZZ", student.Address,
                "JZZH", parents.isEmpty() ? null : parents.get(0).LoginName, "SYZT", student.SYZT, "SFSC", student.SFSC);
    }

    /** Removes a student from the school, and from every group. */
    static Object deleteStudent(Req req) {
        String id = req.str("Id");
        if (id == null) {
            id = req.str("XSXXBInfo.Id");
        }
        Student student = student(req, id);
        req.store.students.remove(student.Id);
        for (StudentGroup group : req.store.studentGroups.values()) {
            group.Members.remove(student.Id);
        }
        req.store.bump(student.SchoolId, Store.MODE_STUDENT, Store.MODE_GROUP);
        return Reply.ok("删除成功", "删除成功");
    }

    /** UserType 2: the students' own passwords; 3: their parents'. Each back to the default. */
    static Object resetPasswords(Req req) {
        List<String> ids = req.strings("Ids");
        int userType = req.integer("UserType", 2);
        if (ids.isEmpty()) {
            throw Fail.of("请选择要重置密码的学生");
        }
        int count = 0;
        for (String id : ids) {
            Student student = student(req, id);
            if (userType == 3) {
                for (Parent parent : req.store.parentsOf(student.Id)) {
                    parent.PasswordMd5 = Store.md5Upper(DEFAULT_PASSWORD);
                    count++;
                }
            } else {
                student.PasswordMd5 = Store.md5Upper(DEFAULT_PASSWORD);
                count++;
            }
        }
        if (count == 0) {
            throw Fail.of("未找到可重置的账号");
        }
        return Reply.ok("重置成功", "密码重置成功");
    }

    static Map<String, Object> view(StudentGroup g) {
        return Views.map("Id", g.Id, "Name", g.Name, "classId", g.ClassId, "EIdOrCId", g.ClassId,
                "GroupType", g.GroupType, "UserId", g.UserId, "SchoolId", g.SchoolId,
                "Count", g.Members.size(), "Number", g.Number, "SYZT", g.SYZT, "SFSC", g.SFSC);
    }

    static StudentGroup group(Req req) {
        return group(req, req.need("GroupId"));
    }

    static StudentGroup group(Req req, String id) {
        StudentGroup group = req.store.studentGroups.get(id);
        if (group == null || !group.SchoolId.equals(req.user().SchoolId)) {
            throw Fail.of("小组不存在");
        }
        return group;
    }

    /** The groups of a class (and type). */
    static Object groups(Req req) {
        String classId = req.str("ClassId");
        int type = req.integer("GroupType", 0);
        List<Object> result = new ArrayList<>();
        for (StudentGroup g : req.store.studentGroups.values()) {
            if (g.SchoolId.equals(req.user().SchoolId) && (classId == null || classId.equals(g.ClassId))
                    && (type == 0 || type == g.GroupType)) {
                result.add(view(g));
            }
        }
        return result;
    }

    static String groupName(Req req) {
        String name = req.str("GroupName");
        if (name == null || name.trim().isEmpty()) {
            throw Fail.of("小组名称不能为空");
        }
        return name.trim();
    }

    /** A new group; Ids are its first members. */
    static Object addGroup(Req req) {
        StudentGroup g = new StudentGroup();
        g.Id = "GRP" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
        g.SchoolId = req.user().SchoolId;
        g.ClassId = req.need("ClassId");
        g.Name = groupName(req);
        g.GroupType = req.integer("GroupType", 1);
        g.UserId = req.user().Id;
        for (String id : req.strings("Ids")) {
            g.Members.add(student(req, id).Id);
        }
        addPicked(req, g);
        req.store.studentGroups.put(g.Id, g);
        req.store.bump(g.SchoolId, Store.MODE_GROUP);
        return view(g);
    }

    /** GroupStudentList: the members a group page picked (StudentId, IsLeader), added to the group. */
    static void addPicked(Req req, StudentGroup g) {
        JsonElement picked = req.get("GroupStudentList");
        if (picked != null && picked.isJsonArray()) {
            for (JsonElement m : picked.getAsJsonArray()) {
                JsonObject o = m.getAsJsonObject();
                String id = student(req, o.get("StudentId").getAsString()).Id;
                if (!g.Members.contains(id)) {
                    g.Members.add(id);
                }
                if (o.has("IsLeader") && o.get("IsLeader").getAsInt() == 1) {
                    g.Leader = id;
                }
            }
        }
    }

    /** GroupList: the groups of the manage page as saved (Id, GroupName, OrderNumber). */
    static Object editGroup(Req req) {
        JsonElement list = req.get("GroupList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw Fail.of("小组不存在");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String name = o.has("GroupName") && !o.get("GroupName").isJsonNull() ? o.get("GroupName").getAsString().trim() : "";
            if (name.isEmpty()) {
                throw Fail.of("小组名称不能为空");
            }
            StudentGroup g = group(req, o.has("Id") && !o.get("Id").isJsonNull() ? o.get("Id").getAsString() : null);
            g.Name = name;
            g.Number = o.has("OrderNumber") ? o.get("OrderNumber").getAsInt() : g.Number;
        }
        req.store.bump(req.user().SchoolId, Store.MODE_GROUP);
        return "修改成功";
    }

    /** Ids: the groups to remove, a comma list. */
    static Object deleteGroup(Req req) {
        List<StudentGroup> groups = new ArrayList<>();
        for (String id : req.strings("Ids")) {
            groups.add(group(req, id));
        }
        if (groups.isEmpty()) {
            throw Fail.of("小组不存在");
        }
        for (StudentGroup g : groups) {
            req.store.studentGroups.remove(g.Id);
        }
        req.store.bump(req.user().SchoolId, Store.MODE_GROUP);
        return "删除成功";
    }

    /** GroupMember rows of a group. */
    static Object members(Req req) {
        StudentGroup g = group(req);
        List<Object> result = new ArrayList<>();
        for (String id : g.Members) {
            Student s = req.store.students.get(id);
            if (s != null) {
                result.add(Views.map("Id", s.Id, "StudentId", s.Id, "Name", s.Name, "Photo", s.HeadImg,
                        "Gender", s.Gender, "ClassId", s.ClassId, "GroupId", g.Id, "IsLeader", s.Id.equals(g.Leader) ? 1 : 0));
            }
        }
        return result;
    }

    static Object addMembers(Req req) {
        StudentGroup g = group(req);
        addPicked(req, g);
        req.store.bump(g.SchoolId, Store.MODE_GROUP);
        return "添加成功";
    }

    static Object deleteMembers(Req req) {
        StudentGroup g = group(req);
        g.Members.removeAll(req.strings("Ids"));
        req.store.bump(g.SchoolId, Store.MODE_GROUP);
        return "删除成功";
    }
}
