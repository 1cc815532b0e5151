/*
 * Builds a grid of award-management actions for one member type, using permissions from an
 * AwardCacheEntity passed in the launching intent. initParams reads memberType, the cache and the
 * title. initView creates menuAdapter over menuItems. initData splits the cache's permission list
 * by member type, resolves create and audit levels through AwardPermissionHelper, and adds up to
 * three menu entries. A click dispatches on the entry's tag to an ARouter route. menuAdapter is
 * lateinit and assigned only in initView, so initView must run before initData and initListener.
 */
package com.albevik.growthcompass2.honor.ui.manage

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import app.ui.listener.ItemClickListener
import app.util.ThemeColors
import app.honor.award.AwardFlags
import app.honor.award.permission.AwardPermissionHelper
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardCacheEntity
import com.albevik.base.entity.AwardCategoryBean
import com.albevik.base.entity.AwardPermissionBean
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.AwardManagerAdapter
import com.albevik.growthcompass2.honor.bean.AwardManagerBean
import com.albevik.growthcompass2.honor.bean.AwardMemberBean
import com.albevik.growthcompass2.honor.databinding.ActivityAwardPersonBinding
import com.albevik.growthcompass2.honor.ui.manage.viewmodel.AwardManageViewModel

/**
 * 获奖管理
 */
@Route(path = "/honor/AwardPersonActivity")
class AwardPersonActivity : BaseVMActivity<ActivityAwardPersonBinding, AwardManageViewModel>() {
    /**
     * Read from the "title" extra and shown as the toolbar title in initView.
     */
    var titleStr: String? = null

    /**
     * Stays null when the intent carries no "awardCache"; the permission filters then return null
     * and getFilteredCategories returns an empty list.
     */
    var awardCache: AwardCacheEntity? = null

    private lateinit var menuAdapter: AwardManagerAdapter

    /**
     * Defaults to 1. Value 1 selects permission types 1 and 2, value 2 selects types 3 and 4, and
     * it must equal a category's categoryType for that category to be kept.
     */
    var memberType: Int = 1

    /**
     * Only used to tell the menu entries apart in the click handler, so these three values just
     * need to differ from each other.
     */
    val addAwardTag = 1795
    val queryTag = 788
    val auditTag = 774

    /**
     * This same list is handed to AwardManagerAdapter in initView; initData appends to it and then
     * notifies the adapter.
     */
    val menuItems: MutableList<AwardManagerBean> = mutableListOf()
    /**
     * Filled lazily by getFilteredCategories and reused on later calls.
     */
    private val categoryList = arrayListOf<AwardCategoryBean>()

    // ==================== Permission Filtering ====================

    /**
     * Filter audit permissions by member type.
     * memberType 1: type=2, memberType 2: type=4.
     */
    private fun filterAuditPermissions(
        permissionList: List<AwardPermissionBean>?,
        memberType: Int
    ): List<AwardPermissionBean>? {
        // For example, memberType 2 keeps only entries with type 4. Any memberType other than 1 or
        // 2 yields an empty list, and a null input returns null.
        return permissionList?.filter { p ->
            (memberType == 1 && p.awardPermissionType == 2) ||
                    (memberType == 2 && p.awardPermissionType == 4)
        }
    }

    /**
     * Filter create permissions by member type.
     * memberType 1: type=1, memberType 2: type=3.
     */
    private fun filterCreatePermissions(
        permissionList: List<AwardPermissionBean>?,
        memberType: Int
    ): List<AwardPermissionBean>? {
        // Same scheme as the audit filter: memberType 1 keeps type 1, memberType 2 keeps type 3.
        return permissionList?.filter { p ->
            (memberType == 1 && p.awardPermissionType == 1) ||
                    (memberType == 2 && p.awardPermissionType == 3)
        }
    }

    /**
     * Get filtered indicator categories for the current member type.
     */
    private fun getFilteredCategories(): ArrayList<AwardCategoryBean> {
        // Once filled, the cached list is returned without rescanning. If no category matched, the
        // list stays empty and is scanned again on the next call.
        if (categoryList.isNotEmpty()) return categoryList
        // With no cache or no category list, the empty list is returned at once.
        for (item in awardCache?.categoryList ?: return categoryList) {
            if (memberType == item.categoryType) {
                categoryList.add(item)
            }
        }
        return categoryList
    }

    /**
     * Navigate to award category page for individual award creation.
     */
    private fun navigateToCategory(createPermission: Int, createAuditMode: Int) {
        // The postcard is built first; each branch below adds its own extras and calls navigation
        // exactly once.
        val target = ARouter.getInstance().build("/honor/AwardCategoryActivity")
            .withInt("memberType", memberType)
            .withInt("permissionStatus", createPermission)
            .withInt("createAuditMode", createAuditMode)
            .withParcelableArrayList("categoryList", getFilteredCategories())
        when (createPermission) {
            // At level 2 the current user becomes the preset member. Navigation waits for the
            // getUserEntity callback. The first argument is 2 with jzglxx in the parent package,
            // and 1 with userId otherwise.
            2 -> {
                Commons.getInstance().getUserEntity(
                    if (ThemeColors.getInstance().isParentPackage) 2 else 1,
                    if (ThemeColors.getInstance().isParentPackage)
                        viewModel?.getUser()?.jzglxx else viewModel?.getUser()?.userId
                ) { user ->
                    val stu = AwardMemberBean().apply {
                        id = user.userId
                        xm = user.name
                        bjId = user.classId
                        njId = user.gradeId
                        photo = user.photo
                    }
                    target.withParcelable("member", stu)
                    target.navigation()
                }
            }
            // At level 3 the cache's leaderClasses are passed as "classList".
            3 -> {
                target.withStringArrayList("classList", awardCache?.leaderClasses as ArrayList<String>)
                target.navigation()
            }
            else -> {
                target.navigation()
            }
        }
    }

    /**
     * Navigate to honor list page (query or audit).
     */
    private fun navigateToHonorList(permissionStatus: Int, auditPermissionStatus: Int, listType: Int) {
        // The title depends on listType: AwardFlags.ONE gives the query title, and any other value
        // gives the audit title.
        ARouter.getInstance().build("/honor/HonorListActivity")
            .withString("title", if (listType == AwardFlags.ONE) "获奖查询" else "获奖审核")
            .withInt("memberType", memberType)
            .withInt("listType", listType)
            .withInt("createPermission", permissionStatus)
            .withInt("auditPermission", auditPermissionStatus)
            .navigation()
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_award_person

    override fun initVariableId() = -1

    override fun initData() {
        val permissionList = awardCache?.permissionList
        // Use the unified checker for permission resolution
        val checker = AwardPermissionHelper
        // create permissions
        val createPermissionList = filterCreatePermissions(permissionList, memberType)
        // The create level comes from resolveAuditMode on the create-type permissions. A result of
        // 1 hides both the create and the query entries.
        val createPermission = checker.resolveAuditMode(createPermissionList?.toMutableList(), awardCache)
        // audit permissions
        val auditPermissionList = filterAuditPermissions(permissionList, memberType)?.toMutableList()
        val auditPermission = checker.resolveAuditMode(auditPermissionList, awardCache)
        // create audit mode
        val createMode = checker.resolveCreateAuditMode(auditPermissionList, awardCache)

        // Every entry carries all three resolved values, so the click handler can read them from
        // the clicked item.
        if (createPermission != 1) {
            menuItems.add(AwardManagerBean().apply {
                name = "新增个人获奖"
                logo = R.drawable.icon_newaward
                tag = addAwardTag
                this.permissionStatus = createPermission
                this.createAuditMode = createMode
                this.auditPermissionStatus = auditPermission
                // Class restriction is attached only at level 3, matching the level-3 branch in
                // navigateToCategory.
                if (createPermission == 3) {
                    classList = awardCache?.leaderClasses
                }
            })
            menuItems.add(AwardManagerBean().apply {
                name = "获奖查询"
                logo = R.drawable.icon_honoquery
                tag = queryTag
                this.permissionStatus = createPermission
                this.createAuditMode = createMode
                this.auditPermissionStatus = auditPermission
                if (createPermission == 3) {
                    classList = awardCache?.leaderClasses
                }
            })
        }
        // The audit entry is gated on its own level, so it can appear even when the create and
        // query entries are hidden.
        if (auditPermission != 1) {
            menuItems.add(AwardManagerBean().apply {
                name = "获奖审核"
                logo = R.drawable.icon_awardsaudit
                tag = auditTag
                this.permissionStatus = createPermission
                this.createAuditMode = createMode
                this.auditPermissionStatus = auditPermission
                if (auditPermission == 3) {
                    classList = awardCache?.leaderClasses
                }
            })
        }
        // With no entries the user gets a toast, and the screen stays open with an empty grid.
        if (menuItems.isEmpty()) {
            ToastUtils.showShort("无权限操作此功能!")
        }
        // Called after all entries are added, so the adapter refreshes once with the full list.
        menuAdapter.notify(menuItems)
    }

    override fun initParams() {
        intent?.let {
            // A missing extra falls back to member type 1.
            memberType = it.getIntExtra("memberType", 1)
            awardCache = it.getParcelableExtra("awardCache")
            titleStr = it.getStringExtra("title")
        }
    }

    override fun initListener() {
        menuAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                (menuAdapter.getItem(position) as AwardManagerBean).apply {
                    when (tag) {
                        addAwardTag -> {
                            // 新增个人获奖
                            navigateToCategory(permissionStatus, createAuditMode)
                        }
                        queryTag -> {
                            // 获奖查询
                            navigateToHonorList(
                                permissionStatus,
                                auditPermissionStatus,
                                AwardFlags.ONE
                            )
                        }
                        auditTag -> {
                            // 获奖审核
                            navigateToHonorList(
                                permissionStatus,
                                auditPermissionStatus,
                                AwardFlags.TWO
                            )
                        }
                    }
                }
            }
        })
    }

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().themeColor)
        setTitle(titleStr)
        binding.recyclerView.apply {
            // Four entries per row, so up to three menu entries fit on one row.
            layoutManager = GridLayoutManager(context, 4)
            // Built over the shared menuItems list, which is why initData only needs to append and
            // then notify.
            menuAdapter = AwardManagerAdapter(menuItems)
            adapter = menuAdapter
        }
    }

    override fun processClick(v: View?) {
        
    }
}
