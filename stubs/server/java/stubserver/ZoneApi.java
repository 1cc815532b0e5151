// Stand-in for the school's server: class circle (feed, likes, collects), class albums, diaries, class tree.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.Entities.Account;
import stubserver.Entities.AlbumPicture;
import stubserver.Entities.AlbumRecord;
import stubserver.Entities.Diary;
import stubserver.Entities.Evaluation;
import stubserver.Entities.Org;
import stubserver.Entities.Student;
import stubserver.Entities.Term;
import stubserver.Entities.ZonePost;

final class ZoneApi {

    private ZoneApi() {
    }

    static void register(Routes routes) {
        routes.auth("/v1/dynamicmessage/GetDynamicData", ZoneApi::feed);
        routes.auth("/v1/dynamicmessage/GetMyCollect", ZoneApi::collected);
        routes.auth("/v1/dynamicmessage/ExcuteAction", ZoneApi::action);
        routes.auth("/v1/picturemanager/GetPictures", ZoneApi::pictures);
        routes.auth("/v1/picturemanager/SavePictures", ZoneApi::savePictures);
        routes.auth("/v1/picturemanager/DelPictures", ZoneApi::deletePictures);
        routes.auth("/v1/picturemanager/DelRecord", ZoneApi::deleteRecords);
        routes.auth("/v1/diarymanager/GetDiary", ZoneApi::diaries);
        routes.auth("/v1/diarymanager/AddDiary", ZoneApi::addDiary);
        routes.auth("/v1/diarymanager/UpdateDiary", ZoneApi::updateDiary);
        routes.auth("/v1/diarymanager/DelDiary", ZoneApi::deleteDiary);
        routes.auth("v1/patriarchindex/GetClassGrowthTreeScore", ZoneApi::classTreeScore);
        routes.auth("v1/patriarchindex/GetClassGrowthTreeRankList", ZoneApi::classRanks);
        routes.auth("v1/patriarchindex/GetClassHonorList", ZoneApi::contributions);
    }

    private static final Comparator<ZonePost> NEWEST_POST = (a, b) -> String.valueOf(b.Time).compareTo(String.valueOf(a.Time));

    /** The posts of the school in ClassIds, newest first, one page (ZoneBean). */
    static Object feed(Req req) {
        Account user = req.user();
        List<String> classIds = req.strings("ClassIds");
        List<ZonePost> posts = new ArrayList<>();
        for (ZonePost post : req.store.zonePosts.values()) {
            if (user.SchoolId.equals(post.SchoolId) && classIds.contains(post.ClassId)) {
                posts.add(post);
            }
        }
        posts.sort(NEWEST_POST);
        return views(req, posts, user);
    }

    /** The posts the caller collected (of ClassIds when given), newest first, one page. */
    static Object collected(Req req) {
        Account user = req.user();
        List<String> classIds = req.strings("ClassIds");
        List<ZonePost> posts = new ArrayList<>();
        for (ZonePost post : req.store.zonePosts.values()) {
            if (post.CollectUserIds.contains(user.Id) && (classIds.isEmpty() || classIds.contains(post.ClassId))) {
                posts.add(post);
            }
        }
        posts.sort(NEWEST_POST);
        return views(req, posts, user);
    }

    private static Reply views(Req req, List<ZonePost> posts, Account user) {
        Reply page = Reply.page(posts, req);
        List<Object> rows = new ArrayList<>();
        for (Object o : (List<?>) page.target) {
            rows.add(view((ZonePost) o, user));
        }
        return Reply.pageOf(rows, page);
    }

    static Map<String, Object> view(ZonePost p, Account user) {
        return Views.map("Id", p.Id, "ClassId", p.ClassId, "MsgType", p.MsgType, "Title", p.Title,
                "Content", p.Content, "AttachMent", p.AttachMent, "CreateTime", p.Time,
                "CreateUserId", p.CreateUserId, "CreateUserName", p.CreateUserName, "UserType", p.UserType,
                "StudentId", p.StudentId, "ActivityId", p.ActivityId, "AwardLevelId", p.AwardLevelId,
                "IndexData", p.IndexData, "SnowFlakeIds", List.of(p.Id),
                "LikeCount", p.LikeUserIds.size(), "CollectCount", p.CollectUserIds.size(),
                "IsLike", p.LikeUserIds.contains(user.Id), "IsCollect", p.CollectUserIds.contains(user.Id));
    }

    /** ActionType 1 like, 2 collect; ExcuteType 1 sets it, anything else takes it back. */
    static Object action(Req req) {
        Account user = req.user();
        ZonePost post = req.store.zonePosts.get(req.need("Id"));
        if (post == null) {
            throw Fail.of("该动态已删除");
        }
        int actionType = req.integer("ActionType", 0);
        List<String> users;
        if (actionType == 1) {
            users = post.LikeUserIds;
        } else if (actionType == 2) {
            users = post.CollectUserIds;
        } else {
            throw Fail.of("操作类型错误");
        }
        users.remove(user.Id);
        if (req.integer("ExcuteType", 0) == 1) {
            users.add(user.Id);
        }
        return "操作成功";
    }

    /** The album records of a class in a term (of one student when UserId is given), newest first. */
    static Object pictures(Req req) {
        req.user();
        String classId = req.need("ClassId");
        String termId = req.str("TermId");
        String studentId = req.str("UserId");
        List<AlbumRecord> records = new ArrayList<>();
        for (AlbumRecord r : req.store.albumRecords.values()) {
            if (classId.equals(r.ClassId) && (termId == null || termId.equals(r.TermId))
                    && (studentId == null || studentId.equals(r.StudentId))) {
                records.add(r);
            }
        }
        records.sort((a, b) -> b.Time.compareTo(a.Time));
        Reply page = Reply.page(records, req);
        List<Object> rows = new ArrayList<>();
        for (Object o : (List<?>) page.target) {
            AlbumRecord r = (AlbumRecord) o;
            List<Object> urls = new ArrayList<>();
            for (AlbumPicture p : r.Pictures) {
                urls.add(Views.map("Id", p.Id, "Url", p.Url));
            }
            rows.add(Views.map("Id", r.Id, "Urls", urls, "CJR", r.CreateUserId, "CJRXM", r.CreateUserName,
                    "CJSJ", r.Time, "MS", r.Remark, "XSId", r.StudentId, "SSXX", r.SchoolId, "BJId", r.ClassId,
                    "SSXQ", r.TermId, "SnowFlakeId", r.Id));
        }
        return Reply.pageOf(rows, page);
    }

    /** A new album record of Pictures (uploaded file paths) and its row in the class circle. */
    static Object savePictures(Req req) {
        Account user = req.user();
        String classId = req.need("ClassId");
        List<String> urls = req.strings("Pictures");
        if (urls.isEmpty()) {
            throw Fail.of("请选择上传的照片");
        }
        AlbumRecord r = new AlbumRecord();
        r.Id = UUID.randomUUID().toString();
        r.SchoolId = user.SchoolId;
        r.ClassId = classId;
        r.TermId = req.str("TermId");
        r.CreateUserId = user.Id;
        r.CreateUserName = user.Name;
        r.StudentId = req.str("StudentId");
        r.Remark = req.str("Content");
        r.Time = Store.now();
        for (String url : urls) {
            AlbumPicture p = new AlbumPicture();
            p.Id = UUID.randomUUID().toString();
            p.Url = url;
            r.Pictures.add(p);
        }
        req.store.albumRecords.put(r.Id, r);
        ZonePost post = post(req.store, user, classId, 2);
        post.Content = r.Remark;
        return "上传成功";
    }

    /** Ids: the records and, per record, the pictures to take out of it. */
    static Object deletePictures(Req req) {
        req.user();
        JsonElement ids = req.get("Ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw Fail.of("请选择删除的照片");
        }
        for (JsonElement item : ids.getAsJsonArray()) {
            JsonObject o = item.getAsJsonObject();
            AlbumRecord r = req.store.albumRecords.get(string(o, "Id"));
            if (r == null || !o.has("Pictures") || !o.get("Pictures").isJsonArray()) {
                continue;
            }
            List<String> pictureIds = new ArrayList<>();
            for (JsonElement p : o.getAsJsonArray("Pictures")) {
                pictureIds.add(string(p.getAsJsonObject(), "Id"));
            }
            r.Pictures.removeIf(p -> pictureIds.contains(p.Id));
        }
        return "删除成功";
    }

    /** Removes whole album records. */
    static Object deleteRecords(Req req) {
        req.user();
        for (String id : req.strings("Ids")) {
            req.store.albumRecords.remove(id);
        }
        return "删除成功";
    }

    /** The diaries of UserId (of the school year TermYearStr when given), newest first, one page. */
    static Object diaries(Req req) {
        Account user = req.user();
        String userId = req.str("UserId");
        if (userId == null) {
            userId = user.Id;
        }
        String termYear = req.str("TermYearStr");
        List<Diary> list = new ArrayList<>();
        for (Diary d : req.store.diaries.values()) {
            if (userId.equals(d.UserId) && (termYear == null || d.TermYear == null || termYear.equals(d.TermYear))) {
                list.add(d);
            }
        }
        list.sort((a, b) -> b.Time.compareTo(a.Time));
        Reply page = Reply.page(list, req);
        List<Object> rows = new ArrayList<>();
        for (Object o : (List<?>) page.target) {
            rows.add(diary((Diary) o));
        }
        return Reply.pageOf(rows, page);
    }

    static Map<String, Object> diary(Diary d) {
        return Views.map("Id", d.Id, "RZNR", d.Content, "CJR", d.UserId, "CJSJ", d.Time, "SSXX", d.SchoolId,
                "BJId", new Gson().toJson(d.ClassIds), "SFGK", d.IsPublic, "FJList", d.Attachments);
    }

    /** A diary posted to ClassIds; each class's circle gets a row for it. */
    static Object addDiary(Req req) {
        Account user = req.user();
        String content = req.str("Content");
        if (content == null) {
            throw Fail.of("日志内容不能为空");
        }
        Diary d = new Diary();
        d.Id = UUID.randomUUID().toString();
        d.SchoolId = user.SchoolId;
        d.UserId = req.str("UserId") == null ? user.Id : req.str("UserId");
        d.UserType = req.integer("UserType", user.userType());
        d.TermYear = req.str("SSXN");
        d.Content = content;
        d.IsPublic = req.integer("IsPublic", 1);
        d.ClassIds.addAll(req.strings("ClassIds"));
        d.Attachments = req.get("Attachments");
        d.Time = Store.now();
        req.store.diaries.put(d.Id, d);
        postDiary(req.store, user, d);
        return diary(d);
    }

    /** YHRZBInfo: the diary with its new text, classes, public flag and attachments. */
    static Object updateDiary(Req req) {
        Account user = req.user();
        JsonElement info = req.get("YHRZBInfo");
        Diary d = info == null || !info.isJsonObject() ? null : req.store.diaries.get(string(info.getAsJsonObject(), "Id"));
        if (d == null) {
            throw Fail.of("日志不存在");
        }
        JsonObject o = info.getAsJsonObject();
        String content = string(o, "RZNR");
        if (content == null || content.isEmpty()) {
            throw Fail.of("日志内容不能为空");
        }
        d.Content = content;
        if (o.has("SFGK")) {
            d.IsPublic = o.get("SFGK").getAsInt();
        }
        String classes = string(o, "BJId");
        if (classes != null && classes.startsWith("[")) {
            d.ClassIds.clear();
            for (JsonElement id : com.google.gson.JsonParser.parseString(classes).getAsJsonArray()) {
                d.ClassIds.add(id.getAsString());
            }
        }
        if (o.has("FJList")) {
            d.Attachments = o.get("FJList");
        }
        req.store.zonePosts.values().removeIf(p -> d.Id.equals(p.DiaryId));
        postDiary(req.store, user, d);
        return "修改成功";
    }

    /** Removes a diary and its rows in the class circles. */
    static Object deleteDiary(Req req) {
        req.user();
        Diary d = req.store.diaries.remove(req.need("Id"));
        if (d == null) {
            throw Fail.of("日志不存在");
        }
        req.store.zonePosts.values().removeIf(p -> d.Id.equals(p.DiaryId));
        return "删除成功";
    }

    private static void postDiary(Store store, Account user, Diary d) {
        for (String classId : d.ClassIds) {
            ZonePost post = post(store, user, classId, 1);
            post.DiaryId = d.Id;
            post.Content = d.Content;
            post.Time = d.Time;
            post.UserType = d.UserType;
            post.AttachMent = d.Attachments == null ? null : d.Attachments.toString();
        }
    }

    private static ZonePost post(Store store, Account user, String classId, int msgType) {
        ZonePost post = new ZonePost();
        post.Id = UUID.randomUUID().toString();
        post.SchoolId = user.SchoolId;
        post.ClassId = classId;
        post.Time = Store.now();
        post.MsgType = msgType;
        post.CreateUserId = user.Id;
        post.CreateUserName = user.Name;
        post.UserType = user.userType();
        store.zonePosts.put(post.Id, post);
        return post;
    }

    /** The term a class-tree call names (SSXQ), else the school's current one. */
    private static Term term(Req req, String schoolId) {
        Term term = req.store.terms.get(String.valueOf(req.str("SSXQ")));
        return term != null && term.SchoolId.equals(schoolId) ? term : req.store.currentTerm(schoolId);
    }

    /** Points a class earned in the term: every evaluation recorded in it. */
    private static double classScore(Req req, String schoolId, String classId) {
        double score = 0;
        for (Evaluation e : Scores.evaluations(req.store, schoolId, Scores.term(term(req, schoolId)))) {
            if (classId.equals(e.ClassId) || (e.MemberType == 2 && classId.equals(e.MemberId))) {
                score += e.Score;
            }
        }
        return score;
    }

    /** ClassTreeScoreEntity of the class SSBJ in the term. */
    static Object classTreeScore(Req req) {
        Account user = req.user();
        String classId = req.need("SSBJ");
        Term term = term(req, user.SchoolId);
        return Views.map("Id", 0, "BJId", classId, "JF", classScore(req, user.SchoolId, classId),
                "SSXX", user.SchoolId, "SSXQ", term == null ? null : term.Id, "CZSLX", 3);
    }

    /** The classes of the grade NJId (all grades when absent) with their points (ClassesRankBean). */
    static Object classRanks(Req req) {
        Account user = req.user();
        String gradeId = req.str("NJId");
        List<Object> rows = new ArrayList<>();
        for (Org org : req.store.orgs.values()) {
            if (user.SchoolId.equals(org.SchoolId) && org.ParentId != null
                    && (gradeId == null || gradeId.equals(org.ParentId))) {
                rows.add(Views.map("Id", org.Id, "Name", org.Name, "JF", classScore(req, user.SchoolId, org.Id)));
            }
        }
        return rows;
    }

    /** The students of the class SSBJ with the points they earned in the term (ClassesRankBean). */
    static Object contributions(Req req) {
        Account user = req.user();
        String classId = req.need("SSBJ");
        Map<String, Double> points = new LinkedHashMap<>();
        for (Student s : req.store.students.values()) {
            if (classId.equals(s.ClassId)) {
                points.put(s.Id, 0.0);
            }
        }
        for (Evaluation e : Scores.evaluations(req.store, user.SchoolId, Scores.term(term(req, user.SchoolId)))) {
            if (e.MemberType == 1 && points.containsKey(e.MemberId)) {
                points.put(e.MemberId, points.get(e.MemberId) + e.Score);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Double> p : points.entrySet()) {
            rows.add(Views.map("Id", p.getKey(), "Name", req.store.students.get(p.getKey()).Name, "JF", p.getValue()));
        }
        return rows;
    }

    private static String string(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) {
                return e.getValue().getAsString();
            }
        }
        return null;
    }
}
