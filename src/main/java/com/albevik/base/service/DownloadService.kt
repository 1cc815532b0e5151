/*
 * Downloads a file given by URL when a client binds, and reports its progress to a listener the
 * client sets. onBind reads the URL extra and starts the transfer at once, then returns a
 * LocalBinder; through it the client reaches the service and calls setOnProgressListener. Progress
 * comes in two ways: ProgressObserver callbacks, throttled in downloadFile, or DownloadManager
 * rows read by queryDownloadStatus and handed to the handler as a message. onUnbind stops the
 * polling side. onDestroy removes the DownloadManager entry and disposes the Rx subscription.
 */
package com.albevik.base.service

import android.app.DownloadManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.ContentObserver
import android.database.Cursor
import android.os.Binder
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.util.Log
import app.net.download.DownloadApi
import app.net.http.download.ProgressObserver
import app.net.rx.RxSchedulers
import com.zenlavex.lib.utils.ToastUtils
import io.reactivex.disposables.Disposable
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.ScheduledExecutorService

/**
 * <pre>
 *     @desc   : 文件下载
 * </pre>
 */
class DownloadService : Service() {


    private var prefs: SharedPreferences? = null
    private var downloadManager: DownloadManager? = null
    private var executor: ScheduledExecutorService? = null
    private var receiver: BroadcastReceiver? = null
    private var observer: DownloadObserver? = null

    /**
     * Identifies the DownloadManager row that queryDownloadStatus filters on and that onDestroy
     * removes; it starts at 0.
     */
    private var downloadId: Long = 0

    /**
     * Stays null until a bound client calls setOnProgressListener; every call goes through ?., so
     * any progress reported before then is dropped.
     */
    private var progressListener: DownloadService.ProgressListener? = null

    interface ProgressListener {
        fun onProgress(progress: Float,filePath:String?)
    }

    private var disposable: Disposable? = null

    private val tag = DownloadService::class.java.simpleName
    private val prefsName = DownloadService::class.java.simpleName
    /**
     * Tags messages built by reportProgress so that handleMessage acts on them and ignores any
     * other what value.
     */
    private val progressWhat = 1795

    /**
     * arg1 holds the bytes so far and arg2 the total size; the guard skips the -1 defaults and a
     * zero total. For example, 512 of 2048 bytes gives 512 × 100 / 2048 = 25.0, passed with a null
     * path.
     */
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Log.e(tag, "handleMessage$downloadId")
            if (progressWhat == msg.what) {
                Log.e(tag, "handleMessage==>${msg.arg1} ${msg.arg2}")
                msg.apply {
                    if (arg1 >= 0 && arg2 > 0) {
                        progressListener?.onProgress(arg1.times(100f).div(arg2),null)
                    }

                }
            }
        }
    }
    val periodInSec = 2

    /**
     * Each run does one poll through reportProgress; the message it sends is handled by the
     * handler above.
     */
    private val progressRunnable = Runnable {
        Log.e(tag, "progressRunnable")
        reportProgress()
    }

    private var apkPath: String? = null

    /**
     * The download starts here, before the client has the binder, so early progress can arrive
     * while no listener is set yet.
     */
    override fun onBind(intent: Intent): IBinder {
        apkPath = intent.getStringExtra(DOWNLOAD_URL_KEY)
        Log.e(tag, "Apk下载路径传递成功：$apkPath")
        apkPath?.let { startDownload(it) }
        return LocalBinder()
    }

    /**
     * Gives clients in the same process a direct reference to this service, which they need in
     * order to register a listener.
     */
    inner class LocalBinder : Binder() {
        fun getService(): DownloadService {
            return this@DownloadService
        }
    }


    override fun onCreate() {
        super.onCreate()
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /**
     * Receiver and observer are unregistered first, then the DownloadManager entry is removed, and
     * finally the Rx stream is disposed so that no callback runs on a destroyed service.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e(tag, "onDestroy")
        unregisterDownloadReceiver()
        unregisterObserver()
        downloadManager?.remove(downloadId)
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    /**
     * 停止发送handler消息
     */
    private fun stopProgressUpdates() {
        // Shuts down only a live executor; the null token makes removeCallbacksAndMessages clear
        // every pending runnable and message.
        if (executor != null && !executor!!.isShutdown) {
            executor?.shutdown()
        }
        handler.removeCallbacksAndMessages(null)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        stopProgressUpdates()
        return super.onUnbind(intent)
    }

    private fun startDownload(apkPath: String) {
        downloadFile(apkPath)
    }
    private fun downloadFile(fileUrl: String) {
        // The name is the text after the last slash, so "a/b/app.apk" gives "app.apk"; a URL with
        // no slash gives lastIndexOf -1 + 1 = 0, which is the whole string.
        val name = fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
        // The target sits in the app-specific external Downloads directory, which needs no storage
        // permission.
        val destFile = File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)
        val retrofit = Retrofit.Builder()
                .baseUrl(app.util.ServerUrls.onServer("http://203.0.113.10:5000/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(
                        OkHttpClient.Builder()
                                .addInterceptor(HttpLoggingInterceptor())
                                .build()
                ).build()

        val downloadService=retrofit.create(DownloadApi::class.java)

        // The stream is shaped by RxSchedulers.applySchedulers; ProgressObserver writes to
        // destFile and calls back with progress and the saved path.
        downloadService.download(fileUrl)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ProgressObserver(destFile.absolutePath) {
                    override fun onSubscribe(d: Disposable?) {
                        // Kept so that onDestroy can cancel a transfer still in flight.
                        disposable = d
                    }
                    override fun onError(e: String?) {
                        // Handler() binds to the looper of the thread running onError, and the
                        // toast is posted there.
                        Handler().post{
                            showDownloadFailed()
                        }

                    }
                    // Starts at 0, so the first callback always passes the 2000 ms check.
                    private var lastUpdate: Long = 0
                    override fun onProgress(current: Long, total: Long, progress: Float, done: Boolean,path:String?) {
                        val currentTime = System.currentTimeMillis()
                        // Forwards at most one update every 2 s, but always forwards the final
                        // one. For example, callbacks at 1000 and 2500 ms after a forwarded one
                        // are skipped, while one at 3100 ms passes.
                        if (currentTime - lastUpdate > 2000 || done|| progress==100f) {
                            lastUpdate = currentTime
                            progressListener?.onProgress(progress,path)
                        }
                    }
                    private fun showDownloadFailed() {
                        ToastUtils.showShort("下载失败")
                    }
                })
    }



    /**
     * Returns [bytes so far, total bytes, status]. It stays [-1, -1, 0] when the manager is null
     * or no row matches the id.
     */
    private fun queryDownloadStatus(downloadId: Long): IntArray {
        Log.e(tag, "getBytesAndStatus==>$downloadId")
        val bytesAndStatus = intArrayOf(-1, -1, 0)
        val query = DownloadManager.Query().setFilterById(downloadId)
        var c: Cursor? = null
        try {
            c = downloadManager?.query(query)
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
        } finally {
            // Closed in finally, so the cursor is released even if a column lookup throws.
            c?.close()
        }
        return bytesAndStatus
    }

    private fun unregisterDownloadReceiver() {
        receiver?.let {
            unregisterReceiver(it)
            receiver = null
        }
    }

    private fun unregisterObserver() {
        if (observer != null) {
            contentResolver.unregisterContentObserver(observer!!)
        }
    }

    fun setOnProgressListener(onProgressListener: ProgressListener) {
        this.progressListener = onProgressListener
    }

    /**
     * Bytes and total go in arg1 and arg2; the status element travels as the message obj.
     */
    private fun reportProgress() {
        val progress = queryDownloadStatus(downloadId)
        handler.sendMessage(handler.obtainMessage(progressWhat, progress[0], progress[1], progress[2]))
    }

    /**
     * Built with a null Handler, so onChange would be delivered on an arbitrary thread rather than
     * a looper.
     */
    inner class DownloadObserver protected constructor() : ContentObserver(null)

    companion object {
        /**
         * Intent extra name under which clients pass the file URL to onBind.
         */
        val DOWNLOAD_URL_KEY = "download_url"
    }

}
