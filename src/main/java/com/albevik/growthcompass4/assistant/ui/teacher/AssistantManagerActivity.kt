/*
 * Lists the teacher's menus as assistant-setting entries in a four-column grid and routes each tap
 * to a setup screen. showMenus refills menuList, the list the adapter was built on. Taps with
 * moduleType 1 are routed by codeOREId to homework, exam or elective setup. Other taps go through
 * openActiveSettings, which submits the activity to ActiveVacancyManager and picks a destination
 * in its listener.
 */
package com.albevik.growthcompass4.assistant.ui.teacher

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assistant.presenter2.AssistantMenuPresenter
import app.assistant.view2.AssistantMenuView
import app.util.ActiveVacancyManager
import app.util.SerializationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.adapter.HomeMenuAdapter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.growthcompass4.assistant.R

@Route(path = "/assistant/AssistantManagerActivity")
class AssistantManagerActivity : BaseActivity<AssistantMenuView, AssistantMenuPresenter>(),
        AssistantMenuView {

    /**
     * Filled from the "title" extra and passed unchanged to setTitle in initView, with no
     * fallback.
     */
    private var title: String? = null

    /**
     * lateinit: initListener reads mAdapter, so initView must assign it first.
     */
    lateinit var mAdapter: HomeMenuAdapter
    /**
     * Captured from Commons in initData and sent with submitVacancy. It stays null until initData
     * runs.
     */
    private var termId: String? = null
    private val menuList: MutableList<MenuEntity> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_assistant_manager

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            title = getStringExtra("title")
        }
    }

    override fun initData() {
        termId = Commons.getInstance().termId

        mPresenter.loadMenus()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mAdapter.setOnItemClickListener { view, position ->

            val item = mAdapter.getItem(position)
            // These codes and moduleType values follow the same convention buildMenuEntity
            // produces. A moduleType 1 item with any other codeOREId does nothing here.
            if (item.moduleType == 1) {

                if (item.codeOREId == "HomeWork") {

                    ARouter.getInstance().build("/assistant/AssistantTeacherActivity")
                        .withString("title", item.name)
                        .withString("childId", null)
                        .withInt("evaType", 2)
                        .withInt("type", 0)
                        .withBoolean("hasCourse", true)
                        .navigation()
                } else if (item.codeOREId == "ScoreManager") {

                    //考试列表
                    ARouter.getInstance().build("/exam/ExamListActivity")
                        .withString("title", "考试列表")
                        .withBoolean("isAssistantSetting", true)
                        .navigation()
                } else if (item.codeOREId == "CurriculaVariable") {

                    //选修
                    ARouter.getInstance().build("/elective/ElectiveTeacherActivity")
                        .withBoolean("isAssistantSetting", true)
                        .withString("title", item.name)
                        .withString("teacherId", mPresenter.getUserBean()?.userId)
                        .navigation()
                }
            } else {
                //评价活动

                openActiveSettings(item.codeOREId, item.name)
            }
        }
    }

    //进入活动
    private fun openActiveSettings(codeOREId: String?, activeName: String) {

        // The cast throws ClassCastException if context is not a FragmentActivity. The listener is
        // registered before submitVacancy is called. In the listener, evaluatedObject 2 is refused
        // with a toast, and a null or empty evaChildList opens AssistantTeacherActivity for the
        // activity itself. Any other case opens the sub-activity list.
        ActiveVacancyManager.getInstance().bindActivity(context as FragmentActivity).setListener {
            if (it.evaluatedObject == 2) {
                ToastUtils.showShort("该活动不支持设置小助手!")
            } else if (it.evaChildList.isNullOrEmpty()) {
                // evaId and mainId both carry codeOREId, and hasCourse is true only when
                // courseTableType is 3.
                ARouter.getInstance().build("/assistant/AssistantTeacherActivity")
                    .withString("title", it.name)
                    .withString("evaId", codeOREId)
                    .withString("mainId", codeOREId)
                    .withString("childId", null)
                    .withInt("evaType", 1)
                    .withBoolean("hasCourse", it.courseTableType == 3)
                    .navigation()
            } else {
                // This local shadows the termId field and re-reads Commons inside the listener,
                // while submitVacancy below sends the field captured in initData.
                val termId = Commons.getInstance().termId
                //设为二级活动小助手
                ARouter.getInstance().build("/evaluate/ActiveListActivity")
                    .withString("activeId", codeOREId)
                    .withString("menuName", activeName)
                    .withString("termId", termId)
                    .withString("teacherId", mPresenter.getUserBean()?.userId)
                    .withInt("userType", 1)
                    .withBoolean("isAssistantSetting", true)
                    .navigation()
            }
        }.submitVacancy(codeOREId, termId, mPresenter.getUserBean()?.userId, 1)
    }


    /**
     * Each menu goes through SerializationUtils.deepCopy, and the suffix is set on the returned
     * object rather than on the loop item. For example, a name "Reading" is shown as "Reading小助手".
     * Clearing first stops repeated loads from duplicating cells.
     */
    override fun showMenus(menus: List<MenuEntity>?) {
        menuList.clear()
        menus?.forEach {
            //深拷贝一次
            val entity = SerializationUtils.deepCopy(it)
            entity.name = "${it.name}小助手"
            menuList.add(entity)
        }
        mAdapter.notify(menuList)
    }


    override fun processClick(v: View?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(title)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        mAdapter = HomeMenuAdapter(menuList)
        recyclerView.adapter = mAdapter
    }
}
