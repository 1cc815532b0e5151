/*
 * Shows a paged list of album records for one term and lets the user pick a term, upload new
 * photos, or select and delete photos. onCreate reads the six arguments, initView wires the views
 * and gives the refresh layout to the presenter, and initData seeds the term from the shared
 * Commons term. loadData then calls onChanged, which asks the presenter for the page in
 * currentPage. The presenter answers through the ZoneView callbacks at the bottom of the class.
 * currentPage is the shared state that steers every load: it is reset to 1 by refresh, term
 * change, delete and add, and raised by pull-up.
 */
package com.albevik.grwothcompass4.zone.ui.album

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import app.util.ChartColors
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.adapter.AlbumPhotoRecordAdapter
import com.albevik.grwothcompass4.zone.bean.AlbumDeleteBean
import com.albevik.grwothcompass4.zone.bean.AlbumRecordBean
import app.zone.view.ZoneView
import app.zone.presenter.ZonePresenter
import kotlin.jvm.JvmStatic

class AlbumPhotoFragment : com.albevik.base.base.BaseFragment<ZoneView, ZonePresenter>(), ZoneView {
    companion object   {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val ARG_PARAM5 = "param5"
        private const val ARG_PARAM6 = "param6"

        /**
         * Stores the six values under fixed keys that onCreate reads back. param4 hides the term
         * selector and upload button, param5 adds the manager menu, and filterByTag decides
         * whether param3 is sent with each load.
         */
        @JvmStatic
        fun newInstance(
            param1: String?,
            param2: String?,
            param3: String?,
            param4: Boolean,
            param5: Boolean,
            filterByTag: Boolean
        ): AlbumPhotoFragment {
            val args = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
                putString(ARG_PARAM3, param3)
                putBoolean(ARG_PARAM4, param4)
                putBoolean(ARG_PARAM5, param5)
                putBoolean(ARG_PARAM6, filterByTag)
            }
            val fragment = AlbumPhotoFragment()
            fragment.arguments = args
            return fragment
        }
    }

     /**
      * param4 hides the term selector and the upload button, param5 inflates the manager menu,
      * editMode is set by the manager item and cleared by exitEditMode, and param6 makes onChanged
      * pass param3.
      */
     private var param4: Boolean = false
    private var param5: Boolean = false
     private var editMode: Boolean = false
    var param6: Boolean = false
    private lateinit var flTerm: FrameLayout
    private lateinit var tvTerm: TextView
    private lateinit var btnUpload: Button
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var photoAdapter: AlbumPhotoRecordAdapter
    var records: MutableList<AlbumRecordBean> = mutableListOf()
    /**
     * Page number starting at 1; when it is 1, onAlbumPhotosLoaded replaces the list instead of
     * appending to it.
     */
    private var currentPage = 1
    private var termId: String? = null
    private var termYear: String? = null
    private var termEndTime: String? = null
    var termList: MutableList<TermEntity> = mutableListOf()
    /**
     * Request code checked in onActivityResult to pick out the upload screen's result.
     */
    val uploadRequestCode = 788
    private var pvOptions: OptionsPickerView<TermEntity>? = null
    var param1: String? = null
    var param2: String? = null
    private var param3: String? = null
    /**
     * Assigned only in onCreateOptionsMenu when param5 is true; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuManager: MenuItem
    lateinit var selectAll: MenuItem
    private var isSelectAll = false

    val isEditMode: Boolean
        get() = editMode

    fun setStatusBarPrimary() {
        BarUtils.setColorBar(mActivity, ContextCompat.getColor(mActivity, R.color.colorPrimary), 95, false)
    }

    /**
     * The picker is built once from termList as it is at the first call and is reused after that.
     * The status bar switches to the primary colour while it shows and goes back through
     * setStatusBarNormal on dismiss.
     */
    fun showTermPicker() {
        if (pvOptions == null) {
            pvOptions = OptionsPickerBuilder(mActivity) { options1, option2, options3, v ->
                val term = termList[options1]
                tvTerm.text = term.getPickerViewText()
                termId = term.id
                termEndTime = term.endTime
                termYear = term.termYear
                // Choosing a term starts again from the first page, so the new term's records
                // replace the old ones.
                currentPage = 1
                onChanged()
            }
                .setTitleText("选择学期")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(true)
                .build()
            pvOptions?.setPicker(termList)
            pvOptions?.setOnDismissListener { setStatusBarNormal() }
        }
        pvOptions?.show()
        setStatusBarPrimary()
    }

    /**
     * Adds photos under param1 and the current termId; on success the presenter calls
     * onRecordAdded, which reloads page 1.
     */
    fun post(messageContent:String?,list: java.util.ArrayList<String>?) {
        mPresenter.addPhotos(param1, termId, messageContent, list)
    }

    /**
     * Asks for confirmation first; the delete is sent with the current termYear, and on success
     * onPhotosDeleted reloads page 1.
     */
    fun delete(list: List<AlbumDeleteBean>) {
        AlertDialog.Builder(mActivity)
            .setMessage("是否删除选择照片?")
            .setPositiveButton("确定") { dialog, which ->
                mPresenter.deleteAlbumPhotos(list,termYear)
            }.setNegativeButton("取消", null).create().show()
    }

    // Records without any photo are removed on the server
    fun check(list: List<String>?) {
        // Loaded pages with no photo-less records give an empty list here, so no request is sent
        // for them.
        if (list.isNullOrEmpty()) {
            return
        }
        mPresenter.deleteRecords(list)
    }

    /**
     * A successful delete reloads from the first page.
     */
    override fun onPhotosDeleted() {
        currentPage = 1
        onChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_album_photo
    }

    /**
     * Takes the starting term from Commons and the term list for param1. A null term list leaves
     * termList empty, so the picker then has nothing to choose.
     */
    override fun initData() {
        val termEntity = Commons.getInstance().termEntity
        termId = termEntity?.id
        termYear = termEntity?.termYear
        tvTerm.setText(termEntity?.name)
        termEndTime = termEntity?.endTime
        val terms = Commons.getInstance().getTermEntities(param1)
        if (null != terms) {
            termList.addAll(terms)
        }
    }

    override fun initListener() {
        setOnClick(btnUpload)
        setOnClick(flTerm)
        setOnClick(tvTerm)
        // Pull-up asks for the next page; since currentPage is then above 1, the results are
        // appended.
        refreshLayout.setOnPullUpRefreshListener {
            currentPage ++
            onChanged()
        }
        refreshLayout.setOnRefreshListener {
            currentPage = 1
            onChanged()
        }
    }

    override fun initView() {
        flTerm = findView(R.id.flTerm)
        tvTerm = findView(R.id.tvTerm)
        btnUpload = findView(R.id.btn_upload)
        refreshLayout = findView(R.id.refreshLayout)
        refreshLayout.let {
            // BOTH turns on pull-down refresh and pull-up loading, which drive the two listeners
            // in initListener.
            it.mode = SwipeRefresh.Mode.BOTH
            mPresenter.refreshLayout = it
            ChartColors.applySwipeColors(it)
        }

        mRecyclerView = findView(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        photoAdapter = AlbumPhotoRecordAdapter(records)
        mRecyclerView.adapter = photoAdapter

        // This mode is for viewing only: without the selector and button, neither the term nor
        // uploads can be changed.
        if (param4) {
            flTerm.visibility = View.GONE
            btnUpload.visibility = View.GONE
        }
    }

     /**
      * Example: with param6 true and param3 "a", the load gets "a" as its fourth argument; with
      * param6 false it gets null. Every other argument comes from the current term and page.
      */
     fun onChanged() {
        if (param6) {
            mPresenter.loadAlbumPhotos(param1, termId, termEndTime, param3, termYear, currentPage)
        } else {
            mPresenter.loadAlbumPhotos(param1, termId, termEndTime, null, termYear, currentPage)
        }
    }


    override fun loadData() {
        onChanged()
    }

    fun getSelectorPhoto(): List<AlbumDeleteBean>? {
        return photoAdapter.getCheckedDeletes()
    }

    fun setStatusBarNormal() {
        BarUtils.setColorBar(mActivity, ContextCompat.getColor(mActivity, R.color.colorPrimary), false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with data is handled. The upload screen sets RESULT_OK only when at
        // least one attachment was chosen, so backing out or committing nothing leaves the list
        // alone.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == uploadRequestCode) {
            // The keys "photos" and "content" match the extras AlbumUploadActivity puts on its
            // result.
            val images = data.getStringArrayListExtra("photos")
            val messageContent = data.getStringExtra("content")
            post(messageContent, images)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM1)
            param3 = it.getString(ARG_PARAM3)
            param4 = it.getBoolean(ARG_PARAM4)
            param5 = it.getBoolean(ARG_PARAM5)
            param6 = it.getBoolean(ARG_PARAM6)
        }
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (param5) {
            inflater.inflate(R.menu.menu_album_manager, menu)
            menuManager = menu.findItem(R.id.menu_manager)
            selectAll = menu.findItem(R.id.menu_select_all)
            selectAll.isVisible = false
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * In edit mode the back key only leaves edit mode and consumes the event.
     */
    override fun onKeyListener(keyCode: Int, event: KeyEvent): Boolean {
        if (editMode) {
            exitEditMode()
            return true
        }
        return super.onKeyListener(keyCode, event)
    }

    /**
     * The manager item turns on edit mode: it swaps which menu item is visible, relabels the
     * button as delete, and has the adapter show selection. The select-all item flips isSelectAll
     * on each tap.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (menuManager == item) {
            editMode = true
            menuManager.isVisible = false
            selectAll.isVisible = true
            btnUpload.text = "删除照片"
            photoAdapter.setEdit(true)
        } else if (selectAll == item) {
            isSelectAll = !isSelectAll
            setAllSelected(isSelectAll)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * btnUpload does two jobs: in edit mode it deletes the checked photos, and otherwise it opens
     * the upload screen.
     */
    override fun processClick(v: View?) {
        if (v == flTerm || v == tvTerm) {
            showTermPicker()
        } else if (v == btnUpload) {
            if (editMode) {
                val list = getSelectorPhoto()
                if (list.isNullOrEmpty()) {
                    ToastUtils.showShort("没有选择删除的照片!")
                    return
                }
                delete(list)
            } else {
                gotoActivityForResult(AlbumUploadActivity::class.java, uploadRequestCode)
            }
        }
    }

    /**
     * Undoes what the manager item set up and also clears every check in the adapter.
     */
    fun exitEditMode() {
        editMode = false
        menuManager.isVisible = true
        selectAll.isVisible = false
        setAllSelected(false)
        btnUpload.text = "上传照片"
        photoAdapter.setEdit(false)
    }

    fun setAllSelected(allSelected: Boolean) {
        photoAdapter.setAllChecked(allSelected)
    }

    /**
     * Records with null or empty urls are not shown; their ids go to check, which has the server
     * delete them. Example: page 1 returns 3 records, one of them without urls. records then holds
     * 2 and one id is sent.
     */
    override fun onAlbumPhotosLoaded(list: MutableList<out AlbumRecordBean>?) {
        if (currentPage == 1) records.clear()
        val ids = mutableListOf<String>()
        list?.forEach {record->
            if (record.urls.isNullOrEmpty()) {
                ids.add(record.id)
            } else {
                records.add(record)
            }
        }
        check(ids)
        photoAdapter.notify(records)
    }

    override fun onRecordDeleted() {

    }

    /**
     * A new record goes back to page 1 so that the upload appears in a fresh list.
     */
    override fun onRecordAdded() {
        currentPage = 1
        onChanged()
    }

}
