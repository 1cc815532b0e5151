// Stand-in for the school's server: web login by QR code, student QR cards, face data and face matching.
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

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
        routes.auth("v1/Face/ASFDetectFacesIOS", ScanApi::detectFace);
        routes.auth("v1/Face/ASFDetectFacesImageByte", ScanApi::detectFaceBytes);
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

    /** Likeness (correlation of the grey grids) from which two pictures show the same face. */
    static final double SAME_FACE = 0.9;
    private static final int GRID = 16;

    /** DetectBean: the student of the caller's school whose stored face is likest ImageBaseString (base64 JPEG). */
    static Object detectFace(Req req) {
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(req.need("ImageBaseString"));
        } catch (IllegalArgumentException e) {
            throw Fail.of("图片格式不正确");
        }
        Map.Entry<String, Double> match = matchFace(req, picture);
        return Views.map("SId", match.getKey(), "CNumber", match.getValue());
    }

    /** The same for the JPEG bytes FacesImageByte (one 0..255 number a byte): the student's id. */
    static Object detectFaceBytes(Req req) {
        JsonElement sent = req.get("FacesImageByte");
        if (sent == null || !sent.isJsonArray()) {
            throw Fail.of("未采集到人脸");
        }
        JsonArray numbers = sent.getAsJsonArray();
        byte[] picture = new byte[numbers.size()];
        for (int i = 0; i < picture.length; i++) {
            picture[i] = (byte) numbers.get(i).getAsInt();
        }
        return matchFace(req, picture).getKey();
    }

    /** Compares the picture with every student face stored for the caller's school; the best one if alike enough. */
    private static Map.Entry<String, Double> matchFace(Req req, byte[] picture) {
        String schoolId = req.user().SchoolId;
        double[] probe = greyGrid(picture);
        if (probe == null) {
            throw Fail.of("未检测到人脸");
        }
        String bestId = null;
        double best = -1;
        for (Map.Entry<String, String> face : req.store.faceImages.entrySet()) {
            Account owner = req.store.account(face.getKey());
            if (!(owner instanceof Student) || !schoolId.equals(owner.SchoolId)) {
                continue;
            }
            double[] stored = greyGrid(Base64.getMimeDecoder().decode(face.getValue()));
            if (stored == null) {
                continue;
            }
            double likeness = 0;
            for (int i = 0; i < probe.length; i++) {
                likeness += probe[i] * stored[i];
            }
            likeness /= probe.length;
            if (likeness > best) {
                best = likeness;
                bestId = owner.Id;
            }
        }
        if (bestId == null || best < SAME_FACE) {
            throw Fail.of("未找到匹配学生");
        }
        return Map.entry(bestId, best);
    }

    /** The picture as a GRID x GRID grid of mean grey levels, scaled to mean 0 and deviation 1; null if unreadable or blank. */
    private static double[] greyGrid(byte[] jpeg) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(jpeg));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        double[] grid = new double[GRID * GRID];
        int[] count = new int[grid.length];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int cell = y * GRID / image.getHeight() * GRID + x * GRID / image.getWidth();
                grid[cell] += ((rgb >> 16 & 0xFF) + (rgb >> 8 & 0xFF) + (rgb & 0xFF)) / 3.0;
                count[cell]++;
            }
        }
        double mean = 0;
        for (int i = 0; i < grid.length; i++) {
            grid[i] /= Math.max(count[i], 1);
            mean += grid[i] / grid.length;
        }
        double spread = 0;
        for (double v : grid) {
            spread += (v - mean) * (v - mean) / grid.length;
        }
        if (spread < 1) {
            return null;
        }
        double deviation = Math.sqrt(spread);
        for (int i = 0; i < grid.length; i++) {
            grid[i] = (grid[i] - mean) / deviation;
        }
        return grid;
    }
}
