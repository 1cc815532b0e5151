/*
 * Runs one Camera2 device for a TextureView. startPreview opens the camera once the texture is
 * ready. openCamera picks the JPEG and preview sizes and opens the device on a background
 * HandlerThread. createSession then starts a repeating preview request with face detection.
 * faceCallback maps the faces of each preview result into view coordinates and reports them on the
 * UI thread, while takePicture stops the preview and the reader's listener hands the JPEG bytes to
 * the callback. closeCamera releases the session, device and reader, and switchCamera flips the
 * facing and opens the camera again.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.Face
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import com.albevik.base.widget.AutoFitTextureView

/**
 * Camera2 preview on a TextureView with face detection and JPEG capture (FaceDetectionActivity2).
 */
class CameraHelper(private val activity: Activity, private val textureView: TextureView) {

    /**
     * onPictureTaken runs on the camera thread and onFaceDetect runs on the UI thread.
     */
    interface CameraCallback {
        fun onPictureTaken(data: ByteArray)
        fun onFaceDetect(faces: Array<Face>, facesRect: ArrayList<RectF>)
    }

    private val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private var callback: CameraCallback? = null
    // Camera.CameraInfo numbering: 1 front, 0 back
    private var cameraFacing = 1
    /**
     * Holds the characteristics of the open camera. They are read later for the face detection
     * modes, the sensor orientation and the active array size.
     */
    private var characteristics: CameraCharacteristics? = null
    private var device: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    private var previewRequest: CaptureRequest.Builder? = null
    /**
     * Started on the first open and kept across closeCamera and switchCamera, so reopening reuses
     * the same thread.
     */
    private var thread: HandlerThread? = null
    private var handler: Handler? = null

    fun setCameraCallback(callback: CameraCallback) {
        this.callback = callback
    }

    fun getCameraFacing(): Int = cameraFacing

    /**
     * With a live session and a saved preview request, for example after takePicture, only the
     * repeating preview is restarted. Otherwise the camera is opened now, or as soon as the
     * texture becomes available.
     */
    fun startPreview() {
        val request = previewRequest
        val current = session
        if (current != null && request != null) {
            current.setRepeatingRequest(request.build(), faceCallback, handler)
            return
        }
        if (textureView.isAvailable) {
            openCamera()
        } else {
            // The listener also closes the camera when the texture is destroyed. It returns true,
            // which lets the TextureView release the texture.
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = openCamera()
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    closeCamera()
                    return true
                }
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }
    }

    fun switchCamera() {
        // The facing toggles between 1 and 0. Closing first clears the session, so startPreview
        // opens the other camera instead of resuming the old one.
        cameraFacing = if (cameraFacing == 1) 0 else 1
        closeCamera()
        startPreview()
    }

    /** Stops the preview and hands the JPEG to onPictureTaken; startPreview resumes it. */
    fun takePicture() {
        // Without an open session, device and reader, the call does nothing.
        val current = session ?: return
        val camera = device ?: return
        val reader = imageReader ?: return
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
        request.addTarget(reader.surface)
        // Sets the orientation so the JPEG comes out upright for the current display rotation.
        request.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation())
        // The preview stops here and stays stopped until startPreview is called again.
        current.stopRepeating()
        // No capture callback is given, so the picture arrives only through the ImageReader
        // listener.
        current.capture(request.build(), null, handler)
    }

    private fun startThread() {
        if (thread == null) {
            thread = HandlerThread("CameraHelper").also { it.start() }
            handler = Handler(thread!!.looper)
        }
    }

    private fun cameraId(): String? {
        val wanted = if (cameraFacing == 1) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK
        // Finds the first camera with the wanted lens facing and otherwise falls back to the first
        // camera of any kind. The result is null only when the device lists no cameras.
        return manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == wanted
        } ?: manager.cameraIdList.firstOrNull()
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        // With no camera at all, nothing is opened.
        val id = cameraId() ?: return
        startThread()
        val info = manager.getCameraCharacteristics(id)
        characteristics = info
        val map = info.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        // The JPEG reader uses the largest output size by area, or 640x480 when the stream map
        // gives no sizes.
        val jpeg = map?.getOutputSizes(ImageFormat.JPEG)?.maxByOrNull { it.width * it.height } ?: Size(640, 480)
        // The reader holds a single image. The listener closes each image before calling the
        // callback, which frees room for the next capture.
        imageReader = ImageReader.newInstance(jpeg.width, jpeg.height, ImageFormat.JPEG, 1).apply {
            setOnImageAvailableListener({ reader ->
                val image = reader.acquireLatestImage() ?: return@setOnImageAvailableListener
                // A JPEG image carries the whole compressed file in its first plane, so the
                // remaining bytes of that plane are the picture.
                val buffer = image.planes[0].buffer
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                image.close()
                callback?.onPictureTaken(bytes)
            }, handler)
        }
        // After the preview size is chosen, its height is passed as the aspect ratio's width and
        // its width as the height, turning a landscape sensor size upright for the view.
        val preview = choosePreviewSize(map?.getOutputSizes(SurfaceTexture::class.java), info)
        (textureView as? AutoFitTextureView)?.setAspectRatio(preview.height, preview.width)
        manager.openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                // device is set before the session is built, so that takePicture and closeCamera
                // can reach it.
                device = camera
                createSession(camera, preview)
            }

            override fun onDisconnected(camera: CameraDevice) {
                // A disconnected or failing camera is closed and dropped. The preview then stops,
                // and the callback is not told.
                camera.close()
                device = null
            }

            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                device = null
            }
        }, handler)
    }

    // the largest preview size of the view's shape (portrait view, landscape sensor sizes)
    private fun choosePreviewSize(sizes: Array<Size>?, info: CameraCharacteristics): Size {
        // Without any sizes, the fallback is 640x480, the same as for the JPEG reader.
        if (sizes.isNullOrEmpty()) return Size(640, 480)
        // With a sensor turned 90 or 270 degrees, the view's sides are swapped so the ratio is
        // compared in sensor terms.
        val rotated = sensorRotated(info)
        val w = if (rotated) textureView.height else textureView.width
        val h = if (rotated) textureView.width else textureView.height
        // Before layout the view has no size, so the largest preview size is taken.
        if (w <= 0 || h <= 0) return sizes.maxByOrNull { it.width * it.height }!!
        // Sorting by area first makes the largest size win among sizes with an equally close
        // ratio. For example, a 1080x1920 view on a 90-degree sensor gives a ratio of 1920/1080,
        // about 1.78. Between 1920x1080 (1.78) and 1440x1080 (1.33), 1920x1080 is picked.
        val ratio = w.toFloat() / h
        return sizes.sortedByDescending { it.width * it.height }
            .minByOrNull { Math.abs(it.width.toFloat() / it.height - ratio) }!!
    }

    @Suppress("DEPRECATION")
    private fun createSession(camera: CameraDevice, preview: Size) {
        // Without a surface texture no session is built, and session stays null.
        val texture = textureView.surfaceTexture ?: return
        // The texture's buffer is sized to the chosen preview so that camera frames fit it.
        texture.setDefaultBufferSize(preview.width, preview.height)
        val surface = Surface(texture)
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        request.addTarget(surface)
        // Continuous picture autofocus keeps the preview in focus.
        request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        val modes = characteristics?.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES)
        // The highest face detection mode the camera reports is used. OFF is 0, SIMPLE is 1 and
        // FULL is 2, so FULL wins where it is supported, and an empty list leaves the mode unset.
        modes?.maxOrNull()?.let { request.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, it) }
        // The builder is kept so that startPreview can restart the repeating request after a
        // picture.
        previewRequest = request
        // Both the preview surface and the reader's surface are session outputs, because a capture
        // can only target a surface of its session. openCamera creates imageReader before the
        // device opens.
        camera.createCaptureSession(listOf(surface, imageReader!!.surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) {
                session = s
                s.setRepeatingRequest(request.build(), faceCallback, handler)
            }

            override fun onConfigureFailed(s: CameraCaptureSession) {}
        }, handler)
    }

    private val faceCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureCompleted(s: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            // Results with no face data, for example with detection off, are ignored.
            val faces = result.get(CaptureResult.STATISTICS_FACES) ?: return
            val rects = ArrayList<RectF>()
            faces.forEach { rects.add(toViewRect(it)) }
            // The rects are built on the camera thread and delivered on the UI thread.
            activity.runOnUiThread { callback?.onFaceDetect(faces, rects) }
        }
    }

    // a face's bounds (sensor array) in the view's coordinates, mirrored for the front camera
    private fun toViewRect(face: Face): RectF {
        val info = characteristics
        val active = info?.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?: return RectF(face.bounds)
        val b = face.bounds
        val rotated = sensorRotated(info)
        // With a rotated sensor, x and y trade places, so sensor coordinates line up with the
        // upright view's axes.
        val r = if (rotated) RectF(b.top.toFloat(), b.left.toFloat(), b.bottom.toFloat(), b.right.toFloat()) else RectF(b)
        // For example, an active array of 4000x3000 on a rotated sensor with a 1080x1440 view
        // gives sx = 1080/3000 = 0.36 and sy = 1440/4000 = 0.36. A face top of 1000 then maps to a
        // left edge of 360.
        val sx = textureView.width / (if (rotated) active.height() else active.width()).toFloat()
        val sy = textureView.height / (if (rotated) active.width() else active.height()).toFloat()
        val rect = RectF(r.left * sx, r.top * sy, r.right * sx, r.bottom * sy)
        // The front camera image is mirrored, so the rect is flipped horizontally. A rect from 100
        // to 300 in a 1080-wide view becomes 780 to 980.
        if (cameraFacing == 1) {
            val left = textureView.width - rect.right
            rect.right = textureView.width - rect.left
            rect.left = left
        }
        return rect
    }

    /**
     * True for 90 and 270 degrees, where the sensor's width runs along the view's height.
     */
    private fun sensorRotated(info: CameraCharacteristics): Boolean =
        (info.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0) % 180 != 0

    @Suppress("DEPRECATION")
    private fun jpegOrientation(): Int {
        val sensor = characteristics?.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        // The display rotation constants 0 to 3 become 0, 90, 180 and 270 degrees. For the back
        // camera this rotation is subtracted from the sensor angle, and for the front camera it is
        // added.
        var device = activity.windowManager.defaultDisplay.rotation * 90
        if (cameraFacing == 0) device = -device
        // Adding 360 keeps the sum from going negative before the modulo. A back sensor at 90 with
        // the display at 90 gives (90 - 90 + 360) % 360 = 0.
        return (sensor + device + 360) % 360
    }

    private fun closeCamera() {
        // The session closes before the device and the reader, and every reference is cleared so
        // that startPreview opens the camera afresh instead of resuming.
        session?.close()
        session = null
        device?.close()
        device = null
        imageReader?.close()
        imageReader = null
        previewRequest = null
    }
}
