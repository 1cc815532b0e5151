// Stand-in for the school's server: the sums behind the home dashboards, rankings and reports.
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import stubserver.Entities.Evaluation;
import stubserver.Entities.GrowthLevel;
import stubserver.Entities.GrowthSystem;
import stubserver.Entities.Indicator;
import stubserver.Entities.Term;

/** Reads over the evaluation records; a time window is [from, to] as "yyyy-MM-dd HH:mm:ss" text. */
final class Scores {

    private Scores() {
    }

    /** A time window; either end may be null (open). */
    static final class Window {
        final String from;
        final String to;

        Window(String from, String to) {
            this.from = from;
            this.to = to;
        }

        boolean contains(String time) {
            return time != null && (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) <= 0);
        }
    }

    static Window term(Term term) {
        return term == null ? new Window(null, null) : new Window(term.BeginTime, term.EndTime);
    }

    /** The week of the term that holds now, else the term's last week (or the whole term). */
    static Window week(Store store, Term term) {
        if (term == null) {
            return new Window(null, null);
        }
        String now = Store.now();
        List<Store.Week> weeks = store.weeks(term);
        for (Store.Week week : weeks) {
            if (now.compareTo(week.BeginTime) >= 0 && now.compareTo(week.EndTime) <= 0) {
                return new Window(week.BeginTime, week.EndTime);
            }
        }
        return weeks.isEmpty() ? term(term) : new Window(weeks.get(weeks.size() - 1).BeginTime, weeks.get(weeks.size() - 1).EndTime);
    }

    static Window weekNumber(Store store, Term term, int weekNo) {
        for (Store.Week week : store.weeks(term)) {
            if (week.WeekNumber == weekNo) {
                return new Window(week.BeginTime, week.EndTime);
            }
        }
        return week(store, term);
    }

    static Window today() {
        String day = Store.now().substring(0, 10);
        return new Window(day + " 00:00:00", day + " 23:59:59");
    }

    /** The term a call names (TermId / XQId), else the school's current one. */
    static Term term(Req req, String schoolId) {
        String termId = req.str("TermId");
        if (termId == null) {
            termId = req.str("XQId");
        }
        Term term = termId == null ? null : req.store.terms.get(termId);
        if (term == null || !term.SchoolId.equals(schoolId)) {
            term = req.store.currentTerm(schoolId);
        }
        return term;
    }

    /** The school's evaluations in the window. */
    static List<Evaluation> evaluations(Store store, String schoolId, Window window) {
        List<Evaluation> result = new ArrayList<>();
        for (Evaluation e : store.evaluations.values()) {
            if (e.SchoolId.equals(schoolId) && window.contains(e.Time)) {
                result.add(e);
            }
        }
        return result;
    }

    /** The top-level indicator an indicator hangs under (itself for a top level). */
    static String topIndicator(Store store, String indicatorId) {
        Indicator indicator = store.indicators.get(indicatorId);
        while (indicator != null && indicator.ParentId != null && store.indicators.containsKey(indicator.ParentId)) {
            indicator = store.indicators.get(indicator.ParentId);
        }
        return indicator == null ? indicatorId : indicator.Id;
    }

    static double sum(Collection<Evaluation> evaluations) {
        double sum = 0;
        for (Evaluation e : evaluations) {
            sum += e.Score;
        }
        return sum;
    }

    /** Score of a member in a growth system: the evaluations on the system's indicators. */
    static double systemScore(Store store, GrowthSystem system, List<Evaluation> memberEvaluations) {
        double score = 0;
        for (Evaluation e : memberEvaluations) {
            if (system.IndicatorIds.contains(topIndicator(store, e.IndicatorId))) {
                score += e.Score;
            }
        }
        return score;
    }

    /** Stars of a score: the stars of every level whose start score it reaches. */
    static int stars(GrowthSystem system, double score) {
        int stars = 0;
        for (GrowthLevel level : system.Levels) {
            if (score >= level.QSF) {
                stars += Math.max(1, level.JJGS);
            }
        }
        return stars;
    }

    /** The evaluations of one member (a student, or a class with MemberType 2). */
    static List<Evaluation> of(List<Evaluation> evaluations, int memberType, String memberId) {
        List<Evaluation> result = new ArrayList<>();
        for (Evaluation e : evaluations) {
            if (e.MemberType == memberType && memberId.equals(e.MemberId)) {
                result.add(e);
            }
        }
        return result;
    }

    /** The school's enabled growth systems of a kind (2 students, 3 classes), in order. */
    static List<GrowthSystem> systems(Store store, String schoolId, int type) {
        List<GrowthSystem> result = new ArrayList<>();
        for (GrowthSystem system : store.growthSystems.values()) {
            if (system.SchoolId.equals(schoolId) && system.SFSC != 1 && (type == 0 || system.GrowthSystemType == type)) {
                result.add(system);
            }
        }
        result.sort((a, b) -> Integer.compare(a.PXH, b.PXH));
        return result;
    }

    /** Total stars of a member over the given systems. */
    static int totalStars(Store store, List<GrowthSystem> systems, List<Evaluation> memberEvaluations) {
        int total = 0;
        for (GrowthSystem system : systems) {
            total += stars(system, systemScore(store, system, memberEvaluations));
        }
        return total;
    }
}
