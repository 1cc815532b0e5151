/*
 * Application class that loads multidex support and starts the SDKs, passing them whether the
 * protocol was accepted.
 */
package com.albevik.growthcompass4

import android.content.Context
import androidx.multidex.MultiDex
import app.util.SdkInitializer
import com.albevik.base.app.LibApplication

open class MyApplication:LibApplication() {


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so secondary dex files are available before other app
        // code runs.
        MultiDex.install(base)
    }

    override fun init() {
        super.init()

        var prefs=getSharedPreferences("protocol", MODE_PRIVATE);
        // The flag reads false when it was never stored.
        var isReadProtocol=prefs.getBoolean("protocol",false)
        SdkInitializer.initAll(applicationContext, isReadProtocol, "YOUR_APP_ID");




    }
}
