/*
 * Lets the user pick media and type text, then returns them to the caller as an activity result.
 * On the commit menu item, collectAttachmentPaths reads the FJLJ of each attachment. If any paths
 * were found, commitResult puts them under "photos" and the text under "content", sets RESULT_OK,
 * and then goes back. While uploads are pending, a tip dialog comes first and the commit runs from
 * its callback.
 */
package com.albevik.grwothcompass4.zone.ui.album

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.Attachment
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.grwothcompass4.zone.R

/**
 * ARouter registers the activity under this path so it can be opened by route.
 */
@Route(path = "/zone/AlbumUploadActivity")
class AlbumUploadActivity : BaseActivity<IView, BasePresenter<IView>>() {

    override fun processClick(v: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_album_upload
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
       mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
       title = "传照片"
       findViewById<MediaRecyclerView>(R.id.mediaRecycler).setHasAdded(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        val item = menu.findItem(R.id.menu_commit)
        item.title = "确定"
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // If uploads are pending, commitResult runs only from the dialog callback, not right away.
        if (findViewById<MediaRecyclerView>(R.id.mediaRecycler).hasPendingUploads()) {
            findViewById<MediaRecyclerView>(R.id.mediaRecycler).tipDialog { dialog, which ->
                commitResult()
            }
        } else {
            commitResult()
        }

        return super.onOptionsItemSelected(item)
    }

    fun commitResult() {
        val items = collectAttachmentPaths()
        if (items.isNotEmpty()) {
            // The extras go onto the intent that launched this activity, and that intent is handed
            // back as the result. With no attachments no result is set, so the caller's
            // onActivityResult returns early.
            intent.putStringArrayListExtra("photos", items)
            intent.putExtra("content", findViewById<EditText>(R.id.etContent).text.toString())
            setResult(RESULT_OK, intent)
        }
        onBackPressed()
    }

    /**
     * Keeps the attachments in the order the media view returns them.
     */
    fun collectAttachmentPaths(): ArrayList<String> {
        val items = ArrayList<String>()
        findViewById<MediaRecyclerView>(R.id.mediaRecycler).getAttachments().forEach { item: Attachment ->
            items.add(item.FJLJ)
        }
        return items
    }

}
