/*
 * Shows a four-column grid of evaluation menus loaded by the presenter, and opens the matching
 * activity list when one is tapped. The intent supplies a face-mode flag and a student. In face
 * mode, that student is put into the AppDataManager cache under "studentInfo" before navigating.
 * initView reads the same key to build the title, and onDestroy removes it. menuAdapter is created
 * in initView, so initView must run before initListener or showMenus use it.
 */
package com.albevik.growthcompass4.evaluate.ui.scan

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.evaluate.menu.presenter.MenuPresenter
import app.evaluate.menu.view.MenuView
import app.util.AppDataManager
import app.util.MenuNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.adapter.HomeMenuAdapter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.growthcompass4.evaluate.R
import kotlinx.android.synthetic.main.activity_active_scan.*

@Route(path = "/evaluate/ActiveScanActivity")
class ActiveScanActivity : BaseActivity<MenuView, MenuPresenter>(), MenuView {
    private var student: StudentEntity? = null
    private var faceMode: Boolean = false

    private lateinit var menuAdapter: HomeMenuAdapter

    private val menus: MutableList<MenuEntity> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_active_scan
    }

    override fun processClick(v: View?) {
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            // Both extras may be absent; without "isFace" face mode stays off, so nothing is
            // cached when a menu is tapped.
            faceMode = getBooleanExtra("isFace", false)
            student = getParcelableExtra("studentInfo")
        }
    }

    override fun initData() {
        mPresenter.loadMenus()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        menuAdapter.setOnItemClickListener { v, position, ->
            val menu = menuAdapter.getItem(position)
            // The student is cached only when face mode is on and a student came with the intent;
            // otherwise the cache is left as it was.
            if (faceMode && student != null) {
                AppDataManager.getInstance().putCached("studentInfo", student)
            }
            MenuNavigator.openActiveListActivity(
                menu,
                mPresenter?.userBean?.userId,
                mPresenter.userBean?.userType ?: 1,
                true
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "扫描评价"
        recyclerView.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = HomeMenuAdapter(menus).apply {
                menuAdapter = this
            }
        }
        // When a cached student exists, the title becomes its name. If classId resolves to an
        // organisation, that organisation's name is appended in parentheses; otherwise the fixed
        // title set above stays.
        val studentInfo =  AppDataManager.getInstance().getCachedValue("studentInfo") as StudentEntity?
        studentInfo?.apply {
            val orgEntityById = Commons.getInstance().getOrgEntityById(classId)
            title = if (orgEntityById == null) {
                name
            } else {
                "$name(${orgEntityById.name})"
            }
        }

    }

    override fun showMenus(list: List<MenuEntity>?) {
        // Each call appends to the menus already shown; a null list only refreshes the adapter
        // with what is there.
        list?.let { menus.addAll(it) }
        menuAdapter.notify(menus)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the shared entry keeps a later screen from reading this student out of the
        // cache.
        AppDataManager.getInstance().removeCached("studentInfo")
    }
}
