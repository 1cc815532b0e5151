/*
 * Shows a PDF downloaded from a URL passed in the launching intent. handleIntent copies the bundle
 * extras into fields; initView uses them for the toolbar title and subtitle, then starts
 * PdfDownloadTask with filePath. The task opens an HttpURLConnection off the main thread and hands
 * its input stream to onPostExecute. onPostExecute dismisses the progress dialog and streams the
 * document into the PDFView. initView depends on handleIntent having already filled filePath and
 * the title fields.
 */
package com.albevik.growthcompass4.quarerix.ui.other

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.github.barteksc.pdfviewer.PDFView
import com.albevik.base.base.BaseActivity
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.growthcompass4.grwothreport.R
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

@Route(path = "/quarerix/PdfActivity")
class PdfActivity : BaseActivity<IView, BasePresenter<IView>>() {

    /**
     * URL of the document, read from the "path" extra and passed as the task's only argument.
     */
    internal var filePath: String? = null

    internal var studentName: String? = null

    /**
     * Shown as the toolbar subtitle.
     */
    internal var termName: String? = null

    internal var termId: String? = null

    /**
     * Shown as the toolbar title.
     */
    internal var activeName: String? = null

    internal var classId: String? = null

    /**
     * Created in initView; both task callbacks null-check it, so a callback that runs before
     * initView skips the dialog.
     */
    private var progressDialog: CustomProgressDialog? = null

    override fun getLayoutId(): Int
        = R.layout.activity_pdf

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // The !! throws if the activity gets no intent; an intent without extras leaves every
        // field null.
        val bundle = intent!!.extras
        if (bundle != null) {
            activeName = bundle.getString("activeName")
            studentName = bundle.getString("studentName")
            filePath = bundle.getString("path")
            termName = bundle.getString("termName")
            termId = bundle.getString("termId")
            classId = bundle.getString("classId")
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener({ onBackPressed() })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(activeName)
        setSubTitle(termName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        progressDialog = CustomProgressDialog(this)
        // A fresh task is built here because an AsyncTask instance can be executed only once.
        val task = PdfDownloadTask()
        task.execute(filePath)
    }

    override fun initData() {

    }

    override fun processClick(v: View) {

    }


    internal inner class PdfDownloadTask : AsyncTask<String, Void, InputStream>() {

        /**
         * Returns the connection's stream without reading the body. A malformed URL or failed
         * connection is logged and yields null.
         */
        override fun doInBackground(vararg strings: String): InputStream? {
            try {
                val url = URL(strings[0])
                val urlConnection = url.openConnection() as HttpURLConnection
                return urlConnection.inputStream
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return null

        }

        /* (non-Javadoc)
         * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
         */
        override fun onPostExecute(inputStream: InputStream?) {
            super.onPostExecute(inputStream)
            // A null stream means the URL was malformed or the connection failed, and the user
            // sees a short toast.
            if (inputStream == null) {
                ToastUtils.showShort("文件不存在!")
            }
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
            // Runs on the main thread, so the view lookup is allowed here. The document opens at
            // page 0, with pages stacked vertically 10 apart and no password.
            findViewById<PDFView>(R.id.pdfView).fromStream(inputStream).enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true)
                    .spacing(10).load()
        }

        /* (non-Javadoc)
         * @see android.os.AsyncTask#onProgressUpdate(java.lang.Object[])
         */
        override fun onProgressUpdate(vararg values: Void) {
            super.onProgressUpdate(*values)
            if (progressDialog != null) {
                progressDialog!!.show()
            }
        }
    }
}
