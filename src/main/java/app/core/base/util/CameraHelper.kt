/*
 * Opens a camera only once the surface exists: surfaceCreated sets surfaceReady and calls
 * startPreview, and surfaceDestroyed releases it. startPreview reuses or opens the camera, wires
 * preview frames and face detection to the FaceCallback, and starts the preview. facing decides
 * which camera openCamera picks and switchCamera flips it and reopens; orientation, set when a
 * camera opens, turns both the display and the face rectangles.
 */
package app.core.base.util

import android.app.Activity
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * Camera of the face capture screens: previews on the given SurfaceView once its surface exists,
 * reports preview frames and the faces the camera finds (in view coordinates), takes JPEG
 * pictures, switches between back and front camera and drives the torch.
 */
class CameraHelper(private val activity: Activity, private val surfaceView: SurfaceView) : SurfaceHolder.Callback {

    enum class FlashMode { OFF, TORCH }

    interface FaceCallback {
        fun onPreviewFrame(bytes: ByteArray?)
        fun onFacesDetected(faces: ArrayList<RectF>)
        fun onPictureBytes(bytes: ByteArray?)
    }

    private var camera: Camera? = null
    private var callback: FaceCallback? = null
    /**
     * Guards startPreview, so calls before the surface exists or after it is gone do nothing.
     */
    private var surfaceReady = false

    /** Camera.CameraInfo.CAMERA_FACING_BACK (0) or _FRONT (1); the front camera is used first. */
    var facing = Camera.CameraInfo.CAMERA_FACING_FRONT
        private set

    /** Degrees the picture must turn to stand upright, from the sensor and the display rotation. */
    var orientation = 0
        private set

    init {
        surfaceView.holder.addCallback(this)
    }

    fun setCallback(callback: FaceCallback) {
        this.callback = callback
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        release()
    }

    fun startPreview() {
        if (!surfaceReady) return
        // Reuses an open camera; if none can be opened, startPreview returns without starting
        // anything.
        val cam = camera ?: openCamera() ?: return
        try {
            cam.setPreviewDisplay(surfaceView.holder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cam.setPreviewCallback { data, _ -> callback?.onPreviewFrame(data) }
        cam.setFaceDetectionListener { faces, _ -> callback?.onFacesDetected(toViewRects(faces)) }
        cam.startPreview()
        // Face detection starts only when the camera reports it can find at least one face.
        if (cam.parameters.maxNumDetectedFaces > 0) cam.startFaceDetection()
    }

    private fun openCamera(): Camera? {
        val count = Camera.getNumberOfCameras()
        var id = -1
        val info = Camera.CameraInfo()
        for (i in 0 until count) {
            Camera.getCameraInfo(i, info)
            // No break, so with several cameras of the same facing the last one wins.
            if (info.facing == facing) id = i
        }
        // No camera of the wanted facing: camera 0 is used and facing takes its value, so the
        // mirroring in toViewRects follows the camera actually open.
        if (id == -1 && count > 0) {
            id = 0
            Camera.getCameraInfo(0, info)
            facing = info.facing
        }
        camera = try {
            if (id >= 0) Camera.open(id) else Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        camera?.let {
            orientation = displayOrientation(info)
            it.setDisplayOrientation(orientation)
        }
        return camera
    }

    private fun displayOrientation(info: Camera.CameraInfo): Int {
        val degrees = when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // Front cameras are mirrored, so the sum is taken from 360; a front sensor at 270 with
        // rotation 0 gives 90, a back sensor at 90 with rotation 90 gives 0.
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    /** Camera faces are in -1000..1000 driver space; map them onto the preview view. */
    private fun toViewRects(faces: Array<Camera.Face>?): ArrayList<RectF> {
        val result = arrayListOf<RectF>()
        if (faces == null) return result
        val matrix = Matrix()
        // Mirrors front-camera faces, turns them with the display, scales 2000 driver units to the
        // view and moves the origin to its centre; x = 1000 on a 1080-wide view, back camera at 0
        // degrees, maps to 1080.
        matrix.setScale(if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) -1f else 1f, 1f)
        matrix.postRotate(orientation.toFloat())
        matrix.postScale(surfaceView.width / 2000f, surfaceView.height / 2000f)
        matrix.postTranslate(surfaceView.width / 2f, surfaceView.height / 2f)
        for (face in faces) {
            val rect = RectF(face.rect)
            matrix.mapRect(rect)
            result.add(rect)
        }
        return result
    }

    fun takePicture() {
        val cam = camera ?: return
        // The preview stops once the JPEG arrives, so the picture stays on screen; startPreview
        // resumes it.
        cam.takePicture(null, null) { data, _ ->
            cam.stopPreview()
            callback?.onPictureBytes(data)
        }
    }

    fun setFlashMode(mode: FlashMode) {
        val cam = camera ?: return
        val parameters = cam.parameters
        val supported = parameters.supportedFlashModes ?: return
        val value = if (mode == FlashMode.TORCH) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        if (supported.contains(value)) {
            parameters.flashMode = value
            cam.parameters = parameters
        }
    }

    fun switchCamera() {
        if (Camera.getNumberOfCameras() < 2) return
        // The old camera is released before facing flips, since openCamera runs only when camera
        // is null.
        release()
        facing = if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) Camera.CameraInfo.CAMERA_FACING_BACK
        else Camera.CameraInfo.CAMERA_FACING_FRONT
        startPreview()
    }

    fun release() {
        camera?.let {
            // Callbacks are cleared first so no frame or face reaches the callback during release.
            it.setPreviewCallback(null)
            it.setFaceDetectionListener(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }
}
