/*
 * Captures a face photo from the camera preview, checks it on the device for a face, and then
 * either identifies a student from it or stores it as the student's face image, optionally syncing
 * it as the avatar. The intent flags read in handleIntent choose the path: isSearch or isExchange
 * send JPEG bytes to identifyStudent, and otherwise a Base64 photo is uploaded with studentId.
 * Camera callbacks report face rectangles, and when the first one fits the crop overlay at a
 * suitable size the picture is taken automatically, once, guarded by faceFound. The photo is
 * rotated, scaled and cropped into bitmap and kept there until the user confirms. Presenter
 * results come back through showStudentDetail, showUploadResult and showError.
 */
package com.albevik.base.ui.face

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.media.FaceDetector
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.view.StudentDetailView
import app.evaluate.FacePresenter
import app.util.AppDataManager
import app.core.base.util.CameraHelper
import app.util.ServerUrls
import app.util.ThemeColors
import app.util.UploadHelper
import app.net.rx.RxSchedulers
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.AppUtils
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.albevik.base.R
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.request.UploadBean
import com.albevik.base.ui.PrivacyPolicyActivity
import com.albevik.base.widget.CustomProgressDialog
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_face_detection.*
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

/**
 * Registered with ARouter under this path, so other screens open it by route and pass the flags
 * that handleIntent reads.
 */
@Route(path = "/base/FaceDetectionActivity")
class FaceDetectionActivity : BaseActivity<StudentDetailView, FacePresenter>(), StudentDetailView {
    /**
     * When true, a matched student is cached and forwarded to the scan screen in
     * showStudentDetail.
     */
    private var isSearch = false

    /**
     * In exchange mode, a miss opens class selection and a hit opens the transaction records
     * screen.
     */
    private var isExchange = false

    /**
     * When true, initData asks whether to capture again instead of showing the agreement dialog.
     */
    private var isFaceRegister = false

    private var camera: CameraHelper? = null

    /**
     * Latch for automatic capture: set when a face first fits the frame, so later frames don't
     * call takePicture again. It is cleared on retake or when no student matches.
     */
    private var faceFound = false
    private var flashMode = CameraHelper.FlashMode.OFF
    /**
     * Holds the rotated and cropped photo from onPictureTaken, and stays null until then. Both
     * submit paths and the avatar upload compress this field.
     */
    private var bitmap: Bitmap? = null
    private var subscription: Disposable? = null


    /**
     * Missing boolean extras default to false, and a missing studentId leaves the field null.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            getBooleanExtra("isSearch", false).apply {
                isSearch = this
            }
            getBooleanExtra("isExchange", false).apply {
                isExchange = this
            }
            getStringExtra("studentId").apply {
                studentId = this
            }
            getBooleanExtra("isFaceRegister", false).apply {
                isFaceRegister = this
            }
        }

    }

    /**
     * Sent with face uploads, the agreement submission and the avatar update.
     */
    private var studentId: String? = null
    private var progressDialog: CustomProgressDialog? = null
    override fun hasToolbarLayout(): Boolean {
        return false
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_face_detection
    }

    /**
     * The captured-photo controls stay hidden until onPictureTaken shows them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        groupTaked.visibility = View.INVISIBLE
    }

    /**
     * The camera helper and its callback are attached before either dialog opens. The recapture
     * question passes isSynchronous false, so confirming it opens the tips sheet rather than
     * uploading.
     */
    override fun initData() {
        camera = CameraHelper(this, surfaceView)
        setupCameraCallback()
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

    override fun processClick(v: View?) {
        when (v) {
            ivClose -> onBackPressed()
            ivTip -> showBottomSheet()
            // Restores the preview layout and restarts the camera preview. Clearing faceFound lets
            // the next well-placed face trigger another automatic capture.
            tvReTake -> {
                groupTop.visibility = View.VISIBLE
                groupTaked.visibility = View.INVISIBLE
                camera?.startPreview()
                groupOption.visibility = View.VISIBLE
                tvTip.visibility = View.VISIBLE
                tvStatus.visibility = View.INVISIBLE
                faceFound = false
            }
            tvSure -> verifyAndSubmit()
            ivFlash -> {
                // toggles between off and torch
                flashMode = if (flashMode == CameraHelper.FlashMode.OFF) CameraHelper.FlashMode.TORCH else CameraHelper.FlashMode.OFF
                camera?.setFlashMode(flashMode)
            }
            ivSwitch -> camera?.switchCamera()
            ivTake -> takePicture()
        }
    }


    private fun takePicture() {
        camera?.takePicture()
    }

    /**
     * A null entity means no match: the status is shown and faceFound is cleared, and in exchange
     * mode class selection opens and the screen closes. A match leads to the search or exchange
     * navigation, and the screen is then closed whatever the mode. The exchange route receives
     * studentId both inside a bundle and as a plain string extra.
     */
    override fun showStudentDetail(entity: StudentEntity?) {
        if (entity == null) {
            tvStatus.text = "未找到匹配学生"
            tvStatus.visibility = View.VISIBLE
            faceFound = false
            if (isExchange) {
                ARouter.getInstance().build("/base/ClassSelectActivity").navigation()
                onBackPressed()
            }
        } else {
            if (isSearch) {
                AppDataManager.getInstance().apply {
                    putCached("studentInfo", entity)
                }
                ARouter.getInstance()
                        .build("/evaluate/ActiveScanActivity")
                        .withParcelable("studentInfo", entity)
                        .withBoolean("isFace", true)
                        .navigation()
            } else if (isExchange) {
                ARouter.getInstance()
                        .build("/exchange/ExchangeStudentTransactionRecordsActivity")
                        .withBundle(
                                "studentId",
                                Bundle().apply {
                                    putString("studentId", entity.id)
                                }
                        )
                        .withString("studentId", entity.id)
                        .navigation()

            }

            onBackPressed()
        }
    }


    private fun setupCameraCallback() {
        camera?.setCallback(
                object : CameraHelper.FaceCallback {
                    // Raw preview frames are ignored; only face rectangles and picture bytes are
                    // used.
                    override fun onPreviewFrame(bytes: ByteArray?) {
                    }

                    // Only the first rectangle is judged, after truncating it to ints, and a face
                    // not wholly inside cropRect2 gets the place-in-frame prompt. Its width is
                    // compared with the frame width. With a 600 px frame, faces narrower than 150
                    // ask the user to come closer, and faces wider than 400 (600*2/3 in integer
                    // math) ask them to move back. Anything in between triggers one capture.
                    override fun onFacesDetected(faces: ArrayList<RectF>) {
                        if (faces.isEmpty()) {
                            tvTip.text = "请将人脸置入框内!"
                        }
                        faces.firstOrNull()?.apply {
                            val cropRect = cropRect2
                            if (cropRect.contains(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())) {
                                if (width() < cropRect.width() / 4) {
                                    tvTip.text = "请靠近一点!"
                                } else if (width() > cropRect.width() * 2 / 3) {
                                    tvTip.text = "请离远一点!"
                                } else {
                                    tvTip.text = "拿起手机，不要眨眼!"
                                    if (!faceFound) {
                                        faceFound = true
                                        takePicture()
                                    }
                                }
                            } else {
                                tvTip.text = ("请将人脸置入框内!")
                            }
                        }
                    }

                    // Null picture bytes are dropped, leaving the preview layout as it was.
                    override fun onPictureBytes(bytes: ByteArray?) {
                        bytes?.apply {
                            onPictureTaken(this)
                        }
                    }
                }
        )
    }

    /**
     * If decoding fails, the UI is left unchanged. Otherwise the photo is scaled so its shorter
     * side matches the surface view's shorter side. For example, a 720x1280 view and a 1920x1080
     * photo give a scale of 720/1080 ≈ 0.667. The photo is mirrored when facing is 1 and then
     * cropped to the overlay.
     */
    private fun onPictureTaken(data: ByteArray) {
        val decodeByteArray = BitmapFactory.decodeByteArray(data, 0, data.size)
        decodeByteArray?.apply {
            Log.e("config", "=====>$config--${config.name}")
            // Facing 0 rotates by the camera orientation, any other facing by its negative, and no
            // camera gives 0.
            val rotation = camera?.run {
                if (facing == 0) orientation.toFloat() else -orientation.toFloat()
            } ?: 0f
            val scale = min(surfaceView.width, surfaceView.height).toFloat() /
                    min(decodeByteArray.width, decodeByteArray.height).toFloat()
            val scaledBitmap = rotateAndScale(
                    this,
                    rotation,
                    scale,
                    camera?.facing == 1
            )
            Log.e("config", "=====>${scaledBitmap.config}--${scaledBitmap.config?.name}")
            bitmap = cropBitmap(scaledBitmap)

            Log.e("config", "=====>${bitmap?.config}--${bitmap?.config?.name}")
            groupTop.visibility = View.INVISIBLE
            groupTaked.visibility = View.VISIBLE
            groupOption.visibility = View.INVISIBLE
            tvTip.visibility = View.INVISIBLE
        }

    }

    /**
     * Cuts a square whose side is the smaller of the crop width and the bitmap width. Its left
     * edge is the crop left relative to the surface view's screen left (clamped at 0), and its top
     * is the crop top. The height is further limited to the rows below that top. For example, crop
     * left 100, surface left 0, crop width 500, top 300 and a 720x1280 bitmap give a 500x500
     * square at (100,300). Bitmap.createBitmap throws if the region leaves the bitmap.
     */
    private fun cropBitmap(bitmap: Bitmap): Bitmap {

        val surfaceRect = Rect()
        surfaceView.getGlobalVisibleRect(surfaceRect)
        val rect = cropRect2


        val min = min(rect.width(), bitmap.width)

        return Bitmap.createBitmap(
                bitmap,
                max(rect.left - surfaceRect.left, 0),
                rect.top,
                min,
                min(min, bitmap.height - rect.top)
        )
    }


    /**
     * The rotation is applied before the scale, and a negative x scale mirrors horizontally.
     * createBitmap with a matrix sizes the result to the transformed bounds, and filter false
     * skips smoothing.
     */
    private fun rotateAndScale(bitmap: Bitmap, rotation: Float, scale: Float, mirror: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotation)
        if (mirror) {
            matrix.postScale(-scale, scale)
        } else {
            matrix.postScale(scale, scale)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    /**
     * Sends a quality-90 Base64 JPEG of the photo, together with studentId, to the presenter.
     */
    private fun verifyFace() {
        mPresenter.uploadFacePicture(byteArrayOf(0), encodeBitmapToBase64(bitmap), studentId)
    }


    /**
     * Re-encodes the photo as JPEG and decodes it as RGB_565, the format
     * android.media.FaceDetector accepts. An odd width is trimmed by one column because the
     * detector needs an even width. Only when a face is found does it submit, choosing
     * identification for search or exchange and face registration otherwise.
     */
    private fun verifyAndSubmit() {
        val stream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val bytes = stream.toByteArray()
        // 将字节数组转子 Bitmap
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        val bitmap = if (decoded.width % 2 != 0 && decoded.width > 1) {
            Bitmap.createBitmap(decoded, 0, 0, decoded.width - 1, decoded.height)
        } else {
            decoded
        }
        // The detector is capped at one face, so numberOfFaceDetected is 0 or 1.
        val detector = FaceDetector(bitmap.width, bitmap.height, 1)
        val faces = arrayOfNulls<FaceDetector.Face?>(1)// 创建人脸数组
        val numberOfFaceDetected = detector.findFaces(bitmap, faces)//返回找到面部的数量
        if (numberOfFaceDetected < 1) {
            ToastUtils.showShort("未采集到人脸!")
            return
        }

        if (isSearch || isExchange) {
            submitPhotoBytes()
        } else {
            verifyFace()
        }
    }

    /**
     * Sends full-quality JPEG bytes of the cropped photo for identification.
     */
    private fun submitPhotoBytes() {
        val stream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val bytes = stream.toByteArray()
        mPresenter.identifyStudent(bytes)
        stream.close()
    }

    /**
     * Returns an empty string for a null bitmap or on any exception. ByteArrayOutputStream keeps
     * its buffer after close, so toByteArray still returns the data. Base64.DEFAULT inserts line
     * breaks into the output.
     */
    private fun encodeBitmapToBase64(bitmap: Bitmap?): String {
        var stream: ByteArrayOutputStream? = null
        var result = ""
        try {
            bitmap?.apply {
                stream = ByteArrayOutputStream()
                //将bitmap放入字节数组流中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                //将bitmap字节数组流刷新到字节数组中
                stream?.flush()
                //关闭字节数组流
                stream?.close()
                //将字节数组转换为base64
                val byteArray = stream?.toByteArray()
                result = Base64.encodeToString(byteArray, Base64.DEFAULT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Read from cropView on every access, so it follows the overlay's current layout.
     */
    private val cropRect2: Rect
        get() = cropView.getCropRect()


    /**
     * On success, the success icon is shown, the photo controls are hidden, isCollect is put into
     * the activity intent and the avatar-sync question is asked. On failure, the error icon is
     * shown and the confirm button is hidden, leaving retake or close.
     */
    override fun showUploadResult(result: Boolean) {
        tvStatus.visibility = View.VISIBLE
        if (result) {
            tvStatus.text = "采集成功"
            tvStatus.setCompoundDrawables(
                    null,
                    ResHelper.getDrawable(
                            this,
                            R.drawable.ic_successed
                    ),
                    null,
                    null
            )
            groupTaked.visibility = View.INVISIBLE
            ivClose.visibility = View.VISIBLE
            intent.putExtra("isCollect", true)
            showConfirmDialog("是否同步至头像?", true)
        } else {
            tvStatus.text = "采集失败"
            tvStatus.setCompoundDrawables(
                    null,
                    ResHelper.getDrawable(
                            this,
                            R.drawable.ic_error
                    ),
                    null,
                    null
            )
            tvSure.visibility = View.INVISIBLE
        }
    }

    /**
     * The negative button returns RESULT_OK with the activity intent, including any extras already
     * put into it, and leaves. The positive button either uploads the current photo as the avatar
     * or opens the tips sheet, depending on isSynchronous.
     */
    private fun showConfirmDialog(
            message: String,
            isSynchronous: Boolean
    ) {
        AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("在想想") { dialog, _ ->
                    dialog.dismiss()
                    setResult(RESULT_OK, intent)
                    onBackPressed()
                }
                .setPositiveButton("确定") { dialog, _ ->
                    isSynchronous.apply {
                        if (this) {
                            uploadFace(encodeBitmapToBase64(bitmap))
                        } else {
                            showBottomSheet()
                        }
                    }
                    dialog.dismiss()
                }
                .create()
                .apply {
                    setCanceledOnTouchOutside(false)
                    show()
                }
    }

    /**
     * Posts the Base64 photo with the school and class from the user bean, attach type 3 and a
     * .jpg extension. On success, the returned filePath, prefixed with the web file URL, goes to
     * uploadUserHeadImage with studentId. The progress dialog is dismissed here only on failure or
     * error; on the success path showError dismisses it.
     */
    private fun uploadFace(faceUrl: String?) {
        showProgressDialog()

        val uploadBean = UploadBean()
        Commons.getInstance().userBean
        val result = mPresenter.getUserBean()
        result?.apply {
            uploadBean.schoolId = orgId
            uploadBean.classId = classId
        }
        val attachType = 3
        uploadBean.attachType = attachType
        uploadBean.fileExten = ".jpg"
        uploadBean.fileBaseString = faceUrl
        subscription = UploadHelper.postUploadBean(uploadBean)
                .compose(RxSchedulers.io_main())
                .subscribe({ bean ->
                    if (bean.isSuccessful) {
                        bean.target?.filePath?.apply {
                            val path = ServerUrls.getWebFileUrl() + this
                            mPresenter.uploadUserHeadImage(path, studentId)
                        }
                    } else {
                        progressDialog?.dismiss()
                    }

                }, { e ->
                    e.printStackTrace()
                    progressDialog?.dismiss()
                })
    }

    /**
     * Releases the camera helper together with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        camera?.release()
    }

    /**
     * Stores the given path as avatarPath and returns RESULT_OK before closing the progress dialog
     * and the screen.
     */
    override fun showError(path: String) {
        intent.putExtra("avatarPath", path)
        setResult(RESULT_OK, intent)
        progressDialog?.dismiss()
        onBackPressed()
    }

    /**
     * Acceptance is remembered under the key protocol_face in the preferences of the same name,
     * and once stored the dialog is skipped for the tips sheet. Accepting stores the flag, submits
     * the agreement for studentId and opens the sheet. Declining or pressing back closes the
     * screen, since the dialog itself cannot be cancelled.
     */
    private fun showProtocolDialog() {
        val spUtils = SPUtils.getInstance("protocol_face")
        if (spUtils.getBoolean("protocol_face")) {
            showBottomSheet()
            return
        }

        AlertDialog.Builder(this).apply {
            setTitle("欢迎使用${AppUtils.getAppName()}!")
            LayoutInflater.from(this@FaceDetectionActivity)
                    .inflate(R.layout.layout_protocol_face, null).apply {
                        findViewById<TextView>(R.id.tvFaceAgreement).apply {
                            setTextColor(ThemeColors.getInstance().themeColor)
                            setOnClickListener {
                                val intent = Intent(this@FaceDetectionActivity, PrivacyPolicyActivity::class.java)
                                intent.putExtra("type", 774)
                                startActivity(intent)
                            }
                        }
                        setView(this)
                    }


            setNegativeButton("不同意") { _, _ ->
                onBackPressed()
            }
            setPositiveButton("同意") { dialog, _ ->
                spUtils?.apply {
                    put("protocol_face", true)
                }
                mPresenter.submitFaceAgreement(studentId)
                showBottomSheet()
                dialog.dismiss()
            }
            create().apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnKeyListener { _, _, event ->
                    if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                        onBackPressed()
                    }
                    false
                }
            }.apply { show() }
        }
    }

    /**
     * Created lazily on first use and reused for later uploads.
     */
    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog(this)
            progressDialog?.setMessageText("正在同步,请稍后...")
            progressDialog?.setCanceledOnTouchOutside(false)
        }
        progressDialog?.show()
    }

    /**
     * Builds a fresh sheet on each call, and its iv_put view dismisses it.
     */
    private fun showBottomSheet() {
        BottomSheetDialog(this).apply {
            LayoutInflater.from(this@FaceDetectionActivity).inflate(
                    R.layout.dialog_face_bottom,
                    null
            ).apply {
                findViewById<View>(R.id.iv_put).setOnClickListener {
                    dismiss()
                }
                setContentView(this)
            }
        }.show()
    }
}
