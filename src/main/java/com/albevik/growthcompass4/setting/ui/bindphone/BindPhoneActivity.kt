/*
 * Binds a phone number to the logged-in account, or replaces the one already bound. initData picks
 * the first panel from the cached user's phone and the checkAccount extra: ll_verify confirms the
 * old number by SMS code, ll_account confirms the stored password, and ll_bind takes the new
 * number. processClick moves between panels and asks the presenter for codes. The presenter hands
 * each code back through showVerifyCode, which stores it in sentCode or verifyCode for local
 * comparison. submitBind then sends the new number, and onBindSuccess updates the cached user and
 * returns it as the result.
 */
package com.albevik.growthcompass4.setting.ui.bindphone

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import app.net.rx.RxSchedulers
import app.setting.account.BindPhoneView
import app.setting.account.BindPhonePresenter
import app.util.BindPhoneChecker
import app.util.ThemeColors

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.RegexUtils
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.material.textfield.TextInputLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.request.LoginRequest
import com.albevik.growthcompass4.setting.R
import com.albevik.growthcompass4.setting.bean.BindPhoneRequest

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

@Route(path = "/setting/BindPhoneActivity")
class BindPhoneActivity : BaseActivity<BindPhoneView, BindPhonePresenter>(), BindPhoneView{
    /**
     * Read from the "isSkip" extra; when true no back icon is set and the skip menu is inflated.
     */
    private var skipEnabled: Boolean = false

    /**
     * Code for the new number; submitBind accepts the typed code only when it equals this value.
     */
    var verifyCode: String? = null
    /**
     * Code sent to the old bound number; btn_vertify compares the typed code with it.
     */
    private var sentCode: String? = null
    /**
     * Phone already on the cached user entity; empty means a first-time binding, so there is no
     * old number to verify.
     */
    private var boundPhone: String? = null
    /**
     * Stored password loaded by fillAccountInfo and checked by btn_confirm.
     */
    private var accountPassword: String? = null
    /**
     * Set true only after the password check passes, and reset whenever the user leaves for the
     * SMS panel; showVerifyCode uses it to route codes.
     */
    private var accountVerified = false

    /**
     * startCountdown shows this many seconds counting down to zero, which is 31 values in total.
     */
    private val countdownSeconds: Long = 30
    /**
     * Assigned in submitBind before the bind request, and read back in onBindSuccess.
     */
    private lateinit var phone: String

    override fun getLayoutId(): Int
        = R.layout.activity_bind_phone

    /**
     * Defaults to true, but handleIntent overwrites it with false whenever an intent without the
     * extra arrives.
     */
    private var checkAccount = true

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            skipEnabled = intent.getBooleanExtra("isSkip", false)
            checkAccount = intent.getBooleanExtra("checkAccount", false)
        }
    }

    /**
     * Example: with no bound phone and checkAccount true, the password panel shows first; with a
     * bound phone, ll_verify shows the masked old number.
     */
    override fun initData() {
        boundPhone = Commons.getInstance().userEntity?.phone
        if (TextUtils.isEmpty(boundPhone)){
            if(checkAccount) {
                findViewById<LinearLayout>(R.id.ll_verify).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_account).visibility = View.VISIBLE
            }else{
                findViewById<LinearLayout>(R.id.ll_verify).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_bind).visibility = View.VISIBLE
            }
            title = getString(R.string.bind_phone)
        } else {
            findViewById<LinearLayout>(R.id.ll_verify).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_bind).visibility = View.GONE
            findViewById<TextView>(R.id.tv_phone).text = boundPhone!!.maskPhone()
            title = "更改绑定"
        }
        // INVISIBLE keeps the link's space in the layout but hides it when there is no old number
        // to send a code to.
        if(boundPhone.isNullOrEmpty()){
            findViewById<TextView>(R.id.tvForgetPwd).visibility = View.INVISIBLE
        }
        // Must run here so accountPassword is filled before btn_confirm can compare against it.
        fillAccountInfo()
    }

    override fun initListener() {
        // Reports RESULT_OK even when nothing was bound.
        mToolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_OK)
            onBackPressed()
        }
        setOnClick(findViewById(R.id.tv_vertify_code))
        setOnClick(findViewById(R.id.btn_vertify))
        setOnClick(findViewById(R.id.tvNotCode))
        setOnClick(findViewById(R.id.btn_confirm))
        setOnClick(findViewById(R.id.tvForgetPwd))
        setOnClick(findViewById(R.id.tv_code))
        setOnClick(findViewById(R.id.btn_positive))
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!skipEnabled) {
            mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        }
        // Buttons get the theme background with a 6f corner value; the links get theme text colors
        // over their default colors.
        ThemeColors.getInstance().applyThemeBackground(findViewById(R.id.btn_vertify), 6f)
        ThemeColors.getInstance().applyThemeBackground(findViewById(R.id.btn_confirm), 6f)
        ThemeColors.getInstance().applyThemeBackground(findViewById(R.id.btn_positive), 6f)
        ThemeColors.getInstance().applyTextColor(findViewById(R.id.tv_code), resources.getColor(R.color.textColor))
        ThemeColors.getInstance().applyTextColor(findViewById(R.id.tvNotCode), resources.getColor(R.color.textColorLight))
        ThemeColors.getInstance().applyTextColor(findViewById(R.id.tvForgetPwd), resources.getColor(R.color.textColorLight))
        ThemeColors.getInstance().applyTextColor(findViewById(R.id.tv_vertify_code), resources.getColor(R.color.textColor))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (skipEnabled) {
            menuInflater.inflate(R.menu.skip, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * If the checker says reminders are off for good or for today, leaving needs no question;
     * otherwise the user picks a skip mode.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val checker = BindPhoneChecker()
        if (checker.isBindForever() || checker.isBoundToday()) {
            onBackPressed()
        } else {
            showSkipDialog(checker)
        }
        return super.onOptionsItemSelected(item)
    }

    // With a bound phone, codes requested while verifying the old number check it; later codes are for the new one
    override fun showVerifyCode(code: String) {
        if (TextUtils.isEmpty(boundPhone)) {
            verifyCode = code
        } else if (accountVerified && findViewById<EditText>(R.id.et_phoneNumber).text.toString()
                .isNotEmpty()
        ) {
            sentCode = code
            verifyCode = code
        } else {
            // Otherwise the visible panel decides: while ll_verify shows, the code is for the old
            // number.
            if (findViewById<LinearLayout>(R.id.ll_verify).visibility == View.VISIBLE) {
                sentCode = code
            } else {
                verifyCode = code
            }
        }
    }

    override fun onBindSuccess() {
        // apply sets the new phone on the cached user, and run then passes that entity (or null
        // when none is cached) to updateUserEntity.
        Commons.getInstance().userEntity?.apply {
            phone = this@BindPhoneActivity.phone
        }.run {
            Commons.getInstance().updateUserEntity(this)
        }
        // The launching intent is reused as the result data, carrying the new number under
        // "phone".
        val intent = intent
        intent.putExtra("phone", phone)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
        ToastUtils.showShort("绑定成功!")
    }

    override fun processClick(v: View) {

        when (v.id) {
            // validatePhone returns true on invalid input, so an empty or malformed number stops
            // here before any code is requested.
            R.id.tv_code -> {
                val mobilePhone: String =
                    findViewById<EditText>(R.id.et_phoneNumber).text.toString()
                if (validatePhone(mobilePhone)) {
                    return
                }
                val tv = findViewById<TextView>(R.id.tv_code)
                requestVerifyCode(tv, mobilePhone)
            }
            R.id.btn_vertify -> {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_vertify_code).text.toString())) {
                    ToastUtils.showShort("请输入验证码!")
                    return
                }
                // The typed code is known to be non-empty, so it never matches while sentCode is
                // still null.
                if (sentCode == findViewById<EditText>(R.id.et_vertify_code).text.toString()) {
                    findViewById<LinearLayout>(R.id.ll_bind).animation =
                        AnimationUtils.loadAnimation(this, R.anim.slide_fade_right_enter)
                    findViewById<LinearLayout>(R.id.ll_verify).animation =
                        AnimationUtils.loadAnimation(this, R.anim.slide_fade_left_exit)
                    findViewById<LinearLayout>(R.id.ll_bind).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_verify).visibility = View.GONE
                    title = getString(R.string.bind_phone)
                } else {
                    ToastUtils.showShort("验证码不正确!")
                }
            }
            R.id.tvNotCode -> {
                // Switches from SMS verification to the password panel and drops any earlier
                // password approval.
                accountVerified = false
                findViewById<LinearLayout>(R.id.ll_account).animation =
                    AnimationUtils.loadAnimation(this, R.anim.slide_fade_right_enter)
                findViewById<LinearLayout>(R.id.ll_verify).animation =
                    AnimationUtils.loadAnimation(this, R.anim.slide_fade_left_exit)
                findViewById<LinearLayout>(R.id.ll_account).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_verify).visibility = View.GONE
            }
            R.id.btn_confirm -> {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_pwd).text.toString())) {
                    ToastUtils.showShort("请输入密码!")
                    return
                }
                // the stored account keeps the password's digest, so the digests are compared
                if (LoginRequest(null, accountPassword).password == LoginRequest(null, findViewById<EditText>(R.id.et_pwd).text.toString()).password) {
                    findViewById<LinearLayout>(R.id.ll_bind).animation =
                        AnimationUtils.loadAnimation(this, R.anim.slide_fade_right_enter)
                    findViewById<LinearLayout>(R.id.ll_account).animation =
                        AnimationUtils.loadAnimation(this, R.anim.slide_fade_left_exit)
                    findViewById<LinearLayout>(R.id.ll_bind).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_account).visibility = View.GONE
                    title = getString(R.string.bind_phone)
                    accountVerified = true
                } else {
                    ToastUtils.showShort("密码不正确!")
                }
            }
            // Reverse of tvNotCode: returns to verifying the old number by SMS, with the
            // animations running the other way.
            R.id.tvForgetPwd -> {
                accountVerified = false
                findViewById<LinearLayout>(R.id.ll_account).animation =
                    AnimationUtils.loadAnimation(this, R.anim.slide_fade_right_exit)
                findViewById<LinearLayout>(R.id.ll_verify).animation =
                    AnimationUtils.loadAnimation(this, R.anim.slide_fade_left_enter)
                findViewById<LinearLayout>(R.id.ll_verify).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_account).visibility = View.GONE
            }
            // Asks for a code to the old bound number.
            R.id.tv_vertify_code -> {
                val tv = findViewById<TextView>(R.id.tv_vertify_code)
                requestVerifyCode(tv, boundPhone)
            }
            R.id.btn_positive -> {
                submitBind()
            }
        }
    }

    /**
     * phone is assigned before validation, so it holds the typed text even when the checks below
     * fail.
     */
    private fun submitBind() {
        val mobilePhone: String = findViewById<EditText>(R.id.et_phoneNumber).text.toString()
        phone = mobilePhone
        if (validatePhone(phone)) {
            return
        }
        val verifyToken: String = findViewById<EditText>(R.id.et_code).text.toString()
        // Example: a typed "1234" fails if no code has arrived yet, because verifyCode is still
        // null, or if the last code was different.
        if (TextUtils.isEmpty(verifyToken) || verifyToken != verifyCode) {
            findViewById<TextInputLayout>(R.id.input_code).error = "验证码输入有误!"
            return
        }
        findViewById<TextInputLayout>(R.id.input_code).isErrorEnabled = false
        val request = BindPhoneRequest()
        request.phoneNumber = phone
        request.verifyCode = verifyCode
        mPresenter.bindPhone(phone, verifyCode)
    }

    /**
     * Returns true when the number is invalid, after putting the reason on input_phoneNumber; a
     * passing check clears any earlier error.
     */
    private fun validatePhone(mobilePhone: String): Boolean {
        if (TextUtils.isEmpty(mobilePhone)) {
            findViewById<TextInputLayout>(R.id.input_phoneNumber).error = "手机号不能为空!"
            return true
        } else {
            findViewById<TextInputLayout>(R.id.input_phoneNumber).isErrorEnabled = false
        }
        if (!RegexUtils.isMobileSimple(mobilePhone)) {
            findViewById<TextInputLayout>(R.id.input_phoneNumber).error = "请输入正确的手机号!"
            return true
        } else {
            findViewById<TextInputLayout>(R.id.input_phoneNumber).isErrorEnabled = false
        }
        return false
    }

    /**
     * Example: "12345678901" becomes "123****8901", because indexes 3 to 6 are replaced. Strings
     * of six characters or fewer are returned unchanged.
     */
    private fun String.maskPhone(): String {
        return try {
            if (TextUtils.isEmpty(this) || this.length <= 6) {
                return this
            }
            val phone = StringBuilder()
            this.forEachIndexed { index, c ->
                if (index in 3..6) {
                    phone.append('*')
                } else {
                    phone.append(c)
                }
            }
            return phone.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            this
        }
    }

    /**
     * The countdown starts before the request, so the label is locked even if the request fails. A
     * null mobilePhone throws at the !! assertion.
     */
    private fun requestVerifyCode(tv: TextView, mobilePhone: String?) {
        startCountdown(tv)
        mPresenter.requestAuthCode(mobilePhone!!)
    }

    /**
     * Reads the "username" and "password" keys from the "Account" preferences; the username is
     * only shown, and the password is kept for btn_confirm.
     */
    private fun fillAccountInfo() {
        val config = SPUtils.getInstance("Account")
        findViewById<TextView>(R.id.tv_account).text =
            "登录账号:${config.getString("username")}"
        accountPassword = config.getString("password")
    }

    /**
     * Each choice closes the screen: skip once stores nothing, the negative button records today
     * through saveBindTime, and the neutral one calls saveBindForever.
     */
    private fun showSkipDialog(checker: BindPhoneChecker) {
        val mAlertDialog = AlertDialog.Builder(this)
        mAlertDialog.setIcon(R.mipmap.ic_launcher_round)
        mAlertDialog.setMessage("是否跳过绑定手机")
        mAlertDialog.setPositiveButton("本次跳过") { _: DialogInterface?, _: Int -> onBackPressed() }
        mAlertDialog.setNegativeButton("今日不提醒") { _: DialogInterface?, _: Int ->
            checker.saveBindTime()
            onBackPressed()
        }
        mAlertDialog.setNeutralButton("永不提醒") { _: DialogInterface?, _: Int ->
            checker.saveBindForever()
            onBackPressed()
        }
        mAlertDialog.create().show()
    }

    /**
     * Writes the remaining seconds into the label and makes it clickable again on completion. An
     * error is only logged, which leaves the label text and clickability as they were.
     */
    class CountdownObserver(private val view: TextView) : Observer<Long> {

        override fun onSubscribe(d: Disposable) {

        }

        private fun onTick(second: Long) {
            LogUtils.i(second)
            view.text = "${second}秒后重试"
        }

        override fun onNext(t: Long) {
            onTick(t)
        }

        override fun onError(e: Throwable) {
            LogUtils.i(e.message)
        }

        override fun onComplete() {
            view.text = "重新获取"
            view.isClickable = true
        }
    }


    /**
     * interval emits 0, 1, 2, … one second apart, starting after the first second. take(31) keeps
     * 0..30, and the map turns these into 30..0. The label therefore reads "30秒后重试" first and
     * "0秒后重试" last, then onComplete restores it. ioToMain delivers the updates on the main thread,
     * where the TextView can be changed.
     */
    private fun startCountdown(tv: TextView) {
        tv.isClickable = false
        Observable.interval(1, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .map {
                    countdownSeconds - it.toInt()
                }
                .compose(RxSchedulers.ioToMain())
                .`as`(bindAutoDispose())
                .subscribe(CountdownObserver(tv))
    }

}
