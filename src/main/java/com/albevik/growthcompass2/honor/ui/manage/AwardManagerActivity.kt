/*
 * Presents the honor-management menu as a four-column grid and opens the award-person screen for
 * the chosen entry. initParams turns each MenuEntity in the childList extra into an
 * AwardManagerBean, picking a member type, icon and name from its codeOREId. initView then builds
 * the adapter from that list and sets the title from the title extra or a default. initData asks
 * the view model to load award data. A tap forwards the item's name and member type together with
 * the award cache the view model holds at that moment, and does nothing while no cache is held.
 */
package com.albevik.growthcompass2.honor.ui.manage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.listener.ItemClickListener
import app.util.ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.entity.AwardCacheEntity
import com.albevik.base.entity.MenuEntity
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.AwardManagerAdapter
import com.albevik.growthcompass2.honor.bean.AwardManagerBean
import com.albevik.growthcompass2.honor.databinding.ActivityAwardManagerBinding
import com.albevik.growthcompass2.honor.ui.manage.viewmodel.AwardManageViewModel

@Route(path = "/honor/AwardManagerActivity")
class AwardManagerActivity : BaseVMActivity<ActivityAwardManagerBinding, AwardManageViewModel>() {
    /**
     * Filled in initParams; the adapter in initView shows this same list.
     */
    val menuList = mutableListOf<AwardManagerBean>()
    private var titleText: String? = null
    private lateinit var menuAdapter: AwardManagerAdapter

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_award_manager


    override fun initData() {
        // Loads the cache that item taps need; until it arrives, taps are ignored.
        viewModel?.loadAwards()
    }

    override fun initListener() {
        menuAdapter.apply {
            setOnItemClickListener(object :ItemClickListener{
                override fun onItemClickListener(view: View, position: Int) {
                    val data = this@apply.getItem(position) as AwardManagerBean
                    // Navigation happens only once the view model holds a cached entity.
                    viewModel?.getAwardData()?.value?.let {
                        val entity = viewModel?.getAwardData()?.value!!
                        navigateToAwardPerson(data, entity)
                    }
                }

            })
        }
        // The cached entity is read when an item is clicked; changes need no handling here.
        viewModel?.getAwardData()?.observe(this, Observer {
        })
    }

    override fun initParams() {
        intent?.let {

            // Stored before initView runs, which reads titleText for the toolbar title.
            this.setTitleStr(it.getStringExtra("title"))
            val parcelableArrayListExtra = it.getParcelableArrayListExtra<MenuEntity>("childList")
            if (parcelableArrayListExtra != null) {
                for (data in parcelableArrayListExtra) {
                    val bean = AwardManagerBean()
                    // Logo path and name come from the menu entry; the cases below may replace the
                    // name.
                    bean.logoPath = data.logo
                    bean.name = data.name
                    // StudentHornor maps to memberType 1, TeacherHornor to 2, ClassHornor to 3 and
                    // TeamHornor to 4. Only StudentHornor keeps a non-empty name from the menu,
                    // while the others always get a fixed name. Any other code leaves memberType
                    // and logo at the bean defaults, but the entry is still added.
                    when (data.codeOREId) {
                        "StudentHornor" -> {
                            bean.memberType = 1
                            bean.logo = R.drawable.icon_studenthonor
                            if (bean.name.isNullOrEmpty()) {
                                bean.name = "学生获奖"
                            }
                        }
                        "TeamHornor" -> {
                            bean.memberType = 4
                            bean.logo = R.drawable.icon_teamaward
                            bean.name = "团队获奖"
                        }
                        "ClassHornor" -> {
                            bean.memberType = 3
                            bean.logo = R.drawable.icon_classhonor
                            bean.name = "班级获奖"
                        }
                        "TeacherHornor" -> {
                            bean.memberType = 2
                            bean.logo = R.drawable.icon_teacherindividualaward
                            bean.name = "教师获奖"
                        }
                    }
                    menuList.add(bean)
                }
            }
        }
    }

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().themeColor)

        // Falls back to the default title when the intent has no title extra.
        setTitle(titleText ?: "荣誉管理")
        binding.recyclerView.apply {
            this.layoutManager = GridLayoutManager(this.context, 4)
            menuAdapter = AwardManagerAdapter(menuList)
            this.adapter = menuAdapter
        }
    }

    override fun processClick(view: View?) {
    }

    override fun initVariableId(): Int = -1

    /**
     * Passes the item's name, member type and the award cache to the next screen as ARouter
     * extras.
     */
    private fun navigateToAwardPerson(data: AwardManagerBean, entity: AwardCacheEntity) {
        ARouter.getInstance().build("/honor/AwardPersonActivity")
            .withString("title", data.name)
            .withInt("memberType", data.memberType)
            .withParcelable("awardCache", entity)
            .navigation()
    }

    fun setTitleStr(title: String?) {
        titleText = title
    }
}
