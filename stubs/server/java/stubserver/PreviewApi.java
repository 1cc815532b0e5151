// Stand-in for the school's server: home dashboards, red dots, rankings and reports (v1/preview).
package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import stubserver.Entities.Account;
import stubserver.Entities.Activity;
import stubserver.Entities.Award;
import stubserver.Entities.Banner;
import stubserver.Entities.Dimension;
import stubserver.Entities.Evaluation;
import stubserver.Entities.Exercise;
import stubserver.Entities.GrowthSystem;
import stubserver.Entities.Lesson;
import stubserver.Entities.Message;
import stubserver.Entities.Org;
import stubserver.Entities.RankPeriod;
import stubserver.Entities.School;
import stubserver.Entities.Student;
import stubserver.Entities.Teacher;
import stubserver.Entities.Term;
import stubserver.Entities.ZonePost;

final class PreviewApi {

    /** Seconds the app waits before asking for red dots again. */
    static final int DOT_TIMER = 60;

    private PreviewApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/pageview/GetList", PreviewApi::banners);
        routes.auth("v1/preview/GetPreviewData", PreviewApi::preview);
        routes.auth("v1/preview/GetRedPoint", PreviewApi::redPoint);
        routes.auth("v1/preview/GetMemberSystemFrequency", PreviewApi::frequencies);
        routes.auth("v1/preview/GetPreviewMemberHallListRw", PreviewApi::ranks);
        routes.auth("v1/preview/GetMyReport", PreviewApi::teacherReport);
        routes.auth("v1/preview/GetStudentOrClassTopThree", PreviewApi::topThree);
        routes.auth("v1/preview/GetClassEvaluationReport", PreviewApi::classReport);
        routes.auth("v1/preview/StudentComprehensiveReport", PreviewApi::studentReport);
        routes.auth("v1/preview/GetEvaluationCountAnalysis", PreviewApi::evaluationCounts);
        routes.auth("v1/preview/GetEvaluationCountDetailNew", PreviewApi::teacherCounts);
        routes.auth("v1/preview/GetParentEvaluationCountDetail", PreviewApi::parentCounts);
        routes.auth("v1/preview/GetSportDetail", req -> exercise(req, 1));
        routes.auth("v1/preview/GetReadDetail", req -> exercise(req, 2));
    }

    /** The school's banners (BannerEntity), in order. */
    static Object banners(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        List<Banner> banners = new ArrayList<>();
        for (Banner banner : req.store.banners.values()) {
            if (banner.SchoolId.equals(school.Id) && banner.SFSC != 1) {
                banners.add(banner);
            }
        }
        banners.sort(Comparator.comparingInt(b -> b.OrderNumber));
        List<Object> result = new ArrayList<>();
        for (Banner b : banners) {
            result.add(Views.map("Id", b.Id, "SSXX", b.SchoolId, "SFSC", b.SFSC, "TP", Views.url(req.baseUrl(), b.TP), "BT", b.BT));
        }
        return result;
    }

    /**
     * PreviewBean: evaluations today and in the term (and how many teachers evaluated this week),
     * passed awards, sport and reading minutes, and the students / classes holding stars. Only the
     * parts asked for (Get* = 1) are counted.
     */
    static Object preview(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        Term term = Scores.term(req, school.Id);
        Scores.Window termWindow = Scores.term(term);
        Scores.Window today = Scores.today();
        Map<String, Object> result = new LinkedHashMap<>();
        if (req.integer("GetEvaluation", 0) == 1) {
            List<Evaluation> inTerm = Scores.evaluations(req.store, school.Id, termWindow);
            Set<String> teachersThisWeek = new HashSet<>();
            for (Evaluation e : Scores.evaluations(req.store, school.Id, Scores.week(req.store, term))) {
                if (e.EvaluatorType == 1) {
                    teachersThisWeek.add(e.EvaluatorId);
                }
            }
            result.put("EvaluationToday", Scores.evaluations(req.store, school.Id, today).size());
            result.put("EvaluationTotal", inTerm.size());
            result.put("EvaluationTeacherCount", String.valueOf(teachersThisWeek.size()));
        }
        if (req.integer("GetAward", 0) == 1) {
            int awardToday = 0;
            int awardTotal = 0;
            for (Award award : req.store.awards.values()) {
                if (award.SchoolId.equals(school.Id) && award.AuditStatus == 1 && termWindow.contains(award.CreateTime)) {
                    awardTotal++;
                    if (today.contains(award.CreateTime)) {
                        awardToday++;
                    }
                }
            }
            result.put("AwardToday", awardToday);
            result.put("AwardTotal", awardTotal);
        }
        if (req.integer("GetSport", 0) == 1) {
            result.put("SportToday", minutes(req.store, school.Id, 1, today));
            result.put("SportTotal", minutes(req.store, school.Id, 1, termWindow));
        }
        if (req.integer("GetRead", 0) == 1) {
            result.put("ReadToday", minutes(req.store, school.Id, 2, today));
            result.put("ReadTotal", minutes(req.store, school.Id, 2, termWindow));
        }
        List<Evaluation> inTerm = Scores.evaluations(req.store, school.Id, termWindow);
        if (req.integer("GetStudentSystem", 0) == 1) {
            List<GrowthSystem> systems = Scores.systems(req.store, school.Id, 2);
            int count = 0;
            for (Student student : students(req.store, school.Id)) {
                if (Scores.totalStars(req.store, systems, Scores.of(inTerm, 1, student.Id)) > 0) {
                    count++;
                }
            }
            result.put("PreviewStudentSystemCount", count);
        }
        if (req.integer("GetClassSystem", 0) == 1) {
            List<GrowthSystem> systems = Scores.systems(req.store, school.Id, 3);
            int count = 0;
            for (Org cls : classes(req.store, school.Id)) {
                if (Scores.totalStars(req.store, systems, Scores.of(inTerm, 2, cls.Id)) > 0) {
                    count++;
                }
            }
            result.put("PreviewClassSystemCount", count);
        }
        return result;
    }

    /**
     * DotBean: whether a class-circle post or a message newer than the ones the app last saw
     * (Src_CliqueId / Src_MsgId; none seen counts every one as new) is there for the caller.
     */
    static Object redPoint(Req req) {
        Account user = req.user();
        List<String> classIds = Views.classIds(req.store, user);
        String newestSeenPost = null;
        ZonePost seenPost = req.store.zonePosts.get(req.str("Src_CliqueId"));
        if (seenPost != null) {
            newestSeenPost = seenPost.Time;
        }
        boolean newPost = false;
        for (ZonePost post : req.store.zonePosts.values()) {
            if (post.SchoolId.equals(user.SchoolId) && classIds.contains(post.ClassId)
                    && (newestSeenPost == null || post.Time.compareTo(newestSeenPost) > 0)) {
                newPost = true;
            }
        }
        Message seenMessage = req.store.messages.get(req.str("Src_MsgId"));
        boolean newMessage = false;
        for (Message message : req.store.messages.values()) {
            // only what the message list shows (its newest row is what the app remembers as seen)
            if (user.Id.equals(message.ReceiverId) && ("Evaluation".equals(message.Kind) || "Award".equals(message.Kind))
                    && (seenMessage == null || message.Time.compareTo(seenMessage.Time) > 0)) {
                newMessage = true;
            }
        }
        return Views.map("Timer", DOT_TIMER, "HasNewMsg", newMessage, "HasNewClique", newPost);
    }

    /** RankFrequencyEntity list of the term's ranking periods of a member type (1 students). */
    static Object frequencies(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        Term term = Scores.term(req, school.Id);
        int memberType = req.integer("GrowthStarsMemberType", 1);
        boolean generatedOnly = req.integer("IsGenerated", 0) == 1;
        String now = Store.now();
        List<Object> result = new ArrayList<>();
        for (RankPeriod p : req.store.rankPeriods.values()) {
            boolean sameKind = memberType == 1 ? p.MemberType == 1 : p.MemberType != 1;
            if (p.SchoolId.equals(school.Id) && term != null && term.Id.equals(p.TermId) && sameKind
                    && (!generatedOnly || p.GenerateDate.compareTo(now) <= 0)) {
                result.add(Views.map("Id", p.Id, "PeriodNum", p.PeriodNum, "WeekSetId", p.Id,
                        "GenerateDate", p.GenerateDate, "WeekNo", p.WeekNo, "Month", p.Month,
                        "ZXPC", p.ZXPC, "KSSJ", p.KSSJ, "JSSJ", p.JSSJ));
            }
        }
        return result;
    }

    /**
     * RankRoot rows of the students of a grade (GrowthStarsMemberType 1, OrgId the grade, none
     * for the school) or of the classes of a grade: stars per growth system over the chosen
     * period (WeekSetId) or the term (StartDate..EndDate). GrowthId keeps one system. Students are
     * paged; classes come all at once.
     */
    static Object ranks(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        Term term = Scores.term(req, school.Id);
        Scores.Window window = Scores.term(term);
        RankPeriod period = req.store.rankPeriods.get(req.str("WeekSetId"));
        if (period != null) {
            window = new Scores.Window(period.KSSJ, period.JSSJ);
        } else if (req.str("StartDate") != null || req.str("EndDate") != null) {
            window = new Scores.Window(req.str("StartDate"), req.str("EndDate"));
        }
        List<Evaluation> evaluations = Scores.evaluations(req.store, school.Id, window);
        String orgId = req.str("OrgId");
        String growthId = req.str("GrowthId");
        boolean students = req.integer("GrowthStarsMemberType", 1) == 1;
        List<GrowthSystem> systems = new ArrayList<>();
        for (GrowthSystem system : Scores.systems(req.store, school.Id, students ? 2 : 3)) {
            if (growthId == null || growthId.equals(system.Id)) {
                systems.add(system);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        if (students) {
            for (Student student : students(req.store, school.Id)) {
                if (orgId == null || orgId.equals(student.GradeId) || orgId.equals(student.ClassId)) {
                    rows.add(rankRow(req.store, systems, Scores.of(evaluations, 1, student.Id), student.Id, student.ClassId));
                }
            }
        } else {
            for (Org cls : classes(req.store, school.Id)) {
                if (orgId == null || orgId.equals(cls.ParentId)) {
                    rows.add(rankRow(req.store, systems, Scores.of(evaluations, 2, cls.Id), cls.Id, cls.Id));
                }
            }
        }
        rows.sort((a, b) -> {
            int byStars = Integer.compare((int) b.get("TotalStarNumber"), (int) a.get("TotalStarNumber"));
            return byStars != 0 ? byStars : Double.compare((double) b.get("TotalScore"), (double) a.get("TotalScore"));
        });
        return students ? Reply.page(rows, req) : rows;
    }

    private static Map<String, Object> rankRow(Store store, List<GrowthSystem> systems, List<Evaluation> memberEvaluations,
                                               String memberId, String orgId) {
        List<Object> perSystem = new ArrayList<>();
        int totalStars = 0;
        double totalScore = 0;
        for (GrowthSystem system : systems) {
            double score = Scores.systemScore(store, system, memberEvaluations);
            int stars = Scores.stars(system, score);
            totalStars += stars;
            totalScore += score;
            perSystem.add(Views.map("GrowthId", system.Id, "Count", stars, "TotalScore", score,
                    "IsStandard", stars > 0 && stars >= system.JJSXGS ? 1 : 0, "OrderNum", system.PXH));
        }
        return Views.map("MemberId", memberId, "OrgId", orgId, "TotalStarNumber", totalStars,
                "TotalScore", totalScore, "GrowthSystemList", perSystem);
    }

    /**
     * TeacherReportBean of TeacherId for week WeekNo of the term: the evaluations the teacher
     * gave and how many teachers gave fewer, the lessons whose class the teacher did not
     * evaluate, the evaluations of the teacher's class (ClassId) and how many classes got fewer,
     * the class's scores per activity, and the awards waiting for audit.
     */
    static Object teacherReport(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        Term term = Scores.term(req, school.Id);
        String teacherId = req.str("TeacherId") != null ? req.str("TeacherId") : req.user().Id;
        String classId = req.str("ClassId");
        Scores.Window week = Scores.weekNumber(req.store, term, req.integer("WeekNo", 0));
        List<Evaluation> inWeek = Scores.evaluations(req.store, school.Id, week);

        Map<String, Integer> byTeacher = new TreeMap<>();
        for (Teacher teacher : req.store.teachers.values()) {
            if (teacher.SchoolId.equals(school.Id) && teacher.SFSC != 1) {
                byTeacher.put(teacher.Id, 0);
            }
        }
        for (Evaluation e : inWeek) {
            if (e.EvaluatorType == 1 && byTeacher.containsKey(e.EvaluatorId)) {
                byTeacher.merge(e.EvaluatorId, 1, Integer::sum);
            }
        }
        int mine = byTeacher.getOrDefault(teacherId, 0);
        int beatenTeachers = 0;
        for (int count : byTeacher.values()) {
            if (count < mine) {
                beatenTeachers++;
            }
        }

        int unevaluated = 0;
        for (Lesson lesson : req.store.lessons(teacherId, term == null ? null : term.Id)) {
            boolean evaluated = false;
            for (Evaluation e : inWeek) {
                if (teacherId.equals(e.EvaluatorId) && lesson.ClassId.equals(e.ClassId)) {
                    evaluated = true;
                    break;
                }
            }
            if (!evaluated) {
                unevaluated++;
            }
        }

        Map<String, Integer> byClass = new TreeMap<>();
        for (Org cls : classes(req.store, school.Id)) {
            byClass.put(cls.Id, 0);
        }
        for (Evaluation e : inWeek) {
            if (e.ClassId != null && byClass.containsKey(e.ClassId)) {
                byClass.merge(e.ClassId, 1, Integer::sum);
            }
        }
        int classCount = classId == null ? 0 : byClass.getOrDefault(classId, 0);
        int beatenClasses = 0;
        if (classId != null) {
            for (int count : byClass.values()) {
                if (count < classCount) {
                    beatenClasses++;
                }
            }
        }

        List<Object> perActivity = new ArrayList<>();
        if (classId != null) {
            for (Activity activity : activities(req.store, school.Id)) {
                for (int type = 1; type <= 2; type++) {
                    double score = 0;
                    boolean any = false;
                    for (Evaluation e : inWeek) {
                        if (activity.Id.equals(e.ActivityId) && classId.equals(e.ClassId) && e.MemberType == type) {
                            score += e.Score;
                            any = true;
                        }
                    }
                    if (any) {
                        perActivity.add(Views.map("ActivityId", activity.Id, "ActivityName", activity.Name, "Type", type, "Score", score));
                    }
                }
            }
        }

        int waiting = 0;
        for (Award award : req.store.awards.values()) {
            if (award.SchoolId.equals(school.Id) && award.AuditStatus == 0) {
                waiting++;
            }
        }
        return Views.map("EvaluationCount", mine, "ImproveTeacherCout", beatenTeachers,
                "NoEvaluationCount", unevaluated, "StudentByEvaluationCount", classCount,
                "ImproveClassCout", beatenClasses, "HeadTeacherActivityEvaluationScore", perActivity,
                "AwardAuditCount", waiting);
    }

    /** The three best classes (Type 1) and students (Type 2) of the term by total score. */
    static Object topThree(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        List<Evaluation> inTerm = Scores.evaluations(req.store, school.Id, Scores.term(Scores.term(req, school.Id)));
        List<Object> result = new ArrayList<>();
        Map<String, Double> classScores = new LinkedHashMap<>();
        for (Org cls : classes(req.store, school.Id)) {
            classScores.put(cls.Id, Scores.sum(Scores.of(inTerm, 2, cls.Id)));
        }
        for (String id : best(classScores, 3)) {
            result.add(Views.map("MemberId", id, "Type", 1));
        }
        Map<String, Double> studentScores = new LinkedHashMap<>();
        for (Student student : students(req.store, school.Id)) {
            studentScores.put(student.Id, Scores.sum(Scores.of(inTerm, 1, student.Id)));
        }
        for (String id : best(studentScores, 3)) {
            result.add(Views.map("MemberId", id, "Type", 2));
        }
        return result;
    }

    /**
     * CompositeClassBean of a grade for the term: per class the evaluations per activity
     * (Record) and the score per literacy dimension (Report); both lists are sent as JSON text,
     * as the app reads them.
     */
    static Object classReport(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        String gradeId = req.str("GradeId");
        List<Evaluation> inTerm = Scores.evaluations(req.store, school.Id, Scores.term(Scores.term(req, school.Id)));
        Gson gson = new Gson();
        List<Object> records = new ArrayList<>();
        List<Object> reports = new ArrayList<>();
        for (Org cls : classes(req.store, school.Id)) {
            if (gradeId != null && !gradeId.equals(cls.ParentId)) {
                continue;
            }
            List<Evaluation> ofClass = new ArrayList<>();
            for (Evaluation e : inTerm) {
                if (cls.Id.equals(e.ClassId)) {
                    ofClass.add(e);
                }
            }
            List<Object> counts = new ArrayList<>();
            for (Activity activity : activities(req.store, school.Id)) {
                int count = 0;
                for (Evaluation e : ofClass) {
                    if (activity.Id.equals(e.ActivityId)) {
                        count++;
                    }
                }
                counts.add(Views.map("ActivityId", activity.Id, "ActivityName", activity.Name, "ActivityType", activity.HDLX, "Count", count));
            }
            records.add(Views.map("ClassId", cls.Id, "ClassEvaluationCountRecord", gson.toJson(counts)));
            List<Object> byDimension = new ArrayList<>();
            for (Dimension dimension : dimensions(req.store, school.Id)) {
                double score = 0;
                for (Evaluation e : ofClass) {
                    if (dimension.IndicatorIds.contains(Scores.topIndicator(req.store, e.IndicatorId))) {
                        score += e.Score;
                    }
                }
                byDimension.add(Views.map("DimensionId", dimension.Id, "Score", score));
            }
            reports.add(Views.map("ClassId", cls.Id, "GetClassEvaluationReportByDimension", gson.toJson(byDimension)));
        }
        return Views.map("Report", reports, "Record", records);
    }

    /**
     * CompositeStudentBean per student of a class: total score of the term (Score), this week's
     * score (WeekStart) and the score per student growth system (TXFSList).
     */
    static Object studentReport(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        String classId = req.need("ClassId");
        Term term = Scores.term(req, school.Id);
        List<Evaluation> inTerm = Scores.evaluations(req.store, school.Id, Scores.term(term));
        List<Evaluation> inWeek = Scores.evaluations(req.store, school.Id, Scores.week(req.store, term));
        List<GrowthSystem> systems = Scores.systems(req.store, school.Id, 2);
        List<Object> result = new ArrayList<>();
        for (Student student : students(req.store, school.Id)) {
            if (!classId.equals(student.ClassId)) {
                continue;
            }
            List<Evaluation> own = Scores.of(inTerm, 1, student.Id);
            List<Object> perSystem = new ArrayList<>();
            for (GrowthSystem system : systems) {
                perSystem.add(Views.map("CZTXId", system.Id, "Score", Scores.systemScore(req.store, system, own)));
            }
            result.add(Views.map("StudentId", student.Id, "Score", Scores.sum(own),
                    "WeekStart", (int) Scores.sum(Scores.of(inWeek, 1, student.Id)), "TXFSList", perSystem));
        }
        return result;
    }

    /**
     * EvalutionNumberRoot over this week (PeroidType 1) or the term: evaluations per activity by
     * teachers and by parents, per grade, and per teacher.
     */
    static Object evaluationCounts(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        List<Evaluation> inPeriod = period(req, school.Id);
        List<Object> byTeacherActivity = new ArrayList<>();
        List<Object> byParentActivity = new ArrayList<>();
        for (Activity activity : activities(req.store, school.Id)) {
            int teacherCount = 0;
            int parentCount = 0;
            for (Evaluation e : inPeriod) {
                if (activity.Id.equals(e.ActivityId)) {
                    if (e.EvaluatorType == 2) {
                        parentCount++;
                    } else {
                        teacherCount++;
                    }
                }
            }
            byTeacherActivity.add(activityCount(activity, teacherCount));
            byParentActivity.add(activityCount(activity, parentCount));
        }
        List<Object> byGrade = new ArrayList<>();
        for (Org grade : req.store.grades(school.Id)) {
            int count = 0;
            for (Evaluation e : inPeriod) {
                if (grade.Id.equals(e.GradeId)) {
                    count++;
                }
            }
            byGrade.add(Views.map("Count", count, "GradeId", grade.Id, "GradeName", grade.Name, "order", grade.Number));
        }
        return Views.map("ActivityEvaCount", byTeacherActivity, "GradeEvaCount", byGrade,
                "TeacherEvaCount", teacherCountList(req.store, school.Id, inPeriod), "ParentEvaCount", byParentActivity);
    }

    /** TeacherEvaCountBean per teacher who evaluated in the period, with counts per activity. */
    static Object teacherCounts(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        return teacherCountList(req.store, school.Id, period(req, school.Id));
    }

    /** Parents' evaluations of the period per activity, split by grade and class (PJL counts). */
    static Object parentCounts(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        List<Evaluation> inPeriod = period(req, school.Id);
        List<Object> result = new ArrayList<>();
        for (Activity activity : activities(req.store, school.Id)) {
            Map<String, Integer> byClass = new LinkedHashMap<>();
            for (Evaluation e : inPeriod) {
                if (e.EvaluatorType == 2 && activity.Id.equals(e.ActivityId) && e.ClassId != null) {
                    byClass.merge(e.ClassId, 1, Integer::sum);
                }
            }
            if (byClass.isEmpty()) {
                continue;
            }
            List<Object> classes = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : byClass.entrySet()) {
                Org cls = req.store.orgs.get(entry.getKey());
                classes.add(Views.map("NJId", cls == null ? null : cls.ParentId, "BJId", entry.getKey(), "PJL", entry.getValue()));
            }
            result.add(Views.map("ActivityId", activity.Id, "NJList", classes));
        }
        return result;
    }

    /**
     * Sport (type 1) or reading (type 2) minutes as two lists of {Label, Value}: by weekday of this
     * week ("1".."7") when no TermId is sent, else by month of the term; then by grade (Label the
     * grade id).
     */
    static Object exercise(Req req, int type) {
        School school = SchoolApi.school(req, "SchoolId");
        Term term = req.str("TermId") == null ? req.store.currentTerm(school.Id) : req.store.terms.get(req.str("TermId"));
        boolean byWeekday = req.str("TermId") == null;
        Scores.Window window = byWeekday ? Scores.week(req.store, term) : Scores.term(term);
        Map<String, Double> byTime = new TreeMap<>();
        Map<String, Double> byGrade = new LinkedHashMap<>();
        for (Org grade : req.store.grades(school.Id)) {
            byGrade.put(grade.Id, 0.0);
        }
        for (Exercise ex : req.store.exercises.values()) {
            if (!ex.SchoolId.equals(school.Id) || ex.Type != type || !window.contains(ex.Time)) {
                continue;
            }
            String label = byWeekday ? String.valueOf(weekday(ex.Time)) : String.valueOf(Integer.parseInt(ex.Time.substring(5, 7)));
            byTime.merge(label, (double) ex.Minutes, Double::sum);
            Student student = req.store.students.get(ex.StudentId);
            if (student != null && student.GradeId != null) {
                byGrade.merge(student.GradeId, (double) ex.Minutes, Double::sum);
            }
        }
        List<Object> first = new ArrayList<>();
        for (Map.Entry<String, Double> e : byTime.entrySet()) {
            first.add(Views.map("Label", e.getKey(), "Value", e.getValue()));
        }
        List<Object> second = new ArrayList<>();
        for (Map.Entry<String, Double> e : byGrade.entrySet()) {
            second.add(Views.map("Label", e.getKey(), "Value", e.getValue()));
        }
        List<Object> result = new ArrayList<>();
        result.add(first);
        result.add(second);
        return result;
    }

    // ---- helpers ----

    /** This week's evaluations for PeroidType 1, else the term's. */
    private static List<Evaluation> period(Req req, String schoolId) {
        Term term = Scores.term(req, schoolId);
        Scores.Window window = req.integer("PeroidType", 1) == 1 ? Scores.week(req.store, term) : Scores.term(term);
        return Scores.evaluations(req.store, schoolId, window);
    }

    private static List<Object> teacherCountList(Store store, String schoolId, List<Evaluation> inPeriod) {
        Map<String, List<Evaluation>> byTeacher = new LinkedHashMap<>();
        for (Evaluation e : inPeriod) {
            if (e.EvaluatorType == 1) {
                byTeacher.computeIfAbsent(e.EvaluatorId, k -> new ArrayList<>()).add(e);
            }
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, List<Evaluation>> entry : byTeacher.entrySet()) {
            Teacher teacher = store.teachers.get(entry.getKey());
            List<Object> perActivity = new ArrayList<>();
            for (Activity activity : activities(store, schoolId)) {
                int count = 0;
                for (Evaluation e : entry.getValue()) {
                    if (activity.Id.equals(e.ActivityId)) {
                        count++;
                    }
                }
                if (count > 0) {
                    perActivity.add(activityCount(activity, count));
                }
            }
            List<String> groups = new ArrayList<>();
            for (Entities.TeacherGroup group : store.teacherGroups.values()) {
                if (group.SchoolId.equals(schoolId) && group.Teachers.contains(entry.getKey())) {
                    groups.add(group.Id);
                }
            }
            result.add(Views.map("TeacherId", entry.getKey(), "TeacherName", teacher == null ? null : teacher.Name,
                    "Count", entry.getValue().size(), "ActivityEvaCount", perActivity, "GroupIds", groups));
        }
        return result;
    }

    private static Map<String, Object> activityCount(Activity activity, int count) {
        return Views.map("ActivityId", activity.Id, "ActivityName", activity.Name, "ActivityType", activity.HDLX, "Count", count);
    }

    private static List<String> best(Map<String, Double> scores, int n) {
        List<Map.Entry<String, Double>> entries = new ArrayList<>(scores.entrySet());
        entries.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<String> result = new ArrayList<>();
        for (int i = 0; i < Math.min(n, entries.size()); i++) {
            result.add(entries.get(i).getKey());
        }
        return result;
    }

    /** 1 Monday .. 7 Sunday. */
    private static int weekday(String time) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(Store.parse(time));
        int day = cal.get(java.util.Calendar.DAY_OF_WEEK);
        return day == java.util.Calendar.SUNDAY ? 7 : day - 1;
    }

    private static int minutes(Store store, String schoolId, int type, Scores.Window window) {
        int sum = 0;
        for (Exercise ex : store.exercises.values()) {
            if (ex.SchoolId.equals(schoolId) && ex.Type == type && window.contains(ex.Time)) {
                sum += ex.Minutes;
            }
        }
        return sum;
    }

    /** Students at the school now (not left). */
    static List<Student> students(Store store, String schoolId) {
        List<Student> result = new ArrayList<>();
        for (Student student : store.students.values()) {
            if (student.SchoolId.equals(schoolId) && student.SFBY != 1) {
                result.add(student);
            }
        }
        return result;
    }

    static List<Org> classes(Store store, String schoolId) {
        List<Org> result = new ArrayList<>();
        for (Org grade : store.grades(schoolId)) {
            result.addAll(store.children(grade.Id));
        }
        return result;
    }

    static List<Activity> activities(Store store, String schoolId) {
        List<Activity> result = new ArrayList<>();
        for (Activity activity : store.activities.values()) {
            if (activity.SchoolId.equals(schoolId) && activity.SFSC != 1) {
                result.add(activity);
            }
        }
        return result;
    }

    static List<Dimension> dimensions(Store store, String schoolId) {
        List<Dimension> result = new ArrayList<>();
        for (Dimension dimension : store.dimensions.values()) {
            if (dimension.SchoolId.equals(schoolId)) {
                result.add(dimension);
            }
        }
        result.sort(Comparator.comparingInt(d -> d.OrderNumber));
        return result;
    }
}
