/*
 * Shows a class's student accounts, sorted by xh, between a header tip and a footer QR code, and
 * exports the same content as one tall JPEG that is then shared. handleIntent drops divider
 * entries and stores classId, and initView sorts the list and builds the adapter with its header
 * and footer. Choosing a menu item shows a progress dialog and starts a worker thread. That thread
 * rebuilds the header, one row view per student and the footer off screen, and stacks their
 * drawing caches into one bitmap. It saves the image to a file named after the class and posts the
 * path to ExportHandler on the main looper, which shares the file and dismisses the dialog.
 */
package com.albevik.manage.ui.student

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.QrCodeUtils
import app.util.ShareHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ImageUtils
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SizeUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.StudentEntity
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.manage.R
import com.albevik.manage.adapter.AccountNumberAdapter

import java.io.File

@Route(path = "/manage/AccountNumberActivity")
class AccountNumberActivity:BaseActivity<IView, com.zenlavex.lib.base.BasePresenter<IView>>(), IView {

    /**
     * Holds only non-divider students, sorted in initView; the adapter and the export both read
     * this same list, so row numbers match.
     */
    private val students = ArrayList<StudentEntity>()
    /**
     * Used only to look up the class name for the export file name.
     */
    private var classId: String? = null
    /**
     * Created once on first use and reused; shown in startExport and dismissed by ExportHandler
     * after sharing.
     */
    private var progressDialog: CustomProgressDialog? = null

    /**
     * Bound to the main looper, so messages posted from the export thread are handled on the UI
     * thread.
     */
    private val handler = ExportHandler(Looper.getMainLooper())

    private lateinit var mAdapter: AccountNumberAdapter

    /**
     * The layout brings its own toolbar, which initView finds and assigns to mToolbar.
     */
    override fun hasToolbarLayout(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_number
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            classId = it.getStringExtra("classId")
            // Divider entries are removed here, so neither the list nor the exported image gets
            // header rows.
            it.getParcelableArrayListExtra<StudentEntity>("students")?.let {
                students.addAll(it.filter { an ->
                    !an.isDivider
                })
            }
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar = findView<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        mToolbar.title = null
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // compareValues orders by xh and puts a null xh before any value.
        if(students.size >1)students.sortWith(StudentNumberComparator())
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mAdapter = AccountNumberAdapter(students)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.addHeadView(createHeaderView())
        mAdapter.addFootView(createFooterView())
        recyclerView.adapter = mAdapter
    }

    /**
     * Although generic, compare casts both arguments to StudentEntity, so it works only on lists
     * of StudentEntity.
     */
    class StudentNumberComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as StudentEntity).xh, (o2 as StudentEntity).xh)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mToolbar.setBackgroundColor(0x0000)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_create, menu)
        // Reuses the create menu and swaps in the export icon.
        menu?.findItem(R.id.menu_create)?.setIcon(R.drawable.icon_account_export)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item starts an export.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        startExport()
        return super.onOptionsItemSelected(item)
    }

    private fun createHeaderView(): View {
        // Inflated against the RecyclerView for layout params but not attached; buildLongBitmap
        // calls this again to get its own copy.
        val headView =
            LayoutInflater.from(this).inflate(R.layout.layout_account_number_head, findViewById(R.id.recyclerView), false)
        val tvTip = headView.findViewById<AppCompatTextView>(R.id.tvTip)
        // The tip string resource is parsed as HTML, so markup in it is rendered.
        tvTip.text = Html.fromHtml(resources.getString(R.string.text_account_number))
        return headView
    }


    private fun createFooterView(): View {
        val footView =
            LayoutInflater.from(this).inflate(R.layout.layout_account_number_bottom, findViewById(R.id.recyclerView), false)
        val ivQrcode = footView.findViewById<AppCompatImageView>(R.id.ivQrcode)
        // A new QR bitmap is built on each call, including the call from buildLongBitmap.
        ivQrcode.setImageBitmap(createQrCodeBitmap())
        return footView
    }

    private fun createQrCodeBitmap(): Bitmap? {
        // Encodes the download_path string into a 96dp image, with the parent logo bitmap passed
        // in as well.
        return QrCodeUtils.createQrCode(
            getString(R.string.download_path),
            SizeUtils.dp2px(96f),
            "UTF-8",
            "H",
            "1",
            Color.BLACK,
            Color.WHITE,
            null,
            resources.getDrawable(R.mipmap.icon_logo_parent).toBitmap(),
            0.2f
        )
    }

    private fun startExport() {
        // The dialog is shown before the thread starts and dismissed only when ExportHandler gets
        // the file path.
        showProgressDialog()

        // Rendering and file writing run on this plain thread; the result returns only through
        // handler.
        object : Thread() {
            override fun run() {
                exportImage(this@AccountNumberActivity)
            }
        }.start()
    }

    /**
     * 生成长图
     *
     * @param view 需要生成图片的视图
     * @return bitmap
     */
    private fun buildLongBitmap(activity: Activity, view: View, students: List<StudentEntity>): Bitmap {
        // The on-screen RecyclerView's width sets the width of every piece and of the final
        // bitmap; a width of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
        val width = view.getWidth()
        val list = mutableListOf<Bitmap>()

        var height = 0

        val headView = createHeaderView()
        // Measuring at the exact width with unbounded height gives the full content height, and
        // layout must follow before the drawing cache can be built.
        headView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        headView.layout(0, 0, width, headView.measuredHeight)
        headView.isDrawingCacheEnabled = true
        headView.buildDrawingCache()

        list.add(headView.drawingCache)

        height += headView.measuredHeight

        // One row per student, numbered from 1, so the third student shows "3".
        students.forEachIndexed { index, it ->
            val view =
                LayoutInflater.from(activity).inflate(R.layout.item_account_number, null)
            val tvOrder = view.findViewById<AppCompatTextView>(R.id.tvOrder)
            tvOrder.text = (index+1).toString()
            view.findViewById<AppCompatTextView>(R.id.tvName).text = it.name
            view.findViewById<AppCompatTextView>(R.id.tvAccountNumber).text =
                it.patriarchAccountNumber
            val tvPhone = view.findViewById<AppCompatTextView>(R.id.tvPhone)
            // Uses the adapter's masking, so the image shows the phone number just as the list
            // does.
            tvPhone.text = mAdapter.maskPhoneNumber(it.patriarchPhoneNumber)

            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED
            )
            view.layout(0, 0, width, view.measuredHeight)
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()

            list.add(view.drawingCache)
            height += view.measuredHeight
        }

        val footView = createFooterView()
        footView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        footView.layout(0, 0, width, footView.measuredHeight)
        footView.isDrawingCacheEnabled = true
        footView.buildDrawingCache()

        list.add(footView.drawingCache)
        height += footView.measuredHeight

        // height is the sum of all pieces, so a 200px header, two 80px rows and a 300px footer
        // give a 660px bitmap.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        // 绘制背景色
        canvas.drawColor(ContextCompat.getColor(activity, R.color.color_f2))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        var top = 0f

        // Pieces are drawn top to bottom in list order, each one directly below the last.
        for (bt in list) {
            canvas.drawBitmap(bt, 0f, top, paint)
            top += bt.height
            // Each piece is recycled once it has been copied onto the canvas, so its memory is
            // released before the next draw.
            bt.recycle()
        }
        return bitmap
    }

    /**
     * 导出图片
     */
    private fun exportImage(activity: AccountNumberActivity) {
        try {
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            val bitmap = buildLongBitmap(activity, recyclerView, students)

            val file = createExportFile()
            ImageUtils.save(bitmap, file,Bitmap.CompressFormat.JPEG)

            Thread.sleep(1500)

            // The path travels as a String in msg.obj, and ExportHandler casts it back.
            val msg = handler.obtainMessage()
            msg.obj = file.absolutePath
            handler.sendMessage(msg)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            LogUtils.e(e.message)
        }

    }

    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog(this)
            progressDialog?.setMessageText("正在生成,请稍后...")
        }
        progressDialog?.show()
    }

    @SuppressLint("HandlerLeak")
    inner class ExportHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            ShareHelper.shareFile(this@AccountNumberActivity,File(msg.obj as String))
            progressDialog?.dismiss()
        }
    }

    private fun createExportFile(): File {
        // A null classId, an unknown id or an empty name all lead to a file named after
        // System.currentTimeMillis().
        val className = Commons.getInstance().getOrgEntityById(classId)?.name
        val fileName = if(className.isNullOrEmpty()) "${System.currentTimeMillis()}" else "${className}家长账号信息"
        return File(getExportDir(), "${fileName}.jpg")
    }

    private fun getExportDir(): File? {
        // Uses the external cache directory when storage is mounted, and the internal cacheDir
        // otherwise.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            externalCacheDir
        } else cacheDir
    }
}
