/*
 * Shows the menu entries under one parent menu as a four-column grid and opens the tapped entry.
 * handleIntent runs first and reads parentId, title and an optional childList, filtering that list
 * into menuList. initData loads children from Commons by parentId only if menuList is still empty,
 * then sorts the list and attaches the adapter. initListener resolves the current user's id and
 * type and hands the tapped entry to MenuNavigator.
 */
package com.albevik.base.ui.directory

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import app.util.MenuNavigator
import com.albevik.base.R
import com.albevik.base.adapter.HomeMenuAdapter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity

/**
 * <pre>
 *     desc   ：目录
 * </pre>
 */
@Route(path = "/base/DirectoryActivity")
class DirectoryActivity : BaseActivity<IView, BasePresenter<IView>>() {
    private var parentId: String? = null
    private var title: String? = null

    /**
     * Filled first by handleIntent from the childList extra, and by initData from Commons only
     * while the list is still empty.
     */
    private val menuList: MutableList<MenuEntity> = ArrayList()
    private var menuAdapter: HomeMenuAdapter? = null


    override fun initData() {
        if (menuList.isEmpty()) {
            Commons.instance.getMenuEntitesByParentId(parentId)?.run {
                for (menuEntity in this) {
                    // Keeps every menuType 1 entry and drops types other than 1 and 2. A type 2
                    // entry is dropped when its codeOREId occurs anywhere in the listed code
                    // string; for example, a type 2 entry with codeOREId ClassList is skipped.
                    if (menuEntity.menuType != 1) {
                        if (menuEntity.menuType != 2) {
                            continue
                        }
                        val urlId = menuEntity.codeOREId
                        if ("EvaluationTotal,TotalMovement,ReadTotalAmount,WinningAmount,PersonalList,ClassList,PersonaReport,SynthesisReport,StudentExchangeArticle"
                                .contains(urlId)) {
                            continue
                        }
                    }
                    menuList.add(menuEntity)
                }
            }
        }

        // Sorted by orderNumber whichever source filled the list.
        if (menuList.size > 1) {
            menuList.sortWith(MenuComparator())
        }

        menuAdapter = HomeMenuAdapter(menuList)
        findViewById<RecyclerView>(R.id.recyclerView)
                .adapter = menuAdapter
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // menuAdapter exists only after initData, so if this ran earlier the safe call would leave
        // no click handler.
        menuAdapter?.setOnItemClickListener { view, position ->
            val menuEntity = menuList[position]
            val userBean = Commons.instance.userBean
            // A user of type 3 is sent with jzglxx as id and type 2. Otherwise userId and the
            // user's own type are used; with no user, the id is null and the type falls back to 1.
            val isTeacher = userBean != null && userBean.userType == 3
            val userId = if (isTeacher) userBean?.jzglxx else userBean?.userId
            val userType = if (isTeacher) 2 else userBean?.userType
                ?: 1
            MenuNavigator.onMenuClicked(this@DirectoryActivity, menuEntity, userId, userType)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_directory
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(title)
        // Four-column grid; the adapter itself is attached later in initData.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 4)
    }

    override fun processClick(v: View?) {
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            parentId = getStringExtra("parentId")
            title = getStringExtra("title")

            // Entries passed here are filtered the same way as in initData. If all of them are
            // dropped, initData falls back to the Commons lookup by parentId.
            val childList: List<MenuEntity>? = getParcelableArrayListExtra("childList")

            childList?.run {
                for (menuEntity in this) {
                    if (menuEntity.menuType != 1) {
                        if (menuEntity.menuType != 2) {
                            continue
                        }
                        val urlId = menuEntity.codeOREId
                        if ("EvaluationTotal,TotalMovement,ReadTotalAmount,WinningAmount,PersonalList,ClassList,PersonaReport,SynthesisReport,StudentExchangeArticle"
                                        .contains(urlId)) {
                            continue
                        }
                    }
                    menuList.add(menuEntity)
                }
            }
        }
    }
}
