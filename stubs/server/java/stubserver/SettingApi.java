// Stand-in for the school's server: the mine tab's account calls (password, phone, profile, avatar,
// feedback, address book, contribution, a parent's linked children).
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import stubserver.Entities.Account;
import stubserver.Entities.Evaluation;
import stubserver.Entities.Lesson;
import stubserver.Entities.Org;
import stubserver.Entities.Parent;
import stubserver.Entities.Student;
import stubserver.Entities.Suggestion;
import stubserver.Entities.Teacher;
import stubserver.Entities.Term;

final class SettingApi {

    private SettingApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/accountmanage/UpdateUserPassword", SettingApi::updatePassword);
        routes.auth("v1/accountmanage/UpdateUserPhoneNumber", SettingApi::bindPhone);
        routes.auth("v1/accountmanage/UpdateUserHeadImg", SettingApi::updateHeadImg);
        routes.auth("v1/accountmanage/UpdateUserMessage", SettingApi::updateUserMessage);
        routes.auth("v1/accountmanage/VerifyUser", SettingApi::verifyUser);
        routes.auth("v1/accountmanage/MergeParentUser", SettingApi::mergeParentUser);
        routes.auth("v1/accountmanage/RemovePaBindStu", SettingApi::removeChild);
        routes.auth("v1/preview/SubmitSuggest", SettingApi::submitSuggest);
        routes.auth("v1/preview/GetAddressBook", SettingApi::addressBook);
        routes.auth("v1/preview/TeacherContribution", SettingApi::contribution);
    }

    /** The caller's own password; the old one must match. */
    static Object updatePassword(Req req) {
        Account user = req.user();
        String userName = req.str("UserName");
        if (userName != null && !userName.equals(user.LoginName)) {
            throw Fail.of("用户信息不一致");
        }
        String oldPassword = req.need("OldPassword");
        String newPassword = req.need("NewPassword");
        if (!Store.md5Upper(oldPassword).equals(user.PasswordMd5)) {
            throw Fail.of("原密码错误");
        }
        if (newPassword.length() < 6) {
            throw Fail.of("密码长度不能少于6位");
        }
        user.PasswordMd5 = Store.md5Upper(newPassword);
        return Reply.ok(null, "密码修改成功");
    }

    /** Binds a phone after the code sent to it (GetTellVerificationCode) is given back. */
    static Object bindPhone(Req req) {
        Account target = editable(req, req.str("UserId"));
        String phone = req.need("PhoneNumber");
        if (!phone.matches("1\\d{10}")) {
            throw Fail.of("手机号码格式不正确");
        }
        String code = req.need("VerifyCode");
        Sessions.Code sent = req.store.sessions.lastCode(target.Id);
        if (sent == null) {
            sent = req.store.sessions.lastCode(phone);
        }
        if (sent == null || !phone.equals(sent.phone) || !code.equals(sent.code)) {
            throw Fail.of("验证码不正确");
        }
        for (Account other : req.store.accounts()) {
            if (other != target && phone.equals(other.Phone) && other.userType() == target.userType()) {
                throw Fail.of("该手机号已被其他账号绑定");
            }
        }
        req.store.sessions.useCode(target.Id);
        req.store.sessions.useCode(phone);
        target.Phone = phone;
        bumpPeople(req.store, target);
        return Reply.ok(null, "绑定成功");
    }

    /** The avatar (own, a child's, or a student's by a teacher of the school); Target is its URL. */
    static Object updateHeadImg(Req req) {
        Account target = editable(req, req.str("UserId"));
        String url = req.need("HeadImgUrl");
        target.HeadImg = url;
        bumpPeople(req.store, target);
        return Reply.ok(url, "头像修改成功");
    }

    /** Name, gender, birthday, hobbies and address of a profile. */
    static Object updateUserMessage(Req req) {
        Account target = editable(req, req.str("UserId"));
        String address = req.str("ContractAdress");
        String hobbies = req.str("Hobbies");
        if (address != null && address.length() > 100) {
            throw Fail.of("地址内容不能超过100字");
        }
        if (hobbies != null && hobbies.length() > 50) {
            throw Fail.of("爱好内容不能超过50字");
        }
        String name = req.str("Name");
        if (name != null) {
            target.Name = name;
        }
        int gender = req.integer("Gender", target.Gender);
        if (gender == 1 || gender == 2) {
            target.Gender = gender;
        }
        if (req.has("Birthdate")) {
            target.Birthday = req.str("Birthdate");
        }
        if (req.has("Hobbies")) {
            target.Hobby = hobbies;
        }
        if (req.has("ContractAdress")) {
            target.Address = address;
        }
        String head = req.str("HeadImgUrl");
        if (head != null) {
            target.HeadImg = head;
        }
        bumpPeople(req.store, target);
        return Reply.ok(null, "修改成功");
    }

    /** Checks that the account behind UserId exists and may use the app. */
    static Object verifyUser(Req req) {
        String userId = req.str("UserId");
        Account account = userId == null ? req.user() : req.store.account(userId);
        if (account == null || account.SFSC == 1 || account.SYZT == 2) {
            throw Fail.of("用户不存在");
        }
        return account.Id;
    }

    /**
     * Links the student whose account and password are given to the calling parent (at most 4);
     * Target is the parent's UserBean with the new JZGLXX.
     */
    static Object mergeParentUser(Req req) {
        Parent parent = parent(req, req.str("CurrentUserId"));
        Account child = req.store.accountByLogin(req.need("LoginName"));
        String password = req.need("Password");
        if (!(child instanceof Student) || child.PasswordMd5 == null
                || !(child.PasswordMd5.equalsIgnoreCase(password) || child.PasswordMd5.equals(Store.md5Upper(password)))) {
            throw Fail.of("学生账号或密码错误");
        }
        if (parent.Children.contains(child.Id)) {
            throw Fail.of("该学生已关联");
        }
        if (parent.Children.size() >= 4) {
            throw Fail.of("最多只能关联4个学生");
        }
        parent.Children.add(child.Id);
        bumpPeople(req.store, child);
        return Reply.ok(Views.userBean(req.store, parent, req.session().token, parent.LoginCount, req.baseUrl()),
                "账号关联成功");
    }

    /** Unlinks a child (not the only one); Target is the children left, comma separated. */
    static Object removeChild(Req req) {
        Parent parent = parent(req, req.str("CurrentUserId"));
        String studentId = req.need("StudentId");
        if (!parent.Children.contains(studentId)) {
            throw Fail.of("未关联该学生");
        }
        if (parent.Children.size() == 1) {
            throw Fail.of("当前账号仅一个关联孩子，不能解除绑定");
        }
        parent.Children.remove(studentId);
        return Reply.ok(Store.join(parent.Children), "解除关联成功");
    }

    /** Keeps the text and the attachment paths; Content must not be empty. */
    static Object submitSuggest(Req req) {
        Account user = req.user();
        String content = req.str("Content");
        if (content == null || content.trim().isEmpty()) {
            throw Fail.of("请输入您宝贵得意见!");
        }
        Suggestion suggestion = new Suggestion();
        suggestion.Id = UUID.randomUUID().toString();
        suggestion.UserId = user.Id;
        suggestion.UserName = req.str("UserName") != null ? req.str("UserName") : user.Name;
        suggestion.UserType = user.userType();
        suggestion.OrgId = user.SchoolId;
        suggestion.SchCode = req.str("SchCode");
        suggestion.TermYear = req.str("TermYear");
        suggestion.Content = content;
        JsonElement attachments = req.get("Attachments");
        if (attachments != null && attachments.isJsonArray()) {
            for (JsonElement a : attachments.getAsJsonArray()) {
                if (a.isJsonObject()) {
                    for (String key : new String[] {"Url", "Path", "FilePath", "RemotePath"}) {
                        for (java.util.Map.Entry<String, JsonElement> e : a.getAsJsonObject().entrySet()) {
                            if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) {
                                suggestion.Attachments.add(e.getValue().getAsString());
                            }
                        }
                    }
                }
            }
        }
        suggestion.Time = Store.now();
        req.store.suggestions.add(suggestion);
        return Reply.ok(suggestion.Id, "提交成功");
    }

    /**
     * Contacts of a class: its head teacher and the teachers of its lessons this term (phone and
     * post or subject), then its students with their first parent's phone.
     */
    static Object addressBook(Req req) {
        Account user = req.user();
        String classId = req.need("ClassId");
        Org cls = req.store.orgs.get(classId);
        if (cls == null || !cls.SchoolId.equals(user.SchoolId)) {
            throw Fail.of("班级不存在");
        }
        Term term = req.store.currentTerm(user.SchoolId);
        List<Object> result = new ArrayList<>();
        Set<String> teacherIds = new LinkedHashSet<>();
        if (cls.BZRID != null) {
            teacherIds.add(cls.BZRID);
        }
        for (Lesson lesson : req.store.lessons) {
            if (lesson.ClassId.equals(classId) && (term == null || lesson.TermId.equals(term.Id))) {
                teacherIds.add(lesson.TeacherId);
            }
        }
        for (String id : teacherIds) {
            Teacher t = req.store.teachers.get(id);
            if (t == null || t.SFSC == 1) {
                continue;
            }
            String remark = id.equals(cls.BZRID) ? "班主任" : subjects(req.store, t.Id, classId, term);
            result.add(Views.map("Id", t.Id, "Name", t.Name, "UserType", 1, "Gender", t.Gender,
                    "Photo", t.HeadImg, "Remark", remark, "PhoneNumber", t.Phone, "ClassId", classId));
        }
        for (Student s : req.store.students.values()) {
            if (!classId.equals(s.ClassId) || s.SFSC == 1 || s.SFBY == 1) {
                continue;
            }
            List<Parent> parents = req.store.parentsOf(s.Id);
            String phone = parents.isEmpty() ? s.Phone : parents.get(0).Phone;
            result.add(Views.map("Id", s.Id, "Name", s.Name, "UserType", 2, "Gender", s.Gender,
                    "Photo", s.HeadImg, "Remark", parents.isEmpty() ? null : parents.get(0).Name,
                    "PhoneNumber", phone, "ClassId", classId));
        }
        return result;
    }

    private static String subjects(Store store, String teacherId, String classId, Term term) {
        List<String> names = new ArrayList<>();
        for (Lesson lesson : store.lessons(teacherId, term == null ? null : term.Id)) {
            Entities.Course course = store.courses.get(lesson.CourseId);
            if (lesson.ClassId.equals(classId) && course != null && !names.contains(course.Name)) {
                names.add(course.Name);
            }
        }
        return names.isEmpty() ? null : String.join("、", names) + "老师";
    }

    /**
     * A teacher's evaluations this term, in week WeekNo and today, and the share of the students of
     * the classes taught or led that were evaluated in that week (-1 with no such class).
     */
    static Object contribution(Req req) {
        Account user = req.user();
        String teacherId = req.str("TeacherId") != null ? req.str("TeacherId") : user.Id;
        Teacher teacher = req.store.teachers.get(teacherId);
        if (teacher == null || !teacher.SchoolId.equals(user.SchoolId)) {
            throw Fail.of("教师不存在");
        }
        Term term = req.store.currentTerm(teacher.SchoolId);
        int weekNo = req.integer("WeekNo", 0);
        Store.Week week = null;
        if (term != null) {
            for (Store.Week w : req.store.weeks(term)) {
                if (w.WeekNumber == weekNo) {
                    week = w;
                }
            }
        }
        Calendar today = Calendar.getInstance();
        int termCount = 0;
        int weekCount = 0;
        int dayCount = 0;
        Set<String> weekStudents = new LinkedHashSet<>();
        for (Evaluation e : req.store.evaluations.values()) {
            if (!teacherId.equals(e.EvaluatorId) || term == null || !term.Id.equals(e.TermId)) {
                continue;
            }
            termCount++;
            Date time = Store.parse(e.Time);
            if (week != null && time != null && !time.before(Store.parse(week.BeginTime)) && !time.after(Store.parse(week.EndTime))) {
                weekCount++;
                if (e.MemberType == 1) {
                    weekStudents.add(e.MemberId);
                }
            }
            if (time != null) {
                Calendar c = Calendar.getInstance();
                c.setTime(time);
                if (c.get(Calendar.YEAR) == today.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                    dayCount++;
                }
            }
        }
        List<String> classIds = Views.classIds(req.store, teacher);
        int total = 0;
        int evaluated = 0;
        for (Student s : req.store.students.values()) {
            if (s.ClassId != null && classIds.contains(s.ClassId) && s.SFSC != 1 && s.SFBY != 1) {
                total++;
                if (weekStudents.contains(s.Id)) {
                    evaluated++;
                }
            }
        }
        double percentage = total == 0 ? -1 : (double) evaluated / total;
        String schedule = total == 0 ? null : "本周已评价" + evaluated + "/" + total + "名学生";
        return Views.map("DayCount", dayCount, "WeekCount", weekCount, "TermCount", termCount,
                "Percentage", percentage, "ScheduleText", schedule);
    }

    /** The account a call may change: the caller, a parent's child, or a student of a teacher's school. */
    static Account editable(Req req, String userId) {
        Account caller = req.user();
        if (userId == null || userId.equals(caller.Id)) {
            return caller;
        }
        Account target = req.store.account(userId);
        if (target == null) {
            throw Fail.of("用户不存在");
        }
        boolean allowed = caller instanceof Parent && ((Parent) caller).Children.contains(userId)
                || caller instanceof Teacher && target instanceof Student && target.SchoolId.equals(caller.SchoolId);
        if (!allowed) {
            throw Fail.of("无权修改该用户的信息");
        }
        return target;
    }

    private static Parent parent(Req req, String currentUserId) {
        Account caller = req.user();
        if (!(caller instanceof Parent) || currentUserId != null && !currentUserId.equals(caller.Id)) {
            throw Fail.of("请使用家长账号操作");
        }
        return (Parent) caller;
    }

    /** A changed person changes the school's teacher or student caches. */
    static void bumpPeople(Store store, Account account) {
        if (account instanceof Teacher) {
            store.bump(account.SchoolId, Store.MODE_TEACHER);
        } else if (account instanceof Student) {
            store.bump(account.SchoolId, Store.MODE_STUDENT);
        }
    }
}
