// Stand-in for the school's server: the in-memory stores, filled from seed.json.
package stubserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import stubserver.Entities.Activity;
import stubserver.Entities.AppVersion;
import stubserver.Entities.Area;
import stubserver.Entities.Account;
import stubserver.Entities.Award;
import stubserver.Entities.Banner;
import stubserver.Entities.Course;
import stubserver.Entities.Dimension;
import stubserver.Entities.Evaluation;
import stubserver.Entities.Exercise;
import stubserver.Entities.GrowthSystem;
import stubserver.Entities.Indicator;
import stubserver.Entities.Lesson;
import stubserver.Entities.Menu;
import stubserver.Entities.Message;
import stubserver.Entities.Org;
import stubserver.Entities.Parent;
import stubserver.Entities.RankPeriod;
import stubserver.Entities.School;
import stubserver.Entities.Student;
import stubserver.Entities.SystemNotice;
import stubserver.Entities.Teacher;
import stubserver.Entities.TeacherGroup;
import stubserver.Entities.Term;
import stubserver.Entities.TreeLevel;
import stubserver.Entities.ZonePost;

/**
 * One map per entity, keyed by Id, in seed order. Handlers read and write them under the lock
 * the server takes for each request. A write to cached reference data calls bump().
 */
public final class Store {

    // Cache series of the app (CacheSeriesEntity.MODE_*).
    public static final int MODE_TERM = 1;
    public static final int MODE_ORG = 2;
    public static final int MODE_MENU = 3;
    public static final int MODE_TEACHER = 4;
    public static final int MODE_TEACHER_GROUP = 5;
    public static final int MODE_STUDENT = 6;
    public static final int MODE_GROUP = 7;
    public static final int MODE_COURSE = 8;
    public static final int MODE_COURSE_TABLE = 9;
    public static final int MODE_DIMENSION = 10;
    public static final int MODE_ACTIVE = 11;
    public static final int MODE_LEVEL_CATEGORY = 12;
    public static final int MODE_BANNER = 13;
    public static final int MODE_LEADER = 14;
    public static final int MODE_INDEX_COMMON = 15;
    public static final int MODE_INDEX_STAR = 16;
    public static final int MODE_INDEX_QUESTION = 17;
    public static final int MODE_INDEX_CUSTOM = 18;
    public static final int MODE_ELECTIVE = 19;
    public static final int MODE_MENU_PARENT = 26;
    public static final int MODE_MENU_STUDENT = 27;
    public static final int MODE_MENU_TEACHER = 28;
    public static final int MODE_SCHOOL_ENTITY = 32;
    public static final int MODE_SYSTEM_NOTICE = 36;
    static final int[] MODES;

    static {
        MODES = new int[38];
        for (int i = 0; i < 36; i++) {
            MODES[i] = i + 1;
        }
        MODES[36] = 289;
        MODES[37] = 290;
    }

    /** The layout of seed.json. */
    static final class Seed {
        List<Area> areas;
        List<School> schools;
        List<Term> terms;
        List<Org> orgs;
        List<Course> courses;
        List<Lesson> lessons;
        List<Teacher> teachers;
        List<Student> students;
        List<Parent> parents;
        List<Menu> menus;
        List<Indicator> indicators;
        List<AppVersion> appVersions;
        List<SystemNotice> systemNotices;
        List<Banner> banners;
        List<GrowthSystem> growthSystems;
        List<TreeLevel> treeLevels;
        List<Activity> activities;
        List<Entities.EvaluationCode> evaluationCodes;
        List<Evaluation> evaluations;
        List<Award> awards;
        List<Exercise> exercises;
        List<TeacherGroup> teacherGroups;
        List<Dimension> dimensions;
        List<RankPeriod> rankPeriods;
        List<ZonePost> zonePosts;
        List<Message> messages;
        List<Entities.HomeworkLevel> homeworkLevels;
        List<Entities.Push> pushes;
        List<ManageApi.StudentGroup> studentGroups;
        List<ExchangeApi.Category> exchangeCategories;
        List<ElectiveApi.Elective> electives;
        List<ElectiveApi.Rule> electiveRules;
        List<ExchangeApi.Article> exchangeArticles;
        List<ExchangeApi.CoinRecord> coinRecords;
        List<ExchangeApi.Exchange> exchanges;
        List<Entities.Interactive> interactives;
        List<HonorApi.Category> awardCategories;
        List<HonorApi.Permission> awardPermissions;
        List<ExamApi.Exam> exams;
        List<ExamApi.Score> examScores;
        List<CommentApi.CommentSet> commentSets;
        List<CommentApi.SystemComment> systemComments;
        List<AssistantApi.Assistant> assistants;
        List<NoticeApi.Notice> notices;
        List<PlanApi.Plan> plans;
        List<GrowthReportApi.Physique> physiques;
        List<GrowthReportApi.FitnessLevel> fitnessLevels;
        List<StageRecordApi.Template> describeTemplates;
    }

    public final Map<String, Area> areas = new LinkedHashMap<>();
    public final Map<String, School> schools = new LinkedHashMap<>();
    public final Map<String, Term> terms = new LinkedHashMap<>();
    public final Map<String, Org> orgs = new LinkedHashMap<>();
    public final Map<String, Course> courses = new LinkedHashMap<>();
    public final List<Lesson> lessons = new ArrayList<>();
    public final Map<String, Teacher> teachers = new LinkedHashMap<>();
    public final Map<String, Student> students = new LinkedHashMap<>();
    public final Map<String, Parent> parents = new LinkedHashMap<>();
    public final Map<String, Menu> menus = new LinkedHashMap<>();
    public final Map<String, Indicator> indicators = new LinkedHashMap<>();
    public final List<AppVersion> appVersions = new ArrayList<>();
    public final Map<String, SystemNotice> systemNotices = new LinkedHashMap<>();
    public final Map<String, Banner> banners = new LinkedHashMap<>();
    public final Map<String, GrowthSystem> growthSystems = new LinkedHashMap<>();
    public final List<TreeLevel> treeLevels = new ArrayList<>();
    public final Map<String, Activity> activities = new LinkedHashMap<>();
    /** Teachers' own indicators (AddUserEvalutionIndex), by id. */
    public final Map<String, Entities.CustomIndicator> customIndicators = new LinkedHashMap<>();
    public final Map<String, Evaluation> evaluations = new LinkedHashMap<>();
    public final Map<String, Award> awards = new LinkedHashMap<>();
    public final Map<String, HonorApi.Category> awardCategories = new LinkedHashMap<>();
    public final Map<String, HonorApi.Permission> awardPermissions = new LinkedHashMap<>();
    public final Map<String, ExamApi.Exam> exams = new LinkedHashMap<>();
    public final Map<String, ExamApi.Score> examScores = new LinkedHashMap<>();
    /** Term comments: comment settings and system comments (seed), comments written in the app. */
    public final Map<String, CommentApi.CommentSet> commentSets = new LinkedHashMap<>();
    public final Map<String, CommentApi.SystemComment> systemComments = new LinkedHashMap<>();
    public final Map<String, CommentApi.Comment> comments = new LinkedHashMap<>();
    /** Student assistants appointed by teachers. */
    public final Map<String, AssistantApi.Assistant> assistants = new LinkedHashMap<>();
    public final Map<String, Exercise> exercises = new LinkedHashMap<>();
    public final Map<String, TeacherGroup> teacherGroups = new LinkedHashMap<>();
    public final Map<String, Dimension> dimensions = new LinkedHashMap<>();
    public final Map<String, RankPeriod> rankPeriods = new LinkedHashMap<>();
    public final Map<String, ZonePost> zonePosts = new LinkedHashMap<>();
    /** Class albums and diaries (written by the app only). */
    public final Map<String, Entities.AlbumRecord> albumRecords = new LinkedHashMap<>();
    public final Map<String, Entities.Diary> diaries = new LinkedHashMap<>();
    public final Map<String, Message> messages = new LinkedHashMap<>();
    public final Map<String, Entities.Push> pushes = new LinkedHashMap<>();
    public final Map<String, ManageApi.StudentGroup> studentGroups = new LinkedHashMap<>();
    /** Exchange: goods categories and goods, the coin ledger (balances are its sums), exchanges. */
    public final Map<String, ExchangeApi.Category> exchangeCategories = new LinkedHashMap<>();
    public final Map<String, ElectiveApi.Elective> electives = new LinkedHashMap<>();
    public final Map<String, ElectiveApi.Rule> electiveRules = new LinkedHashMap<>();
    public final List<ElectiveApi.SignUp> electiveSigns = new ArrayList<>();
    public final List<ElectiveApi.Score> electiveScores = new ArrayList<>();
    public final Map<String, ExchangeApi.Article> exchangeArticles = new LinkedHashMap<>();
    public final List<ExchangeApi.CoinRecord> coinRecords = new ArrayList<>();
    public final Map<String, ExchangeApi.Exchange> exchanges = new LinkedHashMap<>();
    public final Map<String, Entities.Interactive> interactives = new LinkedHashMap<>();
    /** Coins picked up by parents, by evaluation id (written by the app only). */
    public final Map<String, Entities.Pickup> pickups = new LinkedHashMap<>();
    /** Written by the app only (no seed): feedback, web QR logins, face data, uploaded files. */
    public final List<Entities.Suggestion> suggestions = new ArrayList<>();
    public final Map<String, Entities.QrLogin> qrLogins = new LinkedHashMap<>();
    public final Map<String, String> faceImages = new LinkedHashMap<>();
    public final Map<String, Integer> faceAgreements = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, Entities.EvaluationCode> evaluationCodes = new LinkedHashMap<>();
    /** Attendance taken, homework set and handed in (written by the app); homework levels (seed). */
    public final List<Entities.AttendanceRecord> attendance = new ArrayList<>();
    public final Map<String, Entities.HomeworkLevel> homeworkLevels = new LinkedHashMap<>();
    public final Map<String, Entities.Homework> homework = new LinkedHashMap<>();
    public final List<Entities.HomeworkCompletion> homeworkCompletions = new ArrayList<>();
    public final Map<String, NoticeApi.Notice> notices = new LinkedHashMap<>();
    public final Map<String, PlanApi.Plan> plans = new LinkedHashMap<>();
    public final List<PlanApi.CheckIn> planCheckIns = new ArrayList<>();
    public final List<PlanApi.Reminder> planReminders = new ArrayList<>();
    /** Physique measurements and the schools' level bands (growth report). */
    public final Map<String, GrowthReportApi.Physique> physiques = new LinkedHashMap<>();
    public final Map<String, GrowthReportApi.FitnessLevel> fitnessLevels = new LinkedHashMap<>();
    public final Map<String, StageRecordApi.Template> describeTemplates = new LinkedHashMap<>();

    public final Sessions sessions = new Sessions();

    /** Per school: the last version handed out, and each cache series' version. */
    private final Map<String, Long> schoolVersion = new HashMap<>();
    private final Map<String, Map<Integer, Long>> modeVersions = new HashMap<>();

    public Store(String seedJson) {
        Seed seed = new Gson().fromJson(seedJson, Seed.class);
        putAll(areas, seed.areas, a -> a.Id);
        putAll(schools, seed.schools, s -> s.Id);
        putAll(terms, seed.terms, t -> t.Id);
        putAll(orgs, seed.orgs, o -> o.Id);
        putAll(courses, seed.courses, c -> c.Id);
        if (seed.lessons != null) {
            lessons.addAll(seed.lessons);
        }
        putAll(teachers, seed.teachers, t -> t.Id);
        putAll(students, seed.students, s -> s.Id);
        putAll(parents, seed.parents, p -> p.Id);
        putAll(menus, seed.menus, m -> m.Id);
        putAll(indicators, seed.indicators, i -> i.Id);
        if (seed.appVersions != null) {
            appVersions.addAll(seed.appVersions);
        }
        putAll(systemNotices, seed.systemNotices, n -> n.ID);
        putAll(banners, seed.banners, b -> b.Id);
        putAll(growthSystems, seed.growthSystems, g -> g.Id);
        if (seed.treeLevels != null) {
            treeLevels.addAll(seed.treeLevels);
        }
        putAll(activities, seed.activities, a -> a.Id);
        putAll(evaluationCodes, seed.evaluationCodes, c -> c.Id);
        putAll(evaluations, seed.evaluations, e -> e.Id);
        putAll(awards, seed.awards, a -> a.Id);
        putAll(awardCategories, seed.awardCategories, c -> c.Id);
        putAll(awardPermissions, seed.awardPermissions, p -> p.Id);
        putAll(exams, seed.exams, e -> e.Id);
        putAll(examScores, seed.examScores, e -> e.Id);
        putAll(exercises, seed.exercises, e -> e.Id);
        putAll(teacherGroups, seed.teacherGroups, g -> g.Id);
        putAll(dimensions, seed.dimensions, d -> d.Id);
        putAll(rankPeriods, seed.rankPeriods, r -> r.Id);
        putAll(zonePosts, seed.zonePosts, z -> z.Id);
        putAll(messages, seed.messages, m -> m.Id);
        putAll(homeworkLevels, seed.homeworkLevels, l -> l.Id);
        putAll(pushes, seed.pushes, p -> p.Id);
        putAll(studentGroups, seed.studentGroups, g -> g.Id);
        putAll(exchangeCategories, seed.exchangeCategories, c -> c.Id);
        putAll(electives, seed.electives, e -> e.Id);
        putAll(electiveRules, seed.electiveRules, r -> r.SchoolId);
        putAll(exchangeArticles, seed.exchangeArticles, a -> a.Id);
        if (seed.coinRecords != null) {
            coinRecords.addAll(seed.coinRecords);
        }
        putAll(exchanges, seed.exchanges, e -> e.Id);
        putAll(interactives, seed.interactives, i -> i.Id);
        putAll(commentSets, seed.commentSets, c -> c.SchoolId);
        putAll(systemComments, seed.systemComments, c -> c.Id);
        putAll(assistants, seed.assistants, a -> a.Id);
        putAll(notices, seed.notices, n -> n.Id);
        putAll(plans, seed.plans, p -> p.Id);
        putAll(physiques, seed.physiques, p -> p.Id);
        putAll(fitnessLevels, seed.fitnessLevels, l -> l.Id);
        putAll(describeTemplates, seed.describeTemplates, t -> t.Id);

        Map<String, Account> logins = new HashMap<>();
        for (Account account : accounts()) {
            if (account.LoginName != null && logins.put(account.LoginName, account) != null) {
                throw new IllegalArgumentException("login name used twice: " + account.LoginName);
            }
            if (account.Password != null) {
                account.PasswordMd5 = md5Upper(account.Password);
                account.Password = null;
            }
        }
        for (Student student : students.values()) {
            Org cls = orgs.get(student.ClassId);
            if (student.GradeId == null && cls != null) {
                student.GradeId = cls.ParentId;
            }
        }
        for (School school : schools.values()) {
            schoolVersion.put(school.Id, 1L);
            Map<Integer, Long> versions = new TreeMap<>();
            for (int mode : MODES) {
                versions.put(mode, 1L);
            }
            modeVersions.put(school.Id, versions);
        }
    }

    interface Key<T> {
        String of(T t);
    }

    private static <T> void putAll(Map<String, T> map, List<T> list, Key<T> key) {
        if (list == null) {
            return;
        }
        for (T t : list) {
            if (map.put(key.of(t), t) != null) {
                throw new IllegalArgumentException("id used twice: " + key.of(t));
            }
        }
    }

    // ---- cache versions ----

    /** Marks the given cache series of a school as changed. */
    public void bump(String schoolId, int... modes) {
        long version = schoolVersion.getOrDefault(schoolId, 0L) + 1;
        schoolVersion.put(schoolId, version);
        Map<Integer, Long> versions = modeVersions.computeIfAbsent(schoolId, k -> new TreeMap<>());
        for (int mode : modes) {
            versions.put(mode, version);
        }
    }

    /** The school's latest version; compares as text in the same order as in number. */
    public String version(String schoolId) {
        return versionText(schoolVersion.getOrDefault(schoolId, 0L));
    }

    public Map<Integer, String> modeVersions(String schoolId) {
        Map<Integer, String> result = new TreeMap<>();
        Map<Integer, Long> versions = modeVersions.get(schoolId);
        if (versions != null) {
            for (Map.Entry<Integer, Long> e : versions.entrySet()) {
                result.put(e.getKey(), versionText(e.getValue()));
            }
        }
        return result;
    }

    static String versionText(long version) {
        return String.format("%012d", version);
    }

    // ---- files ----

    /** What the file server sends for any picture under files/: one grey pixel (PNG). */
    private static final byte[] PICTURE = picture();

    private static byte[] picture() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xDDDDDD);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The package of an app version at its AppPath, a picture under files/ or a growth archive under files/report/; else null. */
    public byte[] file(String path) {
        String key = Routes.key(path);
        for (AppVersion version : appVersions) {
            if (version.AppPath != null && Routes.key(version.AppPath).equals(key)) {
                // An app package is one short text line in this stub rather than the installable
                // package that the school's server sends for that path.
                return ("growthcompass4 app " + version.AppType + " version " + version.Versions).getBytes(StandardCharsets.UTF_8);
            }
        }
        // Every .png or .jpg under files/ gets the same one-pixel grey picture here, whatever was
        // uploaded under that path. A real file server sends the picture that was stored.
        if (key.startsWith("files/") && (key.endsWith(".png") || key.endsWith(".jpg"))) {
            return PICTURE;
        }
        if (key.startsWith("files/report/") && key.endsWith(".pdf")) {
            return GrowthReportApi.archive(this, path);
        }
        return null;
    }

    // ---- accounts ----

    public List<Account> accounts() {
        List<Account> all = new ArrayList<>();
        all.addAll(teachers.values());
        all.addAll(students.values());
        all.addAll(parents.values());
        return all;
    }

    public Account account(String id) {
        if (id == null) {
            return null;
        }
        Account account = teachers.get(id);
        if (account == null) {
            account = students.get(id);
        }
        if (account == null) {
            account = parents.get(id);
        }
        return account;
    }

    public Account accountByLogin(String loginName) {
        if (loginName == null) {
            return null;
        }
        for (Account account : accounts()) {
            if (loginName.equals(account.LoginName)) {
                return account;
            }
        }
        return null;
    }

    public List<Parent> parentsOf(String studentId) {
        List<Parent> result = new ArrayList<>();
        for (Parent parent : parents.values()) {
            if (parent.Children.contains(studentId)) {
                result.add(parent);
            }
        }
        return result;
    }

    public static String md5Upper(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- school structure ----

    public Term currentTerm(String schoolId) {
        for (Term term : terms.values()) {
            if (term.SchoolId.equals(schoolId) && term.IsCurrent == 1) {
                return term;
            }
        }
        return null;
    }

    public List<Term> terms(String schoolId) {
        List<Term> result = new ArrayList<>();
        for (Term term : terms.values()) {
            if (term.SchoolId.equals(schoolId)) {
                result.add(term);
            }
        }
        return result;
    }

    public List<Org> grades(String schoolId) {
        List<Org> result = new ArrayList<>();
        for (Org org : orgs.values()) {
            if (org.SchoolId.equals(schoolId) && org.Hierarchy == 1) {
                result.add(org);
            }
        }
        result.sort((a, b) -> Integer.compare(a.Number, b.Number));
        return result;
    }

    public List<Org> children(String orgId) {
        List<Org> result = new ArrayList<>();
        for (Org org : orgs.values()) {
            if (orgId.equals(org.ParentId)) {
                result.add(org);
            }
        }
        result.sort((a, b) -> Integer.compare(a.Number, b.Number));
        return result;
    }

    public List<Lesson> lessons(String teacherId, String termId) {
        List<Lesson> result = new ArrayList<>();
        for (Lesson lesson : lessons) {
            if (lesson.TeacherId.equals(teacherId) && (termId == null || lesson.TermId.equals(termId))) {
                result.add(lesson);
            }
        }
        return result;
    }

    /** Classes whose head teacher is this teacher. */
    public List<Org> headClasses(String teacherId) {
        List<Org> result = new ArrayList<>();
        for (Org org : orgs.values()) {
            if (teacherId.equals(org.BZRID)) {
                result.add(org);
            }
        }
        return result;
    }

    /** Weeks of a term: the first from its begin to that Sunday, then Monday to Sunday. */
    public List<Week> weeks(Term term) {
        List<Week> weeks = new ArrayList<>();
        Date begin = parse(term.BeginTime);
        Date end = parse(term.EndTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(begin);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int number = 1;
        while (cal.getTime().compareTo(end) <= 0) {
            Date weekBegin = cal.getTime();
            while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            Date weekEnd = cal.getTime().after(end) ? end : cal.getTime();
            weeks.add(new Week(term.Id + "W" + String.format("%02d", number), term.Id, number,
                    format(weekBegin), format(weekEnd)));
            number++;
            cal.add(Calendar.SECOND, 1);
        }
        return weeks;
    }

    public static final class Week {
        public final String Id;
        public final String TermId;
        public final int WeekNumber;
        public final String BeginTime;
        public final String EndTime;

        Week(String id, String termId, int weekNumber, String beginTime, String endTime) {
            Id = id;
            TermId = termId;
            WeekNumber = weekNumber;
            BeginTime = beginTime;
            EndTime = endTime;
        }
    }

    // ---- time ----

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    public static String now() {
        return format(new Date());
    }

    public static Date parse(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time: " + text);
        }
    }

    static String join(List<String> values) {
        return values.isEmpty() ? null : String.join(",", values);
    }
}
