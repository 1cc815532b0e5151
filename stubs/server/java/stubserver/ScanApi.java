// Stand-in for the school's server: web login by QR code, student QR cards and face data.
package stubserver;

import java.util.Base64;

import stubserver.Entities.Account;
import stubserver.Entities.Parent;
import stubserver.Entities.QrLogin;
import stubserver.Entities.Student;
import stubserver.Entities.Teacher;

final class ScanApi {

    /** What QRCodeLogin answers for a code it cannot use. */
    static final int QR_BAD_PARAMS = -3;
    static final int QR_EXPIRED = -2;

    private ScanApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/home/QRCodeLogin", ScanApi::qrCodeLogin);
        routes.auth("v1/accountmanage/BindingStuQR", ScanApi::bindStudentQr);
        routes.auth("v1/accountmanage/UpdateUserFaceCollState", ScanApi::faceAgreement);
        routes.auth("v1/accountmanage/UploadFaceImageByte", ScanApi::uploadFace);
        routes.auth("v1/accountmanage/ClearFaceData", ScanApi::clearFace);
    }

    /**
     * Confirms a web login for the scanning user (teachers and students; parents are refused).
     * RedisInfo is the scanned code, UserInfo the user.
     */
    static Object qrCodeLogin(Req req) {
        Account user = req.user();
        String key = req.str("RedisInfo.Key");
        String id = req.str("RedisInfo.Id");
        if (key == null || id == null) {
            throw new Fail(QR_BAD_PARAMS, "参数不正确");
        }
        String userId = req.str("UserInfo.Id");
        if (userId != null && !userId.equals(user.Id) || user instanceof Parent) {
            throw new Fail(QR_BAD_PARAMS, "参数不正确");
        }
        QrLogin login = req.store.qrLogins.get(key);
        if (login == null || !login.Id.equals(id) || login.UserId != null
                || login.ExpiresAt < System.currentTimeMillis()) {
            throw new Fail(QR_EXPIRED, "二维码已过期");
        }
        login.UserId = user.Id;
        login.ConfirmTime = Store.now();
        return Reply.ok(null, "登录成功");
    }

    /** Gives the student (the caller, or the parent's child) the QR card QRId. */
    static Object bindStudentQr(Req req) {
        Account caller = req.user();
        String qrId = req.need("QRId");
        String studentId = req.str("StudentId");
        Account target = studentId == null ? caller : req.store.account(studentId);
        if (!(target instanceof Student)) {
            throw Fail.of("学生不存在");
        }
        boolean allowed = target == caller || caller instanceof Parent && ((Parent) caller).Children.contains(target.Id)
                || caller instanceof Teacher && target.SchoolId.equals(caller.SchoolId);
        if (!allowed) {
            throw Fail.of("无权绑定该学生");
        }
        for (Student other : req.store.students.values()) {
            if (other != target && qrId.equals(other.EWM)) {
                throw Fail.of("该二维码已被其他学生绑定");
            }
        }
        ((Student) target).EWM = qrId;
        req.store.bump(target.SchoolId, Store.MODE_STUDENT);
        return Reply.ok(null, "绑定成功");
    }

    /** Consent (RLCJXY 1) or its withdrawal (2) for face collection of FaceUserId. */
    static Object faceAgreement(Req req) {
        Account target = SettingApi.editable(req, req.str("FaceUserId"));
        req.store.faceAgreements.put(target.Id, req.integer("RLCJXY", 0));
        return null;
    }

    /** Stores the face photo (YHTPInfo.ByteString, base64 JPEG) of YHTPInfo.UserId. */
    static Object uploadFace(Req req) {
        Account target = SettingApi.editable(req, req.str("YHTPInfo.UserId"));
        String photo = req.str("YHTPInfo.ByteString");
        if (photo == null) {
            throw Fail.of("未采集到人脸");
        }
        try {
            Base64.getMimeDecoder().decode(photo);
        } catch (IllegalArgumentException e) {
            throw Fail.of("图片格式不正确");
        }
        Integer agreed = req.store.faceAgreements.get(target.Id);
        if (agreed != null && agreed != 1) {
            throw Fail.of("未同意人脸采集协议");
        }
        req.store.faceImages.put(target.Id, photo);
        target.FaceCollected = 1;
        SettingApi.bumpPeople(req.store, target);
        return Reply.ok(null, "上传成功");
    }

    /** Deletes the face data of FaceUserId. */
    static Object clearFace(Req req) {
        Account target = SettingApi.editable(req, req.str("FaceUserId"));
        req.store.faceImages.remove(target.Id);
        target.FaceCollected = 0;
        SettingApi.bumpPeople(req.store, target);
        return Reply.ok(null, "删除成功");
    }
}
