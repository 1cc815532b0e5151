/*
 * Compares the installed version code with a server-supplied version, offers an update dialog, and
 * on confirmation binds DownloadService, whose progress callbacks drive a horizontal progress
 * dialog. When progress reaches 100 with a file path, install permission is checked on Android O
 * and above and the package installer is launched with a file URI or a FileProvider content URI.
 * The progressDialog and serviceBound fields are state shared between the dialog flow and the
 * service callbacks. unbindDownloadService acts only when the last bindDownloadService call
 * reported success.
 */
package app.update

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.permission_kt.AndPermisstion
import com.zenlavex.permission_kt.PermissionCallback
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.service.DownloadService

import java.io.File
import java.util.Locale

class AppUpdater(context: Context) {
    var context: Context
    private val tag = AppUpdater::class.java.simpleName
    /**
     * Holds the result of the last bindService call, because unbinding a connection that was never
     * bound throws IllegalArgumentException.
     */
    private var serviceBound = false
    private var progressDialog: ProgressDialog? = null
    /**
     * Once connected, the binder is cast to DownloadService.LocalBinder, which only works for an
     * in-process local binder, and a progress listener is registered; a disconnect does nothing.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
        }

        override fun onServiceConnected(
            name: ComponentName,
            service: IBinder
        ) {
            val downloadService = (service as DownloadService.LocalBinder).getService()
            downloadService.setOnProgressListener(ProgressListener(this@AppUpdater))
        }

    }

    /**
     * Keeps a reference to the updater so that service callbacks can reach its dialog, tag and
     * context.
     */
    private class ProgressListener(private val updater: AppUpdater) : DownloadService.ProgressListener {
        override fun onProgress(progress: Float, file: String?) {
            Log.e(updater.tag, "下载进度：$progress}")
            updater.progressDialog?.progress = progress.toInt()
            // Only an exact 100f with a non-empty path starts the install; the dialog is then
            // dismissed and cleared so that showProgressDialog builds a fresh one next time.
            if (progress == 100f && !file.isNullOrEmpty()) {
                updater.checkInstallPermission(updater.context, file)
                updater.progressDialog?.dismiss()
                updater.progressDialog = null
            }
        }

    }

    init {
        this.context = context
    }

    /**
     * showLatestToast is nullable, and only an explicit true shows the up-to-date toast; a
     * NameNotFoundException is printed and nothing is shown.
     */
    fun checkVersion(
        bean: VersionBean,
        showLatestToast: Boolean? = false,
        forceShow: Boolean = false
    ) {
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            if (isOutdated(
                    packageInfo.versionCode,
                    bean.versions
                )
            ) {
                showUpdateDialog(
                    bean.versions,
                    bean.description,
                    bean.appPath,
                    bean.isMust,
                    forceShow
                )
            } else if (showLatestToast == true) {
                ToastUtils.showShort("已是最新版本!")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 是否有新版本
     */
    private fun isOutdated(versionCode: Int, version: Double): Boolean {
        // Compares an Int with a Double, so installed 12 against server 12.5 counts as outdated,
        // while 12 against 12.0 does not.
        return versionCode < version
    }

    /**
     * 显示更新提示框
     */
    private fun showUpdateDialog(
        version: Double,
        description: String,
        apkPath: String,
        mustUpdate: Boolean,
        forceShow: Boolean
    ) {
        // Skip flags live in the "app_version" preferences, keyed by the version's toString, so
        // 13.0 is stored under "13.0".
        val spUtils = SPUtils.getInstance("app_version")
        val ifSkip = spUtils.getBoolean(version.toString(), false)
        // A stored skip flag is honoured only when the dialog is neither forced nor mandatory.
        if (!forceShow && !mustUpdate && ifSkip) return
        AlertDialog.Builder(context).setTitle("检测到有新版本!")
            .setMessage("$description\n是否下载更新?")
            .setPositiveButton("马上下载") { _, _ ->
                showProgressDialog()
                bindDownloadService(apkPath)
            }
            .setCancelable(!mustUpdate)
            .apply {
                // For a mandatory update no skip buttons are added and back and outside taps are
                // disabled, so downloading is the only way out.
                if (!mustUpdate) {
                    setNegativeButton("本次跳过") { dialog, _ ->
                        dialog.dismiss()
                    }
                    // Persists a skip flag for this exact version only, so a newer version number
                    // shows the dialog again.
                    setNeutralButton("不在提醒") { dialog, _ ->
                        spUtils.put(version.toString(), true)
                        dialog.dismiss()
                    }
                }
            }
            .create()
            .apply {
                setCanceledOnTouchOutside(!mustUpdate)
                show()
            }
    }

    private fun showProgressDialog() {
        // Reuses an existing dialog; max 100 matches the listener, which truncates the float
        // progress to an Int.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context).apply {
                max = 100
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setTitle("正在下载...")
            }
        }
        progressDialog?.show()
    }

    fun bindDownloadService(downloadUrl: String?) {
        val intent = Intent(context, DownloadService::class.java)
        intent.putExtra(DownloadService.DOWNLOAD_URL_KEY, downloadUrl)
        serviceBound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    fun unbindDownloadService() {
        if (serviceBound) {
            context.unbindService(connection)
        }
    }

    private fun checkInstallPermission(context: Context, path: String) {
        // From O onward, installing APKs requires the user-granted unknown-sources permission,
        // which canRequestPackageInstalls reports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val canInstall = context.packageManager.canRequestPackageInstalls()
            if (!canInstall) {
                AndPermisstion.getInstance()
                    .newBuilder()
                    .permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    .setShowTip(false)
                    .request(object : PermissionCallback {
                        override fun onDenied(list: List<String>) {
                            // On denial, an Activity context is backed out of; other contexts get
                            // no feedback.
                            if (context is Activity) {
                                context.onBackPressed()
                            }
                        }

                        override fun onGranted() {
                            installApk(context,path)
                        }
                    })
            } else {
                installApk(context,path)
            }
        } else {
            installApk(context,path)
        }
    }

    fun installApk(context: Context, file: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Below N a raw file URI is used and the file is not checked for existence; from N onward
        // a FileProvider content URI is required, and a missing file returns silently.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val apkFile = File(file)
            val apkUri = Uri.fromFile(apkFile)
            intent.setDataAndType(apkUri, getMimeType(apkFile))
        } else {
            val apkFile = File(file)
            if (!apkFile.exists()) {
                return;
            }
            // The authority is the package name plus ".fileProvider" and must match the provider
            // declared for this app.
            val contentUri: Uri = FileProvider.getUriForFile(
                context,
                context.applicationInfo.packageName + ".fileProvider",
                apkFile
            ) //给与其他应用临时权限
            // 获取文件file的MIME类型
            val type = context.contentResolver.getType(contentUri)
            // 设置intent的data和Type属性
            intent.setDataAndType(contentUri,type)
            // 授予临时读权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // After the installer starts, an Activity context is backed out of.
        context.startActivity(intent)
        if (context is Activity) {
            context.onBackPressed()
        }
    }

    /**
     * 通过文件路径获取文件MimeType
     */
    private fun getMimeType(file: File): String? {
        val fileName: String = file.getName()
        // Takes the text after the last dot, lowercased, so "app.APK" gives "apk"; a name without
        // a dot gives lastIndexOf -1, and the whole name is used.
        val fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
    }
}
