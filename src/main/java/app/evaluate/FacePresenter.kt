/*
 * Handles face data for a student screen: matching captured image bytes to a student, uploading a
 * face picture or an avatar, sending face-recognition consent and updating the cached student
 * record. User and term come from Commons once, when the presenter is created, and the face
 * service base URL comes from the "BaseUrl" preferences. Each network call is bound to the view
 * through bindAutoDispose and reports back through StudentDetailView, and uploads end in
 * saveLocalStudentPhoto.
 */
package app.evaluate

import android.util.Log
import app.audio.LoadingDialogFactory
import app.model.StudentFaceModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.ui.view.StudentDetailView
import app.util.DbCacheManager
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserInfoBean
import com.albevik.base.entity.request.FaceRequest
import com.albevik.base.entity.request.FaceUserPictureInfo

/**
 * 学生面部数据处理
 *
 */
class FacePresenter : BasePresenter<StudentDetailView>() {
    private val faceModelLazy = lazy { StudentFaceModel() }
    val faceModel by faceModelLazy

    /**
     * Read once at construction; a later change of user or term in Commons is not seen by this
     * instance.
     */
    private var userBean = Commons.getInstance().userBean
    private var termEntity = Commons.getInstance().termEntity
    private var faceApiUrl = SPUtils.getInstance("BaseUrl").getString("faceApi")

    /**
     * Makes sure the base URL ends in a slash so relative paths can be appended, e.g. "x" becomes
     * "x/". A null URL makes the comparison yield null, not false, so it stays null.
     */
    init {
        if (faceApiUrl?.endsWith("/") == false) {
            faceApiUrl += "/"
        }
    }

    fun getUserBean(): UserBean? {
        return userBean
    }

    /**
     * 根据数据识别学生
     *
     * @param data
     */
    fun identifyStudent(data: ByteArray) {
        val detectData = IntArray(data.size)
        // Widens each signed byte to its unsigned value, so byte -1 becomes 255 and 127 stays 127.
        for (i in data.indices) detectData[i] = 0xff and data[i].toInt()
        faceModel.detectFaceBytesAndMatchStudent(
            faceApiUrl,
            detectData,
            userBean?.schoolCode, userBean?.orgId, termEntity?.termYear
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<StudentEntity>(view.context, LoadingDialogFactory(view.context, "请稍后...")) {
                override fun onNext(t: StudentEntity) {
                    super.onNext(t)
                    // An empty id means the service answered but matched no one; the view is
                    // cleared with null here as well as on error.
                    if (t.id.isNullOrEmpty()) {
                        ToastUtils.showShort("未匹配到相应学生!")
                        view.showStudentDetail(null)
                    } else view.showStudentDetail(t)
                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    view.showStudentDetail(null)
                    Log.e("ERROR", e?.message.toString())
                }
            })
    }

    /**
     * 上传用户头像
     *
     * @param imagePath
     * @param userId
     */
    fun uploadUserHeadImage(imagePath: String, userId: String?) {
        val userInfoBean = UserInfoBean()
        userInfoBean.userId = userId
        userInfoBean.userType = 2
        userInfoBean.headImgUrl = imagePath
        userInfoBean.schoolId = userBean?.orgId
        userInfoBean.gradeId = userBean?.gradeId
        userInfoBean.classId = userBean?.classId

        faceModel.updateAvatar(userInfoBean)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>() {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)

                    if (t.isSuccessful) {
                        // Only a successful update records the avatar path locally; the cached
                        // photo is replaced only when the path is non-empty.
                        saveFaceInfo(userId, userInfoBean.headImgUrl)
                        view.showError(imagePath)
                    }else t.showMessage()
                }

                override fun onError(e: ApiException?) {
                }
            })

    }

    /**
     * 保存本地学生信息
     *
     */
    fun saveLocalStudentPhoto(studentId: String?, photoUrl: String?) {
        // Looks the student up in the cache under the current organisation and term; the term is
        // read from Commons at call time, unlike the field captured at construction.
        val studentEntity = DbCacheManager.getInstance()
            .getStudent(userBean?.orgId, 0, 1, Commons.getInstance().termEntity?.termYear, userBean?.orgId, studentId)
        // Marks the record through setSFCJRL(1) and keeps the previous photo when no URL is given,
        // as happens after a face picture upload.
        studentEntity.setSFCJRL(1)
        if (photoUrl.isNullOrEmpty().not()) studentEntity.photo = photoUrl
        DbCacheManager.getInstance().saveStudent(studentEntity)
    }

    /**
     * 上传图片
     *
     * @param data
     * @param base64
     * @param userId
     */
    fun uploadFacePicture(data: ByteArray, base64: String, userId: String?) {
        val faceRequest = FaceRequest()

        val imageData = FaceUserPictureInfo()
        imageData.setUserId(userId)
        // An empty byte array leaves the numeric data unset, so only the base64 string is sent.
        if (data.isNotEmpty()) {
            val detectData = IntArray(data.size)
            for (i in data.indices) detectData[i] = 0xff and data[i].toInt()
            imageData.setData(detectData)
        }
        imageData.setByteString(base64)
        faceRequest.setYHTPInfo(imageData)
        faceRequest.setFaceServerUrl(faceApiUrl)
        faceModel.uploadFaceImage(faceApiUrl, faceRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory(view.context, "正在上传,请稍后...")) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    LogUtils.e(e?.message)
                    view.showUploadResult(false)
                }

                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    // Local face info is saved even if the response is unsuccessful; only the
                    // upload result reflects success.
                    saveFaceInfo(userId)
                    view.showUploadResult(t.isSuccessful)
                }
            })

    }

    /**
     * 提交面部识别同意
     *
     * @param userId 用户id
     */
    fun submitFaceAgreement(userId: String?) {
        // Consent is sent as a FaceRequest carrying the user id with the agreement flag set; the
        // result goes to FaceUploadObserver, which only forwards to ApiObserver.
        faceModel.agreeAgreement(FaceRequest().apply {
            this.faceUserId = userId
            this.agreeAgreement(true)
        }).`as`(view.bindAutoDispose())
            .subscribe(FaceUploadObserver(view.context))
    }


    /**
     * Defaults url to null, which leaves the cached photo unchanged.
     */
    private fun saveFaceInfo(userId: String?, url: String? = null) {
        saveLocalStudentPhoto(userId, url)
    }

}
