/*
 * Shows one user's profile header and growth-tree image, using a presenter for the org tree.
 * onCreate copies the fragment arguments into fields, initView binds the views, and initData fills
 * those views from the fields, so initData needs initView to have run first. showTreeImage either
 * loads a numbered level drawable or downloads the first comma-separated path, and showSystemTabs
 * turns the remaining paths into tab icons. initListener registers a user-info callback that
 * stores a term id and asks the presenter for the org tree, and showTreeLevels uses that result
 * for the background. A successful return from the edit screen updates the name and avatar, and
 * onDetach calls clearUserInfo on the same manager that initListener registered with.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import app.helper.image.ImageLoader
import app.util.AppDataManager
import app.util.AvatarLoader
import app.util.DebugLog
import app.growth.tree.view.TreeLevelView
import app.growth.org.presenter.OrgTreePresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.widget.view.CircleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.TreeLevelEntity
import com.albevik.growthcompass4.grwothreport.R

@Route(path = "/quarerix/StudentTreeFragment")
class StudentTreeFragment : BaseFragment<TreeLevelView, OrgTreePresenter>(), TreeLevelView {

    /**
     * Overwritten by the id passed to the user-info callback in initListener before each reload.
     */
    private var termId: String? = null
    private var userId: String? = null
    private var userName: String? = null
    private var classId: String? = null
    private var clazzName: String? = null
    private var photoPath: String? = null
    private var treePath: String? = null
    private var treeName: String? = null
    /**
     * A value of zero or less makes showTreeImage take the tree image from treePath instead of a
     * level drawable.
     */
    private var treeLevel: Int = 0
    /**
     * Defaults to 1, which initData renders as a teacher.
     */
    private var userType: Int = 1
    private var gender: Int = 1
    /**
     * Gates both the click listeners and the navigation in processClick.
     */
    private var isMine: Boolean = false
    /**
     * The same code is checked in onActivityResult to recognise the edit screen's result.
     */
    private val editRequestCode = 1795

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var userIconView: CircleImageView
    private lateinit var userNameView: TextView
    private lateinit var classNameView: TextView
    private lateinit var levelIconView: ImageView
    private lateinit var backgroundView: ImageView
    private lateinit var treeView: ImageView
    private lateinit var treeNameView: TextView
    private lateinit var systemFrame: FrameLayout
    private lateinit var systemTab: TabLayout

    /**
     * Fallback icons cycled by tab index, so the fifth tab (index 4) reuses the first icon.
     */
    private val treeLevelIcons = intArrayOf(R.drawable.icon_qb, R.drawable.icon_qyby, R.drawable.icon_yddr, R.drawable.icon_ydx)
    private var tabTextViews = SparseArray<TextView>()

    override fun getLayoutId(): Int = R.layout.fragment_zone_student

    override fun initView() {
        rootLayout = findView(R.id.rl) as ConstraintLayout
        userIconView = findView(R.id.ivUserIcon) as CircleImageView
        userNameView = findView(R.id.tvUserName) as TextView
        classNameView = findView(R.id.tvClass) as TextView
        levelIconView = findView(R.id.ivLevel) as ImageView
        backgroundView = findView(R.id.ivBackground) as ImageView
        treeView = findView(R.id.ivTree) as ImageView
        treeNameView = findView(R.id.tvTreeName) as TextView
        systemFrame = findView(R.id.flSystem) as FrameLayout
        systemTab = findView(R.id.systemTab) as TabLayout
        systemTab.tabMode = TabLayout.MODE_FIXED
    }

    override fun initListener() {
        // Only the user's own profile makes the avatar and name clickable.
        if (isMine) {
            setOnClick(userIconView)
            setOnClick(userNameView)
        }
        // The callback keeps only the id, ignores data, and reloads the org tree.
        AppDataManager.getInstance().setUserInfo { id, data ->
            this@StudentTreeFragment.termId = id
            loadData()
        }
    }

    override fun processClick(v: View?) {
        if (isMine) {
            // Opens the edit screen with editRequestCode, the code onActivityResult matches.
            ARouter.getInstance()
                    .build("/setting/UserInfoActivity")
                    .navigation(mActivity, editRequestCode)
        }
    }

    override fun initData() {
        Log.e("TAG", ">>>>>>>>>>>>>>>>>>>>$photoPath")
        // User types 1 and 4 are shown as teachers
        if (userType == 1 || userType == 4) {
            userNameView.text = "$userName 教师"
            backgroundView.visibility = View.INVISIBLE
            AvatarLoader.loadTeacherAvatarForFragment(this, photoPath, userIconView, gender)
        } else {
            userNameView.text = userName
            classNameView.text = clazzName
            AvatarLoader.loadStudentAvatarForFragment(this, photoPath, userIconView, gender)
        }
        // Draws the tree from the values read in onCreate.
        showTreeImage(treePath, treeName, treeLevel)
    }

    override fun loadData() {
        mPresenter.loadOrgTree()
    }

    override fun showTreeLevels(treeLevels: List<TreeLevelEntity>?) {
        // The first entry with mode 3 supplies the background; a null list or no match passes a
        // null path together with img_report_bg_middle.
        val bgItem = treeLevels?.firstOrNull {
            it.mode == 3
        }
        ImageLoader.getInstance().loadImage(context, bgItem?.path, backgroundView, R.drawable.img_report_bg_middle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        AppDataManager.getInstance().clearUserInfo()
    }

    fun showTreeImage(treePath: String?, treeName: String?, treeLevel: Int) {
        DebugLog.log(treePath.toString())
        // A positive level uses the level drawable, and every comma-separated part of treePath
        // becomes a tab, so "a,b" gives two tabs.
        if (treeLevel > 0) {
            treeView.visibility = View.VISIBLE
            Glide.with(mActivity)
                    .asBitmap()
                    .load(getLevelResId(treeLevel))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val bitmapDrawable = BitmapDrawable(resource)
                            treeView.setImageDrawable(bitmapDrawable)
                        }
                    })
            if (!treePath.isNullOrEmpty()) {
                val treePaths = treePath.split(",")
                showSystemTabs(treePaths)
            }
        } else {
            // With no level and no path, the method returns before the tree name is set.
            if (treePath.isNullOrEmpty()) {
                treeView.visibility = View.INVISIBLE
                return
            } else {
                // The first part is the tree image and the rest become tabs: "t,a,b" loads t and
                // shows tabs a and b, while a single part leaves the tabs untouched.
                val split = treePath.split(",")
                val path = split.firstOrNull()
                Glide.with(mActivity).asBitmap().load(path).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val bitmapDrawable = BitmapDrawable(resource)
                        try {
                            DebugLog.log(mActivity.resources.displayMetrics.densityDpi.toString())
                            // Images narrower than 100px get a higher target density so they show larger
                            var scale = 100f / bitmapDrawable.intrinsicWidth
                            if (scale < 1) {
                                scale = 1f
                            }
                            bitmapDrawable.setTargetDensity((mActivity.resources.displayMetrics.densityDpi * scale).toInt())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        treeView.setImageDrawable(bitmapDrawable)
                    }
                })
                if (split.size > 1) {
                    showSystemTabs(split.subList(1, split.size))
                }
            }
        }
        // A null treeName falls back to the tree_levels array at treeLevel % 23, so level 25 uses
        // index 2.
        treeNameView.text = treeName ?: resources.getStringArray(R.array.tree_levels)[treeLevel % 23]
        // Names longer than four characters shrink the text to 9sp, and nothing here sets it back.
        if ((treeName?.length ?: 0) > 4) {
            treeNameView.textSize = 9f
        }
    }

    /**
     * Clamps the level to 1..22 and looks up the drawable named img_level_N, so 30 maps to
     * img_level_22 and 0 maps to img_level_1; getIdentifier returns 0 when no such drawable
     * exists.
     */
    fun getLevelResId(treeLevel: Int): Int {
        var level = treeLevel
        if (level > 22) {
            level = 22
        } else if (level < 1) {
            level = 1
        }
        val levelName = "img_level_$level"

        return resources.getIdentifier(levelName, "drawable", context?.packageName)
    }

    fun showSystemTabs(treePath: List<String>?) {
        // Old tabs are removed first so that repeated calls replace the tabs rather than append to
        // them.
        systemTab.removeAllTabs()
        // A null or empty list hides the whole tab frame.
        if (treePath == null || treePath.isEmpty()) {
            systemFrame.visibility = View.GONE
        } else {
            systemFrame.visibility = View.VISIBLE
        }
        treePath?.forEachIndexed { i, path ->
            val newTab = systemTab.newTab()
            // Each tab inflates its own layout, and its icon loads from the path, with the
            // index-matched fallback icon from getTabIcons.
            val inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_tab_growth_report, null)
            val imageView = inflate.findViewById<AppCompatImageView>(R.id.lav_tab_img)
            ImageLoader.getInstance().loadTabIcon(this, path, imageView, getTabIcons()[i % getTabIcons().size])
            newTab.customView = inflate
            systemTab.addTab(newTab)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful edit result that carries data is applied; the name and photo extras
        // replace the stored fields.
        if (resultCode == Activity.RESULT_OK && requestCode == editRequestCode && data != null) {
            val photo = data.getStringExtra("photo")
            userName = data.getStringExtra("name")
            photoPath = photo
            userNameView.text = userName
            // Always uses the student loader with gender 1, whatever userType and gender hold.
            AvatarLoader.loadStudentAvatarForFragment(this, photoPath, userIconView, 1)
        }
    }

    fun getTabIcons(): IntArray = treeLevelIcons

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to userType 1, gender 1, treeLevel 0 and isMine false; string
        // fields become null.
        arguments?.let {
            termId = it.getString("termId")
            userId = it.getString("userId")
            userName = it.getString("userName")
            classId = it.getString("classId")
            clazzName = it.getString("clazzName")
            userType = it.getInt("userType", 1)
            gender = it.getInt("gender", 1)
            photoPath = it.getString("photoPath")
            treePath = it.getString("treePath")
            treeName = it.getString("treeName")
            treeLevel = it.getInt("treeLevel", 0)

            isMine = it.getBoolean("isMine", false)
        }

    }

    companion object {}

}
