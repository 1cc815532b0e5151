// Stand-in for the school's server: the JSON shapes the app's beans read, built from the stores.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Entities.Account;
import stubserver.Entities.Area;
import stubserver.Entities.Course;
import stubserver.Entities.Indicator;
import stubserver.Entities.Lesson;
import stubserver.Entities.Org;
import stubserver.Entities.Parent;
import stubserver.Entities.School;
import stubserver.Entities.Student;
import stubserver.Entities.Teacher;
import stubserver.Entities.Term;

/** Keys are the app's Gson names (see the bean named on each method). */
public final class Views {

    private Views() {
    }

    /** An ordered JSON object from key, value pairs; null values are left out. */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    /** AreaBean of a region, with its sub-regions in ChildList (none for a leaf). */
    static Map<String, Object> area(Store store, Area area) {
        List<Object> children = new ArrayList<>();
        for (Area child : store.areas.values()) {
            if (area.Id.equals(child.ParentId)) {
                children.add(area(store, child));
            }
        }
        return map("Id", area.Id, "Name", area.Name, "ChildList", children.isEmpty() ? null : children);
    }

    /** AreaBean of a school: where the app then sends its calls. */
    static Map<String, Object> areaSchool(School school, String baseUrl) {
        return map("Id", school.Id, "Name", school.XXMC, "APIAddress", baseUrl,
                "WebPath", baseUrl + "help/", "LogoPath", url(baseUrl, school.XXTB), "LogoType", school.LogoType,
                "LandingPage", url(baseUrl, school.LandingPage), "XXLX", school.XXLX, "ZS", school.ZS,
                "ZTS", school.ZTS, "RLAPIDZ", baseUrl);
    }

    /** A stored file path as a full address (the app loads these before it knows WebFilePath). */
    static String url(String baseUrl, String path) {
        return path == null || path.startsWith("http") ? path : baseUrl + path;
    }

    /** SchoolEntity. */
    static Map<String, Object> school(Store store, School school, String baseUrl) {
        return map("schoolId", school.Id, "XXMC", school.XXMC, "XXBM", school.XXBM,
                "QYId", school.AreaId, "XXTB", school.XXTB, "LXDH", school.LXDH, "XXDZ", school.XXDZ,
                "CZXZ", school.CZXZ, "XXXZ", school.XXXZ, "GRCZSZDYTB", school.GRCZSZDYTB,
                "BJCZSZDYTB", school.BJCZSZDYTB, "XTMC", school.XTMC, "RLFWDZ", baseUrl,
                "WEBDZ", baseUrl, "FileServerApiPath", baseUrl, "WebFilePath", baseUrl,
                "SPSJ", school.SPSJ, "YPSJ", school.YPSJ,
                "VersionNumber", store.modeVersions(school.Id).get(Store.MODE_SCHOOL_ENTITY));
    }

    /** TermEntity; WeekNumber is counted from the term's weeks. */
    static Map<String, Object> term(Store store, Term term) {
        return map("Id", term.Id, "Name", term.Name, "WeekNumber", store.weeks(term).size(),
                "BeginTime", term.BeginTime, "EndTime", term.EndTime, "IsCurrent", term.IsCurrent,
                "SSXN", term.SSXN, "XQLX", term.XQLX, "schoolId", term.SchoolId);
    }

    /** OrgEntity; a grade carries its classes in ChidOrgList. */
    static Map<String, Object> org(Store store, Org org) {
        List<Object> children = new ArrayList<>();
        for (Org child : store.children(org.Id)) {
            children.add(org(store, child));
        }
        School school = store.schools.get(org.SchoolId);
        return map("Id", org.Id, "Name", org.Name, "ParentId", org.ParentId, "schoolId", org.SchoolId,
                "SSXQ", school == null ? null : school.AreaId, "Alias", org.Alias, "RXN", org.RXN,
                "GradeNumber", org.GradeNumber, "Hierarchy", org.Hierarchy, "Number", org.Number,
                "SYZT", org.SYZT, "SFSC", org.SFSC, "SSXDLX", org.SSXDLX, "BZRID", org.BZRID,
                "ChidOrgList", org.Hierarchy == 1 ? children : null);
    }

    /** SchoolCourseEntity. */
    static Map<String, Object> course(Course c) {
        return map("Id", c.Id, "BM", c.BM, "Name", c.Name, "XKZF", c.XKZF, "XD", c.XD, "LRFS", c.LRFS,
                "ZSFS", c.ZSFS, "GLDJ", c.GLDJ, "GradeStr", c.GradeStr, "KCLX", c.KCLX,
                "schoolId", c.SchoolId);
    }

    /** TeacherEntity. */
    static Map<String, Object> teacher(Teacher t) {
        return map("Id", t.Id, "Sex", t.Gender, "Name", t.Name, "Picture", t.HeadImg,
                "PhoneNumber", t.Phone, "Post", t.Post, "SchoolId", t.SchoolId,
                "SYZT", t.SYZT, "SFSC", t.SFSC);
    }

    /** StudentEntity; JZZH and SJHM are its first parent's account and phone. */
    static Map<String, Object> student(Store store, Student s) {
        List<Parent> parents = store.parentsOf(s.Id);
        Parent parent = parents.isEmpty() ? null : parents.get(0);
        return map("Id", s.Id, "EWM", s.EWM, "Name", s.Name, "XBM", s.Gender, "ZP", s.HeadImg,
                "ClassId", s.ClassId, "GradeId", s.GradeId, "SchoolId", s.SchoolId, "XH", s.XH,
                "IdCode", s.IdNumber, "SFSC", s.SFSC, "SYZT", s.SYZT,
                "JZZH", parent == null ? null : parent.LoginName,
                "SJHM", parent == null ? null : parent.Phone, "SFCJRL", s.FaceCollected,
                "GroupId", classGroupOf(store, s));
    }

    /** The student's group (type 1) in the class, if any. */
    static String classGroupOf(Store store, Student s) {
        for (ManageApi.StudentGroup g : store.studentGroups.values()) {
            if (g.GroupType == 1 && g.SFSC != 1 && g.ClassId.equals(s.ClassId) && g.Members.contains(s.Id)) {
                return g.Id;
            }
        }
        return null;
    }

    /** EvalutionIndexInfo, flat: the app builds the tree from ParentId. */
    static Map<String, Object> indicator(Store store, Indicator i) {
        Indicator parent = i.ParentId == null ? null : store.indicators.get(i.ParentId);
        return map("Id", i.Id, "Name", i.Name, "ParentId", i.ParentId,
                "ParentName", parent == null ? null : parent.Name, "Score", i.Score,
                "DefaultScore", i.DefaultScore, "IntervalScore", i.IntervalScore, "MaxScore", i.MaxScore,
                "ScoringManner", i.ScoringManner, "IndexType", i.IndexType, "Picture", i.Picture,
                "OrderNubmer", i.OrderNubmer, "DimensionalityId", i.DimensionalityId,
                "IndexClassify", i.IndexClassify, "EvaId", i.EvaId, "CJR", i.CJR, "SFSC", i.SFSC,
                "SYZT", i.SYZT, "CJ", i.CJ, "ZS", i.ZS, "schoolId", i.SchoolId);
    }

    // ---- who the user is ----

    /** Class ids of a user: taught and led (teacher), own (student), children's (parent). */
    static List<String> classIds(Store store, Account a) {
        Set<String> ids = new LinkedHashSet<>();
        if (a instanceof Teacher) {
            for (Org org : store.headClasses(a.Id)) {
                ids.add(org.Id);
            }
            Term term = store.currentTerm(a.SchoolId);
            for (Lesson lesson : store.lessons(a.Id, term == null ? null : term.Id)) {
                ids.add(lesson.ClassId);
            }
        } else if (a instanceof Student) {
            if (((Student) a).ClassId != null) {
                ids.add(((Student) a).ClassId);
            }
        } else {
            for (String childId : ((Parent) a).Children) {
                Student child = store.students.get(childId);
                if (child != null && child.ClassId != null) {
                    ids.add(child.ClassId);
                }
            }
        }
        return new ArrayList<>(ids);
    }

    static List<String> gradeIds(Store store, List<String> classIds) {
        Set<String> ids = new LinkedHashSet<>();
        for (String classId : classIds) {
            Org cls = store.orgs.get(classId);
            if (cls != null && cls.ParentId != null) {
                ids.add(cls.ParentId);
            }
        }
        return new ArrayList<>(ids);
    }

    /** The student ids an account stands for (JZGLXX): own id, or the parent's children. */
    static String linkedStudents(Account a) {
        if (a instanceof Student) {
            return a.Id;
        }
        if (a instanceof Parent) {
            return Store.join(((Parent) a).Children);
        }
        return null;
    }

    static int section(Store store, Account a, List<String> classIds) {
        if (!(a instanceof Teacher) && !classIds.isEmpty()) {
            Org cls = store.orgs.get(classIds.get(0));
            if (cls != null) {
                return cls.SSXDLX;
            }
        }
        School school = store.schools.get(a.SchoolId);
        return school == null ? 0 : school.Section;
    }

    /** UserBean answered by login: flat fields plus the same in userInfo. */
    static Map<String, Object> userBean(Store store, Account a, String token, int loginCount, String baseUrl) {
        School school = store.schools.get(a.SchoolId);
        List<String> classIds = classIds(store, a);
        String classes = Store.join(classIds);
        String grades = Store.join(gradeIds(store, classIds));
        int left = a instanceof Student ? ((Student) a).SFBY : 0;
        int section = section(store, a, classIds);
        Map<String, Object> info = map("Id", a.Id, "SFBY", left, "DLM", a.LoginName, "XSM", a.Name,
                "YHLX", a.userType(), "SSZZId", a.SchoolId, "YHXB", a.Gender, "SSBJ", classes,
                "SSNJ", grades, "JZGLXX", linkedStudents(a), "SSXD", section, "DLCS", loginCount,
                "SJHM", a.Phone);
        Map<String, Object> bean = map("Id", a.Id, "Token", token, "ServerTime", Store.now(),
                "TotalCacheSeriesNo", store.version(a.SchoolId),
                "SchoolCode", school == null ? null : school.XXBM,
                "SchoolName", school == null ? null : school.XXMC,
                "FileServerApiPath", baseUrl, "WebFilePath", baseUrl, "WebHtml5Path", baseUrl + "h5/",
                "VideoTime", school == null ? null : school.SPSJ,
                "VoiceTime", school == null ? null : school.YPSJ);
        for (Map.Entry<String, Object> e : info.entrySet()) {
            if (!e.getKey().equals("SJHM")) {
                bean.put(e.getKey(), e.getValue());
            }
        }
        bean.put("userInfo", info);
        return bean;
    }

    /** UserEntity: the profile of a teacher (with the class led), student or parent. */
    static Map<String, Object> userEntity(Store store, Account a) {
        String classId = null;
        String gradeId = null;
        String studentCode = null;
        String qrCode = null;
        if (a instanceof Student) {
            Student s = (Student) a;
            classId = s.ClassId;
            gradeId = s.GradeId;
            studentCode = s.XH;
            qrCode = s.EWM;
        } else if (a instanceof Teacher) {
            List<Org> led = store.headClasses(a.Id);
            if (!led.isEmpty()) {
                classId = led.get(0).Id;
                gradeId = led.get(0).ParentId;
            }
        }
        return map("Id", a.Id, "UserName", a.LoginName, "Name", a.Name, "IdNumber", a.IdNumber,
                "Gender", a.Gender, "UserType", a.userType(), "Phone", a.Phone,
                "NativePlace", a.NativePlace, "Birthday", a.Birthday, "Address", a.Address,
                "Map", a.HeadImg, "ClassId", classId, "GradeId", gradeId, "SchoolId", a.SchoolId,
                "Nationality", a.Nationality, "StudentCode", studentCode, "XQAH", a.Hobby,
                "qrCodeId", qrCode, "SFCJRL", a.FaceCollected);
    }
}
