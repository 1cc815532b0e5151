// Stand-in for the school's server: honours and awards (settings, entry, query, audit, a child's summary).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Entities.Account;
import stubserver.Entities.Award;
import stubserver.Entities.Org;
import stubserver.Entities.Student;
import stubserver.Entities.Teacher;
import stubserver.Entities.Term;

/**
 * Awards live in the shared award store (AuditStatus 0 waits, 1 passed, 2 refused); the app's
 * audit state SHZT is that plus one (1 waits, 2 passed, 3 refused). Categories carry their score
 * ratios and levels; permissions say who enters and who audits which member type.
 */
final class HonorApi {

    private HonorApi() {
    }

    /** An award category (SSLB 1 student, 2 teacher, 3 class, 4 team) with its ratios and levels. */
    static class Category {
        String Id;
        String SchoolId;
        String Name;
        int CategoryType = 1;
        List<Percent> Percents = new ArrayList<>();
        List<Level> Levels = new ArrayList<>();
    }

    static class Percent {
        String Id;
        String Name;
        double Percent;
    }

    /** A level of a category; CJ 1 is a top level, deeper ones name their parent in FID. */
    static class Level {
        String Id;
        String Name;
        double Score;
        String FID;
        int CJ = 1;
        int Order;
    }

    /**
     * SZLX 1 enter student awards, 2 audit them, 3 enter teacher awards, 4 audit them; SZZT 2 anyone,
     * 3 head teachers, 4 the roles in RoleStr; SHLX how a new award is audited.
     */
    static class Permission {
        String Id;
        String SchoolId;
        int Type;
        int Status;
        int AuditMode;
        String RoleStr = "";
    }

    static void register(Routes routes) {
        routes.auth("v1/awards/GetXXHJJCSZ", HonorApi::settings);
        routes.auth("v1/awards/GetHJLBList", HonorApi::categories);
        routes.auth("v1/awards/GetHJDJList", HonorApi::levels);
        routes.auth("v1/evaluationactivity/GetTeacherSign", HonorApi::teacherSign);
        routes.auth("v1/awards/AddAward", HonorApi::add);
        routes.auth("v1/awards/GetAwardForStudent", HonorApi::query);
        routes.auth("v1/awards/GetAwardListForVerify", HonorApi::forVerify);
        routes.auth("v1/awards/GetAward", HonorApi::one);
        routes.auth("v1/awards/VerifyAward", HonorApi::verify);
        routes.auth("v1/awards/GetPromotedCountReport", HonorApi::countByLevel);
        routes.auth("v1/awards/GetAwardCount", HonorApi::chart);
        routes.auth("v1/awards/GetAwardCountReport", req -> starCounts(req, req.integer("PromotedType", 0)));
        routes.auth("v1/awards/GetPromotedCountReportList",
                req -> Reply.page(stars(req, req.need("XSId"), req.str("SSXQ"), req.integer("PromotedType", 0)), req));
    }

    /** AwardCacheEntity: the school's permissions and categories (HQLB limits the category type). */
    static Object settings(Req req) {
        String schoolId = req.need("SSXX");
        List<Map<String, Object>> permissions = new ArrayList<>();
        for (Permission p : req.store.awardPermissions.values()) {
            if (p.SchoolId.equals(schoolId)) {
                permissions.add(Views.map("Id", p.Id, "SZLX", p.Type, "SZZT", p.Status, "SHLX", p.AuditMode, "RoleStr", p.RoleStr));
            }
        }
        int type = req.integer("HQLB", 0);
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Category c : req.store.awardCategories.values()) {
            if (c.SchoolId.equals(schoolId) && (type == 0 || c.CategoryType == type)) {
                categories.add(categoryBean(c));
            }
        }
        return Views.map("SchoolId", schoolId, "XXHJSZList", permissions, "XXHJFLList", categories);
    }

    private static Map<String, Object> categoryBean(Category c) {
        List<Map<String, Object>> percents = new ArrayList<>();
        for (Percent p : c.Percents) {
            percents.add(Views.map("Id", p.Id, "MC", p.Name, "BL", p.Percent));
        }
        List<Map<String, Object>> levels = new ArrayList<>();
        for (Level l : c.Levels) {
            levels.add(Views.map("Id", l.Id, "MC", l.Name, "FS", l.Score, "FID", l.FID, "CJ", l.CJ, "PXH", l.Order));
        }
        return Views.map("Id", c.Id, "LBMC", c.Name, "SSLB", c.CategoryType, "HJJFBLList", percents, "HJFLDJList", levels);
    }

    /** AwardCategory list of a category type (HQLB). */
    static Object categories(Req req) {
        String schoolId = req.need("SSXX");
        int type = req.integer("HQLB", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Category c : req.store.awardCategories.values()) {
            if (c.SchoolId.equals(schoolId) && (type == 0 || c.CategoryType == type)) {
                list.add(Views.map("Id", c.Id, "LBMC", c.Name, "SSLB", c.CategoryType, "SSXX", c.SchoolId, "SYZT", 1, "SFSC", 2));
            }
        }
        return list;
    }

    /** AwardLevel list: the top levels of the categories of a type (HQLB). */
    static Object levels(Req req) {
        String schoolId = req.need("SSXX");
        int type = req.integer("HQLB", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Category c : req.store.awardCategories.values()) {
            if (c.SchoolId.equals(schoolId) && (type == 0 || c.CategoryType == type)) {
                for (Level l : c.Levels) {
                    if (l.CJ == 1) {
                        list.add(Views.map("Id", l.Id, "HJDJMC", l.Name, "DF", l.Score, "schoolId", schoolId, "memberType", c.CategoryType));
                    }
                }
            }
        }
        return list;
    }

    /** TeacherRole: the classes the teacher heads and the teacher's role. */
    static Object teacherSign(Req req) {
        String teacherId = req.str("TeacherId");
        Account account = teacherId == null ? req.user() : req.store.account(teacherId);
        if (!(account instanceof Teacher)) {
            throw Fail.of("教师不存在");
        }
        List<String> classes = new ArrayList<>();
        for (Org org : req.store.orgs.values()) {
            if (account.Id.equals(org.BZRID)) {
                classes.add(org.Id);
            }
        }
        return Views.map("ClassTeacher", classes, "RoleIds", List.of(String.valueOf(((Teacher) account).Role)),
                "JGIds", new ArrayList<>(), "PJHDIds", new ArrayList<>());
    }

    /** Enters one award per member (HJRY); SHZT 2 is passed at once, else it waits for audit. */
    static Object add(Req req) {
        Account caller = req.user();
        String name = req.str("HJMC");
        if (name == null) {
            throw Fail.of("获奖名称不能为空");
        }
        List<JsonObject> members = new ArrayList<>();
        JsonElement array = req.get("HJRY");
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                members.add(e.getAsJsonObject());
            }
        }
        if (members.isEmpty()) {
            throw Fail.of("请选择获奖人员");
        }
        Category category = req.store.awardCategories.get(req.str("HJLB"));
        if (category == null || !category.SchoolId.equals(caller.SchoolId)) {
            throw Fail.of("获奖类别不存在");
        }
        Term term = Scores.term(req, caller.SchoolId);
        int status = req.integer("SHZT", 1) == 2 ? 1 : 0;
        String firstId = null;
        for (JsonObject m : members) {
            Award award = new Award();
            award.Id = "AW" + (req.store.awards.size() + 1) + "-" + System.nanoTime() % 100000;
            award.SchoolId = caller.SchoolId;
            award.TermId = term == null ? null : term.Id;
            award.Name = name;
            award.MemberType = req.integer("CYLB", 1);
            award.MemberId = m.has("Id") ? m.get("Id").getAsString() : null;
            award.ClassId = m.has("BJId") && !m.get("BJId").isJsonNull() ? m.get("BJId").getAsString() : null;
            award.CategoryId = category.Id;
            award.LevelId = req.str("DJId");
            award.LevelName = req.str("DJMC");
            award.Score = req.dbl("DF", 0);
            award.Remark = req.str("BZ");
            award.AwardTime = req.str("HJSJ");
            award.Sponsor = req.str("ZBDW");
            award.PercentName = req.str("BLMC");
            award.CreateUserId = req.str("CJR") != null ? req.str("CJR") : caller.Id;
            award.CreateUserType = req.integer("CJRLB", caller.userType());
            award.CreateTime = Store.now();
            award.AuditStatus = status;
            req.store.awards.put(award.Id, award);
            if (firstId == null) {
                firstId = award.Id;
            }
        }
        return Views.map("Id", firstId, "Audited", status == 1 ? 1 : 0);
    }

    /**
     * Passed awards of the school (AuditStatu 2), or all of their creator (CJR); filtered by term, class or grade (OrgId),
     * category, member type, member and a name search. AwardType 2 asks for star persons, which are
     * not entered here.
     */
    static Object query(Req req) {
        Account caller = req.user();
        String schoolId = req.str("SSXX") == null ? caller.SchoolId : req.str("SSXX");
        String termId = req.str("SSXQ");
        String orgId = req.str("OrgId");
        String categoryId = req.str("HJLB");
        String levelId = req.str("HJDJ");
        int memberType = req.integer("CYLB", 0);
        String memberId = req.str("CYId");
        if (memberId == null) {
            memberId = req.str("XSId");
        }
        String search = req.str("SearchName");
        boolean passedOnly = req.integer("AuditStatu", 0) == 2;
        String creatorId = passedOnly ? null : req.str("CJR");
        List<Map<String, Object>> list = new ArrayList<>();
        if (req.integer("AwardType", 1) != 2) {
            for (Award a : newestFirst(req.store)) {
                if (!a.SchoolId.equals(schoolId) || (termId != null && !termId.equals(a.TermId))
                        || (passedOnly && a.AuditStatus != 1)
                        || (categoryId != null && !categoryId.equals(a.CategoryId))
                        || (levelId != null && !levelId.equals(a.LevelId))
                        || (memberType != 0 && memberType != a.MemberType)
                        || (memberId != null && !memberId.equals(a.MemberId))
                        || (creatorId != null && !creatorId.equals(a.CreateUserId))
                        || (orgId != null && !inOrg(req.store, a, orgId))) {
                    continue;
                }
                Map<String, Object> bean = bean(req.store, a);
                if (search != null && !String.valueOf(bean.get("CYMC")).contains(search) && !a.Name.contains(search)) {
                    continue;
                }
                list.add(bean);
            }
        }
        return Reply.page(list, req);
    }

    /** Awards to audit (VerifyStatus 1) or already audited (2), of a class or grade and member type. */
    static Object forVerify(Req req) {
        Account caller = req.user();
        String orgId = req.str("OrgId");
        int memberType = req.integer("CYLB", 0);
        boolean pending = req.integer("VerifyStatus", 1) == 1;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Award a : newestFirst(req.store)) {
            if (a.SchoolId.equals(caller.SchoolId) && (a.AuditStatus == 0) == pending
                    && (memberType == 0 || memberType == a.MemberType)
                    && (orgId == null || inOrg(req.store, a, orgId))) {
                list.add(bean(req.store, a));
            }
        }
        return Reply.page(list, req);
    }

    static Object one(Req req) {
        Award a = req.store.awards.get(req.need("Id"));
        if (a == null) {
            throw Fail.of("获奖记录不存在");
        }
        return bean(req.store, a);
    }

    /** Passes (SHZT 2, with the score DF) or refuses (SHZT 3, with the reason SHBZ) a waiting award. */
    static Object verify(Req req) {
        Account caller = req.user();
        Award a = req.store.awards.get(req.need("Id"));
        if (a == null) {
            throw Fail.of("获奖记录不存在");
        }
        if (a.AuditStatus != 0) {
            throw Fail.of("该获奖已审核");
        }
        int result = req.integer("SHZT", 0);
        if (result != 2 && result != 3) {
            throw Fail.of("审核结果无效");
        }
        if (result == 3 && req.str("SHBZ") == null) {
            throw Fail.of("请填写不通过理由");
        }
        a.AuditStatus = result == 2 ? 1 : 2;
        if (result == 2) {
            a.Score = req.dbl("DF", a.Score);
        }
        a.AuditRemark = req.str("SHBZ");
        a.AuditUserId = caller.Id;
        a.AuditTime = Store.now();
        return Reply.ok(null, result == 2 ? "审核通过" : "审核不通过");
    }

    /** AwardPromotedBean list: a student's passed awards of the term counted per level name. */
    static Object countByLevel(Req req) {
        String studentId = req.need("XSId");
        String termId = req.str("SSXQ");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Award a : req.store.awards.values()) {
            if (studentId.equals(a.MemberId) && a.AuditStatus == 1 && (termId == null || termId.equals(a.TermId))
                    && (req.str("HJLB") == null || req.str("HJLB").equals(a.CategoryId))
                    && (req.str("HJDJ") == null || req.str("HJDJ").equals(a.LevelId))) {
                String level = a.LevelName == null ? "其他" : a.LevelName;
                counts.merge(level, 1, Integer::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        counts.forEach((level, n) -> list.add(Views.map("HJDJMC", level, "AwardCount", n)));
        return list;
    }

    /** AwardChartBean: a student's passed awards of the term per level. */
    static Object chart(Req req) {
        String studentId = req.need("XSId");
        String termId = req.str("SSXQ");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Award a : req.store.awards.values()) {
            if (studentId.equals(a.MemberId) && a.AuditStatus == 1 && (termId == null || termId.equals(a.TermId))) {
                counts.merge(a.LevelName == null ? "其他" : a.LevelName, 1, Integer::sum);
            }
        }
        List<Map<String, Object>> prizes = new ArrayList<>();
        counts.forEach((level, n) -> prizes.add(Views.map("HJJB", level, "HJDJMC", level, "AwardCount", n)));
        return Views.map("AwardList", prizes, "PromotedList", starCounts(req, 0));
    }

    /**
     * A student's star awards (AwardBean) of the term SSXQ, newest first: per generated ranking period
     * of the term and student growth system in which the student reached the system's standard (as the
     * rankings count it), 班级星, or 校级星 when the score also led the school's students there.
     * PromotedType 1 keeps 班级星, 2 校级星, 0 both.
     */
    private static List<Map<String, Object>> stars(Req req, String studentId, String termId, int promotedType) {
        List<Map<String, Object>> result = new ArrayList<>();
        Student student = req.store.students.get(studentId);
        for (Entities.RankPeriod p : req.store.rankPeriods.values()) {
            if (student == null || p.MemberType != 1 || !p.SchoolId.equals(student.SchoolId)
                    || (termId != null && !termId.equals(p.TermId)) || p.GenerateDate.compareTo(Store.now()) > 0) {
                continue;
            }
            List<Entities.Evaluation> inPeriod = Scores.evaluations(req.store, student.SchoolId, new Scores.Window(p.KSSJ, p.JSSJ));
            for (Entities.GrowthSystem system : Scores.systems(req.store, student.SchoolId, 2)) {
                double score = Scores.systemScore(req.store, system, Scores.of(inPeriod, 1, student.Id));
                int count = Scores.stars(system, score);
                boolean best = true;
                for (Student other : req.store.students.values()) {
                    if (other.SchoolId.equals(student.SchoolId) && other.SFBY != 1
                            && Scores.systemScore(req.store, system, Scores.of(inPeriod, 1, other.Id)) > score) {
                        best = false;
                    }
                }
                if (count == 0 || count < system.JJSXGS || (promotedType != 0 && promotedType != (best ? 2 : 1))) {
                    continue;
                }
                String level = best ? "校级星" : "班级星";
                result.add(Views.map("Id", p.Id + "_" + system.Id, "HJMC", system.Name + level, "DJMC", level,
                        "CYLB", 1, "CYId", student.Id, "CYMC", student.Name, "BJId", student.ClassId, "SSXQ", p.TermId,
                        "CJSJ", p.GenerateDate, "DF", score, "JJTB", Views.url(req.baseUrl(), system.JJTB),
                        "BZ", p.WeekNo > 0 ? "第" + p.WeekNo + "周" : p.Month + "月"));
            }
        }
        result.sort((x, y) -> String.valueOf(y.get("CJSJ")).compareTo(String.valueOf(x.get("CJSJ"))));
        return result;
    }

    /** AwardPromotedBean list: a student's (XSId) star awards of the term (SSXQ) counted per level. */
    static Object starCounts(Req req, int promotedType) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> star : stars(req, req.need("XSId"), req.str("SSXQ"), promotedType)) {
            counts.merge((String) star.get("DJMC"), 1, Integer::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        counts.forEach((level, n) -> list.add(Views.map("HJJB", level, "HJDJMC", level, "AwardCount", n)));
        return list;
    }

    private static List<Award> newestFirst(Store store) {
        List<Award> all = new ArrayList<>(store.awards.values());
        all.sort((x, y) -> String.valueOf(y.CreateTime).compareTo(String.valueOf(x.CreateTime)));
        return all;
    }

    /** The member's class, or the award's own class, is the org or lies in the grade orgId. */
    private static boolean inOrg(Store store, Award a, String orgId) {
        String classId = a.ClassId;
        Student student = store.students.get(a.MemberId);
        if (student != null) {
            classId = student.ClassId;
        } else if (store.orgs.containsKey(a.MemberId)) {
            classId = a.MemberId;
        }
        if (classId == null) {
            return false;
        }
        Org org = store.orgs.get(classId);
        return orgId.equals(classId) || (org != null && orgId.equals(org.ParentId));
    }

    /** AwardBean of a stored award. */
    static Map<String, Object> bean(Store store, Award a) {
        String memberName = null;
        String photo = null;
        String classId = a.ClassId;
        Account member = store.account(a.MemberId);
        if (member != null) {
            memberName = member.Name;
            photo = member.HeadImg;
            if (member instanceof Student) {
                classId = ((Student) member).ClassId;
            }
        } else if (store.orgs.containsKey(a.MemberId)) {
            memberName = store.orgs.get(a.MemberId).Name;
            classId = a.MemberId;
        }
        Category category = a.CategoryId == null ? null : store.awardCategories.get(a.CategoryId);
        Account creator = store.account(a.CreateUserId);
        Account auditor = a.AuditUserId == null ? null : store.account(a.AuditUserId);
        return Views.map("Id", a.Id, "HJMC", a.Name, "CYLB", a.MemberType, "CYId", a.MemberId, "CYMC", memberName,
                "ZP", photo, "DJId", a.LevelId, "DJMC", a.LevelName, "HJLB", a.CategoryId,
                "LBMC", category == null ? null : category.Name, "CJR", a.CreateUserId,
                "CJRXM", creator == null ? null : creator.Name, "CJRLB", a.CreateUserType, "CJSJ", a.CreateTime,
                "SSXX", a.SchoolId, "SSXQ", a.TermId, "BJId", classId, "DF", a.Score, "BZ", a.Remark,
                "SHZT", a.AuditStatus + 1, "SHR", a.AuditUserId, "SHRXM", auditor == null ? null : auditor.Name,
                "SHBZ", a.AuditRemark, "SHRQ", a.AuditTime, "HJSJ", a.AwardTime == null ? a.CreateTime : a.AwardTime,
                "FjList", new ArrayList<>());
    }
}
