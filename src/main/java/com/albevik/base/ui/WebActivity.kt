/*
 * Opens a web page in a WebView that is created in code and placed in the layout container.
 * handleIntent stores the extras; initView builds and configures the WebView; initData then loads
 * either the raw webPath or a URL carrying user, term and report parameters. The back button walks
 * the WebView history before leaving, and onDestroy detaches and destroys the view. The client
 * only logs page events, and the chrome client logs titles and icon URLs.
 */
package com.albevik.base.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.LogUtils
import com.albevik.base.R
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.WebInteractiveBean

/**
 * <pre>
 *     @desc   : 打开网页
 * </pre>
 */
@Route(path = "/base/WebActivity")
 class WebActivity : BaseActivity<IView, BasePresenter<IView>>() {

    /**
     * Filled by handleIntent from extras of the same names; a missing boolean or int extra falls
     * back to false or 0.
     */
    var webPath: String?=null
    var reportId:String?=null
    var reportName:String?=null
    var isOutReport=false
    var permissionType:Int=0
    /**
     * lateinit: initData, onBackPressed and onDestroy throw UninitializedPropertyAccessException
     * if initView has not created the view first.
     */
    private lateinit var mWebView:WebView
    private var userBean:UserBean?=null
    private var termEntity:TermEntity?=null

    private val logTag="webView"

    /**
     * Overrides only add logging; each method defers to the default behaviour.
     */
    private var webViewClient: WebViewClient = object :WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Only the part before '?' is logged, so parameters added by buildUrl, such as the
            // token, stay out of the log.
            Log.e("${logTag}onPageFinished",url?.substringBefore('?')?:"")

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.e("${logTag}onPageStarted",url?.substringBefore('?')?:"")

        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            Log.e("${logTag}onReceivedHttpError",errorResponse.toString())
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            Log.e("${logTag}shouldInterceptRequest",request?.url?.path ?: "")
            Log.e("${logTag}shouldInterceptRequest","${request?.requestHeaders?.size}")
            // The default returns null, so the WebView fetches every resource itself.
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            Log.e("${logTag}shouldOverrideUrlLoading",url?:"")
            // The default returns false, so links load inside this WebView instead of leaving the
            // app.
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Log.e("${logTag}shouldOverrideUrlLoading",request?.url.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            webPath = intent.getStringExtra("webPath")
            isOutReport = intent.getBooleanExtra("isOutReport", false)
            reportId = intent.getStringExtra("reportId")
            reportName = intent.getStringExtra("reportName")
            permissionType= intent.getIntExtra("permissionType", 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    /**
     * Reports opened from outside load webPath unchanged, and null becomes an empty URL; all
     * others get the query string from buildUrl.
     */
    override fun initData() {

        userBean = Commons.getInstance().getUserBean()
        termEntity = Commons.getInstance().getTermEntity()

        val url = if (isOutReport) {
            webPath ?: ""
        } else {
            buildUrl()
        }
        mWebView.loadUrl(url)
    }

    /**
     * Fields are appended in a fixed order. With webPath "P", reportId "7" and permissionType 2,
     * the result is "P?SSXX=…&CodeOREId=7…&qxdj=2&token=…". A null user, term or extra is rendered
     * by the template as the text "null".
     */
    private fun buildUrl(): String {

        return "$webPath?" +
                "SSXX=${userBean?.getOrgId()}" +
                "&SchoolCode=${userBean?.getSchoolCode()}" +
                "&SSXQ=${termEntity?.id}" +
                "&CodeOREId=$reportId" +
                "&UserId=${userBean?.getUserId()}" +
                "&UserName=${userBean?.getXSM()}" +
                "&qxdj=$permissionType"+
                "&token=${userBean?.getToken()}"
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun processClick(view: View?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar title starts as the report name and is later replaced by page titles during
        // back navigation.
        title=reportName
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        // The view is created in code with this activity as its context and added to the container
        // in activity_web.
        mWebView = WebView(this)
        val layout=findViewById<FrameLayout>(R.id.container)
        layout.addView(mWebView)

        setupWebView()
    }


    @SuppressLint("JavascriptInterface")
    private fun setupWebView(){
        mWebView.webViewClient=webViewClient

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE,null)
        // JavaScript and file access are enabled; wide viewport with overview mode fits wide pages
        // to the screen width.
        mWebView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            defaultTextEncodingName = "UTF -8"
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        mWebView.webChromeClient=object :WebChromeClient(){

            override fun onReceivedIcon(view: WebView, icon: Bitmap) {
            }
            override fun onReceivedTitle(view: WebView, title: String) {
                Log.e(logTag,title)
                super.onReceivedTitle(view, title)
            }

            override fun onReceivedTouchIconUrl(view: WebView, url: String, precomposed: Boolean) {
                Log.e(logTag,url)
                super.onReceivedTouchIconUrl(view, url, precomposed)
            }
        }

        // Downloads started by the page are only logged, and nothing is fetched.
        mWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            LogUtils.i("$url\n$userAgent\n$contentDisposition\n$mimetype\n$contentLength")

        }


        //JS方法
        mWebView.addJavascriptInterface(WebInteractiveBean(),"growthcompass4")
    }


    /**
     * Back steps through the page history first; only when there is none does the activity close.
     * After going back, the title is taken from the current history entry.
     */
    override fun onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
            val historyList = mWebView.copyBackForwardList()
            val item = historyList.currentItem
            if (item != null) {
                title = item.title
            }
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // The WebView is removed from the container before stopLoading and destroy, so it is no
        // longer attached to the window when destroyed.
        findViewById<FrameLayout>(R.id.container).removeAllViews()

        mWebView.stopLoading()
        mWebView.destroy()
    }

}
