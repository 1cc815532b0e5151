/*
 * Shows a growth report web page in a WebView and connects it to the native toolbar, status bar
 * and term picker. handleIntent saves the student and class extras, initView creates the WebView
 * and its clients, and initData reads cached school, user and term data before it loads the page
 * URL built from them. Page scripts call the @JavascriptInterface methods, and any of them that
 * change views post a message to MessageHandler on the main looper instead of touching views
 * directly. Choosing a term from the options menu updates the subtitle and, once the page has
 * registered a callback name, calls that script function with the chosen term id.
 */
package com.albevik.growthcompass4.quarerix.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import org.json.JSONObject

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import app.help.ReportUrlUtils
import app.util.ThemeColors

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SPUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.grwothreport.R

/**
 * The ARouter path lets other modules open this screen by route string instead of by class.
 */
@Route(path = "/quarerix/QuareRixWebActivity")
class QuareRixWebActivity : BaseActivity<IView, BasePresenter<IView>>() {

    /**
     * Set from the intent's "userId" extra in handleIntent; it is sent as xsid in the page URL and
     * returned to scripts by getStudentId.
     */
    private var studentId: String? = null
    private var userName: String? = null
    private var photoPath: String? = null
    private var classId: String? = null
    private var clazzName: String? = null
    private var termId: String? = null
    /**
     * Defaults to 1, both here and when the intent has no gender extra.
     */
    private var gender = 1
    /**
     * Relative page path given to ReportUrlUtils.buildHelpUrl; buildPageUrl and isSameOrigin both
     * use it, so the loaded page and the allowed origin come from the same base.
     */
    private var htmlPath: String? = null
    // 测试链接
    private var homeUrl = app.util.ServerUrls.onServer("http://203.0.113.10:5012/js/czbaogao/detail?ssxx=00000000-0000-0000-0000-000000000000&SchoolCode=demo&xsid=00000000-0000-0000-0000-000000000000&token=YOUR_TOKEN")

    /**
     * Created in initView; reading it earlier throws UninitializedPropertyAccessException, so
     * initData must run after initView.
     */
    private lateinit var mWebView: WebView
    private var schoolEntity: SchoolEntity? = null
    private var userBean: UserBean? = null
    private var termEntity: TermEntity? = null

    /**
     * Built on the first showTermPicker call and reused after that.
     */
    private var termPicker: OptionsPickerView<TermEntity>? = null
    /**
     * Name of a page script function set through setNavigationBarRightTitle; while it is null or
     * empty, choosing a term only updates the subtitle.
     */
    private var rightTitleMethod: String? = null

    /**
     * Term list behind the picker, filled in initData from the class's cached terms and indexed by
     * the picker's first option.
     */
    private var termEntities = mutableListOf<TermEntity>()

    /**
     * 日志标签
     */
    private val webViewTag = "webView"

    private var webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // substringBefore('?') drops the query, so "report/detail?xsid=1&token=abc" is logged
            // as "report/detail"; a URL with no '?' is logged whole.
            Log.e(webViewTag + "onPageFinished", url?.substringBefore('?') ?: "")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.e(webViewTag + "onPageStarted", url?.substringBefore('?') ?: "")
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            Log.e("onReceivedHttpError", errorResponse.toString())
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            Log.e("shouldInterceptRequest", request?.url.toString().substringBefore('?'))
            Log.e("shouldInterceptRequest", "${request?.requestHeaders?.size}${request?.requestHeaders}")
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Log.e("shouldOverrideUrlLoadin", url?.substringBefore('?') ?: "")
            // Returning true cancels the navigation, so a link with a different scheme, host or
            // port never loads here; same-origin URLs go on to the default handling.
            if (!isSameOrigin(url)) return true
            return super.shouldOverrideUrlLoading(view, url)
        }

        // The request-based overload applies the same origin rule as the string overload, so both
        // platform paths behave alike.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Log.e("shouldOverrideUrlLoadin", request?.url.toString().substringBefore('?'))
            if (!isSameOrigin(request?.url?.toString())) return true
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun processClick(v: View?) {

    }

    /**
     * Picker callback; only option1 is read because the picker shows a single column of terms.
     */
    private fun onTermSelected(option1: Int, option2: Int, option3: Int, v: View) {
        // If option1 is outside termEntities, this returns without changing the term or dismissing
        // the picker.
        val term = termEntities.getOrNull(option1) ?: return
        termEntity = term
        termId = term.id
        //更新标题
        setSubTitle(term.name)

        //存在调用js
        if (!rightTitleMethod.isNullOrEmpty()) {
            // With rightTitleMethod "onTerm" and termId "t1", this runs onTerm("t1") in the page.
            val jsCall = buildJsCall(termId)
            invokeJs(jsCall);
        }

        // Dismissing fires the listener set in showTermPicker, which restores the opaque status
        // bar colour.
        termPicker?.dismiss()
    }

    private fun onPickerDismiss(any: Any?) {
        setStatusBarColor()
    }

    @SuppressLint("JavascriptInterface")
    fun initWebView() {
        mWebView.webViewClient = webViewClient
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.allowFileAccess = true
        mWebView.settings.defaultTextEncodingName = "UTF -8"
        mWebView.settings.useWideViewPort = true
        mWebView.settings.loadWithOverviewMode = true // 自适应屏幕
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                Log.e(webViewTag, title)
                super.onReceivedTitle(view, title)
            }

            override fun onReceivedIcon(view: WebView, icon: Bitmap) {

            }

            override fun onReceivedTouchIconUrl(view: WebView, url: String, precomposed: Boolean) {
                Log.e(webViewTag, url)
                super.onReceivedTouchIconUrl(view, url, precomposed)
            }
        }
        // A download is only logged; the file is never fetched.
        mWebView.setDownloadListener {
            url,
            userAgent,
            contentDisposition,
            mimetype,
            contentLength ->
            logDownload(url, userAgent, contentDisposition, mimetype, contentLength)
        }

        // Exposes this activity to page scripts as a global object; scripts can reach only the
        // methods marked @JavascriptInterface.
        mWebView.addJavascriptInterface(this, "albevik")
    }

    /**
     * 记录下载信息
     * @param url
     * @param userAgent
     * @param contentDisposition
     * @param mimetype
     * @param contentLength
     */
    private fun logDownload(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        LogUtils.i(
            url + "\n" + userAgent + "\n" + contentDisposition + "\n" + mimetype + "\n" + contentLength
        )
    }

    /**
     * Loading a javascript: URL runs jsCall in the current page, and no return value comes back to
     * native code.
     */
    fun invokeJs(jsCall: String) {
        Log.e("invokeJsMethod", jsCall)
        mWebView.loadUrl("javascript:$jsCall")
    }

    fun setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    /**
     * Uses the same theme colour as setStatusBarColor with alpha 95, and is applied while the
     * picker overlay is open.
     */
    fun setStatusBarColorAlpha() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 95, false)
    }

    fun showTermPicker() {
        if (termPicker == null) {
            val pickerBuilder = OptionsPickerBuilder(this) { option1, option2, option3, v ->
                this.onTermSelected(option1, option2, option3, v)
            }
                .setTitleText("选择学期")
                .setCancelText("取消").setSubmitText("确定")
                .setSubmitColor(Color.BLUE).setTitleColor(Color.BLACK)
                .setContentTextSize(20).setCyclic(true)
            val pickerView = pickerBuilder.build<TermEntity>()
            termPicker = pickerView;
            termPicker?.setOnDismissListener { any -> onPickerDismiss(any) }
            termPicker?.setPicker(termEntities)
        }
        // Applied on every opening, not only the first; onPickerDismiss undoes it when the picker
        // closes.
        setStatusBarColorAlpha()

        // termPicker is non-null here because the branch above assigns it whenever it was null.
        termPicker!!.show();
    }

    /**
     * 组装JS
     */
    fun buildJsCall(arg: String?): String {
        // JSONObject.quote wraps the argument in double quotes and escapes any quotes inside it,
        // so "a\"b" becomes onTerm("a\"b"), while null becomes the literal onTerm(null).
        return "$rightTitleMethod(${if (arg == null) "null" else JSONObject.quote(arg)})";
    }

    /**
     * 组装链接
     */
    fun buildPageUrl(): String {
        // The token comes from the "token" preferences store; a missing value, like a missing
        // school, ends up in the query as the text "null" through string templates.
        val token = SPUtils.getInstance("token").getString("token");
        val schoolId = schoolEntity?.schoolId;
        val schoolCode = schoolEntity?.schoolCode;
        return "${ReportUrlUtils.buildHelpUrl(this, htmlPath)}?ssxx=${schoolId}" +
                "&SchoolCode=${schoolCode}&xsid=${studentId}&token=${token}";
    }

    private fun isSameOrigin(url: String?): Boolean {
        // A null URL counts as a different origin, which makes both navigation checks refuse it.
        val target = Uri.parse(url ?: return false)
        val home = Uri.parse(ReportUrlUtils.buildHelpUrl(this, htmlPath).toString())
        // Uri.getPort gives -1 when the URL has no explicit port, so a target that names port 8443
        // does not match a home URL without a port, even when the scheme and host match.
        return target.scheme.equals(home.scheme, true) &&
                target.host.equals(home.host, true) && target.port == home.port
    }

    @JavascriptInterface
    fun appData(): Map<String, String> {
        val map = hashMapOf<String, String>()
        map["platform"] = "android"
        return map
    }

    @JavascriptInterface
    fun getClassId(): String? {
        return classId
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_growth_report_web
    }

    @JavascriptInterface
    fun getSchoolCode(): String? {
        return schoolEntity?.schoolCode
    }

    @JavascriptInterface
    fun getSchoolId(): String? {
        return schoolEntity?.schoolId
    }

    @JavascriptInterface
    fun getStudentId(): String? {
        return studentId
    }

    @JavascriptInterface
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    fun getUserId(): String? {
        return userBean?.getUserId();
    }

    /**
     * Runs before initView and initData use these fields; a null intent leaves every field at its
     * default.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            studentId = it.getStringExtra("userId")
            userName = it.getStringExtra("userName")
            photoPath = it.getStringExtra("photoPath")
            classId = it.getStringExtra("classId")
            clazzName = it.getStringExtra("clazzName")
            termId = it.getStringExtra("termId")
            gender = it.getIntExtra("gender", 1)
            htmlPath = it.getStringExtra("htmlPath")
        }
    }

    override fun initData() {
        // Cached terms for the current class; a null result leaves the picker list empty.
        val cacheTermEntities = Commons.getInstance().getTermEntities(classId)
        cacheTermEntities?.let {
            termEntities.addAll(it)
        }

        termEntity = Commons.getInstance().getTermEntity(termId)
        userBean = Commons.getInstance().getUserBean();
        termEntity = Commons.getInstance().getTermEntity();
        schoolEntity = Commons.getInstance().getSchoolEntity();

        // The page URL depends on schoolEntity and userBean being read first, which is why the
        // load comes last.
        mWebView.loadUrl(buildPageUrl())

    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = userName
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        mWebView = WebView(this)
        findViewById<FrameLayout>(R.id.container).addView(mWebView)

        initWebView()
    }

    @JavascriptInterface
    fun navigateBack() {
        // Bridge methods run on a WebView background thread, so navigation and view changes are
        // posted to the main-looper handler.
        mHandler.sendMessage(mHandler.obtainMessage(backMessage))
    }

    @JavascriptInterface
    fun navigateTo(url: String?) {
        // The URL is checked against the page origin only when MessageHandler handles the message.
        mHandler.sendMessage(mHandler.obtainMessage(navigateToMessage, url))
    }

    override fun onBackPressed() {
        // Steps back through the WebView history first, and leaves the screen only when no page is
        // left to return to.
        if (mWebView.canGoBack()) {
            mWebView.goBack()

            val list = mWebView.copyBackForwardList()
            // Sets the screen title from the history's current entry after going back.
            val currentItem = list.currentItem
            currentItem?.let {
                title = it.title
            }
        } else {
            super.onBackPressed()
        }
    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the WebView from the container before stopping and destroying it.
        findViewById<FrameLayout>(R.id.container).removeAllViews()
        mWebView.stopLoading()
        mWebView.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item opens the term picker, since the menu has no per-item handling.
        showTermPicker()
        return super.onOptionsItemSelected(item)
    }

    /**
     * 更改状态栏颜色
     * @param extraData String
     */
    @JavascriptInterface
    fun setActionBarColor(extraData: String?) {
        Log.e("mHandler", "setActionBarColor==============")
        mHandler.sendMessage(mHandler.obtainMessage(setBarColorMessage, extraData))
    }

    /**
     * 隐藏actionBar
     * @param any Any?
     */
    @JavascriptInterface
    fun setNavigationBarHidden(any: Any?) {
        mHandler.sendMessage(mHandler.obtainMessage(hideToolbarMessage))
    }

    /**
     * 设置副标题
     * @param title String?
     * @param method String?
     */
    @JavascriptInterface
    fun setNavigationBarRightTitle(title: String?, method: String?) {
        mHandler.sendMessage(mHandler.obtainMessage(setSubTitleMessage, title))
        // The subtitle is posted to the main thread, but the callback name is stored at once, so a
        // term chosen right after this call already uses the new method.
        rightTitleMethod = method
    }

    /**
     * 接受传过来的标题 成员 index 0是标题，1是方法
     * @param arr Array<String>?
     */
    @JavascriptInterface
    fun setNavigationBarRightTitle(arr: Array<String>?) {
        arr?.let {
            mHandler.sendMessage(mHandler.obtainMessage(setSubTitleMessage, it[0]))
            rightTitleMethod = it[1]
        }
    }

    @JavascriptInterface
    fun getTest() : String{
        return "test connect"
    }

    /**
     * These codes only have to be distinct from each other for the when dispatch in
     * MessageHandler.
     */
    val setSubTitleMessage = 1795
    val backMessage = 774
    val navigateToMessage = 1030
    val hideToolbarMessage = 788
    val setBarColorMessage = 789
    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread, whatever thread
     * posted the message.
     */
    private val mHandler = MessageHandler(Looper.getMainLooper())

    inner class MessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                setSubTitleMessage -> {
                    setSubTitle(msg.obj.toString())
                }
                backMessage -> {
                    onBackPressed()
                }
                navigateToMessage -> {
                    // A null or foreign URL from navigateTo is ignored silently.
                    if (isSameOrigin(msg.obj?.toString())) {
                        mWebView.loadUrl(msg.obj.toString())
                    }
                }
                hideToolbarMessage -> {
                    // GONE also removes the toolbar's space from the layout, and nothing in this
                    // class makes it visible again.
                    mToolbar.visibility = View.GONE
                }
                setBarColorMessage -> {
                    Log.e("mHandler", "==============>"+msg.obj)
                    // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000"; an
                    // unparseable or null value makes runCatching yield null, and the message is
                    // dropped.
                    val color = runCatching { Color.parseColor(msg.obj.toString()) }.getOrNull() ?: return
                    BarUtils.setColorBar(
                        this@QuareRixWebActivity,
                        color,
                        0,
                        false
                    )
                }
            }
        }
    }
}
