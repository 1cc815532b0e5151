/*
 * Shows the active assistants in a four-column grid. showAssistants refills activeList, which is
 * the same list instance handed to the adapter in initView. A tap caches assistant_filter and
 * assistant_course, sets the ActiveEntityCache user key to the item's teacherId, and opens the
 * menu through MenuNavigator. onBackPressed removes both cached keys.
 */
package com.albevik.growthcompass4.assistant.ui.student

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assistant.active.AssistantActivePresenter
import app.assistant.view.AssistantView
import app.util.ActiveEntityCache
import app.util.AppDataManager
import app.util.MenuNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.MenuEntity
import com.albevik.growthcompass4.assistant.R
import com.albevik.growthcompass4.assistant.adapter.AssistantStudentAdapter
import com.albevik.growthcompass4.assistant.bean.AssistantActiveBean

@Route(path = "/assistant/AssistantStudentActivity")
class AssistantStudentActivity : BaseActivity<AssistantView, AssistantActivePresenter>(), AssistantView {

    /**
     * Filled from the "title" extra in handleIntent and read in initView. A null or empty value
     * falls back to a fixed default title.
     */
    private var title: String? = null

    lateinit var mAdapter: AssistantStudentAdapter
    private val activeList: MutableList<AssistantActiveBean> = mutableListOf()

    fun setTitleStr(title: String?) {
        this.title = title
    }

    override fun getLayoutId(): Int = R.layout.activity_assistant_student

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            setTitleStr(getStringExtra("title"))
        }
    }

    override fun initData() {
        mPresenter.loadActiveAssistants()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // mAdapter is lateinit, so initView must run before this. Otherwise reading mAdapter
        // throws UninitializedPropertyAccessException.
        mAdapter.setOnItemClickListener { view, position ->
            val item = mAdapter.getItem(position)
            // The cached filter depends on gdhdbm. "HomeWork" stores kcId, "CurriculaVariable" and
            // "ScoreManager" store glid, and any other code stores zhdId.
            if (item.gdhdbm == "HomeWork") {

                AppDataManager.getInstance().putCached("assistant_filter", item.kcId)
            } else {
                if (item.gdhdbm == "CurriculaVariable" || item.gdhdbm == "ScoreManager") {

                    AppDataManager.getInstance().putCached("assistant_filter", item.glid)
                } else {

                    AppDataManager.getInstance().putCached("assistant_filter", item.zhdId)
                }
            }

            AppDataManager.getInstance().putCached("assistant_course", item.kcId)
            ActiveEntityCache.getInstance().setUserKey(item.teacherId)
            MenuNavigator.onMenuClicked(this, buildMenuEntity(item), item.teacherId, 1)
        }
    }

    /**
     * The three fixed codes become moduleType 1 with codeOREId equal to gdhdbm. Any other code
     * becomes moduleType 2 with codeOREId taken from glid. For example, gdhdbm "HomeWork" yields
     * codeOREId "HomeWork" and moduleType 1. A null bean yields an entity with nothing set.
     */
    private fun buildMenuEntity(bean: AssistantActiveBean?): MenuEntity {
        val entity = MenuEntity()
        bean?.apply {

            if (gdhdbm == "HomeWork" || gdhdbm == "CurriculaVariable" || gdhdbm == "ScoreManager") {
                entity.codeOREId = gdhdbm
                entity.moduleType = 1
            } else {
                entity.codeOREId = glid
                entity.moduleType = 2
            }

            entity.setName(name)
            entity.setAssistant(true)
        }
        return entity
    }

    /**
     * 显示小助手
     * */
    override fun showAssistants(list: List<AssistantActiveBean>?) {
        // Clearing first stops repeated loads from stacking entries. A null list leaves the grid
        // empty.
        activeList.clear()
        list?.forEach {

            //去除考试
            if (it.gdhdbm != "ScoreManager") {
                activeList.add(it)
            }
        }
        mAdapter.notify(activeList)
    }

    override fun processClick(v: View?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(if (TextUtils.isEmpty(title)) "小助手" else title)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        mAdapter = AssistantStudentAdapter(activeList)
        recyclerView.adapter = mAdapter
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // The removal runs after super, so the keys cached by item clicks are dropped whenever the
        // user leaves through onBackPressed.
        AppDataManager.getInstance().removeCached("assistant_filter")
        AppDataManager.getInstance().removeCached("assistant_course")
    }
}
