/*
 * Decides the first screen on launch and then opens the login route. On a first launch, when the
 * "first_load" preference is still true, a non-cancelable consent dialog is shown. Agreeing stores
 * the flag, initializes the SDKs and falls through to the same login check used on later launches.
 * That check either navigates at once or runs a two-second countdown that navigates at its end.
 * Opening a policy page from the dialog sets a flag in onActivityResult, which the dialog's key
 * listener reads and clears.
 */
package com.albevik.base.ui.splash

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.alibaba.android.arouter.launcher.ARouter

import app.util.SdkInitializer
import app.util.ThemeColors

import cn.jpush.android.api.JPushInterface

import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.AppUtils
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.base.R
import com.albevik.base.base.BaseActivity
import com.albevik.base.ui.PrivacyPolicyActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 闪屏界面
 */
class SplashScreenActivity : BaseActivity<IView, BasePresenter<IView>>() {

    private var timeText: TextView? = null
    private var splashImage: ImageView? = null
    /**
     * Set when any started activity returns; it lets the next dialog key event pass without
     * triggering onBackPressed, and onProtocolDialogKey then clears it.
     */
    private var returnedFromPrivacy = false
    /**
     * Held so that a restarted countdown disposes the previous one and the final tick can stop the
     * stream.
     */
    private var countdownDisposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.activity_splash_screen

    override fun hasBaseLayout(): Boolean = false

    override fun hasToolbarLayout(): Boolean = false

    override fun initData() {
        // Defaults to true, so the dialog keeps appearing until onAgreeClicked writes false.
        val firstLoad = SPUtils.getInstance("first_load").getBoolean("first_load", true)
        if (firstLoad) {
            showProtocolDialog()
        } else {
            checkLoginAndNavigate()
        }
    }

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        timeText = findView(R.id.tv_time)
        splashImage = findView(R.id.tv_splash)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        returnedFromPrivacy = true
    }

    override fun processClick(v: View?) {
        when (v?.id) {
            // Reached from the two links in the consent dialog, which showProtocolDialog registers
            // with setOnClick.
            R.id.tvUserAgreement -> openPrivacyPolicy(PrivacyPolicyActivity.TYPE_PERSIST)
            R.id.tvPrivacyPolicy -> openPrivacyPolicy(PrivacyPolicyActivity.TYPE_INTEL)
        }
    }

    private fun checkLoginAndNavigate() {
        val sp = SPUtils.getInstance("Account")
        val username = sp.getString("username")
        val password = sp.getString("password")
        val loginTime = sp.getLong("logintime")
        val currentTime = SystemClock.elapsedRealtime()

        // Without both stored credentials the countdown runs.
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            startCountdown()
            return
        }
        // 距上次登录不足25分钟时直接跳转，不再倒计时
        if (currentTime - loginTime < 1500000L) {
            ARouter.getInstance().build("/login/LoginActivity").navigation()
            finish()
            return
        }
        startCountdown()
    }

    private fun startCountdown() {
        LogUtils.i(TimeUtils.getNowString())
        // Disposing first keeps two countdowns from both reaching navigation when this runs again.
        countdownDisposable?.dispose()
        countdownDisposable = null
        // Emits 0 after one second and 1 after two, then completes; ticks are delivered on the
        // main thread so they can update timeText.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(2)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ next ->
                    onCountdownTick(2, 1, next)
                })
    }

    private fun onCountdownTick(total: Long, start: Long, next: Long) {
        timeText?.text = "${total - next}s"
        LogUtils.i(next)
        //当前的系统时间
        LogUtils.i(TimeUtils.getNowString())
        // With total 2 and start 1, the label shows "2s" for tick 0 and "1s" for tick 1. Tick 1
        // equals 2 - 1 and navigates, so the jump happens about two seconds after startCountdown.
        if (next == total - start) {
            ARouter.getInstance().build("/login/LoginActivity").navigation()
            finish()
            countdownDisposable?.dispose()
            Log.e("1MyApplication jpush==>", "1getRegistrationID==>${JPushInterface.getRegistrationID(getContext())}")
            Log.e("1MyApplication jpush==>", "getUdid==>${JPushInterface.getUdid(getContext())}")
        }
    }

    // --- 隐私协议页面 ---

    private fun showProtocolDialog() {
        val builder = AlertDialog.Builder(this).apply {
            setTitle("欢迎使用${AppUtils.getAppName()}!")
            val view = LayoutInflater.from(this@SplashScreenActivity)
                    .inflate(R.layout.layout_protocol, null)
            val tvUserAgreement = view.findViewById<TextView>(R.id.tvUserAgreement).apply {
                setTextColor(ThemeColors.getInstance().getThemeColor())
                setOnClick(this)
            }
            val tvPrivacyPolicy = view.findViewById<TextView>(R.id.tvPrivacyPolicy).apply {
                setTextColor(ThemeColors.getInstance().getThemeColor())
                setOnClick(this)
            }
            setView(view)
            setNegativeButton("不同意") { dialog, which -> onDisagreeClicked(dialog, which) }
            setPositiveButton("同意") { dialog, which -> onAgreeClicked(dialog, which) }
        }

        val dialog = builder.create().apply {
            // The dialog is neither cancelable nor dismissed by outside touches, so it stays up
            // until a button is pressed; back-key handling is left to onProtocolDialogKey.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener { dialog, keyCode, event ->
                onProtocolDialogKey(dialog, keyCode, event)
            }
        }

        dialog.show()
    }

    private fun onDisagreeClicked(dialog: DialogInterface, which: Int) {
        onBackPressed()
    }

    private fun onAgreeClicked(dialog: DialogInterface, which: Int) {
        SPUtils.getInstance("first_load").put("first_load", false)
        // The push key passed to SdkInitializer depends on ThemeColors.isParentPackage().
        val jPushKey = if (ThemeColors.getInstance().isParentPackage()) {
            "YOUR_PARENT_APP_ID"
        } else {
            "YOUR_APP_ID"
        }
        // In this activity SDK initialization happens only after consent is given; later launches
        // take the checkLoginAndNavigate path directly because the flag is now false.
        SdkInitializer.initAll(applicationContext, true, jPushKey)
        checkLoginAndNavigate()
    }

    private fun onProtocolDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // The check reads event.keyCode rather than the keyCode parameter, and it fires for any
        // back key event while no return from a policy page is pending.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && !returnedFromPrivacy) {
            onBackPressed()
        }
        // Cleared on every key event, so only the first event after returning is ignored;
        // returning false leaves the event unconsumed.
        returnedFromPrivacy = false
        return false
    }

    private fun openPrivacyPolicy(type: Int) {
        val intent = Intent(this, PrivacyPolicyActivity::class.java).apply {
            putExtra("type", type)
        }
        // Request code 0 is not inspected; any result only sets returnedFromPrivacy.
        startActivityForResult(intent, 0)
    }
}
