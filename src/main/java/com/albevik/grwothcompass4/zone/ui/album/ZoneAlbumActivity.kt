/*
 * Hosts the album screen in a single container, choosing between two paths from the intent's album
 * type. With the default type it first shows a class list fragment and swaps in a photo fragment
 * once a class is picked. Any other type goes straight to the photo fragment, built from the class
 * extras. Intent extras fill the fields that both paths hand to the photo fragment. The toolbar
 * back button first leaves the photo fragment's edit mode, if it is on, before closing the
 * activity.
 */
package com.albevik.grwothcompass4.zone.ui.album

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.grwothcompass4.zone.R

@Route(path = "/zone/ZoneAlbumActivity")
class ZoneAlbumActivity : BaseActivity<IView, BasePresenter<IView>>(), AlbumClassFragment.OnClassSelectListener {

    private var userId: String? = null
    private var classId: String? = null
    private var className: String? = null
    private var isVisitor = false
    private var canManage = false
    private var isMine = false

    private var photoFragment: AlbumPhotoFragment? = null
    /**
     * Same default as in handleIntent, so an intent without an albumType extra keeps the
     * class-list path in initFragment.
     */
    private var albumType = 0x703

    override fun onClassSelected(classId: String, className: String, canManage: Boolean) {
        // For the user's own album, the manage flag from the intent wins over the per-class flag.
        // For example, isMine true, intent canManage false and class reporting true gives the
        // photo fragment false.
        showPhotoFragment(classId, className, if (isMine) this.canManage else canManage)
    }

    private fun showPhotoFragment(classId: String?, className: String?, canManage: Boolean) {
        val fragment = AlbumPhotoFragment.newInstance(classId, className, userId, isVisitor, canManage, isMine)
        // Keeps only the newest photo fragment so the toolbar handler can ask it about edit mode;
        // each new selection replaces it.
        photoFragment = fragment
        fragmentReplace(R.id.albumContainer, fragment, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zone_album
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            albumType = intent.getIntExtra("albumType", 0x703)
            userId = intent.getStringExtra("userId")
            classId = intent.getStringExtra("classId")
            className = intent.getStringExtra("className")
            isVisitor = intent.getBooleanExtra("isVisitor", false)
            canManage = intent.getBooleanExtra("canManage", false)
            isMine = intent.getBooleanExtra("isMine", false)
        }
    }

    override fun initData() {

    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // Depends on handleIntent having already stored albumType; otherwise the default value
        // leads to the class list.
        if (albumType == 0x703) {
            val fragment = AlbumClassFragment.newInstance(userId)
            // Routes the class choice back to onClassSelected, which opens the photo fragment.
            fragment.setOnItemClickListener(this)
            fragmentReplace(R.id.albumContainer, fragment, true)
        } else {
            showPhotoFragment(classId, className, canManage)
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            // While only the class list is shown, photoFragment is null, the check is false and
            // the press goes to onBackPressed.
            if (photoFragment?.isEditMode == true) {
                photoFragment?.exitEditMode()
            } else {
                onBackPressed()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = if (!isMine) "班级相册" else "我的相册"
    }

    override fun processClick(v: View?) {
    }
}
