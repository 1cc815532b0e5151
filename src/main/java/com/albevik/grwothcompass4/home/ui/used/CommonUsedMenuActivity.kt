/*
 * Lets the user manage a list of at most seven frequently used menus by picking them from a grid
 * of other menus. Used menus come from MenuLiveDataHolder or, when that has none, from the view
 * model. The other menus are collected recursively from Commons.instance.menuEntities. Clicking a
 * used item removes it and clears its selection mark in the other grid. Clicking an unselected
 * other item adds it, unless the limit is reached. Any options-menu item hands the adapter's data
 * to the view model and closes the screen. initData and initListener rely on initView having
 * created both lateinit adapters.
 */
package com.albevik.grwothcompass4.home.ui.used

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.MenuLiveDataHolder
import app.util.ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.adapter.CommonUsedMenuManageAdapter
import com.albevik.base.base.vm.BaseBindingItemDragAdapter
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.base.listener.DefaultBindingItemTouchHelperCallback
import com.albevik.base.utils.BindingItemTouchHelper
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.databinding.ActivityCommonUsedMenuBinding

/**
 * 常用功能
 */
@Route(path = "/home/CommonUsedMenuActivity")
class CommonUsedMenuActivity : BaseVMActivity<ActivityCommonUsedMenuBinding, CommonUsedViewModel>() {

    /**
     * 最多支持的个数
     */
    private val maxUsedCount = 7

    /**
     * 已使用的常用功能
     */
    private lateinit var usedAdapter: CommonUsedMenuManageAdapter


    /**
     * 其他常用功能
     */
    private lateinit var otherAdapter: CommonUsedMenuManageAdapter

    /**
     * Backing list of usedAdapter; edits are made here first and then reported to the adapter by
     * position.
     */
    private val usedMenus = mutableListOf<MenuEntity>()
    /**
     * Filled only by collectOtherMenus and shown by otherAdapter, which tracks selection by
     * menuId.
     */
    private val otherMenus = mutableListOf<MenuEntity>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_common_used_menu
    }

    override fun initVariableId(): Int {
        return -1
    }


    override fun initParams() {
    }

    override fun initData() {
        val list = MenuLiveDataHolder.secondaryMenus.value
        // Null or empty means the view model is asked to load. If viewModel is null, nothing loads
        // and the used grid stays empty.
        if (list.isNullOrEmpty()) {
            viewModel?.loadUsedMenus()
        } else {
            usedMenus.addAll(list)
            usedAdapter.notify(usedMenus)
        }
        // This also sorts the shared Commons menu list in place, by orderNumber.
        collectOtherMenus(Commons.instance.menuEntities)
        otherAdapter.notify(otherMenus)
    }

    override fun initListener() {
        usedAdapter.setOnItemChildClickListener { _, _, position: Int ->
            val item = usedAdapter.getItem(position) as MenuEntity
            // Removes the item from the list, reports the same position to the adapter, then
            // unmarks it in the other grid so it can be picked again.
            usedMenus.removeAt(position)
            usedAdapter.notifyItemRemoved(position)
            otherAdapter.removeSelected(item.menuId)
        }
        usedAdapter.setOnItemTouchCallbackListener(object : BaseBindingItemDragAdapter.OnItemTouchCallbackListener {
            override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
                // Accepts every drag move request.
                return true
            }

            override fun onSwiped(adapterPosition: Int) {
            }
        })
        otherAdapter.setOnItemChildClickListener { _, _, position: Int ->
            if (usedMenus.size >= maxUsedCount) {
                ToastUtils.showShort("常用功能最多容纳${maxUsedCount}个功能!")
                return@setOnItemChildClickListener
            }
            val item = otherAdapter.getItem(position) as MenuEntity
            // The selection mark keyed by menuId keeps an item from being added twice.
            val exist = otherAdapter.isSelected(item.menuId)
            if (!exist) {
                otherAdapter.addSelected(item.menuId, position)
                usedMenus.add(item)
                // The insert position is read after the add, so itemCount already counts the new
                // entry and its index is one less; with 3 items before, the new one sits at index 3.
                usedAdapter.notifyItemInserted(usedAdapter.itemCount - 1)
            }
        }
    }


    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.instance.themeColor)
        title = "管理"
        // The grid bound to otherRecycler shows usedMenus and is the only one with dragging
        // enabled. The grid bound to usedRecycler shows otherMenus with selection marks.
        binding.otherRecycler.apply {
            // Four columns, scrolling vertically.
            this.layoutManager = GridLayoutManager(this.context, 4, GridLayoutManager.VERTICAL, false)
            usedAdapter = CommonUsedMenuManageAdapter(usedMenus, false)
            this.adapter = usedAdapter
            val callback = DefaultBindingItemTouchHelperCallback(usedAdapter)
            val helper = BindingItemTouchHelper(callback)
            helper.setDragEnable(true)
            helper.attachToRecyclerView(binding.otherRecycler)
        }
        binding.usedRecycler.apply {
            this.layoutManager = GridLayoutManager(this.context, 4, GridLayoutManager.VERTICAL, false)
            otherAdapter = CommonUsedMenuManageAdapter(otherMenus, true)
            this.adapter = otherAdapter
        }
    }


    /**
     * Walks the menu tree depth-first and sorts each level in place by orderNumber before visiting
     * it.
     */
    private fun collectOtherMenus(menus: MutableList<MenuEntity>?) {
        menus?.let {
            if (it.isNotEmpty() && it.size > 1) {
                it.sortWith(OrderNumberComparator())
            }
            it.forEach { entity ->
                if (!"EvaluationTotal,TotalMovement,ReadTotalAmount,WinningAmount,PersonalList,ClassList,PersonaReport,SynthesisReport,StudentExchangeArticle".contains(entity.codeOREId)) {
                    // A kept type-2 entry is added and its children are skipped. Excluded entries
                    // and other types descend into non-empty child lists instead.
                    if (entity.menuType == 2) {
                        // The result of Copy() is stored, not the tree entry itself.
                        val menu = entity.Copy()
                        otherMenus.add(menu)
                        return@forEach
                    }
                }
                if (entity.childMenusList.isNullOrEmpty()) {
                    return@forEach
                }
                collectOtherMenus(entity.childMenusList)
            }
        }
    }

    private fun saveUsedMenus() {
        // Passes the adapter's current data list, then leaves the screen.
        viewModel?.saveUsedMenus(usedAdapter.datas)
        onBackPressed()
    }

    override fun hasToolbar(): Boolean = true

    override fun processClick(view: View?) {
    }

    /**
     * Ascending by orderNumber via compareValues.
     */
    class OrderNumberComparator : Comparator<MenuEntity> {
        override fun compare(o1: MenuEntity, o2: MenuEntity): Int {
            return compareValues(o1.orderNumber, o2.orderNumber)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_sure, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every options item, whatever its id, saves before the superclass handles it.
        saveUsedMenus()
        return super.onOptionsItemSelected(item)
    }

}
