/*
 * Recognises students from a photo file and submits face images for them. detectFaces checks
 * locally that the photo holds a face, uploadFaceImage then sends the file through UploadHelper,
 * and the returned URL is posted to the face service by submitStudentInfo. recognizeFace instead
 * compresses the file, base64-encodes it and asks the face service for the matching student. User
 * and term come from Commons at construction; the face URL is used exactly as stored.
 */
package app.evaluate

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.FaceDetector
import android.util.Log
import app.model.StudentFaceModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.net.rx.RxSchedulers
import app.ui.view.StudentView
import app.util.UploadHelper
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * 学生识别
 *
 */
class FaceRecognitionPresenter : BasePresenter<StudentView>() {
    private val faceModelLazy = lazy { StudentFaceModel() }
    val faceModel by faceModelLazy
    private var userBean = Commons.getInstance().userBean
    private var termEntity = Commons.getInstance().termEntity
    /**
     * Holds the pending UploadHelper task so a new upload can cancel the previous one.
     */
    private var disposable: Disposable? = null
    private var faceApiUrl = SPUtils.getInstance("BaseUrl").getString("faceApi")


    /**
     * 上传图片
     *
     * @param path
     */
    fun uploadFaceImage(path: String?) {
        // Disposes a still-running earlier upload first, so only the latest photo's callback goes
        // on to submit face data.
        if ((disposable != null && !disposable!!.isDisposed)) disposable!!.dispose()

        val task = UploadHelper.uploadAuto(
            view.context,
            path,
            object : UploadHelper.UploadCallback {
                override fun onSuccess(url: String?) {
                    // The uploaded file's URL is submitted with the value of getJZGLXX as the user
                    // id, together with the school code.
                    updateStudentFace(
                        userBean?.getJZGLXX(),
                        userBean?.schoolCode,
                        url
                    )
                }

                override fun onFailure(msg: String?) {
                    ToastUtils.showShort("图片上传失败!")
                }
            })
        disposable = task
    }

    /**
     * 提交学生面部数据
     *
     * @param userId
     * @param schoolCode
     * @param image
     */
    fun submitStudentInfo(userId: String?, schoolCode: String?, image: String?) {
        faceModel.updateFaceData(faceApiUrl, userId, schoolCode, image)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context) {
                override fun onNext(it: BaseBean<String>) {
                    super.onNext(it)
                    // On success the view is told through showStudentNotFound; a failed response
                    // shows its own message.
                    if (it.isSuccessful) view.showStudentNotFound()
                    else it.showMessage()
                }
            })
    }

    /**
     * 识别学生
     *
     * @param path
     */
    fun recognizeFace(path: String?) {
        UploadHelper.compressImage(view.context, path, "")
            .flatMap {
                val requestStuModel = UploadHelper.encodeFileToBase64(it)
                requestStudentByFace(requestStuModel, userBean?.schoolCode, userBean?.orgId)
            }.`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<StudentEntity>(view.context) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("ERROR", e?.message.toString())
                }

                override fun onNext(t: StudentEntity) {
                    super.onNext(t)
                    // An empty id means no student matched, so the user gets a toast and the view
                    // is left unchanged.
                    if (t.id.isNullOrEmpty()) ToastUtils.showShort("未匹配到相应学生!")
                    else view.showStudent(t)
                }

            })
    }

    private fun updateStudentFace(teacherId: String?, schoolCode: String?, photoPath: String?) {
        submitStudentInfo(teacherId, schoolCode, photoPath)
    }

    private fun requestStudentByFace(
        image: String?,
        schoolCode: String?,
        orgId: String?
    ): Observable<StudentEntity> {
        return faceModel.detectFaceAndMatchStudent(
            faceApiUrl,
            image,
            schoolCode,
            orgId,
            termEntity?.termYear
        )
    }

    /**
     * 检测
     *
     * @param path
     */
    fun detectFaces(path: String?) {
        Observable.just(path)
            .map{
                val bitmap = BitmapFactory.decodeFile(path)
                // FaceDetector works only on RGB_565 bitmaps, hence the mutable copy. If the file
                // cannot be decoded, decodeFile returns null and the copy throws, which lands in
                // the error consumer below.
                val faceBitmap = bitmap.copy(Bitmap.Config.RGB_565, true)
                val rsArr = arrayOfNulls<FaceDetector.Face>(1)
                // Searches for at most one face, so rs is 0 or 1.
                val faceDetector = FaceDetector(faceBitmap.width, faceBitmap.height, 1)
                val rs = faceDetector.findFaces(faceBitmap, rsArr)
                Log.e("FACE", "Face count ==>" + 1)
                rs
            }
            .compose(RxSchedulers.applySchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe({
                // A found face starts the upload; zero faces and any exception both show the same
                // toast.
                if (it != 0) uploadFaceImage(path)
                else ToastUtils.showShort("人脸信息获取失败!")
            }, {
                Log.e("FACE", it.message.toString())
                ToastUtils.showShort("人脸信息获取失败!")
            })
    }


}
