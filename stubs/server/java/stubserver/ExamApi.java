// Stand-in for the school's server: exams and their scores (class tables for teachers, a child's results).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Entities.Account;
import stubserver.Entities.Org;
import stubserver.Entities.Student;

/**
 * An exam names the courses it tests per grade; scores are stored per student and course. Totals,
 * ranks and averages are computed from the stored scores when asked.
 */
final class ExamApi {

    private ExamApi() {
    }

    static final String NO_SCORE = "暂无成绩";

    /** ZSFW: what a parent sees beside the score (0 none, 1 class average, 2 grade average, 3 both). */
    static class Exam {
        String Id;
        String SchoolId;
        String TermId;
        String Name;
        String EndTime;
        int DataType = 3;
        List<GradeCourses> Grades = new ArrayList<>();
    }

    static class GradeCourses {
        int GradeNumber;
        List<String> Courses = new ArrayList<>();
    }

    static class Score {
        String Id;
        String ExamId;
        String StudentId;
        String CourseId;
        double Score;
    }

    static void register(Routes routes) {
        routes.auth("v1/examination/GetExaminationList", ExamApi::list);
        routes.auth("v1/examination/GetExaminationResult", ExamApi::classResults);
        routes.auth("v1/examination/GetSchoolExamination", ExamApi::schoolExams);
        routes.auth("v1/examination/GetStuExamResult", ExamApi::studentResults);
    }

    /** ExamListBean list of a term: each exam with the courses it tests per grade. */
    static Object list(Req req) {
        String schoolId = req.need("SchoolId");
        String termId = req.str("TermId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Exam e : req.store.exams.values()) {
            if (e.SchoolId.equals(schoolId) && (termId == null || termId.equals(e.TermId))) {
                List<Map<String, Object>> gradeCourses = new ArrayList<>();
                for (GradeCourses g : e.Grades) {
                    for (String courseId : g.Courses) {
                        gradeCourses.add(Views.map("KCId", courseId, "KSNJ", g.GradeNumber));
                    }
                }
                list.add(Views.map("Id", e.Id, "KSMC", e.Name, "KSNJXKList", gradeCourses));
            }
        }
        return list;
    }

    /**
     * ExamResultBean per student of the grade: the total over the tested courses with class and
     * grade ranks, and a detail row per course. A student with no score shows "暂无成绩" and rank "-".
     */
    static Object classResults(Req req) {
        Exam exam = exam(req, req.need("ExaminationId"));
        String gradeId = req.need("GradeId");
        List<String> courses = courses(exam, req.store.orgs.get(gradeId));
        List<Student> students = new ArrayList<>();
        for (Student s : req.store.students.values()) {
            if (gradeId.equals(s.GradeId) && s.SFBY == 0) {
                students.add(s);
            }
        }
        Map<String, Map<String, Double>> scores = scores(req.store, exam.Id);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Student s : students) {
            Map<String, Double> own = scores.getOrDefault(s.Id, new LinkedHashMap<>());
            List<Map<String, Object>> details = new ArrayList<>();
            for (String courseId : courses) {
                details.add(row(s, courseId, own.get(courseId), students, scores, courseId));
            }
            Double total = null;
            for (String courseId : courses) {
                if (own.containsKey(courseId)) {
                    total = (total == null ? 0 : total) + own.get(courseId);
                }
            }
            Map<String, Object> row = row(s, null, total, students, scores, null);
            row.put("Details", details);
            rows.add(row);
        }
        return rows;
    }

    private static Map<String, Object> row(Student s, String courseId, Double score, List<Student> grade,
            Map<String, Map<String, Double>> scores, String rankCourse) {
        String classRank = "-";
        String gradeRank = "-";
        if (score != null) {
            int inClass = 1;
            int inGrade = 1;
            for (Student other : grade) {
                Double o = value(scores.get(other.Id), rankCourse);
                if (o != null && o > score) {
                    inGrade++;
                    if (other.ClassId.equals(s.ClassId)) {
                        inClass++;
                    }
                }
            }
            classRank = String.valueOf(inClass);
            gradeRank = String.valueOf(inGrade);
        }
        return Views.map("StudentId", s.Id, "ClassId", s.ClassId, "CourseId", courseId, "StudentCode", s.XH,
                "ScoreResult", score == null ? NO_SCORE : format(score), "ClassRank", classRank, "GradeRank", gradeRank);
    }

    /** A student's score of a course, or the total of the scored courses (course null). */
    private static Double value(Map<String, Double> own, String courseId) {
        if (own == null || own.isEmpty()) {
            return null;
        }
        if (courseId != null) {
            return own.get(courseId);
        }
        double total = 0;
        for (double v : own.values()) {
            total += v;
        }
        return total;
    }

    /** ExamEntity list of a school's term, each with the courses it tests per grade (GradeCourse). */
    static Object schoolExams(Req req) {
        String schoolId = req.str("SchoolId") == null ? req.user().SchoolId : req.str("SchoolId");
        String termId = req.str("TermId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Exam e : req.store.exams.values()) {
            if (e.SchoolId.equals(schoolId) && (termId == null || termId.equals(e.TermId))) {
                List<Map<String, Object>> gradeCourses = new ArrayList<>();
                for (GradeCourses g : e.Grades) {
                    for (String courseId : g.Courses) {
                        gradeCourses.add(Views.map("CourseId", courseId, "GradeNumber", g.GradeNumber));
                    }
                }
                list.add(Views.map("Id", e.Id, "KSMC", e.Name, "LRJSSJ", e.EndTime, "ZSFW", e.DataType,
                        "GradeCourse", gradeCourses, "schoolId", e.SchoolId, "termId", e.TermId));
            }
        }
        list.sort(Comparator.comparing(m -> String.valueOf(m.get("LRJSSJ"))));
        return list;
    }

    /** ExamResultEntity per tested course: the child's score with the class and grade averages. */
    static Object studentResults(Req req) {
        Account caller = req.user();
        Student student = child(req, caller);
        Exam exam = exam(req, req.need("ExaId"));
        Map<String, Map<String, Double>> scores = scores(req.store, exam.Id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String courseId : courses(exam, req.store.orgs.get(student.GradeId))) {
            Double own = value(scores.get(student.Id), courseId);
            if (own == null) {
                continue;
            }
            double classSum = 0;
            int classN = 0;
            double gradeSum = 0;
            int gradeN = 0;
            for (Student s : req.store.students.values()) {
                Double v = value(scores.get(s.Id), courseId);
                if (v == null || !student.GradeId.equals(s.GradeId)) {
                    continue;
                }
                gradeSum += v;
                gradeN++;
                if (student.ClassId.equals(s.ClassId)) {
                    classSum += v;
                    classN++;
                }
            }
            Entities.Course course = req.store.courses.get(courseId);
            list.add(Views.map("Id", exam.Id + "-" + courseId, "ExamId", exam.Id, "StudentId", student.Id,
                    "CourseId", courseId, "courseName", course == null ? null : course.Name, "Score", own,
                    "ClassAvg", round(classSum / classN), "GradeAVG", round(gradeSum / gradeN)));
        }
        return list;
    }

    private static Student child(Req req, Account caller) {
        String studentId = req.str("StudentId");
        Student student = studentId == null ? null : req.store.students.get(studentId);
        if (student == null && caller instanceof Student) {
            student = (Student) caller;
        }
        if (student == null && caller instanceof Entities.Parent && !((Entities.Parent) caller).Children.isEmpty()) {
            student = req.store.students.get(((Entities.Parent) caller).Children.get(0));
        }
        if (student == null) {
            throw Fail.of("学生不存在");
        }
        return student;
    }

    private static Exam exam(Req req, String id) {
        Exam exam = req.store.exams.get(id);
        if (exam == null) {
            throw Fail.of("考试不存在");
        }
        return exam;
    }

    /** The courses the exam tests in the grade (none when the grade is unknown). */
    private static List<String> courses(Exam exam, Org grade) {
        if (grade != null) {
            for (GradeCourses g : exam.Grades) {
                if (g.GradeNumber == grade.GradeNumber) {
                    return g.Courses;
                }
            }
        }
        return new ArrayList<>();
    }

    /** studentId -> courseId -> score of an exam. */
    private static Map<String, Map<String, Double>> scores(Store store, String examId) {
        Map<String, Map<String, Double>> map = new LinkedHashMap<>();
        for (Score s : store.examScores.values()) {
            if (examId.equals(s.ExamId)) {
                map.computeIfAbsent(s.StudentId, k -> new LinkedHashMap<>()).put(s.CourseId, s.Score);
            }
        }
        return map;
    }

    private static String format(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
