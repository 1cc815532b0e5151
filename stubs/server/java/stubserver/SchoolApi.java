// Stand-in for the school's server: the school's people and structure (v1/accountmanage).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.Entities.Account;
import stubserver.Entities.Course;
import stubserver.Entities.Lesson;
import stubserver.Entities.Org;
import stubserver.Entities.School;
import stubserver.Entities.Student;
import stubserver.Entities.Teacher;
import stubserver.Entities.Term;

final class SchoolApi {

    private SchoolApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/accountmanage/getusermessage", SchoolApi::userMessage);
        routes.auth("v1/accountmanage/GetSchoolMessageBasic", SchoolApi::schoolBasic);
        routes.auth("v1/accountmanage/GetSchoolOrg", SchoolApi::orgs);
        routes.auth("v1/accountmanage/GetTerm", SchoolApi::terms);
        routes.auth("v1/accountmanage/GetTermWeek", SchoolApi::weeks);
        routes.auth("v1/accountmanage/GetTeaherManageClass", SchoolApi::linkedClasses);
        routes.auth("v1/accountmanage/GetSchoolTeacher", SchoolApi::teachers);
        routes.auth("v1/accountmanage/GetOrgStudent", SchoolApi::students);
        routes.auth("v1/accountmanage/GetSchoolCurriculum", SchoolApi::courses);
    }

    /** The school a call asks about: the given key, else the caller's; only the caller's own. */
    static School school(Req req, String key) {
        String schoolId = req.str(key);
        String own = req.user().SchoolId;
        if (schoolId == null) {
            schoolId = own;
        }
        if (!schoolId.equals(own)) {
            throw Fail.of("无权访问该学校的数据");
        }
        School school = req.store.schools.get(schoolId);
        if (school == null) {
            throw Fail.of("学校不存在");
        }
        return school;
    }

    /** UserEntity of UserId (the caller when absent). */
    static Object userMessage(Req req) {
        String userId = req.str("UserId");
        Account account = userId == null ? req.user() : req.store.account(userId);
        if (account == null || !account.SchoolId.equals(req.user().SchoolId)) {
            throw Fail.of("用户不存在");
        }
        return Views.userEntity(req.store, account);
    }

    static Object schoolBasic(Req req) {
        return Views.school(req.store, school(req, "SchoolId"), req.baseUrl());
    }

    /** Grades with their classes; one grade when GradeId is given. */
    static Object orgs(Req req) {
        School school = school(req, "SchoolId");
        String gradeId = req.str("GradeId");
        List<Object> result = new ArrayList<>();
        for (Org grade : req.store.grades(school.Id)) {
            if (gradeId == null || gradeId.equals(grade.Id)) {
                result.add(Views.org(req.store, grade));
            }
        }
        return result;
    }

    static Object terms(Req req) {
        School school = school(req, "SchoolId");
        List<Term> terms = req.store.terms(school.Id);
        terms.sort((a, b) -> a.BeginTime.compareTo(b.BeginTime));
        List<Object> result = new ArrayList<>();
        for (Term term : terms) {
            result.add(Views.term(req.store, term));
        }
        return result;
    }

    static Object weeks(Req req) {
        Term term = req.store.terms.get(req.need("TermId"));
        if (term == null || !term.SchoolId.equals(req.user().SchoolId)) {
            throw Fail.of("学期不存在");
        }
        return req.store.weeks(term);
    }

    /** LinkedClassEntity: the class a teacher leads and the classes taught in the term. */
    static Object linkedClasses(Req req) {
        String userId = req.str("UserId");
        Account account = userId == null ? req.user() : req.store.account(userId);
        if (!(account instanceof Teacher) || !account.SchoolId.equals(req.user().SchoolId)) {
            throw Fail.of("教师不存在");
        }
        String termId = req.str("TermId");
        if (termId == null) {
            Term current = req.store.currentTerm(account.SchoolId);
            termId = current == null ? null : current.Id;
        }
        List<String> led = new ArrayList<>();
        for (Org org : req.store.headClasses(account.Id)) {
            led.add(org.Id);
        }
        Set<String> taught = new LinkedHashSet<>();
        for (Lesson lesson : req.store.lessons(account.Id, termId)) {
            taught.add(lesson.ClassId);
        }
        return Views.map("userId", account.Id, "termId", termId, "IsClassTeacher", led.isEmpty() ? 0 : 1,
                "TeacherClass", Store.join(led), "LecturerClass", new ArrayList<>(taught));
    }

    /** The school's teachers; deleted ones too when IsDelete is 1. */
    static Object teachers(Req req) {
        School school = school(req, "SchoolId");
        boolean withDeleted = req.integer("IsDelete", 0) == 1;
        List<Object> result = new ArrayList<>();
        for (Teacher teacher : req.store.teachers.values()) {
            if (teacher.SchoolId.equals(school.Id) && (withDeleted || teacher.SFSC != 1)) {
                result.add(Views.teacher(teacher));
            }
        }
        return result;
    }

    /**
     * Students of an organisation. SourceType 1 is the school's own structure, where OrgType 0
     * is the whole school (SchoolOrgId = school), 1 a grade and 2 a class. Students who have
     * left the school are not listed.
     */
    static Object students(Req req) {
        School school = school(req, "SchoolId");
        int sourceType = req.integer("SourceType", 1);
        int orgType = req.integer("OrgType", 0);
        String orgId = req.str("SchoolOrgId");
        if (sourceType != 1 || orgType > 2) {
            throw Fail.of("不支持的组织类型");
        }
        List<Object> result = new ArrayList<>();
        for (Student student : req.store.students.values()) {
            if (!student.SchoolId.equals(school.Id) || student.SFBY == 1) {
                continue;
            }
            boolean member = orgType == 0
                    || orgType == 1 && student.GradeId != null && student.GradeId.equals(orgId)
                    || orgType == 2 && student.ClassId != null && student.ClassId.equals(orgId);
            if (member) {
                result.add(Views.student(req.store, student));
            }
        }
        return result;
    }

    static Object courses(Req req) {
        School school = school(req, "SchoolId");
        List<Object> result = new ArrayList<>();
        for (Course course : req.store.courses.values()) {
            if (course.SchoolId.equals(school.Id)) {
                result.add(Views.course(course));
            }
        }
        return result;
    }
}
