package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Entities.Activity;
import stubserver.Entities.Evaluation;
import stubserver.Entities.GrowthLevel;
import stubserver.Entities.GrowthSystem;
import stubserver.Entities.Indicator;
import stubserver.Entities.School;
import stubserver.Entities.Student;
import stubserver.Entities.Term;
import stubserver.Entities.TreeLevel;

/** The student growth report (quarerix): its template and the data computed from stored evaluations. */
public final class GrowthReportApi {

    private GrowthReportApi() {
    }

    /** One physique measurement of a student in a term (seed). */
    public static class Physique {
        public String Id;
        public String StudentId;
        public String TermId;
        public double Height;        // cm
        public double Weight;        // kg
        public double VitalCapacity; // ml
        /** Fitness test items: TypeName and Score (0-100). */
        public List<Map<String, Object>> Fitness = new ArrayList<>();
        /** Medical examination: TypeName and TypeContent. */
        public List<Map<String, Object>> Exam = new ArrayList<>();
    }

    /** A school's level band of a measure (SJLX 1 BMI, 2 vital capacity per kg) for a grade and gender; FS its score. */
    public static class FitnessLevel {
        public String Id;
        public String SchoolId;
        public String DJMC;
        public double KSZS;
        public double JSZS;
        public int NJ;
        public int SJLX;
        public int XSXB;
        public double FS;
    }

    static void register(Routes routes) {
        routes.auth("v1/Growth/GetTemplate", GrowthReportApi::template);
        routes.auth("v1/Growth/GetDataTemplate", GrowthReportApi::data);
        routes.auth("v1/evaluationreport/GrowthReportTotalScoreList", GrowthReportApi::totalScoreList);
        routes.auth("v1/growthreport/GetStudentPormotedList", GrowthReportApi::promoted);
        routes.auth("v1/growthreport/GetPhysicaExaminationFream", GrowthReportApi::physiqueFrame);
        routes.auth("v1/growthreport/GetStudentHeightWeight", GrowthReportApi::heightWeight);
        routes.auth("v1/growthreport/GetStudentTermVitalCapacity", GrowthReportApi::vitalCapacity);
        routes.auth("v1/growthreport/GetStudentPhysicalFitness", GrowthReportApi::fitness);
        routes.auth("v1/growthreport/GetPhysicaExaminationReport", GrowthReportApi::examReport);
        routes.auth("v1/accountmanage/GetSchoolPhysicalFitnessLevel", GrowthReportApi::fitnessLevels);
        routes.auth("v1/extracurricular/GetGrowthPlan", GrowthReportApi::growthPlan);
        routes.auth("v1/curriculavariable/GetGrowthReporLevel", GrowthReportApi::electiveLevel);
    }

    /** ReportTemplateEntity as a JSON string: one chart dimension per student growth system, plus other blocks. */
    static Object template(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        List<Object> dimensions = new ArrayList<>();
        for (GrowthSystem s : Scores.systems(req.store, school.Id, 2)) {
            dimensions.add(Views.map("Id", s.Id, "Name", s.Name, "isStudy", false, "dataType", 3, "actives", actives(req.store, s)));
        }
        Map<String, Object> chart = Views.map("Name", "综合素养", "chartType", 1, "dataType", 3, "sdMode", 1,
                "comments", List.of("本学期共获得&&分。"), "dimensionBean", dimensions);
        List<Object> others = List.of(
                Views.map("Id", "OTHER_HONOR", "Name", "荣誉", "type", 1, "code", "WinningAmount"),
                Views.map("Id", "OTHER_PHYSIQUE", "Name", "身体健康", "type", 1, "code", "PhysicalFitness"),
                Views.map("Id", "OTHER_ARCHIVE", "Name", "成长档案", "type", 2, "linkType", 1, "url", req.baseUrl() + "files/report"));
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
                    "GAVG", average(req.store, s, all, student.GradeId, true), "WDBG", activeData(req.store, s, all, student)));
        }
        TreeLevel tree = treeLevel(req.store, school.Id, Scores.sum(own));
        Gson gson = new Gson();
        return Views.map("XSId", student.Id, "NZDJ", tree == null ? 0 : tree.DJ, "CZSDJMS", tree == null ? null : tree.MS,
                "CZSDJ", tree == null ? null : Views.url(req.baseUrl(), tree.ZSLJ),
                "ZHSY", gson.toJson(charts),
                "QTHD", gson.toJson(List.of(Views.map("Id", "OTHER_ARCHIVE", "url", "/" + student.Id + "_" + (term == null ? "" : term.Id) + ".pdf", "wlType", 1))),
                "ZhsyData", gson.toJson(Views.map("remarks", List.of(String.valueOf(total)), "images", new ArrayList<>())));
    }

    /**
     * The growth archive behind the link data() gives (files/report/STUDENT_TERM.pdf): a one-page PDF of the
     * student's evaluations and score in the term; null when no such student or term.
     */
    static byte[] archive(Store store, String path) {
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".pdf".length());
        int cut = name.indexOf('_');
        Student student = cut < 0 ? null : store.students.get(name.substring(0, cut));
        Term term = cut < 0 ? null : store.terms.get(name.substring(cut + 1));
        if (student == null || term == null) {
            return null;
        }
        List<Evaluation> own = Scores.of(Scores.evaluations(store, student.SchoolId, Scores.term(term)), 1, student.Id);
        String text = "BT /F1 14 Tf 72 770 Td (Growth archive " + student.Id + " " + term.Id + ") Tj 0 -24 Td (Evaluations: "
                + own.size() + ", score: " + Scores.sum(own) + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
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

    // ---- dimension drill-down ----

    /** The indicators under a growth system (its top-level ones and their children). */
    private static List<Indicator> indicators(Store store, GrowthSystem system) {
        List<Indicator> result = new ArrayList<>();
        for (Indicator i : store.indicators.values()) {
            if (i.SchoolId.equals(system.SchoolId) && system.IndicatorIds.contains(Scores.topIndicator(store, i.Id))) {
                result.add(i);
            }
        }
        return result;
    }

    /** A dimension's actives: the school's student activities (school activities, type 1) with the system's indicators. */
    private static List<Object> actives(Store store, GrowthSystem system) {
        List<Object> indexes = new ArrayList<>();
        for (Indicator i : indicators(store, system)) {
            indexes.add(Views.map("Id", i.Id, "Name", i.Name));
        }
        List<Object> result = new ArrayList<>();
        for (Activity a : store.activities.values()) {
            if (a.SchoolId.equals(system.SchoolId) && a.SFSC != 1 && a.BPJDXLX == 1) {
                result.add(Views.map("Id", a.Id, "Name", a.Name, "activeType", 1, "evaluatType", a.EvalutionFormat,
                        "indexList", indexes));
            }
        }
        return result;
    }

    /** Score of a student in one activity of a system, from the given evaluations. */
    private static double activeScore(Store store, GrowthSystem system, String activityId, List<Evaluation> own) {
        double score = 0;
        for (Evaluation e : own) {
            if (activityId.equals(e.ActivityId) && system.IndicatorIds.contains(Scores.topIndicator(store, e.IndicatorId))) {
                score += e.Score;
            }
        }
        return score;
    }

    /** Average activity score over the students of a class (or grade) who were evaluated in it. */
    private static double activeAverage(Store store, GrowthSystem system, String activityId, List<Evaluation> all,
                                        String groupId, boolean grade) {
        int count = 0;
        double sum = 0;
        for (Student s : store.students.values()) {
            if (groupId != null && groupId.equals(grade ? s.GradeId : s.ClassId)) {
                List<Evaluation> own = Scores.of(all, 1, s.Id);
                boolean evaluated = false;
                for (Evaluation e : own) {
                    evaluated |= activityId.equals(e.ActivityId);
                }
                if (evaluated) {
                    sum += activeScore(store, system, activityId, own);
                    count++;
                }
            }
        }
        return count == 0 ? 0 : Math.round(sum / count * 100) / 100.0;
    }

    /** WDBG of a student in a system: per activity evaluated, own score vs class/grade and the score per indicator and role. */
    private static List<Object> activeData(Store store, GrowthSystem system, List<Evaluation> all, Student student) {
        List<Evaluation> own = Scores.of(all, 1, student.Id);
        Map<String, Map<String, double[]>> byActivity = new LinkedHashMap<>();
        for (Evaluation e : own) {
            if (e.ActivityId != null && system.IndicatorIds.contains(Scores.topIndicator(store, e.IndicatorId))) {
                byActivity.computeIfAbsent(e.ActivityId, k -> new LinkedHashMap<>())
                        .computeIfAbsent(e.IndicatorId + "/" + e.HDXX, k -> new double[]{e.HDXX, 0})[1] += e.Score;
            }
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, double[]>> a : byActivity.entrySet()) {
            List<Object> indexes = new ArrayList<>();
            for (Map.Entry<String, double[]> i : a.getValue().entrySet()) {
                indexes.add(Views.map("Id", i.getKey().substring(0, i.getKey().indexOf('/')), "Value", i.getValue()[1],
                        "PJXS", (int) i.getValue()[0]));
            }
            double score = activeScore(store, system, a.getKey(), own);
            result.add(Views.map("Id", a.getKey(), "Score", score, "Value", levelName(system, score),
                    "CAVG", activeAverage(store, system, a.getKey(), all, student.ClassId, false),
                    "GAVG", activeAverage(store, system, a.getKey(), all, student.GradeId, true), "TYOrXXPJ", indexes));
        }
        return result;
    }

    /** The student a report call names (XSId / StudentId), of the caller's school. */
    private static Student student(Req req) {
        String id = req.str("XSId") != null ? req.str("XSId") : req.str("StudentId");
        Student student = id == null ? null : req.store.students.get(id);
        if (student == null || !student.SchoolId.equals(req.user().SchoolId)) {
            throw Fail.of("学生不存在");
        }
        return student;
    }

    /** The term a report call names (SSXQ / TermId), else the current one. */
    private static Term reportTerm(Req req, String schoolId) {
        String id = req.str("SSXQ") != null ? req.str("SSXQ") : req.str("TermId");
        Term term = id == null ? null : req.store.terms.get(id);
        return term != null && term.SchoolId.equals(schoolId) ? term : req.store.currentTerm(schoolId);
    }

    /** A student's scores in one activity (HDId) per indicator and role (ChartActiveIndexDetailBean). */
    static Object totalScoreList(Req req) {
        Student student = student(req);
        Activity activity = req.store.activities.get(req.need("HDId"));
        if (activity == null) {
            throw Fail.of("活动不存在");
        }
        Term term = reportTerm(req, student.SchoolId);
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Evaluation e : Scores.of(Scores.evaluations(req.store, student.SchoolId, Scores.term(term)), 1, student.Id)) {
            if (activity.Id.equals(e.ActivityId)) {
                Indicator indicator = req.store.indicators.get(e.IndicatorId);
                Map<String, Object> row = rows.computeIfAbsent(e.IndicatorId + "/" + e.HDXX, k -> Views.map(
                        "activeType", e.HDXX, "HDId", activity.Id, "HDMC", activity.Name, "ZBId", e.IndicatorId,
                        "ZBMC", indicator != null ? indicator.Name : e.IndicatorName, "DF", 0.0, "HDXS", e.HDXX, "SFZHD", 0));
                row.put("DF", (Double) row.get("DF") + e.Score);
            }
        }
        return new ArrayList<>(rows.values());
    }

    // ---- promotion labels ----

    /** Each level a student reached in a growth system this term, when the running score first reached it (GrowthLableBean). */
    static Object promoted(Req req) {
        Student student = student(req);
        Term term = reportTerm(req, student.SchoolId);
        List<Evaluation> own = Scores.of(Scores.evaluations(req.store, student.SchoolId, Scores.term(term)), 1, student.Id);
        own.sort((a, b) -> a.Time.compareTo(b.Time));
        List<Object> result = new ArrayList<>();
        for (GrowthSystem system : Scores.systems(req.store, student.SchoolId, 2)) {
            double score = 0;
            List<GrowthLevel> reached = new ArrayList<>();
            for (Evaluation e : own) {
                if (!system.IndicatorIds.contains(Scores.topIndicator(req.store, e.IndicatorId))) {
                    continue;
                }
                score += e.Score;
                for (GrowthLevel level : system.Levels) {
                    if (score >= level.QSF && !reached.contains(level)) {
                        reached.add(level);
                        result.add(Views.map("Id", system.Id + "_" + level.DJMC, "MC", system.Name + level.DJMC,
                                "CJSJ", e.Time, "DXS", Math.max(1, level.JJGS)));
                    }
                }
            }
        }
        result.sort((a, b) -> String.valueOf(((Map<?, ?>) b).get("CJSJ")).compareTo(String.valueOf(((Map<?, ?>) a).get("CJSJ"))));
        return result;
    }

    // ---- physique ----

    private static Physique physique(Store store, String studentId, String termId) {
        for (Physique p : store.physiques.values()) {
            if (p.StudentId.equals(studentId) && p.TermId.equals(termId)) {
                return p;
            }
        }
        return null;
    }

    /** The student's measurement in the call's term; a term without one is refused. */
    private static Physique measured(Req req, Student student) {
        Term term = reportTerm(req, student.SchoolId);
        Physique p = term == null ? null : physique(req.store, student.Id, term.Id);
        if (p == null) {
            throw Fail.of("暂无体质数据");
        }
        return p;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static double bmi(Physique p) {
        return p.Height <= 0 ? 0 : round1(p.Weight / (p.Height / 100) / (p.Height / 100));
    }

    /** Vital capacity per kg of body weight, the value the vital-capacity levels grade. */
    static double fvc(Physique p) {
        return p.Weight <= 0 ? 0 : round1(p.VitalCapacity / p.Weight);
    }

    private static double fitnessScore(Physique p) {
        double sum = 0;
        for (Map<String, Object> item : p.Fitness) {
            sum += ((Number) item.get("Score")).doubleValue();
        }
        return p.Fitness.isEmpty() ? 0 : round1(sum / p.Fitness.size());
    }

    private static int gradeNumber(Store store, Student student) {
        Entities.Org grade = student.GradeId == null ? null : store.orgs.get(student.GradeId);
        return grade == null ? 0 : grade.GradeNumber;
    }

    /** The level band of a measure holding a value for the student's grade and gender, null if none. */
    private static FitnessLevel band(Store store, Student student, int type, double value) {
        for (FitnessLevel l : store.fitnessLevels.values()) {
            if (l.SchoolId.equals(student.SchoolId) && l.SJLX == type && l.NJ == gradeNumber(store, student)
                    && l.XSXB == student.Gender && value >= l.KSZS && value < l.JSZS) {
                return l;
            }
        }
        return null;
    }

    /** Measurements of the same grade and gender in a term (the student's peers, the student included). */
    private static List<Physique> peers(Store store, Student student, String termId) {
        List<Physique> result = new ArrayList<>();
        for (Physique p : store.physiques.values()) {
            Student s = store.students.get(p.StudentId);
            if (p.TermId.equals(termId) && s != null && s.Gender == student.Gender
                    && student.GradeId != null && student.GradeId.equals(s.GradeId)) {
                result.add(p);
            }
        }
        return result;
    }

    interface Measure {
        double of(Physique p);
    }

    /** Per term the student was measured (in term order): own value and the peers' average (PhysiqueValueInfo). */
    private static String series(Store store, Student student, Measure measure) {
        List<Object> rows = new ArrayList<>();
        for (Term term : store.terms.values()) {
            Physique own = physique(store, student.Id, term.Id);
            if (own == null) {
                continue;
            }
            double sum = 0;
            List<Physique> peers = peers(store, student, term.Id);
            for (Physique p : peers) {
                sum += measure.of(p);
            }
            rows.add(Views.map("MC", term.Name, "Score", measure.of(own), "NScore", round1(sum / peers.size())));
        }
        return new Gson().toJson(rows);
    }

    /** Scores of the three parts: BMI band, vital-capacity band, mean fitness item score (PhysiqueBean). */
    static Object physiqueFrame(Req req) {
        Student student = student(req);
        Physique p = measured(req, student);
        FitnessLevel form = band(req.store, student, 1, bmi(p));
        FitnessLevel energy = band(req.store, student, 2, fvc(p));
        double formScore = form == null ? 0 : form.FS;
        double energyScore = energy == null ? 0 : energy.FS;
        double quality = fitnessScore(p);
        return Views.map("HeightWeightBMIScore", formScore, "VitalCapacityScore", energyScore, "STSZScore", quality,
                "AnalysisContent", "身体形态" + formScore + "分，身体机能" + energyScore + "分，身体素质" + quality + "分。");
    }

    /** Height and weight per term against peers, this term's BMI and its band (PhysiqueFormBean). */
    static Object heightWeight(Req req) {
        Student student = student(req);
        Physique p = measured(req, student);
        FitnessLevel band = band(req.store, student, 1, bmi(p));
        return Views.map("BMI", bmi(p), "Heights", series(req.store, student, x -> x.Height),
                "Weights", series(req.store, student, x -> x.Weight),
                "AnalysisContent", "身高" + p.Height + "厘米，体重" + p.Weight + "千克，BMI为" + bmi(p)
                        + (band == null ? "。" : "，属于" + band.DJMC + "。"));
    }

    /** Vital capacity per term against peers and this term's value per kg (PhysiqueEngineryBean). */
    static Object vitalCapacity(Req req) {
        Student student = student(req);
        Physique p = measured(req, student);
        FitnessLevel band = band(req.store, student, 2, fvc(p));
        return Views.map("VitalCapacity", p.VitalCapacity, "FVC", fvc(p),
                "VitalCapacityInfoList", series(req.store, student, x -> x.VitalCapacity),
                "AnalysisContent", "肺活量" + p.VitalCapacity + "毫升，肺活量体重指数" + fvc(p)
                        + (band == null ? "。" : "，属于" + band.DJMC + "。"));
    }

    private static String fitnessLevelName(double score) {
        return score >= 90 ? "优秀" : score >= 80 ? "良好" : score >= 60 ? "及格" : "不及格";
    }

    /** Each fitness item: own score, the grade's average of the same sex, its level (PhysiqueQualityBean). */
    static Object fitness(Req req) {
        Student student = student(req);
        Physique p = measured(req, student);
        List<Physique> peers = peers(req.store, student, p.TermId);
        List<Object> chart = new ArrayList<>();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> item : p.Fitness) {
            double own = ((Number) item.get("Score")).doubleValue();
            double sum = 0;
            int count = 0;
            for (Physique peer : peers) {
                for (Map<String, Object> other : peer.Fitness) {
                    if (item.get("TypeName").equals(other.get("TypeName"))) {
                        sum += ((Number) other.get("Score")).doubleValue();
                        count++;
                    }
                }
            }
            double average = round1(sum / count);
            chart.add(Views.map("MC", item.get("TypeName"), "Score", own, "NScore", average));
            rows.add(Views.map("TypeName", item.get("TypeName"), "IndexNumberScore", String.valueOf(own),
                    "IndexNameNJScore", String.valueOf(average), "LevelName", fitnessLevelName(own)));
        }
        double total = fitnessScore(p);
        return Views.map("STSZ", new Gson().toJson(chart), "ScoreList", rows,
                "AnalysisContent", "身体素质平均" + total + "分，" + fitnessLevelName(total) + "。");
    }

    /** The medical examination items of the term (PhysiqueExamBean). */
    static Object examReport(Req req) {
        Student student = student(req);
        Physique p = measured(req, student);
        int notes = 0;
        for (Map<String, Object> item : p.Exam) {
            if (!"正常".equals(item.get("TypeContent"))) {
                notes++;
            }
        }
        return Views.map("AnalysisContent", notes == 0 ? "各项检查正常。" : notes + "项检查需关注。",
                "PhysicaExaminationAPITypeList", p.Exam);
    }

    /** The school's level bands of a measure (FitnessTypes) for a grade number (PhysiqueLevelBean). */
    static Object fitnessLevels(Req req) {
        School school = null;
        String code = req.str("SchoolCode");
        for (School s : req.store.schools.values()) {
            if (s.XXBM != null && s.XXBM.equals(code) || code == null && s.Id.equals(req.user().SchoolId)) {
                school = s;
            }
        }
        if (school == null) {
            throw Fail.of("学校不存在");
        }
        int type = req.integer("FitnessTypes", 0);
        int grade = req.integer("GradeNumber", 0);
        List<Object> result = new ArrayList<>();
        for (FitnessLevel l : req.store.fitnessLevels.values()) {
            if (l.SchoolId.equals(school.Id) && l.SJLX == type && l.NJ == grade) {
                result.add(Views.map("DJMC", l.DJMC, "KSZS", l.KSZS, "JSZS", l.JSZS, "NJ", l.NJ, "SJLX", l.SJLX, "XSXB", l.XSXB));
            }
        }
        return result;
    }

    // ---- growth plan and elective level ----

    /** The days a plan falls due from its start to today (or its end), by its weekday flags. */
    private static int dueDays(PlanApi.Plan plan) {
        String today = Store.now().substring(0, 10);
        String end = plan.JFRQ != null && plan.JFRQ.substring(0, 10).compareTo(today) < 0 ? plan.JFRQ.substring(0, 10) : today;
        java.util.Calendar day = java.util.Calendar.getInstance();
        try {
            day.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).parse(plan.KSRQ.substring(0, 10)));
        } catch (java.text.ParseException e) {
            return 0;
        }
        int due = 0;
        for (String d = plan.KSRQ.substring(0, 10); d.compareTo(end) <= 0; day.add(java.util.Calendar.DAY_OF_MONTH, 1),
                d = Store.format(day.getTime()).substring(0, 10)) {
            int weekDay = (day.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
            if (plan.ZXPC.length() > weekDay && plan.ZXPC.charAt(weekDay) == '1') {
                due++;
            }
        }
        return due;
    }

    /** A plan's state today: 1 running, 2 ended, 3 not started. */
    static int planState(PlanApi.Plan plan) {
        String today = Store.now().substring(0, 10);
        if (plan.KSRQ != null && plan.KSRQ.substring(0, 10).compareTo(today) > 0) {
            return 3;
        }
        return plan.JFRQ != null && plan.JFRQ.substring(0, 10).compareTo(today) < 0 ? 2 : 1;
    }

    /**
     * The plans of the student's class in the term in a state (HDStatus), with the shares (percent) of their due
     * days checked in on time, late and missed (PlanBean).
     */
    static Object growthPlan(Req req) {
        Student student = student(req);
        Term term = reportTerm(req, student.SchoolId);
        int state = req.integer("HDStatus", 1);
        List<Object> result = new ArrayList<>();
        for (PlanApi.Plan plan : req.store.plans.values()) {
            if (!plan.ClassIds.contains(student.ClassId) || term != null && !term.Id.equals(plan.TermId) || planState(plan) != state) {
                continue;
            }
            int onTime = 0;
            int late = 0;
            for (PlanApi.CheckIn c : req.store.planCheckIns) {
                if (c.PlanId.equals(plan.Id) && c.StudentId.equals(student.Id)) {
                    if (c.WCZT == 1) {
                        onTime++;
                    } else {
                        late++;
                    }
                }
            }
            int due = Math.max(dueDays(plan), onTime + late);
            int finished = due == 0 ? 0 : Math.round(onTime * 100f / due);
            int lag = due == 0 ? 0 : Math.round(late * 100f / due);
            Entities.Account creator = req.store.account(plan.CJR);
            result.add(Views.map("HDId", plan.Id, "HDMC", plan.JHMC, "CJR", plan.CJR, "CJRXM", creator == null ? null : creator.Name,
                    "Finished", finished, "LagFinished", lag, "NotFinish", due == 0 ? 0 : 100 - finished - lag));
        }
        return result;
    }

    private static double electiveScore(Store store, String electiveId, String studentId) {
        double score = 0;
        for (ElectiveApi.Score sc : store.electiveScores) {
            if (sc.CurriculaId.equals(electiveId) && sc.MemberId.equals(studentId)) {
                score += sc.Score;
            }
        }
        return score;
    }

    /**
     * The electives a student signed up for, each with the sum of its scores; the term grade is the mean of the
     * student's share of each course's best score, graded as fitness scores are (ElectiveRoot).
     */
    static Object electiveLevel(Req req) {
        Student student = student(req);
        List<Object> courses = new ArrayList<>();
        double sum = 0;
        for (ElectiveApi.SignUp sign : req.store.electiveSigns) {
            ElectiveApi.Elective e = req.store.electives.get(sign.CurriculaId);
            if (e == null || !sign.StudentId.equals(student.Id)) {
                continue;
            }
            double score = electiveScore(req.store, e.Id, student.Id);
            int count = 0;
            double top = 0;
            for (ElectiveApi.SignUp other : req.store.electiveSigns) {
                if (other.CurriculaId.equals(e.Id)) {
                    count++;
                    top = Math.max(top, electiveScore(req.store, e.Id, other.StudentId));
                }
            }
            sum += top > 0 ? score / top * 100 : 0;
            courses.add(Views.map("Id", e.Id, "Name", e.Name, "Logo", e.Logo, "TypeName", e.TypeName,
                    "Description", e.Description, "BeginTime", e.BeginTime, "EndTime", e.EndTime,
                    "TotalCount", e.TotalCount, "CurrentCount", count, "StudentScore", score));
        }
        String level = courses.isEmpty() ? null : fitnessLevelName(sum / courses.size());
        return Views.map("Level", level, "ActivityList", courses);
    }
}
