/*
 * Receives the result of a permission request: when it is granted, it opens the dial screen
 * prefilled with the given number from the activity; when it is denied, nothing happens.
 */
package com.albevik.manage.ui.info

import android.content.Intent
import android.net.Uri

import com.zenlavex.permission_kt.PermissionCallback

/**
 * 权限回调处理
 */
class PermissionDialCallback constructor(val phone: String, val activity: StudentInfoActivity) : PermissionCallback {
    override fun onGranted() {
        Intent().apply {
            action = Intent.ACTION_DIAL
            data = Uri.parse("tel:${phone}")
            activity.startActivity(this)
        }
    }

    override fun onDenied(list: MutableList<String>) {

    }

}
