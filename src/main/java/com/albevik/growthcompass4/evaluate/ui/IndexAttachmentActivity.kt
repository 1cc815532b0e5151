/*
 * Lets the user attach media, text and an optional signature to one evaluation index, then returns
 * them to the caller as an activity result. handleIntent reads the index, its list position and
 * the option flags before initView fills the upload list and shows or hides the signature area.
 * The completion menu item either opens a score dialog or goes straight to validateAndSubmit,
 * which checks required and pending attachments and then calls submit. submit uploads a captured
 * signature first, and finishWithResult writes the attachments, text and signature URL back only
 * after that upload succeeds; without a signature it finishes at once.
 */
package com.albevik.growthcompass4.evaluate.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView

import app.audio.SignaturePopup
import app.util.ServerUrls
import app.util.UploadHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.Attachment
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.evaluate.R

import io.reactivex.disposables.Disposable

import java.io.ByteArrayOutputStream
import java.io.File

import kotlin.math.max

/**
 * 指标添加附件（如有）
 */
@Route(path = "/evaluate/IndexAttachmentActivity")
class IndexAttachmentActivity : BaseActivity<IView, BasePresenter<IView>>(){
    /**
     * Index of the item in the caller's list, sent back unchanged in the result as "position"; -1
     * when not supplied.
     */
    var position = -1
    var indexBean: EvalutionIndexInfo? = null
    /**
     * When true the score dialog is skipped, even for score-based indexes.
     */
    var vertical = false
    var mustAttachment = false

    //是否需要签名，签名图片
    var needSignature = false
    /**
     * Holds the downscaled copy made by compressBitmap; a non-null value means submit must upload
     * it before finishing.
     */
    var signature: Bitmap? = null

    //进度提示框
    var progressDialog: CustomProgressDialog? = null

    /**
     * Upload subscription, kept so that onDestroy can cancel it.
     */
    var subscription: Disposable?=null

    /**
     * 获取完整的文件URL
     */
    private fun getFullUrl(url: String): String {
        val baseUrl = ServerUrls.getWebFileUrl()
        // Absolute http/https URLs are kept as they are; anything else is treated as a
        // server-relative path, so "/files/a.png" becomes the web file base URL followed by
        // "/files/a.png".
        return if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            baseUrl + url
        }
    }
    
    private val thumbnailSize = 160

    /**
     * 将原图压缩质量和尺寸
     */
    fun compressBitmap(src: Bitmap): Bitmap? {
        val opt = BitmapFactory.Options()
        // Picks the shrink factor from the larger side ratio: a 1600x800 bitmap gives max(10, 5) =
        // 10, which the decoder rounds down to a power of two (8), giving 200x100. A bitmap under
        // 160 pixels on both sides gives 0, which the decoder treats as 1, so it keeps its size.
        opt.inSampleSize =
            max(src.width / thumbnailSize, src.height / thumbnailSize)
        val localByteArrayOutputStream = ByteArrayOutputStream()
        // Re-encodes the bitmap as a full-quality JPEG so the bytes can be decoded again with the
        // sample size applied; any transparency is lost.
        src.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream)
        return BitmapFactory.decodeByteArray(
            localByteArrayOutputStream.toByteArray(),
            0,
            localByteArrayOutputStream.toByteArray().size,
            opt
        )
    }

    /**
     * 签名提交（有数据则上传后提交，否则直接提交）
     */
    private fun submit() {
        val signaturePath = if (signature != null) {
            // Returns here because the upload is asynchronous; the upload callback calls
            // finishWithResult with the server URL instead.
            uploadSignature()
            return
        } else null
        finishWithResult(signaturePath)
    }

    /**
     * 封装 finish
     */
    private fun finishWithResult(signaturePath: String?) {
        val content = findViewById<EditText>(R.id.index_title).text.toString()
        val list = getSelectedAttachments()
        indexBean?.apply {
            attachments = list
            inputText=content
        }
        // Reuses the launching intent, so its original extras stay in the result alongside the new
        // ones.
        val resultIntent = intent
        resultIntent.putExtra("position", position)
        // Assumes the upload view returns an ArrayList; any other List type fails this cast.
        resultIntent.putParcelableArrayListExtra("attachment", list as ArrayList<Attachment>)
        resultIntent.putExtra("content", content)
        resultIntent.putExtra("indexBean", indexBean as Parcelable)
        // The signature extra is added only when an upload produced a path.
        if (!signaturePath.isNullOrEmpty()) {
            resultIntent.putExtra("signature", signaturePath)
        }
        setResult(RESULT_OK, resultIntent)
        // Closes the screen through the normal back path once the result is set.
        onBackPressed();
    }

    /**
     * 获取已选附件
     */
    private fun getSelectedAttachments():List<Attachment>{
      return  findViewById<MediaRecyclerView>(R.id.uploadview).attachments
    }
    /**
     * 计分方式-如果为分值分式，需输入分数
     */
    private fun showScoreDialog(it: EvalutionIndexInfo) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.view_dialog_evaluation, null)
        val tv_tip = dialogView.findViewById<TextView>(R.id.tv_tip)
        var indexRange = ""
        val range=it.maxScore
        // Builds the allowed-range text from indexType: with maxScore 5.0, type 1 shows "0.0~
        // 5.0", type 2 shows "-5.0~ 0.0", and any other type shows "-5.0~ 5.0".
        indexRange = if (it.indexType == 1) {
            "0.0~ ${range}"
        } else if (it.indexType == 2) {
            "${-range}~ 0.0"
        } else {
            "${-range}~ ${range}"
        }
        tv_tip.text = "请输入分数(${indexRange}分"
        val text = dialogView.findViewById<View>(R.id.et_score) as EditText
        text.hint = "请输入分数"
        text.setText(it.score.toString())
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                val inputText = text.text.toString()
                // Non-numeric or empty input only shows a toast; the score stays unchanged and
                // nothing is submitted.
                val inputScore = inputText.toDoubleOrNull()
                if (inputScore == null) {
                    ToastUtils.showShort("请输入分数")
                    return@setPositiveButton
                }
                // Only the upper limit is checked, and only when maxScore is non-zero: maxScore 10
                // rejects 12, while maxScore 0 accepts any number.
                if (it.maxScore != 0.0 && inputScore > it.maxScore) {
                    ToastUtils.showShort("输入分数不能超过最大分数!")
                    return@setPositiveButton
                }
                // The score is stored on the index object itself, so it travels back inside
                // indexBean.
                it.score = inputScore
                validateAndSubmit()
            }
        val dialog = builder.create()

        val metric = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metric)
        val width = metric.widthPixels
        // Sizes the dialog to 60% of the screen width, e.g. 648 px on a 1080 px wide display.
        val lp = dialog.window!!.attributes
        lp.width = (width * 0.6).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()
    }

    /**
     * 展示进度条
     */
    fun showProgressDialog() {
        // Created once on first use and reused for later uploads.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog(this).apply {
                setMessageText("正在同步,请稍后...")
                setCanceledOnTouchOutside(false)
            }
        }
        progressDialog?.show()
    }

    /**
     * 签名
     */
    private fun showSignaturePicker() {
        val mSignDir: String =
            getExternalCacheDir().toString() + File.separator + "bm" + File.separator
        val signView = SignaturePopup(this)
            .setOnCapturedCallback { bitmap: Bitmap ->
                signature = compressBitmap(bitmap)
                findViewById<AppCompatImageView>(R.id.ivSignature).setImageBitmap(bitmap)
            }
        signView.showAt(findViewById<MediaRecyclerView>(R.id.uploadview).parent as View, Gravity.CENTER, 0, 0)
    }

    /**
     * 上传签名图片
     */
    private fun uploadSignature() {
        showProgressDialog()
        // On success, finishWithResult runs before the progress dialog is dismissed. A failed
        // result shows a toast and leaves the screen open so the user can submit again. An error
        // only dismisses the dialog.
        subscription= UploadHelper.uploadBitmap(signature)
            .subscribe(
                { info ->
                    if (info.isSuccessful) {
                        val filePath = info.target.filePath
                        // 使用配置的服务器地址拼接完整URL
                        val fullUrl = getFullUrl(filePath)
                        finishWithResult(fullUrl)
                    } else {
                        ToastUtils.showShort("签名上传失败")
                    }
                    progressDialog?.dismiss()
                }
            ) { throwable: Throwable? ->
                progressDialog?.dismiss()
            }
    }

    /**
     * 提交前的校验
     */
    fun validateAndSubmit() {
        // 校验必填附件
        if (mustAttachment) {
            val attachments = findViewById<MediaRecyclerView>(R.id.uploadview).attachments
            // Blocks submission when the index requires attachments and the list is null or empty.
            if (attachments == null || attachments.isEmpty()) {
                ToastUtils.showShort("此活动需要提交附件,请先上传附件后在提交!")
                return
            }
        }

        // 校验上传状态，仅负责流程，具体提示交给组件
        val uploadView = findViewById<MediaRecyclerView>(R.id.uploadview)
        // With uploads still pending, submit runs from the tip dialog's callback whichever button
        // is reported.
        if (uploadView.hasPendingUploads()) {
            uploadView.tipDialog { dialog, which -> submit() }
            return
        }

        // 无待上传或异常文件，继续提交
        submit()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_index_attachment
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            // Missing extras fall back to defaults: position -1 and every flag false.
            position = intent.getIntExtra("position",-1)
            indexBean = intent.getParcelableExtra("indexBean")
            vertical = intent.getBooleanExtra("isVertical",false)
            needSignature = intent.getBooleanExtra("needSignature",false)

            mustAttachment = intent.getBooleanExtra("isMustAttachment",false)
        }
    }


    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = getString(R.string.added_attachment)
        // Registers the upload view as a lifecycle observer so it follows the activity's
        // lifecycle.
        lifecycle.addObserver(findViewById<MediaRecyclerView>(R.id.uploadview))
        findViewById<MediaRecyclerView>(R.id.uploadview).apply {
            setHasAdded(true)
            // Starts from the attachments already saved on the index, so edits build on earlier
            // choices.
            attachments = indexBean?.attachments
            setSelectType(7)

        }

        //是否需要签名
        findViewById<LinearLayout>(R.id.llSignature).visibility = if (needSignature) View.VISIBLE else View.GONE
        findViewById<AppCompatImageView>(R.id.ivSignature).apply {
            setOnClickListener {
                showSignaturePicker()
            }
            // A long press discards the signature so that submit will not upload one; returning
            // false leaves the event unconsumed.
            setOnLongClickListener { v: View? ->
                signature = null
                setImageBitmap(null)
                false
            }
        }
    }

    override fun initData() {
    }

    override fun processClick(v: View?) {
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_complete, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.apply {
            // Disposing stops a pending upload from calling finishWithResult or touching the
            // dialog after the activity is destroyed.
            if (!isDisposed)dispose()
        }
    }
    override fun onOptionsItemSelected(item: MenuItem
    ): Boolean {
        // Score-based indexes (scoringManner 2) on non-vertical screens get the score dialog
        // first, and its confirm button calls validateAndSubmit; all other cases validate
        // directly.
        if (indexBean!=null && indexBean!!.scoringManner==2 && !vertical) {
            showScoreDialog(indexBean!!)
        }else{
            validateAndSubmit()
        }
        return super.onOptionsItemSelected(item)
    }

}
