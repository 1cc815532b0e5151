/*
 * Runs a scan screen that reads a QR or bar code from the live CameraPreview or from an image
 * picked in the album, then acts on the decoded text according to the `code` extra. handleIntent
 * reads the extras and builds `options`; initView and initParm then copy that config into the scan
 * view and the static Symbol fields, so the config must exist before initView runs. onResume
 * attaches resultCallback and starts the preview, and onPause stops it. Live results go through
 * handleScanResult and album results through recognitionLocation, and both end in
 * onScanQRCodeSuccess. That method parses a QRCodeBean and routes to login, evaluation, binding or
 * student screens, or shows the raw text when parsing throws.
 */
package com.albevik.base.ui.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog

import cn.bertsir.zbar.QrConfig
import cn.bertsir.zbar.ScanCallback

import cn.bertsir.zbar.utils.QRUtils
import com.yanzhenjie.album.Album
import app.util.AppDataManager
import app.util.ThemeColors

import cn.bertsir.zbar.CameraPreview
import cn.bertsir.zbar.Qr.ScanResult
import cn.bertsir.zbar.Qr.Symbol

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.R
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.QRCodeBean
import com.albevik.base.entity.UserBean
import com.albevik.base.ui.scanLogin.ScanLoginActivity
import com.yanzhenjie.album.AlbumFile

import kotlinx.android.synthetic.main.activity_code_capture.*

import java.io.File

@Route(path = "/base/CodeCaptureActivity")
class CodeCaptureActivity :  BaseActivity<RqCodecaptureView, RqCodecapturePresenter>(), RqCodecaptureView, SensorEventListener {

    var titleStr: String? = null
    /**
     * Selects the branch taken in onScanQRCodeSuccess and loadStudentInfo. Without any extras it
     * stays null, and then no branch of the `when` matches.
     */
    var code: String? = null
    private var userBean: UserBean? = null
    /**
     * Compared with values[0] of the light sensor, which is in lux. A reading of 8 turns the flash
     * on, and a reading of 12 does not.
     */
    val AUTOLIGHTMIN = 10f
    /**
     * Finger spacing from the previous touch event, used as the baseline for pinch zoom. It is
     * reset whenever a further finger lands.
     */
    private var oldDist = 1f
    /**
     * Assigned in initView and released in onDestroy.
     */
    private lateinit var soundPool: SoundPool
    /**
     * Stays null unless auto light is enabled. onSensorChanged sets it and `sensor` back to null
     * after the flash is switched on, so later onResume and onPause calls skip registration.
     */
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    /**
     * Read from the extras and forwarded to the evaluation screens. In the parent package it also
     * sends ordinary codes to bindQrcode instead of loadStudentInfo.
     */
    internal var isBind: Boolean = false
    override fun getLayoutId(): Int {
        return  R.layout.activity_code_capture
    }
    /**
     * This is only assigned when the launching intent carries an extras bundle, and initView,
     * onTouchEvent and handleScanResult all read it.
     */
    private lateinit var options: QrConfig
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent!=null){
            val bundle = intent.extras
            if (bundle != null) {
                isBind = bundle.getBoolean("isBind", false)
                // The default applies only when the key is absent, so a caller that passes its own
                // title or code overrides "扫描" and "Scan".
                titleStr = bundle.getString("title", "扫描")
                code =  bundle.getString("code","Scan")
                initOption()
            }
        }
    }

    override fun initData() {
        // Caches the current user. onScanQRCodeSuccess reads it for the login-code check, and
        // bindQrcode reads it for the student lookup.
        userBean = Commons.getInstance().userBean
    }


    private fun initOption() {
        options = getConfig()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            finish()
        }
    }



    /**
     * Builds a fixed configuration, and its getters later return these values. Sound and vibration
     * are on, looping scan waits 5000, finger zoom is on, and the zoom bar is hidden. Because auto
     * light is off, initParm never fetches the light sensor.
     */
    fun getConfig(): QrConfig {
        // 扫描配置
        return QrConfig.Builder()
                .setDesText("(识别二维码)")
                .setShowDes(false)
                .setShowLight(true)
                .setShowTitle(true)
                .setShowAlbum(true)
                .setCornerColor(-1)
                .setLineColor(-1)
                .setLineSpeed(2000)
                .setScanType(1)
                .setScanViewType(1)
                .setCustombarcodeformat(25)
                .setPlaySound(true)
                .setNeedCrop(true)
                .setIsOnlyCenter(true)
                .setTitleText("扫描二维码ScanActivity")
                .setTitleBackgroudColor(Color.BLUE)
                .setTitleTextColor(Color.BLACK)
                .setShowZoom(false)
                .setAutoZoom(false)
                .setFingerZoom(true)
                .setScreenOrientation(1)
                .setDoubleEngine(true)
                .setOpenAlbumText("选择要识别的图片")
                .setLooperScan(true)
                .setLooperWaitTime(5000)
                .setScanLineStyle(1)
                .setAutoLight(false)
                .setShowVibrator(true)
                .create()

    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = titleStr
        // Must run before the preview starts in onResume, because it publishes the scan settings
        // into Symbol's static fields.
        initParm()
        // The pool holds up to 10 streams on the system stream. handleScanResult later plays sound
        // id 1 when a scan succeeds.
        soundPool = SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, QrConfig.getDing_path(), 1);
        sv.setType(options.getScan_view_type())

        setOnClick(iv_flash)
        setOnClick(iv_album)
        iv_album.visibility = if (options.isShow_light()) View.VISIBLE else View.GONE
        iv_flash.visibility = if (options.isShow_light()) View.VISIBLE else View.GONE
        iv_album.visibility = if (options.isShow_album()) View.VISIBLE else View.GONE
        tv_des.visibility = if (options.isShow_des()) View.VISIBLE else View.GONE
        // With setShowZoom(false) from getConfig, the zoom bar is hidden, and pinch zoom is the
        // only zoom control.
        vsb_zoom.visibility = if (!options.isShow_zoom()) View.GONE else View.VISIBLE
        tv_des.text = options.getDes_text()
        sv.setCornerColor(options.getCORNER_COLOR())
        sv.setLineSpeed(options.getLine_speed())
        sv.setLineColor(options.getLINE_COLOR())
        sv.setScanLineStyle(options.getLine_style())

        // setSeekBarColor is annotated for API 16, and this guard keeps the call within that
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setSeekBarColor(vsb_zoom, options.getCORNER_COLOR())
        }

        vsb_zoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Converts the bar position to a zoom fraction, so a progress of 50 gives 0.5.
                cp.setZoom(progress / 100f);
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {


            }
        })

    }

    /**
     * 初始化参数
     */
    private fun initParm() {
        // Symbol's fields are static and shared by the whole process. Each time this screen is
        // opened it overwrites whatever values an earlier scanner left there.
        Symbol.scanType = options.getScan_type()
        Symbol.scanFormat = options.getCustombarcodeformat()
        Symbol.is_only_scan_center = options.isOnly_center()
        Symbol.is_auto_zoom = options.isAuto_zoom()
        Symbol.doubleEngine = options.isDouble_engine()
        Symbol.looperScan = options.isLoop_scan()
        Symbol.looperWaitTime = options.getLoop_wait_time()
        Symbol.screenWidth = QRUtils.getInstance().getScreenWidth(this)
        Symbol.screenHeight = QRUtils.getInstance().getScreenHeight(this)

        // Fetches the light sensor only when auto light is configured. Otherwise sensorManager
        // stays null, and the register and unregister calls in onResume and onPause do nothing.
        if (options.isAuto_light()) {
            getSensorManager()
        }

    }


    /**
     * Opens ScanResultActivity with the given text under "result". It is used both for error
     * messages and for raw text that could not be parsed.
     */
    internal fun gotoResult(result: String) {
        val resultBundle = Bundle()
        resultBundle.putString("result", result)
        gotoActivity(ScanResultActivity::class.java, resultBundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (cp != null) {
            // Turns the flash off before stopping the camera so the torch does not stay lit after
            // the screen closes.
            cp.setFlash(false)
            cp.stop()
        }
        if (soundPool != null) {
            soundPool.release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (cp != null) {
            cp.stop()
        }

        sensorManager?.unregisterListener(this, sensor)
    }

    override fun onResume() {
        super.onResume()
        if (cp != null) {
            // The callback is attached again on every resume, right before the preview restarts.
            cp.setScanCallback(resultCallback)
            cp.start()
        }
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }


    /**
     * The property initializer runs when the activity is constructed, so the callback already
     * exists when onResume first uses it.
     */
    private val resultCallback = ScanCallback { handleScanResult(this@CodeCaptureActivity, it) }


    /**
     * Gives feedback for a live scan with sound and vibration, switches the flash off, and then
     * hands the content to the same handler that album results use.
     */
    private fun handleScanResult(activity: CodeCaptureActivity, result: ScanResult) {
        if (activity.options.isPlay_sound()) {
            activity.soundPool.play(1, 1f, 1f, 0, 0, 1f);
        }
        if (activity.options.isShow_vibrator()) {
            QRUtils.getInstance().getVibrator(activity.applicationContext)
        }
        val cp = activity.findViewById<CameraPreview>(R.id.cp)
        if (cp != null) {
            cp.setFlash(false)
        }
        Log.e("TAG", result.getContent())
        onScanQRCodeSuccess(result.getContent())
        // getConfig sets looping scan to true, so the screen normally stays open after a result
        // and does not finish.
        if (!Symbol.looperScan) {
            finish()
        }

    }

    override fun onSensorChanged(event: SensorEvent) {
        // Acts only once the preview has started. After switching the flash on it unregisters and
        // drops the sensor, so the flash is forced on at most once per sensor setup.
        if (event.values!![0] < AUTOLIGHTMIN) {
            if (findViewById<CameraPreview>(R.id.cp).isPreviewStart()) {
                findViewById<CameraPreview>(R.id.cp).setFlash(true)
                sensorManager?.unregisterListener(this, sensor)
                sensor = null
                sensorManager = null
            }
        }

    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    /**
     * Pinch zoom is active only when options.isFinger_zoom() is set. Each MOVE compares the finger distance
     * with the previous one. A growing distance calls d(true), a shrinking one calls d(false), and
     * an equal distance does nothing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (options.isFinger_zoom()) {
            // Masking removes the pointer-index bits, so a second or third finger landing is still
            // seen as ACTION_POINTER_DOWN.
            when (event.action and MotionEvent.ACTION_MASK) {
                // Taking a new baseline here stops the first two-finger move from being compared
                // against a stale spacing.
                MotionEvent.ACTION_POINTER_DOWN -> oldDist = QRUtils.getInstance().getFingerSpacing(event)
                MotionEvent.ACTION_MOVE -> {
                    // Moves with one finger or three fingers leave the zoom and oldDist unchanged.
                    if (event.pointerCount == 2) {
                        val newDist = QRUtils.getInstance().getFingerSpacing(event)
                        if (newDist > oldDist) {
                            findViewById<CameraPreview>(R.id.cp).handleZoom(true)
                        } else if (newDist < oldDist) {
                            findViewById<CameraPreview>(R.id.cp).handleZoom(false)
                        }
                        oldDist = newDist;
                    }
                }
            }
        }

        // The event is always passed on to the superclass, whether or not it zoomed.
        return super.onTouchEvent(event)
    }

    override fun processClick(v: View) {
        if (v == iv_album) {
            fromAlbum()
        } else if (v == iv_flash) {
            if (cp != null) {
                // Uses the no-argument setFlash, unlike the setFlash(false) calls elsewhere in
                // this class.
                cp.setFlash()
            }
        }
    }

    fun getSensorManager() {
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // Android returns null here on devices that have no light sensor.
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)
    }

    //相册
    private fun fromAlbum() {

        // Opens the album picker for a single image shown in 4 columns. The chosen files arrive in
        // onAlbumResult.
        Album.image(this)
            .singleChoice()
            .columnCount(4)
            .onResult {
                onAlbumResult(it)
            }
            .start();
    }

    private var textDialog: TextView? = null
    private fun onAlbumResult(result: ArrayList<AlbumFile>) {
        // The picker is in single-choice mode, so only the first entry is used.
        val path = result[0].path
        recognitionLocation(path)
    }
    private var progressDialog : AlertDialog? = null
    /**
     * Built from the external storage root when the activity is created. It is deleted after each
     * successful album decode.
     */
    private  val cropTempPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "cropQr.jpg"
    /**
     * Shows a dialog that cannot be cancelled and stores it in the progressDialog field for
     * closeProgressDialog. It returns the hint TextView so the caller can set the message. The
     * local builder shadows the field name.
     */
    private fun showProgressDialog(): TextView {
        val progressDialog = androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogStyle)
        progressDialog.setCancelable(false)
        val inflate = View.inflate(this, R.layout.dialog_loading, null)
        progressDialog.setView(inflate)
        val pb_loading = inflate.findViewById<ProgressBar>(R.id.pb_loading)
        val tv_hint = inflate.findViewById<TextView>(R.id.tv_hint)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pb_loading.indeterminateTintList = getColorStateList(R.color.dialog_pro_color)
        }
        this.progressDialog  = progressDialog.create();
        this.progressDialog?.show();
        return tv_hint

    }

    private fun closeProgressDialog() {
        // Dismissal is wrapped in a try, so a failure here is only printed and does not reach the
        // caller.
        try {
            this.progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Decoding runs on a worker thread so the picker callback returns at once. All decodes
     * run there; their results are posted back with runOnUiThread, so the
     * dialog and toasts are touched only on the UI thread.
     */
    private fun recognitionLocation(path: String) {
        textDialog = showProgressDialog()
        textDialog?.text = "请稍后..."
        Thread {
            try {
                // Without braces, the if branch is just the runOnUiThread call, and the else block
                // holds the whole decode chain.
                if (TextUtils.isEmpty(path))
                    runOnUiThread {
                        Toast.makeText(applicationContext, "获取图片失败！", Toast.LENGTH_SHORT).show()
                        closeProgressDialog()
                    }
                else {
                    val qrCode = QRUtils.getInstance().decodeQRcode(path)
                    val qrCodeFallback = if (TextUtils.isEmpty(qrCode)) QRUtils.getInstance().decodeQRcodeByZxing(path) else ""
                    // The third decoder runs only when both earlier results are empty. Skipped
                    // results are "", so a first-decoder hit of "abc" leaves the other two as "".
                    val qrCodeCrop = if (TextUtils.isEmpty(qrCode) && TextUtils.isEmpty(qrCodeFallback)) QRUtils.getInstance().decodeBarcode(path) else ""
                    runOnUiThread {
                        if (!TextUtils.isEmpty(qrCode)) {
                            closeProgressDialog()
                            onScanQRCodeSuccess(qrCode)
                            // Each success branch closes the dialog before routing the text, so a
                            // screen opened by onScanQRCodeSuccess is not covered by the dialog.
                            QRUtils.getInstance().deleteFile(cropTempPath)
                        } else {
                            // This second attempt is made only when the first one returns empty,
                            // and it runs on the worker thread before this block.
                            if (!TextUtils.isEmpty(qrCodeFallback)) {
                                closeProgressDialog()
                                onScanQRCodeSuccess(qrCodeFallback)
                                QRUtils.getInstance().deleteFile(cropTempPath)
                            } else {
                                // Catches exceptions thrown while routing the decoded text on the
                                // UI thread. It shows the same error toast that the worker-side
                                // catch uses.
                                try {

                                    if (!TextUtils.isEmpty(qrCodeCrop)) {
                                        closeProgressDialog()
                                        onScanQRCodeSuccess(qrCodeCrop)
                                        QRUtils.getInstance().deleteFile(cropTempPath)
                                    } else {
                                        Toast.makeText(applicationContext, "识别失败！", Toast.LENGTH_SHORT).show()
                                        closeProgressDialog()
                                    }
                                } catch (e: Exception) {
                                    Toast.makeText(applicationContext, "识别异常！", Toast.LENGTH_SHORT).show()
                                    closeProgressDialog()
                                    e.printStackTrace()
                                }

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                runOnUiThread {
                    Toast.makeText(applicationContext, "识别异常！", Toast.LENGTH_SHORT).show()
                    closeProgressDialog()
                }
            }
        }.start()
    }

    /**
     * 扫描响应
     */
    private fun onScanQRCodeSuccess(qrCode: String) {
        // Vibrates before parsing, so even text that cannot be parsed gets the feedback.
        vibrate()
        try {
            try {
                Log.e(TAG, qrCode)
                // If parsing throws, the catch below sends the raw text to ScanResultActivity. The
                // same happens for any exception thrown during routing.
                val codeBean = QRCodeBean.objectFromData(qrCode)
                // The strings matched here are the same as the companion constants EVALUATE,
                // EXCHANGE and RICHSCAN. Any other value of `code` does nothing after the
                // vibration.
                when (code) {
                    "EVALUATE" -> {
                        // The evaluate flow is refused in the parent package, while the "Scan"
                        // branch below requires the parent package for evaluation codes.
                        if (ThemeColors.getInstance().isParentPackage()){
                            gotoResult("二维码类型错误!")
                            return
                        }
                        loadStudentInfo(codeBean.id)
                    }
                    "EXCHANGE" -> {
                        loadStudentInfo(codeBean.id)
                    }
                    "Scan" -> {
                        // The condition reduces to codeType 2 with either no user or a userType
                        // other than 3. For example, codeType 2 with userType 1 opens
                        // ScanLoginActivity, while userType 3 falls through to the last branch.
                        if (codeBean.codeType == 2 && (userBean == null ||
                                        userBean != null && userBean!!.userType != 3)) {
                            val bundle = Bundle()
                            bundle.putParcelable("codeBean", codeBean)
                            gotoActivity(ScanLoginActivity::class.java, bundle)
                        } else if (codeBean.codeType == 3 || codeBean.codeType == 4 ||codeBean.codeType == 5) {
                            if (ThemeColors.getInstance().isParentPackage()){
                                scanEvaluation(codeBean)
                            }else{
                                gotoResult("二维码类型错误!")
                                return
                            }
                        } else {
                            // Binding is chosen only when the screen was opened with isBind in the
                            // parent package. Every other code is looked up as a student.
                            if (ThemeColors.getInstance().isParentPackage() && isBind) {
                                bindQrcode(codeBean)
                            } else {
                                loadStudentInfo(codeBean.id)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                gotoResult(qrCode)
            }

        } finally {
            Handler().postDelayed(Runnable {

            }, 1000)
        }
    }

    /**
     * Looks up the user's own student and refuses a code whose id equals that student's qrCodeId.
     * Otherwise it opens ScanEvaluateActivity with the code id and isBind.
     */
    private fun bindQrcode(codeBean: QRCodeBean) {
        if (!ThemeColors.getInstance().isParentPackage()){
            ToastUtils.showShort("二维码类型错误!")
            return
        }
        // The null-safe calls pass null ids when no user is cached. How getStudentFromId handles
        // that depends on Commons.
        Commons.getInstance().getStudentFromId(userBean?.getClassId(),userBean?.jzglxx){res->
            if (codeBean.id==res.qrCodeId){
                gotoResult("不能绑定自己的二维码!")
                return@getStudentFromId
            }
            ARouter.getInstance().build("/base/ScanEvaluateActivity")
                    .withString("codeId", codeBean.id)
                    .withBoolean("isBind", isBind)
                    .navigation()
        }
    }

    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200)
    }

    /**
     * 评价扫码
     *
     * @param codeBean
     */
    private fun scanEvaluation(codeBean: QRCodeBean) {
        LogUtils.e("scanEvaluation========>")
        if (!ThemeColors.getInstance().isParentPackage()){
            ToastUtils.showShort("二维码类型错误!")
            return
        }
        // Type 5 codes send only their raw value to a separate screen. The other evaluation types
        // go on to ScanEvaluateActivity.
        if (codeBean.codeType==5){
            ARouter.getInstance().build("/base/ScanEvaluateSecondToLastActivity")
                    .withString("value", codeBean.value)
                    .navigation()
        }else{
            val router = ARouter.getInstance().build("/base/ScanEvaluateActivity")
            // An empty id marks the comma-separated format. For a value of "a,b,c,d" this gives
            // codeId a, activeCode b, courseId c and objCode d. With fewer than four parts, split
            // throws, and onScanQRCodeSuccess shows the raw text instead.
            if (TextUtils.isEmpty(codeBean.id)) {
                Log.e("scanEvaluation", "新版二维码============")
                val split = codeBean.value.split(",")
                router.withString("codeId", split[0])
                        .withString("courseId", split[2])
                        .withString("activeCode",split[1])
                        .withString("objCode", split[3])
                        .withBoolean("isNewCode", true)
            } else {
                Log.e("scanEvaluation", "老版二维码============" + codeBean.id + "," + codeBean.kcId)
                router.withString("codeId", codeBean.id)
                        .withString("courseId", codeBean.kcId)
            }
            // isBind and codeType are added for both the new and the old format before navigating.
            router.withBoolean("isBind",isBind)
                    .withInt("codeType", codeBean.codeType)
                    .navigation()
        }
    }

    /**
     * 打开学生兑换记录
     *
     * @param studentId
     */
    private fun exchange(studentId: String) {
        // The student id is sent twice, once inside a nested bundle and once as a plain string
        // extra, both under "studentId".
        val bundle = Bundle()
        bundle.putString("studentId",studentId)
        ARouter.getInstance()
                .build("/exchange/ExchangeStudentTransactionRecordsActivity")
                .withBundle("studentId",bundle)
                .withString("studentId", studentId)
                .navigation()
    }

    /**
     * 获取学生信息
     */
    private fun loadStudentInfo(codeId: String) {
        // Resolves the code to a student and branches on `code`. EVALUATE returns the student to
        // the caller, EXCHANGE opens the records screen, and anything else caches the student and
        // opens ActiveScanActivity.
        Commons.getInstance().getStudentFromCodeId(codeId) {
            if (code == "EVALUATE") {
                // Reuses this activity's own launching intent as the result data, adds the student
                // fields, and closes through onBackPressed.
                val intent = intent
                intent.putExtra("studentId", it!!.id)
                intent.putExtra("studentName", it!!.name)
                intent.putExtra("classId", it!!.classId)
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            } else if (code == "EXCHANGE") {
                exchange(it!!.id)
            } else {
                AppDataManager.getInstance().putCached("studentInfo", it!!)
                ARouter.getInstance().build("/evaluate/ActiveScanActivity")
                        .navigation()
            }
        }
    }


    @RequiresApi(api = 16)
    fun setSeekBarColor(seekBar: SeekBar?, color: Int) {
        if (seekBar != null) {
            val thumb = seekBar!!.thumb
            if (null != thumb) {
                thumb.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
        if (seekBar != null) {
            val progressDrawable = seekBar!!.progressDrawable
            if (null != progressDrawable)
                progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }



    /**
     * EXCHANGE, EVALUATE and RICHSCAN match the `code` values routed above. TAG is the log tag
     * used in onScanQRCodeSuccess.
     */
    companion object  {

        const val EXCHANGE = "EXCHANGE"

        const val EVALUATE = "EVALUATE"

        const val REQUEST_IMAGE_GET = 0x01
        const val REQUEST_PHOTO_CUT = 0x02
        const val RICHSCAN = "Scan"
        const val RESULT_CANCELED = 401

        private const val TAG = "QRActivity"
    }
}
