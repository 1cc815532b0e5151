/*
 * Settings screen that shows the app version and cache size and sends each row's click to
 * navigation, a presenter call or local cleanup. Presenter callbacks finish the work that clicks
 * start. showVersionInfo passes version data to an AppUpdater that is created once and reused.
 * onFaceDeleted hides the face row. onTimerTick and onLoginError dismiss the dialog that the
 * clear-cache click opens. The appUpdater and progressDialog fields carry that state between the
 * click, the callbacks and onDestroy, which unbinds the updater's download service.
 */
package com.albevik.growthcompass4.setting.ui.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import app.update.AppUpdater
import app.util.ActiveEntityCache
import app.core.base.util.CacheDataManager
import app.util.CacheSeriesStore
import app.util.CourseTableManager
import app.util.DbCacheManager
import app.util.MenuLiveDataHolder
import app.util.SwitchConfig
import app.util.ThemeColors
import app.util.TreeCoinData
import app.login.LoginPresenter
import app.login.LoginView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.AbsBaseActivity
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.app.LibApplication
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.ui.PrivacyPolicyActivity
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.growthcompass4.setting.R
import com.albevik.growthcompass4.setting.ui.resetPwd.ResetPwdActivity
import kotlinx.android.synthetic.main.activity_setting.*

/**
 * 设置中心
 */
@Route(path = "/setting/SettingActivity")
class SettingActivity : BaseActivity<LoginView, LoginPresenter>(), LoginView {

    // Passed when opening the update-password screen; onActivityResult only reacts to a result
    // carrying this code.
    private val updatePwdRequestCode = 1795

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findView(R.id.tv_update_pwd))
        setOnClick(findView(R.id.tv_bind_phone))
        setOnClick(tvRemoveFace)
        setOnClick(tvResetPwd)
        setOnClick(findView(R.id.tv_sign_out))
        setOnClick(tv_clear_cache)
        setOnClick(tvCheckVersion)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        tv_version.text = "v" + getVersionName()
        tv_clear_cache.text = CacheDataManager.getInstance().getTotalCacheSize(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(R.string.setting)
        tvCheckVersion.setTextColor(ThemeColors.getInstance().getThemeColor())
        // The face row is made visible only for parent users, and only when the entity that
        // getUserEntity delivers to the callback reports that a face is collected.
        if (ThemeColors.getInstance().isParentUser()) {
            Commons.getInstance().getUserEntity(2, Commons.getInstance().getUserBean()?.jzglxx) { teacher ->
                if (teacher.isCollectFace()) {
                    llFace.visibility = View.VISIBLE
                }
            }
        }
        setupPrivacyText()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == updatePwdRequestCode) {
            data?.run {
                getBooleanExtra("isUpdatePwd", false)
            }
        }
    }



    private var appUpdater: AppUpdater? = null
    // The first call creates the updater and later calls reuse it, so onDestroy has a single
    // instance to unbind.
    override fun showVersionInfo(versionBean: VersionBean) {
        if (appUpdater == null) {
            appUpdater = AppUpdater(this)
        }
        appUpdater?.checkVersion(versionBean, true, true)
    }


    // Returns null when the package lookup throws NameNotFoundException.
    private fun getVersionName(): String? {
        val packageManager = packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            return packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    override fun processClick(v: View) {
        // Each branch compares the clicked view against a bound view reference to decide which row
        // was tapped.
        when (v) {
            tv_update_pwd -> ARouter.getInstance()
                .build("/setting/UpdatePasswordActivity")
                .navigation(this, updatePwdRequestCode)
            tv_bind_phone -> ARouter.getInstance()
                .build("/setting/BindPhoneActivity")
                .navigation()
            tvResetPwd -> {
                gotoActivity(ResetPwdActivity::class.java)
            }
            tvRemoveFace -> {
                mPresenter.uploadFace()
            }
            // Opens the progress dialog first, then resets the local database, caches and Commons
            // and calls login; the dialog stays up until onTimerTick or onLoginError dismisses it.
            tv_clear_cache ->{
                showCacheClearingDialog()
                mPresenter.setMenuMode(false)
                DbCacheManager.getInstance().resetDatabase()
                ActiveEntityCache.getInstance().clearCache()
                Commons.getInstance().reset()
                CourseTableManager.getInstance().clearCache()
                mPresenter.login()
                SwitchConfig.getInstance().setSilentMode(true)
            }
            tvCheckVersion -> {
                mPresenter.loadVersion()
            }
            // Turns silent mode off and empties the menu before logging out, so the next session
            // does not reuse them.
            tv_sign_out -> {
                SwitchConfig.getInstance().setSilentMode(false)
                //清除菜单
                MenuLiveDataHolder.clear()
                logout()
            }
        }
    }

    override fun onFaceDeleted() {
        llFace.visibility = View.GONE
    }


    // Applies to parent users only: resets the coin root and stores true under the user's jzglxx
    // in "first_load" preferences, using the literal key "first_load" when the user or jzglxx is
    // null.
    private fun saveFirstLoadFlag() {
        if (ThemeColors.getInstance().isParentUser()) {
            TreeCoinData.resetCoinRoot()
            val sp = SPUtils.getInstance("first_load")
            val key = mPresenter.user?.jzglxx ?: "first_load"
            sp.put(key, true)
        }
    }

    private fun openPrivacyPolicy(type: Int) {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    // Turns the two keywords inside the policy sentence into colored, 13dp, tappable links.
    // indexOf is case-sensitive and returns -1 when a keyword is absent, and setSpan rejects such
    // a range, so both keywords must appear in privacy_policy2. For example, a key1 found at index
    // 10 with length 4 gets spans over 10 to 14.
    private fun setupPrivacyText(){
        val policy = resources.getString(R.string.privacy_policy2)

        val key1 = resources.getString(R.string.privacy_tips_key1)
        val key2 = resources.getString(R.string.privacy_tips_key2)

        val start1 = policy.indexOf(key1, 0, false)
        val start2 = policy.indexOf(key2, 0, false)
        val ssb = SpannableString(policy)
        //设置文字颜色
        ssb.setSpan(
            ForegroundColorSpan(ThemeColors.getInstance().getThemeColor()),
            start1, start1 + key1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(ThemeColors.getInstance().getThemeColor()),
            start2, start2 + key2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        //设置文字大小
        ssb.setSpan(
            AbsoluteSizeSpan(13, true), start1,
            start1 + key1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        ssb.setSpan(
            AbsoluteSizeSpan(13, true), start2,
            start2 + key2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Tapping the first keyword opens the policy screen with TYPE_PERSIST. updateDrawState
        // turns off the default link underline.
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    Log.e(AbsBaseActivity.TAG, "onClick: ")
                    openPrivacyPolicy(PrivacyPolicyActivity.TYPE_PERSIST)
                }

                override fun updateDrawState(tp: TextPaint) {
                    tp.isUnderlineText = false

                }
            }, start1,
            start1 + key1.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Same as the first link, but the second keyword opens TYPE_INTEL.
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    Log.e(AbsBaseActivity.TAG, "onClick: ")
                    openPrivacyPolicy(PrivacyPolicyActivity.TYPE_INTEL)
                }

                override fun updateDrawState(tp: TextPaint) {
                    tp.isUnderlineText = false

                }
            }, start2,
            start2 + key2.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight stops a colored block from showing behind a pressed link.
        protocolText.highlightColor = Color.TRANSPARENT
        protocolText.movementMethod = LinkMovementMethod.getInstance()
        protocolText.text = ssb

    }

    // The saved username and password are read into the login route before account.clear() runs,
    // so the login screen still gets the old credentials after they are deleted from storage.
    private fun logout() {
        saveFirstLoadFlag()
        Commons.getInstance().reset()
        val account = SPUtils.getInstance("Account")
        ARouter.getInstance()
            .build("/login/LoginActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString("userName", account.getString("username"))
            .withString("password", account.getString("password"))
            .navigation()
        account.clear()

        (application as LibApplication).initVideoCache()
        SPUtils.getInstance("cache_load_time").clear()
        CacheSeriesStore.clearCache()
        mPresenter.uploadPushId()
    }


    // Kept as a field so that later callbacks can dismiss it; each clear-cache click creates a new
    // dialog and replaces the old reference.
    private var progressDialog: CustomProgressDialog? = null
    private fun showCacheClearingDialog(){
        progressDialog = CustomProgressDialog(this)
        progressDialog?.setMessageText("缓存清理中,请稍后...")
        progressDialog?.show()
    }

    // Completes the clear-cache flow: deletes cached files, shows the recalculated size and closes
    // the dialog.
    override fun onTimerTick() {
        CacheDataManager.getInstance().clearAllCache(this)
        ToastUtils.showLong("缓存清理成功")
        tv_clear_cache.text = CacheDataManager.getInstance().getTotalCacheSize(this)
        progressDialog?.dismiss()

    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdater?.unbindDownloadService()
    }


    // Closes the clearing dialog so it does not stay on screen when the login that follows cache
    // clearing fails.
    override fun onLoginError() {
        progressDialog?.dismiss()
    }
}
