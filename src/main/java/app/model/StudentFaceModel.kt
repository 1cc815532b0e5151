/*
 * Sends face data to the server for detection, upload and update. Each request is built as a
 * FaceRequest and returned as an Observable on the shared schedulers. The two match methods zip a
 * face detection with a StudentModel student fetch. They return the student whose id equals the
 * detected face id, or an empty StudentEntity when either call is unsuccessful or nothing matches.
 * Callers therefore cannot tell a failed call from a face with no match by checking for null.
 */
package app.model

import app.net.rx.RxSchedulers
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.DetectBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserInfoBean
import com.albevik.base.entity.request.FaceRequest
import io.reactivex.Observable

class StudentFaceModel : BaseModel() {

    private fun detectFace(baseUrl: String?, request: FaceRequest): Observable<BaseBean<DetectBean>> {
        // The full endpoint URL is made by appending the path straight to baseUrl, so baseUrl must
        // end with a slash.
        return apiServer.detectFace(baseUrl + "v1/Face/ASFDetectFacesIOS", request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun updateFaceData(baseUrl: String?, userId: String?, jzglxx: String?, zp: String?): Observable<BaseBean<String>> {
        val request = FaceRequest()
        request.userId = userId
        request.schoolCode = jzglxx
        request.zp = zp
        // Only the user id, the jzglxx value passed in as schoolCode, and the photo string zp are
        // set on the request.
        return apiServer.updateFaceData(baseUrl + "v1/Face/UpdateFacesData", request)
                .compose(RxSchedulers.switchSchedulers())
    }

    fun agreeAgreement(request: FaceRequest): Observable<BaseBean<String>> {
        return apiServer.updateUserFaceCollState(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun uploadFaceImage(baseUrl: String?, request: FaceRequest): Observable<BaseBean<String>> {
        // The relative path here is resolved against the API service's own base URL, not the
        // baseUrl argument.
        return apiServer.sendFaceImage("v1/accountmanage/UploadFaceImageByte", request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun updateAvatar(request: UserInfoBean): Observable<BaseBean<String>> {
        return apiServer.updateUserHeadImage(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 通过图片匹配学生
     */
    fun detectFaceAndMatchStudent(baseUrl: String?, faceBase64: String?, schoolCode: String?, zzjgid: String?, termYear: String?): Observable<StudentEntity> {
        val request = FaceRequest()
        request.imageBaseString = faceBase64
        request.schoolCode = schoolCode
        request.schoolId = zzjgid
        // zip emits once both sources have emitted. If either source signals an error, the error
        // passes downstream and no student is emitted.
        return Observable.zip(detectFace(baseUrl, request), StudentModel().fetchStudents(zzjgid, 0, 1, termYear, zzjgid),
            { t1, t2 ->
                return@zip if (t1.isSuccessful&&t2.isSuccessful){
                    // The student is matched when the detection result's sId equals its id. The
                    // first match in the returned list wins.
                    t2.target?.firstOrNull {
                        t1.target?.sId == it.id
                    } ?: StudentEntity()
                }else{
                    StudentEntity()
                }
            })
    }

    fun detectFaceBytesAndMatchStudent(baseUrl: String?, faceImageBytes: IntArray?, schoolCode: String?, zzjgid: String?, termYear: String?): Observable<StudentEntity> {
        val request = FaceRequest()
        request.facesImageByte = faceImageBytes
        request.schoolCode = schoolCode
        request.schoolId = zzjgid
        return Observable.zip(detectFaceByImageBytes(baseUrl, request), StudentModel().fetchStudents(zzjgid, 0, 1, termYear, zzjgid),
            { t1, t2 ->
                return@zip if (t1.isSuccessful&&t2.isSuccessful){
                    t2.target?.firstOrNull {
                        // Here the detection result is the face id string itself, compared with
                        // equals against each student id.
                        it.id.equals(t1.target)
                    } ?: StudentEntity()
                }else{
                    StudentEntity()
                }
            })
    }

    /**
     * 图片数组：获取检测图片人脸ID
     */
    private fun detectFaceByImageBytes(baseUrl: String?, request: FaceRequest): Observable<BaseBean<String>> {
        // Returns the detected face id as a plain string, which detectFaceBytesAndMatchStudent
        // compares against student ids.
        return apiServer.sendFaceData(baseUrl + "v1/Face/ASFDetectFacesImageByte", request)
            .compose(RxSchedulers.switchSchedulers())
    }

}
