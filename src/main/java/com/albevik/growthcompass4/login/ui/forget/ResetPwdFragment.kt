/*
 * Lets a user set a new password after a forgotten-password lookup, using a ForgetPwdBean passed
 * in through the fragment arguments. The bean supplies the name and masked phone shown on screen,
 * and its values go to the presenter. Tapping the code view starts a 30-second countdown and
 * requests an auth code, and the presenter stores the returned code through onAuthCodeReceived.
 * The confirm button checks the typed input against that stored code and the password rules before
 * asking the presenter to reset. onPasswordReset then shows a toast and leaves the screen.
 */
package com.albevik.growthcompass4.login.ui.forget

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.util.ThemeColors
import app.password.presenter.ResetPasswordPresenter
import app.password.view.ResetPasswordView
import app.net.rx.RxSchedulers
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.request.ForgetPwdBean
import com.albevik.growthcompass4.login.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ResetPwdFragment: BaseFragment<ResetPasswordView, ResetPasswordPresenter>(), ResetPasswordView {
    private val countdownSeconds = 30L
    /**
     * Holds the code delivered by onAuthCodeReceived; it stays null until then, so any typed code
     * fails the first check in processClick.
     */
    private var verifyCode: String? = null
    private var forgetPwdBean: ForgetPwdBean? = null
    private lateinit var sureButton: Button
    private lateinit var codeView: TextView
    private lateinit var phoneNumView: TextView
    private lateinit var userNameView: TextView
    private lateinit var codeEdit: EditText
    private lateinit var pwdEdit: EditText
    private lateinit var pwdRepeatEdit: EditText
    companion object {
        @JvmStatic
        fun newInstance(bean: ForgetPwdBean?): ResetPwdFragment {
            val fragment = ResetPwdFragment()
            val bundle = Bundle()
            bundle.putParcelable("bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        userNameView = findView(R.id.tvUserName) as TextView
        phoneNumView = findView(R.id.tvPhoneNum) as TextView
        codeView = findView(R.id.tvCode) as TextView
        codeEdit = findView(R.id.etCode) as EditText
        pwdEdit = findView(R.id.etPwd) as EditText
        pwdRepeatEdit = findView(R.id.etPwdRepeat) as EditText
        sureButton = findView(R.id.btnSure) as Button
        ThemeColors.getInstance().applyThemeBackground(sureButton, 6f)
        ThemeColors.getInstance().applyTextColor(sureButton, Color.WHITE)
        ThemeColors.getInstance().applyThemeTextColor(codeView)
        // When the bean is absent, the name and phone views keep their layout text.
        forgetPwdBean?.let {
            userNameView.text = it.loginName
            phoneNumView.text = maskPhone(it.cellPhone)
        }
    }
    override fun initListener() {
        setOnClick(codeView)
        setOnClick(sureButton)
    }

    override fun processClick(v: View?) {
        when(v){
            codeView -> requestCode(codeView)
            sureButton -> {
                val code = codeEdit.text.toString()
                val pwd = pwdEdit.text.toString()
                val pwdRepeat = pwdRepeatEdit.text.toString()
                // The checks run in order and only the first failing one sets an error, so a wrong
                // code hides any password problems until it is fixed.
                when {
                    code != verifyCode -> {
                        codeEdit.error = "验证码输入有误!"
                    }
                    isPwdInvalid(pwd) -> {
                        pwdEdit.error = getString(R.string.pwd_length_error)
                    }
                    isPwdInvalid(pwdRepeat) -> {
                        pwdRepeatEdit.error = getString(R.string.pwd_length_error)
                    }
                    // Equality is checked only after both entries have passed the length rule.
                    pwd != pwdRepeat -> {
                        pwdRepeatEdit.error = getString(R.string.Inconsistent_password_input_twice)
                    }
                    else -> {
                        // Both entries are passed to the presenter even though they are known to
                        // be equal here.
                        mPresenter.resetPassword(forgetPwdBean, pwd, pwdRepeat, code)
                    }
                }
            }
        }
    }
    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            forgetPwdBean = it.getParcelable("bean")
        }
    }
    override fun loadData() {

    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_reset_pwd
    }
    /**
     * Strings of six characters or fewer are returned unchanged; otherwise characters at indices 3
     * to 6 are starred, so "12345678901" becomes "123****8901".
     */
    private fun maskPhone(str: String): String {
        try {
            if (TextUtils.isEmpty(str) || (str.length <= 6)) {
                return str
            }
            val s1 = StringBuilder()
            for ((index, item) in str.withIndex()) {
                s1.append(if (index in 3..6) '*' else item)
            }
            return s1.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return str
    }
    private fun isPwdInvalid(pwd: String): Boolean {
        // Rejects empty input and anything shorter than six characters, so "abcde" fails and
        // "abcdef" passes.
        return TextUtils.isEmpty(pwd) || (pwd.length < 6)
    }
    private fun requestCode(view: TextView) {
        //倒计时
        startCountdown(view)
        mPresenter.requestAuthCode(forgetPwdBean?.userId, forgetPwdBean?.cellPhone)
    }

    private fun startCountdown(view: TextView) {
        // Disabling clicks first stops repeated taps from starting overlapping countdowns;
        // onComplete turns them back on.
        view.isClickable = false
        // The interval emits 0, 1, 2 and so on, one per second after an initial one-second wait.
        // take(31) keeps 0 through 30, and the map turns these into 30 down to 0.
        Observable.interval(1, TimeUnit.SECONDS)
            .take(countdownSeconds + 1)
            .map { countdownSeconds - it.toInt() }
            .compose(RxSchedulers.ioToMain())
            .`as`(bindAutoDispose())
            .subscribe(CountdownObserver(view))
    }

    /**
     * A nested class that touches only the view it is given, not the fragment's fields.
     */
    class CountdownObserver(private val view: TextView) : Observer<Long> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(it: Long) {
            LogUtils.i(it)
            view.text = "${it}秒后重试"
        }

        override fun onError(e: Throwable) {
            LogUtils.i(e.message)
        }

        override fun onComplete() {
            view.text = "重新获取"
            view.isClickable = true
        }
    }

    override fun onAuthCodeReceived(code: String) {
        // Kept for comparison when the confirm button is pressed.
        verifyCode = code

    }

    override fun onPasswordReset() {
        ToastUtils.showShort("密码修改成功!")
        mActivity.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
