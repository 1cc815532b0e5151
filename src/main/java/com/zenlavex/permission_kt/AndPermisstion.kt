/*
 * Checks and requests Android permissions for whichever activity was most recently created or
 * resumed. init registers lifecycle callbacks that keep that activity in a weak reference. request
 * filters out what is already granted and answers at once when it can. Otherwise it adds a
 * headless PermissionFragment, which asks for the runtime permissions first and then, if needed,
 * opens the install-sources settings page. When both are done, finish re-checks every permission,
 * removes the fragment and either reports the result or shows the tip dialog. isGranted is the
 * single check used both before asking and when reporting.
 */
package com.zenlavex.permission_kt

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenlavex.permission_kt.databinding.PermissionDefaultDialogLayoutBinding
import java.lang.ref.WeakReference

/**
 * Runtime permissions: `getInstance().newBuilder().permissions(...).setShowTip(..).request(callback)`
 * asks the screen on top for what is not granted yet. With the tip on, a refusal first shows a
 * dialog that can open the app's settings page. [init] must run once from the Application.
 */
class AndPermisstion private constructor() {

    /**
     * Set only by attach. If it is null and no activity is tracked, request throws.
     */
    private var application: Application? = null
    /**
     * Weak, so a tracked activity can still be collected once it is gone. It is replaced on create
     * and on resume.
     */
    private var topActivity: WeakReference<Activity>? = null

    companion object {
        private const val FRAGMENT_TAG = "com.zenlavex.permission_kt.request"
        /**
         * Kotlin's default lazy is synchronized, so every caller gets the same instance.
         */
        private val INSTANCE: AndPermisstion by lazy { AndPermisstion() }

        fun getInstance(): AndPermisstion = INSTANCE

        fun init(application: Application) {
            INSTANCE.attach(application)
        }
    }

    private fun attach(application: Application) {
        // Calling init again with the same Application returns here, so its lifecycle callbacks
        // are registered only once.
        if (this.application === application) return
        this.application = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Tracking on create as well as on resume lets a request made during onCreate
                // reach the new activity before it resumes.
                topActivity = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                topActivity = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // The identity check means that destroying an activity below the top one leaves
                // the current reference in place.
                if (topActivity?.get() === activity) topActivity = null
            }
        })
    }

    fun newBuilder(): Builder = Builder(this)

    class Builder internal constructor(private val owner: AndPermisstion) {
        // Names accumulate over repeated permissions() calls, and duplicates are kept.
        private val permissions = mutableListOf<String>()
        private var showTip = false

        fun permissions(vararg permissions: String): Builder {
            this.permissions.addAll(permissions)
            return this
        }

        /**
         * Whether a refusal is explained in a dialog that leads to the settings page.
         */
        fun setShowTip(showTip: Boolean): Builder {
            this.showTip = showTip
            return this
        }

        fun request(callback: PermissionCallback) {
            // toList passes a copy, so changing this builder afterwards does not affect a request
            // already in progress.
            owner.request(permissions.toList(), showTip, callback)
        }
    }

    private fun request(permissions: List<String>, showTip: Boolean, callback: PermissionCallback) {
        val activity = topActivity?.get()
        // Checks use the activity when one is alive, and otherwise the Application.
        val context: Context = activity ?: application
            ?: throw IllegalStateException("AndPermisstion.init(application) has not been called")
        // For example, asking for CAMERA and RECORD_AUDIO with CAMERA already granted leaves
        // [RECORD_AUDIO]. An empty request leaves nothing, so onGranted fires at once.
        val denied = permissions.filterNot { isGranted(context, it) }
        if (denied.isEmpty()) {
            callback.onGranted()
            return
        }
        // Without a live FragmentActivity there is nothing to host the fragment, so everything not
        // yet granted is reported as denied straight away.
        if (activity !is FragmentActivity || activity.isFinishing) {
            callback.onDenied(denied)
            return
        }
        val fragment = PermissionFragment()
        fragment.setRequest(denied, showTip, callback)
        // commitNow attaches the fragment synchronously, so start() can call requestPermissions
        // and requireContext on an attached fragment. AllowingStateLoss lets this run even after
        // the activity's state has been saved.
        activity.supportFragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
        fragment.start()
    }

    /**
     * Headless fragment that asks for the permissions and reports the answer.
     */
    class PermissionFragment : Fragment() {
        /**
         * All three fields are filled by setRequest before start(). A fragment recreated by the
         * framework keeps these defaults.
         */
        private var permissions: List<String> = emptyList()
        private var showTip = false
        private var callback: PermissionCallback? = null

        internal fun setRequest(permissions: List<String>, showTip: Boolean, callback: PermissionCallback) {
            this.permissions = permissions
            this.showTip = showTip
            this.callback = callback
        }

        internal fun start() {
            // The install permission cannot be granted through the runtime dialog. It is left out
            // here and handled through settings afterwards, or directly when it is the only one
            // asked.
            val runtime = permissions.filter { it != Manifest.permission.REQUEST_INSTALL_PACKAGES }
            if (runtime.isNotEmpty()) {
                @Suppress("DEPRECATION")
                requestPermissions(runtime.toTypedArray(), REQUEST_PERMISSIONS)
            } else {
                openInstallSourcesSettings()
            }
        }

        private fun openInstallSourcesSettings() {
            // Below Android 8 there is no per-app switch, and isGranted treats the permission as
            // granted, so the flow goes straight to finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + requireContext().packageName))
                @Suppress("DEPRECATION")
                startActivityForResult(intent, REQUEST_INSTALL_SOURCES)
            } else {
                finish()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // Results for any other request code are ignored. grantResults is never read, because
            // finish re-checks every permission itself.
            if (requestCode != REQUEST_PERMISSIONS) return
            // Runs after the runtime answer. The settings page opens only if the install
            // permission was asked for and is still off.
            if (this.permissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    && !isGranted(requireContext(), Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                openInstallSourcesSettings()
            } else {
                finish()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // resultCode is ignored. finish checks the real state instead of relying on what the
            // settings page returned.
            if (requestCode == REQUEST_INSTALL_SOURCES) finish()
        }

        private fun finish() {
            val context = requireContext()
            // Re-checks every asked permission, so one granted in settings or in the dialog is no
            // longer counted as denied.
            val denied = permissions.filterNot { isGranted(context, it) }
            val callback = this.callback
            // The host activity and callback are captured before the removal is committed, for use
            // by the reporting step below.
            val activity = activity
            // The fragment removes itself in every outcome, and this happens before any callback
            // runs.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // The callback is null only for a fragment that setRequest never reached. Such a
            // fragment just removes itself.
            if (callback == null) return
            when {
                denied.isEmpty() -> callback.onGranted()
                // The tip dialog is shown only when it was requested and the fragment still has an
                // activity; otherwise the denial is reported directly.
                showTip && activity != null -> showTipDialog(activity, denied, callback)
                else -> callback.onDenied(denied)
            }
        }

        private fun showTipDialog(activity: FragmentActivity, denied: List<String>, callback: PermissionCallback) {
            val binding = PermissionDefaultDialogLayoutBinding.inflate(activity.layoutInflater)
            binding.messageText.text = "以下权限未开启，相关功能无法使用，可以在设置中开启："
            // Shows each name after its last dot; for example, android.permission.CAMERA is listed
            // as CAMERA, one per line.
            binding.messagePermission.text = denied.joinToString("\n") { it.substringAfterLast('.') }
            binding.negativeBtn.text = "取消"
            binding.positiveBtn.text = "去设置"
            // Because the dialog cannot be cancelled, it closes only through one of the two
            // buttons, and each of them reports onDenied.
            val dialog = AlertDialog.Builder(activity)
                    .setView(binding.root)
                    .setCancelable(false)
                    .create()
            binding.negativeBtn.setOnClickListener {
                dialog.dismiss()
                callback.onDenied(denied)
            }
            binding.positiveBtn.setOnClickListener {
                dialog.dismiss()
                // The settings page is opened without waiting for a result, so the callback still
                // gets onDenied with the same list.
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.packageName)))
                callback.onDenied(denied)
            }
            dialog.show()
        }

        private companion object {
            /**
             * These two codes tell onRequestPermissionsResult and onActivityResult apart from
             * other requests made through the fragment.
             */
            const val REQUEST_PERMISSIONS = 0x7a1
            const val REQUEST_INSTALL_SOURCES = 0x7a2
        }
    }
}

/**
 * Install permission is a settings switch from Android 8 on; the others are runtime grants.
 */
private fun isGranted(context: Context, permission: String): Boolean {
    // request uses this check to decide what to ask for, and finish uses it to decide what to
    // report, so both steps agree.
    if (permission == Manifest.permission.REQUEST_INSTALL_PACKAGES) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()
    }
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
