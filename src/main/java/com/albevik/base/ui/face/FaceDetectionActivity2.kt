/*
 * Runs a camera face-capture screen. Depending on intent extras, it first asks for consent or
 * confirms a re-capture, then gets camera permission and starts a CameraHelper preview. A captured
 * photo is scaled, mirrored for the front camera and cropped to the on-screen cover frame. The
 * result is sent to the presenter either to identify a student or to upload a face picture. After
 * a successful face upload it can also upload the same image as the student's avatar and return
 * its path to the caller.
 */
package com.albevik.base.ui.face

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.params.Face
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.android.arouter.launcher.ARouter
import app.ui.view.StudentDetailView
import app.evaluate.FacePresenter
import app.util.AppDataManager
import app.util.ThemeColors
import app.util.ServerUrls
import app.util.UploadHelper
import app.util.CameraHelper
import app.net.rx.RxSchedulers

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.AppUtils
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.ScreenUtils
import com.zenlavex.permission_kt.AndPermisstion
import com.zenlavex.permission_kt.PermissionCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.albevik.base.R
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.UploadBean
import com.albevik.base.ui.PrivacyPolicyActivity
import com.albevik.base.widget.CustomProgressDialog

import io.reactivex.disposables.Disposable

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.activity_face_detection2.*

@Route(path = "/base/FaceDetectionActivity2")
class FaceDetectionActivity2 : BaseActivity<StudentDetailView, FacePresenter>(), StudentDetailView {


    // Chooses the confirm path in processClick: true sends raw JPEG bytes to identifyStudent,
    // false sends Base64 to uploadFacePicture.
    private var isSearch: Boolean = false
    // Passed to the agreement, face upload and head-image calls; stays null when the extra is
    // absent.
    private var studentId: String? = null
    // When true, initData shows the re-capture confirmation instead of the consent dialog.
    private var isFaceRegister: Boolean = false
    // Stays null until camera permission is granted; every use is a null-checked call, so taking,
    // switching or retaking before then does nothing.
    private var cameraHelper: CameraHelper? = null

    override fun getLayoutId(): Int = R.layout.activity_face_detection2

    override fun hasToolbarLayout(): Boolean = false

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            isSearch = getBooleanExtra("isSearch", false)
            studentId = getStringExtra("studentId")
            isFaceRegister = getBooleanExtra("isFaceRegister", false)
        }
    }

    // Both dialogs lead to requestCameraPermission on their positive button, and both leave the
    // screen on their negative one.
    override fun initData() {
        if (isFaceRegister) {
            showConfirmDialog("已采集,是否重新采集?", false)
        } else {
            showProtocolDialog()
        }
    }

    override fun initListener() {
        setOnClick(ivClose)
        setOnClick(ivTip)
        setOnClick(tvReTake)
        setOnClick(tvSure)
        setOnClick(ivFlash)
        setOnClick(ivTake)
        setOnClick(ivSwitch)
    }

    // Starts in capture mode: the post-capture controls are hidden and the shutter is shown.
    override fun initView(savedInstanceState: Bundle?) {
        groupTaked.visibility = View.INVISIBLE
        ivTake.visibility = View.VISIBLE
    }

    // On success this writes isCollect into the activity's own intent, which showError later
    // returns with setResult. On failure tvSure is hidden so only retake or close remain.
    override fun showUploadResult(isSuccess: Boolean) {
        tvStatus.visibility = View.VISIBLE
        if (isSuccess) {
            tvStatus.text = "采集成功"
            tvStatus.setCompoundDrawables(
                null, ResHelper.getDrawable(this, R.drawable.ic_successed), null, null
            )
            groupTaked.visibility = View.INVISIBLE
            ivClose.visibility = View.VISIBLE
            intent.putExtra("isCollect", true)
            showConfirmDialog("是否同步至头像?", true)
        } else {
            tvStatus.text = "采集失败"
            tvStatus.setCompoundDrawables(
                null, ResHelper.getDrawable(this, R.drawable.ic_error), null, null
            )
            tvSure.visibility = View.INVISIBLE
        }
    }

    // Only ever set to false here, on a missing match or on retake in search mode.
    private var faceMatched: Boolean = false


    // A found student is cached under studentInfo before navigating, so the next screen can read
    // it. Then this screen closes. A null result keeps the user here with a message.
    override fun showStudentDetail(studentEntity: StudentEntity?) {
        studentEntity?.let {
            AppDataManager.getInstance().putCached("studentInfo", it)
            ARouter.getInstance().build("/evaluate/ActiveScanActivity").navigation()
            onBackPressed()
        } ?: run {
            tvStatus.text = "未找到匹配学生"
            tvStatus.visibility = View.VISIBLE
            faceMatched = false
        }
    }

    /**
     * takePicture
     */
    private fun takePhoto() {
        cameraHelper?.takePicture()
    }


    // Returns the avatar path as a successful result, closes the progress dialog opened by
    // uploadAvatar, and leaves.
    override fun showError(path: String) {
        intent.putExtra("avatarPath", path)
        setResult(Activity.RESULT_OK, intent)
        progressDialog?.dismiss()
        onBackPressed()
    }

    // The cropped image that every upload path sends; null until a photo is processed.
    private var previewBitmap: Bitmap? = null

    // Runs from the camera callback; undecodable data returns early and leaves the screen in
    // preview mode.
    private fun processCapturedBytes(bytes: ByteArray) {
        val capturedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        val bitmapWidth = capturedBitmap.width
        val bitmapHeight = capturedBitmap.height

        // Scales so the image's short side matches the screen's short side, e.g. screen 1080x2340
        // and photo 4000x3000 give 1080/3000 = 0.36, a 1440x1080 bitmap.
        val minBound = minOf(screenWidth, screenHeight).toFloat()
        val minImg = minOf(bitmapWidth, bitmapHeight).toFloat()
        val scale = minBound / minImg
        val px = 0f

        // the front camera picture is mirrored
        val mirror = cameraHelper?.getCameraFacing() == 1

        // The full scaled bitmap is displayed, but only the crop under the cover frame is kept for
        // upload.
        val scaledBitmap = mirrorAndScale(capturedBitmap, px, scale, mirror)
        previewBitmap = cropToCover(scaledBitmap)
        // View changes are posted through runOnUiThread so they are applied on the main thread
        // whichever thread delivers the picture.
        runOnUiThread {
            findViewById<AppCompatImageView>(R.id.ivPreview).setImageBitmap(scaledBitmap)
            groupTop.visibility = View.INVISIBLE
            groupTaked.visibility = View.VISIBLE
            groupOption.visibility = View.INVISIBLE
            ivTake.visibility = View.INVISIBLE
            tvTip.visibility = View.INVISIBLE
        }
    }

    // A negative x scale flips the image horizontally. createBitmap places the mapped bounds at
    // the origin, so the mirrored bitmap needs no extra translation.
    private fun mirrorAndScale(image: Bitmap, xPoint: Float, scale: Float, isMirror: Boolean): Bitmap {
        val matrix = Matrix()
        if (isMirror) {
            matrix.postScale(-scale, scale)
        } else {
            matrix.postScale(scale, scale)
        }
        return Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, false)
    }

    // Converts the frame's window coordinates to bitmap coordinates by assuming the bitmap sits at
    // the bottom of the screen below the status bar. For example, screen 2340, bitmap 1440 and
    // status bar 80 give offsetY 820, so a frame top of 900 crops from y 80. The shifted rectangle
    // must fit inside the bitmap, or createBitmap throws.
    private fun cropToCover(bitmap: Bitmap): Bitmap {
        val rect = getCoverRect()
        val offsetY =
            ScreenUtils.getScreenHeight() - bitmap.height - BarUtils.getStatusBarHeight()
        return Bitmap.createBitmap(bitmap, rect.left, rect.top - offsetY, rect.width(), rect.height())
    }

    // Uses coordinates relative to the window; the rectangle stays empty if the view is not
    // visible.
    private fun getCoverRect(): Rect {
        val rect = Rect()
        coverView.getGlobalVisibleRect(rect)
        return rect
    }


    // Sends the crop as JPEG quality 90 in Base64.
    private fun searchStudent() {
        mPresenter.uploadFacePicture(
            byteArrayOf(0), bitmapToBase64(previewBitmap), studentId
        )
    }

    // Returns an empty string for a null bitmap or on any exception. Base64.DEFAULT inserts line
    // breaks into the output.
    private fun bitmapToBase64(bitmap: Bitmap?): String {
        var result = ""
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                baos.flush()
                baos.close()

                val bitmapBytes = baos.toByteArray()
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                baos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    override fun processClick(v: View?) {
        when (v) {
            ivClose -> onBackPressed()
            ivTip -> showHelpSheet()

            // Returns to preview mode and restarts the camera preview; the status text from the
            // last attempt is hidden.
            tvReTake -> {
                groupTop.visibility = View.VISIBLE
                groupTaked.visibility = View.INVISIBLE
                cameraHelper?.startPreview()
                groupOption.visibility = View.VISIBLE
                tvTip.visibility = View.VISIBLE
                tvStatus.visibility = View.INVISIBLE
                if (isSearch) {
                    faceMatched = false
                }
            }

            // Both paths send previewBitmap, so this must follow a processed capture.
            tvSure -> {
                if (isSearch) {
                    uploadCapturedBytes()
                } else {
                    searchStudent()
                }
            }


            ivFlash -> {

            }

            ivSwitch -> {
                cameraHelper?.switchCamera()
            }

            ivTake -> takePhoto()


        }
    }

    // If no preview exists, compress is skipped and an empty byte array is sent; use closes the
    // stream afterwards.
    private fun uploadCapturedBytes() {
        ByteArrayOutputStream().use { baos ->
            previewBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            mPresenter.identifyStudent(baos.toByteArray())
        }
    }

    // On grant, the helper is created, its callback is attached before the preview starts, and the
    // help sheet is shown over the preview.
    private fun requestCameraPermission() {
        AndPermisstion.getInstance().newBuilder().permissions(Manifest.permission.CAMERA)
            .setShowTip(true)
            .request(object : PermissionCallback {
                override fun onGranted() {
                    cameraHelper = CameraHelper(this@FaceDetectionActivity2, textureView)
                    setupCameraCallback()
                    showHelpSheet()
                    cameraHelper?.startPreview()
                }

                override fun onDenied(list: List<String>) {

                }

            })

    }

    private fun setupCameraCallback() {
        cameraHelper?.setCameraCallback(object : CameraHelper.CameraCallback {
            override fun onPictureTaken(data: ByteArray) {
                processCapturedBytes(data)
            }

            // The tip changes only when no face is seen; this callback never resets it when a face
            // appears.
            override fun onFaceDetect(faces: Array<Face>, facesRect: ArrayList<RectF>) {
                Log.e("onFaceDetect", "================>${Gson().toJson(facesRect)}")
                if (facesRect.isEmpty()) tvTip.text = "请将人脸置入框内!"
            }

        })
    }


    // Consent is required: the dialog cannot be cancelled, and refusing closes the activity.
    // Accepting records the agreement for studentId before asking for the camera.
    private fun showProtocolDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("欢迎使用" + AppUtils.getAppName() + "!")
        val view = LayoutInflater.from(this).inflate(R.layout.layout_protocol_face, null)
        val tvFaceAgreement: TextView = view.findViewById(R.id.tvFaceAgreement)
        tvFaceAgreement.setTextColor(ThemeColors.getInstance().themeColor)
        tvFaceAgreement.setOnClickListener {
            LogUtils.e("============================")
            val intent = Intent(this@FaceDetectionActivity2, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", 774)
            startActivity(intent)
        }
        builder.setView(view)
        builder.setNegativeButton("不同意") { dialog, _ ->
            onBackPressed()
        }
        builder.setPositiveButton("同意") { dialog, _ ->
            mPresenter.submitFaceAgreement(studentId)
            requestCameraPermission()
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.setCancelable(false)
        alert.setCanceledOnTouchOutside(false)
        // Back leaves the activity while the dialog stays non-cancellable. Returning false lets
        // the key event continue.
        alert.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()
            }
            false
        }
        alert.show()
    }

    // isUpload picks the positive action: upload the current crop as the avatar, or restart
    // capture by requesting the camera. Only outside touches are disabled, so back still dismisses
    // the dialog without either action.
    private fun showConfirmDialog(message: String?, isUpload: Boolean) {
        AlertDialog.Builder(this).setMessage(message)
            .setNegativeButton("在想想") { dialog, which ->
                dialog.dismiss()
                onBackPressed()
            }.setPositiveButton("确定") { dialog, which ->
                if (isUpload) {
                    uploadAvatar(bitmapToBase64(previewBitmap))
                } else {
                    requestCameraPermission()
                }
                dialog.dismiss()
            }.create().apply {
                setCanceledOnTouchOutside(false)
            }.show()
    }


    // Fills an UploadBean with the user's org and class when available and posts the Base64 image.
    private fun uploadAvatar(base64: String) {
        showProgressDialog()
        uploadDisposable = UploadBean().run {
            Commons.getInstance().userBean
            val user: UserBean? = mPresenter.getUserBean()
            if (user != null) {
                schoolId = user.orgId
                classId = user.classId
            }

            attachType = 3
            fileExten = ".jpg"
            fileBaseString = base64
            // The progress dialog is closed on an unsuccessful response, a missing file path or an
            // error. With a path, it stays open while uploadUserHeadImage runs with the web file
            // base URL prepended.
            UploadHelper.postUploadBean(this).compose(RxSchedulers.applySchedulers()).subscribe({
                if (it.isSuccessful) {
                    val url = it.target?.filePath
                    url?.run {
                        mPresenter.uploadUserHeadImage(ServerUrls.getWebFileUrl() + url, studentId)
                    }
                    if (url == null) {
                        progressDialog?.dismiss()
                    }
                } else {
                    progressDialog?.dismiss()
                }
            }, {
                progressDialog?.dismiss()
            })

        }
    }

    // Created lazily once and reused by later uploads.
    private var progressDialog: CustomProgressDialog? = null

    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog(this).apply {
                setMessageText("正在同步,请稍后...")
                setCanceledOnTouchOutside(false)
            }
        }
        progressDialog?.show()
    }

    // A new sheet is built on each call; outside touches are disabled, so the iv_put view is its
    // only in-sheet way to close.
    private fun showHelpSheet() {
        BottomSheetDialog(this).apply {
            setCanceledOnTouchOutside(false)
            val inflate = LayoutInflater.from(this@FaceDetectionActivity2).inflate(R.layout.dialog_face_bottom, null)
            inflate.findViewById<View>(R.id.iv_put).setOnClickListener { dismiss() }
            setContentView(inflate)
            this.show()
        }
    }

    // Holds the avatar upload subscription returned by subscribe.
    private var uploadDisposable: Disposable? = null
}
