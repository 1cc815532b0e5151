/*
 * Runs the login screen: it shows the chosen school's branding, restores a cached account, and
 * either logs in through the presenter or skips login when the cached session is recent enough.
 * After a successful login, parent users go through child selection, where a saved child is
 * reused, a single child is auto-selected, or a picker screen is opened. Everyone else goes
 * straight to a home screen. The school picker and the children picker both return through
 * onActivityResult, matched by request code. The userName and password fields are shared by
 * handleIntent, initData, processClick, doLogin and onLoginSuccess.
 */
package com.albevik.growthcompass4.login.ui.login

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.alibaba.android.arouter.launcher.ARouter
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.help.ReportUrlUtils
import app.helper.image.ImageLoader
import app.login.view.LoginView
import app.login.presenter.LoginPresenter
import app.login.presenter.LoginStep

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.AbsBaseActivity
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.KeyboardUtils
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.entity.request.LoginRequest
import com.albevik.base.ui.PrivacyPolicyActivity
import com.albevik.growthcompass4.login.R
import app.util.CacheSeriesStore
import app.util.SessionTimeUtils
import app.util.ThemeColors
import app.util.ViewAnimUtils

import java.util.ArrayList

/**
 * Registers this screen under the ARouter path that other screens navigate to.
 */
@Route(path = "/login/LoginActivity")
class LoginActivity : BaseActivity<LoginView, LoginPresenter>(), LoginView {


    /**
     * Holds the "Account" store and is assigned in initData; onLoginSuccess writes to it, so
     * initData must have run first or the lateinit access throws.
     */
    private lateinit var spUtils: SPUtils
    /**
     * Filled from intent extras, the cached account or the edit texts; doLogin strips spaces and
     * tabs from it before sending.
     */
    private var userName: String? = null
    private var password: String? = null
    lateinit var view: View
    /**
     * Added to the keyboard-up offset in the layout listener so the login button clears the status
     * bar.
     */
    private var statusBarHeight: Int = 0
    private var maxKeyboardHeight: Int = 0
    private var navigationBarHeight: Int = 0
    /**
     * These four school fields come from the "school_name" store in initView or from the area
     * picker result, and updateSchoolView renders them.
     */
    private var schoolName: String?=null
    private var schoolBg: String?=null
    private var schoolLogo: String?=null
    /**
     * Defaults to 1, which falls into the default-logo branch of updateSchoolView.
     */
    private var schoolMode: Int=1
    /**
     * Request codes that onActivityResult uses to tell the area picker result from the children
     * picker result.
     */
    private val areaRequestCode=1795
    private val childrenRequestCode=774

    override fun hasBaseLayout() = false

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Builds the form: variant label, prefilled credentials, themed button, privacy text and
     * school branding; with no saved school it opens the area picker at once.
     */
    override fun initView(savedInstanceState: Bundle?) {
        view = findViewById(R.id.rl)
        // 设置版本名称
        findViewById<TextView>(R.id.tvVersionName).text = if (ThemeColors.getInstance()
                .isParentPackage()
        ) "家长端" else "教师端"

        // Prefills whatever userName and password hold at this point, which may be empty.
        findViewById<EditText>(R.id.et_userName).setText(userName)
        findViewById<EditText>(R.id.et_password).setText(password)

        val screenHeight = resources.displayMetrics.heightPixels
        LogUtils.e("screenHeight=$screenHeight")
        statusBarHeight = BarUtils.getStatusBarHeight()
        // Two fifths of the screen height, e.g. a 2400 px screen gives 960.
        maxKeyboardHeight = screenHeight * 2 / 5


        //设置登录按钮背景
        ThemeColors.getInstance().applyThemeBackground(findViewById(R.id.btn_login), 6f)

        // 隐私政策文本与主题色
        setupPrivacyText()

        //学校名称显示
        val schoolSp = SPUtils.getInstance("school_name")
        schoolName=schoolSp.getString("school_name")
        schoolBg=schoolSp.getString("school_bg")
        schoolLogo=schoolSp.getString("school_logo")
        schoolMode=schoolSp.getInt("school_mode",1)
        // An empty or missing school name sends the user to pick a school; the result comes back
        // to onActivityResult, which calls updateSchoolView.
        if (TextUtils.isEmpty(schoolName)){
            ARouter.getInstance().build("/base/AreaActivity").navigation(this,areaRequestCode)
        }else{
            updateSchoolView()
        }
    }

    /**
     * Renders the current school fields, so callers must set them before calling it.
     */
    private fun updateSchoolView(){
        findViewById<TextView>(R.id.tvSchoolName).text=schoolName


        // Without a background URL the bundled login_bg is used; otherwise Glide loads the bitmap
        // asynchronously and the layout keeps its old background until the image arrives.
        if (TextUtils.isEmpty(schoolBg)){
            findViewById<RelativeLayout>(R.id.rl).setBackgroundResource(R.drawable.login_bg)
        }else{
            Glide.with(this).asBitmap().load(schoolBg).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val drawable = BitmapDrawable(resource)
                    findViewById<RelativeLayout>(R.id.rl).background=drawable
                }
            })
        }

        // Mode 0 uses INVISIBLE rather than GONE, so the logo keeps its space in the layout.
        findViewById<ImageView>(R.id.iv_logo).visibility= if (schoolMode==0){
            View.INVISIBLE
        }else{
            View.VISIBLE
        }

        // Modes 2 and 3 pick bundled logos per app variant, and mode 4 loads schoolLogo through
        // ImageLoader with the default logo passed in. Every other mode, including 0 and 1, shows
        // the default logo.
        when(schoolMode){
            2->{
                findViewById<ImageView>(R.id.iv_logo).setImageResource(if (ThemeColors.getInstance()
                        .isParentPackage()
                ) R.mipmap.icon_logo_parent_bs else R.mipmap.icon_logo_teacher_bs)
            }
            3->{
                findViewById<ImageView>(R.id.iv_logo).setImageResource(if (ThemeColors.getInstance()
                        .isParentPackage()
                ) R.mipmap.icon_logo_parent_np else R.mipmap.icon_logo_teacher_np)
            }
            4->{
                ImageLoader.getInstance().loadImage(this,schoolLogo,findViewById<ImageView>(R.id.iv_logo),R.drawable.logo)
            }
            else->{
                findViewById<ImageView>(R.id.iv_logo).setImageResource(R.drawable.logo)
            }
        }


    }

    override fun hasToolbarLayout() = false

    /**
     * Intent extras replace userName and password; initData also writes these fields from the
     * Account store.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            userName = it.getStringExtra("userName")
            password = it.getStringExtra("password")
        }
    }

    /**
     * Auto-login: with cached credentials it either reuses the cached session or logs in again
     * with them.
     */
    override fun initData() {
        //是否有缓存用户信息
        spUtils = SPUtils.getInstance("Account")
        userName = spUtils.getString("username")
        password = spUtils.getString("password")
        // Compared with SystemClock.elapsedRealtime, so the stored value must be on the same
        // since-boot millisecond clock.
        val second = spUtils.getLong("logintime")
        val current = SystemClock.elapsedRealtime()
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            val childrenId = SPUtils.getInstance("CHILDREN").getString("CHILDREN")
            // In the parent variant with no saved child id, this returns early, leaves the form
            // shown, and skips the navigation bar measurement below.
            if (this@LoginActivity.isChildrenReady().not()) return
            KeyboardUtils.hideSoftInput(this@LoginActivity)
            findViewById<EditText>(R.id.et_userName).setText(userName)
            findViewById<EditText>(R.id.et_password).setText(password)
            // 25 * 60 * 1000 = 1,500,000 ms. E.g. stored 10,000,000 and now 11,000,000 gives
            // 1,000,000 < 1,500,000, so the cached session is reused without a server call.
            if (current - second < (25 * 60 * 1000)) {
                // The agreement checkbox is restored in setupPrivacyText, so a previously accepted
                // agreement passes this check.
                if (!findViewById<AppCompatCheckBox>(R.id.protocolCheck).isChecked) {
                    ToastUtils.showShort("请同意用户协议与隐私政策!")
                    return
                }
                // Without a cached userBean this stops silently and leaves the user on the form.
                val userBean = Commons.getInstance().userBean ?: return
                // Tests whether the infoStudentId text contains the saved child id.
                if (ThemeColors.getInstance().isParentPackage() && userBean.infoStudentId.contains(
                        childrenId
                    )
                ) {
                    // Runs asynchronously: class info is updated before the time sync and
                    // navigation, and the return below prevents a second navigation.
                    Commons.getInstance().getStudentFromId(childrenId) {
                        updateUserClassInfo(it.classId, it.gradeId, it.id)
                        SessionTimeUtils.syncServerTime(userBean.serverTime, second)
                        navigateHomeFor(userBean)
                    }
                    return
                }
                SessionTimeUtils.syncServerTime(userBean.serverTime, second)
                navigateHomeFor(userBean)
                return
            }
            // Reads back the values that were just written into the edit texts, so the cached
            // credentials are what doLogin sends.
            userName = findViewById<EditText>(R.id.et_userName).text.toString()
            password = findViewById<EditText>(R.id.et_password).text.toString()
            doLogin()
        }
        if (BarUtils.checkDeviceHasNavigationBar(this)) {
            navigationBarHeight = BarUtils.getNavigationHeight(this@LoginActivity)
        }
    }

    override fun onStepChanged(cache: LoginStep) {
        Log.e("TAG",cache.toString())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        setOnClick(findViewById(R.id.tvSchoolName))

        findViewById<ScrollView>(R.id.scrollView).setOnTouchListener { v, event ->
            v.performClick()
            true
        }
        // Infers the soft keyboard from the scroll view's bottom edge: a smaller bottom means the
        // keyboard opened, a larger one means it closed.
        findViewById<ScrollView>(R.id.scrollView).addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            LogUtils.e("bottom=$bottom,  oldBottom=$oldBottom")
            LogUtils.e("loginBottom=${findViewById<Button>(R.id.btn_login).bottom}")
            LogUtils.e("loginTop=${findViewById<Button>(R.id.btn_login).top}")
            val _top = findViewById<Button>(R.id.btn_login).bottom * 1f
            // Skips layout passes where both edges are still 0, before the view has been measured.
            if (bottom == 0 && oldBottom == 0) return@addOnLayoutChangeListener
            // E.g. button bottom 1500, status bar 80 and new bottom 1300 give a target of -(1500 +
            // 80 - 1300) = -280, lifting the content by 280 px.
            if (bottom < oldBottom) {
                //软键盘弹起
                animateContentTranslation(
                    0f,
                    -(_top + statusBarHeight - Math.min(oldBottom, bottom)) * 1f,
                )
                // Passes the height change, which is negative here, as llGroup's target offset.
                ViewAnimUtils.animateScaleTranslate(
                    findViewById(R.id.llGroup),
                    0f,
                    (bottom - oldBottom) * 1f,
                    1f,
                    0f
                )
            } else if (bottom > oldBottom) {
                //软键盘隐藏
                animateContentTranslation(findViewById<LinearLayout>(R.id.ll_content).translationY, 0f)
                // Reads translationY right after the animator starts, when it still holds the old
                // value, so llGroup is restored only if the content had been moved.
                if (findViewById<LinearLayout>(R.id.ll_content).translationY != 0f) {
                    ViewAnimUtils.animateScaleTranslate(
                        findViewById(R.id.llGroup),
                        findViewById<LinearLayout>(R.id.llGroup).translationY,
                        0f,
                        0f,
                        1f
                    )
                }
            }

        }

        // Switches the password field between plain and masked text.
        findViewById<CheckBox>(R.id.cb_visible)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) findViewById<EditText>(R.id.et_password).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()

                else
                    findViewById<EditText>(R.id.et_password).transformationMethod =
                        PasswordTransformationMethod.getInstance()
            }

        // processClick compares the clicked view against these registered views.
        setOnClick(findViewById(R.id.btn_login))

        setOnClick(findViewById(R.id.tv_forget_password))

        setOnClick(findViewById(R.id.tv_helpCenter))
    }

    /**
     * Remembers the agreement, then sends leave-school accounts to the QuareRix flow without
     * saving credentials.
     */
    override fun onLoginSuccess(userBean: UserBean) {
        SPUtils.getInstance("protocol").put("protocol", true)
        if (userBean.isLeaveSchool()) {
            showQuareRix(userBean)
            return
        }
        spUtils.put("username", userName!!)
        // Stores the password as returned by LoginRequest's password property, not the raw field.
        spUtils.put("password", LoginRequest(userName, password!!).password)
        // Parent users need a selected child before the home screen; all others navigate directly.
        if (ThemeColors.getInstance().isParentUser()) {
            checkChildrenAndNavigate(userBean)
        } else {
            navigateHomeFor(userBean)
        }

        Log.e("TAG","onSuccess")
    }


    /**
     * Always true outside the parent variant; otherwise true only when a child id is saved.
     */
    private fun isChildrenReady(): Boolean {
        if (ThemeColors.getInstance().isParentPackage().not()) {
            return true
        }
        val childrenId = SPUtils.getInstance("CHILDREN").getString("CHILDREN")
        return if (childrenId.isNullOrEmpty()) {
            false
        } else {
            true
        }
    }

    /**
     * Writes the chosen child's class, grade and id into the cached userBean; with no cached bean
     * it does nothing.
     */
    private fun updateUserClassInfo(classId: String?, gradeId: String?, childId: String?) {
        val bean = Commons.getInstance().userBean
        bean?.let {
            it.classId = classId
            it.gradeId = gradeId
            it.jzglxx = childId
            if (ThemeColors.getInstance().isParentPackage()) {
                val orgEntityById = Commons.getInstance().getOrgEntityById(classId)
                // Falls back to section 1 when no org entity matches the class id.
                it.section = orgEntityById?.section ?: 1
            }
            Commons.getInstance().userBean = bean
        }
    }

    /**
     * Splits infoStudentId on commas, e.g. "s1,s2" gives [s1, s2]. A saved id found in that list
     * is reused; otherwise it is cleared and a child is chosen again.
     */
    private fun checkChildrenAndNavigate(userBean: UserBean) {
        val childId = SPUtils.getInstance("CHILDREN").getString("CHILDREN")
        val children = userBean.infoStudentId.split(",")
        if (childId.isNullOrEmpty() || !children.contains(childId)) {
            SPUtils.getInstance("CHILDREN").remove("CHILDREN")
            // Exactly one child with dlcs not 0 is selected automatically. E.g. "s1" with dlcs 3
            // saves s1 and loads menus, while dlcs 0 opens the picker with isFirst true.
            if (children.size == 1 && userBean.dlcs != 0) {
                SPUtils.getInstance("CHILDREN").put("CHILDREN", children[0])
                Commons.getInstance().getStudentFromId(children[0]) {
                    updateUserClassInfo(it!!.classId, it.gradeId, it.id)
                    loadMenusForSingleChild(userBean)
                }
            } else {
                // Fetches all the listed students and opens the picker; its result arrives in
                // onActivityResult under childrenRequestCode.
                Commons.getInstance().getStudentsFromIds(children.toMutableList()) {
                    openChildrenSelection(it!!, userBean)
                }
            }
        } else {
            Commons.getInstance().getStudentFromId(childId) {
                updateUserClassInfo(it!!.classId, it.gradeId, it.id)
                navigateHomeFor(userBean)
            }
        }
    }

    private fun startPrivacyPolicy(type: Int) {
        val intent = Intent(this@LoginActivity, PrivacyPolicyActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }


    /**
     * Restores the agreement checkbox and turns the two key phrases into colored, 13 dp, clickable
     * links. The privacy_policy string must contain both keys, since an indexOf of -1 makes
     * setSpan throw.
     */
    private fun setupPrivacyText() {
        val agreed = SPUtils.getInstance("protocol").getBoolean("protocol", false)
        findViewById<AppCompatCheckBox>(R.id.protocolCheck).isChecked = agreed
        val policy = resources.getString(R.string.privacy_policy)
        val key1 = resources.getString(R.string.privacy_tips_key1)
        val key2 = resources.getString(R.string.privacy_tips_key2)
        val start1 = policy.indexOf(key1)
        val start2 = policy.indexOf(key2)

        val spannableString = SpannableString(policy)
        spannableString.setSpan(
            ForegroundColorSpan(ThemeColors.getInstance().themeColor),
            start1,
            start1 + key1.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ThemeColors.getInstance().themeColor),
            start2,
            start2 + key2.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The true flag makes 13 a dp size rather than pixels.
        spannableString.setSpan(
            AbsoluteSizeSpan(13, true),
            start1,
            start1 + key1.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(13, true),
            start2,
            start2 + key2.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.e(AbsBaseActivity.TAG, "onClick: ")
                startPrivacyPolicy(PrivacyPolicyActivity.TYPE_PERSIST)
            }

            // Does not call super, so no underline is drawn and the link color is not applied; the
            // themed ForegroundColorSpan color stays visible.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, start1, start1 + key1.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.e(AbsBaseActivity.TAG, "onClick: ")
                startPrivacyPolicy(PrivacyPolicyActivity.TYPE_INTEL)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, start2, start2 + key2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight hides the tap highlight.
        findViewById<TextView>(R.id.protocolText).highlightColor = Color.TRANSPARENT
        findViewById<TextView>(R.id.protocolText).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.protocolText).text = spannableString
    }

    /**
     * Animates the content's translationY over 300 ms at linear speed. Each call starts a new
     * animator and does not cancel a running one.
     */
    private fun animateContentTranslation(start: Float, end: Float) {
        val animator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(R.id.ll_content),
            "translationY",
            start,
            end
        )
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    private fun loadMenusForSingleChild(userBean: UserBean) {
        // The subscription is bound to the screen's lifecycle through bindAutoDispose; on an API
        // error it only logs, so the user stays on this screen.
        mPresenter.loadMenus(userBean).`as`(bindAutoDispose()).subscribe(object : ApiObserver<UserBean>(this@LoginActivity){
            override fun onApiError(e: ApiException?) {
                super.onApiError(e)
                Log.e("onError","loadMenus==>${e?.message}")
            }

            override fun onNext(t: UserBean) {
                super.onNext(t)
                // Marks a cache series chosen by the original bean's userType, then navigates with
                // the bean returned by the server.
                when (userBean.userType) {
                    1 -> {
                        CacheSeriesStore.markUpdated(28)
                    }
                    3 -> {
                        CacheSeriesStore.markUpdated(26)
                    }
                    else -> {
                        CacheSeriesStore.markUpdated(27)
                    }
                }
                navigateHomeFor(t)
            }

        })

    }

    /**
     * The cast requires the list to be an ArrayList at runtime. isFirst is true when dlcs is 0,
     * and the result returns under childrenRequestCode.
     */
    private fun openChildrenSelection(childrenList: List<StudentEntity>, userBean: UserBean) {
        val postcard = ARouter.getInstance().build("/setting/ChildrensActivity")
            .withParcelableArrayList(
                "childrens", childrenList as ArrayList<StudentEntity>
            )
        val entity = Commons.getInstance().userEntity
        postcard.withString("phoneNumber", entity?.phone).withBoolean(
            "isFirst", userBean.dlcs == 0
        ).navigation(this, childrenRequestCode)
    }

    /**
     * Uses the parent home only in the parent variant with a non-null bean of userType 3;
     * otherwise it opens the main screen. It finishes this screen so Back does not return to
     * login.
     */
    private fun navigateHomeFor(userBean: UserBean?) {
        ARouter.getInstance().build(
            if (ThemeColors.getInstance().isParentPackage() && userBean != null && userBean.userType == 3) "/parent/ParentHomeActivity" else "/app/MainActivity"
        ).navigation()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with non-null data is handled; a cancelled picker leaves the state
        // unchanged.
        if (resultCode == RESULT_OK){
            if (requestCode==areaRequestCode){
                if (data!=null){
                    schoolName=data.getStringExtra("schoolName")
                    schoolBg=data.getStringExtra("schoolBg")
                    schoolLogo=data.getStringExtra("schoolLogo")
                    schoolMode=data.getIntExtra("schoolMode",1)
                    updateSchoolView()
                    // After the school changes, the presenter's common model is reset.
                    mPresenter.resetCommonModel()
                }
            }
            else if (requestCode==childrenRequestCode){
                if (data!=null){
                    val classId = data.getStringExtra("classId")
                    val gradeId = data.getStringExtra("gradeId")
                    val id = data.getStringExtra("childrenId")
                    // Applies the picked child to the cached userBean, then loads menus, which
                    // navigates home on success.
                    updateUserClassInfo(classId,gradeId,id)
                    val userBean = Commons.getInstance().userBean
                    if (userBean!=null){
                        loadMenusForSingleChild(userBean)
                    }
                }
            }
        }
    }



    /**
     * Hides the keyboard for every click. For login it checks in order that a school is chosen,
     * then that the agreement is accepted, before calling doLogin.
     */
    override fun processClick(v: View) {
        KeyboardUtils.hideSoftInput(this)
        if (v == findViewById<Button>(R.id.btn_login)) {

            KeyboardUtils.hideSoftInput(this)
            //获得账号
            userName = findViewById<EditText>(R.id.et_userName).text.toString()
            //获得密码
            password = findViewById<EditText>(R.id.et_password).text.toString()
            if (TextUtils.isEmpty(schoolName)){
                ToastUtils.showShort("请先选择学校!")
                return
            }
            if (!findViewById<AppCompatCheckBox>(R.id.protocolCheck).isChecked) {
                ToastUtils.showShort("请同意用户协议与隐私政策!")
                return
            }

            doLogin()
        } else if (v == findViewById<TextView>(R.id.tv_forget_password)) {
            ARouter.getInstance().build("/login/ForgetActivity").navigation()
        }else if (v == findViewById<TextView>(R.id.tvSchoolName)) {
            ARouter.getInstance().build("/base/AreaActivity").navigation(this,areaRequestCode)
        }  else if (v == findViewById<TextView>(R.id.tv_helpCenter)) {
            ARouter.getInstance().build("/base/WebActivity").withString(
                "webPath",
                ReportUrlUtils.getHelpCenterUrl(this)
            )
                .withBoolean("isOutReport", true).withString("reportName", "帮助中心")
                .navigation()
        }
    }

    /**
     * E.g. " ab\tc " becomes "abc"; the password is sent unchanged.
     */
    private fun doLogin() {
        // 去掉账号中的制表符与空格
        userName = userName?.replace("\t", "")?.replace(" ", "")
        mPresenter.login(userName, password)
    }

    /**
     * Looks up the user entity for jzglxx with type 2 and hands the result to QuareRixCallback; a
     * null bean does nothing.
     */
    private fun showQuareRix(bean: UserBean?) {
        bean?.let { bb ->
            val callBack = QuareRixCallback(bb, this)
            Commons.getInstance().getUserEntity(bb.jzglxx, 2, callBack)
        }
    }

    /**
     * A function-typed callback that keeps the bean and the activity, so it can navigate and
     * finish the screen when the lookup returns.
     */
    private class QuareRixCallback(
        private val bean: UserBean, private val activity: LoginActivity
    ) : (UserEntity?) -> Unit {
        override fun invoke(entity: UserEntity?) {
            // A non-null, non-empty entity opens the report screen with the bean's fields and
            // class name, then finishes login; otherwise it shows a toast and stays.
            if (null != entity && entity.isEmpty.not()) {
                val orgEntityById = Commons.getInstance().getOrgEntityById(bean.classId)
                ARouter.getInstance().build("/quarerix/GrwothReportActivity")
                    .withString("userId", bean.jzglxx)
                    .withString("userName", bean.xsm).withInt("userType", 2).withString(
                        "photoPath", entity.photo
                    ).withInt("gender", bean.gender).withString("classId", bean.classId)
                    .withString("clazzName", orgEntityById?.name).navigation()
                activity.finish()
            } else {
                ToastUtils.showShort("未匹配到该学生!")
            }
        }

    }
}
