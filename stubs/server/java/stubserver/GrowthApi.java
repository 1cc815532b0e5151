// Stand-in for the school's server: growth systems, growth tree, teacher groups, dimensions and activities.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Entities.Activity;
import stubserver.Entities.Dimension;
import stubserver.Entities.Evaluation;
import stubserver.Entities.GrowthLevel;
import stubserver.Entities.GrowthSystem;
import stubserver.Entities.Menu;
import stubserver.Entities.School;
import stubserver.Entities.TeacherGroup;
import stubserver.Entities.TreeLevel;

final class GrowthApi {

    private GrowthApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/accountmanage/GetSchoolGrowthSystem", GrowthApi::growthSystems);
        routes.auth("v1/accountmanage/GetSchoolPersonClassTree", GrowthApi::treeLevels);
        routes.auth("v1/accountmanage/GetSchoolTeacherGroup", GrowthApi::teacherGroups);
        routes.auth("v1/accountmanage/GetAreaDimensionality", GrowthApi::dimensions);
        routes.auth("v1/accountmanage/GetSchoolModuleOrEva", GrowthApi::activities);
        routes.auth("v1/evaluationactivity/GetEvaluationActivityTeacher", GrowthApi::activityTeachers);
    }

    /** GrowthSystemEntity list; GrowthSystemType 0 for all kinds. */
    static Object growthSystems(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        List<Object> result = new ArrayList<>();
        for (GrowthSystem s : Scores.systems(req.store, school.Id, req.integer("GrowthSystemType", 0))) {
            List<Object> levels = new ArrayList<>();
            for (GrowthLevel level : s.Levels) {
                levels.add(Views.map("CZTXId", s.Id, "DJMC", level.DJMC, "JJTB", Views.url(req.baseUrl(), level.JJTB),
                        "JJLX", level.JJLX, "SZLX", s.GrowthSystemType, "JJGS", level.JJGS, "QSF", level.QSF, "MS", level.MS));
            }
            result.add(Views.map("Id", s.Id, "Name", s.Name, "GrowthSystemType", s.GrowthSystemType,
                    "JCDJTB", Views.url(req.baseUrl(), s.JCDJTB), "JJTB", Views.url(req.baseUrl(), s.JJTB),
                    "JJSXGS", s.JJSXGS, "SFSC", s.SFSC, "SYZT", s.SYZT, "PXH", s.PXH, "GradeList", levels,
                    "Group", s.Groups));
        }
        return result;
    }

    /** TreeLevelEntity list of the growth tree, lowest level first. */
    static Object treeLevels(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        List<TreeLevel> levels = new ArrayList<>();
        for (TreeLevel level : req.store.treeLevels) {
            if (level.SchoolId.equals(school.Id) && level.SFSC != 1) {
                levels.add(level);
            }
        }
        levels.sort((a, b) -> Integer.compare(a.DJ, b.DJ));
        List<Object> result = new ArrayList<>();
        for (TreeLevel l : levels) {
            result.add(Views.map("Id", l.Id, "SFSC", l.SFSC, "ZSLJ", Views.url(req.baseUrl(), l.ZSLJ),
                    "ZSLX", 1, "MZLJ", Views.url(req.baseUrl(), l.MZLJ), "FS", l.FS, "DJ", l.DJ, "MS", l.MS,
                    "ZDYTB", 0, "CZSLX", l.CZSLX, "FJLJ", Views.url(req.baseUrl(), l.FJLJ)));
        }
        return result;
    }

    static Object teacherGroups(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        List<Object> result = new ArrayList<>();
        for (TeacherGroup g : req.store.teacherGroups.values()) {
            if (g.SchoolId.equals(school.Id)) {
                result.add(Views.map("Id", g.Id, "Name", g.Name, "schoolId", g.SchoolId, "Teachers", g.Teachers));
            }
        }
        return result;
    }

    static Object dimensions(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        List<Object> result = new ArrayList<>();
        for (Dimension d : PreviewApi.dimensions(req.store, school.Id)) {
            result.add(Views.map("Id", d.Id, "Name", d.Name, "OrderNumber", d.OrderNumber, "ParentId", d.ParentId,
                    "schoolId", d.SchoolId, "CJ", d.CJ));
        }
        return result;
    }

    /**
     * ActiveCacheEntity list: the school's native modules (its menus of the caller's role, or of every
     * role with IsAll 1, one per code, the caller's role's where roles share it, ModuleType 1), then its
     * evaluation activities.
     */
    static Object activities(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        List<Object> result = new ArrayList<>();
        int type = req.user().userType();
        Map<String, Menu> modules = new LinkedHashMap<>();
        for (Menu m : req.store.menus.values()) {
            if (m.SchoolId.equals(school.Id) && m.ModuleType == 1 && m.CodeOREId != null
                    && (req.integer("IsAll", 0) == 1 || m.UserTypes.contains(type))) {
                modules.merge(m.CodeOREId, m, (kept, next) -> kept.UserTypes.contains(type) || !next.UserTypes.contains(type) ? kept : next);
            }
        }
        for (Menu m : modules.values()) {
            result.add(Views.map("Id", m.Id, "CodeOrId", m.CodeOREId, "Name", m.Name, "TwoP", m.DIcon,
                    "ThreeP", m.TIcon, "ModuleType", 1, "SFSC", 2, "schoolId", m.SchoolId,
                    "ChildModule", new ArrayList<>()));
        }
        for (Activity a : PreviewApi.activities(req.store, school.Id)) {
            result.add(Views.map("Id", a.Id, "FJId", a.FJId, "CodeOrId", a.CodeOrId != null ? a.CodeOrId : a.Id,
                    "Name", a.Name, "ModuleType", a.ModuleType, "CDLX", a.CDLX, "HDLX", a.HDLX, "BPJDXLX", a.BPJDXLX,
                    "SFSC", a.SFSC, "schoolId", a.SchoolId, "SFYXZJHD", a.SFYXZJHD, "SFKFHD", a.SFKFHD,
                    "ChildModule", new ArrayList<>()));
        }
        return result;
    }

    /**
     * ActiveTeacherBean per activity of IdOrCodeS: the teachers who evaluated in it between
     * TermBeginTime and TermEndTime, comma-joined.
     */
    static Object activityTeachers(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        Scores.Window window = new Scores.Window(req.str("TermBeginTime"), req.str("TermEndTime"));
        List<String> ids = req.strings("IdOrCodeS");
        List<Object> result = new ArrayList<>();
        for (Activity a : PreviewApi.activities(req.store, school.Id)) {
            if (!ids.isEmpty() && !ids.contains(a.Id) && !ids.contains(a.CodeOrId)) {
                continue;
            }
            Set<String> teachers = new LinkedHashSet<>();
            for (Evaluation e : Scores.evaluations(req.store, school.Id, window)) {
                if (e.EvaluatorType == 1 && a.Id.equals(e.ActivityId)) {
                    teachers.add(e.EvaluatorId);
                }
            }
            result.add(Views.map("EvaIdOrCode", a.CodeOrId != null ? a.CodeOrId : a.Id, "EvaTeacherS", String.join(",", teachers)));
        }
        return result;
    }
}
