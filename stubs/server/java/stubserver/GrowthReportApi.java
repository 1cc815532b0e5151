package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Entities.Evaluation;
import stubserver.Entities.GrowthSystem;
import stubserver.Entities.School;
import stubserver.Entities.Student;
import stubserver.Entities.Term;
import stubserver.Entities.TreeLevel;

/** The student growth report (quarerix): its template and the data computed from stored evaluations. */
final class GrowthReportApi {

    private GrowthReportApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/Growth/GetTemplate", GrowthReportApi::template);
        routes.auth("v1/Growth/GetDataTemplate", GrowthReportApi::data);
    }

    /** ReportTemplateEntity as a JSON string: one chart dimension per student growth system, plus other blocks. */
    static Object template(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        List<Object> dimensions = new ArrayList<>();
        for (GrowthSystem s : Scores.systems(req.store, school.Id, 2)) {
            dimensions.add(Views.map("Id", s.Id, "Name", s.Name, "isStudy", false, "dataType", 3, "actives", new ArrayList<>()));
        }
        Map<String, Object> chart = Views.map("Name", "综合素养", "chartType", 1, "dataType", 3, "sdMode", 1,
                "comments", List.of("本学期共获得&&分。"), "dimensionBean", dimensions);
        List<Object> others = List.of(
                Views.map("Id", "OTHER_HONOR", "Name", "荣誉", "type", 1, "code", "Hornor"),
                Views.map("Id", "OTHER_PHYSIQUE", "Name", "身体健康", "type", 1, "code", "Physique"));
        Map<String, Object> template = Views.map("id", school.Id + "_" + req.str("XQID"), "CZBGSFKQ", !dimensions.isEmpty(),
                "ZHSY", chart, "CZDH", new ArrayList<>(), "QTHD", others);
        return new Gson().toJson(template);
    }

    /** ReportDataEntity of one student in a term: tree level and, per growth system, own score vs class and grade average. */
    static Object data(Req req) {
        School school = SchoolApi.school(req, "ssxx");
        Student student = req.store.students.get(req.need("xsid"));
        if (student == null || !school.Id.equals(student.SchoolId)) {
            throw Fail.of("学生不存在");
        }
        Term term = req.store.terms.get(req.str("xqid"));
        if (term == null || !term.SchoolId.equals(school.Id)) {
            term = req.store.currentTerm(school.Id);
        }
        List<Evaluation> all = Scores.evaluations(req.store, school.Id, Scores.term(term));
        List<Evaluation> own = Scores.of(all, 1, student.Id);
        List<Object> charts = new ArrayList<>();
        double total = 0;
        for (GrowthSystem s : Scores.systems(req.store, school.Id, 2)) {
            double score = Scores.systemScore(req.store, s, own);
            total += score;
            charts.add(Views.map("Id", s.Id, "JG", levelName(s, score), "DF", score,
                    "CAVG", average(req.store, s, all, student.ClassId, false),
                    "GAVG", average(req.store, s, all, student.GradeId, true), "WDBG", new ArrayList<>()));
        }
        TreeLevel tree = treeLevel(req.store, school.Id, Scores.sum(own));
        Gson gson = new Gson();
        return Views.map("XSId", student.Id, "NZDJ", tree == null ? 0 : tree.DJ, "CZSDJMS", tree == null ? null : tree.MS,
                "CZSDJ", tree == null ? null : Views.url(req.baseUrl(), tree.ZSLJ),
                "ZHSY", gson.toJson(charts),
                "ZhsyData", gson.toJson(Views.map("remarks", List.of(String.valueOf(total)), "images", new ArrayList<>())));
    }

    /** The name of the highest level a score reaches, null below the first. */
    private static String levelName(GrowthSystem system, double score) {
        String name = null;
        double reached = -Double.MAX_VALUE;
        for (Entities.GrowthLevel level : system.Levels) {
            if (score >= level.QSF && level.QSF >= reached) {
                reached = level.QSF;
                name = level.DJMC;
            }
        }
        return name;
    }

    /** Average system score of the students of a class (or grade) who have evaluations. */
    private static double average(Store store, GrowthSystem system, List<Evaluation> all, String groupId, boolean grade) {
        if (groupId == null) {
            return 0;
        }
        int count = 0;
        double sum = 0;
        for (Student s : store.students.values()) {
            if (groupId.equals(grade ? s.GradeId : s.ClassId)) {
                List<Evaluation> own = Scores.of(all, 1, s.Id);
                if (!own.isEmpty()) {
                    sum += Scores.systemScore(store, system, own);
                    count++;
                }
            }
        }
        return count == 0 ? 0 : Math.round(sum / count * 100) / 100.0;
    }

    /** The highest tree level a total score reaches. */
    private static TreeLevel treeLevel(Store store, String schoolId, double score) {
        TreeLevel best = null;
        for (TreeLevel level : store.treeLevels) {
            if (level.SchoolId.equals(schoolId) && level.SFSC != 1 && score >= level.FS && (best == null || level.DJ > best.DJ)) {
                best = level;
            }
        }
        return best;
    }
}
