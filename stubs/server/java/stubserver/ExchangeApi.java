// Stand-in for the school's server: coins and goods exchange (v1/exchange, the app's app.exchange.api.ExchangeApi).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.Entities.Account;
import stubserver.Entities.Org;
import stubserver.Entities.Student;
import stubserver.Entities.Term;

/**
 * A student's balance is the sum of the coin ledger (earned coins, spent on goods, refunded on a
 * revoke). An exchange takes coins and stock at once; a teacher later hands the goods over
 * (ExChangeStatus 1) or revokes it (CancelStatus 1, coins and stock back).
 */
public final class ExchangeApi {

    private ExchangeApi() {
    }

    public static class Category {
        public String Id;
        public String SchoolId;
        public String ArticleCategoryName;
    }

    /** Goods; ArticleType 1 physical, 2 non-physical. */
    public static class Article {
        public String Id;
        public String SchoolId;
        public String CategoryId;
        public String Name;
        public double CreditsPrice;
        public int RepertoryNumber;
        public int ArticleType = 1;
        public String PictureUrl;
        public String ArticleDescription;
        public String ValidityEndDate;
    }

    /** One ledger line: ChangeType 1 earned, 2 spent, 3 refunded; ScoreChange signed. */
    public static class CoinRecord {
        public String Id;
        public String SchoolId;
        public String TermId;
        public String StudentId;
        public int ChangeType = 1;
        public double ScoreChange;
        public String Name;
        public String Descprition;
        public String CreateTime;
    }

    public static class Exchange {
        public String Id;
        public String SchoolId;
        public String TermId;
        public String StudentId;
        public String ClassId;
        public String ArticleId;
        public int ChangeNumber;
        public double Price;
        public String CreateUserId;
        public String CreateUserName;
        public String ChangeTime;
        public int ExChangeStatus;
        public int CancelStatus;
        public String TraderId;
        public String TraderName;
        public String TransactionTime;
        public String RevokeUserId;
        public String RevokeUserName;
        public String RevokeTime;
        public String TradeRevokeUserId;
        public String TradeRevokeUserName;
        public String TradeRevokeTime;
    }

    static void register(Routes routes) {
        routes.auth("v1/exchange/GetCategories", ExchangeApi::categories);
        routes.auth("v1/exchange/GetArticles", ExchangeApi::articles);
        routes.auth("v1/exchange/SubmitExchange", ExchangeApi::submit);
        routes.auth("v1/exchange/RevokeExchange", ExchangeApi::revoke);
        routes.auth("v1/exchange/GetBalance", ExchangeApi::balance);
        routes.auth("v1/exchange/GetBalanceRecords", ExchangeApi::balanceRecords);
        routes.auth("v1/exchange/GetStudentBalances", ExchangeApi::studentBalances);
        routes.auth("v1/exchange/GetScoreRank", ExchangeApi::scoreRank);
        routes.auth("v1/exchange/GetExchangeHistory", ExchangeApi::history);
        routes.auth("v1/exchange/GetExchangeList", ExchangeApi::history);
        routes.auth("v1/exchange/GetTransactionList", ExchangeApi::history);
        routes.auth("v1/exchange/RevokeExchangeById", ExchangeApi::revokeById);
        routes.auth("v1/exchange/CompleteExchange", ExchangeApi::complete);
        routes.auth("v1/exchange/GetExchangeReport", ExchangeApi::report);
        routes.auth("v1/exchange/GetExchangeCountByArticle", ExchangeApi::countByArticle);
        routes.auth("v1/exchange/GetExchangeDetailByArticle", ExchangeApi::detailByArticle);
        routes.auth("v1/exchange/TransactionByMore", ExchangeApi::handOver);
        routes.auth("v1/exchange/GetTransactionRecords", ExchangeApi::transactionRecords);
        routes.auth("v1/exchange/GetExchangeScore", ExchangeApi::exchangeScore);
    }

    static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
    }

    static String schoolId(Req req) {
        return req.user().SchoolId;
    }

    static String termId(Req req) {
        String termId = req.str("TermId");
        if (termId == null) {
            Term term = req.store.currentTerm(schoolId(req));
            termId = term == null ? null : term.Id;
        }
        return termId;
    }

    /** Coins of a student: the sum of the ledger (in the term when given). */
    static double balanceOf(Store store, String studentId, String termId) {
        double sum = 0;
        for (CoinRecord r : store.coinRecords) {
            if (r.StudentId.equals(studentId) && (termId == null || termId.equals(r.TermId))) {
                sum += r.ScoreChange;
            }
        }
        return sum;
    }

    static void ledger(Req req, Exchange e, int type, double change, String name) {
        CoinRecord r = new CoinRecord();
        r.Id = newId("COIN");
        r.SchoolId = e.SchoolId;
        r.TermId = e.TermId;
        r.StudentId = e.StudentId;
        r.ChangeType = type;
        r.ScoreChange = change;
        r.Name = name;
        r.Descprition = name + " x" + e.ChangeNumber;
        r.CreateTime = Store.now();
        req.store.coinRecords.add(r);
    }

    static Map<String, Object> view(Req req, Exchange e) {
        Article a = req.store.exchangeArticles.get(e.ArticleId);
        Student s = req.store.students.get(e.StudentId);
        Org cls = e.ClassId == null ? null : req.store.orgs.get(e.ClassId);
        return Views.map("Id", e.Id, "RecordId", e.Id, "StudentId", e.StudentId, "StudentName", s == null ? null : s.Name,
                "ClassId", e.ClassId, "ClassName", cls == null ? null : cls.Name, "ArticleId", e.ArticleId,
                "ExchangeArticleId", e.ArticleId, "ExchangeArticleName", a == null ? null : a.Name,
                "Name", a == null ? null : a.Name, "PictureUrl", a == null ? null : a.PictureUrl,
                "ValidityEndDate", a == null ? null : a.ValidityEndDate, "ArticleDescription", a == null ? null : a.ArticleDescription,
                "ChangeNumber", e.ChangeNumber, "CreditsPrice", e.Price, "CreditsPriceStr", fmt(e.Price * e.ChangeNumber),
                "ChangeTime", e.ChangeTime, "CreateTime", e.ChangeTime, "RecordDate", e.ChangeTime,
                "CreateUserId", e.CreateUserId, "CreateUserName", e.CreateUserName,
                "ExChangeStatus", e.ExChangeStatus, "TransactionStatus", e.ExChangeStatus,
                "TransactionStatusStr", e.CancelStatus == 1 ? "已撤销" : e.ExChangeStatus == 1 ? "已完成" : "未完成",
                "TraderId", e.TraderId, "TraderName", e.TraderName,
                "RevocationUseId", e.RevokeUserId, "RevocationUseName", e.RevokeUserName, "RevocationUseTime", e.RevokeTime,
                "RevocationChangeId", e.TradeRevokeUserId, "RevocationChangeName", e.TradeRevokeUserName,
                "RevocationChangeTime", e.TradeRevokeTime, "CancelStatus", e.CancelStatus, "TermId", e.TermId,
                "SchoolId", e.SchoolId);
    }

    static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    static Map<String, Object> view(Article a, Store store) {
        Category c = a.CategoryId == null ? null : store.exchangeCategories.get(a.CategoryId);
        return Views.map("Id", a.Id, "ArticleId", a.Id, "Name", a.Name, "ExchangeArticleName", a.Name,
                "CreditsPrice", a.CreditsPrice, "CreditsPriceStr", fmt(a.CreditsPrice), "RepertoryNumber", a.RepertoryNumber,
                "ArticleType", a.ArticleType, "PictureUrl", a.PictureUrl, "ArticleDescription", a.ArticleDescription,
                "Remark", a.ArticleDescription, "ValidityEndDate", a.ValidityEndDate, "EmployStatus", 1, "SchoolId", a.SchoolId,
                "ArticleCategoryId", a.CategoryId, "ArticleCategoryName", c == null ? null : c.ArticleCategoryName);
    }

    static Object categories(Req req) {
        List<Object> result = new ArrayList<>();
        for (Category c : req.store.exchangeCategories.values()) {
            if (c.SchoolId.equals(schoolId(req))) {
                result.add(Views.map("Id", c.Id, "ArticleCategoryName", c.ArticleCategoryName));
            }
        }
        return result;
    }

    /** Goods of the school: by category, by name, and (ScoreMatch > 0) affordable with that many coins. */
    static Object articles(Req req) {
        String category = req.str("CategoryId");
        String search = req.str("SearchName");
        double scoreMatch = req.dbl("ScoreMatch", 0);
        int type = req.integer("ExchangeArticleType", 0);
        List<Object> result = new ArrayList<>();
        for (Article a : req.store.exchangeArticles.values()) {
            if (a.SchoolId.equals(schoolId(req)) && (category == null || category.equals(a.CategoryId))
                    && (search == null || a.Name.contains(search)) && (scoreMatch <= 0 || a.CreditsPrice <= scoreMatch)
                    && (type == 0 || type == a.ArticleType)) {
                result.add(view(a, req.store));
            }
        }
        return Reply.page(result, req);
    }

    /** Redeems ChangeNumber of an article for a student: Result 1 out of stock, 2 not enough coins, 0 done. */
    static Object submit(Req req) {
        Account user = req.user();
        Article a = req.store.exchangeArticles.get(req.need("ExchangeArticleId"));
        if (a == null || !a.SchoolId.equals(user.SchoolId)) {
            throw Fail.of("物品不存在");
        }
        Student s = ManageApi.student(req, req.need("StudentId"));
        int number = req.integer("ChangeNumber", 1);
        if (number <= 0) {
            throw Fail.of("兑换数量必须大于0");
        }
        String termId = termId(req);
        if (a.RepertoryNumber < number) {
            return Views.map("result", 1, "Result", 1);
        }
        double cost = a.CreditsPrice * number;
        if (balanceOf(req.store, s.Id, termId) < cost) {
            return Views.map("result", 2, "Result", 2);
        }
        Exchange e = new Exchange();
        e.Id = newId("EXC");
        e.SchoolId = user.SchoolId;
        e.TermId = termId;
        e.StudentId = s.Id;
        e.ClassId = s.ClassId;
        e.ArticleId = a.Id;
        e.ChangeNumber = number;
        e.Price = a.CreditsPrice;
        e.CreateUserId = user.Id;
        e.CreateUserName = user.Name;
        e.ChangeTime = Store.now();
        req.store.exchanges.put(e.Id, e);
        a.RepertoryNumber -= number;
        ledger(req, e, 2, -cost, "兑换" + a.Name);
        Map<String, Object> target = view(req, e);
        target.put("result", 0);
        target.put("Result", 0);
        return target;
    }

    /** Revokes a redemption not yet handed over (RecordId): coins and stock come back. */
    static Object revoke(Req req) {
        Account user = req.user();
        Exchange e = exchange(req, req.str("RecordId"));
        if (e.CancelStatus == 1) {
            throw Fail.of("该兑换已撤销");
        }
        if (e.ExChangeStatus == 1) {
            throw Fail.of("已完成交易,不能撤销");
        }
        e.CancelStatus = 1;
        e.RevokeUserId = user.Id;
        e.RevokeUserName = user.Name;
        e.RevokeTime = Store.now();
        Article a = req.store.exchangeArticles.get(e.ArticleId);
        if (a != null) {
            a.RepertoryNumber += e.ChangeNumber;
        }
        ledger(req, e, 3, e.Price * e.ChangeNumber, "撤销兑换" + (a == null ? "" : a.Name));
        Map<String, Object> target = view(req, e);
        target.put("result", 0);
        target.put("Result", 0);
        return target;
    }

    /**
     * Undoes a hand-over (ExchangeId, by RevocationChangeId / RevocationChangeName): the
     * redemption waits to be handed over again; coins stay spent.
     */
    static Object revokeById(Req req) {
        Exchange e = exchange(req, req.str("ExchangeId"));
        if (e.CancelStatus == 1 || e.ExChangeStatus != 1) {
            throw Fail.of("该兑换未完成交易,无需撤销");
        }
        String by = req.str("RevocationChangeId");
        String byName = req.str("RevocationChangeName");
        e.ExChangeStatus = 0;
        e.TradeRevokeUserId = by != null ? by : req.user().Id;
        e.TradeRevokeUserName = byName != null ? byName : req.user().Name;
        e.TradeRevokeTime = Store.now();
        return Reply.ok("撤销成功", "撤销成功");
    }

    static Exchange exchange(Req req, String id) {
        Exchange e = id == null ? null : req.store.exchanges.get(id);
        if (e == null || !e.SchoolId.equals(req.user().SchoolId)) {
            throw Fail.of("兑换记录不存在");
        }
        return e;
    }

    /** A teacher hands over the goods of one redemption (ExchangeId, TeacherId / TeacherName). */
    static Object complete(Req req) {
        Exchange e = exchange(req, req.str("ExchangeId"));
        if (e.CancelStatus == 1) {
            throw Fail.of("该兑换已撤销");
        }
        if (e.ExChangeStatus == 1) {
            throw Fail.of("该兑换已完成交易");
        }
        String trader = req.str("TeacherId");
        String traderName = req.str("TeacherName");
        e.ExChangeStatus = 1;
        e.TraderId = trader != null ? trader : req.user().Id;
        e.TraderName = traderName != null ? traderName : req.user().Name;
        e.TransactionTime = Store.now();
        return Reply.ok("交易成功", "交易成功");
    }

    static Object balance(Req req) {
        Student s = ManageApi.student(req, req.need("StudentId"));
        return balanceOf(req.store, s.Id, req.str("TermId"));
    }

    static Object balanceRecords(Req req) {
        Student s = ManageApi.student(req, req.need("StudentId"));
        String termId = req.str("TermId");
        List<Object> result = new ArrayList<>();
        for (int i = req.store.coinRecords.size() - 1; i >= 0; i--) {
            CoinRecord r = req.store.coinRecords.get(i);
            if (r.StudentId.equals(s.Id) && (termId == null || termId.equals(r.TermId))) {
                // the amount: ChangeType tells earned from spent
                result.add(Views.map("ChangeType", r.ChangeType, "ScoreChange", Math.abs(r.ScoreChange), "Name", r.Name,
                        "Descprition", r.Descprition, "CreateTime", r.CreateTime));
            }
        }
        return Reply.page(result, req);
    }

    /** Students of a class with their balances (ExchangeStudentBean). */
    static Object studentBalances(Req req) {
        String classId = req.need("ClassId");
        String termId = req.str("TermId");
        List<Object> result = new ArrayList<>();
        for (Student s : req.store.students.values()) {
            if (classId.equals(s.ClassId) && s.SFBY != 1) {
                result.add(Views.map("StudentId", s.Id, "StudentName", s.Name, "Photo", s.HeadImg,
                        "Score", balanceOf(req.store, s.Id, termId)));
            }
        }
        return result;
    }

    /** The school's students by balance, highest first (StudentScoreInfo: XSId, BJId, JF). */
    static Object scoreRank(Req req) {
        String schoolId = req.str("SSXX");
        if (schoolId == null) {
            schoolId = schoolId(req);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Student s : req.store.students.values()) {
            if (s.SchoolId.equals(schoolId) && s.SFBY != 1) {
                rows.add(Views.map("XSId", s.Id, "BJId", s.ClassId, "JF", balanceOf(req.store, s.Id, null)));
            }
        }
        rows.sort((x, y) -> Double.compare((Double) y.get("JF"), (Double) x.get("JF")));
        return rows;
    }

    static boolean matches(Req req, Exchange e) {
        String classId = req.str("ClassId");
        String studentId = req.str("StudentId");
        String search = req.str("SearchName");
        String termId = req.str("TermId");
        int cancel = req.integer("CancelStatus", -1);
        // TransactionStatus 1 asks for handed-over goods; the app always sends ExChangeStatus too (0 by default)
        int status = req.integer("TransactionStatus", 0) == 1 ? 1 : req.integer("ExChangeStatus", -1);
        if (!e.SchoolId.equals(schoolId(req)) || termId != null && !termId.equals(e.TermId)
                || classId != null && !classId.equals(e.ClassId) || studentId != null && !studentId.equals(e.StudentId)
                || cancel >= 0 && cancel != e.CancelStatus || status >= 0 && status != e.ExChangeStatus) {
            return false;
        }
        if (search != null) {
            Student s = req.store.students.get(e.StudentId);
            Article a = req.store.exchangeArticles.get(e.ArticleId);
            return s != null && s.Name.contains(search) || a != null && a.Name.contains(search);
        }
        return true;
    }

    /** Redemptions of a class, a student or the school, newest first. */
    static Object history(Req req) {
        List<Object> result = new ArrayList<>();
        List<Exchange> all = new ArrayList<>(req.store.exchanges.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (matches(req, all.get(i))) {
                result.add(view(req, all.get(i)));
            }
        }
        return Reply.page(result, req);
    }

    /** Per class: redemptions and handed-over counts (ExchangeReportInfo). */
    static Object classReports(Req req) {
        Map<String, int[]> byClass = new LinkedHashMap<>();
        for (Exchange e : req.store.exchanges.values()) {
            if (e.SchoolId.equals(schoolId(req)) && e.CancelStatus == 0
                    && (req.str("GradeId") == null || e.ClassId != null && req.str("GradeId").equals(req.store.orgs.get(e.ClassId).ParentId))) {
                int[] n = byClass.computeIfAbsent(e.ClassId, k -> new int[2]);
                n[0] += e.ChangeNumber;
                n[1] += e.ExChangeStatus == 1 ? e.ChangeNumber : 0;
            }
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, int[]> entry : byClass.entrySet()) {
            Org cls = req.store.orgs.get(entry.getKey());
            result.add(Views.map("ClassId", entry.getKey(), "ClassName", cls == null ? null : cls.Name,
                    "ExchangeCount", entry.getValue()[0], "TransactionCount", entry.getValue()[1]));
        }
        return result;
    }

    static Object report(Req req) {
        int exchanged = 0;
        int handed = 0;
        for (Exchange e : req.store.exchanges.values()) {
            if (e.SchoolId.equals(schoolId(req)) && e.CancelStatus == 0) {
                exchanged += e.ChangeNumber;
                handed += e.ExChangeStatus == 1 ? e.ChangeNumber : 0;
            }
        }
        return Views.map("TotalExchangeCount", exchanged, "TotalTransactionCount", handed,
                "ExchangeArticleRecordCountList", classReports(req));
    }

    /** Per article of the school (name filter WPMC): how many were redeemed (JYSL) and not revoked. */
    static Object countByArticle(Req req) {
        String name = req.str("WPMC");
        String termId = req.str("TermId");
        List<Object> result = new ArrayList<>();
        for (Article a : req.store.exchangeArticles.values()) {
            if (!a.SchoolId.equals(schoolId(req)) || name != null && !a.Name.contains(name)) {
                continue;
            }
            int count = 0;
            for (Exchange e : req.store.exchanges.values()) {
                if (e.ArticleId.equals(a.Id) && e.CancelStatus == 0 && e.ExChangeStatus == 0
                        && (termId == null || termId.equals(e.TermId))) {
                    count += e.ChangeNumber;
                }
            }
            result.add(Views.map("WPId", a.Id, "WPMC", a.Name, "JYSL", count));
        }
        return result;
    }

    /** Who redeemed an article and still waits for it (ExchangeQueryDetailBean: Id, XSId, BJId, BH). */
    static Object detailByArticle(Req req) {
        String articleId = req.need("WPId");
        String termId = req.str("TermId");
        List<Object> result = new ArrayList<>();
        for (Exchange e : req.store.exchanges.values()) {
            if (e.ArticleId.equals(articleId) && e.CancelStatus == 0 && e.ExChangeStatus == 0
                    && (termId == null || termId.equals(e.TermId))) {
                result.add(Views.map("Id", e.Id, "XSId", e.StudentId, "BJId", e.ClassId, "BH", e.ChangeNumber));
            }
        }
        return result;
    }

    /** Hands over the goods of the given redemptions (Id list), by JYR / JYRXM. */
    static Object handOver(Req req) {
        List<String> ids = req.strings("Id");
        if (ids.isEmpty()) {
            throw Fail.of("请选择要交易的记录");
        }
        for (String id : ids) {
            Exchange e = req.store.exchanges.get(id);
            if (e == null || !e.SchoolId.equals(schoolId(req)) || e.CancelStatus == 1) {
                throw Fail.of("兑换记录不存在");
            }
        }
        String trader = req.str("JYR");
        String traderName = req.str("JYRXM");
        for (String id : ids) {
            Exchange e = req.store.exchanges.get(id);
            e.ExChangeStatus = 1;
            e.TraderId = trader != null ? trader : req.user().Id;
            e.TraderName = traderName != null ? traderName : req.user().Name;
            e.TransactionTime = Store.now();
        }
        return Reply.ok("交易成功", "交易成功");
    }

    /** A class's redemptions with counts (ExchangeRecordRoot). */
    static Object transactionRecords(Req req) {
        List<Object> list = new ArrayList<>();
        int complete = 0;
        int notComplete = 0;
        int cancel = 0;
        java.util.Set<String> students = new java.util.HashSet<>();
        for (Exchange e : req.store.exchanges.values()) {
            if (!matches(req, e)) {
                continue;
            }
            list.add(view(req, e));
            students.add(e.StudentId);
            if (e.CancelStatus == 1) {
                cancel++;
            } else if (e.ExChangeStatus == 1) {
                complete++;
            } else {
                notComplete++;
            }
        }
        return Views.map("ExchangeRecordList", list, "StudentNumber", students.size(), "SunNumber", list.size(),
                "Complete", complete, "Notcomplete", notComplete, "ExchangeNotFinish", notComplete, "ExchangeCancel", cancel);
    }

    /** Whether a student can afford an article: the balance and the price. */
    static Object exchangeScore(Req req) {
        Student s = ManageApi.student(req, req.need("StudentId"));
        Article a = req.store.exchangeArticles.get(req.need("ArticleId"));
        if (a == null) {
            throw Fail.of("物品不存在");
        }
        double balance = balanceOf(req.store, s.Id, req.str("TermId"));
        return Views.map("Code", balance >= a.CreditsPrice ? 0 : 2, "Message", fmt(balance), "Target", balance);
    }
}
